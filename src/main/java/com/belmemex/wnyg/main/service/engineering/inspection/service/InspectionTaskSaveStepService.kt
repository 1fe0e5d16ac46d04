/*
 * A started, unbound Android service that is launched with a task id and an equipment id as intent
 * extras. On creation it looks up the system SensorManager, and on destruction it removes itself
 * as a sensor listener through that manager. Its coroutine exception handler only prints the stack
 * trace of a failure.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InspectionTaskSaveStepService : Service(), SensorEventListener {

    private var sensorManager: SensorManager? = null

    /**
     * A coroutine context element stored under the CoroutineExceptionHandler key, so it can be
     * added to a coroutine context and receive uncaught exceptions.
     */
    private class StackTraceExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private val exceptionHandler: CoroutineExceptionHandler =
        InspectionTaskSaveStepService.StackTraceExceptionHandler()

    companion object {
        //开始巡检
        fun start(context: Context, mTaskId: String, mEquipmentId: String) {
            // Extras go under "key_task_id" and "key_equipment_id". If the service is already
            // running, startService does not create a new instance. It only delivers another
            // onStartCommand.
            val intent = Intent(context, InspectionTaskSaveStepService::class.java)
            intent.putExtra("key_task_id", mTaskId)
            intent.putExtra("key_equipment_id", mEquipmentId)
            context.startService(intent)
        }

    }

    /**
     * Returning null means clients cannot bind. The service is only reached through startService.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The manager is fetched only while the field is still null.
        if (null == sensorManager) {
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
    }

    override fun onDestroy() {
        // Listener removal runs before the base teardown. The safe call skips it when no manager
        // was obtained.
        unregisterSensor()
        super.onDestroy()
    }

    /**
     * The extras are not read here, and the base Service return value is passed through unchanged.
     */
    override fun onStartCommand(intent: Intent?, p1: Int, p2: Int): Int {
        return super.onStartCommand(intent, p1, p2)
    }

    override fun onSensorChanged(event: SensorEvent) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    //解除传感器注册
    private fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
    }
}
