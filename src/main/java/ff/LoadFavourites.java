/*
 * Loads the Trakt favourites as a coroutine body that awaits getTraktListUseCase once and then
 * publishes the list to the view model. label keeps the resume point across a suspension. The
 * loading flag is cleared before items is set, so observers see loading end just as the list
 * arrives.
 */
package ff;

import com.talbetix.m.ui.trakt.TraktListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import wd.StateWrapper;

/** Loads the Trakt favourites. */
public final class LoadFavourites extends SuspendLambda implements Function2<Object, Object, Object> {
    private final TraktListViewModel viewModel;
    /**
     * 0 before the use case is called, 1 after it has suspended; any other value throws in
     * invokeSuspend.
     */
    private int label;

    public LoadFavourites(TraktListViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadFavourites(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadFavourites) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // On suspension the marker is returned, and the body is later called again with
                // label 1 and the use case's outcome as result.
                result = viewModel.getTraktListUseCase.invoke(this);
                if (result == suspended) return suspended;
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // `result` is the loaded list; a failed load has thrown above, to the view model's onError.
        viewModel.isLoading.setValue(new StateWrapper<>(Boolean.FALSE));
        viewModel.items.setValue(result);
        return Unit.INSTANCE;
    }
}
