package com.belmemex.wnyg.extension

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import cn.sharesdk.wechat.utils.b_2

import e.c.a.c_2
import e.c.a.d_2
import e.c.a.g_2
import e.c.b.a.a

import java.util.HashMap

fun shareToPlatform(shareType: String, title: String, Content: String?, bitmap: Bitmap) {
    // 初始化ShareParams
    val sp = c_2.f_2()
    // 分享类型
    sp.j(2)
    // 分享图片
    sp.h(bitmap)
    sp.l(title);
    sp.k(Content)
    sp.i("")
    sp.m("")
    val platform = g_2.h(shareType)
    platform.u(object : d_2 {
        // Success is silent here. Only errors produce a message.
        override fun a(platform: c_2?, i: Int, hashMap: HashMap<String, Any>?) {}
        override fun b(platform: c_2, i: Int, throwable: Throwable) {
            Log.d("Platform", "onError$i,$platform,$throwable")
            // A b_2 throwable shows the no-client message. Other errors show their own message.
            if (throwable is b_2) {
                showMessage("未检测到微信客户端")
            } else {
                showMessage("分享失败：" + throwable.message)
            }
        }
    })
    // 执行图文分享
    platform.v(sp)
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

    val platform = g_2.h(a.i)

    // make a sharing object
    val sp = c_2.f_2()

    sp.p(wxUserName) //微信小程序原始id
    sp.o(path) //微信小程序页面路径
    sp.l(title)
    sp.k(text)
    // imgUrl wins over bitmap. If both are empty, no cover is set.
    if (!TextUtils.isEmpty(imgUrl)) {
        sp.i(imgUrl) //封面图片

    } else if (bitmap != null) {
        sp.h(bitmap) //本地封面
    }
    sp.m(webpageUrl) // 低版本网页地址
    sp.j(11)
    sp.n(0)

    // set share event listener to observe sharing evtns
    platform.v(sp)
    platform.u(object : d_2 {
        override fun b(platform: c_2, i: Int, throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("Platform", "onError$i,$platform,$throwable")
            if (throwable is b_2) {
                showMessage("未检测到微信客户端")
            } else {
                showMessage("分享失败：" + throwable.message)
            }
        }

        // onShareSuccess runs only from this callback. Failures only show a message.
        override fun a(platform: c_2?, i: Int, hashMap: HashMap<String, Any>?) {
            onShareSuccess()
        }

    })
}
