/*
 * Runs the screen that edits one house record, identified by the "houseCode" intent extra.
 * houseInfoViewModel loads the record, and fillHouseDetail copies it into the form. The sale,
 * delivery and check-in pickers then enable or disable their dependent fields in a chain (sale →
 * delivery → check-in). Edits to the name or code fields flow through the two view models'
 * searchChange and back through searchInputResultValue into requestGenerateCode, whose result
 * refills the code, serial number and full name. The status flags (isSold, isDelivered and the
 * rest) are set both by loading and by picker callbacks. submit reads them to decide which dates
 * are required before it sends the update; on success the screen reports the edit, broadcasts
 * HouseInfoEvent and closes.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.base.activity.BaseActivity2
import com.belmemex.wnyg.ext.ToastUtils
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.YearMonthDay
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.event.EventDispatcher
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.ext.trimmedTextOf
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.util.BeanUtils
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.GetHouseGenerateCodeParam
import com.belmemex.wnyg.entity.request.HouseEditParam
import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean
import com.belmemex.wnyg.event.HouseInfoEvent
import com.belmemex.wnyg.extension.showToastMessage as showSuccessToast
import com.belmemex.wnyg.main.communication.contacts.house.options.HouseFilterOptions
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import cn.qqtheme.framework.listener.OnItemPickListener as OptionCallback
import kotlinx.android.synthetic.main.activity_app_edithouseinfo.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 *@描述 编辑房间信息
 */
class EditHouseInfoActivity : BaseActivity2(), View.OnClickListener {

