/*
 * Lets the user search houses in a project by keyword, then either returns the chosen house id to
 * the caller or opens a house detail or patrol task detail screen, depending on the launch mode.
 * Launcher.start packs the project id, an optional task id, the go type and a for-data flag into
 * the intent, and initView reads them back. Typing writes searchText and calls inputKeyword, and
 * the searchKeyword observer then calls updateSearchState, which either shows the recommend tags
 * or runs searchHouses. Picks from the tags and from the result list both go through
 * onHouseClicked.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.SearchHouseBinding
import com.belmemex.wnyg.entity.request.IdleHouseRequest
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.service.idlepatrol.house.HouseViewModel
import com.belmemex.wnyg.main.service.idlepatrol.house.detail.IdleHouseDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.detail.IdleHousePatrolDetailActivity
import com.belmemex.wnyg.utils.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 空房楼栋搜索页面（场景：闲置房巡查）
 */
class IdleSwitchHouseActivity : BindingActivity<SearchHouseBinding>(), OnItemClickListener {

    companion object Launcher {
        /**
         * A non-null requestCode starts the screen for a result and sets key_for_data to true, so
         * a pick returns a result instead of navigating. A null id leaves key_id unset, so taskId
         * later reads null.
         */
        fun start(act: Activity, projectId: String, goType: String, id: String? = null, requestCode: Int? = null) {
            Intent(act, IdleSwitchHouseActivity::class.java).apply {
                putExtra("key_project_id", projectId)
                id?.also { putExtra("key_id", it) }
                putExtra("type", goType)
                if (requestCode == null) {
                    putExtra("key_for_data", false)
                    act.startActivity(this)
                } else {
                    putExtra("key_for_data", true)
                    act.startActivityForResult(this, requestCode)
                }
            }
        }
    }

    private val mViewModel: HouseViewModel by viewModel()
    // 是否将选中的房屋返回给上一页面
    private var forData: Boolean = false
    // 带入参数
    private var projectId: String? = null
    private var taskId: String? = null
    //房屋搜索适配器
    private lateinit var mSearchResultAdapter: HouseSearchAdapter
    //跳转操作类型
    private var goType: String? = null

    override fun getLayoutId() = R.layout.activity_search_house

    /**
     * Hands the Koin-injected model to BindingActivity through its abstract property.
     */
    override val viewModel: HouseViewModel get() = mViewModel

    override fun initStatusBar() {
        ActivityResultUtils.immersionBar(
            this,
            com.huawei.hms.scankit.R.color.transparent,
            toolbar = findViewById<View>(R.id.viewTool)
        ).init()
    }

