/*
 * Lets the user search the houses of one community, whose id arrives in the launch intent, and
 * return a chosen house to the caller. Typing is debounced by 400 ms and each new search restarts
 * at page 1, while the IME search key runs one at once. getList reads the current field text and
 * hands it, the community id and mPage to the view model. Observers of the view model's list and
 * loading data switch between the list, the empty tip and a loading GIF. Picking a row, or tapping
 * the raw-input row, sets RESULT_OK with the item under key_bean and finishes.
 */
package com.taltatix.baseui.comm.house.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.activity.BaseListActivity
import app.ui.mvvm.PagedListViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import com.pelmeza.basecore.ext.getTextString
import com.pelmeza.baseui.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class ChooseReportAddressActivity :
    BaseListActivity<CommunityHouseResponse>(),
    View.OnClickListener {

    companion object {
        /**
         * Builds a launch intent with the community id under key_id, the same key that
         * startPageForResult writes and communityId reads.
         */
        fun getIntent(act: Activity, communityId: String): Intent {
            val intent = Intent(act, ChooseReportAddressActivity::class.java)
            intent.putExtra("key_id", communityId)
            return intent
        }

        fun startPageForResult(act: Activity, communityId: String, requestCode: Int) {
            val intent = Intent(act, ChooseReportAddressActivity::class.java)
            intent.putExtra("key_id", communityId)
            act.startActivityForResult(intent, requestCode)
        }
    }

    private val chooseReportHouseListViewModel by viewModel<ChooseReportHouseListViewModel>()

    private lateinit var searchView: AppCompatEditText

    /**
     * 当前的用户搜索输入
     */
    private lateinit var mTvUserInput: TextView


    /**
     * 延时搜索任务
     */
    private var searchJob: Job? = null
    /**
     * Reads key_id from the launch extras; a missing or non-string extra falls back to an empty
     * string, so this value is never null in practice.
     */
    private val communityId: String? by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }

    private fun hideDataLoading() {
        mIvLoading.visibility = View.GONE
    }

    private lateinit var recyclerview: RecyclerView

    private lateinit var mIvLoading: GifImageView

    private lateinit var mTvEmptyTip: TextView

    /**
     * 地址列表
     */
    private lateinit var houseListAdapter: AddReportHouseListAdapter
    /**
     * peekDecorView returns null before the window's views exist, and then no window token is
     * available, so the keyboard is left alone.
     */
    private fun hideInput() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(
                v.windowToken,
                0
            )
        }
    }

    /**
     * 返回所选地址并关闭页面
     */
    private fun setResultData(
        item: CommunityHouseResponse
    ) {
        // Reuses the launching intent, so the returned data also still carries key_id next to
        // key_bean.
        val intent = intent
        intent.putExtra("key_bean", item)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    private fun showDataLoading() {
        mIvLoading.visibility = View.VISIBLE
        // A new GifDrawable is decoded from the asset each time loading is shown.
        mIvLoading.setImageDrawable(GifDrawable(assets, "loading_progress.gif"))
    }

    @SuppressLint("SetTextI18n")
    private fun showEmptyView() {
        recyclerview.visibility = View.GONE
        mTvEmptyTip.visibility = View.VISIBLE
        // The tip quotes the current search text, so searching abc gives a message that names abc.
        mTvEmptyTip.text = "未查询到\"${getTextString(searchView)}\"相关的信息"

    }

    private fun showNormalView() {
        recyclerview.visibility = View.VISIBLE
        mTvEmptyTip.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_report_address
    }

    override fun getList() {
        // The text is read when the call runs, so a debounced search uses the latest input rather
        // than the input that started the timer; callers set mPage before calling.
        val searchText = getTextString(searchView)
        communityId?.let {
            chooseReportHouseListViewModel.search(
                it,
                searchText,
                mPage
            )
        }
    }


    override val viewModel: PagedListViewModel<CommunityHouseResponse>
        get() = chooseReportHouseListViewModel

    /**
     * 地址列表适配器，点击条目返回所选地址
     */
    override fun initAdapter(): BaseQuickAdapter<CommunityHouseResponse, *> {
        houseListAdapter = AddReportHouseListAdapter(mutableListOf())
        // Clicking a row returns the house at that position in the adapter's current data and
        // closes the page.
        houseListAdapter.setOnItemClickListener { adapter, view, position ->
            setResultData(
                houseListAdapter.data[position]
            )
        }
        return houseListAdapter
    }

    /**
     * 初始化地址列表
     */
    override fun initRecyclerView(): RecyclerView {
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        dividerBuilder().colorRes(R.color.divider).size(1).build().addTo(recyclerview)
        return recyclerview
    }

    /**
     * 配置刷新控件状态
     */
    override fun initRefreshLayout(): RefreshLayout {
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(
            R.id.refreshLayout
        )
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setOnLoadMoreListener(this)
        smartRefreshLayout.setOnRefreshListener(this)
        return smartRefreshLayout
    }

    /**
     * Besides binding views, this wires the search input and the view model observers; the show
     * and hide helpers rely on the views bound here.
     */
    override fun initTitleBar() {
        mIvLoading = findViewById(R.id.mIvLoading)
        mTvEmptyTip = findViewById(R.id.mTvEmptyTip)


        mTvUserInput = findViewById(R.id.mTvUserInput)
        mTvUserInput.setOnClickListener(this)
        searchView = findViewById(R.id.searchView)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The raw-input row is hidden while the field is empty, so it can only be tapped
                // once some text has been typed.
                mTvUserInput.visibility =
                    if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
                mTvUserInput.text = s.toString()
                // Each edit cancels the pending search and restarts the 400 ms wait: typing a and
                // then b within 400 ms cancels the first job, so only one first-page search runs,
                // for ab.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(400)
                    mPage = 1
                    getList()
                }
            }
        })

        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPage = 1
                getList()
            }
            // Returns true for every editor action, not only search, so the field consumes them
            // all.
            return@setOnEditorActionListener true
        }

        chooseReportHouseListViewModel.mListData.observe(this) {
            // A null list counts as empty.
            if (it.orEmpty().isNotEmpty()) {
                //展示常规界面
                showNormalView()
            } else {
                // An empty result past the first page leaves the earlier pages on screen instead
                // of showing the empty tip.
                if (mPage == 1) {
                    //显示空数据界面
                    showEmptyView()
                }
            }
        }

        chooseReportHouseListViewModel.loadingData.observe(this) {
            if (it)
                showDataLoading()
            else
                hideDataLoading()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvUserInput -> {
                //用户输入
                val response = CommunityHouseResponse("", "", "", false, "", "", "", "", "", "")
                response.isUseOriginalTextItem = true
                response.inputText = getTextString(searchView)
                setResultData(response)
            }
        }
    }

}
