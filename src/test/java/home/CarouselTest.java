package home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.talbetix.m.R;
import com.talbetix.m.ui.main.MainActivity;

import java.util.HashSet;
import java.util.Set;

import je.ContentState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

/** Swiping the home carousel: the texts follow the page, edge pages wrap round, neighbours shrink. */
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

        // The pager opens on the first movie; page 0 and the last page are copies of the last and first.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(Env.server.catalogTitle(2), title.getText().toString());
        assertEquals("Movie", ((TextView) activity.findViewById(R.id.text_type)).getText().toString());
        MaterialButton favorite = activity.findViewById(R.id.button_favorite);
        assertEquals(R.drawable.ic_fav_off, favorite.getIconResourceId());

        View current = pager.E.getChildAt(3);
        View neighbour = pager.E.getChildAt(4);
        assertEquals(1f, current.getScaleX(), 0.001f);
        assertEquals(0.7f, neighbour.getScaleX(), 0.001f);

        // Moving either way shows each of the five movies in turn, and Details opens the one shown.
        for (int step : new int[] {1, -1}) {
            Set<String> seen = new HashSet<>();
            for (int i = 0; i < 5; i++) {
                pager.setCurrentItem(pager.getCurrentItem() + step);
                activity.findViewById(R.id.button_details).performClick();
                Object opened = activity.viewModel.getContentFlow().getValue().getContent();
                assertEquals(title.getText().toString(), ((ContentState.OpenMovie) opened).getMovie().title);
                seen.add(title.getText().toString());
            }
            assertEquals(5, seen.size());
        }
    }
}
