/*
 * Shows SelectDialog2 over a bare FragmentActivity with a caller-owned list of NameAndValueBean
 * projects, and counts how often its dismiss listener fires. open builds the dialog and lays out
 * its list; project builds a bean whose extra value carries the enabled flag. Tests then search,
 * tap or rebind rows. They check the checkState of the very beans passed in, the dismiss count and
 * the row's status label.
 */
package com.taltatix.baseui.widget.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.NameValueItemBinding
import com.taltatix.baseui.widget.projectstatus.ProjectStatusAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The project picker the project/community dialogs open: a tapped row is handed back to the caller's list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SelectDialog2Test {

    /**
     * Counts onDismiss calls; JUnit makes a new instance for each test, so it starts at zero every
     * time.
     */
    private var dismissed = 0

    private fun open(items: MutableList<NameAndValueBean>): RecyclerView {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as ProjectCommunityDialog opens it: the list, a tap picks, a search hint, the listener
        val dialog = SelectDialog2(items, true, "请输入项目名称", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                dismissed++
            }
        })
        dialog.show(host.supportFragmentManager, "select")
        // show commits the fragment asynchronously, so the looper is idled before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(ResourceIds.mRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun project(name: String, value: String, enabled: Boolean? = true) = NameAndValueBean(name, value).apply {
        // enabled defaults to true; false marks a project that cannot be picked.
        projectExtraValue = NameAndValueBean.ProjectExtraValueBean().also { it.enabledValue = enabled }
    }

    @Test
    fun searchedProjectTappedIsCheckedInTheCallersList() {
        val items = mutableListOf(project("Sun Garden", "P1"), project("River View", "P2"))
        val list = open(items)
        (list.rootView.findViewById<EditText>(ResourceIds.searchView)).setText("River")
        // The filter applies synchronously: the two projects narrow to one as soon as the text
        // changes.
        assertEquals(1, list.adapter!!.itemCount)
        // Laid out again so the filtered row has a holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(1, dismissed)
        // The pick is written into the caller's own beans: only River View, items[1], is checked,
        // and the dialog is dismissed once.
        assertTrue(items[1].checkState)
        assertFalse(items[0].checkState)
    }

    @Test
    fun disabledProjectIsNotChosen() {
        val items = mutableListOf(project("Closed Court", "P3", enabled = false))
        val list = open(items)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // A disabled project neither dismisses the dialog nor gets checked.
        assertEquals(0, dismissed)
        assertFalse(items[0].checkState)
    }

    @Test
    fun aRowRecycledFromAPatrolledHouseShowsTheForbiddenLabelPlain() {
        val patrolled = NameAndValueBean("Room 101", "H101").apply { housePatrolStatus = "1" }
        val list = open(mutableListOf(patrolled, project("Closed Court", "P3", enabled = false)))
        @Suppress("UNCHECKED_CAST")
        val holder = list.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<NameValueItemBinding>
        val label = holder.dataBinding!!.statusInclude.firstText
        assertEquals("已巡检", label.text.toString())
        // the same row view rebound to the forbidden project, as when it is recycled on scrolling
        (list.adapter as ProjectStatusAdapter).onBindViewHolder(holder, 1)

        // After the rebind the label still shows, but with the disabled project's text, no
        // background and the same colour as secondText, so nothing of the patrolled styling stays
        // on the reused view.
        assertEquals(View.VISIBLE, label.visibility)
        assertNotEquals("已巡检", label.text.toString())
        assertNull(label.background)
        assertEquals(holder.dataBinding!!.statusInclude.secondText.currentTextColor, label.currentTextColor)
    }
}
