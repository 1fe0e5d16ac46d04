/*
 * A flat, nullable summary of one task for listing, covering contract, party A, level, project
 * label, fee and status. It is lighter than the detail bean and does not implement Serializable.
 */
package com.belmemex.wnyg.entity.response

/**
 * All values stay strings, including returnedFee and status. Any numeric or status comparison must
 * therefore parse or match the strings in the caller.
 */
class FeeCollectionCompanyTaskItemBean(val contractId:String?,
                                       val contractStatus:String?,
                                       val partyAName:String?,
                                       val levelColor:String?,
                                       val levelId:String?,
                                       val levelName:String?,
                                       val partyAPhone:String?,
                                       //项目/组织 名称
                                       val projectFormatName:String?,
                                       val projectFormatValue:String?,
                                       //收缴费用
                                       val returnedFee:String?,
                                       //任务编号
                                       val taskCode:String?,
                                       val taskId:String?,
                                       val taskName:String?,
                                       val status:String?)
