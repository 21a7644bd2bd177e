/*
 * Binding of a season item (layout item_season): the root is the TextView that BoundItemHolder fills.
 */
package databinding;

import android.view.View;

public class ItemSeasonBinding extends W.g_2 {
    public static int CLASS_INIT;

    public ItemSeasonBinding(View root) {
        super(root);
    }
}
