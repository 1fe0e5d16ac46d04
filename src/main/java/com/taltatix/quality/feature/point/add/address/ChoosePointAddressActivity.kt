/*
 * Lets the user pick one node from a community's floor tree, either by drilling down level by
 * level or by searching, and returns that node as the activity result. The view model loads the
 * tree for the id passed in the intent, and subscribe wraps the roots under a placeholder parent.
 * The horizontal step list holds the path of parents entered so far, while the vertical list shows
 * the children of the last step. currentLevel tracks depth, and 0 means only the placeholder is in
 * the path.
 */
package com.taltatix.quality.feature.point.add.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.SearchListBinding
import com.taltatix.quality.feature.point.add.address.floor.FloorArrowAdapter
import com.taltatix.quality.feature.point.add.address.floor.FloorFullNameAdapter
import com.taltatix.quality.feature.point.add.address.floor.FloorNextLevelAdapter
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean
import app.ui.base.activity.PreBindingActivity
import app.ui.helper.showToastMessage
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChoosePointAddressActivity: PreBindingActivity<SearchListBinding>() {

    /**
     * Created on first access without locking, so it should only be touched from the main thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = ChoosePointAddressViewModel::class)
    }
    override val viewModel
        get() = viewModelLazy.value

    private lateinit var mListAdapter: FloorNextLevelAdapter
    private lateinit var mStepAdapter: FloorArrowAdapter
    private lateinit var mSearchMemberListAdapter: FloorFullNameAdapter

    /**
     * Set in initView from the intent. initData passes it to the view model, so initView has to
     * run first or reading this lateinit throws.
     */
    private lateinit var mCommunityId: String

    companion object {

        /**
         * The id travels under key_id, the same key initView reads back.
         */
        fun createIntent(
            act: Activity,
            communityId: String
        ): Intent {
            return Intent(act, ChoosePointAddressActivity::class.java).apply {
                putExtra("key_id", communityId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityChoosePointAddress
    }

    override fun initData() {
        super.initData()
        viewModelLazy.value.getCommunityFloorTree(mCommunityId)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // A missing or empty id closes the screen with a toast before any list is set up.
        mCommunityId = intent?.getStringExtra("key_id") ?: ""
        if (TextUtils.isEmpty(mCommunityId)) {
            showToastMessage("参数错误")
            finish()
            return
        }
        //搜索输入框
        mDataBind.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(mDataBind, v, actionId, event)
        }
        // Every text change searches with the raw, untrimmed text, while the keyboard search
        // action trims it first.
        mDataBind.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                search(s?.toString() ?: "")
            }
        })


        //不断新增的步骤层级
        mDataBind.mRvSelect.apply {
            layoutManager = LinearLayoutManager(this@ChoosePointAddressActivity, LinearLayoutManager.HORIZONTAL, false)
            mStepAdapter = FloorArrowAdapter()
            adapter = mStepAdapter
            mStepAdapter.setOnItemClickListener { adapter, v, position ->
                onStepItemClicked(adapter, v, position)
            }
        }

        //最低层列表
        mDataBind.mRvList.apply {
            layoutManager = LinearLayoutManager(this@ChoosePointAddressActivity)
            mListAdapter = FloorNextLevelAdapter()
            addRvDivideLine(this)
            adapter = mListAdapter
            mListAdapter.setOnItemClickListener { adapter, v, position ->
                onListItemClicked(adapter, v, position)
            }
            mListAdapter.setOnItemChildClickListener { adapter, v, position ->
                onListChildClicked(mDataBind, adapter, v, position)
            }
        }

        mDataBind.mRvSearchMembers.apply {
            layoutManager = LinearLayoutManager(this@ChoosePointAddressActivity)
            mSearchMemberListAdapter = FloorFullNameAdapter()
            addRvDivideLine(this)
            adapter = mSearchMemberListAdapter
            mSearchMemberListAdapter.setOnItemClickListener { adapter, v, position ->
                onSearchItemClicked(adapter, v, position)
            }
        }
    }

    private fun addRvDivideLine(recyclerView: RecyclerView) {
        this.dividerBuilder()
            .size(SizeUtils.dp2px(0.5f), 0)
            .colorRes(QualityColors.dividerColor)
            .build()
            .addTo(recyclerView)
    }

    /**
     * children is cleared before the bean goes into the result under key_bean, so only the node
     * itself is returned, not its subtree. A null bean keeps the screen open and shows a toast.
     */
    private fun returnSelectedBean(bean: CommunityFloorTreeBean?) {
        if (bean == null) {
            showToastMessage("请选择地点")
            return
        }
        bean.children = null
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("key_bean", bean)
            }
        )
        finish()
    }

    private fun onSearchEditorAction(mDataBind: SearchListBinding, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(mDataBind.searchInput.text.toString().trim())
            KeyboardUtils.hideSoftInput(mDataBind.searchInput)
        }
        // Returning true consumes every editor action, not only search.
        return true
    }

    private fun onStepItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With only the placeholder in the path there is nothing to step back to.
        if (mStepAdapter.data.size == 1) {
            return
        }
        val bean = mStepAdapter.data[position]
        // Drops every step whose customLevel exceeds the clicked one's. For example, with A at
        // customLevel 1 and B at 2, clicking A removes B, sets currentLevel to 1 and lists A's
        // children.
        mStepAdapter.data.removeAll { it ->
            bean.customLevel < it.customLevel
        }
        mStepAdapter.notifyDataSetChanged()
        currentLevel = bean.customLevel
        showChildrenOf(bean)
    }

    private fun onListItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A plain row tap selects that node, whether or not it has children.
        val bean = mListAdapter.data[position]
        returnSelectedBean(bean)
    }

    private fun onListChildClicked(mDataBind: SearchListBinding, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the next-level arrow drills down, and only into a node with children; on a leaf it
        // is ignored.
        if (view.id == QualityIds.nextLevelView) {
            val bean = mListAdapter.data[position]
            if (bean.children.isNullOrEmpty()) {
                return
            }
            // The node is stamped with the new depth as its level and appended to the path, and
            // its children replace the list.
            currentLevel += 1
            bean.level = currentLevel
            mStepAdapter.addData(bean)
            mStepAdapter.notifyDataSetChanged()
            showChildrenOf(bean)
            mDataBind.mRvSelect.visibility = View.VISIBLE
        }
    }

    private fun onSearchItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = mSearchMemberListAdapter.data[position]
        returnSelectedBean(bean)
    }

    private var currentLevel = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // Back climbs the path one step at a time and leaves the screen only at depth 0 or when
        // the path runs empty. For example, path [placeholder, A, B] at level 2 becomes
        // [placeholder, A] at level 1, listing A's children.
        if (currentLevel == 0) {
            super.onBackPressed()
        } else {
            currentLevel -= 1
            mStepAdapter.data.removeLast()
            mStepAdapter.notifyDataSetChanged()
            if (mStepAdapter.data.size > 0) {
                showChildrenOf(mStepAdapter.data[mStepAdapter.data.size - 1])
            } else {
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showChildrenOf(bean: CommunityFloorTreeBean) {
        mListAdapter.setList(bean.children)
    }

    private fun onLocationsLoaded(list: List<CommunityFloorTreeBean>?) {
        // 套一个假的
        val fakeParent = CommunityFloorTreeBean().apply {
            this.name = "地点"
            this.children = list?.toMutableList()
        }
        showChildrenOf(fakeParent)
        mStepAdapter.setList(mutableListOf(fakeParent))
    }

    override fun subscribe() {
        super.subscribe()
        viewModelLazy.value.getCommunityFloorTree().observe(this) {
            onLocationsLoaded(it)
        }
    }

    private fun search(content: String) {
        // Until the tree has loaded, nothing happens, not even a visibility change. The roots come
        // from the view model's current value, and getAllList turns them into the list that is
        // filtered.
        val origins = viewModelLazy.value.getCommunityFloorTree().value ?: return
        val all = CommunityFloorTreeBean.getAllList(origins.toMutableList())
        if (all.isEmpty()) return
        //控制各个列表的显示
        mDataBind.mRvList.visibility = if (TextUtils.isEmpty(content)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mDataBind.mRvSelect.visibility = if (TextUtils.isEmpty(content)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mDataBind.container.visibility = if (TextUtils.isEmpty(content)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //输入框内容为空的话，显示一级、二级列表，隐藏搜索列表
        //有内容的话只显示当前搜索列表

        //开始搜索
        val searchResult = ArrayList<CommunityFloorTreeBean>()
        all.forEach {
            if (it.filter(content)) {
                searchResult.add(it)
            }
        }
        //添加数据
        val list = HashSet<String?>()
        val result = ArrayList<CommunityFloorTreeBean>()
        searchResult.forEach {
            if (list.add(it.originalId)) {
                result.add(it)
            }
        }
        // With no match, the result list is hidden and submitText is shown instead. The adapter
        // keeps its previous rows because setList is not called.
        if (result.isEmpty()) {
            mDataBind.mRvSearchMembers.visibility = View.GONE
            mDataBind.submitText.visibility = View.VISIBLE
        } else {
            mDataBind.mRvSearchMembers.visibility = View.VISIBLE
            mDataBind.submitText.visibility = View.GONE
            mSearchMemberListAdapter.setList(result)
        }
    }
}
