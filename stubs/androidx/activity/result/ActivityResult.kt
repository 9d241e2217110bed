// Stand-in for androidx.activity.result.ActivityResult (Android-only, not served): the result code
// and data Intent that an activity sent back.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?) {
    /**
     * Prints the code as a number; the library names RESULT_OK and RESULT_CANCELED.
     */
    override fun toString(): String = "ActivityResult{resultCode=$resultCode, data=$data}"
}
