/* Stand-in for kotlinx's read-only state flow view (asStateFlow) under a renamed class. */
package flow

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyFlow<T>(flow: StateFlow<T>) : fh.ReadOnlyStateFlow<T>(flow)
