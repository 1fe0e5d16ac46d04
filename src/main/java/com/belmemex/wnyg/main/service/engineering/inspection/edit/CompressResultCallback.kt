package com.belmemex.wnyg.main.service.engineering.inspection.edit

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.taltatix.ticket.feature.detail.ImageCompressFailToast as CompressFailureNotifier
import java.io.File
import top.zibin.luban.OnCompressListener

/**
 * The picture compression of an item holding pictures and videos (written from its caller): once the last picture
 * is compressed the videos are compressed, each on its own thread, and the last of them saves the item with the
 * online files, the compressed pictures and the compressed videos.
 */
class CompressResultCallback(private val compressedFiles: MutableList<File>, private val picturePaths: List<String>, private val context: Context, private val videoPaths: List<String>, private val existingPaths: List<String>, private val item: InspectionTaskItem, private val tempPaths: List<String>, private val activity: EditInspectionTaskDetailActivity, private val equipment: EngineerManageEquipmentBean) : OnCompressListener {
    override fun onStart() {
    }

    override fun onError(i: Int, e: Throwable?) {
        e?.printStackTrace()
        ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier)
    }

    override fun onSuccess(i: Int, outFile: File?) {
        outFile ?: return
        compressedFiles.add(outFile)
        if (compressedFiles.size != picturePaths.size) return
        val loadingView = LoadingDialog(context)
        loadingView.show()
        val videoFiles = mutableListOf<File>()
        videoPaths.forEach { path ->
            Thread(VideoCompressUploadWithPhotosRunnable(path, context, loadingView, videoFiles, videoPaths, compressedFiles, existingPaths, item, tempPaths, activity, equipment)).start()
        }
    }
}
