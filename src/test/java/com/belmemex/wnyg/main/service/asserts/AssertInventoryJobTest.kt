/*
 * Walks an inventory count through four screens. It opens the manage screen, taps the first task
 * and then its first asset, attaches a photo through the picture selector's gallery, and then
 * either submits or saves the count. Each test gets its own signed-in backend and a Koin module
 * with the four view models these screens use, and stops both afterwards. Assertions read the
 * backend's "assets" data directly and collect view texts with texts(). Every wait here is the
 * clock-driven waitUntilOnClock under the name waitUntil.
 */
package com.belmemex.wnyg.main.service.asserts

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.asserts.detail.AssertDetailInfoActivity
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel
import com.belmemex.wnyg.main.service.asserts.dialog.StockFilterDialog
import com.belmemex.wnyg.main.service.asserts.list.AssertListActivity
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel
import com.belmemex.wnyg.main.service.asserts.list.filter.AssertFilterFragment
import com.belmemex.wnyg.main.service.asserts.viewmodel.AssertRepositoryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Counting an asset: a to-do task's asset is counted with a photo, submitted, and shows counted with its record. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AssertInventoryJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject(), BaseUiModule, module {
            viewModel { InventoryManageViewModel() }
            viewModel { AssertListViewModel() }
            viewModel { AssertRepositoryViewModel() }
            viewModel { AssertDetailViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Gives the list a 1080 by 1920 layout so that its children and view holders exist, then
     * clicks the row at that adapter position. The !! fails if the position was not laid out.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The first task's asset list, then the first asset's count with a photo picked: the manage screen, the list and the count. */
    private fun openCountWithPhoto(): Triple<ActivityController<InventoryManageActivity>, ActivityController<AssertListActivity>, AssertDetailInfoActivity> {
        val manage = Robolectric.buildActivity(InventoryManageActivity::class.java).setup()
        // A lambda, so each call finds the first InventoryPageFragment again and takes its root
        // view as the task list.
        val page = { manage.get().supportFragmentManager.fragments.filterIsInstance<InventoryPageFragment>()[0].requireView() as RecyclerView }
        waitUntil { page().adapter?.itemCount == 2 }
        page().tap(0)

        // Each screen is built from the intent the previous one started, so it receives the task
        // or asset that was tapped.
        val list = Robolectric.buildActivity(AssertListActivity::class.java, shadowOf(manage.get()).nextStartedActivity).setup()
        waitUntil { rows(list).adapter?.itemCount == 2 }
        rows(list).tap(0)

        // A 16-byte file is written to the cache dir and handed to PictureSelector.setGalleryMedia
        // before the detail screen starts. The footer's add button then picks it.
        val pic = File(RuntimeEnvironment.getApplication().cacheDir, "chair.jpg").apply { writeBytes(ByteArray(16)) }
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(pic.path, "image/jpeg")))
        val detail = Robolectric.buildActivity(AssertDetailInfoActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        // The real-stock field showing 12 marks the asset's detail as loaded.
        waitUntil { detail.findViewById<EditText>(R.id.etRealStock)?.text?.toString() == "12" }
        val pics = detail.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The photo list has to be laid out before its footer's add button can be clicked.
        pics.measure(0, 0); pics.layout(0, 0, 1080, 300)
        val picAdapter = pics.adapter as BaseQuickAdapter<*, *>
        picAdapter.footerLayout!!.getChildAt(0).performClick()
        // One item in the adapter's data confirms that the picked photo was added.
        waitUntil { picAdapter.data.size == 1 }
        return Triple(manage, list, detail)
    }

    /**
     * The asset list's RecyclerView, found inside fl_content.
     */
    private fun rows(list: ActivityController<AssertListActivity>) = list.get().findViewById<FrameLayout>(R.id.fl_content).findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun anAssetIsCountedAndSubmitted() {
        val (manage, list, detail) = openCountWithPhoto()
        detail.findViewById<EditText>(R.id.etRealStock).setText("11")
        detail.findViewById<View>(R.id.assert_detail_tv_submit).performClick()
        // A submit that succeeds finishes the detail screen.
        waitUntil { detail.isFinishing }

        // The backend's task stock ITS1 must now be finished, with 11 stored as the stock after
        // counting; first throws if ITS1 is missing.
        val stock = backend.data("assets").getAsJsonArray("taskStocks").map { it.asJsonObject }.first { it["taskStockId"].asString == "ITS1" }
        assertTrue(stock["finished"].asBoolean)
        assertEquals("11", stock["realStockAfter"].asString)
        // The still-open list refreshes to show "已盘点" for the counted asset.
        waitUntil { texts(rows(list)).contains("已盘点") }
        assertEquals(2, backend.data("assets").getAsJsonArray("stockRecords").count { it.asJsonObject["stockId"].asString == "S1" })
        // Both remaining activities are driven through to destroy, so nothing they started carries
        // into the next test.
        list.pause().stop().destroy()
        manage.pause().stop().destroy()
    }

    /** The asset list recreated (a rotation) while 暂存明细 shows a count saved on this phone comes back with that dialog and its filter drawer, and 筛选 opens again. */
    @Test
    fun theAssetListComesBackAfterARotationWithItsStockDetailsShown() {
        // 保存: the count (with its photo) kept on this phone, then back to the list
        val (manage, list, detail) = openCountWithPhoto()
        // The list is paused and stopped before saving, as it would be behind the detail screen,
        // then restarted and resumed after back is pressed.
        list.pause().stop()
        detail.findViewById<View>(R.id.assert_detail_tv_save).performClick()
        waitUntil { ShadowToast.showedToast("保存成功") }
        detail.onBackPressed()
        list.restart().resume()

        // tvStock shows once a count has been kept on the phone, and tapping it opens the
        // StockFilterDialog.
        waitUntil { list.get().binding.tvStock.isShown }
        list.get().binding.tvStock.performClick()
        waitUntil { list.get().supportFragmentManager.fragments.any { it is StockFilterDialog } }
        // recreate() destroys the activity and builds a new instance the way a configuration
        // change does; again is the new instance.
        val again = list.recreate().get()
        // The rebuilt list must show the dialog again and also hold the AssertFilterFragment.
        waitUntil { again.supportFragmentManager.fragments.run { any { it is StockFilterDialog && it.dialog?.isShowing == true } && any { it is AssertFilterFragment } } }
        again.binding.titleLayout.tvRight.performClick()
        // computeScroll is called on every check to advance the drawer's settling, so that the
        // opening can complete and isDrawerOpen can turn true.
        waitUntil { again.binding.drawer.run { computeScroll(); isDrawerOpen(android.view.Gravity.RIGHT) } }
        list.pause().stop().destroy()
        manage.pause().stop().destroy()
    }

    /**
     * Collects the text of every TextView under v, depth first and in child order; leaf views of
     * other kinds add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
