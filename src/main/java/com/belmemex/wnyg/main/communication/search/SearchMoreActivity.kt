/*
 * Shows a paged list of search results for one type, filtered by a keyword that can be edited on
 * the screen. Tapping an item either opens a detail screen or returns a chosen house to the
 * caller, optionally with a chosen house member. Intent extras set the mode, and the view model's
 * stateLiveData feeds paging data into SearchResultAdapter. Typed text goes to searchChange, and
 * searchInputResultValue updates search and refreshes the list. With chooseUser, a tap loads the
 * house's members, the list observer shows a member dialog, and picking a member finishes the
 * activity with RESULT_OK.
 */
package com.belmemex.wnyg.main.communication.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.PreBindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FrameContainerBinding
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberListViewModel
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem
import com.belmemex.wnyg.main.service.payhouse.dialog.PayCalledHouseDialog
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 搜索更多
 */
class SearchMoreActivity : PreBindingActivity<FrameContainerBinding>(), SearchResultAdapter.OnItemClickListener {

    /**
     * Loads the members of a tapped house when chooseUser is set; its loading state is hooked to
     * this screen in initView.
     */
    private val houseUserViewModel by viewModels<HouseMemberListViewModel>()

    override val viewModel by viewModel<SearchMoreViewModel>()

    private lateinit var adapter: SearchResultAdapter
    private var keyType: String? = null
    private var searchKeyword: String? = null
    private var forResult: Boolean = false
    private var chooseUser: Boolean = false
    private var pageTitle: String? = null
    /**
     * Optional filter read from the "type" extra; newIntent never puts it, so it stays null for
     * intents built there.
     */
    private var type: String? = null
    /**
     * Created when an item is tapped in result mode and later filled in with userInfo; while it is
     * null, setResultData does nothing.
     */
    private var resultBean: PropertyProvisionalChooseHouseResultBean? = null

    override fun getLayoutId(): Int {
        return 2131492933
    }

    override fun initView() {
        initViewModelLoading(houseUserViewModel)
        forResult = intent?.getBooleanExtra("key_for_result", false) ?: false
        chooseUser = intent?.getBooleanExtra("key_choose_user", false) ?: false
        type = intent?.getStringExtra("type")
        pageTitle = intent?.getStringExtra("key_title")

        adapter = SearchResultAdapter(this)
        mDataBind.titleBar.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.titleBar.recyclerView.adapter = adapter
        dividerBuilder()
            .size(1)
            .colorRes(R.color.color_divider)
            .insets(10, 11)
            .build()
            .addTo(mDataBind.titleBar.recyclerView)

        mDataBind.titleBar.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            reloadList()
        }
        keyType = intent?.getStringExtra("key_type")
        searchKeyword = intent?.getStringExtra("key_search")
        // Without a "key_type" extra, the view model's type and search are never set and no paging
        // observer is attached, so the list stays empty.
        keyType?.let {
            viewModel.type = it
            // The "key_search" extra must be present whenever "key_type" is, or this throws;
            // newIntent always puts both.
            viewModel.search = searchKeyword!!
            viewModel.stateLiveData.observe(this, Observer { pagingData ->
                adapter.submitData(lifecycle, pagingData)
            })
        }

