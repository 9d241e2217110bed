package app.onboarding

import kotlinx.coroutines.flow.MutableStateFlow

/** What the first run's onboarding shows over the main screen; [Idle] shows nothing. */
sealed class OnboardingUiState {
    /** A message to read (the one the app was opened with): its image and link, terms, privacy and confirm. */
    data class LoginForm(
        val title: String,
        val body: String,
        val imageUrl: String,
        val websiteUrl: String,
        val onPrivacyClicked: () -> Any?,
        val onTermsClicked: () -> Any?,
        val onConfirm: () -> Any?,
    ) : OnboardingUiState()

    /** The account's data is to be synchronised ([showSyncing]) or the calendar data downloaded ([showDownloading]). */
    data class Prompt(
        val showSyncing: Boolean,
        val showDownloading: Boolean,
        val onSuccess: () -> Any?,
        val onFail: () -> Any?,
    ) : OnboardingUiState()

    /** The setup failed or is taking long; [action] tries again. */
    data class Error(val action: () -> Any?) : OnboardingUiState()

    companion object {
        /**
         * Idle is always the single IdleState object, so both identity and is-checks against
         * IdleState hold.
         */
        val Idle: OnboardingUiState get() = IdleState
    }
}

/** Nothing shown. */
object IdleState : OnboardingUiState()

/** The ads consent: [action] goes on (asks for it, or leaves the onboarding once it is given). */
data class EditSubNoteUiState(val action: () -> Any?) : OnboardingUiState()

/** The ads consent is being asked; [onDone] runs when it is answered. */
data class EditSubNoteLoaded(val onDone: () -> Unit) : OnboardingUiState()

/** The onboarding's events, each the case of [OnboardingAction] that handles it. */
object OnboardingEvent {
    /**
     * These are const vals, so their values are inlined into callers. Changing one needs the
     * callers rebuilt.
     */
    const val navigateToNext = 0
    const val navigateToMain = 4
    const val termsClicked = 5
    const val privacyClicked = 6
    const val login = 4
    const val timeout = 8
}

/** The onboarding's screen is showing. */
object ShowingState

/** Whether the onboarding's screen is showing ([ShowingState]) or not (null). */
class OnboardingScreenState {
    /**
     * The type is Any? so that it can hold either ShowingState or null. OnboardingRoute sets it
     * while showing and clears it on dispose.
     */
    @JvmField val flow = MutableStateFlow<Any?>(null)
}
