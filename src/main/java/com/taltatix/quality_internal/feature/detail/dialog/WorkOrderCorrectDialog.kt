/*
 * Collects a rectification staff member and a deadline, then hands both to ConfirmListener.
 * Tapping the user row opens WorkOrderChooseUserActivity with request code 3 and the current staff
 * id, and the pick returns through onActivityResult. Tapping the deadline row opens a date-time
 * picker from now to one year ahead, starting on the last chosen deadline. Both picks live in
 * nullable fields and are shown in the two lateinit text views, which bindView must assign before
 * any callback writes to them. Confirm shows a toast and stays open until both are set.
 */
package com.taltatix.quality_internal.feature.detail.dialog

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DatimeEntity
import com.taltatix.quality_internal.R
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean

/**
 * 选择整改人员与整改期限的弹窗
 */
class WorkOrderCorrectDialog constructor(
    private val projectId : String,
    val listener: ConfirmListener?
) : BaseDialog() {

    companion object {

    }

    /**
     * Called only from onConfirmClick, and only when both the handle and the deadline are
     * non-null.
     */
    interface ConfirmListener {
        fun onConfirm(workOrderHandle: WorkOrderHandle, dateTime: YMDHMSBean)
    }

    //这里避免对于一些属性的可空判断处理，在初始化view的时候，就对这些属性进行声明等处理。
    private lateinit var mTvCorrectUser: TextView
    private lateinit var mTvCorrectDateLimit: TextView

    /**
     * This constructor leaves projectId empty and listener null, so bindView dismisses such a
     * dialog at once.
     */
    constructor(): this("",null)

    /**
     * Both stay null until the user picks them; onConfirmClick needs both.
     */
    private var correctDateLimit : YMDHMSBean? = null
    private var workOrderHandle : WorkOrderHandle? = null


    override fun bindView(v: View) {
        // Dismissing does not return, so the listeners and views below are still bound when
        // projectId is empty.
        if(TextUtils.isEmpty(projectId)) {
            dismissAllowingStateLoss()
        }

        v.findViewById<View>(R.id.mLLCorrectUser).setSafeClickListener(::onCorrectUserClick)
        v.findViewById<View>(R.id.mLLCorrectDateLimit).setSafeClickListener(::onDateLimitClick)
        v.findViewById<View>(R.id.mTvConfirm).setSafeClickListener(::onConfirmClick)

        mTvCorrectUser = v.findViewById(R.id.mTvCorrectUser)
        mTvCorrectDateLimit = v.findViewById(R.id.mTvCorrectDateLimit)
    }

    private fun onCorrectUserClick(view: View){
        //去选择人员，选择结果在 onActivityResult 中处理
        //this 作为Fragment 等可以，具备请求或者接受结果的能力的实体
        val users = arrayListOf<String>()
        // The list sent as already selected is empty when nobody is chosen yet, and holds the
        // staff id, or an empty string if it is null, when someone is.
        workOrderHandle?.also {
            users.add(it.staffId ?: "")
        }
        WorkOrderChooseUserActivity.startPage(
            this,
            true,
            projectId,
            users,
            false,
            requestCode = 3,
            dataType = WorkOrderChooseUserActivity.DATA_TYPE_WORK_ORDER
        )
    }

    private fun onDateLimitClick(view: View){
        showDateTimePicker() //显示选择时间的选择器
    }

    private fun onConfirmClick(view: View){
        //点击确认回调
        //如果已选人，dateImit 不为空，invoker回调里面才能使用
        val workerOrderHandle = workOrderHandle ?: kotlin.run {
            //提示选择人员
            showToastMessage("请选择整改人员")
            return
        }
        val dateImit = correctDateLimit ?: kotlin.run {
            showToastMessage("请选择整改期限")
            return
        }

        listener?.onConfirm(workerOrderHandle, dateImit)
        dismissAllowingStateLoss()
    }

    private fun showDateTimePicker(){
        val today = DatimeEntity.now()
        // The picker opens on the last chosen deadline if there is one, otherwise on the current
        // time.
        val _w_last = correctDateLimit?.let {
            DatePickerHelper.toDatimeEntity(it)
        } ?: today

        DatePickerHelper.showDatimePicker(
            requireActivity(),
            "整改期限",
            DatimeEntity.now(),
            DatimeEntity.yearOnFuture(1), //一年后
            _w_last
        ){ year, month, day, hour, minute, second ->
            onDateTimeSelected(year, month, day, hour, minute, second)
        }
    }


    private fun onDateTimeSelected(selectAnnual: String,
                                   selectMonth: String,
                                   selectDay: String,
                                   selectHour: String,
                                   selectMinute: String,
                                   second: String){
        // Picker values arrive as strings and are parsed with toInt, e.g. "05" becomes 5; a
        // non-numeric string would throw here.
        correctDateLimit = YMDHMSBean(
            selectAnnual.toInt(),
            selectMonth.toInt(),
            selectDay.toInt(),
            selectHour.toInt(),
            selectMinute.toInt(),
            second.toInt()
        )
        mTvCorrectDateLimit.text = correctDateLimit?.getFullDateTime()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_work_order_correct

    /**
     * The screen width minus 30 dp, converted to pixels.
     */
    override fun getWidth(): Int {
        //ScreenUtil.screenWidth 屏幕的宽度
        return (ScreenUtil.screenWidth - SizeUtils.dp2px(30f))
    }

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result that carries a "data" extra is handled here; requestCode and resultCode are
        // not checked.
        if(data != null && data.hasExtra("data")){
            //选人
            try {
                // Only the first element is kept, and an empty list clears both the choice and the
                // shown text. If the extra is not a list, the exception is caught and printed, and
                // the earlier choice stays.
                val mData = data.getSerializableExtra("data") as List<WorkOrderHandle>
                if(mData.isNotEmpty()){
                    workOrderHandle = mData[0]
                    mTvCorrectUser.text = workOrderHandle?.getStaffNameAndPhone()
                }else{
                    mTvCorrectUser.text = ""
                    workOrderHandle = null
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }


}
