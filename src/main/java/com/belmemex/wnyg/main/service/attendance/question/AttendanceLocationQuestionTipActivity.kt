/*
 * Explains a location-based clock-in problem. It reads an AttendanceLocationErrorPageParam from
 * the intent and shows the group, the required location, the allowed distance and how far beyond
 * it the reported position was. After permission is granted it starts a KQLocationClient tied to
 * the activity lifecycle. Each fix writes its address straight to the current-location text and is
 * sent to LocationViewModel, whose locationDetail then overwrites that text when it carries a
 * non-empty address. AttendanceClockViewModel is only handed to the base class.
 */
package com.belmemex.wnyg.main.service.attendance.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.AttendanceLocationTipBinding
import com.belmemex.wnyg.entity.local.AttendanceLocationErrorPageParam
import com.belmemex.attendance.feature.AttendanceClockViewModel
import com.belmemex.wnyg.utils.PermissionUtils
import com.belmemex.wnyg.utils.location.KQLocationClient
import com.taltatix.baseui.comm.LocationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class AttendanceLocationQuestionTipActivity : BaseActivity<AttendanceLocationTipBinding>() {
    private var locationClient: KQLocationClient? = null
    private var pageParam: AttendanceLocationErrorPageParam? = null
    private val attendanceViewModel: AttendanceClockViewModel by viewModel()
    private val locationViewModel: LocationViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_location_tip
    }

    override fun initView() {
        // A missing extra gives null, and the whole text block in initData is skipped. An extra of
        // another type would throw ClassCastException here.
        pageParam =
            intent.getSerializableExtra("key_bean") as AttendanceLocationErrorPageParam?
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        mBinding.apply {
            pageParam?.run {
                mTvGroupName.text = groupName
                mTvRequireLocation.text = requireLocation
                val require =
                    BigDecimal(limitDistance ?: "0")
                // toInt() drops the fraction, so a limit of "150.8" shows as 150米.
                mTvLimitDistance.text = require.toInt().toString() + "米"
                mTvRequireLocationDetail.text = requireLocation
                mTvCurrentLocation.text = currentLocation
                val diff = BigDecimal(currentDistance ?: "0")
                // The shown gap is currentDistance minus limitDistance, truncated. For example,
                // current "612.5" and limit "500" give 112.5, shown as 112米.
                mTvDistanceDiff.text =
                    diff.subtract(require).toInt().toString() + "米"
            }

        }
        // The client is created only inside the permission callback. Without permission, the
        // current-location text keeps the value passed in the page param.
        PermissionUtils.requestPermission(this) {
            locationClient = KQLocationClient(
                this,
                object : KQLocationClient.OnLocationListener {
                    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                        mBinding.mTvCurrentLocation.text = resultBean.address
                        locationViewModel.updateLocation(resultBean.longitude, resultBean.latitude)
                    }
                })
            // addObserver requires the client to be a LifecycleObserver, so it receives this
            // activity's lifecycle events.
            locationClient?.let { lifecycle.addObserver(it) }
            locationClient?.restart()
        }
    }

    override fun subscribe() {
        super.subscribe()
        locationViewModel.locationDetail.observe(this, Observer {
            it?.let {
                // An empty or missing address from the view model leaves the text the location
                // client wrote.
                if (!TextUtils.isEmpty(it.address)) {
                    mBinding.mTvCurrentLocation.text = it.address ?: ""
                }
            }
        })
    }

    override fun getViewModel(): AttendanceClockViewModel {
        return attendanceViewModel
    }

    companion object {
        /**
         * Puts the param under "key_bean", the same key initView reads it back from.
         */
        fun start(act: Activity, pageParam: AttendanceLocationErrorPageParam) {
            val intent = Intent(act, AttendanceLocationQuestionTipActivity::class.java)
            intent.putExtra("key_bean", pageParam)
            act.startActivity(intent)
        }
    }
}
