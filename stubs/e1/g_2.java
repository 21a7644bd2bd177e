// Stand-in for ViewPager2's LinearLayoutManagerImpl (R8 name e1.g_2): the horizontal layout
// manager of the pager's inner list, through which the page transformer sees the laid-out pages.
package e1;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class g_2 extends LinearLayoutManager {
    public g_2(Context context) {
        super(context, HORIZONTAL, false);
    }
}
