/*
 * Provides a screen for creating several quality-inspection points at once, or for editing one
 * existing point when a non-empty "key_id" extra is present. The view model's addParam object
 * collects the project, community, point group and lines, while the adapter holds one row per
 * point; on submit, the rows are copied into addParam and sent to add or edit. In add mode, the
 * loaded project list picks a default project, which triggers loading its communities and picking
 * a default community. Point groups and the line dictionary load only on the first tap, and flags
 * make sure only a tap-triggered load opens the selection dialog. A successful add, edit or delete
 * posts an empty string on "channel_quality_add_point_success" and closes the screen.
 */
package com.taltatix.quality.feature.point.add

import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.chooseitem.ChooseProjectAndCommunityActivity
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.R
import com.taltatix.quality.binding.TitleSettingsBinding
import com.taltatix.quality.entity.request.AddQualityPointParam
import com.taltatix.quality.entity.response.QualityLineBean
import com.taltatix.quality.entity.response.QualityPointBean
import com.taltatix.quality.entity.response.QualityTaskPointGroupBean
import com.taltatix.quality.feature.point.QualityPointManageViewModel
import com.taltatix.quality.feature.point.add.address.ChoosePointAddressActivity
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.ProjectAndCommunityBean
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.ext.isResultOk
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.util.hideKeyboard
import com.pelmeza.basecore.util.copy
import app.ui.base.activity.PreBindingActivity
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

