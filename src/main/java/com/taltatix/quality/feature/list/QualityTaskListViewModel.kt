/*
 * Loads one page of quality tasks from the API, publishes the rows through mListData, and clears
 * the local cache of tasks whose status is "3" or "4". pageList fetches the rows, runs the cleanup
 * on the IO dispatcher and only then publishes them. delTaskCache runs the same cleanup on its
 * own, without the loading or error UI. The cleanup needs the repository built in init; if no
 * provider exists at construction, no task's cache is ever removed.
 */
package com.taltatix.quality.feature.list

import android.text.TextUtils
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.request.QualityTaskParam
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.taltatix.quality.provider.ProviderHolder
import com.pelmeza.basecore.util.CacheDirUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityTaskListViewModel : PagedListViewModel<QualityTaskListBean>() {

    /**
     * Stays null when ProviderHolder.provider is null at construction; saveOrUpdateTaskCache then
     * skips every task.
     */
    private var repository: QualityTaskCacheUseCase? = null

    init {
        ProviderHolder.provider?.let {
            repository = QualityTaskCacheUseCase(QualityV2TaskItemRepo(it.storage),QualityV2TaskAddressItemRepo(it.config),QualityV2TaskAddressPointItemRepo(it.router))
        }
    }

    /**
     * 处理完成的任务删除缓存
     */
    fun delTaskCache(taskList:List<QualityTaskListBean>){
        // Only tasks with status "3" or "4" have their cache removed; all other tasks in the list
        // are left as they are.
        launch(showLoadingAndError = false) {
            saveOrUpdateTaskCache(taskList)
        }
    }

    fun pageList(params: QualityTaskParam, page: Int){
        launch {
            val res = QualityApiHolder.api.qualityTaskList(params, page)
            // On a failed response the list is emptied and the server message is shown as a toast.
            if (!res.result) {
                mListData.value = ArrayList()
                showToastMessage(res.message)
            } else {
                (res.data?.rows ?: ArrayList()).run {
                    // This suspends until the IO cleanup finishes, so the rows are published only
                    // after the files and records are deleted.
                    saveOrUpdateTaskCache(this)
                    mListData.value = this
                }
            }
        }
    }

    override fun getData(page: Int) {
        launch {

        }
    }

    private suspend fun saveOrUpdateTaskCache(list: List<QualityTaskListBean>){
        // Runs on the IO dispatcher because it reads the cache and deletes files and records.
        withContext(Dispatchers.IO){
            list.forEach{ task ->
                task.taskStatus?.run {
                    // A null or empty status leaves the task untouched.
                    if(TextUtils.isEmpty(this)){
                        return@forEach
                    }
                    //状态为3或4的任务删除本地缓存
                    if(this.equals("3") || this.equals("4")) {
                        // Without a taskId or a repository, nothing is deleted for this task.
                        val taskId = task.taskId ?: return@forEach
                        val repository = repository ?: return@forEach
                        // Only the file deletion is guarded. If reading the cache throws, the
                        // images stay on disk, but delTaskCache(taskId) below still runs.
                        try {
                            val cache = repository.getTaskListFromCache(task)
                            cache?.taskItemList?.forEach{ taskItem->
                                taskItem.taskPoints?.forEach{
                                    //删除点位图片
                                    it.arriveFile.forEach{
                                        if(CacheDirUtils.fileExists(it)){
                                            CacheDirUtils.deleteFile(it)
                                        }
                                    }
                                    //删除标准图片
                                    it.lineItemVos?.forEach{
                                        it.standardItemVos?.forEach{
                                            it.localPicList?.let { localPicList ->
                                                if(localPicList.size > 0){
                                                    // Collects every local picture URL so they are
                                                    // removed in a single deleteFiles call.
                                                    val paths = ArrayList<String>()
                                                    localPicList.forEach{
                                                        paths.add(it.url)
                                                    }
                                                    CacheDirUtils.deleteFiles(paths)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        // Removes the task's cached records once its image files have been
                        // handled.
                        repository.delTaskCache(taskId)
                    }
                }
            }

        }
    }

}
