/*
 * Lets the user choose and order the services shown on the home page. The top five-column grid
 * holds the chosen home menus, and the list below holds permission groups whose nested grids mark
 * each entry as added or not. Loading runs in a fixed order: loadMenus fills the top grid, and
 * then refreshAuth loads the groups so their add flags can be matched by code against the top
 * grid. In edit mode the user can drag, add and remove entries, and submitMenu sends the order to
 * sortMenu. A non-null loadedFlag then broadcasts the change and leaves edit mode.
 */
package com.belmemex.wnyg.main.home.edithomeservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.entity.response.UserAuthMenuBean
import com.pelmeza.basecore.ext.setStatusBarColor
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.databinding.RecordListBinding
import com.belmemex.wnyg.entity.response.HomeMenuBean
import com.belmemex.wnyg.main.home.viewmodel.HomeViewModel
import com.belmemex.wnyg.main.service.ServiceItemClickHandler
import com.belmemex.wnyg.main.service.viewmodel.ServiceViewModel
import com.belmemex.wnyg.widget.ItemDragCallback
import app.ui.base.activity.PreBindingActivity
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditHomeServiceActivity : PreBindingActivity<RecordListBinding>(),View.OnClickListener{
    companion object {
        /**
         * Opens the screen; isEdit goes into the "type" extra, which initView reads to decide
         * whether the screen starts in edit mode.
         */
        fun start(act: Activity,isEdit: Boolean) {
            act.startActivity(
                Intent(act, EditHomeServiceActivity::class.java).apply {
                    putExtra("type",isEdit)
                }
            )
        }
    }

    private val serviceViewModel: ServiceViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val menuViewModel: HomeViewModel by viewModel()
    private lateinit var mAdapter:EditHomeServiceAdapter
    private lateinit var mTopListAdapter:ServiceEditAdapter
    private lateinit var mTopItemClickListener: ServiceItemClickHandler
    /**
     * Changed by the edit and submit buttons, by back and by a submit result; updateEditModeUi
     * must run after each change so the views and both adapters match it.
     */
    private var isEditMode=false
    /**
     * Built in initView, but attached to the top grid only while in edit mode, so dragging to
     * reorder works only there.
     */
    private var itemTouchHelper:ItemTouchHelper?=null

    override val viewModel: ServiceViewModel
        get() = serviceViewModel

    override fun initData() {
        super.initData()
        // Only the home menus are requested here; the permission groups are requested later, from
        // onHomeMenuLoaded, after the top grid has data.
        menuViewModel.loadMenus()
    }
    override fun initStatusBar() {
        setStatusBarColor(R.color.white).init()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        initViewModelLoading(commonViewModel)
        isEditMode=intent?.getBooleanExtra("type",false)?:false
        val recyclerView=mDataBind.mTopRecyclerView
        recyclerView.layoutManager= GridLayoutManager(this,5)
        mTopListAdapter= ServiceEditAdapter(true,isEditMode)
        mTopItemClickListener = ServiceItemClickHandler(mTopListAdapter, this, commonViewModel)
        mTopListAdapter.setOnItemClickListener { adapter, view, position ->
            onTopItemClick(adapter, view, position)
        }
        mTopListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onTopItemChildClick(adapter, view, position)
        }
        recyclerView.adapter=mTopListAdapter

        val itemTouchCallback = ItemDragCallback(this, mTopListAdapter)
        itemTouchHelper= ItemTouchHelper(itemTouchCallback)

        val recyclerView1=mDataBind.mRecyclerView
        recyclerView1.layoutManager= LinearLayoutManager(this)
        // The nested grids do not change the top grid themselves; each add or remove comes back
        // here with the group index, the child index and that grid's adapter.
        mAdapter=EditHomeServiceAdapter(this,commonViewModel,object:EditHomeServiceAdapter.OnChildItemClickListener{
            override fun onChildClick(
                position: Int,
                childPosition: Int,
                childAdapter: ServiceEditAdapter
            ) {
               val menu=mAdapter.data[position]
                val children=menu.children
                val item=children?.get(childPosition)
                // An entry already flagged as added is removed from the top grid by matching its
                // code; any other entry is appended.
                if(item==null||item.addFlag){
                    mTopListAdapter.data.indexOfFirst {
                       TextUtils.equals(it.code,item?.code)
                    }.let {
                        if(it>=0){
                            mTopListAdapter.removeAt(it)
                        }
                    }
                }else{
                    // The top grid holds at most 11 entries. With 11 present, a 12th add shows a
                    // toast and returns before the flag is toggled, so the entry stays unmarked.
                    if(mTopListAdapter.data.size>=11){
                        showToastMessage("首页频道数量已达上限，先移除再添加吧")
                        return
                    }
                    mTopListAdapter.addData(item)
                }
                if (item != null) {
                    // The flag is flipped after the top grid changes, so the nested grid shows the
                    // new state when only childPosition is refreshed.
                    item.addFlag = !item.addFlag
                }
                childAdapter.notifyItemChanged(childPosition)
            }

        })
        recyclerView1.adapter=mAdapter

        if(isEditMode){
            updateEditModeUi()
        }
   }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Results for request codes 100, 101 and 102 go to ScanHelper, with an empty
                // string passed when no scan result can be read.
                101, 100, 102 -> {
                    ScanHelper.handleScanResult(this,supportFragmentManager, ScanHelper.getScanResult(data)?:"",requestCode,commonViewModel)
                }
            }
        }
    }

    override fun onBackPressed() {
       // While editing, back only leaves edit mode; the screen closes on a later back press.
       if(isEditMode){
           isEditMode=false
           updateEditModeUi()
       }else{
           super.onBackPressed()
       }
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back, R.id.close -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.edit->{
                isEditMode=true
                updateEditModeUi()
            }
            R.id.submit->{
                submitMenu()
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateEditModeUi() {
        mDataBind.apply {
            // The back arrow and the edit button show only outside edit mode; cancel, the right
            // title and the description show only inside it.
            back.visibility =if(!isEditMode)View.VISIBLE else View.GONE
            mTvCancel.visibility =if(isEditMode)View.VISIBLE else View.GONE
            mTvTitleRight.visibility =if(isEditMode)View.VISIBLE else View.GONE
            mTvTitleDesc.visibility =if(isEditMode)View.VISIBLE else View.GONE
            mTvEdit.visibility =if(isEditMode)View.GONE else View.VISIBLE
            if(isEditMode){
                itemTouchHelper?.attachToRecyclerView(mTopRecyclerView)
            }else{
                itemTouchHelper?.attachToRecyclerView(null)
            }
            mTopListAdapter.setEdit(isEditMode)
            mAdapter.isEditMode=isEditMode
            // Only the top adapter is refreshed here, because setting mAdapter.isEditMode already
            // refreshes the lower list through its setter.
            mTopListAdapter.notifyDataSetChanged()
        }
    }

    private fun onTopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In edit mode a tap on a top entry does nothing; taps open the service only outside edit
        // mode.
        if (isEditMode) {
        } else {
            mTopItemClickListener.onItemClick(adapter, view, position)
        }
    }

    private fun onTopItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The child click is the remove control: the entry leaves the top grid, and every child in
        // any group with the same code is unflagged so it can be added again.
        val shot = mTopListAdapter.data[position]
        shot.addFlag = false
        mTopListAdapter.removeAt(position)
        val data=mAdapter.data
        for (item in data){
            item.children?.forEach { menu->
                if(TextUtils.equals(shot.code,menu.code)){
                    menu.addFlag=false
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun submitMenu() {
        val list= mutableListOf<HomeMenuBean>()
        // Sort values follow the current top-grid order, including drag changes, and start at 1;
        // three entries get 1, 2 and 3.
        var count=0
        mTopListAdapter.data.forEach {
            list.add(HomeMenuBean().apply {
                code=it.code
                name=it.name
                this.systemMenuId=it.menuId
                sort=++count
            })
        }
        menuViewModel.sortMenu(list)
    }

    override fun subscribe() {
        super.subscribe()
        //首页菜单
        menuViewModel.menuList.observe(this){
            onHomeMenuLoaded(it)
        }
        //权限菜单
        serviceViewModel.menus.observe(this){
            onAuthMenuChanged(it)
        }
        menuViewModel.loadedFlag.observe(this){
            onSubmitResult(it)
        }

    }

    private fun onHomeMenuLoaded(list: List<HomeMenuBean>?) {
      val lis=  list?.map {
          // Home menus are turned into UserAuthMenuBean so both grids share one adapter type; the
          // code is kept because add flags are matched on it.
          UserAuthMenuBean(it.systemMenuId, it.name?:"", it.code,"", -1, null, null).apply {
            externalLinkUrl = it.externalLinkUrl
            }
        }
        mTopListAdapter.setList(lis)
        // The permission groups are requested only after the top list is set, so onAuthMenuChanged
        // can compare against it.
        serviceViewModel.refreshAuth()
    }

    private fun onAuthMenuChanged(list: List<UserAuthMenuBean>?) {
        // Groups with no children are dropped, so every row in the lower list has entries in its
        // grid.
        val lis= list?.filter {
          !it.children.isNullOrEmpty()
        }
        val topList=mTopListAdapter.data
        lis?.forEach {
            it.children?.forEach { menu->
                topList.forEach { top->
                    if(TextUtils.equals(menu.code,top.code)){
                        // A child is marked as added when its code matches any top entry; flags
                        // already set are not cleared here.
                        menu.addFlag=true
                    }
                }
            }
        }
        mAdapter.setList(lis)
    }

    private fun onSubmitResult(it: Boolean?) {
        // Any non-null emission counts as a finished submit: the home page is told through the
        // bus, and edit mode ends.
        if(it!=null){
            LiveEventBus.get("channel_sort_home_menu", String::class.java).post("")
            showToastMessage("提交成功")
            isEditMode=false
            updateEditModeUi()
        }

    }


}
