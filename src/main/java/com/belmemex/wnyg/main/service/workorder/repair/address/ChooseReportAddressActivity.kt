/*
 * Lets the user search the houses of one community and hands the chosen house back to the caller
 * as an activity result. The caller builds the intent with createIntent, which stores the
 * community id under "key_id". Each edit of the search box waits 400 ms, resets to page 1 and
 * calls searchHouses, which passes the id, text and page to the view model. The view model's list
 * LiveData toggles the empty tip, and its loading LiveData toggles the GIF. Tapping a row or the
 * echoed input puts a CommunityHouseResponse under "key_bean" and finishes with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.workorder.repair.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.utils.EditTextUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import app.ui.base.activity.BaseListActivity
import com.belmemex.wnyg.base.viewmodel.BusinessOpportunityListViewModel
import f.e.a.c.a.l_2
import f.i.a.f_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class ChooseReportAddressActivity : BaseListActivity<CommunityHouseResponse>(), View.OnClickListener {

    /**
     * The lazy is unsynchronized; every access shown runs in UI callbacks or in lifecycleScope
     * coroutines, which run on the main thread.
     */
    private val houseViewModelLazy: ReportAddressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(ReportAddressViewModel::class, null, null)
    }
    /**
     * Falls back to an empty string when the extra is missing or is not a String, so searchHouses
     * always has an id to send.
     */
    private val communityIdLazy: String by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var houseListAdapter: HouseListAdapter
    private lateinit var userInputView: TextView
    private lateinit var emptyTipView: TextView
    private lateinit var searchView: androidx.appcompat.widget.AppCompatEditText
    private lateinit var loadingView: GifImageView
    /**
     * The pending debounced search; each text change replaces it.
     */
    private var searchJob: Job? = null

    companion object {
        fun createIntent(act: Activity, communityId: String): Intent {
            return Intent(act, ChooseReportAddressActivity::class.java).apply {
                putExtra("key_id", communityId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_report_address
    }

    override fun initTitleBar() {
        loadingView = findViewById(R.id.mIvLoading)
        emptyTipView = findViewById(R.id.mTvEmptyTip)
        userInputView = findViewById(R.id.mTvUserInput)
        userInputView.setOnClickListener(this)
        searchView = findViewById(R.id.searchView)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Cancelling the previous job before starting a new one means only the last edit in a
            // burst searches. For example, typing "a" then "b" within 400 ms sends a single search
            // for "ab". The echo row is hidden while the box is empty.
            override fun afterTextChanged(s: Editable?) {
                userInputView.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
                userInputView.text = s.toString()
                // debounce the input before searching again
                searchJob?.cancel()
                // lifecycleScope cancels this job when the activity is destroyed, so a pending
                // search never runs after that.
                searchJob = lifecycleScope.launch {
                    delay(400)
                    setPage(1)
                    searchHouses()
                }
            }
        })
        // Returns true for every action id, so all editor actions are consumed, but only the
        // search key triggers an immediate page-1 search.
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setPage(1)
                searchHouses()
            }
            return@setOnEditorActionListener true
        }
        // An empty result shows the tip only on page 1, so an empty later page keeps the rows
        // already loaded; any non-empty page hides the tip.
        houseViewModelLazy.getListData().observe(this, {
            if (it.isNullOrEmpty()) {
                if (getPage() == 1) {
                    showEmptyTip()
                }
            } else {
                hideEmptyTip()
            }
        })
        houseViewModelLazy.getShowLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    private fun showLoading() {
        loadingView.visibility = View.VISIBLE
        // The GIF is decoded again from assets each time loading is shown.
        val gifDrawable = GifDrawable(assets, "loading_progress.gif")
        loadingView.setImageDrawable(gifDrawable)
    }

    @SuppressLint("SetTextI18n")
    private fun showEmptyTip() {
        recyclerView.visibility = View.GONE
        emptyTipView.visibility = View.VISIBLE
        // The message quotes the current search text.
        emptyTipView.text = "未查询到\"${EditTextUtils.getTextString(searchView)}\"相关的信息"
    }

    private fun hideEmptyTip() {
        recyclerView.visibility = View.VISIBLE
        emptyTipView.visibility = View.GONE
    }

    override fun initRecyclerView(): RecyclerView {
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = f_2.a(this).d(R.color.line)
            .n(1)
            .b()
        itemDecoration.a(recyclerView)
        return recyclerView
    }

    override fun initRefreshLayout(): RefreshLayout {
        return findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .apply {
                p(true)
                e(true)
                q(this@ChooseReportAddressActivity)
                i(this@ChooseReportAddressActivity)
            }
    }

    /**
     * Hands the same instance to the base class, so its paging and the observers above share one
     * view model.
     */
    override fun getViewModel(): BusinessOpportunityListViewModel<CommunityHouseResponse> {
        return houseViewModelLazy
    }

    override fun createAdapter(): l_2<CommunityHouseResponse, *> {
        // The adapter starts empty, and the field is set inside apply so that the click handler
        // can look up the tapped row by position.
        return HouseListAdapter(ArrayList()).apply {
            houseListAdapter = this
            B0 { _, _, position ->
                val bean = houseListAdapter.data[position]
                returnSelectedHouse(bean)
            }
        }
    }

    override fun searchHouses() {
        val searchText = EditTextUtils.getTextString(searchView)
        communityIdLazy?.let {
            houseViewModelLazy.searchHouse(it, searchText, getPage())
        }
    }

    private fun returnSelectedHouse(response: CommunityHouseResponse?) {
        // The extra is written onto the intent that started this activity, so the returned data
        // also still carries "key_id".
        intent.putExtra("key_bean", response)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mTvUserInput) {
            // Builds a placeholder response from empty strings and flags it with
            // useOriginalTextItem, with inputText set to the typed text, so the caller receives
            // the raw input instead of a listed house.
            val bean = CommunityHouseResponse("", "", "", false, "", "", "", "", "", "")
            bean.useOriginalTextItem = true
            bean.inputText = EditTextUtils.getTextString(searchView)
            returnSelectedHouse(bean)
        }
    }
}
