// Stand-in for androidx.activity.result.contract.ActivityResultContracts (Android-only, not
// served): the contract that starts an intent as it is for its result.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

object ActivityResultContracts {
    /** The intent as it is; the result code and data as the activity sent them. */
    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent): Intent = input
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }
}
