// Stand-in for Coil's ImageLoader (R8 name m1.j). Nothing is fetched: enqueue shows a plain grey
// placeholder in the request's target and keeps the request's URL as the target's tag.
package m1;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public final class j {
    j() {}

    /** enqueue (R8 name b): "loads" the request's data into its target at once. */
    public void b(w1.i_2 request) {
        ImageView target = request.target;
        if (target != null) {
            target.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            target.setTag(request.c);
        }
    }

    /** The URL last loaded into view, or null. */
    public static String urlOf(ImageView view) {
        Object tag = view.getTag();
        return tag == null ? null : tag.toString();
    }
}
