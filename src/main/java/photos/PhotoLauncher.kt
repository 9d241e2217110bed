package photos

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import com.velrobex.yunocalendar.model.GalleryItem

/** Opens the full-screen image viewer over a gallery. */
object PhotoLauncher {
    /**
     * Opens [items] at [index]; [showCaption] shows the image's name, [zoomable] lets a pinch zoom
     * it, [swipeable] lets a swipe move to the neighbouring images.
     */
    @JvmStatic
    fun launch(activity: Activity, items: ArrayList<GalleryItem>, index: Int, showCaption: Boolean, zoomable: Boolean, swipeable: Boolean) {
        // The gallery travels as JSON text, so the extra grows with the list; a very large gallery
        // can pass the binder transaction limit.
        val intent = Intent(activity, FullScreenImageActivity::class.java)
            .putExtra(FullScreenImageActivity.EXTRA_GALLERY, Gson().toJson(items))
            .putExtra(FullScreenImageActivity.EXTRA_INDEX, index)
            .putExtra(FullScreenImageActivity.EXTRA_SHOW_CAPTION, showCaption)
            .putExtra(FullScreenImageActivity.EXTRA_ZOOMABLE, zoomable)
            .putExtra(FullScreenImageActivity.EXTRA_SWIPEABLE, swipeable)
        // The activity's own context starts it, so no FLAG_ACTIVITY_NEW_TASK is needed.
        activity.startActivity(intent)
    }
}
