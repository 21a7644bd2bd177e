/*
 * Page callback with two roles, chosen by the constructor. With $id 0 it drives the home movies
 * pager: page selections go to HomeMoviesHolder.showMovie, and when a call reports 0, landing on
 * either edge page moves the pager to an inner page. With $id 1 it holds a LinearLayoutManager
 * and, on each scroll step, shifts and scales every laid-out child with the CarouselTransformer
 * kept in state.
 */
package home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import databinding.ItemHomeMoviesBinding;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import utils.CarouselTransformer;

public final class PagerPageListener extends e1.h_2 {
    public final int $id;
    public final Object owner;
    /**
     * Holds the ItemHomeMoviesBinding for $id 0 and a CarouselTransformer for $id 1. The second
     * constructor leaves it null, so nothing is transformed until it is assigned.
     */
    public Object state;

    public PagerPageListener(HomeMoviesHolder owner, ItemHomeMoviesBinding state) {
        $id = 0;
        super();
        this.owner = owner;
        this.state = state;
    }

    private final void onPageIdle(int i) {}

    private final void onPageReset(int i) {}

    @Override
    public final void a(int i) {
        switch ($id) {
            case 0:
                {
                    ViewPager2 pager = ((ItemHomeMoviesBinding) state).viewPager;
                    if (i == 0) {
                        List movies = ((HomeMoviesHolder) owner).movies;
                        // Jumps back into the list when the pager settles on a boundary page
                        if (movies != null && movies.size() > 1) {
                            int currentItem = pager.getCurrentItem();
                            // For example, if y returns 5 for the list, settling on page 5 moves
                            // to page 1, and settling on page 0 moves to page 4.
                            if (currentItem == CollectionsKt.getLastIndex(movies)) {
                                pager.b(1, false);
                            } else if (currentItem == 0) {
                                pager.b(CollectionsKt.getLastIndex(movies) - 1, false);
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void b(int i, float f1, int i1) {
        switch (this.$id) {
            case 1:
                {
                    androidx.recyclerview.widget.a_2 layoutManager = (LinearLayoutManager) this.owner;
                    if (this.state != null) {
                        float offset = -f1;
                        for (int index = 0; index < layoutManager.w(); index++) {
                            View view = layoutManager.v(index);
                            if (view == null) {
                                Locale locale = Locale.US;
                                String s = "LayoutManager returned a null child at pos " + index + "/" + layoutManager.w()
                                        + " while transforming pages";
                                throw new IllegalStateException(s);
                            }
                            // position is the child's L index minus the current page minus the
                            // scroll fraction. For example, with scale 0.3 a child one page to the
                            // right at fraction 0 gets position 1, a translationX of -translation
                            // and a scale of 0.7, while the current page keeps scale 1.
                            float position = androidx.recyclerview.widget.a_2.L(view) - i + offset;
                            CarouselTransformer transformer = (CarouselTransformer) this.state;
                            float translation = transformer.translation;
                            float scale = transformer.scale;
                            view.setTranslationX(-translation * position);
                            view.setScaleY(1 - Math.abs(position) * scale);
                            view.setScaleX(view.getScaleY());
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void c(int i) {
        switch ($id) {
            case 0:
                ((HomeMoviesHolder) owner).showMovie(i);
                return;
            default:
                return;
        }
    }

    public PagerPageListener(e1.g_2 owner) {
        $id = 1;
        super();
        this.owner = owner;
    }
}
