/*
 * Screen for picking one project from a list. The companion builds a launch intent with an edit
 * flag and, for a non-empty chooseId, a one-element "key_item_list", then starts the screen for a
 * result. getList asks the Koin-injected CommonViewModel for projects. The projectList observer
 * added in subscribe converts each non-null emission into name/value rows and passes them to
 * setDataList.
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.entity.response.ProjectResultBean
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description:选择项目
 */
class KQChooseProjectActivity : BaseChooseItemActivity() {
    companion object {
        val KEY_IS_EDIT = "key_is_edit"

        fun getIntent(
            act: Activity,
            isEdit: Boolean,
            chooseId: String? = null,
        ): Intent {
            val intent = Intent(act, KQChooseProjectActivity::class.java).apply {
                putExtra(KEY_IS_EDIT, isEdit)
                // A null or empty chooseId adds no "key_item_list" extra at all, so no
                // preselection is passed; for example, "" leaves only the edit flag in the intent.
                chooseId?.let {
                    if (!TextUtils.isEmpty(chooseId)) {
                        val list = ArrayList<String>()
                        list.add(it)
                        putExtra("key_item_list", list)
                    }
                }
            }
            return intent
        }

        fun startPage(activity: Activity, requestCode: Int, isEdit: Boolean, chooseId: String? = null) {
            activity.startActivityForResult(getIntent(activity, isEdit, chooseId), requestCode)
        }
    }

    private val mViewModel: CommonViewModel by viewModel()
    /**
     * Hands the injected model to the base class through its abstract viewModel property.
     */
    override val viewModel: CommonViewModel
        get() = mViewModel

    override fun getList() {
        mViewModel.getProjectList()
    }

    override fun initView() {
        super.initView()
        mCommTitleLayout.setTitle("请选择项目")
        // A missing intent or a missing extra both give true, so this picker is editable unless
        // the caller explicitly passes false.
        isEdit = intent?.getBooleanExtra(KEY_IS_EDIT, true) ?: true
    }

    public override fun subscribe() {
        super.subscribe()
        // Null emissions are ignored, so the rows already shown stay in place.
        mViewModel.projectList.observe(this) {
            it?.let { list ->
                setDataList(ProjectResultBean.map2NameAndValueList(list))
            }
        }
    }
}
