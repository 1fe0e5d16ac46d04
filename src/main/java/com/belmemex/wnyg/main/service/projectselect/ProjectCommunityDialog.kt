/*
 * A side dialog lets the user pick a project and then a community (组团) inside it. The choice is
 * written into the request body held by the activity-scoped ProjectScopeTreeViewModel, and the two
 * lists are cached in CommonViewModel. The flow starts in onViewCreated: initView binds the views
 * and registers observers, then initData runs initProjectData. initProjectData uses the cached
 * project list or requests it, and the projectList observer re-enters it. Choosing a default
 * project chains to initCommunityData, which works the same way with the community list. When
 * loading settles, a success event is posted on the bus, at most once per instance. Confirm saves
 * the ids to Settings before calling the listener.
 */
package com.belmemex.wnyg.main.service.projectselect

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.getValidNameStr
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.belmemex.wnyg.R
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage

/**
 * 项目、组团选择窗口
 * @property showResetView Boolean 是否显示重置按钮(不显示时确认前必须选择项目)
 * @property mPaddingBottom Int
 * @property onConfirmClickListener View.OnClickListener?
 */
open class ProjectCommunityDialog constructor(
    private val showResetView: Boolean = false,
    private val mPaddingBottom: Int = 0,
    private val onConfirmClickListener: View.OnClickListener? = null
) : DialogFragment(), View.OnClickListener {
    /**
     * Inflated once and reused by later onCreateView calls; onCreateView first detaches it from
     * any previous parent so it can be returned again.
     */
    private var mRootView: View? = null

    /**
     * Set by onClick when the matching list is not cached yet; the list observer consumes the flag
     * to open the picker instead of applying a default selection.
     */
    private var isShowProjectDialog = false
    private var isShowCommunityDialog = false

    /**
     * Bound in initView; the click-listener lines after its let block would throw if mRootView
     * were still null at that point.
     */
    protected lateinit var mClProject: View
    protected lateinit var mClCommunity: View
    protected lateinit var resetTv: View
    protected lateinit var confirmTv: View
    protected lateinit var mTvProject: TextView
    protected lateinit var mTvCommunity: TextView
    private var mContentLayout: View? = null

    /**
     * Both view models use the host activity's store, so the selection and the cached lists are
     * shared with that activity and outlive this dialog.
     */
    protected val commonViewModel: CommonViewModel by createViewModelLazy(
        CommonViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    protected val projectScopeViewModel: ProjectScopeTreeViewModel by createViewModelLazy(
        ProjectScopeTreeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * isSubscribe and isFirstRequest make initData run initProjectData at most once per instance.
     * When isInitCommunity is false, initCommunityData only signals success. isSubscribeFirst
     * limits the success event to one post per instance.
     */
    private var isSubscribe = true
    private var isInitCommunity = true
    private var isFirstRequest = true
    private var isSubscribeFirst = true

    //初始化项目数据
    open fun initData() {
        if (isSubscribe && isFirstRequest) {
            initProjectData()
            isFirstRequest = false
        }
    }

    open fun initView() {
        mRootView?.let {
            mContentLayout = it.findViewById(R.id.contentLl)
            mClProject = it.findViewById(R.id.mClProject)
            mClCommunity = it.findViewById(R.id.mClCommunity)
            resetTv = it.findViewById(R.id.resetTv)
            confirmTv = it.findViewById(R.id.confirmTv)

            mTvProject = it.findViewById(R.id.mTvProject)
            mTvCommunity = it.findViewById(R.id.mTvCommunity)

            // With the reset button hidden, confirm refuses to proceed until a project id is set.
            resetTv.visibility = if (showResetView) View.VISIBLE else View.GONE
            // The padding is given in dp and converted to px, e.g. 20 becomes
            // SizeUtils.dp2px(20f); a zero or negative value clears the bottom padding.
            if (mPaddingBottom > 0) {
                mContentLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(mPaddingBottom.toFloat()))
            } else {
                mContentLayout?.setPadding(0, 0, 0, 0)
            }
        }
        mClProject.setSafeClickListener(this)
        mClCommunity.setSafeClickListener(this)
        resetTv.setSafeClickListener(this)
        confirmTv.setSafeClickListener(this)
        // Observers are registered only after the views are bound, because their callbacks write
        // to the text views.
        subscribe()
    }

    /**
     * Observers use the fragment itself as lifecycle owner, matching the reused root view rather
     * than a per-view lifecycle.
     */
    open fun subscribe() {
        LiveEventBus
            .get(
                "channel_app_switch_project_and_community",
                Any::class.java
            )
            .observe(this, { event ->
                val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
                model?.reset()

                mTvProject.text = ""
                mTvCommunity.text = ""
                commonViewModel.projectCommunityList.value = null
                commonViewModel.getProjectList() //切换项目后重新获取项目列表
            })

        // Each project list delivery either opens the picker the user asked for or applies the
        // default project.
        commonViewModel.projectList.observe(this) {
            if (isShowProjectDialog) {
                isShowProjectDialog = false
                showChooseProjectDialog()
            } else {
                initProjectData()
            }
        }
        // A null or empty community list opens no picker. It still signals success unless a
        // project-picker request is pending. Setting the value to null elsewhere also lands in
        // this branch.
        commonViewModel.projectCommunityList.observe(this) {
            if (!it.isNullOrEmpty()) {
                if (isShowCommunityDialog) {
                    isShowCommunityDialog = false
                    showChooseCommunityDialog()
                } else {
                    initCommunityData()
                }
            } else {
                if (!isShowProjectDialog) {
                    notifyGetDataSuccess()
                }
            }
        }
    }

    /**
     * The stored names are shown first. If the project list is cached, the default project is
     * written into the request body and the community step follows. A null list triggers a fetch,
     * and the observer calls back here.
     */
    private fun initProjectData() {
        val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
        if (model != null) {
            mTvProject.text = model.projectName
            mTvCommunity.text = model.communityName
        }

        val projectData = commonViewModel.projectList.value
        if (projectData != null) {
            if (projectData.isNotEmpty()) {
                val projectBean = ProjectResultBean.getDefaultItemBean(projectData, true)
                projectScopeViewModel.getProjectScopeTreeRequestBody.value?.projectId =
                    projectBean?.projectId
                projectScopeViewModel.getProjectScopeTreeRequestBody.value?.projectName =
                    projectBean?.showName()
                mTvProject.text = projectBean?.showName()

                // Without a default project only the community label is cleared; no community
                // fetch happens.
                if (projectBean != null) {
                    initCommunityData()
                } else {
                    mTvCommunity.text = ""
                }
            } else {
                notifyGetDataSuccess()
            }
        } else {
            commonViewModel.getProjectList()
        }
    }

    /**
     * This mirrors initProjectData for communities: it applies the default from the cached list,
     * or fetches the list for the current project id.
     */
    private fun initCommunityData() {
        if (!isInitCommunity) {
            notifyGetDataSuccess()
            return
        }
        val communityList = commonViewModel.projectCommunityList.value
        if (communityList != null) {
            if (communityList.isNotEmpty()) {

                val communityBean = CommunityBean.getDefaultItemBean(communityList)

                mTvCommunity.text = communityBean?.communityName
                val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
                val projectId = model?.projectId

                // The default community is recorded only when a project id exists; otherwise the
                // community fields in the request body are blanked.
                if (communityBean != null && !projectId.isNullOrEmpty()) {
                    model?.communityId = communityBean?.communityId
                    model?.communityName = communityBean?.communityName
                } else {
                    model?.communityId = ""
                    model?.communityName = ""
                }
            }

            // This runs even for an empty community list, so loading still counts as finished.
            notifyGetDataSuccess()
        } else {
            // A null cache with a project id fetches the list, and the observer re-enters here
            // through initCommunityData. With no project id nothing is fetched and no success
            // event is posted.
            val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
            var projectId = model?.projectId ?: ""
            if (!TextUtils.isEmpty(projectId)) {
                commonViewModel.getProjectCommunityList(projectId)
            }
        }
    }

    /**
     * Posts an empty-string payload on the success channel the first time only; later calls do
     * nothing.
     */
    private fun notifyGetDataSuccess() {
        if (isSubscribeFirst) {
            isSubscribeFirst = false
            LiveEventBus.get("channel_get_project_and_community_success", String::class.java).post("")
        }
    }

    /**
     * The project requirement applies only when the reset button is hidden. The selection is
     * persisted before the caller's listener runs, and the dialog itself is not dismissed here.
     */
    open fun confirm(v: View) {
        if (!showResetView) {
            val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
            if (TextUtils.isEmpty(model?.projectId)) {
                "请选择项目".showToastMessage()
                return
            }
        }
        saveSelectProjectData()
        onConfirmClickListener?.onClick(v)
    }

    /**
     * Clears the request body, the labels and the isChoose flags on cached items. The lists
     * themselves stay cached, so reopening a picker does not refetch, and nothing is persisted
     * until confirm.
     */
    open fun reset() {
        val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
        model?.reset()

        commonViewModel.projectList.value?.forEach {
            it.isChoose = false
        }
        commonViewModel.projectCommunityList.value?.forEach {
            it.isChoose = false
        }

        mTvProject.text = ""
        mTvCommunity.text = ""
    }

    /**
     * An empty project id leaves the last cached project untouched, while an empty community id
     * overwrites the cache with "". For example, project "p1" with a null community saves "p1" and
     * "".
     */
    protected fun saveSelectProjectData() {
        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.apply {
            //保存项目id
            if (!TextUtils.isEmpty(projectId)) {
                Settings.Account.appCacheLastChooseProjectId = projectId ?: ""
            }
            if (TextUtils.isEmpty(communityId)) {
                Settings.Account.appCacheLastChooseCommunityId = ""
            } else {
                Settings.Account.appCacheLastChooseCommunityId = communityId ?: ""
            }
        }
    }

    /**
     * Builds picker items from the cached projects, pre-checking the current id if any. On dismiss
     * the first checked item is taken as the choice.
     */
    private fun showChooseProjectDialog() {
        commonViewModel.projectList.value?.let {

            val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
            var projectId = model?.projectId ?: ""

            val mapList = ProjectResultBean.map2NameAndValueList(
                it,
                if (TextUtils.isEmpty(projectId)) null else mutableListOf(projectId),
                false,
                false
            )
            SelectDialog2(mapList.toMutableList(), true, "请输入项目名称", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    var selectBean = mapList.filter { itemBean ->
                        itemBean.checkState
                    }.firstOrNull()

                    if (selectBean != null) {

                        val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
                        var projectId = model?.projectId ?: ""

                        // For example, if the current id is "A" and "B" is picked, the community
                        // is wiped and the cache nulled. initCommunityData then fetches B's
                        // communities, and the observer applies a default because no picker
                        // request is pending. Picking "A" again keeps the community.
                        val projectChanged = !TextUtils.equals(selectBean.value, projectId)
                        if (projectChanged) {
                            mTvCommunity.text = ""
                            projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityId =
                                null
                            projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityName =
                                null
                        }
                        mTvProject.text = selectBean.name
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.projectId =
                            selectBean.value
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.projectName =
                            selectBean.name

                        // 设置默认选中项目和默认选中项目下的第一个组团园区【刷新项目社区列表数据】
                        if (projectChanged) {
                            commonViewModel.projectCommunityList.value = null
                            initCommunityData()
                        }

                    } else {
                        mTvProject.text = ""
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.projectId =
                            null
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.projectName =
                            null

                        mTvCommunity.text = ""
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityId =
                            null
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityName =
                            null
                    }
                }
            }, "").show(childFragmentManager)
        }
    }

    /**
     * Opens the picker over the cached communities, pre-checking the current community id.
     */
    private fun showChooseCommunityDialog() {
        commonViewModel.projectCommunityList.value?.let {

            val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
            var communityId = model?.communityId ?: ""

            val mapList = CommunityBean.map2NameAndValueList(
                it,
                if (TextUtils.isEmpty(communityId)) null else mutableListOf(communityId),
                true
            )

            SelectDialog2(mapList.toMutableList(), true, "请输入组团名称", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    val selectList = mapList.filter { itemBean ->
                        itemBean.checkState
                    }

                    if (!selectList.isNullOrEmpty()) {
                        // The label shows the text getValidNameStr builds from all items, but the
                        // request body keeps only the first checked item's id and name.
                        var str = getValidNameStr(mapList)
                        mTvCommunity.text = str
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityId =
                            selectList[0].value
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityName =
                            selectList[0].name
                    } else {
                        mTvCommunity.text = ""
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityId =
                            null
                        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.communityName =
                            null
                    }
                }
            }, "").show(childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the RightDialog theme, together with the top-end gravity set in onStart.
        setStyle(STYLE_NORMAL, R.style.RightDialog)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClProject -> {
                //1.先判断缓存list是否有值
                val projectData = commonViewModel.projectList.value
                if (projectData != null) {
                    showChooseProjectDialog()
                } else {
                    isShowProjectDialog = true
                    commonViewModel.getProjectList()
                }
            }
            R.id.mClCommunity -> {
                val model = projectScopeViewModel.getProjectScopeTreeRequestBody.value
                // When the request body is null, tapping the community row does nothing.
                if (model != null) {
                    val projectId = model.projectId
                    if (projectId.isNullOrEmpty()) {
                        "请先选择项目".showToastMessage()
                        return
                    }

                    if (TextUtils.isEmpty(projectId)) {
                        "请先选择项目".showToastMessage()
                        return
                    }

                    //1.先判断缓存list是否有值
                    val communityData = commonViewModel.projectCommunityList.value
                    if (communityData != null) {
                        showChooseCommunityDialog()
                    } else {
                        // The pending flag makes the community observer open the picker once the
                        // list arrives, if it is non-empty.
                        isShowCommunityDialog = true
                        commonViewModel.getProjectCommunityList(projectId)
                    }
                }
            }
            R.id.resetTv -> {
                reset()
            }
            R.id.confirmTv -> {
                confirm(v)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout comes from getLayoutId, which subclasses can override; it is inflated only on
        // the first call.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false)
        }
        (mRootView?.parent as? ViewGroup)?.removeView(mRootView)
        return mRootView
    }

    open fun getLayoutId(): Int {
        return R.layout.maincp_dialog_select_project_community
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Window sizing happens here because the dialog window exists by onStart. The width is the
     * first screen dimension divided by 1.2, e.g. 1080 gives 900 px, at full height, anchored
     * top-end.
     */
    override fun onStart() {
        super.onStart()

        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                var screenWidth = DensityUtil.getScreenSize(this)
                setGravity(Gravity.TOP or Gravity.END)

                var d = screenWidth[0] / 1.2

                setWindowAnimations(R.style.buyCarDialogStyle)
                setLayout(d.toInt(), WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
    }


}
