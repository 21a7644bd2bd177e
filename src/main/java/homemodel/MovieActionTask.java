/*
 * A coroutine body for HomeViewModel that answers a movie card's play request by posting an action
 * to the view model's actions. invokeSuspend is a resumable state machine: label records which
 * suspending call is pending, so a resume continues at that step with the call's outcome in
 * result. create makes a fresh copy for each launch, and invoke runs that copy from the start.
 */
package homemodel;

import com.talbetix.domain.model.Movie;
import com.talbetix.m.ui.home.HomeViewModel;
import com.talbetix.m.ui.home.HomeViewModel.HomeAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import wd.StateWrapper;

/** Plays the movie, or asks for a player when the settings say so (external if forced for its type). */
public final class MovieActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final HomeViewModel viewModel;
    private final Movie movie;
    /**
     * 0 before the first run, 1 while the select-player setting is awaited, 2 while the
     * force-external check is awaited; any other value throws.
     */
    private int label;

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
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call, because a suspended call resumes this method, which then
                // jumps straight to case 1.
                label = 1;
                result = viewModel.isShowSelectPlayerUseCase().invoke(this);
                if (result == suspended) return suspended;
            // Reached by falling through when the call answered at once, or on resume with the
            // boolean in result.
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                if (!(Boolean) result) {
                    post(new HomeAction.Play(movie));
                    return Unit.INSTANCE;
                }
                label = 2;
                result = viewModel.isForceExternalPlayer(movie.type, this);
                if (result == suspended) return suspended;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Only the label 2 path gets here, so result holds isForceExternalPlayer's boolean for the
        // movie's type.
        post(new HomeAction.SelectPlayer(movie, (Boolean) result));
        return Unit.INSTANCE;
    }

    /**
     * Every action goes out wrapped in a new StateWrapper set as the actions value.
     */
    private void post(HomeAction action) {
        viewModel.getActions().setValue(new StateWrapper<>(action));
    }
}
