/*
 * A service base that runs the subclass's suspend work() on the default dispatcher each time it is
 * started. All launches share one Job, so destroying the service cancels any work still running.
 */
package com.pelmeza.basecore.worker

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseWorkService : Service(){

    private val coroutineContext: CoroutineDispatcher = Dispatchers.Default
    private val job = Job()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // work() 在协程调度器上异步执行
        CoroutineScope(coroutineContext + job).launch {
            work()
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancels every coroutine launched by onStartCommand before the service is torn down.
        job.cancel()
        super.onDestroy()
    }

    abstract suspend fun work()

    companion object

}
