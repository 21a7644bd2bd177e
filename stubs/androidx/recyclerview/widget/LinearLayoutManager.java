// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: it sets the orientation in which
// the list stacks its items.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends a_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (reverseLayout) {
            throw new UnsupportedOperationException("reverse layout is not supported by this stand-in");
        }
        this.orientation = orientation;
    }
}
