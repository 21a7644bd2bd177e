package ne;

import com.talbetix.domain.model.Episode;
import com.talbetix.domain.model.EpisodeSource;
import com.talbetix.domain.model.Movie;
import com.talbetix.domain.model.Season;
import com.talbetix.domain.model.StreamSource;
import com.talbetix.domain.model.StreamUrl;
import com.talbetix.m.ui.player.PlayerViewModel;
import com.talbetix.m.ui.player.PlayerViewModel.Action;

import java.util.List;

import wd.StateWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Plays one episode in the player: loads the series' seasons the first time (so the next season
 * can be found) and makes the episode's season current, then fetches the episode's streams, keeps
 * the best one as the stream URL and posts PrepareItem for the first source, ReplaceItem for a later
 * one, or SourceNotFound when the episode has no stream.
 */
public final class playEpisodeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final PlayerViewModel viewModel;
    private final Episode episode;
    private int label;

    public playEpisodeBlock(Episode episode, PlayerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.episode = episode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new playEpisodeBlock(episode, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((playEpisodeBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                Movie movie = viewModel.getMovie();
                if (movie == null || !viewModel.getSeasons().isEmpty()) break;
                label = 1;
                result = viewModel.getGetSeasonsUseCase().seasons(movie.id, this);
                if (result == suspended) return suspended;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                viewModel.getSeasons().addAll((List<Season>) result);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                play((EpisodeSource) result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (Season season : viewModel.getSeasons()) {
            if (season.id == episode.seasonId) viewModel.getCurrentSeason().setValue(season);
        }
        label = 2;
        result = viewModel.getGetEpisodeDetailUseCase().source(episode.id, this);
        if (result == suspended) return suspended;
        play((EpisodeSource) result);
        return Unit.INSTANCE;
    }

    private void play(EpisodeSource source) {
        // The tiers best first, as the backend ranks them; the first stream found is played.
        StreamSource tiers = source.source;
        StreamUrl chosen = null;
        for (List<StreamUrl> tier : List.of(tiers.sourceFullHd, tiers.sourceHd, tiers.sourceSd, tiers.sourceSdp, tiers.sourceAuto)) {
            if (chosen == null && !tier.isEmpty()) chosen = tier.get(0);
        }
        if (chosen == null) {
            viewModel.getActionState().setValue(new StateWrapper<>(new Action.SourceNotFound(episode)));
            return;
        }
        boolean first = viewModel.getSource() == null;
        viewModel.setStreamUrl(chosen);
        viewModel.setSource(source);
        viewModel.getActionState().setValue(new StateWrapper<>(
                first ? new Action.PrepareItem(source, 0L) : new Action.ReplaceItem(source, 0L)));
    }
}
