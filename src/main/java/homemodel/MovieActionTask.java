package homemodel;

import com.talbetix.domain.model.Movie;
import com.talbetix.m.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Plays the movie or asks for a player. */
public final class MovieActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final HomeViewModel viewModel;
    private final Movie movie;

    public MovieActionTask(HomeViewModel viewModel, Movie movie, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.movie = movie;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MovieActionTask(viewModel, movie, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MovieActionTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
