/*
 * Registers the app's Android view models and three named scopes with Koin, so screens can ask the
 * container for them instead of building them. Each viewModel block is a factory lambda. Koin runs
 * it when a ViewModelStoreOwner first asks for that class, then keeps the result in that owner's
 * store, so later requests from the same owner reuse it. Except for SettingViewModel, which takes
 * one constructor argument from the graph, every lambda calls a no-argument constructor, so this
 * module hands the view models nothing to share. The scope blocks hold the only shared objects: a
 * SearchData or ClientSearchData lives as long as the scope instance that created it.
 */
package com.belmemex.wnyg.di

// part fees2
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.LawDataViewModel
import com.belmemex.wnyg.main.service.feecollection.company.TaskViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.task.FeeCollectionTaskLevelViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.reason.FeeCollectionReasonViewModel
import com.belmemex.wnyg.main.task.MainTasks
import com.belmemex.wnyg.main.home.viewmodel.HomeViewModel
import com.belmemex.wnyg.main.home.notice.NotificationViewModel
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import com.belmemex.wnyg.main.home.message.MessageListViewModel
import com.belmemex.wnyg.main.home.message.warning.WarningMessageViewModel
import com.belmemex.wnyg.main.service.notice.NoticeViewModel
import com.belmemex.wnyg.main.service.viewmodel.ServiceViewModel
import com.belmemex.wnyg.main.me.DashboardViewModel
import com.belmemex.wnyg.main.me.businesscard.BusinessCardViewModel
import com.belmemex.wnyg.main.me.setting.SettingViewModel
import com.belmemex.wnyg.main.me.about.AboutUsViewModel
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.belmemex.wnyg.main.me.security.del.DelAccountViewModel
import com.belmemex.wnyg.main.me.setting.ChooseListViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.house.log.HouseInfoEditLogViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.history.UserInfoEditLogViewModel
import com.belmemex.wnyg.main.service.commission.CommissionViewModel
import com.belmemex.wnyg.main.service.repair.ReportViewModel
import com.belmemex.wnyg.main.service.verification.VerificationViewModel
import com.belmemex.wnyg.main.service.expediting.ExpeditingViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.UserAccessRecordViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseBillViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.VehicleAccessRecordViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.ShoppingListViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseWorkOrderViewModel
import com.belmemex.wnyg.main.communication.search.SearchMoreViewModel
import com.belmemex.wnyg.main.service.order.OrderDetailViewModel
import com.belmemex.wnyg.main.communication.choose.ChooseItemViewModel
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
import com.belmemex.wnyg.main.communication.contacts.choose.ChooseContractsHolder
import com.belmemex.wnyg.main.communication.contacts.allcontracts.search.AllContactsSearchViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.belmemex.wnyg.main.attention.viewmodel.AttentionViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.dialog.TagListViewModel
import com.belmemex.wnyg.main.communication.search.SearchViewModel
import com.belmemex.wnyg.main.service.rental.housesource.HouseSourceViewModel
import com.belmemex.wnyg.main.service.rental.bargain.BargainViewModel
import com.belmemex.wnyg.main.service.rental.customer.CustomerViewModel
import com.belmemex.wnyg.main.service.rentalfollow.RentalFollowViewModel
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import com.belmemex.wnyg.main.service.rental.customer.add.AddCustomerViewModel
import com.belmemex.wnyg.login.ForgetPasswordViewModel
import com.belmemex.wnyg.main.communication.contacts.house.EditOwnerInfoViewModel
import com.belmemex.wnyg.main.communication.contacts.house.EditHouseInfoViewModel
import com.belmemex.wnyg.main.me.dashboard.ManagerPeopleViewModel
import com.belmemex.wnyg.main.me.ProfileViewModel
import com.belmemex.wnyg.main.service.verification.VerificationListViewModel
import com.belmemex.wnyg.main.service.check.CheckPlanViewModel
import com.belmemex.wnyg.main.service.check.viewmodel.CheckPlanListViewModel
import com.belmemex.wnyg.main.service.check.task.CheckTaskCheckItemsViewModel
import com.belmemex.wnyg.main.service.check.task.CheckTaskCheckItemsListViewModel
import com.belmemex.wnyg.main.service.check.task.detail.CheckTaskDetailViewModel
import com.belmemex.wnyg.main.service.check.rectification.RectificationViewModel
import com.belmemex.wnyg.main.service.check.rectification.viewmode.RectificationTaskListViewModel
import com.belmemex.wnyg.main.service.check.contact.ContactsPersonViewModel
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationCheckSharedViewModel
import com.belmemex.wnyg.main.service.check.rectificationcheck.viewmodel.RectificationCheckListViewModel
import com.belmemex.wnyg.main.service.check.track.TaskTrackViewModel
import com.belmemex.wnyg.main.service.todotask.TodoTaskListViewModel
import com.belmemex.wnyg.main.service.equip.EquipmentInfoViewModel
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import com.belmemex.wnyg.main.service.certification.OwnerCertificationApplyListViewModel
import com.belmemex.wnyg.main.service.useroverview.UserOverviewViewModel
import com.belmemex.wnyg.main.service.useroverview.member.UserOverviewMemberListViewModel
import com.belmemex.wnyg.main.service.houseoverview.HouseOverviewViewModel
import com.belmemex.wnyg.main.service.houseoverview.houselist.HouseListViewModel
import com.belmemex.wnyg.main.service.carport.CarPortInfoViewModel
import com.belmemex.wnyg.main.service.carport.pay.CarPortPayRecordViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import com.belmemex.wnyg.observable.SearchData
import com.belmemex.wnyg.observable.ClientSearchData
import org.koin.dsl.module

