/*
 * Shows a search box and a paged result list of house members in a centred dialog, and hands the
 * tapped member back through memberSelectedListener before closing. A search from the keyboard
 * resets pageIndex to 1 and calls performSearch; pulling up to load more increments pageIndex and
 * calls it again. Both paths send the current text and page to the view model. The single observer
 * on houseMembers uses pageIndex to decide whether to replace the list or append to it.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean
import com.belmemex.wnyg.main.communication.contacts.owner.adapter.HouseMemberDetailAdapter
import com.belmemex.wnyg.main.communication.contacts.owner.detail.ChooseCustomerInfoViewModel
import kotlinx.android.synthetic.main.member_search.*

class MemberSearchDialog(private val houseId: String = "") : DialogFragment() {
    
    private val viewModel: ChooseCustomerInfoViewModel by viewModels()
    private val adapter: HouseMemberDetailAdapter by lazy { HouseMemberDetailAdapter() }
    // Page number sent with each query. A value of 1 means the next result replaces the list, and
    // anything higher means it is appended.
    private var pageIndex = 1
    
    // Set by the caller. If it is left null, tapping a member only dismisses the dialog.
    var memberSelectedListener: OnMemberSelectedListener? = null
    
    interface OnMemberSelectedListener {
        fun onMemberSelected(member: HouseMemberDetailV2Bean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.member_search, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the centring and tap-outside cancel are reapplied each time the
        // dialog becomes visible.
        val window: Window = dialog!!.window!!
        dialog?.setCanceledOnTouchOutside(true)
        window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = dialog!!.window!!
        // 80% of the screen width, with a 3:4 aspect ratio
        val width = (DensityUtil.getScreenSize(window)[0] * 0.8).toInt()
        window.attributes.width = width
        // For example, a screen 1080 px wide gives a window 864 px wide and 1152 px high.
        window.attributes.height = (width * 4.0f / 3).toInt()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(window.attributes.width, window.attributes.height)

        // 设置搜索功能
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = searchView.text.toString()
                // An empty query is ignored, and the keyboard stays open.
                if (!TextUtils.isEmpty(content)) {
                    // Resetting to page 1 makes the observer replace the old results rather than
                    // append to them.
                    pageIndex = 1
                    performSearch()
                    KeyboardUtils.hideSoftInput(searchView)
                }
            }
            // True is returned for every editor action, so the event is consumed even when no
            // search runs.
            true
        }

        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon appears only while the box has text.
                mIvSearchClear.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }

        })

        recyclerView.adapter = this.adapter
        // The member is read from the adapter's current data at the tapped position, so it matches
        // what is displayed.
        this.adapter.setOnItemClickListener { _, _, position ->
            val member = this.adapter.data[position]
            memberSelectedListener?.onMemberSelected(member)
            dismiss()
        }

        val vh = requireActivity().dividerBuilder()
        vh.size(10).colorRes(R.color.divide_bg).build().addTo(recyclerView)

        mIvSearchClear.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the clear icon; the result
            // list is left as it was.
            searchView.setText("")
        }

        // Only pull-up paging is enabled. With auto load-more off, the user has to pull to fetch
        // the next page.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(true)
        mRefreshLayout.setEnableAutoLoadMore(false)
        
        // The page is incremented before the query, so the request asks for the next page.
        mRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageIndex++
            performSearch()
        }

        // A page with fewer than 10 items is treated as the last one. For example, 23 matches
        // arrive as pages of 10, 10 and 3, and the third page turns off further loading.
        viewModel.houseMembers.observe(this, Observer { roomList ->
            if (pageIndex == 1) {
                // A first page that is empty or null clears the list, shows the empty layout and
                // stops further loading.
                if (roomList.isNullOrEmpty()) {
                    adapter.setNewInstance(null)
                    adapter.setEmptyView(R.layout.common_empty_data_view)
                    mRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    recyclerView?.visibility = View.VISIBLE
                    adapter.setList(roomList)
                    if (roomList.size < 10) {
                        mRefreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mRefreshLayout.finishRefresh()
                    }
                }
            } else {
                // Later pages are appended after the rows already loaded.
                adapter.addData(roomList)
                if (roomList.size < 10) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout.finishLoadMore()
                }
            }
        })


    }
    
    private fun performSearch() {
        // The keyword is read fresh on every call, so load-more uses whatever text is in the box
        // at that moment.
        val keyword = searchView.text.toString()
        viewModel.getCustomerInfo(keyword, pageIndex)
    }
}
