package com.belmemex.wnyg.main.service.businessopportunity.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.fragment.BaseFragment
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.R
import kotlinx.coroutines.launch

/** A tab of the opportunity detail: the rows it loads for the opportunity its arguments name, one text each. */
abstract class DetailTabFragment : BaseFragment() {
    protected val opportunityId: String get() = requireArguments().getString("key_id").orEmpty()

    protected val rows: LinearLayout get() = requireView().findViewById(R.id.bo_tab_rows)

    override fun getLayoutRes() = R.layout.fragment_business_opportunity_tab

    override fun isInitImmersionBar() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    /** The rows' texts, or null (with the failure's message shown) when the load fails. */
    protected abstract suspend fun loadRows(): List<String>?

    fun refreshData() {
        lifecycleScope.launch {
            val texts = runCatching { loadRows() }.getOrElse { showToastMessage(it.message); null } ?: return@launch
            if (view == null) return@launch
            rows.removeAllViews()
            texts.forEach { text -> rows.addView(TextView(requireContext()).apply { this.text = text; setPadding(0, 12, 0, 12) }) }
        }
    }

    /** The [rows] of a response that came back [ok], or null with its [message] shown. */
    protected fun rowsOr(ok: Boolean, message: String?, rows: () -> List<String>): List<String>? {
        if (!ok) showToastMessage(message)
        return if (ok) rows() else null
    }

    companion object {
        fun <T : DetailTabFragment> T.withId(id: String, vararg extras: Pair<String, Any?>): T =
            apply { arguments = bundleOf("key_id" to id, *extras) }
    }
}
