/* Stand-in for kotlin.jvm.internal.Intrinsics under other member letters: hands on to the real one. */
package tg;

public final class Intrinsics {
    public static void f(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
