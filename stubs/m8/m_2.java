/* Stand-in for kotlin.text.StringsKt.replace under its shrunk name. */
package m8;

import kotlin.text.StringsKt;

public final class m_2 {
    public static String G(String value, String oldValue, String newValue) {
        return StringsKt.replace(value, oldValue, newValue, false);
    }
}
