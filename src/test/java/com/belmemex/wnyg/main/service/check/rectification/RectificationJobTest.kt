package com.belmemex.wnyg.main.service.check.rectification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.check.rectification.detail.RectificationTaskDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rectification tasks: the list, a task's detail, then its feedback submitted and kept by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RectificationJobTest {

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

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTaskOpensFromTheListAndItsFeedbackIsSubmitted() {
        val list = Robolectric.buildActivity(RectificationTaskList2Activity::class.java).setup().get()
        var rows: RecyclerView? = null
        waitUntil { rows = lists(list.window.decorView).firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }; rows != null }
        rows!!.measure(0, 0); rows!!.layout(0, 0, 1080, 1920)
        rows!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(RectificationTaskDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(RectificationTaskDetailActivity::class.java, intent).setup().get()
        // the call is recorded before it is answered: wait for the answer to arrive and bind before the feedback
        waitUntil { detail.viewModel.taskDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        detail.window.decorView.first(CheckInputReasonWithCountLayout::class.java)!!.getInputEt().setText("Gate area cleaned")
        detail.findViewById<View>(R.id.mTvSubmit).performClick()
        waitUntil { detail.isFinishing }

        val task = backend.data("inspections").getAsJsonArray("corrections")[0].asJsonObject
        assertEquals("4", task.get("correctedStatus").asString)
        assertEquals("Gate area cleaned", task.get("correctedFeedback").asString)
        assertTrue(detail.isFinishing)
    }

    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }
}
