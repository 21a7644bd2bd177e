/* Stand-in for kotlin.collections.CollectionsKt.first under its shrunk name. */
package hg;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
