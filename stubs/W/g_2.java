// Stand-in for androidx.databinding.ViewDataBinding (R8 name W.g_2), with DataBindingUtil's inflate
// as the static S. Bindings run at once on the calling thread.
package W;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class g_2 {
    /** The binding's root view. */
    public final View r;

    protected g_2(View root) {
        r = root;
    }

    /**
     * DataBindingUtil.inflate (R8 name S): inflates the layout and has DataBinderMapperImpl make the
     * binding for it. component is unused.
     */
    public static g_2 S(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return c_2.a.getDataBinder(root, layoutId);
    }

    /** notifyPropertyChanged (R8 name D). No property callbacks are registered in this app. */
    public void D(int fieldId) {}

    /** requestRebind (R8 name X): runs executeBindings at once. */
    public void X() {
        executeBindings();
    }

    /** Writes the binding's variables into its views; a binding with variables overrides this. */
    protected void executeBindings() {}
}
