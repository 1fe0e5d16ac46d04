package com.belmemex.wnyg.main.service.bulletin.list

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InformationBulletinBean
import com.pelmeza.router.RouterHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One tab of the bulletin list: type "1" in progress, "2" the other states, with the list screen's search and filter. */
class BulletinListFragment : ListFragment<InformationBulletinBean>() {

    companion object {
        fun newInstance(type: String) = BulletinListFragment().apply { arguments = bundleOf("type" to type) }
    }

    private val model: BulletinListViewModel by viewModel()
    private val screenModel: BulletinListViewModel by sharedViewModel()
    private var unreadView: TextView? = null

    override val viewModel: BulletinListViewModel get() = model

    override fun createAdapter(): BaseQuickAdapter<InformationBulletinBean, *> = BulletinAdapter()

    override fun initData() {
        super.initData()
        screenModel.reloadLiveData.observe(this) { refresh() }
    }

    override fun loadData() {
        model.loadList(requireArguments().getString("type").orEmpty(), screenModel.searchParam.value, pageIndex)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) refresh()
    }

    fun refresh() {
        needRefresh = false
        pageIndex = 1
        loadData()
    }

    /** Shown above the rows while there are unread bulletins. */
    fun setUnreadCount(count: Int) {
        val view = unreadView ?: TextView(requireContext()).also {
            it.setPadding(30, 20, 30, 20)
            unreadView = it
            listAdapter.setHeaderView(it)
        }
        view.text = "未读 $count"
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        RouterHelper.navigate(requireActivity(), "InformationBulletinDetailActivity", map = mapOf("key_id" to listAdapter.data[position].bulletinId.orEmpty()))
    }

    private class BulletinAdapter : BaseQuickAdapter<InformationBulletinBean, BaseViewHolder>(R.layout.item_information_bulletin) {
        override fun convert(holder: BaseViewHolder, item: InformationBulletinBean) {
            holder.setText(R.id.tv_event_name, item.eventName)
                .setText(R.id.tv_project, "${item.projectName ?: ""}  ${item.firstCategoryName ?: ""}-${item.secondCategoryName ?: ""}")
                .setText(R.id.tv_time, item.createdAt)
                .setText(R.id.tv_unread, item.messageUnReadCount().toString())
                .setGone(R.id.tv_unread, item.messageUnReadCount() == 0)
        }
    }
}
