/*
 * Shows a bottom sheet with a phone number that the user can call, or close the sheet. The number
 * is stored in a Bundle by newInstance and read back lazily by userPhone. onCreate sets the style,
 * onCreateView inflates the layout, onStart sizes and anchors the window, and onViewCreated fills
 * the text and wires the three click targets.
 */
package com.taltatix.baseui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.utils.callTelNum
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StyleIds

class CallPhoneDialog(
) : DialogFragment() {

    /**
     * Read on first access, so it must not be touched before arguments are set; it is null when
     * the fragment was built without newInstance.
     */
    val userPhone by lazy { arguments?.getString("userPhone") }

    companion object {
        /**
         * Keeps the number in arguments, which the fragment framework restores when it recreates
         * the dialog.
         */
        fun newInstance(userPhone: String?) = CallPhoneDialog().apply {
            arguments = Bundle().also {
                it.putString("userPhone", userPhone)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.bottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.callPhoneDialog, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(StyleIds.bottomAnimation)
            // The window only exists once the dialog is shown, so it is sized here: full width and
            // 250 dp converted to pixels.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(requireContext(), 250f))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<TextView>(ResourceIds.content)
        val cancel = view.findViewById<View>(ResourceIds.cancel)
        val mRlRootView = view.findViewById<View>(ResourceIds.mRlRootView)

        mRlRootView.setSafeClickListener {
            this@CallPhoneDialog.dismissAllowingStateLoss()
        }
        // A null number still renders, as the text "null" after the prefix.
        content.text = "呼叫:$userPhone"

        content.setSafeClickListener {
            // TextUtils.isEmpty is true for null, so the !! below cannot throw.
            if (!TextUtils.isEmpty(userPhone))
                callTelNum(requireContext(), userPhone!!)
        }
        cancel.setSafeClickListener {
            this@CallPhoneDialog.dismiss()
        }

    }
}
