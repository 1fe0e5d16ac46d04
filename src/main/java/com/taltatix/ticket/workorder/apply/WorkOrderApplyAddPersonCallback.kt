/*
 * Callback contract that hands over a WorkOrderApplyAddPerson request entity after a person is
 * added.
 */
package com.taltatix.ticket.workorder.apply

import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson

interface WorkOrderApplyAddPersonCallback {
    /**
     * 添加人员回调
     * @param param 添加人员请求参数实体类
     */
    fun onPersonAdded(param: WorkOrderApplyAddPerson)
}
