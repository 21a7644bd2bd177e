package df;

import com.talbetix.domain.model.LatestVersion;
import com.talbetix.m.ui.splash.SplashViewModel;
import com.talbetix.m.ui.splash.SplashViewModel.SplashState;

import wd.StateWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Decides where the splash screen goes: the settings must load (else the common error), then a
 * newer enabled release asks for the update, else a logged-in user goes home and anyone else to the
 * welcome screen.
 */
public final class SplashInitBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SplashViewModel viewModel;
    private int label;

    public SplashInitBlock(SplashViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashInitBlock(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashInitBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                label = 1;
                result = viewModel.getSettingsUseCase.getOrNull(this);
                if (result == suspended) return suspended;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                if (result == null) {
                    post(SplashState.COMMON_ERROR);
                    return Unit.INSTANCE;
                }
                // Marks the first launch as seen; no route depends on it.
                viewModel.flogUseCase.invoke();
                label = 2;
                result = viewModel.latestVersionUseCase.getOrNull(true, this);
                if (result == suspended) return suspended;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A version that cannot be read keeps the one set by the constructor, which asks for no update.
        if (result instanceof LatestVersion) viewModel.latestVersion = (LatestVersion) result;
        LatestVersion latest = viewModel.latestVersion;
        // 18 is the app's version code, as MainViewModel stores it.
        if (latest.versionCode > 18 && latest.enabled) {
            post(SplashState.OPEN_UPDATE);
        } else {
            post(viewModel.checkLocalUserUseCase.isLoggedIn() ? SplashState.OPEN_HOME : SplashState.OPEN_WELCOME);
        }
        return Unit.INSTANCE;
    }

    private void post(SplashState state) {
        viewModel.state.setValue(new StateWrapper<>(state));
    }
}
