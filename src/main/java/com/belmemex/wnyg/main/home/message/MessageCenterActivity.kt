/*
 * Lists three fixed message categories and reloads their statistics from MessageViewModel on every
 * resume and on pull-to-refresh. Loaded counts and titles are merged into the existing rows, and a
 * tap opens either the notification screen or a per-type message list.
 */
package com.belmemex.wnyg.main.home.message

import android.content.Intent
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RefreshListBinding
import com.belmemex.wnyg.entity.response.MessageCenterBean
import com.belmemex.wnyg.main.home.view.NotificationActivity
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageCenterActivity : BindingActivity<RefreshListBinding>(), OnItemClickListener {

    private lateinit var mAdapter: MessageListAdapter


    override val viewModel by viewModel<MessageViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_message_center

    override fun initView() {
        // The spinner is closed at once, before the request finishes, so it never waits for the
        // data to arrive.
        mDataBind.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh()
            refreshData()
        }
        mDataBind.list.run {
            layoutManager = LinearLayoutManager(this@MessageCenterActivity)
            mAdapter = MessageListAdapter()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The rows start with count "0". Later updates only change these rows and never add or
        // remove any.
        mAdapter.setList(
            listOf(
                MessageCenterBean("SERVICE", "0", ""),
                MessageCenterBean("AUDIT", "0", ""),
                MessageCenterBean("WARNING", "0", "")
            )
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter.data[position].let {
            // The type "NOTICE" opens NotificationActivity. Every other type opens
            // MessageListActivity with the raw type and its display string.
            if (TextUtils.equals(it.messageType, "NOTICE")) {
                startActivity(Intent(this, NotificationActivity::class.java))
            } else {
                MessageListActivity.start(this, it.messageType, it.messageTypeStr())
            }
        }
    }

    private fun refreshData() {
        viewModel.messageCenterStatistic()
    }

    /**
     * Refreshing here covers both the first display and each return from a screen opened by a row
     * tap.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribe() {
        super.subscribe()
        // Each new statistics list is merged into the current rows.
        viewModel.messageCenterLiveData.observe(this) { list->
            updateMessageCounts(list)
        }
    }

    // Copies count and title from the loaded statistics, matching message types case-insensitively
    private fun updateMessageCounts(list: List<MessageCenterBean>) {
        // A row whose type has no match gets count "0" and a null title. For example, a row
        // "AUDIT" with no "audit" entry in the list shows "0". A row with a null type matches an
        // entry with a null type.
        mAdapter.data.forEach { messageCenterBean->
            val messageCount = list.find { TextUtils.equals(messageCenterBean.messageType?.lowercase(), it.messageType?.lowercase()) }
                    ?.messageCount?:"0"
            messageCenterBean.run {
                this.messageCount = messageCount
                this.title = list.find { TextUtils.equals(messageCenterBean.messageType?.lowercase(), it.messageType?.lowercase()) }
                    ?.title
            }
        }
        // The whole list is redrawn because the rows were changed in place.
        mAdapter.notifyDataSetChanged()
    }
}
