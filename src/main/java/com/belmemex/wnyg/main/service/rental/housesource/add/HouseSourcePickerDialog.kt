/*
 * Walks the user through a four-step choice of building, unit, floor and door within one
 * community, with each step shown as a grid on a page of a ViewFlipper. Each grid click records
 * the item in two local holders and rewrites the shared keyword text. It then puts the accumulated
 * agency house into the activity-scoped view model's param, asks the view model for the next
 * level's list and flips forward one page. The view model's LiveData lists feed the four adapters,
 * so the next grid fills only after the data arrives. Choosing a door ends the flow by dismissing
 * the dialog, and the back icon steps the pages backwards.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helper.showLongToastMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.AddHouseSourceParam
import com.belmemex.wnyg.entity.response.HouseInfoData
import com.belmemex.wnyg.entity.response.RidgepoleListResponse
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel

/**
 * Bottom-anchored picker dialog. It is built through newInstance so that the community code and
 * name arrive in its arguments.
 */
class HouseSourcePickerDialog : DialogFragment() {
    private val viewModelLazy: AddHouseSourceViewModel by activityViewModels()
    private var communityCode: String? = null
    private var communityName: String? = null
    private var keyIndex: Int? = 1
    /**
     * Collects ids and names for each level picked. This same instance is assigned into the view
     * model's param after every click, so earlier levels stay filled as later ones are added.
     */
    private var agencyHouse = AddHouseSourceParam.AgencyHouse()
    /**
     * Holds the codes and display names that build the breadcrumb text shown in txt_room.
     */
    private var houseInfo = HouseInfoData()

    private lateinit var ridgepoleAdapter: RidgepoleListAdapter
    private lateinit var unitAdapter: RidgepoleListAdapter
    private lateinit var floorAdapter: RidgepoleListAdapter
    private lateinit var roomAdapter: RidgepoleListAdapter

    private val sharedViewModel: AddHouseSourceViewModel
        get() = viewModelLazy

