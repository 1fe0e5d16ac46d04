/*
 * Backs the bulletin detail screen: it loads one bulletin into bulletinDetail and sends trends,
 * comments, comment deletions and transfers through BulletinApi. Through answer, each action puts
 * the response data into its own LiveData on success or shows the server message otherwise.
 * transfer reads the bulletin id from bulletinDetail, so the detail must be loaded before it is
 * called.
 */
package com.belmemex.wnyg.main.service.bulletin.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.FileUploader
import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody
import com.belmemex.wnyg.entity.request.InformationBulletinAddCommentBody
import com.belmemex.wnyg.entity.request.InformationBulletinAddTrendBody
import com.belmemex.wnyg.entity.request.InformationBulletinTransferParam
import com.belmemex.wnyg.entity.response.InformationBulletinBean
import com.belmemex.wnyg.main.service.bulletin.BulletinApi
import com.pelmeza.basecore.response.BaseResponse
import java.io.File

/** A bulletin's detail and what is done on it: trends (updates, written reports, closing), comments, transfer. */
class InformationBulletinDetailViewModel : BaseViewModel() {

    val bulletinDetail = MutableLiveData<InformationBulletinBean>()
    val addTrendResult = MutableLiveData<Any?>()
    val addCommentResult = MutableLiveData<Any?>()
    val operateResult = MutableLiveData<Any?>()
    val deleteCommentResult = MutableLiveData<Any?>()
    val transferResult = MutableLiveData<Any?>()
    /**
     * Another name for addTrendResult, so submit and addTrend are observed in the same place.
     */
    val submitSuccess get() = addTrendResult

    fun getBulletinDetail(id: String) {
        launch {
            BulletinApi.api.getBulletinDetail(id).also {
                // On failure bulletinDetail keeps whatever value it had before.
                if (it.result) bulletinDetail.value = it.data else showToastMessage(it.message)
            }
        }
    }

    fun addTrend(body: InformationBulletinAddTrendBody) {
        launch { answer(BulletinApi.api.addTrend(body), addTrendResult) }
    }

    /** Uploads the files, then adds the trend with their addresses in the order given. */
    fun uploadTrend(body: InformationBulletinAddTrendBody, files: List<File>) {
        launch {
            // Each returned address is paired with its index, so the first gets sort 0 and the
            // second 1. This replaces any files already on the body.
            body.files = FileUploader.uploadFiles(files, "bulletin")
                .mapIndexed { i, url -> FileUrlAndSortBody(url, i) }.toMutableList()
            answer(BulletinApi.api.addTrend(body), addTrendResult)
        }
    }

    /**
     * Same as addTrend, just as submitWithImages only calls uploadTrend.
     */
    fun submit(body: InformationBulletinAddTrendBody) = addTrend(body)

    fun submitWithImages(body: InformationBulletinAddTrendBody, files: List<File>) = uploadTrend(body, files)

    fun addComment(body: InformationBulletinAddCommentBody) {
        launch { answer(BulletinApi.api.addComment(body), addCommentResult) }
    }

    fun deleteComment(bulletinId: String, commentId: String) {
        launch { answer(BulletinApi.api.deleteComment(bulletinId, commentId), deleteCommentResult) }
    }

    fun transfer(param: InformationBulletinTransferParam) {
        // The id is read from the loaded detail when transfer is called, not from param.
        val id = bulletinDetail.value?.bulletinId.orEmpty()
        launch { answer(BulletinApi.api.transfer(id, param), transferResult) }
    }

    private fun answer(response: BaseResponse<Any>, result: MutableLiveData<Any?>) {
        // A successful response with null data still sets the LiveData, to null, so observers are
        // notified anyway.
        if (response.result) result.value = response.data else showToastMessage(response.message)
    }
}
