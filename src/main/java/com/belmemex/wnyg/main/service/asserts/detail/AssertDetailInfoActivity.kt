/*
 * Shows an asset's detail screen with tabbed fragments and a one-item horizontal picture list, and
 * in edit mode lets the user save a draft or submit an inventory record. Callers launch it through
 * the companion helpers, which put a bean or an id plus an edit flag into the Intent. initView
 * reads those extras and builds the fragments, tabs and picture list; initData then restores a
 * cached draft in edit mode and loads the stock by id, so it depends on initView having run first.
 * Picture changes set hasUnsavedChanges, a successful save clears it, and back navigation checks
 * it before leaving. Save and submit both fill the detail view model's saveBody with the pictures
 * and the bean's ids before passing it on.
 */
package com.belmemex.wnyg.main.service.asserts.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.AssertDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean
import com.belmemex.wnyg.ext.ToastUtils.showToast
import com.belmemex.wnyg.main.service.common.PicVideoAdapter as PicAdapter
import com.belmemex.wnyg.main.service.asserts.detail.fragment.BaseInfoFragment
import com.belmemex.wnyg.main.service.asserts.detail.fragment.StockDetailFragment
import com.belmemex.wnyg.main.service.asserts.detail.fragment.StockHistoryFragment
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel
import com.belmemex.wnyg.main.service.asserts.viewmodel.AssertRepositoryViewModel
import com.belmemex.wnyg.main.service.common.dialog.OperatorConfirmDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 资产详情
 */
class AssertDetailInfoActivity : BaseVmActivity<AssertDetailBinding>(), View.OnClickListener {

    private val detailViewModel: AssertDetailViewModel by viewModel()
    private val assertViewModel: AssertRepositoryViewModel by viewModel()
    private lateinit var mPicAdapter: PicAdapter
    /**
     * Set only when the Intent carries KEY_BEAN; it supplies the task, task-stock and stock ids
     * used by caching, saving and submitting.
     */
    private var taskBean: InventoryTaskStockBean? = null
    private var canEdit = false
    private lateinit var mFragments: List<Fragment>
    private lateinit var mBaseInfoFragment: BaseInfoFragment
    /**
     * Filled only from KEY_ID, and it is the only id loadStockById uses.
     */
    private var stockId: String? = null
    /**
     * Only pictures added or removed set this flag; it is cleared when a save succeeds or when the
     * user discards changes in the exit dialog.
     */
    private var hasUnsavedChanges = false

    override val viewModel: AssertDetailViewModel get() = detailViewModel

    override fun getLayoutId(): Int = R.layout.assert_detail

    override fun initData() {
        super.initData()

        // A cached draft is restored only in edit mode, and it needs taskBean and
        // mBaseInfoFragment from initView.
        if (canEdit) {
            loadCachedTask()
        }

        // 按资产id加载资产详情
        loadStockById()
    }

    override fun initView() {

        intent?.let {
            canEdit = it.getBooleanExtra(KEY_STATE, false)
            if (it.hasExtra(KEY_BEAN)) {
                // Copying the edit flag onto the bean lets BaseInfoFragment, which is built from
                // this bean, know whether editing is allowed.
                taskBean = it.getSerializableExtra(KEY_BEAN) as InventoryTaskStockBean?
                taskBean?.canEdit = canEdit
            }
            if (it.hasExtra(KEY_ID)) {
                stockId = it.getStringExtra(KEY_ID)
            }
        }
        initViewModelLoading(assertViewModel)
        // The bean's stockId wins, and KEY_ID is the fallback; for example, a bean with an empty
        // stockId plus an id of "42" gives "42".
        var mStockId = taskBean?.stockId
        if (TextUtils.isEmpty(mStockId)) {
            mStockId = stockId
        }
        // With no usable id, the screen closes before any fragment exists; the return keeps
        // setupTabs from touching the uninitialized mFragments.
        if (TextUtils.isEmpty(mStockId)) {
            showToast(getString(R.string.tip_id_empty))
            finish()
            return
        }
        mStockId?.let {
            mBaseInfoFragment = BaseInfoFragment.newInstance(taskBean)
            mFragments = mutableListOf(
                mBaseInfoFragment,
                StockDetailFragment.newInstance(it),
                StockHistoryFragment.newInstance(it)
            )
        }
        setupTabs()
        // Starts with an empty picture list, which loadCachedTask may replace with cached images
        // later.
        setupPicList(null)

        // The save and submit bar shows only in edit mode, though a cache hit in loadCachedTask
        // also makes it visible.
        mDataBind.mLLOperatorLayout.visibility = if (canEdit) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // The exit prompt appears only when the screen is editable and has unsaved picture
        // changes; otherwise back works at once.
        if (canEdit && hasUnsavedChanges) {
            showExitDialog {
                super.onBackPressed()
            }
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A manual save passes true so the user is told when no picture has been taken.
            R.id.assert_detail_tv_save -> savePictures(true)
            R.id.assert_detail_tv_submit -> submitInventory()
        }
    }

