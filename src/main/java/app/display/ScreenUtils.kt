/*
 * Reports the full size of the default display in pixels and the height-to-width ratio built from
 * it, logging each value. The ratio calls the width and height methods. Each of those looks up the
 * default display from the window service on its own and picks a way to measure by API level: real
 * metrics from API 17, a reflective raw-size call from API 14 with ordinary metrics as fallback,
 * and 0 below that.
 */
package app.display

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager

object ScreenUtils {
    private val TAG: String = ScreenUtils::class.java.simpleName
    fun getScreenRatio(context: Context): Float {
        // This is float division, so a portrait 1080x2340 screen gives 2340/1080 ≈ 2.17, and a
        // width of 0 yields Infinity or NaN rather than an exception.
        val ratio = getScreenHeight(context).toFloat() / getScreenWidth(context)
        Log.d(TAG, "getPhoneRatio: $ratio")
        return ratio
    }

    fun getScreenWidth(context: Context): Int {
        // Stays 0 on releases below API 14, since neither branch runs there.
        var screenWidth = 0
        val tm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val dm = DisplayMetrics()
            tm.getRealMetrics(dm)
            screenWidth = dm.widthPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Older releases only expose the raw size through a hidden method
            try {
                val getRawWidth = Display::class.java.getMethod("getRawWidth")
                screenWidth = getRawWidth.invoke(tm) as Int
            } catch (e: Exception) {
                // Ordinary metrics leave out system decorations, so this fallback may be smaller
                // than the real width.
                val dm2 = DisplayMetrics()
                tm.getMetrics(dm2)
                screenWidth = dm2.widthPixels
            }
        }
        Log.d(TAG, "getPhoneWid: $screenWidth")
        return screenWidth
    }

    fun getScreenHeight(context: Context): Int {
        var screenHeight = 0
        val tm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val dm = DisplayMetrics()
            tm.getRealMetrics(dm)
            screenHeight = dm.heightPixels
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Older releases only expose the raw size through a hidden method
            try {
                val getRawHeight = Display::class.java.getMethod("getRawHeight")
                screenHeight = getRawHeight.invoke(tm) as Int
            } catch (e: Exception) {
                val dm2 = DisplayMetrics()
                tm.getMetrics(dm2)
                screenHeight = dm2.heightPixels
            }
        }
        Log.d(TAG, "getPhoneHei: $screenHeight")
        return screenHeight
    }
}
