/*
 * Collects one fee record for a business opportunity from a form, optional images or videos, and
 * pickers for cost type, stage, date and contact, then submits it through FeeRecordViewModel. The
 * opportunity id arrives as an intent extra in start and is read back in initView. Each picker
 * writes its choice straight into the shared costBody value, and submitFee later fills in the text
 * fields. Pickers whose data is not loaded yet trigger a load, and the LiveData observers set up
 * in subscribe reopen them once data arrives. Selected media is compressed first, localFiles is
 * set to the output paths, and submit is called; the costAdded observer then shows a toast, posts
 * a bus event and closes the screen.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.fee

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.FeeRecordBinding
import com.belmemex.wnyg.entity.datasource.CostType
import com.pelmeza.basecore.entity.response.AppDictionary
import com.belmemex.wnyg.entity.response.BusinessOpportunityContactUserBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityDetailProgressListBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.extension.showDatePicker
import com.belmemex.wnyg.ext.ToastUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.PicAdapter
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog.ContactSelectDialog
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog.ProgressListDialog
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel
import com.belmemex.wnyg.widget.dialog.PickerDialog
import com.hw.videoprocessor.VideoProcessor
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Clicks go through onClick, which dispatches on the view id.
 */
class AddBusinessOpportunityFeeRecordActivity: BindingActivity<FeeRecordBinding>(), View.OnClickListener {
    companion object{
        /**
         * The id travels under "key_id", the same key initView reads, so a caller must use this
         * method or that key.
         */
        fun start(act: Activity, businessOpportunityId: String) {
            val intent = Intent(act, AddBusinessOpportunityFeeRecordActivity::class.java)
            intent.putExtra("key_id", businessOpportunityId)
            act.startActivity(intent)
        }
    }

    /**
     * Holds costBody, the request object that the pickers and submitFee write into before submit.
     */
    private val feeViewModel: FeeRecordViewModel by viewModel()
    private val dictionaryViewModel: CommonViewModel by viewModel()
    private val businessOpportunityViewModel: BusinessOpportunityViewModel by viewModel()
    /**
     * Kept as a field so onCostSaved can dismiss the dialog after a contact has been added.
     */
    private var contactDialog: ContactSelectDialog? = null
    /**
     * Stays null if the extra is missing; the stage and contact buttons then do nothing, and
     * adding a contact is skipped.
     */
    private var opportunityId: String? = null
    /**
     * Assigned in initData; submitFee reads it, so calling submit before initData would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var picAdapter: PicAdapter

    /**
     * The argument is ignored; showCostTypePicker reads the current dictionary value from the view
     * model itself.
     */
    private fun onDictionaryChanged(dictionary: AppDictionary?) {
        showCostTypePicker()
    }

    /**
     * Runs on every costAdded emission whatever the Boolean holds; it posts an empty string on the
     * channel so listeners elsewhere can react, then closes the screen.
     */
    private fun onCostAddedSuccess(success: Boolean?) {
        ToastUtils.show(getString(R.string.tips_submit_success))
        LiveEventBus.get("channel_add_business_opportunity_detail_cost_success", String::class.java).post("")
        finish()
    }

    /**
     * Reopens the picker each time the contact list emits, including the reload after a contact is
     * added.
     */
    private fun onContactsChanged(list: List<BusinessOpportunityContactUserBean>?) {
        showContactPicker()
    }

    /**
     * Fires on the add-contact result: it closes the selector and reloads the contacts, and that
     * emission reaches onContactsChanged and reopens the picker with the new entry.
     */
    private fun onCostSaved(success: Boolean?) {
        ToastUtils.show(getString(R.string.tips_submit_success))
        contactDialog?.dismissAllowingStateLoss()
        opportunityId?.let {
            businessOpportunityViewModel.loadContactList(it)
        }
    }

