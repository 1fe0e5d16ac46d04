package com.belmemex.wnyg.main.service.todotask

import com.belmemex.wnyg.api.getHomeTodoTaskList1
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.TodoTaskRequestParam
import com.belmemex.wnyg.entity.response.HomeTodoTaskTypeBean2
import com.belmemex.wnyg.entity.response.MyTodoTaskResponse1
import com.belmemex.wnyg.extension.appendTimeSuffix
import kotlinx.coroutines.launch

/**
 * <p>
 * 待办数据筛选列表
 * </p>
 */
class TodoTaskListViewModel : PagedListViewModel<MyTodoTaskResponse1>() {

    //选择类型的结构
    private val homeTaskTypes: MutableLiveData<List<HomeTodoTaskTypeBean2>> = MutableLiveData()
    /**
     * Holds the server's returned address, or an empty string when the call succeeds with null
     * data.
     */
    val erpUrl: MutableLiveData<String> = MutableLiveData()

    //筛选条件
    val requestParam: MutableLiveData<TodoTaskRequestParam> =
        MutableLiveData<TodoTaskRequestParam>().apply { value = TodoTaskRequestParam() }

    //删除结果
    val delResult: MutableLiveData<Int> = MutableLiveData()

    override fun getData(page: Int) {
    }

    /**
     * The caller passes count separately from list. On success that count is posted to delResult
     * as given, whatever the size of list. On failure delResult is left alone.
     */
    fun deleteTasks(list: List<String>, count: Int) {
        launch {
            ApiHolder.api.deleteTodoBatch(idList = list).let {
                if (it.result) {
                    delResult.value = count
                } else {
                    showToastMessage(it.message)
                }
            }
        }
    }

    fun fetchErpUrl(url: String) {
        launch {
            ApiHolder.api.getErpUrl(hashMapOf("url" to url)).let {
                if (it.result) {
                    erpUrl.value = it.data ?: ""
                } else {
                    showToastMessage(it.message)
                }

            }
        }
    }

    fun loadHomeTaskTypes() {
        viewModelScope.launch(handler) {
            try {
                // With no filter set, the method returns and posts nothing.
                val param = requestParam.value ?: return@launch
                // The start time gets the suffix with true and the end time with false. The values
                // are stored only in the new request object.
                val startAt = param.startAt?.appendTimeSuffix(true)
                val endAt = param.endAt?.appendTimeSuffix(false)
                val response = ApiHolder.api.countTodoTaskModules(
                    TodoTaskRequestParam().apply {
                        this.startAt = startAt
                        this.endAt = endAt
                        status = param.status
                        rangeType = param.rangeType
                    }
                )
                if (response.result) {
                    val data: List<HomeTodoTaskTypeBean2>? = response.data ?: ArrayList()

                    val parentList: MutableList<HomeTodoTaskTypeBean2> = ArrayList()
                    parentList.addAll(data!!)

                    // Carries checkState over from the last published list, matching a child on
                    // both its parent's firstModuleId and its own moduleId. For example, if old
                    // child A/x was checked, new child A/x is checked too. Children that were
                    // dropped in the last pass for zero count are not in the old list, so their
                    // state cannot be restored.
                    val old = homeTaskTypes.value ?: ArrayList()
                    if (old.isNotEmpty()) {
                        //赋值原来选中的状态
                        for (parent in parentList) {
                            parent.children?.forEach { child ->
                                old.forEach { oldParent ->
                                    oldParent.children?.forEach { oldChild ->
                                        if (TextUtils.equals(
                                                parent.firstModuleId,
                                                oldParent.firstModuleId
                                            )
                                            && TextUtils.equals(child.moduleId, oldChild.moduleId)
                                        ) {
                                            child.checkState = oldChild.checkState
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Keeps only children whose countInt() is above 0 and replaces each parent's
                    // children list in place. A parent with child counts 0 and 3 keeps one child,
                    // and a parent with only zeros is dropped.
                    val parentList2: MutableList<HomeTodoTaskTypeBean2> = ArrayList()
                    //去除count为0的
                    for (parent in parentList) {
                        val childList: MutableList<HomeTodoTaskTypeBean2> = ArrayList()
                        parent.children?.forEach {
                            if (it.countInt() > 0) {
                                childList.add(it)
                            }
                        }
                        if (childList.size > 0) {
                            parent.children = childList
                            parentList2.add(parent)
                        }
                    }
                    homeTaskTypes.value = parentList2

                } else {
                    // A failed call clears the types so that stale choices are not shown.
                    homeTaskTypes.value = ArrayList()
                    showToastMessage(response.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

    }

    fun getTaskTypes(): MutableLiveData<List<HomeTodoTaskTypeBean2>> {
        return homeTaskTypes
    }

    fun loadTaskList(page: Int) {
        // A load-more page (any page other than 1) shows no loading or error state.
        launch(showLoadingAndError = page == 1) {
            try {
                val param = requestParam.value ?: return@launch
                val startAt = param.startAt?.appendTimeSuffix(true)
                val endAt = param.endAt?.appendTimeSuffix(false)
                // Unlike the count request, this request also copies moduleIds, so the task list
                // follows the selected modules.
                ApiHolder.api.getHomeTodoTaskList1(
                    TodoTaskRequestParam().apply {
                        this.startAt = startAt
                        this.endAt = endAt
                        status = param.status
                        moduleIds = param.moduleIds
                        rangeType = param.rangeType
                    },
                    page
                ).let {
                    if (it.result) {
                        // A null data or null rows posts null. A failed result posts an empty list
                        // with no toast.
                        mListData.value = it.data?.rows
                    } else {
                        mListData.value = ArrayList()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }
}
