/*
 * View helpers.
 */
package utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    /** True on tablets: a smallest screen width of at least 600dp. */
    public static boolean isLargeScreen(View view) {
        return view.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
