/*
 * Mutable body for creating a work order. Every field is nullable and starts null except
 * sourceName and sourceValue, which default to fixed strings, so a body built here carries that
 * source unless the caller overwrites it.
 */
package com.belmemex.wnyg.entity.request

import com.taltatix.ticket.entity.request.WorkOrderFile

import com.pelmeza.basecore.entity.WorkOrderHandle

class AddWorkOrderBody {

    /**事发地址 */
    var address: String? = null

    /**投诉类型 */
    var complaintType: String? = null

    /**
     * elevator and elevatorEquipment are separate nullable flags, and nothing in this class ties
     * them to the equipment name, number or address fields below.
     */
    var elevator: Boolean? = null

    var elevatorEquipment: Boolean? = null

    var equipmentAddress: String? = null

    var equipmentName: String? = null

    var equipmentNumber: String? = null

    /**
     * files and handlers are plain lists that are held as given, with no copying or checks.
     */
    var files: List<WorkOrderFile>? = null

    var handlers: List<WorkOrderHandle>? = null

    var maintenanceUnitName: String? = null

    var maintenanceUnitId: String? = null

    /**房屋Id */
    var houseId: String? = null

    /**联系人 */
    var informant: String? = null


    var informantBy: String? = null

    /**联系电话 */
    var phone: String? = null

    /**业务分类Name */
    var orderTypeName: String? = null

    /**业务分类Value */
    var orderTypeValue: String? = null

    /**紧急程度Name */
    var priorityName: String? = null

    /**紧急程度Value */
    var priorityValue: String? = null

    /**来源Name */
    var sourceName: String = "管家APP"

    /**来源Value */
    var sourceValue: String = "4"

    /**发起部门Id */
    var subjectId: String? = null

    /**备注 */
    var remark: String? = null

    /**发送短信开关 */
    var send: Boolean? = null

    /**短信通知 */
    var sendRemark: String? = null

    /**小区Id */
    var communityId: String? = null


    /**分类1 */
    var ownerOrderTypeName: String? = null

    /**分类1 */
    var ownerOrderTypeValue: String? = null

    /**路线Id */
    var lineValue: String? = null

    /**路线Name */
    var lineName: String? = null

    /**项目Id */
    var projectId: String? = null

    /**
     * priority is an Int kept separately from priorityName and priorityValue, and nothing here
     * keeps them in step.
     */
    var priority: Int? = null

    var owner: Boolean? = null
}
