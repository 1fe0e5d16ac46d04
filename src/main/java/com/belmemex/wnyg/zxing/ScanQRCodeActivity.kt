// Stand-in for the app's QR scanning screen (a camera device): hands back at once, in the form ZXing's
// IntentIntegrator reads (extra SCAN_RESULT), the text a test or the host set in nextResult, or cancels.
package com.belmemex.wnyg.zxing

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ScanQRCodeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = nextResult
        nextResult = null
        if (text == null) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
        finish()
    }

    companion object {
        @JvmStatic var nextResult: String? = null
    }
}
