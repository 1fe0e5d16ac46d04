/*
 * Provides a base screen that lets the user pick one NameAndValueBean and returns it to the caller
 * as the activity result. startPage sends an optional preselected id as a one-element list under
 * "key_item_list"; initView reads it back, and setDataList marks items whose value matches.
 * Subclasses implement getList, which runs from initData and on each pull-to-refresh, and hand the
 * loaded list to setDataList, which needs the adapter that initView creates. Typing filters the
 * cached list, and a tap runs confirm, which checks the enabled and forbidden flags before
 * finishing with the bean under "key_bean".
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseActivity2
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.widget.CommTitleLayout
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.getTextString
import com.pelmeza.basecore.util.bindSearchAction
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StringIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

/**
 * 选择项目
 */
abstract class BaseChooseItemActivity : BaseActivity2() {
    companion object {
        /**
         *
         * @param chooseId 选择ID
         * @param clazz ChooseItemActivity的子类
         */
        fun <T> getIntent(act: Activity, chooseId: String? = null, clazz: Class<T>): Intent {
            val intent = Intent(act, clazz)
            // A null or empty chooseId adds no extra, so nothing is preselected.
            if (chooseId != null && !TextUtils.isEmpty(chooseId)) {
                val arrayListOf = arrayListOf<String>()
                arrayListOf.add(chooseId)
                intent.putExtra("key_item_list", arrayListOf)
            }
            return intent

        }

        /**
         *
         * @param activity 当前Activity
         * @param requestCode 请求码
         * @param chooseId 选择ID  null or ""，不会被选中
         * @param clazz ChooseItemActivity的子类
         */
        fun <T> startPage(
            activity: Activity,
            requestCode: Int,
            chooseId: String? = null,
            clazz: Class<T>,
        ) {
            // The caller gets the chosen bean in onActivityResult under "key_bean" with this
            // requestCode.
            activity.startActivityForResult(getIntent(activity, chooseId, clazz), requestCode)
        }
    }

    /**
     * Ids from the launching intent, compared against each bean's value.
     */
    private var originalChooseList: ArrayList<String>? = null
    /**
     * Full unfiltered list from the last setDataList. search always filters this list, not the
     * adapter contents, so clearing the key restores every item.
     */
    private var dataList: List<NameAndValueBean>? = null
    private lateinit var mAdapter: WorOrderChooseLineListAdapter
    /**
     * When true, confirm refuses beans whose isForbidden() is true.
     */
    protected var isEdit: Boolean = false

    protected lateinit var mCommTitleLayout: CommTitleLayout

    override fun getLayoutId(): Int = LayoutIds.activityBaseChooseItem
    override val viewModel: BaseViewModel = BaseViewModel()

    override fun initData() {
        getList()
    }

    abstract fun getList()

    protected fun initSearchView(showSearch: Boolean) {
        val etSearch = findViewById<EditText>(ResourceIds.searchView)
        if (showSearch) {
            etSearch.isVisible = true
            // Filtering runs on every edit, and bindSearchAction repeats the same search from the
            // keyboard action.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = etSearch.getTextString()
                    search(text)
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            etSearch.bindSearchAction {
                val text = etSearch.getTextString()
                search(text)
            }
        } else {
            etSearch.isGone = true
        }
    }

    override fun initView() {
        mCommTitleLayout = findViewById(ResourceIds.mCommTitleLayout)
        // finishRefresh is called at once, so the indicator closes before getList delivers new
        // data.
        findViewById<SmartRefreshLayout>(ResourceIds.refreshLayout).setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh()
            getList()
        }

        val rv = findViewById<RecyclerView>(ResourceIds.recyclerview)
        this.dividerBuilder().colorRes(ColorRes.dividerColor)
            .size(1)
            .build()
            .addTo(rv)

        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = WorOrderChooseLineListAdapter(ArrayList())
        rv.adapter = mAdapter
        // position indexes the adapter's current, possibly filtered, data and not dataList.
        mAdapter.setOnItemClickListener { _, _, position -> confirm(position) }

        originalChooseList = intent?.getStringArrayListExtra("key_item_list")
        initSearchView(true)
    }

    protected fun setDataList(list: List<NameAndValueBean>?) {
        // A null or empty list shows the empty view and resets dataList, so later searches find
        // nothing instead of stale items.
        if (list == null || list.isEmpty()) {
            mAdapter.setEmptyView(LayoutIds.layoutEmptyView)
            mAdapter.setList(null)
            dataList = ArrayList()
        } else {
            // Flags are cleared first so checks from an earlier load do not survive a refresh; the
            // passed beans are changed in place.
            for (item in list) {
                item.checkState = false
            }

            // Every bean whose value equals a chosen id is checked. For example, ids ["7"] against
            // values "3" and "7" check only the second; duplicate values are all checked.
            if (originalChooseList != null && originalChooseList!!.isNotEmpty()) {
                for (item in originalChooseList!!) {
                    for (item2 in list) {
                        if (TextUtils.equals(item, item2.value)) {
                            item2.checkState = true
                        }
                    }
                }
            }
            mAdapter.setList(list)
            dataList = list
        }
    }

    private fun search(key: String) {
        val temp: List<NameAndValueBean>?
        if (TextUtils.isEmpty(key)) {
            temp = dataList
        } else {
            temp = dataList?.filter {
                var result = false
                val name = it.name
                if (name != null) {
                    // A case-sensitive substring match on the display name.
                    if (name.contains(key, ignoreCase = false)) {
                        result = true
                    }
                }

                val projectExtraValue = it.projectExtraValue
                // The pinyin fields are tested only when the name did not match, and either the
                // short or the full form is enough.
                if (!result) {
                    if (projectExtraValue?.namePinyin?.contains(key, ignoreCase = false) == true || projectExtraValue?.namePinyinFull?.contains(
                            key, ignoreCase = false
                        ) == true
                    ) {
                        result = true
                    }
                }
                result
            }
        }
        mAdapter.setList(temp)
    }

    private fun confirm(position: Int) {
        val bean = mAdapter.data[position]

        // Only an explicit false blocks the pick; a null projectExtraValue or null enabledValue
        // passes.
        if (bean.projectExtraValue?.enabledValue == false) {
            showToastMessage("项目已禁用")
            return
        }

        // Forbidden beans are rejected only in edit mode; otherwise they can still be picked.
        if (bean.isForbidden()) {
            // 被禁用
            if (isEdit) {
                showToastMessage(getString(StringIds.noEditPermission))
                return
            }
        }
        // The launching intent is reused, so "key_item_list" goes back alongside "key_bean".
        val intent = intent
        // The bean must implement Serializable, or this cast throws.
        intent.putExtra("key_bean", mAdapter.data[position] as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
