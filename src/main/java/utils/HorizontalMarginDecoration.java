/*
 * Item decoration that leaves a horizontal margin, read from a dimension resource, on both sides of
 * every item.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalMarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public HorizontalMarginDecoration(Context context, int dimenRes) {
        margin = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.left = margin;
        outRect.right = margin;
    }
}
