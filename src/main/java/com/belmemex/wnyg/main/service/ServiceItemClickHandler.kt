/*
 * Routes taps on service grid items to the screen or web page that matches each item's id, and
 * opens the staff inbox once a mailbox login result arrives. The handler is set as an adapter's
 * item-click listener. On each tap it asks its ServiceProvider for the entity at that position and
 * branches on the entity's id string. It reaches its targets through RouterHelper by activity name
 * and module, through direct activity starts, through in-app web pages via AgentWebActivity, or
 * through view-model calls whose callbacks finish the navigation later. Building the handler
 * subscribes it to the shared CommonViewModel's staffEmailBean for the lifetime of act.
 */
package com.belmemex.wnyg.main.service

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.camera.feature.LiveEquipmentListActivity
import com.taltatix.camera.feature.statistic.LiveStatisticActivity
import com.taltatix.quality.feature.point.QualityPointManageActivity
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.StaffEmailBean
import com.pelmeza.basecore.entity.response.UserErpDeptInfoBean
import com.pelmeza.router.RouterHelper
import com.belmemex.attendance.feature.AttendanceClockActivity
import com.belmemex.attendance.feature.face.AttendanceFaceInfoManageActivity
import com.belmemex.attendance.feature.question.WifiInfoActivity
import com.belmemex.attendance.feature.record.AttendanceClockRecordActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.home.edithomeservice.EditHomeServiceActivity
import com.belmemex.wnyg.main.service.carport.CarPortInfoActivity
import com.belmemex.wnyg.main.service.houseoverview.HouseOverviewActivity
import com.belmemex.wnyg.main.service.kyxt.KyxtH5Activity
import com.belmemex.wnyg.main.service.useroverview.UserOverviewActivity
import com.belmemex.wnyg.widget.DeptSelectDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.ui.helper.showToastMessage
import com.pelmeza.basecore.ext.StatusBarUtil

/**
 * The provider supplies the item data, act is the context for every navigation and the owner of
 * the observer, and commonViewModel carries the asynchronous lookups behind the KYXT, TRAVEL and
 * MAIL_BOX items.
 */
