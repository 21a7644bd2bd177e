// Stand-in for Material's LinearProgressIndicator (R8 name g4.d_2): a horizontal, determinate
// ProgressBar from 0 to 100.
package g4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class d_2 extends ProgressBar {
    public d_2(Context context) {
        this(context, null);
    }

    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
