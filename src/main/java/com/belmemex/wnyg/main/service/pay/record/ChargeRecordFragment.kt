package com.belmemex.wnyg.main.service.pay.record

import com.belmemex.wnyg.main.service.pay.advance.record.AdvanceRecordFragment

/** The property fee charges' payment records. */
class ChargeRecordFragment : AdvanceRecordFragment() {

    override val recordType = "charge"
}
