/* Stand-in for kotlin.text.StringsKt.equals under its shrunk name. */
package ah;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean G(String first, String second) {
        return StringsKt.equals(first, second, false);
    }
}
