/*
 * Bulletin comment from the server, with attached files and a sender and a receiver; children
 * nests further comments of the same type, so readers must walk it recursively and handle null at
 * each level.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody

class InformationBulletinCommentBean(
    val commentId: String?,
    val commentStaffId: String?,
    val commentStaffName: String?,
    val commentStaffPhoto: String?,
    val files: List<FileUrlAndSortBody>?,
    val receiveStaffId: String?,
    val receiveStaffName: String?,
    val remark: String?,
    val targetId: String?,
    val createdAt: String?,
    val children: List<InformationBulletinCommentBean>?
)
