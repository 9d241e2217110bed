package com.velrobex.yunolibrary.ui.base.auth

import androidx.lifecycle.ViewModel
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity

// The screens of each base that the user signs in to.
open class BaseAuthActivity : BaseComposeActivity()
/**
 * Unlike BaseAuthAdsNonMvvmActivity, which shares its base, this one keeps the user.
 */
open class BaseAuthAdsActivity : BaseAdsNonMvvmActivity() {
    /** The signed-in user as the auth callbacks last told it; null before. */
    @JvmField var currentUser: YunoUser? = null

    /** Told when the signed-in user changed. */
    open fun onUserUpdated(user: YunoUser) {}
}
/**
 * Its view model type is plain ViewModel, so getViewModel gives a ViewModel.
 */
open class BaseAuthAdsComposeActivity : BaseAdsComposeActivity<ViewModel>() {
    /** The signed-in user as the auth callbacks last told it; null before. */
    @JvmField var currentUser: YunoUser? = null

    /** Told when the signed-in user changed. */
    open fun onUserChanged(user: YunoUser) {}
}
/**
 * No user field or callback: only the base's ads support.
 */
open class BaseAuthAdsNonMvvmActivity : BaseAdsNonMvvmActivity()
open class BaseAuthIapActivity : BaseIapActivity() {
    /** The signed-in user as the auth callbacks last told it; null before. */
    @JvmField var currentUser: YunoUser? = null

    /** Told when the signed-in user changed. */
    open fun onUserUpdated(user: YunoUser) {}
}
/**
 * Keeps the user but has no callback for a change.
 */
open class BaseAuthIapAdsActivity : BaseIapAdsActivity() {
    /** The signed-in user as the auth callbacks last told it; null before. */
    @JvmField var currentUser: YunoUser? = null
}
/**
 * Its view model is an IapAdsViewModel.
 */
open class BaseAuthIapAdsComposeActivity : BaseIapAdsComposeActivity()
/**
 * The same base as BaseAuthIapAdsActivity, plus the user callback.
 */
open class BaseAuthIapAdsNonMvvmActivity : BaseIapAdsActivity() {
    /** The signed-in user as the auth callbacks last told it; null before. */
    @JvmField var currentUser: YunoUser? = null

    /** Told when the signed-in user changed. */
    open fun onUserUpdated(user: YunoUser) {}
}
