/*
 * Shows the quality inspection form list screen, with a search box, a right-side filter drawer and
 * a list fragment that all share the `formParam` held by `QualityInternalFormListViewModel`.
 * Typing in the search box and confirming the filter both write into that shared param, and only
 * an IME search or a filter confirm reloads the list. The list fragment is not created in
 * `initView`. It is created each time the project/community event arrives while the screen is
 * resumed, after the project id, project name and community list have been copied into
 * `formParam`.
 */
package com.taltatix.quality_internal.feature.form

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import app.ui.helper.setSafeClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.binding.ProfileBinding
import com.taltatix.quality_internal.entity.request.QualityInternalFormListParam
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyRecordActivity
import com.taltatix.quality_internal.feature.form.filter.FormFilterDialogFragment
import com.taltatix.quality_internal.feature.form.list.FormListFragment
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.entity.NameAndValueBean
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Description: 质检表单列表
 *
 */
@RouterAnno(path = "QualityInternalFormListActivity")
class QualityInternalFormListActivity : BindingActivity<ProfileBinding>() {

    companion object

    /**
     * `LazyThreadSafetyMode.NONE` skips locking, so these view models must only be first read on
     * one thread, as the lifecycle callbacks here are.
     */
    private val formViewModel: QualityInternalFormListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = QualityInternalFormListViewModel::class)
    }

    private val commonViewModel: CommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = CommonViewModel::class)
    }
    private val projectCommunityFilterViewModel: ProjectCommunityFilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = ProjectCommunityFilterViewModel::class)
    }

    /**
     * Stays null until the project/community event arrives, so `refreshList` does nothing before
     * then.
     */
    private var listFragment: FormListFragment? = null
    /**
     * Assigned in `initView`, so `updateRightTextSelected` throws if it is called before
     * `initView` runs.
     */
    private lateinit var tvRight: TextView

    private lateinit var searchView: EditText
    override val viewModel: QualityInternalFormListViewModel
        get() = formViewModel

    override fun getLayoutId() = R.layout.quality_internal_activity_form_list

    private var filterFragment: FormFilterDialogFragment? = null

    @SuppressLint("RtlHardcoded")
    private fun initFilterFragment() {
        // The null check keeps one filter fragment per activity instance even if this is called
        // again.
        if (filterFragment == null) {
            filterFragment = FormFilterDialogFragment {
                //点了确定
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                // The drawer closes first, then the title indicator is updated from the new filter
                // values, then the list reloads with them.
                updateRightTextSelected()
                refreshList()
            }
            supportFragmentManager.run {
                beginTransaction().replace(R.id.filterContainer, filterFragment!!).commit()
            }
        }
    }

    /**
     * 创建列表页并替换到容器中
     */
    private fun initListFragment() {
        // Each call builds a new fragment, and `replace` removes any earlier one from
        // `listContainer`.
        listFragment = FormListFragment()
        supportFragmentManager.run {
            beginTransaction().replace(R.id.listContainer, listFragment!!).commit()
        }
    }

    /**
     * 刷新列表数据
     */
    private fun refreshList() {
        listFragment?.refresh()
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        initViewModelLoading(commonViewModel)
        initFilterFragment()
        // The title's right text becomes the filter button, with a leading filter icon, and it
        // opens the drawer from the right.
        tvRight = mDataBind.commTitle.getTvRight().apply {
            visibility = View.VISIBLE
            setOnClickListener {
                mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
            }
            val drawable = ContextCompat.getDrawable(this@QualityInternalFormListActivity, R.drawable.ic_filter_20)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }


        searchView = findViewById<EditText>(R.id.searchView).apply {
            hint = "输入表单名称"
        }
        // The listener returns true for every action, so all editor actions are consumed, but only
        // `IME_ACTION_SEARCH` stores the name and reloads the list.
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent = searchView.text.toString()
                formViewModel.formParam.value?.formName = searchContent
                KeyboardUtils.hideSoftInput(searchView)
                refreshList()
            }
            true
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each edit updates `formName` without reloading the list, moves the cursor to the
            // end, and passes the text to `searchChange`.
            override fun afterTextChanged(s: Editable) {
                val searchContent = searchView.text.toString()
                formViewModel.formParam.value?.formName = searchContent
                searchView.setSelection(s.toString().length)
                formViewModel.searchChange(s.toString())
            }

        })
        // Sets the indicator's starting state before any filter or project data has been applied.
        updateRightTextSelected()

        mDataBind.mIvApplyRecord.setSafeClickListener {
            startActivity(Intent(this, QualityInternalFormApplyRecordActivity::class.java))
        }

        reportEvent("quality_correct_task_list_visit")
    }


    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // While the drawer is open, back only closes it.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Starts true, so an event delivered before the first `onResume` is still handled.
     */
    private var isActive = true

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    fun updateRightTextSelected() {
        // The flag is true only when `formParam` exists and its `isEmpty()` returns true, and a
        // null param gives false.
        val isFilter = formViewModel.formParam.value?.isEmpty() == true
        setRightTextSelected(tvRight, isFilter)
    }

    override fun subscribe() {
        super.subscribe()
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this, Observer {
                // 页面不在前台时不处理
                if (!isActive) return@Observer
                val data = projectCommunityFilterViewModel.getProjectScopeTreeRequestBody.value
                val projectId = data?.projectId
                // A null or empty project id is stored as null, so an empty string never reaches
                // the request param.
                if (!projectId.isNullOrEmpty()) {
                    formViewModel.formParam.value?.projectId = projectId
                } else {
                    formViewModel.formParam.value?.projectId = null
                }


                formViewModel.formParam.value?.localProjectName =
                    projectCommunityFilterViewModel.getProjectScopeTreeRequestBody.value?.projectName
                // Each community becomes a `NameAndValueBean` of name and id, and a null community
                // list stores null.
                formViewModel.formParam.value?.localCommunityList =
                    commonViewModel.projectCommunityList.value?.map {
                        NameAndValueBean(it.communityName, it.communityId)
                    }?.toMutableList()
                // The list is created only after the param holds the project data, so its first
                // load already uses the project filter.
                initListFragment()
                updateRightTextSelected()

            })
    }


}
