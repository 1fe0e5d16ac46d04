/*
 * Shows why a clock-in location was rejected, using a parameter object passed through start, and
 * keeps refreshing the current address. start puts the object in the intent, initView reads it
 * back, and initData fills the text fields from it and then starts a location client. Each
 * location fix writes the raw address to titleText and asks LocationViewModel for a detailed
 * address. That address comes back through the observer set in subscribe and replaces titleText
 * when it is not empty.
 */
package com.belmemex.attendance.feature.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.utils.requestLocationInActivity
import com.pelmeza.basecore.entity.response.LocationDetailBean
import com.pelmeza.basecore.utils.location.KQLocationClient
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.SixTextBinding
import com.belmemex.attendance.entity.AttendanceLocationErrorPageParam
import com.belmemex.attendance.feature.AttendanceClockViewModel
import app.ui.base.activity.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class AttendanceLocationQuestionTipActivity : BindingActivity<SixTextBinding>() {

    companion object Launcher {
        fun start(act: Activity, param: AttendanceLocationErrorPageParam) {
            val intent = Intent(act, AttendanceLocationQuestionTipActivity::class.java)
            // Stored under the key that initView reads with getSerializableExtra, so the parameter
            // object must be Serializable for the cast there to work.
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    private val attendanceViewModel by viewModel<AttendanceClockViewModel>()
    private val locationViewModel by viewModel<LocationViewModel>()
    private var locationClient: KQLocationClient? = null

    private var errorPageParam: AttendanceLocationErrorPageParam? = null

    override val viewModel
        get() = attendanceViewModel

    override fun getLayoutId() = AttendanceLayouts.activity_location_question_tip

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // This block is skipped when initView found no extra. Distances arrive as numeric strings,
        // with null counting as "0". toInt drops the fraction, and a non-numeric string makes
        // BigDecimal throw. For currentDistance "320.5" and limitDistance "200", the overshoot
        // shown is 120米.
        errorPageParam?.run {
            mDataBind.statusText.text = groupName
            mDataBind.remarkText.text = requireLocation
            mDataBind.timeText.text = "${BigDecimal(limitDistance ?: "0").toInt()}米"
            mDataBind.tipText.text = requireLocation
            mDataBind.titleText.text = currentLocation
            // distance beyond the allowed range
            mDataBind.contentText.text =
                "${BigDecimal(currentDistance ?: "0").subtract(BigDecimal(limitDistance ?: "0")).toInt()}米"
        }

        // titleText first shows the stored currentLocation and is overwritten by each live fix.
        // The client is created only inside this callback, so locationClient stays null until the
        // callback runs.
        requestLocationInActivity(this) {
            locationClient = KQLocationClient(this, object : KQLocationClient.LocationCallback {
                override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                    mDataBind.titleText.text = resultBean.address
                    locationViewModel.getLocation(resultBean.longitude, resultBean.latitude)
                }
            })
            locationClient?.let { lifecycle.addObserver(it) }
            locationClient?.restart()
        }
    }

    override fun initView() {
        errorPageParam = intent.getSerializableExtra("key_bean") as AttendanceLocationErrorPageParam?
    }

    override fun subscribe() {
        super.subscribe()
        locationViewModel.locationDetailBean.observe(this, ::updateAddress)
    }

    private fun updateAddress(bean: LocationDetailBean?) {
        // This uses let, not ?.let, so a null bean or address still reaches the check.
        // TextUtils.isEmpty treats null and empty the same way and leaves the earlier text in
        // place.
        bean?.address.let {
            if (!TextUtils.isEmpty(it)) {
                mDataBind.titleText.text = it
            }
        }
    }
}