    /**
     * Second step. The item's name plus its postfix becomes the unit label; for example, name 2
     * with postfix 单元 gives 2单元. The floor list for this unit code is then requested.
     */
    private fun onUnitItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as RidgepoleListAdapter).data[position]
        val code = item.id
        val name = "${item.name}${item.postfix}"
        houseInfo.unitCode = code
        houseInfo.unitName = name

        // The breadcrumb grows by one segment per level, with hyphens after the building, as in
        // community+building-unit. The keywordText observer set up in initView copies it into
        // txt_room.
        sharedViewModel.keywordText.value =
            "${houseInfo.communityName}${houseInfo.buildingName}-${houseInfo.unitName}"
        agencyHouse.unityName = item.name
        agencyHouse.unityId = item.id
        // If the view model's param has no value yet, the selection is not written into it.
        sharedViewModel.param.value?.apply {
            this.agencyHouse = this@HouseSourcePickerDialog.agencyHouse
        }

        // The request is sent before the flip, and the floor grid fills whenever the floors
        // LiveData emits.
        sharedViewModel.getFloor(code)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper).showNext()
    }

    /**
     * Third step, one level below the unit handler. It records the floor, extends the breadcrumb
     * and requests the doors for this floor code.
     */
    private fun onFloorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as RidgepoleListAdapter).data[position]
        val code = item.id
        val name = "${item.name}${item.postfix}"
        houseInfo.floor = code
        houseInfo.floorName = name

        sharedViewModel.keywordText.value =
            "${houseInfo.communityName}${houseInfo.buildingName}-${houseInfo.unitName}-${houseInfo.floorName}"
        agencyHouse.floorName = item.name
        agencyHouse.floorId = item.id
        sharedViewModel.param.value?.apply {
            this.agencyHouse = this@HouseSourcePickerDialog.agencyHouse
        }

        sharedViewModel.getDoor(code)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper).showNext()
    }

    /**
     * Final step. Door names are used as they are, without the postfix that the other levels
     * append.
     */
    private fun onDoorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as RidgepoleListAdapter).data[position]
        // A door flagged ifUsed is rejected with a toast saying the house source was already added
        // and cannot be modified, and nothing is recorded.
        if (adapter.data[position].ifUsed) {
            showLongToastMessage("该房源已添加，您暂无权限修改")
            return
        }
        val code = item.id
        val name = item.name
        houseInfo.houseCode = code
        houseInfo.houseName = name

        sharedViewModel.keywordText.value =
            "${houseInfo.communityName}${houseInfo.buildingName}-${houseInfo.unitName}-${houseInfo.floorName}-${houseInfo.houseName}"

        agencyHouse.doorName = item.name
        agencyHouse.doorId = item.id
        sharedViewModel.param.value?.apply {
            this.agencyHouse = this@HouseSourcePickerDialog.agencyHouse
        }

        // Dismissing leaves the full selection in the param of the activity-scoped view model,
        // which outlives this dialog.
        dismiss()

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Pages advance by one for each pick, in the order buildings, units, floors, doors.
     */
    private fun onBackClick(view: View) {
        val flipper = requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
        // From the floor or door page this goes back one page; for example, on doors (child 3) it
        // returns to floors (child 2).
        if (flipper.displayedChild > 1) {
            flipper.showPrevious()
        } else {
            requireView().findViewById<TextView>(R.id.txt_cancel).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_back).visibility = View.GONE

            flipper.displayedChild = 0
        }
    }

    companion object {
        /**
         * keyIndex defaults to 1 and is stored under key_index. initView reads the same keys back,
         * so the key strings in both places must match.
         */
        fun newInstance(
            communityId: String,
            communityName: String,
            keyIndex: Int = 1
        ): HouseSourcePickerDialog {
            val dialog = HouseSourcePickerDialog()
            val args = Bundle()
            args.putString("communityCode", communityId)
            args.putString("communityName", communityName)
            args.putInt("key_index", keyIndex)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * First step. Picking a building resets the breadcrumb to community plus building, which drops
     * deeper segments left from an earlier pass.
     */
    private fun onRidgepoleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as RidgepoleListAdapter).data[position]
        val code = item.id
        val name = "${item.name}${item.postfix}"
        houseInfo.buildingCode = code
        houseInfo.buildingName = name

        sharedViewModel.keywordText.value = "${houseInfo.communityName}${houseInfo.buildingName}"
        agencyHouse.ridgepoleName = item.name
        agencyHouse.ridgepoleId = item.id
        sharedViewModel.param.value?.apply {
            this.agencyHouse = this@HouseSourcePickerDialog.agencyHouse
        }

        sharedViewModel.getUnit(code)
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper).showNext()
        // Only leaving the first page swaps cancel for back, and onBackClick restores cancel when
        // it returns to child 0.
        requireView().findViewById<TextView>(R.id.txt_cancel).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.img_back).visibility = View.VISIBLE

    }

    /**
     * Each grid gets a four-column layout and an adapter that starts empty and is filled later
     * through setList.
     */
    private fun setupRecyclerView(
        view: RecyclerView,
        onClick: OnItemClickListener
    ): RidgepoleListAdapter {
        view.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = RidgepoleListAdapter(arrayListOf())
        view.adapter = adapter
        adapter.setOnItemClickListener(onClick)
        return adapter
    }

    private fun updateRidgepoleList(list: List<RidgepoleListResponse>?) {
        ridgepoleAdapter.setList(list)
    }

    private fun updateUnitList(list: List<RidgepoleListResponse>?) {
        unitAdapter.setList(list)
    }

    private fun updateFloorList(list: List<RidgepoleListResponse>?) {
        floorAdapter.setList(list)
    }

    private fun updateRoomList(list: List<RidgepoleListResponse>?) {
        roomAdapter.setList(list)
    }

    /**
     * Reads the arguments, and requests buildings only when a community code was supplied. It runs
     * from onCreateView, before the adapters are assigned. The observers reach the lateinit
     * adapters only when LiveData delivers, which happens once the view lifecycle is started,
     * after onViewCreated has assigned them.
     */
    private fun initView() {
        // 获取参数
        keyIndex = arguments?.getInt("key_index", 1)
        communityCode = arguments?.getString("communityCode")
        communityName = arguments?.getString("communityName")
        // 设置ViewModel数据
        communityCode?.let { sharedViewModel.getRidgepole(it) }
        sharedViewModel.ridgepoles.observe(viewLifecycleOwner) { updateRidgepoleList(it) }
        sharedViewModel.units.observe(viewLifecycleOwner) { updateUnitList(it) }
        sharedViewModel.floors.observe(viewLifecycleOwner) { updateFloorList(it) }
        sharedViewModel.doors.observe(viewLifecycleOwner) { updateRoomList(it) }

        sharedViewModel.keywordText.observe(viewLifecycleOwner) {
            updateRoomText(it)
        }
    }

    private fun updateRoomText(text: String?) {
        requireView().findViewById<TextView>(R.id.txt_room).text = text
    }

    /**
     * Applies the bottom sheet style before the dialog is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_house_source_picker, container, false)
        initView()
        return view
    }

    /**
     * The window exists by onStart, so the window settings are applied here. The dialog is pinned
     * to the bottom, full width and wrap height, with a light 0.1 dim behind it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true) // 点击外部可关闭
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_animation)   // 设置动画
            attributes.dimAmount = 0.1f
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Wires the buttons and the grids. This runs after initView, so communityCode has already been
     * read from the arguments when it is copied into both holders.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置点击事件
        requireView().findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onCancelClick(it) }
        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener { onBackClick(it) }

        houseInfo.communityName = ""
        houseInfo.communityCode = communityCode
        agencyHouse.communityId = communityCode
        agencyHouse.communityName = communityName

        // Each grid is bound to its own step handler. The handlers cast the adapter back to
        // RidgepoleListAdapter, and the cast holds because setupRecyclerView creates only that
        // type.
        ridgepoleAdapter = setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.gv_ridgepole)) { adapter, view, position ->
            onRidgepoleItemClick(
                adapter,
                view,
                position
            )
        }
        unitAdapter = setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.gv_unit)) { adapter, view, position ->
            onUnitItemClick(
                adapter,
                view,
                position
            )
        }
        floorAdapter = setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.gv_floor)) { adapter, view, position ->
            onFloorItemClick(
                adapter,
                view,
                position
            )
        }
        roomAdapter = setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.gv_door)) { adapter, view, position ->
            onDoorItemClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
