/*
 * Side drawer that filters the asset list by inventory status and material category, and writes
 * both into the request held by the activity-scoped AssertListViewModel. Categories come back from
 * ChooseInventoryCategoryActivity through the chooseCategory launcher and are kept in categories
 * until confirm or reset. Confirm maps the checked radio button to a status code, copies the
 * category values into the request, then calls onConfirm so the host can act on it.
 */
package com.belmemex.wnyg.main.service.asserts.list.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel
import com.pelmeza.basecore.entity.BaseTreeBean

/**
 * 资产筛选（侧滑）：盘点状态、物资分类
 */
class AssertFilterFragment(private val onConfirm: () -> Unit = {}) : Fragment() {

    // Scoped to the host activity, so every fragment of that activity asking this way gets the
    // same instance and sees these writes.
    private val mViewModel: AssertListViewModel by activityViewModels()
    private var categories: List<BaseTreeBean>? = null
    private lateinit var category: TextView
    // Registered in a field initializer, so it exists before the fragment is created, as the
    // Activity Result API requires. A result with no list extra leaves the earlier choice
    // unchanged.
    private val chooseCategory = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val list = it.data?.getSerializableExtra("key_item_list") as ArrayList<BaseTreeBean>? ?: return@registerForActivityResult
        categories = list
        category.text = list.joinToString { bean -> bean.nameShow() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_assert_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val status = view.findViewById<RadioGroup>(R.id.rgStatus)
        category = view.findViewById(R.id.tvCategory)
        category.setOnClickListener {
            chooseCategory.launch(Intent(requireContext(), ChooseInventoryCategoryActivity::class.java))
        }
        view.findViewById<View>(R.id.tvReset).setOnClickListener {
            status.check(R.id.rbAll)
            categories = null
            category.text = ""
        }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // Any other button, such as rbAll after reset, sets status to null. If the request
            // LiveData has no value, nothing is written but onConfirm still runs.
            mViewModel.listRequest().value?.status = when (status.checkedRadioButtonId) {
                R.id.rbTodo -> "0"
                R.id.rbDone -> "1"
                else -> null
            }
            // Null when nothing was chosen or after reset, so the request then carries no category
            // filter.
            mViewModel.listRequest().value?.localCategoryIds = categories?.map { it.value() }
            onConfirm()
        }
    }
}
