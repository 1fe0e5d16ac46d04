/*
 * A dialog fragment showing the loading GIF in a centred 100 dp square. getLayoutRes supplies the
 * layout and bindView fills in the GIF. Size, dim and gravity are applied in onStart, once the
 * dialog window exists. Callers create it with newInstance and show it through the three-argument
 * show.
 */
package com.pelmeza.basecore.widget

import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.IdRes
import com.pelmeza.basecore.LayoutRes
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class ProgressDialogFragment : BaseDialogFragment() {

    private fun setDialogStyle() {
        dialog?.window?.also { window ->
            val params = window.attributes
            // dimAmount is read from the inherited base fragment.
            params.dimAmount = dimAmount
            params.width = DensityUtil.dpToPx(requireContext(), 100f)
            params.height = DensityUtil.dpToPx(requireContext(), 100f)
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.loadingLayout
    }

    override fun bindView(v: View) {
        v.findViewById<GifImageView>(IdRes.loadingGif)?.apply {
            setImageDrawable(GifDrawable(v.context.assets, "loading_progress.gif"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog is shown, so these attributes overwrite the
        // defaults.
        setDialogStyle()
    }
    fun show(fragmentManager: FragmentManager,@DrawableRes loadingRes:Int, cancelable: Boolean) {
        // Set before showing so the dialog is built with it. Exceptions from the transaction, such
        // as showing after state is saved, are printed and leave the dialog unshown.
        isCancelable = cancelable
        try {
            show(fragmentManager, "progressDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }
}
