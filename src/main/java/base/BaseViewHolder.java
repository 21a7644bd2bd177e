/*
 * A list holder over a data binding, whose root is the item view.
 */
package base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(W.g_2 binding) {
        super(binding.r);
    }

    public abstract void bind(Object item);
}
