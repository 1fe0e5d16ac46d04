/*
 * Shows the two-button dialog on a bare activity and checks its texts and its confirm path. The
 * third label carries the message passed in, the first label shows the dialog's own fixed text
 * rather than any argument, and a click on the second label runs only the confirm lambda and
 * dismisses the dialog.
 */
package app.ui.helper

import android.app.Activity
import android.widget.TextView
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DialogUtilsTest {

    @Test
    fun confirmClosesTheDialogAndRunsOnlyTheConfirmAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val actions = mutableListOf<String>()

        // Arguments in order: activity, message, confirm text, a flag, then the confirm action,
        // with the cancel action as the trailing lambda; both actions only append to the list.
        val dialog = showTwoButtonDialog(activity, "删除这条记录？", "删除", true, { actions += "confirm" }) { actions += "cancel" }

        assertEquals("删除这条记录？", dialog.findViewById<TextView>(ResourceIds.thirdLabelText).text.toString())
        assertEquals("取消", dialog.findViewById<TextView>(ResourceIds.firstLabelText).text.toString())
        dialog.findViewById<TextView>(ResourceIds.secondLabelText).performClick()
        assertEquals(listOf("confirm"), actions)
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
