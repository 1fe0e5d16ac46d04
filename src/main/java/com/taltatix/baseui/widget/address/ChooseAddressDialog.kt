/*
 * Lets the user pick an area three levels deep in a bottom dialog, with each level's list on its
 * own page of a ViewFlipper and the chosen path shown above as tabs. The view model supplies
 * provinces, cities, districts and the selected path as LiveData. Clicking an item records it,
 * flips to the next page and requests that item's children. When a child list arrives empty, or a
 * district is clicked, the path goes to the listener and the event bus and the dialog closes. A
 * preset path is restored by requesting each of its levels and opening the last page.
 */
package com.taltatix.baseui.widget.address

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import app.ui.helper.dp2px
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.layoutmanager.FullyLinearLayoutManager
import com.pelmeza.basecore.entity.response.AreaBean
import com.pelmeza.baseui.R
import com.xiaojinzi.component.anno.FragmentAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * chooseAddressList is an optional preset path, root level first; onConfirmClick receives the
 * final path.
 */
@FragmentAnno("ChooseAddressDialog")
class ChooseAddressDialog constructor(
    private var chooseAddressList: List<AreaBean>? = null,
    private val onConfirmClick: OnConfirmClickListener? = null
) : BaseDialog() {

    private val mViewModel by viewModel<ChooseAddressViewModel>()
    private lateinit var mTvChooseProvince: View
    private lateinit var mRvSelectedList: RecyclerView
    private lateinit var gv_province: RecyclerView
    private lateinit var gv_city: RecyclerView
    private lateinit var gv_district: RecyclerView
    private lateinit var mIvClose: ImageView
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var mSelectedAdapter: AreaSelectAdapter
    private lateinit var mProvinceAdapter: StripedAreaAdapter
    private lateinit var mCityAdapter: StripedAreaAdapter
    private lateinit var mDistrictAdapter: StripedAreaAdapter
    /**
     * Index of the highlighted tab, kept equal to the page shown; -1 means no tab has been
     * highlighted, so onChooseItemClick has nothing to clear.
     */
    private var mSelectedLastPosition = -1
    private val rootAreaCode = "0"
    /**
     * Number of upcoming city or district emissions that checkResult must skip, because they
     * answer the restore requests in initData and an empty one must not close the dialog.
     */
    private var fromDataListRequestCount = 0

    override fun getLayoutRes(): Int {
        return R.layout.dialog_choose_address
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

        mProvinceAdapter.setOnItemClickListener { _, _, position ->
            showNext(mProvinceAdapter, position, mViewModel.provinces.value!![position])
            // Index 0 of the path is read after showNext has passed the province to selectArea;
            // its code and level request the city list.
            val areaBean = mViewModel.selectedAreas.value!![0]
            mViewModel.getAreaChildList(areaBean.areaCode.orEmpty(), areaBean.level)
        }

        mCityAdapter.setOnItemClickListener { _, _, position ->
            showNext(mCityAdapter, position, mViewModel.cities.value!![position])
            val areaBean = mViewModel.selectedAreas.value!![1]
            mViewModel.getAreaChildList(areaBean.areaCode.orEmpty(), areaBean.level)
        }
        mDistrictAdapter.setOnItemClickListener { _, _, position ->
            mDistrictAdapter.data.find { it.selected }?.selected = false
            mDistrictAdapter.data[position].selected = true
            mDistrictAdapter.notifyDataSetChanged()
            // Passes false, unlike showNext's true, because no further level follows and the
            // dialog confirms at once.
            mViewModel.selectArea(mViewModel.districts.value!![position], false)
            onConfirmClick()
        }
        mIvClose.setOnClickListener {
            dismiss()
        }
        initData()
    }


    private fun initData() {
        mViewModel.selectedAreas.observe(this) {
            // The hint shows only while nothing is chosen; otherwise the tab list takes its place.
            if (it.isEmpty()) {
                mTvChooseProvince.visibility = View.VISIBLE
                mRvSelectedList.visibility = View.GONE
            } else {
                mTvChooseProvince.visibility = View.GONE
                mRvSelectedList.visibility = View.VISIBLE
            }
            mSelectedAdapter.setList(it)
        }
        mViewModel.provinces.observe(this) {
            mProvinceAdapter.setList(it)
        }
        mViewModel.cities.observe(this) {
            mCityAdapter.setList(it)
            // An empty city or district list means the chosen parent has no children, so
            // checkResult may end the choice.
            checkResult(it)
        }
        mViewModel.districts.observe(this) {
            mDistrictAdapter.setList(it)
            checkResult(it)
        }
        // Example: a preset of province, city and district (size 3) requests districts of item 1
        // and cities of item 0, sets the skip count to 2, loads provinces and opens page 2.
        chooseAddressList?.run {
            //初始化数据
            if (size > 2) {
                fromDataListRequestCount++
                mViewModel.getAreaChildList(this[1].areaCode.orEmpty(), this[1].level)
            }
            if (size > 1) {
                fromDataListRequestCount++
                mViewModel.getAreaChildList(this[0].areaCode.orEmpty(), this[0].level)
            }
            // Provinces are requested in both cases, preset or not.
            mViewModel.getAreaChildList(rootAreaCode, 0)
            mSelectedAdapter.setList(this)
            mViewModel.selectedAreas.value = this
            // Jumps the flipper to the deepest preset level and highlights its tab.
            onChooseItemClick(size - 1)
        } ?: mViewModel.getAreaChildList(rootAreaCode, 0)
    }


    private fun checkResult(area: List<AreaBean>?) {
        // While restoring, each emission only lowers the count, empty or not; afterwards an empty
        // list confirms, and a null one does nothing.
        if (null != chooseAddressList && fromDataListRequestCount != 0) {
            fromDataListRequestCount--
            return
        }
        area?.run {
            if (area.isEmpty()) onConfirmClick()
        }
    }

    private fun onChooseItemClick(position: Int) {
        // Clicking the tab that is already highlighted does nothing.
        if (mSelectedLastPosition == position) return
        // Tab position equals page index: 0 provinces, 1 cities, 2 districts.
        viewFlipper.displayedChild = position
        mSelectedAdapter.data[position].selected = true
        mSelectedAdapter.notifyItemChanged(position)
        if (mSelectedLastPosition != -1) {
            mSelectedAdapter.data[mSelectedLastPosition].selected = false
            mSelectedAdapter.notifyItemChanged(mSelectedLastPosition)
        }
        mSelectedLastPosition = position
    }

    private fun onConfirmClick() {
        // selectedAreas must hold a value here or the non-null assertion throws.
        onConfirmClick?.onConfirm(mViewModel.selectedAreas.value!!)
        // The same path is also posted on the event bus for listeners outside this dialog.
        LiveEventBus.get("channel_choose_city_confirm", List::class.java).post(mViewModel.selectedAreas.value)
        dismiss()
    }

    private fun showNext(adapter: StripedAreaAdapter, position: Int, bean: AreaBean) {
        adapter.data.find { it.selected }?.selected = false
        adapter.data[position].selected = true
        adapter.notifyDataSetChanged()
        // Clears the old tab flag without notifying the tab adapter.
        mSelectedAdapter.data.getOrNull(mSelectedLastPosition)?.selected = false
        mViewModel.selectArea(bean, true)
        viewFlipper.showNext()
        // Keeps the tab index in step with the new page, so clicking that tab later is ignored.
        mSelectedLastPosition = viewFlipper.displayedChild
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.dialogWindowAnim)
            attributes.dimAmount = getDimAmount()
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // Full width, 500dp tall and anchored to the bottom of the screen.
            attributes.height = dp2px(requireContext(), 500f)
            attributes.gravity = Gravity.BOTTOM
            // Assigning attributes back to the window is what applies the edited layout params.
            attributes = attributes
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(list: List<AreaBean>)
    }

}
