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
import com.scwang.smart.refresh.layout.a.f_2
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseListActivity
import com.belmemex.wnyg.entity.response.InspectionTaskTurnUserBean
import app.ui.helper.showToast
import f.e.a.c.a.l_2
import f.i.a.a
import k.c.b.a.e.a.b

class InspectionTaskTurnUserListActivity :
    BaseListActivity<InspectionTaskTurnUserBean>(),
    View.OnClickListener {

    private val mViewModel: InspectionTaskTurnUserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b(InspectionTaskTurnUserViewModel::class, null, null)
    }
    private lateinit var userListAdapter: UserListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_task_turn_user_list
    }

    override fun P(): f_2 {
        return findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            p(true)
            e(true)
            q(this@InspectionTaskTurnUserListActivity)
            i(this@InspectionTaskTurnUserListActivity)
        }
    }

    /**
     * Single selection: tapping a row clears the previously chosen row and then toggles the tapped
     * one. At most one chooseFlag is ever true, and tapping the chosen row again deselects it.
     */
    override fun V(): l_2<InspectionTaskTurnUserBean, *> {
        userListAdapter = UserListAdapter().apply {
            B0 { _, _, position ->
                var lastIndex =
                    userListAdapter.data.indexOfFirst { user -> user.chooseFlag }
                // Skipping the tapped row here stops it from being cleared and then toggled
                // straight back on.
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
                    val searchView =
                        this@InspectionTaskTurnUserListActivity.findViewById<AppCompatEditText>(R.id.mEtSearchContent)
                    searchView.text.toString().let {
                        // An empty query does nothing: the background stays visible and no search
                        // is run.
                        if (!TextUtils.isEmpty(it)) {
                            this@InspectionTaskTurnUserListActivity.findViewById<View>(R.id.mBackground).visibility = View.GONE
                            this@InspectionTaskTurnUserListActivity.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                            // The keyword is handed to the view model before the refresh is
                            // requested.
                            mViewModel.search(it)
                            mViewModel.refreshData()
                            KeyboardUtils.hideSoftInput(searchView)
                        }
                    }
                }
                // Every editor action is consumed, including non-search ones.
                true
            }
        }
    }

    override fun u(): RecyclerView {
        return findViewById<RecyclerView>(R.id.refreshRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@InspectionTaskTurnUserListActivity)
            a(this@InspectionTaskTurnUserListActivity).d(R.color.base_line).n(1).b().a(this)
        }
    }

    /**
     * At least one chosen user is required; otherwise a toast is shown and the screen stays open.
     */
    private fun confirm() {
        val selectUserData: MutableList<InspectionTaskTurnUserBean> = ArrayList()
        for (item in userListAdapter.data) {
            if (item.chooseFlag) selectUserData.add(item)
        }
        if (selectUserData.isEmpty()) {
            showToast(getString(2131886332))
        } else {
            val intent = intent
            // The result carries RESULT_OK and the intent that started this activity.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvBack -> {
                finish()
            }
            R.id.mTvConfirm -> {
                confirm()
            }
        }
    }


    override val viewModel: InspectionTaskTurnUserViewModel get() {
        return mViewModel
    }

    companion object
}
