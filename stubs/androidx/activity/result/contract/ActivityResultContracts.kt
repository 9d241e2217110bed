// Stand-in for androidx.activity.result.contract.ActivityResultContracts (Android-only, not
// served): the contract that starts an intent as it is for its result, and the one that asks
// for a new document to write.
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

    /** The system's "create document" screen for a file of [mimeType] named as the input; its Uri, null when cancelled. */
    open class CreateDocument(private val mimeType: String) : ActivityResultContract<String, android.net.Uri?>() {
        override fun createIntent(context: Context, input: String): Intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType).putExtra(Intent.EXTRA_TITLE, input)
        override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == android.app.Activity.RESULT_OK) intent?.data else null
    }
}
