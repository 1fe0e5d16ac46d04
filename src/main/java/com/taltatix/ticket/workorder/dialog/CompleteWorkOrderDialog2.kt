/*
 * Records a staff arrival on a work order: arrival time, remark, a required photo or video, and
 * the current location, all gathered into a CompleteWorkOrderBody for OnSubmitListener. In
 * bindView a KQLocationClient is created and tied to the lifecycle, and locating starts once
 * permission is granted. onGetLocation sends the coordinates to LocationViewModel, and the
 * resolved place name becomes both the label and a WorkOrderExtraBody. submit checks the time
 * first and the photos second, then attaches the location extra when one exists. A sceneType of 1
 * picks the elevator texts; any other value picks the maintenance texts.
 */
package com.taltatix.ticket.workorder.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showLongToastMessage
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.requestLocationInFragment
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DatimeEntity
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderApplyInputBinding
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.WorkOrderExtraBody
import com.pelmeza.basecore.utils.location.KQLocationClient
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteWorkOrderDialog2(
    val sceneType: Int = 1,
    private val listener: OnSubmitListener? = null
):BindingDialog<WorkOrderApplyInputBinding>(),KQLocationClient.LocationCallback{
    companion object

    /**
     * This is a var because the retry action throws the client away and builds a new one.
     */
    private lateinit var mLocationClient: KQLocationClient
    /**
     * Created in bindView. The picker and submit only touch it after that point.
     */
    private lateinit var params: CompleteWorkOrderBody
    /**
     * Stays null until a location has resolved. While it is null, submit leaves the operates list
     * as it is.
     */
    private var extraOperate: WorkOrderExtraBody? = null

    private val locationViewModel by viewModel<LocationViewModel>()

    /**
     * The client restarts only from the callback that runs after requestLocationInFragment has the
     * permission.
     */
    private fun startLocating(){
        requestLocationInFragment(this, "到场操作需要定位权限，是否允许？") {
            mLocationClient.restart()
        }
    }


    /**
     * The picker range runs from one year back to now, and it starts at now, so no arrival time in
     * the future can be chosen.
     */
    private fun showArriveTimePicker() {
        val now = DatimeEntity.now()
        val oldYear = DatimeEntity.yearOnFuture(-1)
        val future = DatimeEntity.now()
        DatePickerHelper.showDatimePicker(
            requireActivity(), "到场时间", oldYear, future, now
        ) { year, month, day, hour, min, second ->
            val present = "$year-$month-$day $hour:$min:00"
            mViewBinding.settingsRow.setSecondText(present)
            params.arriveAt = present
        }
    }

    /**
     * 提交工单。
     */
    private fun submit(){
        // The arrival time is checked before anything else, so a missing time is reported first,
        // even if the photos are missing too.
        if (TextUtils.isEmpty(params.arriveAt)){
            showLongToastMessage("请选择到场时间")
            return
        }
        params.remark = mViewBinding.applyInputWidget.getInputContent()

        params.localFile = mViewBinding.picChooseWidget.getValidPic()

        // At least one valid picture or video is required before the body can be sent.
        if (params.localFile == null || params.localFile!!.isEmpty()) {
            showToastMessage("请拍摄到场照片/视频")
            return
        }
        if (params.localFile == null || params.localFile!!.isEmpty()) {
            params.operates?.clear()
        }
        // When a location extra exists, operates is replaced with a new list holding only that one
        // entry.
        extraOperate?.let { extra->
            params.operates = ArrayList()
            params.operates?.add(extra)
        }
        // The dialog does not dismiss itself here; closing is left to the listener.
        listener?.onSubmit(params)

    }

    override fun getLayoutRes(): Int = LayoutIds.dialog_complete_work_order
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)
    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.55f

    override fun bindView(v: View) {
        params = CompleteWorkOrderBody()
        // elevator is set to true whatever the sceneType.
        params.elevator = true
        mLocationClient = KQLocationClient(requireContext(), this)
        // Adding the client as a lifecycle observer lets it follow the dialog's lifecycle events.
        lifecycle.addObserver(mLocationClient)

        mViewBinding.iconView.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        // Retry destroys the old client and removes its observer before it builds a new one, so
        // callbacks from the old client stop.
        mViewBinding.errorText.setSafeClickListener {
            //重新定位。
            mLocationClient.onDestroy()
            lifecycle.removeObserver(mLocationClient)
            mLocationClient = KQLocationClient(requireContext(), this)
            lifecycle.addObserver(mLocationClient)
            startLocating()

        }

        // Only the labels, tip and remark hint depend on sceneType; the submit flow is the same
        // for both.
        if (sceneType == 1){
            mViewBinding.settingsRow.setLeftText(getString(TicketStrings.elevator_staff_arrive_time))
            mViewBinding.hintText.setText(TicketStrings.elevator_staff_arrive_tip)
            mViewBinding.applyInputWidget.getInputView().setHint(TicketStrings.elevator_staff_remark_hint)
        } else {
            mViewBinding.settingsRow.setLeftText(getString(TicketStrings.maintenance_arrive_time))
            mViewBinding.hintText.setText(TicketStrings.maintenance_arrive_tip)
            mViewBinding.applyInputWidget.getInputView().setHint(TicketStrings.maintenance_remark_hint)
        }
        mViewBinding.settingsRow.setSafeClickListener {
            showArriveTimePicker()
        }

        mViewBinding.picChooseWidget.setupAdapter(requireActivity())

        mViewBinding.valueText.setSafeClickListener {
            submit()
        }

        startLocating()
    }

    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
        // The observer of an earlier fix is removed first. The resolved place name wins over the raw
        // address, which is used only when the resolved name is empty.
        locationViewModel.locationStr.removeObservers(this)
        locationViewModel.locationStr.observe(this){
            val address = resultBean.address
            val place = if (!TextUtils.isEmpty(it)) it else address

            mViewBinding.labelText.text = place
            // A new extra is built each time the observer fires, so the latest resolved place is
            // what submit attaches.
            extraOperate = WorkOrderExtraBody()
            extraOperate?.operateType = 7
            extraOperate?.operateValue = place
        }
        // Longitude goes first. The place name comes back through locationStr, which is observed
        // above.
        locationViewModel.getLocation(resultBean.longitude, resultBean.latitude)

    }


    interface OnSubmitListener{
        fun onSubmit(body: CompleteWorkOrderBody)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
