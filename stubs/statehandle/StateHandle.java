/* Stand-in for androidx.lifecycle.SavedStateHandle under a renamed class: the same as u_2. */
package statehandle;

public final class StateHandle extends androidx.lifecycle.u_2 {
    public StateHandle(boolean flag) {
        super(flag);
    }
}
