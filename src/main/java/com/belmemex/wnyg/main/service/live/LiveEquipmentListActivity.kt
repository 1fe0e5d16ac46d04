/*
 * Lists live equipment of one type in a LiveEquipmentListFragment, with a search field and a
 * right-hand drawer that holds a project and community scope tree. Search text and the chosen
 * scope are written into the view model's listParams, and refreshFragment then reloads page 1.
 * Typed text goes through setSearchKey. The observer in subscribe copies it to deviceName only
 * when the value actually changes. A bus event reapplies the currently selected scope. mFragment
 * is lateinit and set in initView, so refreshFragment must not be reached before initView.
 */
package com.belmemex.wnyg.main.service.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.LiveEquipmentListBinding
import com.belmemex.wnyg.ext.setFilterEmpty
import com.belmemex.wnyg.main.service.scope.ProjectScopeTreeFragment
import com.belmemex.wnyg.main.service.scope.ProjectScopeViewModel
import k.c.b.a.e.a.b_2

class LiveEquipmentListActivity : BaseActivity<LiveEquipmentListBinding>(), View.OnClickListener {

    private  lateinit var mSearchView: EditText
    private lateinit var mFragment: LiveEquipmentListFragment
    private lateinit var mType: String
    private var projectScopeFragment: ProjectScopeTreeFragment? = null
    private val projectScopeViewModel: ProjectScopeViewModel by viewModels()

    private val mViewModel: LiveViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.b(this, LiveViewModel::class, null, null)
    }

    override fun getViewModel(): LiveViewModel = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.live_equipment_list
    }

    override fun initView() {
        // Falls back to "1" when the intent or its type extra is missing.
        mType = intent?.getStringExtra("type") ?: "1"
        mFragment = LiveEquipmentListFragment.newInstance(mType)
        supportFragmentManager.beginTransaction().replace(
            R.id.mContainer, mFragment
        ).commit()

        mSearchView = findViewById(R.id.searchView)
        mSearchView.hint = "请输入搜索关键字"
        // Returns true for every editor action, so all of them are consumed. Only the search
        // action reloads, even when the key is unchanged.
        mSearchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshFragment()
            }
            true
        }

        mSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit pushes the whole text. Deciding whether to reload is left to the
            // searchKey observer.
            override fun afterTextChanged(s: Editable?) {
                val search = mSearchView.text.toString()
                mViewModel.setSearchKey(search)
            }

        } )
        attachProjectScopeFragment()
    }

    override fun subscribe() {
        super.subscribe()
        // For example, name "" with deviceName null is skipped, since both are empty. Name "cam"
        // with deviceName null is stored and reloads. Clearing "cam" back to "" differs from the
        // stored value, so it stores "" and reloads. If listParams has no value, the write is
        // dropped but the reload still runs.
        mViewModel.searchKey().observe(this) { name ->
            if ((!TextUtils.isEmpty(name) ||
                        !TextUtils.isEmpty(mViewModel.listParams().value?.deviceName)) &&
                !TextUtils.equals(name, mViewModel.listParams().value?.deviceName)
            ) {
                mViewModel.listParams().value?.deviceName = name
                refreshFragment()
            }
        }
        // Reapplies the selected scope once projects and communities are loaded. With no
        // selection, both ids are null and both filters are cleared.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this, Observer {
                applyProjectScope(
                    projectScopeViewModel.selectedScope().value?.projectId,
                    projectScopeViewModel.selectedScope().value?.communityId
                )
                refreshFragment()
                updateFilterIcon()
            })
    }

    @SuppressLint("RtlHardcoded")
    override fun onClick(v: View) {
        when(v.id){
            R.id.filter -> {
                val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
                // Gravity.RIGHT means the physical right edge whatever the layout direction, which
                // is why the RTL lint warning is suppressed.
                drawerLayout?.openDrawer(Gravity.RIGHT)
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun attachProjectScopeFragment() {
        // The fragment is created once per activity instance, then swapped into filterContainer.
        if (projectScopeFragment == null) {
            // On selection, the scope is applied, the icon is updated, the drawer is closed and
            // the list is reloaded. With no selected scope, the filters stay as they were but the
            // list is still reloaded.
            projectScopeFragment = ProjectScopeTreeFragment(autoClose = true, onProjectScopeFilterSelected = {
                projectScopeViewModel.selectedScope().value?.let { item ->
                    applyProjectScope(item.projectId, item.communityId)
                }
                updateFilterIcon()
                val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
                drawerLayout?.closeDrawer(Gravity.RIGHT)
                refreshFragment()
            })
        }

        projectScopeFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.filterContainer, it)
                .commit()
        }
    }

    private fun refreshFragment(){
        mFragment.loadPage(1)
    }

    // An empty project or community id clears that filter
    private fun applyProjectScope(projectId: String?, communityId: String?) {
        if (TextUtils.isEmpty(projectId)) {
            mViewModel.listParams().value?.projectIds = null
        }else{
            mViewModel.listParams().value?.projectIds = mutableListOf(projectId ?: "")
        }
        if (TextUtils.isEmpty(communityId)) {
            mViewModel.listParams().value?.communityIds = null
        }else{
            mViewModel.listParams().value?.communityIds = mutableListOf(communityId ?: "")
        }

    }

    private fun updateFilterIcon() {
        mViewModel.listParams().value?.let {
            // Uses the params' own isEmpty to decide the icon state. With no params at all, the
            // icon shows as empty.
            mDataBind.mTvSearchRightFilter.setFilterEmpty(it.isEmpty())
        } ?: run {
            mDataBind.mTvSearchRightFilter.setFilterEmpty(true)
        }
    }
    companion object{
        /**
         * Only builds the intent, so the caller must start it. The type extra is read back in
         * initView.
         */
        fun createIntent(act: Activity, type: String) : Intent{
            return Intent(act, LiveEquipmentListActivity::class.java).apply {
                putExtra("type", type)
            }
        }
    }
}
