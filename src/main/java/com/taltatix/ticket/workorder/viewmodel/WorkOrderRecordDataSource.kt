/*
 * Extends PagedListViewModel typed to WorkOrderRecordBean, overriding its getData(page) method.
 */
package com.taltatix.ticket.workorder.viewmodel

import app.ui.mvvm.PagedListViewModel
import com.taltatix.ticket.entity.response.WorkOrderRecordBean

/**
 * 作业券发放记录dataSource
 */
class WorkOrderRecordDataSource : PagedListViewModel<WorkOrderRecordBean>() {
    override fun getData(page: Int) {
    }
}
