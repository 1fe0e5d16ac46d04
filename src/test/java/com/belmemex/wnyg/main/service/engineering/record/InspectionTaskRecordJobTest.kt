/*
 * Exercises the inspection task record activity under Robolectric against a signed-in Backend. The
 * search test reads the RecyclerView that the fragment in mContentFl returns as its root view,
 * waits for two rows, submits a search and waits for one. The rotation test opens the more-filter
 * dialog and recreates the activity. It then picks the second item in the restored
 * InspectionTaskFilterDialog, confirms it and reads the view model's query parameters. rowsOf
 * supplies the polling the search test needs.
 */
package com.belmemex.wnyg.main.service.engineering.record

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.engineering.record.filter.InspectionTaskFilterDialog
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Inspection records: the inspection records from the backend stand-in, then those whose plan name holds the searched words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InspectionTaskRecordJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "S001") }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Idles the main looper in 20 ms steps until the adapter holds exactly count rows or 10 s have
     * passed. It returns the count it last saw, so the caller's assert shows the real number on a
     * timeout. The adapter must already be set when this is called, because of the !!.
     */
    private fun rowsOf(list: RecyclerView, count: Int): Int {
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount != count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return list.adapter!!.itemCount
    }

    @Test
    fun searchNarrowsTheInspectionRecords() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectionTaskRecordActivity::class.java).putExtra("type", "1")
        val screen = Robolectric.buildActivity(InspectionTaskRecordActivity::class.java, intent).setup().get()
        // The fragment's root view is itself the RecyclerView, so the cast holds only while that
        // is so.
        val list = screen.supportFragmentManager.findFragmentById(R.id.mContentFl)!!.requireView() as RecyclerView
        assertEquals(2, rowsOf(list, 2))

        screen.mDataBind.mEtSearchContent.setText("tank")
        // The query is submitted through the keyboard search action after the text is set; the
        // list is then expected to drop from 2 rows to 1.
        screen.mDataBind.mEtSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, rowsOf(list, 1))
    }

    /** The maintenance records recreated (a rotation) with their filter open come back with it; 正常 and OK there keep the screen's category in the query. */
    @Test
    fun theFilterKeepsTheScreensCategoryAfterARotation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InspectionTaskRecordActivity::class.java).putExtra("type", "2")
        val screen = Robolectric.buildActivity(InspectionTaskRecordActivity::class.java, intent).setup()
        screen.get().findViewById<View>(R.id.tv_more_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity, so from here on the dialog must be looked
        // up in the new activity's fragment manager.
        val again = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one restored filter dialog; if none is restored, or if one is
        // duplicated, the test fails here.
        val dialog = again.supportFragmentManager.fragments.filterIsInstance<InspectionTaskFilterDialog>().single().dialog as AlertDialog
        // clickOnItem(1) picks the dialog's second list item.
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // taskCategory must still be "2", taken from the launch extra type 2 after the rotation,
        // and result must be true from the picked item.
        assertEquals("2" to true, again.viewModel.queryParams.value!!.run { taskCategory to result })
    }
}
