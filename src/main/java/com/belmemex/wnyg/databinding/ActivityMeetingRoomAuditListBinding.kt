/*
 * Holds the meeting room audit list screen's search field and view pager as read-only properties.
 * Each is taken by find with its id when the binding is constructed.
 */
package com.belmemex.wnyg.databinding

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ViewsBinding

/** activity_meeting_room_audit_list (MeetingRoomAuditListActivity). */
class ActivityMeetingRoomAuditListBinding(root: View) : ViewsBinding(root) {
    val mEtSearchContent: EditText = find(R.id.mEtSearchContent)
    val viewpager: ViewPager = find(R.id.viewpager)
}
