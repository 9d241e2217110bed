/*
 * Continuation for updateProfile that can hold one object and an UpdateUserProfile across the
 * suspension. On resumption it stores the outcome, sets the sign bit of label and calls
 * updateProfile again with itself.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProfileContinuation extends ContinuationImpl {
    public Object savedObject;
    public UpdateUserProfile savedProfile;
    public Object result;
    public int label;
    public final AccountApi repository;

    public UpdateProfileContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProfile(null, this);
    }
}
