/*
 * Shows a filter panel for rectification tasks as a dialog pinned to the top and end edges of the
 * screen, backed by the activity-scoped RectificationViewModel. On view creation it clears every
 * row, then refills the rows from contentRequestData and the option lists in checkTaskTypes,
 * starting a fetch of those lists when none are loaded yet. Tapping a row opens a SelectDialog2
 * over the option list, whose checkState flags hold the selection, and the row text is rebuilt
 * from those flags when that selector is dismissed. Confirm copies the checked values and the two
 * dates into the request held by the view model and then calls the caller's listener, while reset
 * clears the flags and replaces the request.
 */
package com.belmemex.wnyg.main.service.check.rectification.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.ext.getTextString
import com.pelmeza.basecore.ext.immersionBar
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.RectificationTaskContentRequest
import com.belmemex.wnyg.entity.request.parseDateTimeToDate
import com.belmemex.wnyg.entity.request.parseDateToDateTime
import com.belmemex.wnyg.main.service.check.rectification.RectificationViewModel
import com.belmemex.wnyg.widget.dialog.TimePickerDialog
import app.ui.helper.showToastMessage
import java.util.Date

/**
 * The optional listener is called with the confirm view only after the request in the view model
 * has been updated, so code in it that reads contentRequestData sees the new filter; it is not
 * called when no request value exists.
 */
