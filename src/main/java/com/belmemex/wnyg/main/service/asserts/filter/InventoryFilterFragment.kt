/*
 * A slide-out filter for inventory tasks: three text fields plus a warehouse choice made in
 * ChooseInventoryWarehouseActivity. Confirm writes the trimmed values straight into the
 * activity-scoped taskRequest and passes that same object to onConfirm. The task pages read it on
 * their next load. Reset only clears this panel; the shared request keeps its values until the
 * next confirm.
 */
package com.belmemex.wnyg.main.service.asserts.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.InventoryTaskRequest
import com.belmemex.wnyg.main.service.asserts.InventoryManageViewModel
import com.pelmeza.basecore.entity.BaseTreeBean

/**
 * 盘点任务筛选（侧滑）：计划名称、任务编号、执行人、仓库
 */
class InventoryFilterFragment(private val onConfirm: (InventoryTaskRequest?) -> Unit) : Fragment() {

    private val mViewModel: InventoryManageViewModel by activityViewModels()
    /**
     * The warehouses picked last; null means no warehouse filter.
     */
    private var warehouses: List<BaseTreeBean>? = null
    private lateinit var warehouse: TextView
    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as the
     * result API requires. A result with no key_item_list extra leaves the previous choice
     * untouched.
     */
    private val chooseWarehouse = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val list = it.data?.getSerializableExtra("key_item_list") as ArrayList<BaseTreeBean>? ?: return@registerForActivityResult
        warehouses = list
        // Names are joined with ", ". For example, two warehouses A and B read "A, B".
        warehouse.text = list.joinToString { bean -> bean.nameShow() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inventory_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val planName = view.findViewById<EditText>(R.id.etPlanName)
        val number = view.findViewById<EditText>(R.id.etNumber)
        val staffName = view.findViewById<EditText>(R.id.etStaffName)
        warehouse = view.findViewById(R.id.tvWarehouse)
        warehouse.setOnClickListener {
            chooseWarehouse.launch(Intent(requireContext(), ChooseInventoryWarehouseActivity::class.java))
        }
        view.findViewById<View>(R.id.tvReset).setOnClickListener {
            planName.setText("")
            number.setText("")
            staffName.setText("")
            warehouses = null
            warehouse.text = ""
        }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            val request = mViewModel.taskRequest.value
            // Blank input becomes null after trimming, so a field holding only spaces clears that
            // filter instead of matching an empty string.
            request?.planName = planName.text.toString().trim().ifEmpty { null }
            request?.number = number.text.toString().trim().ifEmpty { null }
            request?.staffName = staffName.text.toString().trim().ifEmpty { null }
            // With no warehouses chosen this sets null, not an empty list.
            request?.warehouseIds = warehouses?.map { it.value() }
            // The callback gets the shared request itself, or null if taskRequest holds none.
            onConfirm(request)
        }
    }
}
