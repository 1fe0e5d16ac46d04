/*
 * Binds a list of quality-check standard items, where each row shows a yes/no verdict, the item
 * score and the won score, a correction-requirement text field and a horizontal picture/video
 * list. Yes/no clicks, score-dialog confirms, text edits and picture changes write directly into
 * the row's QualityTaskStandardItemBean and then report the row position to the listener. Editing
 * is allowed only when the adapter is correctable and the item has no correctTaskNo, and yes/no
 * clicks also need arrived to be true. Otherwise a toast chosen by taskStatus is shown. A partial
 * bind with payload 1 refreshes only the line name.
 */
package com.taltatix.quality.feature.detail.line

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.SecondResIds
import com.taltatix.quality.binding.DetailPageBinding2
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.taltatix.quality.feature.detail.score.ScoreInputDialog
import com.taltatix.quality.provider.NumberFormatter
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import workorder.pic.WorkOrderPicAdapter
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage

/**
 * 产线标准项适配器
 * 负责展示和管理产线标准项列表
 */
class StandardAdapter(
    val activity: FragmentActivity,
    val listener: StandardItemListener?,
    val correctable: Boolean,
    var arrived: Boolean,
    val scoreEnabled: Boolean
): BaseQuickAdapter<QualityTaskStandardItemBean, BaseDataBindingHolder<DetailPageBinding2>>(LayoutIds.standardItem) {

    /**
     * 标准项事件监听器
     */
    interface StandardItemListener {
        /**
         * Called after a score-dialog confirm and after every accepted yes/no click, with the
         * layoutPosition captured when the row was bound.
         */
        fun onScoreChanged(position: Int)
        /**
         * Called after yes/no clicks, correction-text edits and picture-list changes.
         */
        fun onItemUpdated(position: Int)
        fun onItemAction(position: Int, itemId: Int, adapter: StandardAdapter)
    }

    /**
     * Only picks the refusal toast when an edit is blocked; null or any value other than the two
     * status constants shows no toast.
     */
    var taskStatus : String? = null

    init {
        // Registers these view ids so BaseQuickAdapter dispatches their clicks to its item-child
        // click listener.
        addChildClickViewIds(QualityIds.childClickViewId, QualityIds.secondChildClickViewId)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<DetailPageBinding2>, item: QualityTaskStandardItemBean) {
        holder.dataBinding?.let { binding ->
            val layoutPosition = holder.layoutPosition

            // The group title is shown on the first row and on any row whose standardName differs
            // from the previous row's, so rows must already be grouped by standardName; for names
            // A, A, B the title shows on rows 0 and 2.
            if (layoutPosition == 0) {
                binding.mGroupStandardTitle.visibility = View.VISIBLE
            } else {
                val preItem = data[layoutPosition - 1]
                binding.mGroupStandardTitle.visibility =
                    if (!TextUtils.equals(preItem.standardName, item.standardName)) View.VISIBLE else View.GONE
            }


            binding.mTvYes.text = item.optionYes
            binding.mTvNo.text = item.optionNo

            binding.mLLScoreLayout.visibility = if (scoreEnabled) View.VISIBLE else View.GONE
            binding.mTvTotalScore.visibility = if (scoreEnabled) View.VISIBLE else View.GONE

            // A null score is shown as a formatted "0" followed by the unit.
            binding.mTvTotalScore.text = NumberFormatter.format(item.score ?: "0") + "分"

            binding.secondTitleText.text = item.lineName

            // An empty or null winScore leaves the title blank, so an unscored item is
            // distinguishable from one scored 0.
            binding.titleText.text = if (item.winScore.isNullOrEmpty()) ""  else NumberFormatter.format(item.winScore ?: "0")  + "分"

            binding.mIvEditScore.setSafeClickListener { view: View ->
                showScoreDialog(item, binding, layoutPosition, view)
            }

            binding.sixthText.text = item.standardName
            binding.standardItemText.text = item.standardItemText




            val inputContainer = binding.mRvPic
            // A fresh layout manager and picture adapter are created on every full bind, so the
            // picture list always reflects the current item.
            inputContainer.layoutManager =
                LinearLayoutManager(inputContainer.context, LinearLayout.HORIZONTAL, false)
            val icon = ContextCompat.getDrawable(
                inputContainer.context,
                SecondResIds.firstResId
            )
            icon?.setTint(
                ContextCompat.getColor(
                    inputContainer.context,
                    QualityColors.addPicIconTint
                )
            )

            // Each picture path from getPicFile() becomes an entry flagged as video or not by
            // CacheDirUtils.isVideo; the add button appears only while the item is editable.
            val picAdapter = WorkOrderPicAdapter(
                activity = activity,
                data = item.getPicFile().map { url ->
                    WorkOrderPicVideoData(
                        url,
                        CacheDirUtils.isVideo(url)
                    )
                }.toMutableList(),
                maxCount = 9,
                maxVideoSelectNum = 1,
                showAddButton = correctable && TextUtils.isEmpty(item.correctTaskNo),
                itemWidth = 75,
                imageWidth = 65,
                keepLocalFiles = false,
                takePicViewVisible = true,
                placeholderDrawable = icon,
                defaultText = "添加图片",
                qualityCamera = true
            )

            picAdapter.canEditPic = true

            // The callback keeps this bind's item, position and binding so picture changes are
            // written back to the right bean.
            picAdapter.picItemChangeListener = PicUploadCallback(picAdapter, item, this, layoutPosition, binding)

            inputContainer.adapter = picAdapter

            (binding.mEtCorrectRequire.tag as? TextWatcher)?.let {
                binding.mEtCorrectRequire.removeTextChangedListener(it)
            }
            // The previous bind's watcher is removed before setText and the new one is added after
            // it, so a recycled row does not write this text into another item's correctRequired
            // and the bind itself does not trigger onItemUpdated.
            binding.mEtCorrectRequire.setText(item.correctRequired)

            // A null result means the item is unanswered: both options unselected and the abnormal
            // section hidden.
            item.result?.let { result: Boolean ->
                binding.mTvYes.isSelected = result
                binding.mTvNo.isSelected = !result
                binding.mClUnUsualLayout.visibility = if (result) View.GONE else View.VISIBLE

                if (!result) {
                    // The picture section is hidden only when editing is not allowed and there are
                    // no pictures to show.
                    binding.mLLPic.visibility =
                        if (!correctable && item.getPicFile().isEmpty()) View.GONE else View.VISIBLE
                    binding.mTvAddReport.visibility =
                        if(correctable && TextUtils.isEmpty(item.correctTaskNo)) View.VISIBLE else View.GONE
                    binding.mTvLookOrderDetail.visibility =
                        if (TextUtils.isEmpty(item.correctTaskNo) ) View.GONE else  View.VISIBLE
                } else {
                    binding.mTvAddReport.visibility = View.GONE
                    binding.mTvLookOrderDetail.visibility = View.GONE
                }
            } ?: run {
                binding.mTvYes.isSelected = false
                binding.mTvNo.isSelected = false
                binding.mClUnUsualLayout.visibility = View.GONE
                binding.mTvAddReport.visibility = View.GONE
                binding.mTvLookOrderDetail.visibility = View.GONE
            }

            // The full item score (null becomes "0") is what a Yes click awards, e.g. score "5"
            // gives winScore "5" and title "5分".
            val score = item.score ?: "0"
            binding.mTvYes.setSafeClickListener { view: View ->
                onYesClick(item, binding, layoutPosition, score, view)
            }

            binding.mTvNo.setSafeClickListener { view: View ->
                onNoClick(item, binding, layoutPosition, view)
            }

            binding.mEtCorrectRequire.isEnabled = correctable && TextUtils.isEmpty(item.correctTaskNo)

            val correctWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 不需要处理
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 不需要处理
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (correctable && TextUtils.isEmpty(item.correctTaskNo)) {
                        // Edits are only stored while the item is editable; the text is trimmed
                        // before it is saved.
                        item.correctRequired = editable?.trim().toString()
                        listener?.onItemUpdated(layoutPosition)
                    }
                }
            }
            binding.mEtCorrectRequire.addTextChangedListener(correctWatcher)
            // The watcher is kept in the view tag so the next bind of this view can remove it.
            binding.mEtCorrectRequire.tag = correctWatcher
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<DetailPageBinding2>,
        item: QualityTaskStandardItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let { binding ->
            if (payloads.isNotEmpty()) {
                for (payload in payloads) {
                    if (payload == 1) {
                        binding.secondTitleText.text =item.lineName
                    }
                }
            } else {
                convert(holder, item)
            }
        }
    }

    /**
     * 评分点击处理
     */
    private fun showScoreDialog(
        item: QualityTaskStandardItemBean, binding: DetailPageBinding2, position: Int, v: View
    ) {
        // Same edit gate as the yes/no handlers: correctable and no correction task created yet.
        if (correctable && TextUtils.isEmpty(item.correctTaskNo)
        ) {

            // The item's full score is passed as the dialog's maximum; the confirmed value becomes
            // winScore and is shown formatted with the unit.
            ScoreInputDialog(
                maxScore = item.score ?: "0",
                object : ScoreInputDialog.ScoreConfirmListener {
                    override fun onScoreConfirmed(itemScore: String)  {
                        item.winScore = itemScore
                        binding.titleText.text = NumberFormatter.format(item.winScore ?: "0") +"分"
                        listener?.onScoreChanged(position)
                    }
                }).apply { show(this@StandardAdapter.activity.supportFragmentManager) }
        } else {
            // Only statuses "1" and "4" produce a toast; any other blocked case is silent.
            if (TextUtils.equals(taskStatus, STATUS_TODO)) { // "1"
                showToastMessage("该任务未开始不可操作")
            } else if (TextUtils.equals(taskStatus, STATUS_OVERDUE)) { // "4"
                showToastMessage("该任务已逾期不可操作")
            }
        }
    }

    /**
     * 同意点击处理
     */
    private fun onYesClick(
        item: QualityTaskStandardItemBean, binding: DetailPageBinding2, position: Int, score: String, v: View
    ) {
        if (correctable && TextUtils.isEmpty(item.correctTaskNo)
        ) {

             // The arrival check runs after the edit gate, so a non-editable item shows the status
             // toast, not the arrival prompt.
             if (!arrived) {
                showToastMessage("请先进行到场操作")
                return
            }
            // Result, winScore and the selection state are set together, then item-updated fires
            // before score-changed.
            item.result = true
            binding.titleText.text = NumberFormatter.format(score) +"分"
            item.winScore = score
            binding.mTvYes.isSelected = true
            binding.mTvNo.isSelected = false
            binding.mClUnUsualLayout.visibility = View.GONE
            binding.mTvAddReport.visibility = View.GONE
            binding.mTvLookOrderDetail.visibility = View.GONE
            listener?.onItemUpdated(position)
            listener?.onScoreChanged(position)
        } else {
            if (TextUtils.equals(taskStatus, STATUS_TODO)) { // "1"
                showToastMessage("该任务未开始不可操作")
            } else if (TextUtils.equals(taskStatus, STATUS_OVERDUE)) { // "4"
                showToastMessage("该任务已逾期不可操作")
            }
        }
    }

    /**
     * 不同意点击处理
     */
    private fun onNoClick(
        item: QualityTaskStandardItemBean, binding: DetailPageBinding2, position: Int, v: View
    ) {
        if (correctable && TextUtils.isEmpty(item.correctTaskNo)
        ) {


            if (!arrived) {
                showToastMessage("请先进行到场操作")
                return
            }
             // No always awards zero; the title text is set directly instead of through
             // NumberFormatter.
             binding.titleText.text = "0.0" +"分"
            item.winScore = "0"
            item.result = false
            binding.mTvYes.isSelected = false
            binding.mTvNo.isSelected = true
            binding.mClUnUsualLayout.visibility = View.VISIBLE
            // The picture list is forced visible so pictures can be added for the abnormal result.
            binding.mRvPic.visibility = View.VISIBLE

            // Inside this branch correctTaskNo is empty, so the add-report button resolves to
            // visible and the order-detail link to gone.
            binding.mTvAddReport.visibility =  if (TextUtils.isEmpty(item.correctTaskNo)) View.VISIBLE else View.GONE
            binding.mTvLookOrderDetail.visibility =  if (TextUtils.isEmpty(item.correctTaskNo)) View.GONE else View.VISIBLE
            listener?.onItemUpdated(position)
            listener?.onScoreChanged(position)
        } else {
            if (TextUtils.equals(taskStatus, STATUS_TODO)) { // "1"
                showToastMessage("该任务未开始不可操作")
            } else if (TextUtils.equals(taskStatus, STATUS_OVERDUE)) { // "4"
                showToastMessage("该任务已逾期不可操作")
            }
        }
    }

    /**
     * 图片上传回调
     */

    class PicUploadCallback(
        private val adapter: WorkOrderPicAdapter,
        private val item: QualityTaskStandardItemBean,
        private val owner: StandardAdapter,
        private val position: Int,
        private val binding: DetailPageBinding2
    ) : WorkOrderPicAdapter.OnPicItemChangeListener {

        override fun onAddClick() {
        }

        override fun onPicRemoved(pic: String) {
         }

        /**
         * realItems is copied into item.localPicList, the host is told the row changed, and the
         * list scrolls to the last entry of the adapter's data.
         */
        override fun onPicsChanged() {
            val localPicList = adapter.realItems

            item.localPicList = localPicList.toMutableList()

            owner.listener?.onItemUpdated(position)

            binding.mRvPic.smoothScrollToPosition(adapter.data.size-1)
        }
    }


    companion object {
        /**
         * Compared with taskStatus to choose the refusal toast: "1" means not started, "4" means
         * overdue.
         */
        private const val STATUS_TODO = "1" // 该任务未开始不可操作
        private const val STATUS_OVERDUE = "4" // 该任务已逾期不可操作

    }
}
