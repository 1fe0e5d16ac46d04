/*
 * Filter drawer that builds one check box per bulletin state, in the order of states, and writes
 * the checked state values into the shared searchParam. Confirm sets bulletinStatuses, or null
 * when none is checked, then calls onConfirm. Reset unchecks every box, calls reset on the search
 * param and also calls onConfirm. setFilterEnabled may be called before the view exists: the flag
 * is kept and applied once the boxes are made.
 */
package com.belmemex.wnyg.main.service.bulletin.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.bulletin.list.BulletinListViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The list screen's filter drawer: the bulletin states to show (not offered on the in-progress
 * tab). Confirm writes them into the screen's search and calls onConfirm; reset clears the filter.
 */
class FilterFragment(private val onConfirm: () -> Unit) : Fragment() {

    private val screenModel: BulletinListViewModel by sharedViewModel()
    /**
     * linkedMapOf keeps insertion order, so the boxes appear as 4, 5, 6.
     */
    private val states = linkedMapOf("4" to "已关闭", "5" to "已驳回", "6" to "不予受理")
    private val boxes = mutableMapOf<String, CheckBox>()
    private var filterEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_bulletin_filter, container, false)
        val group = root.findViewById<LinearLayout>(R.id.ll_states)
        states.forEach { (value, name) ->
            boxes[value] = CheckBox(requireContext()).also {
                it.text = name
                group.addView(it)
            }
        }
        setFilterEnabled(filterEnabled)
        root.findViewById<View>(R.id.start_text).setOnClickListener {
            boxes.values.forEach { it.isChecked = false }
            screenModel.searchParam.value?.reset()
            onConfirm()
        }
        root.findViewById<View>(R.id.end_text).setOnClickListener {
            screenModel.searchParam.value?.bulletinStatuses =
                boxes.filterValues { it.isChecked }.keys.toMutableList().ifEmpty { null }
            onConfirm()
        }
        return root
    }

    fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
        // Applies to the boxes that exist now; boxes made later take filterEnabled in
        // onCreateView.
        boxes.values.forEach { it.isEnabled = enabled }
    }
}
