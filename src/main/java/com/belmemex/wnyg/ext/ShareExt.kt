/*
 * Builds web-page share parameters, looks up the named platform, attaches a listener and starts
 * the share. Success does nothing. An error shows a toast, with a fixed text when the
 * missing-client exception is thrown and otherwise with the exception's message.
 */
package com.belmemex.wnyg.ext

import android.content.Context
import android.widget.Toast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import java.util.HashMap

/** Shares a web page (title, description, link, icon) to the named platform; a failure is shown as a toast. */
fun share(context: Context, platform: String, title: String, description: String, targetUrl: String, iconUrl: String?) {
    val sp = Platform.ShareParams()
    sp.setShareType(4) // a web page
    sp.setTitle(title)
    sp.setText(description)
    sp.setUrl(targetUrl)
    sp.setImageUrl(iconUrl ?: "")
    val target = ShareSDK.getPlatform(platform)
    target.setPlatformActionListener(object : PlatformActionListener {
        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {}
        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            val text = if (throwable is WechatClientNotExistException) "未检测到微信客户端" else "分享失败：" + throwable.message
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    })
    // The listener is set before share so every callback of this share reaches it.
    target.share(sp)
}
