// Stand-in for androidx.recyclerview.widget.RecyclerView, a LinearLayout here: it creates and binds
// one holder per adapter item, shows the item views as its children in item order, and creates or
// rebinds them again when the adapter reports a change. Nested ViewHolder, RecycledViewPool,
// Adapter, AdapterDataObserver and ItemDecoration stand in for the real nested classes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Adapter adapter;
    private a_2 layoutManager;
    private final List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int position = positionStart; position < positionStart + itemCount && position < holders.size(); position++) {
                adapter.onBindViewHolder(holders.get(position), position);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items stack vertically, as with a default LinearLayoutManager, unless the layout sets
        // android:orientation.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        viewTypes.clear();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Takes the orientation of a LinearLayoutManager and lets the manager see this list's children. */
    public void setLayoutManager(a_2 layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
            if (layout instanceof LinearLayoutManager) {
                setOrientation(((LinearLayoutManager) layout).orientation);
            }
        }
    }

    /** Accepted for the callers' sake; every item keeps its own holder here, so nothing is pooled. */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool pool) {}

    /** A layout optimisation hint in the real list; nothing to do here. */
    public void setHasFixedSize(boolean hasFixedSize) {}

    /** addItemDecoration (R8 name i): the decoration's offsets are added to each item's margins. */
    public void i(ItemDecoration decoration) {
        decorations.add(decoration);
        for (RecyclerView.ViewHolder holder : holders) {
            decorate(holder.itemView, decoration);
        }
    }

    /** The adapter position of one of this list's item views, or -1. */
    int positionOf(View child) {
        for (int position = 0; position < holders.size(); position++) {
            if (holders.get(position).itemView == child) {
                return position;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        List<RecyclerView.ViewHolder> created = new ArrayList<>();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            // A holder of the same view type is rebound in place; any other is replaced.
            if (position < holders.size() && viewTypes.get(position) == type) {
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, type);
            if (position < holders.size()) {
                holders.set(position, holder);
                viewTypes.set(position, type);
            } else {
                holders.add(holder);
                viewTypes.add(type);
            }
            created.add(holder);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            viewTypes.remove(viewTypes.size() - 1);
        }
        removeAllViews();
        for (RecyclerView.ViewHolder holder : holders) {
            addView(holder.itemView);
            if (created.contains(holder)) {
                for (ItemDecoration decoration : decorations) {
                    decorate(holder.itemView, decoration);
                }
            }
        }
        for (int position = 0; position < count; position++) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    private void decorate(View child, ItemDecoration decoration) {
        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets, child, this);
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
            child.setLayoutParams(params);
        }
    }

    // Holds one list item's view.
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    // Lists here keep one holder per item and recycle nothing, so the shared pool holds no views.
    public static class RecycledViewPool {
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** onBindViewHolder (R8 name g). */
        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        /** notifyItemChanged(position, payload) (R8 name e): the item's holder is bound again. */
        public final void e(int position, Object payload) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(position, 1, payload);
            }
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {}
    }

    public abstract static class ItemDecoration {
        /** Fills outRect with the space to leave around view; none by default. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }
}
