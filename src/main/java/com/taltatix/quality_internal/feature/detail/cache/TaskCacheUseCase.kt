/*
 * Wraps the task form repository as a cache of line form beans: saving converts a bean into a
 * table row with newCacheBean, reading converts a stored row back with newTaskFormBeanFromCache,
 * and removal and clearing go straight to the repository.
 */
package com.taltatix.quality_internal.feature.detail.cache

import com.taltatix.quality_internal.entity.QualityInternalTaskFormTable
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.taltatix.quality_internal.repo.QualityInternalTaskFormRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskCacheUseCase(
    private val taskRepo: QualityInternalTaskFormRepo,
) {
    suspend fun saveTaskForm(newTaskForm: QualityInternalTaskLineFormBean) {
        // Only saving switches to Dispatchers.IO; the other calls run on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            taskRepo.insert(QualityInternalTaskFormTable.newCacheBean(newTaskForm))
        }
    }

    suspend fun getTaskForm(taskFormId: String): QualityInternalTaskLineFormBean?{
        return taskRepo.getTaskForm(taskFormId)?.let {
            QualityInternalTaskFormTable.newTaskFormBeanFromCache(it)
        }
    }

    suspend fun removeTaskForm(taskLineId:String){
        taskRepo.deleteTaskFrom(taskLineId)
    }

    suspend fun clear(){
        taskRepo.deleteAll()
    }
}
