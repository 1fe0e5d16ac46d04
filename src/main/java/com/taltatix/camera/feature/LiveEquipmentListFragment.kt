/*
 * Shows a paged list of live camera devices and, by the "type" argument, either opens a live-view
 * page for the tapped device or hands the tapped item back to the calling activity. Both view
 * models are activity-scoped, so the token and list state are shared with the host activity and
 * its other fragments. List requests go through reloadData, which asks the view model for the
 * current pageIndex. Opening a live page needs an access token: without one, the tap is parked in
 * pendingPosition, a token is fetched, and the token observer then finishes the open.
 */
package com.taltatix.camera.feature

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import app.ui.helper.showToastMessage
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.camera.entity.response.LiveEquipmentListBean
import com.pelmeza.basecore.config.Configs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LiveEquipmentListFragment : ListFragment<LiveEquipmentListBean>() {

    private val equipmentViewModel: LiveEquipmentListViewModel by activityViewModels()
    private val filterViewModel: ProjectCommunityFilterViewModel by activityViewModels()

    private lateinit var adapter: LiveEquipmentAdapter
    private lateinit var type: String
    /**
     * -1 means no tap is waiting for a token; onItemClick sets it and onTokenReady consumes it
     * once.
     */
    private var pendingPosition = -1

    override fun createAdapter(): BaseQuickAdapter<LiveEquipmentListBean, *> {
        // A missing "type" argument falls back to "1", the live-view mode; type is assigned here,
        // so createAdapter must run before onItemClick reads it.
        type = arguments?.getString("type") ?: "1"
        adapter = LiveEquipmentAdapter(type)
        return adapter
    }

    override fun initData() {
        super.initData()
        // LiveData also delivers an already-held value on subscribe, but with no pending tap
        // onTokenReady then does nothing.
        equipmentViewModel.token.observe(this) { token ->
            onTokenReady(token)
        }
    }

    override fun loadData() {
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter.data[position]
        // Any type other than "1" or "2" makes a tap do nothing.
        if (TextUtils.equals(type, "1")) {
            if (!TextUtils.isEmpty(equipmentViewModel.token.value)) {
                openLivePage(position)
            } else {
                // Only the latest tap is kept: tapping item 3 and then item 5 before the token
                // arrives opens item 5.
                pendingPosition = position
                equipmentViewModel.fetchCameraToken()
            }
        } else if (TextUtils.equals(type, "2")) {
                val intent = Intent()
                intent.putExtra("key_bean", bean)
                requireActivity().setResult(RESULT_OK, intent)
                requireActivity().finish()
        }
    }

    private fun onTokenReady(token: String?) {
        if (pendingPosition >= 0) {
            val position = pendingPosition
            // Cleared before opening so a later token emission does not reopen the same item.
            pendingPosition = -1
            // A refresh may have shortened the list while the token was being fetched, so a
            // position past the end is dropped.
            if (position < adapter.data.size) {
                openLivePage(position)
            }
        }
    }

    override val viewModel: LiveEquipmentListViewModel
        get() = equipmentViewModel

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        // Re-enables load-more after an earlier page reported the end of data.
        refreshLayout.resetNoMoreData()
        reloadData()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        reloadData()
    }

    private fun openLivePage(position: Int) {
        val bean = adapter.data[position]

        val liveUrl = bean.liveUrl
        val replayUrl = bean.replayUrl

        if (TextUtils.isEmpty(liveUrl)) {
            showToastMessage("参数错误")
            return
        }

        val token = equipmentViewModel.token.value
        if (TextUtils.isEmpty(token)) {
            showToastMessage("参数异常，token为空")
            return
        }
        // Parts are joined as plain text, e.g. liveUrl "a", null replayUrl and token "t" give
        // "...camera/live?liveUrl=a&replayUrl=&accessToken=t".
        val url = Configs.BASE_H5_URL + "camera/live?" +
                "liveUrl=${liveUrl ?: ""}&" +
                "replayUrl=${replayUrl ?: ""}&" +
                "accessToken=$token"

        CameraLiveActivity.start(
            requireActivity(),
            bean.deviceId ?: "",
            url,
            bean.deviceName ?: ""
        )
    }

    /**
     * 搜索或刷新
     */
    fun reloadData(position: Int? = null) {
        // Null keeps the current pageIndex; a number overwrites it, so reloadData(1) restarts
        // paging without resetting the no-more-data state.
        position?.let {
            pageIndex = it
        }
        equipmentViewModel.loadEquipmentList(pageIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * "1" gives the live-view mode and "2" the pick-and-return mode handled in onItemClick.
         */
        fun newInstance(mType: String): LiveEquipmentListFragment {
            val fragment = LiveEquipmentListFragment()
            val bundle = Bundle()
            bundle.putString("type", mType)
            fragment.arguments = bundle
            return fragment
        }
    }


}
