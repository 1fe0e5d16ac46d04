/*
 * Shows a right-side, full-height filter panel for rectification check tasks. It reads and writes
 * its selections through an activity-scoped shared view model. Each selectable group lives in the
 * view model's filter data as items carrying a checkState flag. Row clicks open selection or
 * date-picker dialogs, and each label is rebuilt from those flags when the dialog closes. Confirm
 * copies the checked item values and the chosen dates into the shared check request, then notifies
 * the caller and dismisses. Reset clears every flag and replaces the request.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck.g

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.helper.showToastMessage
import com.just.agentweb.R as AgentWebR
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.ext.immersionBar
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.RectificationTaskCheckRequest
import com.belmemex.wnyg.entity.request.parseDateTimeToDate
import com.belmemex.wnyg.entity.request.parseDateToDateTime
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationCheckSharedViewModel
import com.belmemex.wnyg.widget.dialog.TimePickerDialog
import kotlinx.android.synthetic.main.dialog_rectification_check.*

/**
 * @Description:排查项目弹窗
 */
class RectificationCheckDialog(private val onConfirmClickListener: View.OnClickListener? = null) :
    DialogFragment(), View.OnClickListener {

    private lateinit var mLayoutInflater: LayoutInflater
    private var screenWidth: Int = 0
    // Filled in onStart from the dialog's window and used there to size and place the panel.
    private var window: Window? = null

    private lateinit var mActivity: Activity

    // Scoped to the host activity, so filter data and the request outlive this dialog and are seen
    // again when a new instance opens.
    private val viewModel: RectificationCheckSharedViewModel by activityViewModels()
    // Holds the inflated layout so that a later onCreateView returns the same view instead of
    // inflating a new one.
    private var rootView: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is applied before the dialog is built; onStart then narrows the
        // window to the right-hand panel.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog_right_in)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only on the first call, and the cached view is reused after that.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_rectification_check, container, false)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the window is adjusted.
        setWhiteBackground()
        dialog?.let {
            window = it.window
            it.setCanceledOnTouchOutside(true)
        }
        window?.let { window ->
            screenWidth = DensityUtil.getScreenSize(window)[0].toInt()
            window.setGravity(Gravity.END or Gravity.TOP)
            window.setWindowAnimations(R.style.slide_anim)
            // The width is the screen width divided by 1.2 and then truncated, so a 1080-pixel
            // screen gives a 900-pixel panel. The height matches the parent, and the gravity pins
            // the panel to the top end.
            window.setLayout((screenWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels are cleared first, and initData then refills them from the shared state, so a
        // reused rootView shows no stale text.
        initView()
        mClCheckProject.setOnClickListener(this)
        mClPlan.setOnClickListener(this)
        mClProject.setOnClickListener(this)
        mClCheckPerson.setOnClickListener(this)
        mClInChargePerson.setOnClickListener(this)
        mTvStartDate.setOnClickListener(this)
        mTvEndDate.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        resetTv.setOnClickListener(this)
        initData()
    }


    private fun initData() {
        subscribe()
        // Filter data is requested only while none is loaded, so reopening the dialog reuses the
        // earlier lists and their checked flags.
        if (null == viewModel.taskTypes.value) {
            viewModel.getFilterData()
        }
        // With no current request the labels stay empty. Otherwise each label is rebuilt from the
        // checked items, and the dates are converted back from the stored date-time form.
        viewModel.checkRequest.value?.let {
            updateBusinessText()
            updatePlanText()
            updateProjectText()
            updateCheckPersonText()
            updateInChargeText()
            mTvStartDate.text = parseDateTimeToDate(it.startTime)
            mTvEndDate.text = parseDateTimeToDate(it.endTime)
        }
    }

    private fun subscribe() {

    }

    private fun initView() {
        // These two rows start hidden, although their labels are still filled by initData and the
        // rows keep their click handlers.
        mClCheckProject.isVisible = false
        mClCheckPerson.isVisible = false
        mTvPlan.text = ""
        mTvProject.text = ""
        mTvCheckPerson.text = ""
        mTvInChargePerson.text = ""
        mTvStartDate.text = ""
        mTvEndDate.text = ""
    }

    private fun submit(v: View) {
        val startDate = mTvStartDate.textString()
        // Both dates are parsed with the same DATE_PATTERN that the date pickers use to write
        // them, and a start date after the end date stops the submit with a toast.
        if (DateUtils2.compare(startDate, mTvEndDate.textString(), DateUtils2.DATE_PATTERN) > 0) {
            showToastMessage("\u5f00\u59cb\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f")
            return
        }
        // If there is no request, nothing is written, the listener is not called, and the dialog
        // still closes. If there is a request but no filter data, only the listener call happens.
        viewModel.checkRequest.value?.let { request ->
            viewModel.taskTypes.value?.let { data ->
                request.projectIds = data.projects?.filter {
                    it.checkState
                }?.map {
                    it.value
                } ?: arrayListOf()
                request.planIds = data.plans?.filter {
                    it.checkState
                }?.map {
                    it.value
                } ?: arrayListOf()
                // User lists can hold null entries, which are dropped before their flags are read.
                request.checkUserIds = data.checkUsers?.filterNotNull()?.filter {
                    it.checkState
                }?.map {
                    it.value
                } ?: arrayListOf()
                request.responsibleUserIds = data.responsibleUsers?.filterNotNull()?.filter {
                    it.checkState
                }?.map {
                    it.value
                } ?: arrayListOf()
                // The displayed dates are converted to the request's date-time form, and this
                // conversion also runs when a label is empty.
                request.startTime = parseDateToDateTime(mTvStartDate.textString())
                request.endTime = parseDateToDateTime(mTvEndDate.textString())
            }
            // The request is changed in place before the callback runs, so the listener sees the
            // new IDs and dates.
            onConfirmClickListener?.onClick(v)
        }
        dismissAllowingStateLoss()
    }

    // Clears the seven groups, including business, check types, and lines, which have no label
    // here. The dialog stays open and the listener is not notified.
    private fun reset(v: View) {
        mTvPlan.text = ""
        mTvProject.text = ""
        mTvCheckPerson.text = ""
        mTvInChargePerson.text = ""
        mTvStartDate.text = ""
        mTvEndDate.text = ""
        viewModel.taskTypes.value?.let { data ->
            data.business?.forEach {
                it.checkState = false
            }
            data.checkTypes?.forEach {
                it.checkState = false
            }
            data.checkUsers?.filterNotNull()?.forEach {
                it.checkState = false
            }
            data.lines?.forEach {
                it.checkState = false
            }
            data.plans?.forEach {
                it.checkState = false
            }
            data.responsibleUsers?.filterNotNull()?.forEach {
                it.checkState = false
            }
            data.projects?.forEach {
                it.checkState = false
            }
        }
        // keep only the business name, everything else starts empty
        viewModel.checkRequest.value = RectificationTaskCheckRequest().apply {
            businessName = viewModel.checkRequest.value?.businessName ?: ""
        }
    }

    private fun updateBusinessText() {
        // Each update method does nothing while the filter data or its group is null, so the label
        // keeps its previous text.
        viewModel.taskTypes.value?.let { data ->
            data.business?.let {
                mTvCheckProject.text = getValidNameStr(it)
            }
        }
    }

    private fun updatePlanText() {
        viewModel.taskTypes.value?.let { data ->
            data.plans?.let {
                mTvPlan.text = getValidNameStr(it)
            }
        }
    }

    private fun updateProjectText() {
        viewModel.taskTypes.value?.let { data ->
            data.projects?.let {
                mTvProject.text = getValidNameStr(it)
            }
        }
    }


    private fun updateCheckPersonText() {
        viewModel.taskTypes.value?.let { data ->
            data.checkUsers?.let {
                // Null users are removed before the name string is built from the remaining items.
                mTvCheckPerson.text = getValidNameStr(it.filterNotNull().toMutableList())
            }
        }
    }

    private fun updateInChargeText() {
        viewModel.taskTypes.value?.let { data ->
            data.responsibleUsers?.let {
                mTvInChargePerson.text = getValidNameStr(it.filterNotNull().toMutableList())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Every selection row opens a SelectDialog2 on the group's list with a titled header, and
    // refreshes only its own label once that dialog is dismissed.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmTv -> {
                submit(v)
            }

            R.id.mClCheckProject -> {
                viewModel.taskTypes.value?.let { data ->
                    data.business?.let {
                        val dialog = SelectDialog2(it, false, getString(R.string.project_check),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    updateBusinessText()
                                }
                            })
                        dialog.show(childFragmentManager)
                    }
                }
            }

            R.id.mClPlan -> {
                viewModel.taskTypes.value?.let { data ->
                    data.plans?.let {
                        val dialog = SelectDialog2(it, false, getString(R.string.rectification_plan),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    updatePlanText()
                                }
                            })
                        dialog.show(childFragmentManager)
                    }
                }
            }

            R.id.mClProject -> {
                viewModel.taskTypes.value?.let { data ->
                    data.projects?.let {
                        val dialog = SelectDialog2(it, false, getString(R.string.project),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    updateProjectText()
                                }
                            })
                        dialog.show(childFragmentManager)
                    }
                }
            }

            R.id.mClInChargePerson -> {
                viewModel.taskTypes.value?.let { data ->
                    data.responsibleUsers?.let {
                        // The new list holds the same item objects, so any checkState change made
                        // on them is visible in the view model's data that submit reads.
                        val dialog = SelectDialog2(it.filterNotNull().toMutableList(), false, getString(R.string.chargePerson),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    updateInChargeText()
                                }
                            })
                        dialog.show(childFragmentManager)
                    }
                }
            }

            R.id.mClCheckPerson -> {
                viewModel.taskTypes.value?.let { data ->
                    data.checkUsers?.let {
                        val dialog = SelectDialog2(it.filterNotNull().toMutableList(), false, getString(R.string.check_person),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    updateCheckPersonText()
                                }
                            })
                        dialog.show(childFragmentManager)
                    }
                }
            }

            // The picked date is formatted with DATE_PATTERN, which is the same pattern submit
            // later parses and compares.
            R.id.mTvStartDate -> {
                val dialog =
                    TimePickerDialog { date ->
                        val result = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
                        mTvStartDate.text = result
                    }
                dialog.show(childFragmentManager)
            }

            R.id.mTvEndDate -> {
                val dialog =
                    TimePickerDialog { date ->
                        val result = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
                        mTvEndDate.text = result
                    }
                dialog.show(childFragmentManager)
            }

            R.id.resetTv -> {
                reset(v)
            }
        }
    }

    // The host context is cast to Activity, and a layout inflater is built from it.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
        mLayoutInflater = LayoutInflater.from(mActivity)
    }

    // Applies the white status bar styling via immersionBar; this is called from onStart each time
    // the dialog becomes visible.
    fun setWhiteBackground() {
        immersionBar(AgentWebR.color.white).init()
    }
}
