/*
 * Filter panel, shown as a dialog anchored at the top end of the screen, that edits a check plan
 * request held in a view model shared with the host activity. Taps on the project, line and check
 * type rows open selection dialogs over option lists from that view model, and the options'
 * checkState flags hold what is selected. The date rows open a picker that writes formatted dates
 * into text views. Confirm checks the date order, copies checked values and dates into the
 * request, notifies the constructor's listener and closes. Reset clears the texts, the flags and
 * the request.
 */
package com.belmemex.wnyg.main.service.check.filter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.helper.showToastMessage
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.ext.getTextString
import com.pelmeza.basecore.ext.setStatusBarColor
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.CheckPlanRequest
import com.belmemex.wnyg.entity.request.parseDateTimeToDate
import com.belmemex.wnyg.entity.request.parseDateToDateTime
import com.belmemex.wnyg.main.service.check.CheckPlanViewModel
import com.belmemex.wnyg.widget.dialog.TimePickerDialog

/**
 * 描述：筛选
 */
class CheckPlanFilterDialog constructor(
    private val confirmListener: View.OnClickListener? = null
) : DialogFragment(), View.OnClickListener{

    /**
     * Dialog window, captured in onStart and then sized and positioned there.
     */
    private var window: Window? = null
    private lateinit var mActivity: Activity
    private var screenWidth = 0
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Inflated once in onCreateView and returned again on later calls, so the same view tree is
     * reused.
     */
    private var rootView:View? = null
    /**
     * Scoped to the host activity, so option check states and the request outlive this dialog and
     * are seen by the activity.
     */
    private val viewModel by activityViewModels<CheckPlanViewModel>()


    /**
     * Fills the fields from the shared view model and runs after initView has blanked them. When
     * the option list is absent it asks for it to be loaded. The refresh calls read whatever list
     * is present at that moment and leave a field untouched while the list is still null.
     */
    private fun initData(){
        subscribe()
        val list =  viewModel.taskTypeList.value
        if (null ==list ){
            viewModel.loadTaskTypeList()
        }

        val temp = viewModel.checkPlanRequest.value
        if (null != temp ){
            refreshProjectText()
            refreshCheckTypeText()
            refreshLineText()
            // 开始时间
            requireView().findViewById<TextView>(R.id.mTvStartDate).text = parseDateTimeToDate(temp.startTime)
            // 结束时间
            requireView().findViewById<TextView>(R.id.mTvEndDate).text = parseDateTimeToDate(temp.endTime)
        }
    }
    /**
     * Blanks every field so that only values restored by initData appear.
     */
    private fun initView(){
        // 巡检项目
        requireView().findViewById<TextView>(R.id.mTvCheckProject).text = ""
        // 检查类型
        requireView().findViewById<TextView>(R.id.mTvCheckType).text = ""
        // 巡检线路
        requireView().findViewById<TextView>(R.id.mTvCheckLine).text = ""
        // 开始时间
        requireView().findViewById<TextView>(R.id.mTvStartDate).text = ""
        // 结束时间
        requireView().findViewById<TextView>(R.id.mTvEndDate).text = ""
    }

    /**
     * 确认计划
     */
    private fun confirmPlan(view:View) {
        val startDate = requireView().findViewById<TextView>(R.id.mTvStartDate).getTextString()
        val endDate = requireView().findViewById<TextView>(R.id.mTvEndDate).getTextString()
        // Both texts carry DATE_PATTERN because the pickers format with it, so the comparison and
        // parseDateToDateTime can read them.
        val compare = DateUtils2.compare(startDate,endDate, DateUtils2.DATE_PATTERN)
        // A positive result means the start date falls after the end date. The dialog then stays
        // open and the request is left unchanged.
        if (compare > 0){
            showToastMessage("\u5f00\u59cb\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f")
            return
        }

        viewModel.checkPlanRequest.value?.let { request ->
            viewModel.taskTypeList.value?.let {
                request.projectIds =  it.projects.filter { it.checkState }.map {
                    it.value
                }
                request.lineIds =  it.lines.filter { it.checkState }.map {
                    it.value
                }

                val temp =  it.checkTypes.filter { it.checkState }.map {
                    it.value
                }
                // Only the first checked check type is sent, and an empty string stands for no
                // selection.
                request.checkTypeId = if (temp.isNotEmpty()) temp[0] else  ""
                request.startTime = parseDateToDateTime(requireView().findViewById<TextView>(R.id.mTvStartDate).getTextString())
                request.endTime = parseDateToDateTime(requireView().findViewById<TextView>(R.id.mTvEndDate).getTextString())
            }
            confirmListener?.onClick(view)
        }
        dismissAllowingStateLoss()
    }

    /**
     * 刷新线路对应的文字
     */
    private fun refreshLineText(){
        viewModel.taskTypeList.value?.lines?.let {
            requireView().findViewById<TextView>(R.id.mTvCheckLine).text = getValidNameStr(it)
        }
    }
    /**
     * 刷新项目对应的文字
     */
    private fun refreshProjectText(){
        viewModel.taskTypeList.value?.projects?.let {
            requireView().findViewById<TextView>(R.id.mTvCheckProject).text = getValidNameStr(it)
        }
    }
    /**
     * 刷新检查类型对应的文字
     */
    private fun refreshCheckTypeText() {
        viewModel.taskTypeList.value?.checkTypes?.let {
            requireView().findViewById<TextView>(R.id.mTvCheckType).text = getValidNameStr(it)
        }
    }

    /**
     * Clears the fields and unchecks every option in place, then replaces the request with a fresh
     * one. Only planName is carried over, for example a search name typed elsewhere. The dialog
     * stays open, and nothing is sent to the listener.
     */
    private fun reset(){
        // 巡检项目
        requireView().findViewById<TextView>(R.id.mTvCheckProject).text = ""
        // 检查类型
        requireView().findViewById<TextView>(R.id.mTvCheckType).text = ""
        // 巡检线路
        requireView().findViewById<TextView>(R.id.mTvCheckLine).text = ""
        // 开始时间
        requireView().findViewById<TextView>(R.id.mTvStartDate).text = ""
        // 结束时间
        requireView().findViewById<TextView>(R.id.mTvEndDate).text = ""


        viewModel.taskTypeList.value?.let {
            it.checkTypes.forEach {  it.checkState = false }
            it.lines.forEach {  it.checkState = false }
            it.projects.forEach {  it.checkState = false }
        }

        viewModel.checkPlanRequest.let {
            val temp = CheckPlanRequest().apply {
                this.planName = viewModel.checkPlanRequest.value?.planName ?: ""
            }
            it.value = temp
        }
    }


    /**
     * 设置状态栏
     */
    fun applyStatusBarStyle(){
        // Colour resource comes from the agentweb library's R class.
        setStatusBarColor(this, com.just.agentweb.R.color.white)
            .init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host context is an Activity; any other context makes this cast throw.
        mActivity = context as Activity
        layoutInflater = LayoutInflater.from(mActivity)
    }

    /**
     * One handler for every clickable view, registered in onViewCreated and dispatched by view id.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.resetTv ->{
                reset()
            }
            R.id.confirmTv ->{
                confirmPlan(v)
            }

            R.id.mClCheckLine ->{
                viewModel.taskTypeList.value?.lines?.let {
                    // The selection dialog edits the lines' checkState flags, and its dismiss
                    // callback redraws the summary text from them.
                    val dateDialog = SelectDialog2(it, false, getString(R.string.select_line), object : SelectDialog2.OnDismissListener {
                        override fun onDismiss() {
                            refreshLineText()
                        }
                    })
                    dateDialog.show(childFragmentManager)
                }
            }
            R.id.mClCheckProject ->{
                viewModel.taskTypeList.value?.projects?.let {
                    val dateDialog = SelectDialog2(it, false, getString(R.string.select_project), object : SelectDialog2.OnDismissListener {
                        override fun onDismiss() {
                            refreshProjectText()
                        }
                    })
                    dateDialog.show(childFragmentManager)
                }
            }

            R.id.mClCheckType ->{
                viewModel.taskTypeList.value?.checkTypes?.let {
                    // Check types are opened with the flag set to true, unlike projects and lines.
                    // confirmPlan keeps only the first checked one.
                    val dateDialog = SelectDialog2(it, true, getString(R.string.select_social), object : SelectDialog2.OnDismissListener {
                        override fun onDismiss() {
                            refreshCheckTypeText()
                        }
                    })
                    dateDialog.show(childFragmentManager)
                }
            }

            R.id.mTvStartDate ->{
                // The picked date overwrites the field text only. The request is updated later, in
                // confirmPlan.
                val startDateDialog = TimePickerDialog { date ->
                    val dateStr = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
                    requireView().findViewById<TextView>(R.id.mTvStartDate).text = dateStr
                }
                startDateDialog.show(childFragmentManager)
            }
            R.id.mTvEndDate ->{
                val endDateDialog = TimePickerDialog { date ->
                    val dateStr = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
                    requireView().findViewById<TextView>(R.id.mTvEndDate).text = dateStr
                }
                endDateDialog.show(childFragmentManager)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme_App is applied with STYLE_NORMAL before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_App)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == rootView){
            rootView = inflater.inflate(R.layout.check_filter_layout,container,false)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        applyStatusBarStyle()
        // The window only exists once the dialog is created, which is why sizing happens here and
        // not in onCreateView.
        dialog?.let {
            window = it.window
            it.setCanceledOnTouchOutside(true)

        }
        window?.let {
            // First element of getScreenSize is used as the screen width.
            screenWidth = DensityUtil.getScreenSize(it)[0]
            it.setGravity(Gravity.END or Gravity.TOP)
            it.setWindowAnimations(R.style.dialog_anim_bottom_top)
            // Width is screen width divided by 1.2, so a 1080 px screen gives 900 px; height fills
            // the screen.
            it.setLayout((screenWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)

        }



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData, or restored values would be blanked again.
        initView()
        requireView().findViewById<ConstraintLayout>(R.id.mClCheckProject).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClCheckType).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClCheckLine).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.mTvStartDate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mTvEndDate).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.confirmTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.resetTv).setOnClickListener(this)

        initData()
    }

    private fun subscribe(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
