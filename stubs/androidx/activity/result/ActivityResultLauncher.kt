// Stand-ins for androidx.activity.result's launcher, callback and registry (Android-only, not
// served): a launcher that starts the contract's intent for a result with the activity, and hands
// the result that the activity gets back to the callback.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

/** The launchers of one activity, each under its own request code. */
class ActivityResultRegistry(private val activity: Activity) {
    private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    fun <I, O> register(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        // Codes count up from 0x10000 here; the library picks random ones from there up.
        val requestCode = FIRST_REQUEST_CODE + callbacks.size
        callbacks[requestCode] = { resultCode, data -> callback.onActivityResult(contract.parseResult(resultCode, data)) }
        return object : ActivityResultLauncher<I>() {
            /**
             * Always starts the activity; the library first uses the contract's synchronous result
             * when one is given.
             */
            override fun launch(input: I) {
                @Suppress("DEPRECATION")
                activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
            }
        }
    }

    /** Hands a result to its launcher's callback; false when the request code is none of them. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.let { it(resultCode, data); true } ?: false

    private companion object {
        const val FIRST_REQUEST_CODE = 0x10000
    }
}
