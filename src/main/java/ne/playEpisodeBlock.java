package ne;

import com.talbetix.domain.model.Episode;
import com.talbetix.m.ui.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Plays one episode in the player. */
public final class playEpisodeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final PlayerViewModel viewModel;
    private final Episode episode;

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
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
