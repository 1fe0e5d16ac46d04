/*
 * Lets the user pick one SubjectBean leaf from a three-level cascade (two category lists and a
 * leaf list) or from a keyword search over the leaves, and hands it back to the caller as the
 * "key_bean" extra with RESULT_OK. initView reads the "key_id" and "key_name" extras and builds
 * four lists, and initData requests subjects for that id. When the request completes, the LiveData
 * observer calls onSubjectsLoaded, which splits the beans into level1List, level2List and
 * level3List, selects the first level-1 entry and cascades down through loadType2Items and
 * loadType3Items. Selection lives in each bean's isChoose flag, and the three level fields are
 * shared by the cascade and by filterSubjects, so both only have data after the first load.
 */
package com.belmemex.wnyg.main.service.workorder.project

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.p
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityChooseWorkOrderProjectBinding
import com.belmemex.wnyg.entity.response.SubjectBean
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.communication.search.multitype.SearchAdapter
import com.belmemex.wnyg.main.service.workorder.project.adapter.Type1Adapter
import com.belmemex.wnyg.main.service.workorder.project.adapter.Type2Adapter
import com.belmemex.wnyg.main.service.workorder.project.adapter.Type3Adapter

import f.e.a.c.a.l_2
import f.i.a.f_2

import k.c.b.a.e.a.b_2

/**
 * 选择项目
 */
class ChooseWorkOrderProjectActivity : BaseActivity<ActivityChooseWorkOrderProjectBinding>() {

