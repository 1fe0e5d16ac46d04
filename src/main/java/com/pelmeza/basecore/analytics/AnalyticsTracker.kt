/*
 * Sends an event with no parameters through reportEvent and one with parameters through
 * reportEventWithParams. The other four methods only forward to onEvent.
 */
package com.pelmeza.basecore.analytics

/**
 * Reports a page or action event, with or without its own parameters, through EventTracker.
 */
object AnalyticsTracker {

    @JvmStatic
    @JvmOverloads
    fun onEvent(key: String, params: Map<String, Any>? = null) {
        // Parameters go on as a new HashMap copy, not as the caller's map.
        if (params == null) reportEvent(key) else reportEventWithParams(key, HashMap(params))
    }

    @JvmStatic
    @JvmOverloads
    fun track(key: String, params: Map<String, Any>? = null) = onEvent(key, params)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(key: String, params: Map<String, Any>? = null) = onEvent(key, params)

    @JvmStatic
    fun trackEventWithParams(key: String, params: Map<String, Any>) = onEvent(key, params)

    @JvmStatic
    fun trackPage(key: String) = onEvent(key)
}
