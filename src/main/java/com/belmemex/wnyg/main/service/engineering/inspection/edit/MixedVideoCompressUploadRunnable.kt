package com.belmemex.wnyg.main.service.engineering.inspection.edit

import android.content.Context
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import java.io.File

/**
 * Compresses one video of a batch whose checked files are videos (written from its caller): the batch is the checked
 * list, finished as VideoCompressUploadRunnable finishes it (online files first, then the compressed videos).
 */
class MixedVideoCompressUploadRunnable(videoPath: String, context: Context, loadingDialog: LoadingDialog?, compressedFiles: MutableList<File>, videoPaths: List<String?>, owner: Context, otherVideoPaths: List<String>, existingPaths: List<String>, item: InspectionTaskItem, tempPaths: List<String?>, activity: EditInspectionTaskDetailActivity, equipment: EngineerManageEquipmentBean) :
    Runnable by VideoCompressUploadRunnable(videoPath, context, loadingDialog, compressedFiles, videoPaths, existingPaths, item, tempPaths, activity, equipment)
