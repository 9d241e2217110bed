// Stand-in for the app maker's in-app review helper over Play In-App Review (Play services are
// Android-only, not served). No review dialog can be shown here, so the flow ends at once
// telling that none was shown; the caller then opens the store page as it does on a device
// where Play's review is unavailable.
package review

import android.content.Context

class InAppReview(private val context: Context, private val callback: (Boolean) -> Unit) {
    fun launch(context: Context) = callback(false)
}
