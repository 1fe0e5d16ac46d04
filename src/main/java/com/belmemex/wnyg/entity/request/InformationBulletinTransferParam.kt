/*
 * Pairs a reporting staff id with a transfer staff id, both nullable.
 */
package com.belmemex.wnyg.entity.request

class InformationBulletinTransferParam {
    var reportStaffId: String? = null
    var transferStaffId: String? = null
}
