/*
 * Face-check result with a file name and a distance, plus a settable local original file.
 */
package com.belmemex.attendance.entity.response

class AttendanceFaceCheckResponse(
        val fileName: String?,
        val distance: String?
) {
    var localOriginalFile: String? = null
}
