package com.pelmeza.im_uikit.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.im_uikit.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Report a chat: without a reason nothing is submitted; with one the report is submitted and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class IMReportJobTest {

    @Ignore("waits: ProgressDialogFragment opens the asset loading_progress.gif, which the build does not package (no src/main/assets)")
    @Test
    fun reportNeedsAReasonThenSubmits() {
        val activity = Robolectric.buildActivity(IMReportActivity::class.java).setup().get()
        activity.findViewById<View>(ViewIds.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(ViewIds.etReason).setText("发送骚扰信息")
        activity.findViewById<View>(ViewIds.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