// 新增 / 编辑质检点位
class AddQualityPointActivity : PreBindingActivity<TitleSettingsBinding>(),
    OnItemChildClickListener, View.OnClickListener {

    /**
     * Null or empty means add mode; any other value is the id of the point being edited. It is
     * read once in initView and checked by the click, load and submit paths.
     */
    private var keyId: String? = null
    private val mViewModel: QualityPointManageViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    private lateinit var mAdapter: PointAddAdapter
    /**
     * Adapter row whose address is being chosen, or -1 when no address choice is pending. It is
     * set before the address picker launches and reset once the result is applied.
     */
    private var editingPosition: Int = -1

    // Set by a tap that has to load first, so only that load's result opens the dialog.
    private var pointGroupsRequested = false
    private var dictionaryRequested = false

    // 选择项目/组团
    private val chooseProjectLauncher = ActivityResultUtils.registerResult(this) { onProjectResult(it) }

    // 选择点位地址（楼栋/楼层/单元）
    private val chooseAddressLauncher = ActivityResultUtils.registerResult(this) { onAddressResult(it) }

    override val viewModel: QualityPointManageViewModel
        get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.quality_activity_add_quality_point
    }

    override fun initView() {
        keyId = intent?.getStringExtra("key_id")
        mDataBind.run {
            recyclerView.layoutManager = LinearLayoutManager(this@AddQualityPointActivity)
            mAdapter = PointAddAdapter()
            mAdapter.setOnItemChildClickListener(this@AddQualityPointActivity)
            recyclerView.adapter = mAdapter
            // The mTvAdd view is shown only in add mode, when keyId is null or empty.
            mTvAdd.isVisible = TextUtils.isEmpty(keyId)
        }
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.run {
            addSuccess.observe(this@AddQualityPointActivity) { onSubmitSuccess(it) }     // 提交成功
            editSuccess.observe(this@AddQualityPointActivity) { onUpdateSuccess(it) }    // 提交成功
            deleteSuccess.observe(this@AddQualityPointActivity) { onDeleteSuccess(it) }  // 删除成功
            pointGroups.observe(this@AddQualityPointActivity) { onPointGroupsChanged(it) } // 质检点位组
        }
        // These observers fire on every update, but onDictionaryLoaded and onPointGroupsChanged
        // act only when their request flag was set by a tap.
        commonViewModel.dictionary.observe(this@AddQualityPointActivity) { onDictionaryLoaded(it) }
        mViewModel.pointDetail.observe(this@AddQualityPointActivity) { onPointLoaded(it) } // 点位详情
        commonViewModel.run {
            projectList.observe(this@AddQualityPointActivity) { onProjectListLoaded(it) }
            projectCommunityList.observe(this@AddQualityPointActivity) { onCommunityListLoaded(it) }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mLayoutCommunity -> { // 组团
                // Passes the current projectId, which is null until a project has been chosen or
                // defaulted.
                chooseProjectLauncher.launch(ChooseProjectAndCommunityActivity.getIntent(
                    this,
                    mViewModel.addParam.value?.projectId
                ))
            }

            R.id.mLayoutPointGroup -> {
                // If the groups are already loaded, even as an empty list, the dialog is opened
                // directly and stays closed for an empty list. Otherwise the flag is set and the
                // list is requested, and onPointGroupsChanged opens the dialog once.
                mViewModel.pointGroups.value?.let { showPointGroupDialog() }
                    ?: run { pointGroupsRequested = true; mViewModel.getPointGroupList() }
            }

            R.id.mLayoutLine -> {
                // Same pattern for the line dictionary: show it now if loaded, otherwise flag the
                // tap and load it so onDictionaryLoaded opens the dialog.
                commonViewModel.dictionary.value?.let { showLineDialog() }
                    ?: run { dictionaryRequested = true; commonViewModel.getDictionary() }
            }

            R.id.mTvAddPoint -> { // 新增点位行
                addPointRow()
            }

            R.id.mTvSubmit -> { // 提交
                submitPoints()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mIvDelete -> { // 删除
                // Add mode removes only the tapped row and keeps at least one. Edit mode ignores
                // the position and deletes the whole point by keyId through the view model.
                if (TextUtils.isEmpty(keyId)) {
                    // 新增时：允许删除多行但至少保留 1 行
                    if (mAdapter.data.size == 1) {
                        showToastMessage("至少保留一个点位")
                    } else {
                        mAdapter.removeAt(position)
                    }
                } else {
                    mViewModel.delPoint(keyId ?: "")
                }
            }

            R.id.mTvChooseAddress -> { // 选择点位地址
                // The address picker is scoped to communityId, so a community must be chosen
                // first.
                val value = mViewModel.addParam.value ?: return
                if (TextUtils.isEmpty(value.communityId)) {
                    showToastMessage("请先选择组团")
                    return
                }
                // Remembers the row so onAddressResult writes the chosen address into it.
                editingPosition = position
                chooseAddressLauncher.launch(ChoosePointAddressActivity.createIntent(this, value.communityId ?: ""))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Edit mode fetches the point detail, while add mode starts with one empty row. The
        // project list below is requested in both modes, but onProjectListLoaded ignores it in
        // edit mode.
        if (!TextUtils.isEmpty(keyId)) {
            mViewModel.getQualityPointDetail(keyId ?: "")
        } else {
            addPointRow()
        }
        commonViewModel.getProjectList()
    }

    /* -------------------------------------------------
     *  事件 / 回调
     * ------------------------------------------------- */

    private fun onPointLoaded(bean: QualityPointBean?) {
        bean ?: return
        // Fields are written into the existing addParam; if it is null, nothing from the detail is
        // applied.
        mViewModel.addParam.value?.run {

            lines = bean.lines
            pointGroupId = bean.pointGroupId
            communityId = bean.communityId
            projectId = bean.projectId

            // The single edit row is a fresh param filled through the copy infix. mPointId is then
            // set from pointId so the submitted row carries the point's id.
            val infoData = AddQualityPointParam()
            bean copy infoData
            infoData.mPointId = bean.pointId
            mAdapter.setList(mutableListOf(infoData))
            mDataBind.settingFirst.setSecondText(bean.communityName.toString())
            mDataBind.settingThird.setSecondText(bean.pointGroupName)

            // Shows line names joined by commas, e.g. lines named "A" and "B" give "A,B"; null
            // lines set null text.
            mDataBind.settingSecond.setSecondText(bean.lines?.map {
                it.lineName
            }?.joinToString(","))
        }
    }

    private fun onDictionaryLoaded(dictionary: AppDictionary?) {
        // Ignores dictionary loads that no tap on mLayoutLine asked for, and clears the flag so
        // later updates do not reopen the dialog.
        if (!dictionaryRequested) return
        dictionaryRequested = false
        showLineDialog()
    }

    private fun onCommunityListLoaded(list: List<CommunityBean>?) {
        // In edit mode, the community from the loaded point is kept and no default is applied.
        if (list.isNullOrEmpty() || !TextUtils.isEmpty(keyId)) return
        val bean = CommunityBean.getDefaultItemBean(list)
        bean ?: return
        mViewModel.addParam.value?.run {
            communityId = bean.communityId
            communityName = bean.communityName
            refreshCommunityText()
        }
    }

    private fun onProjectListLoaded(list: List<ProjectResultBean>?) {
        if (list.isNullOrEmpty() || !TextUtils.isEmpty(keyId)) return
        // Chain on start in add mode: the default project is taken, its communities are loaded, and
        // onCommunityListLoaded then fills in the default community.
        val bean = ProjectResultBean.getDefaultItemBean(list)
        bean ?: return
        mViewModel.addParam.value?.run {
            projectId = bean.projectId
            projectName = bean.showName()
        }
        // Communities are requested only when the default project has a projectId; otherwise the
        // chain stops here.
        bean.projectId?.run {
            commonViewModel.getProjectCommunityList(this)
        }
    }

    private fun onProjectResult(result: ActivityResult) {
        if (!result.isResultOk()) return
        // The picker returns a ProjectAndCommunityBean under "key_bean"; a cancelled or empty
        // result leaves the current choice unchanged.
        val project = result.data?.getSerializableExtra("key_bean") as ProjectAndCommunityBean? ?: return
        mViewModel.addParam.value?.run {
            projectId = project.projectId
            projectName = project.projectName
            communityId = project.communityId
            communityName = project.communityName
            refreshCommunityText()
        }
        // Addresses are picked within a community, so the rows are replaced by one empty row after
        // the community changes.
        mAdapter.setList(mutableListOf(AddQualityPointParam())) // 选完组团后重置点位行
    }

    private fun onAddressResult(result: ActivityResult) {
        if (!result.isResultOk()) return
        val bean =
            result.data?.getSerializableExtra("key_bean") as CommunityFloorTreeBean?
                ?: return
        // Skips the result when no row is pending (-1) or the row index is no longer in range, for
        // example after rows were removed.
        if (editingPosition !in 0 until mAdapter.data.size) return
        mAdapter.data[editingPosition].run {
            address = bean.resultShowName
            buildingId = bean.buildingId
            floorId = bean.floorId
            formatId = bean.formatId
            unitId = bean.unitId
        }
        // Passing payload 1 makes RecyclerView use the payload bind for this row instead of an
        // unqualified change.
        mAdapter.notifyItemChanged(editingPosition, 1)
        editingPosition = -1
    }

    private fun onPointGroupsChanged(list: List<QualityTaskPointGroupBean?>?) {
        if (!pointGroupsRequested) return
        pointGroupsRequested = false
        showPointGroupDialog()
    }

    private fun onDeleteSuccess(it: Boolean?) {
        showToastMessage("删除成功")
        // The same event is posted by all three success handlers, so observers of this key cannot
        // tell add, edit and delete apart.
        LiveEventBus.get("channel_quality_add_point_success", String::class.java)
            .post("")
        finish()
    }

    private fun onUpdateSuccess(it: Boolean?) {
        showToastMessage("提交成功")
        LiveEventBus.get("channel_quality_add_point_success", String::class.java)
            .post("")
        finish()
    }

    private fun onSubmitSuccess(it: Boolean?) {
        showToastMessage("提交成功")
        LiveEventBus.get("channel_quality_add_point_success", String::class.java)
            .post("")
        finish()
    }

    // 刷新组团文本行
    private fun refreshCommunityText() {
        mViewModel.addParam.value?.let {
            mDataBind.settingFirst.setSecondText(it.communityName)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open keyboard whenever the screen loses focus, including before a picker
        // opens.
        hideKeyboard(this)
    }

    /* -------------------------------------------------
     *  行 & 字典 & 点位组
     * ------------------------------------------------- */

    private fun addPointRow() {
        // A new row is appended only when every existing row passes validateAll; otherwise its
        // message is shown, so rows are completed one at a time.
        val (ok, msg) = mAdapter.validateAll()
        if (ok) mAdapter.addData(AddQualityPointParam()) else showToastMessage(msg)
    }

    // 点位组单选弹窗
    private fun showPointGroupDialog() {
        val list = mViewModel.pointGroups.value ?: return
        if (list.isEmpty()) {
            return
        }
        // Null groups become items with empty name and value. Only the item whose value equals the
        // current pointGroupId starts checked.
        val items = list.map {
            NameAndValueBean(it?.pointGroupName ?: "", it?.pointGroupId ?: "").apply {
                this.checkState =
                    TextUtils.equals(mViewModel.addParam.value?.pointGroupId, this.value)
            }
        }.toMutableList()
        SelectDialog2(items, true, "输入点位组名称", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                // The first checked item wins on dismiss. When none is checked, both the text and
                // pointGroupId become null, so submitPoints will ask for a group again.
                val bean = items.filter {
                    it.checkState
                }.firstOrNull()
                mDataBind.settingThird.setSecondText(bean?.name)
                mViewModel.addParam.value?.run {
                    pointGroupId = bean?.value
                }
            }
        }, "").show(supportFragmentManager)
    }

    private fun showLineDialog() {
        val dict = commonViewModel.dictionary.value ?: return
        // The lines come from the dictionary's SERVICE_QUALITY_LINE items; a missing entry returns
        // silently, while an empty list shows a toast.
        val list = dict.SERVICE_QUALITY_LINE?.items ?: return
        if (list.isEmpty()) {
            showToastMessage("暂无数据")
            return
        }
        val items = list.map {
            it.toNameAndValueBean().apply {
                // An item starts checked when its value matches the lineValue of any currently
                // selected line.
                this.checkState = mViewModel.addParam.value?.lines
                    ?.map { it.lineValue }
                    ?.contains(this.value) ?: false
            }
        }.toMutableList()

        SelectDialog2(items, false, "输入条线名称", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                val beans = items.filter {
                    it.checkState
                }
                mDataBind.settingSecond.setSecondText(beans.map {
                    it.name
                }.joinToString(","))

                mViewModel.addParam.value?.run {
                    // Rebuilds lines from all checked items, replacing the previous selection;
                    // with nothing checked, lines becomes an empty list, which submitPoints
                    // rejects.
                    lines = beans.map {
                        QualityLineBean().apply {
                            lineName = it.name
                            lineValue = it.value
                        }
                    }
                }
            }
        }, "").show(supportFragmentManager)
    }

    // 提交：主体信息 + 点位信息（数组）
    private fun submitPoints() {
        mViewModel.addParam.value?.run {
            // The checks run in order: project and community, then point group, then lines. Only
            // the first failure is shown before returning.
            when {
                TextUtils.isEmpty(projectId) || TextUtils.isEmpty(communityId) -> {
                    showToastMessage("请选择所属组团")
                    return
                }

                TextUtils.isEmpty(pointGroupId) -> {
                    showToastMessage("请选择所属点位组")
                    return
                }
                lines.isNullOrEmpty() -> {
                    showToastMessage("请选择适用条线")
                    return
                }
            }
            // Row-level checks run only after the header fields pass, using the same validateAll
            // as addPointRow.
            val (ok, msg) = mAdapter.validateAll()
            if (!ok) {
                showToastMessage(msg)
                return
            }
            // 填充点位数组
            points = mAdapter.data

            // Add mode sends every row through addPoints. Edit mode sends the same object with
            // keyId; return@run leaves only this block.
            if (TextUtils.isEmpty(keyId)) {
                mViewModel.addPoints(this)
                return@run
            }
            mViewModel.editPoint(keyId ?: "", this)
        }
    }

    companion object
}
