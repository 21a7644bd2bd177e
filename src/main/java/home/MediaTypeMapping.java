/*
 * Fills, once at class load, a table with one slot per MediaType constant: slot 1 holds 1, slot 2
 * holds 2 and all other slots stay 0.
 */
package home;

import com.talbetix.domain.type.MediaType;

public abstract class MediaTypeMapping {
    // Maps MediaType ordinals to the cases used when binding items
    public static final int[] $SwitchMap$com$talbetix$domain$type$MediaType;

    static {
        int[] is = new int[MediaType.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talbetix$domain$type$MediaType = is;
    }
}
