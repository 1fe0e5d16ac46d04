/*
 * Records a follow-up visit on one business opportunity: the user types the follow-up text, picks
 * a contact, optionally attaches images or videos, and submits. The opportunity id arrives as an
 * intent extra, and contact loading and contact creation both depend on it. Contact selection
 * loops through BusinessOpportunityViewModel: loading the list or adding a contact updates
 * observed LiveData, and that reopens the picker. On submit, images are compressed with Luban and
 * videos with VideoProcessor on one thread each. The record is sent through FollowUpViewModel only
 * after every file finishes, and its success result closes the screen.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.followup

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityAddBusinessOpportunityFollowUpRecordBinding
import com.belmemex.wnyg.entity.request.AddBusinessOpportunityProgressBody
import com.belmemex.wnyg.entity.response.BusinessOpportunityContactUserBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog.ContactSelectDialog
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.PicAdapter
import com.belmemex.wnyg.utils.CompressErrorHandlers
import com.belmemex.wnyg.utils.CompressFailureNotifier
import com.belmemex.wnyg.widget.dialog.PickerDialog
import com.hw.videoprocessor.VideoProcessor
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * 添加商机详情-跟进记录
 */
class AddBusinessOpportunityFollowUpRecordActivity : BindingActivity<ActivityAddBusinessOpportunityFollowUpRecordBinding>(),
    View.OnClickListener {

    /**
     * Read from the "key_id" extra in initView. It stays null when the extra is absent, and then
     * contact loading and contact creation are skipped.
     */
    private var opportunityId: String? = null

    private val followUpViewModel: FollowUpViewModel by viewModel()

    private val businessOpportunityViewModel: BusinessOpportunityViewModel by viewModel()

    /**
     * Created in initData, so it must not be used before initData has run; submitFollowUp reads
     * the chosen attachment paths from it.
     */
    private lateinit var mKQPicAdapter: PicAdapter

    /**
     * Set only when an entry is chosen in the picker dialog; submitFollowUp refuses to send while
     * it is null or empty.
     */
    private var contactId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_add_business_opportunity_follow_up_record

    override fun initData() {
        super.initData()
        with(mDataBind.picRecyclerView) {
            // Shows four attachment thumbnails per row.
            layoutManager = GridLayoutManager(context, 4)
            mKQPicAdapter = PicAdapter(
                this@AddBusinessOpportunityFollowUpRecordActivity,
                arrayListOf(),
                6,
                0,
                true,
                0,
                0,
                R.mipmap.zhaopian
            )
            adapter = mKQPicAdapter
        }
    }

    override fun initView() {
        intent?.let {
            // This key has to match the one written in start.
            opportunityId = it.getStringExtra("key_id")
        }
        // A missing id is reported as an empty business_id rather than skipped.
        AnalyticsTracker.onEvent("business_opportunity_add_progress_visit", mapOf("business_id" to (opportunityId ?: "")))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llSelectPerson -> {
                opportunityId?.let {
                    // The list is fetched only once. A null value triggers loadContactList, and
                    // the contact-list observer in subscribe opens the dialog when the data
                    // arrives; later taps reuse the cached value.
                    if (businessOpportunityViewModel.getContactList().value != null) {
                        showContactDialog()
                    } else {
                        businessOpportunityViewModel.loadContactList(it)
                    }
                }
            }
            R.id.btnSubmit -> {
                submitFollowUp()
            }

        }
    }

    /**
     * Kept so the add-contact observer can dismiss this dialog once the new contact is saved.
     */
    private var contactPickerDialog: ContactSelectDialog? = null

    private fun showContactDialog() {
        // A contact whose id is null is offered with an empty value, so choosing it leaves
        // contactId empty and submitFollowUp then rejects the form.
        businessOpportunityViewModel.getContactList().value?.map {
            NameAndValueBean(it.contactName, it.id ?: "")
        }?.let { users ->
            PickerDialog(users, object : PickerDialog.PickerDialogListener {
                override fun onAddClick() {
                    showContactPicker()
                }

                override fun onItemSelected(user: NameAndValueBean) {
                    mDataBind.contactNameText.text = user.name
                    contactId = user.value
                }
            }, true, true, "新增联系人", getString(R.string.msg_tip_add_contact)).show(supportFragmentManager)
        }

    }

    private fun showContactPicker() {
        contactPickerDialog = ContactSelectDialog(object : ContactSelectDialog.ContactSelectListener {
            override fun onContactSelected(userBean: BusinessOpportunityContactUserBean) {
                opportunityId?.let {
                    // The dialog stays open here and is dismissed only when getAddContactResult
                    // emits.
                    businessOpportunityViewModel.addContact(it, userBean)
                }
            }
        }).also {
            it.show(supportFragmentManager)
        }
    }

    private fun submitFollowUp() {
        // Validation checks the text first, then the contact; the first failure shows a toast and
        // returns before any file work.
        val followDesc = EditTextUtils.getInputText(mDataBind.mEtFollowUpContent)
        if (TextUtils.isEmpty(followDesc)) {
            // The input's own hint text is reused as the error message.
            ToastUtils.showToast(mDataBind.mEtFollowUpContent.hint.toString())
            return
        }

        if (TextUtils.isEmpty(contactId)) {
            ToastUtils.showToast("请选择拜访人")
            return
        }
        val body = AddBusinessOpportunityProgressBody()
        body.contactId = contactId
        body.opportunityId = opportunityId
        body.progressContent = followDesc

        // With no attachments the record is sent at once, and localFile keeps the body's default.
        if (mKQPicAdapter.getSelectedPaths().isNullOrEmpty()) {
            followUpViewModel.addFollowUpRecord(body)
        } else {
            val picList = mKQPicAdapter.getSelectedPaths()
            if (picList.isNullOrEmpty()) {
                body.localFile = arrayListOf()
                followUpViewModel.addFollowUpRecord(body)
            } else if (!MediaUtils.isVideo(picList[0])) {
                val resultFiles = arrayListOf<File>()
                val needDealFileList = arrayListOf<String>()
                for (item in picList) {
                    // Empty paths and paths that are not existing regular files are dropped, so
                    // the completion count below uses this filtered list.
                    if (!TextUtils.isEmpty(item) && File(item).isFile && File(item).exists()) {
                        needDealFileList.add(item)
                    }
                }
                if (needDealFileList.isEmpty()) {
                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                    return
                }
                // ignoreBy(300) is Luban's threshold in kilobytes: a file below it is passed
                // through uncompressed. Output goes to the image compress directory.
                Luban.with(this)
                    .ignoreBy(300)
                    .load(needDealFileList)
                    .setTargetDir(MediaUtils.getImageCompressDir(this).absolutePath)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(index: Int, compressFile: File?) {
                            compressFile?.let {
                                resultFiles.add(it)
                                // The record is sent only after every filtered file has reported
                                // success; with three files it is sent on the third callback. If
                                // any file fails, onError runs instead, the count never reaches
                                // the total, and nothing is submitted.
                                if (resultFiles.size == needDealFileList.size) {
                                    val localFileList = arrayListOf<String>()
                                    for (f in resultFiles) {
                                        localFileList.add(f.absolutePath)
                                    }
                                    body.localFile = localFileList
                                    followUpViewModel.addFollowUpRecord(body)
                                }

                            }
                        }

                        override fun onError(index: Int, e: Throwable?) {
                            e?.printStackTrace()
                            // The failure runnable is posted to the UI thread of whichever
                            // activity is on top.
                            ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier)
                        }

                    }).launch()
            } else {
                if (MediaUtils.isVideo(picList[0])) {
                    val resultFiles = arrayListOf<File>()
                    // One loading dialog covers the whole batch. It is dismissed either by the
                    // last successful thread or by any failing one.
                    val videoCompressDialog = LoadingDialog(this)
                    videoCompressDialog.show()
                    for (item in picList) {
                        // Each video is compressed on its own thread, so the files are processed
                        // in parallel and may finish in any order.
                        Thread {
                            val uri = Uri.fromFile(File(item)) //视频的真实路径
                            val timestamp = System.currentTimeMillis() //当前的毫秒值
                            val suffix = MediaUtils.getFileSuffix(item) //获取视频的后缀
                            // The output name is the current millisecond time, the thread id and
                            // the source file's suffix, placed in the video compress directory.
                            val path = File(MediaUtils.getVideoCompressDir(this), "${timestamp}_${Thread.currentThread().id}.$suffix").absolutePath
                            val retriever = MediaMetadataRetriever()
                            val isSuccess = try {
                                retriever.setDataSource(this, uri)
                                // A missing metadata value makes !! throw, and the catch below
                                // turns that into a failed compression for this file.
                                val videoWidth: Int = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt() //视频原始宽度
                                val videoHeight: Int = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt() //视频原始高度
                                val videoBitrate: Int = retriever.extractMetadata(METADATA_KEY_BITRATE)!!.toInt() //视频原始码率

                                // Both sides and the bitrate are halved with integer division:
                                // 1920x1080 at 8,000,000 bps becomes 960x540 at 4,000,000 bps, and
                                // an odd side such as 1081 rounds down to 540.
                                val compressWidth: Int = videoWidth / 2 //压缩后宽度
                                val compressHeight: Int = videoHeight / 2 //压缩后高度
                                val compressBitrate: Int = videoBitrate / 2 //压缩后码率
                                VideoProcessor.processor(this)
                                    .input(uri) //视频压缩初始文件
                                    .output(path) //文件经过压缩后输出文件
                                    .outWidth(compressWidth)
                                    .outHeight(compressHeight)
                                    .bitrate(compressBitrate)
                                    .process()
                                true
                            } catch (e: Exception) {
                                videoCompressDialog.dismiss()
                                e.printStackTrace()
                                ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers)
                                false
                            } finally {
                                // The retriever is released on both success and failure.
                                retriever.release()
                            }
                            if (isSuccess) {
                                // The add and the size check run under one lock, so at most one
                                // thread sees allDone as true: the one that adds the last file.
                                // Files are added in completion order, not selection order.
                                val allDone = synchronized(resultFiles) {
                                    resultFiles.add(File(path))
                                    resultFiles.size == picList.size
                                }
                                if (allDone) {
                                    //全部压缩完成
                                    videoCompressDialog.dismiss()
                                    val localFileList = arrayListOf<String>()
                                    for (f in resultFiles) {
                                        localFileList.add(f.absolutePath)
                                    }
                                    body.localFile = localFileList
                                    // This submit runs on the worker thread that finished last.
                                    followUpViewModel.addFollowUpRecord(body)
                                }
                            }
                        }.start()
                    }
                } else {
                    val files = arrayListOf<File>()
                    for (item in picList) {
                        files.add(File(item))
                    }
                    val localFileList = arrayListOf<String>()
                    for (f in files) {
                        localFileList.add(f.absolutePath)
                    }
                    body.localFile = localFileList
                    followUpViewModel.addFollowUpRecord(body)
                }
            }
        }
    }

    /**
     * The overridden property hands followUpViewModel to the base class, so the base class and
     * this screen share one instance.
     */
    override val viewModel: FollowUpViewModel get() {
        return followUpViewModel
    }

    override fun subscribe() {
        super.subscribe()
        // After a successful save, an empty string is posted on the follow-success channel so
        // listeners elsewhere can react; the screen then closes.
        followUpViewModel.getAddResult().observe(this, {
            LiveEventBus.get("channel_add_business_opportunity_detail_follow_success", String::class.java).post("")
            ToastUtils.showToast(getString(R.string.text_save_success))
            finish()
        })
        // Every emission of the contact list reopens the picker dialog, including the reload after
        // a contact is added.
        businessOpportunityViewModel.getContactList().observe(this, {
            showContactDialog()
        })
        // After a contact is added, the form dialog closes and the list reloads; the reload then
        // reopens the picker through the observer above.
        businessOpportunityViewModel.getAddContactResult().observe(this, {
            contactPickerDialog?.dismissAllowingStateLoss()
            ToastUtils.showToast(getString(R.string.text_save_success))
            opportunityId?.let {
                businessOpportunityViewModel.loadContactList(it)
            }
        })
    }

    companion object {
        /**
         * 跳转跟进记录添加
         */
        fun start(act: Activity, businessOpportunityId: String) {
            val intent = Intent(act, AddBusinessOpportunityFollowUpRecordActivity::class.java)
            // Without this extra, the screen cannot load contacts, and the record would be sent
            // with a null opportunityId.
            intent.putExtra("key_id", businessOpportunityId)
            act.startActivity(intent)
        }
    }
}
