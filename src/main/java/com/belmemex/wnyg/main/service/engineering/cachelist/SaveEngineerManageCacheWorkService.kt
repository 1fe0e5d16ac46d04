/*
 * Downloads the engineering-task cache from the API and rewrites the current user's local defects,
 * question types, equipment and tasks. work builds the four repositories that saveCacheData
 * depends on, then saves only when the response's result is true. Defects, question types and
 * equipment are cleared for the user and refilled on the IO dispatcher. A task whose stored copy
 * holds unsubmitted local edits takes only the new status; every other task is inserted from the
 * response. Exceptions in either method are printed and swallowed, so the job returns normally on
 * network or database failure.
 */
package com.belmemex.wnyg.main.service.engineering.cachelist

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.db.engineerManageDefectDao
import com.belmemex.wnyg.db.engineerManageQuestionTypeDao
import com.belmemex.wnyg.db.engineerManageTaskDao
import com.belmemex.wnyg.db.equipmentDao
import com.belmemex.wnyg.db.repository.EngineerManageDefectRepo
import com.belmemex.wnyg.db.repository.EngineerManageEquipmentRepo
import com.belmemex.wnyg.db.repository.EngineerManageQuestionTypeRepo
import com.belmemex.wnyg.db.repository.EngineerManageTaskRepo
import com.belmemex.wnyg.entity.response.EngineerManageTaskCacheBean
import com.belmemex.wnyg.entity.response.EngineerManageTaskStateBean
import com.belmemex.wnyg.main.worker.base.BaseWorkService
import com.taltatix.ticket.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEngineerManageCacheWorkService : BaseWorkService() {
    /**
     * These are set only at the start of work, so saveCacheData must run after that assignment.
     */
    private lateinit var repo: EngineerManageTaskRepo
    private lateinit var defectRepo: EngineerManageDefectRepo
    private lateinit var questionTypeRepo: EngineerManageQuestionTypeRepo
    private lateinit var equipmentRepo: EngineerManageEquipmentRepo

    override suspend fun work() {
        repo = EngineerManageTaskRepo(engineerManageTaskDao)
        defectRepo = EngineerManageDefectRepo(engineerManageDefectDao)
        questionTypeRepo = EngineerManageQuestionTypeRepo(engineerManageQuestionTypeDao)
        equipmentRepo = EngineerManageEquipmentRepo(equipmentDao)
        try {
            val response = ApiClient.api.fetchCacheData()
            // When result is false nothing is deleted or written, and the previous cache stays as
            // it was.
            if (response.result) {
                saveCacheData(response.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun saveCacheData(cacheBean: EngineerManageTaskCacheBean?) {
        try {
            cacheBean?.apply {
                withContext(Dispatchers.IO) {
                    // The user's defects are cleared even when the response has none, so a null or
                    // empty defects list leaves that user with no defects.
                    defectRepo.deleteAll(userId = Settings.Account.userId)
                    defects?.apply {
                        if (isNotEmpty()) {
                            forEach {
                                // Each defect is stamped before insert. For example, three defects
                                // all get the account's userId, and each gets a timestamp read for
                                // that item.
                                it.userId = Settings.Account.userId
                                it.saveTime = System.currentTimeMillis()
                            }
                            defectRepo.insert(this)
                        }
                    }
                    questionTypeRepo.apply {
                        // The list is read before deleteAll and inserted after it, so the user's
                        // old rows are replaced as a whole; a null or empty list leaves none.
                        getQuestionTypeList().let { list ->
                            deleteAll(userId = Settings.Account.userId)
                            if (!list.isNullOrEmpty()) {
                                insertList(list)
                            }
                        }
                    }
                    equipmentRepo.apply {
                        // Equipment follows the same read, delete, then insert order as question
                        // types.
                        getEquipmentList().let { list ->
                            deleteAll(userId = Settings.Account.userId)
                            if (!list.isNullOrEmpty()) {
                                insertList(list)
                            }
                        }
                    }
                    //先删除已经不存在的任务，再保存
                    repo.delNoUserTask(Settings.Account.userId)
                    getNeedCacheTaskList().apply {
                        if (isNotEmpty()) {
                            repo.apply {
                                onEach {
                                    // The lookup key is user, task id and equipment id together,
                                    // so the same task id with other equipment matches a different
                                    // row.
                                    val existTask = getTask(
                                        Settings.Account.userId,
                                        it.taskId,
                                        it.equipmentId
                                    )
                                    // The == true test treats a task that is not stored yet as
                                    // having no edits, which sends it to insert.
                                    if (existTask?.hasUnSubmitEditData() == true) {
                                        //本地有未上传的编辑数据，只更新状态
                                        val state = it.taskStatus
                                        // A null or empty status is skipped; past this check the
                                        // state is non-null, so the ?: fallback only satisfies the
                                        // type.
                                        if (!TextUtils.isEmpty(state)) {
                                            updateTaskState(
                                                listOf(
                                                    EngineerManageTaskStateBean(
                                                        it.taskId,
                                                        state ?: ""
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        // Tasks with no pending local edits are written from the
                                        // server copy.
                                        insert(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
