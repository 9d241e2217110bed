package app.calendar.coroutines

/** The home page's cards of the kinds that its steps remove (kept in [HomePageUiData.notificationCards]). */
sealed interface HomePageCard {
    /** The cards' pager. */
    object ViewPagerCard : HomePageCard

    /** The banner alone, without the pager. */
    object BannerOnlyCard : HomePageCard
}

/** The prompt to refer a friend. */
object ReferralCard : HomePageCard

/** The home page's notification cards under the name its Kotlin steps read them by. */
val HomePageUiData.notificationCards: List<Any?> get() = homePageNotificationCardObjectList

/** [HomePageUiData.copy$default] with the name the Kotlin steps give the cards. */
fun HomePageUiData.copy(notificationCards: List<Any?>): HomePageUiData =
    HomePageUiData.`copy$default`(this, notificationCards, null, null, null, false, null, null, false, 254)
