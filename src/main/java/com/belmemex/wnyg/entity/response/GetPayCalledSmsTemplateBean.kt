/*
 * Holds a code and content, both settable only inside this class.
 */
package com.belmemex.wnyg.entity.response

class GetPayCalledSmsTemplateBean {
    /**
     * 0:成功
     */
    var code: String? = null
        private set

    var content: String? = null
        private set
}
