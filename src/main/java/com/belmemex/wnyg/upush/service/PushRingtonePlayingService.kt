package com.belmemex.wnyg.upush.service

import android.app.Service
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.IBinder

/**
 * Plays the ringtone of a work-order push (its uri in "key_id") once; stopping the service stops it.
 */
class PushRingtonePlayingService : Service() {

    private var ringtone: Ringtone? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val uri = intent?.getStringExtra("key_id") ?: return START_NOT_STICKY
        ringtone?.stop()
        ringtone = RingtoneManager.getRingtone(this, Uri.parse(uri))?.apply { play() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ringtone?.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
