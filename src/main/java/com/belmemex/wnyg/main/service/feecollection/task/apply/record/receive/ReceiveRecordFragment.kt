package com.belmemex.wnyg.main.service.feecollection.task.apply.record.receive

import com.belmemex.wnyg.main.service.feecollection.task.apply.record.start.ApplyRecordFragment

/** The special applications I audit, in one audit state. */
class ReceiveRecordFragment : ApplyRecordFragment(true) {
    companion object {
        fun newInstance(state: String) = ReceiveRecordFragment().apply { withState(state) }
    }
}
