/*
 * Holds a staff business card with every field starting null; only introduction, photo and
 * workPhone can be set from outside.
 */
package com.belmemex.wnyg.entity.response

class StaffBusinessCardBean {
    var departmentId: String? = null
        private set

    var departmentName: String? = null
        private set

    var introduction: String? = null

    var photo: String? = null

    var positions: String? = null
        private set

    var projectId: String? = null
        private set

    var projectName: String? = null
        private set

    var staffName: String? = null
        private set

    var workPhone: String? = null
}
