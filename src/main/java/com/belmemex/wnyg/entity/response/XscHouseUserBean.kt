package com.belmemex.wnyg.entity.response

/**
 * The house user a called bill belongs to; the screens read none of its fields yet.
 */
class XscHouseUserBean
