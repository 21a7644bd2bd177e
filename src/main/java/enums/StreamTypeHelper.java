package enums;

import types.StreamTypes;

/** The stream source types as ints (see types.StreamTypes). */
public final class StreamTypeHelper {
    private StreamTypeHelper() {}

    /** The first n types, 1..n (all three for n = 3). */
    public static int[] values(int n) {
        int[] types = new int[n];
        for (int i = 0; i < n; i++) types[i] = i + 1;
        return types;
    }

    /** A type's hash, from its name, so it is the same in every run. */
    public static int hash(int type) {
        return StreamTypes.nameOf(type).hashCode();
    }
}
