/*
 * Holds the suspended state of OnboardingPresenter.runInitialSetup: its resume label, the resumed
 * value and its saved fields. Each resume passes this same object back to runInitialSetup, which
 * continues from label instead of starting over.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendFlowContinuation extends ContinuationImpl {
    public OnboardingPresenter flow;
    public int savedInt;
    public Object result;
    public int label;
    public final OnboardingPresenter owner;

    public SuspendFlowContinuation(OnboardingPresenter onboardingPresenter, Continuation continuation) {
        super(continuation);
        this.owner = onboardingPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return OnboardingPresenter.runInitialSetup(this.owner, this);
    }
}
