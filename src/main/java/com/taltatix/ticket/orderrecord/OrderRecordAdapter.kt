/*
 * Binds one work-order history record per row of a RecyclerView list, turning each OrderRecordVo
 * into the texts, colors, visibilities and nested media lists of a data-bound item layout. Each
 * bind first restyles the row by its position, then shows the comment block, the operate and audit
 * attachments and the operator line, and finally branches on the record's order status to fill the
 * deal, reason, current-state and reject-reason views. Because item views are reused, each bind
 * resets the visibility of the optional views before a branch turns some back on. Clickable spans
 * open a call dialog for phone numbers, and order-id links route to the work-order detail page
 * through openWorkOrder.
 */
package com.taltatix.ticket.orderrecord

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.baseui.utils.SpannableStringUtil
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.DrawableIds
import com.taltatix.ticket.IconRes
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.BaseOrderRecordBinding
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.entity.response.OrderRecordVo
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.router.RouterApi
import workorder.pic.WorkOrderPicAdapter
import com.xiaojinzi.component.impl.Router
import com.fondesa.recyclerviewdivider.dividerBuilder

/**
 * List adapter over OrderRecordVo rows; a null records argument passes null to the base adapter
 * instead of a mutable copy, and convert reads the adapter's current data list, not records, when
 * it checks row counts.
 */
