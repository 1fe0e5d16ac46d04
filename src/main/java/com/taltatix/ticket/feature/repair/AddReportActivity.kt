package com.taltatix.ticket.feature.repair

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.hw.videoprocessor.VideoProcessor
import app.ui.helper.i_2
import top.zibin.luban.OnCompressListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/** 维修上报页 */
class AddReportActivity : AppCompatActivity() {

    private val viewModel: AddReportViewModel by viewModel()

    private val commonViewModel: CommonViewModel by viewModel()

    /**
     * 所在组织
     */
    private val orgId: String by lazy {
        val value = intent?.extras?.get(INTENT_KEY_ORG_ID)
        // A missing or non-string extra gives an empty string.
        if (value is String) value else ""
    }

    private val requestCode: Int by lazy {
        val value = intent?.extras?.get(amap.ARG_REQUEST_CODE)
        // A missing or non-Int extra gives -1.
        if (value is Int) value else -1
    }

    /**
     * 压缩视频（宽、高、码率各减半），全部压缩完成后上传
     */
    fun videoCompressTask(
        path: String,
        context: Context,
        dialog: LoadingDialog?,
        compressedFiles: ArrayList<File>,
        selectedPaths: List<String>
    ) = Runnable {
        val uri = Uri.fromFile(File(path))
        val currentTimeMillis = System.currentTimeMillis()
        val extension = FileExtensions.getExtension(path)
        val absolutePath = File(CacheDirUtils.getCacheDir(context), "$currentTimeMillis.$extension").absolutePath
        val success = try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, uri)
            // Missing metadata throws on the non-null assertion, and non-numeric text throws in
            // parseInt. Both land in the catch below.
            val width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            // Each dimension and the bitrate are halved with integer division, so 1921x1080 at
            // 8000001 becomes 960x540 at 4000000.
            VideoProcessor.processor(context).input(uri).output(absolutePath).outWidth(width / 2).outHeight(height / 2).bitrate(bitrate / 2).process()
            true
        } catch (e: Exception) {
            // The dialog is dismissed here because no upload will follow this failure.
            dialog?.dismiss()
            e.printStackTrace()
            // The message is posted to the UI thread, and nothing is shown when there is no top
            // activity.
            ActivityUtils.getTopActivity()?.runOnUiThread { i_2.b("视频压缩失败，请重试") }
            false
        }
        // Only a successful compression is counted, so one failure keeps the count below
        // selectedPaths.size and this batch never uploads.
        if (success) {
            compressedFiles.add(File(absolutePath))
            if (compressedFiles.size == selectedPaths.size) {
                dialog?.dismiss()
                viewModel.uploadFiles(compressedFiles)
            }
        }
    }

    /**
     * 压缩视频后与已有文件一起上传
     */
    fun videoAppendCompressTask(
        path: String,
        context: Context,
        dialog: LoadingDialog?,
        compressedFiles: ArrayList<File>,
        selectedPaths: List<String>,
        existingFiles: List<File>
    ) = Runnable {
        val uri = Uri.fromFile(File(path))
        val currentTimeMillis = System.currentTimeMillis()
        val extension = FileExtensions.getExtension(path)
        val absolutePath = File(CacheDirUtils.getCacheDir(context), "$currentTimeMillis.$extension").absolutePath
        val success = try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, uri)
            val width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            VideoProcessor.processor(context).input(uri).output(absolutePath).outWidth(width / 2).outHeight(height / 2).bitrate(bitrate / 2).process()
            true
        } catch (e: Exception) {
            dialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread { i_2.b("视频压缩失败，请重试") }
            false
        }
        if (success) {
            compressedFiles.add(File(absolutePath))
            if (compressedFiles.size == selectedPaths.size) {
                dialog?.dismiss()
                // Existing files come first, then the newly compressed ones.
                val allFiles = ArrayList<File>()
                allFiles.addAll(existingFiles)
                allFiles.addAll(compressedFiles)
                viewModel.uploadFiles(allFiles)
            }
        }
    }

    /**
     * 图片压缩回调，全部压缩完成后上传
     */
    fun imageCompressListener(
        compressedFiles: ArrayList<File>,
        selectedPaths: List<String>
    ) = object : OnCompressListener {
        // A failed image is never added, so the upload below does not fire for this batch.
        override fun onError(index: Int, e: Throwable?) {
            e?.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread { i_2.b("压缩图片失败,请检查该图片是否有效") }
        }

        override fun onSuccess(index: Int, file: File?) {
            // A null result is not counted toward the total.
            if (file != null) {
                compressedFiles.add(file)
                if (compressedFiles.size == selectedPaths.size) {
                    viewModel.uploadFiles(compressedFiles)
                }
            }
        }

        override fun onStart() {}
    }
}
