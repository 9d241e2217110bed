/*
 * Shows a single image full screen. onCreate builds a black frame holding the image and a bottom
 * caption, then picks the source: a resource id first, else a gallery decoded from JSON, else a
 * URL. A touch listener on the frame passes events to a pinch detector and a fling detector, each
 * only when its extra is set. Flings call show, which resets zoom and starts loadImage. A counter
 * makes sure only the most recently requested download reaches the view.
 */
package com.velrobex.yunocalendar.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.velrobex.yunocalendar.model.GalleryItem
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shows one image over the whole screen: a drawable ("imageResId"), an image at a URL
 * ("imageUrl"), or the image at [EXTRA_INDEX] of a gallery ([EXTRA_GALLERY], from PhotoLauncher),
 * with its caption, pinch zoom and swipes to the neighbouring images when asked.
 */
class FullScreenImageActivity : ComponentActivity() {
    lateinit var imageView: ImageView
    lateinit var caption: TextView
    var gallery: List<GalleryItem> = emptyList()
    var index = 0
    /**
     * Increased by every loadImage call. A finished download is shown only if its token is still
     * the latest, so a slow earlier image can't replace one picked later by a swipe.
     */
    private var loadToken = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        root.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        setContentView(root)
        intent.getStringExtra(EXTRA_GALLERY)?.let { json ->
            gallery = Gson().fromJson(json, Array<GalleryItem>::class.java).toList()
            // Out-of-range indexes are pulled to the nearest end, e.g. 7 with three items gives 2.
            // coerceAtLeast keeps the upper bound at 0 for an empty gallery, since coerceIn(0, -1)
            // would throw.
            index = intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(0, (gallery.size - 1).coerceAtLeast(0))
        }
        // Added after the image view, so it is drawn on top of the image.
        caption = TextView(this).apply { setTextColor(Color.WHITE) }
        root.addView(caption, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        val resId = intent.getIntExtra(EXTRA_IMAGE_RES_ID, 0)
        // With none of the three extras the screen stays black with an empty caption.
        when {
            resId != 0 -> imageView.setImageResource(resId)
            gallery.isNotEmpty() -> show(index)
            else -> intent.getStringExtra(EXTRA_IMAGE_URL)?.let(::loadImage)
        }
        val zoom = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Multiplies the current scale by the gesture's step and keeps it within 1..5,
                // e.g. 4 × 1.5 = 6 becomes 5. Pinching in never shrinks the image below its fitted
                // size.
                val scale = (imageView.scaleX * detector.scaleFactor).coerceIn(1f, 5f)
                imageView.scaleX = scale
                imageView.scaleY = scale
                return true
            }
        })
        val swipe = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A fling to the left (negative velocityX) moves to the next image. Without a
                // gallery the index range is empty, so every fling is ignored.
                val next = if (velocityX < 0) index + 1 else index - 1
                if (next !in gallery.indices) return false
                show(next)
                return true
            }
        })
        val zoomable = intent.getBooleanExtra(EXTRA_ZOOMABLE, false)
        val swipeable = intent.getBooleanExtra(EXTRA_SWIPEABLE, false)
        // Consumes every touch, including the first down, so the detectors see each gesture from
        // its start.
        root.setOnTouchListener { _, event ->
            if (zoomable) zoom.onTouchEvent(event)
            if (swipeable) swipe.onTouchEvent(event)
            true
        }
    }

    /** Shows the gallery's image at [position], with its caption when asked. */
    fun show(position: Int) {
        index = position
        val item = gallery[position]
        caption.text = if (intent.getBooleanExtra(EXTRA_SHOW_CAPTION, false)) item.name else null
        // Zoom and the old bitmap are cleared first, so the new image starts unscaled and the
        // previous one doesn't linger while it loads.
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        imageView.setImageDrawable(null)
        item.imageUrl?.let(::loadImage)
    }

    /** Downloads the image off the main thread and shows it; an image that can't be had leaves the screen black. */
    private fun loadImage(url: String) {
        val token = ++loadToken
        thread {
            // Network and decoding failures both become null, so nothing is shown and nothing is
            // thrown.
            val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            if (bitmap != null) runOnUiThread { if (token == loadToken) imageView.setImageBitmap(bitmap) }
        }
    }

    companion object {
        const val EXTRA_IMAGE_URL = "imageUrl"
        const val EXTRA_IMAGE_RES_ID = "imageResId"
        const val EXTRA_GALLERY = "gallery"
        const val EXTRA_INDEX = "index"
        const val EXTRA_SHOW_CAPTION = "showCaption"
        const val EXTRA_ZOOMABLE = "zoomable"
        const val EXTRA_SWIPEABLE = "swipeable"

        /** Shows the image at [imageUrl]. */
        @JvmStatic
        fun start(activity: Activity, imageUrl: String?) {
            activity.startActivity(Intent(activity, FullScreenImageActivity::class.java).putExtra(EXTRA_IMAGE_URL, imageUrl))
        }

        /** The same as [start], under the name the main screen's dialog uses. */
        @JvmStatic
        fun launch(activity: Activity, imageUrl: String?) = start(activity, imageUrl)
    }
}
