package app.calendar.coroutines

import java.util.function.Predicate

/**
 * Picks the home page's cards that one step removes, by [code]: 4 the banner's cards (alone or
 * paged), 6 the referral prompt; 0/2 (data update), 1/5 (reminder-settings prompt) and 3 (exact
 * alarm) name cards of kinds that this build's home page doesn't hold, so they pick none.
 */
class RemoveMatchingFilter(private val code: Int) : Predicate<Any?> {
    override fun test(card: Any?): Boolean = when (code) {
        4 -> card is HomePageCard.BannerOnlyCard || card is HomePageCard.ViewPagerCard
        6 -> card is ReferralCard
        else -> false
    }
}
