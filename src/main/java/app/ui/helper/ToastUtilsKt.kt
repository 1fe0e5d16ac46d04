/*
 * Shows a short toast centred on screen. It uses a custom inflated layout whose text view receives
 * the message.
 */
package app.ui.helper

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

fun showToast(ctx: Context, text: String) {
    // The layout is inflated with no parent, so its root layout params are not applied.
    val view = LayoutInflater.from(ctx).inflate(LayoutIds.toastLayout, null)
    view.findViewById<TextView>(ResourceIds.mTvTip).text = text
    Toast(ctx).apply {
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.CENTER, 0, 0)
        this.view = view
        show()
    }
}
