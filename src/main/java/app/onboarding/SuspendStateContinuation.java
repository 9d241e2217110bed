/*
 * Holds the suspended state of OnboardingPresenter.checkConsentStatus: its resume label, the
 * resumed value and its saved presenter. Each resume passes this same object back, so
 * checkConsentStatus continues from label instead of restarting.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends ContinuationImpl {
    public OnboardingPresenter viewModel;
    public Object result;
    public int label;
    public final OnboardingPresenter presenter;

    public SuspendStateContinuation(OnboardingPresenter onboardingPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = onboardingPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return OnboardingPresenter.checkConsentStatus(this.presenter, this);
    }
}
