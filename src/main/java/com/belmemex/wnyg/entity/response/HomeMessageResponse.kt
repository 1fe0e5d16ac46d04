package com.belmemex.wnyg.entity.response

/**
 * errorCode and errorMessage are typed Any, so their shape goes unchecked.
 */
data class HomeMessageResponse(
    val configId: String,
    val content: String?,//消息内容
    val html: String?,//消息内容
    val createdAt: String,//创建时间
    val dataId: String,//数据id
    val dataParam: String,
    val messageId: String,//消息id
    val errorCode: Any,//发送错误代码
    val errorMessage: Any,//发送错误信息
    val fromUserId: String,//发送人用户id
    val messageType: String,//消息类型
    var readFlag: Boolean,//是否已读
    var readTime: Any?,//阅读时间
    val scheduled: Boolean,//是否定时
    val send: Boolean,//是否发送
    val sendTime: String,//发送时间
    val templateId: String,//消息模版id
    val title: String,//消息主题
    val toUserId: String,//接收对象用户id
    val jumpType: String,//跳转类型
    val jumpParam: String?,//跳转参数
    val jumpUrl: String?,//外部链接
    val jumpWebUrl: String?,//站内链接地址
    val appMessage: String?//App发送消息内容
)
