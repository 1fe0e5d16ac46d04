/*
 * Holds one rectification-order record for the audit list and turns a status code into a styled
 * label. The companion's setStatusTextStyle takes a status string and an optional overdue flag. It
 * sets a TextView's text, its text color and a newly built rounded GradientDrawable background.
 * getOrderFileUrlList flattens the comma-joined url of each orderFiles entry into one list. Every
 * property has a private setter, and setCorrectStatus and setOverdue are the only public members
 * that change state.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPicBean
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.just.agentweb.R

class QualityCorrectAuditListBean {

    companion object {
        const val STATUS_FOR_CORRECT = "1" //待整改
        const val STATUS_FOR_AUDIT = "2" //待审核
        const val STATUS_DONE = "3" //已完成
        const val STATUS_OVER_TIME = "4" //已逾期 (整改单的状态为已逾期)
        const val STATUS_CLOSE = "5" //已关闭


        /**
         * Matches correctStatus against the STATUS_ constants and styles mTvStatus in place. Every
         * matched branch builds its own GradientDrawable with a 10dp corner radius, converted to
         * pixels by SizeUtils.dp2px, so no drawable is shared between views. STATUS_FOR_CORRECT
         * gets a white fill and a 0.5dp orange stroke. STATUS_OVER_TIME shows white text on an
         * orange fill. The other two branches use fills parsed from hex strings and have no
         * stroke.
         */
        fun setStatusTextStyle(
            context: Context, mTvStatus: TextView, correctStatus: String?, overdue: Boolean? = null
        ) {
            // A value with no branch here, such as STATUS_CLOSE or null, leaves the view's text,
            // color and background as they were before the call.
            when (correctStatus) {
                STATUS_FOR_CORRECT -> {
                    mTvStatus.text = "待整改"
                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.lib_color_orange_FF2827
                        )
                    )
                    val gDrawable = GradientDrawable()
                    gDrawable.setColor(ContextCompat.getColor(context, R.color.white))
                    gDrawable.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    gDrawable.setStroke(
                        SizeUtils.dp2px(0.5f),
                        ContextCompat.getColor(context, R.color.lib_color_orange_FF2827)
                    )
                    mTvStatus.background = gDrawable
                }
                STATUS_FOR_AUDIT -> {
                    mTvStatus.text = "待审核"

                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.lib_color_orange_FF2827
                        )
                    )
                    val gDrawable1 = GradientDrawable()
                    gDrawable1.setColor(Color.parseColor("#33FF827F"))
                    gDrawable1.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mTvStatus.background = gDrawable1
                }
                STATUS_DONE -> {
                    // Only overdue == true picks the overdue-completed label, while false and null
                    // both give the plain completed label. No other branch reads overdue.
                    mTvStatus.text = if (overdue == true) {
                        "逾期完成"
                    } else {
                        "已完成"
                    }

                    mTvStatus.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.color_00A2B6
                        )
                    )
                    val gDrawable3 = GradientDrawable()
                    gDrawable3.setColor(Color.parseColor("#335BD1CA"))
                    gDrawable3.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mTvStatus.background = gDrawable3
                }
                STATUS_OVER_TIME -> {
                    mTvStatus.text = "已逾期"
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                    val gDrawable2 = GradientDrawable()
                    gDrawable2.setColor(
                        ContextCompat.getColor(context, R.color.lib_color_orange_FF2827)
                    )
                    gDrawable2.setCornerRadius(SizeUtils.dp2px(10f).toFloat())
                    mTvStatus.background = gDrawable2
                }
            }
        }
    }

    /**
     * Returns a new list on each call, and an empty one when orderFiles is null or empty. Entries
     * with a null or empty url are skipped, and each remaining url is split on commas in order.
     * Example: urls "a.jpg,b.jpg" and "c.jpg" give [a.jpg, b.jpg, c.jpg]. split does not trim, so
     * "a.jpg, b.jpg" keeps the leading space, and a trailing comma adds an empty string.
     */
    fun getOrderFileUrlList(): List<String> {
        val result = arrayListOf<String>()
        if (!orderFiles.isNullOrEmpty()) {
            orderFiles!!.forEach {
                if (!TextUtils.isEmpty(it.url)) {
                    result.addAll(it.url.split(","))
                }
            }
        }
        return result
    }

    /**
     * Like every property below, its setter is private, so code outside the class can read it but
     * not assign it.
     */
    var correctBy: String? = null
        private set
    var correctName: String? = null
        private set

    /**
     * 状态 1:待整改;2:待审核;3:已完成;4:已逾期;5:关闭
     */
    var correctStatus: String? = null
        private set
    var correctTaskNo: String? = null
        private set
    var createdAt: String? = null
        private set
    var endAt: String? = null
        private set
    var orderId: String? = null
        private set
    var pointAddress: String? = null
        private set
    var pointName: String? = null
        private set
    var projectId: String? = null
        private set
    var projectName: String? = null
        private set
    var staffId: String? = null
        private set
    var staffName: String? = null
        private set
    var staffPhone: String? = null
        private set
    var standardItemText: String? = null
        private set
    var taskItemId: String? = null
        private set
    var questionLineValue: String? = null
        private set


    var planId: String? = null
        private set

    var planName: String? = null
        private set

    var lineName: String? = null
        private set

    var lineValue: String? = null
        private set
    var questionLineName: String? = null
        private set


    var correctRequired: String? = null
        private set

    var completeRemark: String? = null
        private set

    var communityId: String? = null
        private set

    var communityName: String? = null
        private set

    var overdue: Boolean? = null
        private set

    var files: List<QualityTaskPicBean>? = null
        private set
    var orderFiles: List<QualityTaskPicBean>? = null
        private set

    var correctPhone: String? = null
        private set

    var audit: Boolean? = null
        private set

    /**
     * Public writer for correctStatus. It stores the value without checking, so any string or null
     * is accepted.
     */
    fun setCorrectStatus(correctStatus: String?) {
        this.correctStatus = correctStatus
    }

    /**
     * Public writer for overdue. Storing null or false has the same effect in setStatusTextStyle.
     */
    fun setOverdue(overdue: Boolean?) {
        this.overdue = overdue
    }
}
