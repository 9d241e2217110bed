package app.calendar.coroutines

/** The home page's cards of the kinds that its steps remove (kept in [HomePageUiData.notificationCards]). */
sealed interface HomePageCard {
    /** The cards' pager. */
    object ViewPagerCard : HomePageCard

    /** The banner alone, without the pager. */
    object BannerOnlyCard : HomePageCard

    /** Newer calendar data is on the server: update now (HomeClickHandler 0) or cancel (1). */
    object DataUpdateCard : HomePageCard

    /** Reminders are on but Android doesn't let the app set exact alarms: allow (2) or dismiss (3). */
    object ExactAlarmCard : HomePageCard

    /** The one-time question about the reminder settings: open them (6) or not now (7). */
    object ReminderSettingsCard : HomePageCard

    /** Rate the app in the store (11). */
    object RateAppCard : HomePageCard
}

/** The prompt to refer a friend. */
object ReferralCard : HomePageCard

/** The home page's notification cards under the name its Kotlin steps read them by. */
val HomePageUiData.notificationCards: List<Any?> get() = homePageNotificationCardObjectList

/** [HomePageUiData.copy$default] with the name the Kotlin steps give the cards. */
fun HomePageUiData.copy(notificationCards: List<Any?>): HomePageUiData =
    HomePageUiData.`copy$default`(this, notificationCards, null, null, null, false, null, null, false, 254)

/** [HomePageUiData] with the header's values replaced (isLocaleLoaded is its isFirstDataLoaded). */
fun HomePageUiData.copy(
    languageCode: String = this.languageCode,
    locale: java.util.Locale = this.locale,
    isLocaleLoaded: Boolean = isFirstDataLoaded,
    prevNextButtonTextPair: Pair<*, *> = this.prevNextButtonTextPair,
): HomePageUiData = HomePageUiData(
    homePageNotificationCardObjectList, homePageImageBannerObjectList, todayLabelText, prevNextButtonTextPair,
    hasCalendarPermission, languageCode, locale, isLocaleLoaded,
)
