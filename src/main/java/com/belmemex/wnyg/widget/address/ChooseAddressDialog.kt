/*
 * Shows a bottom dialog for picking a province, then a city, then a district, each on its own
 * ViewFlipper page, with a tab row above that lists the choices so far. A list click goes through
 * showNext, which records the choice in ChooseAddressViewModel and flips forward, then asks the
 * view model for the next level, which the observers in initData put into the adapters. A district
 * click, or a city or district load that comes back empty, ends in onConfirmClick. When a previous
 * choice is passed in, initData replays its loads and counts them so the replays do not confirm by
 * themselves.
 */
package com.belmemex.wnyg.widget.address

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiaojinzi.component.anno.FragmentAnno
import com.belmemex.wnyg.R
import com.pelmeza.basecore.entity.response.AreaBean
import app.ui.helper.dp2px
import com.pelmeza.basecore.widget.BaseDialogFragment
import com.taltatix.baseui.widget.address.AreaSelectAdapter
import com.taltatix.baseui.widget.address.ChooseAddressViewModel
import com.taltatix.baseui.widget.address.StripedAreaAdapter
import com.taltatix.baseui.widget.layoutmanager.FullyLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * chooseAddressList, when given, is a previous choice read as province, city, district by index,
 * and its size decides which page opens first; onConfirmClick receives the final choice.
 */
