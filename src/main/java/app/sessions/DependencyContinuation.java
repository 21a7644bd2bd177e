/*
 * Carries suspended state for DependencyGraph.collectSubscribers. o stores the resumed result,
 * sets the top bit of label and re-enters that method with this same object, whose fields hold the
 * progress made so far.
 */
package app.sessions;

import java.util.Iterator;
import java.util.Map;
import kotlinx.coroutines.sync.Mutex;

public final class DependencyContinuation extends V7.c_2 {
    public Feature feature;
    public Mutex mutex;
    public Map map;
    public Object value;
    public Object result;
    public int label;
    public Map subscribers;
    public Iterator iterator;
    public final DependencyGraph owner;

    public DependencyContinuation(DependencyGraph owner, V7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object o) {
        result = o;
        label |= 0x80000000;
        return owner.collectSubscribers(this);
    }
}
