/*
 * Backs a quality-point screen: it loads a paged list of points, adds, edits and deletes points,
 * fetches one point and the point groups, and applies for or cancels disabling a point, all
 * through QualityApiHolder.api inside the base class's launch. Paged rows go to mListData.
 * One-shot outcomes go to the addSuccess, editSuccess and deleteSuccess flags or to a callback. On
 * a failed response every method shows the server message as a toast, and the list loads also
 * store an empty list so observers still get a value.
 */
package com.taltatix.quality.feature.point

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.entity.request.AddQualityPointWrapperParam
import com.taltatix.quality.entity.request.GetQualityPointListParam
import com.taltatix.quality.entity.response.QualityPointBean
import com.taltatix.quality.entity.response.QualityTaskPointGroupBean

class QualityPointManageViewModel : PagedListViewModel<QualityPointBean>() {
    /**
     * Starts with a default param so getData can load without setup; if it is set to null, getData
     * does nothing.
     */
    val queryParam = MutableLiveData<GetQualityPointListParam>(GetQualityPointListParam())
    val pointGroups = MutableLiveData<List<QualityTaskPointGroupBean?>?>()

    /**
     * These flags are only ever set to true, on a successful response; a failure leaves them
     * unchanged and shows a toast instead.
     */
    val addSuccess = MutableLiveData<Boolean?>()
    val editSuccess = MutableLiveData<Boolean?>()
    val deleteSuccess = MutableLiveData<Boolean?>()


    /**
     * Add param
     */
    val addParam = MutableLiveData<AddQualityPointWrapperParam>(AddQualityPointWrapperParam())

    /**
     * Filled by getQualityPointDetail; a failed fetch keeps the previous value.
     */
    val pointDetail = MutableLiveData<QualityPointBean?>()

    /**
     * Sends the param argument, yet still returns early when queryParam is null, so queryParam
     * must hold a value even though it is not sent.
     */
    fun getPageList(page: Int, param: GetQualityPointListParam) {
        launch {
            if (queryParam.value == null) return@launch
            QualityApiHolder.api.getQualityPointPage(param, page)
                .let { response ->
                    if (response.result) {
                        // A success with no data still gives observers a list: a null data or null
                        // rows becomes an empty ArrayList.
                        mListData.value = response.data?.rows ?: ArrayList()
                    } else {
                        showToastMessage(response.message)
                        mListData.value = ArrayList()
                    }

                }
        }
    }

    /**
     * Paging hook: it reads queryParam at call time, so a filter change applies to the next page
     * requested, e.g. page 2 uses whatever queryParam holds then.
     */
    override fun getData(page: Int) {
        launch {
            val param = queryParam.value ?: return@launch
            QualityApiHolder.api.getQualityPointPage(param, page)
                .let { response ->
                    if (response.result) {
                        mListData.value = response.data?.rows ?: ArrayList()
                    } else {
                        showToastMessage(response.message)
                        mListData.value = ArrayList()
                    }
                }
        }
    }

    fun addPoints(param: AddQualityPointWrapperParam) {
        launch {
            QualityApiHolder.api.addPoint(param).let { response ->
                if (response.result) {
                    addSuccess.value = true
                } else {
                    showToastMessage(response.message)
                }
            }
        }
    }

    fun editPoint(pointId: String, param: AddQualityPointWrapperParam) {
        launch {
            QualityApiHolder.api.updatePoint(pointId, param).let { response ->
                if (response.result) {
                    editSuccess.value = true
                } else {
                    showToastMessage(response.message)
                }
            }
        }
    }

    fun delPoint(pointId: String) {
        launch {
            QualityApiHolder.api.deletePoint(pointId).let { response ->
                if (response.result) {
                    deleteSuccess.value = true
                } else {
                    showToastMessage(response.message)
                }
            }
        }
    }

    fun getPointGroupList() {
        launch {
            // An empty map is passed, so the group list is requested with no filter parameters.
            QualityApiHolder.api.listPointGroups(linkedMapOf<String, String>())
                .let { response ->
                    if (response.result) {
                        // Unlike the failure branch, a null data is stored as null rather than as
                        // an empty list.
                        pointGroups.value = response.data
                    } else {
                        showToastMessage(response.message)
                        pointGroups.value = ArrayList()
                    }
                }

        }
    }

    fun getQualityPointDetail(pointId: String) {
        launch {
            QualityApiHolder.api.getPoint(pointId).let { response ->
                if (response.result) {
                    this@QualityPointManageViewModel.pointDetail.value = response.data
                } else {
                    showToastMessage(response.message)
                }
            }

        }
    }

    /**
     * Success is reported through onSubmitSuccess rather than LiveData; the callback runs inside
     * the launched block and is never called on failure.
     */
    fun applyPointDisable(pointId: String, remark: String, onSubmitSuccess: () -> Unit) {
        launch {
            QualityApiHolder.api.disablePoint(pointId, remark).let { response ->
                if (response.result) {
                    onSubmitSuccess.invoke()
                } else {
                    showToastMessage(response.message)
                }
            }
        }
    }

    /**
     * The request is identified by auditId, not pointId; success and failure are handled as in
     * applyPointDisable.
     */
    fun cancelPointDisableApply(auditId: String, onSubmitSuccess: () -> Unit) {
        launch {
            QualityApiHolder.api.cancelPointDisable(auditId).let { response ->
                if (response.result) {
                    onSubmitSuccess.invoke()
                } else {
                    showToastMessage(response.message)
                }
            }
        }
    }

}
