/*
 * Builds and submits a work order, either a complaint (type "1") or a report-and-repair order ("2"
 * or "3"), inside the `workOrderBody` LiveData of `AddReportViewModel`. Each picker (project,
 * community, address, house member, profession line, subject, complaint type, equipment) is opened
 * with a request code. Its result comes back through `onActivityResult`, or through
 * `houseResultLauncher` for the address. There the choice is written into `workOrderBody`, and
 * dependent fields are cleared when a parent choice changes. Defaults flow in from
 * `commonViewModel`: the loaded project list yields a default project, which triggers a community
 * query whose default fills `communityId`. On submit the fields are checked in a fixed order,
 * attachments are split into pictures and videos and passed to compression callbacks or per-video
 * threads, and an order without attachments goes straight to `submit()`.
 */
package com.belmemex.wnyg.main.service.workorder.repair

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.w
import com.huawei.hms.hmsscankit.ScanUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.isResultOk
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.analytics.AnalyticsTracker as StatisticsUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ReportBinding
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import com.belmemex.wnyg.entity.response.EquipmentInfoBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.ProjectResultBean
import com.belmemex.wnyg.entity.response.SubjectBean
import com.belmemex.wnyg.entity.response.User
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.doOnClick
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.comm.dialog.ListChooseDialog
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberChooseItemActivity
import com.belmemex.wnyg.main.service.elevator.viewmodel.ElevatorMaintenanceViewModel
import com.belmemex.wnyg.main.service.equip.EquipViewModel
import com.belmemex.wnyg.main.service.scan.utils.ScanCodeParser
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.main.service.workorder.project.ChooseWorkOrderProjectActivity
import com.belmemex.wnyg.main.service.workorder.repair.address.ChooseReportAddressActivity
import com.belmemex.wnyg.main.service.workorder.repair.dialog.ChooseUserDialog
import com.belmemex.wnyg.utils.PermissionUtils
import com.belmemex.wnyg.activityresult.ScanHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import java.io.File

/**
 * The activity is its own `View.OnClickListener`, so `bindClickListeners` can register it on the
 * selector rows, and `onClick` dispatches by view id.
 */