class ServiceItemClickHandler(
    private val mListener: ServiceProvider,
    val act: FragmentActivity,
    val commonViewModel: CommonViewModel
) : OnItemClickListener {
    
    /**
     * Lets the handler turn an adapter position into its ServiceEntity without owning the list, so
     * whoever holds the data decides what each position means.
     */
    interface ServiceProvider {
        fun getServiceAt(position: Int): ServiceEntity
    }
    
    init {
        // The subscription is registered once, at construction, and is tied to act's lifecycle. A
        // handler that is built more than once on the same activity would therefore add a second
        // observer.
        commonViewModel.staffEmailBean.observe(act) { bean ->
            handleStaffEmailBean(bean)
        }
    }
    
    /**
     * A null bean is ignored. This is also the path taken when the value is cleared after use.
     */
    private fun handleStaffEmailBean(bean: StaffEmailBean?) {
        if (bean != null) {
            val loginUrl = bean.loginUrl
            // An empty or null loginUrl shows an error toast and returns before the page opens. In
            // that case the stored bean is not cleared.
            if (TextUtils.isEmpty(loginUrl)) {
                showToastMessage("参数错误")
                return
            }
            
            AgentWebActivity.goAgentWebActivity(
                act,
                loginUrl ?: "",
                "收件箱", true, false, false, true
            )
            // Clearing the value stops a lifecycle-aware observer from receiving the same bean
            // again and reopening the inbox, for example when the activity restarts. The null it
            // delivers is skipped by the check above.
            commonViewModel.staffEmailBean.value = null
        }
    }
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is looked up before the icon check, so getServiceAt is called for every tap,
        // including ignored ones.
        val item = mListener.getServiceAt(position)
        // A tap that lands on the child view with id iv_icon does nothing. Only taps elsewhere on
        // the item navigate.
        if (view.id == R.id.iv_icon) {
            return
        }
        // Ids are matched as exact strings. Any id not listed here falls through to the generic
        // CommServiceActivity at the end.
        when (item.id) {
            "USER_COMMENDATORY_LETTER" -> {
                RouterHelper.navigate(act, "OwnerPraiseListActivity")
            }
            
            "TICKET_LIST" -> {
                RouterHelper.navigate(act, "AllWorkOrderListActivity", "ticket")
            }
            "TICKET_CREATE" -> {
                RouterHelper.navigate(act, "MyStartWorkOrderListActivity", "ticket")
            }
            "TICKET_CREATE_STAFF" -> {
                // This item opens the same list as TICKET_CREATE, but adds an Int type of 2 as an
                // extra.
                RouterHelper.navigate(
                    act, "MyStartWorkOrderListActivity", "ticket",
                    mapOf("type" to 2)
                )
            }
            "TICKET_POOL" -> {
                RouterHelper.navigate(act, "WorkOrderPoolListActivity", "ticket")
            }
            "TICKET_HANDLE" -> {
                RouterHelper.navigate(act, "MyDealWorkOrderListActivity", "ticket")
            }
            "APPLY" -> {
                RouterHelper.navigate(act, "MyStartWorkOrderApprovalListActivity", "ticket")
            }
            "AUDIT" -> {
                RouterHelper.navigate(act, "MyDealWorkOrderApprovalListActivity", "ticket")
            }
            "TICKET_CONFIRM" -> {
                RouterHelper.navigate(act, "WorkOrderMainHourConfirmActivity", "ticket")
            }
            "TICKET_SUBSIDY" -> {
                RouterHelper.navigate(act, "TicketSubsidyDetailActivity", "ticket")
            }
            
            "PROJECT_FUND_BOARD" -> {
                // The five board items below differ only in the Configs URL they load. Each uses
                // the item name as the page title and the same positional flags.
                val url = Configs.XMJSC
                AgentWebActivity.goAgentWebActivity(
                    act,
                    url,
                    item.name, true, null, false, true, true
                )
            }
            
            "AREA_FUND_BOARD" -> {
                val url = Configs.PQJSC
                AgentWebActivity.goAgentWebActivity(
                    act,
                    url,
                    item.name, true, null, false, true, true
                )
            }
            
            "FUND_SCREEN" -> {
                val url = Configs.ZJKB
                AgentWebActivity.goAgentWebActivity(
                    act,
                    url,
                    item.name, true, null, false, true, true
                )
            }
            
            "FUND_SCREEN_COCKPIT" -> {
                val url = Configs.JTJSC
                AgentWebActivity.goAgentWebActivity(
                    act,
                    url,
                    item.name, true, null, false, true, true
                )
            }
            
            "DAILY_REPORT" -> {
                val url = Configs.ZJRBB
                AgentWebActivity.goAgentWebActivity(
                    act,
                    url,
                    item.name, true, null, false, true, true
                )
            }
            
            "FINANCE_MOBILE" -> {
                // The web address is built by appending the account's phone value to a fixed
                // string, so the page receives the current user's phone in its query.
                val url =
                    "https://f.example/meter/#/loginThirdParty?account=" + Settings.Account.phoneValue()
                AgentWebActivity.goAgentWebActivity(
                    act,
                    url,
                    item.name, true, null, false
                )
            }
            
            "FCGL" -> {
                // FCGL passes the current staffId, while FCGLXM opens the same screen without it.
                // YHGL and YHGLXM follow the same pairing for UserOverviewActivity.
                HouseOverviewActivity.start(
                    act,
                    Settings.Account.staffId
                )
            }
            
            "FCGLXM" -> {
                HouseOverviewActivity.start(act)
            }
            
            "YHGL" -> {
                UserOverviewActivity.start(
                    act,
                    Settings.Account.staffId
                )
            }
            
            "YHGLXM" -> {
                UserOverviewActivity.start(act)
            }
            
            "YHRZ" -> {
                RouterHelper.navigate(act, "OwnerCertificationApplyListActivity")
            }
            "WIFI_INFO" -> {
                act.startActivity(Intent(act, WifiInfoActivity::class.java))
            }
            "ATTENDANCE_RECORD" -> {    //打卡记录
                StatusBarUtil.startActivity(act,  AttendanceClockRecordActivity::class.java)
            }
            "ATTENDANCE_FACE" ->{          //人脸采集
                StatusBarUtil.startActivity(act,  AttendanceFaceInfoManageActivity::class.java)
            }
            // These items only open their external link, if one is set
            "ATTENDANCE_PATCH_CARD", //漏卡处理
            "ATTENDANCE_MAIN",      //日常考勤
            "ATTENDANCE_CLOCK",
            "ATTENDANCE_TRIP",     //出差
            "ATTENDANCE_CANCEL_LEAVE",//销假
            "ATTENDANCE_HOLIDAY",    //调休
            "ATTENDANCE_OVERTIME",  //加班
            "ATTENDANCE_ARCHIVE",  //考勤档案
            "ATTENDANCE_SALARY" -> {  //薪资
                // A null or empty link gives the user no toast or other feedback. The `?: ""`
                // fallback below can never be reached with an empty value, because of the check
                // above it.
                item.let {
                    if (!TextUtils.isEmpty(it.externalLinkUrl)) {
                        AgentWebActivity.goAgentWebActivity(
                            act,
                            it.externalLinkUrl ?: "",
                            it.name,
                            true,
                            null,
                            null,
                            null,
                            true
                        )
                    }
                }
            }
            "ATTENDANCE_PUNCH_CARD" ->{  //打卡
                StatusBarUtil.startActivity(act,  AttendanceClockActivity::class.java)
            }
            
            "CAMERA_LIST" -> {
                StatusBarUtil.startActivity(act, LiveEquipmentListActivity::class.java)
                
            }
            
            "CAMERA_STATIS_DURATON" -> {
                StatusBarUtil.startActivity(act, LiveStatisticActivity::class.java)
                
            }
            
            "KYXT" -> {
                // The page opens only when the view model's callback delivers an auth code. That
                // code is turned into the KYXT address by getKyxtUrl.
                commonViewModel.getAuthCode {
                    val url = commonViewModel.getKyxtUrl(it)
                    KyxtH5Activity.start(act, url, item.name, true, false, false, null, null, true)
                }
            }
            
            "TRAVEL" -> {
                // An empty account list shows no dialog and no message. With one or more accounts,
                // the user picks a department before any redirect is requested.
                commonViewModel.getStaffListErpAccounts {
                    if (it.isNotEmpty()) {
                        DeptSelectDialog(it, object : DeptSelectDialog.OnDeptSelectListener {
                            override fun onDeptSelected(user: UserErpDeptInfoBean) {
                                //执行跳转
                                commonViewModel.getErpRedirectUrl(user.departmentId ?: "") {
                                    AgentWebActivity.goAgentWebActivity(
                                        act,
                                        this,
                                        act.getString(com.mobile.auth.R.string.app_name),
                                        true,
                                        null,
                                        false,
                                        null,
                                        false
                                    )
                                }
                            }
                        }).show(act.supportFragmentManager)
                    }
                }
                
            }
            
            "MAIL_BOX" -> {
                // This click opens nothing by itself. The only code here that opens the inbox is
                // the staffEmailBean observer set up in init.
                commonViewModel.getWxMailLoginUrl()
            }
            "CHECK_POINT" -> {
                StatusBarUtil.startActivity(act, QualityPointManageActivity::class.java)
            }
            "CONTROL_FORM_APPLY" -> {
                RouterHelper.navigate(act, "QualityInternalFormListActivity", "quality_internal")
            }
            "CHECK_FINISHED_STATISTIC" -> {
                RouterHelper.navigate(act, "QualityTaskDoneInfoActivity", "quality")
            }
            "CHECK_MEND" -> {
                RouterHelper.navigate(act, "QualityCorrectAuditListActivity", "quality")
            }
            "CHECK_SPOT" -> {
                // CHECK_SPOT and CHECK_DAILY open the same task list. Only CHECK_SPOT passes a
                // Boolean type extra of true.
                RouterHelper.navigate(act, "QualityTaskListActivity", "quality", hashMapOf("type" to true))
            }
            "CHECK_DAILY" -> {
                RouterHelper.navigate(act, "QualityTaskListActivity", "quality")
            }
            "CONTROL_CHECK_EXTEND" -> {
                RouterHelper.navigate(
                    act, "QualityInternalCorrectAuditListActivity", "quality_internal",
                    hashMapOf("key_bean" to QualityInternalCorrectTaskParam().apply {
                        localIsAudit = true
                        auditBy = Settings.Account.staffId
                    })
                )
            }
            "CONTROL_CHECK_DAILY" -> {
                // The quality_internal task list takes its type as a String. Here "2" is used for
                // CONTROL_CHECK_DAILY and "1" for CONTROL_CHECK_SPOT.
                RouterHelper.navigate(
                    act, "QualityInternalTaskListActivity", "quality_internal",
                    hashMapOf("type" to "2")
                )
            }
            "CONTROL_CHECK_SPOT" -> {
                RouterHelper.navigate(
                    act, "QualityInternalTaskListActivity", "quality_internal",
                    hashMapOf("type" to "1")
                )
            }
            "PARKING_INFO"->{
                StatusBarUtil.startActivity(act, CarPortInfoActivity::class.java)
            }
            "STOCK_CHECK"-> {
                // The scan is started with request code 100, so the result has to be matched
                // against that same code wherever ScanHelper's result is handled.
                ScanHelper.startScan(act,100)
            }
            
            "SATISFACTION_STATISTICS" -> {
                // The page address is a relative path added to BASE_H5_URL. The analytics event is
                // reported after the page has been launched.
                val url = Configs.BASE_H5_URL + "overall-satisfaction"
                AgentWebActivity.goAgentWebActivity(act, url, item.name, true, null, false, null, true)
                reportEvent("satisfaction_visit")
            }
            
            "ALL" -> {
                StatusBarUtil.startActivity(
                    act,
                    EditHomeServiceActivity::class.java
                )
            }
            "XMDT" -> {
                AgentWebActivity.goAgentWebActivity(
                    act,
                    Configs.PROJECT_MAP,
                    item.name,
                    true,
                    null,
                    null,
                    null,
                    true
                )
                // The visit is reported only for XMDT. XMLB below opens its page without an
                // analytics event.
                reportEvent("base_xmdt_visit")
            }
            "XMLB" -> {
                AgentWebActivity.goAgentWebActivity(
                    act,
                    Configs.BASE_H5_URL + "project-list",
                    item.name,
                    true,
                    null,
                    false,
                    null,
                    true
                )
            }
            
            else -> {
                // Every id not matched above, including unknown ones, opens CommServiceActivity
                // with the raw id, which decides what to show for it.
                CommServiceActivity.start(act, item.id)
            }
        }
    }
}
