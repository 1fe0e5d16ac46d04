/*
 * Collects an on-site arrival record, made of a reverse-geocoded address, at least one photo or
 * video and a remark, and hands it to the listener as a CompleteWorkOrderBody. bindView creates
 * the location client, wires the clicks and asks for location permission. Each location fix
 * reaches onGetLocation, which asks LocationViewModel for an address and keeps it in
 * locationExtra. submit later reads locationExtra, so a submit made before any fix simply sends no
 * location entry.
 */
package com.taltatix.ticket.workorder.dialog

import app.ui.helper.showToastMessage
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.requestLocationInFragment
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.WorkOrderApplyBinding
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.WorkOrderExtraBody
import com.pelmeza.basecore.utils.location.KQLocationClient
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 到场操作记录
 */
class WorkOrderCompleteDialog2(
    private val listener: OnCompleteListener? = null
) : BindingDialog<WorkOrderApplyBinding>(), KQLocationClient.LocationCallback {

    /**
     * Filled only from the location observer; stays null until a fix has been turned into an
     * address.
     */
    private var locationExtra: WorkOrderExtraBody? = null
    private val locationViewModel: LocationViewModel by viewModel()

    private lateinit var mLocationClient: KQLocationClient

    /**
     * A single instance reused across submits, so remark, files and operates from one tap remain
     * on the object passed to the listener for the next.
     */
    private val completeBody = CompleteWorkOrderBody()

    override fun bindView(v: View) {
        // The client must exist before requestLocationPermission, because its callback calls
        // restart() on mLocationClient.
        mLocationClient = KQLocationClient(requireContext(), this)
        // Registered as an observer so the client follows the dialog's lifecycle without explicit
        // start and stop calls here.
        lifecycle.addObserver(mLocationClient)
        mViewBinding.apply {
            iconView.setOnClickListener {
                onCancelClick(it)
            }
            valueText.setOnClickListener {
                onLocateClick(it)
            }
            hintText.setOnClickListener {
                onSubmitClick(it)
            }
            picChooser.setupAdapter(requireActivity())
        }
        requestLocationPermission()
    }

    override fun getLayoutRes(): Int = LayoutIds.work_order_apply
    /**
     * Dialog width is the screen width minus 30dp, which leaves 15dp on each side when centred.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)

    private fun onCancelClick(v: View) {
        // Allows state loss, so closing still works if it happens after the host state has been
        // saved.
        this.dismissAllowingStateLoss()
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun onLocateClick(view: View) {
        // Each tap releases the previous client and registers a new one, which is what the
        // permission callback starts.
        mLocationClient.onDestroy()
        // Unregistered before replacement so the old client gets no further lifecycle events.
        lifecycle.removeObserver(mLocationClient)
        mLocationClient = KQLocationClient(requireContext(), this)
        lifecycle.addObserver(mLocationClient)
        requestLocationPermission()
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission() {
        requestLocationInFragment(this, "到场操作需要定位权限，是否允许？") {
            mLocationClient.restart()
        }
    }

    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
        // Clears the observer left by an earlier fix, so each fix leaves only one active observer
        // writing labelText and locationExtra.
        locationViewModel.locationStr.removeObservers(this)
        locationViewModel.locationStr.observe(this) { locationStr ->
            val address = if (!TextUtils.isEmpty(locationStr)) locationStr else resultBean.address
            mViewBinding.labelText.text = address
            locationExtra = WorkOrderExtraBody().apply {
                operateType = 7
                operateValue = address
            }
        }
        // Triggers the lookup only after the observer is attached, so the result emitted for these
        // coordinates is caught.
        locationViewModel.getLocation(resultBean.longitude, resultBean.latitude)
    }

    private fun submit() {
        completeBody.apply {
            remark = mViewBinding.applyInput.getInputContent()
        }
        val files = mViewBinding.picChooser.getValidPic()
        // Photos or videos are mandatory. With none, only a toast is shown and the listener is not
        // called.
        if (files.isEmpty()) {
            showToastMessage("请拍摄到场照片/视频")
            return
        }
        completeBody.localFile = files
        if (files.isEmpty()) {
            completeBody.operates?.clear()
        }
        // When a location exists, operates is replaced with a new list holding just that entry.
        // Otherwise any earlier operates are left unchanged.
        locationExtra?.let {
            completeBody.operates = ArrayList()
            completeBody.operates?.add(it)
        }
        // The dialog does not dismiss itself here; closing after completion is up to the listener.
        listener?.onComplete(completeBody)
    }

    override fun getDialogGravity(): Int = Gravity.CENTER
    override fun getDimAmount(): Float = 0.55f

    interface OnCompleteListener {
        fun onComplete(bodyData: CompleteWorkOrderBody)
    }

}