        val searchView = mDataBind.innerBinding.editText
        searchView?.hint = getString(R.string.common_search_hint)
        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The change is forwarded when the field has text or a previous search was
                // non-empty, so clearing the field after a search still sends "", while an empty
                // field with no prior search sends nothing.
                if (!TextUtils.isEmpty(editable) || !TextUtils.isEmpty(viewModel.search)) {
                    val s = searchView.text.toString()
                    viewModel.searchChange(s)
                }
            }
        })

        searchView?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search sets the keyword directly and reloads, bypassing
                // searchChange.
                viewModel.search = searchView.text.toString()
                reloadList()
            }
            true
        }
        if (!TextUtils.isEmpty(pageTitle)) {
            title = pageTitle
        } else {
            title = getString(R.string.review_property_house)
        }
    }

    private fun reloadList() {
        adapter.refresh()
    }

    override fun onItemClick(position: Int, itemBean: ContactItem) {
        if (forResult) { //如果是需要返回数据的话,仅保留房屋的各种信息,并且如果需要获取用户信息则在点击了房间选择后再去获取,并且如果未选择用认为选择的房间方式结束
            val pProvisionalChooseHouse = PropertyProvisionalChooseHouseResultBean()
            pProvisionalChooseHouse.houseId = itemBean.code
            pProvisionalChooseHouse.houseName = itemBean.fullName
            pProvisionalChooseHouse.projectId = itemBean.projectId
            resultBean = pProvisionalChooseHouse
            // The member list arrives later through the mListData observer in subscribe, which
            // opens the dialog.
            if (chooseUser) {
                houseUserViewModel.houseCode = itemBean.code
                houseUserViewModel.getData(1)
            } else {
                setResultData()
            }
        } else {
            // "user" items open owner info, with null houseId or kcloudUserId passed as empty
            // strings; every other type opens house details keyed by code.
            if (itemBean.type == "user") {
                Router.withApi(RouterApi::class.java).go2OwnerInfo(
                    this,
                    itemBean.code,
                    itemBean.houseId ?: "",
                    itemBean.kcloudUserId ?: ""
                )
            } else {
                val intent = Intent(this, HouseInfoDetailActivity::class.java)
                intent.putExtra("houseCode", itemBean.code)
                startActivity(intent)
            }
        }
    }

    private fun showUserSelectDialog() {
        // No dialog is shown while the member list is still null.
        val list = houseUserViewModel.mListData.value ?: return
        val dialog =
            PayCalledHouseDialog(
                list.map {
                    PayCalledHouseListBean.PayCalledHouseMemberBean(it.userId, it.realName, it.avatar,
                        it.relationType,it.phone, it.phone,it.expired,)
                        .apply {
                            if (!TextUtils.isEmpty(type)) {
                                // A row is enabled when the value of its relation type appears
                                // inside type. For example, with type "A,B", the value "A" enables
                                // the row and "C" does not. A null value becomes "", which
                                // String.contains always matches, so that row is enabled. When
                                // type is empty, enableFlag keeps its default.
                                this.enableFlag = type?.contains(it.relationType?.value?:"") == true
                            }
                        }
                }.toMutableList(),
                listener = object : PayCalledHouseDialog.Listener {
                    override fun onMemberSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
                        // The member is attached only if resultBean was set by an earlier tap.
                        resultBean?.apply {
                            userInfo = item
                            setResultData()
                        }
                    }

                    override fun onMemberLocked(item: PayCalledHouseListBean.PayCalledHouseMemberBean?) {
                        showToastMessage("仅支持选择业主或租户")
                    }
                },
                limitUser = true
            )
        dialog.show(supportFragmentManager)
    }

    override fun subscribe() {
        super.subscribe()
        // A non-empty member list opens the selection dialog; an empty or null list shows a toast
        // instead.
        houseUserViewModel.mListData.observe(this) {
            if (it?.isNotEmpty() == true) {
                showUserSelectDialog()
            } else {
                showToastMessage("该房间暂无用户信息")
            }
        }
        viewModel.searchInputResultValue.observe(this) {
            // The comparison skips a refresh when the emitted text already equals the current
            // keyword, for example right after a keyboard search has set it.
            if (!TextUtils.equals(it, viewModel.search)) {
                viewModel.search = it
                reloadList()
            }
        }
    }

    private fun setResultData() {
        resultBean?.let {
            // The chosen house, with its userInfo when a member was picked, goes back under
            // "key_bean".
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("key_bean", it)
            })
            finish()
        }
    }

    companion object {
        /**
         * Puts all five extras that initView reads under these exact keys.
         */
        fun newIntent(act: Activity, keyType: String, search: String, forResult: Boolean, chooseUser: Boolean, title: String): Intent {
            val intent = Intent(act, SearchMoreActivity::class.java)
            intent.putExtra("key_type", keyType)
            intent.putExtra("key_search", search)
            intent.putExtra("key_for_result", forResult)
            intent.putExtra("key_choose_user", chooseUser)
            intent.putExtra("key_title", title)
            return intent
        }
    }
}
