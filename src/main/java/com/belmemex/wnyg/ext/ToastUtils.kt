package com.belmemex.wnyg.ext

import androidx.annotation.StringRes
import app.display.ToastUtils2
import com.pelmeza.basecore.BaseApplication

/**
 * Short toasts from any thread, on the application context when the caller gives none.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(text: CharSequence?) {
        ToastUtils2.instance.showToast(BaseApplication.getContext(), text?.toString())
    }

    @JvmStatic
    fun show(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun toast(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun showToastMessage(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun showToastResource(@StringRes resId: Int) = showToast(BaseApplication.getContext().getString(resId))
}
