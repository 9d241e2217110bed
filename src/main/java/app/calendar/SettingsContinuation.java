/*
 * Continuation for loadSettings that can hold a repository and an AccountSettings across the
 * suspension. On resumption it records the outcome, flags label and re-enters loadSettings on
 * repository2 with itself.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public AccountSettings savedSettings;
    public Object result;
    public int label;
    public final AccountApi repository2;

    public SettingsContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository2 = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The return value of the re-entry goes straight back to whoever resumed this
        // continuation.
        return this.repository2.loadSettings(null, this);
    }
}
