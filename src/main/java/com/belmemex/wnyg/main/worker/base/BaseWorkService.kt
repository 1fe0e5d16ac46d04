/*
 * Base class for one-shot background jobs. start() launches a subclass as a started service from
 * the application context. Each onStartCommand then runs that subclass's work() on an IO coroutine
 * scope owned by the service instance.
 */
package com.belmemex.wnyg.main.worker.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.bugly.crashreport.CrashReport
import com.belmemex.wnyg.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class BaseWorkService : Service() {

    /**
     * SupervisorJob keeps one failed work() from cancelling the scope, so later start commands can
     * still launch.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    //启动完成之后,系统检测内存不够会杀死进程，不会自动重启
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        scope.launch { work() }
        return START_NOT_STICKY
    }

    /**
     * 具体工作，由子类自行去处理
     */
    abstract suspend fun work()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object ServiceStarter {

        fun <T : BaseWorkService> start(clazz: Class<T>) {
            try {
                val context = ApplicationContext.instance
                context.startService(Intent(context, clazz))
            } catch (e: Exception) {
                e.printStackTrace()
                // If the start fails, for example because the system refuses a background service
                // start, the exception is reported to Bugly instead of crashing the caller.
                CrashReport.postCatchedException(e)
            }
        }

    }
}
