/*
 * Creates a reservation for a house, or, when a reserve id is passed, changes the time of an
 * existing one. start() sends the house bean and the optional id, and initView() reads them back
 * and sets the button text and which type view is shown. initData() uses those fields, so it
 * depends on initView() having already run; it requests the reserve types, the reserve detail and,
 * if needed, the house info. The observers in subscribe() apply each result. The date picker
 * writes reserveAt into the view model's reserve info, and submitReserve() later reads that same
 * object.
 */
package com.belmemex.wnyg.main.service.feecollection.task.reserve

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.pelmeza.basecore.utils.TimeUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionCalledReserveBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.request.FeeCollectionAddReserveBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.task.detail.CalledHistoryDetailViewModel
import com.belmemex.wnyg.main.service.feecollection.task.markreason.adapter.MarkReasonAdapter
import com.belmemex.wnyg.main.service.feecollection.task.reserve.adapter.TypeIndicatorAdapter
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.widget.KQCountDownTimerWidget
import com.belmemex.wnyg.widget.picker.DatePickerDialog
import com.belmemex.wnyg.widget.picker.DatePickerValue
import com.belmemex.wnyg.widget.picker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * The click listener must be attached to bt_select_date and btn_commit elsewhere, because
 * onClick() only routes those two ids.
 */
