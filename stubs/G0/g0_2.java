// Stand-in for androidx.recyclerview.widget.RecyclerView.RecycledViewPool (R8 name G0.g0_2). Lists
// here keep one holder per item and recycle nothing, so the shared pool holds no views.
package G0;

public class g0_2 {
    public g0_2() {}
}
