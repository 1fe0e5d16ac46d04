/*
 * Holds a question type with a required id and a nullable name.
 */
package com.belmemex.wnyg.entity.response

class EngineerManageQuestionTypeBean(
    val id: String,
    val name: String?,

    ) {
    /**
     * Starts empty and is never null, unlike the nullable fields below.
     */
    var standardTypeValue :String = ""
    var userId :String? = null
    var updateTime :Long? = null
}
