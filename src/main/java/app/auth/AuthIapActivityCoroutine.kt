/*
 * Suspends on ActivityCoroutines.withActivity, passing this activity and a block that calls
 * authIapActivity().
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthIapActivity.authIapActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authIapActivity()
        },
    )
}
