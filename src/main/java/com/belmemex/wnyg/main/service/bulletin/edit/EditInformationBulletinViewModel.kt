/*
 * Holds the bulletin being written in bodyLiveData, loads categories and the receivers for a
 * project and category pair, and submits. Submit runs in order: upload the files, optionally ask
 * the server whether the name is a duplicate, then add the bulletin. Each step reports through
 * LiveData or a toast, and a failed or negative check ends the submit before anything is added.
 */
package com.belmemex.wnyg.main.service.bulletin.edit

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.FileUploader
import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody
import com.belmemex.wnyg.entity.request.EditInformationBulletinBody
import com.belmemex.wnyg.entity.request.GetInformationBulletinReceiverBody
import com.belmemex.wnyg.entity.response.InformationBulletinCategoryBean
import com.belmemex.wnyg.entity.response.InformationBulletinUserBean
import com.belmemex.wnyg.main.service.bulletin.BulletinApi
import java.io.File

/** The new bulletin's body, its categories and receivers, and the submit (with the same-name check). */
class EditInformationBulletinViewModel : BaseViewModel() {

    /**
     * Starts with an empty body, so submit has an object to fill unless null is set later.
     */
    val bodyLiveData = MutableLiveData(EditInformationBulletinBody())
    val usersLiveData = MutableLiveData<List<InformationBulletinUserBean>?>()
    val duplicateCheckLiveData = MutableLiveData<Boolean>()
    val addSuccessLiveData = MutableLiveData<Boolean?>()
    val categoryList = MutableLiveData<List<InformationBulletinCategoryBean>?>()

    fun loadCategoryList() {
        launch {
            BulletinApi.api.getCategoryList().also {
                if (it.result) categoryList.value = it.data else showToastMessage(it.message)
            }
        }
    }

    fun getUserList(projectId: String, firstCategoryId: String, secondCategoryId: String) {
        // Built before launch, so the three ids are captured at call time.
        val body = GetInformationBulletinReceiverBody().also {
            it.projectId = projectId
            it.firstCategoryId = firstCategoryId
            it.secondCategoryId = secondCategoryId
        }
        launch {
            BulletinApi.api.getReceivers(body).also {
                if (it.result) usersLiveData.value = it.data else showToastMessage(it.message)
            }
        }
    }

    /** With checkDuplicate, a bulletin of the same name in the project today stops the submit (duplicateCheckLiveData false). */
    fun submit(files: List<File>?, checkDuplicate: Boolean) {
        // Works on the very object bodyLiveData holds, so the uploaded file list is written into
        // it as well.
        val body = bodyLiveData.value ?: return
        launch {
            // A null list leaves the body's files as they were.
            if (files != null) {
                body.files = FileUploader.uploadFiles(files, "bulletin")
                    .mapIndexed { i, url -> FileUrlAndSortBody(url, i) }.toMutableList()
            }
            if (checkDuplicate) {
                val check = BulletinApi.api.checkDuplicate(body)
                // A failed check shows the server message, and nothing is added.
                if (!check.result) {
                    showToastMessage(check.message)
                    return@launch
                }
                // Only an explicit false stops here; true or null data goes on to addBulletin.
                if (check.data == false) {
                    duplicateCheckLiveData.value = false
                    return@launch
                }
            }
            BulletinApi.api.addBulletin(body).also {
                // On failure addSuccessLiveData keeps its earlier value.
                if (it.result) addSuccessLiveData.value = true else showToastMessage(it.message)
            }
        }
    }
}
