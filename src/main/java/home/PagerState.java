/*
 * The carousel page last selected, shared by the home movie rows.
 */
package home;

import java.util.concurrent.atomic.AtomicInteger;

public final class PagerState {
    public static final AtomicInteger position = new AtomicInteger();
}
