/*
 * Loads the trakt list for the selected list type into an items flow, with the type starting as
 * FAVOURITES. loadList chooses a coroutine block by the ordinal of listType and launches it with
 * true as the first argument. Each block receives this view model. The ordinal 0 and ordinal 2
 * types only ever load page 1, while ordinal 1 passes the requested page on.
 */
package com.talbetix.m.ui.trakt;

import ff.LoadFavourites;
import ff.LoadFirstPage;
import ff.LoadPage;
import ff.TraktListType;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.EmptyList;

import java.util.Collection;

import jd.GetTraktListUseCase;
import jd.TraktListUseCase;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class TraktListViewModel extends BaseViewModel {
    public final GetTraktListUseCase getTraktListUseCase;
    public final TraktListUseCase traktListUseCase;
    public final MutableStateFlow items;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow listType;

    public TraktListViewModel(GetTraktListUseCase getTraktListUseCase, TraktListUseCase traktListUseCase) {
        this.getTraktListUseCase = getTraktListUseCase;
        this.traktListUseCase = traktListUseCase;
        this.items = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.isLoading = StateFlowKt.MutableStateFlow(new StateWrapper(Boolean.FALSE));
        this.listType = StateFlowKt.MutableStateFlow(TraktListType.FAVOURITES);
    }

    /**
     * Launches at most one block per call, and a page other than 1 reaches a loader only for
     * ordinal 1.
     */
    public final void loadList(int page) {
        // The first page is only loaded while the list is still empty
        if (page == 1 && !((Collection) this.items.getValue()).isEmpty()) {
            return;
        }
        // Branches on the declaration order of TraktListType, so reordering its constants changes
        // which loader runs.
        int ordinal = ((TraktListType) this.listType.getValue()).ordinal();
        // Ordinal 0 loads only the first page; for example, loadList(2) returns without launching
        // anything.
        if (ordinal == 0) {
            if (page != 1) {
                return;
            }
            launch(true, new LoadFavourites(this, null));
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                if (page != 1) {
                    return;
                }
                launch(true, new LoadFirstPage(this, null));
            }
        } else {
            // The only branch that forwards the page number; page 1 still reaches here only while
            // items are empty.
            launch(true, new LoadPage(this, page, null));
        }
    }
}
