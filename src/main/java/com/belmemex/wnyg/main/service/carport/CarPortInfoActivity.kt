/*
 * Hosts the car-slot management screen: a search box, a list fragment in contentFragmentLayout and
 * a right-side drawer holding a project/community filter in mFilterLayout. Search input and filter
 * choices are written into the single CarPortListRequest held by CarPortInfoViewModel, which the
 * list fragment sends when it reloads from page 1. A confirmed filter and the
 * channel_get_project_and_community_success event both copy the selected ids into that request,
 * refresh the title's right-side style and reload the list.
 */
package com.belmemex.wnyg.main.service.carport

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ui.base.activity.BindingActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.textOf
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DrawerPageBinding3
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.service.projectselect.ProjectCommunityDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel

import kotlinx.android.synthetic.main.drawer_page_3.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 车位管理页面
 */
class CarPortInfoActivity: BindingActivity<DrawerPageBinding3>() {

    override fun getLayoutId(): Int = R.layout.drawer_page_3
    private lateinit var mTvRight: TextView

    private val projectViewModel: ProjectScopeTreeViewModel by viewModel()

    private val infoViewModel: CarPortInfoViewModel by viewModel()

    private var filterPanel: ProjectCommunityDialog? = null
    private var listFragment: CarPortListFragment?=null

    /**
     * Exposes the car-slot view model to BindingActivity; the project view model gets its loading
     * handling separately in initView.
     */
    override val viewModel: CarPortInfoViewModel get() {
        return infoViewModel
    }

    override fun initView() {
        initViewModelLoading(projectViewModel)
        val searchEditText = mDataBind.includedNav.editText
        searchEditText.hint="支持车位号、车牌号、车主姓名、车主电话搜索"
        // The search action stores the current text as the request keyword and reloads from page
        // 1; the listener returns true for every action, so each editor action is reported as
        // handled.
        searchEditText.setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                infoViewModel.getRequestLiveData().value?.keyWord = searchEditText.textOf()
                reloadList()
            }
            true
        }

        searchEditText.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit goes to searchChange; the request keyword itself changes only in the
            // searchInputResultValue observer or on the search action.
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                infoViewModel.searchChange(inputText)
            }

        })

        listFragment = CarPortListFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentFragmentLayout,listFragment!!)
            .commit()

        mTvRight = mCommTitleLayout.getTvRight()
        mTvRight.setVisibility(View.VISIBLE)
        mTvRight.setOnClickListener {
            mDrawerLayout?.openDrawer(Gravity.RIGHT)
        }
        val drawable : Drawable? = ContextCompat.getDrawable(this, R.mipmap.main_icon_home_select)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)

        setupFilterPanel()
    }

    @SuppressLint("RtlHardcoded")
    private fun setupFilterPanel() {

        // Created only once; the callback runs when a filter choice is confirmed, applies it to
        // the request, reloads and closes the drawer.
        if (filterPanel == null) {
            filterPanel = ProjectCommunityDialog(false) {
                updateRequestIds()
                updateRightTextVisibility()
                reloadList()
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
        }

        filterPanel?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.mFilterLayout, fragment)
                .commit()
        }
    }

    override fun subscribe() {
        super.subscribe()

        infoViewModel.searchInputResultValue.observe(this
        ) { intputquery ->
            //查询关键字
            val keyWord = infoViewModel.getRequestLiveData().value?.keyWord
            // Skips the write when both the new input and the stored keyword are empty; otherwise
            // the input, including an empty string that clears an earlier keyword, replaces the
            // keyword without reloading.
            if (TextUtils.isEmpty(intputquery) && TextUtils.isEmpty(keyWord)) {
                return@observe
            }
            infoViewModel.getRequestLiveData().value?.keyWord = intputquery
        }

        // Same steps as a confirmed filter, except the drawer is left as it is.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java).observe(this) {
            updateRequestIds()
            reloadList()
            updateRightTextVisibility()
        }
    }

    private fun reloadList() {
        listFragment?.reloadFirstPage()
    }

    private fun updateRequestIds() {
        // Both ids become null when the project view model has no request body; loadData then
        // skips fetching because projectId is empty.
        infoViewModel.getRequestLiveData().value?.projectId = projectViewModel.getProjectScopeTreeRequestBody.value?.projectId
        infoViewModel.getRequestLiveData().value?.communityId = projectViewModel.getProjectScopeTreeRequestBody.value?.communityId
    }

    private fun updateRightTextVisibility() {
        // Passes whether the request reports itself empty; with no request value it passes true.
        infoViewModel.getRequestLiveData().value?.let {
            mTvRight.setSelectedTextStyle(it.isEmpty())
        } ?: mTvRight.setSelectedTextStyle(true)
    }

}
