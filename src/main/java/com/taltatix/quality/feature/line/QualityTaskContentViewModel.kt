/*
 * Fetches a quality task by id through QualityApiHolder.api, publishes it on taskData and hands
 * tasks that are still in progress to a cache use case. The other call posts a handler update and
 * signals success on updateResult. A failed response shows its message as a toast and leaves the
 * LiveData unchanged. The cache use case is built once in init from ProviderHolder.provider, so
 * caching silently does nothing when no provider is set when the view model is constructed.
 */
package com.taltatix.quality.feature.line

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.request.QualityTaskUpdateHandlerBody
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.taltatix.quality.provider.ProviderHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityTaskContentViewModel : BaseViewModel() {
    /**
     * Stays null when ProviderHolder.provider was null at construction; the only use goes through
     * ?., so a save then does nothing.
     */
    private var cacheStore: QualityTaskCacheUseCase? = null

    init {
        val dependencyProvider = ProviderHolder.provider
        if (dependencyProvider != null) {
            this.cacheStore = QualityTaskCacheUseCase(
                QualityV2TaskItemRepo(dependencyProvider.storage),
                QualityV2TaskAddressItemRepo(dependencyProvider.config),
                QualityV2TaskAddressPointItemRepo(dependencyProvider.router)
            )
        }
    }

    val taskData = MutableLiveData<QualityTaskListBean>()

    val updateResult = MutableLiveData<Boolean>()

    val itemIds = MutableLiveData<List<String>>()

    fun qualityTaskDetailV2(taskId: String) {
        launch{
            val response = QualityApiHolder.api.getTask(taskId)
            if (response.result) {
                // A successful response with null data ends the coroutine without touching
                // taskData or the cache.
                val body = response.data ?: return@launch
                taskData.value = body
                // Tasks still in progress are kept in the local cache
                if (body.isTaskIng) {
                    // Runs as its own launch, so the cache write does not hold up this coroutine
                    // after taskData has already been set.
                    saveTaskCache(body)
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun qualityTaskUpdateHandler(taskId: String, body: QualityTaskUpdateHandlerBody) {
        launch{
            val response = QualityApiHolder.api.updateTaskHandler(taskId,body)
            if (response.result) {
                // Only true is ever posted here; on failure updateResult keeps whatever value it
                // had and the toast is the only signal.
                updateResult.value = true
            } else {
                showToastMessage(response.message)
            }
        }
    }

    private fun saveTaskCache(body: QualityTaskListBean) {
        // The cache write is launched with showLoadingAndError set to false, separate from the
        // fetch that triggered it.
        launch(showLoadingAndError = false) {
            // The repository writes are moved onto the IO dispatcher, away from the dispatcher
            // launch runs on.
            withContext(Dispatchers.IO) {
                cacheStore?.saveTaskDetailCache(body)
            }
        }
    }
}
