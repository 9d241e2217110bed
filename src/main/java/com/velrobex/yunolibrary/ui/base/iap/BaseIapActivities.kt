package com.velrobex.yunolibrary.ui.base.iap

import androidx.lifecycle.ViewModel
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity

/** The base of the screens that sell in-app purchases. */
open class BaseIapActivity : BaseComposeActivity()

/** The base of the screens that sell in-app purchases and show ads. */
open class BaseIapAdsActivity : BaseAdsNonMvvmActivity()

/** The base of the Compose screens that sell in-app purchases and show ads. */
open class BaseIapAdsComposeActivity : BaseAdsComposeActivity<ViewModel>()
