/*
 * Drives the started app's home screen through real clicks against the local backend that Env
 * starts, then checks the actions, opened content, backend data and saved preferences that follow.
 * Most tests call start, which saves a user token, builds MainActivity, takes the home fragment
 * and its view model, and waits for four rows. data then holds the row contents indexed like the
 * rows: 0 carousel, 1 continue list, 3 category. The act and opened helpers turn one click into
 * the action or content state it produced, and tearDown stops the backend after each test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseViewHolder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.talbetix.domain.model.Movie;
import com.talbetix.domain.model.Season;
import com.talbetix.m.R;
import com.talbetix.m.data.ApiClient;
import com.talbetix.m.ui.home.FragmentHome;
import com.talbetix.m.ui.home.HomeViewModel;
import com.talbetix.m.ui.home.HomeViewModel.HomeAction;
import com.talbetix.m.ui.main.MainActivity;

import java.util.List;

import je.ContentState;
import model.CategoryRow;
import model.WatchItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import support.Env;
import wd.StateWrapper;
import wd.UiMessage;

/** What a user does on the home screen, clicked on the started app's views. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {
    private FragmentHome home;
    private HomeViewModel vm;
    private ViewGroup rows;
    /**
     * Read once in start; tests cast each entry to the type of its row.
     */
    private List<Object> data;

    @After
    public void tearDown() {
        Env.stop();
    }

    private void start(String userToken) throws Exception {
        Env.start();
        // Stored synchronously with commit before the activity is built, so the token is in place
        // when the app starts.
        prefs().edit().putString("user_token", userToken).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (FragmentHome) activity.getFragmentManager().findFragmentById(android.R.id.content);
        vm = home.getViewModel();
        rows = (ViewGroup) home.getView();
        // Row 3 is the last one the tests use, so start waits for at least four rows.
        Env.until(() -> rows.getChildCount() >= 4);
        data = vm.getUiState().getValue().getFirst();
    }

    private static SharedPreferences prefs() {
        return Env.context().getSharedPreferences("app", 0);
    }

    private View view(int row, int id) {
        return rows.getChildAt(row).findViewById(id);
    }

    private ViewGroup list(int row) {
        return (ViewGroup) view(row, R.id.recycler_view);
    }

    /**
     * Waits until the actions value is a different object from the one before the click. The
     * comparison is by reference, so an equal action in a new wrapper still counts. A click that
     * emits nothing fails once Env.until's five seconds run out.
     */
    private HomeAction act(View button) throws Exception {
        StateWrapper<HomeAction> before = vm.getActions().getValue();
        button.performClick();
        Env.until(() -> vm.getActions().getValue() != before);
        return vm.getActions().getValue().getContent();
    }

    /**
     * Resets the content state first so an earlier opening cannot pass for this one. The value is
     * read straight after the click without waiting, so only content set during the click is seen.
     */
    private Object opened(View view) {
        home.mainViewModel.setContentState(ContentState.Initial.INSTANCE);
        view.performClick();
        return home.mainViewModel.getContentFlow().getValue().getContent();
    }

    /**
     * Waits for busy to turn false, which the tests take as the sign that launched backend work
     * has finished.
     */
    private void idle() throws Exception {
        Env.until(() -> !vm.busy.getValue());
    }

    @Test
    public void carouselActionAndDetails() throws Exception {
        start("");
        // Index 1, not 0: the carousel's edge entries are copies, so index 1 holds the first movie
        // shown.
        Movie first = ((List<Movie>) data.get(0)).get(1);
        assertEquals(new HomeAction.SelectPlayer(first, false), act(view(0, R.id.button_action)));
        // Changing the served catalog's settings between clicks makes the same button give Play,
        // so the setting is expected to be read again on each click.
        Env.server.catalog().getJSONObject("settings").put("selectPlayer", false);
        assertEquals(new HomeAction.Play(first), act(view(0, R.id.button_action)));
        assertEquals(new ContentState.OpenMovie(first), opened(view(0, R.id.button_details)));
    }

    @Test
    public void favouriteChangesBackendWatchListAndFlipsBack() throws Exception {
        start("token");
        MaterialButton fav = (MaterialButton) view(0, R.id.button_favorite);
        String off = fav.getText().toString();
        // The icon and text are checked before idle, so the button is expected to flip before the
        // backend answers.
        fav.performClick();
        assertEquals(R.drawable.ic_fav_on, fav.getIconResourceId());
        assertTrue(!off.equals(fav.getText().toString()));
        idle();
        // After adding, the shown movie (id 1) heads the backend watch list; after removing it,
        // the entry with id 2 comes first.
        assertEquals(1, firstInWatchList());
        fav.performClick();
        assertEquals(R.drawable.ic_fav_off, fav.getIconResourceId());
        assertEquals(off, fav.getText().toString());
        idle();
        assertEquals(2, firstInWatchList());
        // a failed call goes to the error message
        prefs().edit().putString("base_url", "http://127.0.0.1:1").commit();
        fav.performClick();
        idle();
        assertTrue(vm.message.getValue() != null);
    }

    /**
     * Gives the id of the first entry in the contents array of the backend's watch list page.
     */
    private static long firstInWatchList() {
        JSONObject page = (JSONObject) new ApiClient(Env.context()).get("/watchlist");
        return page.optJSONArray("contents").optJSONObject(0).optLong("id");
    }

    @Test
    public void favouriteWithoutUserIsLocalAndBusyLaunchesNothing() throws Exception {
        start("");
        View fav = view(0, R.id.button_favorite);
        fav.performClick();
        idle();
        // The trailing comma keeps ids such as 10 or 12 from matching id 1.
        assertTrue(prefs().getString("local_watch_list", "").contains("\"id\":1,"));
        // busy is set by hand, so the next click is expected to start no work. Its icon still
        // flips, but after the wait and idle the saved list keeps id 1.
        vm.busy.setValue(true);
        fav.performClick();
        assertEquals(R.drawable.ic_fav_on, ((MaterialButton) fav).getIconResourceId());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getString("local_watch_list", "").contains("\"id\":1,"));
    }

    @Test
    public void continueCardAndCheckedGenreKept() throws Exception {
        start("");
        // The first continue item's thumbnail opens its movie. Its continue button asks for a
        // player with the second flag true, unlike the carousel's false.
        Movie series = ((List<WatchItem>) data.get(1)).get(0).movie;
        assertEquals(new ContentState.OpenMovie(series), opened(view(1, R.id.image_thumbnail)));
        assertEquals(new HomeAction.SelectPlayer(series, true), act(view(1, R.id.button_continue)));
        ((ViewGroup) view(2, R.id.chip_group)).getChildAt(1).performClick();
        view(1, R.id.button_options).performClick();
        // The removal shows both in the list, which drops to one item, and in the backend's
        // continue array.
        Env.until(() -> list(1).getChildCount() == 1);
        // This local home shadows the fragment field for the rest of the test.
        JSONObject home = (JSONObject) new ApiClient(Env.context()).get("/home");
        assertEquals(1, home.optJSONArray("continue").length());
        assertTrue(((Chip) ((ViewGroup) view(2, R.id.chip_group)).getChildAt(1)).isChecked());
        assertEquals(2, list(2).getChildCount());
    }

    @Test
    public void stoppedBackendShowsTheErrorMessage() throws Exception {
        // Starting and stopping at once leaves base_url pointing at a port where no server
        // listens, so the first home load fails.
        Env.start();
        Env.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = ((FragmentHome) activity.getFragmentManager().findFragmentById(android.R.id.content)).getViewModel();
        Env.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is expected to show the same text that the view model's message holds.
        assertEquals(((UiMessage.Text) vm.message.getValue().getContent()).getText(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seasonRowsShowTheirNumbers() {
        // Built without an activity or RecyclerView: holders are created and bound by hand under a
        // bare FrameLayout.
        SeasonAdapter adapter = new SeasonAdapter(item -> {});
        adapter.submitList(List.of(new Season(7, 2), new Season(6, 1)));
        ViewGroup parent = new FrameLayout(Env.context());
        for (int i = 0; i < 2; i++) {
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.bindHolder(holder, i);
            // The label follows each Season's second argument. Position 0 holds Season(7, 2) and
            // reads Season 2; position 1 reads Season 1.
            assertEquals("Season " + (2 - i), ((TextView) holder.itemView).getText().toString());
        }
    }

    @Test
    public void itemClicksMoreAndChips() throws Exception {
        start("");
        List<Movie> carousel = (List<Movie>) data.get(0);
        CategoryRow category = (CategoryRow) data.get(3);
        // view(0, ...) finds the first thumbnail in row 0, which the test expects to be carousel
        // entry 0 rather than the page on show.
        assertEquals(new ContentState.OpenMovie(carousel.get(0)), opened(view(0, R.id.image_thumbnail)));
        assertEquals(new ContentState.OpenMovie(category.movies.get(1)), opened(list(3).getChildAt(1)));
        // More on the category row opens the whole category, not one of its movies.
        assertEquals(new ContentState.OpenCategory(category), opened(view(3, R.id.button_more)));
        ((ViewGroup) view(2, R.id.chip_group)).getChildAt(1).performClick();
        assertEquals(2, list(2).getChildCount());
        assertEquals("Second Helping", ((TextView) list(2).getChildAt(0)).getText().toString());
        assertEquals("Paper Moons", ((TextView) list(2).getChildAt(1)).getText().toString());
        Object shown = opened(list(2).getChildAt(0));
        assertEquals("Second Helping", ((ContentState.OpenMovie) shown).getMovie().title);
    }
}
