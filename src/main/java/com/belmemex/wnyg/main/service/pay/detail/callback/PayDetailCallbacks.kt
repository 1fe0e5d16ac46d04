package com.belmemex.wnyg.main.service.pay.detail.callback

/** What a bill page tells its screen: the chosen bills changed. */
interface PayDetailCallbacks {
    fun onBillCheckChanged()
}
