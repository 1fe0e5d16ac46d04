/*
 * Shows a bottom panel for sharing one item to a WeChat mini program. newInstance stores the item
 * id, name and picture URL in the fragment arguments, and lazy properties read them back on first
 * use. When the wechat button is tapped, the view model loads share data for the id. The loaded
 * path and webpage URL, plus the name and picture, go to shareWebpageToWechatMini. The cancel
 * button only closes the dialog.
 */
package com.belmemex.wnyg.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.ui.helper.showLongToastMessage
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.shareWebpageToWechatMini
import com.belmemex.wnyg.main.service.commission.CommissionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareToWechatDialog : DialogFragment() {

    companion object {
        /**
         * Use this factory instead of the constructor: arguments are restored when Android
         * recreates the fragment, and the lazy properties below depend on them.
         */
        fun newInstance(itemId: String, itemName: String, pictureUrl: String): ShareToWechatDialog {
            val fragment = ShareToWechatDialog()
            val bundle = Bundle().apply {
                putString("itemId", itemId)
                putString("itemName", itemName)
                putString("pictureUrl", pictureUrl)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: CommissionViewModel by viewModel()

    /**
     * This has no fallback, so it stays null if arguments are missing, and tapping the wechat
     * button then does nothing. Name and picture instead fall back to empty strings.
     */
    private val itemId by lazy {
        arguments?.getString("itemId")
    }

    private val itemName by lazy {
        arguments?.getString("itemName") ?: ""
    }

    private val pictureUrl by lazy {
        arguments?.getString("pictureUrl") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.widget_share_to_wechat_dialog, container, false)
    }

    /**
     * The dialog's window exists once the fragment starts. It is anchored to the bottom, fills the
     * screen width and is only as tall as its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnim)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.wechat).setOnClickListener {
            itemId?.let { id ->
                viewModel.loadShareItem(id).observe(viewLifecycleOwner, Observer {
                    it?.let {
                        showLongToastMessage("正在打开微信")
                        shareWebpageToWechatMini(
                            requireContext(),
                            it.path,
                            itemName,
                            pictureUrl,
                            it.webpageUrl
                        ) {}
                    }
                    // This runs on every emission, including null. A missing result therefore
                    // closes the dialog without sharing or showing the toast.
                    dismiss()
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
