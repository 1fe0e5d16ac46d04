/*
 * Shows a centered, dimmed dialog for one work order, with a single action that opens the ticket
 * order detail page. Visibility is tracked in companion-object fields, so every instance shares
 * dialogState and viewBound. show sets the state to 0, onStart sets it to 1, and each dismiss path
 * and onDismiss set it to 2. updateOrder swaps in new order data and rebinds at once only while
 * the state is 1. An accepted order id from the view model also opens the detail page and closes
 * the dialog.
 */
package com.taltatix.ticket.workorder.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.ScrollDetailBinding
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import app.ui.dialog.BindingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderActionDialog(
    orderType: String,
    private var orderDesc: String,
    private var orderId: String,
    private var actionType: Int = 1,
    private val callback: Callback? = null,
    private val dismissListener: DialogInterface.OnDismissListener? = null
) : BindingDialog<ScrollDetailBinding>() {

    var orderType: String = orderType
        private set

    private val viewModel: WorkOrderDetailViewModel by viewModel()

    override fun getLayoutRes() = LayoutIds.dialog_order_action
    /**
     * Takes 80 percent of the screen width, so a screen 1080 pixels wide gives 864.
     */
    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.8).toInt()

    /**
     * Leaves orderId empty, so this instance dismisses itself as soon as bindView runs unless
     * updateOrder supplies an id first.
     */
    constructor() : this("", "", "", 1, null, null)

    // True only while no dialog view is bound and no dialog is being shown
    val isReadyToShow: Boolean
        get() {
            if (viewBound) return false
            if (dialogState == 0) return false
            // Only 0, 1 and 2 are ever assigned, so this is true only in state 2.
            return dialogState != 1
        }

    override fun bindView(v: View) {
        // An empty order id leaves nothing to act on, so the dialog closes before any view is
        // filled.
        if (TextUtils.isEmpty(orderId)) {
            dismissAllowingStateLoss()
            return
        }
        viewBound = true
        isCancelable =true
        mViewBinding.iconView.setOnClickListener(::onCloseClicked)
        // An empty type keeps whatever note text the layout or an earlier bind left.
        if (!TextUtils.isEmpty(orderType)) {
            mViewBinding.noteText.text = orderType
        }
        // Any actionType other than 1, 2 or 3 leaves the action text unchanged.
        when (actionType) {
            1 -> {
                mViewBinding.detailText.text = getString(TicketStrings.order_action_text)
            }
            2, 3 -> {
                mViewBinding.detailText.text = "立即处理"
            }
        }
        mViewBinding.footerText.text = orderDesc
        mViewBinding.detailText.setOnClickListener(::onActionClicked)
    }

    override fun dismiss() {
        super.dismiss()
        dialogState = 2
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dialogState = 2
    }

    override fun getDimAmount(): Float = 0.55f

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun initDialogData() {
        subscribe()
    }

    fun updateOrder(orderType: String, orderDesc: String, orderId: String, actionType: Int) {
        this.orderType = orderType
        this.orderDesc = orderDesc
        this.orderId = orderId
        this.actionType = actionType
        // Rebind immediately when the dialog is already on screen
        if (dialogState == 1) {
            // Errors during the rebind are only printed, so a failed rebind may leave earlier
            // content partly in place.
            try {
                bindView(mViewBinding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing viewBound and setting state 2 here lets isReadyToShow become true again for the
        // next instance.
        viewBound = false
        dialogState = 2
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialogState = 1
    }

    override fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager)
        // This is set after super.show, so the later onStart moves the state on to 1.
        dialogState = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onActionClicked(view: View) {
        // Every branch opens the detail page for the current orderId and then dismisses.
        when (actionType) {
            1 -> {
                Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), orderId)
                dismissAllowingStateLoss()
            }
            3 -> {
                Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), orderId)
                dismissAllowingStateLoss()
            }
            else -> {
                Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), orderId)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onTicketOrderReady(orderId: String?) {
        // A null id skips navigation, but the dialog still closes.
        orderId?.let {
            Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(), it, true)
        }
        dismissAllowingStateLoss()
    }

    private fun subscribe() {
        with(viewModel) {
            // Observes with the dialog as lifecycle owner. subscribe is called from
            // initDialogData.
            acceptedOrderId.observe(this@OrderActionDialog) {
                onTicketOrderReady(it)
            }
        }
    }

    interface Callback

    companion object {
        // 0: show requested, 1: started and visible, 2: closed
        private var dialogState = 2
        private var viewBound = false
    }
}
