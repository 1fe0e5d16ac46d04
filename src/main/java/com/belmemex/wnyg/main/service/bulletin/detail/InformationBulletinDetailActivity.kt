/*
 * Shows one information bulletin. It loads the bulletin by id through the view model, then binds
 * its fields, recipient lists, trend history and a two-level comment list, and switches the action
 * buttons by the bulletin's type code. Each user action (replying to or deleting a comment, adding
 * a trend with optional images or videos, transferring to a staff member picked in another screen)
 * calls a view-model method. The matching LiveData observer in subscribe then reloads the detail
 * or closes the screen. The bulletin id, the last input dialog and reportStatus are the state
 * these paths share; files are prepared asynchronously and uploaded only once all of them are
 * ready.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActInformationBulletinDetailBinding
import com.belmemex.wnyg.entity.request.InformationBulletinAddCommentBody
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.entity.request.InformationBulletinTransferParam
import com.belmemex.wnyg.entity.response.ContactListBean
import com.belmemex.wnyg.entity.response.InformationBulletinCommentBean
import app.ui.helper.showConfirmDialog
import app.ui.helper.showConfirmDialog as showMessageDialog
import com.belmemex.wnyg.ext.ToastUtils.toast
import com.belmemex.wnyg.main.service.bulletin.detail.adapter.InformationBulletinDynamicAdapter
import com.belmemex.wnyg.main.service.bulletin.detail.adapter.InformationBulletinPersonAdapter
import com.belmemex.wnyg.main.service.bulletin.detail.adapter.InformationBulletinReplyAdapter
import com.belmemex.wnyg.main.service.bulletin.detail.dialog.CommentInputDialog
import com.belmemex.wnyg.main.service.bulletin.detail.written.InformationBulletinWrittenReportActivity
import com.belmemex.wnyg.main.service.businessopportunity.org.BusinessOpportunityOrgListActivity
import com.belmemex.wnyg.utils.DialogUtils
import com.belmemex.wnyg.utils.ReportTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Routed launches must put the same "key_id" extra that start sets, or bulletinId stays empty.
 */
