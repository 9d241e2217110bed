package imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** The drawable drawn into a bitmap of its own size (1 px where it has none). */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    // The drawable's own bitmap is returned, not a copy, so changes to it show in the drawable.
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    // intrinsicWidth and intrinsicHeight are -1 when there is no intrinsic size, for example a
    // ColorDrawable; these are raised to 1 px.
    val width = drawable.intrinsicWidth.coerceAtLeast(1)
    val height = drawable.intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
