package app.util

import android.content.Context

/**
 * Index 0 of the returned array holds the width and index 1 the height.
 */
object ScreenUtils {
    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