    override fun initView() {
        // Fills the fields that initData, onHouseClicked and both request builders read. A missing
        // extra gives null, and a missing key_for_data gives false.
        intent?.apply {
            taskId = getStringExtra("key_id")
            projectId = getStringExtra("key_project_id")
            forData = getBooleanExtra("key_for_data", false)
            goType = getStringExtra("type")
        }

        mDataBind.mRvSearchResult.layoutManager = LinearLayoutManager(this)
        mSearchResultAdapter = HouseSearchAdapter().also { mDataBind.mRvSearchResult.adapter = it }
        mSearchResultAdapter.setOnItemClickListener(this)
        //处理软键盘回车操作
        mDataBind.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Pressing the search key reruns the search for the current searchText even if the
                // text has not changed. The listener returns true for every editor action, not
                // only search.
                updateSearchState()
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(mDataBind.searchView)
            }
            true
        }
        //搜索输入框文字相关监听
        mDataBind.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //设置输入框内容
                val content = mDataBind.searchView.text.toString()
                // searchText must be set before inputKeyword, because updateSearchState reads
                // searchText.value when the searchKeyword observer fires.
                mViewModel.searchText.value = content
                mViewModel.inputKeyword(content)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //设置点击词汇行为
        mDataBind.mFlowRecommendHouse.setOnTagClickListener { _, position, _ ->
            val houses = mViewModel.recommendHouseList.value
            // A failed lookup, such as a position past the end of the current list, is printed and
            // otherwise ignored. The click is still reported as handled.
            try {
                if (houses != null) {
                    onHouseClicked(houses[position])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
        //统计
        AnalyticsTracker.onEvent("idle_patrol_search")
    }

    /**
     * 订阅数据变化
     */
    override fun subscribe() {
        super.subscribe()
        //关键字变化时更新搜索状态
        mViewModel.searchKeyword.observe(this) {
            updateSearchState()
        }
        //设置词汇列表
        mViewModel.recommendHouseList.observe(this) {
            // A null or empty list keeps the tag adapter that was set before.
            if (!it.isNullOrEmpty()) {
                setRecommendAdapter(it)
            }
        }
        //设置搜索列表
        mViewModel.searchHouseList.observe(this) {
            // Null or empty results clear the list and show layout_empty instead of a blank list.
            if (it.isNullOrEmpty()) {
                mSearchResultAdapter.setList(it)
                mSearchResultAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                mSearchResultAdapter.setList(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Any other goType, null included, leaves the recommend area as the layout sets it and
        // loads no tags.
        when (goType) {
            "type_go_house_detail" -> {
                //隐藏label
                mDataBind.mLLRecommendHouse.isVisible = false
            }
            "type_go_task_detail" -> {
                //展示label
                mDataBind.mLLRecommendHouse.isVisible = true
                //获取推荐信息
                loadRecommendHouses()
            }
        }
        //获取焦点
        mDataBind.searchView.requestFocus()
        //弹出软键盘
        mDataBind.searchView.postDelayed({
            // Runs after the focus request above, so the keyboard opens for searchView.
            KeyboardUtils.showKeyboard(mDataBind.searchView)
        }, 300)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter data that the searchHouseList observer fills.
        onHouseClicked(mSearchResultAdapter.data[position])
    }

    /**
     * 列表点击事件
     */
    private fun onHouseClicked(it: HouseBeanV2) {
        // In for-data mode the launching intent is reused as the result. Its key_id is overwritten
        // with the picked house id, so a caller that passed a task id under key_id gets the house
        // id back.
        if (forData) {
            //返回选中的房屋
            intent?.apply {
                putExtra("key_id", it.houseId)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        } else {
            //获取数据参数
            val taskIdStr = it.taskId.orEmpty()
            val houseId = it.houseId.orEmpty()
            val patrolState = it.patrolState
            when (goType) {
                "type_go_house_detail" -> {
                    IdleHouseDetailActivity.start(this, houseId, taskIdStr, patrolState)
                }
                "type_go_task_detail" -> {
                    if (TextUtils.isEmpty(taskIdStr)) {
                        return
                    }
                    IdleHousePatrolDetailActivity.start(this, taskIdStr, houseId)
                }
            }
        }
    }

    /**
     * 重新设置推荐列表数据
     */
    private fun setRecommendAdapter(it: List<HouseBeanV2>) {
        val recommendTagAdapter = RecommendTagAdapter(this, it)
        mDataBind.mFlowRecommendHouse.adapter = recommendTagAdapter
    }

    /**
     * 获取推荐楼栋信息
     */
    private fun loadRecommendHouses() {
        // Asks only for houses with patrolState "0", scoped by project and task. isSearch is true
        // only when projectId is non-empty.
        val param = IdleHouseRequest().apply {
            projectId = this@IdleSwitchHouseActivity.projectId
            taskId = this@IdleSwitchHouseActivity.taskId
            tree = false
            patrolState = "0"
        }
        val isSearch = !TextUtils.isEmpty(projectId)
        mViewModel.loadRecommendHouseList(param, isSearch)
    }

    /**
     * 更新搜索状态
     */
    private fun updateSearchState() {
        // For example, clearing the text to "" empties the results and hides the list, and the
        // tags come back only in task mode. Typing "a" hides the tags, shows the list and starts a
        // search.
        val keyword = mViewModel.searchText.value.orEmpty()
        if (keyword.isEmpty()) {
            mSearchResultAdapter.setList(arrayListOf())
            if (goType == "type_go_task_detail") {
                mDataBind.mLLRecommendHouse.isVisible = true
            }
            mDataBind.mRvSearchResult.isVisible = false
        } else {
            mDataBind.mLLRecommendHouse.isVisible = false
            mDataBind.mRvSearchResult.isVisible = true
            searchHouses()
        }
    }

    /**
     * 获取搜索结果
     */
    private fun searchHouses() {
        val param = IdleHouseRequest().apply {
            projectId = this@IdleSwitchHouseActivity.projectId
            taskId = this@IdleSwitchHouseActivity.taskId
            tree = false
            // The keyword is read from the view itself rather than from searchText. searchType is
            // "1" in house detail mode and "2" in every other mode, null included.
            keyWord = EditTextUtils.getContent(mDataBind.searchView)
            searchType = if (TextUtils.equals("type_go_house_detail", goType)) "1" else "2"
        }
        val isSearch = !TextUtils.isEmpty(projectId)
        mViewModel.searchHouse(param, isSearch, true)
    }

    /**
     * A first back press while results are showing only clears the text. That fires
     * afterTextChanged with an empty keyword, which returns the screen to its tag state. A later
     * back press closes the screen.
     */
    override fun onBackPressed() {
        if (mDataBind.mRvSearchResult.isVisible) {
            mDataBind.mRvSearchResult.isVisible = false
            mDataBind.searchView.setText("")
        } else {
            super.onBackPressed()
        }
    }

}
