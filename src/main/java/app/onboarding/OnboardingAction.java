/*
 * Zero-argument actions bound to an OnboardingPresenter, with classId choosing what each one does.
 * An action either resumes or retries the flow directly, launches one of the presenter's
 * coroutines in its viewModelScope, or uses the host Main2Activity to show a retry prompt or open
 * the terms or privacy page. Coroutine cases return as soon as the launch is made. Their work
 * therefore outlives this call but ends with the presenter's scope. Every case returns Unit.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import actions.ActionCallback;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.calendar.coroutines.HostActivity;
import kotlin.jvm.internal.Lambda;
import links.LinkOpener;

public final class OnboardingAction extends Lambda implements Function0 {
    /**
     * Set once in the constructor. Values 0 to 7 have their own branch, and any other value
     * retries a failed step.
     */
    public final int classId;
    public final OnboardingPresenter viewModel;

    public OnboardingAction(OnboardingPresenter onboardingPresenter, int classId) {
        super(0);
        this.classId = classId;
        this.viewModel = onboardingPresenter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                this.viewModel.continueIfSucceeded();
                return unit;
            case 1: {
                OnboardingPresenter onboardingPresenter = this.viewModel;
                onboardingPresenter.getClass();
                // The getClass() call only forces a null check on the presenter before its scope
                // is read.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingPresenter), null, null, new TrackScreenCoroutine(onboardingPresenter, null), 3);
                return unit;
            }
            case 2: {
                OnboardingPresenter onboardingPresenter = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingPresenter), null, null, new RetryCoroutine(onboardingPresenter, null), 3);
                return unit;
            }
            case 3: {
                OnboardingPresenter onboardingPresenter = this.viewModel;
                HostActivity hostActivity = (HostActivity) onboardingPresenter.navigator;
                if (hostActivity != null) {
                    // The retry action passed along is case 2 of this same class, which launches
                    // RetryCoroutine when invoked. Without a host activity, nothing is built.
                    OnboardingAction retryAction = new OnboardingAction(onboardingPresenter, 2);
                    Main2Activity activity = (Main2Activity) hostActivity;
                    com.google.common.util.concurrent.p_2.Q(activity, new ActionCallback(9, activity, retryAction));
                }
                return unit;
            }
            case 4: {
                OnboardingPresenter onboardingPresenter = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingPresenter), null, null, new ContinueCoroutine(onboardingPresenter, null), 3);
                return unit;
            }
            case 5: {
                HostActivity hostActivity = (HostActivity) this.viewModel.navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    // Cases 5 and 6 log an event and then open a page through LinkOpener. Both do
                    // nothing when no host is attached.
                    com.google.common.util.concurrent.o_2.M(activity, "OnBoarding", "Pressed Terms Of Use");
                    LinkOpener.openTermsOfUse(activity);
                }
                return unit;
            }
            case 6: {
                HostActivity hostActivity = (HostActivity) this.viewModel.navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    com.google.common.util.concurrent.o_2.M(activity, "OnBoarding", "Pressed Terms Of Use");
                    LinkOpener.openPrivacyPolicy(activity);
                }
                return unit;
            }
            case 7: {
                OnboardingPresenter onboardingPresenter = this.viewModel;
                // pendingState is reset to IdleState only while the screen state is ShowingState.
                // The timeout coroutine below is launched in every case.
                if (onboardingPresenter.screenState.flow.getValue() instanceof ShowingState) {
                    MutableStateFlow mutableStateFlow = onboardingPresenter.pendingState;
                    Object value;
                    // The compare-and-set loop retries until pendingState still holds the value it
                    // read, so a write made by someone else in between is never silently
                    // overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, IdleState.INSTANCE));
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingPresenter), null, null, new LaunchTimeoutCoroutine(onboardingPresenter, null), 3);
                return unit;
            }
            default:
                // Reached for classId 8 and for any other value outside 0 to 7, including negative
                // ones.
                this.viewModel.retryIfFailed();
                return unit;
        }
    }
}
