/*
 * Loads one page of the Trakt list as a coroutine body and merges it into the view model's items.
 * After the use case is awaited, isLoading turns false. The page then either replaces the list,
 * for page 1, or is appended to what is shown.
 */
package ff;

import com.talbetix.m.ui.trakt.TraktListViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import wd.StateWrapper;

/** Loads one page of the Trakt list. */
public final class LoadPage extends SuspendLambda implements Function2<Object, Object, Object> {
    private final TraktListViewModel viewModel;
    /**
     * Passed unchanged to the use case and kept by create, so a relaunch asks for the same page.
     */
    private final int page;
    private int label;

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
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                // When the use case suspends, the marker is returned, and the resume comes back
                // with label 1 and the page as result.
                result = viewModel.traktListUseCase.invoke(page, this);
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
        // The page goes after the loaded ones; page 1 starts the list anew.
        List list = (List) result;
        if (page != 1) {
            // Example: with 20 items shown and page 2 bringing 20, items becomes a new list of 40,
            // old ones first; items must already hold a list here, since plus takes no null.
            list = CollectionsKt.plus((Collection) viewModel.items.getValue(), (Iterable) list);
        }
        viewModel.items.setValue(list);
        return Unit.INSTANCE;
    }
}
