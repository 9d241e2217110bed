// Stand-in for androidx.activity.result.contract.ActivityResultContract (Android-only, not
// served): the intent that a launch starts, the result read back from the activity's answer, and
// the immediate result that lets a caller skip launching the request.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/**
 * There is no getSynchronousResult here; the library's defaults to null.
 */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /** A result known without launching anything. */
    class SynchronousResult<T>(val value: T)
}
