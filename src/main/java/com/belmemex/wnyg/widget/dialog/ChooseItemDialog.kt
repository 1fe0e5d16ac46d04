/*
 * Lists strings in a divided vertical list with the current choice marked, plus an auto-change
 * switch. Tapping an item stores its position in the tvItemDetail view's tag, updates the
 * adapter's highlight, passes that view to onItemClickListener and dismisses. The switch asks the
 * activity-scoped ProfileViewModel to save the inverted state; inside the block it passes, the
 * icon flips and an event is posted on a LiveEventBus channel.
 */
package com.belmemex.wnyg.widget.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.me.ProfileViewModel

/**
 * Values arrive through the constructor rather than arguments, so a fragment re-created by the
 * framework gets the defaults.
 */
class ChooseItemDialog(
    private var chooseItem: String = "",
    private var items: MutableList<String> = mutableListOf(),
    private var autoChangeStatus: Boolean = false,
    private var onItemClickListener: View.OnClickListener? = null,
) : BaseDialog() {

    /**
     * Scoped to the host activity, so it is shared with the activity and its other fragments.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    override fun getLayoutRes(): Int {
        return R.layout.dialog_choose_item
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(v: View) {
        val tvCancel = v.findViewById<TextView>(R.id.tvItemDetail)
        val mLLAutoSwitch = v.findViewById<View>(R.id.rlAutoChange)
        val ivAutoChange = v.findViewById<View>(R.id.ivAutoChange)
        val recyclerView = v.findViewById<RecyclerView>(R.id.mRecyclerView)
        requireActivity().dividerBuilder()
            .colorRes(R.color.color_divider)
            .size(1)
            .build()
            .addTo(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        val adapter = ChooseTextAdapter(items, chooseItem)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos ->
            tvCancel.tag = pos
            // items is the same list given to the adapter, so pos indexes it directly.
            adapter.chooseText = items[pos]
            adapter.notifyDataSetChanged()
            onItemClickListener?.onClick(tvCancel)
            dismissAllowingStateLoss()
        }
        ivAutoChange.isSelected = autoChangeStatus
        mLLAutoSwitch.setSafeClickListener {
            // Sends the opposite of the icon's current state; the icon flips and the event is
            // posted only inside the block passed to the view model.
            viewModel.updateAutoChangeWorkState(!ivAutoChange.isSelected) {
                ivAutoChange.isSelected = !ivAutoChange.isSelected
                LiveEventBus.get("channel_update_auto_change_work_status", String::class.java).post("")
            }
        }
        tvCancel.setOnClickListener {
            // Cancel closes the dialog without calling onItemClickListener.
            dismissAllowingStateLoss()
        }
    }

}
