/*
 * Shows one message's title and content. The id comes in as an Intent extra set by start, and
 * initData asks MessageViewModel to fetch that message. subscribe observes detailLiveData, and
 * each MessageDetailBean it delivers is written into the two TextViews. Those views are looked up
 * in initView, so they must be bound before any detail arrives.
 */
package com.belmemex.wnyg.main.home.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import app.ui.base.activity.BaseActivity2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MessageDetailBean
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageDetailActivity : BaseActivity2() {

    private val messageViewModel by viewModel<MessageViewModel>()

    /**
     * Stays null when the extra is missing, and then loadMessage sends no request.
     */
    private var messageId: String? = null
    private lateinit var mTvTitle:TextView
    private lateinit var mTvContent:TextView

    override fun initData() {
        super.initData()
        messageId = intent?.getStringExtra(PARAM_KEY_ID)
        loadMessage()
    }

    override fun initView() {
        mTvTitle = findViewById(R.id.mTvMessageTitle)
        mTvContent = findViewById(R.id.mTvContent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail;
    }

    private  fun loadMessage() {
        messageId?.let {
            messageViewModel.getMessageDetail(it)
        }
    }

    /**
     * A null bean leaves both views unchanged, and an empty title or content leaves only that view
     * showing its earlier text.
     */
    private fun bindMessage(bean: MessageDetailBean?) {
        bean?.let {
            if (!TextUtils.isEmpty(it.title)) {
                mTvTitle.text = it.title
            }
            if (!TextUtils.isEmpty(it.content)) {
                mTvContent.text = it.content
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        messageViewModel.detailLiveData.observe(this, ::bindMessage)
    }

    override val viewModel: MessageViewModel get() {
        return messageViewModel
    }

    /**
     * Callers should open the screen through start, so the extra key matches the one initData
     * reads.
     */
    companion object {
        private const val PARAM_KEY_ID = "key_id"
        fun start(act:Activity, messageId: String) {
            val intent = Intent(act,MessageDetailActivity::class.java)
            intent.putExtra(PARAM_KEY_ID,messageId)
            act.startActivity(intent)
        }
    }
}
