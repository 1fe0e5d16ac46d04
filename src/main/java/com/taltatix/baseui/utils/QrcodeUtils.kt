/*
 * Renders a string as a square black-on-white QR code bitmap with HMS ScanUtil, using qrCodeWidth
 * for both sides.
 */
package com.taltatix.baseui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase

object QrcodeUtils {

    /**
     * 生成二维码
     * @param url 内容
     * @param qrCodeWidth 二维码大小
     */
    fun generateQrcode(context: Context, url:String, qrCodeWidth:Int):Bitmap?{
        // Any exception from building the bitmap is printed and turned into null, so callers must
        // check the result.
        return try {
            // 背景色
            val back = HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(Color.BLACK).create()
            ScanUtil.buildBitmap(url, HmsScanBase.QRCODE_SCAN_TYPE, qrCodeWidth,qrCodeWidth, back)

        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }
}
