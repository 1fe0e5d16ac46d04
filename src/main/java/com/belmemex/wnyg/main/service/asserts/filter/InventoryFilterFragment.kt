package com.belmemex.wnyg.main.service.asserts.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.InventoryTaskRequest
import com.belmemex.wnyg.main.service.asserts.InventoryManageViewModel

/**
 * 盘点任务筛选（侧滑）：计划名称、任务编号、执行人
 */
class InventoryFilterFragment(private val onConfirm: (InventoryTaskRequest?) -> Unit) : Fragment() {

    private val mViewModel: InventoryManageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inventory_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val planName = view.findViewById<EditText>(R.id.etPlanName)
        val number = view.findViewById<EditText>(R.id.etNumber)
        val staffName = view.findViewById<EditText>(R.id.etStaffName)
        view.findViewById<View>(R.id.tvReset).setOnClickListener {
            planName.setText("")
            number.setText("")
            staffName.setText("")
        }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            val request = mViewModel.taskRequest.value
            request?.planName = planName.text.toString().trim().ifEmpty { null }
            request?.number = number.text.toString().trim().ifEmpty { null }
            request?.staffName = staffName.text.toString().trim().ifEmpty { null }
            onConfirm(request)
        }
    }
}
