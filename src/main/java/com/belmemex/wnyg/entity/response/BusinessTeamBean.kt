/*
 * Describes one organisational unit from a response as a plain holder of identifiers, names,
 * flags, and parent and level fields, all nullable.
 */
package com.belmemex.wnyg.entity.response

/**
 * As a data class it gets value equality, hashCode, copy and toString over all 29 constructor
 * properties; staffCount stays a string.
 */
data class BusinessTeamBean(
    val code: String?,
    val createTime: String?,
    val createdAt: String?,
    val createdBy: String?,
    val deleted: Boolean?,
    val department1Id: String?,
    val department1Name: String?,
    val department2Id: String?,
    val department2Name: String?,
    val departmentId: String?,
    val departmentName: String?,
    val dingtalkId: String?,
    val dingtalkName: String?,
    val dingtalkPid: String?,
    val enable: Boolean?,
    val levelFlag: String?,
    val levelPath: String?,
    val name: String?,
    val namePinyin: String?,
    val namePinyinFull: String?,
    val office: Boolean?,
    val organizationId: String?,
    val organizationName: String?,
    val parentId: String?,
    val parentsName: String?,
    val staffCount: String?,
    val type: String?,
    val updatedAt: String?,
    val updatedBy: String?
)
