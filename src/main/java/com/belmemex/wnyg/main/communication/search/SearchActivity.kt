/*
 * Runs a search screen where the user types a query and sees matching results in a list. initView
 * sets the list's layout manager and divider and reports a visit event. initData wires the cancel
 * button and the keyboard search action, which calls the view model's search. It also observes
 * searchResults, and each new result list builds a fresh SearchAdapter that carries the current
 * query text.
 */
package com.belmemex.wnyg.main.communication.search

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseActivity2
import com.pelmeza.basecore.analytics.reportEvent
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.search.multitype.SearchAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity2() {
    override val viewModel by viewModel<SearchViewModel>()

    private lateinit var adapter: SearchAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_search_contacts
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            this.onBackPressed()
        }

        findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.searchView).setOnEditorActionListener { textView, actionId, event ->
            val editText = findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.searchView)
            val keys = editText.text?.trim().toString()
            // A search runs only when the trimmed text is non-empty and the action is the
            // keyboard's search action.
            if (!TextUtils.isEmpty(keys)) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.search(keys)
                }
            }
            // Returning true consumes every editor action, including the ones that were ignored
            // above.
            true
        }

        viewModel.searchResults.observe(this) {
            val keys = findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.searchView).text?.trim().toString()
            // The adapter is rebuilt on each emission with the text in the field at that moment,
            // which may differ from the query that was searched if the user has edited it since.
            adapter = SearchAdapter(keys)
            findViewById<RecyclerView>(R.id.searchRecyclerView).adapter = adapter

            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.searchRecyclerView).layoutManager = LinearLayoutManager(this@SearchActivity)

        dividerBuilder()
            .size(1)
            .colorRes(R.color.color_divider)
            .insets(10, 11)
            .build()
            .addTo(findViewById(R.id.searchRecyclerView))
        // The visit event is sent each time initView runs.
        reportEvent("management_area_search_visit")
    }

    companion object
}
