/*
 * One reported collection record for a plan: expected and actual dates and fees, service period,
 * reporting staff, weekly and status strings. All fields are nullable, and the class is
 * Serializable.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

/**
 * The report date is named returnAt here, while FeeCollectionCompanyTaskPlanListBean uses
 * returnedAt. Amounts such as expectReturnedFee, planFee and returnedFee stay strings, so any sum
 * or comparison must parse them first.
 */
class FeeCollectionCompanyTaskPlanRecordBean(val returnAt: String?,
                                             val createdAt: String?,
                                             val content: String?,
                                             val expectReturnedDate: String?,
                                             val expectReturnedFee: String?,
                                             val planFee: String?,
                                             val planName: String?,
                                             val reportId: String?,
                                             val reportStaffName: String?,
                                //联系人
                                             val reportStaffPhone: String?,
                                             val returnedFee: String?,
                                             val serviceEndDate: String?,
                                             val serviceStartDate: String?,
                                             val taskId: String?,
                                             val weekly: String?,
                                //上报或者是确认（只有利用率完成才可以确认）：submit或confirm
                                             val status: String?
) : Serializable
