/*
 * Records a posted-notice progress entry for a fee collection task. On confirm it builds a
 * progress body of that type with the typed note and sends it. Only on success does it dismiss and
 * call editSuccess; otherwise the dialog stays open and shows a toast.
 */
package com.belmemex.wnyg.main.service.feecollection.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLevelProgressBody
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionApi
import com.belmemex.wnyg.main.service.feecollection.constant.FeeCollectionCalledType
import kotlinx.coroutines.launch

/** Records that the fee notice was posted or mailed for the task, with a note; [editSuccess] once it is kept. */
class PostedNoticeDialog(private val taskId: String, private val editSuccess: () -> Unit) : BaseDialog() {

    override fun getLayoutRes(): Int = R.layout.dialog_fee_collection_posted_notice

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val body = FeeCollectionTaskAddLevelProgressBody.newBody(taskId, FeeCollectionCalledType.POSTED_NOTICE.typeCode)
            body.content = view.findViewById<EditText>(R.id.et_content).text.toString()
            // Uses the dialog's own lifecycle scope, so the request is cancelled if the dialog is
            // destroyed before it returns.
            lifecycleScope.launch {
                // Exceptions become null, so a network failure shows the fixed fallback message
                // instead of crashing.
                val result = try { FeeCollectionApi.api.addLevelProgress(body) } catch (e: Exception) { null }
                if (result?.result == true) {
                    dismiss()
                    editSuccess()
                } else {
                    showToastMessage(result?.message ?: "网络异常")
                }
            }
        }
    }
}