    private val houseEditViewModel: EditHouseInfoViewModel by viewModel()
    /**
     * Owns the loaded house (houseInfo), which later steps read back as the source of ids and
     * original values. Its loading state is wired separately in initView.
     */
    private val houseInfoViewModel: HouseDetailViewModel by viewModel()
    /**
     * Null until initData reads it. Each dictionary-backed picker branch returns early while it or
     * its group's items are null, and it is passed as-is to transfer2Code on submit.
     */
    private var appDictionary: AppDictionary? = null
    /**
     * Read lazily from the launching intent, so the first access must come after the activity has
     * its intent. It is null when the extra is absent.
     */
    private val houseCode by lazy { intent.getStringExtra("houseCode") }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_edithouseinfo
    }

    override val viewModel: EditHouseInfoViewModel
        get() = houseEditViewModel

    override fun initView() {
        // Only houseEditViewModel is given to the base class through viewModel, so the detail
        // loader's loading state is hooked up here.
        initViewModelLoading(houseInfoViewModel)
        // 初始化监听
        bindClickListeners()
        // A missing code is reported as an empty house_id rather than being skipped.
        reportEventWithParams("house_edit_visit", hashMapOf("house_id" to (houseCode ?: "")))
    }

    override fun initData() {
        super.initData()
        // finish() does not leave this method: the dictionary read and loadHouseDetail still run.
        // loadHouseDetail skips the request only for a null code, not an empty one.
        if (TextUtils.isEmpty(houseCode)) {
            ToastUtils.showToastResource(R.string.house_notice)
            finish()
        }
        appDictionary = AppDictionary.getBean()
        loadHouseDetail()
    }

    // 选择装修类型后无需额外处理
    private fun onFitmentTypePicked(position: Int, option: String) {

    }

    /**
     * Each field id has its own branch. Date fields open showDatePicker capped at today; choice
     * fields open showOptionPicker. The status branches pass a callback that recomputes their flag
     * and, for sale and delivery, re-runs the enable chain.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.next -> {
                submit()
            }
            R.id.firstDate -> {
                // YearMonthDay() is the initDay argument, and a null endDay makes showDatePicker
                // use today as the latest selectable day.
                showDatePicker(this, firstDate.mName, YearMonthDay(), null, firstDate.contentView)
            }
            R.id.checkInDate -> {
                showDatePicker(this, checkInDate.mName, YearMonthDay(), null, checkInDate.contentView)
            }
            R.id.mHsivUsage -> {
                // Without this dictionary group no picker is shown, and the tap does nothing.
                if (appDictionary?.HOUSE_USAGE == null || appDictionary?.HOUSE_USAGE?.items == null) return
                // The picker writes the item's display name into the field. On submit the names
                // travel in HouseEditParam, which goes through transfer2Code with the same
                // dictionary.
                val options = appDictionary?.HOUSE_USAGE?.items?.map { it.name }
                showOptionPicker(this, mHsivUsage.mName, options, mHsivUsage.contentView, null)
            }
            R.id.houseStatus -> {
                if (appDictionary?.HOUSE_STATUS == null || appDictionary?.HOUSE_STATUS?.items == null) return
                val options = appDictionary?.HOUSE_STATUS?.items?.map { it.name }
                showOptionPicker(this, houseStatus.mName, options, houseStatus.contentView, null)
            }
            R.id.mHsivHouseToward -> {
                if (appDictionary?.HOUSE_TOWARD == null || appDictionary?.HOUSE_TOWARD?.items == null) return
                val options = appDictionary?.HOUSE_TOWARD?.items?.map { it.name }
                showOptionPicker(this, mHsivHouseToward.mName, options, mHsivHouseToward.contentView, null)
            }
            R.id.mHsivFitmentStatus -> {
                if (appDictionary?.FITMENT_STATUS == null || appDictionary?.FITMENT_STATUS?.items == null) return
                val options = appDictionary?.FITMENT_STATUS?.items?.map { it.name }
                showOptionPicker(this, mHsivFitmentStatus.mName, options, mHsivFitmentStatus.contentView, null)
            }
            R.id.mHsivHouseModel -> {
                // Entries with a null name are listed as empty strings, so the list keeps one
                // entry per room type.
                val options = HouseFilterOptions.roomTypes.map { it.name ?: "" }
                showOptionPicker(this, mHsivHouseModel.mName, options, mHsivHouseModel.contentView, null)
            }
            R.id.mHsivFormat -> {
                if (appDictionary?.HOUSE_FORMAT == null || appDictionary?.HOUSE_FORMAT?.items == null) return
                val options = appDictionary?.HOUSE_FORMAT?.items?.map { it.name }
                showOptionPicker(this, mHsivFormat.mName, options, mHsivFormat.contentView, null)
            }
            R.id.mHsivFitmentType -> {
                var options = HouseFilterOptions.decorationTypes.map { it.name ?: "" }
                // onFitmentTypePicked takes (position, option), matching the picker callback; it
                // does nothing after a pick.
                showOptionPicker(this, mHsivFitmentType.mName, options, mHsivFitmentType.contentView, this::onFitmentTypePicked)
            }
            R.id.mHsivPropertySettledInAt -> {
                showDatePicker(this, mHsivPropertySettledInAt.mName, YearMonthDay(), null, mHsivPropertySettledInAt.contentView)
            }
            R.id.mViewSaleStatus -> {
                val options = saleStatusOptions.map { it.name ?: "" }
                // The callback ignores its arguments and reads the field's displayed text, so it
                // relies on the picker having written the chosen name first. For example, picking
                // "已售" (index 1) sets isSold true, and setSaleEnabled(true) opens the sale date
                // and the delivery fields.
                showOptionPicker(this, mViewSaleStatus.mName, options, mViewSaleStatus.contentView) { _, _ ->
                    // 是否已销售
                    isSold = TextUtils.equals(mViewSaleStatus.getContentViewText(), saleStatusOptions[1].name)
                    // 设置销售可见性
                    setSaleEnabled(isSold)
                }
            }
            R.id.mViewSaleAt -> {
                showDatePicker(this, mViewSaleAt.mName, YearMonthDay(), null, mViewSaleAt.contentView)
            }
            R.id.mViewDeliveryStatus -> {
                val options = deliveryStatusOptions.map { it.name ?: "" }
                // Here index 0 ("已交付") means delivered, the reverse of the sale list where index 1
                // means sold. The hard-coded indexes tie these checks to the order of each option
                // list.
                showOptionPicker(this, mViewDeliveryStatus.mName, options, mViewDeliveryStatus.contentView) { _, _ ->
                    // 是否已交付
                    isDelivered = TextUtils.equals(mViewDeliveryStatus.getContentViewText(), deliveryStatusOptions[0].name)
                    // 设置交付可见性
                    setDeliveryEnabled(isDelivered)
                }
            }
            R.id.mViewDeliveryAt -> {
                showDatePicker(this, mViewDeliveryAt.mName, YearMonthDay(), null, mViewDeliveryAt.contentView)
            }
            R.id.mViewRealDeliveryAt -> {
                showDatePicker(this, mViewRealDeliveryAt.mName, YearMonthDay(), null, mViewRealDeliveryAt.contentView)
            }
            R.id.mViewFitmentStartAt -> {
                showDatePicker(this, mViewFitmentStartAt.mName, YearMonthDay(), null, mViewFitmentStartAt.contentView)
            }
            R.id.mViewFitmentEndAt -> {
                showDatePicker(this, mViewFitmentEndAt.mName, YearMonthDay(), null, mViewFitmentEndAt.contentView)
            }
            R.id.mViewCheckInStatus -> {
                val options = checkInStatusOptions.map { it.name ?: "" }
                // Index 0 ("已入住") counts as checked in; after a pick only the check-in date field
                // changes state.
                showOptionPicker(this, mViewCheckInStatus.mName, options, mViewCheckInStatus.contentView) { _, _ ->
                    // 是否已入住
                    isCheckedIn = TextUtils.equals(mViewCheckInStatus.getContentViewText(), checkInStatusOptions[0].name)
                    // 设置入住可见性
                    setCheckInEnabled(isCheckedIn)
                }
            }
            R.id.mViewCheckInAt -> {
                showDatePicker(this, mViewCheckInAt.mName, YearMonthDay(), null, mViewCheckInAt.contentView)
            }
            R.id.mViewRentStatus -> {
                val options = rentStatusOptions.map { it.name ?: "" }
                // Only index 2 ("已出租") sets isRented. "招租中" (index 1) counts as not rented, so no
                // rent dates are then required on submit.
                showOptionPicker(this, mViewRentStatus.mName, options, mViewRentStatus.contentView) { _, _ ->
                    // 是否已出租
                    isRented = TextUtils.equals(mViewRentStatus.getContentViewText(), rentStatusOptions[2].name)
                    // 设置入住可见性
                    setCheckInEnabled(isCheckedIn)
                }
            }
            R.id.mViewRentStartAt -> {
                showDatePicker(this, mViewRentStartAt.mName, YearMonthDay(), null, mViewRentStartAt.contentView)
            }
            R.id.mViewRentEndAt -> {
                showDatePicker(this, mViewRentEndAt.mName, YearMonthDay(), null, mViewRentEndAt.contentView)
            }
            R.id.mViewMortgageStatus -> {
                val options = mortgageStatusOptions.map { it.name ?: "" }
                // Only the flag changes; no fields are enabled or disabled by the mortgage status.
                showOptionPicker(this, mViewMortgageStatus.mName, options, mViewMortgageStatus.contentView) { _, _ ->
                    // 是否已抵押
                    isMortgaged = TextUtils.equals(mViewMortgageStatus.getContentViewText(), mortgageStatusOptions[1].name)
                }
            }
            R.id.mViewMortgageAt -> {
                showDatePicker(this, mViewMortgageAt.mName, YearMonthDay(), null, mViewMortgageAt.contentView)
            }
            R.id.mViewForeclosureAt -> {
                showDatePicker(this, mViewForeclosureAt.mName, YearMonthDay(), null, mViewForeclosureAt.contentView)
            }
            R.id.mViewForeclosureStatus -> {
                val options = foreclosureStatusOptions.map { it.name ?: "" }
                // Like mortgage, this sets only the flag that submit checks against the
                // foreclosure date.
                showOptionPicker(this, mViewForeclosureStatus.mName, options, mViewForeclosureStatus.contentView) { _, _ ->
                    // 是否已查封
                    isForeclosed = TextUtils.equals(mViewForeclosureStatus.getContentViewText(), foreclosureStatusOptions[1].name)
                }
            }
        }

    }

    /**
     * Connects the five LiveData streams that drive the screen after loading, code generation and
     * saving.
     */
    override fun subscribe() {
        super.subscribe()
        // 房间信息
        houseInfoViewModel.houseInfo.observe(this, Observer {
            // Fires whenever the loaded house is emitted, each time rewriting every form field
            // from the bean.
            fillHouseDetail(it)
        })
        // 生产房间code
        houseEditViewModel.generateCodeResult.observe(this, Observer {
            // This local shadows the houseCode field: it is the code currently typed in the form,
            // not the intent extra.
            val houseCode = textOf(mHsivHouseCode.contentView)
            if (it != null) {
                // The code field has a text watcher (bindTextWatchers), so rewriting it with the
                // same value would push that code through searchChange again; equal values are
                // left alone.
                if (!TextUtils.equals(houseCode, it.code)) {
                    mHsivHouseCode.setContentText(it.code)
                }
                mHsivHouseSnCode.setContentText(it.serialNumber)
                mHsivHouseFullName.setContentText(it.fullName)
            }
        })
        // 更新结果
        houseEditViewModel.updateResult.observe(this, Observer {
            // Only a true result is handled. On false the screen stays open without a message from
            // this observer.
            if (it) {
                reportEventWithParams("house_edit_post", hashMapOf("house_id" to (houseCode ?: "")))
                showSuccessToast("成功")
                // Other screens listening through EventDispatcher receive HouseInfoEvent(0) before
                // this one closes.
                EventDispatcher.dispatch(HouseInfoEvent(0))
                finish()
            }
        })
        // 房间名称改变
        houseEditViewModel.searchInputResultValue.observe(this, Observer {
            // Name edits arrive via houseEditViewModel, so generation is requested by name.
            requestGenerateCode(false)
        })
        // 房间编码改变
        houseInfoViewModel.searchInputResultValue.observe(this, Observer {
            // Code edits arrive via houseInfoViewModel, so generation is requested by code.
            requestGenerateCode(true)
        })
    }

    /**
     * 是否已入住
     */
    private var isCheckedIn: Boolean = false
    /**
     * 是否已交付
     */
    private var isDelivered: Boolean = false
    /**
     * 是否已销售
     */
    private var isSold: Boolean = false
    /**
     * 是否已出租
     */
    private var isRented: Boolean = false
    /**
     * 是否已抵押
     */
    private var isMortgaged: Boolean = false
    /**
     * 是否已查封
     */
    private var isForeclosed: Boolean = false

    /**
     * Each option is (display name, server value). The form shows names, while loading and submit
     * translate through value, and the status checks elsewhere depend on each entry's position in
     * its list.
     */
    private val saleStatusOptions = listOf(
            NameAndValueBean("未售", "unsold"),
                NameAndValueBean("已售", "sold")
        )


    /**
     * Index 0 is delivered and index 1 is not delivered; setSaleEnabled writes index 1 as the
     * reset value.
     */
    private val deliveryStatusOptions = listOf(
            NameAndValueBean("已交付", "delivered"),
            NameAndValueBean("未交付", "non_delivery")
        )
    /**
     * Index 1 ("未入住") is the value forced in by setDeliveryEnabled and setSaleEnabled when they
     * disable.
     */
    private val checkInStatusOptions = listOf(
            NameAndValueBean("已入住", "check_in"),
            NameAndValueBean("未入住", "check_out")
        )
    /**
     * Values are the strings "0"/"1"/"2"; a missing rentStatus on load defaults to "0".
     */
    private val rentStatusOptions = listOf(
            NameAndValueBean("未出租", "0"),
            NameAndValueBean("招租中", "1"),
            NameAndValueBean("已出租", "2")
        )
    private val mortgageStatusOptions = listOf(
            NameAndValueBean("未抵押", "0"),
            NameAndValueBean("已抵押", "1")
        )
    private val foreclosureStatusOptions = listOf(
            NameAndValueBean("未查封", "0"),
            NameAndValueBean("已查封", "1")
        )

    /**
     * 监听点击
     */
    private fun bindClickListeners() {
        // These two dates and the submit button are wired separately from the list below.
        firstDate.setOnClickListener(this)
        checkInDate.setOnClickListener(this)
        next.setOnClickListener(this)
        // A field missing from this list never reaches onClick, even when onClick has a branch for
        // it.
        listOf(mHsivFormat, mHsivHouseModel, mHsivUsage, mHsivHouseToward, houseStatus, mHsivFitmentStatus, mHsivFitmentType, mHsivPropertySettledInAt,
            mViewSaleStatus, mViewSaleAt, mViewDeliveryStatus, mViewDeliveryAt, mViewRealDeliveryAt, mViewFitmentStartAt, mViewFitmentEndAt, mViewCheckInStatus,
            mViewCheckInAt, mViewRentStatus, mViewRentStartAt, mViewRentEndAt, mViewMortgageStatus, mViewMortgageAt, mViewForeclosureStatus, mViewForeclosureAt).forEach { it.setOnClickListener(this) }
    }

    /**
     * 设置入住
     */
    private fun setCheckInEnabled(enabled: Boolean) {
        // Only the check-in date is touched; the check-in status picker stays as it is.
        mViewCheckInAt.setEnabled(enabled)
        if (enabled) {
            mViewCheckInAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        } else {
            // Disabling clears the date so that a hidden value is not submitted from a greyed-out
            // field.
            mViewCheckInAt.setContentText("")
            mViewCheckInAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
        }
    }

    /**
     * 设置交付状态
     */
    private fun setDeliveryEnabled(enabled: Boolean) {
        // Disabling resets the check-in status to "not checked in", because check-in depends on
        // delivery.
        mViewDeliveryAt.setEnabled(enabled)
        mViewRealDeliveryAt.setEnabled(enabled)
        mViewCheckInStatus.setEnabled(enabled)
        mViewCheckInAt.setEnabled(enabled)
        if (enabled) {
            mViewDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewRealDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewCheckInStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewCheckInAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        } else {
            mViewDeliveryAt.setContentText("")
            mViewRealDeliveryAt.setContentText("")
            mViewCheckInAt.setContentText("")
            mViewDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewRealDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewCheckInStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewCheckInAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            // Writing the text and clearing the flag together keeps the displayed status and
            // isCheckedIn in step, as submit relies on both.
            mViewCheckInStatus.setContentText(checkInStatusOptions[1].name)
            isCheckedIn = false
        }
        // 根据交付状态设置入住的可见性
        setCheckInEnabled(isCheckedIn)
    }

    /**
     * 设置sale可见性
     */
    private fun setSaleEnabled(enabled: Boolean) {
        // Top of the chain: turning sale off also turns off delivery and check-in, which
        // setDeliveryEnabled then repeats for its part.
        mViewSaleAt.setEnabled(enabled) // 销售时间
        mViewDeliveryStatus.setEnabled(enabled) // 交付状态
        mViewDeliveryAt.setEnabled(enabled) // 交付时间
        mViewRealDeliveryAt.setEnabled(enabled) // 实际交付时间
        mViewCheckInStatus.setEnabled(enabled) // 是否入住状态
        mViewCheckInAt.setEnabled(enabled) // 入住时间
        if (enabled) {
            mViewSaleAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewDeliveryStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewRealDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewCheckInStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mViewCheckInAt.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        } else {
            mViewSaleAt.setContentText("")
            mViewDeliveryAt.setContentText("")
            mViewRealDeliveryAt.setContentText("")
            mViewCheckInAt.setContentText("")
            mViewSaleAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewDeliveryStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewRealDeliveryAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewCheckInStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            mViewCheckInAt.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_nochange))
            // Index 1 of each list is the "not yet" state, so an unsold house shows not delivered
            // and not checked in.
            mViewDeliveryStatus.setContentText(deliveryStatusOptions[1].name)
            mViewCheckInStatus.setContentText(checkInStatusOptions[1].name)
            isDelivered = false
            isCheckedIn = false
        }
        // 根据销售状态设置交付的可见性
        setDeliveryEnabled(isDelivered)
    }

    /**
     * 填充页面数据
     */
    private fun fillHouseDetail(bean: HouseInfoDetailV2Bean) {
        // 父节点
        mTvParent.setContentText(bean.parentsName)
        // 是否为虚拟住房
        isVirtualProperty.isChecked = bean.virtualProperty ?: false
        // 房间名称
        houseName.setContentText(bean.name)
        // 房间編碼
        mHsivHouseCode.setContentText(bean.code)
        // 房产证序列号
        mHsivHouseSnCode.setContentText(bean.serialNumber)
        // 房产业态
        mHsivFormat.setContentText(bean.formatNameShow)
        // 房间类型
        mHsivUsage.setContentText(bean.usageNameShow)
        // 房间全称
        mHsivHouseFullName.setContentText(bean.fullHouseName())
        // 占地面积
        archSquare.setContentText(bean.areaCover)
        // 计费面积
        mHsivAreaBilling.setContentText(bean.areaBilling)
        // 使用面积
        mHsivAreaUsing.setContentText(bean.areaUsing)
        // 公摊面积
        mHsivAreaSharing.setContentText(bean.areaSharing)
        // 地下面积
        mHsivAreaBasement.setContentText(bean.areaBasement)
        // 跃层面积
        mHsivAreaCross.setContentText(bean.areaCross)
        // 花园面积
        mHsivAreaGarden.setContentText(bean.areaGarden)
        // 赠送面积
        mHsivAreaGiving.setContentText(bean.areaGiving)
        // 户型
        mHsivHouseModel.setContentText(bean.houseModelNameShow)
        // 朝向
        mHsivHouseToward.setContentText(bean.houseTowardNameShow)
        // 是否销售状态
        val saleStatus = bean.saleStatus ?: saleStatusOptions[0].value
        // All flags are computed before setSaleEnabled runs, because the chain reads isDelivered
        // and isCheckedIn. A null saleStatus falls back to "unsold", giving isSold false.
        isSold = TextUtils.equals(saleStatus, saleStatusOptions[1].value)

        // 是否交付状态
        val deliveryStatus = bean.deliveryStatus ?: deliveryStatusOptions[1].value
        // A null deliveryStatus falls back to "non_delivery" (index 1), so isDelivered is false.
        isDelivered = TextUtils.equals(deliveryStatus, deliveryStatusOptions[0].value)
        // 入住状态
        val checkInStatus = bean.checkInStatus ?: checkInStatusOptions[1].value
        isCheckedIn = TextUtils.equals(checkInStatus, checkInStatusOptions[0].value)
        // 出租情况
        val rentStatus = bean.rentStatus ?: rentStatusOptions[0].value
        isRented = TextUtils.equals(rentStatus, rentStatusOptions[2].value)
        // 抵押状态
        val mortgageStatus = bean.mortgageStatus ?: mortgageStatusOptions[0].value
        isMortgaged = TextUtils.equals(mortgageStatus, mortgageStatusOptions[1].value)

        // 设置销售可见性
        setSaleEnabled(isSold)

        // 销售状态
        mViewSaleStatus.setContentText(saleStatusOptions.firstOrNull {
            // A value not in the list makes firstOrNull return null, and that null name is passed
            // to setContentText.
            TextUtils.equals(it.value, saleStatus)
        }?.name)
        // 销售时间
        mViewSaleAt.setContentText(bean.dealAt)
        // 设置交付可见性
        setDeliveryEnabled(isDelivered)
        // 交付状态
        mViewDeliveryStatus.setContentText(deliveryStatusOptions.firstOrNull {
            TextUtils.equals(it.value, deliveryStatus)
        }?.name)
        // 预计交付
        mViewDeliveryAt.setContentText(bean.deliveryAt)
        // 实际交付
        mViewRealDeliveryAt.setContentText(bean.realDeliveryAt)
        // 装修状态
        mHsivFitmentStatus.setContentText(bean.fitmentStatusNameShow)
        // 装修开始时间
        mViewFitmentStartAt.setContentText(bean.fitmentStartAt)
        //装修结束时间
        mViewFitmentEndAt.setContentText(bean.fitmentFinishAt)
        // 装修类型
        mHsivFitmentType.setContentText(bean.fitmentTypeNameShow)
        // 设置入住可见性
        setCheckInEnabled(isCheckedIn)
        // 入住状态
        mViewCheckInStatus.setContentText(checkInStatusOptions.firstOrNull {
            TextUtils.equals(it.value, checkInStatus)
        }?.name)
        // 入住时间
        mViewCheckInAt.setContentText(bean.userCheckInAt)
        // 出租状态
        mViewRentStatus.setContentText(rentStatusOptions.firstOrNull {
            TextUtils.equals(it.value, rentStatus)
        }?.name)
        //租赁开始时间
        mViewRentStartAt.setContentText(bean.rentStartAt)
        //租赁结束时间
        mViewRentEndAt.setContentText(bean.rentFinishAt)
        // 抵押状态
        mViewMortgageStatus.setContentText(mortgageStatusOptions.firstOrNull {
            TextUtils.equals(it.value, mortgageStatus)
        }?.name)
        // 抵押时间
        mViewMortgageAt.setContentText(bean.mortgageAt)
        // 查封状态
        val foreclosureStatus = bean.foreclosureStatus ?: foreclosureStatusOptions[0].value
        // Foreclosure is decided here rather than with the other flags because it takes no part in
        // the enable chain.
        isForeclosed = TextUtils.equals(foreclosureStatus, foreclosureStatusOptions[1].value)
        mViewForeclosureStatus.setContentText(foreclosureStatusOptions.firstOrNull {
            TextUtils.equals(it.value, foreclosureStatus)
        }?.name)
        // 查封时间
        mViewForeclosureAt.setContentText(bean.foreclosureAt)
        // 房间状态
        houseStatus.setContentText(bean.houseStatusNameShow)
        //资产入住时间
        mHsivPropertySettledInAt.setContentText(bean.propertySettledInAt)
        //购入时间
        firstDate.setContentText(bean.dealAt)
        // 入住时间
        checkInDate.setContentText(bean.userCheckInAt)
        // 居住人口
        alwaysPeople.setContentText(bean.personCount)
        // 是否为二手房
        isSecondHand.isChecked = bean.secondHandHouse ?: false
        // 备注
        mEtRemark.setText(bean.remark)
        // 编辑框监听
        bindTextWatchers()
    }

    /**
     * With no code there is no request, so houseInfo stays empty and submit and
     * requestGenerateCode return early.
     */
    private fun loadHouseDetail() {
        houseCode?.let {
            houseInfoViewModel.loadHouseInfo(it)
        }
    }

    /**
     * 自动填充编码
     */
    private fun requestGenerateCode(code: Boolean) {
        // Does nothing until the house has loaded, since the ids for the request and the original
        // values come from it.
        houseInfoViewModel.houseInfo.value?.let {
            val houseCode = trimmedTextOf(mHsivHouseCode.contentView)
            val inputName = trimmedTextOf(houseName.contentView)
            // On a code change, if the trimmed code typed equals the stored one, the stored serial
            // number and full name are restored without a request.
            if (code && TextUtils.equals(it.code, houseCode)) {
                mHsivHouseSnCode.setContentText(it.serialNumber)
                mHsivHouseFullName.setContentText(it.fullName)
                return
            }
            // On a name change, if both the code and the name equal the stored ones (for example,
            // after typing a name and then typing it back), the stored values are restored instead
            // of asking the server.
            if (TextUtils.equals(it.code, houseCode) && TextUtils.equals(it.name, inputName)) {
                // 没有必要再生成
                mHsivHouseSnCode.setContentText(it.serialNumber)
                mHsivHouseFullName.setContentText(it.fullName)
                return
            }
            // The request carries the building, community and unit ids plus only the edited field.
            // Editing the name to a new value sends name and leaves code unset.
            houseEditViewModel.getHouseGenerateCode(GetHouseGenerateCodeParam().apply {
                buildingId = it.buildingId
                communityId = it.communityId
                unitId = it.unitId
                if (code) {
                    this.code = trimmedTextOf(mHsivHouseCode.contentView)
                } else {
                    name = trimmedTextOf(houseName.contentView)
                }
            })
        }
    }

    /**
     * 编辑框监听
     */
    private fun bindTextWatchers() {
        // Empty text is not forwarded, so clearing the field never triggers a generation request.
        houseName.contentView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    // Sends the untrimmed text; requestGenerateCode trims when it compares.
                    houseEditViewModel.searchChange(textOf(houseName.contentView))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mHsivHouseCode.contentView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    // Code edits go to houseInfoViewModel, not houseEditViewModel; the two
                    // observers in subscribe rely on this split.
                    houseInfoViewModel.searchChange(textOf(mHsivHouseCode.contentView))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Opens the date picker for contentView, with the upper bound endDay or today and the start
     * position taken from the field's current date.
     */
    private fun showDatePicker(
        activity: Activity,
        title: String,
        initDay: YearMonthDay,
        endDay: YearMonthDay?,
        contentView: TextView
    ) {
        var maxTime: YearMonthDay? = endDay
        if (maxTime == null) {
            val now = Date()
            maxTime = YearMonthDay(
                DateUtils2.getYear(now),
                DateUtils2.getMonth(now),
                DateUtils2.getDay(now)
            )
        }
        // An empty field starts the picker at the upper bound, which is today for every caller
        // here.
        var initTime: YearMonthDay = maxTime
        if (!TextUtils.isEmpty(contentView.text)) {
            try {
                // A null parse result throws through !!, and the catch then leaves initTime at
                // today, as it does for any other parse failure.
                val date: Date = DateUtils2.parse(contentView.text.toString().trim(), DateUtils2.DATE_PATTERN)!!
                initTime = YearMonthDay(
                    DateUtils2.getYear(date),
                    DateUtils2.getMonth(date),
                    DateUtils2.getDay(date)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // initDay is passed before the upper bound, and every caller here passes an empty
        // YearMonthDay() for it.
        DictionaryPicker.showDateRangePicker(
            activity,
            title,
            initDay,
            maxTime, contentView,
            initTime
        )
    }

    private fun showOptionPicker(
        activity: Activity,
        title: String,
        options: List<String>?,
        contentView: TextView,
        callback: OptionCallback<String>?
    ) {
        // A null option list opens an empty picker, and the field's current text is passed as the
        // pre-selected entry.
        DictionaryPicker.showListPicker(activity, title, options.orEmpty(), contentView, contentView.text.toString(), callback)
    }

    /**
     * 提交修改
     */
    private fun submit() {
        // Required fields are checked before anything is built, and the first missing one stops
        // the submit with its own toast.
        if (!validateInput()) {
            return
        }
        // Before the house has loaded there is nothing to edit, so submit returns without a
        // message.
        val houseInfo = houseInfoViewModel.houseInfo.value ?: return
        val params = HouseEditParam(houseInfo.code ?: "")
        try {
            // The loaded bean is copied first, so properties the form does not show keep their
            // loaded values. If the copy throws, the error is printed and the params keep only the
            // code passed in the constructor, plus the form values set below.
            BeanUtils.copyProperties(houseInfo, params)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // 是否为虚拟住房
        params.virtualProperty = isVirtualProperty.isChecked
        // 房间名称
        params.name = houseName.getContentTextOrNull()
        // 房产证序列号
        params.serialNumber = mHsivHouseSnCode.getContentTextOrNull()
        // 房产业态
        params.format = mHsivFormat.getContentTextOrNull()
        // 房间类型
        params.usage = mHsivUsage.getContentTextOrNull()
        // 房间全称
        params.fullName = mHsivHouseFullName.getContentTextOrNull()
        // 占地面积
        params.areaCover = archSquare.getContentTextOrNull()
        // 计费面积
        params.areaBilling = mHsivAreaBilling.getContentTextOrNull()
        // 使用面积
        params.areaUsing = mHsivAreaUsing.getContentTextOrNull()
        // 公摊面积
        params.areaSharing = mHsivAreaSharing.getContentTextOrNull()
        // 地下面积
        params.areaBasement = mHsivAreaBasement.getContentTextOrNull()
        // 跃层面积
        params.areaCross = mHsivAreaCross.getContentTextOrNull()
        // 花园面积
        params.areaGarden = mHsivAreaGarden.getContentTextOrNull()
        // 赠送面积
        params.areaGiving = mHsivAreaGiving.getContentTextOrNull()
        // 户型
        params.houseModel = mHsivHouseModel.getContentTextOrNull()
        // 朝向
        params.houseToward = mHsivHouseToward.getContentTextOrNull()
        // 住房状态
        params.houseStatus = houseStatus.getContentTextOrNull()
        //资产入住时间
        params.propertySettledInAt = mHsivPropertySettledInAt.getContentTextOrNull()
        //购入时间
        params.dealAt = firstDate.getContentTextOrNull()
        // 入住时间
        params.userCheckInAt = checkInDate.getContentTextOrNull()
        // 居住人口
        params.personCount = alwaysPeople.getContentTextOrNull()
        // 是否为二手房
        params.secondHandHouse = isSecondHand.isChecked
        // 装修类型
        params.fitmentType = mHsivFitmentType.getContentTextOrNull()
        // 装修状态
        params.fitmentStatus = mHsivFitmentStatus.getContentTextOrNull()
        // 备注
        params.remark = trimmedTextOf(mEtRemark)
        // 是否已销售
        params.saleStatus = saleStatusOptions.firstOrNull {
            // The displayed name is mapped back to its server value; an empty or unknown name
            // leaves the status null.
            TextUtils.equals(it.name, mViewSaleStatus.getContentTextOrNull())
        }?.value
        // 销售时间
        params.dealAt = mViewSaleAt.getContentTextOrNull()
        // 是否已交付
        params.deliveryStatus = deliveryStatusOptions.firstOrNull {
            TextUtils.equals(it.name, mViewDeliveryStatus.getContentTextOrNull())
        }?.value
        // 预计交付时间
        params.deliveryAt = mViewDeliveryAt.getContentTextOrNull()
        // 真是交付时间
        params.realDeliveryAt = mViewRealDeliveryAt.getContentTextOrNull()
        // 装修开始时间
        params.fitmentStartAt = mViewFitmentStartAt.getContentTextOrNull()
        //装修结束时间
        params.fitmentFinishAt = mViewFitmentEndAt.getContentTextOrNull()
        // 是否已入住
        params.checkInStatus = checkInStatusOptions.firstOrNull {
            TextUtils.equals(it.name, mViewCheckInStatus.getContentTextOrNull())
        }?.value
        // 入住时间
        params.userCheckInAt = mViewCheckInAt.getContentTextOrNull()
        // 是否已出租
        params.rentStatus = rentStatusOptions.firstOrNull {
            TextUtils.equals(it.name, mViewRentStatus.getContentTextOrNull())
        }?.value
        //租赁开始时间
        params.rentStartAt = mViewRentStartAt.getContentTextOrNull()
        //租赁结束时间
        params.rentFinishAt = mViewRentEndAt.getContentTextOrNull()
        // 是否已抵押
        params.mortgageStatus = mortgageStatusOptions.firstOrNull {
            TextUtils.equals(it.name, mViewMortgageStatus.getContentTextOrNull())
        }?.value
        // 抵押时间
        params.mortgageAt = mViewMortgageAt.getContentTextOrNull()
        // 是否已查封
        params.foreclosureStatus = foreclosureStatusOptions.firstOrNull {
            TextUtils.equals(it.name, mViewForeclosureStatus.getContentTextOrNull())
        }?.value
        // 查封时间
        params.foreclosureAt = mViewForeclosureAt.getContentTextOrNull()
        // 如果已销售
        if (isSold && TextUtils.isEmpty(params.dealAt)) {
            ToastUtils.showToastMessage("已销售，请选择销售日期")
            return
        }
        // 如果已交付
        if (isDelivered && TextUtils.isEmpty(params.deliveryAt)) {
            ToastUtils.showToastMessage("已交付，请选择交付日期")
            return
        }
        // 如果已入住
        if (isCheckedIn && TextUtils.isEmpty(params.userCheckInAt)) {
            ToastUtils.showToastMessage("已入住，请选择入住日期")
            return
        }
        // 如果已出租
        if (isRented) {
            if (TextUtils.isEmpty(params.rentStartAt)) {
                ToastUtils.showToastMessage("已出租，请选择租赁开始日期")
                return
            }
            if (TextUtils.isEmpty(params.rentFinishAt)) {
                ToastUtils.showToastMessage("已出租，请选择租赁结束日期")
                return
            }
        }
        // 如果已抵押
        if (isMortgaged && TextUtils.isEmpty(params.mortgageAt)) {
            ToastUtils.showToastMessage("已抵押，请选择抵押日期")
            return
        }
        // 如果是已查封
        if (isForeclosed && TextUtils.isEmpty(params.foreclosureAt)) {
            ToastUtils.showToastMessage("已查封，请选择查封日期")
            return
        }

       // The update is sent with the loaded houseId, and the outcome arrives through updateResult
       // in subscribe.
       houseEditViewModel.updateHouseInfo(houseInfo.houseId, params.transfer2Code(appDictionary))

    }

    /**
     * Returns false at the first empty required field, in this order: name, code, format, usage,
     * building area, billing area.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(houseName.getContentViewText())) {
            ToastUtils.showToastMessage("请输入房间名称")
            return false
        }
        if (TextUtils.isEmpty(mHsivHouseCode.getContentViewText())) {
            // 房间编码
            ToastUtils.showToastMessage("请输入房产编码")
            return false
        }
        if (TextUtils.isEmpty(mHsivFormat.getContentViewText())) {
            // 房间业态
            ToastUtils.showToastMessage("请选择房产业态")
            return false
        }
        if (TextUtils.isEmpty(mHsivUsage.getContentViewText())) {
            // 房间类型
            ToastUtils.showToastMessage("请选择房产类型")
            return false
        }
        // Reads the building area's text view directly rather than through getContentViewText; the
        // check is the same emptiness test.
        if (TextUtils.isEmpty(archSquare.contentView.getText().toString())) {
            // 占地面积
            ToastUtils.showToastMessage("请输入建筑面积")
            return false
        }
        if (TextUtils.isEmpty(mHsivAreaBilling.getContentViewText())) {
            // 计费面积
            ToastUtils.showToastMessage("请输入计费面积")
            return false
        }
        return true
    }
}
