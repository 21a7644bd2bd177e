/* Stand-in for kotlinx.coroutines.flow.MutableStateFlow(value) under its shrunk name. */
package va;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class b_2 {
    public static <T> MutableStateFlow<T> j(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
