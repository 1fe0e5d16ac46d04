/*
 * Shows a filter panel for check-task content as a dialog anchored to the right edge, and keeps
 * all its state in a view model shared with the host activity. Selections live as checkState flags
 * on the list entries of rectificationTypeLiveData, and the chosen dates live only in the two date
 * labels. Only confirmFilter copies both into the request held by requestLiveData, then calls the
 * listener and closes the panel. resetFilter clears the labels and flags and swaps in a fresh
 * request. Views are built in onViewCreated, and onStart shapes the dialog window.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.ext.statusBar
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.CheckTaskContentRequest
import com.belmemex.wnyg.main.service.check.task.CheckTaskCheckItemsViewModel
import kotlinx.android.synthetic.main.dialog_check_task_filter.*
import java.util.Date

/**
 * The listener runs only after confirmFilter has copied the selections into the request, so it can
 * read the updated request at once.
 */
class CheckTaskFilterFragment(private val confirmClickListener: View.OnClickListener? = null) :
    DialogFragment(), View.OnClickListener {

    /**
     * Filled in onStart from the window's screen size and used only to size the panel.
     */
    private var screenWidth = 0

    private var window: Window? = null
    private lateinit var hostActivity: Activity
    /**
     * Scoped to the activity, so the type lists and the request outlive this dialog and are shared
     * with the screen that opened it.
     */
    private val viewModel: CheckTaskCheckItemsViewModel by activityViewModels()

    /**
     * Cached so that a repeated onCreateView returns the same view instead of inflating a new one.
     */
    private var rootView: View? = null

    private lateinit var inflater: LayoutInflater

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        this.hostActivity = context as Activity
        this.inflater = LayoutInflater.from(hostActivity)
    }

    private fun subscribe() {
    }

    /**
     * Loads the type lists only when none are held yet. When a request already exists, it restores
     * the labels from the current checkState flags and the request's dates. The three label
     * setters do nothing while rectificationTypeLiveData is still null.
     */
    private fun initData() {
        subscribe()
        if (viewModel.rectificationTypeLiveData.value == null) {
            viewModel.getCheckTaskSelectList()
        }
        val value = viewModel.requestLiveData.value
        if (value != null) {
            setProjectText()
            setTypeText()
            setLineText()
            mTvStartDate.text = value.startTime
            mTvEndDate.text = value.endTime
        }
    }

    /**
     * Blanks every label first, because a reused rootView may still show text from an earlier
     * opening, and initData then fills in what still applies.
     */
    private fun initView() {
        mTvCheckProject.text = ""
        mTvCheckType.text = ""
        mTvCheckLine.text = ""
        mTvStartDate.text = ""
        mTvEndDate.text = ""
    }

    private fun setStartDate(date: Date) {
        // The formatted string is later copied verbatim into the request, so the request dates use
        // DATE_PATTERN as well.
        val formStr = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
        mTvStartDate.text = formStr
    }

    private fun setEndDate(date: Date) {
        val formStr = DateFormatUtils.formatDate(date, DateUtils2.DATE_PATTERN)
        mTvEndDate.text = formStr
    }

    /**
     * Each ID list holds the values of the checked entries, in list order. For example, business
     * flags [true, false, true] give standardIds of the first and third values, and no checked
     * entries give an empty list. An empty date label leaves that request date unchanged. The
     * request is changed in place without setting the LiveData again, so observers are not told,
     * and the listener is the only signal. With no request, nothing is copied and the listener is
     * skipped, but the dialog still closes.
     */
    private fun confirmFilter(v: View) {
        val requestBean = viewModel.requestLiveData.value
        if (requestBean != null) {
            val rectificationTaskTypeListBean = viewModel.rectificationTypeLiveData.value
            if (rectificationTaskTypeListBean != null) {
                rectificationTaskTypeListBean.business.filter { it.checkState }
                    .map { it.value }.let { requestBean.standardIds = it }

                rectificationTaskTypeListBean.lines.filter { it.checkState }
                    .map { it.value }.let { requestBean.lineIds = it }

                rectificationTaskTypeListBean.projects.filter { it.checkState }
                    .map { it.value }.let { requestBean.projectIds = it }
            }
            if (mTvStartDate.text.isNotEmpty()) requestBean.startTime = mTvStartDate.text.toString()
            if (mTvEndDate.text.isNotEmpty()) requestBean.endTime = mTvEndDate.text.toString()
            confirmClickListener?.onClick(v)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Also clears checkTypes, which no label or ID list in this file uses. The dialog stays open
     * after a reset.
     */
    private fun resetFilter(v: View) {
        mTvCheckProject.setText("")
        mTvCheckType.setText("")
        mTvCheckLine.setText("")
        mTvStartDate.setText("")
        mTvEndDate.setText("")
        val rectificationTaskTypeListBean = viewModel.rectificationTypeLiveData.value
        if (rectificationTaskTypeListBean != null) {
            rectificationTaskTypeListBean.checkTypes.apply { forEach { it.checkState = false } }
            rectificationTaskTypeListBean.lines.apply { forEach { it.checkState = false } }
            rectificationTaskTypeListBean.projects.apply { forEach { it.checkState = false } }
            rectificationTaskTypeListBean.business.apply { forEach { it.checkState = false } }
        }
        // A new request replaces the old one, and only taskId and keyword carry over (as "" when
        // absent). Setting the value does notify observers, which confirmFilter's in-place changes
        // do not.
        viewModel.requestLiveData.value = CheckTaskContentRequest().apply {
            // This still reads the old request, because the new one is assigned only after apply
            // has finished.
            taskId = viewModel.requestLiveData.value?.taskId ?: ""
            keyword = viewModel.requestLiveData.value?.keyword ?: ""
        }
    }

    /**
     * The whole list, checked or not, is passed to getValidNameStr, and its result becomes the
     * label.
     */
    private fun setLineText() {
        viewModel.rectificationTypeLiveData.value?.let {
            it.lines?.let { list -> mTvCheckLine.setText(getValidNameStr(list)) }
        }
    }

    private fun setProjectText() {
        viewModel.rectificationTypeLiveData.value?.let {
            it.projects?.let { list -> mTvCheckProject.setText(getValidNameStr(list)) }
        }
    }

    private fun setTypeText() {
        viewModel.rectificationTypeLiveData.value?.let {
            it.business?.let { list -> mTvCheckType.setText(getValidNameStr(list)) }
        }
    }

    fun setStatusBar() {
        statusBar(R.color.white).init()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirmTv -> {
                confirmFilter(view)
            }
            R.id.resetTv -> {
                resetFilter(view)
            }
            // The label is rebuilt from the list when the selector closes. Nothing happens if the
            // type lists have not loaded yet.
            R.id.mClCheckLine -> {
                viewModel.rectificationTypeLiveData.value?.let {
                    it.lines?.let { lines ->
                        SelectDialog2(
                            lines,
                            false,
                            getString(R.string.selector_line),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    setLineText()
                                }
                            }).show(childFragmentManager)
                    }
                }
            }
            // This is the only selector opened with true as its second argument. It edits the
            // business list, which confirmFilter turns into standardIds.
            R.id.mClCheckType -> {
                viewModel.rectificationTypeLiveData.value?.let {
                    it.business?.let { business ->
                        SelectDialog2(
                            business,
                            true,
                            getString(R.string.selector_task_source),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    setTypeText()
                                }
                            }).show(childFragmentManager)
                    }
                }
            }
            R.id.mClCheckProject -> {
                viewModel.rectificationTypeLiveData.value?.let {
                    it.projects?.let { projects ->
                        SelectDialog2(
                            projects,
                            false,
                            getString(R.string.selector_project),
                            object : SelectDialog2.OnDismissListener {
                                override fun onDismiss() {
                                    setProjectText()
                                }
                            }).show(childFragmentManager)
                    }
                }
            }
            // Only the label changes here. Picking a date later than the end date is not checked
            // anywhere in this file.
            R.id.mTvStartDate -> {
                com.belmemex.wnyg.widget.dialog.TimePickerDialog(object :
                    com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
                    override fun onTimeSelectChanged(date: Date) {
                        // This only sets the label. confirmFilter copies the dates into the
                        // request.
                        setStartDate(date)
                    }

                }).show(childFragmentManager)
            }
            R.id.mTvEndDate -> {
                com.belmemex.wnyg.widget.dialog.TimePickerDialog(object :
                    com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
                    override fun onTimeSelectChanged(date: Date) {
                        setEndDate(date)
                    }

                }).show(childFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.dialog_check_task_filter, container, false)
        }
        return rootView
    }


    /**
     * Runs on each start, because the dialog's window is available by then. The width is the
     * screen width divided by 1.2; for example, 1080 px gives 900, and the panel takes the full
     * height.
     */
    override fun onStart() {
        super.onStart()
        setStatusBar()
        dialog?.apply {
            this@CheckTaskFilterFragment.window = this.window
            setCanceledOnTouchOutside(true)
        }
        // Panel anchored to the top-right corner, covering most of the screen width
        window?.apply {
            screenWidth = DensityUtil.getScreenSize(this)[0].toInt()
            setGravity(Gravity.TOP or Gravity.END)
            setWindowAnimations(R.style.right_to_left_animation)
            setLayout((screenWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Listeners are attached before initData, and initView must run before initData, or the
     * restored labels would be blanked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mClCheckProject.setOnClickListener(this)
        mClCheckType.setOnClickListener(this)
        mClCheckLine.setOnClickListener(this)
        mTvStartDate.setOnClickListener(this)
        mTvEndDate.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        resetTv.setOnClickListener(this)
        initData()
    }


}
