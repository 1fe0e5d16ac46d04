// Stand-in for the anchored popup library the app uses (not served by Maven Central): a PopupWindow of a layout,
// shown below its anchor; only the members the app calls.
package ui.popup.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

abstract class AnchorPopup(private val anchor: View, layoutId: Int) {
    private val contentView: View = LayoutInflater.from(anchor.context).inflate(layoutId, null)
    private val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    private var offsetX = 0
    private var offsetY = 0
    private var dim = true
    private var initialized = false

    abstract fun initViews(contentView: View)

    fun setOffsetX(x: Int) = apply { offsetX = x }
    fun setOffsetY(y: Int) = apply { offsetY = y }
    fun setBackgroundDimEnabled(enabled: Boolean) = apply { dim = enabled }
    fun setOutsideTouchable(touchable: Boolean) = apply { window.isOutsideTouchable = touchable }

    fun show() = apply {
        if (!initialized) {
            initialized = true
            initViews(contentView)
        }
        window.showAsDropDown(anchor, offsetX, offsetY)
        val root = contentView.rootView
        val params = root.layoutParams
        if (dim && params is WindowManager.LayoutParams) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.5f
            (anchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
        }
    }

    fun dismiss() = window.dismiss()
}
