/*
 * Draws the onboarding presenter's current state as a centred card over the main screen, and tells
 * the presenter while that card is on screen. The composable collects presenter.uiStateFlow and
 * returns early for IdleState and EditSubNoteLoaded. For any other state it sets
 * presenter.screenState.flow to ShowingState until the card leaves composition. Each button calls
 * a lambda carried by the state or a LinkClickHandler, so the presenter decides what every tap
 * does.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrobex.yunocalendar.R

/** The first run's onboarding over the main screen: the presenter's state as a card; nothing while idle. */
@Composable
fun OnboardingRoute(presenter: OnboardingPresenter) {
    // Each new value from the presenter's flow recomposes this function.
    val state by presenter.uiStateFlow.collectAsState()
    // Returning before the DisposableEffect takes the effect out of composition, so a card that
    // was showing clears screenState back to null when the state turns idle or the consent is
    // being asked.
    if (state is IdleState || state is EditSubNoteLoaded) return
    // Keyed on the presenter rather than the state, so moving from one card state to another keeps
    // ShowingState set instead of clearing and setting it again.
    DisposableEffect(presenter) {
        presenter.screenState.flow.value = ShowingState
        onDispose { presenter.screenState.flow.value = null }
    }
    fun text(id: Int) = presenter.getString(id)
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Card(Modifier.padding(24.dp)) {
            Column(Modifier.padding(16.dp)) {
                when (val shown = state) {
                    is OnboardingUiState.LoginForm -> {
                        Text(shown.title)
                        Text(shown.body)
                        // Each link button appears only when its URL is non-empty, so a message
                        // with neither shows only the terms, privacy and OK buttons.
                        if (shown.imageUrl.isNotEmpty()) {
                            TextButton({ LinkClickHandler(presenter, 0)(shown.imageUrl) }) { Text(text(R.string.onboarding_see_image)) }
                        }
                        if (shown.websiteUrl.isNotEmpty()) {
                            TextButton({ LinkClickHandler(presenter, 1)(shown.websiteUrl) }) { Text(text(R.string.onboarding_open_link)) }
                        }
                        TextButton({ shown.onTermsClicked() }) { Text(text(R.string.terms_of_use)) }
                        TextButton({ shown.onPrivacyClicked() }) { Text(text(R.string.privacy_policy)) }
                        TextButton({ shown.onConfirm() }) { Text(text(android.R.string.ok)) }
                    }
                    is OnboardingUiState.Prompt -> {
                        // Both flags can be true at once, and then both lines show above the
                        // single OK.
                        if (shown.showSyncing) Text(text(R.string.onboarding_syncing))
                        if (shown.showDownloading) Text(text(R.string.onboarding_downloading))
                        TextButton({ shown.onSuccess() }) { Text(text(android.R.string.ok)) }
                    }
                    is OnboardingUiState.Error -> {
                        Text(text(R.string.something_went_wrong))
                        TextButton({ shown.action() }) { Text(text(R.string.retry)) }
                    }
                    is EditSubNoteUiState -> {
                        Text(text(R.string.onboarding_consent))
                        TextButton({ shown.action() }) { Text(text(android.R.string.ok)) }
                    }
                    else -> Unit
                }
            }
        }
    }
}
