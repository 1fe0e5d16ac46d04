/*
 * Shared picker for several dictionary-backed option lists, with the list chosen by the Int
 * "key_state" extra. The companion writes the type, an edit flag and the preselected ids into the
 * intent and starts the screen for a result from an Activity or a Fragment. getList sets the title
 * and requests the dictionary. The dictionary observer in subscribe then chooses the category that
 * matches chooseType and maps its items into NameAndValueBean rows for setDataList. The same
 * subscribe also observes the project and community lists of the shared view model and turns them
 * into rows.
 */
package com.taltatix.baseui.comm.chooseitem

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.CommTitleLayout
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.baseui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description:常用选项
 */
class KQCommonChooseActivity : BaseChooseItemActivity() {
    companion object {
        /**
         * Values for the "key_state" extra. For any other value, getList sets no title and
         * requests nothing, and the dictionary observer shows nothing.
         */
        const val CHOOSE_TYPE_LINE = 1 // 专业条线
        const val CHOOSE_CONSULT_TYPE = 2 // 投诉类型
        const val CHOOSE_DONE_LABEL = 4 // 完工标签
        const val CHOOSE_ELEVATOR_REPAIR_TYPE = 5 // 电梯故障类型
        const val KEY_IS_EDIT = "key_is_edit"

        fun getIntent(
            act: Activity,
            type: Int,
            chooseId: String? = null,
            chooseIdList: ArrayList<String>? = null,
            isEdit: Boolean = false,
        ): Intent {
            val intent = Intent(act, KQCommonChooseActivity::class.java).apply {
                putExtra("key_state",type)
                putExtra(KEY_IS_EDIT, isEdit)
                // A single non-empty chooseId becomes a one-element list under "key_item_list". A
                // null or empty id adds nothing.
                chooseId?.let {
                    if (!TextUtils.isEmpty(chooseId)) {
                        val list = ArrayList<String>()
                        list.add(it)
                        putExtra("key_item_list", list)
                    }
                }
                // This runs after the chooseId branch and uses the same key, so a non-null
                // chooseIdList replaces the single id. For example, chooseId "a" with list
                // ["b","c"] sends ["b","c"], and an empty list also replaces it.
                chooseIdList?.let {
                    putExtra("key_item_list", chooseIdList)
                }
            }
            return intent
        }

        fun startPage(
            activity: Activity,
            type: Int,
            requestCode: Int,
            chooseId: String? = null,
            chooseIdList: ArrayList<String>? = null,
            isEdit: Boolean = false
        ) {
            activity.startActivityForResult(getIntent(activity, type, chooseId, chooseIdList, isEdit), requestCode)

        }

        fun startPage(
            fragment: Fragment,
            type: Int,
            requestCode: Int,
            mKeyId: String? = null,
            chooseId: String? = null,
            chooseIdList: ArrayList<String>? = null,
            isEdit: Boolean = false
        ) {
            // The intent is built from the fragment's host activity, but it is started through the
            // fragment, so the result is delivered to the fragment's onActivityResult.
            fragment.startActivityForResult(getIntent(fragment.requireActivity(), type, chooseId, chooseIdList, isEdit), requestCode)
        }
    }

    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Reads "key_state" on first access. If the extra is missing or is not an Int (for example the
     * String "2"), it falls back to 1, which is CHOOSE_TYPE_LINE.
     */
    private val chooseType: Int by lazy {
        val obj = intent?.extras?.get("key_state")
        if (obj is Int) {
            obj
        } else {
            1
        }
    }
    override val viewModel: CommonViewModel
        get() = commonViewModel

