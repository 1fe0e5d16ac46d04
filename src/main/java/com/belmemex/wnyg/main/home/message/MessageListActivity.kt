/*
 * Shows one site-message category as three pages (unread, read, all) under a three-column state
 * tab strip, with a search box, a right-hand filter drawer and a mark-all-read action. Tab taps
 * and page swipes both go through selectStateTab, so the highlighted tab and the pager position
 * stay in step. Search, filter confirmation and mark-all-read each end by calling refreshMessages
 * on one or all HomeMessageListFragment pages. The request object in MessageListViewModel holds
 * the message type and the search title. Per-state counts arrive over the event bus and are
 * written into the matching tab.
 */
package com.belmemex.wnyg.main.home.message

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.adapter.IdleHousePatrolStateAdapter
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.dialog.SelectDialog
import com.pelmeza.basecore.entity.KQNameCountHStateBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.setupStatusBar
import com.pelmeza.basecore.widget.PageChangeListener
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DrawerPageBinding
import app.ui.helper.setVisible
import com.belmemex.wnyg.main.home.message.filter.FilterDialogFragment
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageListActivity : BindingActivity<DrawerPageBinding>(), View.OnClickListener {
    private val mainViewModel: MessageViewModel by viewModel()
    private val messageViewModel: MessageListViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Holds exactly three entries in the order unread, read, all. The count observer and
     * selectStateTab index straight into its data by that order.
     */
    private lateinit var mStateAdapter: IdleHousePatrolStateAdapter
    /**
     * Null when start was called without a type, in which case mark-all-read does nothing.
     */
    private var type: String? = null
    private var keyName: String? = null
    private var filterFragment: FilterDialogFragment? = null
    /**
     * List index matches both the pager page and the tab position: 0 unread, 1 read, 2 all.
     */
    private val fragments = arrayListOf<HomeMessageListFragment>()
    override fun getLayoutId() = R.layout.page_message_list
    override val viewModel get() = messageViewModel
    override fun initStatusBar() {
        setupStatusBar(com.huawei.hms.scankit.R.color.transparent, titleBar = findViewById<View>(R.id.layoutToolBar))
            .init()
    }

    override fun initView() {
        type = intent?.getStringExtra("type")
        keyName = intent?.getStringExtra("key_name")
        // If requestData holds no value yet, the safe call skips this and the type is not stored.
        messageViewModel.requestData.value?.siteMessageType = type
        mDataBind.countText.text = keyName

        mDataBind.mTvFilter.setSafeClickListener(this)
        mDataBind.mIvMore.setSafeClickListener(this)
        mDataBind.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val name = s.toString()
                // Only hands the text to the view model; the reload happens in the
                // searchInputResultValue observer in initData.
                messageViewModel.searchChange(name)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Returning true consumes every editor action, not only search, but only search triggers a
        // reload and hides the keyboard.
        mDataBind.searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshCurrentFragment()
                KeyboardUtils.hideSoftInput(mDataBind.searchView)
            }
            true
        }
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val pickerHelper = dividerBuilder()
            .size(10, 1).asSpace().build()
        pickerHelper.addTo(mDataBind.recyclerView)
        // The codes "0", "1" and "" match the keys of the count event and the arguments in
        // setupViewPager. Unread starts selected to match pager page 0.
        val states = mutableListOf(
            KQNameCountHStateBean("未读", "0").apply {
                isChoose = true
            },
            KQNameCountHStateBean("已读", "1"),
            KQNameCountHStateBean("全部", ""),
        )

        mStateAdapter = IdleHousePatrolStateAdapter(states, false)
        mStateAdapter.setOnItemClickListener { _, _, position ->
            selectStateTab(position)
        }
        mDataBind.recyclerView.adapter = mStateAdapter
        setupViewPager()

        // Locking closed stops swipe gestures only; showFilterDrawer still opens the drawer from
        // code.
        mDataBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val layoutParams = mDataBind.frameLayout.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // For example, a screen width of 1080 gives a drawer width of 1080 / 1.2 = 900.
        layoutParams.width = (ScreenUtil.screenWidth / 1.2).toInt()
        mDataBind.frameLayout.layoutParams = layoutParams
    }

    override fun initData() {
        super.initData()
        messageViewModel.searchInputResultValue.observe(this) { key ->
            val oldKey = messageViewModel.requestData.value?.title
            // Clearing a box whose title is already empty does not reload; any other change stores
            // the key as the title and reloads the visible page.
            if (TextUtils.isEmpty(key) && TextUtils.isEmpty(oldKey)) return@observe
            messageViewModel.requestData.value?.title = key
            refreshCurrentFragment()
        }
        mainViewModel.markAllReadLiveData.observe(this) {
            refreshCurrentFragment()
            // Broadcasts an empty payload so other listeners on this channel can reload too.
            LiveEventBus.get("channel_message_refresh", String::class.java).post("")
        }
        // Tab counts keyed by read state: "0" unread, "1" read, empty for all
        LiveEventBus.get("channel_message_center_list_count", Pair::class.java)
            .observe(this, Observer<Pair<*, *>> {
                // A null or empty key goes to the "all" tab at index 2; for example, Pair("0", 5)
                // sets the unread tab to 5. Keys other than "", "0" and "1" are ignored. A key
                // that isn't a CharSequence, or a second value that isn't a Number, throws on the
                // cast.
                if (TextUtils.isEmpty(it.first as CharSequence?)) {
                    mStateAdapter.data[2].count = (it.second as Number).toInt()
                    mStateAdapter.notifyItemChanged(2, 1)
                } else if (TextUtils.equals(it.first as CharSequence?, "0")) {
                    mStateAdapter.data[0].count = (it.second as Number).toInt()
                    mStateAdapter.notifyItemChanged(0, 1)
                } else if (TextUtils.equals(it.first as CharSequence?, "1")) {
                    mStateAdapter.data[1].count = (it.second as Number).toInt()
                    mStateAdapter.notifyItemChanged(1, 1)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvMore -> showMarkAllReadDialog()
            R.id.mTvFilter -> showFilterDrawer()
        }
    }

    companion object {
        /**
         * Both extras are added only when type is non-null, so a keyName given without a type is
         * dropped.
         */
        fun start(act: Activity, type: String?, keyName: String?) {
            val intent = Intent(act, MessageListActivity::class.java)
            if (type != null) {
                intent.putExtra("type", type)
                intent.putExtra("key_name", keyName)
            }
            act.startActivity(intent)
        }
    }

    private fun showMarkAllReadDialog() {
        val users = mutableListOf(
            NameAndValueBean("全部已读", "1")
        )
        val dialog: SelectDialog = SelectDialog(users, object : SelectDialog.SelectListener {
            override fun onSelect(user: NameAndValueBean) {
                // The chosen option's value is never read, so any selection marks all of this type
                // as read. The result comes back through markAllReadLiveData.
                type?.let { mainViewModel.homeAllMessageReadV2(it) }
            }
        }, false)
        dialog.show(supportFragmentManager)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectStateTab(position: Int) {
        for (index in mStateAdapter.data) {
            index.isChoose = false
        }
        mStateAdapter.data[position].isChoose = true
        mStateAdapter.notifyDataSetChanged()
        mDataBind.viewPager.currentItem = position
    }

    private fun refreshAllFragments() {
        // Used after filter confirmation, because a filter applies to every page and not only the
        // visible one.
        fragments.forEach { it.refreshMessages() }
    }

    private fun refreshCurrentFragment() {
        // Depends on fragments being in the same order as the pager pages.
        fragments[mDataBind.viewPager.currentItem].refreshMessages()
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterDrawer() {
        // The drawer fragment is created and placed into frameLayout once; later calls only reopen
        // the drawer. Its callback closes the drawer, updates the filter label and reloads every
        // page.
        if (filterFragment == null) {
            filterFragment = FilterDialogFragment {
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                updateFilterVisibility()
                refreshAllFragments()
            }
            filterFragment?.let {
                // Commits without throwing even if the activity's state has already been saved.
                supportFragmentManager.beginTransaction().replace(R.id.frameLayout, it).commitAllowingStateLoss()
            }
        }
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    private fun updateFilterVisibility() {
        val requestData = messageViewModel.requestData.value
        if (requestData == null) {
            setVisible(mDataBind.mTvFilter, true)
        } else {
            // The filter label stays visible whether or not the request holds a filter, and also
            // when there is no request.
            setVisible(mDataBind.mTvFilter, true)
        }
    }

    private fun setupViewPager() {
        fragments.clear()
        fragments.add(HomeMessageListFragment.newInstance("0"))
        fragments.add(HomeMessageListFragment.newInstance("1"))
        // Null stands for the "all" page.
        fragments.add(HomeMessageListFragment.newInstance(null))
        fragments.forEach {
            // Every page starts flagged; onPageSelected below flags every page except the one
            // being shown.
            it.needRefresh = true
        }
        // Titles are blank because the RecyclerView strip acts as the tab bar.
        val titles = arrayOf("", "", "")
        mDataBind.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        // With three fragments this is 2, so both hidden pages stay alive next to the visible one.
        mDataBind.viewPager.offscreenPageLimit = fragments.size - 1
        mDataBind.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectStateTab(position)
                fragments.forEachIndexed { index, fragment ->
                    if (index != position) {
                        fragment.needRefresh = true
                    }
                }
            }
        })
    }
}
