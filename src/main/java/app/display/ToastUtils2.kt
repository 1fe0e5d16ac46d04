/*
 * Shows short toasts from any thread through one shared instance, posting each one to a handler
 * bound to the main looper.
 */
package app.display

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastUtils2 {
    fun showToast(context: Context, text: String?) {
        handler.post(object : Runnable {
            override fun run() {
                Toast.makeText(
                    context.applicationContext,
                    text,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    private object SingletonHolder {
        val toastUtils = ToastUtils2()
    }

    companion object {
        val instance: ToastUtils2
            get() = SingletonHolder.toastUtils

        /**
         * Built on the main looper, so every toast is shown on the UI thread whichever thread
         * calls showToast.
         */
        private val handler = Handler(Looper.getMainLooper())
    }
}
