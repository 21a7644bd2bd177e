/*
 * A list holder over a data binding, whose root is the item view.
 */
package base;

import G0.r0_2;

public abstract class BaseViewHolder extends r0_2 {

    public BaseViewHolder(W.g_2 binding) {
        super(binding.r);
    }

    public abstract void bind(Object item);
}