    override fun getList() {
        // All four known types request the same dictionary and differ here only in title. Which
        // category is displayed is decided later in the dictionary observer.
        when (chooseType) {
            CHOOSE_TYPE_LINE -> {
                mCommTitleLayout.setTitle("请选择专业条线")
                commonViewModel.getDictionary()
            }
            CHOOSE_CONSULT_TYPE -> {
                mCommTitleLayout.setTitle("请选择投诉类型")
                commonViewModel.getDictionary()
            }
            CHOOSE_DONE_LABEL -> {
                mCommTitleLayout.setTitle("请选择完工标签")
                commonViewModel.getDictionary()
            }
            CHOOSE_ELEVATOR_REPAIR_TYPE -> {
                mCommTitleLayout.setTitle("请选择电梯故障类型")
                commonViewModel.getDictionary()
            }
            else -> {}
        }
    }

    /**
     * super.initData is not called, so loading here consists only of getList.
     */
    override fun initData() {
        getList()
    }

    override fun initView() {
        // Unlike the project picker, a missing edit flag defaults to false here. mCommTitleLayout
        // is assigned before super.initView runs, so the base initView sees this view.
        isEdit = intent?.getBooleanExtra(KEY_IS_EDIT, false) ?: false
        mCommTitleLayout = findViewById<CommTitleLayout>(R.id.mCommTitleLayout)
        super.initView()
    }

    public override fun subscribe() {
        // The whole dictionary arrives in one object, and the branch for chooseType picks one
        // category from it. A null category leaves the current rows unchanged. A category whose
        // items are null calls setDataList(null). There is no else branch, so unknown types ignore
        // emissions.
        commonViewModel.dictionary.observe(this) {
            when (chooseType) {
                CHOOSE_TYPE_LINE -> {
                    it.SERVICE_QUALITY_LINE?.let { bean ->
                        val dataList = bean.items?.let { it2 ->
                            val list = ArrayList<NameAndValueBean>()
                            it2.forEach { item ->
                                list.add(item.toNameAndValueBean())
                            }
                            list
                        }
                        setDataList(dataList)
                    }
                }
                CHOOSE_CONSULT_TYPE -> {
                    it.OWNER_COMPLAINT_TYPE?.let { bean ->
                        val dataList = bean.items?.let { it2 ->
                            val list = ArrayList<NameAndValueBean>()
                            it2.forEach { item ->
                                list.add(item.toNameAndValueBean())
                            }
                            list
                        }
                        setDataList(dataList)
                    }
                }
                CHOOSE_DONE_LABEL -> {
                    it.COMPLETE_LABEL?.let { bean ->
                        val dataList = bean.items?.let { it2 ->
                            val list = ArrayList<NameAndValueBean>()
                            it2.forEach { item ->
                                list.add(item.toNameAndValueBean().apply {
                                    // Only completion-label rows also copy dictionaryItemId into
                                    // args1, on top of what toNameAndValueBean fills in.
                                    args1 = item.dictionaryItemId
                                })
                            }
                            list
                        }
                        setDataList(dataList)
                    }
                }
                CHOOSE_ELEVATOR_REPAIR_TYPE -> {
                    it.TICKET_ELEVATOR_REPAIR_TYPE?.let { bean ->
                        val dataList = bean.items?.let { it2 ->
                            val list = ArrayList<NameAndValueBean>()
                            it2.forEach { item ->
                                list.add(item.toNameAndValueBean())
                            }
                            list
                        }
                        setDataList(dataList)
                    }
                }
            }
        }
        // getList in this class requests only the dictionary, so this observer and the project
        // observer fill the list only when those LiveData values are loaded in the shared view
        // model. A null communityName becomes "" and communityId is used as the value.
        commonViewModel.projectCommunityList.observe(this) {
            it?.let { bean->
                val list = ArrayList<NameAndValueBean>()
                bean.forEach {
                    list.add(NameAndValueBean(
                        name = it.communityName.orEmpty(),
                        value = it.communityId,
                    ))
                }
                setDataList(list)
            }
        }
        // Project rows come from ProjectResultBean.map2NameAndValueList, and null emissions are
        // ignored.
        commonViewModel.projectList.observe(this) {
            it?.let { projectBean ->
                setDataList(ProjectResultBean.map2NameAndValueList(projectBean))
            }
        }
    }
}
