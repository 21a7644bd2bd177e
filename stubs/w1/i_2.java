// Stand-in for Coil's ImageRequest.Builder (R8 name w1.i_2); build returns the builder itself, which
// then serves as the request.
package w1;

import android.content.Context;
import android.widget.ImageView;

public final class i_2 {
    /** The data to load: a URL String. */
    public Object c;
    public ImageView target;

    public i_2(Context context) {}

    /** target (R8 name b). */
    public i_2 b(ImageView target) {
        this.target = target;
        return this;
    }

    /** build (R8 name a). */
    public i_2 a() {
        return this;
    }
}
