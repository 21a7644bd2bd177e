/*
 * Page transformer of the home carousel: a page at distance position from the current one is
 * shifted toward it by translation times position and shrunk by scale times |position|.
 */
package utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CarouselTransformer implements ViewPager2.PageTransformer {
    public final float translation;
    public final float scale;

    public CarouselTransformer(float translation, float scale) {
        this.translation = translation;
        this.scale = scale;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-translation * position);
        page.setScaleY(1 - Math.abs(position) * scale);
        page.setScaleX(page.getScaleY());
    }
}
