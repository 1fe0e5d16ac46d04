/*
 * Response model for one correction or audit list entry, plus helpers that read its status code
 * and flatten its file and standard lists for display. isForAudit and isForCorrect compare
 * correctStatus with "2" and "1". getOrderFileUrlList expands comma-joined URLs from orderFiles
 * into one list. getStandardTextStr joins the standard names with newlines. The companion's
 * setStatusTextStyle takes the status code as a parameter rather than reading an instance, and
 * applies the label text, text color and a rounded GradientDrawable background to the given
 * TextView.
 */
package com.taltatix.quality_internal.entity.response

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.taltatix.quality_internal.QualityInternalColorRes
import com.pelmeza.basecore.util.StringFormatter

/**
 * 整改列表数据
 */
class QualityInternalCorrectAuditListBean(
    val auditBy: String?,
    /**
     * 负责人2
     */
    val auditName: String?,
    /**
     * 负责人电话2
     */
    val auditPhone: String?,
    /**
     * 分类名称
     */
    val categoryName: String?,
    /**
     * 社区id
     */
    val communityId: String?,
    /**
     * 社区name
     */
    val communityName: String?,
    /**
     *  完成备注
     */
    val completeRemark: String?,
    /**
     * true- 整改 false- 审核
     */
    val correctAudit: Boolean?,
    val correctBy: String?,
    /**
     * 整改反馈
     */
    val correctFeedback: String?,
    val correctName: String?,
    val correctPhone: String?,
    /**
     * 需求
     */
    val correctRequired: String?,
    /**
     * 审核状态 1.待整改 2.待审核 3.已完成 4.已逾期 5.已终止
     */
    val correctStatus: String?,
    /**
     * 整改 id
     */
    val correctTaskNo: String?,
    /**
     * 开始时间
     */
    val createdAt: String?,
    /**
     * 最迟整改日期
     */
    val endAt: String?,
    /**
     * 工单文件
     */
    val files: List<QualityInternalGuideFileBean>?,
    /**
     * 实际完成时间
     */
    val finishAt: String?,
    /**
     * 表单名称
     */
    val formName: String?,
    /**
     * 工单梯队名称
     */
    val lineName: String?,
    /**
     * 工单梯队value
     */
    val lineValue: String?,
    /**
     * 工单文件
     */
    val orderFiles: List<QualityInternalGuideFileBean>?,
    /**
     * 工单id
     */
    val orderId: String?,
    /**
     * 是否逾期
     */
    val overdue: Boolean?,
    /**
     * 巡检id
     */
    val planId: String?,
    /**
     * 计划名称
     */
    val planName: String?,
    /**
     * 1：首次表单 2：巡检表单 3：复查表单 4.维修 5：迎检表单
     */
    val planType: String?,
    /**
     * 项目id
     */
    val projectId: String?,
    /**
     * 项目name
     */
    val projectName: String?,
    /**
     * 员工id
     */
    val staffId: String?,
    /**
     * 员工名称
     */
    val staffName: String?,
    /**
     * 手机号
     */
    val staffPhone: String?,
    /**
     * 整改项名称
     */
    val standardItemText: String?,
    /**
     * 表单id
     */
    val taskFormId: String?,
    /**
     * 任务id
     */
    val taskId: String?,
    /**
     * 巡检项
     */
    val standardList: List<QualityInternalTaskStandardBean>?,
) {


    /**
     * 是否待审核
     */
    val isForAudit: Boolean
        get() {
            // TextUtils.equals accepts null, so a null correctStatus gives false instead of
            // throwing.
            return TextUtils.equals("2", correctStatus)
        }


    /**
     * 获取工单文件的链接集合
     */
    fun getOrderFileUrlList():MutableList<String>{
        // A new list is built on every call, so a caller can change it without touching this bean.
        val fileUrls = mutableListOf<String>()
        // Null or empty orderFiles returns the empty list at once; isNullOrEmpty also smart-casts
        // orderFiles to non-null for the forEach below.
        if (orderFiles.isNullOrEmpty()) return fileUrls
        orderFiles.forEach{
            // Files whose fileUrl is null or empty are skipped. Otherwise one fileUrl may hold
            // several URLs, for example "a.jpg,b.jpg" adds two entries, kept in file order and
            // then split order.
            if (!TextUtils.isEmpty(it.fileUrl)){
                // split neither trims nor drops blank pieces, so "a.jpg," adds "a.jpg" followed by
                // an empty string.
                fileUrls.addAll(it.fileUrl?.split(",") ?: arrayListOf())
            }
        }
        return fileUrls
    }

    /**
     * Each standard adds one entry, and a null name becomes an empty string rather than being
     * dropped; a null standardList passes an empty list to StringFormatter.joinList with "\n" as
     * the separator.
     */
    fun getStandardTextStr(): String {
        return StringFormatter.joinList(standardList?.map { it.standardName ?: "" }
            ?: arrayListOf(), "\n")
    }

    /**
     * 是否待整改
     */
    val isForCorrect: Boolean
        get() {
            // Status "1" is the awaiting-correction code; null or any other value gives false.
            return TextUtils.equals("1", correctStatus)
        }


    companion object {
        /**
         * 设置状态的UI样式
         */
        fun setStatusTextStyle(
            context: Context,
            mTvStatus: TextView,
            correctStatus: String?,
            overdue: Boolean? = null
        ) {
            // Only codes "1" to "5" are handled. Any other value, null included, leaves the
            // TextView's text, color and background as they were, so a reused view keeps its
            // earlier styling. The overdue argument matters only for code "3".
            when (correctStatus) {
                "1" -> {
                    mTvStatus.text = "待整改"
                    val color = QualityInternalColorRes.colorPrimary
                    mTvStatus.setTextColor(ContextCompat.getColor(context, color))
                    // Awaiting correction is the only outlined badge: a colorOnPrimary fill with a
                    // 0.5dp colorPrimary stroke, while the other codes get a fill only.
                    val drawable = GradientDrawable()
                    drawable.setColor(ContextCompat.getColor(context, QualityInternalColorRes.colorOnPrimary))
                    // SizeUtils.dp2px turns dp into pixels for the current screen density; every
                    // branch uses the same 10dp corner radius.
                    drawable.cornerRadius = SizeUtils.dp2px(10f).toFloat()
                    drawable.setStroke(SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, color))
                    mTvStatus.background = drawable
                }

                "2" -> {
                    mTvStatus.text = "待审核"
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityInternalColorRes.colorPrimary
                        )
                    )
                    val drawable=GradientDrawable()
                    // Color.parseColor reads #AARRGGBB, so the first pair sets alpha and this fill
                    // is translucent behind the colorPrimary text.
                    drawable.setColor(Color.parseColor("#33FF827F"))
                    drawable.cornerRadius = SizeUtils.dp2px(10f).toFloat()
                    mTvStatus.background = drawable
                }

                "3" -> {
                    // overdue == true is needed because overdue is a nullable Boolean; false and
                    // null both give the plain completed label.
                    if (overdue == true) {
                        mTvStatus.text = "逾期完成"
                    } else {
                        mTvStatus.text = "已完成"
                    }
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityInternalColorRes.colorSuccess
                        )
                    )
                    val drawable = GradientDrawable()
                    // Same translucent-fill pattern as code "2", here paired with colorSuccess
                    // text.
                    drawable.setColor(Color.parseColor("#335BD1CA"))
                    drawable.cornerRadius = SizeUtils.dp2px(10f).toFloat()
                    mTvStatus.background = drawable
                }

                "4" -> {
                    // Overdue uses an inverted style, with colorOnPrimary text on a solid
                    // colorPrimary fill.
                    mTvStatus.text = "已逾期"
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityInternalColorRes.colorOnPrimary
                        )
                    )
                    val drawable = GradientDrawable()
                    drawable.setColor(
                        ContextCompat.getColor(
                            context,
                            QualityInternalColorRes.colorPrimary
                        )
                    )
                    drawable.cornerRadius = SizeUtils.dp2px(10f).toFloat()
                    mTvStatus.background = drawable
                }

                // 前端显示已终止
                "5" -> {
                    // Styled exactly like code "4", so terminated and overdue badges differ only
                    // in their label text.
                    mTvStatus.text = "已终止"
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityInternalColorRes.colorOnPrimary
                        )
                    )
                    val drawable = GradientDrawable()
                    drawable.setColor(
                        ContextCompat.getColor(
                            context,
                            QualityInternalColorRes.colorPrimary
                        )
                    )
                    drawable.cornerRadius = SizeUtils.dp2px(10f).toFloat()
                    mTvStatus.background = drawable
                }
            }

        }
    }
}
