package com.pelmeza.basecore.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import androidx.annotation.ColorInt
import androidx.exifinterface.media.ExifInterface

/**
 * Pictures of views (for sharing and watermarks) and the turn a camera photo needs. Callers name the
 * same member in several ways; each form is kept.
 */
object BitmapUtils {

    /** The view as drawn now, on the given background colour. */
    @JvmStatic
    fun viewToBitmap(view: View, @ColorInt backgroundColor: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        view.draw(canvas)
        return bitmap
    }

    /** The view as drawn now, on a transparent background. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic fun getViewBitmap(view: View): Bitmap = captureView(view)
    @JvmStatic fun createBitmapFromView(view: View): Bitmap = captureView(view)
    @JvmStatic fun createBitmap(view: View, @ColorInt backgroundColor: Int): Bitmap = viewToBitmap(view, backgroundColor)

    /** The degrees a photo file is turned by (from its EXIF orientation), 0 when unknown. */
    @JvmStatic
    fun readExifRotation(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    @JvmStatic fun readPictureDegree(path: String): Int = readExifRotation(path)
    @JvmStatic fun getPhotoDegree(path: String): Int = readExifRotation(path)

    /** The bitmap turned by degrees (the same bitmap when 0). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
