package androidx.fragment.app;

import fd.Quality;

/** The app's own helper (not AndroidX): a quality int's display label, for instance "720p". */
public final class QualityNames {
    private QualityNames() {}

    public static String label(int quality) {
        return Quality.values()[quality - 1].getLabel();
    }
}
