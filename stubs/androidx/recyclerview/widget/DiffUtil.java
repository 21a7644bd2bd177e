// Stand-in for androidx.recyclerview.widget.DiffUtil: only its ItemCallback, which ListAdapter
// uses to tell which items of a new list changed.
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {}

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
