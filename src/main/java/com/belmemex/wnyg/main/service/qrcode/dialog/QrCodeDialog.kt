/*
 * Shows a QR code for the given string in a centred dialog whose height equals the screen width.
 * The code bitmap is generated when the view is bound, and a tap on the image dismisses the
 * dialog.
 */
package com.belmemex.wnyg.main.service.qrcode.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.QrcodeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R

class QrCodeDialog(private val qrCodeUrl: String): BaseDialog()  {

    override fun getLayoutRes(): Int {
        return R.layout.activity_qrcode
    }

    override fun getHeight(): Int {
        return ScreenUtil.screenWidth
    }

    override fun getDialogGravity() = Gravity.CENTER

    override fun bindView(v: View) {
        val ivQrCode: ImageView = v.findViewById(R.id.mIvQrCode)
        ivQrCode.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        // The code is the screen width minus SizeUtils.dp2px(30f), leaving a margin on each side.
        val qrcodeWidth = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)
        // For example, on a 1080-pixel-wide screen at density 3, the 30 dp margin is 90 px, so the
        // code is generated 990 px wide.
        val qrCodeBitmap = QrcodeUtils.generateQrcode(requireContext(),qrCodeUrl, qrcodeWidth)
        // If generation returns null, the image view is left as the layout defines it.
        qrCodeBitmap?.apply {
            ivQrCode.setImageBitmap(qrCodeBitmap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
