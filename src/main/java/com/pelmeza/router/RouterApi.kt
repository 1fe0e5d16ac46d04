package com.pelmeza.router

import android.content.Context
import com.xiaojinzi.component.anno.ParameterAnno
import com.xiaojinzi.component.anno.router.HostAndPathAnno
import com.xiaojinzi.component.anno.router.RouterApiAnno

/**
 * app类跳转到uikit界面
 *
 */
@RouterApiAnno
interface RouterApi {

    /**
     * 会话界面
     */
    @HostAndPathAnno("uikit/conversation")
    fun go2Conversation(
        context: Context,
        @ParameterAnno("userId")
        userId: String,
        @ParameterAnno("userName")
        userName: String,
        @ParameterAnno("targetAppKey")
        appKey: String = "YOUR_TARGET_APP_KEY",
        @ParameterAnno("targetHouseName")
        targetHouseName: String = ""
    )

    /**
     * 业主详情界面(基础详情界面)
     */
    @HostAndPathAnno("main/OwnerInfoDetailActivity")
    fun go2OwnerInfo(
        context: Context,
        @ParameterAnno("userId")
        userId: String,
        @ParameterAnno("houseCode")
        houseCode: String,
        @ParameterAnno("kcloudUserId")
        kcloudUserId: String
    )


    /**
     * 工单详情界面
     */
    @HostAndPathAnno("ticket/WorkOrderDetailActivity")
    fun goTicketOrderDetailPage(
        context: Context,
        @ParameterAnno("key_id") orderId: String,
        @ParameterAnno("type")
        receiveOrderSuccess: Boolean = false,
    )

    /**
     * 跳转到H5页面
     */
    @HostAndPathAnno("main/AgentWebActivity")
    fun goH5Page(
        context: Context,
        @ParameterAnno("web_url") url: String,
        @ParameterAnno("web_title") title: String,
        @ParameterAnno("show_title") showTitle: Boolean?,
        @ParameterAnno("key_web_can_refresh") canRefresh: Boolean?,
        @ParameterAnno("key_set_user_agent") setUserAgent: Boolean?,
        @ParameterAnno("KEY_FLAG_SECURE") secureFlag: Boolean?,
        @ParameterAnno("KEY_NEED_AUTHCODE") needAuthCode: Boolean?,
    )


}
