package com.velrobex.yunolibrary.ui.base.iap

import androidx.lifecycle.ViewModel
import app.onboarding.IapAdsViewModel
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity

/** The base of the screens that sell in-app purchases. */
open class BaseIapActivity : BaseComposeActivity() {
    /** The screen's view model, set when the screen makes it. */
    @JvmField var screenViewModel: ViewModel? = null

    /**
     * Throws IllegalStateException, naming the screen, until screenViewModel is set.
     */
    open fun getViewModel(): ViewModel = checkNotNull(screenViewModel) { "${getLogTag()} has no view model yet" }
}

/** The base of the screens that sell in-app purchases and show ads. */
open class BaseIapAdsActivity : BaseAdsNonMvvmActivity() {
    /**
     * The screen's view model, set when the screen makes it.
     */
    @JvmField var screenViewModel: ViewModel? = null

    /**
     * Throws IllegalStateException, naming the screen, until screenViewModel is set.
     */
    open fun getViewModel(): ViewModel = checkNotNull(screenViewModel) { "${getLogTag()} has no view model yet" }
}

/** The base of the Compose screens that sell in-app purchases and show ads. */
open class BaseIapAdsComposeActivity : BaseAdsComposeActivity<IapAdsViewModel>()
