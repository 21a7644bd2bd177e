/*
 * Lazy adapter of a home row chosen by code, each handing clicks to the fragment: 2 the
 * continue-watching EpisodeAdapter, 3 and 5 the category and genre GenreAdapter, 4 the carousel
 * MovieAdapter.
 */
package homemodel;

import com.talbetix.m.ui.home.FragmentHome;

import home.EpisodeAdapter;
import home.GenreAdapter;
import home.MovieAdapter;

import kotlin.jvm.functions.Function0;

import listeners.FragmentListener;

public final class AdapterProvider implements Function0<Object> {
    public final FragmentHome listener;
    public final int code;

    public AdapterProvider(FragmentHome listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public Object invoke() {
        switch (code) {
            case 2:
                return new EpisodeAdapter(new FragmentListener(listener));
            case 4:
                return new MovieAdapter(listener);
            default:
                return new GenreAdapter(listener);
        }
    }
}
