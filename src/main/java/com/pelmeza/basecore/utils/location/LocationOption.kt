/*
 * Holds location settings as a chainable builder: each setter returns this, and the fields can
 * only be changed through those setters. Accuracy, power and altitude go into a lazily built
 * Criteria, while interval, distance, cost, autoStop, locationOnly and timeout are kept as plain
 * fields. KQLocationClient reads locationOnly and autoStop directly.
 */
package com.pelmeza.basecore.utils.location

import android.location.Criteria
import kotlin.ranges.coerceAtLeast

class LocationOption {
    @Suppress("MemberVisibilityCanBePrivate")
    val provider: String? = null
    var distance: Float = 0F
        private set
    var costAllowed: Boolean = false
        private set
    var enabled = true
        private set

    /**
     * The Criteria is built on first access with isCostAllowed already true; setCostAllowed
     * changes only the costAllowed field, not this object.
     */
    val criteria by lazy {
        Criteria().apply {
            isCostAllowed = true
        }
    }

    var interval: Long = 10 * 1000
        private set
    var autoStop = true
        private set
    var locationOnly = false
        private set
    /**
     * The default 0 and any value passed in are stored without a range check.
     */
    var timeout = 0
        private set

    fun setAccuracy(accuracy: Int): LocationOption {
        criteria.accuracy = accuracy
        return this
    }

    fun setEnabled(enabled: Boolean): LocationOption {
        this.enabled = enabled
        return this
    }


    /**
     * distance 最小为 0
     */
    fun setDistance(distance: Int): LocationOption {
        // Negative input is clamped, so setDistance(-5) stores 0F and setDistance(25) stores 25F.
        this.distance = distance.toFloat().coerceAtLeast(0F)
        return this
    }

    /**
     * interval 最小为 1000
     */
    fun setInterval(interval: Long): LocationOption {
        // setInterval(500) stores 1000, while setInterval(5000) is kept as is; the default is
        // 10000.
        this.interval = interval.coerceAtLeast(1000)
        return this
    }

    fun setCostAllowed(costAllowed: Boolean): LocationOption {
        this.costAllowed = costAllowed
        return this
    }

    fun setAltitudeRequired(required: Boolean): LocationOption {
        criteria.isAltitudeRequired = required
        return this
    }

    fun setPowerRequirement(powerRequirement: Int): LocationOption {
        criteria.powerRequirement = powerRequirement
        return this
    }

    fun setAutoStop(autoStop: Boolean): LocationOption {
        this.autoStop = autoStop
        return this
    }

    /** true: the fix only, without looking up its address. */
    fun setLocationOnly(locationOnly: Boolean): LocationOption {
        this.locationOnly = locationOnly
        return this
    }

    /** Seconds to wait for a fix. */
    fun setTimeout(timeout: Int): LocationOption {
        this.timeout = timeout
        return this
    }
}
