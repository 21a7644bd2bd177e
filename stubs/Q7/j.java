/* Stand-in for kotlin.collections.CollectionsKt under its shrunk name: hands on to the real one. */
package Q7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j {
    public static int y(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void C() {
        CollectionsKt.throwIndexOverflow();
    }
}
