// Stand-in for androidx.recyclerview.widget.ListAdapter: an adapter over a submitted list. The diff
// runs at once on the calling thread: a list of the same items rebinds only the items whose
// contents changed; any other list rebuilds the whole list.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> list;
    private List<T> readOnlyList = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(List<T> newList) {
        if (newList == list) {
            return;
        }
        List<T> old = readOnlyList;
        list = newList;
        readOnlyList = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        if (old.size() == readOnlyList.size()) {
            boolean sameItems = true;
            for (int i = 0; i < old.size() && sameItems; i++) {
                sameItems = diffCallback.areItemsTheSame(old.get(i), readOnlyList.get(i));
            }
            if (sameItems) {
                for (int i = 0; i < old.size(); i++) {
                    if (!diffCallback.areContentsTheSame(old.get(i), readOnlyList.get(i))) {
                        e(i, null);
                    }
                }
                return;
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getCurrentList() {
        return readOnlyList;
    }

    public T getItem(int position) {
        return readOnlyList.get(position);
    }

    @Override
    public int getItemCount() {
        return readOnlyList.size();
    }
}
