/*
 * A side panel dialog that edits the message filter in the activity-scoped MessageListViewModel: a
 * module picked from the shared dictionary, and a start and end date. Every click goes through
 * onClick, which opens a date picker, opens the module picker, resets, or confirms. Picking a
 * module writes moduleValue as soon as the picker closes, while confirm writes the two dates and
 * then hands the click to the constructor's listener. If the module row is tapped before the
 * dictionary is loaded, moduleRequested is set, a fetch starts, and the dictionary observer opens
 * the picker once data arrives.
 */
package com.belmemex.wnyg.main.home.message.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.getTextString
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ContentInfoBinding
import com.belmemex.wnyg.extension.appendTimeSuffix
import com.belmemex.wnyg.extension.showDatePicker
import com.belmemex.wnyg.main.home.message.MessageListViewModel

/**
 * The listener receives the confirm button's view after the dates are written; with null, confirm
 * only updates the request.
 */
class FilterDialogFragment constructor(
    private val onConfirmClickListener: View.OnClickListener? = null
): DialogFragment(), View.OnClickListener {


    lateinit var mDataBind: ContentInfoBinding

    private var dialogWindow: Window? = null

    private val listViewModel:MessageListViewModel by activityViewModels()

    private val mCommonViewModel:CommonViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.app_date_picker)//设置dialog样式
    }
    private var rootView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and returned again if onCreateView runs twice on this
        // instance, so the binding and its click listener are set up once.
        if (rootView == null) {
            mDataBind = DataBindingUtil.inflate(
                inflater,
                R.layout.content_info,
                container,
                false
            )
            mDataBind.listener = this
            rootView = mDataBind.root
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run when onCreateView never inflated the binding, and reading an unset
        // lateinit would throw.
        if (this::mDataBind.isInitialized) {
            mDataBind.unbind()
        }
    }


    //设置弹窗位置和大小
    override fun onStart() {
        super.onStart()
        dialog?.let {
            dialogWindow = it.window
            it.setCanceledOnTouchOutside(true)
        }
        dialogWindow?.apply {
            // The panel is pinned to the top right edge, is full height, and its width is the
            // first value of getScreenSize divided by 1.2, so 1080 gives 900.
            val screenWidth = DensityUtil.getScreenSize(this)[0]
            this.setGravity(Gravity.END or Gravity.TOP)
            this.setWindowAnimations(R.style.dialog_layer_anim_style)
            this.setLayout((screenWidth.toDouble() / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Set only when the module row is tapped with no dictionary yet, and cleared before the picker
     * opens, so later dictionary updates do not reopen it.
     */
    private var moduleRequested = false

    private fun initData() {
        // Opens the module list when the dictionary emits after a fetch started from the type row.
        mCommonViewModel.dictionary.observe(this) {
            if (moduleRequested) {
                moduleRequested = false
                showModuleDialog()
            }
        }
    }

    private fun initView() {
        mDataBind.mClType.setSafeClickListener(this)
        mDataBind.mTvStartDate.setSafeClickListener(this)
        mDataBind.mTvEndDate.setSafeClickListener(this)
        mDataBind.resetTv.setSafeClickListener(this)
        mDataBind.confirmTv.setSafeClickListener(this)
    }

    private fun validateStartDate(year: String, month: String, day: String) {
        // Dates are compared as strings, which follows calendar order only when every part has a
        // fixed width, for example 2023-05-09 sorts before 2023-05-10.
        val tmp = "$year-$month-$day"
        val lastDate = mDataBind.mTvEndDate.text?.toString() ?: ""
        // An empty end date puts no bound on the start; a start after the end shows a toast and
        // leaves the old start text.
        if (!TextUtils.isEmpty(lastDate) && lastDate < tmp) {
            showToastMessage("开始时间不能大于结束时间")
            return
        }
        mDataBind.mTvStartDate.text = tmp
    }

    private fun validateEndDate(year: String, month: String, day: String) {
        val tmp = "$year-$month-$day"

        val lastDate = mDataBind.mTvStartDate.text?.toString() ?: ""
        if (!TextUtils.isEmpty(lastDate) && lastDate > tmp) {
            showToastMessage("结束时间不能小于开始时间")
            return
        }
        mDataBind.mTvEndDate.text = tmp
    }

    private fun confirm(v:View) {

        // Setting fields on the current value does not make the LiveData emit, so only the
        // listener below reacts to the change; an empty text gives null through the safe call.
        listViewModel.requestData.value?.sendStartTime = mDataBind.mTvStartDate.getTextString()?.appendTimeSuffix(true)
        listViewModel.requestData.value?.sendEndTime =  mDataBind.mTvEndDate.getTextString()?.appendTimeSuffix(false)
        onConfirmClickListener?.onClick(v)
    }

    private fun showModuleDialog() {
        val d = mCommonViewModel.dictionary.value
        d?.apply {
            val items = BELONG_MODULE?.items
            if (!items.isNullOrEmpty()) {
                // Null names or values become empty strings, and the entry equal to the current
                // moduleValue starts checked, so the picker opens on the present choice.
                val nameAndBean = items.map {
                    NameAndValueBean(
                        it.name ?: "",
                        it.value ?: ""
                    ).apply {
                        checkState = TextUtils.equals(it.value,
                            listViewModel.requestData.value?.moduleValue)
                    }
                }
                val dialog = SelectDialog2(nameAndBean.toMutableList(), true, "请输入模块名称",  object : SelectDialog2.OnDismissListener {
                    override fun onDismiss() {
                        // The first checked entry sets both the label and moduleValue; if nothing
                        // is checked, both keep their earlier values.
                        nameAndBean.firstOrNull{it.checkState }?.apply {

                            mDataBind.mTvType.setText(name)
                            listViewModel.requestData.value?.moduleValue = value

                        }
                    }

                })

                dialog.show(childFragmentManager)
            }
        }
    }


    /**
     * Clears the three fields on screen and the shared request, but nothing reloads until confirm
     * calls the listener.
     */
    private fun reset() {
        mDataBind.mTvType.setText("")
        mDataBind.mTvStartDate.setText("")
        mDataBind.mTvEndDate.setText("")

        listViewModel.requestData.value?.reset()
    }


    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when(v.id) {
            R.id.mTvStartDate -> {
                showDatePicker(requireActivity(), mDataBind.mTvStartDate) { year, month, day ->
                    validateStartDate(year, month, day)
                }
            }
            R.id.mTvEndDate -> {
                showDatePicker(requireActivity(), mDataBind.mTvEndDate) { year, month, day ->
                    validateEndDate(year, month, day)
                }
            }

            R.id.mClType->{
                //选择模块
                if(mCommonViewModel.dictionary.value != null) {
                    showModuleDialog()
                }
                else{
                    moduleRequested = true
                    mCommonViewModel.getDictionary()
                }


            }

            R.id.resetTv ->{//重置
               reset()
            }
            R.id.confirmTv->{//确定
                confirm(v)

            }
        }
    }
}
