/*
 * Lets the user search for a person to hand an inspection task over to, pick one from a paged list
 * and confirm. BaseListActivity is given its refresh layout, adapter and recycler view through the
 * init overrides, and this activity is registered as both the refresh and load-more listener. The
 * search action stores the keyword in InspectionTaskTurnUserViewModel and then calls refreshData,
 * so the first page is fetched with it. Item clicks keep at most one chooseFlag set. confirm()
 * checks that selection before finishing with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.engineering.user

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseListActivity
import com.belmemex.wnyg.entity.response.InspectionTaskTurnUserBean
import app.ui.helper.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InspectionTaskTurnUserListActivity :
    BaseListActivity<InspectionTaskTurnUserBean>(),
    View.OnClickListener {

    private val turnUserViewModel: InspectionTaskTurnUserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, InspectionTaskTurnUserViewModel::class, null)
    }
    private lateinit var userListAdapter: UserListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_task_turn_user_list
    }

    override fun initRefreshLayout(): RefreshLayout {
        return findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            // Passing the activity here routes both pull-to-refresh and paging into the list base
            // class.
            setOnLoadMoreListener(this@InspectionTaskTurnUserListActivity)
            setOnRefreshListener(this@InspectionTaskTurnUserListActivity)
        }
    }

    override fun initAdapter(): BaseQuickAdapter<InspectionTaskTurnUserBean, *> {
        // The click lambda reads userListAdapter, which is assigned before any click can happen.
        userListAdapter = UserListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                var lastIndex =
                    userListAdapter.data.indexOfFirst { user -> user.chooseFlag }
                if (lastIndex >= 0 && lastIndex != position) {
                    userListAdapter.data[lastIndex].let {
                        it.chooseFlag = false
                        userListAdapter.notifyItemChanged(lastIndex)
                    }
                }

                userListAdapter.data[position].let {
                    it.chooseFlag = !it.chooseFlag
                    userListAdapter.notifyItemChanged(position)
                }
            }
        }
        return userListAdapter
    }

    override fun initTitleBar() {
        findViewById<EditText>(R.id.mEtSearchContent).apply {
            hint = "输入巡检对象匹配选择"
            setBackgroundResource(R.drawable.bg_gray_on_white)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Fetches the same mEtSearchContent view again to read its current text.
                    val searchView =
                        this@InspectionTaskTurnUserListActivity.findViewById<AppCompatEditText>(R.id.mEtSearchContent)
                    searchView.text.toString().let {
                        // An empty keyword is ignored: the list stays hidden, no request is sent
                        // and the keyboard stays open.
                        if (!TextUtils.isEmpty(it)) {
                            this@InspectionTaskTurnUserListActivity.findViewById<View>(R.id.mBackground).visibility = View.GONE
                            this@InspectionTaskTurnUserListActivity.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                            // The keyword must be set before refreshData, or the reload would use
                            // the previous query.
                            turnUserViewModel.search(it)
                            turnUserViewModel.refreshData()
                            KeyboardUtils.hideSoftInput(searchView)
                        }
                    }
                }
                true
            }
        }
    }

    override fun initRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(R.id.refreshRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@InspectionTaskTurnUserListActivity)
            // Draws a divider of size 1 in the base_line colour between rows.
            this@InspectionTaskTurnUserListActivity.dividerBuilder().colorRes(R.color.base_line).size(1).build().addTo(this)
        }
    }

    private fun confirm() {
        val selectUserData: MutableList<InspectionTaskTurnUserBean> = ArrayList()
        // Because of the single-selection click rule, this collects at most one user.
        for (item in userListAdapter.data) {
            if (item.chooseFlag) selectUserData.add(item)
        }
        if (selectUserData.isEmpty()) {
            // With nothing selected, a toast is shown and the screen stays open.
            showToast(this, getString(2131886332))
        } else {
            val intent = intent
            // Returns RESULT_OK together with the activity's own launch intent, then closes.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvBack -> {
                // Closing from the back icon sets no result.
                finish()
            }
            R.id.mTvConfirm -> {
                confirm()
            }
        }
    }


    override val viewModel: InspectionTaskTurnUserViewModel get() {
        return turnUserViewModel
    }

    companion object
}
