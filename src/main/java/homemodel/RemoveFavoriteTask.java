/*
 * A coroutine body for HomeViewModel that runs the remove-from-watch-list use case for one movie
 * and drops its answer. label records the pending suspension: 0 starts the call, 1 resumes after
 * it. A failure is rethrown out of invokeSuspend and not handled here.
 */
package homemodel;

import com.talbetix.domain.model.Movie;
import com.talbetix.m.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Removes the movie from the watch list: the backend's for a logged-in user, the device's otherwise. */
public final class RemoveFavoriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final HomeViewModel viewModel;
    private final Movie movie;
    /**
     * 0 before the first run, 1 after the use case call has suspended; any other value throws.
     */
    private int label;

    public RemoveFavoriteTask(HomeViewModel viewModel, Movie movie, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.movie = movie;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveFavoriteTask(viewModel, movie, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoveFavoriteTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                result = viewModel.getRemoveFromWatchListUseCase().invoke(movie, this);
                // When the call finishes without suspending, break skips the case 1 check and its
                // answer is ignored.
                if (result == suspended) return suspended;
                break;
            case 1:
                // A failed change arrives here as the use case's exception, and goes to onError.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Unit on every path that ends, whatever the use case returned.
        return Unit.INSTANCE;
    }
}
