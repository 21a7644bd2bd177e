// Stand-in for androidx.viewpager2.widget.CompositeOnPageChangeCallback (ViewPager2's field x):
// hands every page event on to the callbacks in its list b.
package e1;

import java.util.ArrayList;
import java.util.List;

public final class CompositeCallback extends h_2 {
    public final List<h_2> b = new ArrayList<>();

    @Override
    public void a(int state) {
        for (h_2 callback : new ArrayList<>(b)) {
            callback.a(state);
        }
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
        for (h_2 callback : new ArrayList<>(b)) {
            callback.b(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void c(int position) {
        for (h_2 callback : new ArrayList<>(b)) {
            callback.c(position);
        }
    }
}
