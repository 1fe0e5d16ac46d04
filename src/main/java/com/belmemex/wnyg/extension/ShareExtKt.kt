package com.belmemex.wnyg.extension

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.utils.WechatClientNotExistException

import java.util.HashMap

fun shareToPlatform(shareType: String, title: String, Content: String?, bitmap: Bitmap) {
    // 初始化ShareParams
    val sp = Platform.ShareParams()
    // 分享类型
    sp.setShareType(2)
    // 分享图片
    sp.setImageData(bitmap)
    sp.setTitle(title);
    sp.setText(Content)
    sp.setImageUrl("")
    sp.setUrl("")
    val platform = ShareSDK.getPlatform(shareType)
    platform.setPlatformActionListener(object : PlatformActionListener {
        // Success is silent here. Only errors produce a message.
        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {}
        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            Log.d("Platform", "onError$i,$platform,$throwable")
            // A WechatClientNotExistException shows the no-client message. Other errors show their own message.
            if (throwable is WechatClientNotExistException) {
                showMessage("未检测到微信客户端")
            } else {
                showMessage("分享失败：" + throwable.message)
            }
        }
    })
    // 执行图文分享
    platform.share(sp)
}

/*
* 分享小程序
* @param path 小程序路径
* @param title 小程序标题
* @param text 小程序描述
* @param imgUrl 封面图片 或者使用 封面图 两者取一
* @param bitmap 封面图 或者使用 封面图片 两者取一
* @param webpageUrl 不是小程序的url 如果无URL则为空
* @param wxUserName 小程序原始id
* */
fun shareWebpageToWechatMini(
    context: Context,
    path: String,
    title: String,
    imgUrl: String,
    webpageUrl: String,
    bitmap: Bitmap? = null,
    text: String? = "示例应用",
    wxUserName: String = "YOUR_MINI_PROGRAM_ID",
    onShareSuccess: () -> Unit
) {

    val platform = ShareSDK.getPlatform(Wechat.NAME)

    // make a sharing object
    val sp = Platform.ShareParams()

    sp.setWxUserName(wxUserName) //微信小程序原始id
    sp.setWxPath(path) //微信小程序页面路径
    sp.setTitle(title)
    sp.setText(text)
    // imgUrl wins over bitmap. If both are empty, no cover is set.
    if (!TextUtils.isEmpty(imgUrl)) {
        sp.setImageUrl(imgUrl) //封面图片

    } else if (bitmap != null) {
        sp.setImageData(bitmap) //本地封面
    }
    sp.setUrl(webpageUrl) // 低版本网页地址
    sp.setShareType(11)
    sp.setWxMiniProgramType(0)

    // set share event listener to observe sharing evtns
    platform.share(sp)
    platform.setPlatformActionListener(object : PlatformActionListener {
        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("Platform", "onError$i,$platform,$throwable")
            if (throwable is WechatClientNotExistException) {
                showMessage("未检测到微信客户端")
            } else {
                showMessage("分享失败：" + throwable.message)
            }
        }

        // onShareSuccess runs only from this callback. Failures only show a message.
        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
            onShareSuccess()
        }

    })
}
