/*
 * Suspends on ActivityCoroutines.withActivity with this activity and a block that runs its
 * authAdsNonMvvmActivity() step.
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthAdsNonMvvmActivity.authAdsNonMvvmActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authAdsNonMvvmActivity()
        },
    )
}
