/*
 * Hosts a list fragment and a project/community filter dialog inside a drawer layout, turning
 * search text and filter choices into fields of the list view model's parameter object and then
 * asking the fragment to reload from page 1. Typed text goes to the view model through
 * searchChange and comes back through searchInputResultValue, where it reloads only if it differs
 * from the stored deviceName. Filter choices are read from the shared filter view model, either
 * when the dialog confirms or when the event bus reports that project and community data has
 * loaded. Both paths write projectIds and communityIds, reload, and refresh the filter icon. Every
 * reload goes through mFragment, which is set only in initView.
 */
package com.taltatix.camera.feature

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.camera.R
import com.taltatix.camera.databinding.LiveEquipmentListBinding
import com.pelmeza.basecore.entity.request.GetProjectScopeTreeRequest
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "LiveEquipmentListActivity")
class LiveEquipmentListActivity:BindingActivity<LiveEquipmentListBinding>(),View.OnClickListener {
    private val listViewModel by viewModel<LiveEquipmentListViewModel>()
    private val filterViewModel by viewModels<ProjectCommunityFilterViewModel>()
    private lateinit var mFragment:LiveEquipmentListFragment
    private lateinit var mSearchView: EditText
    private lateinit var mType: String
    companion object{
        /**
         * Puts the type under the "type" extra, which initView reads back.
         */
        fun createIntent(act: Activity,type:String): Intent {
            val intent = Intent(act, LiveEquipmentListActivity::class.java)
            intent.putExtra("type",type)
            return intent
        }
    }
    override val viewModel: LiveEquipmentListViewModel
        get() = listViewModel
    override fun getLayoutId(): Int =R.layout.activity_live_equipment_list
    override fun initView() {
        // A missing extra falls back to "1", and the fragment is built with the same value.
        mType = intent?.getStringExtra("type")?:"1"
        mFragment  = LiveEquipmentListFragment.newInstance(mType)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer,mFragment)
            .commit()
        mDataBind.mTvSearchRightFilter.setOnClickListener(this)
        mSearchView = findViewById(R.id.searchView)
                mSearchView.hint = "请输入搜索关键字"
                mSearchView.setOnEditorActionListener { v, actionId, event ->
                    onSearchAction(v, actionId, event)
                }
                // Every edit hands the whole text to searchChange. The reload itself waits for the
                // view model to publish on searchInputResultValue.
                mSearchView.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        mSearchView.getText().toString()
                                .let {
                                    listViewModel.searchChange(it)
                                }
                    }
                })
        showFilterDialog()
    }
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?):Boolean{
        // Returns true for every editor action, so all actions are consumed, but only the search
        // action reloads.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            reloadData();
        }
        return true
    }
    private var filterDialog:ProjectCommunityFilterDialogFragment? = null
    @SuppressLint("RtlHardcoded")
    private fun showFilterDialog(){
        // The dialog is built once and then reused. Its confirm callback routes to
        // onFilterConfirm.
        if(filterDialog==null){
            filterDialog = ProjectCommunityFilterDialogFragment(true){v->
                onFilterConfirm(v)
            }
        }
        filterDialog?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.filterContainer,it)
                .commit()
        }
    }
    private fun onFilterConfirm(v: View){
        // With no request body the scope stays unchanged, but the icon refresh, drawer close and
        // reload still run.
        filterViewModel.getProjectScopeTreeRequestBody.value?.let {
            applyScopeFilter(it.projectId,it.communityId)
        }
        updateFilterIcon()
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        reloadData()
    }
    private fun reloadData(){
        mFragment.reloadData(1)
    }
    /**
     * A null or empty id clears the field to null, while a non-empty id becomes a one-element
     * list; for example, projectId "" gives null and "7" gives ["7"]. The current params object is
     * changed in place, so LiveData observers are not notified. If there is no value, nothing is
     * written.
     */
    private fun applyScopeFilter(projectId : String?, areaId : String?) {
        if (TextUtils.isEmpty(projectId)) {
            listViewModel.paramsLiveData.value?.projectIds = null
        } else {
            listViewModel.paramsLiveData.value?.projectIds =  listOf(projectId ?: "")
        }
        if (TextUtils.isEmpty(areaId)){
            listViewModel.paramsLiveData.value?.communityIds = null
        }else{
            listViewModel.paramsLiveData.value?.communityIds = listOf(areaId ?: "")
        }
    }

    /**
     * The icon is marked selected when params are absent or when the params object reports
     * isEmpty().
     */
    private fun updateFilterIcon(){
        listViewModel.paramsLiveData.value.let {
            if(it==null){
                setRightTextSelected(mDataBind.mTvSearchRightFilter, true)
            }else {
                setRightTextSelected(mDataBind.mTvSearchRightFilter, it.isEmpty())
            }
        }
    }
    @SuppressLint("RtlHardcoded")
    override fun onClick(v: View) {
        if(v.id== R.id.filterButton)
            mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    override fun subscribe() {
        super.subscribe()
        listViewModel.searchInputResultValue.observe(this,{
            onSearchInputChanged(it)
        })
        // Any payload on this channel triggers a refresh. The payload itself is ignored, and the
        // ids are read from the filter view model instead.
        LiveEventBus.get("channel_get_project_and_community_success",Any::class.java)
            .observe(this,Observer { onProjectCommunityChanged(it) })
    }
    private fun onProjectCommunityChanged(it: Any){
        applyScopeFilter(filterViewModel.getProjectScopeTreeRequestBody.value?.projectId,filterViewModel.getProjectScopeTreeRequestBody.value?.communityId)
        reloadData()
        updateFilterIcon()
    }
    private fun onSearchInputChanged(it: String?){
        // Null and empty count as equal here, so clearing an already empty search does nothing.
        if(TextUtils.isEmpty(it)&&TextUtils.isEmpty(listViewModel.paramsLiveData.value?.deviceName)){
            return
        }
        // TextUtils.equals also treats two nulls as equal. On a change, deviceName is overwritten
        // in place and page 1 is reloaded.
        if(!TextUtils.equals(it,listViewModel.paramsLiveData.value?.deviceName)){
            listViewModel.paramsLiveData.value?.deviceName = it
            reloadData()
        }
    }
}
