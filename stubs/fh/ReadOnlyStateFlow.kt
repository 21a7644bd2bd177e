/* Stand-ins for kotlinx's read-only state flow view (asStateFlow) under the names the callers use. */
package fh

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class ReadOnlyStateFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow

class v_2<T>(flow: StateFlow<T>) : ReadOnlyStateFlow<T>(flow)
