/*
 * Sends analytics events. Each report puts the current user id and a formatted timestamp into a
 * parameter map and adds a JSON copy of that map under the key json. It then logs the map and
 * passes it to MobclickAgent with a lazily cached application context.
 */
@file:JvmName("EventTracker")

package com.pelmeza.basecore.analytics

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.pelmeza.basecore.AppContext
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.DateFormatUtils
import com.umeng.analytics.MobclickAgent

/**
 * Event common params
 */
fun commonParams() = hashMapOf<String, Any>(
    "user_id" to Settings.Account.userId,
    "time" to DateFormatUtils.formatNow("yyyy-MM-dd HH:mm:ss")
)

/**
 * Kotlin's lazy resolves AppContext.getContext() on first use only, and later calls return that
 * same instance.
 */
private val contextLazy = lazy { AppContext.getContext() }
fun getAppContext():Context{
    return contextLazy.value
}

/**
 * 上报事件 key
 */
fun reportEvent(key: String) {
    val map = commonParams()
    // The map is serialized before the json entry is added, so the JSON holds only user_id and
    // time and never itself.
    map["json"] = GsonUtils.toJson(map, object : TypeToken<Map<String, Any>>() {}.type)
    LogUtils.d(key, map)
    //UMENG
    MobclickAgent.onEventObject(getAppContext(), key, map)
}

/**
 * 上报事件 key & 自定义参数
 */
fun reportEventWithParams(key: String, otherParam: HashMap<String, Any>) {
    //补充参数
    commonParams().forEach {
        // The caller's map is modified in place, and common params overwrite same-named keys. Any
        // json entry the caller already set is serialized into the new one.
        otherParam[it.key] = it.value
    }
    //加入json格式
    otherParam["json"] = GsonUtils.toJson(otherParam, object : TypeToken<Map<String, Any>>() {}.type)

    LogUtils.d(key, otherParam)
    //UMENG
    MobclickAgent.onEventObject(getAppContext(), key, otherParam)
}
