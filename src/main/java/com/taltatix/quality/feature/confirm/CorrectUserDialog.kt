/*
 * Dialog that collects a correction user and a correction deadline, then passes both to `listener`
 * before closing. `bindView` wires the three click areas and looks up the two text views, then
 * `initData` seeds the selection from the constructor values. The user is picked in
 * `WorkOrderChooseUserActivity`, launched for a result by this dialog, and comes back through
 * `onActivityResult`. The deadline comes from a wheel picker via `onDatePicked`. Confirmation
 * requires both values to be set.
 */
package com.taltatix.quality.feature.confirm

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import app.ui.dialog.BaseDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DatimeEntity
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import java.util.ArrayList

class CorrectUserDialog constructor(
    private val projectId: String = "",
    private val originalUser: WorkOrderHandle? = null,
    private val originalDateLimit: YMDHMSBean? = null,
    val listener: OnCorrectConfirmListener? = null,
) : BaseDialog() {
    companion object

    interface OnCorrectConfirmListener {
        fun onCorrectConfirm(
            workOrderHandle: WorkOrderHandle,
            dateLimit: YMDHMSBean,
        )
    }

    /**
     * Assigned in `bindView`; reading either view earlier throws because it is `lateinit`.
     */
    private lateinit var mTvCorrectUser: TextView
    private lateinit var mTvCorrectDateLimit: TextView

    /**
     * Working selection: starts null, is seeded by `initData`, and is replaced by the chooser
     * result or the picker.
     */
    private var correctUser: WorkOrderHandle? = null
    private var correctDateLimit: YMDHMSBean? = null

    private fun onChooseUserClick(v: View) {
        // Passes the current user's id so the chooser opens with it preselected; a null `staffId`
        // is sent as an empty string.
        val list = ArrayList<String>()
        correctUser?.let {
            list.add(it.staffId ?: "")
        }
        WorkOrderChooseUserActivity.startPage(fragment = this@CorrectUserDialog,
            singleChoose = true,
            projectId = projectId,
            chooseUserIdList = list,
            showWorkOrderCount = false,
            dataType = WorkOrderChooseUserActivity.DATA_TYPE_ENGINEER_MANAGE,
            requestCode = 1)
    }

    private fun onDateLimitClick(v: View) {
        showDatePicker()
    }

    /**
     * Checks the user first, then the deadline; a missing value shows a toast and keeps the dialog
     * open.
     */
    private fun onConfirmClick(v: View) {
        val user = correctUser
        if (user == null) {
            "请选择整改人员".showToastMessage()
            return
        }
        val dateLimit = correctDateLimit
        if (dateLimit == null) {
            "请选择整改期限".showToastMessage()
            return
        }
        // The `!!` cannot fail here, because `correctDateLimit` was checked non-null just above;
        // the listener runs before the dialog is dismissed.
        listener?.onCorrectConfirm(user, this@CorrectUserDialog.correctDateLimit!!)
        dismissAllowingStateLoss()
    }

    private fun showDatePicker() {
        // The picker opens on the current selection if there is one, otherwise on now, and allows
        // values from now up to one year ahead.
        var initEntity = DatimeEntity.now()
        if (correctDateLimit != null) {
            initEntity = DatePickerHelper.toDatimeEntity(correctDateLimit!!)
        }
        DatePickerHelper.showDatimePicker(requireActivity(),
            "整改期限",
            DatimeEntity.now(),
            DatimeEntity.yearOnFuture(1),
            initEntity
        ) { year, month, day, hour, minute, second ->
                onDatePicked(year, month, day, hour, minute, second)
            }
    }

    private fun onDatePicked(
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        second: String,
    ) {
        // Each picker string is parsed with `toInt`, which throws `NumberFormatException` on
        // non-numeric text.
        val yearInt = year.toInt()
        val monthInt = month.toInt()
        val dayInt = day.toInt()

        val hourInt = hour.toInt()
        val minuteInt = minute.toInt()
        val secondInt = second.toInt()
        correctDateLimit = YMDHMSBean(yearInt, monthInt, dayInt, hourInt, minuteInt, secondInt)
        mTvCorrectDateLimit.text = correctDateLimit?.getFullDateTime()
    }

    private fun initData() {
        if (originalUser != null) {
            correctUser = originalUser
            mTvCorrectUser.text = originalUser.getStaffNameAndPhone()
        }
        if (originalDateLimit != null) {
            correctDateLimit = originalDateLimit
            mTvCorrectDateLimit.text = originalDateLimit.getFullDateTime()
        }
    }

    override fun bindView(v: View) {
        if (projectId.isEmpty()) dismissAllowingStateLoss()
        v.findViewById<View>(QualityIds.mLLCorrectUser).setSafeClickListener {
            onChooseUserClick(it)
        }
        v.findViewById<View>(QualityIds.mLLCorrectDateLimit).setSafeClickListener {
            onDateLimitClick(it)
        }
        v.findViewById<View>(QualityIds.mTvConfirm).setSafeClickListener {
            onConfirmClick(it)
        }
        // These lookups must run before `initData`, which writes to both views.
        mTvCorrectUser = v.findViewById(QualityIds.mTvCorrectUser)
        mTvCorrectDateLimit = v.findViewById(QualityIds.mTvCorrectDateLimit)
        initData()
    }

    override fun getLayoutRes(): Int = LayoutIds.correctUserDialog

    /**
     * Dialog width is the screen width minus 30 dp, which leaves 15 dp on each side when centered.
     */
    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30.0f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither `requestCode` nor `resultCode` is checked, so any returned intent carrying a
        // "data" extra updates the selection.
        data?.let {
            if (it.hasExtra("data")) {
                try {
                    val workOrderChooseUser = it.getSerializableExtra("data") as List<WorkOrderHandle>
                    // Only the first chosen user is kept; an empty list clears both the selection
                    // and its label.
                    if (workOrderChooseUser.isNotEmpty()) {
                        correctUser = workOrderChooseUser[0]
                        mTvCorrectUser.text = correctUser?.getStaffNameAndPhone()
                    } else {
                        mTvCorrectUser.text = ""
                        correctUser = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
