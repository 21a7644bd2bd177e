/*
 * Creates each listed view model with fresh dependencies and compares one field or initial state
 * against its expected value. Nothing is run after construction except in the few models that load
 * at once. Values held in a StateFlow are read through v, which unwraps StateWrapper.
 * MovieDetailViewModel is built before the table because its argument list is long, and its detail
 * state is compared directly.
 */
package com.talbetix.m.ui

import com.talbetix.domain.model.Shortcut
import com.talbetix.m.ui.casts.*
import com.talbetix.m.ui.category.*
import com.talbetix.m.ui.episodelist.*
import com.talbetix.m.ui.forgotpassword.*
import com.talbetix.m.ui.history.*
import com.talbetix.m.ui.history.page.*
import com.talbetix.m.ui.login.*
import com.talbetix.m.ui.moviedetail.*
import com.talbetix.m.ui.movies.*
import com.talbetix.m.ui.overview.*
import com.talbetix.m.ui.playersubtitle.*
import com.talbetix.m.ui.profile.*
import com.talbetix.m.ui.profile.changepassword.*
import com.talbetix.m.ui.profile.editprofile.*
import com.talbetix.m.ui.rating.*
import com.talbetix.m.ui.register.*
import com.talbetix.m.ui.report.*
import com.talbetix.m.ui.search.*
import com.talbetix.m.ui.settings.*
import com.talbetix.m.ui.settings.general.*
import com.talbetix.m.ui.settings.tvlogin.*
import com.talbetix.m.ui.similar.*
import com.talbetix.m.ui.subtitleselect.*
import auth.*
import hd.*
import id.*
import kd.*
import usecase.*
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Env
import wd.StateWrapper
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

@RunWith(RobolectricTestRunner::class)
class StateOnlyViewModelsTest {
    /**
     * Reads a StateFlow's current value and, for a StateWrapper, takes content directly. Unlike
     * getContentIfNotHandled, this leaves the handled flag unset, so the same event can still be
     * read later.
     */
    private fun v(flow: Any?) = (flow as StateFlow<*>).value.let { if (it is StateWrapper<*>) it.content else it }

    @Test
    fun eachStartsInTheStateItsFieldsGive() {
        val ctx = Env.context()
        // Stored before LoginViewModel is created, because its deviceId is expected to be
        // "device-7".
        ctx.getSharedPreferences("app", 0).edit().putString("device_id", "device-7").commit()
        // A typed empty list, so that it compares equal to any empty list state.
        val none = emptyList<Any>()
        val detail = MovieDetailViewModel(GetMovieDetailUseCase(), CheckLocalUserUseCase(ctx), AddToWatchListUseCase(ctx),
            AddToHistoryUseCase(), RemoveFromWatchListUseCase(ctx), GetLocalWatchListUseCase(ctx), IsShowSelectPlayerUseCase(ctx),
            object : CoroutineScope { override val coroutineContext = EmptyCoroutineContext }, DetailNotixUseCase(), jd.TraktCacheUseCase(), InWatchListUseCase(), PlayerConfigUseCase(ctx), androidx.lifecycle.u_2(true))
        // Each pair holds an expected value and an actual value. The first mismatch fails the test
        // and skips the later pairs.
        for ((e, a) in listOf(
            Shortcut(null, null, 7) to v(CategoryViewModel(repository.CategoryRepository()).shortcut),
            none to v(SearchViewModel(SearchMoviesUseCase(), SearchSuggestionUseCase(), SearchHistory()).state),
            1 to SimilarViewModel(GetSimilarUseCase()).page,
            SettingsViewModel.SettingsState.INIT to v(SettingsViewModel(GetLocalUserUseCase(), LogoutUseCase()).state),
            dd.SettingsUseCase::class.java to GeneralSettingsViewModel(i2.Preferences(ctx), i2.SettingsUseCaseProvider(ctx)).settingsUseCase.javaClass,
            60000L to v(TvLoginViewModel(TvLoginUseCase()).remainingTime),
            ReportViewModel.ReportAction.ReportActionIdle.INSTANCE to v(ReportViewModel(ReportUseCase(), GetTopicsUseCase()).liveState),
            RatingViewModel.RatingState.INIT to v(RatingViewModel(RateUseCase()).liveState),
            RegisterViewModel.RegisterState.INIT to v(RegisterViewModel(RegisterUseCase(), CheckEmailUseCase(), a1.k1_2()).state),
            "device-7" to LoginViewModel(AuthRepository(), UserRepository(), statehandle.StateHandle(false)).deviceId,
            false to v(ForgotPasswordViewModel().isLoading),
            false to v(HistoryViewModel(HistoryRepository()).loading),
            none to v(PageHistoryViewModel(HistoryUseCase())._historyState),
            media.MovieSortOrder.LATEST to PageMoviesViewModel(MovieRepository()).sortOrder,
            null to ProfileViewModel().avatar,
            false to v(EditProfileViewModel(GetLocalUserUseCase(), UpdateProfileUseCase()).isLoading),
            ChangePasswordViewModel.ChangePasswordState.INIT to v(ChangePasswordViewModel(ChangePasswordUseCase()).state),
            SubtitleSelectViewModel.SubtitleSelectAction.SubtitleSelectActionIdle.INSTANCE
                to v(SubtitleSelectViewModel(GetDownloaderUseCase()).liveState),
            -1L to EpisodeListViewModel(CheckPlayerUseCase(), AddToHistoryUseCase(),
                IsShowSelectPlayerUseCase(ctx), GetLocalUserUseCase(), PlayerConfigUseCase(ctx)).movie.id,
            MovieDetailViewModel.Action.Idle to detail.detailState.value,
            listOf(false, false, false, false)
                to listOf(MoviesViewModel(), CastsViewModel(), MovieOverviewViewModel(), PlayerSubtitleViewModel()).map { it.busy.value }
        )) assertEquals(e, a)
    }
}
