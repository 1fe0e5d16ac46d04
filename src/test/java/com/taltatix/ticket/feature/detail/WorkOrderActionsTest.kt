/*
 * Each test starts a fresh local Backend, points the app's requests at it and signs in as staff-1.
 * It then fires one work-order action on its view model and waits for the LiveData that reports
 * the outcome. Two things are checked: the request the backend recorded for the action's path,
 * parsed as JSON, and the order's state read back through a new WorkOrderDetailViewModel. The
 * backend is stopped after every test, so recorded requests and changed orders do not carry into
 * the next one.
 */
package com.taltatix.ticket.feature.detail

import android.os.Looper
import backend.Backend
import backend.waitUntil
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.taltatix.ticket.entity.request.CompleteWorkOrderBody
import com.taltatix.ticket.entity.request.TicketManHourConfirmBody
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.taltatix.ticket.feature.assign.AssignWorkOrderViewModel
import com.taltatix.ticket.feature.mainhour.WorkOrderManHourConfirmViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The work-order actions (assign, accept, man-hours, close) as their view models send them to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WorkOrderActionsTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        // The token from signIn is stored in Settings.Account so the view models' requests run as
        // staff-1; the pool test below expects that id as the order's handler.
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Paths are compared whole, so a PUT to ticket/order/T999 is not counted among the
     * ticket/order/T999/receive requests.
     */
    private fun sent(path: String) = backend.received().filter { it.path == path }

    /**
     * A new view model is used so the wait cannot end on a detail that the action's view model
     * already holds. Each !! throws, failing the test, if the detail lacks its order, status or
     * status value.
     */
    private fun status(orderId: String): String {
        val detail = WorkOrderDetailViewModel()
        detail.loadWorkOrderDetail(orderId)
        waitUntil { detail.orderDetail.value != null }
        return detail.orderDetail.value!!.orderVo!!.orderStatus.value!!
    }

    @Test
    fun assignSendsTheChosenHandlerAndTheOrderAwaitsAcceptance() {
        val viewModel = AssignWorkOrderViewModel()
        viewModel.workOrder.value!!.apply {
            sendRemark = "please hurry"
            // The checks below read the second argument back as the staff id and the fourth as the
            // staff name.
            handlers = mutableListOf(WorkOrderHandle(null, "staff-2", null, "Zhang Min", null, null, null, "1", null))
        }
        viewModel.assignWorkOrder("T014")
        waitUntil { viewModel.assignResult.value != null }
        assertEquals(true, viewModel.assignResult.value)
        // single() also fails if the assign sent no request, or more than one, to this path.
        val body = Backend.GSON.fromJson(sent("ticket/order/T014/send").single().body, JsonObject::class.java)
        assertEquals("staff-2", body.getAsJsonArray("handlers")[0].asJsonObject.get("staffId").asString)
        assertEquals("please hurry", body.get("sendRemark").asString)
        assertEquals("19", status("T014"))
        // read back: the chosen handler holds the order, the remark is in its timeline
        val detail = WorkOrderDetailViewModel().apply { loadWorkOrderDetail("T014") }
        waitUntil { detail.orderDetail.value != null }
        assertEquals(listOf("Zhang Min"), detail.orderDetail.value!!.orderVo!!.handlers!!.map { it.staffName })
        assertEquals("please hurry", detail.orderDetail.value!!.orderRecordVo!!.first().remark)
    }

    @Test
    fun acceptMovesTheOrderToWaitingArrival() {
        val viewModel = WorkOrderDetailViewModel()
        viewModel.acceptWorkOrder("T015")
        waitUntil { viewModel.acceptedOrderId.value != null }
        assertEquals("T015", viewModel.acceptedOrderId.value)
        assertEquals(1, sent("ticket/order/T015/receive").size)
        assertEquals("2", status("T015"))
    }

    /** An order taken from the pool becomes the signed-in staff's; finished with a note, its timeline reads the note back. */
    @Test
    fun anOrderTakenFromThePoolIsFinishedWithANote() {
        val viewModel = WorkOrderDetailViewModel()
        viewModel.acceptWorkOrder("T009")
        waitUntil { viewModel.acceptedOrderId.value != null }
        // Completing only after the accept is observed makes staff-1 the order's handler before
        // the completion is sent.
        viewModel.completeWorkOrder("T009", CompleteWorkOrderBody().apply { remark = "Pipe replaced" })
        waitUntil { viewModel.completedOrderId.value != null }
        viewModel.loadWorkOrderDetail("T009")
        // The same view model is reused, so the wait looks for status "11" rather than any detail,
        // which could be one loaded before the completion.
        waitUntil { viewModel.orderDetail.value?.orderVo?.orderStatus?.value == "11" }
        val detail = viewModel.orderDetail.value!!
        assertEquals("staff-1", detail.orderVo!!.handlers!!.single().staffId)
        assertEquals("Pipe replaced", detail.orderRecordVo!!.first().remark)
    }

    @Test
    fun manHourConfirmSendsTheChangedWeightAndRemark() {
        val viewModel = WorkOrderManHourConfirmViewModel()
        viewModel.ticketManHourConfirm("T013", TicketManHourConfirmBody().apply {
            remark = "two people"
            changeWeight = 1.5f.toString()
        })
        waitUntil { viewModel.confirmSuccessLiveData.value != null }
        val body = Backend.GSON.fromJson(sent("ticket/order/T013/confirm").single().body, JsonObject::class.java)
        assertEquals("1.5", body.get("changeWeight").asString)
        assertEquals("two people", body.get("remark").asString)
    }

    @Test
    fun closeApplicationPutsTheOrderUnderReview() {
        val viewModel = WorkOrderDetailViewModel()
        viewModel.workOrderApplyClose("T017", WorkOrderApplyAddPerson().apply { remark = "duplicate report" })
        waitUntil { viewModel.completeSuccess.value != null }
        assertEquals(true, viewModel.completeSuccess.value)
        val body = Backend.GSON.fromJson(sent("ticket/order/T017/close").single().body, JsonObject::class.java)
        assertEquals("duplicate report", body.get("remark").asString)
        assertEquals("14", status("T017"))
    }

    /** Edits made on the detail page are saved first; when that save fails the action is not sent. */
    @Test
    fun actionWaitsForPendingEditsAndStopsWhenTheirSaveFails() {
        val viewModel = WorkOrderDetailViewModel()
        // This flags unsaved edits on the detail page, so the accept first sends a PUT of the
        // order; the test relies on that save failing for T999.
        viewModel.updateParams.value!!.apply { needUpdateOrderInfo = true; subjectId = "S2" }
        viewModel.acceptWorkOrder("T999")
        // Waiting for the PUT, then sleeping and draining the main looper, gives a receive request
        // or result posted after the failed save time to appear. Without this, the two checks
        // could pass only because the response had not been handled yet.
        waitUntil { sent("ticket/order/T999").isNotEmpty() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent("ticket/order/T999/receive").isEmpty())
        assertNull(viewModel.acceptedOrderId.value)

        // The assertion expects the edits to be saved again for T016, and only then the receive,
        // sent as a GET.
        viewModel.acceptWorkOrder("T016")
        waitUntil { viewModel.acceptedOrderId.value != null }
        val calls = backend.received().map { it.method + " " + it.path }.filter { it.contains("T016") }
        assertEquals(listOf("PUT ticket/order/T016", "GET ticket/order/T016/receive"), calls)
    }
}
