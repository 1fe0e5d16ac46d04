/*
 * Records a free-text follow-up on a fee-collection task and submits it. initView reads the task
 * bean from the "key_bean" extra and sets up the node grid, the character counter and an embedded
 * ChooseDocFragment. initData then fills the node list and the contract-status label from that
 * bean. The fragment's listener writes voice and file paths straight into the view model's
 * progressParam, and submitProgress adds the task id, status, text and pictures to the same object
 * before sending it. initData and submitProgress read the lateinit adapter and fragment, so both
 * depend on initView having run first.
 */
package com.belmemex.wnyg.main.service.feecollection.company.follow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.ColorUtils
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityAddOtherFollowBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.company.ProcessNodeMapper
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocListener
import com.belmemex.wnyg.main.service.feecollection.company.detail.adapter.FeeCollectionNodeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 其他事件跟进
 */
class FeeCollectionCompanyAddOtherFollowActivity :
    BindingActivity<ActivityAddOtherFollowBinding>(),
    View.OnClickListener {

    private val mViewModel: FeeCollectionCompanyAddViewModel by viewModel()
    /**
     * Null until initView reads the extra; when null, initData shows nothing and a submit sends a
     * null task id and status.
     */
    private var taskDetail: FeeCollectionCompanyTaskDetailBean? = null

    private lateinit var mNodeAdapter: FeeCollectionNodeAdapter
    private lateinit var mChooseDocFragment: ChooseDocFragment

    companion object {
        /**
         * The bean is read back in initView with getSerializableExtra under the same "key_bean"
         * key, so both sides must keep that key.
         */
        fun start(act: Activity, taskBean: FeeCollectionCompanyTaskDetailBean) {
            val intent = Intent(act, FeeCollectionCompanyAddOtherFollowActivity::class.java)
            intent.putExtra("key_bean", taskBean)
            act.startActivity(intent)
        }
    }

    private fun submitProgress() {
        // If progressParam holds no value, the whole block is skipped silently, with no validation
        // toast and no submit.
        mViewModel.progressParam.value?.apply {
            taskId = taskDetail?.taskId
            contractStatus = taskDetail?.contractVo?.contractStatus
            content = EditTextUtils.getInputText(mDataBind.mEtInput)
            // Fields are written before the empty check, so a rejected attempt leaves them set on
            // the shared param until the next tap overwrites them.
            picList = mChooseDocFragment.getPicList()

            // Voice and file paths were already placed on this object by the fragment listener, so
            // only the text is checked here.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入跟进记录")
                return
            }

            mViewModel.submit(this) {
                ToastUtils.showToast("提交成功")
                // The payload is an empty string, so the event carries nothing beyond its channel
                // name.
                LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        taskDetail?.let {
            // show the process nodes of the task, starting from node "0" when none is set
            mNodeAdapter.setList(ProcessNodeMapper.map(it.processPoint ?: "0"))

            // Status "1" shows a blue in-progress label, while "2" and "3" use red. Any other
            // value, or an empty one, leaves the label as laid out.
            val status = taskDetail?.contractVo?.contractStatus
            if (status?.isNotEmpty() == true) {
                when (status) {
                    "1" -> {
                        mDataBind.mTvContractStatus.text = "进行中"
                        mDataBind.mTvContractStatus.setTextColor(ColorUtils.getColor(this, R.color.c_1296DB))
                    }
                    "2" -> {
                        mDataBind.mTvContractStatus.text = "已结束"
                        mDataBind.mTvContractStatus.setTextColor(ColorUtils.getColor(this, R.color.c_F76A67))
                    }
                    "3" -> {
                        mDataBind.mTvContractStatus.text = "异常"
                        mDataBind.mTvContractStatus.setTextColor(ColorUtils.getColor(this, R.color.c_F76A67))
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        // The cast is to a nullable type, so a missing extra yields null rather than an exception.
        taskDetail = intent?.getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?


        mDataBind.mRvNode.layoutManager = GridLayoutManager(this, 4)
        mNodeAdapter = FeeCollectionNodeAdapter()
        mDataBind.mRvNode.adapter = mNodeAdapter

        mDataBind.mEtInput.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Typing twelve characters shows "12/500". The 500 is only display text here, and
                // nothing in this code stops longer input.
                mDataBind.mTvInputCount.text = "${s.toString().length}/500"
            }
        })

        mChooseDocFragment = ChooseDocFragment.newInstance(true)
        supportFragmentManager.beginTransaction().replace(R.id.fl_add_other_follow, mChooseDocFragment).commit()
        // The listener is set on the kept fragment reference, which submitProgress later asks for
        // its picture list.
        mChooseDocFragment.setChooseDocListener(object : ChooseDocListener {
            override fun onVoiceAdded(filePath: String) {
                mViewModel.progressParam.value?.apply {
                    // Each added voice replaces the list with a one-element list, so at most one
                    // voice path is kept. Removal resets it to null.
                    voiceList = mutableListOf(filePath)
                }
            }

            override fun onVoiceRemoved() {
                mViewModel.progressParam.value?.apply {
                    voiceList = null
                }
            }

            override fun onFileAdded(filePath: String) {
                mViewModel.progressParam.value?.apply {
                    // Like voices, only the most recently added file path is kept.
                    fileList = mutableListOf(filePath)
                }
            }

            override fun onFileRemoved() {
                mViewModel.progressParam.value?.apply {
                    fileList = null
                }
            }
        })
    }

    override val viewModel: FeeCollectionCompanyAddViewModel get() {
        return mViewModel
    }

    override fun onClick(v: View) {
        // Only the tv_submit id triggers anything, and other ids are ignored.
        when (v.id) {
            R.id.tv_submit -> {
                submitProgress()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_other_follow
    }

    override fun subscribe() {
        super.subscribe()
    }
}
