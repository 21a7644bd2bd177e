// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (R8 name G0.r0_2): holds one
// list item's view.
package G0;

import android.view.View;

public class r0_2 {
    public final View itemView;

    public r0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
