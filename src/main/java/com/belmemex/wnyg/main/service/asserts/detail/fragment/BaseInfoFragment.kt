/*
 * Shows the book data of the one InventoryTaskStockBean in its arguments. Three edit fields are
 * bound to the activity-scoped saveBody, the InventoryTaskSaveBody to be submitted. On first show,
 * an unfilled saveBody is seeded from the book values. After that, each edit writes its own field
 * into saveBody and marks the host activity as having unsaved changes. fillData is the path that
 * writes into the fields from code.
 */
package com.belmemex.wnyg.main.service.asserts.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.InventoryTaskSaveBody
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean
import com.belmemex.wnyg.main.service.asserts.detail.AssertDetailInfoActivity
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel

/**
 * 盘点信息：资产的账面信息，可编辑时填写盘点数量、单价、所在地点
 */
class BaseInfoFragment : Fragment() {

    private val mViewModel: AssertDetailViewModel by activityViewModels()
    private var etCount: EditText? = null
    private var etPrice: EditText? = null
    private var etLocation: EditText? = null
    /**
     * True while fillData sets field text. Text watchers then skip both saveBody and the unsaved
     * mark, so code-set text never counts as a user edit.
     */
    private var filling = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_assert_base_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bean leaves the info text empty, and every field disabled.
        val bean = arguments?.getSerializable("key_bean") as InventoryTaskStockBean?
        view.findViewById<TextView>(R.id.tvInfo).text = bean?.run {
            "$materialName\n${assetsCode ?: ""}  ${specification ?: ""}  ${model ?: ""}\n" +
                    "${materialPropertyDesc()}  ${warehouseName ?: ""}\n账面数量 ${stockCount()} ${unit ?: ""}  单价 ${inPrice()}"
        } ?: ""
        etCount = view.findViewById(R.id.etRealStock)
        etPrice = view.findViewById(R.id.etPrice)
        etLocation = view.findViewById(R.id.etLocation)
        // Count and location follow canEdit; price also requires isSupportEditPrice to be true.
        val edit = bean?.canEdit == true
        etCount?.isEnabled = edit
        etLocation?.isEnabled = edit
        etPrice?.isEnabled = edit && bean?.isSupportEditPrice() == true
        mViewModel.saveBody.value?.run {
            // A null realStockAfter means the body has not been filled yet. Only then are the book
            // count, price and location copied in; otherwise the stored values are kept.
            if (realStockAfter == null) {
                realStockAfter = bean?.stockCount()
                priceAfter = bean?.inPrice()
                location = bean?.location
            }
            // The watchers are attached after this first fill, so it cannot trigger them.
            fillData(this)
        }
        // Each watcher stores the raw text, so clearing a field stores an empty string, not null.
        etCount?.doAfterTextChanged { changed { realStockAfter = it?.toString() } }
        etPrice?.doAfterTextChanged { changed { priceAfter = it?.toString() } }
        etLocation?.doAfterTextChanged { changed { location = it?.toString() } }
    }

    private fun changed(set: InventoryTaskSaveBody.() -> Unit) {
        if (filling) return
        mViewModel.saveBody.value?.set()
        (activity as? AssertDetailInfoActivity)?.markUnsavedChanges(true)
    }

    /** Shows saved inventory data, which becomes the data to save. */
    fun fillData(entity: InventoryTaskSaveBody) {
        // The entity itself becomes saveBody, so later edits write straight into it.
        mViewModel.saveBody.value = entity
        filling = true
        etCount?.setText(entity.realStockAfter)
        etPrice?.setText(entity.priceAfter)
        etLocation?.setText(entity.location)
        filling = false
    }

    companion object {
        fun newInstance(bean: InventoryTaskStockBean?) = BaseInfoFragment().apply {
            arguments = Bundle().apply { putSerializable("key_bean", bean) }
        }
    }
}
