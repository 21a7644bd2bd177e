/* Stand-in for kotlin.collections.CollectionsKt.getOrNull, index first: hands on to the real one. */
package Q7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static Object P(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
