/*
 * Shows a bottom-anchored dialog listing districts from the AddCustomerViewModel that it shares
 * with the hosting activity, and lets the user tick any number of them. When the view is created
 * it asks the view model to load districts. Each value of the districts LiveData then replaces the
 * adapter list. Tapping a row flips that bean's check flag and redraws only that row. Confirm
 * gathers the ticked beans in list order. If there are none it warns and stays open; otherwise it
 * passes them to the listener from setListener and dismisses.
 */
package com.belmemex.wnyg.main.service.rental.customer.select

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.getHW
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.DistrictBean
import com.belmemex.wnyg.main.service.rental.customer.add.AddCustomerViewModel
import app.ui.helper.showWarning
import kotlinx.android.synthetic.main.dialog_bottom_list_local.*

@Suppress("LocalVariableName", "PrivatePropertyName", "SpellCheckingInspection")
class DistrictSelectDialog : DialogFragment() {

    interface OnDistrictSelectListener {
        fun onSelected(districts: List<DistrictBean>)
    }

    // Held only by this instance, so a fragment recreated by the system starts with null here, and
    // confirm then dismisses without reporting anything.
    private var listener: OnDistrictSelectListener? = null

    // Shared with the hosting activity
    private val viewModel by createViewModelLazy(
        AddCustomerViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val adapter = DistrictAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_list_local, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val y = it.getHW()[1]
            // The attributes object is edited in place, and the later setGravity and setLayout
            // calls push the dimAmount change to the window. Width -1 is MATCH_PARENT and height
            // is a third of getHW()[1], e.g. 1800 gives 600.
            val attr = it.attributes
            attr.dimAmount = 0.1f
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialogstyle)
            it.setLayout(-1, y / 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        recyclerview.adapter = adapter

        // Results arrive only through districts. LiveData hands its latest value to an observer
        // once it becomes active, so registering the observer after this call misses nothing.
        viewModel.getDistrict()

        viewModel.districts.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].check = !adapter.data[position].check
            adapter.notifyItemChanged(position)
        }

        txt_title.text = "区域"

        txt_cancel.setOnClickListener {
            dismiss()
        }
        txt_sure.setOnClickListener {

            val list = adapter.data.mapNotNull {
                if (it.check) {
                    it
                } else {
                    null
                }
            }

            // list is never null here, so only an empty selection triggers the "请选择区域" (please
            // choose a district) warning, and the dialog stays open.
            if (list.isNullOrEmpty()) {
                showWarning("请选择区域")
                return@setOnClickListener
            }

            listener?.onSelected(list)
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnDistrictSelectListener?) {
        this.listener = listener
    }

}
