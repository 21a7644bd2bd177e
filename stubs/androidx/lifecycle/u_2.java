/* Stand-in for androidx.lifecycle.SavedStateHandle: p() gives the flag the screen was opened with. */
package androidx.lifecycle;

public class u_2 {
    private final boolean flag;

    public u_2(boolean flag) {
        this.flag = flag;
    }

    public boolean p() {
        return flag;
    }
}
