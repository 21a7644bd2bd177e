// Stand-in for androidx.databinding.DataBindingUtil's mapper holder (R8 name W.c_2): field a is
// sMapper, the app's DataBinderMapperImpl.
package W;

import androidx.databinding.DataBinderMapperImpl;

public final class c_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private c_2() {}
}