    //延迟获取ViewModel
    private val commonViewModel: CommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy delegate runs this factory once, on first access; LazyThreadSafetyMode.NONE
        // adds no locking, so access is meant to come from a single thread.
        b_2.b(this, CommonViewModel::class, null, null)
    }

    /**
     * Null when the caller passed an empty id, because start and createIntent skip empty extras;
     * it is sent as-is to requestSubjectList.
     */
    private var projectId: String? = null
    /**
     * When non-empty, onSubjectsLoaded keeps only beans whose lineValue equals this name.
     */
    private var projectName: String? = null

    //项目类型
    private var level1List: List<SubjectBean>? = null
    /**
     * Holds all level-2 beans; loadType2Items narrows it to the children of the selected level-1
     * bean by parentId.
     */
    private var level2List: List<SubjectBean>? = null
    /**
     * Holds all leaf beans for both the cascade and the search; it stays null until the first
     * load, so a search typed before then shows the empty tip.
     */
    private var level3List: List<SubjectBean>? = null

    //项目类型
    private lateinit var type1Adapter: Type1Adapter
    //项目类型
    private lateinit var type2Adapter: Type2Adapter
    //项目
    private lateinit var type3Adapter: Type3Adapter
    //搜索结果
    private lateinit var searchAdapter: SearchAdapter



    override fun getLayoutId() = R.layout.activity_choose_work_order_project

    override fun getViewModel() = commonViewModel

    /**
     * The request result does not come back here; it arrives through the observer registered in
     * subscribe.
     */
    override fun initData() {
        super.initData()

        loadSubjects()
    }

    override fun subscribe() {
        //监听事项列表
        commonViewModel.getSubjectBeanLiveData().observe(this, Observer {
            // Each emission rebuilds all three levels and resets the selection to the first
            // level-1 entry.
            onSubjectsLoaded(it)
        })

    }

    override fun initView() {

        projectId = intent.getStringExtra("key_id")
        projectName = intent.getStringExtra("key_name")

        mDataBind.back.setOnClickListener { v -> onBackClicked(v) }

        // The search panel starts hidden; filterSubjects shows it whenever the keyword is
        // non-empty.
        mDataBind.mLLSearchLayout.visibility = View.GONE
        mDataBind.mLLSearchLayout.setOnClickListener { v -> onSearchBackClicked(v) }

        mDataBind.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Filtering runs after every edit, so deleting the last character hides the panel
            // again.
            override fun afterTextChanged(s: Editable) {
                val keyword = mDataBind.searchView.text.toString()
                //过滤项目
                filterSubjects(keyword)
            }
        })

        mDataBind.searchView.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v, actionId, event) }

        //项目类型
        with(mDataBind.rvType1) {
            layoutManager = LinearLayoutManager(this@ChooseWorkOrderProjectActivity)

            type1Adapter = Type1Adapter(ArrayList())
            type1Adapter.B0 { adapter, view, position ->
                onType1Click(adapter, view, position)
            }

            adapter = type1Adapter
        }

        //项目类型
        with(mDataBind.rvType2) {
            layoutManager = LinearLayoutManager(this@ChooseWorkOrderProjectActivity)

            type2Adapter = Type2Adapter(ArrayList())
            type2Adapter.B0 { adapter, view, position ->
                onType2Click(adapter, view, position)
            }

            adapter = type2Adapter
        }

        //项目
        with(mDataBind.rvType3) {
            layoutManager = LinearLayoutManager(this@ChooseWorkOrderProjectActivity)
            f_2.a(this@ChooseWorkOrderProjectActivity).d(R.color.div_line).n(1).b().a(this)

            type3Adapter = Type3Adapter(ArrayList())
            type3Adapter.B0 { adapter, view, position ->
                onType3Click(adapter, view, position)
            }

            adapter = type3Adapter
        }

        //搜索
        with(mDataBind.rvSearchResult) {
            layoutManager = LinearLayoutManager(this@ChooseWorkOrderProjectActivity)
            f_2.a(this@ChooseWorkOrderProjectActivity).d(R.color.div_line).n(1).b().a(this)

            searchAdapter = SearchAdapter(ArrayList())
            searchAdapter.B0 { adapter, view, position ->
                onSearchResultClick(adapter, view, position)
            }

            adapter = searchAdapter
        }
    }

    override fun onBackPressed() {
        // While the search panel is open, back only closes it; a second back leaves the activity
        // without a result.
        if (mDataBind.mLLSearchLayout.visibility == View.VISIBLE) {
            mDataBind.mLLSearchLayout.visibility = View.GONE

            p.d(this)
        } else {
            super.onBackPressed()
        }
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun onSearchBackClicked(view: View?) {
        onBackPressed()
    }

    private fun onType1Click(adapter: l_2, view: View, position: Int) {
        // Single selection is kept in the beans' isChoose flags; indexOfFirst gives the currently
        // selected row, or -1 when none is flagged.
        val index = type1Adapter.getData().indexOfFirst {
            it.isChoose
        }
        // Tapping the row that is already selected returns early, so the lower lists keep their
        // current contents.
        if (index == position) {
            return
        }

        // A -1 index means no row was flagged, so there is nothing to unselect.
        if (index >= 0) {
            (type1Adapter.getData()[index]).isChoose = false

            type1Adapter.notifyItemChanged(index)
        }

        (type1Adapter.getData()[position]).isChoose = true

        type1Adapter.notifyItemChanged(position)

        // A new level-1 choice rebuilds level 2, which in turn loads level 3 for its first child.
        loadType2Items(type1Adapter.getData()[position])
    }

    private fun onType2Click(adapter: l_2, view: View, position: Int) {
        val index = type2Adapter.getData().indexOfFirst {
            it.isChoose
        }
        if (index == position) {
            return
        }

        if (index >= 0) {
            (type2Adapter.getData()[index]).isChoose = false

            type2Adapter.notifyItemChanged(index)
        }

        (type2Adapter.getData()[position]).isChoose = true

        type2Adapter.notifyItemChanged(position)

        // A level-2 change only reloads the leaf list; level 1 is untouched.
        loadType3Items(type2Adapter.getData()[position])
    }

    private fun onType3Click(adapter: l_2, view: View, position: Int) {
        returnSelectedBean(type3Adapter.getData()[position])
    }

    private fun onSearchResultClick(adapter: l_2, view: View, position: Int) {
        returnSelectedBean(searchAdapter.getData()[position])
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = mDataBind.searchView.text.toString()
            //过滤项目
            filterSubjects(keyword)

            true
        } else {
            true
        }
    }

    /**
     * 加载列表
     */
    private fun loadSubjects() {
        commonViewModel.requestSubjectList(projectId)
    }


    private fun loadType2Items(model: SubjectBean) {
        // Both lower adapters receive null before the empty check, so this happens even when the
        // early return below is taken.
        type2Adapter.u0(null)

        type3Adapter.u0(null)

        if (level2List == null || level2List.isNullOrEmpty()) {
            return
        }
        val items =
            level2List!!.filter { TextUtils.equals(it.parentId, model.id) }
        // The beans are the same objects held in level2List and keep flags from earlier choices,
        // so all are cleared before the first is flagged to match the leaf list loaded below.
        items.forEach { it.isChoose = false }
        if (items.isNotEmpty()) {
            items[0].isChoose = true
        }

        type2Adapter.u0(items)

        if (items.isNotEmpty()) {
            loadType3Items(items[0])
        }
    }

    private fun loadType3Items(model: SubjectBean) {
        if (level3List == null || level3List.isNullOrEmpty()) {
            return
        }

        val items =
            level3List!!.filter { TextUtils.equals(it.parentId, model.id) }

        // With no matching children, the level-3 adapter is given an empty list.
        type3Adapter.u0(items)
    }

    private fun onSubjectsLoaded(it: List<SubjectBean>) {
        // The lineValue filter runs before the level split, so all three levels and the search see
        // only beans of that line.
        var items: List<SubjectBean> = it

        //按lineValue筛选
        if (!TextUtils.isEmpty(projectName)) {
            items = items.filter {
                TextUtils.equals(projectName, it.lineValue)
            }
        }

        //所有项目
        level1List = SubjectBean.getLevelList(items, 1)
        level2List = SubjectBean.getLevelList(items, 2)
        level3List = SubjectBean.getLevelList(items, 3)

        // The search adapter receives copies of levels 1 and 2; search results themselves come
        // only from level3List.
        searchAdapter.setLevel1s(level1List?.toList())
        searchAdapter.setLevel2s(level2List?.toList())

        //选择
        if (level1List != null && level1List!!.isNotEmpty()) {
            level1List!![0].isChoose = true
        }
        //赋值
        type1Adapter.u0(level1List)

        if (level1List != null && level1List!!.isNotEmpty()) {
            loadType2Items(level1List!![0])
        }
    }

    private fun filterSubjects(keyword: String) {
        // An empty keyword hides the panel.
        if (TextUtils.isEmpty(keyword)) {
            searchAdapter.u0(null)

            mDataBind.mLLSearchLayout.visibility = View.GONE
        } else {
            mDataBind.mLLSearchLayout.visibility = View.VISIBLE

            // With no leaf data loaded, the panel opens showing only the empty tip.
            if (level3List == null || level3List.isNullOrEmpty()) {
                searchAdapter.u0(null)

                mDataBind.mTvEmptyTip.visibility = View.VISIBLE
            } else {
                val items =
                    level3List!!.filter { !TextUtils.isEmpty(it.name) && it.name.contains(keyword) }

                if (items.isNotEmpty()) {
                    mDataBind.mTvEmptyTip.visibility = View.GONE

                    //赋值
                    searchAdapter.setResult(keyword, items.toList())
                } else {
                    //赋值
                    searchAdapter.setResult(keyword, null)

                    mDataBind.mTvEmptyTip.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun returnSelectedBean(model: SubjectBean) {
        // The result reuses the launching intent, so it also carries "key_id" and "key_name"
        // whenever the caller set them.
        val data = intent

        data.putExtra("key_bean", model)

        setResult(RESULT_OK, data)

        finish()
    }

    companion object {
        /**
         * 启动当前的页面，返回结果会在onActivityResult中接收
         * @param activity
         * @param requestCode
         */
        fun start(activity: Activity, requestCode: Int, projectId: String?, projectName: String?) {
            val intent = Intent(activity, ChooseWorkOrderProjectActivity::class.java)
            if (!TextUtils.isEmpty(projectId)) {
                intent.putExtra("key_id", projectId)
            }
            if (!TextUtils.isEmpty(projectName)) {
                intent.putExtra("key_name", projectName)
            }

            activity.startActivityForResult(intent, requestCode)
        }


        /**
         * 启动当前的页面
         * @param activity
         * @return
         */
        fun createIntent(activity: Activity, projectId: String?, projectName: String?): Intent {
            val intent = Intent(activity, ChooseWorkOrderProjectActivity::class.java)
            if (!TextUtils.isEmpty(projectId)) {
                intent.putExtra("key_id", projectId)
            }
            if (!TextUtils.isEmpty(projectName)) {
                intent.putExtra("key_name", projectName)
            }

            return intent
        }
    }
}
