/*
 * Community picker for one project, built on BaseChooseItemActivity. initView reads the project id
 * and the edit flag from the intent. getList requests that project's communities, and the
 * projectCommunityList observer turns each community into a NameAndValueBean for setDataList.
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent

import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.entity.NameAndValueBean

import org.koin.androidx.viewmodel.ext.android.viewModel

class KQChooseCommunityActivity : BaseChooseItemActivity(){

    private val mViewModel by viewModel<CommonViewModel>()
    private var mProjectId: String? = null              //项目

    companion object{
        const val KEY_PROJECT_ID = "key_project_id"
        const val KEY_IS_EDIT = "key_is_edit"

        /**
         * chooseId goes into a one-element "key_item_list" only when it is non-empty; the project
         * id and edit flag are always put.
         */
        fun getIntent(act:Activity,projectId:String, isEdit: Boolean, chooseId:String? = null):Intent{
            return Intent(act,KQChooseCommunityActivity::class.java).apply {
                putExtra(KEY_PROJECT_ID,projectId)
                putExtra(KEY_IS_EDIT, isEdit)
                if (!chooseId.isNullOrEmpty()) {
                    val strings = ArrayList<String>()
                    strings.add(chooseId)
                    putExtra("key_item_list",strings)
                }
            }
        }

        /**
         * Launches for a result, so the caller gets the selection back under requestCode.
         */
        fun startPage(activity: Activity, requestCode: Int, projectId: String, isEdit: Boolean, chooseId: String? = null) {
            activity.startActivityForResult(KQChooseCommunityActivity.getIntent(activity,projectId, isEdit,chooseId), requestCode)
        }
    }

    override fun getList() {
       // Does nothing while mProjectId is null, so no request is made without a project id.
       mProjectId?.let {
           mViewModel.getProjectCommunityList(it)
       }
    }

    override fun initView() {
        super.initView()
        mCommTitleLayout.setTitle("请选择组团")
        mProjectId = intent?.getStringExtra(KEY_PROJECT_ID)
        // isEdit defaults to true when the extra is missing.
        isEdit = intent?.getBooleanExtra(KEY_IS_EDIT,true) ?: true
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.projectCommunityList.observe(this){
            it?.let {
                val list = it.map {
                    // A null community name becomes an empty string.
                    NameAndValueBean(it.communityName ?:"",it.communityId)
                }
                setDataList(list)
            }

        }
    }

    override val viewModel: CommonViewModel
        get() = mViewModel
}
