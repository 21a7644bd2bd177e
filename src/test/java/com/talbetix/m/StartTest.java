/*
 * Launches MainActivity under Robolectric with the local server running and waits for the home
 * fragment's list to fill. It prints the visible text of each row and expects the first title view
 * to show the server's first catalog title. Row text is gathered by a depth-first walk over the
 * view tree.
 */
package com.talbetix.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetix.m.ui.home.FragmentHome;
import com.talbetix.m.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

/** The start: the launcher activity opens the home screen, whose rows come from the catalog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Stops the server after each test, so that no later test finds it still running.
     */
    @After
    public void tearDown() {
        Env.stop();
    }

    @Test
    public void launcherShowsHomeRows() throws Exception {
        Env.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is expected in the activity's root content container. The cast fails
        // if a different fragment is placed there.
        FragmentHome home = (FragmentHome) activity.getFragmentManager().findFragmentById(android.R.id.content);
        ViewGroup list = (ViewGroup) home.getView();
        // Rows arrive asynchronously. Waiting for at least four children keeps the checks below
        // from reading a list that is still empty.
        Env.until(() -> list.getChildCount() >= 4);
        List<String> lines = new ArrayList<>();
        System.out.println("Home screen:");
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            texts(list.getChildAt(i), row);
            System.out.println("  row " + (i + 1) + ": " + String.join(" | ", row));
            lines.addAll(row);
        }
        // findViewById returns the first match in the tree, which is the title of the first row
        // that has one. That title is expected to be catalog entry 0.
        TextView title = list.findViewById(R.id.text_title);
        assertTrue(lines.contains(title.getText().toString()));
        assertEquals(Env.server.catalogTitle(0), title.getText().toString());
    }

    /**
     * Collects the text of visible, non-empty TextViews in tree order. A group's own visibility is
     * not checked, so a visible TextView inside a hidden group is still added.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
