package enumsupport;

/** The qualities of fd.Quality as ints 1..4 (ordinal + 1), the first being "all". */
public final class QualityUtils {
    private QualityUtils() {}

    public static int[] values(int n) {
        int[] qualities = new int[n];
        for (int i = 0; i < n; i++) qualities[i] = i + 1;
        return qualities;
    }

    public static int ordinal(int quality) {
        return quality - 1;
    }
}
