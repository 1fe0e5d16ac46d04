/*
 * Lets the user walk a community's floor tree one level at a time and return a single chosen node
 * to the caller. initView reads the community id, wires the search box, the horizontal step row
 * (mRvSelect), the level list (mRvList) and the search-result list. initData asks the view model
 * to load the tree, and subscribe wraps each loaded tree under a made-up root named "地点".
 * currentLevel and stepAdapter.data together record how deep the user is; moving into a level adds
 * a step, and a step tap or back press removes them. Picking a node returns it under "key_bean"
 * with its children removed.
 */
package com.belmemex.wnyg.main.service.quality.point.add.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.c0
import com.blankj.utilcode.util.p
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.ChoosePointAddressBinding
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.quality.point.add.address.adapter.ListAdapter
import com.belmemex.wnyg.main.service.quality.point.add.address.adapter.SearchMemberAdapter
import com.belmemex.wnyg.main.service.quality.point.add.address.adapter.StepAdapter
import f.i.a.f_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoosePointAddressActivity : BaseVmActivity<ChoosePointAddressBinding>() {
    companion object {
        fun createIntent(
            act: Activity,
            communityId: String
        ): Intent {
            val intent = Intent(act, ChoosePointAddressActivity::class.java)
            // The "key_id" key must match the one initView reads, or the screen shows "参数错误" and
            // closes.
            intent.putExtra("key_id", communityId)
            return intent
        }
    }

    /**
     * Set in initView and read by initData; reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var communityId: String
    /**
     * Depth of the level being shown, with 0 for the root; onBackPressed uses it to decide whether
     * to leave the screen.
     */
    private var currentLevel = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_point_address_select
    }

    private val addressViewModel: ChoosePointAddressViewModel by viewModel()
    private lateinit var stepAdapter: StepAdapter
    private lateinit var listAdapter: ListAdapter
    private lateinit var searchMemberAdapter: SearchMemberAdapter

    override fun getViewModel(): ChoosePointAddressViewModel {
        return addressViewModel
    }

    /**
     * 搜索的成员
     */
    private fun ChoosePointAddressBinding.filterMembers(text: String) {
        // Returns early, leaving every view as it is, while the tree has not loaded or flattens to
        // nothing.
        val floors = addressViewModel.floorTreeData.value ?: return
        val allList = CommunityFloorTreeBean.getAllList(floors)
        if (allList.isEmpty()) {
            return
        }
        // Empty text brings the tree view back and hides the search panel; any other text does the
        // reverse.
        mRvList.visibility = if (TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
        mRvSelect.visibility = if (TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
        mLLSearchLayout.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        val list: MutableList<CommunityFloorTreeBean> = ArrayList()
        for (bean in allList) {
            if (bean.filter(text)) {
                list.add(bean)
            }
        }
        val touchSets = HashSet<Any?>()
        val filterList: MutableList<CommunityFloorTreeBean> =
            ArrayList()
        for (bean in list) {
            // Keeps only the first node for each originalId; for example, two nodes that share id
            // 7 yield one row. Because the set accepts null, only the first node with a null
            // originalId is kept.
            if (touchSets.add(bean.originalId)) {
                filterList.add(bean)
            }
        }
        if (filterList.isEmpty()) {
            mRvSearchMembers.visibility = View.GONE
            mTvEmptyTip.visibility = View.VISIBLE
        } else {
            mRvSearchMembers.visibility = View.VISIBLE
            mTvEmptyTip.visibility = View.GONE
            searchMemberAdapter.u0(filterList)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showChildren(floorTreeBean: CommunityFloorTreeBean) {
        listAdapter.u0(floorTreeBean.children)
    }


    private fun addDivider(recyclerView: RecyclerView) {
        f_2.a(this)
            .m(c0.a(0.5f), 0)
            .d(R.color.color_e6e6e6).b()
            .a(recyclerView)
    }

    /**
     * 返回结果
     */
    private fun finishWithBean(bean: CommunityFloorTreeBean?) {
        // A null bean keeps the screen open and shows "请选择地点".
        if (bean == null) {
            ToastUtils.showToast("请选择地点")
            return
        }
        // The node's subtree is cleared before it goes into the result, so the returned bean has
        // no children.
        bean.children = null
        val intent = Intent()
        intent.putExtra("key_bean", bean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initData() {
        super.initData()
        addressViewModel.loadFloorTree(communityId)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // A missing extra becomes "", so communityId is always set before the emptiness check.
        communityId = intent?.getStringExtra("key_id") ?: ""
        if (TextUtils.isEmpty(communityId)) {
            ToastUtils.showToast("参数错误")
            finish()
            return
        }
        mVb.apply {
            // The listener returns true for every action, so no editor action reaches default
            // handling; only the search action filters, using trimmed text.
            mIncludeSearch.searchView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterMembers(mIncludeSearch.searchView.text.toString().trim())
                    p.e(mIncludeSearch.searchView)
                }
                true
            }
            mIncludeSearch.searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Filters on every edit with untrimmed text, so clearing the box restores the tree
                // view.
                override fun afterTextChanged(s: Editable?) {
                    filterMembers(s?.toString() ?: "")
                }

            })
            //导航栏适配器
            mRvSelect.layoutManager = LinearLayoutManager(this@ChoosePointAddressActivity, LinearLayoutManager.HORIZONTAL, false)
            stepAdapter = StepAdapter()
            mRvSelect.adapter = stepAdapter
            // Only the root step is present here, so there is nothing to cut back to.
            stepAdapter.B0 { _, _, position: Int ->
                if (stepAdapter.data.size == 1) {
                    return@B0
                }
                val bean = stepAdapter.data[position]
                // Drops every step deeper than the tapped one. For example, steps at levels 0, 1,
                // 2 with level 1 tapped leave 0 and 1.
                stepAdapter.data.removeAll { bean.customLevel < it.customLevel }
                stepAdapter.notifyDataSetChanged()
                currentLevel = bean.customLevel
                showChildren(bean)
            }
            //list适配器
            mRvList.layoutManager = LinearLayoutManager(this@ChoosePointAddressActivity)
            listAdapter = ListAdapter()
            addDivider(mRvList)
            mRvList.adapter = listAdapter
            //点击选中item
            listAdapter.B0 { _, _, position: Int ->
                finishWithBean(listAdapter.data[position])
            }
            //进入下一级成员
            listAdapter.x0 { _, view, position: Int ->
                if (view.id == R.id.mIvNext) {
                    val communityFloorTreeBean = listAdapter.data[position]
                    // Nodes with no children cannot be entered, so no step is added for them.
                    if (communityFloorTreeBean.children.isNullOrEmpty()) {
                        return@x0
                    }
                    // currentLevel is raised before it is stored on the node, so the first entry
                    // below the root gets 1.
                    communityFloorTreeBean.level = ++currentLevel
                    stepAdapter.l(communityFloorTreeBean)
                    stepAdapter.notifyDataSetChanged()
                    showChildren(communityFloorTreeBean)
                    mRvSelect.visibility = View.VISIBLE
                }
            }
            //搜索结果
            mRvSearchMembers.layoutManager = LinearLayoutManager(this@ChoosePointAddressActivity)
            searchMemberAdapter = SearchMemberAdapter()
            addDivider(mRvSearchMembers)
            mRvSearchMembers.adapter = searchMemberAdapter
            searchMemberAdapter.B0 { _, _, position: Int ->
                finishWithBean(searchMemberAdapter.data[position])
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Each emission builds a new root and resets the step row to that root alone.
        addressViewModel.floorTreeData.observe(this) { floors ->
            val bean = CommunityFloorTreeBean()
            bean.name = "地点"
            bean.children = floors
            showChildren(bean)
            stepAdapter.u0(mutableListOf(bean))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // At the root, back leaves the screen as usual.
        if (currentLevel == 0) {
            super.onBackPressed()
            return
        }
        // Goes up one level: steps root, A, B at currentLevel 2 become root, A at level 1, and A's
        // children are listed again.
        currentLevel--
        stepAdapter.data.removeLast()
        stepAdapter.notifyDataSetChanged()
        // If the step list is already empty, back leaves the screen instead.
        if (stepAdapter.data.size > 0) {
            showChildren(stepAdapter.data[stepAdapter.data.size - 1])
        } else {
            super.onBackPressed()
        }
    }

}
