/*
 * Resumes a continue-watching entry by running MovieActionTask on its movie inside this coroutine.
 * Only item.movie is passed on, so the item's other values play no part here. label is 0 before
 * that task runs and 1 after it has suspended.
 */
package homemodel;

import com.talbetix.m.ui.home.HomeViewModel;
import model.WatchItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Resumes a continue-watching item: plays its movie or asks for a player, as MovieActionTask does. */
public final class ContinueItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final WatchItem item;
    private final HomeViewModel viewModel;
    private int label;

    public ContinueItemTask(WatchItem item, HomeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh body for the same item, with label back at 0.
        return new ContinueItemTask(item, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContinueItemTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // The item's movie takes the carousel's action path; this waits for it.
                result = new MovieActionTask(viewModel, item.movie, null).invoke(null, this);
                if (result == suspended) return suspended;
                break;
            case 1:
                // A failure from MovieActionTask is rethrown here on resume.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
