/*
 * Suspends on ActivityCoroutines.withActivity, passing this activity and a block that calls
 * authActivity().
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthActivity.authActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authActivity()
        },
    )
}