class FeeCollectionCalledReserveActivity : BindingActivity<FeeCollectionCalledReserveBinding>(),
    View.OnClickListener {
    companion object {
        fun start(act: Activity, infoBean: FeeCollectionTaskHouseInfoBean, reserveId: String?) {
            val intent = Intent(act, FeeCollectionCalledReserveActivity::class.java)
            intent.putExtra("key_bean", infoBean)
            intent.putExtra("key_id", reserveId)
            act.startActivity(intent)
        }
    }

    private var houseInfo: FeeCollectionTaskHouseInfoBean? = null
    private var reserveId: String? = null


    private val reserveViewModel: FeeCollectionReserveViewModel by viewModel()

    private val detailViewModel: CalledHistoryDetailViewModel by viewModel()

    private lateinit var typeAdapter: MarkReasonAdapter

    private lateinit var typeIndicatorAdapter: TypeIndicatorAdapter

    /**
     * Holds the last picked date and time so the picker reopens at it. It is stored before the
     * past-time check, so a rejected pick is still kept.
     */
    private var selectedDateTime: DateTime? = null

    override fun getLayoutId(): Int {
        return R.layout.fee_collection_called_reserve
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        reserveViewModel.loadReserveType()
        loadReserveDetail()

        // If the name, level name or level color is empty, the header is filled from a house
        // request made by taskId instead of the passed bean.
        houseInfo?.let { info ->

            if (TextUtils.isEmpty(info.houseName) || TextUtils.isEmpty(info.levelName) || TextUtils.isEmpty(
                    info.levelColor
                )
            ) {
                loadHouseDetail()
            } else {
                mDataBind.info.setDataInfo(info)
            }

        }
    }

    override fun initView() {
        houseInfo = this.intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?
        reserveId = this.intent?.getStringExtra("key_id")

        // An empty or null id means a new reservation: the selectable type tags are shown.
        // Otherwise only the read-only type indicator list is shown.
        if (TextUtils.isEmpty(reserveId)) {
            mDataBind.btnCommit.text = "提交预约"
            mDataBind.mTypeTag.visibility = View.VISIBLE
            mDataBind.mRvType.visibility = View.GONE
        } else {
            mDataBind.btnCommit.text = "提交修改"
            mDataBind.mTypeTag.visibility = View.GONE
            mDataBind.mRvType.visibility = View.VISIBLE
        }


        mDataBind.mRvType.apply {
            val lm = FlexboxLayoutManager(this@FeeCollectionCalledReserveActivity, FlexDirection.ROW)
            lm.justifyContent = 0
            lm.alignItems = 2
            this.layoutManager = lm
            typeIndicatorAdapter = TypeIndicatorAdapter()
            this.adapter = typeIndicatorAdapter
        }
    }

    private fun setTypeTags(list: List<NameAndValueBean>) {
        val arr = ArrayList<String>(list.size)

        // Only the names are copied into arr, and a null name becomes an empty string, so
        // positions in arr match positions in list.
        list.forEachIndexed { index, nameAndValueBean ->
            arr.add(nameAndValueBean.name ?: "")
        }

        mDataBind.mTypeTag.apply {
            typeAdapter = MarkReasonAdapter(
                arr,
                layoutInflater,
                object : MarkReasonAdapter.OnItemCheckedListener {
                    override fun onItemChecked(position: Int, checkState: Boolean) {
                        // Unchecking only clears checkState. The category copied into the reserve
                        // info on an earlier check stays there.
                        list[position].checkState = checkState

                        if (checkState) {
                            reserveViewModel.getReserveInfo().value?.reserveCategoryId =
                                list[position].value
                            reserveViewModel.getReserveInfo().value?.reserveCategoryName =
                                list[position].name
                        }

                    }
                },
                TextUtils.isEmpty(reserveId)
            )
            this.setAdapter(typeAdapter)
        }
    }

    override val viewModel: FeeCollectionReserveViewModel get() {
        return reserveViewModel
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        reserveViewModel.getReserveTypeList().observe(this, Observer {
            // A null list still builds an empty tag adapter, so typeAdapter is set up before
            // selectReserveType() uses it.
            setTypeTags(it ?: arrayListOf())
            // Called from both this observer and showReserveInfo(), because selection needs both
            // the type list and the detail. Whichever one arrives second does the actual
            // selection.
            selectReserveType()
        })

        reserveViewModel.getAddReserve().observe(this, Observer {
            // The add path refreshes the task list and call history. The update path below
            // refreshes the reserve list instead of the task list.
            ToastUtils.showToast("提交成功")
            LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
            LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
            finish()
        })

        reserveViewModel.getReserveDetail().observe(this, Observer {
            showReserveInfo()
        })

        reserveViewModel.judgeUpdateSuccess().observe(this, Observer {
            ToastUtils.showToast("提交成功")

            LiveEventBus.get("channel_fee_collection_refresh_reserve", String::class.java).post("")
            LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")

            finish()
        })

        detailViewModel.getHouseInfoSuccess().observe(this, Observer {
            it?.let { finfo ->
                mDataBind.info.setDataInfo(FeeCollectionTaskHouseInfoBean().also { houseBean ->
                    BeanCopyUtils.copyProperties(finfo, houseBean)
                })
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_select_date -> {
                showDateTimePicker()
            }

            R.id.btn_commit -> {
                submitReserve()
            }
        }
    }

    private fun submitReserve() {
        // Returns silently if the view model has no reserve info yet.
        val info = reserveViewModel.getReserveInfo().value ?: return

        if (TextUtils.isEmpty(info.reserveAt)) {
            ToastUtils.showToast("请选择预约时间")
            return
        }

        // A new reservation needs a category and also sends the remark and taskId. An edit sends
        // only the reserve id and the new time.
        if (TextUtils.isEmpty(reserveId)) {

            if (TextUtils.isEmpty(info.reserveCategoryId)) {
                ToastUtils.showToast("请选择预约类型")
                return
            }

            info.content = EditTextUtils.getInputText(mDataBind.mEtRemark)
            info.taskId = houseInfo?.taskId

            reserveViewModel.addReserve(info)
        } else {
            reserveViewModel.judgeUpdate(
                FeeCollectionAddReserveBody().apply {
                    this.reserveId = this@FeeCollectionCalledReserveActivity.reserveId
                    this.reserveAt = info.reserveAt
                }
            )
        }
    }

    /**
     * 时间选择
     */
    private fun showDateTimePicker() {
        val nowYear = DateUtils.getYear(Date())
        val nowMonth = DateUtils.getMonth(Date())
        val nowDay = DateUtils.getDay(Date())

        val minValue = DatePickerValue(nowYear, nowMonth, nowDay)
        // Limits the picker to the range from today to the same day one year ahead.
        val maxValue = DatePickerValue(nowYear + 1, nowMonth, nowDay)

        DatePickerDialog.show(
            this,
            "预约时间",
            minValue,
            maxValue,
            true,
            selectedDateTime
        ) { year, month, day, hour, minute ->
            try {
                val yearValue = year.toInt()
                val monthValue = month.toInt()
                val dayValue = day.toInt()
                val hourValue = hour.toInt()
                val minuteValue = minute.toInt()

                selectedDateTime = DateTime(yearValue, monthValue, dayValue, hourValue, minuteValue)

                // The check below compares strings, not dates. That only matches time order when
                // every field has a fixed width, padded to two digits where needed, like the
                // "yyyy-MM-dd HH:mm:ss" format it is compared with.
                val remindExecuteTime = "$year-$month-$day $hour:$minute:00"

                if (remindExecuteTime
                        .compareTo(
                            TimeUtils.getNowTime(
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        ) <= 0
                ) {
                    ToastUtils.showToast("预约时间不能小于当前时间")
                    return@show
                }
                mDataBind.etDate.setText("${remindExecuteTime}")

                reserveViewModel.getReserveInfo().value?.reserveAt = "${remindExecuteTime}"

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载预约详情
     */
    private fun loadReserveDetail() {
        // When there is no id, nothing is loaded and the type tags and remark stay editable. When
        // there is an id, they are locked before the request.
        val rid = reserveId ?: return
        mDataBind.mTypeTag.isEnabled = false
        mDataBind.mEtRemark.isEnabled = false
        reserveViewModel.requestReserveDetail(rid)
    }

    /**
     * 加载房屋信息
     */
    private fun loadHouseDetail() {
        houseInfo?.taskId?.let { taskId ->
            detailViewModel.getHouseInfo(taskId)
        }
    }

    /**
     * 展示预约的信息
     */
    private fun showReserveInfo() {
        val bean = reserveViewModel.getReserveDetail().value ?: return

        val binding = mDataBind

        selectReserveType()

        binding.mEtRemark.setText(bean.remark)
        binding.etDate.setText(bean.reserveAt)

        // 预约已取消或已过期时不显示倒计时
        if (bean.cancelFlag() || bean.overTimeFlag()) {
            binding.mLLCountDownLayout.visibility = View.GONE
        } else {
            binding.mLLCountDownLayout.visibility = View.VISIBLE
            val remainTime = bean.surplusTimeValue()
            lifecycle.addObserver(binding.countdown)
            // surplusTimeValue() is taken as minutes. For example, 5 minutes gives an end time
            // 300000 ms from now.
            binding.countdown.startCountDown(System.currentTimeMillis() + remainTime * 60 * 1000)
            binding.countdown.setOnFinishListener(object : KQCountDownTimerWidget.OnFinishListener {
                override fun onFinish() {
                    // When the countdown ends, the detail is requested again. The observer then
                    // calls showReserveInfo() once more, which hides the countdown if the
                    // reservation is now over time.
                    loadReserveDetail()
                }
            })
        }
    }

    /**
     * 反选预约类型
     */
    private fun selectReserveType() {

        val typeList = reserveViewModel.getReserveTypeList().value ?: return
        val bean = reserveViewModel.getReserveDetail().value ?: return


        val pos = typeList.indexOfFirst {
            TextUtils.equals(it.value, bean.reserveCategoryId)
        }

        // If no type matches the reservation's category, nothing is checked, but the indicator
        // list is still filled.
        if (pos >= 0) {
            typeList[pos].checkState = true
            typeAdapter.setSelectedList(pos)
        }

        typeIndicatorAdapter.setList(typeList)
    }


}