class OrderRecordAdapter(val activity: FragmentActivity,
                         private val records: List<OrderRecordVo>? = null) : BaseQuickAdapter<OrderRecordVo, BaseDataBindingHolder<BaseOrderRecordBinding>>(LayoutIds.itemOrderRecord, records?.toMutableList()) {

    /**
     * Opens the detail page of the given work order, with the hosting activity as context; both
     * the new-order link and the original-order link in convert go through here.
     */
    private fun openWorkOrder(workOrderId: String) {
        Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(activity, workOrderId)
    }

    /**
     * Fills one recycled row for item; every view a previous bind may have changed is set again on
     * each path, so the order of the resets below matters.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<BaseOrderRecordBinding>, item: OrderRecordVo) {
        // Holds a color resource id, not a color int; it goes through ContextCompat.getColor for
        // TextViews and straight to the span builder's setTextColor.
        val colorPrimary = ColorIds.colorPrimaryText
        // Runs only when the holder has a binding; with a null binding the row is left untouched.
        holder.dataBinding?.run {
            setOrderRecord(item)

            // The phone icon is tinted with the highlight color and placed to the left of the
            // location text on every bind, whether or not that text is shown later.
            val drawableLeft: Drawable? = ContextCompat.getDrawable(activity, IconRes.phoneIcon)
            drawableLeft?.setColorFilter(ContextCompat.getColor(context, ColorIds.colorHighlight), PorterDuff.Mode.SRC_ATOP)
            this.mTvPicLocation.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)

            // Row 0 is the latest entry and gets the primary and muted colors plus the first-row
            // background; every other row gets the danger color and the other background.
            if (holder.layoutPosition == 0) {
                this.phoneText.setTextColor(ContextCompat.getColor(context, colorPrimary))
                this.mTvDealPerson.setTextColor(ContextCompat.getColor(context, ColorIds.colorMuted))
                this.firstDivider.setBackgroundResource(DrawableIds.backgroundFirst)
                this.statusText.setTextColor(ContextCompat.getColor(context, colorPrimary))
                this.operateText.setTextColor(ContextCompat.getColor(context, colorPrimary))
            } else {
                this.phoneText.setTextColor(ContextCompat.getColor(context, ColorIds.colorDanger))
                this.mTvDealPerson.setTextColor(ContextCompat.getColor(context, ColorIds.colorDanger))
                this.firstDivider.setBackgroundResource(DrawableIds.backgroundOther)
                this.statusText.setTextColor(ContextCompat.getColor(context, ColorIds.colorDanger))
                this.operateText.setTextColor(ContextCompat.getColor(context, ColorIds.colorDanger))
            }

            // The connector line above is hidden on the first row and the one below on the last;
            // with three rows, row 0 hides the top, row 2 hides the bottom, and row 1 shows both.
            this.mTopLine.visibility = if (holder.layoutPosition == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.mBottomLine.visibility = if (holder.layoutPosition == data.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // A single row is both first and last, so both connector lines end up hidden.
            if (data.size == 1) {
                this.mTopLine.visibility = View.GONE
                this.mBottomLine.visibility = View.GONE
            }

            // A new empty media adapter is made on each bind and filled later only by type-6
            // entries from operateVos or the audit extra list; without such an entry mRvPic stays
            // hidden.
            val picAdapter = WorkOrderPicAdapter(activity, arrayListOf(), 3, 0, false, 44, 44)
            this.mRvPic.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Held item views keep their decorations across binds, so the spacing is added only
            // when the list has none; without this check every rebind would add more gaps.
            if (this.mRvPic.itemDecorationCount == 0) activity.dividerBuilder()
                    .size(10, 1)
                    .asSpace()
                    .build()
                    .addTo(this.mRvPic)
            // Attached before the data is known, so the later setList calls update this list in
            // place.
            this.mRvPic.adapter = picAdapter

            //综合评价
            this.mLLCommentInfo.visibility = if (item.hadComment==true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            //跳转工单编号
            this.mTvNewOrderInfo.visibility = View.GONE
            //评价图片
            this.mGroupCommentPic.visibility = View.GONE
            // The comment block is filled only when the record says it has a comment and the
            // comment object exists; otherwise only the reset visibilities above apply.
            if (item.hadComment==true && item.commentVo != null) {
                val commentVo = item.commentVo

                // The comment image group shows only when the image list is non-null and
                // non-empty.
                this.mGroupCommentPic.visibility = if (commentVo!!.images.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Each image URL becomes a media entry marked as video by its file extension; a
                // null URL becomes an empty string rather than being dropped.
                if (commentVo.images?.isNotEmpty()==true) {
                    val mediaData = commentVo.images.map {
                        WorkOrderPicVideoData(url = it ?: "",
                                isVideo = FileExtensions.isVideoFile(it))
                    }
                    val mPicAdapter = WorkOrderPicAdapter(activity, mediaData.toMutableList(), 3, 0, false, 44, 44)
                    this.firstRecycler.layoutManager = LinearLayoutManager(this.firstRecycler.context, RecyclerView.HORIZONTAL, false)
                    // Same once-only spacing rule as mRvPic, so reused rows do not gather repeated
                    // gaps.
                    if (this.firstRecycler.itemDecorationCount == 0) this.firstRecycler.context.dividerBuilder()
                            .size(10, 1)
                            .asSpace()
                            .build()
                            .addTo(this.firstRecycler)
                    this.firstRecycler.adapter = mPicAdapter
                }

                // Version-2 comments always show the unresolved group with the visit question text
                // (empty when visitDetail or its text is null) and never show the rating layout.
                if (commentVo.isVersion2){
                    this.mGroupCommentUnResolved.visibility = View.VISIBLE
                    this.reportRatingLayout.visibility = View.GONE
                    this.subtitleText.text = item.visitDetail?.questionDesc()?:""
                } else{
                    // For older comments, solutionStatus picks exactly one of the two blocks: true
                    // shows the ratings, false shows the unresolved reasons.
                    this.mGroupCommentUnResolved.visibility = if (commentVo.solutionStatus) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    this.reportRatingLayout.visibility = if (commentVo.solutionStatus) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (commentVo.solutionStatus) {
                        // Titles and ratings are passed as two parallel lists built from the same
                        // list, so index i of the titles matches index i of the float ratings.
                        val ratingList = commentVo.ratingList
                        this.reportRatingLayout.setRatingItems(
                                ratingList.map { it.title },
                                ratingList.map { it.rating.toFloat() }.toFloatArray()
                        )
                    } else {
                        // Reasons are numbered from 1, one per line; names A and B give "1、A" then
                        // "2、B" on the next line, and a null name leaves just the number.
                        val reasons = commentVo.reasons
                        if (!reasons.isNullOrEmpty()) {
                            val reasonBuilder = buildString {
                                reasons.forEachIndexed { index, type ->
                                    append(
                                            if (index == 0) {
                                                "${index + 1}、${type.name ?: ""}"
                                            } else {
                                                "\n${index + 1}、${type.name ?: ""}"
                                            }
                                    )
                                }
                            }
                            // dateText is set only when there is at least one reason; with none it
                            // keeps whatever text it already had.
                            this.dateText.text = reasonBuilder
                        }
                    }
                }
            }
            // Captured into a local so the click listener uses the id read at bind time; an empty
            // or null id leaves the link hidden from the reset above.
            val newOrderId = item.newOrderId
            if (!TextUtils.isEmpty(newOrderId)) {
                this.mTvNewOrderInfo.visibility = View.VISIBLE
                this.mTvNewOrderInfo.setOnClickListener {
                    newOrderId?.let { orderId -> openWorkOrder(orderId) }
                }
            }

            // Resets the optional views on each bind so a reused row does not keep views turned on
            // by an earlier record; the status branches below turn back on only the ones they
            // need.
            this.mTvDealReason.visibility = View.GONE
            this.mRvPic.visibility = View.GONE
            this.mTvPicLocation.visibility = View.GONE
            this.mIdCurrentState.visibility = View.GONE
            this.mTvRejectReason.visibility = View.GONE
            // 6：图片，7：位置文字
            item.operateVos?.run {
                if (isNotEmpty()) {
                    for (orderBackOperateVo in this) {
                        when (orderBackOperateVo.operateType) {
                            6 -> {
                                if (!TextUtils.isEmpty(orderBackOperateVo.operateValue)) {
                                    // The value is split on commas, so "a.jpg,b.mp4" gives two
                                    // entries, the second marked as video; because split always
                                    // returns at least one element, a non-empty value always shows
                                    // the list.
                                    val picList = orderBackOperateVo.operateValue.split(",")
                                    if (picList.isNotEmpty()) {
                                        mRvPic.visibility = View.VISIBLE
                                        val mediaData = picList.map {
                                            WorkOrderPicVideoData(url = it,
                                                    isVideo = FileExtensions.isVideoFile(it))
                                        }
                                        // setList replaces the whole list, so when several type-6
                                        // entries exist the last one wins, including one from the
                                        // audit extras below.
                                        picAdapter.setList(mediaData)
                                    }
                                }
                            }

                            7 -> {
                                if (!TextUtils.isEmpty(orderBackOperateVo.operateValue)) {
                                    mTvPicLocation.visibility = View.VISIBLE
                                    // For several type-7 entries the last one's text is kept.
                                    mTvPicLocation.text = orderBackOperateVo.operateValue
                                }
                            }
                        }
                    }
                }
            }
            // Audit extras are handled with the same type rules as operateVos and run after them,
            // so their media or location text replaces what operateVos set.
            item.auditDetail?.extraList?.run {
                if (isNotEmpty()) {
                    for (orderBackOperateVo in this) {
                        when (orderBackOperateVo.operateType) {
                            6 -> {
                                if (!TextUtils.isEmpty(orderBackOperateVo.operateValue)) {
                                    // operateValue is nullable here, so the split and the
                                    // emptiness check go through safe calls.
                                    val picList = orderBackOperateVo.operateValue?.split(",")
                                    if (picList?.isNotEmpty()==true) {
                                        mRvPic.visibility = View.VISIBLE
                                        val mediaData = picList.map {
                                            WorkOrderPicVideoData(url = it,
                                                    isVideo = FileExtensions.isVideoFile(it))
                                        }
                                        picAdapter.setList(mediaData)
                                    }
                                }
                            }

                            7 -> {
                                if (!TextUtils.isEmpty(orderBackOperateVo.operateValue)) {
                                    mTvPicLocation.visibility = View.VISIBLE
                                    mTvPicLocation.text = orderBackOperateVo.operateValue
                                }
                            }
                        }
                    }
                }
            }

            //工单状态
            this.phoneText.text = item.nodeTitle
            // The operator line is built only when a status exists; the phone part is a clickable
            // span, and several status branches below replace this text.
            if (item.orderStatus != null) {
                this.mTvDealPerson.text = SpannableStringUtil.create(context)
                        .setText("${item.getOperateTitleShow()}：${item.operateName ?: ""} ")
                        .setText(item.operatePhone ?: "")
                        .setClick(this.mTvDealPerson, {
                            // The clicked text goes to getTelByString; only when that yields at
                            // least one entry is a call dialog shown, for the first one.
                            val telByString = AppStringUtils.getTelByString(it)
                            if (telByString.isNotEmpty()) {
                                CallPhoneDialog.newInstance(telByString[0])
                                    .show(activity.supportFragmentManager, "CallPhoneDialog")
                            }
                        }, false)
                        .setTextColor(colorPrimary)
                        .build()
            }

            val status = item.getAuditStateShow()
            // The current-state text is always built, with status, approver name and clickable
            // approver phone, but mIdCurrentState stays hidden unless a status branch below shows
            // it.
            this.mIdCurrentState.text = SpannableStringUtil.create(context)
                    .setText("当前状态：")
                    .setTextColor(ColorIds.colorHighlight)
                    .setText(status)
                    .setTextColor(ColorIds.colorPrimaryText)
                    .setText("\n")
                    .setText("审批人：${item.auditDetail?.auditResult?.participantName ?: ""} ")
                    .setTextColor(ColorIds.colorSecondary)
                    .setText(item.auditDetail?.auditResult?.participantPhone ?: "")
                    .setClick(this.mIdCurrentState, {
                        val telByString = AppStringUtils.getTelByString(it)
                        if (telByString.isNotEmpty()) {
                            CallPhoneDialog.newInstance(telByString[0])
                                .show(activity.supportFragmentManager, "CallPhoneDialog")
                        }
                    }, false)
                    .setTextColor(colorPrimary)
                    .build()

            // Line spacing is set back to zero on each bind because the add-people branch raises
            // it to 5dp and the view may be reused by a row of another status.
            this.mTvDealReason.setLineSpacing(SizeUtils.dp2px(0F).toFloat(), 1f)

            //处理每个状态下的内容
            if (item.orderStatus != null) {

                // The status value is turned into an Int and matched against the enum codes; a
                // code with no branch leaves the views as set above.
                when (item.orderStatus!!.value.toInt()) {
                    //创建、调度工单
                    WorkOrderStatusEnum.CREATE.code,
                    WorkOrderStatusEnum.SEND.code -> {

                        // When the record has no node title, a fixed creation label takes its
                        // place.
                        if (TextUtils.isEmpty(item.nodeTitle)) {
                            this.phoneText.text = "创建"
                        }
                        this.mTvDealReason.visibility = View.VISIBLE
                        // The remark is shown in the highlight color; the span builder collects
                        // more parts until build is called.
                        val util = SpannableStringUtil.create(context)
                                .setText(item.operatorRemarkInfo())
                                .setTextColor(ColorIds.colorHighlight)
                        val originalOrderId = item.originalOrderId
                        // When the order was created from an earlier one, a clickable line is
                        // added that opens that original order through openWorkOrder.
                        if (!TextUtils.isEmpty(originalOrderId)) {
                            util.setText("\n查看\"未解决\"的工单>")
                            util.setTextColor(colorPrimary)
                            util.setClick(this.mTvDealReason, {
                                originalOrderId?.let { orderId -> openWorkOrder(orderId) }
                            }, false)
                        }
                        // Built only after the optional link is added, so the link becomes part of
                        // the same text.
                        this.mTvDealReason.text = util.build()
                    }
                    //到场工单
                    WorkOrderStatusEnum.ARRIVE.code -> {
                        // Arrival, acceptance and completion show only the operator remark and
                        // keep the operator line built above.
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    //员工接单
                    WorkOrderStatusEnum.ACCEPT.code -> {
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    //完成工单
                    WorkOrderStatusEnum.COMPLETED.code -> {
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    //转审核工单
                    WorkOrderStatusEnum.TURN_AUDIT.code -> {
                        // Replaces the operator line with two clickable people, the submitter
                        // first and then the redeploy user under the operate title, each phone
                        // opening its own call dialog.
                        val util = SpannableStringUtil.create(context)
                                .setText("提交人：${item.operateName ?: ""} ")
                                .setText(item.operatePhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                        it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                            .show(
                                                activity.supportFragmentManager,
                                                "CallPhoneDialog"
                                            )
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .setText("\n")
                                .setText(
                                    "${item.getOperateTitleShow()}：${item.auditDetail?.specialData?.redeployUserName ?: ""} "
                                )
                                .setTextColor(ColorIds.colorDanger)
                                .setText(item.auditDetail?.specialData?.redeployUserPhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                        it
                                    )
                                    if (telByString.isNotEmpty()) {
                                       CallPhoneDialog.newInstance(telByString[0])
                                            .show(
                                                activity.supportFragmentManager,
                                                "CallPhoneDialog"
                                            )
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .build()
                        this.mTvDealPerson.text = util

                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                        // The current-state block shows here only when the record's audit flag is
                        // true, regardless of row position.
                        this.mIdCurrentState.visibility = if (item.audit) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // The reject line appears only when the audit result gives a non-empty
                        // handle-result text; a null auditDetail or result leaves it hidden.
                        val handleResultInfo = item.auditDetail?.auditResult?.showHandleResultInfo()
                        this.mTvRejectReason.visibility = if (TextUtils.isEmpty(handleResultInfo)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        this.mTvRejectReason.text = handleResultInfo
                    }
                    //待审核工单
                    WorkOrderStatusEnum.PENDING_AUDIT.code -> {
                        // Pending audit shows only the operator with a clickable phone in the
                        // person line, replacing the default line built above.
                        val util = SpannableStringUtil.create(context)
                                .setText("${item.getOperateTitleShow()}：${item.operateName ?: ""} ")
                                .setText(item.operatePhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                        it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                            .show(
                                                activity.supportFragmentManager,
                                                "CallPhoneDialog"
                                            )
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .build()
                        this.mTvDealPerson.text = util

                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                        // Current state shows only on the first row and only when forAudit() is
                        // true; a pending row at position 1 keeps it hidden even if forAudit() is
                        // true.
                        this.mIdCurrentState.visibility = if (!item.forAudit() || holder.layoutPosition != 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    // Shows the approver from the audit result instead of the operator, and the
                    // deal text is the audit remark with a feedback prefix.
                    WorkOrderStatusEnum.PENDING.code -> {
                        val park = SpannableStringUtil.create(context)
                                .setText("审批人：${item.auditDetail?.auditResult?.participantName ?: ""} ")
                                .setText(item.auditDetail?.auditResult?.participantPhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                            it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                                .show(activity.supportFragmentManager, "CallPhoneDialog")
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .build()
                        this.mTvDealPerson.text = park

                        this.mTvDealReason.visibility = View.VISIBLE
                        // Uses auditRemarkInfo rather than operatorRemarkInfo, unlike most other
                        // branches.
                        this.mTvDealReason.text = "审批反馈：${item.auditRemarkInfo()}"
                    }
                    //延期审批
                    WorkOrderStatusEnum.DELAY_AUDIT.code -> {
                        // Delay approval shows the operator line like pending audit and keeps the
                        // same first-row and forAudit rule for the current state.
                        val util = SpannableStringUtil.create(context)
                                .setText("${item.getOperateTitleShow()}：${item.operateName ?: ""} ")
                                .setText(item.operatePhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                        it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                            .show(
                                                activity.supportFragmentManager,
                                                "CallPhoneDialog"
                                            )
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .build()
                        this.mTvDealPerson.text = util

                        this.mTvDealReason.visibility = View.VISIBLE
                        // Cleared first so appends below do not add to text left from a reused
                        // row.
                        this.mTvDealReason.text = ""
                        // When a delay pair exists its two parts are joined with nothing between
                        // them; when it is null the text stays empty and starts with the newline
                        // below.
                        item.auditDetail?.specialData?.getDelayShow()?.let {
                            this.mTvDealReason.text = "${it.first}${it.second}"
                        }
                        // The remark always follows on a new line, after the delay text or alone.
                        this.mTvDealReason.append("\n")
                        this.mTvDealReason.append(item.operatorRemarkInfo())
                        this.mIdCurrentState.visibility = if (!item.forAudit() || holder.layoutPosition != 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    //延期
                    WorkOrderStatusEnum.DELAY.code -> {
                        // Finished delay is shown like the pending branch: clickable approver in
                        // the person line and the audit remark as feedback.
                        val park = SpannableStringUtil.create(context)
                                .setText("审批人：${item.auditDetail?.auditResult?.participantName ?: ""} ")
                                .setText(item.auditDetail?.auditResult?.participantPhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                            it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                                .show(activity.supportFragmentManager, "CallPhoneDialog")
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .build()
                        this.mTvDealPerson.text = park

                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = "审批反馈：${item.auditRemarkInfo()}"
                    }
                    //加人审批
                    WorkOrderStatusEnum.ADD_PEOPLE_AUDIT.code -> {
                        // Raises the reason text's line spacing to 5dp for this status only; the
                        // reset to zero above keeps it from carrying over to other rows.
                        this.mTvDealReason.setLineSpacing(SizeUtils.dp2px(5F).toFloat(), 1f)
                        this.mTvDealReason.visibility = View.VISIBLE
                        // The operator line is followed by a new line with the assistant label and
                        // then each assistant's name and clickable phone.
                        val util = SpannableStringUtil.create(context)
                                .setText("${item.getOperateTitleShow()}：${item.operateName ?: ""} ")
                                .setText(item.operatePhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                        it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                            .show(
                                                activity.supportFragmentManager,
                                                "CallPhoneDialog"
                                            )
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .setText("\n")
                                .setText("协助人：")
                                .setTextColor(ColorIds.colorDanger)
                                .let {
                                    // A null or empty assistant list leaves just the label; the
                                    // builder is passed on through let so build still runs.
                                    item.auditDetail?.specialData?.assistantList?.run {
                                        if (isNotEmpty()) {
                                            this.forEachIndexed { index, assistantHandle ->
                                                if (index != 0) {
                                                    // Assistants after the first start on a new line
                                                    // padded with spaces so their names line up under
                                                    // the first one.
                                                    it.setText("\n               ")
                                                }
                                                it.setText("${assistantHandle.staffName} ")
                                                    .setTextColor(ColorIds.colorHighlight)
                                                    .setText(assistantHandle.getStarffPhone())
                                                    .setClick(mTvDealPerson, { clickStr ->
                                                        val telByString =
                                                            AppStringUtils.getTelByString(
                                                                clickStr
                                                            )
                                                        // Same call-dialog rule for each assistant phone:
                                                        // only the first number from the clicked text is
                                                        // used.
                                                        if (telByString.isNotEmpty()) {
                                                            CallPhoneDialog.newInstance(
                                                                telByString[0]
                                                            ).show(
                                                                activity.supportFragmentManager,
                                                                "CallPhoneDialog"
                                                            )
                                                        }
                                                    }, false)
                                                    .setTextColor(colorPrimary)
                                            }
                                        }
                                    }
                                    // Returns the same builder so build() below turns all the
                                    // appended parts into one text.
                                    it
                                }
                                .build()

                        this.mTvDealPerson.text = util

                        this.mTvDealReason.text = item.operatorRemarkInfo()
                        // As with turn-audit, current state follows the record's audit flag and
                        // the reject line shows only for a non-empty handle result.
                        this.mIdCurrentState.visibility = if (item.audit) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        val handleResultInfo = item.auditDetail?.auditResult?.showHandleResultInfo()
                        this.mTvRejectReason.visibility = if (TextUtils.isEmpty(handleResultInfo)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        this.mTvRejectReason.text = handleResultInfo
                    }
                    //工时审批
                    WorkOrderStatusEnum.MAN_HOUR_AUDIT.code,-> {
                        // Work-time approval puts the work-time summary in the person line in
                        // place of the operator and phone, and always shows the current-state
                        // block.
                        this.mTvDealPerson.text = item.workTimeShow()

                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                        this.mIdCurrentState.visibility = View.VISIBLE
                        val handleResultInfo = item.auditDetail?.auditResult?.showHandleResultInfo()
                        this.mTvRejectReason.visibility = if (TextUtils.isEmpty(handleResultInfo)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        this.mTvRejectReason.text = handleResultInfo
                    }
                    //确认
                    WorkOrderStatusEnum.CONFIRM.code -> {
                        // Confirm, wait-for-visit, unsolved, staff-arrive and done rows show only
                        // the operator remark and keep the default operator line.
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    //等待上门服务
                    WorkOrderStatusEnum.TO_VISIT.code -> {
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    //关闭审批
                    WorkOrderStatusEnum.CLOSE_AUDIT.code -> {
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                        // Close approval follows the same first-row and forAudit rule as pending
                        // audit, but keeps the default operator line built above.
                        this.mIdCurrentState.visibility = if (!item.forAudit() || holder.layoutPosition != 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                    //已关闭
                    WorkOrderStatusEnum.CLOSED.code -> {
                        // The closed state uses the approver and audit feedback layout, like the
                        // pending and delay branches.
                        val park = SpannableStringUtil.create(context)
                                .setText("审批人：${item.auditDetail?.auditResult?.participantName ?: ""} ")
                                .setText(item.auditDetail?.auditResult?.participantPhone ?: "")
                                .setClick(this.mTvDealPerson, {
                                    val telByString = AppStringUtils.getTelByString(
                                            it
                                    )
                                    if (telByString.isNotEmpty()) {
                                        CallPhoneDialog.newInstance(telByString[0])
                                                .show(activity.supportFragmentManager, "CallPhoneDialog")
                                    }
                                }, false)
                                .setTextColor(colorPrimary)
                                .build()
                        this.mTvDealPerson.text = park

                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = "审批反馈：${item.auditRemarkInfo()}"
                    }
                    //未解决
                    WorkOrderStatusEnum.UNSOLVED.code -> {
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    //等待员工到场
                    WorkOrderStatusEnum.STAFF_ARRIVE.code->{
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                    // The last branch handles the done code; any status code not listed in this
                    // when leaves the reason and state views hidden from the reset.
                    WorkOrderStatusEnum.DONE.code -> {
                        this.mTvDealReason.visibility = View.VISIBLE
                        this.mTvDealReason.text = item.operatorRemarkInfo()
                    }
                }
            }

        }
    }
}
