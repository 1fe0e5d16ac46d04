/*
 * Builds the record-submission body for a task from its detail bean. newTaskSubmitBody is the only
 * public entry point, and it picks the inspection or maintenance builder from
 * detailBean.isInspectionTask(). Both builders assign the bean's taskFloorList and defectVo by
 * reference, so changes they make to them also show in the bean.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean

class InspectionAddTaskRecordBody {
    var taskId: String? = null
    var recordId: String? = null
    var equipmentId: String? = null
    var result: Boolean? = null
    var taskFloorList: List<InspectionTaskFloorItem>? = null
    var defectParam: InspectionTaskRecordDetailBean.DefectVo? = null
    var maintenanceFiles: MutableList<InspectionTaskFileBody>? = null
    var maintenanceRemark: String? = null
    var beforeMaintenanceLocalFiles: MutableList<String>? = null
    var afterMaintenanceLocalFiles: MutableList<String>? = null

    /**
     * Starts false, and neither builder here changes it.
     */
    var needCalculateResultFromNet: Boolean? = false

    companion object {
        private fun newInspectionTaskSubmitBody(
            taskId: String, detailBean: InspectionTaskRecordDetailBean,
            equipmentId: String, recordId: String?
        ): InspectionAddTaskRecordBody {
            val body = InspectionAddTaskRecordBody()
            body.taskId = taskId
            body.recordId = recordId
            body.equipmentId = equipmentId
            body.taskFloorList = detailBean.taskFloorList
            body.defectParam = detailBean.defectVo
            // This writes into the bean's own defect object, because defectParam is the same
            // reference; nothing happens when defectVo is null.
            body.defectParam?.equipmentId = equipmentId
            // The overall result comes from the bean's isTaskNormal check, whereas the maintenance
            // path always reports true.
            body.result = detailBean.isTaskNormal()
            return body
        }

        private fun newMaintenanceTaskSubmitBody(
            taskId: String,
            detailBean: InspectionTaskRecordDetailBean,
            equipmentId: String,
            recordId: String?
        ): InspectionAddTaskRecordBody {
            val body = InspectionAddTaskRecordBody()
            // A maintenance record is always submitted as passing, whatever its items held before.
            body.result = true
            body.taskId = taskId
            body.recordId = recordId
            body.equipmentId = equipmentId
            body.taskFloorList = detailBean.taskFloorList
            // Forces every item on every floor to pass. These are the bean's own item objects, so
            // the bean sees the change too. Null floor or item lists are skipped.
            body.taskFloorList?.forEach { floor ->
                floor.taskItemList?.forEach { floorItem ->
                    floorItem.result = true
                }
            }
            body.defectParam = detailBean.defectVo
            body.defectParam?.equipmentId = equipmentId

            // Null file lists become empty ones, so a maintenance body never carries null file
            // lists.
            val beforeFiles = detailBean.beforeMaintenanceLocalFiles ?: arrayListOf()
            val maintenanceRemark = detailBean.maintenanceRemark
            val afterFiles = detailBean.afterMaintenanceLocalFiles ?: arrayListOf()
            body.maintenanceRemark = maintenanceRemark
            // toMutableList creates new lists, so later edits to the body's lists leave the bean's
            // lists untouched.
            body.beforeMaintenanceLocalFiles = beforeFiles.toMutableList()
            body.afterMaintenanceLocalFiles = afterFiles.toMutableList()
            return body
        }

        /**
         * For example, a bean whose isInspectionTask() is false goes to the maintenance builder:
         * result becomes true and every item result is set to true.
         */
        fun newTaskSubmitBody(
            taskId: String, detailBean: InspectionTaskRecordDetailBean,
            equipmentId: String, recordId: String?
        ): InspectionAddTaskRecordBody {
            return if (detailBean.isInspectionTask()) {
                newInspectionTaskSubmitBody(taskId, detailBean, equipmentId, recordId)
            } else {
                newMaintenanceTaskSubmitBody(taskId, detailBean, equipmentId, recordId)
            }
        }
    }
}
