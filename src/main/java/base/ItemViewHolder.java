/*
 * A holder that keeps the item it shows, for its click listeners.
 */
package base;

public abstract class ItemViewHolder extends BaseViewHolder {
    public Object item;

    public ItemViewHolder(W.g_2 binding) {
        super(binding);
    }
}
