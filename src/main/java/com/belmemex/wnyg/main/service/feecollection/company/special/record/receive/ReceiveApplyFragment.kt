package com.belmemex.wnyg.main.service.feecollection.company.special.record.receive

import com.belmemex.wnyg.main.service.feecollection.company.special.record.start.ApplyStatusPage

/** The company special applications I audit, in one audit state. */
class ReceiveApplyFragment : ApplyStatusPage(true) {
    companion object {
        fun newInstance(state: String) = ReceiveApplyFragment().apply { withState(state) }
    }
}
