/*
 * After a 200 ms pause, reads the year filter's current value and adjusts two view-model flags and
 * the home page's notification cards to match. A true filter clears both flags and drops
 * view-pager cards; any other value sets only flagA and drops banner-only cards.
 */
package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Resets the view-state flags and cards after a short delay.
 */
internal class DelayedListReset(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    delay(200L)
    val showAll = viewModel.calendarDataManager.yearFilter.flow.value
    val flagA = viewModel.flagA
    val flagB = viewModel.flagB
    val pageState = viewModel.homePageState
    // A null filter value counts as false, so it takes the else branch.
    if (showAll ?: false) {
        flagA.update { false }
        flagB.update { false }
        pageState.update {
            pageState.value.copy(
                notificationCards = pageState.value.notificationCards.toMutableList().apply {
                    removeIf { it is HomePageCard.ViewPagerCard }
                }
            )
        }
    } else {
        flagA.update { true }
        pageState.update {
            pageState.value.copy(
                notificationCards = pageState.value.notificationCards.toMutableList().apply {
                    removeIf { it is HomePageCard.BannerOnlyCard }
                }
            )
        }
    }
}
}
