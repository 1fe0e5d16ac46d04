/*
 * Flattens the nested task and record lists this bean holds into flat lists of equipment rows,
 * task snapshot rows and defect-item rows, ready to cache for the current account. Each getter
 * walks `tasks` first and then `records`, and stamps the nested items with
 * `Settings.Account.userId` and the current time. It then removes duplicates while keeping the
 * first occurrence, so an entry that comes from `tasks` wins over the same entry from `records`.
 * The getters are independent and can be called in any order. Two of them change the nested beans
 * in place, so each call stamps those beans again.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean

/**
 * 工程师端，巡检任务列表缓存数据，包括待执行的任务、巡检记录、故障项
 */
class EngineerManageTaskCacheBean(
    val defects: List<EngineerManageDefectBean>?,
    val tasks: List<InspectionTaskRecordDetailBean>?,
    val records: List<InspectionTaskRecordDetailBean>?
) {

    /**
     * Two rows count as the same task here when both `taskId` and `equipmentId` match.
     * `TextUtils.equals` treats two nulls as equal. The scan is linear, so the deduplication that
     * uses it is quadratic.
     */
    private fun containsTask(
        taskList: MutableList<EngineerManageTaskBean>?,
        item: EngineerManageTaskBean
    ): Boolean {
        // A null or empty list cannot contain the item, so the first item checked is always kept.
        if (taskList == null || taskList.isEmpty()) {
            return false
        }
        for (bean in taskList) {
            if (TextUtils.equals(bean.taskId, item.taskId) && TextUtils.equals(bean.equipmentId, item.equipmentId)) {
                return true
            }
        }
        return false
    }


    /**
     * 获取需要缓存的设备列表信息
     *
     */
    fun getEquipmentList(): MutableList<EngineerManageEquipmentBean> {
        val mutableList = mutableListOf<EngineerManageEquipmentBean>()

        // The same objects held in `tasks[i].equipments` are changed and collected here; no copies
        // are made.
        tasks?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (bean in list) {
                bean.equipments?.let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (equipment in it) {
                        equipment.userId = Settings.Account.userId
                        equipment.taskId = bean.taskId ?: ""
                        // The time is read for each item, so items stamped in one call can differ
                        // by a few milliseconds.
                        equipment.updateTime = System.currentTimeMillis()
                        mutableList.add(equipment)
                    }
                }
            }
        }

        // Records are walked after tasks, so an equipment that already came from a task is dropped
        // by the deduplication below.
        records?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (bean in list) {
                bean.equipments?.let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (equipment in it) {
                        equipment.userId = Settings.Account.userId
                        equipment.taskId = bean.taskId ?: ""
                        equipment.updateTime = System.currentTimeMillis()
                        mutableList.add(equipment)
                    }
                }
            }
        }

        // 去重
        val repeatList = mutableListOf<EngineerManageEquipmentBean>()
        // The key is `taskId` plus `equipmentId`. With equipment E1 under task T1 and again under
        // a record of T1, only the first copy, from the task, is returned.
        for (item in mutableList) {
            val has = repeatList.any {
                TextUtils.equals(it.taskId, item.taskId) && TextUtils.equals(
                    it.equipmentId, item.equipmentId
                )
            }
            if (!has) {
                repeatList.add(item)
            }
        }

        return repeatList
    }

    /**
     * 获取需要缓存的任务列表信息
     */
    fun getNeedCacheTaskList(): List<EngineerManageTaskBean> {
        val needCacheTasks = mutableListOf<EngineerManageTaskBean>()
        tasks?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (bean in list) {
                bean.equipments?.let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (equipment in it) {
                        // This string is the JSON snapshot stored with the row, even though the
                        // variable is named `imagePath`.
                        var imagePath = ""
                        // If the equipment has no `recordId`, the whole task is serialized.
                        // Otherwise the matching record is serialized instead.
                        if (TextUtils.isEmpty(equipment.recordId)) {
                            imagePath = GsonUtils.toJson(bean)
                        } else {
                            // For example, if the equipment has `recordId` "r1" and `records`
                            // holds a bean whose `recordId` is "r1", that bean's JSON is stored.
                            // If no record matches, the snapshot stays empty and this equipment
                            // gets no row from the task loop.
                            val any: InspectionTaskRecordDetailBean? = records?.firstOrNull {
                                TextUtils.equals(equipment.recordId, it.recordId)
                            }
                            imagePath = if (any != null) {
                                GsonUtils.toJson(any)
                            } else {
                                ""
                            }
                        }
                        // Rows with an empty snapshot are skipped, so an equipment linked to a
                        // missing record can only be cached through the records loop.
                        if (!TextUtils.isEmpty(imagePath)) {
                            val task = EngineerManageTaskBean.newInstance(
                                bean.taskId ?: "",
                                equipment.equipmentId,
                                equipment.equipmentName ?: "",
                                bean.taskStatus,
                                imagePath,
                                Settings.Account.userId,
                                submitState = 0,
                                equipment.recordId,
                                bean.planCategory // 计划类型，1-巡检计划，其他-维保计划
                            )
                            // Every new row starts with `submitState` 0.
                            needCacheTasks.add(task)
                        }
                    }
                }
            }
        }

        // Each equipment of a record gets that record's own JSON as its snapshot.
        records?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (bean in list) {
                bean.equipments?.let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (equipment in it) {
                        val imagePath = GsonUtils.toJson(bean)
                        if (!TextUtils.isEmpty(imagePath)) {
                            val task = EngineerManageTaskBean.newInstance(
                                bean.taskId ?: "",
                                equipment.equipmentId,
                                equipment.equipmentName ?: "",
                                bean.taskStatus,
                                imagePath,
                                Settings.Account.userId,
                                submitState = 0,
                                equipment.recordId,
                                bean.planCategory // 计划类型，1-巡检计划，其他-维保计划
                            )
                            needCacheTasks.add(task)
                        }
                    }
                }
            }
        }

        // 去重
        val mutableList = mutableListOf<EngineerManageTaskBean>()
        // Deduplication keeps the first row for each `taskId` and `equipmentId` pair, so rows
        // built in the task loop win over rows from the records loop.
        for (item in needCacheTasks) {
            if (!containsTask(mutableList, item)) {
                mutableList.add(item)
            }
        }
        return mutableList
    }


    /**
     * 获取需要缓存的故障项列表
     */
    fun getQuestionTypeList(): MutableList<EngineerManageQuestionTypeBean> {
        val mutableList = mutableListOf<EngineerManageQuestionTypeBean>()

        tasks?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (bean in list) {
                bean.questions?.let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (equipment in it) {
                        // The defect items are changed in place, and each one takes the
                        // `standardTypeValue` of the task or record that holds it.
                        equipment.userId = Settings.Account.userId
                        equipment.updateTime = System.currentTimeMillis()
                        equipment.standardTypeValue = bean.standardTypeValue ?: ""
                        mutableList.add(equipment)
                    }
                }
            }
        }

        records?.let { list ->
            if (list.isNullOrEmpty()) {
                return@let
            }
            for (bean in list) {
                bean.questions?.let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (equipment in it) {
                        equipment.userId = Settings.Account.userId
                        equipment.updateTime = System.currentTimeMillis()
                        equipment.standardTypeValue = bean.standardTypeValue ?: ""
                        mutableList.add(equipment)
                    }
                }
            }
        }

        // 去重
        val repeatList = mutableListOf<EngineerManageQuestionTypeBean>()
        val mutableSetOf = mutableSetOf<String>()
        val finalList = mutableListOf<EngineerManageQuestionTypeBean>()
        for (item in mutableList) {
            // `add` returns false for a key already in the set, which makes this a linear-time
            // deduplication. The key uses the `standardTypeValue` that was just stamped. For
            // example, id 7 under standard "A" gives "7-A" and under "B" gives "7-B", so both are
            // kept. If the parent's value is null, the key is "7-".
            if (mutableSetOf.add("${item.id}-${item.standardTypeValue ?: ""}")) {
                finalList.add(item)
            }
        }

        // `repeatList` ends up as a copy of `finalList` and keeps the first-seen order.
        repeatList.addAll(finalList)
        return repeatList
    }
}
