/*
 * Lists attachments, one simple single-line row each, in the RecyclerView of the plan list layout;
 * the owner pushes the files in through setFileList.
 */
package com.belmemex.wnyg.main.service.feecollection.company.common.doc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionFileBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The attachments of a record, one row each with its name. */
class FeeCollectionDocFragment : Fragment(R.layout.fragment_fee_collection_company_payment_plan_list) {
    private val adapter = object : BaseQuickAdapter<FeeCollectionFileBody, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionFileBody) {
            // Falls back to the URL's last path segment, so a url ending in /a/b.pdf shows b.pdf;
            // with neither a name nor a url the row is blank.
            holder.setText(android.R.id.text1, item.name ?: item.url?.substringAfterLast('/'))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeeCollectionDocFragment.adapter
        }
    }

    /**
     * Replaces the whole list. It works before the view exists, because the adapter is created
     * along with the fragment.
     */
    fun setFileList(files: List<FeeCollectionFileBody>) {
        adapter.setList(files)
    }
}