class RectificationTaskDialog(private val onConfirmClickListener: View.OnClickListener? = null) :
    DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onAttach by casting the context, so attaching to a host whose context is not an
     * Activity throws there.
     */
    private lateinit var mActivity: Activity
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Resolved from the host activity's ViewModelStore, so this dialog and the screen that opened
     * it share one RectificationViewModel, and selections kept in it outlive dismissing and
     * reopening the dialog.
     */
    private val viewModel: RectificationViewModel by createViewModelLazy(RectificationViewModel::class, {
        requireActivity().viewModelStore
    }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Captured in onStart from the shown dialog; stays null until then.
     */
    private var window: Window? = null
    /**
     * Screen width in pixels, taken from index 0 of DensityUtil.getScreenSize and used to size the
     * window.
     */
    private var windowWidth: Int = 0
    /**
     * Cached so that repeated onCreateView calls on the same instance reuse one inflated view
     * instead of inflating again.
     */
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, 2131951952)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if(rootView == null){
            rootView = inflater.inflate(2131493090, container, false)
        }
        return rootView
    }

    /**
     * Window settings are applied here because the dialog and its window exist only once the
     * fragment is started, and they are reapplied on every start.
     */
    override fun onStart() {
        super.onStart()
        applyStatusBarStyle()
        dialog?.let {
            window = it.window
            it.setCanceledOnTouchOutside(true)
        }
        window?.let {
            windowWidth = DensityUtil.getScreenSize(it)[0]
            it.setGravity(Gravity.TOP or Gravity.END)
            it.setWindowAnimations(2131951981)
            // The width is five sixths of the screen: for a 1080 px wide screen, 1080 / 1.2 = 900
            // px, with the height filling the screen.
            it.setLayout((windowWidth / 1.2).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView blanks every row before initData refills them, so swapping the two calls would
        // wipe the values just restored from the view model.
        initView()
        requireView().findViewById<ConstraintLayout>(R.id.mClCheckProject).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClPlan).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClProject).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClCheckPerson).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClInChargePerson).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mTvStartDate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mTvEndDate).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.confirmTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.resetTv).setOnClickListener(this)

        initData()
    }

    private fun subscribe() {
    }

    /**
     * Writes the names built by getValidNameStr from the business options into the row; if
     * checkTaskTypes or its business list is null, the row keeps its current text.
     */
    private fun showBusinessNames(){
        viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
            checkTaskTypeListBean.business?.let { business ->
                requireView().findViewById<TextView>(R.id.mTvCheckProject).text = getValidNameStr(business)
            }
        }
    }

    private fun showCheckUserNames(){
        // The user lists can hold null entries, so they are filtered and copied into a mutable
        // list before the names are built.
        viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
            checkTaskTypeListBean.checkUsers?.let { business ->
                requireView().findViewById<TextView>(R.id.mTvCheckPerson).text = getValidNameStr(business.filterNotNull().toMutableList())
            }
        }
    }

    private fun showResponsibleUserNames(){
        viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
            checkTaskTypeListBean.responsibleUsers?.let { business ->
                requireView().findViewById<TextView>(R.id.mTvInChargePerson).text = getValidNameStr(business.filterNotNull().toMutableList())
            }

        }
    }

    private fun showPlanNames(){
        viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
            checkTaskTypeListBean.plans?.let { business ->
                requireView().findViewById<TextView>(R.id.mTvPlan).text = getValidNameStr(business)
            }
        }
    }

    private fun showProjectNames(){
        viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
            checkTaskTypeListBean.projects?.let { business ->
                requireView().findViewById<TextView>(R.id.mTvProject).text = getValidNameStr(business)
            }
        }
    }

    /**
     * Uses DateUtils2.DATE_PATTERN, the same pattern onConfirm passes when comparing the two date
     * texts, so both must stay in step.
     */
    private fun updateStartDate(date: Date){
        val str = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
        requireView().findViewById<TextView>(R.id.mTvStartDate).text = str
    }
    private fun updateEndDate(date: Date){
        val str = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
        requireView().findViewById<TextView>(R.id.mTvEndDate).text = str
    }

    private fun initView() {
        // Hides the in-charge row, so responsible users can't be picked from here, though onReset
        // still clears their flags and onConfirm still reads them.
        requireView().findViewById<TextView>(R.id.mIdCheckProject).setText(2131886265)
        requireView().findViewById<ConstraintLayout>(R.id.mClInChargePerson).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.mTvCheckProject).setText("")
        requireView().findViewById<TextView>(R.id.mTvPlan).setText("")
        requireView().findViewById<TextView>(R.id.mTvProject).setText("")
        requireView().findViewById<TextView>(R.id.mTvCheckPerson).setText("")
        requireView().findViewById<TextView>(R.id.mTvInChargePerson).setText("")
        requireView().findViewById<TextView>(R.id.mTvStartDate).setText("")
        requireView().findViewById<TextView>(R.id.mTvEndDate).setText("")
    }

    /**
     * Clears only the shown rows, the flags and the request; the dialog stays open.
     */
    private fun onReset(view: View){
        requireView().findViewById<TextView>(R.id.mTvCheckProject).setText("")
        requireView().findViewById<TextView>(R.id.mTvPlan).setText("")
        requireView().findViewById<TextView>(R.id.mTvProject).setText("")
        requireView().findViewById<TextView>(R.id.mTvCheckPerson).setText("")
        requireView().findViewById<TextView>(R.id.mTvInChargePerson).setText("")
        requireView().findViewById<TextView>(R.id.mTvStartDate).setText("")
        requireView().findViewById<TextView>(R.id.mTvEndDate).setText("")

        // Every option list is cleared, including checkTypes and lines, which this dialog neither
        // shows nor reads, so no earlier selection stays in the shared view model.
        viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->

            checkTaskTypeListBean.business?.let { list ->
                list.forEach { t -> t.checkState = false }
            }
            checkTaskTypeListBean.checkTypes?.let { list ->
                list.forEach { t -> t.checkState = false }
            }
            // Null entries are skipped because the user lists can hold them.
            checkTaskTypeListBean.checkUsers?.let { list ->
                list.filterNotNull().forEach { t -> t.checkState = false }
            }
            checkTaskTypeListBean.lines?.let { list ->
                list.forEach { t -> t.checkState = false }
            }
            checkTaskTypeListBean.plans?.let { list ->
                list.forEach { t -> t.checkState = false }
            }
            checkTaskTypeListBean.responsibleUsers?.let { list ->
                list.filterNotNull().forEach { t -> t.checkState = false }
            }
            checkTaskTypeListBean.projects?.let { list ->
                list.forEach { t -> t.checkState = false }
            }
        }

        // The held request is replaced by a new one that keeps only businessName; every other
        // field takes the RectificationTaskContentRequest defaults.
        val data1 = viewModel.contentRequestData
        val item = RectificationTaskContentRequest()
        item.businessName = viewModel.contentRequestData.value?.businessName ?: ""
        data1.value = item

    }

    /**
     * Reads both dates from the row text, checks their order, writes the selection into the held
     * request, notifies the caller and dismisses.
     */
    private fun onConfirm(view: View){
        val startDate = requireView().findViewById<TextView>(R.id.mTvStartDate).getTextString()
        val endDate = requireView().findViewById<TextView>(R.id.mTvEndDate).getTextString()
        // A positive result means the start date comes after the end date; a toast is shown and
        // the method returns, leaving the dialog open and the request unchanged.
        if (DateUtils2.compare(startDate, endDate, DateUtils2.DATE_PATTERN) > 0) {
            showToastMessage("\u5f00\u59cb\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f")
            return
        }

        // Without a request value nothing is written and the listener is skipped, but the dialog
        // is still dismissed below.
        viewModel.contentRequestData.value?.let { data ->
            viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
                val business = checkTaskTypeListBean.business
                val planIds = checkTaskTypeListBean.plans
                val projectIds = checkTaskTypeListBean.projects
                val checkUserIds = checkTaskTypeListBean.checkUsers?.filterNotNull()
                val responsibleUserIdsids = checkTaskTypeListBean.responsibleUsers?.filterNotNull()

                // Each id list keeps the value of every checked option in list order; with three
                // options where only the second is checked, the result holds only the second
                // value, and a null list gives an empty one.
                data.businessIds = business?.filter { it.checkState }?.map { it.value } ?: arrayListOf()
                data.projectIds = projectIds?.filter { it.checkState }?.map { it.value } ?: arrayListOf()
                data.planIds = planIds?.filter { it.checkState }?.map { it.value } ?: arrayListOf()
                data.checkUserIds = checkUserIds?.filter { it.checkState }?.map { it.value } ?: arrayListOf()
                data.responsibleUserIds = responsibleUserIdsids?.filter { it.checkState }?.map { it.value } ?: arrayListOf()

                // Dates go back into the request through parseDateToDateTime, while initData shows
                // the stored times through parseDateTimeToDate.
                data.startTime = parseDateToDateTime(requireView().findViewById<TextView>(R.id.mTvStartDate).getTextString())
                data.endTime = parseDateToDateTime(requireView().findViewById<TextView>(R.id.mTvEndDate).getTextString())

            }
            onConfirmClickListener?.onClick(view)
        }
        // dismissAllowingStateLoss lets the dismissal go ahead even if the host's state has
        // already been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }


    private fun initData() {
        subscribe()
        // Fetches the filter lists only when none are held yet, so reopening the dialog reuses the
        // lists and their checked flags.
        if(viewModel.checkTaskTypes.value == null){
            viewModel.getFilterData()
        }
        // Rows are refilled only when a request exists; otherwise they stay blank from initView.
        viewModel.contentRequestData.value?.let { data ->
            showBusinessNames()
            showPlanNames()
            showProjectNames()
            showCheckUserNames()
            showResponsibleUserNames()

            requireView().findViewById<TextView>(R.id.mTvStartDate).text = parseDateTimeToDate(data.startTime)
            requireView().findViewById<TextView>(R.id.mTvEndDate).text = parseDateTimeToDate(data.endTime)
        }
    }

    /**
     * Sets the status bar to white through immersionBar; it is called on every onStart.
     */
    fun applyStatusBarStyle() {//设置statusBar样式

        val bar = immersionBar(
                R.color.white
        )
        bar.init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mActivity = context as Activity
        layoutInflater = LayoutInflater.from(mActivity)
    }

    /**
     * Dispatches clicks from the five selector rows, the two date fields and the confirm and reset
     * buttons by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClCheckProject -> {
                // A selector opens only when the lists are loaded; SelectDialog2 gets the shared
                // list, or for users a filtered copy holding the same objects, so its changes to
                // the checkState flags land in the view model's items.
                viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
                    checkTaskTypeListBean.business?.let { item ->
                        SelectDialog2(item, false, title = getString(2131887118),
                                listener = object : SelectDialog2.OnDismissListener {
                                    override fun onDismiss() {
                                        // Rebuilds the row text from the flags once the selector
                                        // closes.
                                        showBusinessNames()
                                    }
                                }).show(childFragmentManager)
                    }
                }
            }
            R.id.mClInChargePerson -> {
                viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
                    checkTaskTypeListBean.responsibleUsers?.let { item ->
                        SelectDialog2(item.filterNotNull().toMutableList(), false, title = getString(2131887116),
                                listener = object : SelectDialog2.OnDismissListener {
                                    override fun onDismiss() {
                                        showResponsibleUserNames()
                                    }
                                }).show(childFragmentManager)
                    }
                }
            }
            R.id.mClCheckPerson -> {
                viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
                    checkTaskTypeListBean.checkUsers?.let { item ->
                        SelectDialog2(item.filterNotNull().toMutableList(), false, title = getString(2131887120),
                                listener = object : SelectDialog2.OnDismissListener {
                                    override fun onDismiss() {
                                        showCheckUserNames()
                                    }
                                }).show(childFragmentManager)
                    }
                }
            }
            R.id.mClPlan -> {
                viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
                    checkTaskTypeListBean.plans?.let { item ->
                        SelectDialog2(item, false, title = getString(2131887121),
                                listener = object : SelectDialog2.OnDismissListener {
                                    override fun onDismiss() {
                                        showPlanNames()
                                    }
                                }).show(childFragmentManager)
                    }
                }
            }

            R.id.mClProject -> {
                viewModel.checkTaskTypes.value?.let { checkTaskTypeListBean ->
                    checkTaskTypeListBean.projects?.let { item ->
                        SelectDialog2(item, false, title = getString(2131887117),
                                listener = object : SelectDialog2.OnDismissListener {
                                    override fun onDismiss() {
                                        showProjectNames()
                                    }
                                }).show(childFragmentManager)
                    }
                }
            }


            // The picked date is only written into the text view; nothing reaches the request
            // until confirm.
            R.id.mTvStartDate -> {
                TimePickerDialog(listener = {updateStartDate(it)}).show(childFragmentManager)
            }
            R.id.mTvEndDate -> {
                TimePickerDialog(listener = {updateEndDate(it)}).show(childFragmentManager)
            }

            // Confirm validates, stores the filter and closes the dialog.
            R.id.confirmTv -> {
                onConfirm(v)
            }
            // Reset clears everything but keeps the dialog open.
            R.id.resetTv -> {
                onReset(v)
            }
        }
    }
}
