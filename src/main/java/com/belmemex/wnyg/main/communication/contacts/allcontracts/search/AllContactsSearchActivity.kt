/*
 * Drives a paged house search: confirming the search action, a changed keyword or an applied
 * filter reloads page 1 through the search view model. Each request is built from the scope
 * request held by the project scope view model, with the current search text written into it
 * first. A filter dialog in a right-side drawer edits that shared request. Tapping a result either
 * opens the house detail, returns the house to the caller, or first loads the house's members and
 * returns the house together with the member the user picks.
 */
package com.belmemex.wnyg.main.communication.contacts.allcontracts.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseListActivity
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.taltatix.baseui.widget.CommTitleLayout
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.ext.getTextString
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.entity.request.GetProjectScopeTreeRequest
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberListViewModel
import com.belmemex.wnyg.main.service.payhouse.dialog.PayCalledHouseDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectCommunityDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllContactsSearchActivity :
    BaseListActivity<HouseBeanV2>(), OnItemClickListener {

    companion object {
        /**
         * The extras are read back under the same keys: key_bean in initData, key_state and
         * key_is_choose_user in initView; state selects pick-for-caller mode over opening details,
         * and isChooseUser adds a member-pick step in that mode.
         */
        fun createIntent(
            act: Activity,
            request: GetProjectScopeTreeRequest?,
            state: Boolean,
            isChooseUser: Boolean
        ): Intent {
            val intent = Intent(act, AllContactsSearchActivity::class.java)
            intent.putExtra("key_bean", request)
            intent.putExtra("key_state", state)
            intent.putExtra("key_is_choose_user", isChooseUser)
            return intent
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.all_contracts_search_activity
    }

    private lateinit var mTvRight: TextView
    private val searchViewModel: AllContactsSearchViewModel by viewModel()
    private val scopeViewModel: ProjectScopeTreeViewModel by viewModel()
    private val houseViewModel: HouseMemberListViewModel by viewModels()
    private lateinit var allContactsSearchResultAdapter: AllContactsSearchResultAdapter
    private val pageSize = 20
    /**
     * The base class's first getList call is swallowed, so nothing loads until a search, a filter
     * change or a later refresh or load-more.
     */
    private var firstLoad = true
    private var filterFragment: ProjectCommunityDialog? = null
    /**
     * True means a tapped house is returned to the caller instead of opening its detail screen.
     */
    private var isState = false
    private var isChooseUser = false
    /**
     * Holds the house picked in choose mode while its members load, so the member dialog callback
     * can attach the user and return it.
     */
    private var chosenBean: PropertyProvisionalChooseHouseResultBean? = null

    override val viewModel: AllContactsSearchViewModel get() {
        return searchViewModel
    }

    override fun initAdapter(): BaseQuickAdapter<HouseBeanV2, *> {
        allContactsSearchResultAdapter = AllContactsSearchResultAdapter()
        allContactsSearchResultAdapter.setOnItemClickListener(this)
        return allContactsSearchResultAdapter
    }

    override fun initData() {
        super.initData()
        // Only a GetProjectScopeTreeRequest extra is applied; without one the scope request stays
        // unset and getPageData returns without loading.
        if (intent != null && intent.hasExtra("key_bean")) {
            val bean = intent.getSerializableExtra("key_bean") as? GetProjectScopeTreeRequest
            if (bean != null) {
                scopeViewModel.getProjectScopeTreeRequestBody.value = bean
            }
        }
        showFilterFragment()
    }

    override fun initRecyclerView(): RecyclerView {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(15f))
        return recyclerView
    }

    override fun initRefreshLayout(): RefreshLayout {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        return refreshLayout
    }

    @SuppressLint("RtlHardcoded")
    override fun initTitleBar() {
        val mCommTitleLayout =
            findViewById<CommTitleLayout>(R.id.mCommTitleLayout)
        mTvRight = mCommTitleLayout.getTvRight()
        mTvRight.visibility = View.VISIBLE
        // The drawer is locked closed in initView, so this button is how the filter drawer gets
        // opened.
        mTvRight.setOnClickListener {
            val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
            //让其打开选项时右边
            drawerLayout?.openDrawer(Gravity.RIGHT)

        }
        val drawable = ContextCompat.getDrawable(this, com.belmemex.wnyg.R.drawable.module_ic_filter)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    override fun initView() {
        super.initView()
        initViewModelLoading(houseViewModel)
        isState = intent?.getBooleanExtra("key_state", false) ?: false
        // Defaults to true when the extra is missing, unlike isState, which defaults to false.
        isChooseUser = intent?.getBooleanExtra("key_is_choose_user", true) ?: true
        val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
        //用代码将抽屉的拉出方式设置为手势不可拉出
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)// does disable dragging
        val searchView = findViewById<AppCompatEditText>(R.id.searchView)
        // Returning true for every action also consumes actions other than search; only the search
        // action restarts from page 1.
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPage = 1
                getPageData()
            }
            true
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val keyWord = searchView.text.toString()
                // Each edit goes to the view model, and subscribe decides from its
                // searchInputResultValue whether to reload.
                mViewModel.searchChange(keyWord)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        KeyboardUtils.showSoftInput(searchView)
        reportEvent("management_area_search_visit")
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.searchInputResultValue.observe(this) {
            val keyWord = scopeViewModel.getProjectScopeTreeRequestBody.value?.keyWord
            // Empty input with no stored keyword means nothing to search and nothing to clear, so
            // no request is made.
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(keyWord)) {
                return@observe
            }
            // The stored keyword is the text last written by getPageData, so an unchanged value
            // does nothing; e.g. clearing the field after searching "a" reloads page 1 with an
            // empty keyword.
            if (!TextUtils.equals(it, keyWord)) {
                mPage = 1
                getPageData()
            }
        }
        // Members arrive only after onItemClick requests them in choose-user mode; an empty or
        // null list shows a toast saying the room has no user information and keeps the screen
        // open.
        houseViewModel.mListData.observe(this) {
            if (it == null || it.isEmpty()) {
                showToastMessage("该房间暂无用户信息")
                return@observe
            }
            showUserPicker()
        }
    }

    override fun getList() {
        if (firstLoad) {
            firstLoad = false
            //跳过首次加载
            return
        }
        getPageData()
    }

    /**
     * Without a scope request only the filter button is restyled; otherwise page mPage of pageSize
     * (20) results is requested with the current search text as keyword.
     */
    private fun getPageData() {
        updateRightVisibility()
        val requestBody =
            scopeViewModel.getProjectScopeTreeRequestBody.value ?: return
        val searchView = findViewById<AppCompatEditText>(R.id.searchView)
        requestBody.keyWord = searchView.getTextString()
        searchViewModel.loadPageList(requestBody, mPage, pageSize)
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterFragment() {
        if (filterFragment == null) {
            // Runs when the filter is applied: reload from page 1, restyle the filter button and
            // close the drawer.
            filterFragment = ProjectCommunityDialog {
                mPage = 1
                getPageData()
                updateRightVisibility()
                val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
                drawerLayout?.closeDrawer(Gravity.RIGHT)
            }
        }
        filterFragment?.also {
            supportFragmentManager.beginTransaction().replace(R.id.content, it).commit()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes straight into the adapter's data list.
        val bean = allContactsSearchResultAdapter.data[position]
        if (isState) {
            val resultBean = PropertyProvisionalChooseHouseResultBean()
            resultBean.houseId = bean.houseId
            resultBean.houseName = bean.houseFullName()
            chosenBean = resultBean
            if (isChooseUser) {
                // The house id becomes the member query's code, and page 1 is fetched; the result
                // is handled by the mListData observer in subscribe.
                houseViewModel.houseCode = resultBean.houseId.orEmpty()
                houseViewModel.getData(1)
            } else {
                finishWithBean(resultBean)
            }
        } else {
            // Browse mode opens the house detail, keyed by house id under houseCode.
            val intent = Intent(this, HouseInfoDetailActivity::class.java)
            intent.putExtra("houseCode", bean.houseId)
            startActivity(intent)
        }

    }

    /**
     * Fills in the project id from the current scope request (null if there is none) and returns
     * the bean under key_bean with RESULT_OK.
     */
    private fun finishWithBean(bean: PropertyProvisionalChooseHouseResultBean) {
        val payBean = scopeViewModel.getProjectScopeTreeRequestBody.value
        bean.projectId = payBean?.projectId
        val resultIntent = Intent()
        resultIntent.putExtra("key_bean", bean)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun showUserPicker() {
        val users = houseViewModel.mListData.value ?: return
        // Each member is converted to the dialog's member type, with phone passed for two
        // constructor arguments.
        val wrapperList = users.map {
            PayCalledHouseListBean.PayCalledHouseMemberBean(
                it.userId,
                it.realName,
                it.avatar,
                it.relationType,
                it.phone,
                it.phone,
                it.expired
            )
        }.toMutableList()
        val dialog = PayCalledHouseDialog(
            wrapperList,
            object : PayCalledHouseDialog.Listener {
                override fun onMemberSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
                    // chosenBean is set in onItemClick before members are requested; if it were
                    // null the selection would be ignored.
                    chosenBean?.also {
                        it.userInfo = item
                        finishWithBean(it)
                    }
                }

                override fun onMemberLocked(item: PayCalledHouseListBean.PayCalledHouseMemberBean?) {}
            },
        )
        dialog.show(supportFragmentManager)
    }

    private fun updateRightVisibility() {
        val selectedTree = scopeViewModel.getProjectScopeTreeRequestBody.value
        // A missing scope request counts as empty when choosing the filter button's style.
        mTvRight.setSelectedTextStyle(selectedTree?.isEmpty ?: true)
    }
}
