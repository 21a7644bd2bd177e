/* Stand-in for kotlin.ResultKt.throwOnFailure under its shrunk name. */
package b7;

import kotlin.ResultKt;

public final class a0_2 {
    public static void Q(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
