/*
 * Plain class with identity equality; both nullable search values start null until assigned.
 */
package com.belmemex.wnyg.observable

class ClientSearchData {
    var keyWord: String? = null
    var brainPower: String? = null
}
