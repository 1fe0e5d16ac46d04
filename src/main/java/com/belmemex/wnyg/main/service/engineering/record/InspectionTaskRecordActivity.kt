/*
 * Shows either inspection or maintenance records for one object, depending on the "type" extra,
 * and lets the user narrow them down by keyword or filter dialog. start() puts the type and key id
 * into the intent, and initView reads them back to set the title and hint, store the type in the
 * view model's queryParams and install the record fragment. Search text and filter choices are
 * written into the shared InspectionRecordViewModel queryParams, then the fragment's reload() is
 * called so it queries with them. A user list under the search box is filled from the view model's
 * userList, and an item click or the back key hides it.
 */
package com.belmemex.wnyg.main.service.engineering.record

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityInspectionTaskRecordBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as setClickListener
import com.belmemex.wnyg.main.service.engineering.record.filter.InspectionTaskFilterDialog
import com.belmemex.wnyg.main.service.engineering.user.UserListAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * * 描述: 巡检任务任务子页
 */
class InspectionTaskRecordActivity : BindingActivity<ActivityInspectionTaskRecordBinding>(),
    View.OnClickListener {

    private var taskType: String? = null
    private var keyId: String? = null
    private var recordFragment: InspectionRecordFragment? = null
    /**
     * Resolved through Koin on first access; the unsynchronised lazy depends on every access
     * coming from main-thread callbacks.
     */
    private val mViewModel: InspectionRecordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, InspectionRecordViewModel::class, null)
    }
    private lateinit var userAdapter: UserListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_inspection_task_record
    }

    override fun initView() {
        taskType = intent.getStringExtra("type")
        keyId = intent.getStringExtra("key_id")
        // With no "type" extra, no title is set and no fragment is created, so the transaction
        // below is skipped.
        taskType?.let { type ->
            if (TextUtils.equals(type, "1")) {
                mDataBind.mTitleBarLayout.setTitle("巡检记录")
                mDataBind.mEtSearchContent.hint = "输入巡检对象匹配选择"
            } else {
                mDataBind.mTitleBarLayout.setTitle("维保记录")
                mDataBind.mEtSearchContent.hint = "输入维保对象匹配选择"
            }

            // If queryParams holds no value yet, the category is silently not recorded.
            mViewModel.queryParams.value?.taskCategory = type
            // A missing key_id is passed on as an empty string.
            recordFragment = InspectionRecordFragment.Factory.create(type, keyId ?: "")
        }

        recordFragment?.run {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mContentFl, recordFragment!!).commit()
        }

        mDataBind.mEtSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Keywords are stored on every edit, but nothing reloads until the search key or
                // the filter dialog triggers it.
                mViewModel.queryParams.value?.keyWords = s.toString()
            }
        })
        mDataBind.mEtSearchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshRecords(mDataBind.mEtSearchContent.text.toString())
                KeyboardUtils.hideSoftInput(mDataBind.mEtSearchContent)
            }
            // Returning true consumes every editor action, not only search.
            true
        }

        mDataBind.mTvFilter.setClickListener(this)

        mDataBind.mRvSearchUser.layoutManager = LinearLayoutManager(this)
        userAdapter = UserListAdapter()
        mDataBind.mRvSearchUser.adapter = userAdapter

        // Any user click clears the suggestions and hides the list.
        userAdapter.setOnItemClickListener { _, _, _ ->
            userAdapter.setList(null)
            mDataBind.mRvSearchUser.visibility = View.GONE
        }
    }

    private fun refreshRecords(value: String) {
        recordFragment?.reload()
    }

    override fun onBackPressed() {
        // Back first closes an open user list; only a second press leaves the activity.
        if (mDataBind.mRvSearchUser.visibility == View.VISIBLE) {
            mDataBind.mRvSearchUser.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }


    override fun onClick(v: View) {
        if (v.id == R.id.tv_more_filter) {
            // The dialog callback reloads only when queryParams has a value, because the fragment
            // query reads from it.
            InspectionTaskFilterDialog(taskType) {
                if (mViewModel.queryParams.value != null) {
                    recordFragment?.reload()
                }
            }.show(supportFragmentManager, "InspectionTaskRecordFilterFragment")
        }
    }

    override fun subscribe() {
        mViewModel.userList.observe(this) {
            // A null or empty result clears old rows and shows the shared empty layout instead.
            if (it.isNullOrEmpty()) {
                userAdapter.setList(null)
                userAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                userAdapter.setList(it)
            }
        }
    }

    override val viewModel: InspectionRecordViewModel get() {
        return mViewModel
    }

    companion object {
        /**
         * equipmentId is stored under "key_id", the key initView reads.
         */
        fun start(act: Activity, taskType: String, equipmentId: String) {
            val intent = Intent(act, InspectionTaskRecordActivity::class.java)
            intent.putExtra("type", taskType)
            intent.putExtra("key_id", equipmentId)
            act.startActivity(intent)
        }
    }
}
