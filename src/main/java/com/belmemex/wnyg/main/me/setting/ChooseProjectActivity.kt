/*
 * Lets the user pick one project from a list fetched by the view model, then stores the picked
 * project's code and name in the account settings and enters the main screen. initData asks for
 * the list, and the projectList observer fills the adapter and marks the project whose
 * organizationId equals the stored projectCode. Tapping a row moves the check mark and calls
 * confirm, which asks the view model to switch by staffId. The selectedProject observer finishes
 * the flow. The hasCompany extra decides whether it returns a result and restarts MainActivity or
 * posts a login event.
 */
package com.belmemex.wnyg.main.me.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.R
import com.belmemex.wnyg.event.StaffEvent
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.worker.UserAuthMenuWorkService
import com.belmemex.wnyg.main.worker.base.BaseWorkService
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import kotlinx.android.synthetic.main.activity_choose_project.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseProjectActivity : BaseActivity2() {

    companion object

    private val mViewModel: ChooseListViewModel by viewModel()

    /**
     * Adapter index of the checked row, or -1 when no row is checked. It is set by taps and by
     * each new project list.
     */
    private var selectedPosition = -1
    /**
     * Read once from the launching intent. It picks which of the two exit paths the
     * selectedProject observer takes.
     */
    private var hasCompany = false
    private lateinit var mAdapter: UserOrgAdapter

    override val viewModel: BaseViewModel get() = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_choose_project

    override fun initData() {
        super.initData()
        mViewModel.fetchProjects()
    }

    override fun initView() {
        val backImageView = findViewById<View>(R.id.back)
        val rightTextView = findViewById<TextView>(R.id.titleRightTextView)
        backImageView.visibility = View.GONE
        setTitle("选择项目")
        rightTextView.text = ""

        recyclerview.layoutManager = LinearLayoutManager(this)
        mAdapter = UserOrgAdapter()
        recyclerview.adapter = mAdapter
        dividerBuilder().colorRes(R.color.divider_color).size(1).build().addTo(recyclerview)

        hasCompany = intent.getBooleanExtra("hasCompany", false)

        // When the title button text is anything but 确定, for example the 退出 set for an empty list,
        // a tap clears the stored account and closes the screen.
        rightTextView.setOnClickListener {
            if (rightTextView.text.toString() == "确定") {
                confirm()
            } else {
                Settings.Account.clear()
                finish()
            }
        }

        // Unchecks the previous row before checking the new one, so at most one row shows as
        // checked. A tap confirms at once, with no separate button press.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (selectedPosition != -1) {
                setItemChecked(selectedPosition, false)
                setItemChecked(position, true)
                selectedPosition = position
            } else {
                setItemChecked(position, true)
                selectedPosition = position
            }
            confirm()
        }
    }

    /**
     * With a row selected, the switch is requested only when that row has a staffId. A null
     * staffId does nothing, with no message.
     */
    private fun confirm() {
        if (selectedPosition != -1) {
            val bean = mAdapter.data[selectedPosition]
            bean.staffId?.let {
                mViewModel.switchProject(it)
            }
        } else {
            showToastMessage("请选择项目")
        }
    }

    private fun setItemChecked(position: Int, checked: Boolean) {
        mAdapter.data[position].checked = checked
        mAdapter.notifyItemChanged(position)
    }

    override fun subscribe() {
        // An empty or null list shows the empty layout and turns the title button into the exit
        // action.
        mViewModel.projectList.observe(this, {
            if (it.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.layout_empty)
                val rightTextView = findViewById<TextView>(R.id.titleRightTextView)
                rightTextView.text = "退出"
            } else {
                // The map changes each bean in place and returns the same object, so the checked
                // flags stay on the view model's items.
                mAdapter.setList(it.map {
                    it.checked = it.organizationId == Settings.Account.projectCode
                    it
                })
                // If no item matches the stored projectCode, indexOfFirst gives -1, which means
                // nothing is selected.
                selectedPosition = it.indexOfFirst { it.organizationId == Settings.Account.projectCode }
            }
        })

        mViewModel.selectedProject.observe(this, {
            if (it != null) {
                // Each field is written only when it is non-empty, so a blank id or name keeps the
                // previously stored value.
                it.organizationId?.let { id ->
                    if (!TextUtils.isEmpty(id)) {
                        Settings.Account.projectCode = id
                    }
                }
                it.organizationName?.let { name ->
                    if (!TextUtils.isEmpty(name)) {
                        Settings.Account.projectName = name
                    }
                }

                // This path hands the company name back to the caller and starts the menu work
                // service. It sends a staff event with null and the company-change event, then
                // opens MainActivity with key_target 0 before finishing.
                if (hasCompany) {
                    val result = Intent()
                    result.putExtra("companyName", it.organizationName ?: "")
                    setResult(Activity.RESULT_OK, result)
                    BaseWorkService.start(UserAuthMenuWorkService::class.java)
                    EventBus.dispatch(StaffEvent(null))
                    LiveEventBus.get("channel_change_company_success", String::class.java).post("")
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("key_target", 0)
                    startActivity(intent)
                    finish()
                } else {
                    LiveEventBus.get("channel_login_success", String::class.java).post("")
                    goActivity(MainActivity::class.java, true)
                }
            } else {
                // A null project from the view model counts as a data error and keeps the user on
                // this screen.
                showToastMessage("数据错误，请联系管理员")
            }
        })
    }
}
