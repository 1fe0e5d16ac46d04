/*
 * Holds one rectification work order from a response, plus a shared helper that styles a status
 * TextView from a status code. Most properties have private setters, so outside code can only read
 * them; correctStatus and overdue are the only ones that can be assigned. setStatusTextStyle takes
 * a status code and an overdue flag and sets the label, text color and a rounded background.
 * isForAudit and isForCorrect test the same status codes. getOrderFileUrlList flattens the
 * comma-joined URLs of orderFiles into one list.
 */
package com.taltatix.quality.entity.response

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.quality.QualityColors

class QualityCorrectAuditListBean {
    companion object {
        /**
         * setStatusTextStyle and the isFor* properties compare correctStatus against these string
         * codes; STATUS_CLOSE has no branch in setStatusTextStyle.
         */
        const val STATUS_FOR_CORRECT = "1"//待整改
        const val STATUS_FOR_AUDIT = "2"//待审核
        const val STATUS_DONE = "3"//已整改
        const val STATUS_OVER_TIME = "4"//已逾期
        const val STATUS_CLOSE = "5"//已关闭

        /**
         * Styles mTvStatus by status code. Each matched branch sets the text, the text color and a
         * new GradientDrawable background whose corner radius is 10dp converted to pixels. overdue
         * is read only for STATUS_DONE. The when has no else, so STATUS_CLOSE, null or any unknown
         * code leaves the view's earlier text, color and background unchanged, which matters when
         * a view is reused for another item.
         */
        fun setStatusTextStyle(
            context: Context,
            mTvStatus: TextView,
            correctStatus: String?,
            overdue: Boolean? = null
        ) {
            when (correctStatus) {
                STATUS_FOR_CORRECT -> {
                    mTvStatus.setText("待整改")
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityColors.statusAccent
                        )
                    )
                    // Each call builds a new drawable, so no two views share a background. This
                    // branch is the only one that adds a 0.5dp stroke in the accent color around a
                    // plain fill.
                    val mGradientDrawableGray = GradientDrawable()
                    mGradientDrawableGray.setColor(
                        ContextCompat.getColor(
                            context,
                            QualityColors.statusPlain
                        )
                    )
                    mGradientDrawableGray.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mGradientDrawableGray.setStroke(
                        SizeUtils.dp2px(0.5f),
                        ContextCompat.getColor(context, QualityColors.statusAccent)
                    )
                    mTvStatus.background = mGradientDrawableGray
                }
                STATUS_FOR_AUDIT -> {
                    mTvStatus.setText("待审核")
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityColors.statusAccent
                        )
                    )
                    val mGradientDrawableRed = GradientDrawable()
                    mGradientDrawableRed.setColor(Color.parseColor("#33FF827F"))
                    mGradientDrawableRed.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mTvStatus.background = mGradientDrawableRed
                }
                STATUS_DONE -> {
                    // Only an explicit true selects the overdue-completed label; null and false
                    // both show the plain completed label.
                    if (overdue == true) {
                        mTvStatus.setText("逾期完成")
                    } else {
                        mTvStatus.setText("已完成")
                    }
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityColors.statusDone
                        )
                    )
                    val mGradientDrawableGreen = GradientDrawable()
                    mGradientDrawableGreen.setColor(Color.parseColor("#335BD1CA"))
                    mGradientDrawableGreen.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mTvStatus.background = mGradientDrawableGreen
                }
                STATUS_OVER_TIME -> {
                    mTvStatus.setText("已逾期")
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            QualityColors.statusPlain
                        )
                    )
                    // Uses the colors of the pending branch the other way round: plain-colored
                    // text on an accent fill, with no stroke.
                    val mGradientDrawableRed = GradientDrawable()
                    mGradientDrawableRed.setColor(
                        ContextCompat.getColor(
                            context,
                            QualityColors.statusAccent
                        )
                    )
                    mGradientDrawableRed.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mTvStatus.background = mGradientDrawableRed
                }
            }
        }
    }

    var audit: Boolean? = null
        private set
    var correctTaskNo: String? = null//整改工单号
        private set
    var taskItemId: String? = null
        private set
    var planId: String? = null//对应的计划Id
        private set
    var planName: String? = null//对应的计划名称
        private set
    var lineValue: String? = null//对应的任务行Id
        private set
    var lineName: String? = null//对应的任务行名称
        private set
    var questionLineValue: String? = null//巡检问题线路Id
        private set
    var questionLineName: String? = null//巡检问题线路名称
        private set
    var pointId: String? = null//对应的点位Id
        private set
    var pointName: String? = null//对应的点位名称
        private set
    var pointAddress: String? = null//对应的点位地址
        private set
    var orderId: String? = null//关联检验单Id
        private set
    var correctBy: String? = null//整改责任人Id
        private set
    var correctName: String? = null//整改责任人名称
        private set
    var correctPhone: String? = null//整改责任人手机号
        private set
    /**
     * This property and overdue below have public setters, unlike the rest, so callers can change
     * the status locally. The isFor* properties read it again on each access.
     */
    var correctStatus: String? = null//整改状态 1:待整改；2:待审核；3:已整改；4:已逾期；5:已关闭
    var overdue: Boolean? = null//是否逾期
    var completeRemark: String? = null//整改过程备注
        private set
    var files: MutableList<QualityTaskPicBean>? = null
        private set
    var orderFiles: MutableList<QualityTaskPicBean>? = null
        private set

    /**
     * Returns a new list on each call. Each orderFiles entry with a non-empty url is split on
     * commas, so url "a.jpg,b.jpg" adds two entries. Entries with a null or empty url are skipped,
     * and a null or empty orderFiles gives an empty list. Segments are not trimmed, so "a.jpg,
     * b.jpg" keeps the leading space in its second entry.
     */
    fun getOrderFileUrlList(): List<String> {
        val urlList = mutableListOf<String>()
        if (orderFiles.isNullOrEmpty().not()) {
            orderFiles?.forEach {
                if (TextUtils.isEmpty(it.url).not()) {
                    // The isEmpty check above has already ruled out a null url, and the !! depends
                    // on it.
                    val split = it.url!!.split(",")
                    urlList.addAll(split)
                }
            }
        }
        return urlList
    }

    var communityId: String? = null
        private set
    var projectId: String? = null
        private set
    var standardItemText: String? = null
        private set
    var correctRequired: String? = null
        private set
    var createdAt: String? = null
        private set
    var endAt: String? = null
        private set
    var staffId: String? = null
        private set
    var staffName: String? = null
        private set
    var staffPhone: String? = null
        private set
    var communityName: String? = null
        private set
    var projectName: String? = null
        private set


    /**
     * TextUtils.equals accepts null, so a missing status makes both flags false instead of
     * throwing.
     */
    val isForAudit: Boolean
        get() = TextUtils.equals(STATUS_FOR_AUDIT, correctStatus)
    val isForCorrect: Boolean
        get() = TextUtils.equals(STATUS_FOR_CORRECT, correctStatus)

}
