package app.ads

import app.base.AdsViewState
import app.base.BaseFragment
import app.binding.DataBindingBase

/** The legacy fragments that show ads. */
abstract class AdsFragment<T : DataBindingBase, V : AdsViewState> : BaseFragment<T, V>() {
    /** Whether the screen offers to try again after an error. */
    open val retryable: Boolean = false

    /** The ads display, taken from the consent manager on the first ads update. */
    var adsUtility: app.ads.display.AdsDisplayInvalidator? = null

    /** Whether the screen shows a banner. */
    open fun shouldLoadBannerAds(): Boolean = true
}
