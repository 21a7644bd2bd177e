package filteritems;

import com.talbetix.domain.type.MediaType;

/** One option of the filter screen: a label, whether it is chosen, and the value of its kind. */
public abstract class FilterItem {
    public final String label;
    public final boolean selected;

    FilterItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    /** timeType 1 all time, 2 the one year given, 3 that year and older. */
    public static final class TimeItem extends FilterItem {
        public final int timeType;
        public final int year;

        public TimeItem(int timeType, int year, String label, boolean selected) {
            super(label, selected);
            this.timeType = timeType;
            this.year = year;
        }
    }

    public static final class TypeItem extends FilterItem {
        public final MediaType value;

        public TypeItem(MediaType value, String label, boolean selected) {
            super(label, selected);
            this.value = value;
        }
    }

    /** value is a quality int 1..4 (enumsupport.QualityUtils). */
    public static final class QualityItem extends FilterItem {
        public final int value;

        public QualityItem(int value, String label, boolean selected) {
            super(label, selected);
            this.value = value;
        }
    }

    /** A chosen list entry (for instance a country), by id. */
    public static final class SelectedIdItem extends FilterItem {
        public final long value;

        public SelectedIdItem(long value, String label, boolean selected) {
            super(label, selected);
            this.value = value;
        }
    }

    /** A genre, by its catalog id. */
    public static final class GenreItem extends FilterItem {
        public final long value;

        public GenreItem(long value, String label, boolean selected) {
            super(label, selected);
            this.value = value;
        }
    }
}
