/*
 * Holds an error message for display. At construction it starts a coroutine through
 * BaseViewModel.launch that reads one pair from ErrorRepository.getError. The pair's first value
 * goes into the plain message field and its second into the messageState flow. Both start as ""
 * until that coroutine runs, so observers of messageState first see the empty string.
 */
package com.talbetix.m.ui.alert;

import wd.BaseViewModel;

import errors.ErrorRepository;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CommonErrorViewModel extends BaseViewModel {
    public final ErrorRepository repository;
    public String message;
    public final MutableStateFlow messageState = StateFlowKt.MutableStateFlow("");

    public CommonErrorViewModel(ErrorRepository errorRepository) {
        this.repository = errorRepository;
        this.message = "";

        // Starts loading as soon as the object exists. Repository is already assigned above, so
        // the coroutine can use it.
        launch(false, new LoadErrorMessage(null));
    }

    // Copies the repository's error into the message and its state flow.
    @DebugMetadata(c = "com.talbetix.m.ui.alert.CommonErrorViewModel$1", f = "CommonErrorViewModel.kt", l = {}, m = "invokeSuspend")
    class LoadErrorMessage extends SuspendLambda implements Function2<Object, Object, Object> {

        LoadErrorMessage(Continuation<? super LoadErrorMessage> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each run gets a fresh lambda instance bound to the given continuation.
            return (Continuation<Unit>) (Continuation) new LoadErrorMessage((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh instance and runs its body right away with Unit as the resume value.
            return ((LoadErrorMessage) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // If the coroutine was resumed with a failure, this rethrows it instead of reading the
            // repository.
            ResultKt.throwOnFailure(obj);
            // Both fields come from this single getError call, so they always describe the same
            // error.
            Pair pair = CommonErrorViewModel.this.repository.getError();
            CommonErrorViewModel commonErrorViewModel = CommonErrorViewModel.this;
            commonErrorViewModel.message = (String) pair.getFirst();
            commonErrorViewModel.messageState.setValue(pair.getSecond());
            return Unit.INSTANCE;
        }
    }
}
