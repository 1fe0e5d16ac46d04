/*
 * Declares a Koin module that builds each listed view model on request. Each definition calls a
 * no-argument constructor, so none of these classes receives dependencies from the container, and
 * the module must be loaded into Koin before any screen asks for one.
 */
package com.taltatix.ticket.di

import com.taltatix.ticket.feature.approval.WorkOrderApprovalViewModel
import com.taltatix.ticket.feature.approval.mydeal.MyDealViewModel
import com.taltatix.ticket.feature.approval.mystart.MyStartViewModel
import com.taltatix.ticket.feature.assign.AssignWorkOrderViewModel
import com.taltatix.ticket.feature.detail.TicketDelayViewModel
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.taltatix.ticket.feature.list.allorder.AllWorkOrderListViewModel
import com.taltatix.ticket.feature.list.allorder.filter.AllOrderViewModel
import com.taltatix.ticket.feature.list.filter.StatusViewModel
import com.taltatix.ticket.feature.mainhour.WorkOrderManHourConfirmViewModel
import com.taltatix.ticket.feature.pool.WorkOrderPoolListViewModel
import com.taltatix.ticket.feature.repair.AddReportViewModel
import com.taltatix.ticket.feature.reserve.ReserveViewModel
import com.taltatix.ticket.feature.subsidy.TicketSubsidyViewModel
import com.taltatix.ticket.workorder.viewmodel.WorkOrderMaintenanceViewModel
import com.taltatix.ticket.workorder.viewmodel.WorkOrderRecordDataSource
import com.taltatix.ticket.workorder.viewmodel.WorkTicketViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Every view model of the app, registered as a factory definition
val appModule = module {
    // The viewModel DSL keeps each instance in the requesting owner's ViewModelStore, so after
    // rotation the same owner gets its existing instance back rather than running this lambda
    // again.
    viewModel { AddReportViewModel() }
    viewModel { WorkOrderDetailViewModel() }
    viewModel { TicketDelayViewModel() }
    viewModel { AllWorkOrderListViewModel() }
    viewModel { AllOrderViewModel() }
    viewModel { WorkOrderPoolListViewModel() }
    viewModel { MyStartViewModel() }
    viewModel { MyDealViewModel() }
    viewModel { WorkOrderApprovalViewModel() }
    viewModel { StatusViewModel() }
    viewModel { WorkOrderMaintenanceViewModel() }
    viewModel { WorkTicketViewModel() }
    viewModel { WorkOrderManHourConfirmViewModel() }
    viewModel { ReserveViewModel() }
    viewModel { TicketSubsidyViewModel() }
    // This entry is scoped like the others, because the viewModel DSL accepts only ViewModel
    // subtypes.
    viewModel { WorkOrderRecordDataSource() }
    // Each lambda runs only when a type is first requested for an owner, so an entry here costs
    // nothing at startup.
    viewModel { AssignWorkOrderViewModel() }
}
