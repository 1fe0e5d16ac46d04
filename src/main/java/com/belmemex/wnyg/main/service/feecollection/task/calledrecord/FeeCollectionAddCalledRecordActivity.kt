/*
 * Screen for adding a follow-up record to a task. `start` puts the task and house ids into the
 * intent, and `initView` reads them back. It also hosts a document-chooser fragment and a house
 * user-info fragment, and wires the chooser's callbacks into the view model's `progressBody`.
 * Result tags arrive through `resultTags`, and ticking one writes `checkState` into the same
 * beans. `submitProgress` validates the form, fills `progressBody` and calls `submit`. A
 * `submitSuccess` emission posts two refresh events and closes the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.task.calledrecord

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionAddCalledRecordBinding
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocListener
import com.belmemex.wnyg.main.service.feecollection.house.userinfo.HouseUserInfoFragment
import com.belmemex.wnyg.main.service.feecollection.task.markreason.adapter.MarkReasonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionAddCalledRecordActivity : BindingActivity<ActivityFeeCollectionAddCalledRecordBinding>(),
    View.OnClickListener {

    private val mViewModel by viewModel<FeeCollectionAddCalledRecordViewModel>()

    /**
     * Read from the "key_id" extra. When it is null or empty, the task load is skipped and
     * submission is refused.
     */
    private var taskId: String? = null

    /**
     * Read from the "KEY_HOUSE_ID" extra and passed to `HouseUserInfoFragment`; a missing id
     * becomes an empty string.
     */
    private var houseId: String? = null

    /**
     * Assigned in `initView`, so `submitProgress` and the chooser callbacks must not run before
     * it.
     */
    private lateinit var mHouseUserInfoFragment: HouseUserInfoFragment
    private lateinit var mChooseDocFragment: ChooseDocFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_add_called_record
    }

    override val viewModel: FeeCollectionAddCalledRecordViewModel get() {
        return mViewModel
    }

    override fun initData() {
        super.initData()
        loadTaskDetail()
    }

    private fun loadTaskDetail() {
        // Relies on `taskId` having been read in `initView`; if it is still null here, nothing is
        // loaded.
        if (!TextUtils.isEmpty(taskId)) {
            mViewModel.loadTask(taskId ?: "")
        }
    }

    /**
     * Tag i in the layout maps to `list[i]`. Null names show as empty text, and `TagCheckListener`
     * writes ticks back into these same beans for `submitProgress` to find.
     */
    private fun bindResultTags(list: List<NameAndValueBean>) {
        mDataBind.mTagFlowLayout.setAdapter(
            MarkReasonAdapter(
                list.map { it.name ?: "" },
                layoutInflater,
                TagCheckListener(list)
            )
        )
    }

    override fun initView() {
        taskId = intent?.getStringExtra("key_id")
        houseId = intent?.getStringExtra("KEY_HOUSE_ID")

        mChooseDocFragment = ChooseDocFragment.newInstance(true)
        mHouseUserInfoFragment = HouseUserInfoFragment.newInstance(houseId ?: "")

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_doc_choose, mChooseDocFragment)
            .replace(R.id.fragment_house_user_info, mHouseUserInfoFragment)
            .commit()
        // Holds at most one voice and one file. Each add replaces the list with a single path, and
        // each removal sets it to null. Nothing is stored while `progressBody.value` is null.
        mChooseDocFragment.setChooseDocListener(object : ChooseDocListener {
            override fun onVoiceAdded(filePath: String) {
                mViewModel.progressBody.value?.apply {
                    voiceList = listOf(filePath)
                }
            }

            override fun onVoiceRemoved() {
                mViewModel.progressBody.value?.apply {
                    voiceList = null
                }
            }

            override fun onFileAdded(filePath: String) {
                mViewModel.progressBody.value?.apply {
                    fileList = listOf(filePath)
                }
            }

            override fun onFileRemoved() {
                mViewModel.progressBody.value?.apply {
                    fileList = null
                }
            }

        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> {
                submitProgress()
            }

            R.id.iv_attach -> {
                // Opens only the first attached file, and only when at least one exists.
                if (!mViewModel.progressBody.value?.fileList.isNullOrEmpty()) {
                    MediaUtils.openFile(
                        this,
                        mViewModel.progressBody.value?.fileList?.get(0)
                    )
                }
            }
        }
    }

    private fun submitProgress() {
        // Checks run in order (user info, remark text, result tag, task id); the first that fails
        // shows a toast and stops.
        if (!mHouseUserInfoFragment.isInfoComplete()) {
            ToastUtils.showToast("\u8bf7\u5148\u7ef4\u62a4\u623f\u4ea7\u4e1a\u6237\u4fe1\u606f")
            return
        }
        val progressContent = EditTextUtils.getContent(mDataBind.mEtRemark)
        if (TextUtils.isEmpty(progressContent)) {
            ToastUtils.showToast("\u8bf7\u8f93\u5165\u8ddf\u8fdb\u5185\u5bb9")
            return
        }
        // `find` takes the first checked bean, so if tags 1 and 3 are both ticked, tag 1's value
        // is sent.
        val markReason = mViewModel.resultTags.value?.find { it.checkState }
        if (markReason == null) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u8ddf\u8fdb\u7ed3\u679c")
            return
        }
        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.showToast("\u53c2\u6570\u9519\u8bef\uff0c\u4efb\u52a1id\u4e3a\u7a7a")
            return
        }
        // Voice and file were already set by the chooser callbacks; pictures are read from the
        // fragment only now. If `progressBody` holds no value, `submit` is not called.
        mViewModel.progressBody.value?.apply {
            this.picList = mChooseDocFragment.getPicList()
            this.taskId = this@FeeCollectionAddCalledRecordActivity.taskId
            this.content = progressContent
            this.progressResultId = markReason.value
            mViewModel.submit(this)
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Both observers follow this activity's lifecycle. `resultTags` rebuilds the tag adapter
        // on every new list.
        mViewModel.resultTags.observe(this) { onResultListChanged(it) }
        mViewModel.submitSuccess.observe(this) { onSubmitSuccess(it) }
    }

    private fun onResultListChanged(list: List<NameAndValueBean>?) {
        bindResultTags(list ?: emptyList())
    }

    /**
     * The Boolean is not examined, so any emission is treated as success.
     */
    private fun onSubmitSuccess(aBoolean: Boolean?) {
        ToastUtils.showToast("\u63d0\u4ea4\u6210\u529f")
        // Posts an empty string on each channel purely as a signal for listeners to refresh.
        LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
        LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
        finish()
    }

    // Writes the tag's checked state back into the bean at the same position
    class TagCheckListener(private val list: List<NameAndValueBean>) :
        MarkReasonAdapter.OnItemCheckedListener {

        override fun onItemChecked(index: Int, checked: Boolean) {
            // The index comes from the adapter built on this same list, so it stays within range.
            list[index].checkState = checked
        }
    }

    companion object {
        fun start(act: Activity, taskId: String, houseId: String) {
            val intent =
                Intent(act, FeeCollectionAddCalledRecordActivity::class.java).apply {
                    // These keys must match the ones `initView` reads.
                    putExtra("key_id", taskId)
                    putExtra("KEY_HOUSE_ID", houseId)
                }
            act.startActivity(intent)
        }
    }
}
