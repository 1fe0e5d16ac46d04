/*
 * Audits the listed apply IDs with one result and an optional remark.
 */
package com.belmemex.wnyg.entity.request

class AuditOwnerVerifyApplyBody(var applyIds:List<String>,val result:Boolean,val remark:String?)
