/* Stand-in for kotlin.text.StringsKt.isNullOrBlank under its shrunk name. */
package m8;

import kotlin.text.StringsKt;

public final class e_2 {
    public static boolean R(String value) {
        return value == null || StringsKt.isBlank(value);
    }
}
