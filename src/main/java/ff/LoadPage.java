package ff;

import com.talbetix.m.ui.trakt.TraktListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Loads one page of the Trakt list. */
public final class LoadPage extends SuspendLambda implements Function2<Object, Object, Object> {
    private final TraktListViewModel viewModel;
    private final int page;

    public LoadPage(TraktListViewModel viewModel, int page, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadPage(viewModel, page, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadPage) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
