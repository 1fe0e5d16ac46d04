/*
 * Creates or edits quality inspection points for a chosen project and community. With no "key_id"
 * extra the screen is in add mode; with one, it edits that single point.
 * qualityPointViewModel.wrapperParam collects the project, community, point group and lines from
 * pickers, dialogs and observers, while mAdapter holds the per-point rows. Saving checks the
 * shared fields and the rows, then calls addPoint or updatePoint. The add, update and delete
 * success observers all post on the same bus channel and close the screen.
 */
package com.belmemex.wnyg.main.service.quality.point.add

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.QualityPointBinding
import com.belmemex.wnyg.entity.local.ProjectAndCommunityBean
import com.belmemex.wnyg.entity.request.AddQualityPointParam
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.ProjectResultBean
import com.belmemex.wnyg.entity.response.QualityLineBean
import com.belmemex.wnyg.ext.ToastUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.project.ChooseProjectAndCommunityActivity
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.main.service.quality.point.QualityPointViewModel
import com.belmemex.wnyg.main.service.quality.point.add.address.ChoosePointAddressActivity
import com.belmemex.wnyg.utils.KeyboardUtils
import f.e.a.c.a.l_2
import f.e.a.c.a.o.b_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddQualityPointActivity : BaseVmActivity<QualityPointBinding>(),
    b_2, View.OnClickListener {
    private val qualityPointViewModel by viewModel<QualityPointViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private lateinit var mAdapter: AddQualityPointAdapter
    /**
     * Null or empty means add mode. A non-empty value hides mTvAdd and makes delBtn delete this
     * point through the view model instead of removing a row.
     */
    private var pointId: String? = null

    /**
     * Runs only on an OK result that carries a ProjectAndCommunityBean under "key_bean". It copies
     * that bean's project and community ids and names into wrapperParam and refreshes the
     * community label.
     */
    private val projectLauncher = ActivityResultUtils.registerResult(this) { result ->
        if (ActivityResultUtils.isOk(result)) {
            (result.data?.getSerializableExtra("key_bean") as ProjectAndCommunityBean?)?.let { b ->
                qualityPointViewModel.wrapperParam.value?.apply {
                    this.projectId = b.projectId
                    this.projectName = b.projectName
                    this.communityId = b.communityId
                    this.communityName = b.communityName
                }
                showCommunityName()
                // Rows are reset to one blank AddQualityPointParam, so no row keeps an address
                // that was picked under the previous community.
                mAdapter.u0(mutableListOf(AddQualityPointParam()))
            }
        }
    }

    /**
     * Writes the picked floor-tree node's display name and its building, floor, format and unit
     * ids into the row whose index W stored in pendingPosition.
     */
    private val addressLauncher = ActivityResultUtils.registerResult(this) { result ->
        if (ActivityResultUtils.isOk(result)) {
            (result.data?.getSerializableExtra("key_bean") as CommunityFloorTreeBean?)?.let { b ->
                if (pendingPosition >= 0 && pendingPosition < mAdapter.data.size) {
                    mAdapter.data[pendingPosition].apply {
                        this.address = b.resultShowName
                        this.buildingId = b.buildingId
                        this.floorId = b.floorId
                        this.formatId = b.formatId
                        this.unitId = b.unitId
                    }
                    mAdapter.notifyItemChanged(pendingPosition, 1)
                    // Reset so that a later result cannot land on this row again.
                    pendingPosition = -1
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_quality_point
    }

    /**
     * This relies on pointId and mAdapter, which initView sets. Edit mode loads the detail, and
     * the pointDetail observer fills the form from it. Add mode starts from addPointRow.
     */
    override fun initData() {
        super.initData()
        if (!TextUtils.isEmpty(pointId)) {
            qualityPointViewModel.loadPointDetail(pointId ?: "")
        } else {
            addPointRow()
        }
        //初始化默认项目圈
        commonViewModel.loadCommonData()
    }

    override fun initView() {
        pointId = intent?.getStringExtra("key_id")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = AddQualityPointAdapter().apply {
            x0(this@AddQualityPointActivity)
        }
        binding.recyclerView.adapter = mAdapter

        // Edit mode works on exactly one point, so extra rows can only be added in add mode.
        binding.mTvAdd.isVisible = TextUtils.isEmpty(pointId)
    }

    /**
     * Checks run in a fixed order: project and community, then point group, then at least one
     * line, then the adapter's (ok, message) pair. The first failure shows its toast and stops.
     * Nothing happens if wrapperParam has no value.
     */
    private fun save() {
        qualityPointViewModel.wrapperParam.value?.let {
            if (TextUtils.isEmpty(it.projectId) || TextUtils.isEmpty(it.communityId)) {
                ToastUtils.show("请选择所属组团")
                return
            }
            if (TextUtils.isEmpty(it.pointGroupId)) {
                ToastUtils.show("请选择所属点位组")
                return
            }
            if (it.lines.isNullOrEmpty()) {
                ToastUtils.show("请选择适用条线")
                return
            }
            val validateRes = mAdapter.validate()
            if (!validateRes.first) {
                ToastUtils.show(validateRes.second)
                return
            }
            // Every adapter row, as currently edited, is sent as the points of the request.
            it.points = mAdapter.data
            if (TextUtils.isEmpty(pointId)) {
                qualityPointViewModel.addPoint(it)
            } else {
                qualityPointViewModel.updatePoint(pointId ?: "", it)
            }
        }
    }

    override fun subscribe() {
        super.subscribe()

        // Add, update and delete successes are handled alike: a toast, an empty String posted on
        // "channel_quality_add_point_success" for any subscriber, then finish.
        qualityPointViewModel.addSuccess.observe(this) {
            ToastUtils.show("提交成功")
            LiveEventBus.get("channel_quality_add_point_success", String::class.java).post("")
            finish()
        }

        qualityPointViewModel.updateSuccess.observe(this) {
            ToastUtils.show("提交成功")
            LiveEventBus.get("channel_quality_add_point_success", String::class.java).post("")
            finish()
        }

        qualityPointViewModel.deleteSuccess.observe(this) {
            ToastUtils.show("删除成功")
            LiveEventBus.get("channel_quality_add_point_success", String::class.java).post("")
            finish()
        }

        // This pairs with onClick. groupLayout loads the groups only when none are cached, and
        // this observer opens the dialog once they arrive.
        qualityPointViewModel.pointGroups.observe(this) {
            showPointGroupDialog()
        }

        // Same pattern as the point groups, here for the lines dictionary opened from lineLayout.
        commonViewModel.dictionary.observe(this) {
            showLineDialog()
        }

        // Copies the lines, point group, community and project ids into wrapperParam. It then
        // rebuilds the list as one row by copying properties from the detail. mPointId is set by
        // hand because the detail names it pointId.
        qualityPointViewModel.pointDetail.observe(this) {
            if (it != null) {
                qualityPointViewModel.wrapperParam.value?.let { wp ->
                    wp.lines = it.lines
                    wp.pointGroupId = it.pointGroupId
                    wp.communityId = it.communityId
                    wp.projectId = it.projectId
                    mAdapter.u0(mutableListOf<AddQualityPointParam>().also { list ->
                        val p = AddQualityPointParam()
                        BeanCopyUtils.copyProperties(it, p)
                        p.mPointId = it.pointId
                        list.add(p)
                    })
                    binding.communityLayout.setSecondText(it.communityName.toString())
                    binding.groupLayout.setSecondText(it.pointGroupName)
                    binding.lineLayout.setSecondText(it.lines?.map { l -> l.lineName }?.joinToString(","))
                }
            }
        }

        // On load in add mode, the default project is chosen, then its communities are fetched.
        // The default community is then written to the same parameters.
        commonViewModel.projects.observe(this) {
            // The pointId check keeps these defaults from overwriting the values that the detail
            // filled in during edit mode.
            if (!it.isNullOrEmpty() && TextUtils.isEmpty(pointId)) {
                val b = ProjectResultBean.getDefaultItemBean(it)
                b?.let { p ->
                    qualityPointViewModel.wrapperParam.value?.projectId = p.projectId
                    qualityPointViewModel.wrapperParam.value?.projectName = p.showName()
                    if (p.projectId != null) {
                        commonViewModel.loadCommunities(p.projectId)
                    }
                }
            }
        }

        commonViewModel.communities.observe(this) {
            // Same edit-mode guard as for projects. Only a non-empty list that yields a default
            // community updates wrapperParam and the label.
            if (!it.isNullOrEmpty() && TextUtils.isEmpty(pointId)) {
                val b = CommunityBean.getDefaultItemBean(it)
                b?.let { c ->
                    qualityPointViewModel.wrapperParam.value?.communityId = c.communityId
                    qualityPointViewModel.wrapperParam.value?.communityName = c.communityName
                    showCommunityName()
                }
            }
        }

    }

    private fun showCommunityName() {
        qualityPointViewModel.wrapperParam.value?.let {
            binding.communityLayout.setSecondText(it.communityName)
        }
    }

    override fun getViewModel(): QualityPointViewModel {
        return qualityPointViewModel
    }


    /**
     * On delBtn in add mode, this refuses when only one row remains and otherwise passes position
     * to mAdapter.o0. In edit mode it deletes the whole point, and the deleteSuccess observer
     * closes the screen.
     */
    override fun W(
        adapter: l_2<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.delBtn -> {
                if (TextUtils.isEmpty(pointId)) {
                    if (mAdapter.data.size == 1) {
                        ToastUtils.show("至少保留一个点位")
                        return
                    }
                    mAdapter.o0(position)
                } else {
                    qualityPointViewModel.deletePoint(pointId ?: "")
                }
            }
            R.id.addressLayout -> {
                qualityPointViewModel.wrapperParam.value?.let {
                    // The address picker is opened for the current community, so a community must
                    // be chosen first.
                    if (TextUtils.isEmpty(it.communityId)) {
                        ToastUtils.show("请先选择组团")
                        return
                    }
                    // Stored before launching so that addressLauncher knows which row the result
                    // belongs to.
                    pendingPosition = position
                    ActivityResultUtils.launch(
                        ChoosePointAddressActivity.createIntent(
                            this,
                            it.communityId ?: ""
                        ),
                        addressLauncher
                    )
                }
            }
        }
    }


    /**
     * groupLayout and lineLayout show their dialog at once when the data is cached. Otherwise they
     * start a load, and the matching observer opens the dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.communityLayout -> {
                // The current projectId, which may be null, is handed to the picker intent.
                ActivityResultUtils.launch(
                    ChooseProjectAndCommunityActivity.createIntent(
                        this,
                        qualityPointViewModel.wrapperParam.value?.projectId
                    ),
                    projectLauncher
                )
            }
            R.id.saveBtn -> {
                save()
            }
            R.id.groupLayout -> {
                if (qualityPointViewModel.pointGroups.value != null) {
                    showPointGroupDialog()
                } else {
                    qualityPointViewModel.loadPointGroups()
                }
            }
            R.id.lineLayout -> {
                if (commonViewModel.dictionary.value != null) {
                    showLineDialog()
                } else {
                    commonViewModel.loadDictionary()
                }
            }
            R.id.mTvAdd -> {
                addPointRow()
            }
        }
    }

    /**
     * Every existing row must pass validation before a blank one is appended. At most the last row
     * can therefore be incomplete.
     */
    private fun addPointRow() {
        val validateRes = mAdapter.validate()
        if (!validateRes.first) {
            ToastUtils.show(validateRes.second)
            return
        }
        mAdapter.l(AddQualityPointParam())
    }

    /**
     * The row index waiting for an address result, or -1 when none is pending.
     */
    private var pendingPosition = -1

    /**
     * Does nothing when the groups are null or empty. Null group names and ids become "". Only the
     * entry whose value equals the current pointGroupId starts checked.
     */
    private fun showPointGroupDialog() {
        qualityPointViewModel.pointGroups.value?.let {
            if (it.isEmpty()) {
                return
            }
            val ls = it.map { p ->
                NameAndValueBean(
                    p.pointGroupName ?: "",
                    p.pointGroupId ?: ""
                ).also { b ->
                    b.checkState =
                        TextUtils.equals(qualityPointViewModel.wrapperParam.value?.pointGroupId, b.value)
                }
            }
            val list = ls.toList()
            CheckSelectDialog(
                list,
                true,
                "输入点位组名称",
                object : CheckSelectDialog.Listener {
                    // Reads checkState from the same list instances that were handed to the
                    // dialog. The first checked entry becomes the group. If none is checked,
                    // pointGroupId becomes null and setSecondText gets null.
                    override fun onDismiss() {
                        val cs = list.filter { b -> b.checkState }.firstOrNull()
                        binding.groupLayout.setSecondText(cs?.name)
                        qualityPointViewModel.wrapperParam.value?.pointGroupId = cs?.value
                    }
                },
                ""
            ).show(supportFragmentManager)
        }
    }

    /**
     * Shows a toast when the line items list is empty, and does nothing when it is null. An entry
     * starts checked when its value appears among the lineValue of the current lines. For example,
     * items with values 1, 2 and 3 and current lines [2] check only the second entry.
     */
    private fun showLineDialog() {
        commonViewModel.dictionary.value?.let {
            it.SERVICE_QUALITY_LINE?.items?.let { ls ->
                if (ls.isEmpty()) {
                    ToastUtils.show("暂无数据")
                    return
                }
                val cs = ls.map { b ->
                    b.toNameAndValueBean().also { bi ->
                        bi.checkState =
                            qualityPointViewModel.wrapperParam.value?.lines?.map { l -> l.lineValue }
                                ?.contains(bi.value) ?: false
                    }
                }
                val list = cs.toList()
                CheckSelectDialog(
                    list,
                    false,
                    "输入条线名称",
                    object : CheckSelectDialog.Listener {
                        // Rebuilds lines from the checked entries in list order, and the label
                        // joins their names with commas. If nothing is checked, lines becomes an
                        // empty list, which save then rejects.
                        override fun onDismiss() {
                            val checks = list.filter { b -> b.checkState }
                            binding.lineLayout.setSecondText(checks.map { c -> c.name }
                                .joinToString(","))
                            qualityPointViewModel.wrapperParam.value?.apply {
                                this.lines = mutableListOf<QualityLineBean>().also { l ->
                                    checks.forEach { c ->
                                        l.add(QualityLineBean().apply {
                                            this.lineName = c.name
                                            this.lineValue = c.value
                                        })
                                    }
                                }
                            }
                        }
                    },
                    ""
                ).show(supportFragmentManager)
            }
        }
    }

    /**
     * Hides any open soft keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }

    companion object
}
