/*
 * Exercises the information-bulletin screens under Robolectric with the full AppModule. The tests
 * cover the tabbed list of one's bulletins and its filter, the category chooser, creating a
 * bulletin, closing one, sending a written report and deleting a comment. Each test builds its
 * screen directly or from an intent recorded by the screen before it. It then checks views, the
 * result the chooser sets, or the requests and data held by the backend, which is signed in as
 * staff s-1. openDetail is the shared way into bulletin b-1's detail. A test that changes seed
 * data does so before any screen loads it.
 */
package com.belmemex.wnyg.main.service.bulletin

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.entity.response.InformationBulletinCategoryBean
import com.belmemex.wnyg.main.service.bulletin.detail.InformationBulletinDetailActivity
import com.belmemex.wnyg.main.service.bulletin.detail.written.InformationBulletinWrittenReportActivity
import com.belmemex.wnyg.main.service.bulletin.edit.EditInformationBulletinActivity
import com.belmemex.wnyg.main.service.bulletin.edit.dialog.EventNameDialog
import com.belmemex.wnyg.main.service.bulletin.edit.type.InformationBulletinTypeChooseActivity
import com.belmemex.wnyg.main.service.bulletin.list.BulletinListFragment
import com.belmemex.wnyg.main.service.bulletin.list.BulletinTabAdapter
import com.belmemex.wnyg.main.service.bulletin.list.MyInformationBulletinListActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterHelper
import com.taltatix.baseui.di.BaseUiModule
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Information bulletins (opened by nothing in the app: the list is started directly) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BulletinJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The account carries staffId s-1, the same id that deletingTheLastCommentClearsTheList
        // writes into Settings.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1") }, BaseUiModule, AppModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun myBulletinsByTab() {
        val controller = Robolectric.buildActivity(MyInformationBulletinListActivity::class.java).setup()
        val list = controller.get()
        val tabs = list.findViewById<RecyclerView>(R.id.rvTab).adapter as BulletinTabAdapter
        // The tab adapter holds a count for each tab. The first tab reaching 1 shows that the
        // counts have loaded.
        waitUntil { tabs.data[0].count == 1 }
        assertEquals(1, tabs.data[0].count)
        assertEquals(0, tabs.data[1].count)
        // Index 0 is taken as the page whose rows are checked.
        val page = list.supportFragmentManager.fragments.filterIsInstance<BulletinListFragment>()[0]
        val rows = page.requireView().findViewById<RecyclerView>(ResourceIds.recyclerView)
        // The wait accepts two or more rows, and the assertion below then rejects any count above
        // two.
        waitUntil { (rows.adapter?.itemCount ?: 0) >= 2 }
        // the unread header, then the seed bulletin
        assertEquals(2, rows.adapter?.itemCount)
        controller.pause().stop().destroy()
    }

    @Test
    fun appliedFilterKeepsTheFilterButtonShownAndSelected() {
        val controller = Robolectric.buildActivity(MyInformationBulletinListActivity::class.java).setup()
        val list = controller.get()
        (list.findViewById<RecyclerView>(R.id.rvTab).apply { measure(0, 0); layout(0, 0, 720, 200) }).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val filter = list.findViewById<com.taltatix.baseui.widget.CommTitleLayout>(R.id.topBar).getTvRight()
        filter.performClick()
        // The first state option in ll_states is picked, and end_text confirms the drawer.
        list.findViewById<android.view.ViewGroup>(R.id.ll_states).getChildAt(0).performClick()
        list.findViewById<android.view.View>(R.id.end_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, filter.visibility)
        assertTrue(filter.isSelected)
        controller.pause().stop().destroy()
    }

    @Test
    fun chooseCategory() {
        val controller = Robolectric.buildActivity(InformationBulletinTypeChooseActivity::class.java).setup()
        val chooser = controller.get()
        val second = chooser.findViewById<RecyclerView>(R.id.second)
        // The second-level list must hold both entries before layout, otherwise position 1 has no
        // view holder.
        waitUntil { second.adapter?.itemCount == 2 }
        second.measure(0, 0); second.layout(0, 0, 720, 1920)
        // One click on a child sets the result; nothing else is clicked before the result is read.
        second.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val result = shadowOf(chooser)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val bean = result.resultIntent.getSerializableExtra("key_result_data") as InformationBulletinCategoryBean
        // The result is the parent category, with childChoosePosition pointing at the clicked
        // child. Position 1 resolves to the child c-12.
        assertEquals("c-12", bean.children!![bean.childChoosePosition].categoryId)
    }

    @Test
    fun newBulletinShowsInList() {
        val app = RuntimeEnvironment.getApplication()
        // The route intent is recorded on the application, and the edit screen is built from it,
        // so it gets whatever extras RouterHelper adds.
        RouterHelper.navigate(app, "EditInformationBulletinActivity")
        val controller = Robolectric.buildActivity(EditInformationBulletinActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val edit = controller.get()
        val project = edit.findViewById<com.taltatix.baseui.widget.CommLeftAndRightTextLayout>(R.id.layout_project)
        // The project is loaded before the first submit, so the toast checked next comes from the
        // category not being chosen.
        waitUntil { project.getRightTextView().text.isNotEmpty() }
        edit.findViewById<android.view.View>(R.id.mTv_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请选择事件分类", ShadowToast.getTextOfLatestToast())

        edit.findViewById<android.view.View>(R.id.tv_category).performClick()
        // The recorded request intent is the one receiveResult must match.
        val chooser = shadowOf(edit).nextStartedActivityForResult
        val category = InformationBulletinCategoryBean("c-1", "Safety", listOf(
            InformationBulletinCategoryBean("c-11", "Fire", null, 2, ""), InformationBulletinCategoryBean("c-12", "Flooding", null, 2, "")), 1, "")
        // This builds the same shape the chooser returns: parent c-1 with childChoosePosition 1,
        // which selects Flooding, c-12.
        category.childChoosePosition = 1
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("key_result_data", category))
        // One row in rv_main_users is the sign that the category result was applied.
        waitUntil { edit.findViewById<RecyclerView>(R.id.rv_main_users).adapter?.itemCount == 1 }

        edit.findViewById<android.view.View>(R.id.mTv_event_name).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After idling, EventNameDialog is attached as a fragment. Its et_comment takes the event
        // name.
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<EventNameDialog>()[0]
        dialog.requireView().findViewById<EditText>(R.id.et_comment).setText("garage water")
        dialog.requireView().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        Thread.sleep(600)
        edit.findViewById<android.view.View>(R.id.mTv_submit).performClick()
        waitUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)

        // A new list instance loads from the backend again, so its first tab counting 2 shows the
        // new bulletin was stored.
        val list = Robolectric.buildActivity(MyInformationBulletinListActivity::class.java).setup()
        val tabs = list.get().findViewById<RecyclerView>(R.id.rvTab).adapter as BulletinTabAdapter
        waitUntil { tabs.data[0].count == 2 }
        assertEquals(2, tabs.data[0].count)
        list.pause().stop().destroy()
        controller.pause().stop().destroy()
    }

    @Test
    fun detailClosesAndReadsBack() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MyInformationBulletinListActivity::class.java).setup()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<BulletinListFragment>()[0]
        val rows = page.requireView().findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { (rows.adapter?.itemCount ?: 0) >= 2 }
        rows.measure(0, 0); rows.layout(0, 0, 720, 1920)
        // The row at position 1 is the seed bulletin, placed after the unread header.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The row starts the detail through the application context, so its intent is read from
        // the application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InformationBulletinDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(InformationBulletinDetailActivity::class.java, opened).setup().get()
        val done = detail.findViewById<android.widget.TextView>(R.id.mTvHasDone)
        // The detail's load shows up as the first request to bulletin/b-1.
        waitUntil { backend.received().any { it.path == "bulletin/b-1" } }
        shadowOf(Looper.getMainLooper()).idle()

        detail.findViewById<android.view.View>(R.id.txt_close_info_bulletin_detail).performClick()
        // The close reason is asked for in a plain Dialog, so it is found as the latest dialog
        // rather than as a fragment.
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_comment).setText("water pumped out")
        input.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitUntil { done.visibility == android.view.View.VISIBLE }
        assertEquals("Closed", done.text.toString())
        // There are exactly two reads of bulletin/b-1: one on opening, and one after the close
        // that brings back the Closed status.
        assertEquals(2, backend.received().count { it.path == "bulletin/b-1" })
        controller.pause().stop().destroy()
    }

    /** The detail of the seed bulletin b-1, started as the list starts it, once loaded. */
    private fun openDetail(): InformationBulletinDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(InformationBulletinDetailActivity::class.java,
            Intent(app, InformationBulletinDetailActivity::class.java).putExtra("key_id", "b-1")).setup().get()
        // The wait is on the detail LiveData. Idling afterwards lets observers bind it to the
        // views before the tests click them.
        waitUntil { detail.viewModel.bulletinDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        return detail
    }

    @Test
    fun writtenReportIsSent() {
        val detail = openDetail()
        detail.findViewById<android.view.View>(R.id.txt_written_info_bulletin_detail).performClick()
        val written = Robolectric.buildActivity(InformationBulletinWrittenReportActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        written.findViewById<EditText>(R.id.mEtInput).setText("pump fixed, water back on")
        written.findViewById<android.view.View>(R.id.mTvCommit).performClick()
        waitUntil { written.isFinishing }
        // The body of the last bulletin/trend request is searched as raw JSON text, so the type
        // must be sent as the string "7" and not as a number.
        val sent = backend.received().last { it.path == "bulletin/trend" }.body
        // the detail's written-report button reports and closes: a trend of type 7
        assertTrue(sent, sent.contains("\"type\":\"7\"") && sent.contains("pump fixed, water back on"))
    }

    @Test
    fun deletingTheLastCommentClearsTheList() {
        // the seed's one comment is the signed-in user's own, so a long press offers to delete it
        Settings.Account.staffId = "s-1"
        // The seed is edited before openDetail, so the first load already returns the comment as
        // written by s-1.
        backend.data("bulletin").getAsJsonArray("bulletins")[0].asJsonObject
            .getAsJsonArray("comments")[0].asJsonObject.addProperty("commentStaffId", "s-1")
        val detail = openDetail()
        val replies = detail.findViewById<RecyclerView>(R.id.mRvReply)
        val adapter = replies.adapter as BaseQuickAdapter<*, *>
        assertEquals(1, adapter.data.size)
        replies.measure(0, 0); replies.layout(0, 0, 720, 1920)
        // A long press on position 0 opens the options dialog, and secondLabelText is clicked as
        // its delete choice.
        replies.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(ResourceIds.secondLabelText).performClick()
        // The wait is on the view model. Idling afterwards lets the adapter receive the empty
        // comment list.
        waitUntil { detail.viewModel.bulletinDetail.value!!.comments.isNullOrEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.received().any { it.method == "DELETE" && it.path == "bulletin/b-1/comment/k-1" })
        assertEquals(0, adapter.data.size)
    }
}
