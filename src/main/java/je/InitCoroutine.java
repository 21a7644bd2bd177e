/*
 * A MainViewModel coroutine body with no suspension point: it runs to the end in one call, so it
 * keeps no label and never returns the suspended marker.
 */
package je;

import com.talbetix.m.ui.main.MainViewModel;

import wd.StateWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The main screen's own start-up body: moves the screen's UI state from Initial to Ready. */
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private final MainViewModel viewModel;

    public InitCoroutine(MainViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InitCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On a first run result is Unit; a failed resumption is rethrown here before the state
        // changes.
        kotlin.ResultKt.throwOnFailure(result);
        // Typed as UiState and wrapped in a new StateWrapper for the view model's UI state flow.
        viewModel.getUiStateFlow().setValue(new StateWrapper<UiState>(UiState.Ready.INSTANCE));
        return Unit.INSTANCE;
    }
}
