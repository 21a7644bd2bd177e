/* Stand-in for kotlinx.coroutines.sync.Mutex under its shrunk name: wraps a real Mutex. */
package w8;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class d_2 {
    public final Mutex mutex = MutexKt.Mutex(false);

    @Override
    public String toString() {
        return mutex.toString();
    }
}
