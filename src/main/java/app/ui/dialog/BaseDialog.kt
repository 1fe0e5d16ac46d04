/*
 * Provides a DialogFragment base that subclasses fill with a layout and a view binder, with
 * optional overrides for size, gravity, dim and outside-tap cancelling. onCreate applies the
 * no-title theme. onCreateView inflates the layout, then calls bindView and then initDialogData.
 * onStart writes the window attributes once the dialog's window exists. Showing and dismissing
 * skip the call when the FragmentManager can no longer commit or the fragment is not added, and
 * print exceptions rather than rethrow them.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmeza.baseui.DialogRes

/**
 * 底部dialog 基类
 */

abstract class BaseDialog : DialogFragment() {

    companion object {

        const val STATE_SHOW_INIT = 0
        const val STATE_SHOW_ING = 1
        const val STATE_SHOW_DISMISS = 2
    }

    /**
     * dialog布局
     */
    abstract fun getLayoutRes(): Int

    abstract fun bindView(view: View)

    /**
     * Width and height both default to MATCH_PARENT; setDialogStyle decides how the height value
     * is used.
     */
    open fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    open fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }


    /**
     * 是否点击外部取消
     */
    open fun getCancelOutside(): Boolean {
        return true
    }

    /**
     * dialog位置
     */
    open fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 灰色背景的透明度
     */
    open fun getDimAmount(): Float {
        return 0.2f
    }


    /**
     * 给dialog初始化数据
     */
    open fun initDialogData() {

    }

    private fun getFragmentTag(): String {
        return "base_bottom_dialog" + kotlin.random.Random(100).nextInt()
    }

    /**
     * 是否有动画（上下滑入滑出）
     * 除底部弹窗 GRAVITY= Gravity.BOTTOM 时有动画
     * 其余默认无动画
     */
    private fun hasAnim(): Boolean = getDialogGravity() == Gravity.BOTTOM

    /**
     * Every dismiss goes through the state-loss variant, so closing after onSaveInstanceState does
     * not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        try {
            // The call is skipped when the fragment is not attached, for example on a second
            // dismiss; any exception from the dismissal is printed and swallowed.
            if (isAdded) {
                super.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built from the theme; subclasses change it
        // by overriding the no-argument setStyle.
        setStyle()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This assumes the dialog already exists when the view is created.
        dialog!!.setCanceledOnTouchOutside(getCancelOutside())

        val view = inflater.inflate(getLayoutRes(), container, false)
        // bindView runs before initDialogData, so data setup can rely on views found in bindView.
        bindView(view)
        initDialogData()
        return view
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied on every start, after super has shown the dialog.
        setDialogStyle()
    }

    open fun setDialogStyle() {
        dialog?.run {
            window?.run {

                if (hasAnim()) setWindowAnimations(DialogRes.windowAnimations)
                attributes.run {

                    dimAmount = getDimAmount()

                    width = getWidth()

                    // Only positive pixel heights are kept. MATCH_PARENT (-1) and WRAP_CONTENT
                    // (-2) both become WRAP_CONTENT, so the default getHeight gives a wrap-content
                    // dialog.
                    if (getHeight() > 0) height = getHeight() else height =
                        ViewGroup.LayoutParams.WRAP_CONTENT

                    gravity = getDialogGravity()

                    // Here window is the dialog's window; assigning the edited attributes back to
                    // it applies them.
                    window?.attributes = this
                }
            }
        }

    }

    protected open fun setStyle() {
        setStyle(STYLE_NO_TITLE, DialogRes.theme)
    }

    open fun show(fragmentManager: FragmentManager) {
        try {
            // Committing the show transaction after state is saved or after destruction would
            // throw, so the call is dropped instead.
            if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
                return
            }
            show(fragmentManager, getFragmentTag());
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
