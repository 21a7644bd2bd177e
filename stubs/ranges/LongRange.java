/* Stand-in for kotlin.ranges.LongRange whose iterator shows its hasNext flag, as the caller reads it. */
package ranges;

import kotlin.collections.LongIterator;

public final class LongRange {
    public final long first;
    public final long last;

    public LongRange(long first, long last) {
        this.first = first;
        this.last = last;
    }

    public LongIterator iterator() {
        return new LongRangeIterator(first, last);
    }
}