    private fun showContactPicker() {
        // Does nothing while the list is still null; a contact with a null id maps to an empty
        // value string.
        businessOpportunityViewModel.getContactList().value?.let { list ->
            val itemList = arrayListOf<NameAndValueBean>()
            list.forEach {
                itemList.add(NameAndValueBean(name = it.contactName, value = it.id ?: ""))
            }
            PickerDialog(itemList, object : PickerDialog.PickerDialogListener {
                override fun onItemSelected(user: NameAndValueBean) {
                    mDataBind.mTvContact.text = user.name
                    // If costBody has no value, the choice is only shown in the field and is not
                    // stored.
                    feeViewModel.costBody().value?.contactId = user.value
                }

                override fun onAddClick() {
                    showContactSelector()
                }

            }, true, true, "新增联系人", getString(R.string.add_contact)).let {
                it.show(this@AddBusinessOpportunityFeeRecordActivity.supportFragmentManager)
            }
        }
    }

    /**
     * A new dialog is built on each call and replaces the reference in contactDialog; its result
     * comes back through the getAddContactResult observer, not here.
     */
    private fun showContactSelector() {
        contactDialog = ContactSelectDialog(object : ContactSelectDialog.ContactSelectListener {
            override fun onContactSelected(userBean: BusinessOpportunityContactUserBean) {
                opportunityId?.let {
                    businessOpportunityViewModel.addContact(it, userBean)
                }
            }
        })
        contactDialog?.let {
            it.show(this@AddBusinessOpportunityFeeRecordActivity.supportFragmentManager)
        }
    }

    private fun showCostTypePicker() {
        // Returns silently when the dictionary or its PROJECT_COST_TYPE items are missing or
        // empty, so no picker appears.
        val types = dictionaryViewModel.dictionary.value?.PROJECT_COST_TYPE?.items
        if (types.isNullOrEmpty()) return
        val itemList = arrayListOf<NameAndValueBean>()
        types.forEach {
            itemList.add(NameAndValueBean(it.name, it.value))
        }
        PickerDialog(itemList, object : PickerDialog.PickerDialogListener {
            override fun onItemSelected(user: NameAndValueBean) {
                // Stores both the name and the value so the request carries the dictionary code
                // along with its label.
                feeViewModel.costBody().value?.costType = CostType(user.name, user.value)
                mDataBind.mTvCostType.text = user.name
            }

        }, false, false,
            isShowBottomAdd = true).let {
            it.show(this@AddBusinessOpportunityFeeRecordActivity.supportFragmentManager)
        }
    }

