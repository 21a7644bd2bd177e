/*
 * Binding of a genre or category list item (layout item_genre): the root is the TextView that BoundItemHolder fills.
 */
package databinding;

import android.view.View;

public class ItemGenreBinding extends W.g_2 {
    public static int CLASS_INIT;

    public ItemGenreBinding(View root) {
        super(root);
    }
}