@FragmentAnno("ChooseAddressDialog")
class ChooseAddressDialog(
        private var chooseAddressList: List<AreaBean>? = null,
        private val onConfirmClick: OnConfirmListener? = null
) : BaseDialogFragment() {
    private lateinit var mIvClose: ImageView
    private lateinit var mTvChooseProvince: View
    private lateinit var mSelectedAdapter: AreaSelectAdapter
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var gv_province: RecyclerView
    private lateinit var gv_city: RecyclerView
    private lateinit var gv_district: RecyclerView
    private lateinit var mRvSelectedList: RecyclerView
    private lateinit var mProvinceAdapter: StripedAreaAdapter
    private lateinit var mCityAdapter: StripedAreaAdapter
    private lateinit var mDistrictAdapter: StripedAreaAdapter

    /**
     * Index of the highlighted tab, kept equal to the page the flipper shows; -1 until a tab has
     * been highlighted.
     */
    private var mSelectedLastPosition = -1
    /**
     * With level 0, this parent code loads the first list.
     */
    private val rootAreaCode = "0"

    /**
     * 计数，如果是修改传进来的数据需要监听最后一次选择数据是否有下级，如果没有下级就要直接调用点击确认方法
     */
    private var fromDataListRequestCount = 0

    /**
     * 检查选择回调结果，如果是从修改传过来的，需要判断还有没有下级，如果没有下级，则直接点击确定，结束选城市
     */
    private fun checkResult(list: List<AreaBean>?) {
        // Each replayed load from a passed-in choice uses up one count here without confirming,
        // even when it is empty, so opening an old address does not close the dialog at once.
        if (chooseAddressList != null && fromDataListRequestCount != 0) {
            fromDataListRequestCount--
            return
        }
        // A null list is ignored, and only an empty result confirms, because it means the chosen
        // area has no lower level.
        if (list != null && list.isEmpty()) {// 回调结果为空，就是没有下级地区，直接调用确定
            onConfirmClick()
        }
    }

    private val mViewModel by viewModel<ChooseAddressViewModel>()

    private fun initData() {
        mViewModel.selectedAreas.observe(this@ChooseAddressDialog) {
            if (it.isEmpty()) {
                mTvChooseProvince.visibility = View.VISIBLE
                mRvSelectedList.visibility = View.GONE
            } else {
                mTvChooseProvince.visibility = View.GONE
                mRvSelectedList.visibility = View.VISIBLE
            }
            mSelectedAdapter.setList(it)
        }
        mViewModel.provinces.observe(this@ChooseAddressDialog) {
            mProvinceAdapter.setList(it)
        }
        mViewModel.cities.observe(this@ChooseAddressDialog) {
            mCityAdapter.setList(it)
            checkResult(it)
        }
        mViewModel.districts.observe(this@ChooseAddressDialog) {
            mDistrictAdapter.setList(it)
            checkResult(it)
        }
        // For a list of size 3, the children of entries 1 and 0 are requested and the count
        // becomes 2, then the root is loaded and page 2 is shown; for size 2, only entry 0's
        // children are requested and page 1 is shown.
        chooseAddressList?.let {
            if (it.size > 2) {
                fromDataListRequestCount += 1
                mViewModel.getAreaChildList(it[1].areaCode ?: "", it[1].level)
            }
            if (it.size > 1) {
                fromDataListRequestCount += 1
                mViewModel.getAreaChildList(it[0].areaCode ?: "", it[0].level)
            }
            mViewModel.getAreaChildList(rootAreaCode, 0)// 初始化省份信息
            mSelectedAdapter.setList(it)
            // selectedAreas is filled here because the click handlers later read it by index.
            mViewModel.selectedAreas.value = it
            // The last tab matches the deepest page that still has data, so the size minus one
            // opens it.
            onChooseItemClick(it.size - 1)
        } ?: run {
            mViewModel.getAreaChildList(rootAreaCode, 0)// 初始化省份信息
        }
    }

    private fun onChooseItemClick(position: Int) {
        // 已经选择的就不走接下来数据操作了
        if (mSelectedLastPosition == position) return
        // Tab positions and flipper pages share indexes, so tab 1 brings up the city page.
        viewFlipper.displayedChild = position
        mSelectedAdapter.data[position].selected = true
        mSelectedAdapter.notifyItemChanged(position)
        // Skipped on the first call, when no tab was highlighted yet.
        if (mSelectedLastPosition != -1) {
            mSelectedAdapter.data[mSelectedLastPosition].selected = false
            mSelectedAdapter.notifyItemChanged(mSelectedLastPosition)
        }
        mSelectedLastPosition = position
    }

    /**
     * 选择完毕
     */
    private fun onConfirmClick() {
        // The listener is called first, then the same list is posted on the bus channel, and only
        // after that is the dialog closed.
        onConfirmClick?.onConfirm(mViewModel.selectedAreas.value!!)
        // 发送数据总线事件
        LiveEventBus.get("channel_choose_city_confirm", List::class.java)
                .post(mViewModel.selectedAreas.value)
        dismiss()
    }

    private fun showNext(adapter: StripedAreaAdapter, position: Int, bean: AreaBean) {
        // Keeps at most one row marked in this level's list before the clicked one is marked.
        adapter.data.find { it.selected }?.let { it.selected = false }
        adapter.data[position].selected = true
        adapter.notifyDataSetChanged()
        mSelectedAdapter.data.getOrNull(mSelectedLastPosition)?.selected = false
        mViewModel.selectArea(bean, true)
        viewFlipper.showNext()
        // After showNext, the displayed page is the next level, so the tab index moves with it.
        mSelectedLastPosition = viewFlipper.displayedChild
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(v: View) {
        mTvChooseProvince = v.findViewById(R.id.mTvChooseProvince)
        mRvSelectedList = v.findViewById(R.id.mRvSelectedList)
        viewFlipper = v.findViewById(R.id.viewFlipper)
        gv_province = v.findViewById(R.id.gv_province)
        gv_city = v.findViewById(R.id.gv_city)
        gv_district = v.findViewById(R.id.gv_district)
        mIvClose = v.findViewById(R.id.mIvClose)

        mRvSelectedList.layoutManager = FullyLinearLayoutManager(requireActivity())
        mSelectedAdapter = AreaSelectAdapter()
        mRvSelectedList.adapter = mSelectedAdapter
        mSelectedAdapter.setOnItemClickListener { _, _, position ->
            onChooseItemClick(position)
        }

        gv_province.layoutManager = LinearLayoutManager(requireActivity())
        mProvinceAdapter = StripedAreaAdapter()
        gv_province.adapter = mProvinceAdapter
        gv_city.layoutManager = LinearLayoutManager(requireActivity())
        mCityAdapter = StripedAreaAdapter()
        gv_city.adapter = mCityAdapter
        gv_district.layoutManager = LinearLayoutManager(requireActivity())
        mDistrictAdapter = StripedAreaAdapter()
        gv_district.adapter = mDistrictAdapter

        // After showNext, index 0 of selectedAreas is read back and its children are requested for
        // the city page.
        mProvinceAdapter.setOnItemClickListener { _, _, position ->
            showNext(mProvinceAdapter, position, mViewModel.provinces.value!![position])
            val bean = mViewModel.selectedAreas.value!![0]
            mViewModel.getAreaChildList(bean.areaCode ?: "", bean.level)
        }
        // The same as the province click, one level down: index 1 of selectedAreas is read back
        // and its children are requested.
        mCityAdapter.setOnItemClickListener { _, _, position ->
            showNext(mCityAdapter, position, mViewModel.cities.value!![position])
            val bean = mViewModel.selectedAreas.value!![1]
            mViewModel.getAreaChildList(bean.areaCode ?: "", bean.level)
        }
        // The district is the last level, so there is no flip and no further load: the area is
        // recorded and the choice is confirmed at once.
        mDistrictAdapter.setOnItemClickListener { _, _, position ->
            mDistrictAdapter.data.find { it.selected }?.selected = false
            mDistrictAdapter.data[position].selected = true
            mDistrictAdapter.notifyDataSetChanged()
            mViewModel.selectArea(mViewModel.districts.value!![position], false)
            onConfirmClick()
        }
        mIvClose.setOnClickListener {
            dismiss()
        }

        initData()
    }

    /**
     * Window settings are applied here, once the dialog exists, to make it a full-width sheet 500
     * dp tall pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.dialogAnimBottom)
                val windowParams = window.attributes
                windowParams.dimAmount = dimAmount
                windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                windowParams.height = dp2px(requireContext(), 500.0f)
                windowParams.gravity = Gravity.BOTTOM
                window.attributes = windowParams
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_choose_address
    }

    /**
     * Receives the selected areas in tab order when the picking ends.
     */
    interface OnConfirmListener {
        fun onConfirm(address: List<AreaBean>?)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
