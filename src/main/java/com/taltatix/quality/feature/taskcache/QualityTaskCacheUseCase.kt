/*
 * Keeps a local three-level cache of quality tasks, with task rows, address rows keyed by task,
 * and point rows keyed by task, address and point id, each held in its own repository. Clearing
 * and deleting go through the three repositories in the same order on the IO dispatcher. Reading
 * rebuilds a task bean by attaching its cached addresses and, under each address, its cached
 * points. Saving task detail replaces the address rows, then reconciles each server point with its
 * cached copy by inserting, deleting or merging it.
 */
package com.taltatix.quality.feature.taskcache

import android.text.TextUtils
import com.taltatix.quality.db.repo.QualityV2TaskAddressItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskAddressPointItemRepo
import com.taltatix.quality.db.repo.QualityV2TaskItemRepo
import com.taltatix.quality.entity.QualityV2TaskAddressItemTable
import com.taltatix.quality.entity.QualityV2TaskAddressPointItemTable
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.pelmeza.basecore.util.CacheDirUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QualityTaskCacheUseCase(
    private val taskRepo: QualityV2TaskItemRepo,
    private val addressRepo: QualityV2TaskAddressItemRepo,
    private val pointRepo: QualityV2TaskAddressPointItemRepo
) {
    suspend fun clearTaskCache() {
        withContext(Dispatchers.IO) {
            taskRepo.clearAll()
            addressRepo.clearAll()
            pointRepo.clearAll()
        }
    }

    /**
     * Removes one task's rows from the task, address and point tables, keyed only by taskId.
     */
    suspend fun delTaskCache(taskId: String) {
        withContext(Dispatchers.IO) {
            taskRepo.deleteTask(taskId)
            addressRepo.deleteTask(taskId)
            pointRepo.deleteTask(taskId)
        }
    }

    /**
     * Returns null when no row matches all three keys, or when the stored row cannot be turned
     * back into a point bean.
     */
    suspend fun getPointFromCache(taskId: String, address: String, pointId: String): QualityTaskPointBeanV2? {
        return pointRepo.getPoint(taskId, address, pointId)?.let {
            QualityV2TaskAddressPointItemTable.getListBeanFromCache(it)
        }
    }

    /**
     * Fills in and returns the same bean it was given. A null taskId is looked up as an empty key.
     * If two address rows exist and one fails to convert, taskItemList ends up with one entry.
     */
    suspend fun getTaskListFromCache(bean: QualityTaskListBean?): QualityTaskListBean? {
        if (bean == null) return null
        val beanList = addressRepo.getItemsByTask(bean.taskId.orEmpty())
            ?.mapNotNull { QualityV2TaskAddressItemTable.getListBeanFromCache(it) }
            ?: listOf()
        // When nothing converts, the bean's existing taskItemList is left as it was.
        if (beanList.isNotEmpty()) {
            beanList.forEach { listBean ->
                val points = pointRepo.getPoints(bean.taskId.orEmpty(), listBean.address.orEmpty())
                // A null result from the repository sets taskPoints to null, dropping any points
                // the bean already held.
                listBean.taskPoints = points?.mapNotNull { table ->
                    QualityV2TaskAddressPointItemTable.getListBeanFromCache(table)
                }
            }
            bean.taskItemList = beanList
        }
        return bean
    }

    /**
     * Turns the bean into a cache row and inserts it on the IO dispatcher.
     */
    suspend fun savePointCache(taskId: String, address: String, pointBean: QualityTaskPointBeanV2) {
        withContext(Dispatchers.IO) {
            pointRepo.insertPoint(QualityV2TaskAddressPointItemTable.newCacheBean(taskId, address, pointBean))
        }
    }

    /**
     * Runs on the caller's dispatcher. It writes nothing when the taskId is empty or the task has
     * no address items.
     */
    suspend fun saveTaskDetailCache(bean: QualityTaskListBean) {
        try {
            val taskId = bean.taskId.orEmpty()
            if (TextUtils.isEmpty(taskId)) return
            val localData = bean.taskItemList
            if (localData.isNullOrEmpty()) return
            // The old address rows are deleted first, so addresses missing from the new list do
            // not stay in the cache.
            addressRepo.deleteTask(taskId)
            addressRepo.insertItems(localData.map { QualityV2TaskAddressItemTable.newCacheBean(taskId, it) })

            localData.forEach { itemBean ->
                val address = itemBean.address.orEmpty()
                // Items with an empty address are skipped, so none of their points are cached.
                if (TextUtils.isEmpty(address)) return@forEach
                val taskPointList = itemBean.taskPoints ?: return@forEach
                taskPointList.forEach { pointBean ->
                    val pointId = pointBean.taskPointId.orEmpty()
                    // An uninspected point gets the default choice before the pointId check. This
                    // changes the caller's bean even for a point that is then skipped for having
                    // no id.
                    if (!pointBean.hasInspection()) {
                        pointBean.defaultChooseYes()
                    }

                    if (TextUtils.isEmpty(pointId)) {
                        return@forEach
                    }

                    // The existing row picks the path. With no row, the fresh bean is inserted; a
                    // row that cannot be read is overwritten with the fresh bean; otherwise the
                    // two are merged below.
                    val pointTable = pointRepo.getPoint(taskId, address, pointId)
                    val cachePointBean = QualityV2TaskAddressPointItemTable
                        .newCacheBean(taskId, address, pointBean)
                    if (pointTable == null) {
                        pointRepo.insertPoint(cachePointBean)
                    } else {
                        val cacheBean = QualityV2TaskAddressPointItemTable.getListBeanFromCache(pointTable)
                            ?: run {
                                pointRepo.insertPoint(cachePointBean)
                                return@forEach
                            }

                        if (pointBean.hasInspection()) {
                            // Already inspected: drop the locally cached files and the cached point
                            pointRepo.getPoint(taskId, address, pointId)?.let { cacheTable ->
                                QualityV2TaskAddressPointItemTable.getListBeanFromCache(cacheTable)
                                    ?.let { temp ->
                                        temp.arriveFile?.forEach {
                                            // Arrival file paths are deleted only when they exist
                                            // on disk.
                                            if (CacheDirUtils.isFileExists(it)) {
                                                CacheDirUtils.deleteFile(it)
                                            }
                                        }
                                        temp.lineItemVos?.forEach { lineItemVosBean ->
                                            lineItemVosBean.standardItemVos?.forEach { standardBean ->
                                                val pics = standardBean.localPicList
                                                if (!pics.isNullOrEmpty()) {
                                                    CacheDirUtils.deleteFiles(pics.map { it.url })
                                                }
                                            }
                                        }
                                    }
                            }
                            // After its local files are removed, the cached point row is deleted,
                            // so an inspected point leaves no cache behind.
                            pointRepo.deleteAddressPoints(taskId, address, pointId)
                        } else {
                            // Copy changed correction data into the cached point and store it again
                            var hasUpdate = false
                            pointBean.lineItemVos?.forEach { bean ->
                                bean.standardItemVos?.forEach { beanP ->
                                    if (!TextUtils.isEmpty(beanP.correctTaskNo)) {
                                        cacheBean.lineItemVos?.forEach { lineBean ->
                                            lineBean.standardItemVos?.forEach { standardBean ->
                                                if (TextUtils.equals(beanP.taskItemId, standardBean.taskItemId)) {
                                                    if (!TextUtils.isEmpty(beanP.correctTaskNo)) {
                                                        // If the server has correctTaskNo "B" and the cache
                                                        // has "A", the five fields are copied and hasUpdate
                                                        // is set. If both hold "B", nothing changes. Other
                                                        // fields of the cached item are kept.
                                                        if (!TextUtils.equals(beanP.correctTaskNo, standardBean.correctTaskNo)) {
                                                            standardBean.correctTaskNo = beanP.correctTaskNo
                                                            standardBean.result = beanP.result
                                                            standardBean.correctRequired = beanP.correctRequired
                                                            standardBean.files = beanP.files
                                                            standardBean.winScore = beanP.winScore
                                                            hasUpdate = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The point is written back only when something changed; otherwise the
                            // cached point stays untouched.
                            if (hasUpdate) {
                                pointRepo.insertPoint(QualityV2TaskAddressPointItemTable.newCacheBean(taskId, address, cacheBean))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The error is rethrown so the caller still sees the failure. Rows written before it
            // stay in place.
            e.printStackTrace()
            throw e
        }
    }
}
