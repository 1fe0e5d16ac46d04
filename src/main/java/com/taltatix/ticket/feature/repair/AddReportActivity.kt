/*
 * Screen for filing a complaint or a report-and-repair work order. Values from pickers, scans and
 * text fields are written into the view model's workOrder object, which is then checked and
 * submitted. Project, community, address, informant, equipment and subject depend on each other,
 * so choosing a new upstream value clears the values below it. Default project and community
 * values arrive through observers set up in subscribe. Most pickers return through
 * onActivityResult by request code, but the address picker returns through resultLauncher. On
 * submit, selected images are compressed first and videos are halved on worker threads, with a
 * single addWorkOrder call made when the last compression finishes.
 */
package com.taltatix.ticket.feature.repair

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.RegexUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.chooseitem.KQChooseCommunityActivity
import com.taltatix.baseui.comm.chooseitem.KQChooseProjectActivity
import com.taltatix.baseui.comm.chooseitem.KQCommonChooseActivity
import com.taltatix.baseui.comm.equip.EquipmentViewModel
import com.taltatix.baseui.comm.house.address.ChooseReportAddressActivity
import com.taltatix.baseui.comm.house.user.HouseMemberChooseItemActivity
import com.taltatix.baseui.comm.house.user.dialog.AddReportChooseMemberDialog
import com.taltatix.baseui.comm.subject.ChooseWorkOrderProjectActivity
import com.taltatix.baseui.utils.KQScanUtils
import com.taltatix.baseui.utils.requestCameraPermission
import com.taltatix.baseui.widget.dialog.ItemListDialog
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.SettingsDetailBinding
import com.taltatix.ticket.feature.choose.TicketChooseEquipmentActivity
import com.taltatix.ticket.workorder.viewmodel.WorkOrderMaintenanceViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.CommunityBean
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.basecore.ext.StatusBarUtil
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.config.Constant
import com.pelmeza.basecore.util.device.DeviceIdParser
import com.pelmeza.basecore.util.isVideo
import com.pelmeza.basecore.widget.LoadingDialog
import app.ui.base.activity.BindingActivity
import app.ui.dialog.BaseDialog
import app.ui.helper.setSafeClickListener
import app.ui.helper.showLongToastMessage
import app.ui.helper.showToastMessage
import java.io.File
import top.zibin.luban.Luban
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.util.FileExtensions
import com.hw.videoprocessor.VideoProcessor

import top.zibin.luban.OnCompressListener

/**
 * 发起投诉、报事报修
 */
class AddReportActivity : BindingActivity<SettingsDetailBinding>(), View.OnClickListener {
    /**
     * Callers open the screen through start. It puts the order type and key state into the extras
     * that the orderType and keyState lazies read back.
     */
    companion object {
        /**
         * @param orderTypeValue 工单类型，"1" 为投诉
         */
        fun start(activity: Activity, orderTypeValue: String, keyState: Int) {
            val intent = Intent(activity, AddReportActivity::class.java)
            intent.putExtra("type", orderTypeValue)
            intent.putExtra("key_state", keyState)
            activity.startActivity(intent)
        }


    }

    /**
     * Order type comes from the "type" extra. When the extra is absent the value is the empty
     * string, which matches neither branch in initData, so no title or labels are set there.
     */
    private val orderType by lazy {
        intent.getStringExtra("type") ?: ""
    }

