package com.belmemex.wnyg.main.service.meeting.dialog

import android.view.View
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R

/** How booking a meeting room works; "知道了" closes it. */
class MeetingRoomIntroDialog : BaseDialog() {
    override fun getLayoutRes(): Int = R.layout.dialog_meeting_room_intro

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.mTvKnow).setOnClickListener { dismissAllowingStateLoss() }
    }
}
