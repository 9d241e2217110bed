package splash

/** The splash screen, as its presenter drives it. */
interface SplashView {
    /** The data check ended: true when the calendar data is up to date. */
    fun onFlagChecked(upToDate: Boolean)
}
