package types;

/**
 * The stream source types, kept as ints 1..3 (1 MP4 file, 2 HLS stream, 3 any other kind, the
 * fallback): their names, as written to parcels and sent by the backend, and their display names.
 */
public final class StreamTypes {
    private static final String[] NAMES = {"MP4", "HLS", "OTHER"};
    private static final String[] DISPLAY = {"MP4 file", "HLS stream", "Other"};

    private StreamTypes() {}

    public static String nameOf(int type) {
        return NAMES[type - 1];
    }

    /** The type of a name written by nameOf; like Enum.valueOf, any other name throws. */
    public static int valueOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) return i + 1;
        }
        throw new IllegalArgumentException("No stream type " + name);
    }

    public static String toDisplay(int type) {
        return DISPLAY[type - 1];
    }
}
