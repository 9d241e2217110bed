package app.calendar.coroutines

import java.util.function.Predicate

/**
 * Picks the home page's cards that one step removes, by [code]: 0/2 the data update (cancelled or
 * started), 1/5 the reminder-settings prompt (not now, or opened), 3 the exact-alarm card, 4 the
 * banner's cards (alone or paged), 6 the referral prompt.
 */
class RemoveMatchingFilter(private val code: Int) : Predicate<Any?> {
    /**
     * Codes outside 0-6 match no card, so that step removes nothing.
     */
    override fun test(card: Any?): Boolean = when (code) {
        0, 2 -> card is HomePageCard.DataUpdateCard
        1, 5 -> card is HomePageCard.ReminderSettingsCard
        3 -> card is HomePageCard.ExactAlarmCard
        // Code 4 removes the banner card in both of its layouts, whichever is present.
        4 -> card is HomePageCard.BannerOnlyCard || card is HomePageCard.ViewPagerCard
        6 -> card is ReferralCard
        else -> false
    }
}