    override fun subscribe() {
        super.subscribe()
        assertViewModel.run {
            // A successful save marks the screen clean, so the next back press leaves without
            // prompting.
            saveResult.observe(this@AssertDetailInfoActivity) {
                showToast("保存成功")
                hasUnsavedChanges = false
            }
        }
    }

    fun markUnsavedChanges(changed: Boolean) {
        hasUnsavedChanges = changed
    }

    /**
     * Does nothing when the list is empty or saveBody has no value; showTip is false when called
     * from the exit dialog, so that save runs silently.
     */
    private fun savePictures(showTip: Boolean) {
        val pics = mPicAdapter.getPictures()
        if (pics.isEmpty()) {
            if (showTip) {
                showToast("请拍摄资产图片")
            }
            return
        }

        detailViewModel.run {
            saveBody.value?.run {
                if (pics.isNotEmpty()) {
                    localImgs = pics
                }
                // The ids are always taken from taskBean, overwriting whatever saveBody held, and
                // a missing taskId becomes an empty string.
                stockId = taskBean?.stockId
                taskStockId = taskBean?.taskStockId
                assertViewModel.saveTask(taskBean?.taskId ?: "", mutableListOf(this))
            }
        }
    }

    private fun submitInventory() {
        val pics = mPicAdapter.getPictures()
        if (pics.isEmpty()) {
            showToast("请拍摄资产图片")
            return
        }

        detailViewModel.run {
            saveBody.value?.run {
                localImgs = pics
                stockId = taskBean?.stockId
                taskStockId = taskBean?.taskStockId
                // The lambda runs as the success callback: it broadcasts the submit event, updates
                // the stock from the bean, and then closes the screen.
                submit(taskBean?.taskId ?: "", mutableListOf(this)) {
                    // 发送提交成功事件
                    LiveEventBus.get("channel_inventory_submit_success", String::class.java).post("")
                    taskBean?.run {
                        assertViewModel.updateStock(this)
                    }
                    showToast("提交成功")
                    finish()
                }
            }
        }

    }

    private fun showExitDialog(onOperatorFinishAction: () -> Unit) {
        // Discarding clears the flag before leaving; confirming starts a silent save and leaves at
        // once, without waiting for saveResult.
        OperatorConfirmDialog(onNegativeAction = {
            hasUnsavedChanges = false
            onOperatorFinishAction.invoke()
        }, onPositiveAction = {
            savePictures(false)
            onOperatorFinishAction.invoke()
        }).show(supportFragmentManager)
    }

    /**
     * The titles are matched to mFragments by position, so their order must follow base info,
     * stock detail and stock history.
     */
    private fun getDetailItemNames(): Array<String> = resources.getStringArray(R.array.assert_inventory_detail_items)

