/*
 * A side panel dialog that narrows an expediting search by project (companyCode), community,
 * building and unit, writing each choice into the `searchData` of the activity-scoped
 * `ExpeditingViewModel`. Choices cascade: picking a project clears the lower levels and requests
 * new scope data, and picking a community clears building and unit. Scope data arrives through
 * `scopeUnitList` and projects through `CommonViewModel.companyCodeList`. Their observers
 * auto-fill the first community, show the project name, or open a project picker the user already
 * asked for. Confirm flags `searchData` for refresh, posts on an event-bus channel and dismisses.
 */
package com.belmemex.wnyg.main.expediting.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.CompanyCodeBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ScopeUnitResponse
import com.belmemex.wnyg.main.service.expediting.ExpeditingViewModel
import com.belmemex.wnyg.observable.ExpeditingSearchData
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage

/**
 * The four row containers share this class as their `OnClickListener`, so one `onClick` dispatches
 * them by view id, while the confirm button has its own lambda.
 */
internal class ExpeditingSearchDialog : DialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Both values go into fragment arguments, so they outlive fragment recreation. `initData`
         * reads "key_state" and `initView` reads "key_area".
         */
        fun newInstance(state: String, isArea: Boolean): ExpeditingSearchDialog {
            val dialog = ExpeditingSearchDialog()
            val bundle = Bundle()
            bundle.putString("key_state", state)
            bundle.putBoolean("key_area", isArea)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Both view models are scoped to the host activity, so selections made here stay visible after
     * dismissal. Writes go into the existing `searchData.value` object in place, which does not
     * notify `searchData` observers.
     */
    private val viewModel: ExpeditingViewModel by activityViewModels()
    private val mCommonViewModel: CommonViewModel by activityViewModels()
    private lateinit var mActivity: Activity
    lateinit var mInflater: LayoutInflater
    private var window: Window? = null
    /**
     * Cached so that a second `onCreateView` call returns the view already inflated instead of
     * inflating the layout again.
     */
    private var rootView: View? = null
    private var state: String? = null
    private var scopeUnits: List<ScopeUnitResponse.Data>? = null
    //点击选择项目时，是否弹出项目弹框
    private var pendingProjectDialog = false
    private var isAreaMode = true
    //请求范围
    private fun requestScope() {
        // Area mode asks for scope units by staff id, and the other mode asks for all units of the
        // company. When `searchData` has no value, an empty string is sent. Results come back
        // through the `scopeUnitList` observer in `subscribe`, not as a return value.
        if (isAreaMode){
            viewModel.getScopeUnits(
                staffId = viewModel.searchData.value?.yxStaffId ?: ""
            )
        }else{
            viewModel.getAllUnits(
                companyCode = viewModel.searchData.value?.companyCode ?: ""
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws `ClassCastException` if the fragment is attached to a context that is not an
        // `Activity`.
        mActivity = context as Activity
        mInflater = LayoutInflater.from(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setStyle` must run here, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_expediting_search, container, false)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist only once the fragment has started, which is why sizing
        // happens here rather than in `onCreateView`.
        dialog?.let {
            window = it.window
            it.setCanceledOnTouchOutside(true)
        }
        window?.let {
            val point = DensityUtil.getScreenSize(it)
            it.setGravity(Gravity.TOP or Gravity.END)
            it.setWindowAnimations(R.style.dialogHorizontal)
            // Width is the first value from `DensityUtil.getScreenSize` divided by 1.2 and
            // truncated, so 1080 gives 900. Together with top|end gravity and full height, the
            // dialog becomes a panel on the trailing edge.
            it.setLayout((point[0] / 1.2).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initView` must run first: it sets `isAreaMode`, which `initData` may need when it falls
        // back to `requestScope`.
        initView()
        initData()
    }

    private fun initView() {
        // When the argument is missing, the mode is false, even though the field starts as true.
        isAreaMode = arguments?.getBoolean("key_area")?:false
        requireView().findViewById<ConstraintLayout>(R.id.mClProject).setSafeClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClCommunity).setSafeClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClBuilding).setSafeClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mClUnit).setSafeClickListener(this)
        requireView().findViewById<TextView>(R.id.confirmTv).setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // Only a present `searchData` value gets the refresh flag. The event below is posted and
        // the dialog dismissed either way.
        viewModel.searchData.value?.refresh = true
        LiveEventBus.get("channel_report_change_company_code", String::class.java).post("")
        dismissAllowingStateLoss()
    }

    private fun initData() {
        // Observing before any request means results are delivered here. LiveData also replays an
        // already loaded list to a new observer right away.
        subscribe()
        state = arguments?.getString("key_state")
        // Labels are restored only for levels whose code is non-empty. The project label is filled
        // later by `onProjectListChanged`. The lambda returns `Unit`, so the Elvis branch runs
        // only when `searchData` has no value at all.
        viewModel.searchData.value?.let {
            if (!it.communityCode.isNullOrEmpty()) {
                val tvCommunity = requireView().findViewById<TextView>(R.id.mTvCommunity)
                tvCommunity.text = it.communityName
            }
            if (!it.buildingCode.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.mTvBuilding).text = it.buildingName
            }
            if (!it.unitCode.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.mTvUnit).text = it.unitName
            }
        } ?: requestScope()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClProject -> {
                //项目
                if (mCommonViewModel.companyCodeList.value != null) {
                    // Nothing resets this flag to false, so from now on every non-empty project
                    // list emission opens the picker.
                    pendingProjectDialog = true
                    showChooseProjectDialog()
                } else {
                    pendingProjectDialog = true
                    if (isAreaMode){
                        mCommonViewModel.getCompanyCodeListV2()
                    }else{
                        mCommonViewModel.getAllCompanyCodeListV2()
                    }
                }
            }
            R.id.mClCommunity -> {
                //组团
                if (viewModel.searchData.value?.companyCode.isNullOrEmpty()) {
                    showToastMessage("请先选择项目")
                } else {
                    val scopeUnits = viewModel.scopeUnitList.value
                    if (scopeUnits != null) {
                        showChooseCommunityDialog()
                    } else {
                        requestScope()
                    }
                }
            }
            R.id.mClBuilding -> {
                //楼栋
                if (viewModel.searchData.value?.companyCode.isNullOrEmpty()) {
                    showToastMessage("请先选择项目")
                    return
                }
                if (viewModel.searchData.value?.communityCode.isNullOrEmpty()) {
                    showToastMessage("请先选择组团")
                    return
                }
                // When `scopeUnitList` is null, the tap does nothing. A community code with no
                // matching entry gives an empty list, which `showBuildingDialog` turns into the
                // no-data toast.
                viewModel.scopeUnitList.value?.run {
                    val buildingList = find {
                        TextUtils.equals(it.communityCode, viewModel.searchData.value?.communityCode)
                    }?.buildings ?: arrayListOf()
                    showBuildingDialog(buildingList)
                }
            }
            R.id.mClUnit -> {
                //单元
                if (viewModel.searchData.value?.companyCode.isNullOrEmpty()) {
                    showToastMessage("请先选择项目")
                    return
                }
                if (viewModel.searchData.value?.communityCode.isNullOrEmpty()) {
                    showToastMessage("请先选择组团")
                    return
                }
                if (viewModel.searchData.value?.buildingCode.isNullOrEmpty()) {
                    showToastMessage("请先选择楼栋")
                    return
                }
                viewModel.scopeUnitList.value?.run {
                    // Two nested lookups: the community by `communityCode`, then the building by
                    // `buildingCode`. A miss at either level gives an empty unit list.
                    val unitList = find { TextUtils.equals(it.communityCode, viewModel.searchData.value?.communityCode) }
                        ?.buildings?.find { TextUtils.equals(it.buildingCode, viewModel.searchData.value?.buildingCode) }?.units
                        ?: arrayListOf()
                    showUnitDialog(unitList)
                }
            }
        }

    }

    /**
     * 显示组团弹窗
     */
    private fun showChooseCommunityDialog() {
        viewModel.scopeUnitList.value?.let { dataList ->
            if (dataList.isEmpty()) {
                showToastMessage("暂无数据")
                return
            }
            // Each entry is checked when its code equals the current selection, so the picker
            // opens with the current community marked.
            val selectList = ArrayList<NameAndValueBean>(dataList.size)
            dataList.forEach {
                val nv = NameAndValueBean(
                    name = it.communityName,
                    value = it.communityCode
                )
                nv.checkState =
                    TextUtils.equals(it.communityCode, viewModel.searchData.value?.communityCode)
                selectList.add(nv)
            }
            // `toMutableList` copies the list but keeps the same `NameAndValueBean` objects. That
            // is why the dismiss handler can read the final `checkState` from `selectList`.
            SelectDialog2(selectList.toMutableList(), true, "请输入组团名称",
                object : SelectDialog2.OnDismissListener {
                    override fun onDismiss() {
                        selectList.find { it.checkState }?.let {
                            // Lower levels are cleared only when the checked community differs
                            // from the stored one, so re-picking the current community keeps the
                            // building and unit.
                            if (!TextUtils.equals(
                                    it.value,
                                    viewModel.searchData.value?.communityCode
                                )
                            ) {
                                requireView().findViewById<TextView>(R.id.mTvCommunity).text = it.name
                                viewModel.searchData.value?.communityCode = it.value
                                viewModel.searchData.value?.communityName = it.name
                                requireView().findViewById<TextView>(R.id.mTvBuilding).text = null
                                requireView().findViewById<TextView>(R.id.mTvUnit).text = null
                                viewModel.searchData.value?.buildingCode = null
                                viewModel.searchData.value?.unitCode = null
                            }
                        }
                    }
                }).show(childFragmentManager)
        }
    }

    /**
     * 显示楼栋弹窗
     */
    private fun showBuildingDialog(dataList: List<ScopeUnitResponse.Data.Building>) {
        if (dataList.isEmpty()) {
            showToastMessage("暂无数据")
            return
        }
        val selectList = ArrayList<NameAndValueBean>(dataList.size)
        dataList.forEach {
            // Null building names or codes become empty strings, so the picker never receives
            // nulls.
            val nv = NameAndValueBean(
                name = it.buildingName ?: "",
                value = it.buildingCode ?: ""
            )
            nv.checkState =
                TextUtils.equals(it.buildingCode, viewModel.searchData.value?.buildingCode)
            selectList.add(nv)
        }
        SelectDialog2(selectList.toMutableList(), true, "请输入楼栋名称",
            object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    selectList.find { it.checkState }?.let {
                        // Example: stored building "B1", user checks "B2", so the label, code and
                        // name switch to B2 and the unit is cleared. Checking "B1" again changes
                        // nothing.
                        if (!TextUtils.equals(
                                it.value,
                                viewModel.searchData.value?.buildingCode
                            )
                        ) {
                            requireView().findViewById<TextView>(R.id.mTvBuilding).text = it.name
                            viewModel.searchData.value?.buildingCode = it.value
                            viewModel.searchData.value?.buildingName = it.name
                            requireView().findViewById<TextView>(R.id.mTvUnit).text = null
                            viewModel.searchData.value?.unitCode = null
                        }
                    }
                }
            }).show(childFragmentManager)
    }

    /**
     * 显示单元弹窗
     */
    private fun showUnitDialog(dataList: List<ScopeUnitResponse.Data.Building.Unit>) {
        if (dataList.isEmpty()) {
            showToastMessage("暂无数据")
            return
        }
        val selectList = ArrayList<NameAndValueBean>(dataList.size)
        dataList.forEach {
            val nv = NameAndValueBean(
                name = it.unitName ?: "",
                value = it.unitCode ?: ""
            )
            // The current unit is pre-checked. Picking a different unit changes only the unit
            // fields, since nothing sits below this level.
            nv.checkState = TextUtils.equals(it.unitCode, viewModel.searchData.value?.unitCode)
            selectList.add(nv)
        }
        SelectDialog2(selectList.toMutableList(), true, "请输入单元名称",
            object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    selectList.find { it.checkState }?.let {
                        if (!TextUtils.equals(it.value, viewModel.searchData.value?.unitCode)) {
                            requireView().findViewById<TextView>(R.id.mTvUnit).text = it.name
                            viewModel.searchData.value?.unitCode = it.value
                            viewModel.searchData.value?.unitName = it.name
                        }
                    }
                }
            }).show(childFragmentManager)
    }

    /**
     * 显示选择项目对话框
     */
    private fun showChooseProjectDialog() {
        mCommonViewModel.companyCodeList.value?.let { dataList ->
            if (dataList.isEmpty()) {
                // An empty project list returns silently, with no toast, unlike the other pickers.
                return@let
            }
            val selectList = ArrayList<NameAndValueBean>(dataList.size)
            dataList.forEach {
                val nv = NameAndValueBean(
                    name = it.companyName ?: "",
                    value = it.companyCode ?: ""
                )
                // `args1` carries the project's staff id, which becomes `yxStaffId` on dismiss and
                // is then used by `requestScope` in area mode.
                nv.args1 = it.staffId
                nv.checkState =
                    TextUtils.equals(it.companyCode, viewModel.searchData.value?.companyCode)
                selectList.add(nv)
            }
            val dialog =
                SelectDialog2(selectList.toMutableList(), true, "请输入项目名称",
                    object : SelectDialog2.OnDismissListener {
                        override fun onDismiss() {
                            // There is no change check here: any checked project, including the
                            // current one, resets the lower levels and requests scope data again.
                            selectList.find { it.checkState }?.let {
                                requireView().findViewById<TextView>(R.id.mTvProject).text = it.name
                                viewModel.searchData.apply {
                                    value?.companyCode = it.value
                                    value?.yxStaffId = it.args1
                                }
                                // `reset` clears `communityCode` before the request. Otherwise
                                // `onCommunityListChanged` would return early and never fill the
                                // first community of the new project.
                                reset()
                                requestScope()
                            }
                        }
                    })
            dialog.show(childFragmentManager)
        }
    }

    private fun subscribe() {
        // The scope observer follows the view lifecycle, while the project observer is tied to the
        // fragment itself and stays registered until the fragment is destroyed.
        viewModel.scopeUnitList.observe(viewLifecycleOwner, Observer {
            onCommunityListChanged(it)
        })
        mCommonViewModel.companyCodeList.observe(this, Observer {
            onProjectListChanged(it)
        })
    }

    //项目列表更新时显示当前项目名称，或弹出项目选择框
    private fun onProjectListChanged(list: List<CompanyCodeBean>?) {
        // A null or empty list neither opens the picker nor changes the label.
        if (list.isNullOrEmpty()) {
            return
        }
        if (pendingProjectDialog) {
            showChooseProjectDialog()
        } else {
            //项目名称
            val companyCode = viewModel.searchData.value?.companyCode
            // If no entry matches the stored company code, which includes a null code, the first
            // project's name is shown. `searchData` itself is not changed.
            val item = list.find {
                TextUtils.equals(it.companyCode, companyCode)
            } ?: list[0]
            requireView().findViewById<TextView>(R.id.mTvProject).text = item.companyName
        }
    }

    //重置弹窗界面
    private fun reset() {
        requireView().findViewById<TextView>(R.id.mTvCommunity).text = null
        requireView().findViewById<TextView>(R.id.mTvBuilding).text = null
        requireView().findViewById<TextView>(R.id.mTvUnit).text = null
        viewModel.searchData.value?.communityCode = null
        viewModel.searchData.value?.buildingCode = null
        viewModel.searchData.value?.unitCode = null
    }

    /**
     * 监听组团列表
     * @param list List<ScopeUnitResponse.Data>?
     */
    private fun onCommunityListChanged(list: List<ScopeUnitResponse.Data>?) {
        // An existing community selection is never overwritten. Auto-fill happens only after
        // `reset` or when nothing has been chosen yet.
        if (!viewModel.searchData.value?.communityCode.isNullOrEmpty()) {
            return
        }
        if (list == null) {
            return
        }
        scopeUnits = list
        // Example: after a project change the list [A, B] arrives, so A's name and code become the
        // current community. An empty list clears all the lower levels instead.
        if (list.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.mTvCommunity).text = list[0].communityName
            viewModel.searchData.value?.communityName = list[0].communityName
            viewModel.searchData.value?.communityCode = list[0].communityCode
        } else {
            reset()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