@RouterAnno(path = "InformationBulletinDetailActivity")
class InformationBulletinDetailActivity:
    BindingActivity<ActInformationBulletinDetailBinding>(), View.OnClickListener,
    InformationBulletinReplyAdapter.ReplyActionListener {

    companion object {
        /**
         * Extra name that start writes and initView reads; any other launcher must use the same
         * key.
         */
        private const val KEY_ID = "key_id"

        /**
         * Passes only the id; the detail itself is fetched after the activity starts.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, InformationBulletinDetailActivity::class.java)
            intent.putExtra(KEY_ID, id)
            act.startActivity(intent)
        }
    }

    /**
     * Koin supplies this ViewModel; the viewModel override returns the same instance, so the base
     * class and this screen observe the same LiveData.
     */
    private val bulletinViewModel: InformationBulletinDetailViewModel by viewModel()

    /**
     * Assigned in initView; loadBulletin, the dialogs and the click handlers all read it, so none
     * of them may run before initView or the lateinit read throws.
     */
    private lateinit var bulletinId: String
    /**
     * Only updateActionButtons writes this: "2" for type "1" and "3" for types "2"/"3". The update
     * button sends it as the trend type. It stays null until one of those types is bound, and
     * keeps its last value when a later bind hits another type.
     */
    private var reportStatus: String? = null
    /**
     * Holds whichever input dialog (comment or trend) was built last, so the result observers can
     * dismiss it after a successful add; opening a new dialog replaces the reference.
     */
    private var commentInputDialog: CommentInputDialog? = null
    private lateinit var dynamicListAdapter:InformationBulletinDynamicAdapter
    private lateinit var replyListAdapter:InformationBulletinReplyAdapter

    override fun initData() {
        super.initData()
        loadBulletin()
    }

    override fun initView() {

        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        ReportTracker.track(this)

        // A missing extra becomes an empty string, so the detail request is still sent, with an
        // empty id.
        bulletinId = intent?.getStringExtra(KEY_ID).orEmpty()
        mDataBind.mEventNameLayout.run {
            // Bolds only the event-name value text.
            getRightTextView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        dynamicListAdapter = InformationBulletinDynamicAdapter(this)
        mDataBind.mRvDynamic.run {
            layoutManager = LinearLayoutManager(this@InformationBulletinDetailActivity)
            adapter = dynamicListAdapter
        }

        //回复内容
        replyListAdapter = InformationBulletinReplyAdapter(this, true, this)

        // The reply adapter gets this activity as its ReplyActionListener, so taps on nested
        // replies come back through onReplyChildClick and onReplyChildLongClick.
        mDataBind.mRvReply.run {
            layoutManager = LinearLayoutManager(this@InformationBulletinDetailActivity)
            adapter = replyListAdapter
        }

        // A row click and a child-view click both open a reply to the top-level comment at that
        // position. The long-click handler returns true so the event is consumed and no click
        // follows it.
        replyListAdapter.run {
            setOnItemClickListener { _, _, position ->
                replyToComment(position)
            }

            setOnItemChildClickListener { _, _, position ->
                replyToComment(position)
            }

            //长按删除评论
            setOnItemLongClickListener { _, _, position ->
                onCommentLongClick(position)
                true
            }
        }

        // RecyclerView 分割线设置
        val divider = dividerBuilder()
            .size(1, 0)
            .colorRes(R.color.line_color)
            .build()
        // The divider goes only on the reply list; the trend list has none.
        divider.addTo(mDataBind.mRvReply)

        val args = mapOf(
            "bulletin_id" to bulletinId
        )
        // Logs one visit event per initView, tagged with the bulletin id, which may be empty.
        AnalyticsTracker.onEvent("information_bulletin_detail_visit", args)

        mDataBind.mTitleLayout.run {
            setRightClickListener {
                // Opens the organisation picker with the loaded detail's departmentId. This is
                // null if the detail has not arrived yet. The picked staff comes back through
                // transferLauncher.
                transferLauncher.launch(BusinessOpportunityOrgListActivity.createIntent(this@InformationBulletinDetailActivity, type = true, keyId = bulletinViewModel.bulletinDetail.value?.departmentId))
            }
        }
    }
    /**
     * 回复评论
     */
    private fun replyToComment(position: Int) {
        // Both parentId and targetId are the top-level comment's id, so the reply targets the
        // comment itself. onReplyChildClick differs by targeting a child.
        val itemData = replyListAdapter.data[position]

        val bean = InformationBulletinAddCommentBody()
        bean.parentId = itemData.commentId
        bean.targetId = itemData.commentId
        showCommentInputDialog(bean)
    }

    private fun showCommentInputDialog(body: InformationBulletinAddCommentBody) {
        // A new dialog is built on every call. bulletinId and remark are filled only on confirm,
        // so the body carries the tapped row's ids plus the typed text. The listener does not
        // dismiss the dialog; that waits for addCommentResult.
        commentInputDialog = CommentInputDialog(this, "         请输入评论内容", 300,
            object : CommentInputDialog.CommentInputListener {
                override fun onConfirm(pics: List<String>?, inputContent: String) {
                    body.bulletinId = bulletinId
                    body.remark = inputContent
                    bulletinViewModel.addComment(body)
                }
            })
        commentInputDialog?.show()

    }

    private fun onCommentLongClick(position: Int) {
        val itemData = replyListAdapter.data[position]

        // Long-pressing a top-level comment goes through the same ownership check as a nested one.
        confirmDeleteComment(itemData)
    }

    override fun onReplyChildClick(parentPos: Int, childpos: Int) {
        val itemData = replyListAdapter.data[parentPos]
        // parentId stays the top-level comment while targetId becomes the tapped child's id. If
        // children is null, targetId is sent as null.
        val childBean = itemData.children?.get(childpos)
        val body = InformationBulletinAddCommentBody()
        body.parentId = itemData.commentId
        body.targetId = childBean?.commentId
        showCommentInputDialog(body)
    }

    override fun onReplyChildLongClick(parentPos: Int, childpos: Int) {
        val itemData = replyListAdapter.data[parentPos]
        // With no children list there is nothing to delete, so the long press is ignored.
        val childBean = itemData.children?.get(childpos) ?: return
        confirmDeleteComment(childBean)
    }

    private fun confirmDeleteComment(bean: InformationBulletinCommentBean) {
        // Only comments whose commentStaffId matches the signed-in staff id get the confirm
        // dialog; a long press on anyone else's comment does nothing. TextUtils.equals also counts
        // two nulls as equal.
        if (TextUtils.equals(bean.commentStaffId, Settings.Account.staffId)) {
            showMessageDialog(this@InformationBulletinDetailActivity,"确认删除评论？") {
                // A missing commentId is sent as an empty string; the deleteCommentResult observer
                // reloads the list afterwards.
                bulletinViewModel.deleteComment(bulletinId, bean.commentId.orEmpty())
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is being created, before it starts. The Activity Result API requires that.
     */
    private val transferLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent?.hasExtra("key_item_list") == true) {
                val serializableExtra =
                    intent.getSerializableExtra("key_item_list") as ArrayList<*>?
                if (!serializableExtra.isNullOrEmpty()) {
                    // Only the first picked item is used, and only when it is a StaffBean; any
                    // other item type is ignored without feedback.
                    when (val bean = serializableExtra[0]) {
                        is ContactListBean.StaffBean -> {
                            showConfirmDialog(this@InformationBulletinDetailActivity,"确认转交给:${bean.staffName}?", getString(R.string.string_confirm)) {
                                val param = InformationBulletinTransferParam()
                                // The report staff id comes from the detail loaded at confirm time
                                // and is null if none is loaded. On success the transferResult
                                // observer closes the screen.
                                param.reportStaffId = bulletinViewModel.bulletinDetail.value?.reportStaffId
                                param.transferStaffId = bean.staffId
                                bulletinViewModel.transfer(param)
                            }
                        }
                    }
                }
            }
        }
    }


    private fun loadBulletin() {
        // The result is not returned here; it arrives through the bulletinDetail observer, which
        // calls bindBulletin.
        bulletinViewModel.getBulletinDetail(bulletinId)
    }


    /**
     * type becomes the trend's type: the close button passes "4" and the update button passes
     * reportStatus. The 500 passed here differs from the 300 used for comments.
     */
    private fun showAddTrendDialog(title: String, type: String?) {
        commentInputDialog = CommentInputDialog(
            this, title, 500,
            object : CommentInputDialog.CommentInputListener {
                override fun onConfirm(pics: List<String>?, inputContent: String) {
                    val dto = InformationBulletinAddTrendBody()
                    dto.bulletinId = bulletinId
                    dto.remark = inputContent
                    dto.type = type
                    // With no attachments the trend is sent by addTrend. Any attachment switches
                    // to uploadTrend, which runs only after every file has been prepared.
                    if (!pics.isNullOrEmpty()) {
                        if (pics.isNullOrEmpty()) {
                            bulletinViewModel.uploadTrend(dto, ArrayList<File>())
                            return
                        }
                        // The paths are split by MediaUtils.isVideo. imageList therefore never
                        // holds a path that tests as video, and every branch that reaches images
                        // sends them to compression.
                        val videoList = pics.filter { MediaUtils.isVideo(it) }
                        val imageList = pics.filter { !MediaUtils.isVideo(it) }

                        val fileList: List<File>
                        // With no videos, pics being non-empty means imageList is non-empty, so
                        // this case ends in the compression call below.
                        if (videoList.isEmpty()) {
                            if (imageList.isEmpty()) {
                                fileList = ArrayList()
                            } else {
                                if (!MediaUtils.isVideo(imageList[0])) {
                                    val compressedList = ArrayList<File>()
                                    // Paths that are empty, not regular files or missing are
                                    // dropped silently. For example, 3 picked images with 1
                                    // deleted from storage gives a validList of 2, and only those
                                    // 2 are uploaded.
                                    val validList = imageList.filter {
                                        !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                    }
                                    if (validList.isEmpty()) {
                                        toast("压缩图片失败，请检查图片是否有效")
                                        return
                                    }
                                    // ignoreBy(300) makes Luban skip images under 300 KB and
                                    // return them unchanged. Only paths that passed the filter
                                    // above are loaded, so every loaded file reports onSuccess
                                    // or onError once.
                                    Luban.with(this@InformationBulletinDetailActivity)
                                        .ignoreBy(300)
                                        .load(validList)
                                        .setTargetDir(MediaUtils.getCompressDir(this@InformationBulletinDetailActivity).absolutePath)
                                        .setCompressListener(object : OnCompressListener {
                                            override fun onStart() {
                                            }

                                            // Upload fires when the success count reaches
                                            // validList.size. With 2 valid images, the first
                                            // onSuccess only adds and the second triggers
                                            // uploadTrend. The list is in callback order, not pick
                                            // order.
                                            override fun onSuccess(file: File) {
                                                compressedList.add(file)
                                                if (compressedList.size == validList.size) {
                                                    bulletinViewModel.uploadTrend(dto, compressedList)
                                                }
                                            }

                                            // After an error the success count can never reach
                                            // validList.size, so nothing is uploaded for this
                                            // confirm. The dialog stays open, and the user can
                                            // confirm again.
                                            override fun onError(e: Throwable) {
                                                toast("压缩图片失败，请检查图片是否有效")
                                            }
                                        })
                                        .launch()
                                    return
                                }
                                if (imageList.isEmpty()) {
                                    fileList = ArrayList()
                                } else {
                                    if (MediaUtils.isVideo(imageList[0])) {
                                        val resultList = ArrayList<File>()
                                        val dialog = LoadingDialog(this@InformationBulletinDetailActivity)
                                        dialog.show()
                                        for (file in imageList) {
                                            Thread {
                                                synchronized(resultList) {
                                                    resultList.add(File(file))
                                                    if (resultList.size == imageList.size) {
                                                        runOnUiThread {
                                                            dialog.dismiss()
                                                            bulletinViewModel.uploadTrend(dto, resultList)
                                                        }
                                                    }
                                                }
                                            }.start()
                                        }
                                        return
                                    }
                                    fileList = imageList.map { File(it) }
                                }
                            }
                        } else {
                            // Both images and videos are present. The path continues at the
                            // compression call below, which appends the videos after the
                            // compressed images.
                            if (imageList.isNotEmpty()) {
                                val imgFileList: List<File>
                                val videoFileList: List<File>
                                val fileBeanList: MutableList<File>
                                if (imageList.isEmpty()) {
                                    imgFileList = ArrayList()
                                    if (videoList.isEmpty()) {
                                        videoFileList = ArrayList()
                                        fileBeanList = ArrayList()
                                    } else {
                                        if (MediaUtils.isVideo(videoList[0])) {
                                            val resultList = ArrayList<File>()
                                            val dialog = LoadingDialog(this@InformationBulletinDetailActivity)
                                            dialog.show()
                                            for (file in videoList) {
                                                Thread {
                                                    synchronized(resultList) {
                                                        resultList.add(File(file))
                                                        if (resultList.size == videoList.size) {
                                                            runOnUiThread {
                                                                dialog.dismiss()
                                                                val mergedList = ArrayList<File>()
                                                                mergedList.addAll(imgFileList)
                                                                mergedList.addAll(resultList)
                                                                bulletinViewModel.uploadTrend(dto, mergedList)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                            return
                                        }
                                        videoFileList = videoList.map { File(it) }
                                        fileBeanList = ArrayList()
                                    }
                                } else {
                                    if (!MediaUtils.isVideo(imageList[0])) {
                                        val compressedList = ArrayList<File>()
                                        val validList = imageList.filter {
                                            !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                        }
                                        if (validList.isEmpty()) {
                                            toast("压缩图片失败，请检查图片是否有效")
                                            return
                                        }
                                        // Images are filtered and compressed exactly as in the
                                        // images-only case. The videos are not compressed and are
                                        // only wrapped as File objects when the last image
                                        // finishes.
                                        Luban.with(this@InformationBulletinDetailActivity)
                                            .ignoreBy(300)
                                            .load(validList)
                                            .setTargetDir(MediaUtils.getCompressDir(this@InformationBulletinDetailActivity).absolutePath)
                                            .setCompressListener(object : OnCompressListener {
                                                override fun onStart() {
                                                }

                                                override fun onSuccess(file: File) {
                                                    compressedList.add(file)
                                                    // Example: 2 valid images and 1 video give a merged
                                                    // list of the 2 compressed images followed by the
                                                    // video, uploaded on the second onSuccess.
                                                    if (compressedList.size == validList.size) {
                                                        val mergedList = ArrayList<File>()
                                                        mergedList.addAll(compressedList)
                                                        mergedList.addAll(videoList.map { File(it) })
                                                        bulletinViewModel.uploadTrend(dto, mergedList)
                                                    }
                                                }

                                                // Same as the images-only case: one failed image
                                                // means the merged upload never happens for this
                                                // confirm.
                                                override fun onError(e: Throwable) {
                                                    toast("压缩图片失败，请检查图片是否有效")
                                                }
                                            })
                                            .launch()
                                        return
                                    }
                                    if (imageList.isEmpty()) {
                                        imgFileList = ArrayList()
                                        if (videoList.isEmpty()) {
                                            videoFileList = ArrayList()
                                            fileBeanList = ArrayList()
                                        } else {
                                            if (MediaUtils.isVideo(videoList[0])) {
                                                val resultList = ArrayList<File>()
                                                val dialog = LoadingDialog(this@InformationBulletinDetailActivity)
                                                dialog.show()
                                                for (file in videoList) {
                                                    Thread {
                                                        synchronized(resultList) {
                                                            resultList.add(File(file))
                                                            if (resultList.size == videoList.size) {
                                                                runOnUiThread {
                                                                    dialog.dismiss()
                                                                    val mergedList = ArrayList<File>()
                                                                    mergedList.addAll(imgFileList)
                                                                    mergedList.addAll(resultList)
                                                                    bulletinViewModel.uploadTrend(dto, mergedList)
                                                                }
                                                            }
                                                        }
                                                    }.start()
                                                }
                                                return
                                            }
                                            videoFileList = videoList.map { File(it) }
                                            fileBeanList = ArrayList()
                                        }
                                    } else {
                                        if (MediaUtils.isVideo(imageList[0])) {
                                            val resultList = ArrayList<File>()
                                            val dialog = LoadingDialog(this@InformationBulletinDetailActivity)
                                            dialog.show()
                                            for (file in imageList) {
                                                Thread {
                                                    synchronized(resultList) {
                                                        resultList.add(File(file))
                                                        if (resultList.size == imageList.size) {
                                                            runOnUiThread {
                                                                dialog.dismiss()
                                                                val mergedList = ArrayList<File>()
                                                                mergedList.addAll(resultList)
                                                                mergedList.addAll(videoList.map { File(it) })
                                                                bulletinViewModel.uploadTrend(dto, mergedList)
                                                            }
                                                        }
                                                    }
                                                }.start()
                                            }
                                            return
                                        }
                                        imgFileList = imageList.map { File(it) }
                                        if (videoList.isEmpty()) {
                                            videoFileList = ArrayList()
                                            fileBeanList = ArrayList()
                                        } else {
                                            if (MediaUtils.isVideo(videoList[0])) {
                                                val resultList = ArrayList<File>()
                                                val dialog = LoadingDialog(this@InformationBulletinDetailActivity)
                                                dialog.show()
                                                for (file in videoList) {
                                                    Thread {
                                                        synchronized(resultList) {
                                                            resultList.add(File(file))
                                                            if (resultList.size == videoList.size) {
                                                                runOnUiThread {
                                                                    dialog.dismiss()
                                                                    val mergedList = ArrayList<File>()
                                                                    mergedList.addAll(imgFileList)
                                                                    mergedList.addAll(resultList)
                                                                    bulletinViewModel.uploadTrend(dto, mergedList)
                                                                }
                                                            }
                                                        }
                                                    }.start()
                                                }
                                                return
                                            }
                                            videoFileList = videoList.map { File(it) }
                                            fileBeanList = ArrayList()
                                        }
                                    }
                                }
                                fileBeanList.addAll(imgFileList)
                                fileBeanList.addAll(videoFileList)
                                bulletinViewModel.uploadTrend(dto, fileBeanList)
                                return
                            }
                            // Only videos remain here, because imageList is empty.
                            if (videoList.isEmpty()) {
                                fileList = ArrayList()
                            } else {
                                // Each video path is wrapped on its own thread while a loading
                                // dialog is shown. The lock on resultList makes each
                                // add-and-compare step atomic, so only the thread that adds the
                                // last file posts the upload.
                                if (MediaUtils.isVideo(videoList[0])) {
                                    val resultList = ArrayList<File>()
                                    val dialog = LoadingDialog(this@InformationBulletinDetailActivity)
                                    dialog.show()
                                    // Example: with 3 videos, three threads start. Whichever
                                    // thread brings the size to 3 hops to the UI thread, dismisses
                                    // the loader and uploads all three. File order follows thread
                                    // order, not pick order.
                                    for (file in videoList) {
                                        Thread {
                                            synchronized(resultList) {
                                                resultList.add(File(file))
                                                if (resultList.size == videoList.size) {
                                                    runOnUiThread {
                                                        dialog.dismiss()
                                                        bulletinViewModel.uploadTrend(dto, resultList)
                                                    }
                                                }
                                            }
                                        }.start()
                                    }
                                    return
                                }
                                fileList = videoList.map { File(it) }
                            }
                        }
                        bulletinViewModel.uploadTrend(dto, fileList)
                    } else {
                        // Text-only trend; the addTrendResult observer dismisses the dialog and
                        // reloads.
                        bulletinViewModel.addTrend(dto)
                    }
                }
            })
        // Shown immediately. The dialog is dismissed only by the add-trend or add-comment
        // observers, never by the confirm callback itself.
        commentInputDialog?.show()
    }



    /**
     * Maps a type code to the visible action buttons. A code not listed here changes nothing, so
     * the buttons keep whatever the layout or a previous bind left. Only "1" and "2"/"3" change
     * reportStatus.
     */
    private fun updateActionButtons(type: String?, isReject: Boolean?) {
        when (type) {
            "1" -> {
                mDataBind.run {
                    mTvFinishReport.visibility = View.GONE
                    mTvAddDynamic.visibility = View.VISIBLE
                    mTvHasDone.visibility = View.GONE
                    mLLWrittenCloseReport.visibility = View.VISIBLE
                    mTvAddDynamic.text = "书面报送"
                    reportStatus = "2"
                }
            }
            "7", "4" -> { // 已关闭
                mDataBind.run {
                    mTvFinishReport.visibility = View.GONE
                    mTvAddDynamic.visibility = View.GONE
                    mTvHasDone.visibility = View.VISIBLE
                    mTvHasDone.text = getString(R.string.done_)
                }
            }
            "6" -> {
                mDataBind.run {
                    mTvHasDone.text = getString(R.string.place_no_order)
                    mTvFinishReport.visibility = View.GONE
                    mTvAddDynamic.visibility = View.GONE
                    mTvHasDone.visibility = View.VISIBLE
                }
            }
            "2", "3" -> {
                mDataBind.run {
                    mTvFinishReport.visibility = View.VISIBLE
                    mTvAddDynamic.visibility = View.VISIBLE
                    mTvHasDone.visibility = View.GONE
                    mTvAddDynamic.text = "进展报送"
                    reportStatus = "3" //进展报送
                }
            }
            "5" -> {
                // "5" has no layout of its own: a rejected written report reuses the "1" layout,
                // and anything else reuses "3", including reportStatus.
                if (isReject == true) {//书面报送被拒绝
                    updateActionButtons("1", null)
                } else {
                    updateActionButtons("3", null)
                }

            }
        }
    }

    /**
     * Reads the current LiveData value rather than the observer argument; when it is null, nothing
     * on screen changes.
     */
    private fun bindBulletin() {
        val data = bulletinViewModel.bulletinDetail.value
        if (data != null) {
            // Once the bulletin counts as done, the transfer entry in the title bar is cleared and
            // hidden; otherwise it is shown again.
            if (data.isTypeDone()) {
                mDataBind.mTitleLayout.run {
                    setRightText("")
                    setRightViewVisible(false)
                }

            } else {
                mDataBind.mTitleLayout.run {
                    setRightText("转交")
                    setRightViewVisible(true)
                }
            }
            // Posted on every bind, including each reload after a comment, trend or delete, so
            // listeners may receive it several times per visit.
            LiveEventBus.get("channel_information_bulletin_refresh_un_read_count", String::class.java).post("")
            mDataBind.mProjectLayout.setRightText(data.projectName)
            mDataBind.mBulletinNoLayout.setRightText(data.bulletinNo)
            // Null parts become empty strings. A name "A" with no phone shows "A " and both
            // missing show a single space.
            mDataBind.mReporterLayout.setRightText("${data.reportStaffName ?: ""} ${data.reportStaffPhone ?: ""}")
            mDataBind.mCategoryLayout.setRightText("${data.firstCategoryName}-${data.secondCategoryName}")
            mDataBind.mEventNameLayout.setRightText(data.eventName)
            mDataBind.mCategoryRemarkLayout.setRightText("${data.categoryRemark ?: ""}")
            mDataBind.mTvReporterName.text = data.reportStaffName
            // The type label gets its text but stays hidden.
            mDataBind.mTvType.visibility=View.GONE
            mDataBind.mTvType.text = data.secondCategoryName
            // An adapter is replaced only when its list is non-empty. An empty or null list leaves
            // the previous adapter, or none, in place.
            if (!data.mainSendPersons.isNullOrEmpty()) {
                mDataBind.mRvMainSend.adapter = InformationBulletinPersonAdapter(this, data.mainSendPersons)
            }
            if (!data.copySendPersons.isNullOrEmpty()) {
                mDataBind.mRvCopySend.adapter = InformationBulletinPersonAdapter(this, data.copySendPersons)
            }
            if (!data.trends.isNullOrEmpty()) {
                // The avatar shows the creator of the first trend in the list; with no trends, the
                // avatar and trend list keep their earlier content.
                mDataBind.mAvatarView.bindUser(data.trends[0].createdPhoto,data.trends[0].createdName,"")
                dynamicListAdapter.setList(data.trends)

            }
            // Comments are set on every bind, so a reload after a delete removes the row.
            replyListAdapter.setList(data.comments)

            var type = data.type
            // When the bulletin has no type of its own, the last trend's type decides the buttons.
            // For example, type "" with a last trend of type "3" binds as "3". A null type with no
            // trends leaves the buttons untouched.
            if (!data.trends.isNullOrEmpty() && TextUtils.isEmpty(type)) {
                type = data.trends[data.trends.size - 1].type
            }

            // The written-close row is hidden first, so it is shown again only by type "1" or by
            // "5" with a rejected written report.
            mDataBind.mLLWrittenCloseReport.visibility = View.GONE
            type?.apply {
                updateActionButtons(this, data.isWrittenCloseReject())
            }
        }
    }

    /**
     * Returns the same Koin instance so the base class works against this screen's ViewModel.
     */
    override val viewModel: InformationBulletinDetailViewModel get() {
        return bulletinViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.act_information_bulletin_detail
    }

    /**
     * Each result LiveData maps to one reaction: dismiss the open dialog, broadcast a change, then
     * reload or finish. Observers are tied to this activity's lifecycle.
     */
    override fun subscribe() {
        super.subscribe()
        bulletinViewModel.bulletinDetail.observe(this, Observer {
            bindBulletin()
        })

        // The order matters: the dialog closes before the reload, so its reference is not reused
        // with stale input.
        bulletinViewModel.addTrendResult.observe(this, Observer {
            commentInputDialog?.run {
                dismiss()
            }
            LiveEventBus.get("channel_information_bulletin_change", String::class.java).post("")
            //刷新items
            loadBulletin()
        })
        bulletinViewModel.addCommentResult.observe(this, Observer {
            commentInputDialog?.run {
                dismiss()
            }

            LiveEventBus.get("channel_information_bulletin_change", String::class.java).post("")
            //刷新items
            loadBulletin()
        })
        // Operations reported here reload the detail without posting the change broadcast the
        // other results send.
        bulletinViewModel.operateResult.observe(this, Observer {
            //刷新items
            loadBulletin()
        })
        bulletinViewModel.deleteCommentResult.observe(this, Observer {
            LiveEventBus.get("channel_information_bulletin_change", String::class.java).post("")
            //刷新items
            loadBulletin()
        })
        // After a successful transfer the screen closes instead of reloading.
        bulletinViewModel.transferResult.observe(this, Observer {
            toast("转交成功")
            LiveEventBus.get("channel_information_bulletin_change", String::class.java).post("")
            finish()
        })
        // Other screens can post on this channel with any payload to make this one reload.
        LiveEventBus.get("channel_information_bulletin_detail_refresh", Any::class.java)
            .observe(this, Observer {
                loadBulletin()
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Copies the bulletin number as it is displayed, read from the layout's text view
            // rather than from the loaded data.
            R.id.txt_category_info_bulletin_detail -> {
                DialogUtils.copyText(
                    this,
                    EditTextUtils.getTextString(mDataBind.mBulletinNoLayout.getRightTextView())
                )
            }

            R.id.txt_update_info_bulletin_detail -> {
                val data = bulletinViewModel.bulletinDetail.value
                if (data != null) {
                    // && binds tighter than ||, so the written report opens for type "1", or for
                    // "5" with a rejected written report. Every other case opens the trend dialog
                    // with reportStatus. For example, "5" without a rejection was bound as "3", so
                    // it sends a trend of type "3".
                    if (TextUtils.equals(data.type, "1") || TextUtils.equals(data.type, "5") && data.isWrittenCloseReject()) {
                        InformationBulletinWrittenReportActivity.start(
                            this@InformationBulletinDetailActivity, bulletinId
                        )
                    }
                    else{
                        showAddTrendDialog("         请输入更新内容", reportStatus)
                    }
                }
            }

            R.id.txt_close_info_bulletin_detail -> {
                // Closing always sends a fixed trend type "4", whatever the current bulletin type
                // is.
                showAddTrendDialog("         请输入关闭内容", "4")
            }

            R.id.txt_written_info_bulletin_detail -> {
                // The extra true argument is all that separates this launch from the update
                // button's two-argument call.
                InformationBulletinWrittenReportActivity.start(
                    this@InformationBulletinDetailActivity, bulletinId, true
                )
            }
        }
    }

}
