/*
 * A centred loading dialog that shows an animated GIF from the app assets on a transparent 125 dp
 * square window. Touching outside never dismisses it. Back-press cancellation follows the
 * constructor flag, which defaults to true.
 */
package com.pelmeza.basecore.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.DialogStyleRes
import com.pelmeza.basecore.IdRes
import com.pelmeza.basecore.LayoutRes
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class LoadingDialog constructor(context: Context, private val cancelable: Boolean = true ):
    AlertDialog(context,DialogStyleRes.loadingDialogStyle){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.loadingLayout)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // The fixed window size replaces whatever size the layout itself would request.
            setLayout(
                DensityUtil.dpToPx(this@LoadingDialog.context, 125f),
                DensityUtil.dpToPx(this@LoadingDialog.context, 125f))
        }

        setCanceledOnTouchOutside(false)
        setCancelable(cancelable)

        // If the layout has no GIF view, no drawable is loaded.
        findViewById<GifImageView>(IdRes.loadingGif)?.apply {
            setImageDrawable(GifDrawable(this@LoadingDialog.context.assets, "loading_progress.gif"))
        }

    }
}
