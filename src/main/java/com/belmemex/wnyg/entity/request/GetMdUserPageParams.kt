/*
 * Holds nullable user page filters such as project, community, name, age range and list types, all
 * kept as strings and starting null.
 */
package com.belmemex.wnyg.entity.request

class GetMdUserPageParams {
    var ageRange: String? = null
    var blackListType: String? = null
    var communityId: String? = null
    var errorUserType: String? = null
    var projectId: String? = null
    var realName: String? = null
    var redListType: String? = null
    var relationType: String? = null
    var userSubject: String? = null
    var validMonths: String? = null
}
