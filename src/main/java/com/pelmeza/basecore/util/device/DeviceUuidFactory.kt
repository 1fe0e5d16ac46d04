package com.pelmeza.basecore.util.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * An id of this device that stays the same across launches: made once from the Android id (or at
 * random when there is none) and kept in the app's preferences.
 */
class DeviceUuidFactory(context: Context) {

    val uuid: UUID

    init {
        val prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val saved = prefs.getString(PREFS_DEVICE_ID, null)
        uuid = if (saved != null) {
            UUID.fromString(saved)
        } else {
            @SuppressLint("HardwareIds")
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val made = if (androidId.isNullOrEmpty()) UUID.randomUUID() else UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
            prefs.edit().putString(PREFS_DEVICE_ID, made.toString()).apply()
            made
        }
    }

    fun deviceUuid(): UUID = uuid

    private companion object {
        const val PREFS_FILE = "device_id"
        const val PREFS_DEVICE_ID = "device_id"
    }
}
