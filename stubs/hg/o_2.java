/* Stand-in for a kotlin.collections empty singleton under its shrunk name: the empty list. */
package hg;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    public static final Object a = CollectionsKt.emptyList();
}
