// Stand-in for Iconify's IconDrawable (android-iconify is Android-only, not served): draws an icon
// at a size in dp and in a colour. The icon font is not in this build, so each icon is drawn as a
// Unicode symbol of the same meaning.
package com.joanzapata.iconify

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint

/** An icon of an icon font. */
interface Icon {
    /** The symbol drawn for the icon. */
    fun symbol(): String
}

class IconDrawable(private val context: Context, private val icon: Icon) : Drawable() {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var sizePx = -1

    fun sizeDp(size: Int): IconDrawable {
        sizePx = (size * context.resources.displayMetrics.density).toInt()
        setBounds(0, 0, sizePx, sizePx)
        invalidateSelf()
        return this
    }

    fun colorRes(colorRes: Int): IconDrawable {
        paint.color = context.getColor(colorRes)
        invalidateSelf()
        return this
    }

    override fun getIntrinsicWidth(): Int = sizePx

    override fun getIntrinsicHeight(): Int = sizePx

    override fun draw(canvas: Canvas) {
        val area = bounds
        paint.textSize = area.height().toFloat()
        val baseline = area.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(icon.symbol(), area.exactCenterX(), baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
