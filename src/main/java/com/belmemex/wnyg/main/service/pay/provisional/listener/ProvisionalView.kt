package com.belmemex.wnyg.main.service.pay.provisional.listener

/** What a provisional charge's fee rows tell their screen when one is edited. */
interface ProvisionalView {
    fun clearPayState(position: Int)
    fun updateTotal(total: Int)
}
