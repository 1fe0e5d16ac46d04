package com.belmemex.wnyg.entity.response

/**
 * @description : 工单预约-短信
 */
class WorkOrderReserveSmsTemplateBean(val templateCode: String?, val sms: String?)
