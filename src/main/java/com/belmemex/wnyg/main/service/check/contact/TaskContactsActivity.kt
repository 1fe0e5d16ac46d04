/*
 * Hosts a contact picker whose title bar search field filters whichever fragment is primary in the
 * contact_host_fragment nav host. A search runs on every text change, and again when the IME
 * search action fires. initData starts contact loading through the contacts view model, which is
 * also the screen's main view model. When the rectification view model reports a successful task
 * turn, the selected staff is saved, any loading dialog is closed, a success event is posted and
 * the activity finishes.
 */
package com.belmemex.wnyg.main.service.check.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.ext.isShowing
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CommonTitleBindingBase
import com.belmemex.wnyg.databinding.EditTextBinding
import com.belmemex.wnyg.main.service.check.dialog.InputDialog
import com.belmemex.wnyg.main.service.check.rectification.RectificationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskContactsActivity : BindingActivity<CommonTitleBindingBase>() {
    private var loadingDialog: DialogFragment? = null
    private var selectedStaff: ContactListBean.StaffBean? = null
    private val contactsViewModel: ContactsPersonViewModel by viewModel()
    private val rectificationViewModel: RectificationViewModel by viewModel()

    /**
     * A missing intent, missing extra or non-String value all give an empty string.
     */
    private val staffIdArg: String by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }

    /**
     * Falls back to an empty string in the same way as the id extra.
     */
    private val staffNameArg: String by lazy {
        intent?.extras?.get("key_name") as? String ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_task_contacts

    override fun initView() {
        // IME actions go to handleSearchAction, which reads the title bar text rather than the
        // TextView passed in.
        mDataBind.titleBar.editText.setOnEditorActionListener { p0, p1, p2 ->
            handleSearchAction(mDataBind.titleBar, this, p0, p1, p2)
        }
        mDataBind.titleBar.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Clearing the field, as onBackPressed does, lands here and resets the filter with an
            // empty keyword.
            override fun afterTextChanged(editable: Editable?) {
                val keyword = editable.toString().trim()
                search(keyword)
            }

        })
    }

    override fun initData() {
        super.initData()
        contactsViewModel.loadContactList()
    }

    /**
     * The rectification view model is only observed in subscribe and is not exposed here.
     */
    override val viewModel: BaseViewModel
        get() = contactsViewModel

    override fun subscribe() {
        // A null value counts as failure, and a failure leaves the screen open.
        rectificationViewModel.taskTurned.observe(this) {
            onReturnTaskResult(it ?: false)
        }
    }

    /**
     * The two fragment types expose different filter methods; any other destination, or a missing
     * nav host, ignores the keyword.
     */
    private fun search(searchKey: String) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.contact_host_fragment)
        val fragment =
            navHostFragment?.childFragmentManager?.primaryNavigationFragment
        when (fragment) {
            is TaskContactsFragment -> {
                fragment.filterBy(searchKey)
            }
            is TaskContactsRecentUseFragment -> {
                fragment.searchStaff(searchKey)
            }
            else -> return
        }
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.contact_host_fragment)
        when (val fragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment) {
            is TaskContactsFragment -> {
                // While the field has text, back only clears it; the next press reaches the
                // fragment.
                if (!mDataBind.titleBar.editText.textString().isNullOrEmpty()) {
                    mDataBind.titleBar.editText.setText("")
                } else {
                    // The activity goes back only when the fragment reports it did not handle the
                    // press.
                    val back = fragment.onBackPressed()
                    if (!back) {
                        super.onBackPressed()
                    }
                }
            }
            else -> super.onBackPressed()
        }
    }

    fun showTransferConfirm(bean: ContactListBean.StaffBean) {
        // A null staff name shows as an empty string in the confirmation message.
        val dialog = InputDialog(
            getString(R.string.string_transfer),
            "确认提交后，将转派给${bean.staffName ?: ""}",
            "请输入转派原因",
            getString(R.string.string_cancel),
            getString(R.string.submit_immediate),
            TransferInputListener()
        )
        dialog.show(supportFragmentManager)
    }

    private fun onReturnTaskResult(isSuccess: Boolean) {
        if (isSuccess) {
            selectedStaff?.let { contactsViewModel.saveContactStaff(it) }
            // The dialog is dismissed allowing state loss and then cleared, because finish follows
            // at once.
            if (loadingDialog.isShowing()) {
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = null
            }
            // Posts an empty string on this channel so that listeners can react to the success.
            LiveEventBus.get("channel_return_task_success", String::class.java).post("")
            finish()
        }
    }

    companion object {
        private fun handleSearchAction(
            searchBinding: EditTextBinding,
            activity: TaskContactsActivity,
            textView: TextView,
            actionId: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            // Uses the trimmed field text; textView and keyEvent are not read.
            val key = searchBinding.editText.text.toString().trim()
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    activity.search(key)
                }
            }
            // Returns true for every action id, so non-search actions are consumed as well.
            return true
        }
    }

    class TransferInputListener : InputDialog.InputListener {
        override fun onConfirm(inputContent: String, dialog: InputDialog) {
        }
    }
}
