package com.belmemex.attendance.feature.face.camera

import android.content.Context
import android.system.ErrnoException
import com.tencent.bugly.crashreport.CrashReport

class FaceCameraManager {
    private var camera: AssetHandler? = null
    private var retryCount = 0

    interface ResultListener{
        fun onResult(result: Boolean, port: Int)
    }

    fun start(context: Context, port: Int, listener: ResultListener){
        // Does nothing, and never calls the listener, while a camera already exists.
        if (camera == null){
            camera = AssetHandler(context, port)
            try {
                camera?.start()
                listener.onResult(true, port)
            }catch (ex: Exception){
                // Cleared so the retry below passes the null check.
                camera = null
                ex.printStackTrace()
                CrashReport.postCatchedException(ex)
                // Only ErrnoException, thrown directly or as the cause, is retried. retryCount is never reset, so six retries in
                // total (ports 45692 to 45697) are shared by all start() calls.
                if ((ex is ErrnoException || ex.cause is ErrnoException) && retryCount <= 5){
                    retryCount += 1
                    // retry on the next port above the base port
                    this.start(context, retryCount + 45691, listener)
                }else{
                    // Reports the port that failed.
                    listener.onResult(false, port)
                }
            }
        }
    }

    fun stop(){
        camera?.stop()
        camera = null
    }
}