    /**
     * Copies the form into costBody, validates it, then picks one of three upload paths; nothing
     * at all happens if costBody has no value.
     */
    private fun submitFee() {
        mDataBind.run {
            feeViewModel.costBody().value?.apply {
                this.opportunityId = this@AddBusinessOpportunityFeeRecordActivity.opportunityId
                this.costName = mEtFeeName.textString()
                this.costAmount = mTvFeeAmount.textString()
                this.remark = mEtFeeDesc.textString()
                this.costAt = mTvDate.textString()

                //检查有效性
                val condition = checkSubmit()
                // checkSubmit yields a pair: first says whether the body is valid, second is the
                // message shown when it is not.
                if (!condition.first) {
                    ToastUtils.show(condition.second)
                    return
                }
                //获取上传的文件，可能为空
                val compressList = picAdapter.getSelectedPaths()
                // With no media, localFiles is cleared so an earlier value is not sent again.
                if (compressList.isEmpty()) {
                    //无图片上传
                    localFiles = null

                    //开始提交
                    feeViewModel.submit()
                } else {
                    if (!MediaUtils.isVideo(compressList[0])) {
                        //处理图片
                        val failList = arrayListOf<File>()
                        val compressFileList = arrayListOf<String>()
                        // Only non-empty paths that exist as regular files are compressed, and the
                        // success count below is measured against this filtered list.
                        compressList.forEach { path ->
                            if (!TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()) {
                                compressFileList.add(path)
                            }
                        }
                        // return@apply leaves the apply block without submitting.
                        if (compressFileList.isEmpty()) {
                            ToastUtils.show("压缩图片失败，请检查图片是否有效")
                            return@apply
                        }
                        // Compressed copies are written to the image compress dir rather than over
                        // the picked files.
                        Luban.with(this@AddBusinessOpportunityFeeRecordActivity)
                            .ignoreBy(300)
                            .load(compressFileList)
                            .setTargetDir(MediaUtils.getImageCompressDir(this@AddBusinessOpportunityFeeRecordActivity).absolutePath)
                            .setCompressListener(object : OnCompressListener {
                                // Called off the main thread, so the toast is posted to the top
                                // activity's UI thread.
                                override fun onError(index: Int, e: Throwable?) {
                                    e?.printStackTrace()
                                    ActivityUtils.getTopActivity()?.runOnUiThread {
                                        ToastUtils.show("压缩图片失败，请检查图片是否有效")
                                    }
                                }

                                override fun onSuccess(index: Int, file: File?) {
                                    file?.let {
                                        failList.add(it)
                                        // onSuccess runs once per delivered file; submit only fires
                                        // once the count of files collected here equals the number
                                        // of valid paths. onError only shows a toast and adds
                                        // nothing to failList.
                                        if (failList.size == compressFileList.size) {
                                            // localFiles follows the order in which the callbacks
                                            // arrive, which need not match the selection order.
                                            localFiles = failList.map { item -> item.absolutePath }
                                            feeViewModel.submit()
                                        }
                                    }
                                }

                                override fun onStart() {
                                    //do nothing..
                                }
                            }).launch()
                        // Submission for the image case happens later, from callback onSuccess, so
                        // this return keeps the later branches from also submitting.
                        return
                    }

                    if (!MediaUtils.isVideo(compressList[0])) {
                        //无视频上传
                        val compressList1 = arrayListOf<File>(*compressList.map { path -> File(path) }.toTypedArray())
                        localFiles = compressList1.map { it.absolutePath }

                        //开始提交
                        feeViewModel.submit()
                    } else {
                        //处理视频
                        val failList = arrayListOf<File>()
                        // Shown while the videos are processed; it is dismissed when the last one
                        // finishes or when any one fails.
                        val loadingDialog = LoadingDialog(this@AddBusinessOpportunityFeeRecordActivity)
                        loadingDialog.show()
                        // One thread is started per video and they run at the same time; failList
                        // is shared between them and guarded by the synchronized block below.
                        compressList.forEach { path ->
                            Thread(Runnable {
                                //执行耗时操作
                                var isSuc = false
                                val fileUri = Uri.fromFile(File(path))
                                // Millis plus the thread id keeps output names apart even for
                                // threads started in the same millisecond.
                                val currentTime = System.currentTimeMillis()
                                val s = path
                                val ext: String = MediaUtils.getFileExtension(s)
                                // The output file sits in the video compress dir, named from the
                                // current millis, the worker thread id and the source extension,
                                // e.g. "<millis>_<threadId>.mp4".
                                val savePath = File(MediaUtils.getVideoCompressDir(this@AddBusinessOpportunityFeeRecordActivity), "${currentTime}_${Thread.currentThread().id}.$ext").absolutePath
                                val media = MediaMetadataRetriever()
                                try {
                                    media.setDataSource(this@AddBusinessOpportunityFeeRecordActivity, fileUri)

                                    // A missing metadata entry makes !! throw, and that is handled
                                    // by the catch block like any processing failure.
                                    var width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
                                    var height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
                                    val bitrate = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
                                    // Integer halving: a 1920x1080 clip at bitrate 8000000 is
                                    // processed as 960x540 at 4000000, and an odd 1081 becomes
                                    // 540.
                                    width /= 2
                                    height /= 2

                                    VideoProcessor.processor(this@AddBusinessOpportunityFeeRecordActivity)
                                        .input(fileUri)
                                        .output(savePath)
                                        .outWidth(width)
                                        .outHeight(height)
                                        .bitrate(bitrate / 2)
                                        .process()
                                    // Set only when processing returns without throwing, so only
                                    // finished outputs are counted.
                                    isSuc = true
                                } catch (e: Exception) {
                                    loadingDialog.dismiss()
                                    e.printStackTrace();
                                    ActivityUtils.getTopActivity()?.runOnUiThread {
                                        ToastUtils.show("压缩视频失败")
                                    }
                                } finally {
                                    // Released in finally so the retriever is freed on both
                                    // success and failure.
                                    media.release()
                                }
                                if (isSuc) {
                                    // The lock makes the add, the size check and the submit one
                                    // step, so only the thread that adds the last output submits;
                                    // with two videos, whichever finishes second calls submit.
                                    synchronized(failList) {
                                        failList.add(File(savePath))
                                        // Compared with the full path list, not a filtered one, so
                                        // every selected video must succeed before anything is
                                        // sent.
                                        if (failList.size == compressList.size) {
                                            loadingDialog.dismiss()
                                            localFiles = failList.map { it.absolutePath }
                                            feeViewModel.submit()
                                        }
                                    }
                                }
                            }).start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the opportunity id, limits the amount field to two decimal places, and logs a visit
     * event whose business_id is an empty string when the id is missing.
     */
    override fun initView() {
        intent?.run {
            opportunityId = getStringExtra("key_id")
        }

        //核对金额
        MoneyUtils.setDecimalLimit(mDataBind.mTvFeeAmount, 2)

        AnalyticsTracker.onEvent("business_opportunity_add_cost_visit",
            mapOf("business_id" to (opportunityId ?: "")))
    }

    override fun initData() {
        super.initData()
        // A 4-column grid for the picked media, with the adapter capped at 6 items and delete
        // icons shown.
        mDataBind.mRvPics.run {
            layoutManager = GridLayoutManager(this.context, 4)
            picAdapter = PicAdapter(
                this@AddBusinessOpportunityFeeRecordActivity,
                defaultData = arrayListOf(),
                maxPicsSize = 6,
                showType = 0,
                isShowDelete = true,
                deletePicRes = R.drawable.ic_delete)
            adapter = picAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fee_record
    }

    /**
     * Returns the same instance as feeViewModel, so both names refer to one view model.
     */
    override val viewModel: FeeRecordViewModel get() {
        return feeViewModel
    }

    /**
     * The observers follow the activity lifecycle; if the dictionary or the contact list already
     * holds a value when its observer becomes active, LiveData delivers it and the matching picker
     * opens.
     */
    override fun subscribe() {
        super.subscribe()
        //字典
        dictionaryViewModel.dictionary.observe(this, {
            onDictionaryChanged(it)
        })
        //费用提交
        feeViewModel.costAdded().observe(this, {
            onCostAddedSuccess(it)
        })
        //联系人
        businessOpportunityViewModel.getContactList().observe(this, {
            onContactsChanged(it)
        })
        //联系人提交
        businessOpportunityViewModel.getAddContactResult().observe(this, {
            onCostSaved(it)
        })
    }

    override fun onClick(v: View) {
        when(v.id) {
            //选择费用类型
            R.id.mBtnCostType -> {
                //检查列表有效性
                if (dictionaryViewModel.dictionary.value != null) {
                    showCostTypePicker()
                } else {
                    dictionaryViewModel.getDictionary()
                }
            }
            //选择阶段
            R.id.mBtnProgress -> {
                opportunityId?.let {
                    ProgressListDialog(projectId = it,
                        selectListener = object : ProgressListDialog.ProgressSelectListener {
                            override fun onSelected(itemBean: BusinessOpportunityDetailProgressListBean) {
                                // The record stores the stage's progressId, while the field shows
                                // that stage's createdAt text.
                                feeViewModel.costBody().value?.progressId = itemBean.progressId
                                mDataBind.mTvProgress.text = itemBean.createdAt
                            }

                        }).let { dialog ->
                        dialog.show(this@AddBusinessOpportunityFeeRecordActivity.supportFragmentManager)
                    }
                }
            }
            //选择日期
            R.id.mBtnDate -> {
                mDataBind.mTvDate.run {
                    // The date text ends up in mTvDate, which submitFee reads back as costAt.
                    showDatePicker(this@AddBusinessOpportunityFeeRecordActivity, this)
                }
            }
            //选择联系人
            R.id.mBtnContact -> {
                opportunityId?.let {
                    //检查列表有效性
                    if (businessOpportunityViewModel.getContactList().value != null) {
                        showContactPicker()
                    } else {
                        businessOpportunityViewModel.loadContactList(it)
                    }
                }
            }
            //提交
            R.id.mBtnSubmit -> {
                submitFee()
            }
        }
    }
}
