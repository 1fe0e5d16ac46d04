package com.pelmeza.basecore.util

import android.content.Context
import android.content.SharedPreferences

/**
 * A string cache kept in its own shared preferences file (large lists such as the contacts).
 */
class CacheUtil private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        private const val FILE_NAME = "cache"

        @Volatile
        private var instance: CacheUtil? = null

        @JvmStatic
        fun getInstance(context: Context): CacheUtil =
            instance ?: synchronized(this) {
                instance ?: CacheUtil(context.applicationContext ?: context).also { instance = it }
            }
    }
}
