/*
 * Carries the home fragment to the continue-watching cards; target is the FragmentHome.
 */
package listeners;

public final class FragmentListener {
    public final Object target;

    public FragmentListener(Object target) {
        this.target = target;
    }
}
