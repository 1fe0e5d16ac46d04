/*
 * Carries an organization's details; chooseFlag sits outside the constructor, so equality ignores
 * it.
 */
package com.belmemex.wnyg.entity.response

data class OrganizationBean(val organizationId: String?, val name: String?, val dingtalkAppKey: String?,
        val logo: String?) {

    var chooseFlag: Boolean = false
}
