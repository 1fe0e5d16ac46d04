/*
 * Builds and shows confirm/cancel dialogs from the base UI widgets, and converts dp to pixels.
 * showConfirmDialog and showTwoButtonDialog both end in showDialog, which makes each button
 * dismiss the dialog and then run the caller's action. showConfirmDialogFragment instead shows a
 * fragment dialog through a FragmentManager under a random tag.
 */
package app.ui.helper

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.taltatix.baseui.widget.alert.ConfirmDialog
import com.taltatix.baseui.widget.dialog.ConfirmDialog2
import java.util.Random

/**
 * Multiplies by screen density and rounds half up. For example, 10 dp at density 2.75 gives 27.5 +
 * 0.5 = 28 px.
 */
fun dp2px(context: Context, dp: Float): Int {
    val density = context.resources.displayMetrics.density
    // 加 0.5f 用于四舍五入
    return (dp * density + 0.5f).toInt()
}

fun showDialog(
    context: Context,
    content: String,
    confirmText: String = "确定",
    cancelText: String = "取消",
    cancelable: Boolean = true,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit
): ConfirmDialog {
    // 先声明变量，监听器在对话框创建之后通过它关闭对话框
    var cancelDialog: ConfirmDialog? = null
    cancelDialog = ConfirmDialog.ConfirmDialogBuilder(context)
        .setCancelText(cancelText)
        .setConfirmText(confirmText)
        .setContent(content)
        .setConfirmListener {
            // The dialog is dismissed before the action runs, so anything the action opens appears
            // after this dialog closes.
            cancelDialog?.dismiss()
            confirmAction()
        }
        .setCancelListener {
            cancelDialog?.dismiss()
            cancelAction()
        }
        .build()

    // cancelable is applied here only to touches outside the dialog.
    cancelDialog?.setCanceledOnTouchOutside(cancelable)
    cancelDialog?.show()

    return cancelDialog
}

fun showConfirmDialog(
    context: Context,
    content: String,
    confirmText: String = "确定",
    cancelable: Boolean = true,
    confirmAction: () -> Unit
): ConfirmDialog {
    // The cancel action is an empty lambda, so Cancel only dismisses the dialog.
    return showTwoButtonDialog(context, content, confirmText, cancelable, confirmAction) {}
}

fun showTwoButtonDialog(
    context: Context,
    content: String,
    confirmText: String = "确定",
    cancelable: Boolean = true,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit
): ConfirmDialog {
    // The cancel label is always the fixed default text, whatever the caller wants.
    return showDialog(context, content, confirmText, "取消", cancelable, confirmAction, cancelAction)
}

fun showConfirmDialogFragment(
    context: String,
    fragmentManager: FragmentManager,
    confirmAction: () -> Unit
) {
    val dialog = ConfirmDialog2(context) {
        confirmAction()
    }

    // The tag gets a random suffix from 0 to 999.
    dialog.show(fragmentManager, "tag${Random().nextInt(1000)}")
}
