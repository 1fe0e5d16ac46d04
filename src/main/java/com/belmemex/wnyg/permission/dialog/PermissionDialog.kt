/*
 * Shows a consent dialog that can't be cancelled. It should be opened through showDialog, so that
 * the callback is set before it appears. Agree sets Settings.Account.agreement to true and calls
 * onSuccess, while cancel calls onDismiss, and both then dismiss the dialog. The hint text carries
 * two clickable spans that open the user agreement and privacy policy pages in AgentWebActivity.
 */
package com.belmemex.wnyg.permission.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.taltatix.baseui.comm.web.AgentWebActivity
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.luck.picture.lib.utils.DoubleUtils
import com.belmemex.wnyg.R

class PermissionDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set only by showDialog. If the dialog is shown another way, it stays null and the buttons
     * only dismiss.
     */
    private var callback: Callback? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Together with the next two lines, this stops outside taps and the back press from
        // closing the dialog, so the user has to pick a button.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        this.isCancelable = false
        return inflater.inflate(R.layout.dialog_layout_of_reqest_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.agree).setOnClickListener(this)
        // Without LinkMovementMethod, the ClickableSpans in tips2 would not receive taps.
        requireView().findViewById<AppCompatTextView>(R.id.tips2).movementMethod =
            LinkMovementMethod.getInstance();
        requireView().findViewById<AppCompatTextView>(R.id.tips2).text = createAgreementText()

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                callback?.onDismiss()
                // Dismissing with state loss avoids an exception when the click comes after the
                // host has saved its state.
                this.dismissAllowingStateLoss()
            }
            R.id.agree -> {
                // Set before onSuccess runs, so the callback sees the flag as true.
                Settings.Account.agreement = true
                callback?.onSuccess()
                this.dismissAllowingStateLoss()
            }
        }
    }

    private fun createAgreementText(): SpannableString {
        val str = getString(R.string.text_serve)
        var cs = SpannableString(str);
        val mUserSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击用户协议
                if (!DoubleUtils.isFastDoubleClick()) {
                    AgentWebActivity.goAgentWebActivity(
                        this@PermissionDialog.requireActivity(),
                        KQConfigs.USER_PROTOCOL,
                        "用户协议",
                        true
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_FF0080FF)
            }
        }
        val mPrivacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击隐私政策
                if (!DoubleUtils.isFastDoubleClick()) {
                    AgentWebActivity.goAgentWebActivity(
                        this@PermissionDialog.requireActivity(),
                        KQConfigs.PRIVATE_PROTOCOL,
                        "隐私政策",
                        true
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_FF0080FF)
            }
        }
        // The offsets are fixed character positions in R.string.text_serve: 4 up to 10 (end
        // exclusive) links the user agreement, and 11 to the end links the privacy policy.
        // Rewording that string must keep these positions, and a string shorter than 11 characters
        // makes setSpan throw.
        cs.setSpan(mUserSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        cs.setSpan(mPrivacySpan, 11, cs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return cs
    }

    /**
     * 显示dialog
     */
    fun showDialog(fm: FragmentManager, callback: Callback) {
        // Stored before show(), so the button clicks already have the callback when the dialog
        // appears.
        this.callback = callback
        show(fm, "RequestPermissionDialog")
    }


    interface Callback {
        fun onSuccess()
        fun onDismiss()
    }
}