    /**
     * 0-顾客、员工均可选 1-仅顾客 2-仅员工
     */
    private val keyState by lazy {
        // A missing extra gives 0, the mode in which both customer and staff can be chosen.
        intent.getIntExtra("key_state", 0)
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the AndroidX result API requires. It receives the address chosen in the picker
     * opened by openAddressPicker.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
        if (StatusBarUtil.isResultOk(it)) {
            val data = it.data ?: return@registerForActivityResult
            val houseDetail = data.getSerializableExtra("key_bean") as CommunityHouseResponse?
            mDataBind.mEtUserName.setText("")
            mDataBind.mEtUserTel.setText("")
            orderViewModel.workOrder.value?.informantBy = null
            if (houseDetail == null) {
                return@registerForActivityResult
            }
            // A free-text address has no house, so houseId becomes null and the typed text becomes
            // the address. A null houseId also blocks the member picker behind
            // mIvChooseReportUser.
            if (houseDetail.isUseOriginalTextItem) {
                orderViewModel.workOrder.value?.houseId = null
                orderViewModel.workOrder.value?.address = houseDetail.inputText
                mDataBind.mSrlReportAddress.setSecondText(houseDetail.inputText)
            } else {
                orderViewModel.workOrder.value?.houseId = houseDetail.houseId
                orderViewModel.workOrder.value?.address = houseDetail.showAddress()
                mDataBind.mSrlReportAddress.setSecondText(houseDetail.showAddress())
                // A known house triggers a member lookup. An empty result leaves the name and
                // phone fields blank, exactly one member fills them at once, and two or more open
                // a choice dialog. For example, a house with a single resident fills the name and
                // phone without any dialog.
                if (!TextUtils.isEmpty(houseDetail.houseId)) {
                    orderViewModel.getHouseUserListV2(houseDetail.houseId) { list ->
                        if (list == null || list.isEmpty()) {
                            return@getHouseUserListV2
                        }
                        if (list.size == 1) {
                            applyInformant(list[0])

                        } else {
                            chooseMember(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the workOrder object that every picker writes into and that submitReport sends. It
     * comes from the Koin viewModel delegate, while the equipment and maintenance models use the
     * AndroidX delegate.
     */
    private val orderViewModel: AddReportViewModel by viewModel()

    private val commonViewModel: CommonViewModel by viewModel()

    private val equipmentViewModel: EquipmentViewModel by viewModels()

    /**
     * Labels for the subject-type picker, filled by initView from keyState. When a choice is made,
     * onItemSelected stores position 0 as owner = true.
     */
    private val ownerOptions = mutableListOf<String>()

    private val maintenanceViewModel by viewModels<WorkOrderMaintenanceViewModel>()

    override fun getLayoutId(): Int = R.layout.ticket_activity_add_report

    /**
     * Reads ownerOptions[0], so initView must already have filled the list. The order-type block
     * runs before the keyState block, so keyState sets the final owner flag. For example, type "1"
     * with keyState 2 ends with owner false, and the label shows ownerOptions[0], which is "员工"
     * for that key state.
     */
    override fun initData() {
        super.initData()
        //默认为顾客
        orderViewModel.workOrder.value?.owner = true
        // The label shows the first option, which is "顾客" for keyState 0 and 1.
        mDataBind.mSrlReportPersonType.setSecondText(ownerOptions[0])
        orderViewModel.workOrder.value?.orderTypeValue = orderType
        when (orderType) {
            "1" -> {
                //投诉
                orderViewModel.workOrder.value?.orderTypeName = "投诉"
                mDataBind.titleBar.setTitle("发起投诉")
                mDataBind.mSrlReportAddress.setLeftText("投诉地点")
                mDataBind.confirmText.text = "投诉人"
                mDataBind.mEtUserName.hint = "请输入投诉人"
                mDataBind.hintText.text = "投诉人电话"
                mDataBind.mSrlReportPersonType.setLeftText("投诉主体")
                mDataBind.subtitleText.text = "投诉内容"
                mDataBind.mEtReportContent.hint = "详细描述投诉内容"
                mDataBind.mSrlComplaintsType.visibility = View.VISIBLE
                // A complaint locks the subject type to customer even when keyState is 0 and would
                // otherwise allow a choice.
                ownerEditable = false
                orderViewModel.workOrder.value?.owner = true
                mDataBind.mSrlReportPersonType.setSecondText(ownerOptions[0])
            }
            "2",
            "3" -> {
                orderViewModel.workOrder.value?.orderTypeName = "报事报修"
                mDataBind.titleBar.setTitle("发起报事报修")
                val text = getString(R.string.ticket_work_order_address)
                mDataBind.mSrlReportAddress.setLeftText(text)
                mDataBind.confirmText.text = "报事报修人姓名"
                mDataBind.hintText.text = "报事报修人电话"
                mDataBind.mSrlReportPersonType.setLeftText("主体")
                mDataBind.mEtUserName.hint = "请输入报事报修人姓名"
                mDataBind.subtitleText.text = "报事报修内容"
                mDataBind.mEtReportContent.hint = "详细描述报事报修内容"
                mDataBind.mSrlComplaintsType.visibility = View.GONE
            }
        }
        // Key states 1 and 2 lock the choice. Key state 0 leaves it editable unless the complaint
        // branch above already locked it.
        when (keyState) {
            1 -> {
                //默认是顾客且无法更改
                ownerEditable = false
                orderViewModel.workOrder.value?.owner = true
                mDataBind.mSrlReportPersonType.setSecondText(ownerOptions[0])
            }
            2 -> {
                //默认是员工且无法更改
                ownerEditable = false
                orderViewModel.workOrder.value?.owner = false
                mDataBind.mSrlReportPersonType.setSecondText(ownerOptions[0])
            }
        }
        // Starts the project list request. Its observer in subscribe picks a default project and
        // then asks for that project's communities.
        commonViewModel.getProjectList()
    }

    /**
     * Opens the member dialog. The chosen user goes through applyInformant, the same as the
     * single-member case. An empty list returns without showing a dialog.
     */
    private fun chooseMember(list: List<User>) {
        if (list.isEmpty()) {
            return
        }
        val dialog: BaseDialog = AddReportChooseMemberDialog(list) { itemBean ->
            applyInformant(itemBean)
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Fills the name and phone fields and links the user id as informantBy. The fields stay
     * editable, and submitReport later reads informant and phone from the fields rather than from
     * this user.
     */
    private fun applyInformant(user: User) {
        mDataBind.mEtUserName.setText(user.realName)
        mDataBind.mEtUserTel.setText(user.phone)
        orderViewModel.workOrder.value?.informantBy = user.userId
    }

    /**
     * 是否允许编辑
     */
    private var ownerEditable: Boolean = true

    /**
     * Builds ownerOptions from keyState, wires the row clicks and hides the elevator section. Key
     * state 0 gives ["顾客", "员工"], 1 gives only "顾客" and 2 gives only "员工".
     */
    override fun initView() {
        ownerOptions.clear()
        when (keyState) {
            0 -> {
                // 初始化时所有标签可选
                ownerOptions.add("顾客")
                ownerOptions.add("员工")
            }
            1 -> {
                // 初始化时只有顾客可选
                ownerOptions.add("顾客")
            }
            2 -> {
                // 初始化时只有员工可选
                ownerOptions.add("员工")
            }
        }
        initViewModelLoading(equipmentViewModel)
        setClickListeners(
                mDataBind.mSrlChooseProject,
                mDataBind.mSrlChooseCommunity,
                mDataBind.mSrlReportAddress,
                mDataBind.mSrlReportPersonType,
                mDataBind.mSrlComplaintsType,
                mDataBind.mSrlReportBelongProfession,
                mDataBind.mSrlReportSubject,
                mDataBind.mTvSubmit)
        // Only the enableSwitch listener shows these four rows again. The two maintenance input
        // fields are shown by applyEquipment after a maintenance lookup.
        mDataBind.mClElevatorMaintenanceUnit.visibility = View.GONE
        mDataBind.mClElevatorName.visibility = View.GONE
        mDataBind.mClElevatorMaintenanceUser.visibility = View.GONE
        mDataBind.mClElevatorMaintenanceUserPhone.visibility = View.GONE
        mDataBind.mEtElevatorMaintenanceUser.visibility = View.GONE
        mDataBind.mEtElevatorMaintenanceUserPhone.visibility = View.GONE
        // The picture widget later supplies the paths that submitReport reads through getValidPic.
        mDataBind.mWidgetChoosePic.setupAdapter(this)

        //扫描
        mDataBind.mIvScan.setSafeClickListener {
            // Both scan entry points use request code 101, so their results take the same route
            // through onActivityResult. That route parses the equipment id and asks
            // equipmentViewModel for the device.
            requestCameraPermission(this@AddReportActivity) {
                ScanUtil.startScan(
                        this@AddReportActivity,
                        101,
                        null
                )
            }
        }
        //电梯设备二维码扫描
        mDataBind.mClEquipmentInfo.setSafeClickListener {

            requestCameraPermission(this@AddReportActivity) {
                ScanUtil.startScan(
                        this@AddReportActivity,
                        101,
                        null
                )
            }
        }
        //清除已选设备
        mDataBind.mTvEquipmentAddress.setSafeClickListener {
            // Tapping the shown equipment text clears the selection together with its maintenance
            // details.
            applyEquipment(null, false)

        }
        //选择报事人
        mDataBind.mIvChooseReportUser.setSafeClickListener {
            // The member lookup needs a house. A free-text address leaves houseId null, so a
            // prompt is shown instead. The chosen member comes back as request 103.
            val order = orderViewModel.workOrder.value ?: return@setSafeClickListener
            val houseId = order.houseId
            if (TextUtils.isEmpty(houseId)) {
                showLongToastMessage("请先选择地址")
                return@setSafeClickListener
            }
            val intent = Intent(this@AddReportActivity, HouseMemberChooseItemActivity::class.java)
            intent.putExtra("houseCode", houseId)
            startActivityForResult(intent, 103)
        }
        mDataBind.mClElevatorName.setSafeClickListener {
            //选择电梯设备
            val projectId = orderViewModel.workOrder.value?.projectId
            val communityId = orderViewModel.workOrder.value?.communityId
            if (TextUtils.isEmpty(projectId)) {
                showToastMessage("请先选择项目")
                return@setSafeClickListener
            }
            if (TextUtils.isEmpty(communityId)) {
                showToastMessage("请先选择组团")
                return@setSafeClickListener
            }
            TicketChooseEquipmentActivity.startForResult(this@AddReportActivity, 110,
                    orderViewModel.workOrder.value?.projectId ?: "",
                    orderViewModel.workOrder.value?.communityId ?: "",
                    orderViewModel.workOrder.value?.equipmentNumber
            )

        }
        // The switch drives the four elevator rows and the workOrder elevator flag. Turning it on
        // while a scanned non-elevator device is selected clears that device. Turning it off
        // leaves any selected equipment in place.
        mDataBind.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            mDataBind.mClElevatorMaintenanceUnit.visibility = if (isChecked) View.VISIBLE else View.GONE
            mDataBind.mClElevatorMaintenanceUser.visibility = if (isChecked) View.VISIBLE else View.GONE
            mDataBind.mClElevatorMaintenanceUserPhone.visibility = if (isChecked) View.VISIBLE else View.GONE
            mDataBind.mClElevatorName.visibility = if (isChecked) View.VISIBLE else View.GONE
            orderViewModel.workOrder.value?.elevator = isChecked
            if (isChecked) {
                //选择是电梯类型工单
                if (!TextUtils.isEmpty(orderViewModel.workOrder.value?.equipmentNumber)) {
                    //已选设备不是电梯时清空
                    val equipmentBean = equipmentViewModel.equipmentBean.value
                    if (equipmentBean != null && !equipmentBean.isElevatorFlag()) {
                        applyEquipment(null, false)
                    }
                }
            }

        }

    }

    /**
     * Exposes the same AddReportViewModel instance that the rest of the screen fills in.
     */
    override val viewModel: AddReportViewModel
        get() {
        return orderViewModel
    }

    /**
     * The project and community defaults are chained. The project observer stores the default
     * project and requests its communities, and the community observer then stores the default
     * community.
     */
    override fun subscribe() {
        //提交成功
        orderViewModel.submitSuccess.observe(this) {
            showToastMessage("提交成功")
            reportEvent("ticket_order_create_post")
            // Posts an empty string on the "work_order_state_change" channel so other listeners on
            // that channel can react before this screen closes.
            LiveEventBus.get("work_order_state_change", String::class.java).post("")
            finish()
        }
        //默认选中项目
        commonViewModel.projectList.observe(this) {
            // A null or empty list, or a list with no default item, leaves the project unset so
            // the user must pick one.
            if (it.isNullOrEmpty()) return@observe
            val itemBean = ProjectResultBean.getDefaultItemBean(it) ?: return@observe
            mDataBind.mSrlChooseProject.setSecondText(itemBean.showName())
            orderViewModel.workOrder.value?.projectId = itemBean.projectId
            itemBean.projectId?.let { projectId ->
                commonViewModel.getProjectCommunityList(projectId)
            }
        }
        //获取项目所属组团
        commonViewModel.projectCommunityList.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // Only a default item is applied. With none, the community row and communityId stay as
            // they were.
            val itemBean = CommunityBean.getDefaultItemBean(it)
            if (itemBean != null) {
                mDataBind.mSrlChooseCommunity.setSecondText(itemBean.communityName)
                orderViewModel.workOrder.value?.communityId = itemBean.communityId
            }
        }
        //获取二维码扫描后的地址设备信息
        equipmentViewModel.equipmentBean.observe(this) {
            // Receives the device from the request-101 scan lookup. A missing device or an empty
            // equipmentId only shows a toast and keeps any previous selection.
            if (it == null || TextUtils.isEmpty(it.equipmentId)) {
                showToastMessage(getString(R.string.ticket_scan_no_equip))

            } else {
                //电梯单选框
                var isE = orderViewModel.workOrder.value?.elevator == true
                // With the elevator switch on, only elevator devices are accepted. With it off,
                // any device is applied, and the device's own elevator flag decides whether
                // maintenance data is fetched. In both cases the device address travels to
                // applyEquipment in args1.
                if (isE) {
                    //电梯工单，则需要判断是否是电梯
                    if (it.isElevatorFlag()) {
                        val itemBean = NameAndValueBean(
                                it.equipmentName, it.equipmentId
                                ?: ""
                        )
                        itemBean.args1 = it.address
                        applyEquipment(itemBean, true)
                    } else {
                        showToastMessage("该设备不是电梯设备，请关闭 是否电梯工单 开关后重试")

                    }
                } else {
                    val itemBean = NameAndValueBean(
                            it.equipmentName, it.equipmentId
                            ?: ""
                    )
                    itemBean.args1 = it.address
                    applyEquipment(itemBean, it.isElevatorFlag())
                }

            }
        }
    }

    /**
     * Keeps the equipment fields in workOrder and their views in step. A non-null bean sets the
     * name, the address from args1, the number from value and the elevator flag. Elevator devices
     * then load maintenance data asynchronously, and other devices clear it. A null bean resets
     * every equipment and maintenance field to null and every related text to empty.
     */
    private fun applyEquipment(itemBean: NameAndValueBean?, isElevator: Boolean) {

        if (itemBean != null) {
            mDataBind.mTvSecondHint.visibility = View.GONE
            mDataBind.mTvEquipmentAddress.visibility = View.VISIBLE
            mDataBind.mTvEquipmentAddress.text = itemBean.name
            orderViewModel.workOrder.value?.equipmentName = itemBean.name
            orderViewModel.workOrder.value?.equipmentAddress = itemBean.args1
            orderViewModel.workOrder.value?.equipmentNumber = itemBean.value
            orderViewModel.workOrder.value?.elevatorEquipment = isElevator
            // Both statusText and mTvEquipmentAddress show the device name.
            mDataBind.statusText.text = itemBean.name
            if (isElevator) {
                mDataBind.statusText.text = itemBean.name
                //调用接口获取维保单位信息
                val equipmentNumber = itemBean.value ?: ""
                //有维保信息时填入，无维保信息时清空
                maintenanceViewModel.loadEquipmentMaintenanceUnit(equipmentNumber) { maintenanceUnitBean ->
                    if (maintenanceUnitBean != null) {
                        // A found maintenance unit fills both workOrder and the editable contact
                        // fields. For elevator orders, submitReport later overwrites the staff
                        // name and phone with whatever those fields then hold.
                        orderViewModel.workOrder.value?.maintenanceUnitId = maintenanceUnitBean.id
                        orderViewModel.workOrder.value?.maintenanceUnitName =
                                maintenanceUnitBean.maintenanceUnitName
                        orderViewModel.workOrder.value?.maintenanceStaffName = maintenanceUnitBean.contact
                        orderViewModel.workOrder.value?.maintenanceStaffPhone =
                                maintenanceUnitBean.contactPhone
                        mDataBind.summaryText.text = maintenanceUnitBean.maintenanceUnitName
                        mDataBind.mEtElevatorMaintenanceUser.visibility = View.VISIBLE
                        mDataBind.mEtElevatorMaintenanceUserPhone.visibility = View.VISIBLE
                        mDataBind.mEtElevatorMaintenanceUser.setText(maintenanceUnitBean.contact)
                        mDataBind.mEtElevatorMaintenanceUserPhone.setText(maintenanceUnitBean.contactPhone)

                    } else {
                        // Without a record the contact fields are still shown but empty, so the
                        // staff details can be typed in by hand.
                        orderViewModel.workOrder.value?.maintenanceUnitId = null
                        orderViewModel.workOrder.value?.maintenanceUnitName = null
                        orderViewModel.workOrder.value?.maintenanceStaffName = null
                        orderViewModel.workOrder.value?.maintenanceStaffPhone = null
                        mDataBind.summaryText.text = ""
                        mDataBind.mEtElevatorMaintenanceUser.visibility = View.VISIBLE
                        mDataBind.mEtElevatorMaintenanceUserPhone.visibility = View.VISIBLE
                        mDataBind.mEtElevatorMaintenanceUser.setText("")
                        mDataBind.mEtElevatorMaintenanceUserPhone.setText("")
                    }

                }
            } else {
                // Non-elevator equipment carries no maintenance unit, so any unit left from an
                // earlier elevator choice is cleared.
                orderViewModel.workOrder.value?.maintenanceUnitId = null
                orderViewModel.workOrder.value?.maintenanceUnitName = null
                orderViewModel.workOrder.value?.maintenanceStaffName = null
                orderViewModel.workOrder.value?.maintenanceStaffPhone = null
                mDataBind.summaryText.text = ""
            }

        } else {
            // With no equipment, the hint comes back and every equipment and maintenance value is
            // dropped.
            mDataBind.mTvSecondHint.visibility = View.VISIBLE
            mDataBind.mTvEquipmentAddress.visibility = View.GONE
            mDataBind.mTvEquipmentAddress.text = ""
            mDataBind.summaryText.text = ""
            mDataBind.statusText.text = ""
            orderViewModel.workOrder.value?.equipmentName = null
            orderViewModel.workOrder.value?.equipmentAddress = null
            orderViewModel.workOrder.value?.equipmentNumber = null
            orderViewModel.workOrder.value?.elevatorEquipment = null
            orderViewModel.workOrder.value?.maintenanceUnitId = null
            orderViewModel.workOrder.value?.maintenanceUnitName = null
            orderViewModel.workOrder.value?.maintenanceStaffName = null
            orderViewModel.workOrder.value?.maintenanceStaffPhone = null
            mDataBind.summaryText.text = ""
            mDataBind.mEtElevatorMaintenanceUser.setText("")
            mDataBind.mEtElevatorMaintenanceUserPhone.setText("")
        }

    }

    /**
     * Dispatches taps by view id. Each picker returns to onActivityResult with the request code
     * given here: 108 for project, 109 for community, 105 for complaint type, 104 for line and 107
     * for subject. The address row is the exception and returns through resultLauncher.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.mSrlChooseProject) {
            KQChooseProjectActivity.startPage(
                    this,
                    108,
                    true,
                    orderViewModel.workOrder.value?.projectId
            )
        } else if (v.id == R.id.mSrlChooseCommunity) {
            // The community picker is scoped to the project, so a project must exist first.
            if (orderViewModel.workOrder.value?.projectId == null) {
                showToastMessage("请选择所属项目")
                return
            }
            KQChooseCommunityActivity.startPage(
                    this,
                    109,
                    orderViewModel.workOrder.value?.projectId ?: "",
                    true,
                    orderViewModel.workOrder.value?.communityId
            )
        } else if (v.id == R.id.mSrlReportAddress) {
            openAddressPicker()
        } else if (v.id == R.id.mSrlReportPersonType) {
            // Stays locked when initData set ownerEditable to false, which happens for complaints
            // and for key states 1 and 2.
            if (!ownerEditable)
                return
            val dialog: BaseDialog =
                    ItemListDialog("请选择${mDataBind.mSrlReportPersonType.getLeftText()}", ownerOptions, object : ItemListDialog.ItemSelectListener {
                        override fun onItemSelected(position: Int, content: String) {
                            mDataBind.mSrlReportPersonType.setSecondText(ownerOptions[position])
                            // Position 0 maps to owner = true. With keyState 0 that position is
                            // "顾客", and position 1, "员工", gives false.
                            orderViewModel.workOrder.value?.owner = position == 0
                        }
                    })
            dialog.show(supportFragmentManager)
        } else if (v.id == R.id.mSrlComplaintsType) {
            // The current complaint type value is passed along. The pick returns as request 105
            // and sets ownerOrderTypeName and ownerOrderTypeValue.
            KQCommonChooseActivity.startPage(
                    this,
                    KQCommonChooseActivity.CHOOSE_CONSULT_TYPE,
                    105,
                    orderViewModel.workOrder.value?.ownerOrderTypeValue,
                    isEdit = true
            )
        } else if (v.id == R.id.mSrlReportBelongProfession) {
            // The line picker gets the current lineValue. Its result, request 104, clears the
            // subject when the line changes.
            KQCommonChooseActivity.startPage(
                    this,
                    KQCommonChooseActivity.CHOOSE_TYPE_LINE,
                    104,
                    orderViewModel.workOrder.value?.lineValue,
                    isEdit = true
            )
        } else if (v.id == R.id.mSrlReportSubject) {
            openProjectPicker()

        } else if (v.id == R.id.mTvSubmit) {
            submitReport()
        }

    }

    /**
     * Routes every listed view to onClick through setSafeClickListener.
     */
    private fun setClickListeners(vararg views: View) {
        for (v in views) {
            v.setSafeClickListener(this)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: project, community,
     * address, informant name, phone and its format, complaint type for type "1", line, elevator
     * equipment when the switch is on, content, and finally the optional maintenance phone. After
     * the content check the entered texts are written into workOrder, and the selected media
     * decide how the order is submitted.
     */
    private fun submitReport() {
        if (orderViewModel.workOrder.value == null) {
            return
        }

        //请选择所属项目
        if (TextUtils.isEmpty(orderViewModel.workOrder.value?.projectId)) {
            showToastMessage("请选择所属项目")
            return
        }

        //请选择所属组团
        if (TextUtils.isEmpty(orderViewModel.workOrder.value?.communityId)) {
            showToastMessage("请选择所属组团")
            return
        }

        //请选择地址
        if (TextUtils.isEmpty(mDataBind.mSrlReportAddress.getSecondText())) {
            showToastMessage("请选择" + mDataBind.mSrlReportAddress.getLeftText())
            return
        }

        val informant = textOf(mDataBind.mEtUserName)
        if (TextUtils.isEmpty(informant)) {
            showLongToastMessage("请输入联系人")
            return
        }
        val informantPhone = textOf(mDataBind.mEtUserTel)
        if (TextUtils.isEmpty(informantPhone)) {
            showLongToastMessage("请输入联系人电话")
            return
        }

        // A number passes if it matches either the mobile pattern or the landline pattern, so both
        // kinds are accepted.
        if (!RegexUtils.isMobileExact(informantPhone) && !RegexUtils.isTel(informantPhone)) {
            showLongToastMessage("请输入正确的联系人电话")
            return
        }
        if (TextUtils.equals(orderType, "1")) {
            //请选择投诉类型
            if (TextUtils.isEmpty(orderViewModel.workOrder.value?.ownerOrderTypeValue)) {
                showToastMessage("请选择投诉类型")
                return
            }
        }

        //请选择专业条线
        if (TextUtils.isEmpty(mDataBind.mSrlReportBelongProfession.getSecondText())) {
            showToastMessage("请选择专业条线")
            return
        }

        // The elevator flag is re-read from the switch at submit time, and an elevator order must
        // have equipment.
        orderViewModel.workOrder.value?.elevator = mDataBind.enableSwitch.isChecked
        if (mDataBind.enableSwitch.isChecked && TextUtils.isEmpty(orderViewModel.workOrder.value?.equipmentNumber)) {
            //是电梯需要选择电梯
            showToastMessage("请选择电梯设备")
            return
        }

        //请输入内容说明
        val remark = textOf(mDataBind.mEtReportContent)
        if (TextUtils.isEmpty(remark)) {
            // The hint doubles as the prompt, so the message follows the order type chosen in
            // initData.
            showToastMessage(mDataBind.mEtReportContent.hint.toString())
            return
        }

        // These values come from the text fields, so edits made after applyInformant or after a
        // request-103 pick are what get sent.
        orderViewModel.workOrder.value?.remark = remark
        orderViewModel.workOrder.value?.informant = informant
        orderViewModel.workOrder.value?.phone = informantPhone
        // Only elevator orders take the maintenance name and phone from the fields, replacing what
        // applyEquipment stored.
        if (orderViewModel.workOrder.value?.elevator == true) {
            orderViewModel.workOrder.value?.maintenanceStaffName = textOf(mDataBind.mEtElevatorMaintenanceUser)
            orderViewModel.workOrder.value?.maintenanceStaffPhone = textOf(mDataBind.mEtElevatorMaintenanceUserPhone)

            // The maintenance phone is optional. It is checked only when non-empty, and then it
            // must pass isMobileExact or isTel, the same rule used for the informant phone.
            if (!TextUtils.isEmpty(orderViewModel.workOrder.value?.maintenanceStaffPhone) && !RegexUtils.isMobileExact(orderViewModel.workOrder.value?.maintenanceStaffPhone)
                    && !RegexUtils.isTel(orderViewModel.workOrder.value?.maintenanceStaffPhone)
            ) {
                showLongToastMessage("请输入正确的维保员电话")
                return
            }

        }

        // With no media, addWorkOrder() is called without files. Otherwise the paths are split
        // into videos and all other entries.
        val validPic = mDataBind.mWidgetChoosePic.getValidPic()
        if (validPic.isNotEmpty()) {
            // validPic is split by isVideo into two lists. Every entry lands in exactly one of
            // them, so an entry is never sent twice.
            val remoteList = mutableListOf<String>()
            for (e in validPic) {
                if (e.isVideo()) {
                    remoteList.add(e)
                }
            }

            val localImageList = mutableListOf<String>()
            for (e in validPic) {
                if (!e.isVideo()) {
                    localImageList.add(e)
                }
            }

            val localFile = mutableListOf<File>()
            val allFiles = mutableListOf<File>()

            // With no videos, the images are filtered down to existing files and compressed.
            // Submission happens in imageCompressListener after every image succeeds. For example,
            // two valid photos lead to one addWorkOrder call with two compressed files.
            if (remoteList.isEmpty()) {
                if (localImageList.isEmpty()) {
                    orderViewModel.addWorkOrder(localFile)
                } else {
                    if (!localImageList[0].isVideo()) {
                        //压缩图片后提交
                        val validLocalImageList = localImageList.filter { image ->
                            !TextUtils.isEmpty(image) && File(image).isFile && File(image).exists()
                        }

                        // If none of the paths is an existing file, a toast is shown and nothing
                        // is submitted.
                        if (validLocalImageList.isEmpty()) {
                            showToastMessage("压缩图片失败，请检查图片是否有效")
                        } else {
                            // Compression runs asynchronously. Submission is left to
                            // imageCompressListener, which is given the still-empty localFile list
                            // and the filtered paths.
                            Luban.with(this)
                                    .ignoreBy(300)
                                    .load(validLocalImageList)
                                    .setTargetDir(CacheDirUtils.imageCacheDir(this).absolutePath)
                                    .setCompressListener(
                                            imageCompressListener(localFile, validLocalImageList)

                                    ).launch()
                        }

                    } else {
                        if (localImageList.isEmpty()) {
                            orderViewModel.addWorkOrder(localFile)
                        } else {
                            if (localImageList[0].isVideo()) {
                                val localVideos = mutableListOf<File>()
                                val loadingDialog = LoadingDialog(this@AddReportActivity)
                                loadingDialog.show()

                                for (videoPath in localImageList) {
                                    val runnable = videoCompressTask(videoPath, this@AddReportActivity, loadingDialog, localVideos, localImageList)
                                    val thread = Thread(runnable)
                                    thread.start()
                                }
                            } else {
                                val fileList = localImageList.map { image ->
                                    File(image)
                                }
                                orderViewModel.addWorkOrder(fileList)
                            }
                        }
                    }
                }
            } else {
                // With videos and no other media, each video is compressed on its own thread. The
                // threads share localVideos and one loading dialog. The task that brings the count
                // up to remoteList.size dismisses the dialog and submits. For example, three
                // videos start three threads and lead to one submission.
                if (localImageList.isEmpty()) {
                    if (remoteList.isEmpty()) {
                        val localImageFiles = mutableListOf<File>()
                        val localFiles = mutableListOf<File>()
                        allFiles.addAll(localImageFiles)
                        allFiles.addAll(localFiles)
                        orderViewModel.addWorkOrder(allFiles)
                    } else {
                        // remoteList holds only entries that passed isVideo, so this branch is
                        // taken whenever remoteList is non-empty.
                        if (remoteList[0].isVideo()) {
                            val localVideos = mutableListOf<File>()
                            val loadingDialog = LoadingDialog(this@AddReportActivity)
                            loadingDialog.show()

                            for (videoPath in remoteList) {
                                val runnable = videoCompressTask(videoPath, this@AddReportActivity, loadingDialog, localVideos, remoteList)
                                val thread = Thread(runnable)
                                thread.start()
                            }
                        } else {
                            val fileList = remoteList.map { video ->
                                File(video)
                            }
                            allFiles.addAll(localFile)
                            allFiles.addAll(fileList)
                            orderViewModel.addWorkOrder(allFiles)
                        }
                    }
                } else {
                    if (localImageList.isEmpty()) {
                        val localImageFiles = mutableListOf<File>()
                        if (remoteList.isEmpty()) {
                            val localFiles = mutableListOf<File>()
                            allFiles.addAll(localImageFiles)
                            allFiles.addAll(localFiles)
                            orderViewModel.addWorkOrder(allFiles)
                        } else if (remoteList[0].isVideo()) {
                            val localVideos = mutableListOf<File>()
                            val loadingDialog = LoadingDialog(this@AddReportActivity)
                            loadingDialog.show()

                            for (videoPath in remoteList) {
                                val runnable = videoAppendCompressTask(videoPath, this@AddReportActivity, loadingDialog, localVideos, remoteList, localImageFiles)
                                val thread = Thread(runnable)
                                thread.start()
                            }
                        } else {
                            val fileList = remoteList.map { video ->
                                File(video)
                            }
                            allFiles.addAll(localImageFiles)
                            allFiles.addAll(fileList)
                            orderViewModel.addWorkOrder(allFiles)
                        }
                    } else if (!localImageList[0].isVideo()) {
                        //压缩图片后提交
                        val validLocalImageList = localImageList.filter { image ->
                            !TextUtils.isEmpty(image) && File(image).isFile && File(image).exists()
                        }

                        if (validLocalImageList.isEmpty()) {
                            showToastMessage("压缩图片失败，请检查图片是否有效")
                        } else {

                            // With both kinds selected, images are compressed first, and
                            // imageCompressListener receives remoteList. Once every image is done,
                            // compressVideosAndSubmit compresses the videos with the compressed
                            // images as existingFiles, so the final call sends the images followed
                            // by the videos. For example, two photos and one video lead to one
                            // addWorkOrder call with three files.
                            Luban.with(this)
                                    .ignoreBy(300)
                                    .load(validLocalImageList)
                                    .setTargetDir(CacheDirUtils.imageCacheDir(this).absolutePath)
                                    .setCompressListener(

                                            imageCompressListener(localFile, validLocalImageList, remoteList)
                                    ).launch()
                        }

                    } else if (localImageList.isEmpty()) {
                        val localImageFiles = mutableListOf<File>()
                        if (remoteList.isEmpty()) {
                            val localFiles = mutableListOf<File>()
                            allFiles.addAll(localImageFiles)
                            allFiles.addAll(localFiles)
                            orderViewModel.addWorkOrder(allFiles)
                        } else if (remoteList[0].isVideo()) {
                            val localVideos = mutableListOf<File>()
                            val loadingDialog = LoadingDialog(this@AddReportActivity)
                            loadingDialog.show()

                            for (videoPath in remoteList) {
                                val runnable = videoAppendCompressTask(videoPath, this@AddReportActivity, loadingDialog, localVideos, remoteList, localImageFiles)
                                val thread = Thread(runnable)
                                thread.start()
                            }
                        } else {
                            val fileList = remoteList.map { video ->
                                File(video)
                            }
                            allFiles.addAll(localImageFiles)
                            allFiles.addAll(fileList)
                            orderViewModel.addWorkOrder(allFiles)
                        }
                    } else if (localImageList[0].isVideo()) {
                        val localVideos = mutableListOf<File>()
                        val loadingDialog = LoadingDialog(this@AddReportActivity)
                        loadingDialog.show()

                        for (videoPath in localImageList) {
                            val runnable = videoCompressTask(videoPath, this@AddReportActivity, loadingDialog, localVideos, localImageList, remoteList)
                            val thread = Thread(runnable)
                            thread.start()
                        }
                    } else {
                        val localImageFiles = localImageList.map { image ->
                            File(image)
                        }
                        if (remoteList.isEmpty()) {
                            val localFiles = mutableListOf<File>()
                            allFiles.addAll(localImageFiles)
                            allFiles.addAll(localFiles)
                            orderViewModel.addWorkOrder(allFiles)
                        } else if (remoteList[0].isVideo()) {
                            val localVideos = mutableListOf<File>()
                            val loadingDialog = LoadingDialog(this@AddReportActivity)
                            loadingDialog.show()

                            for (videoPath in remoteList) {
                                val runnable = videoAppendCompressTask(videoPath, this@AddReportActivity, loadingDialog, localVideos, remoteList, localImageFiles)
                                val thread = Thread(runnable)
                                thread.start()
                            }
                        } else {
                            val fileList = remoteList.map { video ->
                                File(video)
                            }
                            allFiles.addAll(localImageFiles)
                            allFiles.addAll(fileList)
                            orderViewModel.addWorkOrder(allFiles)
                        }
                    }
                }
            }
        } else {
            //录入提交工单
            orderViewModel.addWorkOrder()
        }

    }

    /**
     * Address choices are scoped to the community, so a community must be chosen first. The result
     * comes back through resultLauncher, not onActivityResult.
     */
    private fun openAddressPicker() {
        val workOrder = orderViewModel.workOrder.value ?: return
        val communityId = workOrder.communityId
        if (TextUtils.isEmpty(communityId)) {
            showToastMessage("请先选择所属组团")
            return
        }
        resultLauncher.launch(
                ChooseReportAddressActivity.getIntent(
                        this,
                        communityId = communityId ?: ""
                )
        )
    }

    /**
     * Opens ChooseWorkOrderProjectActivity for the subject row, passing the current project and
     * line value. The pick returns as request 107 and sets subjectId.
     */
    private fun openProjectPicker() {
        ChooseWorkOrderProjectActivity.startPage(
                this,
                107,
                orderViewModel.workOrder.value?.projectId,
                orderViewModel.workOrder.value?.lineValue
        )
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled picker leaves workOrder
     * unchanged.
     */
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            101 -> {
                // 获取扫描结果
                val scanResult = KQScanUtils.getScanResult(data) ?: return
                // A scan that DeviceIdParser rejects by throwing, or one that yields an empty id,
                // shows the same no-equipment toast as a failed lookup.
                try {
                    val deviceCode = DeviceIdParser.getEquipId(scanResult)
                    if (!TextUtils.isEmpty(deviceCode)) {
                        equipmentViewModel.getEquipmentInfo(deviceCode ?: "")
                    } else {
                        showToastMessage(getString(R.string.ticket_scan_no_equip))

                    }
                } catch (e1: Exception) {
                    showToastMessage(getString(R.string.ticket_scan_no_equip))
                }
            }
            //选择专业条线
            104 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                        ?: return
                // Subjects are chosen with the line value passed along, so a different line clears
                // the chosen subject. Picking the same line again keeps it.
                if (!TextUtils.equals(orderViewModel.workOrder.value?.lineValue, bean.value)) {
                    mDataBind.mSrlReportSubject.setSecondText("")
                    orderViewModel.workOrder.value?.subjectId = null
                }
                mDataBind.mSrlReportBelongProfession.setSecondText(bean.name)
                orderViewModel.workOrder.value?.lineName = bean.name
                orderViewModel.workOrder.value?.lineValue = bean.value
            }
            //选择主体
            107 -> {
                val bean = data?.getSerializableExtra("key_bean") as SubjectBean?
                        ?: return
                mDataBind.mSrlReportSubject.setSecondText(bean.showContent())
                orderViewModel.workOrder.value?.subjectId = bean.id
            }
            //选择投诉类型
            105 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                        ?: return
                mDataBind.mSrlComplaintsType.setSecondText(bean.name)
                orderViewModel.workOrder.value?.ownerOrderTypeName = bean.name
                orderViewModel.workOrder.value?.ownerOrderTypeValue = bean.value
            }
            110 -> {
                //获取设备内容
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                        ?: return
                // Items from the equipment list are treated as elevators, so the maintenance
                // lookup follows.
                applyEquipment(bean, true)

            }
            103 -> {
                // The member picker writes the informant into workOrder as well as into the
                // fields. A missing name or phone becomes an empty string, while the id may stay
                // null.
                val id = data?.getStringExtra("id")
                val name = data?.getStringExtra("customerName").orEmpty()
                val phone = data?.getStringExtra("customerPhone").orEmpty()
                orderViewModel.workOrder.value?.informantBy = id
                orderViewModel.workOrder.value?.informant = name
                orderViewModel.workOrder.value?.phone = phone
                mDataBind.mEtUserName.setText(name)
                mDataBind.mEtUserTel.setText(phone)
            }
            //选择项目
            108 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                        ?: return
                // A different project invalidates everything scoped to the old one. Community,
                // equipment and subject are cleared, and address and informant are cleared only
                // when a houseId was set, so a free-text address survives. Picking the same
                // project again changes nothing here.
                if (!TextUtils.equals(bean.value, orderViewModel.workOrder.value?.projectId)) {
                    val houseDetail = orderViewModel.workOrder.value
                    if (houseDetail != null) {
                        houseDetail.communityId = null
                        mDataBind.mSrlChooseCommunity.setSecondText("")
                        //更新项目数据,清空信息数据
                        if (!TextUtils.isEmpty(houseDetail.houseId)) {
                            houseDetail.houseId = null
                            houseDetail.address = null
                            mDataBind.mSrlReportAddress.setSecondText("")
                            mDataBind.mEtUserName.setText("")
                            mDataBind.mEtUserTel.setText("")
                            houseDetail.informantBy = null
                        }
                        // Clearing through applyEquipment also drops the maintenance unit and the
                        // contact fields.
                        applyEquipment(null, false)
                        mDataBind.mSrlReportSubject.setSecondText("")
                        houseDetail.subjectId = null
                    }
                }
                mDataBind.mSrlChooseProject.setSecondText(bean.name)
                orderViewModel.workOrder.value?.projectId = bean.value

                //项目有更新的话，也重新请求组团列表 (only when no community is set, which a new project clears)
                if (TextUtils.isEmpty(orderViewModel.workOrder.value?.communityId)) {
                    // The projectCommunityList observer then applies the new list's default
                    // community.
                    orderViewModel.workOrder.value?.projectId?.let { projectId ->
                        commonViewModel.getProjectCommunityList(projectId)
                    }
                }
            }
            //选择组团
            109 -> {
                val bean = data?.getSerializableExtra("key_bean") as NameAndValueBean?
                        ?: return
                // A different community clears a house-based address with its informant, and the
                // equipment. The project and subject are kept.
                if (!TextUtils.equals(bean.value, orderViewModel.workOrder.value?.communityId)) {
                    val houseDetail = orderViewModel.workOrder.value
                    if (houseDetail != null) {
                        //更新组团数据,清空信息数据
                        if (!TextUtils.isEmpty(houseDetail.houseId)) {
                            houseDetail.houseId = null
                            houseDetail.address = null
                            mDataBind.mSrlReportAddress.setSecondText("")
                            mDataBind.mEtUserName.setText("")
                            mDataBind.mEtUserTel.setText("")
                            houseDetail.informantBy = null
                        }
                        applyEquipment(null, false)
                    }
                }
                mDataBind.mSrlChooseCommunity.setSecondText(bean.name)
                orderViewModel.workOrder.value?.communityId = bean.value
            }
            else -> {}
        }

    }

    /**
     * 所在组织
     */
    private val orgId: String by lazy {
        // Reads "orgId" whatever its extra type is and keeps it only if it is a String, otherwise
        // the empty string.
        val value = intent?.extras?.get("orgId")
        if (value is String) value else ""
    }

    private val requestCode: Int by lazy {
        // Applies the same type check to the request-code extra, giving -1 when the extra is
        // absent or not an Int.
        val value = intent?.extras?.get(Constant.REQUEST_CODE)
        if (value is Int) value else -1
    }

    /**
     * 压缩视频（宽、高、码率各减半），全部压缩完成后上传
     */
    fun videoCompressTask(
        path: String,
        context: Context,
        dialog: LoadingDialog?,
        compressedFiles: MutableList<File>,
        selectedPaths: List<String>,
        videos: List<String> = emptyList()
    ) = Runnable {
        // Runs on its own thread, one per video. compressedFiles and the dialog are shared by
        // every task in the same batch.
        val uri = Uri.fromFile(File(path))
        val currentTimeMillis = System.currentTimeMillis()
        val extension = CacheDirUtils.getExtension(path)
        // The file name combines the current milliseconds and the thread id, so tasks started in
        // the same millisecond still write to different files.
        val absolutePath = File(CacheDirUtils.getCacheDir(context), "${currentTimeMillis}_${Thread.currentThread().id}.$extension").absolutePath
        val retriever = MediaMetadataRetriever()
        val success = try {
            retriever.setDataSource(context, uri)
            // Missing metadata makes !! throw, and a non-numeric value makes parseInt throw. Both
            // land in the catch as a failed compression.
            val width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            // Halving uses integer division. A 1920×1080 video at 8,000,000 bit/s becomes 960×540
            // at 4,000,000 bit/s, and an odd width such as 1281 becomes 640.
            VideoProcessor.processor(context).input(uri).output(absolutePath).outWidth(width / 2).outHeight(height / 2).bitrate(bitrate / 2).process()
            true
        } catch (e: Exception) {
            // A failure dismisses the shared dialog and shows a toast. Because this task adds
            // nothing, the batch count never reaches selectedPaths.size and no submission follows.
            dialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread { showToastMessage("视频压缩失败，请重试") }
            false
        } finally {
            // The retriever is released on both the success path and the failure path.
            retriever.release()
        }
        if (success) {
            // The add and the size check share one lock, so exactly one task sees the count equal
            // selectedPaths.size and the batch submits once. For example, with three videos the
            // last task to finish sees 3 == 3.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(absolutePath))
                compressedFiles.size == selectedPaths.size
            }
            if (allDone) {
                dialog?.dismiss()
                // In the video-only path videos is empty, so the hand-off submits the compressed
                // files directly.
                compressVideosAndSubmit(compressedFiles, videos)
            }
        }
    }

    /**
     * 已压缩的文件与待压缩的视频一起上传
     */
    private fun compressVideosAndSubmit(files: List<File>, videos: List<String>) {
        // An empty videos list means nothing is left to compress, so the files go straight to
        // addWorkOrder. Otherwise the videos are compressed in a second batch with their own
        // dialog and list, and files become existingFiles, placed ahead of the videos in the final
        // upload.
        if (videos.isEmpty()) {
            orderViewModel.addWorkOrder(files)
            return
        }
        // Dialog creation is posted to the UI thread, and the worker threads are started from
        // there.
        runOnUiThread {
            val dialog = LoadingDialog(this)
            dialog.show()
            val compressed = mutableListOf<File>()
            for (video in videos) {
                Thread(videoAppendCompressTask(video, this, dialog, compressed, videos, files)).start()
            }
        }
    }

    /**
     * 压缩视频后与已有文件一起上传
     */
    fun videoAppendCompressTask(
        path: String,
        context: Context,
        dialog: LoadingDialog?,
        compressedFiles: MutableList<File>,
        selectedPaths: List<String>,
        existingFiles: List<File>
    ) = Runnable {
        // Uses the same compression as videoCompressTask. The difference is that the finishing
        // task submits existingFiles followed by the compressed videos instead of handing off
        // again.
        val uri = Uri.fromFile(File(path))
        val currentTimeMillis = System.currentTimeMillis()
        val extension = CacheDirUtils.getExtension(path)
        val absolutePath = File(CacheDirUtils.getCacheDir(context), "${currentTimeMillis}_${Thread.currentThread().id}.$extension").absolutePath
        val retriever = MediaMetadataRetriever()
        val success = try {
            retriever.setDataSource(context, uri)
            val width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            VideoProcessor.processor(context).input(uri).output(absolutePath).outWidth(width / 2).outHeight(height / 2).bitrate(bitrate / 2).process()
            true
        } catch (e: Exception) {
            dialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread { showToastMessage("视频压缩失败，请重试") }
            false
        } finally {
            retriever.release()
        }
        if (success) {
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(absolutePath))
                compressedFiles.size == selectedPaths.size
            }
            if (allDone) {
                dialog?.dismiss()
                // For example, two compressed images in existingFiles and one video give the
                // upload list [image1, image2, video].
                val allFiles = ArrayList<File>()
                allFiles.addAll(existingFiles)
                allFiles.addAll(compressedFiles)
                orderViewModel.addWorkOrder(allFiles)
            }
        }
    }

    /**
     * 图片压缩回调，全部压缩完成后上传
     */
    fun imageCompressListener(
        compressedFiles: MutableList<File>,
        selectedPaths: List<String>,
        videos: List<String> = emptyList()
    ) = object : OnCompressListener {
        // A failed image adds nothing, so the count never reaches selectedPaths.size and this
        // listener submits nothing. The toast is the only outcome.
        override fun onError(index: Int, e: Throwable?) {
            e?.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread { showToastMessage("压缩图片失败,请检查该图片是否有效") }
        }

        // Each success appends the compressed file in callback order, ignoring index. When the
        // count equals selectedPaths.size, the images go to compressVideosAndSubmit along with the
        // videos still to be processed.
        override fun onSuccess(index: Int, file: File?) {
            if (file != null) {
                compressedFiles.add(file)
                if (compressedFiles.size == selectedPaths.size) {
                    compressVideosAndSubmit(compressedFiles, videos)
                }
            }
        }

        // Start needs no action here.
        override fun onStart() {}
    }
}
