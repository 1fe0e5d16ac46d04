package com.belmemex.wnyg.module

import android.app.Application
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.r
import com.xuexiang.xupdate.utils.g_2
import f.y.a.i_2
import f.y.a.k.d_2
import f.z.a.a.a
import k.z
import java.util.concurrent.TimeUnit

class AppUpdater {

    fun setup(application: Application) {

        val builder = z.a()
        // Both timeouts are 60000 ms, that is 60 seconds.
        builder.c(60000, TimeUnit.MILLISECONDS)
        builder.I(60000, TimeUnit.MILLISECONDS)

        a.f(builder.b())

        i_2.b().apply {

            a(true).h(true).g(true).f(false)
                .j("versionCode", g_2.p(application))
                .j("appKey", application.packageName)
                .m { error: d_2 ->
                    if (error.a() != 2004) {
                        // Every error except code 2004 is logged and toasted; a null message still
                        // shows an empty toast.
                        r.r("下载出错了：${error.b()}")
                        showToastMessage(error.message ?: "")
                    }
                }
                .n(false).l(VersionParser())
                .k(UpdateDownloader())
                .e(application)
        }
    }


}
