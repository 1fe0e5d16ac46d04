/*
 * Holds one task record as loaded, plus fields kept only in memory (chosen equipment, question
 * types, hour values and locally captured file paths). The status code in taskStatus, the endAt
 * date string and whether the signed-in staff id appears in taskHandlerList together decide
 * canEdit, isOnlyShow and isTaskStart. Before submission, checkSubmitResult walks floors and items
 * through InspectionTaskItem.checkItemResult and then checks the defect. It returns the outcome
 * with a result bean carrying the message and the failing positions. getMaintenanceFiles merges
 * server file URLs with local paths, and delLocalFile empties those local lists.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.local.InspectionTaskLocalCheckResultBean
import com.belmemex.wnyg.entity.request.InspectionTaskFileBody
import com.belmemex.wnyg.entity.request.InspectionTaskFloorItem
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.belmemex.wnyg.utils.DateUtils
import java.io.Serializable

/**
 * As a data class, only constructor properties take part in equals, hashCode, toString and copy.
 * The body fields from mEquipmentId down are therefore ignored by comparisons and lost on copy().
 */
data class InspectionTaskRecordDetailBean(
    val planId: String?,
    var taskId: String?,
    val recordId: String?,
    val projectId: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val planName: String?,
    val planNo: String?,
    val planCategory: String?,
    val executeFrequency: String?,
    val frequencyValue: String?,
    val frequencyUnit: String?,
    val standardId: String?,
    val standardName: String?,
    val standardTypeName: String?,
    val standardTypeValue: String?,
    val standardRemark: String?,
    val manHour: Int?,
    val weight: String?,
    val updatedAt: String?,
    var taskFloorList: List<InspectionTaskFloorItem>?,
    val standardFiles: List<InspectionTaskStandardFileBean>?,
    var defectVo: DefectVo?,
    var taskStatus: String?,
    val confirmStatus: String?,
    val confirmWeight: String?,
    var maintenanceFiles: MutableList<InspectionTaskFileBody>?,
    var maintenanceRemark: String?,
    var startAt: String?,
    var endAt: String?,
    val taskHandlerList: List<InspectionHandlerBean>?,
    var checkEndAt: String?,
    var checkEndDay: Int?,
    var checkStartAt: String?,
    var checkStartDay: Int?,
    var requirement: String?,
    var needImage: Boolean?
) {
    var mEquipmentId: String? = null

    var equipments: MutableList<EngineerManageEquipmentBean>? = null

    var questions: MutableList<EngineerManageQuestionTypeBean>? = null

    var ratedHour: Int? = null

    var timeLimit: Int? = null

    var afterMaintenanceLocalFiles: MutableList<String>? = null

    var beforeMaintenanceLocalFiles: MutableList<String>? = null

    /**
     * 可编辑
     */
    fun canEdit(): Boolean {
        // Status "1" or "3" is editable with no date check.
        val isToday = (TextUtils.equals(taskStatus, "1")
                || TextUtils.equals(taskStatus, "3"))
        // Status "2" stays editable while endAt is empty or today's date string is not after it.
        // The comparison is on strings, so it follows date order only when endAt is written in the
        // same fixed-width DATE_PATTERN.
        val isPostponed = (TextUtils.equals(taskStatus, "2")
                && (TextUtils.isEmpty(endAt)
                || DateUtils.getNow(DateUtils.DATE_PATTERN).compareTo(endAt.orEmpty()) <= 0))

        // Whatever the status, editing also needs the current user to be one of the handlers.
        return (isToday || isPostponed)
                && isDealUser()
    }

    fun checkSubmitResult(force: Boolean): Pair<Boolean, InspectionTaskLocalCheckResultBean> {
        // A task whose planCategory is not "1" passes at once, with an empty result bean.
        if (isInspectionTask().not()) {
            return Pair(true, InspectionTaskLocalCheckResultBean())
        }
        if (taskFloorList.isNullOrEmpty()) {
            return Pair(
                false, InspectionTaskLocalCheckResultBean().also {
                    it.errorMsg = "暂无巡检项目"
                })
        } else {
            // Floors are scanned in order, then items inside each floor, and the first failing
            // item wins. For example, a failure in the third item of the second floor reports
            // floorPosition 1 and taskItemPosition 2.
            taskFloorList?.forEachIndexed floorForEach@{ floorIndex, floorItem ->
                floorItem.taskItemList?.forEachIndexed taskItemListForEach@{ taskItemIndex, taskItem ->
                    val checkResult = taskItem.checkItemResult(
                        floorItem.floorName.orEmpty(),
                        force
                    )
                    if (checkResult.first.not()) {
                        // This return inside the forEach lambdas is a non-local return, so it
                        // leaves checkSubmitResult itself, not just the loop.
                        return Pair(
                            false,
                            InspectionTaskLocalCheckResultBean().also {
                                it.errorMsg = checkResult.second
                                it.floorPosition = floorIndex
                                it.taskItemPosition = taskItemIndex
                            })
                    }
                }
            }

            // The defect is checked only after every item has passed, and a null defectVo skips
            // this check.
            defectVo?.let {
                // A question type and a defect level must be given together. Either one without
                // the other fails, with its own message.
                if (TextUtils.isEmpty(it.questionId).not() && TextUtils.isEmpty(it.defectValue)) {
                    return Pair(
                        false,
                        InspectionTaskLocalCheckResultBean().also {
                            it.errorMsg = "请标记缺陷等级"
                        })
                }
                if (TextUtils.isEmpty(it.defectValue).not() && TextUtils.isEmpty(it.questionId)) {
                    return Pair(
                        false,
                        InspectionTaskLocalCheckResultBean().also {
                            it.errorMsg = "请选择问题类型"
                        })
                }
            }
        }
        return Pair(true, InspectionTaskLocalCheckResultBean())
    }

    /**
     * 数据清空本地文件
     */
    fun delLocalFile() {
        // clear() empties the lists in place, so any other holder of the same list objects also
        // sees them emptied.
        taskFloorList?.forEach { floorItem ->
            floorItem.localPicList?.clear()
            floorItem.taskItemList?.forEach { taskItem ->
                taskItem.locaFile?.clear()
            }
        }
        beforeMaintenanceLocalFiles?.clear()
        afterMaintenanceLocalFiles?.clear()
    }

    fun getInspectionDate(): String {
        // With checkStartDay 1 and checkEndDay 5, the result is getWeekByInt(1) + "至" +
        // getWeekByInt(5). A null day leaves that side of the text empty.
        return "${checkStartDay?.let { DateUtils.getWeekByInt(it) } ?: ""}至${checkEndDay?.let { DateUtils.getWeekByInt(it) } ?: ""}"
    }

    fun getInspectionTime(): String {
        return "${checkStartAt ?: ""} - ${checkEndAt ?: ""}"
    }

    /**
     * Returns the name and phone of the first main handler, joined by a space. It returns "" when
     * the list is null, empty or has no main handler.
     */
    fun getMainDealUser(): String {
        return if (taskHandlerList.isNullOrEmpty()) {
            ""
        } else {
            taskHandlerList.forEach {
                if (it.isMainHandler()) {
                    return "${it.staffName ?: ""} ${it.staffPhone ?: ""}"
                }
            }
            ""
        }
    }

    fun getMainDealUserTel(): String {
        return if (taskHandlerList.isNullOrEmpty()) {
            ""
        } else {
            // Returns the phone of the same first main handler that getMainDealUser finds, or ""
            // if there is none.
            taskHandlerList.firstOrNull { it.isMainHandler() }?.staffPhone.orEmpty()
        }
    }

    fun getTaskListBean(): InspectionTaskResponse {
        // Builds a list-item bean from this record. timeLimit and ratedHour come from the
        // in-memory fields, which stay null unless set after loading.
        return InspectionTaskResponse(
            taskId,
            planName,
            planCategory,
            timeLimit,
            ratedHour,
            taskStatus,
            endAt,
            0,
            0
        )
    }

    fun getTaskStateTextShow(): String {
        if (TextUtils.isEmpty(taskStatus)) {
            return "未知"
        }
        // Any code outside "0" to "4" shows as unknown, just like a null or empty status.
        return when (taskStatus) {
            "0" -> "未开始"
            "1" -> "待完成"
            "2" -> "已完成"
            "3" -> "已延期"
            "4" -> "漏检"
            else -> "未知"
        }
    }

    fun getWeightShow(): String {
        // confirmWeight is used unless it is null or empty. Otherwise weight is used, and "" if
        // that is null too.
        return confirmWeight.takeUnless { TextUtils.isEmpty(it) } ?: weight ?: ""
    }

    fun isDealUser(): Boolean {
        return if (taskHandlerList.isNullOrEmpty()) {
            false
        } else {
            taskHandlerList.forEach {
                // Settings.Account.staffId is read on every call, so the answer follows whoever is
                // signed in at that time.
                if (TextUtils.equals(it.staffId, Settings.Account.staffId)) {
                    return true
                }
            }
            false
        }
    }

    fun isInspectionTask(): Boolean {
        return TextUtils.equals("1", planCategory)
    }

    fun isMainDealUser(): Boolean {
        return if (taskHandlerList.isNullOrEmpty()) {
            false
        } else {
            taskHandlerList.forEach {
                // Unlike isDealUser, the matching handler must also be the main handler.
                if (TextUtils.equals(it.staffId, Settings.Account.staffId)
                    && it.isMainHandler()
                ) {
                    return true
                }
            }
            false
        }
    }

    /**
     * 一次性的单次任务
     */
    fun isOneTimeTask(): Boolean {
        return TextUtils.equals(executeFrequency, "2")
    }

    fun isOnlyShow(): Boolean {
        // This is not the exact opposite of canEdit. A handler on status "0" or "4" gets false
        // from both, so the record is neither read-only nor editable.
        return (TextUtils.equals(
            taskStatus,
            "2"
        )
                && TextUtils.isEmpty(endAt).not()
                && DateUtils.getNow(DateUtils.DATE_PATTERN).compareTo(endAt.orEmpty()) > 0)
                || isDealUser().not()
    }

    fun isTaskNormal(): Boolean {
        // A null floor list counts as normal. An empty list also returns true, because all() on no
        // elements is true.
        return taskFloorList?.all { it.isFloorNormal() } ?: true
    }

    fun isTaskStart(): Boolean {
        // Only status "0" is checked against the time window. Every other status, including null,
        // returns true.
        return if (TextUtils.equals(
                taskStatus,
                "0"
            )
        ) {
            // If either bound is missing, a not-started task never counts as started.
            if (TextUtils.isEmpty(startAt) || TextUtils.isEmpty(endAt)) {
                false
            } else {
                val startTime =
                    DateUtils.parseDate(startAt.orEmpty(), DateUtils.DATE_PATTERN).time
                val endTime = DateUtils.parseDate(endAt.orEmpty(), DateUtils.DATE_PATTERN).time
                // Both bounds are strict, and the clock is read once for each comparison.
                startTime < System.currentTimeMillis() && endTime > System.currentTimeMillis()

            }
        } else {
            true
        }
    }

    fun standardShow(): String {
        return if (TextUtils.isEmpty(standardRemark)) {
            "无"
        } else {
            standardRemark ?: ""
        }
    }

    /**
     * isBefore=true 检修前，false为检修后
     */
    fun getMaintenanceFiles(isBefore: Boolean): MutableList<String> {
        // Server files of type "3" go in the before list and type "4" in the after list, with a
        // null url becoming "". Server entries come first and keep any duplicates among
        // themselves.
        return mutableListOf<String>(
        ).also { strList ->
            strList.addAll(
                maintenanceFiles?.filter {
                    if (isBefore) {
                        TextUtils.equals(it.type, "3")
                    } else {
                        TextUtils.equals(it.type, "4")
                    }
                }?.map {
                    it.url.orEmpty()
                } ?: emptyList()
            )
            if (isBefore) {
                // Local paths are added after the server entries, and a path equal to one already
                // in the list is skipped.
                beforeMaintenanceLocalFiles?.forEach {
                    if (strList.contains(it).not()) {
                        strList.add(it)
                    }
                }
            } else {
                afterMaintenanceLocalFiles?.forEach {
                    if (strList.contains(it).not()) {
                        strList.add(it)
                    }
                }
            }
        }
    }

    /**
     * Serializable lets the defect travel inside a Bundle or Intent. Every field is nullable and
     * unset by default.
     */
    class DefectVo : Serializable {
        var defectName: String? = null
        var defectValue: String? = null
        var equipmentId: String? = null
        var equipmentNo: String? = null
        var questionId: String? = null
        var questionName: String? = null
        var recordId: String? = null
        var remark: String? = null
        var source: String? = null
        var ticketOrderId: String? = null

        fun defectNameShow(): String {
            // A null or empty defectName shows as "无".
            return if (TextUtils.isEmpty(defectName).not()) {
                defectName ?: ""
            } else {
                "无"
            }
        }

        fun isFromInspection(): Boolean {
            // Source code "1" marks the defect as coming from inspection, and any other value,
            // null included, returns false.
            return TextUtils.equals(source, "1")
        }
    }
}
