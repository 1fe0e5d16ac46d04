/*
 * Shows the detail of one inspection check item. The caller uses start to put the item bean into
 * the "key_bean" extra. initData asks CheckTaskDetailViewModel to load the detail by the bean's
 * taskItemId. subscribe binds the loaded detail to the layout and fills a 4-column picture grid.
 * It also sets the title bar's right text, which opens the related rectification check only when
 * the item is corrected. Any event on the rectification refresh channel closes the screen.
 */
package com.belmemex.wnyg.main.service.check.task.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.activity.BindingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckTaskItemBindingBase
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import com.belmemex.wnyg.main.service.check.rectificationcheck.detail.RectificationCheckDetailActivity
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckTaskCheckItemDetailActivity : BindingActivity<CheckTaskItemBindingBase>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_check_task_detail
    }

    override val viewModel: CheckTaskDetailViewModel by viewModel()

    /**
     * Read lazily from the intent on first use, which is initData. A missing extra, or one of
     * another type, throws IllegalArgumentException with the message "key_bean", so callers must
     * open this screen through start.
     */
    private val checkItemBean: CheckTaskCheckItemsResponse by lazy {
        val value = intent?.extras?.get("key_bean")
        requireNotNull(value as? CheckTaskCheckItemsResponse) { "key_bean" }
    }

    /**
     * Created with an empty list and filled in subscribe from the detail's checkPictures.
     */
    private val picAdapter = ImageSelectAdapter(this, mutableListOf(), 9, false)

    override fun initData() {
        viewModel.loadTaskItemDetail(checkItemBean.taskItemId)
    }

    override fun initView() {
        title = getString(R.string.check_task_item_detail)
        mDataBind.apply {
            titleLayout.getTvRight().setTextColor(ContextCompat.getColor(this@CheckTaskCheckItemDetailActivity, R.color.text_blue))
            itemRecyclerView.layoutManager = GridLayoutManager(this@CheckTaskCheckItemDetailActivity, 4)
            // Adds empty spacing instead of drawn divider lines between the grid cells.
            this@CheckTaskCheckItemDetailActivity.dividerBuilder()
                .size(10, 1)
                .asSpace()
                .build()
                .addTo(itemRecyclerView)
            itemRecyclerView.adapter = picAdapter
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // This is reached only after subscribe has attached this listener to the right title
            // text for a corrected item.
            R.id.mTvTitleRight -> {
                RectificationCheckDetailActivity.start(this, checkItemBean.taskItemId)
            }
            R.id.back -> {
                onBackPressed()
            }
        }
    }

    override fun subscribe() {
        viewModel.taskDetail.observe(this, {
            it?.let {
                mDataBind.setItem(it)
                it.checkPictures?.let {
                    // If checkPictures is null or empty, the adapter keeps whatever list it
                    // already had. Null URLs are mapped to "", so the grid still has one cell per
                    // picture.
                    if (it.isNotEmpty()) {
                        picAdapter.setList(it.map { item ->
                            item.pictureUrl?:""
                        })
                    }
                }
                // A corrected item shows the relate-to-fix text and becomes clickable. Otherwise
                // the right text is blanked.
                if (it.corrected) {
                    mDataBind.titleLayout.setRightText(getString(R.string.relate_to_fix))
                    mDataBind.titleLayout.getTvRight().setOnClickListener(this@CheckTaskCheckItemDetailActivity)
                } else {
                    mDataBind.titleLayout.setRightText("")
                }
            }
        })

        // Every event on this channel finishes the activity through onRefreshEvent, whatever its
        // payload.
        LiveEventBus.get("channel_refresh_rectification_check", Any::class.java).observe(this, ::onRefreshEvent)
    }

    private fun onRefreshEvent(any: Any?) {
        finish()
    }

    companion object {
        /**
         * The bean is passed as an extra under "key_bean", which is the same key checkItemBean
         * reads back.
         */
        fun start(activity: Activity, checkItemBean: CheckTaskCheckItemsResponse) {
            Intent(activity, CheckTaskCheckItemDetailActivity::class.java).run {
                putExtra("key_bean", checkItemBean)
                activity.startActivity(this)
            }
        }
    }
}
