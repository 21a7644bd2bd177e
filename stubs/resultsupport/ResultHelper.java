/* Stand-in for kotlin.ResultKt under a renamed class: hands on to the real throwOnFailure. */
package resultsupport;

import kotlin.ResultKt;

public final class ResultHelper {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
