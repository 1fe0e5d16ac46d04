/*
 * A screen for searching unpaid fees: it shows a search field, a small list driven by
 * FeeAmountAdapter, and a two-page pager of OweFeeListFragment pages switched by a segmented tab
 * bar. initView wires the click handler and the list, then calls setupTabs. setupTabs creates the
 * fragments first, because the pager adapter, offscreen limit and tab loop are all derived from
 * that list. Tab titles are matched to fragments by index, so the two lists must stay the same
 * length. Tapping confirm reads the typed text and hides the search field.
 */
package com.belmemex.wnyg.main.service.workorder.ownfee

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.ext.getInputText
import com.pelmeza.basecore.widget.skip
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.OweFeeSearchBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as setClickListener
import com.belmemex.wnyg.utils.hide
import org.koin.androidx.viewmodel.ext.android.viewModel

class OweFeeSearchActivity : BaseActivity<OweFeeSearchBinding>(), View.OnClickListener {

    private val mViewModel: OweFeeSearchViewModel by viewModel()

    /**
     * Assigned in setupTabs; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: List<OweFeeListFragment>

    private var searchKeyword: String = ""

    private lateinit var mFeeAmountList: List<String>
    private lateinit var mFeeAmountAdapter: FeeAmountAdapter

    companion object {
    }

    override fun getLayoutId() = R.layout.activity_owe_fee_search

    override fun initView() {
        mDataBind.apply {
            mTvConfirm.setClickListener(this@OweFeeSearchActivity)
            mtvTel.setClickListener(this@OweFeeSearchActivity)
            rv.layoutManager = LinearLayoutManager(this@OweFeeSearchActivity)
            // A fixed three-entry list; nothing in this class changes it after it is handed to the
            // adapter.
            mFeeAmountList = listOf("", "", "")
            mFeeAmountAdapter = FeeAmountAdapter(mFeeAmountList)
            rv.adapter = mFeeAmountAdapter
        }

        setupTabs()
    }

    private fun setupTabs() {
        mDataBind.apply {
            // 创建 Fragment 实例并存储在列表中
            fragments = listOf(
                OweFeeListFragment.newInstance(""),
                OweFeeListFragment.newInstance("")
            )

            // 定义 TabLayout 的标题
            val tabTitles = listOf("物业费欠费", "电费欠费")


            vp.adapter =
                skip(
                    supportFragmentManager,
                    fragments
                )
            // With two pages the limit is 1, so the other page stays alive and keeps its list
            // state while the user switches tabs.
            fragments.size.apply {
                vp.offscreenPageLimit = this - 1
            }

            // Creates one tab per pager page, so getTabAt below finds a tab for every fragment
            // index.
            tabLayout.setupWithViewPager(vp)

            for (index in fragments.indices) {
                tabLayout.getTabAt(index)?.apply {
                    setCustomView(R.layout.item_tab_owe_fee)
                    val titleTv = customView?.findViewById<TextView>(R.id.titleTv)
                    val titleBg = customView?.findViewById<LinearLayout>(R.id.linearLayout)
                    // tabTitles is indexed by fragment position; a fragments list longer than
                    // tabTitles would throw here.
                    titleTv?.text = tabTitles[index]

                    // 设置初始状态
                    if (index == 0) {
                        // Only the selection flag is set here; bold type comes from the listener
                        // below when a tab becomes selected.
                        titleTv?.isSelected = true
                    }

                    // 设置背景
                    if (tabTitles.size == 1) {
                        titleBg?.setBackgroundResource(R.drawable.shape_round_12_solid_fafafa)
                    } else {
                        // With several tabs, the first is rounded on the left, the last on the
                        // right, and any in between get the middle shape; with the current two
                        // titles, index 0 gets left and index 1 gets right.
                        if (index == 0) {
                            titleBg?.setBackgroundResource(R.drawable.shape_round_12_solid_fafafa_left)
                        } else if (index == tabTitles.size - 1) {
                            titleBg?.setBackgroundResource(R.drawable.shape_round_12_solid_fafafa_right)
                        } else {
                            titleBg?.setBackgroundResource(R.drawable.shape_round_12_solid_fafafa_middle)
                        }
                    }
                }
            }

            // Keeps the custom title views in step with the selection: the new tab becomes
            // selected and bold, and the old one reverts to normal.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.apply {
                        findViewById<TextView>(R.id.titleTv)?.apply {
                            isSelected = true
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    }
                    // A null tab falls back to page 0.
                    vp.currentItem = tab?.position ?: 0
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.apply {
                        findViewById<TextView>(R.id.titleTv)?.apply {
                            isSelected = false
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                        }
                    }
                }

                // Reselecting the current tab does nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) { }
            })
        }
    }

    override fun getViewModel() = mViewModel

    override fun onClick(v: View) {
        when (v.id) {
            // Only the confirm view has a branch here.
            mDataBind.mTvConfirm.id -> {
                val keyword = mDataBind.mEtSearchContent.getInputText()
                hideKeyboard(keyword)
            }
        }
    }

    private fun hideKeyboard(query: String) {
        //隐藏键盘
        mDataBind.mEtSearchContent.hide()
    }

}
