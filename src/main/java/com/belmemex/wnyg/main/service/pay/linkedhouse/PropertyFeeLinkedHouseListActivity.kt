/*
 * Shows a house and its related houses for property-fee collection, and lets the user tick houses
 * and open the bill detail screen for them. The house id and billing period come from intent
 * extras. initData asks the view model for the house list and for a fee-reason task id, and the
 * observers in subscribe fill the adapter: the base list first, then related houses appended when
 * the footer "more" button is tapped. Every loaded row starts ticked, a row click flips its tick,
 * and submit passes the ticked ids, the main house id and the period onward. mAdapter and
 * mBottomBinding are lateinit and set in initView, so they must exist before any observer or click
 * runs.
 */
package com.belmemex.wnyg.main.service.pay.linkedhouse

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.LinkedHouseBottomBinding
import com.belmemex.wnyg.binding.LinkedHouseListBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.extension.setDebouncedClickListener as singleClick
import com.belmemex.wnyg.ext.ToastUtils.toast
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskCalledHistoryActivity
import com.belmemex.wnyg.main.service.pay.detail.HouseCalledBillDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 物业费-关联房屋
 */
class PropertyFeeLinkedHouseListActivity :
        BindingActivity<LinkedHouseListBinding>(),
        View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * period defaults to "-1", the same fallback loadHouses uses when the extra is missing.
         */
        fun start(act: Activity, houseId: String, period: String = "-1") {
            val intent = Intent(act, PropertyFeeLinkedHouseListActivity::class.java).apply {
                putExtra("key_id", houseId)
                putExtra("type", period)
            }
            act.startActivity(intent)
        }
    }

    private lateinit var mAdapter: LinkedHouseAdapter

    private var houseId: String? = null

    private var period: String? = null

    private val linkedHouseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = LinkedHouseViewModel::class)
    }

    /**
     * Turns true only once related houses arrive; until then the footer button asks the view model
     * to load again with retry set to true.
     */
    private var dataLoaded = false

    private lateinit var mBottomBinding: LinkedHouseBottomBinding

    // 最大批量收费房产数量
    private val maxBatchSize = 1 + 9

    override fun initData() {
        super.initData()
        loadHouses(false)
        observeOwnerFeeReason()
    }

    /**
     * 查询欠费原因对应的任务id，有则显示入口
     */
    private fun observeOwnerFeeReason() {
        // With no houseId no request is made, and the reason entry keeps its layout visibility.
        houseId?.let { houseId ->
            linkedHouseViewModel.getFeeTaskId(houseId) { reason ->
                mDataBind.mTvOwnerFeeReason.visibility = if (TextUtils.isEmpty(reason).not()) View.VISIBLE else View.GONE
                // The tag carries the task id so onClick can read it back as String?.
                mDataBind.mTvOwnerFeeReason.tag = reason
            }
        }
    }

    override fun initView() {
        houseId = intent?.getStringExtra("key_id")
        period = intent?.getStringExtra("type")
        mBottomBinding = LinkedHouseBottomBinding.inflate(layoutInflater, null, false)
        mBottomBinding.mTvMore.singleClick {
            if (dataLoaded.not()) {
                refreshHouses()
            } else {
                // With maxBatchSize at 10, the toast appears only when the adapter holds 11 or
                // more rows; with fewer rows, a tap after loading does nothing.
                if (mAdapter.data.size >= maxBatchSize + 1) {
                    toast("该房产关联房产过多，APP最多批量催缴10个房产，如需批量催缴，请前往电脑端收银台进行收款")
                }
            }
        }
        mDataBind.apply {
            mTvSubmit.singleClick(this@PropertyFeeLinkedHouseListActivity)
            mTvOwnerFeeReason.singleClick(this@PropertyFeeLinkedHouseListActivity)
            recyclerView.layoutManager = LinearLayoutManager(this@PropertyFeeLinkedHouseListActivity)
            mAdapter = LinkedHouseAdapter().apply {
                // Item 及其子元素的点击监听
                setOnItemClickListener(this@PropertyFeeLinkedHouseListActivity)
                setOnItemChildClickListener(this@PropertyFeeLinkedHouseListActivity)
                // 底部“更多”视图
                addFooterView(mBottomBinding.root)
            }
            recyclerView.adapter = mAdapter
        }
    }

    override fun subscribe() {
        super.subscribe()
        // A null or empty list clears the adapter and shows the empty layout. Otherwise every row
        // is ticked, and "more" is shown only if the first row reports related houses.
        linkedHouseViewModel.houseList().observe(this) { list ->
            if (list.isNullOrEmpty()) {
                mAdapter.setNewInstance(null)
                mAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                val allowOptMyHouse = list[0]
                list.forEach {
                    it.checkFlag = true
                }
                mAdapter.setList(list)
                mBottomBinding.mTvMore.visibility = if (allowOptMyHouse.hasRelationHouse()) View.VISIBLE else View.GONE
                mBottomBinding.mTvTooMoreRelationHouseTip.visibility = View.GONE
            }
        }
        // Related houses are appended after the base list, and a null emission is ignored. The
        // too-many tip shows when 10 or more arrive, for example 10 related houses make the tip
        // visible and 9 keep it hidden.
        linkedHouseViewModel.relationHouseList().observe(this) { houses ->
            houses?.let {
                it.forEach { house -> house.checkFlag = true }
                mAdapter.addData(it)
                dataLoaded = true
                mBottomBinding.mTvMore.visibility = View.GONE
                mBottomBinding.mTvTooMoreRelationHouseTip.visibility = if (it.size >= maxBatchSize) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.data[position]
        // Only this row is refreshed, with payload 1 passed to the adapter instead of rebinding
        // the whole list.
        item.checkFlag = item.checkFlag.not()
        mAdapter.notifyItemChanged(position, 1)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.data[position]
        // Single-house notice: a missing houseId becomes "", and mainHouseId is set only when this
        // row is the main house.
        if (view.id == R.id.mTvCallNotice) {
            val param = HouseIdsParams().apply {
                houseIds = mutableListOf(item.houseId ?: "")
                if (item.mainHouseValue()) {
                    mainHouseId = item.houseId
                }
                this.period = this@PropertyFeeLinkedHouseListActivity.period     // 传递账期
            }
            HouseCalledBillDetailActivity.start(this, param)
        }
    }

    private fun refreshHouses() {
        loadHouses(true)
    }

    private fun loadHouses(retry: Boolean) {
        houseId?.let {
            linkedHouseViewModel.loadHouseList(it, period ?: "-1", retry)
        }
    }

    /**
     * Hands the lazily created view model to the base class.
     */
    override val viewModel: LinkedHouseViewModel get() = linkedHouseViewModel

    override fun getLayoutId(): Int = R.layout.linked_house_list

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvSubmit -> {
                // If nothing is ticked, the method shows a toast and returns before any parameters
                // are built.
                val checkedList = mAdapter.data.filter {
                    it.checkFlag
                }.takeIf { it.isNotEmpty() }
                        ?: return toast("请至少选择一个房间")

                val idParams = HouseIdsParams().apply {
                    houseIds = checkedList.map { it1 ->
                        it1.houseId ?: ""
                    }.toMutableList()
                    // Takes the first ticked main house; if none of the ticked rows is a main
                    // house, mainHouseId stays null.
                    val mainHouse = checkedList.find {
                        it.mainHouseValue()
                    }
                    mainHouseId = mainHouse?.houseId
                    this.period = this@PropertyFeeLinkedHouseListActivity.period     // 传递账期
                }
                HouseCalledBillDetailActivity.start(this, idParams)   // 批量缴费/催缴
            }
            R.id.mTvOwnerFeeReason -> {
                // The tag is null until observeOwnerFeeReason has reported, and then the tap does
                // nothing.
                val taskId = mDataBind.mTvOwnerFeeReason.tag as String?

                taskId?.apply task@{
                    if (TextUtils.isEmpty(this).not()) {
                        // The first adapter row, the first house of the base list, is used as the
                        // house for the task history screen.
                        val item = mAdapter.data.getOrNull(0)

                        item?.let {
                            val houseInfoBean = FeeCollectionTaskHouseInfoBean().apply {
                                this.taskId = this@task
                                houseId = it.houseId
                                houseName = it.houseName
                            }
                            FeeCollectionTaskCalledHistoryActivity.start(this@PropertyFeeLinkedHouseListActivity, houseInfoBean)
                        } ?: toast("无欠费数据信息，请刷新后重试")
                    } else {
                        toast("暂无数据")
                    }
                }
            }
        }
    }
}
