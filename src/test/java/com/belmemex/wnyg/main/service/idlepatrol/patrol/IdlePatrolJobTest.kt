/*
 * Runs the vacant-house patrol detail screen for task IPT1 and house H101 in two ways. One passes
 * every point, adds a result photo and remark, and submits. The other deletes an area through its
 * confirm dialog while the screen stays open. Both read the outcome from the backend's assets
 * data. views flattens the window's view tree, texts and the area names are built on it, and
 * layout gives the decor view a fixed size so list rows get bound and can be found and clicked.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.idlepatrol.patrol.detail.IdleHousePatrolDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.point.IdleAreaPointViewModel
import com.belmemex.wnyg.main.service.idlepatrol.patrol.viewmodel.IdlePatrolViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Patrolling a vacant house: every point meets the standard, a result photo and remark, submitted and kept as patrolled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class IdlePatrolJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Registers the patrol and area-point view models with Koin next to BaseUiModule; the
        // sign-in payload is empty.
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { IdlePatrolViewModel() }; viewModel { IdleAreaPointViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aHouseIsPatrolledAndKept() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IdleHousePatrolDetailActivity.start(host, "IPT1", "H101")
        val detail = Robolectric.buildActivity(IdleHousePatrolDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = detail.window.decorView
        // EXACTLY specs fix the window at 1080 by 1920 so the RecyclerViews inside bind their
        // rows; it is run again after changes that rebind rows.
        fun layout() { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920) }
        // The house's name, its two areas and a point all appear once loaded; waiting for all four
        // means the page is drawn before any click.
        waitUntil { texts(root).containsAll(listOf("Building 1 Unit 1 101", "Kitchen", "Living room", "Door lock")) }
        layout()
        // The list of ok buttons is taken once, then each is clicked with a fresh layout after it;
        // the saved record below expects three results, all true.
        views(root).filter { it.id == R.id.ok_btn }.forEach { it.performClick(); layout() }
        detail.findViewById<EditText>(R.id.mEtPatrolResult).setText("All closed")
        // A small file in the app cache is passed to PictureSelector.setGalleryMedia before the
        // picture list's add button is clicked.
        val pic = File(RuntimeEnvironment.getApplication().cacheDir, "house.jpg").apply { writeBytes(ByteArray(16)) }
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(pic.path, "image/jpeg")))
        val picAdapter = detail.findViewById<RecyclerView>(R.id.mPicRecyclerView).adapter as BaseQuickAdapter<*, *>
        // The add button is the first child of the picture adapter's footer; the wait below holds
        // until the picked file is in the list as its one picture.
        picAdapter.footerLayout!!.getChildAt(0).performClick()
        waitUntil { picAdapter.data.size == 1 }
        detail.findViewById<View>(R.id.mTvSubmit).performClick()
        // The screen finishes after a successful submit, so the backend checks run only once it
        // has.
        waitUntil { detail.isFinishing }

        // The stored patrol for H101 has status 1, the remark as typed, one file from the single
        // picture and one result per point, all true.
        val house = backend.data("assets").getAsJsonArray("patrols").map { it.asJsonObject }.first { it["houseId"].asString == "H101" }
        assertEquals("1", house["status"].asString)
        assertEquals("All closed", house["remark"].asString)
        assertEquals(1, house["files"].asJsonArray.size())
        assertEquals(listOf(true, true, true), house["taskItemVos"].asJsonArray.map { it.asJsonObject["result"].asBoolean })
    }

    @Test
    fun aDeletedAreaLeavesTheListAndThePatrolGoesOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IdleHousePatrolDetailActivity.start(host, "IPT1", "H101")
        val detail = Robolectric.buildActivity(IdleHousePatrolDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = detail.window.decorView
        fun layout() { root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920) }
        fun areas() = views(root).filter { it.id == R.id.mTvAreaName }.map { (it as TextView).text.toString() }
        // Layout runs inside the wait so area rows added by the load get bound before their names
        // are read.
        waitUntil { layout(); areas() == listOf("Kitchen", "Living room") }
        // the last area's delete, confirmed in its dialog
        views(root).filter { it.id == R.id.mTvDelete }.first { "Living room" in texts(it.parent as View) }.performClick()
        // The confirm dialog is a DialogFragment tagged CommonConfirmDialog, and its dialog is
        // cast to AlertDialog to reach the positive button; the safe casts keep confirm() null
        // until it exists.
        fun confirm() = (detail.supportFragmentManager.findFragmentByTag("CommonConfirmDialog") as? DialogFragment)?.dialog as? AlertDialog
        waitUntil { confirm()?.isShowing == true }
        // Only the positive button confirms the deletion; the wait that follows holds until the
        // Living room row is gone.
        confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { layout(); areas() == listOf("Kitchen") }

        assertEquals(listOf("Kitchen"), areas())
        // After the deletion the screen stays open and shows no toast.
        assertFalse(detail.isFinishing)
        assertNull(latestToast())
        val house = backend.data("assets").getAsJsonArray("patrols").map { it.asJsonObject }.first { it["houseId"].asString == "H101" }
        // The backend's record still lists two items, both with area id AR1.
        assertEquals(listOf("AR1", "AR1"), house["taskItemVos"].asJsonArray.map { it.asJsonObject["areaId"].asString })
    }

    /**
     * A toast with a custom view is read through its android.R.id.message TextView, otherwise
     * through ShadowToast's text; null means no toast was shown.
     */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.let { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /**
     * The view itself comes first, then each child's subtree in order, giving a depth-first
     * preorder list.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * EditText is a TextView, so typed input is part of the result.
     */
    private fun texts(v: View): List<String> = views(v).filterIsInstance<TextView>().map { it.text.toString() }
}
