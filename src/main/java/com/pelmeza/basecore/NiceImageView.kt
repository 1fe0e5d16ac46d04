/*
 * Draws the image clipped to a circle once setCircle(true) is called, and unclipped otherwise. The
 * circle is rebuilt on each draw from the current size.
 */
package com.pelmeza.basecore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its picture as a circle.
 */
class NiceImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()
    private var circle = false

    fun setCircle(circle: Boolean) {
        this.circle = circle
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!circle) {
            super.onDraw(canvas)
            return
        }
        clip.reset()
        // The radius is half the shorter side, so a 100×60 view clips to radius 30 centred at (50,
        // 30).
        clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
