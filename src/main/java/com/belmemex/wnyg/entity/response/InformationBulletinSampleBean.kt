/*
 * Three example texts from the server, held in mutable nullable fields.
 */
package com.belmemex.wnyg.entity.response

class InformationBulletinSampleBean(
    var remindExample: String?,
    var verbalExample: String?,
    var writtenExample: String?
)
