package homemodel;

import com.talbetix.m.ui.home.HomeViewModel;
import model.WatchItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Resumes a continue-watching item. */
public final class ContinueItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final WatchItem item;
    private final HomeViewModel viewModel;

    public ContinueItemTask(WatchItem item, HomeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ContinueItemTask(item, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContinueItemTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
