/*
 * Runs a screen that creates a new special application for a fee-collection task, or edits an
 * existing one. start() passes an optional task bean and an optional record id, and initView reads
 * both back. initView then builds the two label grids, a single-choice litigation type grid and a
 * multi-choice reason grid, and the attachment fragment. subscribe fills the reason grid. Only
 * then, in edit mode, does it load the saved application, whose observer refills the form. submit
 * checks the input, writes it into the view model's applyParam and then calls either updateApply
 * or createApply.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionCompanyAddSpecialApplyBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.ViewExtKt2
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocListener
import com.belmemex.wnyg.main.service.feecollection.company.report.adapter.FeeCollectionLabelAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 新增特殊申请
 */
class FeeCollectionCompanyAddSpecialApplyActivity :
    BindingActivity<FeeCollectionCompanyAddSpecialApplyBinding>(), View.OnClickListener {


    /**
     * Comes from the passed bean, is replaced by the loaded detail's taskId in edit mode, and is
     * copied into applyParam on submit.
     */
    private var taskId: String? = null
    /**
     * Fixed litigation type options; the selected option's value, such as "2", becomes
     * applyParam.litigateType.
     */
    private val suitTypes = mutableListOf(
        NameAndValueBean("自诉", "1"),
        NameAndValueBean("委托三方", "2"),
        NameAndValueBean("无诉讼", "3")
    )

    /**
     * Stays null when start() got no bean; the header is then filled only from a loaded detail.
     */
    private var taskDetail: FeeCollectionCompanyTaskDetailBean? = null
    private lateinit var mChooseDocFragment: ChooseDocFragment
    /**
     * A non-empty value means edit mode: it triggers loadApplyDetail after the reasons arrive, and
     * submit calls updateApply instead of createApply.
     */
    private var recordId:String? = null
    private val mViewModel: SpecialApplyViewModel by viewModel()


    private lateinit var mSuitTypeListAdapter: FeeCollectionLabelAdapter
    private lateinit var mApplyReasonListAdapter: FeeCollectionLabelAdapter

    companion object {
        /**
         * Each extra is put only when non-null, so initView reads null for any that was omitted;
         * the keys must match the ones read there.
         */
        fun start(
            act: Activity,
            bean: FeeCollectionCompanyTaskDetailBean?,
            id: String? = null
        ) {
            val intent = Intent(act, FeeCollectionCompanyAddSpecialApplyActivity::class.java)
            if (bean != null) {
                intent.putExtra("key_bean", bean)
            }
            if (id != null) {
                intent.putExtra("key_id", id)
            }
            act.startActivity(intent)
        }
    }


    override val viewModel: SpecialApplyViewModel get() = mViewModel


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> submit()
        }
    }

    /**
     * A null currentFee is shown as the formatted "0.00" with the 元 suffix; the parties are read
     * from contractVo here, but straight from the detail in the edit-mode observer.
     */
    private fun bindTaskDetail(taskDetail: FeeCollectionCompanyTaskDetailBean) {
        mDataBind.mTaskLevelInfo.mLLTaskStatusRootView.run {
            ViewExtKt2.setRoundBg(
                this,
                taskDetail.getTaskLevelBgColor(this@FeeCollectionCompanyAddSpecialApplyActivity),
                4f
            )
        }
        mDataBind.mTaskLevelInfo.tvTaskName.text = taskDetail.taskName
        mDataBind.mTaskLevelInfo.tvLevel.text = taskDetail.levelName
        mDataBind.entryPartAClt.setRightText(
            taskDetail.contractVo?.partyA
        )
        mDataBind.partyBClt.setRightText(
            taskDetail.contractVo?.partyB
        )
        mDataBind.currentFeeClt.setRightText(
            MoneyFormatter.format(taskDetail.currentFee ?: "0.00") + "元"
        )
    }

    /**
     * Checks run in a fixed order: description, duration, litigation type, reasons, then
     * attachments. The first failure shows a toast and stops. If applyParam has no value, the
     * litigation type check fails because isEmpty(null) is true.
     */
    private fun submit() {
        // Reads the reason selection from the grid before the reasons check, so that check sees
        // the current taps; for example, with labels "a", "b" and "c" where "a" and "c" are
        // checked, reasonIds becomes ["a","c"].
        mViewModel.applyParam.value?.apply {
            this.reasonIds = mApplyReasonListAdapter.data
                .filter { it.checkState }.map { it.value }
        }
        val desc = EditTextUtils.getTextString(mDataBind.mEtInput)
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showToast("请输入详细原因描述")
            return
        }
        val days = EditTextUtils.getTextString(mDataBind.mEtDuration)
        if (TextUtils.isEmpty(days)) {
            ToastUtils.showToast("请输入预计合同异常持续周期")
            return
        }
        if (TextUtils.isEmpty(mViewModel.applyParam.value?.litigateType)) {
            ToastUtils.showToast("请选择诉讼类型")
            return
        }
        if (mViewModel.applyParam.value?.reasonIds.isNullOrEmpty()) {
            ToastUtils.showToast("请选择申请原因")
            return
        }

        // Because apply is inline, the return on an empty picture list leaves submit itself; by
        // then taskId and picList are already written into applyParam.
        mViewModel.applyParam.value?.apply {
            this.taskId = this@FeeCollectionCompanyAddSpecialApplyActivity.taskId
            this.picList = mChooseDocFragment.getPicList()
            if (this.picList.isNullOrEmpty()) {
                ToastUtils.showToast("请上传附件资料")
                return
            }
            this.days = days
            this.remark = desc

            // Both branches post an empty string on the same task-change channel and then close
            // the screen; the callbacks run only when the view model invokes them.
            if (!TextUtils.isEmpty(recordId)) {
                mViewModel.updateApply(recordId.orEmpty(), this) {
                    ToastUtils.showToast("提交成功")
                    LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
                    finish()
                }
            } else {
                mViewModel.createApply(this) {
                    ToastUtils.showToast("提交成功")
                    LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
                    finish()
                }
            }
        }

    }


    /**
     * Relies on initView having already set taskDetail; without a bean, only loadInitialData runs.
     */
    override fun initData() {
        super.initData()
        taskDetail?.apply {
            bindTaskDetail(this)
        }
        mViewModel.loadInitialData()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initView() {
        // The nullable cast turns a missing extra into null instead of throwing.
        taskDetail = intent?.getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?
        taskId = taskDetail?.taskId

        recordId = intent?.getStringExtra("key_id")

        mDataBind.run {
            gvApplyType.layoutManager = GridLayoutManager(this@FeeCollectionCompanyAddSpecialApplyActivity, 3)
            mSuitTypeListAdapter = FeeCollectionLabelAdapter()
            // Tapping an already checked type does nothing, so a choice cannot be cleared. Any
            // other tap unchecks all, checks the tapped type and stores its value; for example,
            // tapping "委托三方" sets litigateType to "2".
            mSuitTypeListAdapter.setOnItemClickListener { _, _, pos ->
                val bean = mSuitTypeListAdapter.data[pos]
                if (bean.checkState) return@setOnItemClickListener
                mSuitTypeListAdapter.data.forEach {
                    it.checkState = false
                }
                mSuitTypeListAdapter.data[pos].checkState = true
                mViewModel.applyParam.value?.litigateType = bean.value
                mSuitTypeListAdapter.notifyDataSetChanged()
            }
            gvApplyType.adapter = mSuitTypeListAdapter
            mSuitTypeListAdapter.setList(suitTypes)



            gvApplyReason.layoutManager = GridLayoutManager(this@FeeCollectionCompanyAddSpecialApplyActivity, 3)
            mApplyReasonListAdapter = FeeCollectionLabelAdapter()
            // Toggles one reason and redraws only that cell; the selection is not copied to
            // applyParam until submit.
            mApplyReasonListAdapter.setOnItemClickListener { _, _, pos ->
                val bean = mApplyReasonListAdapter.data[pos]
                bean.checkState = !mApplyReasonListAdapter.data[pos].checkState
                mApplyReasonListAdapter.notifyItemChanged(pos)

            }
            gvApplyReason.adapter = mApplyReasonListAdapter
            mEtInput.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Shows the current length over 200; for example, 37 characters gives "37/200".
                // The counter itself sets no limit on the input.
                override fun afterTextChanged(s: Editable?) {
                    mDataBind.max200.text = "${s.toString().length}/200"
                }

            })

            mChooseDocFragment = ChooseDocFragment.newInstance(false)
            // Puts the fragment into the choose_doc container; submit reads pictures from it
            // through getPicList and edit mode fills it through showFiles.
            supportFragmentManager.beginTransaction().replace(R.id.choose_doc, mChooseDocFragment).commit()
            // Each voice or file add replaces the list with one path, so at most one of each is
            // kept, and each removal sets the list to null.
            mChooseDocFragment.setChooseDocListener(object :ChooseDocListener{
                override fun onVoiceAdded(filePath: String) {
                    mViewModel.applyParam.value?.apply {
                        this.voiceList = mutableListOf(filePath)
                    }

                }

                override fun onVoiceRemoved() {
                    mViewModel.applyParam.value?.apply {
                        this.voiceList = null
                    }
                }

                override fun onFileAdded(filePath: String) {
                    mViewModel.applyParam.value?.apply {
                        this.fileList = mutableListOf(filePath)
                    }
                }

                override fun onFileRemoved() {
                    mViewModel.applyParam.value?.apply {
                        this.fileList = null
                    }
                }


            })
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fee_collection_company_add_special_apply_activity
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribe() {
        super.subscribe()
        // A null reasonId becomes an empty string. The saved application is loaded only after the
        // reason labels exist, so the detail observer has labels to check; each new reason list
        // reloads it again in edit mode.
        mViewModel.reasons.observe(this) {
            mApplyReasonListAdapter.setList(it?.map {
                NameAndValueBean(it.name, it.reasonId.orEmpty())
            })
            if (!TextUtils.isEmpty(recordId)){
                mViewModel.loadApplyDetail(recordId.orEmpty())
            }
        }
        // Refills the header, duration, selections and remark from the saved application. It also
        // copies reasonIds and litigateType into applyParam, so the type check passes without a
        // new tap.
        mViewModel.detail.observe(this){ detail ->
            detail?.run{
                this@FeeCollectionCompanyAddSpecialApplyActivity.taskId = detail.taskId
                mDataBind.mTaskLevelInfo.mLLTaskStatusRootView.run {
                    ViewExtKt2.setRoundBg(
                        this,
                        detail.getTaskLevelBgColor(this@FeeCollectionCompanyAddSpecialApplyActivity),
                        4f
                    )
                }
                mDataBind.mTaskLevelInfo.tvTaskName.text = detail.taskName
                mDataBind.mTaskLevelInfo.tvLevel.text = detail.levelName
                mDataBind.entryPartAClt.setRightText(
                    detail.partyA
                )
                mDataBind.partyBClt.setRightText(
                    detail.partyB
                )
                mDataBind.currentFeeClt.setRightText(
                    MoneyFormatter.format(detail.currentFee ?: "0.00") + "元"
                )


                mDataBind.mEtDuration.setText(detail.days)

                mSuitTypeListAdapter.data.forEach {
                    it.run {
                        // Checks only the type whose value equals the saved litigateType, such as
                        // "3" for "无诉讼"; if nothing matches, no type is checked.
                        checkState = TextUtils.equals(this.value,
                            detail.litigateType
                        )
                    }
                }
                mSuitTypeListAdapter.notifyDataSetChanged()
                mApplyReasonListAdapter.data.forEach {
                    it.run {
                        // A null reasonIds leaves every reason unchecked.
                        checkState = detail.reasonIds?.contains(value) ?: false
                    }
                }
                mApplyReasonListAdapter.notifyDataSetChanged()
                mDataBind.mEtInput.setText(detail.remark)




                mViewModel.applyParam.value?.let {
                    it.reasonIds = detail.reasonIds
                    it.litigateType = detail.litigateType
                }
                // Hands the saved attachments to the fragment, which is the source of getPicList
                // on the next submit.
                mChooseDocFragment.showFiles(detail.attachments)

            }


        }
    }


}
