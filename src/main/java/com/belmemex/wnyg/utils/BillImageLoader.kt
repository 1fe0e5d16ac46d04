package com.belmemex.wnyg.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase

/** The bill pictures: a pay link drawn as a QR code. */
object BillImageLoader {

    /** A size x size QR code of content, black on white; null when it can't be drawn. */
    fun createQrCodeBitmap(context: Context, content: String, size: Int): Bitmap? = try {
        ScanUtil.buildBitmap(
            content, HmsScanBase.QRCODE_SCAN_TYPE, size, size,
            HmsBuildBitmapOption.Creator().setBitmapColor(Color.BLACK).setBitmapBackgroundColor(Color.WHITE).create()
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
