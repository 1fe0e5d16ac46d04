/*
 * Carries a work order's comment and its four satisfaction scores. It derives a fixed list of
 * labeled rating beans and a version flag from them.
 */
package com.taltatix.ticket.entity.response

import android.text.TextUtils
import com.taltatix.ticket.entity.WorkOrderCommentRatingBean

data class CommentVo(
    val id: String,
    // 评论的数量
    val commentCount: Int,
    // 是否解决了问题：true为已经解决
    val solutionStatus: Boolean,
    // 原因列表
    val reasons: MutableList<WorkOrderType>?,
    val orderId: String,
    val score: String,
    // 评论内容
    val commentContent: String?,
    // 总体评价
    val satisfaction: Int,
    // 到场速度评价
    val satisfactionSpeed: Int,
    // 服务态度评价
    val satisfactionAttitude: Int,
    // 专业能力评价
    val satisfactionCapability: Int,
    val newOrderId: String?,
    val images: MutableList<String>?,
    val commentVersion: String?

)
{
    /**
     * Creates four new beans on every read, in a fixed order: overall, arrival speed, service
     * attitude, professional ability. Each bean's rating is copied from its satisfaction field, so
     * satisfactionSpeed 4 gives the second entry a rating of 4.
     */
    val ratingList: List<WorkOrderCommentRatingBean>
        get() {
            val ratingBean1 = WorkOrderCommentRatingBean("整体评价")
            ratingBean1.rating = satisfaction
            val ratingBean2 = WorkOrderCommentRatingBean("到场速度")
            ratingBean2.rating = satisfactionSpeed
            val ratingBean3 = WorkOrderCommentRatingBean("服务态度")
            ratingBean3.rating = satisfactionAttitude
            val ratingBean4 = WorkOrderCommentRatingBean("专业能力")
            ratingBean4.rating = satisfactionCapability
            // The list returned by asList is backed by the array, so entries cannot be added or
            // removed.
            return arrayOf(
                ratingBean1,
                ratingBean2,
                ratingBean3,
                ratingBean4
            ).asList()
        }

    /**
     * A null commentVersion gives false, and only the exact string "2" gives true.
     */
    val isVersion2: Boolean
        get() = TextUtils.equals(commentVersion, "2")

}
