/*
 * Starts routed screens through the Router library and builds URLs with path segments taken from
 * JSON. Both navigate functions copy a map of extras into a Router builder by runtime type, then
 * set host and path. navigate forwards, while navigateForResult also sets a request code and
 * passes back the result Intent only on success. appendPathParams stands apart and turns the
 * values of a JSON object into trailing path segments.
 */
package com.pelmeza.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import java.io.Serializable

/**
 * 跳转工具类
 */
object RouterHelper {

    fun appendPathParams(jumpUrl: String, paramsJson: String?): String {
        var tempJumpUrl = jumpUrl
        // A null or empty paramsJson returns jumpUrl unchanged.
        if (!TextUtils.isEmpty(paramsJson)) {
            try {
                val type = object : TypeToken<Map<String?, String?>?>() {}.type
                val map: Map<String, String> = Gson().fromJson(paramsJson, type)
                // Keys are dropped and each value becomes one segment, in the order Gson returns
                // them: "a/b" with {"x":"1","y":"2"} gives "a/b/1/2", and a null value adds
                // "/null".
                for ((_, value) in map) {
                    tempJumpUrl += "/$value"
                }
            } catch (e: Exception) {
                // Malformed JSON is only printed; the URL comes back as it was.
                e.printStackTrace()
            }
        }
        return tempJumpUrl
    }

    /**
     * 页面跳转
     */
    fun navigate(context: Context, path: String, host: String = "main", map: Map<String, Any>? = null) {
        val navigator = if (map != null) {
            val routerit = Router.with(context)
            map.keys.forEach {
                val obj = map[it]
                // Branch order matters: String, Boolean and Int are also Serializable, so they get
                // typed puts first; a Long falls to putSerializable, and a value that is not
                // Serializable is skipped.
                when (obj) {
                    is String -> {
                        routerit.putString(it, obj)
                    }
                    is Boolean -> {
                        routerit.putBoolean(it, obj)
                    }
                    is Int -> {
                        routerit.putInt(it, obj)
                    }
                    is Serializable -> {
                        routerit.putSerializable(it, obj)
                    }
                    else -> {}
                }
            }
            routerit
        } else {
            Router.with(context)
        }
        navigator.host(host)
            .path(path)
            .forward()
    }

    /**
     * 页面跳转获取结果
     */
    fun navigateForResult(context: Context, requestCode: Int, path: String, host: String, map: Map<String, Any>?, onResultAction: (data: Intent) -> Unit?) {
        // Extras are copied exactly as in navigate.
        val navigator = if (map != null) {
            val routerit = Router.with(context)
            map.keys.forEach {
                val obj = map[it]
                when (obj) {
                    is String -> {
                        routerit.putString(it, obj)
                    }
                    is Boolean -> {
                        routerit.putBoolean(it, obj)
                    }
                    is Int -> {
                        routerit.putInt(it, obj)
                    }
                    is Serializable -> {
                        routerit.putSerializable(it, obj)
                    }
                    else -> {}
                }
            }
            routerit
        } else {
            Router.with(context)
        }
        navigator.host(host)
            .path(path)
            .requestCode(requestCode)
            .forwardForResult(object : BiCallback<ActivityResult> {
                override fun onSuccess(result: RouterResult, activityResult: ActivityResult) {
                    // onResultAction runs only for RESULT_OK with the matching request code and
                    // non-null data; errors and cancels reach the caller as nothing at all.
                    if (activityResult.resultCode == Activity.RESULT_OK && activityResult.requestCode == requestCode) {
                        activityResult.data?.let {
                            onResultAction.invoke(it)
                        }
                    }
                }

                override fun onError(errorResult: RouterErrorResult) {

                }

                override fun onCancel(originalRequest: RouterRequest?) {

                }
            })
    }
}
