/*
 * Drives the in-stock list screen under Robolectric with a signed-in backend and the in-stock view
 * models registered in Koin. The tests filter and reset the list, add a purchase and an other
 * in-stock through their forms and choosers, and check what the backend stored. Every step follows
 * the same pattern: click a view, idle the main looper so posted work and dialog commits run, then
 * read the laid-out rows, the last DialogFragment or the recorded started intent. A click only
 * records the activity it starts. addForm and choose build that activity from the recorded intent
 * and pass its result back by hand.
 */
package com.belmemex.wnyg.main.service.asserts

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import com.belmemex.wnyg.main.service.asserts.instock.InStockListActivity
import com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel
import com.belmemex.wnyg.main.service.asserts.instock.dialog.ResetFilterDialog
import com.belmemex.wnyg.main.service.asserts.instock.other.OtherInStockViewModel
import com.belmemex.wnyg.main.service.asserts.instock.other.link.LinkAssertViewModel
import com.belmemex.wnyg.main.service.asserts.instock.other.subject.StockSubjectViewModel
import com.belmemex.wnyg.main.service.asserts.instock.purchase.PurchaseViewModel
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.DeliveryOrderViewModel
import com.belmemex.wnyg.main.service.asserts.instock.supplier.SupplierViewModel
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel
import com.google.gson.JsonObject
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** In-stock records (opened by nothing in the app, started directly): filtered by type and reset; a purchase and an other in-stock added through their choosers show in the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InStockJobTest {
    /**
     * setUp creates a new backend for each test and tearDown stops it. The tests read what it
     * stored through data("assets").
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The account is an empty JSON object. Any view model these screens resolve must be
        // supplied by BaseUiModule or by this module.
        backend = startSignedIn(JsonObject(), BaseUiModule, module {
            viewModel { InStockViewModel() }
            viewModel { AssertListViewModel() }
            viewModel { PurchaseViewModel() }
            viewModel { OtherInStockViewModel() }
            viewModel { SupplierViewModel() }
            viewModel { DeliveryOrderViewModel() }
            viewModel { StockSubjectViewModel() }
            viewModel { LinkAssertViewModel() }
        })
    }

    @After
    fun tearDown() {
        // Releasing the Koin context lets the next test's setUp start a new one, because Koin does
        // not allow a second start while a context is running.
        stopKoin()
        backend.stop()
    }

    @Test
    fun purchaseInStockFilteredResetAndAdded() {
        val list = openList()
        // Both seeded records must be laid out before filtering. Otherwise the absence check after
        // filtering could pass only because loading had not finished.
        waitUntil { rows(list).containsAll(listOf("Chairs for the office", "Ladder found in the store")) }
        list.findViewById<View>(R.id.clMaterialTypeFilter).performClick()
        // Idling commits the filter DialogFragment so that dialog() can find it. tapRow then
        // searches the dialog's view for its RecyclerView.
        idle()
        tapRow(dialog(list).requireView(), "采购物资入库")
        // The filter has taken effect once the chair record is still listed and the ladder record
        // is gone.
        waitUntil { rows(list).contains("Chairs for the office") && !rows(list).contains("Ladder found in the store") }
        list.findViewById<View>(R.id.tvRight).performClick()
        idle()
        (dialog(list).dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The reset keeps the type: the purchase in-stock stays alone.
        waitUntil { rows(list) == listOf("Chairs for the office") }

        // Index 0 of the add-type dialog opens the purchase form.
        val form = addForm(list, 0)
        form.findViewById<EditText>(R.id.etName).setText("Desks for the lobby")
        // No submit id is passed here, so the assertTrue in choose requires the supplier chooser
        // to finish on the row tap alone.
        choose(form, R.id.tvSupplier, R.id.recyclerView, "Sunrise Office Supply")
        // The delivery-order chooser finishes only after btnSubmit is clicked following the row
        // tap.
        choose(form, R.id.tvOrder, R.id.recyclerView, "CG202612001", submit = R.id.btnSubmit)
        form.findViewById<View>(R.id.tvNext).performClick()
        idle()
        form.findViewById<View>(R.id.tvSubmit).performClick()
        // The form finishing marks the submit as done. Only then is the list expected to show the
        // new row beside the old one.
        waitUntil { form.isFinishing }
        waitUntil { rows(list).containsAll(listOf("Chairs for the office", "Desks for the lobby")) }
        // The last entry of the stored inStocks array is taken to be the record just submitted.
        val kept = backend.data("assets").getAsJsonArray("inStocks").last().asJsonObject
        assertEquals("2", kept["formStatus"].asString)
        assertEquals("Office chair", kept.getAsJsonArray("materials")[0].asJsonObject["materialName"].asString)
    }

    @Test
    fun otherInStockSavedAndListed() {
        val list = openList()
        // With no filter applied, both seeded records are listed.
        waitUntil { rows(list).size == 2 }
        val form = addForm(list, 1)
        form.findViewById<EditText>(R.id.etName).setText("Ladder returned")
        // In the subject chooser, the RecyclerView has the id listView.
        choose(form, R.id.tvSubject, R.id.listView, "Surplus found")
        choose(form, R.id.tvMaterial, R.id.recyclerView, "Ladder", submit = R.id.submit)
        form.findViewById<View>(R.id.tvNext).performClick()
        idle()
        // This form is saved with tvSave rather than submitted.
        form.findViewById<View>(R.id.tvSave).performClick()
        waitUntil { form.isFinishing }
        waitUntil { rows(list).contains("Ladder returned") }
        val kept = backend.data("assets").getAsJsonArray("inStocks").last().asJsonObject
        assertEquals("0", kept["materialType"].asString)
        // The subject was picked by its visible name, and it must reach the stored first material
        // as its id.
        assertEquals("SB2", kept.getAsJsonArray("materials")[0].asJsonObject["subjectId"].asString)
    }

    /** The in-stock list recreated (a rotation) while its 重置筛选 dialog shows comes back with that dialog and its records. */
    @Test
    fun theListComesBackAfterARotationWithItsResetDialogShown() {
        // The controller is kept, not just the activity, so that the same screen can be recreated.
        val screen = Robolectric.buildActivity(InStockListActivity::class.java).setup()
        waitUntil { rows(screen.get()).size == 2 }
        screen.get().findViewById<View>(R.id.tvRight).performClick()
        idle()
        // recreate() rebuilds the activity the way a configuration change does. The new instance
        // must get the reset dialog back and load its two rows again.
        val list = screen.recreate().get()
        // The as? cast yields null, so the wait keeps going, until a ResetFilterDialog is the last
        // dialog fragment.
        waitUntil { (dialog(list) as? ResetFilterDialog)?.dialog?.isShowing == true && rows(list).size == 2 }
    }

    private fun openList(): InStockListActivity {
        // setup() takes the activity through create, start, resume and visible, so its first load
        // has already begun when it is returned.
        return Robolectric.buildActivity(InStockListActivity::class.java).setup().get()
    }

    /** The add button, then the type at [index] (purchase, other): the form it opens. */
    private fun addForm(list: InStockListActivity, index: Int): FragmentActivity {
        list.findViewById<View>(R.id.ivAdd).performClick()
        idle()
        // The type choices are the AlertDialog's own ListView items. performItemClick runs the
        // item listener for the given index.
        val listView = (dialog(list).dialog as AlertDialog).listView
        listView.performItemClick(listView, index, index.toLong())
        // The click only records the form's intent. The form class is loaded by name from that
        // intent's component and built with the same intent, so it receives the extras.
        val intent = shadowOf(list).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
    }

    /** Taps the form's row [field], picks [name] in the chooser it starts and hands the chooser's result back. */
    private fun choose(form: FragmentActivity, field: Int, list: Int, name: String, submit: Int? = null) {
        form.findViewById<View>(field).performClick()
        // The first recorded start after the field click is taken as that field's chooser.
        val intent = shadowOf(form).nextStartedActivity
        val act = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The lookup runs again on every call, so each check of the wait reads the chooser's
        // current RecyclerView.
        val rows = { act.findViewById<RecyclerView>(list) }
        waitUntil { texts(rows()).contains(name) }
        tapRow(rows(), name)
        submit?.let { act.findViewById<View>(it).performClick() }
        // The chooser must already have set its result and finished, otherwise the result code and
        // intent read next would be empty.
        assertTrue(act.isFinishing)
        // receiveResult matches the original request intent and delivers the chooser's result code
        // and data to the form's onActivityResult. Robolectric does not do this between activities
        // that were built separately.
        shadowOf(form).receiveResult(intent, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        // Idling lets the form apply the result before the next field is used.
        idle()
    }

    private fun tapRow(root: View, name: String) {
        // When root is not itself a RecyclerView, the first RecyclerView found depth-first under
        // it is used. The cast throws if there is none.
        val rv = if (root is RecyclerView) root else find(root) { it is RecyclerView } as RecyclerView
        // Without a measure and layout, the RecyclerView creates no child views and childCount
        // stays 0. Only the rows that fit in 1920 px get created.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
        idle()
    }

    /**
     * Returns the most recently added DialogFragment, so a dialog that has just opened wins over
     * earlier ones. It throws if none is attached.
     */
    private fun dialog(act: FragmentActivity) = act.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun rows(list: InStockListActivity): List<String> {
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Each row contributes only its first text. For example, a row with a title TextView
        // followed by detail texts yields just the title. first() throws if a row has no TextView.
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).first() }
    }

    /**
     * Runs the tasks due now on the main looper. Delayed tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches depth-first, checking each view before its children: it returns v itself if it
     * matches, else the first match among the children in order, else null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v else
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /**
     * Returns every TextView text under v in layout order, EditTexts included. A row with a title
     * and a group of two TextViews yields three strings, with the title first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