class AddReportActivity :
    BaseActivity<ReportBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * 工单的 type
         *  1投诉
         *  2、3报事报修
         */
        fun start(activity: Activity, orderTypeValue: String, state: Int) {
            // The extra keys must match the ones read by the `orderType` and `state` lazies below.
            // `state` 0, 1 or 2 decides which person types `initView` offers and whether the
            // subject can be changed at all.
            val intent = Intent(activity, AddReportActivity::class.java).apply {
                putExtra("type", orderTypeValue)
                putExtra("key_state", state)
            }
            // The activity is started without a result contract. The caller learns about a created
            // order through the `work_order_state_change` event posted in `onSubmitSuccess`, not
            // through a result.
            activity.startActivity(intent)
        }
    }

    /**
     * Two delegate styles are mixed here: Koin's `viewModel()` for the order and common models,
     * and androidx `viewModels()` for equipment and elevator maintenance. Every write to the order
     * goes through `workOrderBody.value?.`, so if the LiveData holds null, those writes are
     * skipped without any error.
     */
    private val orderViewModel: AddReportViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val equipViewModel: EquipViewModel by viewModels()
    private val maintenanceViewModel: ElevatorMaintenanceViewModel by viewModels()

    /**
     * A missing extra becomes "". With "", neither branch of the `orderType` `when` in `initData`
     * runs, so the layout keeps its default labels, and the complaint-type check in `submitReport`
     * is not applied.
     */
    private val orderType by lazy {
        intent.getStringExtra("type") ?: ""
    }

    /**
     * A missing extra gives 0, which is the only state that offers both person types and leaves
     * the subject dialog enabled.
     */
    private val state by lazy {
        intent.getIntExtra("key_state", 0)
    }

    /**
     * Registered as a property initializer because `registerForActivityResult` has to be called
     * before the activity reaches STARTED. Only the address chooser uses this launcher; every
     * other picker goes through `startActivityForResult` and `onActivityResult`.
     */
    private val houseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onHouseResult(it)
        }

    /**
     * When this is false, `onClick` returns early for the subject row, so the value set in
     * `initData` can no longer change. Both the complaint type and states 1 and 2 set it to false.
     */
    private var canChoosePerson = true
    /**
     * Index 0 maps to owner = true and any other index to owner = false, both in `initData` and in
     * the dialog callback. For example, in state 0 the list is ["顾客", "员工"], so picking position 1
     * (员工) sets owner to false.
     */
    private val personTypes = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_report
    }

    /**
     * Reads `personTypes[0]`, so it depends on `initView` having filled `personTypes` first. It
     * sets a baseline (owner = true, first person type), then lets the order type and after it the
     * state override that baseline.
     */
    override fun initData() {
        super.initData()
        mDataBind.run {
            // The body starts out as owner (customer) before any type or state override is
            // applied.
            orderViewModel.workOrderBody.value?.owner = true
            mSrlReportPersonType.setSecondText(personTypes[0])
            // The raw type string is kept in the body, so orders of type "2" and "3" stay distinct
            // even though they share one set of labels below.
            orderViewModel.workOrderBody.value?.orderTypeValue = orderType
            //根据工单类型初始化界面
            when (orderType) {
                "1" -> {
                    // The complaint branch relabels the address, informant, subject and content
                    // views. It shows the complaint-type row, because `submitReport` requires a
                    // complaint type only for this order type.
                    orderViewModel.workOrderBody.value?.orderTypeName = "投诉"
                    mTitleBar.setTitle("发起投诉")
                    mSrlReportAddress.setLeftText("投诉地点")
                    mTvUserNameTitle.text = "投诉人"
                    mEtUserName.hint = "请输入投诉人"
                    mTvUserTelTitle.text = "投诉人电话"
                    mSrlReportPersonType.setLeftText("投诉主体")
                    mTvReportContentTitle.text = "投诉内容"
                    mEtReportContent.hint = "详细描述投诉内容"
                    mSrlComplaintsType.visibility = View.VISIBLE
                    // For complaints the subject is fixed to the first person type with owner =
                    // true, whatever `state` offered.
                    canChoosePerson = false
                    orderViewModel.workOrderBody.value?.owner = true
                    mSrlReportPersonType.setSecondText(personTypes[0])
                }

                "2", "3" -> {
                    // Types "2" and "3" share every label; only `orderTypeValue` (set above) tells
                    // them apart.
                    orderViewModel.workOrderBody.value?.orderTypeName = "报事报修"
                    mTitleBar.setTitle("发起报事报修")
                    mSrlReportAddress.setLeftText(getString(R.string.work_order_address))
                    mTvUserNameTitle.text = "报事报修人姓名"
                    mTvUserTelTitle.text = "报事报修人电话"
                    mSrlReportPersonType.setLeftText("主体")
                    mEtUserName.hint = "请输入报事报修人姓名"
                    mTvReportContentTitle.text = "报事报修内容"
                    mEtReportContent.hint = "详细描述报事报修内容"
                    // The complaint-type row is hidden, and `submitReport` does not ask for
                    // `ownerOrderTypeValue` for these types.
                    mSrlComplaintsType.visibility = View.GONE
                }
            }
            //根据状态处理
            when (state) {
                1 -> {
                    canChoosePerson = false
                    orderViewModel.workOrderBody.value?.owner = true
                    mSrlReportPersonType.setSecondText(personTypes[0])
                }

                2 -> {
                    //不能选择主体了，一直是员工
                    canChoosePerson = false
                    // State 2 is the only path that ends `initData` with owner = false.
                    orderViewModel.workOrderBody.value?.owner = false
                    mSrlReportPersonType.setSecondText(personTypes[0])
                }
            }
        }

        // Requested after the labels are set. The project and community lists of `commonViewModel`
        // are observed in `subscribe`, and from there the default project and community are filled
        // in.
        commonViewModel.getBasicData()
    }

    override fun initView() {
        // The list is cleared before it is refilled, so calling `initView` again does not
        // duplicate entries. A state outside 0 to 2 leaves the list empty.
        personTypes.clear()
        when (state) {
            0 -> {
                personTypes.addAll(listOf("顾客", "员工"))
            }

            1 -> {
                personTypes.add("顾客")
            }

            2 -> {
                personTypes.add("员工")
            }
        }

        // The equipment view model is passed here; its `queryEquipment` is what runs after a scan.
        initViewModelLoading(equipViewModel)
        mDataBind.run {
            // Each of these rows ends up in `onClick`, where its view id picks the picker to open
            // or the action to run.
            bindClickListeners(
                mSrlChooseProject,
                mSrlChooseCommunity,
                mSrlReportAddress,
                mSrlReportPersonType,
                mSrlComplaintsType,
                mSrlReportBelongProfession,
                mSrlReportSubject,
                mTvSubmit
            )
            // The elevator unit and name rows stay hidden until `mSwitchElevator` is turned on in
            // `onElevatorSwitchChanged`.
            mClElevatorMaintenanceUnit.isVisible = false
            mClElevatorName.isVisible = false
            // `mWidgetChoosePic` is the source of the attachment paths that `submitReport` reads
            // through `getValidPic()`.
            mWidgetChoosePic.initChoose(this@AddReportActivity)
            // The scan icon and the equipment info row start the same scan after the camera
            // permission is granted. The result returns to `onActivityResult` under request code
            // 101.
            mIvScan.doOnClick {
                PermissionUtils.requestCameraPermission(this@AddReportActivity) {
                    ScanUtil.startScan(this@AddReportActivity, 101, null)
                }
            }
            mClEquipmentInfo.doOnClick {
                PermissionUtils.requestCameraPermission(this@AddReportActivity) {
                    ScanUtil.startScan(this@AddReportActivity, 101, null)
                }
            }
            // Tapping the bound equipment text unbinds it: `bindEquipment(null, false)` resets
            // every equipment and maintenance-unit field.
            mTvEquipmentAddress.doOnClick {
                bindEquipment(null, false)
            }
            mIvChooseReportUser.doOnClick {
                openMemberChooser(it)
            }
            // The elevator name row picks elevator equipment from a list instead of scanning; the
            // result returns under request code 110.
            mClElevatorName.doOnClick {
                openLineChooser(it)
            }
            mSwitchElevator.setOnCheckedChangeListener { _, isChecked ->
                onElevatorSwitchChanged(isChecked)
            }
        }
    }

    /**
     * Results other than OK are ignored and the form is unchanged. On OK, name, phone and
     * `informantBy` are cleared before the new address is applied, so an informant from the
     * previous house does not carry over to the new one.
     */
    private fun onHouseResult(result: ActivityResult) {
        if (result.isResultOk()) {
            result.data?.let { intent ->
                val bean = intent.getSerializableExtra("key_bean") as CommunityHouseResponse?
                mDataBind.mEtUserName.setText("")
                mDataBind.mEtUserTel.setText("")
                orderViewModel.workOrderBody.value?.informantBy = null
                if (bean != null) {
                    // A free-text address keeps `houseId` null. This means `openMemberChooser`
                    // will refuse to open and no member lookup runs; only the typed text is stored
                    // and shown.
                    if (bean.isUseOriginalTextItem) {
                        orderViewModel.workOrderBody.value?.houseId = null
                        orderViewModel.workOrderBody.value?.address = bean.inputText
                        mDataBind.mSrlReportAddress.setSecondText(bean.inputText)
                    } else {
                        // A house address stores `houseId` together with the display text from
                        // `showAddress()`, and both feed later steps: `houseId` drives the member
                        // lookup below and the member chooser.
                        orderViewModel.workOrderBody.value?.houseId = bean.houseId
                        orderViewModel.workOrderBody.value?.address = bean.showAddress()
                        mDataBind.mSrlReportAddress.setSecondText(bean.showAddress())
                        // The member lookup is asynchronous. An empty or null list leaves name and
                        // phone blank for manual entry.
                        if (!TextUtils.isEmpty(bean.houseId)) {
                            //查询房屋成员，只有一个时直接填入
                            orderViewModel.getHouseMembers(bean.houseId) { list ->
                                if (!list.isNullOrEmpty()) {
                                    // Example: a house with one member fills name, phone and
                                    // `informantBy` directly. A house with three members opens
                                    // `ChooseUserDialog`, and nothing is filled until one of them
                                    // is picked.
                                    if (list.size == 1) {
                                        fillInformant(list[0])
                                    } else {
                                        showUserChooser(list)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Switching changes visibility and the body's `elevator` flag at once. Switching off does not
     * unbind any equipment already chosen.
     */
    private fun onElevatorSwitchChanged(isChecked: Boolean) {
        mDataBind.run {
            mClElevatorMaintenanceUnit.isVisible = isChecked
            mClElevatorName.isVisible = isChecked
            orderViewModel.workOrderBody.value?.elevator = isChecked
            // When switching on with equipment already bound, the last scanned equipment info is
            // checked. Example: a scanned device with `isElevatorFlag` false is unbound, because
            // an elevator order cannot keep non-elevator equipment. Equipment picked from the list
            // (code 110) leaves `equipmentInfo` untouched, so only scanned devices are rechecked
            // here.
            if (isChecked && !TextUtils.isEmpty(orderViewModel.workOrderBody.value?.equipmentNumber)) {
                val equipmentObject = equipViewModel.equipmentInfo.value
                if (equipmentObject != null && !equipmentObject.isElevatorFlag) {
                    bindEquipment(null, false)
                }
            }
        }
    }

    /**
     * Requires a `houseId`, which only a house address (not free text) provides. The chooser gets
     * it as "houseCode", and its result comes back under request code 103 with the keys "id",
     * "customerName" and "customerPhone".
     */
    private fun openMemberChooser(it: View) {
        orderViewModel.workOrderBody.value?.let { value ->
            val houseCode = value.houseId
            if (TextUtils.isEmpty(houseCode)) {
                ToastUtils.showTip("请先选择地址")
                return
            }
            val intent = Intent(this, HouseMemberChooseItemActivity::class.java)
            intent.putExtra("houseCode", houseCode)
            startActivityForResult(intent, 103)
        }
    }

    /**
     * Elevator equipment belongs to a project and a community, so both must be chosen first, and
     * each missing one gets its own toast.
     */
    private fun openLineChooser(it: View) {
        val projectId = orderViewModel.workOrderBody.value?.projectId
        val communityId = orderViewModel.workOrderBody.value?.communityId
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.showToast("请先选择项目")
            return
        }
        if (TextUtils.isEmpty(communityId)) {
            ToastUtils.showToast("请先选择组团")
            return
        }
        // The current `equipmentNumber` is passed as `selectValue` so the list can show it as
        // selected. The chosen item returns under request code 110 and is bound as elevator
        // equipment.
        ChooseWorkOrderLineActivity.start(
            context = this,
            state = 10,
            requestCode = 110,
            projectId = orderViewModel.workOrderBody.value?.projectId ?: "",
            selectValue = orderViewModel.workOrderBody.value?.equipmentNumber,
            communityId = orderViewModel.workOrderBody.value?.communityId ?: "",
            singleChoice = true
        )
    }

    /**
     * Keeps the equipment fields of the body and the equipment, elevator and maintenance-unit
     * views in step. A non-null bean fills them; null clears them and shows the hint again. The
     * `isElevator` argument decides whether a maintenance unit is looked up or cleared.
     */
    private fun bindEquipment(bean: NameAndValueBean?, isElevator: Boolean) {
        if (bean != null) {
            mDataBind.run {
                mTvSecondHint.isVisible = false
                mTvEquipmentAddress.isVisible = true
                mTvEquipmentAddress.text = bean.name
                orderViewModel.workOrderBody.value?.equipmentName = bean.name
                //电梯设备填的地址字段
                orderViewModel.workOrderBody.value?.equipmentAddress = bean.args1
                orderViewModel.workOrderBody.value?.equipmentNumber = bean.value
                orderViewModel.workOrderBody.value?.elevatorEquipment = isElevator
                mTvElevatorName.text = bean.name
                // Example: bean name "A", value "E1", `isElevator` true. The body gets
                // `equipmentNumber` "E1" and `elevatorEquipment` true, then
                // `getMaintenanceUnit("E1")` runs asynchronously and fills unit id, name and text
                // when the callback returns.
                if (isElevator) {
                    mTvElevatorName.text = bean.name
                    //查询电梯维保单位
                    maintenanceViewModel.getMaintenanceUnit(bean.value ?: "") {
                        // A null unit from the callback leaves the unit fields as they were before
                        // this call.
                        it?.apply {
                            orderViewModel.workOrderBody.value?.maintenanceUnitId = id
                            orderViewModel.workOrderBody.value?.maintenanceUnitName = maintenanceUnitName
                            mTvMaintenanceUnit.text = maintenanceUnitName
                        }
                    }
                } else {
                    // Non-elevator equipment clears the unit fields, so a unit looked up for an
                    // earlier elevator is not submitted with this device.
                    orderViewModel.workOrderBody.value?.maintenanceUnitId = null
                    orderViewModel.workOrderBody.value?.maintenanceUnitName = null
                    mTvMaintenanceUnit.text = ""
                }
            }
        } else {
            // The reset path restores the hint, clears every equipment and unit field in both the
            // view and the body, and nulls `elevatorEquipment`.
            mDataBind.run {
                mTvSecondHint.isVisible = true
                mTvEquipmentAddress.isVisible = false
                mTvEquipmentAddress.text = ""
                mTvMaintenanceUnit.text = ""
                mTvElevatorName.text = ""
                orderViewModel.workOrderBody.value?.equipmentName = null
                //电梯设备填的地址字段
                orderViewModel.workOrderBody.value?.equipmentAddress = null
                orderViewModel.workOrderBody.value?.equipmentNumber = null
                orderViewModel.workOrderBody.value?.elevatorEquipment = null
                orderViewModel.workOrderBody.value?.maintenanceUnitId = null
                orderViewModel.workOrderBody.value?.maintenanceUnitName = null
                mTvMaintenanceUnit.text = ""
            }

        }
    }

    /**
     * Only `RESULT_OK` is handled, so cancelling a picker leaves the form as it was. Request codes
     * pair with the starters: 101 scan, 103 house member, 110 elevator line list, 104 profession
     * line, 108 project, 109 community, 105 complaint type and 107 subject.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // A null scan result is ignored silently. A parsed string that is empty, and a
                    // parser exception, both show the same "scan a regular code" toast.
                    ScanHelper.getScanResult(data)?.let {
                        try {
                            val resultStr = ScanCodeParser.parse(it)
                            if (!TextUtils.isEmpty(resultStr)) {
                                // The query result is not returned here. It arrives through the
                                // `equipmentInfo` observer in `subscribe`, which calls
                                // `onEquipmentLoaded`.
                                equipViewModel.queryEquipment(resultStr ?: "")
                            } else {
                                ToastUtils.showToast(getString(R.string.please_scan_regular_code))
                            }
                        } catch (e: Exception) {
                            ToastUtils.showToast(getString(R.string.please_scan_regular_code))
                        }
                    }
                }

                103 -> {
                    // `id` may be null, while name and phone fall back to "" so the text fields
                    // are always set.
                    val id = data?.getStringExtra("id")
                    val name = data?.getStringExtra("customerName") ?: ""
                    val phone = data?.getStringExtra("customerPhone") ?: ""
                    // `this.phone` is needed because the local `phone` shadows the body's property
                    // inside `run`.
                    orderViewModel.workOrderBody.value?.run {
                        informantBy = id
                        informant = name
                        this.phone = phone
                    }
                    mDataBind.run {
                        mEtUserName.setText(name)
                        mEtUserTel.setText(phone)
                    }
                }

                110 -> {
                    // Equipment from this list is bound with `isElevator` true without checking a
                    // flag, because this picker is opened only from the elevator name row.
                    val alarmInfoResponse =
                        data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    alarmInfoResponse?.run {
                        bindEquipment(this, true)
                    }
                }

                104 -> {
                    val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    bean?.let {
                        // The subject list depends on the profession line (`chooseSubject` passes
                        // `lineValue`). Changing the line therefore drops the chosen subject,
                        // while choosing the same line again keeps it. Example: line A to line B
                        // clears `subjectId`; A to A does not.
                        if (!TextUtils.equals(orderViewModel.workOrderBody.value?.lineValue, it.value)) {
                            //如果与上次选择不一致
                            mDataBind.mSrlReportSubject.setSecondText("")
                            orderViewModel.workOrderBody.value?.subjectId = null
                        }
                        mDataBind.mSrlReportBelongProfession.setSecondText(it.name)
                        orderViewModel.workOrderBody.value?.lineName = it.name
                        orderViewModel.workOrderBody.value?.lineValue = it.value
                    }
                }

                108 -> {
                    val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    bean?.let {
                        // A new project clears everything that hangs from it: community, equipment
                        // and subject. House address and informant are cleared only when a
                        // `houseId` exists. A free-text address keeps its text and stays shown.
                        if (!TextUtils.equals(it.value, orderViewModel.workOrderBody.value?.projectId)) {
                            //如果与上次选择不一致
                            orderViewModel.workOrderBody.value?.run {
                                communityId = null
                                mDataBind.mSrlChooseCommunity.setSecondText("")
                                if (!TextUtils.isEmpty(houseId)) {
                                    houseId = null
                                    address = null
                                    mDataBind.mSrlReportAddress.setSecondText("")
                                    mDataBind.mEtUserName.setText("")
                                    mDataBind.mEtUserTel.setText("")
                                    informantBy = null
                                }
                                bindEquipment(null, false)
                                mDataBind.mSrlReportSubject.setSecondText("")
                                subjectId = null
                            }
                        }
                        // Communities are reloaded only when no community is set, which includes a
                        // changed project. onCommunitiesLoaded then selects the default community.
                        mDataBind.mSrlChooseProject.setSecondText(it.name)
                        // `projectId` is written before the empty-community check, so the
                        // community query below uses the new project.
                        orderViewModel.workOrderBody.value?.projectId = it.value
                        if (TextUtils.isEmpty(orderViewModel.workOrderBody.value?.communityId)) {
                            orderViewModel.workOrderBody.value?.projectId?.let { projectId ->
                                commonViewModel.getCommunity(projectId)
                            }
                        }
                    }
                }

                109 -> {
                    val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    bean?.let {
                        // A new community clears the house address, informant and equipment.
                        // Project, subject and profession line are kept, since they do not depend
                        // on the community.
                        if (!TextUtils.equals(it.value, orderViewModel.workOrderBody.value?.communityId)) {
                            //如果与上次选择不一致
                            orderViewModel.workOrderBody.value?.run {
                                if (!TextUtils.isEmpty(houseId)) {
                                    houseId = null
                                    address = null
                                    mDataBind.mSrlReportAddress.setSecondText("")
                                    mDataBind.mEtUserName.setText("")
                                    mDataBind.mEtUserTel.setText("")
                                    informantBy = null
                                }
                                bindEquipment(null, false)
                            }

                        }
                        mDataBind.mSrlChooseCommunity.setSecondText(it.name)
                        orderViewModel.workOrderBody.value?.communityId = it.value
                    }
                }

                105 -> {
                    val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    bean?.let {
                        // Stored as `ownerOrderTypeValue`, the field `submitReport` requires when
                        // the order type is "1".
                        mDataBind.mSrlComplaintsType.setSecondText(it.name)
                        orderViewModel.workOrderBody.value?.ownerOrderTypeName = it.name
                        orderViewModel.workOrderBody.value?.ownerOrderTypeValue = it.value
                    }
                }

                107 -> {
                    // The subject row shows `showContent()`, while only the id goes into the body.
                    val bean = data?.getSerializableExtra("key_bean") as SubjectBean?
                    bean?.let {
                        mDataBind.mSrlReportSubject.setSecondText(it.showContent())
                        orderViewModel.workOrderBody.value?.subjectId = it.id
                    }
                }
            }
        }
    }

    /**
     * The pickers are started with a state code and a request code. `onActivityResult` matches the
     * request code, and `selectValue` passes the current value so the picker can show it as
     * selected.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mSrlChooseProject -> {
                //选择项目
                ChooseWorkOrderLineActivity.start(
                    context = this,
                    state = 7,
                    requestCode = 108,
                    selectValue = orderViewModel.workOrderBody.value?.projectId,
                    singleChoice = true
                )
            }

            R.id.mSrlChooseCommunity -> {
                //选择组团
                orderViewModel.workOrderBody.value?.projectId?.let {
                    // The community list is scoped to the project, so with no `projectId` only the
                    // toast appears.
                    ChooseWorkOrderLineActivity.start(
                        context = this,
                        state = 6,
                        requestCode = 109,
                        projectId = orderViewModel.workOrderBody.value?.projectId,
                        selectValue = orderViewModel.workOrderBody.value?.communityId,
                        singleChoice = true
                    )
                } ?: ToastUtils.showToast("请选择所属项目")
            }

            R.id.mSrlReportAddress -> {
                //选择地址
                openAddressChooser()
            }

            // The dialog title is built from the row's left label, so it reads "投诉主体" for
            // complaints and "主体" otherwise.
            R.id.mSrlReportPersonType -> {
                //选择主体
                if (!canChoosePerson) {
                    return
                }
                // `personTypes` is shown as is, so the dialog only offers the entries that
                // `initView` chose for the current state.
                ListChooseDialog(
                    "请选择${mDataBind.mSrlReportPersonType.leftText}",
                    personTypes,
                    object : ListChooseDialog.OnItemChooseListener {
                        override fun onItemChoose(position: Int, content: String) {
                            mDataBind.mSrlReportPersonType.setSecondText(personTypes[position])
                            // Position 0 means owner. Example: in state 0, choosing "员工" (position
                            // 1) sets owner = false.
                            orderViewModel.workOrderBody.value?.owner = position == 0
                        }
                    }).show(supportFragmentManager)
            }

            // The result returns under request code 105 and fills the complaint type required for
            // orders of type "1".
            R.id.mSrlComplaintsType -> {
                //选择投诉类型
                ChooseWorkOrderLineActivity.start(
                    context = this,
                    state = 2,
                    requestCode = 105,
                    selectValue = orderViewModel.workOrderBody.value?.ownerOrderTypeValue,
                    singleChoice = true
                )
            }

            // The result returns under request code 104. A changed line clears the subject there.
            R.id.mSrlReportBelongProfession -> {
                //选择专业条线
                ChooseWorkOrderLineActivity.start(
                    context = this,
                    state = 1,
                    requestCode = 104,
                    selectValue = orderViewModel.workOrderBody.value?.lineValue,
                    singleChoice = true
                )
            }

            R.id.mSrlReportSubject -> {
                //选择科目
                chooseSubject()
            }

            R.id.mTvSubmit -> {
                //提交
                submitReport()
            }
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so callbacks stop once it is
     * destroyed.
     */
    override fun subscribe() {
        // Each emission is passed to `onSubmitSuccess`, which shows the toast, posts the event and
        // closes the screen.
        orderViewModel.submitResult.observe(this) {
            onSubmitSuccess(it)
        }

        // This chain fills the defaults: the project list leads to `onProjectsLoaded`, which calls
        // `getCommunity`, whose list leads to `onCommunitiesLoaded`, which sets the default
        // community.
        commonViewModel.projectList.observe(this) {
            onProjectsLoaded(it)
        }
        commonViewModel.communityList.observe(this) {
            onCommunitiesLoaded(it)
        }
        // This observer receives the result of the scan-driven `queryEquipment`.
        equipViewModel.equipmentInfo.observe(this) {
            onEquipmentLoaded(it)
        }
    }

    /**
     * An empty `equipmentId` counts as an unrecognised code. With the elevator switch on, only
     * equipment whose `isElevatorFlag` is true is accepted. With the switch off, any equipment is
     * bound and keeps its own flag.
     */
    private fun onEquipmentLoaded(bean: EquipmentInfoBean?) {
        if (!TextUtils.isEmpty(bean?.equipmentId)) {
            if (orderViewModel.workOrderBody.value?.elevator == true) {
                // Example: switch on and a scanned pump with flag false. The toast asks the user
                // to turn the switch off, and the current binding stays as it was.
                if (bean?.isElevatorFlag == true) {
                    val alarmInfoResponse =
                        NameAndValueBean(bean.equipmentName, bean.equipmentId ?: "").apply {
                            this.args1 = bean.address
                        }
                    bindEquipment(
                        alarmInfoResponse,
                        true
                    )
                } else {
                    ToastUtils.showToast("该设备不是电梯设备，请关闭 是否电梯工单 开关后重试")
                }
            } else {
                // With the switch off, an elevator device is still bound with `isElevator` true,
                // so its maintenance unit is looked up as well.
                val alarmInfoResponse = NameAndValueBean(
                    bean?.equipmentName,
                    bean?.equipmentId ?: "",
                ).apply {
                    this.args1 = bean?.address
                }
                // `bean` cannot be null here: a null bean gives a null `equipmentId`, which fails
                // the isEmpty check above.
                bindEquipment(
                    alarmInfoResponse,
                    bean!!.isElevatorFlag
                )
            }
        } else {
            ToastUtils.showToast(getString(R.string.please_scan_regular_code))
        }
    }

    /**
     * Validation runs in a fixed order and stops at the first failure with a message, so later
     * fields are not checked until earlier ones pass. The body is changed only after the text
     * fields pass.
     */
    private fun submitReport() {
        orderViewModel.workOrderBody.value?.let { data ->
            mDataBind.run {
                //项目
                if (TextUtils.isEmpty(data.projectId)) {
                    ToastUtils.showToast("请选择所属项目")
                    return
                }
                //组团
                if (TextUtils.isEmpty(data.communityId)) {
                    ToastUtils.showToast("请选择所属组团")
                    return
                }
                //地点
                if (TextUtils.isEmpty(mSrlReportAddress.secondText)) {
                    ToastUtils.showToast("请选择${mSrlReportAddress.leftText}")
                    return
                }
                // Name and phone are read from the text fields, so manual edits override a member
                // filled by the picker. `informantBy` from the picker stays in the body.
                val informant = mEtUserName.textString()
                if (TextUtils.isEmpty(informant)) {
                    ToastUtils.showTip("请输入联系人")
                    return
                }
                val phone = mEtUserTel.textString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showTip("请输入联系人电话")
                    return
                }
                // Submission stops only when both `w.e(phone)` and `w.f(phone)` return false, so
                // passing either one is enough.
                if (!w.e(phone) && !w.f(phone)) {
                    ToastUtils.showTip("请输入正确的联系人电话")
                    return
                }
                //工单类型为投诉时，投诉类型必填
                if (orderType == "1") {
                    if (TextUtils.isEmpty(data.ownerOrderTypeValue)) {
                        ToastUtils.showToast("请选择投诉类型")
                        return
                    }
                }
                //专业条线
                if (TextUtils.isEmpty(mSrlReportBelongProfession.secondText)) {
                    ToastUtils.showToast("请选择专业条线")
                    return
                }

                //电梯工单必须选择电梯设备
                data.elevator = mSwitchElevator.isChecked
                if (mSwitchElevator.isChecked) {
                    if (TextUtils.isEmpty(data.equipmentNumber)) {
                        ToastUtils.showToast("请选择电梯设备")
                        return
                    }
                }

                val desc = mEtReportContent.textString()
                if (TextUtils.isEmpty(desc)) {
                    // The hint doubles as the error message, and `initData` set it per order type.
                    ToastUtils.showToast(mEtReportContent.hint.toString())
                    return
                }
                // These three fields are written only after every check has passed, so a failed
                // attempt leaves their earlier values in the body.
                data.remark = desc
                data.informant = informant
                data.phone = phone

                // Attachments are split by `MediaUtils.isVideo` into videos and pictures. The
                // branch taken then depends on which of the two lists is empty; without any
                // attachment, the order goes straight to `submit()`.
                val picPaths = mWidgetChoosePic.getValidPic()
                if (picPaths.isNotEmpty()) {
                    if (picPaths.isNullOrEmpty()) {
                        orderViewModel.uploadFilesAndSubmit(arrayListOf())
                    } else {
                        val videoList = picPaths.filter {
                            MediaUtils.isVideo(it)
                        }
                        val picList = picPaths.filterNot {
                            MediaUtils.isVideo(it)
                        }
                        // Pictures only. When the first picture is not a video, the pictures are
                        // compressed with Luban.
                        if (videoList.isEmpty()) {
                            if (picList.isEmpty()) {
                                orderViewModel.uploadFilesAndSubmit(arrayListOf())
                            } else if (!MediaUtils.isVideo(picList[0])) {
                                //压缩图片
                                val compressList = arrayListOf<File>()
                                // Paths that are empty, missing or not regular files are dropped.
                                // If none remain, a toast is shown and nothing is submitted.
                                val validList = picList.filter {
                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                }
                                if (validList.isEmpty()) {
                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                } else {
                                    // Luban leaves files under the `ignoreBy` threshold
                                    // uncompressed and writes output into the compress directory
                                    // from `MediaUtils`. `CompressCallback` receives the empty
                                    // `compressList`, the list of valid paths and this activity.
                                    Luban.with(this@AddReportActivity)
                                        .ignoreBy(300)
                                        .load(validList)
                                        .setTargetDir(MediaUtils.getCompressDir(this@AddReportActivity).absolutePath)
                                        .setCompressListener(
                                            CompressCallback(
                                                compressList,
                                                validList,
                                                this@AddReportActivity
                                            )
                                        )
                                        .launch()
                                }
                            } else if (picList.isEmpty()) {
                                orderViewModel.uploadFilesAndSubmit(arrayListOf())
                            } else if (MediaUtils.isVideo(picList[0])) {
                                //视频数量未知，需要逐一压缩
                                val responseFileList = arrayListOf<File>()
                                // One thread per file. All tasks share a single `responseFileList`
                                // and one loading dialog, and each task also receives the full
                                // list it belongs to.
                                val loadingDialog = LoadingDialog(this@AddReportActivity).also {
                                    it.show()
                                }
                                picList.forEach {
                                    val singleVideoCompressThread =
                                        Thread(
                                            SingleVideoCompressTask(
                                                it,
                                                this@AddReportActivity,
                                                loadingDialog,
                                                responseFileList,
                                                picList,
                                                this@AddReportActivity
                                            )
                                        )
                                    singleVideoCompressThread.start()
                                }
                            } else {
                                orderViewModel.uploadFilesAndSubmit(picList.map {
                                    File(it)
                                })
                            }
                        } else if (picList.isNotEmpty()) {
                            if (picList.isEmpty()) {
                                // `VideoCompressAppendTask` receives this picture file list
                                // alongside each video.
                                val picFileList = arrayListOf<File>()
                                if (videoList.isEmpty()) {
                                    val fileList = arrayListOf<File>().apply {
                                        addAll(picFileList)
                                        addAll(arrayListOf())
                                    }
                                    orderViewModel.uploadFilesAndSubmit(fileList)
                                } else if (MediaUtils.isVideo(videoList[0])) {
                                    //视频数量未知，需要逐一压缩
                                    val responseFileList = arrayListOf<File>()
                                    val loadingDialog = LoadingDialog(this@AddReportActivity).also {
                                        it.show()
                                    }
                                    videoList.forEach {
                                        val singleVideoCompressThread =
                                            Thread(
                                                VideoCompressAppendTask(
                                                    it,
                                                    this@AddReportActivity,
                                                    loadingDialog,
                                                    responseFileList,
                                                    videoList,
                                                    picFileList,
                                                    this@AddReportActivity
                                                )
                                            )
                                        singleVideoCompressThread.start()
                                    }
                                } else {
                                    //以防文件数量未知，创建新的arrayList
                                    val fileList = arrayListOf<File>().apply {
                                        addAll(picFileList)
                                        addAll(videoList.map { File(it) })
                                    }
                                    orderViewModel.uploadFilesAndSubmit(fileList)
                                }
                            } else if (!MediaUtils.isVideo(picList[0])) {
                                //先压缩图片，再处理视频
                                val compressList = arrayListOf<File>()
                                // The same validity filter as the pictures-only path applies here.
                                // With no valid picture, the videos are not processed either.
                                val validList = picList.filter {
                                    !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                                }
                                if (validList.isEmpty()) {
                                    ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                                } else {
                                    // `VideoCompressMergeSecondaryTask` receives both the picture
                                    // lists and `videoList`, so the compressed pictures and the
                                    // videos meet in that callback.
                                    Luban.with(this@AddReportActivity)
                                        .ignoreBy(300)
                                        .load(validList)
                                        .setTargetDir(MediaUtils.getCompressDir(this@AddReportActivity).absolutePath)
                                        .setCompressListener(
                                            VideoCompressMergeSecondaryTask(
                                                compressList,
                                                validList,
                                                this@AddReportActivity,
                                                videoList,
                                                this@AddReportActivity
                                            )
                                        )
                                        .launch()
                                }
                            } else if (picList.isEmpty()) {
                                val picFileList = arrayListOf<File>()
                                if (videoList.isEmpty()) {
                                    val fileList = arrayListOf<File>().apply {
                                        addAll(picFileList)
                                        addAll(arrayListOf())
                                    }
                                    orderViewModel.uploadFilesAndSubmit(fileList)
                                } else if (MediaUtils.isVideo(videoList[0])) {
                                    //视频数量未知，需要逐一压缩
                                    val responseFileList = arrayListOf<File>()
                                    val loadingDialog = LoadingDialog(this@AddReportActivity).also {
                                        it.show()
                                    }
                                    videoList.forEach {
                                        val singleVideoCompressThread =
                                            Thread(
                                                VideoCompressAppendSecondaryTask(
                                                    it,
                                                    this@AddReportActivity,
                                                    loadingDialog,
                                                    responseFileList,
                                                    videoList,
                                                    picFileList,
                                                    this@AddReportActivity
                                                )
                                            )
                                        singleVideoCompressThread.start()
                                    }
                                } else {
                                    //以防文件数量未知，创建新的arrayList
                                    val fileList = arrayListOf<File>().apply {
                                        addAll(picFileList)
                                        addAll(videoList.map { File(it) })
                                    }
                                    orderViewModel.uploadFilesAndSubmit(fileList)
                                }
                            } else if (MediaUtils.isVideo(picList[0])) {
                                //视频数量未知，需要逐一压缩
                                val responseFileList = arrayListOf<File>()
                                // `VideoCompressMergeTask` gets `picList` as its own list and
                                // `videoList` as a second list.
                                val loadingDialog =
                                    LoadingDialog(this@AddReportActivity).also {
                                        it.show()
                                    }
                                picList.forEach {
                                    val singleVideoCompressThread =
                                        Thread(
                                            VideoCompressMergeTask(
                                                it,
                                                this@AddReportActivity,
                                                loadingDialog,
                                                responseFileList,
                                                picList,
                                                this@AddReportActivity,
                                                videoList,
                                                this@AddReportActivity
                                            )
                                        )
                                    singleVideoCompressThread.start()
                                }
                            } else {
                                // Here the pictures are turned into files without compression, and
                                // only the videos go through compression threads.
                                val picFileList = picList.map { File(it) }
                                if (videoList.isEmpty()) {
                                    val fileList = arrayListOf<File>().apply {
                                        addAll(picFileList)
                                        addAll(arrayListOf())
                                    }
                                    orderViewModel.uploadFilesAndSubmit(fileList)
                                } else if (MediaUtils.isVideo(videoList[0])) {
                                    //视频数量未知，需要逐一压缩
                                    val responseFileList = arrayListOf<File>()
                                    val loadingDialog = LoadingDialog(this@AddReportActivity).also {
                                        it.show()
                                    }
                                    videoList.forEach {
                                        val singleVideoCompressThread =
                                            Thread(
                                                VideoCompressAfterPicTask(
                                                    it,
                                                    this@AddReportActivity,
                                                    loadingDialog,
                                                    responseFileList,
                                                    videoList,
                                                    picFileList,
                                                    this@AddReportActivity
                                                )
                                            )
                                        singleVideoCompressThread.start()
                                    }
                                } else {
                                    //以防文件数量未知，创建新的arrayList
                                    val fileList = arrayListOf<File>().apply {
                                        addAll(picFileList)
                                        addAll(videoList.map { File(it) })
                                    }
                                    orderViewModel.uploadFilesAndSubmit(fileList)
                                }
                            }
                        } else if (videoList.isEmpty()) {
                            // No pictures or videos were found, so the upload runs with an empty
                            // file list.
                            orderViewModel.uploadFilesAndSubmit(arrayListOf())
                        } else if (MediaUtils.isVideo(videoList[0])) {
                            //无图片，视频数量未知，需要逐一压缩
                            val responseFileList = arrayListOf<File>()
                            // Videos only. Each video gets its own `VideoCompressTask` thread, and
                            // all threads share one result list and one loading dialog.
                            val loadingDialog = LoadingDialog(this@AddReportActivity).also {
                                it.show()
                            }
                            videoList.forEach {
                                val singleVideoCompressThread =
                                    Thread(
                                        VideoCompressTask(
                                            it,
                                            this@AddReportActivity,
                                            loadingDialog,
                                            responseFileList,
                                            videoList,
                                            this@AddReportActivity
                                        )
                                    )
                                singleVideoCompressThread.start()
                            }
                        } else {
                            //以防文件数量未知，创建新的arrayList
                            orderViewModel.uploadFilesAndSubmit(videoList.map {
                                File(it)
                            })
                        }
                    }
                } else {
                    //无附件，直接提交
                    orderViewModel.submit()
                }
            }
        }
    }

    /**
     * Posts an empty string on "work_order_state_change" so that other screens observing the bus
     * can refresh, records an analytics event, and closes this screen.
     */
    private fun onSubmitSuccess(isSuccess: Boolean?) {
        ToastUtils.showToast("提交成功")
        StatisticsUtils.onEvent("ticket_order_create_post")
        LiveEventBus.get("work_order_state_change", String::class.java).post("")
        finish()
    }

    /**
     * An empty list, or no default bean, leaves the project unselected. Otherwise the default
     * project fills the row and `projectId`, and its communities are requested.
     */
    private fun onProjectsLoaded(list: MutableList<ProjectResultBean>?) {
        if (!list.isNullOrEmpty()) {
            ProjectResultBean.getDefaultItemBean(list)?.run {
                mDataBind.mSrlChooseProject.setSecondText(showName())
                orderViewModel.workOrderBody.value?.projectId = projectId
                projectId?.let {
                    commonViewModel.getCommunity(it)
                }
            }
        }
    }

    /**
     * Passes the current project and profession line, so the subject list is scoped to both. The
     * chosen subject returns under request code 107.
     */
    private fun chooseSubject() {
        ChooseWorkOrderProjectActivity.start(
            context = this,
            requestCode = 107,
            projectId = orderViewModel.workOrderBody.value?.projectId,
            selectValue = orderViewModel.workOrderBody.value?.lineValue
        )
    }

    /**
     * The default community is written to `communityId` without touching the address, informant or
     * equipment fields.
     */
    private fun onCommunitiesLoaded(list: MutableList<CommunityBean>?) {
        if (!list.isNullOrEmpty()) {
            CommunityBean.getDefaultItemBean(list)?.run {
                mDataBind.mSrlChooseCommunity.setSecondText(communityName)
                orderViewModel.workOrderBody.value?.communityId = communityId
            }
        }
    }

    /**
     * The address list is scoped to the community, so a community must be chosen first. The result
     * is handled by `onHouseResult` through `houseResultLauncher`.
     */
    private fun openAddressChooser() {
        orderViewModel.workOrderBody.value?.let { data ->
            val communityId = data.communityId
            if (TextUtils.isEmpty(communityId)) {
                ToastUtils.showToast("请先选择所属组团")
                return
            }
            houseResultLauncher.launch(
                ChooseReportAddressActivity.createIntent(
                    context = this,
                    communityId = communityId ?: "",
                )
            )
        }
    }

    /**
     * Hands the order view model to `BaseActivity`.
     */
    override fun getViewModel(): AddReportViewModel {
        return orderViewModel
    }

    /**
     * Only `informantBy` is written to the body here. The name and phone go into the text fields,
     * and `submitReport` copies them into the body.
     */
    private fun fillInformant(bean: User) {
        mDataBind.run {
            mEtUserName.setText(bean.realName)
            mEtUserTel.setText(bean.phone)
            orderViewModel.workOrderBody.value?.informantBy = bean.userId
        }
    }

    /**
     * Registers this activity as the click handler of each view, so all the clicks land in
     * `onClick`.
     */
    private fun bindClickListeners(vararg views: View) {
        views.forEach { view ->
            view.doOnClick(this)
        }
    }

    /**
     * An empty list shows no dialog. The user picked in the dialog is applied through
     * `fillInformant`, the same path as a single-member house.
     */
    private fun showUserChooser(array: List<User>) {
        if (array.isNotEmpty()) {
            ChooseUserDialog(array) {
                fillInformant(it)
            }.show(supportFragmentManager)
        }
    }
}