    private fun loadCachedTask() {
        taskBean?.run {
            // The callback receives the cached record, or null when there is none; null leaves the
            // screen as initView built it.
            assertViewModel.loadCache(taskId ?: "", taskStockId ?: "", stockId ?: "") {
                it?.run {
                    mDataBind.mLLOperatorLayout.visibility = View.VISIBLE
                    val entity = this.toJsonDataBean()
                    if (entity != null) {
                        detailViewModel.saveBody.value = entity
                        // 加载图片
                        val localImages = entity.localImgs
                        // The picture list is rebuilt only when the draft has images, so an empty
                        // draft keeps the current adapter.
                        if (localImages.isNullOrEmpty().not()) {
                            setupPicList(localImages)
                        }
                        // 恢复数据
                        mBaseInfoFragment.fillData(entity)
                    }
                }
            }
        }
    }

    private fun loadStockById() {
        stockId?.let {
            detailViewModel.loadStock(it)
        }
    }

    /**
     * Each call builds a new adapter and replaces the previous one, so pictures held only by the
     * old adapter are dropped.
     */
    private fun setupPicList(images: List<String>?) {
        mDataBind.mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@AssertDetailInfoActivity, LinearLayoutManager.HORIZONTAL, false)
            // Each path is marked as video or picture by MediaUtils, even though this adapter does
            // not allow selecting video.
            val videoPictures: MutableList<WorkOrderPicVideoData> = images?.map {
                WorkOrderPicVideoData(it, MediaUtils.getIsVideo(it))
            }?.toMutableList() ?: mutableListOf()
            // maxSize 1 limits the list to a single asset picture.
            mPicAdapter = PicAdapter(
                mActivity = this@AssertDetailInfoActivity,
                mPicList = videoPictures,
                maxSize = 1,
                isVideoNum = 0,
                canDelete = true,
                canSelectVideo = false,
                isHorizontal = true
            )
            mPicAdapter.setOnPicChangeListener(object : PicAdapter.OnPicChangeListener {
                override fun onPicClick(url: String) {
                }

                override fun onAddClick() {
                }

                override fun onPicChanged() {
                    // 图片有变动,标记为未保存
                    markUnsavedChanges(true)
                }
            })
            adapter = mPicAdapter
        }
    }

    fun setupTabs() {
        mDataBind.mIncludeLayout.run {
            viewPager.run {
                if (mFragments.isNotEmpty()) {
                    // The tab strip is hidden when there is only one fragment.
                    tabLayout.visibility = if (mFragments.size > 1) View.VISIBLE else View.GONE
                    adapter = BaseFragmentPagerAdapter(supportFragmentManager, mFragments, getDetailItemNames())
                    // With three fragments this gives 2, which keeps every page loaded, so
                    // mBaseInfoFragment stays available to loadCachedTask whichever tab is
                    // showing.
                    offscreenPageLimit = mFragments.size - 1
                    tabLayout.setupWithViewPager(this)
                }
            }
        }
    }

    companion object AssertDetailLauncher {
        /**
         * The keys are private, so other screens must launch this one through startWithBean or
         * startWithId.
         */
        private const val KEY_STATE = "key_state"
        private const val KEY_BEAN = "key_bean"
        private const val KEY_ID = "key_id"

        /**
         * 跳转详情
         * @param act 上下文
         * @param bean [InventoryTaskStockBean]
         * @param canEdit 是否可编辑
         */
        fun startWithBean(act: Activity, bean: InventoryTaskStockBean, canEdit: Boolean) {
            val intent = Intent(act, AssertDetailInfoActivity::class.java)
            intent.putExtra(KEY_BEAN, bean)
            intent.putExtra(KEY_STATE, canEdit)
            act.startActivity(intent)
        }

        /**
         * 跳转详情
         * @param act 上下文
         * @param stockId 资产id
         * @param canEdit 是否可编辑
         */
        fun startWithId(act: Activity, stockId: String, canEdit: Boolean) {
            val intent = Intent(act, AssertDetailInfoActivity::class.java)
            intent.putExtra(KEY_ID, stockId)
            intent.putExtra(KEY_STATE, canEdit)
            act.startActivity(intent)
        }
    }

}
