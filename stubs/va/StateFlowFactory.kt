/* Stand-in for kotlinx.coroutines.flow.MutableStateFlow(value) under a renamed object. */
package va

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlowFactory {
    fun <T> create(value: T) = MutableStateFlow(value)
}
