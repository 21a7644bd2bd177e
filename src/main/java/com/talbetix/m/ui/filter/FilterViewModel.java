/*
 * Builds the filter options shown to the user and records the user's chosen filters. The
 * constructor sets default choices and launches a coroutine that fills the year, type and quality
 * option lists into their state flows; the sort, rating and country flows keep their empty
 * starting lists here. applyFilters later reads a list of chosen FilterItem objects back into the
 * fields type, quality, timeType, selectedYear, selectedId and genreIds, which together hold the
 * current selection.
 */
package com.talbetix.m.ui.filter;

import android.app.Application;

import androidx.fragment.app.QualityNames;

import com.talbetix.m.R;

import kotlinx.coroutines.Job;

import filteritems.FilterItem;

import com.talbetix.domain.type.MediaType;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import usecase.FilterUseCase;
import hd.GetGenreUseCase;

import kotlin.collections.EmptyList;
import kotlin.collections.LongIterator;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import enumsupport.QualityUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.LongRange;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class FilterViewModel extends BaseViewModel {

    public final Application app;
    public final GetGenreUseCase getGenreUseCase;
    public final FilterUseCase filterUseCase;

    /**
     * Every option flow starts as an empty list, so the UI sees no options until the loader
     * publishes them.
     */
    public final MutableStateFlow _sortState;
    public final MutableStateFlow _ratingState;
    public final MutableStateFlow _yearState;
    public final MutableStateFlow _typeState;
    public final MutableStateFlow _qualityState;
    /**
     * Holds a bare Boolean, unlike _isSearchingState, which wraps its Boolean in a StateWrapper.
     */
    public final MutableStateFlow _isLoadingState;
    public final MutableStateFlow _countryState;
    public final MutableStateFlow _isSearchingState;

    public MediaType type;
    public int quality;
    /**
     * 1 matches the time type of the all-time item, which the loader marks as selected.
     */
    public int timeType;
    /**
     * Left at 0 until applyFilters sees a TimeItem, matching the year 0 the all-time item carries.
     */
    public int selectedYear;
    /**
     * Emptied and refilled on each applyFilters call, so it only holds genres from the latest
     * list.
     */
    public ArrayList genreIds;
    /**
     * -1 until a SelectedIdItem is applied.
     */
    public long selectedId;

    public Job loadJob;
    public Job searchJob;

    public FilterViewModel(Application app, GetGenreUseCase getGenreUseCase, FilterUseCase filterUseCase) {
        this.app = app;
        this.getGenreUseCase = getGenreUseCase;
        this.filterUseCase = filterUseCase;

        var emptyList = EmptyList.INSTANCE;
        this._sortState = StateFlowKt.MutableStateFlow(emptyList);
        this._ratingState = StateFlowKt.MutableStateFlow(emptyList);
        this._yearState = StateFlowKt.MutableStateFlow(emptyList);
        this._typeState = StateFlowKt.MutableStateFlow(emptyList);
        this._qualityState = StateFlowKt.MutableStateFlow(emptyList);
        this._isLoadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this._countryState = StateFlowKt.MutableStateFlow(emptyList);
        this._isSearchingState = StateFlowKt.MutableStateFlow(new StateWrapper<>(Boolean.FALSE));

        this.type = MediaType.ALL;
        this.quality = 1;
        this.timeType = 1;
        this.genreIds = new ArrayList();
        this.selectedId = -1;

        @DebugMetadata(c = "com.talbetix.m.ui.filter.FilterViewModel$1", f = "FilterViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadFilterOptions extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadFilterOptions(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new LoadFilterOptions(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadFilterOptions) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                FilterViewModel model = FilterViewModel.this;

                // "All time", the current year and the ten years before it, then "older"
                LocalDate date = LocalDate.now();
                // Time types used: 1 for all time with year 0, 2 for a single year, 3 for older.
                ArrayList timeItems = new ArrayList<>();
                String allTime = model.app.getString(R.string.label_all_time);
                timeItems.add(new FilterItem.TimeItem(1, 0, allTime, true));
                // The range 0..10 is inclusive, giving eleven offsets; with current year Y it adds
                // Y, Y-1 down to Y-10.
                Iterator iterator = new LongRange(0L, 10L).iterator();
                while (iterator.hasNext()) {
                    int year = date.minusYears(((LongIterator) iterator).nextLong()).getYear();
                    timeItems.add(new FilterItem.TimeItem(2, year, String.valueOf(year), false));
                }
                // The last item added is the oldest single year, so with current year Y the older
                // item carries Y-10 as its boundary.
                int lastYear = ((FilterItem.TimeItem) CollectionsKt.last(timeItems)).year;
                String older = model.app.getString(R.string.label_older);
                timeItems.add(new FilterItem.TimeItem(3, lastYear, older, false));
                // The list is complete before it is published, so collectors never see a partial
                // time list.
                model._yearState.setValue(timeItems);

                MutableStateFlow typeState = model._typeState;
                // values() returns constants in declaration order, which fixes the order of the
                // type items.
                MediaType[] types = MediaType.values();
                ArrayList typeItems = new ArrayList<>(types.length);
                for (MediaType playerType : types) {
                    FilterItem.TypeItem typeItem;
                    // Labels follow the constant order. Any MediaType constant beyond the third
                    // throws, so adding one needs a case here.
                    switch (playerType.ordinal()) {
                        case 0:
                            // Only the first constant starts selected.
                            typeItem = new FilterItem.TypeItem(playerType, model.app.getString(R.string.label_all_types), true);
                            break;
                        case 1:
                            typeItem = new FilterItem.TypeItem(playerType, model.app.getString(R.string.title_movies), false);
                            break;
                        case 2:
                            typeItem = new FilterItem.TypeItem(playerType, model.app.getString(R.string.title_tv_series), false);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    typeItems.add(typeItem);
                }
                typeState.setValue(typeItems);

                MutableStateFlow qualityState = model._qualityState;
                // The whole array is mapped in order; the value whose QualityUtils ordinal is 0
                // gets the all-quality label and starts selected, every other value takes its
                // label from QualityNames.
                int[] qualities = QualityUtils.values(4);
                ArrayList qualityItems = new ArrayList<>(qualities.length);
                for (int qualityValue : qualities) {
                    FilterItem.QualityItem qualityItem;
                    if (QualityUtils.ordinal(qualityValue) == 0) {
                        qualityItem = new FilterItem.QualityItem(qualityValue, model.app.getString(R.string.text_all_quality), true);
                    } else {
                        qualityItem = new FilterItem.QualityItem(qualityValue, QualityNames.label(qualityValue), false);
                    }
                    qualityItems.add(qualityItem);
                }
                qualityState.setValue(qualityItems);
                return Unit.INSTANCE;
            }
        }
        // Runs the loader through the base class's launch with no completion of its own.
        launch(false, new LoadFilterOptions(null));
    }

    /**
     * Reads each chosen item by its class: genres accumulate, while time, type, quality and
     * selected id take the last matching item in the list. Fields whose kind is absent keep their
     * previous values, items of other classes are ignored, and an empty list only clears the
     * genres. For example, TimeItem(2, y), GenreItem(28) and GenreItem(12) give timeType 2,
     * selectedYear y and genreIds [28, 12], leaving type unchanged.
     */
    public final void applyFilters(ArrayList list) {
        // Clearing first keeps genres from an earlier call from leaking into this one.
        this.genreIds.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object filter = iterator.next();
            if (filter instanceof FilterItem.TimeItem) {
                var timeItem = (FilterItem.TimeItem) filter;
                this.timeType = timeItem.timeType;
                this.selectedYear = timeItem.year;
            } else if (filter instanceof FilterItem.TypeItem) {
                var typeItem = (FilterItem.TypeItem) filter;
                this.type = typeItem.value;
            } else if (filter instanceof FilterItem.QualityItem) {
                var qualityItem = (FilterItem.QualityItem) filter;
                this.quality = qualityItem.value;
            } else if (filter instanceof FilterItem.SelectedIdItem) {
                var selectedIdItem = (FilterItem.SelectedIdItem) filter;
                this.selectedId = selectedIdItem.value;
            } else if (filter instanceof FilterItem.GenreItem) {
                var genreItem = (FilterItem.GenreItem) filter;
                // Stored as boxed Long values in the raw list.
                this.genreIds.add(Long.valueOf(genreItem.value));
            }
        }
    }
}