/**
 * module { } builds the whole definition list once, when this top-level property is initialized.
 * The order of entries below has no effect on lookups, because Koin keys each definition by its
 * class plus an optional qualifier. A second entry for the same class without a qualifier would
 * either replace the first or fail at load, depending on Koin's override setting, so each class
 * should appear only once. Classes that share a simple name but sit in different packages are
 * separate keys.
 */
val AppModule = module {
    viewModel {  MainTasks() }
    viewModel{ HomeViewModel() }
    viewModel {  NotificationViewModel() }
    viewModel {  MessageViewModel() }
    viewModel {  MessageListViewModel() }
    viewModel {  WarningMessageViewModel() }
    viewModel {  NoticeViewModel() }
    viewModel {  ServiceViewModel() }
    viewModel {  DashboardViewModel() }
    viewModel {  BusinessCardViewModel() }
    // get() looks up the type of the constructor's parameter among the loaded Koin definitions.
    // The lookup happens when this view model is first requested, not at startup. If no loaded
    // module provides that type, creation throws at that moment and the settings screen cannot
    // open.
    viewModel {  SettingViewModel(get()) }
    viewModel {  AboutUsViewModel() }
    viewModel {  LoginByPasswordViewModel() }
    viewModel {  DelAccountViewModel() }
    viewModel {  ChooseListViewModel() }
    viewModel {  HouseDetailViewModel() }
    viewModel {  HouseInfoEditLogViewModel() }
    viewModel {  UserInfoEditLogViewModel() }
    viewModel {  CommissionViewModel() }
    viewModel {  ReportViewModel() }
    viewModel {  VerificationViewModel() }
    viewModel {  ExpeditingViewModel() }
    viewModel {  UserAccessRecordViewModel() }
    viewModel {  HouseBillViewModel() }
    viewModel {  VehicleAccessRecordViewModel() }
    viewModel {  ShoppingListViewModel() }
    viewModel {  HouseWorkOrderViewModel() }
    viewModel {  SearchMoreViewModel() }
    viewModel {  OrderDetailViewModel() }
    viewModel {  ChooseItemViewModel() }
    viewModel {  ContactsViewModel() }
    // Koin's viewModel DSL accepts only ViewModel subtypes, so this holder, like MainTasks above,
    // must extend ViewModel to compile. A fragment that fetches it from its activity's store
    // shares one holder with sibling fragments. Fetched from the fragment's own store, it gets a
    // private instance.
    viewModel {  ChooseContractsHolder() }
    viewModel {  AllContactsSearchViewModel() }
    viewModel {  OwnerInfoDetailViewModel() }
    viewModel {  AttentionViewModel() }
    viewModel {  TagListViewModel() }
    viewModel {  SearchViewModel() }
    viewModel {  HouseSourceViewModel() }
    viewModel {  BargainViewModel() }
    viewModel {  CustomerViewModel() }
    viewModel {  RentalFollowViewModel() }
    viewModel {  AddHouseSourceViewModel() }
    viewModel {  AddCustomerViewModel() }
    viewModel {  ForgetPasswordViewModel() }
    viewModel {  EditOwnerInfoViewModel() }
    viewModel {  EditHouseInfoViewModel() }
    viewModel {  ManagerPeopleViewModel() }
    viewModel {  ProfileViewModel() }
    viewModel {  VerificationListViewModel() }
    // Written with its full package because communication.search.SearchViewModel is already
    // imported under the same simple name. They are different classes, so each keeps its own
    // definition, and a caller gets whichever one its own import names.
    viewModel { com.belmemex.wnyg.main.service.verification.SearchViewModel() }
    viewModel {  CheckPlanViewModel() }
    viewModel {  CheckPlanListViewModel() }
    viewModel {  CheckTaskCheckItemsViewModel() }
    viewModel {  CheckTaskCheckItemsListViewModel() }
    viewModel {  CheckTaskDetailViewModel() }
    viewModel {  RectificationViewModel() }
    viewModel {  RectificationTaskListViewModel() }
    viewModel {  ContactsPersonViewModel() }
    // From here on, many entries use full package names instead of imports. Resolution works
    // exactly as for the imported ones, because Koin sees only the class.
    viewModel { com.belmemex.wnyg.main.service.engineering.equipment.EquipmentListViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.warning.WarningViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.plan.equipment.EngineerManageEquipmentViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.plan.EngineerPlanViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.record.InspectionRecordViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.user.InspectionTaskTurnUserViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.mark.ProblemViewModel() }
    viewModel { com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel() }
    viewModel { com.belmemex.wnyg.main.service.engineering.cachelist.EngineerManageCacheTaskListViewModel() }
    // Koin does not share this instance on its own. Two screens get the same
    // RectificationCheckSharedViewModel only if they request it from the same ViewModelStoreOwner,
    // such as their common activity. Each fragment that uses its own store gets a separate copy.
    viewModel {  RectificationCheckSharedViewModel() }
    viewModel {  RectificationCheckListViewModel() }
    viewModel {  TaskTrackViewModel() }
    viewModel {  TodoTaskListViewModel() }
    viewModel {  EquipmentInfoViewModel() }
    viewModel {  ProjectScopeTreeViewModel() }
    viewModel {  OwnerCertificationApplyListViewModel() }
    viewModel {  UserOverviewViewModel() }
    viewModel {  UserOverviewMemberListViewModel() }
    viewModel {  HouseOverviewViewModel() }
    viewModel {  HouseListViewModel() }
    viewModel {  CarPortInfoViewModel() }
    viewModel {  CarPortPayRecordViewModel() }
    // part services
    viewModel { com.belmemex.wnyg.main.service.bulletin.list.BulletinListViewModel() }
    viewModel { com.belmemex.wnyg.main.service.bulletin.detail.InformationBulletinDetailViewModel() }
    viewModel { com.belmemex.wnyg.main.service.bulletin.edit.EditInformationBulletinViewModel() }
    viewModel { com.belmemex.wnyg.main.service.viewmodel.InformationBulletinSampleViewModel() }
    // part fees2
    viewModel {  FeeCollectionViewModel() }
    viewModel {  LawDataViewModel() }
    viewModel {  TaskViewModel() }
    viewModel {  FeeCollectionTaskLevelViewModel() }
    viewModel {  FeeCollectionReasonViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.reports.sort.FeeCollectionSortViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.plan.PaymentPlanViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.report.FeeCollectionCompanyTaskWeekReportViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.doc.FeeCollectionCompanyAddPaymentDocViewModel() }
    // Each screen that opens one of these scopes shares its search condition through it.
    scope(named("report")) { }
    // scoped creates SearchData lazily, on the first get() inside a scope instance, and returns
    // that same object to every later get() in that instance. Closing the instance drops the
    // object, and an instance created afterwards, even with the same id, starts with a new
    // SearchData. For example, two fragments that call getScope with the same id while it is open
    // read and write one SearchData. A fragment that creates its scope under a new id gets a
    // separate one.
    scope(named("search")) { scoped { SearchData() } }
    // Same lifetime rules as the "search" scope, but under a separate qualifier. A "search" scope
    // instance cannot return the scoped ClientSearchData, and a "clientSearch" instance cannot
    // return the scoped SearchData, so the two search conditions stay apart. Code that needs both
    // must hold both scope instances.
    scope(named("clientSearch")) { scoped { ClientSearchData() } }
    // part fees
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.detail.CalledHistoryDetailViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.detail.viewmodel.CalledHistoryListViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.calledrecord.FeeCollectionAddCalledRecordViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.markreason.FeeCollectionMarkReasonViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.record.FeeCollectionTaskRecordViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.lawsuit.LawSuitViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionReserveViewModel() }
    // This SpecialApplyViewModel and the one from company.special further down are distinct
    // classes with the same simple name, so both definitions stand side by side. Which one a
    // screen receives depends only on the class it imports when injecting.
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.apply.add.SpecialApplyViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.special.apply.detail.SpecialApplyDetailViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.assistant.FeeCollectionAssistantViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.task.assistant.add.FeeCollectionAddLeaderAssistantViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.detail.TaskDetailViewModel() }
    // Counterpart to the task.apply.add SpecialApplyViewModel above. Keeping the full package on
    // both lines is what stops the Kotlin names from clashing in this file.
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.special.SpecialApplyViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.reserve.FeeCollectionCompanyReserveViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.historytask.FeeCollectionCompanyHistoryTaskViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.special.record.start.StartSpecialApplyListViewModel() }
    viewModel { com.belmemex.wnyg.main.service.feecollection.company.special.record.receive.ReceiveApplyViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.record.FeeChargeViewModel() }
    viewModel { com.belmemex.wnyg.main.communication.contacts.house.HouseContactsViewModel() }
    // part assets
    viewModel { com.belmemex.wnyg.main.service.idlepatrol.correct.IdleHouseCorrectTaskViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.InventoryManageViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.purchase.PurchaseViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.other.OtherInStockViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.viewmodel.AssertRepositoryViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel() }
    viewModel { com.belmemex.wnyg.main.service.idlepatrol.patrol.viewmodel.IdlePatrolViewModel() }
    viewModel { com.belmemex.wnyg.main.service.idlepatrol.patrol.point.IdleAreaPointViewModel() }
    // part pay
    viewModel { com.belmemex.wnyg.main.service.pay.fee.FeeViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.detail.PayDetailViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.advance.record.AskForPaymentRecordViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.record.v2.FeeChargeV2ViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.location.LocationViewModel() }
    // part rental
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.fee.FeeViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.followup.BusinessOpportunityFollowUpViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.org.BusinessOpportunityOrgViewModel() }
    viewModel { com.belmemex.wnyg.main.service.meeting.record.MeetingRoomOrderHistoryViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.add.CreateBusinessOpportunityViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.subject.ChargeSubjectViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.detail.followup.FollowUpViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.detail.fee.FeeRecordViewModel() }
    viewModel { com.belmemex.wnyg.main.service.businessopportunity.detail.attachement.AddBusinessOpportunityAttachmentViewModel() }
    // part assets
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.other.subject.StockSubjectViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.supplier.SupplierViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.DeliveryOrderViewModel() }
    viewModel { com.belmemex.wnyg.main.service.asserts.instock.other.link.LinkAssertViewModel() }
    // part services2
    viewModel { com.belmemex.wnyg.main.service.meeting.audit.MeetingRoomAuditViewModel() }
    viewModel { com.belmemex.wnyg.main.service.idlepatrol.house.HouseViewModel() }
    viewModel { com.belmemex.wnyg.main.service.idlepatrol.patrol.PatrolViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.linkedhouse.LinkedHouseViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.provisional.ProvisionalChargeViewModel() }
    viewModel { com.belmemex.wnyg.main.service.pay.standard.TempFeeStandardViewModel() }
    // A new view model needs one line anywhere inside this block. If a screen requests a ViewModel
    // class that has no line here, it fails with a missing-definition error when the screen is
    // opened, not when the app starts.
    viewModel { com.belmemex.wnyg.main.service.pay.multicall.PropertyFeeMultiCallViewModel() }
}
