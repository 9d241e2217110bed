package app.ui

import android.os.Handler
import android.os.Looper

/** Posts work to a screen's main thread: [handler], and [wrap] keeping a failing step from ending the app. */
class UiPoster(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    fun wrap(step: Runnable): Runnable = Runnable {
        // Only RuntimeException is logged and swallowed; an Error still propagates out of run.
        try {
            step.run()
        } catch (e: RuntimeException) {
            app.logging.AdsLogger.log("UiPoster: ${e.message}")
        }
    }
}
