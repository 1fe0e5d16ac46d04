/*
 * Carries a single nullable login URL string.
 */
package com.belmemex.wnyg.entity.response

class StaffEmailBean(val loginUrl: String?)
