/*
 * Handles two actions of a work-order detail screen: submitting the order as completed or arrived,
 * and saving a contact for the order's house. Submission starts in completeWorkOrder, which
 * validates and then opens a completion dialog or an arrival dialog, depending on the bottom
 * layout's check box. The chosen dialog's callback fills a CompleteWorkOrderBody and hands it,
 * with the order id, to the detail view model. For arrival, local media paths are split into
 * videos and other files. The other files are compressed with Luban, videos are wrapped as File
 * objects on worker threads, and arriveOrder runs once every expected file has been collected.
 * Both flows read the current order from the view model's workOrderDetail value, and each dialog
 * is rebuilt and stored in its field on every call.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.entity.request.CompleteWorkOrderBody
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.main.service.order.dialog.ArriveDialog
import com.belmemex.wnyg.main.service.order.dialog.CompleteDialog
import com.belmemex.wnyg.main.service.rental.housesource.ContactDialog
import com.belmemex.wnyg.main.service.order.dialog.OrderActionHandler
import com.belmemex.wnyg.main.service.order.dialog.OrderInfoView
import com.belmemex.wnyg.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Screen for one work order, opened through start; the generic binding gives typed access to views
 * such as the bottom layout's check box, which is read when submitting.
 */
class WorkOrderDetailActivity : BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {

    private var defectVo: InspectionTaskRecordDetailBean.DefectVo? = null
    private var typeFlag = false
    private var countdownJob: CountDownTimer? = null
    /**
     * Holds the most recent arrival dialog; each unchecked submission builds a new instance and
     * overwrites this field.
     */
    private var arriveDialog: ArriveDialog? = null
    /**
     * Holds the most recent completion dialog; each checked submission builds a new instance and
     * overwrites this field.
     */
    private var completeDialog: CompleteDialog? = null
    private var cancelDialog: OrderInfoView? = null
    private var actionHandler: OrderActionHandler? = null
    /**
     * Holds the most recent contact dialog; showContactDialog replaces it on every call.
     */
    private var contactDialog: ContactDialog? = null

