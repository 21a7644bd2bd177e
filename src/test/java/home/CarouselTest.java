package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.talbetix.m.R;
import com.talbetix.m.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

/** Swiping the home carousel: the texts follow the page, edge pages move inward, neighbours shrink. */
@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    @After
    public void tearDown() {
        Env.stop();
    }

    @Test
    public void pagesDriveTheSelectedMovie() throws Exception {
        Env.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Env.until(() -> activity.findViewById(R.id.view_pager) != null);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        TextView title = activity.findViewById(R.id.text_title);
        String first = Env.server.catalogTitle(0);
        Env.until(() -> first.equals(title.getText().toString()));

        pager.setCurrentItem(2);
        assertEquals(Env.server.catalogTitle(2), title.getText().toString());
        assertEquals("Movie", ((TextView) activity.findViewById(R.id.text_type)).getText().toString());
        MaterialButton favorite = activity.findViewById(R.id.button_favorite);
        assertEquals(R.drawable.ic_fav_off, favorite.getIconResourceId());

        View current = pager.E.getChildAt(2);
        View neighbour = pager.E.getChildAt(3);
        assertEquals(1f, current.getScaleX(), 0.001f);
        assertEquals(0.7f, neighbour.getScaleX(), 0.001f);

        // With five movies, settling on the last page moves to page 1, on the first to page 3.
        pager.setCurrentItem(4);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Env.server.catalogTitle(1), title.getText().toString());
        pager.setCurrentItem(0);
        assertEquals(3, pager.getCurrentItem());
        assertNotEquals(first, title.getText().toString());
    }
}
