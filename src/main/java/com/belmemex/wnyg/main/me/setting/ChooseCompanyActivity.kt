/*
 * Organization picker that loads the user's organizations, checks the row whose organizationId
 * equals Settings.Account.companyCode and sends a switch request as soon as a row is tapped. A
 * successful switch copies the returned staff and organization fields into Settings.Account. With
 * hasCompany true it then broadcasts a company change and reopens MainActivity, and with it false
 * it broadcasts login success and opens MainActivity. selectedPosition is the single index into
 * the adapter's data that is shared by the tap handler, confirm and setItemChecked. When no
 * organizations come back, the title button becomes an exit that clears the account data.
 */
package com.belmemex.wnyg.main.me.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseActivity2
import app.ui.helper.showLongToastMessage
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import app.ui.mvvm.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.R
import com.belmemex.wnyg.event.StaffEvent
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.worker.UserAuthMenuWorkService
import com.belmemex.wnyg.main.worker.base.BaseWorkService
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseCompanyActivity : BaseActivity2() {

    private lateinit var mAdapter: UserOrgAdapter

    /**
     * -1 means no row is selected, and confirm warns instead of sending a request.
     */
    private var selectedPosition = -1

    private var hasCompany = false

    override val viewModel by viewModel<ChooseListViewModel>()

    override fun getLayoutId(): Int = R.layout.choose_list_activity

    override fun initView() {

        findViewById<View>(R.id.back).visibility = View.GONE

        val titleRightTextView = findViewById<TextView>(R.id.titleRightTextView)

        setTitle("选择组织")

        titleRightTextView.text = ""

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)

        mAdapter = UserOrgAdapter()

        viewModel.fetchCompanies().observe(this) { response ->
            if (response.result) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val dataResult = response.data

                    if (!dataResult.isNullOrEmpty()) {

                        // Each item's checked flag is set in place before the list reaches the
                        // adapter, so the current organization is drawn already checked.
                        val list = dataResult.map {
                            it.checked = it.organizationId == Settings.Account.companyCode
                            it
                        }

                        mAdapter.setList(list)

                        // indexOfFirst returns -1 when no item matches the stored companyCode,
                        // which leaves nothing selected.
                        selectedPosition =
                            dataResult.indexOfFirst { it.organizationId == Settings.Account.companyCode }

                    } else {
                        // The empty view and the exit label appear together, so the title button
                        // is the only way out.
                        mAdapter.setEmptyView(R.layout.gray_empty_layout)
                        titleRightTextView.text = "退出"
                    }
                }
            } else {
                showLongToastMessage(response.message)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter

        val divider = dividerBuilder().colorRes(R.color.line_color).size(1).build()

        divider.addTo(findViewById<RecyclerView>(R.id.recyclerview))

        // This is read during initView, before any tap can call confirm, so confirm always sees
        // the launch value, with false as the default.
        hasCompany = intent.getBooleanExtra("hasCompany", false)

        titleRightTextView.setOnClickListener {
            // Any other title text, including the empty default, clears the account data and
            // closes the screen.
            if (titleRightTextView.text.toString() == "确定") {
                confirm()
            } else {
                //清除账户数据并退出
                Settings.Account.clear()
                finish()
            }
        }

        // Only one row stays checked. For example, with selectedPosition 2, a tap on row 0
        // unchecks row 2, checks row 0 and sets selectedPosition to 0, and confirm then switches
        // at once.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (selectedPosition) {
                -1 -> {
                    setItemChecked(position, true)
                    selectedPosition = position
                }
                else -> {
                    setItemChecked(selectedPosition, false)
                    setItemChecked(position, true)
                    selectedPosition = position
                }
            }
            confirm()
        }
    }

    private fun confirm() {
        if (selectedPosition != -1) {
            // An item without an organizationId returns silently and sends no request.
            val organizationId = mAdapter.data[selectedPosition].organizationId ?: return
            viewModel.switchCompany(organizationId)
                .observe(this) { response ->
                    if (response.result) {
                        lifecycleScope.launch {
                            val data = response.data.currentOrganizationVo
                            // Each field is copied only when it is non-empty, so blank values in
                            // the response never overwrite the stored ones.
                            if (data != null) {
                                //更新员工Id
                                if (!TextUtils.isEmpty(data.staffId)) {
                                    Settings.Account.staffId = data.staffId ?: ""
                                    // The same staffId is written to both account fields.
                                    Settings.Account.kcloudStaffId = data.staffId?:""
                                }
                                //更新组织信息
                                if (!TextUtils.isEmpty(data.organizationId)) {
                                    Settings.Account.companyCode = data.organizationId ?: ""
                                }
                                if (!TextUtils.isEmpty(data.organizationName)) {
                                    Settings.Account.companyName = data.organizationName ?: ""
                                }
                            }
                            // hasCompany comes from the launch intent and picks between the
                            // company-switch path and the login-success path.
                            if (hasCompany) {
                                //获取权限控制
                                BaseWorkService.start(UserAuthMenuWorkService::class.java)
                                //切换组织重新dispatch显示一次
                                EventBus.dispatch(StaffEvent(response.data))
                                //通知刷新首页数据
                                LiveEventBus.get("channel_change_company_success", String::class.java).post("")
                                Settings.Account.clearOrgCache()

                                val intent = Intent(this@ChooseCompanyActivity, MainActivity::class.java)
                                intent.putExtra("key_target",0)
                                startActivity(intent)
                                finish()
                            } else {
                                //通知登录成功
                                LiveEventBus.get("channel_login_success", String::class.java).post("")
                                goActivity<MainActivity>()
                                finish()
                            }
                        }
                    } else {
                        showWarning(response.message)
                    }
                }
        } else {
            showToastMessage("请选择组织")
        }
    }

    /**
     * Only the row at index i is redrawn. The caller must pass a valid index into mAdapter.data.
     */
    private fun setItemChecked(i: Int, isChecked: Boolean) {
        mAdapter.data[i].checked = isChecked
        mAdapter.notifyItemChanged(i)
    }

    companion object Launcher {
        /**
         * When requestCode is null the screen is started normally, and otherwise it is started for
         * a result under that code.
         */
        fun launch(activity: Activity, hasCompany: Boolean = false, requestCode: Int? = null) {
            val intent = Intent(activity, ChooseCompanyActivity::class.java)
            intent.putExtra("hasCompany", hasCompany)
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else activity.startActivity(intent)
        }
    }
}
