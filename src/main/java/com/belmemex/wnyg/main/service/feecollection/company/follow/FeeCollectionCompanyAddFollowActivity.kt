/*
 * Screen for adding a follow-up record to a company fee collection task. It reads the task detail
 * from the intent, shows the task's process nodes and contract status, and loads debt categories
 * from the view model. Tapping a category loads that category's reasons. Category, reasons, text
 * and attachments from the embedded ChooseDocFragment all end up in the view model's shared
 * progressParam. submitFollowRecord validates that object and submits it, then broadcasts a
 * task-change event and closes the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.company.follow

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityFeeCollectionCompanyAddFollowBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.company.ProcessNodeMapper
import com.belmemex.wnyg.main.service.feecollection.company.detail.adapter.FeeCollectionNodeAdapter
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocListener
import com.belmemex.wnyg.main.service.feecollection.company.report.adapter.FeeCollectionLabelAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
* 新增跟进界面
*/

class FeeCollectionCompanyAddFollowActivity :
    BindingActivity<ActivityFeeCollectionCompanyAddFollowBinding>(), View.OnClickListener {
    companion object

    private lateinit var mNodeAdapter: FeeCollectionNodeAdapter
    private lateinit var mContractStatusAdapter: FeeCollectionLabelAdapter
    private lateinit var mFeeTypeAdapter: FeeCollectionLabelAdapter
    private lateinit var mFeeReasonAdapter: FeeCollectionLabelAdapter
    private lateinit var mChooseDocFragment: ChooseDocFragment

    /**
     * Null when the intent has no "key_bean" extra; the node list then stays empty and task id and
     * contract status are submitted as null.
     */
    private var taskDetail: FeeCollectionCompanyTaskDetailBean? = null

    private val mViewModel: FeeCollectionCompanyAddViewModel by viewModel()

    override val viewModel: FeeCollectionCompanyAddViewModel get() {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_add_follow
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {

        // The nullable cast yields null for a missing extra but still throws if the extra is some
        // other type.
        taskDetail =
            intent?.getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?

        mDataBind.apply {
            rvNode.layoutManager = GridLayoutManager(this@FeeCollectionCompanyAddFollowActivity, 4)
            mNodeAdapter = FeeCollectionNodeAdapter()
            rvNode.adapter = mNodeAdapter

            rvContractStatus.layoutManager =
                GridLayoutManager(this@FeeCollectionCompanyAddFollowActivity, 3)
            mContractStatusAdapter = FeeCollectionLabelAdapter()
            rvContractStatus.adapter = mContractStatusAdapter

            rvFeeType.layoutManager =
                GridLayoutManager(this@FeeCollectionCompanyAddFollowActivity, 3)
            mFeeTypeAdapter = FeeCollectionLabelAdapter()
            // Single-select: tapping the already checked category returns early, so reasons are
            // not reloaded; otherwise every item is unchecked before the tapped one is checked.
            mFeeTypeAdapter.setOnItemClickListener { _, _, position ->

                val data = mFeeTypeAdapter.data[position]
                if (data.checkState) return@setOnItemClickListener
                mFeeTypeAdapter.data.forEach {
                    it.checkState = false
                }
                mFeeTypeAdapter.data[position].checkState = true
                mFeeTypeAdapter.notifyDataSetChanged()

                // If progressParam has no value the category id is not stored, but reasons still
                // load; submit would then return at its first line anyway.
                mViewModel.progressParam.value?.let { param ->

                    param.reasonCategoryId = data.value
                }
                mViewModel.loadReasonList(data.value)
            }
            rvFeeType.adapter = mFeeTypeAdapter


            rvFeeReason.layoutManager =
                GridLayoutManager(this@FeeCollectionCompanyAddFollowActivity, 3)
            mFeeReasonAdapter = FeeCollectionLabelAdapter()
            // Multi-select toggle with no side effects; checked reasons are only collected at
            // submit time.
            mFeeReasonAdapter.setOnItemClickListener { _, _, position ->
                val data = mFeeReasonAdapter.data[position]
                data.checkState = !mFeeReasonAdapter.data[position].checkState
                mFeeReasonAdapter.notifyItemChanged(position
                )
            }
            rvFeeReason.adapter = mFeeReasonAdapter


            mEtInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the current length against 500, e.g. "12/500"; this code only displays
                    // the limit and does not enforce it.
                    mDataBind.tvCount.text = "${s.toString().length}/500"
                }

            })

            mChooseDocFragment = ChooseDocFragment.newInstance(true)
            //添加Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_doc, mChooseDocFragment).commit()
            // Attachment callbacks write straight into progressParam, while pictures are pulled
            // from the fragment only at submit.
            mChooseDocFragment.setChooseDocListener(object : ChooseDocListener {
                override fun onVoiceAdded(filePath: String) {
                    // Each add replaces the list with a single entry, so only the latest voice
                    // file is kept; removal sets it to null.
                    mViewModel.progressParam.value?.voiceList = arrayListOf(filePath)
                }

                override fun onVoiceRemoved() {
                    mViewModel.progressParam.value?.voiceList = null
                }

                override fun onFileAdded(filePath: String) {
                    mViewModel.progressParam.value?.fileList = arrayListOf(filePath)
                }

                override fun onFileRemoved() {
                    mViewModel.progressParam.value?.fileList = null
                }

            })
        }
    }

    override fun initData() {
        super.initData()
        taskDetail?.let {
            // A missing processPoint is treated as "0".
            mNodeAdapter.setList(ProcessNodeMapper.getNodeList(it.processPoint ?: "0"))
        }
        // Fixed status labels with values "1" to "3"; the one equal to the task's contractStatus
        // is checked. The grid has no click listener, so it is display-only, and submit sends the
        // task's own status.
        arrayListOf<NameAndValueBean>(
            NameAndValueBean("进行中", "1"),
            NameAndValueBean("已结束", "2"),
            NameAndValueBean("异常", "3")
        ).let { list ->
            list.forEach {
                it.checkState = TextUtils.equals(it.value, taskDetail?.contractVo?.contractStatus)
            }
            mContractStatusAdapter.setList(list)
        }

        // Results arrive through the reasonCategoryList observer in subscribe.
        mViewModel.loadReasonCategoryList()
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.reasonCategoryList.observe(this, { list ->
            mFeeTypeAdapter.setList(
                list?.map {
                    // A null categoryId becomes "", so selecting it leaves reasonCategoryId empty
                    // and fails the first submit check.
                    NameAndValueBean(it.categoryName, it.categoryId ?: "")
                }
            )
        })
        // Each category change replaces the reason list, which discards any reasons checked under
        // the previous category.
        mViewModel.reasonList.observe(this) { list ->
            mFeeReasonAdapter.setList(
                list?.map {
                    NameAndValueBean(it.reasonName, it.reasonId ?: "")
                }
            )
        }
    }

    override fun onClick(v: View) {
        // Only tv_submit has an action; other clicks are ignored.
        when (v.id) {

            R.id.tv_submit -> {
                submitFollowRecord()
            }
        }
    }

    private fun submitFollowRecord() {
        // Fields are written into the shared param before validation, so a failed check still
        // leaves them updated for the next attempt.
        val param = mViewModel.progressParam.value ?: return
        param.taskId = taskDetail?.taskId
        param.contractStatus = taskDetail?.contractVo?.contractStatus
        param.content = EditTextUtils.getInputText(mDataBind.mEtInput)
        param.picList = mChooseDocFragment.getPicList()
        // Collected from the reasons currently shown, for example two checked out of five gives
        // two ids.
        param.reasonIds = mFeeReasonAdapter.data.filter {
            it.checkState
        }.map {
            it.value
        }
        // Checks run in order category, reasons, content; only the first failure shows a toast.
        if (TextUtils.isEmpty(param.reasonCategoryId)) {
            ToastUtils.showToast("请选择欠款类型")
            return
        }
        if (param.reasonIds == null || param.reasonIds!!.isEmpty()) {
            ToastUtils.showToast("请选择欠款原因")
            return
        }
        if (TextUtils.isEmpty(param.content)) {
            ToastUtils.showToast("请输入跟进记录")
            return
        }

        // On success, an empty string is posted on the task-change channel so listeners can
        // refresh before this screen finishes.
        mViewModel.submit(param) {
            ToastUtils.showToast("提交成功")
            LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
            finish()
        }

    }


}
