/*
 * Shows pickup-reminder status for an order id and lets the user send a reminder.
 * PickUpRemindViewModel supplies two lists: one fills the footer section through secondList and
 * the other fills the header section through firstList, with a NoRemindItemAdapter behind each
 * list. remindSuccess drives the subtitle button, and a click on that button asks the view model
 * to remind using the newest known id. The title bar's right button starts a camera scan whose
 * result goes to ScanHelper, and onNewIntent reloads everything for a new id.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.hmsscankit.ScanUtil
import com.taltatix.baseui.utils.requestCameraPermission
import com.taltatix.baseui.widget.CommTitleLayout
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.databinding.ContentListBinding
import com.belmemex.wnyg.entity.response.JDRemindPickUpResponse
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel

/**
 * 提醒取货
 */
class PickUpRemindActivity : BindingActivity<ContentListBinding>() {
    /**
     * Read lazily on first use. The !! throws if the activity was started without the extra, so
     * start is the way to launch it.
     */
    private val jdOrderId by lazy {
        intent.getStringExtra(KEY_JD_ORDER_ID)!!
    }

    /** Order id from the latest onNewIntent, or null while the first intent is current. */
    private var newOrderId: String? = null

    /**
     * Activity-scoped, so loaded lists survive configuration changes. The same instance is also
     * exposed to the base class through viewModel.
     */
    private val remindViewModel by viewModels<PickUpRemindViewModel>()

    /**
     * Both fields are lateinit and are filled in initView. The observers below dereference them,
     * so no list may be delivered before initView has run.
     */
    private lateinit var mRemindAdapter: NoRemindItemAdapter
    private lateinit var mNoRemindAdapter: NoRemindItemAdapter

    companion object Launcher {
        private const val KEY_JD_ORDER_ID = "KEY_JD_ORDER_ID"
        fun start(act: Activity, jdOrderId: String) {
            val intent = Intent(act, PickUpRemindActivity::class.java).apply {
                putExtra(KEY_JD_ORDER_ID, jdOrderId)
            }
            act.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.act_pick_up_remind

    override fun initData() {
        super.initData()

        // The request is sent before the observers are attached. LiveData hands its latest value
        // to each new observer, so an early result is not lost.
        remindViewModel.getPickUpRemind(jdOrderId)

        remindViewModel.remindList.observe(this) { onRemindListChanged(it) }
        remindViewModel.noRemindList.observe(this) { onNoRemindListChanged(it) }
        remindViewModel.loadError.observe(this) { updateTipVisibility(it) }
        remindViewModel.remindSuccess.observe(this) { updateConfirmButton(it) }
    }

    private fun onRemindListChanged(list: List<JDRemindPickUpResponse.NoRemind>?) {
        // An empty or null list only hides the section. The adapter keeps its previous rows,
        // hidden.
        if (list.isNullOrEmpty()) {
            mDataBind.footerLayout.visibility = View.GONE
        } else {
            // Setting remindSuccess here notifies its observer immediately, so a non-empty list
            // switches the button to its enabled state before the footer is shown.
            remindViewModel.remindSuccess.value = true
            mDataBind.footerLayout.visibility = View.VISIBLE
            mRemindAdapter.setNewInstance(list.toMutableList())
        }
    }

    private fun onNoRemindListChanged(list: List<JDRemindPickUpResponse.NoRemind>?) {
        if (list.isNullOrEmpty()) {
            mDataBind.headerLayout.visibility = View.GONE
        } else {
            mDataBind.headerLayout.visibility = View.VISIBLE
            mNoRemindAdapter.setNewInstance(list.toMutableList())
        }
    }

    private fun updateTipVisibility(b: Boolean) {
        mDataBind.emptyText.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * True gives the enabled, tappable remind button. False gives the disabled "already reminded"
     * style that ignores clicks.
     */
    private fun updateConfirmButton(b: Boolean) {
        val getRemind = mDataBind.subtitleText
        if (b) {
            getRemind.text = "提醒取货"
            getRemind.isEnabled = true
            getRemind.isClickable = true
            getRemind.setTextColor(ContextCompat.getColor(this, R.color.white))
            getRemind.setBackgroundResource(R.drawable.shape_remind_pick_up)
        } else {
            getRemind.text = "已提醒取货"
            getRemind.isEnabled = false
            getRemind.isClickable = false
            getRemind.setTextColor(ContextCompat.getColor(this, R.color.black_00000033))
            getRemind.setBackgroundResource(R.drawable.shape_remind_pick_up_disable)
        }
    }

    override fun initView() {
        mDataBind.apply {
            titleLayout.setRightClickListener(object : CommTitleLayout.OnRightClickListener {
                override fun onRightClick(view: View) = onScanClick(view)
            })
            titleText.text = jdOrderId
            subtitleText.setOnClickListener { onRemindClick(it) }

            // Flag 0 goes to the adapter for secondList in the footer, and flag 1 goes to the
            // adapter for firstList in the header.
            mRemindAdapter = NoRemindItemAdapter(0)
            secondList.adapter = mRemindAdapter
            mRemindAdapter.setOnItemChildClickListener { adapter, view, position ->
                onRemindItemChildClick(adapter, view, position)
            }

            mNoRemindAdapter = NoRemindItemAdapter(1)
            firstList.adapter = mNoRemindAdapter
            mNoRemindAdapter.setOnItemChildClickListener { adapter, view, position ->
                onNoRemindItemChildClick(adapter, view, position)
            }
        }
    }

    private fun onScanClick(it: View) {
        // The scan only starts after camera permission is granted. Request code 100 is the value
        // onActivityResult matches.
        requestCameraPermission(this) {
            ScanUtil.startScan(this, 100, null)
        }
    }

    private fun onRemindClick(it: View) {
        // Prefers the id from the latest onNewIntent, so a reminder targets the order currently
        // shown. Otherwise it falls back to the launch extra.
        remindViewModel.getRemind(newOrderId ?: jdOrderId)
    }

    /**
     * Only taps on R.id.call are handled. A null or empty mobile number does nothing, and position
     * indexes the adapter's data directly.
     */
    private fun onRemindItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.call -> {
                val item = mRemindAdapter.data[position]
                if (!item.mobile.isNullOrEmpty()) {
                    CallPhoneDialog.newInstance(item.mobile!!).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
        }
    }

    private fun onNoRemindItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.call -> {
                val item = mNoRemindAdapter.data[position]
                if (!item.mobile.isNullOrEmpty()) {
                    CallPhoneDialog.newInstance(item.mobile!!).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
        }
    }

    override val viewModel: BaseViewModel
        get() = remindViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with request code 100 is passed on. Cancelled scans and other codes are
        // ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                100 -> ScanHelper.handleScanIntent(this, supportFragmentManager, data)
                else -> {
                }
            }
        }
    }

    /**
     * setIntent is not called, so intent and the lazy jdOrderId still refer to the first launch.
     * The new id therefore lives only in newOrderId.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra becomes an empty id instead of throwing. The title and list reload for
        // this id, and remind clicks use it too.
        val orderId = intent?.getStringExtra(KEY_JD_ORDER_ID) ?: ""
        newOrderId = orderId
        mDataBind.titleText.text = orderId
        remindViewModel.getPickUpRemind(orderId)
    }
}
