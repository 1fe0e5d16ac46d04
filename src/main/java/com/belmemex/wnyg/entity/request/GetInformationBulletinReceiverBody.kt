package com.belmemex.wnyg.entity.request

/**
 * {
"firstCategoryId": "string",
"projectId": "string",
"secondCategoryId": "string"
}*/
class GetInformationBulletinReceiverBody {
    /**
     * Field names match the JSON keys in the comment above.
     */
    var firstCategoryId: String? = null
    var projectId: String? = null
    var secondCategoryId: String? = null
}
