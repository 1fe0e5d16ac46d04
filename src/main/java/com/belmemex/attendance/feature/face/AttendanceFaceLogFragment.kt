/*
 * Lists face change records page by page through the view model it shares with its hosting
 * activity, with pull-to-refresh turned off. Whenever the entry-result bus channel reports
 * success, it reloads from page 1.
 */
package com.belmemex.attendance.feature.face

import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.attendance.entity.response.AttendanceFaceLogBean
import com.belmemex.attendance.feature.face.log.FaceLogAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class AttendanceFaceLogFragment : ListFragment<AttendanceFaceLogBean>() {

    private val sharedViewModel: AttendanceFaceManageViewModel by activityViewModels<AttendanceFaceManageViewModel>()

    private lateinit var recordAdapter: FaceLogAdapter

    override val viewModel: AttendanceFaceManageViewModel
        get() = sharedViewModel

    override fun createAdapter(): BaseQuickAdapter<AttendanceFaceLogBean, *> {
        // Keeps a reference to the adapter that it hands back to the base list.
        return FaceLogAdapter().also {
            recordAdapter = it
        }
    }

    override fun initData() {
        super.initData()
        LiveEventBus
            .get("channel_attendance_face_entry_result", Boolean::class.java)
            .observe(this) {
                if (it) {
                    refresh()
                }
            }

        // Because pull-to-refresh is off, the first page load is started here directly.
        refreshLayout?.setEnableRefresh(false)
        loadData()
    }

    override fun loadData() {
        // Requests whichever page the base class currently holds in pageIndex.
        sharedViewModel.loadFaceLog(pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 条目点击无操作
    }

    private fun refresh() {
        // Resets to page 1 before loading, so the reload starts from the first page rather than
        // the current one.
        pageIndex = 1
        loadData()
    }
}
