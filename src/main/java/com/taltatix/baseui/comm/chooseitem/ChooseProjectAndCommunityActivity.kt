/*
 * Lets the user pick a project from a searchable list and then a community under that project, and
 * returns both in a ProjectAndCommunityBean. initData asks CommonViewModel for projects, and the
 * projectList observer fills the adapter, checking entries whose value matches an id passed in
 * "key_item_list". Tapping an enabled project stores it in resultBean and requests its
 * communities. The projectCommunityList observer then shows a toast when there are none, picks the
 * only one automatically, or opens a dialog when there are several. setResultData attaches
 * resultBean under "key_bean" and finishes with RESULT_OK.
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.dividerBuilder
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.ProjectAndCommunityBean
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.bindSearchAction
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.TitleListRefreshBinding

import app.ui.base.activity.PreBindingActivity
import app.ui.helper.showToastMessage

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseProjectAndCommunityActivity : PreBindingActivity<TitleListRefreshBinding>() {

    companion object {
        /**
         * A non-empty chooseId is wrapped in a one-element list under "key_item_list", which
         * initView reads back as originalChooseList; a null or empty chooseId adds no extra, so no
         * project starts checked.
         */
        fun getIntent(act: Activity, chooseId: String? = null): Intent {
            return Intent(act, ChooseProjectAndCommunityActivity::class.java).apply {
                if (chooseId != null && !TextUtils.isEmpty(chooseId)) {
                    val strings: ArrayList<String> = ArrayList()
                    strings.add(chooseId)
                    putExtra("key_item_list",strings)
                }
            }
        }
    }

    private val commonViewModel by viewModel<CommonViewModel>()
    private lateinit var mAdapter: WorOrderChooseLineListAdapter
    /**
     * Preselected ids from the launching intent; setDataList checks every project whose value
     * equals one of them.
     */
    private var originalChooseList: ArrayList<String>? = null
    /**
     * Unfiltered project list, kept so search can filter from it and restore it when the key is
     * cleared; it stays null until the first projectList emission.
     */
    private var dataList: MutableList<NameAndValueBean>? = null


    override fun getLayoutId(): Int = LayoutIds.titleListRefresh

    override fun initData() {
        super.initData()
        getList()
    }
    /**
     * Filled in two steps: project fields on item tap, then community fields in the observer or
     * the dialog, before setResultData returns it.
     */
    var resultBean = ProjectAndCommunityBean()
    override fun initView() {
        val activity = intent
        originalChooseList = activity?.getStringArrayListExtra("key_item_list")
        // The refresh indicator is finished at once rather than when the reload completes.
        mDataBind.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getList()
        }

        mDataBind.recyclerView.let { recyclerView ->
            this.dividerBuilder()
                .colorRes(ColorRes.dividerColor)
                .size(1)
                .build()
                .addTo(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(this)
            mAdapter = WorOrderChooseLineListAdapter(ArrayList())
            recyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = mAdapter.data[position]
                val extraValue = bean.projectExtraValue
                // Only an explicit false blocks the tap, so a null extra value or a null
                // enabledValue counts as enabled.
                if (extraValue?.enabledValue == false) {
                    showToastMessage("项目已禁用")
                    return@setOnItemClickListener
                }
                resultBean.projectId =bean.value
                resultBean.projectName = bean.name
                // The answer arrives through projectCommunityList in subscribe, so resultBean
                // already holds the project when a community is chosen there.
                commonViewModel.getProjectCommunityList(bean.value)

            }
            val searchLayout = findViewById<EditText>(ResourceIds.searchView)
            searchLayout.visibility = View.VISIBLE
            searchLayout.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Filters on every edit; the keyboard search action below repeats the same filter.
                override fun afterTextChanged(s: Editable?) {
                    search(searchLayout.textString())
                }

            })
            searchLayout.bindSearchAction {
                search(searchLayout.textString())
            }
        }
    }

    private fun getList() {
        mDataBind.titleLayout.setTitle("请选择项目")
        commonViewModel.getProjectList()
    }

    override fun subscribe() {
        super.subscribe()
        commonViewModel.projectCommunityList.observe(this) {
            //项目下没有组团数据的不让选择
            if (it == null || it.isEmpty()) {
                showToastMessage("项目下没有组团数据")
                return@observe
            } else if (it.size == 1) {
                //项目下只有一个组团的，自动选中该组团
                resultBean.communityId = (it!![0].communityId)
                resultBean.communityName = it[0].communityName
                // With one community the activity finishes straight away and no dialog is shown.
                setResultData()
            } else {
                showChooseCommunityDialog()
            }

        }
        commonViewModel.projectList.observe(this) {
            if (it != null) {
                // Null emissions are ignored, leaving the current list and any filter as they are.
                val map = ProjectResultBean.map2NameAndValueList(it).toMutableList()
                setDataList(map)
            }
        }
    }

    /**
     * Case-sensitive substring match against name, namePinyin or namePinyinFull. For example, key
     * "ab" keeps a project whose namePinyin contains "ab". An empty key restores the full
     * dataList, and filtering never changes dataList itself.
     */
    private fun search(key: String) {
        if (TextUtils.isEmpty(key)) {
            mAdapter.setList(dataList)
        } else {
            mAdapter.setList(dataList?.filter {
                it.name?.contains(key) == true ||
                        it.projectExtraValue?.namePinyin?.contains(key) == true ||
                        it.projectExtraValue?.namePinyinFull?.contains(key) == true
            })
        }
    }

    private fun setDataList(list: MutableList<NameAndValueBean>?) {
        // A null or empty list shows the empty view and stores an empty list, so later searches
        // filter nothing instead of a stale list.
        if (list.isNullOrEmpty()) {
            mAdapter.setEmptyView(LayoutIds.emptyView)
            dataList = ArrayList()
            mAdapter.setList(dataList)
        } else {
            // Every checkState is cleared first, then each preselected id is compared with each
            // item, so a duplicate id just sets the same item true again.
            for (item in list!!) {
                item.checkState = false
            }
            if (originalChooseList?.isNotEmpty() == true) {
                for (itemId in originalChooseList!!) {
                    for (item in list) {
                        if (TextUtils.equals(itemId, item.value)) {
                            item.checkState = true
                        }
                    }
                }
            }
            mAdapter.setList(list)
            dataList = list
        }
    }
    fun setResultData()  {
        // The activity's own intent is reused as the result, so the returned data also carries any
        // incoming "key_item_list" extra.
        val data = intent
        data.putExtra("key_bean", resultBean)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showChooseCommunityDialog() {
        if (commonViewModel.projectCommunityList.value == null) {
            return
        }
        val dataList = commonViewModel.projectCommunityList.value
        dataList?.let {
            val map = CommunityBean.map2NameAndValueList(dataList, null, true).toMutableList()
            val selectDialog = SelectDialog2(map, true, "请输入组团名称", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {

                    // Only the first checked entry is used; dismissing with nothing checked leaves
                    // the activity open on the project list.
                    map.filter {
                        it.checkState
                    }.firstOrNull()?.let {
                        resultBean.communityId = it.value
                        resultBean.communityName = it.name
                        setResultData()
                    }
                }

            }, "")
            selectDialog.show(supportFragmentManager)
        }
    }

    /**
     * Exposes the Koin-injected model to the base activity.
     */
    override val viewModel: CommonViewModel
        get() = commonViewModel
}
