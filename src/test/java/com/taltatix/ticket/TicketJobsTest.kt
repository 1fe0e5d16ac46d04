/*
 * Runs the ticket screens in Robolectric, as the services grid opens them by route, against the
 * backend that startSignedIn starts for staff s-1; received() lists the calls it has handled and
 * data(...) its stored JSON. Each test reaches a screen through route, detail or a screen's own
 * start method, acts on it as a user would through tap, rowView, tapAction, tapMore and the event
 * bus, and waits with waitUntil until the UI or backend has moved on. Assertions check both what
 * the screen shows and what the backend received or stored for the orders T001 and on. setUp must
 * create Screens, sign in, fill Settings.Account and register the component module before any
 * route is followed; tearDown undoes them in reverse.
 */
package com.taltatix.ticket

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Screens
import backend.ShadowPhoneCamera
import backend.layOutOnScreen
import backend.startSignedIn
import backend.waitUntil
import backend.waitUntilOnClock
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.ticket.di.appModule
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.application.ModuleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ticket screens opened by their `ticket/...` routes, as the services grid opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TicketJobsTest {

    /**
     * Started in setUp, stopped last in tearDown; its received calls and stored data are what the
     * assertions read.
     */
    private lateinit var backend: Backend
    /**
     * Created before anything else in setUp and ended first in tearDown.
     */
    private lateinit var screens: Screens

    @Before
    fun setUp() {
        screens = Screens()
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1") }, BaseUiModule, appModule)
        // The same staff id as the signed-in JSON, also kept in Settings.Account.
        Settings.Account.staffId = "s-1"
        // Two menu codes; tests that need another operation (confirm, bind house, un-pending) set
        // a longer tree before opening their screen.
        Settings.Account.menuTree = """[{"name":"repair","code":"TICKET_REPAIR_LIST"},{"name":"complain","code":"TICKET_COMPLAIN_LIST"}]"""
        Component.init(RuntimeEnvironment.getApplication())
        // Registers the ticket module with the component's ModuleManager under the name route()
        // navigates with.
        ModuleManager.getInstance().registerArr("ticket")
    }

    @After
    fun tearDown() {
        screens.end() // an open screen of this test would hear a later test's events (a sent order reloads every order list)
        stopKoin()
        backend.stop()
    }

    /**
     * Opens the screen of a route as the grid does: navigates from a fresh caller, pops the intent
     * the router started and builds [type] with it, through create, start and resume.
     */
    private fun <T : Activity> route(path: String, type: Class<T>): T {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(caller, path, "ticket")
        val started = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(type, started).setup().get()
    }

    @Test
    fun allOrdersListsTheOrdersOfTheFirstPage() {
        val act = route("AllWorkOrderListActivity", com.taltatix.ticket.feature.list.allorder.AllWorkOrderListActivity::class.java)
        // The Elvis binds tighter than the comparison, so an absent list counts as 0 rows; both
        // the first-page call and some rows must be there.
        waitUntil { backend.received().any { it.path.endsWith("ticket/order/all/page") } && act.fragments[0].view?.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val rows = act.fragments[0].view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView).adapter!!.itemCount
        // The title must equal the all-orders string resource, not a literal.
        assertEquals(act.getString(com.belmemex.wnyg.R.string.ticket_work_order_all), act.findViewById<TextView>(com.pelmeza.baseui.ResourceIds.mTvTitle).text.toString())
        assertTrue("rows: $rows, calls: ${backend.received().map { it.path }}", rows > 0)
    }

    @Test
    fun poolListsTheOrdersInThePool() {
        val act = route("WorkOrderPoolListActivity", com.taltatix.ticket.feature.pool.WorkOrderPoolListActivity::class.java)
        val list = { act.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(backend.received().any { it.path.endsWith("ticket/order/pool") })
        // The pool title is compared with a fixed literal.
        assertEquals("工单池", act.findViewById<TextView>(com.pelmeza.baseui.ResourceIds.mTvTitle).text.toString())
        assertTrue("rows: ${list()?.adapter?.itemCount}", (list()?.adapter?.itemCount ?: 0) > 0)
    }

    @Test
    fun approvingFromTheApprovalDetailKeepsTheRemarkInItsTimeline() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity's own start method fills the intent for approval A1; the second argument is
        // passed as it stands.
        com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity.start(caller, "A1", 2)
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val timeline = { act.mDataBind.mRvTimeLine.adapter!!.itemCount }
        // One timeline node and a shown operator bar: the detail has loaded and offers its
        // actions.
        waitUntil { timeline() == 1 && act.mDataBind.mLayoutOperator.mClOperatorLayout.isShown }
        tap(act.mDataBind.mLayoutOperator.mTvPass)
        // The pass button's input dialog is attached to the activity, not to a fragment.
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.dialog.InputDescDialog>().single()
        dialog.mViewBinding.mEtDesc.setText("Parts arrive Monday")
        tap(dialog.mViewBinding.confirmText)
        // The pass adds one timeline node, 1 becoming 2.
        waitUntil { timeline() == 2 }
        // The typed remark must reach the A1 pass call's body.
        assertTrue("calls: ${backend.received().map { it.path }}", timeline() == 2 && backend.received().any { it.path.endsWith("ticket/audit/A1/pass") && it.body.contains("Parts arrive Monday") })
    }

    @Test
    fun subsidyDetailListsLastMonthsSubsidisedOrders() {
        val act = route("TicketSubsidyDetailActivity", com.taltatix.ticket.feature.subsidy.TicketSubsidyDetailActivity::class.java)
        val list = { act.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        // The backend's subsidised orders of last month give exactly two rows.
        assertTrue("rows: ${list()?.adapter?.itemCount}, calls: ${backend.received().map { it.path }}", list()!!.adapter!!.itemCount == 2)
    }

    @Test
    fun subsidyHistoryListsAnEarlierMonthFromItsMonthChooser() {
        val detail = route("TicketSubsidyDetailActivity", com.taltatix.ticket.feature.subsidy.TicketSubsidyDetailActivity::class.java)
        // The title's right-hand text opens the history screen, whose intent is popped from the
        // detail's shadow.
        detail.mDataBind.titleLayout.getTvRight().performClick()
        val history = Robolectric.buildActivity(com.taltatix.ticket.feature.subsidy.hisotry.TicketSubsidyHistoryRecordActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val list = { history.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        // Two rows and the total both shown mean the first month's data and the total have loaded.
        waitUntil { (list()?.adapter?.itemCount ?: 0) == 2 && history.mDataBind.labelTwo.text.toString() == "65.00" }
        assertEquals("65.00", history.mDataBind.labelTwo.text.toString()) // the total of all subsidies
        history.findViewById<android.view.View>(TicketResourceIds.selectMonthView).performClick()
        // The month chooser is a plain dialog, so it is found as the latest one rather than among
        // the fragments.
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.taltatix.baseui.widget.wheelpicker.DatePicker
        // Two months back from the current month; its year and month are set on the picker's first
        // and second wheels.
        val month = java.time.YearMonth.now().minusMonths(2)
        (picker.wheelLayout.getChildAt(0) as android.widget.NumberPicker).value = month.year
        (picker.wheelLayout.getChildAt(1) as android.widget.NumberPicker).value = month.monthValue
        // The confirm button is found by its text among every TextView of the dialog window.
        texts(picker.window!!.decorView).first { it.text.toString() == "确定" }.performClick()
        waitUntil { (list()?.adapter?.itemCount ?: 0) == 1 }
        assertEquals("${month.monthValue}月工单补贴", history.mDataBind.labelFive.text.toString())
        // YearMonth's toString gives year-dash-two-digit-month, the form the last subsidy-list
        // request must carry as startMonth.
        assertTrue("calls: ${backend.received().map { it.body }}", list()!!.adapter!!.itemCount == 1 && backend.received().last { it.path.endsWith("ticket/order/subsidy/list") }.body.contains("\"startMonth\":\"$month\""))
    }

    /**
     * Flattens a view tree depth first: a TextView yields itself, a ViewGroup the TextViews of its
     * children in order, any other view nothing.
     */
    private fun texts(v: android.view.View): List<TextView> = (v as? TextView)?.let { listOf(it) } ?: ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theApprovalsIStartedOpenWithTheirRows() {
        val act = route("MyStartWorkOrderApprovalListActivity", com.taltatix.ticket.feature.approval.mystart.MyStartWorkOrderApprovalListActivity::class.java)
        // The first MyStartApprovalFragment attached, read before its data has come.
        val frag = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.mystart.MyStartApprovalFragment>().first()
        val list = { frag.view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        // Waits on the adapter's data rather than laid-out rows, so no layout is needed.
        waitUntil { approvals(list()).isNotEmpty() }
        // only those I applied for, not those I am to handle
        assertEquals("calls: ${backend.received().map { it.path }}", listOf("A3"), approvals(list()))
    }

    /**
     * Ids of the adapter's data in order; an adapter that is not a BaseQuickAdapter yields an
     * empty list, and any other item type fails the cast.
     */
    private fun approvals(list: RecyclerView) = (list.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data.orEmpty()
        .map { (it as com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse).id }

    /** Taps [v] as a finger does: it is shown and has a size (a view with no word has none and takes no tap). */
    private fun tap(v: android.view.View) {
        // performClick alone would click a hidden or zero-sized view; this check makes a tap fail
        // as a finger's would.
        assertTrue("${v.resources.getResourceEntryName(v.id)}: shown ${v.isShown}, ${v.width}x${v.height} px", v.isShown && v.width > 0 && v.height > 0)
        v.performClick()
        // Idling runs what the click posted, such as a dialog transaction, before the caller looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Row [pos] of [list], laid out again with the list's current data. */
    private fun row(list: RecyclerView, pos: Int): android.view.View {
        // Without requestLayout a second measure with unchanged specs is skipped, and rows would
        // keep data from before the list changed.
        list.requestLayout(); list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1920)
        // Fails with a null if [pos] has no holder within the 1920 px laid out.
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Looks the view up in a freshly laid-out row, so it matches the row's current item.
     */
    private fun rowView(list: RecyclerView, pos: Int, id: Int): android.view.View = row(list, pos).findViewById(id)

    @Test
    fun passingOneApprovalAndRejectingAnotherFromTheirRows() {
        val act = route("MyDealWorkOrderApprovalListActivity", com.taltatix.ticket.feature.approval.mydeal.MyDealWorkOrderApprovalListActivity::class.java)
        // The first MyDealApprovalFragment attached; its dialogs live in its child fragment
        // manager.
        val frag = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.mydeal.MyDealApprovalFragment>().first()
        val list = { frag.view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { approvals(list()).isNotEmpty() }
        // those whose handlers name me, not those I applied for
        assertEquals(listOf("A1", "A2"), approvals(list()))
        // Looked up afresh each time, as each row action opens its own dialog that closes after
        // confirming.
        val dialog = { frag.childFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.dialog.InputDescDialog>().single() }
        // Row 0 is A1 at this point.
        tap(rowView(list(), 0, TicketResourceIds.mTvPass))
        dialog().mViewBinding.mEtDesc.setText("Agreed")
        tap(dialog().mViewBinding.confirmText)
        // passed, A1 leaves the list of those waiting
        waitUntil { approvals(list()) == listOf("A2") }
        assertTrue("calls: ${backend.received().map { it.path }}", approvals(list()) == listOf("A2") && backend.received().any { it.path.endsWith("ticket/audit/A1/pass") && it.body.contains("Agreed") })
        // The reject is taken on row 0, now holding A2.
        tap(rowView(list(), 0, TicketResourceIds.mTvReject))
        dialog().mViewBinding.mEtDesc.setText("Not needed")
        tap(dialog().mViewBinding.confirmText)
        // After the reject no approvals wait.
        waitUntil { approvals(list()).isEmpty() }
        assertTrue("calls: ${backend.received().map { it.path }}", approvals(list()).isEmpty() && backend.received().any { it.path.endsWith("ticket/audit/A2/reject") && it.body.contains("Not needed") })
    }

    @Test
    fun confirmingManHoursOfAnOrderKeepsTheWeight() {
        val act = route("WorkOrderMainHourConfirmActivity", com.taltatix.ticket.feature.mainhour.WorkOrderMainHourConfirmActivity::class.java)
        // The man-hour list and its dialogs belong to this fragment.
        val frag = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.mainhour.WorkOrderManHourConfirmFragment>().first()
        val list = { frag.view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { (list().adapter?.itemCount ?: 0) > 0 }
        val dialog = { frag.childFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.mainhour.manhour.ManHourDialog>().single() }
        // Confirms the man-hours of row 0 from its own button.
        tap(rowView(list(), 0, R.id.mTvConfirm))
        // The dialog's note text acts as its confirm.
        tap(dialog().mViewBinding.memberNoteText)
        waitUntil { backend.received().any { it.path.endsWith("/confirm") } }
        // The first stored order must be confirmed with weight "1.2".
        val order = backend.data("tickets").getAsJsonArray("orders")[0].asJsonObject
        assertTrue("order: $order", order["confirm"].asBoolean && order["weight"].asString == "1.2")
        // a long press lets rows be chosen (their own confirm hidden): the second and third confirmed together
        waitUntil { frag.childFragmentManager.fragments.isEmpty() }
        val bar = frag.view!!.findViewById<android.view.View>(R.id.mLLOperator)
        // A long press on row 1 switches the list into choosing.
        row(list(), 1).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // While choosing, the bar shows and the row's own confirm hides.
        assertTrue(bar.isShown && !rowView(list(), 1, R.id.mTvConfirm).isShown)
        // Plain clicks now choose rows 1 and 2.
        for (pos in 1..2) row(list(), pos).performClick()
        tap(bar.findViewById(R.id.mTvMutConfirm))
        tap(dialog().mViewBinding.memberNoteText)
        // The bar hides once the batch confirm has come back.
        waitUntil { backend.received().any { it.path.endsWith("ticket/order/batch_confirm") } && !bar.isShown }
        val orders = backend.data("tickets").getAsJsonArray("orders").map { it.asJsonObject }
        // toString() treats an absent confirm as null, so order 3 passes whether the field is
        // missing or false.
        assertTrue("calls: ${backend.received().map { it.body }}", !bar.isShown && orders.slice(1..2).all { it["confirm"]?.toString() == "true" } && orders[3]["confirm"]?.toString() != "true")
        // chosen no further: the bar's cancel leaves the choosing
        row(list(), 3).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel leaves choosing without a call.
        tap(bar.findViewById(R.id.mTvCancel))
        // With choosing over, row 3's own confirm shows again.
        assertTrue(!bar.isShown && rowView(list(), 3, R.id.mTvConfirm).isShown)
    }

    /** WO20260003, waiting for confirmation: its row in all orders confirms the man-hours, and then offers it no more. */
    @Test
    fun confirmingManHoursFromTheirRowInAllOrders() {
        // Adds TICKET_CONFIRM to the menu before the list opens.
        Settings.Account.menuTree = """[{"name":"repair","code":"TICKET_REPAIR_LIST"},{"name":"complain","code":"TICKET_COMPLAIN_LIST"},{"name":"confirm","code":"TICKET_CONFIRM"}]"""
        val list = route("AllWorkOrderListActivity", com.taltatix.ticket.feature.list.allorder.AllWorkOrderListActivity::class.java)
        val rows = { list.fragments[0].view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { (rows().adapter?.itemCount ?: 0) > 2 && rows().isShown } // shown once the project scope is known
        // Row 2 holds T003, and its fourth operator button confirms man-hours.
        tap(rowView(rows(), 2, TicketResourceIds.mTvOperator4))
        // The dialog is a child of the list's first fragment.
        val dialog = list.fragments[0].childFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.mainhour.manhour.ManHourDialog>().single()
        tap(dialog.mViewBinding.memberNoteText)
        // Both the stored confirm and the row dropping its button are waited for.
        waitUntil { order("T003")["confirm"]?.toString() == "true" && !rowView(rows(), 2, TicketResourceIds.mTvOperator4).isShown }
        assertTrue("calls: ${backend.received().map { it.path }}", order("T003")["confirm"].asBoolean && !rowView(rows(), 2, TicketResourceIds.mTvOperator4).isShown)
    }

    @Test
    fun reportingARepairFromMyStartedOrdersSubmitsTheForm() {
        val list = route("MyStartWorkOrderListActivity", com.taltatix.ticket.feature.list.MyStartWorkOrderListActivity::class.java)
        // The floating button opens the report form.
        list.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.floatingBtn).performClick()
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.repair.AddReportActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val submit = act.findViewById<TextView>(R.id.mTvSubmit)
        assertTrue(submit.text.isNotEmpty())
        // An empty form is submitted first: it must send no POST to ticket/order.
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.received().none { it.method == "POST" && it.path.endsWith("ticket/order") })
        // Taps a chooser field, takes the for-result intent it started and returns RESULT_OK with
        // the bean under key_bean, as the chooser would.
        fun pick(id: Int, bean: java.io.Serializable) {
            act.findViewById<android.view.View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(act).nextStartedActivityForResult
            shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, android.content.Intent().putExtra("key_bean", bean))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Project, then community, picked in this order.
        pick(R.id.mSrlChooseProject, com.pelmeza.basecore.entity.NameAndValueBean("Green Garden", "P1"))
        pick(R.id.mSrlChooseCommunity, com.pelmeza.basecore.entity.NameAndValueBean("North", "C1"))
        // the address chooser: the address typed and taken as written
        act.findViewById<android.view.View>(R.id.mSrlReportAddress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(act).nextStartedActivityForResult
        // The address chooser is really built with the asked intent, so its own result is what
        // gets returned.
        val chooser = Robolectric.buildActivity(com.taltatix.baseui.comm.house.address.ChooseReportAddressActivity::class.java, asked.intent).setup().get()
        chooser.findViewById<android.widget.EditText>(R.id.searchView).setText("North 1-101")
        chooser.findViewById<android.view.View>(R.id.mTvUserInput).performClick()
        // Hands the chooser's own result code and intent back to the form.
        shadowOf(act).receiveResult(asked.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        pick(R.id.mSrlReportBelongProfession, com.pelmeza.basecore.entity.NameAndValueBean("Plumbing", "L1"))
        act.findViewById<android.widget.EditText>(R.id.mEtUserName).setText("Li Lei")
        act.findViewById<android.widget.EditText>(R.id.mEtUserTel).setText("13800000002")
        act.findViewById<android.widget.EditText>(R.id.mEtReportContent).setText("Kitchen tap leaks")
        // an elevator order: with the switch on, the elevator row takes a tap (laid out on the screen) and chooses the project's elevator
        act.findViewById<android.view.View>(R.id.enable_switch).performClick()
        // Lays the form out on the screen so the elevator row gets a height and the tap check can
        // pass.
        act.layOutOnScreen()
        val elevatorRow = act.findViewById<android.view.View>(R.id.mClElevatorName)
        assertTrue("elevator row ${elevatorRow.height} px", elevatorRow.isShown && elevatorRow.height > 0)
        elevatorRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val lifts = shadowOf(act).nextStartedActivityForResult
        val lift = Robolectric.buildActivity(com.taltatix.ticket.feature.choose.TicketChooseEquipmentActivity::class.java, lifts.intent).setup().get()
        val liftRows = lift.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerview)
        // The project's elevators come as a single row.
        waitUntil { liftRows.adapter?.itemCount == 1 }
        // Raw 0 specs are UNSPECIFIED; the 1080x1920 px layout makes row 0's holder exist.
        liftRows.measure(0, 0); liftRows.layout(0, 0, 1080, 1920)
        liftRows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(act).receiveResult(lifts.intent, shadowOf(lift).resultCode, shadowOf(lift).resultIntent)
        // The maintenance user filled in shows the elevator choice has reached the form.
        waitUntil { act.findViewById<TextView>(R.id.mEtElevatorMaintenanceUser).text.toString() == "Chen Gang" }
        // Lets real time pass before the second tap on submit, as at tapMore.
        Thread.sleep(600)
        submit.performClick()
        waitUntil { backend.received().any { it.method == "POST" && it.path.endsWith("ticket/order") } }
        val orders = backend.data("tickets").getAsJsonArray("orders")
        // The last stored order carries the typed remark, the address as written, the elevator
        // flag and equipment E1.
        assertTrue("orders: $orders", orders.last().asJsonObject["remark"].asString == "Kitchen tap leaks" && orders.last().asJsonObject["address"].asString == "North 1-101"
            && orders.last().asJsonObject["elevator"].asBoolean && orders.last().asJsonObject["equipmentNumber"].asString == "E1")
    }

    @Test
    fun anOrderOpenedFromAllOrdersShowsItsDetail() {
        val list = route("AllWorkOrderListActivity", com.taltatix.ticket.feature.list.allorder.AllWorkOrderListActivity::class.java)
        val rows = { list.fragments[0].view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        waitUntil { (rows().adapter?.itemCount ?: 0) > 0 }
        // Row 0 is T001, whose number WO20260001 the detail must show.
        rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.detail.WorkOrderDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val texts = ArrayList<String>()
        // Collects the text of every shown TextView below [v], depth first.
        fun walk(v: android.view.View) { if (v is android.widget.TextView && v.isShown) texts.add(v.text.toString()); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        // The texts are cleared and collected again on each poll.
        waitUntil { texts.clear(); walk(act.window.decorView); "WO20260001" in texts }
        assertTrue("texts: $texts", "WO20260001" in texts && "Water leaking in the kitchen (1)" in texts)
        // the reporter's details edited, kept with the order's next operation
        tap(act.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportPersonEdit)
        val contact = dialogOf<com.taltatix.ticket.workorder.dialog.ReportContactDialog>(act)
        contact.mViewBinding.inputFirst.setText("Li Lei")
        contact.mViewBinding.inputSecond.setText("13800000099")
        // The label value acts as the contact dialog's confirm.
        tap(contact.mViewBinding.labelValue)
        assertEquals("Li Lei", act.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportUser.text.toString())
        // Real time passes before the next tap, as at tapMore.
        Thread.sleep(600)
        act.mDataBind.operatorLayout.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.idSmallM1).performClick()
        // More opens a popup window, found through the application's shadow as the latest one.
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)
        // A raw 500 is an UNSPECIFIED MeasureSpec of size 500; the layout gives the popup list
        // 500x500 px.
        more.measure(500, 500); more.layout(0, 0, 500, 500)
        // The first More entry opens the apply dialog.
        more.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.workorder.dialog.WorkOrderApplyDialog>().single()
        val input = ArrayList<android.widget.EditText>()
        // Collects every EditText below [v], depth first.
        fun edits(v: android.view.View) { if (v is android.widget.EditText) input.add(v); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) edits(v.getChildAt(i)) }
        edits(dialog.mViewBinding.inputWidget)
        input[0].setText("Waiting for parts")
        // The hint view acts as the apply dialog's submit.
        tap(dialog.mViewBinding.hintView)
        val status = { act.viewModel.orderDetail.value?.orderVo?.orderStatus?.value }
        // Status "5" is waited for and checked together with the T001 pending call.
        waitUntil { status() == "5" }
        assertTrue("status: ${status()}, calls: ${backend.received().map { it.path }}", status() == "5" && backend.received().any { it.path.endsWith("ticket/order/T001/pending") && it.body.contains("Waiting for parts") })
        // The edited contact must be stored with the order by the later pending call.
        assertEquals(listOf("Li Lei", "13800000099"), listOf(order("T001")["informant"].asString, order("T001")["phone"].asString))
    }

    /** The detail of row [pos] of all orders, opened as a user taps it, once it has loaded. */
    private fun detail(pos: Int): com.taltatix.ticket.feature.detail.WorkOrderDetailActivity {
        // Each call opens a new list and detail, so a test may open several details.
        val list = route("AllWorkOrderListActivity", com.taltatix.ticket.feature.list.allorder.AllWorkOrderListActivity::class.java)
        val rows = { list.fragments[0].view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        // Needs more than [pos] rows, so position [pos] exists.
        waitUntil { (rows().adapter?.itemCount ?: 0) > pos }
        // Scrolls so row [pos] is laid out and has a holder to click.
        rows().scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        rows().findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.detail.WorkOrderDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The order detail loaded in the view model.
        waitUntil { act.viewModel.orderDetail.value != null }
        // Runs work the load posted, so the action bar is filled before tapAction reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    /** Taps the entry of the detail's action bar that shows the text of [label]. */
    private fun tapAction(act: com.taltatix.ticket.feature.detail.WorkOrderDetailActivity, label: Int) {
        val bar = act.mDataBind.operatorLayout.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.idSmallY0)
        // Finds the entry by its label; with no match pos is -1 and the holder lookup's !! fails.
        val pos = (bar.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.pelmeza.basecore.entity.NameAndValueBean).name == act.getString(label) }
        // Raw ints are UNSPECIFIED specs; a 1000x200 px layout makes the holder at pos exist.
        bar.scrollToPosition(pos); bar.measure(1000, 200); bar.layout(0, 0, 1000, 200)
        bar.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the first text field inside [v]. */
    private fun type(v: android.view.View, text: String): Boolean = if (v is android.widget.EditText) { v.setText(text); true } else v is android.view.ViewGroup && (0 until v.childCount).any { type(v.getChildAt(it), text) }

    /** Hands back what the user chooser posts when Zhang Min is picked. */
    private fun chooseUser() {
        // Posts on the event bus key the dialogs listen on, as if staff-2 had been chosen.
        com.jeremyliao.liveeventbus.LiveEventBus.get("work_order_choose_user", List::class.java).post(listOf(com.pelmeza.basecore.entity.WorkOrderHandle(null, "staff-2", null, "Zhang Min", null, null, null, "1", null)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single() fails unless exactly one fragment of type T is attached to the activity.
     */
    private inline fun <reified T> dialogOf(act: FragmentActivity): T = act.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The status value of the order the detail has loaded, or null before it loads.
     */
    private fun status(act: com.taltatix.ticket.feature.detail.WorkOrderDetailActivity) = act.viewModel.orderDetail.value?.orderVo?.orderStatus?.value

    /**
     * The stored order with [id]; single() fails if none or several match.
     */
    private fun order(id: String) = backend.data("tickets").getAsJsonArray("orders").map { it.asJsonObject }.single { it["orderId"].asString == id }

    /** An order waiting for arrival: the bar, at the screen's width, shows each of its first three operations (turn other among them), the rest under More. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // labels measured as drawn
    fun theBarOfAnOrderWaitingForArrivalShowsTurnOther() {
        // Row 0 is T001, waiting for arrival.
        val act = detail(0)
        val bar = act.mDataBind.operatorLayout.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.idSmallY0)
        val ops = (bar.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.pelmeza.basecore.entity.NameAndValueBean).name }
        val width = act.resources.displayMetrics.widthPixels
        // Exact width, and height spec 0 is UNSPECIFIED, so the bar takes its natural height.
        bar.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY), 0); bar.layout(0, 0, width, bar.measuredHeight)
        // Adapter positions of the children that lie wholly within the screen's width, in order.
        val shown = (0 until bar.childCount).map { bar.getChildAt(it) }.filter { it.left >= 0 && it.right <= width }.map { bar.getChildAdapterPosition(it) }.sorted()
        // Only the first three operations fit fully, and the transfer label is one of them.
        assertTrue("ops: $ops, shown: $shown", act.getString(TicketStrings.editOrderType) in ops.take(3) && shown == ops.indices.take(3))
    }

    @Test
    fun arrivingSkipsTheReservationAndSendsThePhoto() {
        // Location is granted, so arrival can go on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val act = detail(0)
        tapAction(act, TicketStrings.arrive)
        // Cancel on the reservation question skips reserving and opens the arrival dialog.
        dialogOf<com.taltatix.baseui.widget.dialog.ConfirmDialog3>(act).view!!.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.mTvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog2>(act)
        // A 64-byte file in the cache dir serves as the chosen photo.
        val photo = java.io.File(act.cacheDir, "arrive.jpg").apply { writeBytes(ByteArray(64)) }
        dialog.mViewBinding.picChooser.setChoosePic(listOf(photo.path))
        // The hint text acts as the arrival dialog's submit.
        tap(dialog.mViewBinding.hintText)
        waitUntil { status(act) == "3" }
        // Status "3" is waited for, and the stored arrive operates must contain "check-", as the
        // camera test's sent photos do.
        assertTrue("status: ${status(act)}, calls: ${backend.received().map { it.path }}", status(act) == "3" && order("T001")["arrive"].asJsonObject["operates"].toString().contains("check-"))
    }

    @Test
    fun continuingToReserveOnArrivalSendsTheTimeAndRemark() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val act = detail(0)
        tapAction(act, TicketStrings.arrive)
        // Confirm on the reservation question opens the reservation screen instead.
        dialogOf<com.taltatix.baseui.widget.dialog.ConfirmDialog3>(act).view!!.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.mTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reserve = Robolectric.buildActivity(com.taltatix.ticket.feature.reserve.TicketReserveArriveActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        reserve.findViewById<android.view.View>(R.id.mLayoutReserveTime).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // tomorrow, its first slot
        val slots = dialogOf<com.taltatix.ticket.feature.reserve.timeslot.TimeSlotDialog>(reserve).mViewBinding
        // Position 1 of the first slot list and position 0 of the second, as the comment above
        // names them.
        for ((list, pos) in listOf(slots.recyclerView to 1, slots.secondRecyclerView to 0)) {
            // Raw ints are UNSPECIFIED specs; the layout gives each list 500x1000 px.
            list.measure(500, 1000); list.layout(0, 0, 500, 1000)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        }
        reserve.mDataBind.mEtRemark.setText("Call before coming")
        reserve.findViewById<android.view.View>(R.id.mTvSubmit).performClick()
        waitUntil { reserve.isFinishing }
        val sent = order("T001")["reserve"]?.asJsonObject
        // The first slot makes reserveAt end at 08:00:00, and the order's reserveStatus becomes
        // "1".
        assertTrue("sent: $sent", sent!!["remark"].asString == "Call before coming" && sent["reserveAt"].asString.endsWith(" 08:00:00") && order("T001")["reserveStatus"].asString == "1")
    }

    @Test
    fun theDetailsTimelineRowsAreSeen() {
        val act = detail(0)
        val rows = act.mDataBind.recyclerView
        waitUntil {
            // Lays the screen out on each poll, since the timeline fills after the detail loads.
            act.layOutOnScreen()
            rows.childCount > 0
        }
        assertTrue("timeline height ${rows.height}, rows ${rows.childCount}", rows.height > 0 && rows.childCount > 0)
        // scrolled down to, its first row is on the screen
        act.findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollView).scrollTo(0, rows.bottom)
        assertTrue(rows.getChildAt(0).getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun reportingOnAnOrderSendsTheRemark() {
        // Row 5 of all orders is T006.
        val act = detail(5)
        tapAction(act, TicketStrings.reportOrder)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderReportDialog>(act)
        assertTrue(dialog.mViewBinding.contentText.text.isNotEmpty())
        type(dialog.mViewBinding.inputWidget, "Visited the resident")
        // The content text acts as the report dialog's submit.
        dialog.mViewBinding.contentText.performClick()
        val reported = { backend.received().any { it.path.endsWith("ticket/order/T006/report") && it.body.contains("Visited the resident") } }
        waitUntil { reported() } // the backend lists a call once it has handled it
        // The report call's body and the stored reportCount of 2 are checked together.
        assertTrue("calls: ${backend.received().map { it.path }}", reported() && order("T006")["reportCount"].asInt == 2)
    }

    @Test
    fun completingAnOrderSendsTheTagAndReason() {
        // Row 1 of all orders is T002.
        val act = detail(1)
        tapAction(act, TicketStrings.complainDone)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog>(act)
        chooseTagAndReason(act, dialog)
        // The value text acts as the completion dialog's submit.
        dialog.mViewBinding.valueText.performClick()
        // The completion shows as status "11".
        waitUntil { status(act) == "11" }
        assertTrue("status: ${status(act)}, calls: ${backend.received().map { it.path }}", status(act) == "11" && order("T002")["complete"].asJsonObject["completeTagReasonId"].asString == "RS1"
            && order("T002")["complete"].asJsonObject["tagValue"].asString == "TAG1")
    }

    /** In the completion dialog: the first completion tag of the dictionary, then the first reason of that tag. */
    private fun chooseTagAndReason(act: FragmentActivity, dialog: com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog) {
        // The tag field starts a chooser screen for result, built here from the asked intent.
        dialog.mViewBinding.settingLayout.performClick()
        val asked = shadowOf(act).nextStartedActivityForResult
        val tags = Robolectric.buildActivity(com.taltatix.baseui.comm.chooseitem.KQCommonChooseActivity::class.java, asked.intent).setup().get()
        val tagRows = tags.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerview)
        // The dictionary's two completion tags must have loaded before the first is picked.
        waitUntil { tagRows.adapter?.itemCount == 2 }
        tagRows.measure(0, 0); tagRows.layout(0, 0, 1080, 1920)
        tagRows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Hands the chooser's own result back to the detail.
        shadowOf(act).receiveResult(asked.intent, shadowOf(tags).resultCode, shadowOf(tags).resultIntent)
        dialog.mViewBinding.detailSettingLayout.performClick()
        // The reasons dialog is a child of the completion dialog, added once the reason field is
        // tapped.
        waitUntil { dialog.childFragmentManager.fragments.isNotEmpty() }
        val reasons = dialog.childFragmentManager.fragments.filterIsInstance<com.taltatix.baseui.widget.dialog.SelectDialog2>().single().view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.mRecyclerView)
        reasons.measure(500, 500); reasons.layout(0, 0, 500, 500)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Finishing with two photos: the dialog's photo tile opens the camera (video allowed), whose shutter tap takes a picture; the tile stays in its row for the second; both are sent and shown on the order's new timeline node. */
    @Test
    fun completingAnOrderSendsThePhotosTakenWithTheCamera() {
        // Camera, storage and audio permissions, granted before the camera screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)
        // Registers the quality module, whose QualityTakePicActivity the photo tile starts.
        ModuleManager.getInstance().registerArr("quality")
        val act = detail(1)
        tapAction(act, TicketStrings.complainDone)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog>(act)
        chooseTagAndReason(act, dialog)
        // Installed before the first tile tap opens the camera screen.
        ShadowPhoneCamera.install()
        // Twice; taken is 0 then 1.
        repeat(2) { taken ->
            // a tap on what the photo tile shows, laid out in the row, reaches the clickable tile
            val tiles = dialog.mViewBinding.picChooseWidget.findViewById<RecyclerView>(com.belmemex.wnyg.R.id.mRvPic).apply { measure(0, 0); layout(0, 0, 1000, 300) }
            // The shown view with text "+" is the add tile's content; single() fails if none or
            // several show.
            var tile = arrayListOf<android.view.View>().apply { tiles.findViewsWithText(this, "+", android.view.View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
            // Climbs parents until one is clickable, the tile a finger's tap would reach.
            while (!tile.isClickable) tile = tile.parent as android.view.View
            tile.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(act).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(com.taltatix.quality.feature.detail.pic.QualityTakePicActivity::class.java, asked.intent).setup()
            val camera = screen.get()
            ShadowPhoneCamera.showPreviews(camera.window.decorView)
            // The shutter is found by its content description; single() fails otherwise.
            arrayListOf<android.view.View>().apply { camera.window.decorView.findViewsWithText(this, "拍摄", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
            waitUntilOnClock { camera.isFinishing }
            // The default of true makes a missing isVideo extra fail, as a video would.
            assertEquals(false, shadowOf(camera).resultIntent.getBooleanExtra("isVideo", true))
            shadowOf(act).receiveResult(asked.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
            screen.pause().stop().destroy() // as the system ends a finished screen: its camera closes, so no camera thread outlives the test
            // The chooser holds taken + 1 valid pictures: 1, then 2.
            waitUntilOnClock { dialog.mViewBinding.picChooseWidget.getValidPic().size == taken + 1 }
        }
        dialog.mViewBinding.valueText.performClick()
        waitUntil { status(act) == "11" }
        // The completion's single operate holds the photos as one comma-joined value.
        val sent = order("T002")["complete"].asJsonObject["operates"].asJsonArray.single().asJsonObject["operateValue"].asString
        // Two comma-separated parts, each containing "check-".
        assertTrue("sent: $sent", sent.split(",").size == 2 && sent.split(",").all { "check-" in it })
        // the reloaded timeline's newest node shows both photos
        val rows = act.mDataBind.recyclerView
        // Waits on the adapter's first item, the newest node.
        waitUntil { ((rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.firstOrNull() as com.taltatix.ticket.entity.response.OrderRecordVo?)?.nodeTitle == "Waiting confirmation" }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        @Suppress("UNCHECKED_CAST")
        val pics = (rows.findViewHolderForAdapterPosition(0) as com.chad.library.adapter.base.viewholder.BaseDataBindingHolder<com.taltatix.ticket.databinding.BaseOrderRecordBinding>).dataBinding!!.mRvPic
        assertTrue(pics.isShown && pics.adapter?.itemCount == 2)
    }

    /** The detail styles its timeline's first row as the latest node: an operation's node comes before the order's creation. */
    @Test
    fun theDetailsTimelineStartsWithTheLatestNode() {
        val act = detail(5)
        tapAction(act, TicketStrings.reportOrder)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderReportDialog>(act)
        type(dialog.mViewBinding.inputWidget, "Visited the resident")
        // The content text submits the report.
        dialog.mViewBinding.contentText.performClick()
        // Waits on the stored count, not on the screen.
        waitUntil { order("T006")["reportCount"].asInt == 2 }
        // A second detail of T006, loaded after the report.
        val again = detail(5)
        val rows = { (again.mDataBind.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data.orEmpty().map { (it as com.taltatix.ticket.entity.response.OrderRecordVo).nodeTitle } }
        waitUntil { rows().size == 2 }
        // The newer node comes first.
        assertEquals(listOf("Reported", "Order created"), rows())
    }

    /** Assigning a pool order: its new timeline node names the chosen handler, as the staff list knows them, with the phone given. */
    @Test
    fun assigningAPoolOrderNamesTheChosenHandlerInItsTimeline() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Assigns T014 through the screen's own start method.
        com.taltatix.ticket.feature.assign.AssignWorkOrderActivity.start(caller, "T014")
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.assign.AssignWorkOrderActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // the handler can be chosen once the order's detail has filled the form
        waitUntil { act.findViewById<android.widget.TextView>(R.id.mTvChooseProfessionLine).text.toString() == "Plumbing" }
        act.findViewById<android.view.View>(R.id.mTvDealPerson).performClick()
        // the chooser hands back Wang Fang of the project's staff
        com.jeremyliao.liveeventbus.LiveEventBus.get("work_order_choose_user", List::class.java).post(listOf(com.pelmeza.basecore.entity.WorkOrderHandle("staff-2", "staff-2", "u-2", "Wang Fang", "13800000012", "13800000012", 1, "1", null)))
        shadowOf(Looper.getMainLooper()).idle()
        // Sends the order at once; the screen finishing marks the call as done.
        act.findViewById<android.view.View>(R.id.mTvSendImmediate).performClick()
        waitUntil { act.isFinishing }
        // A fresh view model loads T014 directly, with no screen.
        val detail = com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel().apply { loadWorkOrderDetail("T014") }
        waitUntil { detail.orderDetail.value != null }
        // The first record node is the newest.
        val node = detail.orderDetail.value!!.orderRecordVo!!.first()
        assertEquals(listOf("Pending acceptance", "Wang Fang", "13800000012"), listOf(node.nodeTitle, node.operateName, node.operatePhone))
    }

    /** Reporting for staff: the form scrolls, so its submit at the bottom comes onto the screen. */
    @Test
    fun theReportFormScrollsToItsSubmit() {
        val list = route("MyStartWorkOrderListActivity", com.taltatix.ticket.feature.list.MyStartWorkOrderListActivity::class.java)
        list.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.floatingBtn).performClick()
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.repair.AddReportActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Lays the form out at screen size so its scroll view has a height.
        act.layOutOnScreen()
        val form = act.findViewById<android.widget.ScrollView>(R.id.scrollView)
        // Scrolls by the content's full height, reaching the bottom.
        form.scrollTo(0, form.getChildAt(0).height)
        assertTrue(act.findViewById<android.view.View>(R.id.mTvSubmit).getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun complaintDoneFeedbackKeepsTheRemark() {
        val act = detail(5)
        tapAction(act, TicketStrings.complainDoneFeedback)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.ComplainDoneFeedbackDialog>(act)
        // Types into the first text field of the feedback input.
        type(dialog.mViewBinding.applyInput, "Resident satisfied")
        // The value text acts as the feedback dialog's submit.
        dialog.mViewBinding.valueText.performClick()
        // The reloaded detail marks completeFeedback true.
        waitUntil { act.viewModel.orderDetail.value?.orderVo?.completeFeedback == true }
        assertTrue("calls: ${backend.received().map { it.path }}", act.viewModel.orderDetail.value?.orderVo?.completeFeedback == true && order("T006")["feedback"].asJsonObject["remark"].asString == "Resident satisfied")
    }

    @Test
    fun applyingForADelayKeepsTheHoursAndReason() {
        val act = detail(0)
        tapAction(act, TicketStrings.delayApply)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.DelayApplyDialog>(act)
        assertTrue(dialog.mViewBinding.hintText.text.isNotEmpty())
        // a day picked first gives way to the hours typed after it
        dialog.mViewBinding.tagLayout.getChildAt(0).performClick()
        dialog.mViewBinding.editText.setText("5")
        type(dialog.mViewBinding.inputWidget, "Parts on order")
        // The hint text acts as the delay dialog's submit.
        dialog.mViewBinding.hintText.performClick()
        // Status "7" is waited for and checked with the stored delay.
        waitUntil { status(act) == "7" }
        val sent = order("T001")["delay"]?.asJsonObject
        assertTrue("status: ${status(act)}, sent: $sent", status(act) == "7" && sent!!["delayDuration"].asString == "5" && sent["remark"].asString == "Parts on order")
        // the request waits among the approvals I applied for
        val mine = kotlinx.coroutines.runBlocking { com.taltatix.ticket.api.ApiClient.api.getStartWorkAuditApplyList(com.taltatix.ticket.entity.request.WorkAuditApplyBody()) }.data!!.rows
        // The delay shows with order T001, flow type "3", the typed reason and status "0".
        assertTrue("$mine", mine.any { it.orderId == "T001" && it.auditFlowType == "3" && it.content == "Parts on order" && it.status == "0" })
    }

    @Test
    fun transferringKeepsTheChosenHandler() {
        val act = detail(0)
        tapAction(act, TicketStrings.editOrderType)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderTransferDialog>(act)
        assertTrue(dialog.mViewBinding.contentText.text.isNotEmpty())
        // The chosen handler is posted while the transfer dialog is open to hear it.
        chooseUser()
        type(dialog.mViewBinding.inputWidget, "Needs an electrician")
        dialog.mViewBinding.contentText.performClick()
        // Status "4" is waited for and checked with the stored redeploy.
        waitUntil { status(act) == "4" }
        val sent = order("T001")["redeploy"]?.asJsonObject
        assertTrue("status: ${status(act)}, sent: $sent", status(act) == "4" && sent!!["handlers"].asJsonArray[0].asJsonObject["staffId"].asString == "staff-2" && sent["remark"].asString == "Needs an electrician")
    }

    @Test
    fun askingForAHelperKeepsTheChosenPerson() {
        val act = detail(1)
        // Opens the add-person dialog from the action bar.
        tapAction(act, TicketStrings.addPerson)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.AddPersonDialog>(act)
        chooseUser()
        // The value text acts as the dialog's submit.
        dialog.mViewBinding.valueText.performClick()
        // Status "9" is waited for and checked with the stored addPeople.
        waitUntil { status(act) == "9" }
        val sent = order("T002")["addPeople"]?.asJsonObject
        assertTrue("status: ${status(act)}, sent: $sent", status(act) == "9" && sent!!["handlers"].asJsonArray[0].asJsonObject["staffId"].asString == "staff-2")
        // the order's new timeline node names the assistant asked for
        val rows = act.mDataBind.recyclerView
        // Waits on the adapter's first item, the newest node.
        waitUntil { ((rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.firstOrNull() as com.taltatix.ticket.entity.response.OrderRecordVo?)?.nodeTitle == "Helper under review" }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        @Suppress("UNCHECKED_CAST")
        val node = (rows.findViewHolderForAdapterPosition(0) as com.chad.library.adapter.base.viewholder.BaseDataBindingHolder<com.taltatix.ticket.databinding.BaseOrderRecordBinding>).dataBinding!!.mTvDealPerson.text.toString()
        // The node's handler text must contain the label with Zhang Min.
        assertTrue(node, node.contains("协助人：Zhang Min"))
    }

    @Test
    fun appealingTheManHoursKeepsTheReason() {
        // Row 2 of all orders is T003.
        val act = detail(2)
        tapAction(act, TicketStrings.workTimeApply)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.WorkTimeApplyDialog>(act)
        type(dialog.mViewBinding.applyInput, "Two people worked")
        // The hint text acts as the dialog's submit.
        dialog.mViewBinding.hintText.performClick()
        // Status "10" is waited for and checked with the stored work time.
        waitUntil { status(act) == "10" }
        val sent = order("T003")["workTime"]?.asJsonObject
        assertTrue("status: ${status(act)}, sent: $sent", status(act) == "10" && sent!!["remark"].asString == "Two people worked")
    }

    /** The approval detail's page scrolls above its operator bar, which stays on the screen: A2 (Owner away) rejected from its detail. */
    @Test
    fun rejectingFromTheApprovalDetailsBarOnTheScreen() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opens approval A2's detail through the screen's own start method.
        com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity.start(caller, "A2", 2)
        val act = Robolectric.buildActivity(com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val bar = act.mDataBind.mLayoutOperator
        // A loaded timeline and a shown bar mean the page is ready.
        waitUntil { act.mDataBind.mRvTimeLine.adapter!!.itemCount > 0 && bar.mClOperatorLayout.isShown }
        // Lays the page out at screen size, so visible rects are real.
        act.layOutOnScreen()
        // Both buttons must lie at least partly on the screen.
        for (button in listOf(bar.mTvPass, bar.mTvReject)) assertTrue("${button.text} off the screen", button.getGlobalVisibleRect(android.graphics.Rect()))
        tap(bar.mTvReject)
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.dialog.InputDescDialog>().single()
        dialog.mViewBinding.mEtDesc.setText("Owner is back")
        tap(dialog.mViewBinding.confirmText)
        // Waits for the reject call, then checks its body.
        waitUntil { backend.received().any { it.path.endsWith("ticket/audit/A2/reject") } }
        assertTrue("calls: ${backend.received().map { it.path }}", backend.received().any { it.path.endsWith("ticket/audit/A2/reject") && it.body.contains("Owner is back") })
    }

    /** Opens the detail's More and taps its entry that shows the text of [label]. */
    private fun tapMore(act: com.taltatix.ticket.feature.detail.WorkOrderDetailActivity, label: Int) {
        Thread.sleep(600) // More and its rows take no second tap within 500 ms
        act.mDataBind.operatorLayout.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.idSmallM1).performClick()
        // The More popup found as the application's latest popup window.
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView)
        // With no entry showing the label, pos is -1 and the holder lookup's !! fails.
        val pos = (more.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.pelmeza.basecore.entity.NameAndValueBean).name == act.getString(label) }
        // Raw ints are UNSPECIFIED specs; a 2000 px height lets every entry have a holder.
        more.measure(500, 2000); more.layout(0, 0, 500, 2000)
        more.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The arrival (T001), hang-up and force-close (T002) dialogs close on their icons, which show the close art; force close is submitted by its word 提交. */
    @Test
    fun theDetailsDialogsCloseOnTheirIconsAndForceCloseIsSubmittedByItsWord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Checks the icon shows a drawable, taps it and asserts no dialog of that class stays
        // attached.
        fun closeOn(act: FragmentActivity, icon: android.widget.ImageView, dialog: Class<*>) {
            assertTrue("${icon.resources.getResourceEntryName(icon.id)} shows no image", icon.drawable != null)
            tap(icon)
            assertTrue("${dialog.simpleName} still open", act.supportFragmentManager.fragments.none { dialog.isInstance(it) })
        }
        val arriving = detail(0)
        tapAction(arriving, TicketStrings.arrive)
        // Cancel skips reserving and opens the arrival dialog, whose icon is then checked.
        dialogOf<com.taltatix.baseui.widget.dialog.ConfirmDialog3>(arriving).view!!.findViewById<android.view.View>(com.pelmeza.baseui.ResourceIds.mTvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        closeOn(arriving, dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog2>(arriving).mViewBinding.iconView, com.taltatix.ticket.workorder.dialog.WorkOrderCompleteDialog2::class.java)
        // T002, for the hang-up and force-close dialogs.
        val act = detail(1)
        tapMore(act, TicketStrings.workOrderApply)
        closeOn(act, dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderApplyDialog>(act).mViewBinding.iconView, com.taltatix.ticket.workorder.dialog.WorkOrderApplyDialog::class.java)
        // The force-close dialog is opened once to close on its icon.
        tapMore(act, TicketStrings.workOrderAddPerson)
        closeOn(act, dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderAddPersonDialog>(act).mViewBinding.iconView, com.taltatix.ticket.workorder.dialog.WorkOrderAddPersonDialog::class.java)
        // Opened again, this time to be submitted.
        tapMore(act, TicketStrings.workOrderAddPerson)
        val close = dialogOf<com.taltatix.ticket.workorder.dialog.WorkOrderAddPersonDialog>(act)
        type(close.mViewBinding.inputWidget, "Resident withdrew the request")
        // The submit must show 提交.
        assertEquals("提交", close.mViewBinding.hintView.text.toString())
        tap(close.mViewBinding.hintView)
        // Status "14" is waited for and checked with the T002 close call.
        waitUntil { status(act) == "14" }
        assertTrue("status: ${status(act)}, calls: ${backend.received().map { it.path }}", status(act) == "14" && backend.received().any { it.path.endsWith("ticket/order/T002/close") && it.body.contains("Resident withdrew the request") })
    }

    // Binding the reporter's house, un-hang-up, the assistant on the timeline, the new-order link

    /** WO20260005, its reporter bound to no house: 绑定房屋 makes them a member of the order's house, and then shows no more. */
    @Test
    fun bindingTheReporterToTheOrdersHouse() {
        // Adds TICKET_BIND_HOUSE to the menu before the detail opens.
        Settings.Account.menuTree = """[{"name":"repair","code":"TICKET_REPAIR_LIST"},{"name":"complain","code":"TICKET_COMPLAIN_LIST"},{"name":"bind","code":"TICKET_BIND_HOUSE"}]"""
        // Row 4 of all orders is WO20260005.
        val act = detail(4)
        val bind = act.mDataBind.mLayoutWorkOrderBaseInfo.mTvReportPersonBindHouse
        tap(bind)
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.ReportDialog>(act)
        // the relation is chosen for the user (家属) once the dictionary has come
        waitUntil { dialog.mViewBinding.mTvReportRelationType.text.isNotEmpty() }
        // Submits with the relation chosen for the user.
        tap(dialog.mViewBinding.mTvSubmit)
        // The reloaded detail marks hasBindHouse true.
        waitUntil { act.viewModel.orderDetail.value?.orderVo?.hasBindHouse == true }
        // The stored user with the reporter's phone; singleOrNull gives null if none or several.
        val member = backend.data("contacts").getAsJsonArray("users").map { it.asJsonObject }.singleOrNull { it["phone"].asString == "13800000005" }
        // The bind label hides, and the new member carries the reporter's name, relation "3" and
        // house H201.
        assertTrue("member: $member, calls: ${backend.received().map { it.path }}", !bind.isShown && member!!["realName"].asString == "Resident 5"
            && member["relationType"].asJsonObject["value"].asString == "3" && member["houseIds"].asJsonArray.map { it.asString } == listOf("H201"))
    }

    /** Owner away (A2) passed from its row: WO20260003 is hung up, and its detail's un-hang-up puts it back to work. */
    @Test
    fun aPassedHangUpIsUndoneFromTheOrder() {
        // Adds TICKET_UNPENDING to the menu before any screen opens.
        Settings.Account.menuTree = """[{"name":"repair","code":"TICKET_REPAIR_LIST"},{"name":"complain","code":"TICKET_COMPLAIN_LIST"},{"name":"unpend","code":"TICKET_UNPENDING"}]"""
        val approvals = route("MyDealWorkOrderApprovalListActivity", com.taltatix.ticket.feature.approval.mydeal.MyDealWorkOrderApprovalListActivity::class.java)
        val frag = approvals.supportFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.mydeal.MyDealApprovalFragment>().first()
        val list = { frag.view!!.findViewById<RecyclerView>(com.pelmeza.baseui.ResourceIds.recyclerView) }
        // Waits for both approvals, so row 1 is A2.
        waitUntil { approvals(list()) == listOf("A1", "A2") }
        tap(rowView(list(), 1, TicketResourceIds.mTvPass))
        // Confirms the pass with no remark typed.
        tap(frag.childFragmentManager.fragments.filterIsInstance<com.taltatix.ticket.feature.approval.dialog.InputDescDialog>().single().mViewBinding.confirmText)
        // Waits until the stored T003 has status "6".
        waitUntil { order("T003")["orderStatus"].asJsonObject["value"].asString == "6" }
        // Row 2 of all orders is T003, now hung up.
        val act = detail(2)
        assertEquals("6", status(act))
        // the only operation: shown on its own, as the bar's single button
        tap(arrayListOf<android.view.View>().apply { act.mDataBind.operatorLayout.findViewsWithText(this, act.getString(TicketStrings.releaseSuspend), android.view.View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown })
        val dialog = dialogOf<com.taltatix.ticket.workorder.dialog.TextInputDialog>(act)
        type(dialog.mViewBinding.inputWidget, "Owner is back")
        // The content text submits the un-hang-up.
        tap(dialog.mViewBinding.contentText)
        // Status "3" is waited for and checked with the un_pending call.
        waitUntil { status(act) == "3" }
        assertTrue("status: ${status(act)}, calls: ${backend.received().map { it.path }}", status(act) == "3" && backend.received().any { it.path.endsWith("ticket/order/T003/un_pending") && it.body.contains("Owner is back") })
    }

    /** My handled orders' second tab (pageType "1") filters by the short status list, without 派单 and 挂起, also once the screen is recreated. */
    @Test
    fun theStatusFilterOfTheSecondTabKeepsItsShortListWhenRecreated() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.navigate(caller, "MyDealWorkOrderListActivity", "ticket")
        // The controller is kept so the screen can be recreated.
        val screen = Robolectric.buildActivity(com.taltatix.ticket.feature.list.mydeal.MyDealWorkOrderListActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // Selects the second tab.
        screen.get().tabLayout.getTabAt(1)!!.select()
        // Laid out so the title's right text gets a size and takes the tap.
        screen.get().layOutOnScreen()
        tap(screen.get().findViewById<com.belmemex.wnyg.widget.CommTitleLayout>(com.pelmeza.baseui.ResourceIds.mCommTitleLayout).tvRight)
        // Looks the dialog up through screen.get() on each call, so after recreating it reads the
        // new activity.
        val statuses = { dialogOf<com.taltatix.ticket.feature.list.filter.WorkOrderStatusDialog>(screen.get()).requireView().findViewById<RecyclerView>(TicketResourceIds.rvStatus).adapter!!.itemCount }
        // Six statuses in the short list.
        assertEquals(6, statuses())
        // Recreates the activity; screen.get() returns the new instance.
        screen.recreate()
        // Idling runs the restored fragments' setup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, statuses())
    }

    /** WO20260008's timeline: its unsolved node's 查看新工单 opens the order raised again, WO20260019. */
    @Test
    fun theNewOrderLinkOpensThatOrder() {
        // Row 7 of all orders is WO20260008.
        val act = detail(7)
        val rows = act.mDataBind.recyclerView
        // Two timeline nodes.
        waitUntil { rows.adapter?.itemCount == 2 }
        // Raw 0 specs are UNSPECIFIED; laid out 1000x2000 px so row 0 has a holder.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        @Suppress("UNCHECKED_CAST")
        tap((rows.findViewHolderForAdapterPosition(0) as com.chad.library.adapter.base.viewholder.BaseDataBindingHolder<com.taltatix.ticket.databinding.BaseOrderRecordBinding>).dataBinding!!.mTvNewOrderInfo)
        // The link starts a new detail screen, built from the intent it started.
        val opened = Robolectric.buildActivity(com.taltatix.ticket.feature.detail.WorkOrderDetailActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        waitUntil { opened.viewModel.orderDetail.value != null }
        // The opened detail shows WO20260019.
        assertEquals("WO20260019", opened.viewModel.orderDetail.value?.orderVo?.orderNo)
    }
}
