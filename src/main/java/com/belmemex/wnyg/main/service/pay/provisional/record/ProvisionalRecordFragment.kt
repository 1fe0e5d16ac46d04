/*
 * Reuses AdvanceRecordFragment and changes only the record type string it supplies.
 */
package com.belmemex.wnyg.main.service.pay.provisional.record

import com.belmemex.wnyg.main.service.pay.advance.record.AdvanceRecordFragment

/** The provisional charges' payment records. */
class ProvisionalRecordFragment : AdvanceRecordFragment() {

    override val recordType = "provisional"
}
