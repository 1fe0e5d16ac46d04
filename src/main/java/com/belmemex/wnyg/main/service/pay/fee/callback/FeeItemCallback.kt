package com.belmemex.wnyg.main.service.pay.fee.callback

/** What the bill pages tell their screen. */
interface FeeItemCallback {

    interface Listener {
        /** The chosen bills changed (position of the bill, -1 after a load). */
        fun onFeeItemChanged(position: Int)

        fun onFeeTypeSelected(position: Int)
    }
}
