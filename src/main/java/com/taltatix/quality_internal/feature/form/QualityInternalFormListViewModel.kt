/*
 * Loads form data from the API provider and publishes it to LiveData: a page of forms filtered by
 * a parameter object, a category list, and a single form's detail. Each load runs inside launch,
 * and any failed response shows its message as a warning.
 */
package com.taltatix.quality_internal.feature.form

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showWarning
import app.ui.mvvm.PagedListViewModel
import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.entity.request.QualityInternalFormCategoryListParam
import com.taltatix.quality_internal.entity.request.QualityInternalFormListParam
import com.taltatix.quality_internal.entity.response.QualityInternalFormCategoryListBean
import com.taltatix.quality_internal.entity.response.QualityInternalFormListBean

class QualityInternalFormListViewModel : PagedListViewModel<QualityInternalFormListBean>() {
    val formParam = MutableLiveData<QualityInternalFormListParam>()

    // 检查表分类列表
    val categoryList = MutableLiveData<List<QualityInternalFormCategoryListBean>>()

    // 检查表详情
    val formDetail = MutableLiveData<QualityInternalFormListBean>()

    init {
        // Set at construction so observers of formParam get a default parameter object rather than
        // no value.
        formParam.value = QualityInternalFormListParam()
    }

    // 加载详情
    fun loadFormDetail(formId: String){
        launch{
            val resp = QualityInternalApiProvider.getApi().getFormDetail(formId)
            if (resp.result) {
                formDetail.value = resp.data
            }else{
                showWarning(resp.message)
            }
        }
    }

    /**
     * Pages here arrive through loadFormPage, which takes the filter parameter explicitly.
     */
    override fun getData(page: Int) {
    }


    fun loadFormPage(param: QualityInternalFormListParam, page: Int) {
        launch {
            // 未选择项目时清空列表
            if(TextUtils.isEmpty(param.projectId)){
                mListData.value = arrayListOf()
                return@launch
            }

            val resp = QualityInternalApiProvider.getApi().getFormPage(param, page)
            if (resp.result) {
                val newList = resp.data?.rows
                // Null rows become an empty list, so list observers never receive null.
                mListData.value = newList ?: arrayListOf()
            } else {
                // 这里加载失败了，清除之前的数据
                mListData.value = arrayListOf()
                showWarning(resp.message)
            }
        }
    }

    fun loadFormCategoryList(param: QualityInternalFormCategoryListParam) {
        launch {
            val resp = QualityInternalApiProvider.getApi().getFormCategoryList(param)
            if (resp.result) {
                // On failure categoryList keeps its previous value, unlike the form list, which is
                // cleared.
                categoryList.value = resp.data
            }else{
                showWarning(resp.message)
            }
        }
    }
}
