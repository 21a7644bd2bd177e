/* Stand-in for kotlin's synchronized Lazy under its shrunk name: hands on to kotlin.LazyKt. */
package P7;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class j implements Lazy {
    private final Lazy lazy;

    public j(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
