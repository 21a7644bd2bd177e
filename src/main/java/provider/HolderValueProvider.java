/*
 * Lazy value chosen by code. 5: whether a movie card prefers the movie's poster, which it does on
 * a large screen.
 */
package provider;

import home.MediaViewHolder;

import kotlin.jvm.functions.Function0;

import utils.ViewUtils;

public final class HolderValueProvider implements Function0<Object> {
    public final int code;
    public final MediaViewHolder holder;

    public HolderValueProvider(int code, MediaViewHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(ViewUtils.isLargeScreen(holder.binding.r));
    }
}
