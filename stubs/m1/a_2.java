// Stand-in for Coil's singleton accessor (R8 name m1.a_2): a(context) = Coil.imageLoader(context).
package m1;

import android.content.Context;

public final class a_2 {
    private static j loader;

    private a_2() {}

    public static synchronized j a(Context context) {
        if (loader == null) {
            loader = new j();
        }
        return loader;
    }
}
