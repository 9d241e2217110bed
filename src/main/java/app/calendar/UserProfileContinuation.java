/*
 * Continuation for loadUserProfile holding a repository and a UserProfile across the suspension.
 * On resumption it records the outcome, flags label and re-enters loadUserProfile on repository2
 * with itself.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserProfileContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public UserProfile savedProfile;
    public Object result;
    public int label;
    public final AccountApi repository2;

    public UserProfileContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository2 = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR leaves the lower bits of label as they were, so the step number survives the flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository2.loadUserProfile(null, this);
    }
}
