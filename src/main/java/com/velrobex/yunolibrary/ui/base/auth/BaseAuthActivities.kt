package com.velrobex.yunolibrary.ui.base.auth

import androidx.lifecycle.ViewModel
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity

// The screens of each base that the user signs in to.
open class BaseAuthActivity : BaseComposeActivity()
open class BaseAuthAdsActivity : BaseAdsNonMvvmActivity()
open class BaseAuthAdsComposeActivity : BaseAdsComposeActivity<ViewModel>()
open class BaseAuthAdsNonMvvmActivity : BaseAdsNonMvvmActivity()
open class BaseAuthIapActivity : BaseIapActivity()
open class BaseAuthIapAdsActivity : BaseIapAdsActivity()
open class BaseAuthIapAdsComposeActivity : BaseIapAdsComposeActivity()
open class BaseAuthIapAdsNonMvvmActivity : BaseIapAdsActivity()
