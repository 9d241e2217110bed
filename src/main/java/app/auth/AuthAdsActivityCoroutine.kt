/*
 * Suspends on ActivityCoroutines.withActivity, passing this activity and a block that calls
 * authAdsActivity().
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthAdsActivity.authAdsActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authAdsActivity()
        },
    )
}
