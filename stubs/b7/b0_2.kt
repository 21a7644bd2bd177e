/* Stand-in for kotlinx.coroutines.CoroutineScope under its shrunk name. */
package b7

import kotlinx.coroutines.CoroutineScope

interface b0_2 : CoroutineScope
