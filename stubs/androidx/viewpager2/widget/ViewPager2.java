// Stand-in for androidx.viewpager2.widget.ViewPager2: a FrameLayout holding its inner list E, which
// lays out every page side by side, each as wide as the pager, scrolled so that the current page
// shows. It keeps the current page and reports page changes to the callbacks in x.b. The page
// transformer runs through home.PagerPageListener's layout-manager role (the real
// PageTransformerAdapter), which shifts and scales the laid-out pages on each page event.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import home.PagerPageListener;

public class ViewPager2 extends FrameLayout {
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** mRecyclerView (R8 name E): the list of pages. */
    public final RecyclerView E;
    /** mExternalPageChangeCallbacks (R8 name x): registered page callbacks are kept in x.b. */
    public final e1.CompositeCallback x = new e1.CompositeCallback();
    private final PagerPageListener pageTransformerAdapter;
    private int currentItem;
    private boolean selectionReported;
    private final RecyclerView.AdapterDataObserver pagesObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pagesChanged();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        e1.g_2 layoutManager = new e1.g_2(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(layoutManager);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        E = list;
        pageTransformerAdapter = new PagerPageListener(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = E.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(pagesObserver);
        }
        E.setAdapter(adapter);
        currentItem = 0;
        selectionReported = false;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(pagesObserver);
        }
        pagesChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return E.getAdapter();
    }

    /** Every page is laid out here, so the pages within any limit always are. */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
    }

    /** Applied to the laid-out pages at once and again on every page event. */
    public void setPageTransformer(PageTransformer transformer) {
        pageTransformerAdapter.state = transformer;
        if (pageCount() > 0) {
            pageTransformerAdapter.b(currentItem, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        b(item, true);
    }

    /**
     * setCurrentItem(item, smoothScroll) (R8 name b). The move is immediate either way: callbacks get
     * a(2) (settling), c(item) (selected), b(item, 0, 0) (scrolled), then a(0) (idle). Nothing is
     * reported when there are no pages or the page is already the current one.
     */
    public void b(int item, boolean smoothScroll) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem && selectionReported) {
            return;
        }
        currentItem = item;
        selectionReported = true;
        E.scrollTo(item * getWidth(), 0);
        x.a(2);
        pageTransformerAdapter.a(2);
        x.c(item);
        pageTransformerAdapter.c(item);
        x.b(item, 0f, 0);
        pageTransformerAdapter.b(item, 0f, 0);
        x.a(0);
        pageTransformerAdapter.a(0);
    }

    private int pageCount() {
        RecyclerView.Adapter adapter = E.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    // Like the real pager's first layout after a data change: the current page, kept within the
    // pages, is reported as selected if it is new, and the pages are transformed.
    private void pagesChanged() {
        int count = pageCount();
        if (count == 0) {
            currentItem = 0;
            selectionReported = false;
            return;
        }
        int item = Math.min(currentItem, count - 1);
        E.scrollTo(item * getWidth(), 0);
        if (item != currentItem || !selectionReported) {
            currentItem = item;
            selectionReported = true;
            x.c(item);
            pageTransformerAdapter.c(item);
        }
        x.b(item, 0f, 0);
        pageTransformerAdapter.b(item, 0f, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < E.getChildCount(); i++) {
            MarginLayoutParams params = (MarginLayoutParams) E.getChildAt(i).getLayoutParams();
            params.width = Math.max(0, width - params.leftMargin - params.rightMargin);
            params.height = LayoutParams.MATCH_PARENT;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        E.scrollTo(currentItem * getWidth(), 0);
    }
}
