package com.belmemex.wnyg.main.service.asserts.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel

/**
 * 资产筛选（侧滑）：盘点状态
 */
class AssertFilterFragment(private val onConfirm: () -> Unit) : Fragment() {

    private val mViewModel: AssertListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_assert_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val status = view.findViewById<RadioGroup>(R.id.rgStatus)
        view.findViewById<View>(R.id.tvReset).setOnClickListener { status.check(R.id.rbAll) }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            mViewModel.listRequest().value?.status = when (status.checkedRadioButtonId) {
                R.id.rbTodo -> "0"
                R.id.rbDone -> "1"
                else -> null
            }
            onConfirm()
        }
    }
}
