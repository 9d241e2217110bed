package com.velrobex.yunolibrary.ui.base.ads

import androidx.lifecycle.ViewModel
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.BaseNonMvvmActivity

/** The base of the Compose screens that show ads, with their view model. */
open class BaseAdsComposeActivity<VM : ViewModel> : BaseComposeActivity()

/** The base of the screens without a view model that show ads. */
open class BaseAdsNonMvvmActivity : BaseNonMvvmActivity()
