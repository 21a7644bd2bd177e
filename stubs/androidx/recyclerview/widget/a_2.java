// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (R8 name a_2): it sees the
// children of the list it is set on.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewParent;

public abstract class a_2 {
    RecyclerView recyclerView;

    /** getChildCount (R8 name w). */
    public int w() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    /** getChildAt (R8 name v). */
    public View v(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    /** getPosition (R8 name L, static): the adapter position of a list's item view, or -1. */
    public static int L(View child) {
        ViewParent parent = child.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).positionOf(child) : -1;
    }
}
