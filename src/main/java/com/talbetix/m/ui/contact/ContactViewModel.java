/*
 * Keeps a contact string for display and fills it once from the repository in a coroutine started
 * by the constructor. Until that coroutine finishes, contact holds an empty string, so readers
 * must tolerate the empty value or wait for the load.
 */
package com.talbetix.m.ui.contact;

import contactsource.ContactRepository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import wd.BaseViewModel;

public final class ContactViewModel extends BaseViewModel {

    public final ContactRepository repository;
    /**
     * Starts as "" and is replaced by the string the load coroutine reads from the repository.
     */
    public String contact;

    public ContactViewModel(ContactRepository repository) {
        this.repository = repository;
        contact = "";

        @DebugMetadata(c = "com.talbetix.m.ui.contact.ContactViewModel$1", f = "ContactViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadContact extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadContact(Continuation completion) {
                // The 2 is the arity of the Function2 this suspend lambda implements.
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new LoadContact(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Each invoke builds a fresh instance through create, so every run gets its own
                // coroutine state, then starts it with Unit as the resumed result.
                return ((LoadContact) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any state is
                // touched.
                ResultKt.throwOnFailure(result);
                ContactViewModel model = ContactViewModel.this;
                // Takes the first component of what getContactDetails returns; a non-string value
                // there makes the cast throw ClassCastException.
                model.contact = (String) model.repository.getContactDetails().first;
                return Unit.INSTANCE;
            }
        }
        // Passes the loader with no completion to the base class's launch.
        launch(false, new LoadContact(null));
    }
}
