package utils;

/** Text clean-up for labels built by joining parts. */
public final class PackageUtils {
    private PackageUtils() {}

    /** The text trimmed, with each run of whitespace made a single space. */
    public static String format(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }
}
