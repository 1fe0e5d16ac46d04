/*
 * Shows the records of the screen's query page by page, 20 at a time, from the activity-scoped
 * InspectionRecordViewModel. The fragment only asks for pages and observes records. Each posted
 * list replaces the rows shown, and page is recomputed from the row count. reload starts again
 * from page 1.
 */
package com.belmemex.wnyg.main.service.engineering.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.entity.response.InspectionTaskRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The records of the screen's query (its view model), page by page as the list reaches its end. */
class InspectionRecordFragment : Fragment() {

    /**
     * Scoped to the activity, so this list and the filter dialog read the same query object.
     */
    private val mViewModel by lazy { requireActivity().getViewModel(null, InspectionRecordViewModel::class, null) }
    private var page = 1
    private val adapter = object : BaseQuickAdapter<InspectionTaskRecordBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: InspectionTaskRecordBean) {
            holder.setText(android.R.id.text1, item.planName)
            holder.setText(android.R.id.text2, "${item.getTaskStateTextShow()}  ${item.equipmentCategoryName ?: ""}  ${item.taskFinishAt ?: ""}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InspectionRecordFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // A full last page means more may follow: 40 rows on page 2 asks for page 3,
                    // and 35 rows stops. Until rows arrive, the size no longer matches, so
                    // repeated scroll events do not ask again.
                    if (!rv.canScrollVertically(1) && this@InspectionRecordFragment.adapter.data.size == page * 20) {
                        page++
                        load()
                    }
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page follows the rows held, so a failed later page is asked again.
        mViewModel.records.observe(viewLifecycleOwner) { adapter.setList(it); page = maxOf(1, (it.size + 19) / 20) }
        reload()
    }

    fun reload() {
        page = 1
        load()
    }

    /**
     * An empty key id is sent to the server as null by the view model.
     */
    private fun load() = mViewModel.loadRecords(arguments?.getString("key_id"), page)

    companion object Factory {
        fun create(type: String, keyId: String) = InspectionRecordFragment().apply {
            arguments = Bundle().apply { putString("type", type); putString("key_id", keyId) }
        }
    }
}
