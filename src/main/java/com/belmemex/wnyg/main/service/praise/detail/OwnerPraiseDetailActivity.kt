/*
 * Shows one praise entry in full, identified by the id that Launcher.start puts into the intent
 * under "key_id". initData asks the activity-scoped view model to load that entry and binds
 * whatever praiseLiveData already holds. subscribe rebinds on every later value. bindDetail does
 * nothing while the LiveData is empty, so calling it before the load finishes does no harm.
 * initView reports a visit event carrying the same id.
 */
package com.belmemex.wnyg.main.service.praise.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DetailPanelBinding
import com.belmemex.wnyg.main.service.praise.ownerpraise.OwnerPraiseViewModel

class OwnerPraiseDetailActivity : BindingActivity<DetailPanelBinding>() {

    /**
     * Read lazily, so the intent is touched only on first use. A missing extra or one that is not
     * a String gives an empty string, so this value is never null.
     */
    private val voiceId by lazy {
        intent?.extras?.get("key_id").let {
            if (it is String) it else ""
        }
    }

    /**
     * This view model is scoped to this activity, so its praiseLiveData is separate from the list
     * screen's instance.
     */
    private val model by viewModels<OwnerPraiseViewModel>()

    override val viewModel: OwnerPraiseViewModel
        get() = model

    /**
     * The companion is named Launcher, but callers can still write
     * OwnerPraiseDetailActivity.start.
     */
    companion object Launcher {
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, OwnerPraiseDetailActivity::class.java)
            intent.putExtra("key_id", id)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        fetchDetail()
        bindDetail()
    }

    override fun initView() {
        reportEventWithParams("customer_voice_detail_visit", hashMapOf("id" to (voiceId ?: "")))
    }

    private fun fetchDetail() {
        // loadDetail is called even when the id is an empty string.
        voiceId?.let {
            model.loadDetail(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        mDataBind.run {
            // With no value loaded yet, nothing on the screen is changed.
            model.praiseLiveData.value?.let {
                statusText.text = it.voiceName
                remarkText.text = "${getString(R.string.project_label)}${it.projectName}"
                nameText.text = "${getString(R.string.community_label)}${it.communityNameShow()}"
                dateText.text = "时间：${it.createTimeShow()}"
                valueText.text = it.contentShow()
                // showPictures can only make the grid visible. The assignment below sets
                // visibility again from the same list.
                it.imageVideoList?.map { image ->
                    image.filePath.orEmpty()
                }?.let { picList ->
                    showPictures(picList)
                }

                // A new layout manager and adapter are set on each LiveData value.
                itemList.layoutManager = GridLayoutManager(this@OwnerPraiseDetailActivity, 4)
                itemList.adapter = createImageAdapter(
                    this@OwnerPraiseDetailActivity,
                    it.imageVideoList?.map { it.filePath.orEmpty() } ?: mutableListOf()
                )
                itemList.isVisible = !it.imageVideoList.isNullOrEmpty()
            }
        }
    }

    private fun createImageAdapter(activity: FragmentActivity, list: List<String>): WorkOrderPicAdapter {
        // a fifth of the screen width minus the side margins
        val width = (ScreenUtil.screenWidth - SizeUtils.dp2px(30f)) / 5
        val itemSize = SizeUtils.px2dp(width.toFloat())
        return WorkOrderPicAdapter(
            activity = activity,
            data = list.map { WorkOrderPicVideoData(it, CacheDirUtils.isVideo(it)) }.toMutableList(),
            maxCount = 9,
            maxVideoSelectNum = 0,
            showAddButton = false,
            itemWidth = itemSize,
            imageWidth = itemSize,
            takePicViewVisible = false,
            showDeleteButton = false,
            selectVideoWithImage = false
        )
    }

    /**
     * Returns early on an empty list and never hides the grid itself.
     */
    private fun showPictures(picture: List<String>) {
        if (picture.isEmpty()) {
            return
        }
        mDataBind.itemList.run {
            isVisible = true
        }
    }

    override fun subscribe() {
        super.subscribe()
        // The observer follows this activity's lifecycle and redraws the whole screen on each
        // value.
        model.praiseLiveData.observe(this) { bindDetail() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_owner_praise_detail
    }
}
