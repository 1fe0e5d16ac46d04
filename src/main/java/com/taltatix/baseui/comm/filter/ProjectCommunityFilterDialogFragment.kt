/*
 * Shows a side sheet where the user picks a project and then a community, keeping the choice in
 * the request body of the activity-shared filter view model and mirroring it in two text views.
 * Project and community lists come from the activity-scoped common view model. A click either
 * opens a selection dialog at once, or requests the list and sets a flag so the list observer
 * opens the dialog when data arrives; without a flag, the observers apply default picks instead.
 * initView binds views and subscribes before initData picks a default project, which in turn picks
 * a default community; confirm stores the chosen ids in Settings and calls the supplied listener.
 */
package com.taltatix.baseui.comm.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.baseui.R

/**
 * 筛选项目Dialog
 * @param showResetView 展示重置view
 */
open class ProjectCommunityFilterDialogFragment(
    private val showResetView: Boolean = false,
    private val mPaddingBottom: Int = 0, // 底部操作栏高度
    private val onConfirmClickListener: View.OnClickListener? = null
) : DialogFragment(), View.OnClickListener {

    /**
     * When true and getDefaultItemBean finds no default community, the first item of the loaded
     * list is used instead.
     */
    var needMustCommunity = false
    /**
     * Scoped to the activity, so lists fetched earlier are reused here; a null value means the
     * list has not been loaded yet.
     */
    protected val commonViewModel: CommonViewModel by activityViewModels()
    /**
     * Its request body holds the current project and community selection; every access goes
     * through value?, so reads and writes are skipped while it is null.
     */
    protected val sharedViewModel: ProjectCommunityFilterViewModel by activityViewModels()

    /**
     * Kept across view recreation, because onCreateView reuses it instead of inflating again.
     */
    protected var mRootView: View? = null
    protected var mLLOperatorLayout: View? = null
    protected lateinit var mClProject: View
    protected lateinit var mClCommunity: View
    protected lateinit var resetTv: View
    protected lateinit var confirmTv: View
    protected lateinit var mTvProject: TextView
    protected lateinit var mTvCommunity: TextView

    protected var initProjectInfo = true//是否初始化项目信息
    /**
     * When false, initCommunityData picks no default community and only posts the success event;
     * the flag is also passed on to CommunityBean.map2NameAndValueList.
     */
    protected var needInitCommunity = true
    /**
     * Cleared after the first initProjectData, so a later onViewCreated on the same fragment does
     * not reapply defaults over the user's choice.
     */
    private var needInitProject = true

    /**
     * chooseCommunity and chooseProject are set when a click had to request a list; the matching
     * observer consumes the flag and opens the dialog instead of applying defaults.
     */
    private var chooseCommunity = false
    private var chooseProject = false

    /**
     * One-shot gate: notifyGetDataSuccess posts only while this is true and then clears it; it is
     * public, so callers can arm it again.
     */
    var notifyGetSuccess = true

    /**
     * Without the reset option a project id is required; with it, confirm always passes, even with
     * nothing chosen. Saving runs before the listener, so the listener already sees the updated
     * Settings.
     */
    open fun confirm(v: View) {
        if (showResetView || !TextUtils.isEmpty(sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId)) {
            saveSelectProjectData()
            onConfirmClickListener?.onClick(v)
        } else {
            showToastMessage("请选择项目")
        }

    }

    open fun getLayoutId(): Int {
        return R.layout.dialog_project_community_filter
    }

    open fun initData() {
        // 项目信息只初始化一次
        if (initProjectInfo && needInitProject) {
            initProjectData()
            needInitProject = false
        }
    }

    /**
     * The lateinit views are assigned only inside this block, so mRootView must already be set by
     * onCreateView.
     */
    open fun initView() {
        mRootView?.let {
            mLLOperatorLayout = it.findViewById(R.id.mLLOperatorLayout)
            mClProject = it.findViewById(R.id.mClProject)
            mClCommunity = it.findViewById(R.id.mClCommunity)
            resetTv = it.findViewById(R.id.resetTv)
            confirmTv = it.findViewById(R.id.confirmTv)
            mTvProject = it.findViewById(R.id.mTvProject)
            mTvCommunity = it.findViewById(R.id.mTvCommunity)
            resetTv.visibility = if (showResetView) View.VISIBLE else View.GONE
            if (mPaddingBottom > 0) {
                // mPaddingBottom is in dp and is converted to px here; for example 56 gives 56dp
                // of bottom padding, keeping the buttons above an operation bar of that height.
                mLLOperatorLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(mPaddingBottom.toFloat()))
            }else{
                mLLOperatorLayout?.setPadding(0, 0, 0, 0)
            }
        }

        mClProject.setSafeClickListener(this)
        mClCommunity.setSafeClickListener(this)
        resetTv.setSafeClickListener(this)
        confirmTv.setSafeClickListener(this)
        // Observers are registered here, so they are tied to each call of initView.
        subscribe()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClProject -> {
                // A null list is fetched first, and chooseProject makes the projectList observer
                // open the dialog once it arrives.
                val projectCommunityList = commonViewModel.projectList.value
                if (projectCommunityList == null) {
                    chooseProject = true
                    commonViewModel.getProjectList()
                } else {
                    showChooseProjectDialog()
                }
            }
            R.id.mClCommunity -> {
                // If the request body is null the click does nothing.
                sharedViewModel.getProjectScopeTreeRequestBody.value?.let {
                    val projectId = it.projectId
                    if (projectId.isNullOrEmpty()) {
                        showToastMessage("请先选择项目")
                        return
                    }
                    if (TextUtils.isEmpty(it.projectId)) {
                        showToastMessage("请先选择项目")
                    } else {
                        // This list belongs to the current project; showChooseProjectDialog sets
                        // it to null on a project change so the next tap fetches it for the new
                        // id.
                        val projectCommunityList = commonViewModel.projectCommunityList.value
                        if (projectCommunityList == null) {

                            it.projectId?.let { json ->
                                chooseCommunity = true
                                commonViewModel.getProjectCommunityList(json)
                            }

                        } else {
                            showChooseCommunityDialog()
                        }
                    }

                }

            }
            R.id.resetTv -> {
                reset()
            }
            R.id.confirmTv -> {
                confirm(v)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated once and reused; removing it from any old parent prevents the
        // child-already-has-a-parent exception when the same view is returned again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false)
        }
        (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        return mRootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(true)
        }
        dialog?.window?.let {
            it.apply {
                // Width is the first value from getScreenSize divided by 1.2, e.g. 1080 gives 900;
                // full height and top-end gravity make it a panel at the side.
                val scWidth = DensityUtil.getScreenSize(it)[0]
                setGravity(Gravity.END or Gravity.TOP)
                setWindowAnimations(R.style.dialogAnimation)
                setLayout((scWidth / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, since it assigns the lateinit text views that initData writes.
        initData()
    }

    /**
     * Clears the request body and the isChoose flags of the cached items so the selection dialogs
     * reopen unchecked; the cached lists are kept and not fetched again.
     */
    open fun reset() {
        sharedViewModel.getProjectScopeTreeRequestBody.value?.reset()
        commonViewModel.projectList.value?.let { list ->
            list.forEach {
                it.isChoose = false
            }
        }
        commonViewModel.projectCommunityList.value?.let { list ->
            list.forEach {
                it.isChoose = false
            }
        }
        mTvProject.text = ""
        mTvCommunity.text = ""
    }


    /**
     * On the app-wide switch event the selection and the community cache are cleared and projects
     * are fetched again; the projectList observer then reapplies defaults through initProjectData.
     */
    open fun subscribe() {
        //感知全局应用中切换的项目/小区
        LiveEventBus.get("channel_app_switch_project_and_community", Any::class.java)
            .observe(this, { onAppSwitchProjectAndCommunityInfo ->
                sharedViewModel.getProjectScopeTreeRequestBody.value?.reset()
                mTvProject.text = ""
                mTvCommunity.text = ""
                commonViewModel.projectCommunityList.value = null
                commonViewModel.getProjectList()
            })

        commonViewModel.projectList.observe(this, androidx.lifecycle.Observer {
            // A pending click opens the dialog; otherwise each new list reapplies the default
            // project, which also happens when the observer attaches to a list already loaded.
            if (chooseProject) {
                chooseProject = false
                showChooseProjectDialog()
            } else {
                initProjectData()
            }

        })

        commonViewModel.projectCommunityList.observe(this, { list ->

            if (list.isNullOrEmpty()) {
                chooseCommunity = false
                if (!chooseProject) {
                    notifyGetDataSuccess()
                }
            } else {
                if (chooseCommunity) {
                    chooseCommunity = false
                    showChooseCommunityDialog()
                } else {
                    //有数据，自动选择一个
                    initCommunityData()
                }
            }

        })


    }

    /**
     * Shows the stored names first, then replaces the project with the default from
     * getDefaultItemBean. A null list triggers a fetch and the projectList observer calls back
     * here; an empty list just posts the success event.
     */
    private fun initProjectData() {
        val projectBean = sharedViewModel.getProjectScopeTreeRequestBody.value
        projectBean?.apply {
            mTvProject.text = projectName
            mTvCommunity.text = communityName

        }

        val projectList = commonViewModel.projectList.value
        if (projectList == null) {
            commonViewModel.getProjectList()
        } else {

            if (projectList!!.isNotEmpty()) {
                val defaultProjectBean = ProjectResultBean.getDefaultItemBean(projectList, true)
                sharedViewModel.getProjectScopeTreeRequestBody.value?.let {
                    it.projectId = defaultProjectBean?.projectId
                }
                sharedViewModel.getProjectScopeTreeRequestBody.value?.let {
                    it.projectName = defaultProjectBean?.showName()
                }
                mTvProject.text = defaultProjectBean?.showName()
                if (defaultProjectBean != null) {
                    // A default community is looked for only when a default project was found.
                    initCommunityData()
                } else {
                    mTvCommunity.text = ""
                }
            } else {
                notifyGetDataSuccess()
            }
        }

    }

    /**
     * Uses the cached community list when present; otherwise it fetches for the current project
     * id, and the observer calls back here with chooseCommunity false. With no project id and no
     * list, nothing is fetched and no event is posted.
     */
    fun initCommunityData() {

        if (!needInitCommunity) {
            notifyGetDataSuccess()
            return
        }
        commonViewModel.projectCommunityList.value?.let {
            if (it.isNullOrEmpty()) {
            } else {
                var defaultCommunityBean = CommunityBean.getDefaultItemBean(it)
                if (needMustCommunity && defaultCommunityBean == null) {
                    //默认第一个数据
                    defaultCommunityBean = it[0]
                }

                mTvCommunity.text = defaultCommunityBean?.communityName
                // Stays true unless a default community was found and a project id is set; in that
                // case the community fields are cleared to empty strings, so a community from an
                // earlier list does not remain.
                var changeCommunity = true

                if (defaultCommunityBean != null) {
                    val projectJson = sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId
                    if (!projectJson.isNullOrEmpty()) {
                        changeCommunity = false
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId = defaultCommunityBean.communityId
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityName = defaultCommunityBean.communityName
                    }

                }

                if (changeCommunity) {
                    sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId = ""
                    sharedViewModel.getProjectScopeTreeRequestBody.value?.communityName = ""
                }
            }
            // Posted whether or not the cached list had items.
            notifyGetDataSuccess()
        } ?: let {
            val projectId = sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId ?: ""
            if (!TextUtils.isEmpty(projectId)) {
                commonViewModel.getProjectCommunityList(projectId)
            }
        }
    }

    /**
     * Posts at most once while notifyGetSuccess stays false, telling listeners on the bus that
     * defaults have been applied.
     */
    private fun notifyGetDataSuccess() {
        if (notifyGetSuccess) {
            notifyGetSuccess = false
            LiveEventBus.get("channel_get_project_and_community_success", String::class.java).post("")
        }
    }

    private fun showChooseCommunityDialog() {
        commonViewModel.projectCommunityList.value?.let {
            // Pre-checks the stored community id when it is non-empty; an empty id passes null, so
            // nothing is pre-checked.
            val list = CommunityBean.map2NameAndValueList(it, sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId?.let { json ->
                if (TextUtils.isEmpty(json)) null else arrayListOf(json)
            }, true, needInitCommunity).toMutableList()
            SelectDialog2(list, true, "请输入组团名称", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    // Read on dismiss from each item's checkState: the label shows the names from
                    // getValidNameStr, but only the first checked item's value and name are
                    // stored, so checking A and B stores A.
                    val viaList = ArrayList<NameAndValueBean>()
                    list.forEach {
                        if (it.checkState) {
                            viaList.add(it)
                        }
                    }
                    if (viaList.isNotEmpty()) {
                        val nameStr = getValidNameStr(list)
                        mTvCommunity.text = nameStr

                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId = viaList[0].value
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityName = viaList[0].name
                    } else {
                        mTvCommunity.text = ""
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId = null
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityName = null
                    }
                }
            }, "").show(childFragmentManager)
        }

    }

    private fun showChooseProjectDialog() {
        commonViewModel.projectList.value?.let {
            val list = ProjectResultBean.map2NameAndValueList(it, sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId?.let { json ->
                if (TextUtils.isEmpty(json)) null else arrayListOf(json)
            }, false, false).toMutableList()
            SelectDialog2(list, true, "请输入项目名称", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    // Only the first checked item counts; projectChanged compares its value with
                    // the stored id, treating null as an empty string.
                    val checkStateBean = list.find { it.checkState }
                    checkStateBean?.let { checkBean ->
                        //切换项目清空小区的选择
                        val projectChanged = !TextUtils.equals(checkBean.value, sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId ?: "")
                        if (projectChanged) {
                            mTvCommunity.text = ""
                            sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId = null
                            sharedViewModel.getProjectScopeTreeRequestBody.value?.communityName = null
                        }

                        mTvProject.text = checkBean.name
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId = checkBean.value
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.projectName = checkBean.name
                        if (projectChanged) {
                            // Clearing the cache sends initCommunityData into its fetch branch for
                            // the new id, and the observer then applies the default community.
                            commonViewModel.projectCommunityList.value = null
                            initCommunityData()
                        }

                    } ?: kotlin.run {
                        // Nothing checked clears both project and community.
                        mTvProject.text = ""
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId = null
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.projectName = null
                        mTvCommunity.text = ""
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId = null
                        sharedViewModel.getProjectScopeTreeRequestBody.value?.communityName = null
                    }
                }
            }, "").show(childFragmentManager)
        }

    }

    /**
     * The project id is saved only when non-empty, so an empty selection keeps the last saved
     * project, while the community id is always overwritten, with an empty string when none is
     * chosen.
     */
    protected fun saveSelectProjectData() {
        sharedViewModel.getProjectScopeTreeRequestBody.value?.let {
            if (!TextUtils.isEmpty(it.projectId)) {
                Settings.Account.appCacheLastChooseProjectId = it.projectId ?: ""
            }

            //记录本地缓存
            if (TextUtils.isEmpty(it.communityId)) {
                Settings.Account.appCacheLastChooseCommunityId = ""
            } else {
                Settings.Account.appCacheLastChooseCommunityId = it.communityId ?: ""
            }
        }
    }
}