    companion object {
        /**
         * Builds an explicit intent carrying the order id under key_id and the flag under type,
         * with the flag false when omitted; whatever reads these extras must use the same keys.
         */
        fun start(context: Context, orderId: String, type: Boolean = false) {
            val intent = Intent(context, WorkOrderDetailActivity::class.java)
            intent.putExtra("key_id", orderId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    //完成工单 提交
    private fun completeWorkOrder(){

        // Stops before any dialog opens when validateSubmit returns false, so nothing reaches the
        // view model for this submission.
        if(!validateSubmit()){
            return
        }

        //判断是否确保  到这集合提交
        if(binding.bottomLayout.checkBox.isChecked){
            // Checked box: the completion dialog is shown, and its body goes straight to
            // completeOrder with the order id; the media handling of the arrival path is not
            // applied here.
            completeDialog = CompleteDialog(1,object : CompleteDialog.Callback{
                override fun onSubmit(body: CompleteWorkOrderBody) {
                    // When getOrderId() returns null the callback sends nothing and shows nothing.
                    getOrderId()?.let {
                        detailViewModel.completeOrder(it,body,true)
                    }
                }
            })
            // The callback above runs later, from the dialog, not during this call.
            completeDialog?.show(supportFragmentManager)
        }else{
            // Unchecked box: the arrival dialog builds a body whose localFile list is turned into
            // File-based absolute paths, compressing images on the way, before arriveOrder is
            // called.
            arriveDialog = ArriveDialog(object : ArriveDialog.Callback{
                override fun onSubmit(body: CompleteWorkOrderBody) {
                    getOrderId()?.let {
                        //设置计划时间
                        val orderVo = detailViewModel.workOrderDetail.value
                        // The plan time comes from the detail loaded at submit time; if the
                        // detail, its orderVo or planArriveAt is null, the empty string is sent.
                        body.planArriveAt = orderVo?.orderVo?.planArriveAt?:""
                        // The arrival time is the device clock at the moment the dialog submits,
                        // formatted with DATE_TIME_FORMAT, not the time the dialog was opened.
                        body.arriveAt = DateUtils.getCurrentTime(DateUtils.DATE_TIME_FORMAT)
                        //整合图片
                        val localFilePath = body.localFile
                       // A null or empty list skips all media handling and falls to the final
                       // else, which submits the body unchanged apart from the two times.
                       if(!localFilePath.isNullOrEmpty()){
                           localFilePath?.let { paths ->
                               if (paths.isEmpty()) {
                                   body.localFile = arrayListOf()
                                   detailViewModel.arriveOrder(it, body)
                               } else {
                                   // 分离视频和图片
                                   val localFiles = paths.filter {
                                       // Videos go to localFiles and everything else to
                                       // notNetFiles, each keeping input order; for example
                                       // [a.jpg, v.mp4, b.png] gives localFiles [v.mp4] and
                                       // notNetFiles [a.jpg, b.png].
                                       MediaUtils.isVideo(it)
                                   }
                                   val notNetFiles = paths.filter {
                                       !MediaUtils.isVideo(it)
                                   }

                                   // Taken when at least one selected path is a video.
                                   if (localFiles.isNotEmpty()) {
                                       // Videos only: no compression step runs, and the files are
                                       // only wrapped on worker threads.
                                       if (notNetFiles.isEmpty()) {
                                           if (localFiles.isEmpty()) {
                                               body.localFile = arrayListOf()
                                               detailViewModel.arriveOrder(it, body)
                                           } else if (MediaUtils.isVideo(localFiles.get(0))) {
                                               // Receives File objects from the worker threads;
                                               // every access is guarded by synchronizing on this
                                               // same list.
                                               val fileList = arrayListOf<File>()

                                               // 显示加载对话框
                                               val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                               // Shown before the threads start and cancelled on
                                               // the UI thread when the last file has been added.
                                               loadingDialog.show()

                                               // 每个文件单独开线程处理
                                               localFiles.forEach { filePath ->
                                                   Thread(Runnable {
                                                       // The lock makes add-and-compare one step, so
                                                       // exactly one thread sees the size reach
                                                       // localFiles.size and posts the submission. The list
                                                       // order follows thread scheduling, so it may differ
                                                       // from the input order.
                                                       synchronized(fileList) {
                                                           fileList.add(File(filePath))
                                                           if (fileList.size == localFiles.size) {
                                                               // Dialog and view model calls are moved from the
                                                               // worker thread onto the UI thread.
                                                               runOnUiThread {
                                                                   loadingDialog.cancel()
                                                                   // absolutePath resolves relative paths against the
                                                                   // process working directory; absolute paths come
                                                                   // through as they are.
                                                                   body.localFile = fileList.map { f -> f.absolutePath }
                                                                   detailViewModel.arriveOrder(it, body)
                                                               }
                                                           }
                                                       }
                                                   }).start()
                                               }
                                           } else {
                                               val localFileList = localFiles.map { path -> File(path) }
                                               body.localFile = localFileList.map { f -> f.absolutePath }
                                               detailViewModel.arriveOrder(it, body)
                                           }
                                       } else {
                                           if (notNetFiles.isEmpty()) {
                                               val fileList = arrayListOf<File>()
                                               if (localFiles.isEmpty()) {
                                                   val notNetFileList = arrayListOf<File>()
                                                   val totalFileList = arrayListOf<File>()
                                                   totalFileList.addAll(fileList)
                                                   totalFileList.addAll(notNetFileList)
                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                   detailViewModel.arriveOrder(it, body)
                                               } else if (MediaUtils.isVideo(localFiles.get(0))) {

                                                   val fileList1 = arrayListOf<File>()
                                                   // 显示加载对话框
                                                   val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                   loadingDialog.show()

                                                   // 每个文件单独开线程处理
                                                   localFiles.forEach { filePath ->
                                                       Thread(Runnable {
                                                           synchronized(fileList1) {
                                                               fileList1.add(File(filePath))
                                                               if (fileList1.size == localFiles.size) {
                                                                   runOnUiThread {
                                                                       loadingDialog.cancel()
                                                                       val totalFileList = arrayListOf<File>()
                                                                       totalFileList.addAll(fileList)
                                                                       totalFileList.addAll(fileList1)
                                                                       body.localFile = totalFileList.map { f -> f.absolutePath }
                                                                       detailViewModel.arriveOrder(it, body)
                                                                   }
                                                               }
                                                           }
                                                       }).start()
                                                   }
                                               } else {
                                                   val localFileList = localFiles.map { path -> File(path) }
                                                   val totalFileList = arrayListOf<File>()
                                                   totalFileList.addAll(fileList)
                                                   totalFileList.addAll(localFileList)
                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                   detailViewModel.arriveOrder(it, body)
                                               }
                                           } else if (!MediaUtils.isVideo(notNetFiles.get(0))) {
                                               val fileList = arrayListOf<File>()
                                               // Drops empty paths and paths that are not existing
                                               // regular files; for example, [a.jpg, gone.png] with
                                               // gone.png missing leaves [a.jpg], and the
                                               // completion count below uses this filtered size.
                                               val notNetFileList = notNetFiles.filter { path ->
                                                   !TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()
                                               }

                                               // If no valid file remains, only a toast is shown
                                               // and no arrival is submitted.
                                               if (notNetFileList.isEmpty()) {
                                                   ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                               } else {
                                                   // Luban writes compressed copies into the compress
                                                   // directory; files below the ignoreBy threshold, in
                                                   // KB, are passed through without compression.
                                                   Luban.with(this@WorkOrderDetailActivity)
                                                       .ignoreBy(300)
                                                       .load(notNetFileList)
                                                       .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                                       .setCompressListener(object : OnCompressListener {
                                                           override fun onStart() {
                                                           }

                                                           // Called per input file; results pile up in fileList
                                                           // until their count equals notNetFileList.size.
                                                           override fun onSuccess(file: File?) {
                                                               // A null result shows a toast and is not counted, so
                                                               // the count cannot reach the target and no
                                                               // submission follows.
                                                               if (file == null) {
                                                                   ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                                   return
                                                               }
                                                               fileList.add(file)
                                                               // The final list puts compressed files first and
                                                               // videos after them; for example, two images and one
                                                               // video give [img1', img2', video] once both images
                                                               // succeed.
                                                               if (fileList.size == notNetFileList.size) {
                                                                   val localFileList = localFiles.map { path -> File(path) }
                                                                   val totalFileList = arrayListOf<File>()
                                                                   totalFileList.addAll(fileList)
                                                                   totalFileList.addAll(localFileList)
                                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                                   detailViewModel.arriveOrder(it, body)
                                                               }
                                                           }

                                                           // A failure is not counted either; the toast is the
                                                           // only feedback and arriveOrder is not called for
                                                           // this submission.
                                                           override fun onError(e: Throwable?) {
                                                               ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                           }
                                                       }).launch()
                                               }
                                           } else if (notNetFiles.isEmpty()) {
                                               val fileList = arrayListOf<File>()
                                               if (localFiles.isEmpty()) {
                                                   val notNetFileList = arrayListOf<File>()
                                                   val totalFileList = arrayListOf<File>()
                                                   totalFileList.addAll(fileList)
                                                   totalFileList.addAll(notNetFileList)
                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                   detailViewModel.arriveOrder(it, body)
                                               } else if (MediaUtils.isVideo(localFiles.get(0))) {

                                                   val fileList1 = arrayListOf<File>()
                                                   // 显示加载对话框
                                                   val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                   loadingDialog.show()

                                                   // 每个文件单独开线程处理
                                                   localFiles.forEach { filePath ->
                                                       Thread(Runnable {
                                                           synchronized(fileList1) {
                                                               fileList1.add(File(filePath))
                                                               if (fileList1.size == localFiles.size) {
                                                                   runOnUiThread {
                                                                       loadingDialog.cancel()
                                                                       val totalFileList = arrayListOf<File>()
                                                                       totalFileList.addAll(fileList)
                                                                       totalFileList.addAll(fileList1)
                                                                       body.localFile = totalFileList.map { f -> f.absolutePath }
                                                                       detailViewModel.arriveOrder(it, body)
                                                                   }
                                                               }
                                                           }
                                                       }).start()
                                                   }
                                               } else {
                                                   val localFileList = localFiles.map { path -> File(path) }
                                                   val totalFileList = arrayListOf<File>()
                                                   totalFileList.addAll(fileList)
                                                   totalFileList.addAll(localFileList)
                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                   detailViewModel.arriveOrder(it, body)
                                               }
                                           } else if (MediaUtils.isVideo(notNetFiles.get(0))) {
                                               val fileList = arrayListOf<File>()
                                               // 显示加载对话框
                                               val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                               loadingDialog.show()

                                               // 每个文件单独开线程处理
                                               notNetFiles.forEach { filePath ->
                                                   Thread(Runnable {
                                                       synchronized(fileList) {
                                                           fileList.add(File(filePath))
                                                           if (fileList.size == notNetFiles.size) {
                                                               runOnUiThread {
                                                                   loadingDialog.cancel()
                                                                   val localFileList = localFiles.map { path -> File(path) }
                                                                   val totalFileList = arrayListOf<File>()
                                                                   totalFileList.addAll(fileList)
                                                                   totalFileList.addAll(localFileList)
                                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                                   detailViewModel.arriveOrder(it, body)
                                                               }
                                                           }
                                                       }
                                                   }).start()
                                               }
                                           } else {
                                               val notNetFileList = notNetFiles.map { path -> File(path) }
                                               if (localFiles.isEmpty()) {
                                                   val localFileList = arrayListOf<File>()
                                                   val totalFileList = arrayListOf<File>()
                                                   totalFileList.addAll(notNetFileList)
                                                   totalFileList.addAll(localFileList)
                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                   detailViewModel.arriveOrder(it, body)
                                               } else if (MediaUtils.isVideo(localFiles.get(0))) {

                                                   val fileList1 = arrayListOf<File>()
                                                   // 显示加载对话框
                                                   val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                                   loadingDialog.show()

                                                   // 每个文件单独开线程处理
                                                   localFiles.forEach { filePath ->
                                                       Thread(Runnable {
                                                           synchronized(fileList1) {
                                                               fileList1.add(File(filePath))
                                                               if (fileList1.size == localFiles.size) {
                                                                   runOnUiThread {
                                                                       loadingDialog.cancel()
                                                                       val totalFileList = arrayListOf<File>()
                                                                       totalFileList.addAll(notNetFileList)
                                                                       totalFileList.addAll(fileList1)
                                                                       body.localFile = totalFileList.map { f -> f.absolutePath }
                                                                       detailViewModel.arriveOrder(it, body)
                                                                   }
                                                               }
                                                           }
                                                       }).start()
                                                   }
                                               } else {
                                                   val localFileList = localFiles.map { path -> File(path) }
                                                   val totalFileList = arrayListOf<File>()
                                                   totalFileList.addAll(notNetFileList)
                                                   totalFileList.addAll(localFileList)
                                                   body.localFile = totalFileList.map { f -> f.absolutePath }
                                                   detailViewModel.arriveOrder(it, body)
                                               }
                                           }
                                       }
                                   } else if (notNetFiles.isEmpty()) {
                                       body.localFile = arrayListOf()
                                       detailViewModel.arriveOrder(it, body)
                                   } else if (!MediaUtils.isVideo(notNetFiles.get(0))) {
                                       val fileList = arrayListOf<File>()
                                       // Uses the same validity filter as the mixed case; missing
                                       // files are dropped without a message, unless none remain.
                                       val notNetFileList = notNetFiles.filter { path ->
                                           !TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()
                                       }

                                       if (notNetFileList.isEmpty()) {
                                           ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                       } else {
                                           Luban.with(this@WorkOrderDetailActivity)
                                               .ignoreBy(300)
                                               .load(notNetFileList)
                                               .setTargetDir(MediaUtils.getCompressDir(this@WorkOrderDetailActivity).absolutePath)
                                               .setCompressListener(object : OnCompressListener {
                                                   override fun onStart() {
                                                   }

                                                   override fun onSuccess(file: File?) {
                                                       if (file == null) {
                                                           ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                           return
                                                       }
                                                       fileList.add(file)
                                                       // Submits once every filtered file has a compressed
                                                       // result; for example, three valid images need three
                                                       // onSuccess calls with non-null files.
                                                       if (fileList.size == notNetFileList.size) {
                                                           body.localFile = fileList.map { f -> f.absolutePath }
                                                           detailViewModel.arriveOrder(it, body)
                                                       }
                                                   }

                                                   override fun onError(e: Throwable?) {
                                                       ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                                   }
                                               }).launch()
                                       }
                                   } else if (notNetFiles.isEmpty()) {
                                       body.localFile = arrayListOf()
                                       detailViewModel.arriveOrder(it, body)
                                   } else if (MediaUtils.isVideo(notNetFiles[0])) {
                                       val fileList = arrayListOf<File>()

                                       // 显示加载对话框
                                       val loadingDialog = LoadingDialog(this@WorkOrderDetailActivity)
                                       loadingDialog.show()

                                       // 每个文件单独开线程处理
                                       notNetFiles.forEach { filePath ->
                                           Thread(Runnable {
                                               synchronized(fileList) {
                                                   fileList.add(File(filePath))
                                                   if (fileList.size == notNetFiles.size) {
                                                       runOnUiThread {
                                                           loadingDialog.cancel()
                                                           body.localFile = fileList.map { f -> f.absolutePath }
                                                           detailViewModel.arriveOrder(it, body)
                                                       }
                                                   }
                                               }
                                           }).start()
                                       }
                                   } else {
                                       val notNetFileList = notNetFiles.map { path -> File(path) }
                                       body.localFile = notNetFileList.map { f -> f.absolutePath }
                                       detailViewModel.arriveOrder(it, body)
                                   }
                               }
                           }
                        }else{
                            // No media selected: the body goes out as the dialog built it, with
                            // only the plan and arrival times set above.
                            detailViewModel.arriveOrder(it,body)
                        }
                    }
                }
            })
            // The callback above runs only when the dialog submits, after this method has
            // returned.
            arriveDialog?.show(supportFragmentManager)
        }

    }

    /**
     * Opens a contact dialog prefilled from the loaded order and saves the entered contact against
     * the order's house.
     */
    private fun showContactDialog() {
        // Returns without showing anything while the detail or its orderVo is not yet loaded.
        val orderVo = detailViewModel.workOrderDetail.value?.orderVo ?: return
        // A null informant, phone or address becomes an empty string, so that field starts blank.
        contactDialog = ContactDialog(
            defaultName = orderVo.informant ?: "",
            defaultPhone = orderVo.phone ?: "",
            defaultAddress = orderVo.address ?: "",
            callback = object : ContactDialog.Callback {
                // Sends the edited name and phone and the chosen relation type; the address shown
                // in the dialog is not part of this request, and a null houseId is sent as an
                // empty string.
                override fun onContactSaved(name: String, phone: String, relationType: String) {
                    detailViewModel.addContact(
                        houseId = orderVo.houseId ?: "",
                        phone = phone,
                        customerName = name,
                        relationType = relationType
                    )
                }
            }
        )
        // orderVo is captured when the dialog opens, so the houseId used on save is the one from
        // that moment.
        contactDialog?.show(supportFragmentManager)
    }

}
