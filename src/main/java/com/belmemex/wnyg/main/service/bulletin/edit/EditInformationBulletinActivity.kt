/*
 * Drives a screen for composing and submitting an information bulletin that is built up in the
 * shared body held by EditInformationBulletinViewModel. Project list, sample text and recipient
 * lists arrive through LiveData observers registered in subscribe; project and category pickers
 * return through two activity-result launchers. Choosing a category that completes project, first
 * and second category requests the user list, which fills the main and copy recipient lists.
 * Submission first runs with a duplicate check; a failed check offers a confirm dialog that
 * resubmits without it, and a successful add posts a bus event and closes the screen.
 */
package com.belmemex.wnyg.main.service.bulletin.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.isResultOk
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.EditInformationBulletinBinding
import com.belmemex.wnyg.entity.response.InformationBulletinCategoryBean
import com.belmemex.wnyg.entity.response.InformationBulletinSampleBean
import com.belmemex.wnyg.entity.response.InformationBulletinUserBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as clickNotFast
import app.ui.helper.showTwoButtonDialog
import com.taltatix.baseui.comm.CommonViewModel
import workorder.pic.WorkOrderPicAdapter as PicAdapter
import com.belmemex.wnyg.main.service.bulletin.edit.adapter.UserListAdapter
import com.belmemex.wnyg.main.service.bulletin.edit.dialog.EventNameDialog
import com.belmemex.wnyg.main.service.bulletin.edit.dialog.VerbalExampleDialog
import com.belmemex.wnyg.main.service.bulletin.edit.type.InformationBulletinTypeChooseActivity
import com.belmemex.wnyg.main.service.viewmodel.InformationBulletinSampleViewModel
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.utils.DialogUtils
import com.belmemex.wnyg.utils.ReportTracker

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.util.ArrayList

/**
 * 新增信息快报
 */
@RouterAnno(
    path = "EditInformationBulletinActivity"
)
/**
 * Other code must not assume bodyLiveData is non-null: every write goes through ?., so a null body
 * silently drops project, category and event-name changes.
 */
class EditInformationBulletinActivity :
    BindingActivity<EditInformationBulletinBinding>(),
    View.OnClickListener {

    private val commonViewModel by viewModel<CommonViewModel>()
    private val bulletinViewModel by viewModel<EditInformationBulletinViewModel>()
    private val sampleViewModel by viewModel<InformationBulletinSampleViewModel>()
    /**
     * Assigned in initView; submitBulletin reads its realUrls, so the submit button must not be
     * clickable before initView runs.
     */
    private lateinit var mPicAdapter: PicAdapter

    /**
     * Kept in step with the body's projectId only to build the project-name prefix of the event
     * name; it stays null when the chosen id is not found in the loaded project list.
     */
    private var selectedProject: ProjectResultBean? = null
    /**
     * Set when the sample button is pressed before any sample has arrived, so the next sample
     * delivery opens the dialog instead of refreshing the label.
     */
    private var sampleRequested = false
    /**
     * Last confirmed event name, passed back into EventNameDialog so reopening it shows the
     * previous entry.
     */
    private var eventNameInput: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_information_bulletin
    }

    override val viewModel: EditInformationBulletinViewModel get() {
        return bulletinViewModel
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Reporter name and phone come from the logged-in account and are also merged into the
        // default content template.
        mDataBind.layoutStaff.setRightText(Settings.Account.staffName)
        mDataBind.layoutPhone.setRightText(Settings.Account.phoneValue())
        mDataBind.mEtInfoContent.setText(
            getString(
                R.string.bulletin_content_template,
                Settings.Account.staffName,
                Settings.Account.phoneValue()
            )
        )

        // Both requests start here; their results land in the observers set up in subscribe.
        commonViewModel.getProjectList()
        sampleViewModel.fetchSample()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // FLAG_SECURE stops the window content from appearing in screenshots and screen
        // recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        ReportTracker.bind(this)
        initViewModelLoading(commonViewModel)
        initViewModelLoading(sampleViewModel)

        mDataBind.mEtInfoContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against a 500 limit, e.g. 37 characters gives "37/500";
                // a null Editable counts as 0.
                mDataBind.tvTextCount.text = "${s?.length ?: 0}/500"
            }
        })
        // The first submit always asks for the duplicate check; only the confirm dialog in
        // onDuplicateCheck submits with it off.
        mDataBind.mTvSubmit.clickNotFast {
            submitBulletin(true)
        }

        mDataBind.rvPictures.run {
            // Cell width splits the screen width minus 60dp over five columns, e.g. a 1080 px
            // screen at density 3 gives (1080 - 180) / 5 = 180 px, which px2dp turns into 60 dp
            // and 50 dp for the two size arguments.
            val w = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f)) / 5
            layoutManager = GridLayoutManager(this@EditInformationBulletinActivity, 5)
            mPicAdapter = PicAdapter(
                this@EditInformationBulletinActivity, ArrayList(),
                9, 1, true, SizeUtils.px2dp(w.toFloat()),
                SizeUtils.px2dp(w.toFloat()) - 10, R.drawable.ic_add_pic
            ).also {
                adapter = it
            }
        }

        AnalyticsTracker.onEvent("information_bulletin_add_visit")
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()

        commonViewModel.projectList.observe(this) { list ->
            onProjectListLoaded(list)
        }

        bulletinViewModel.usersLiveData.observe(this) { userList ->
            onUsersLoaded(userList)
        }

        bulletinViewModel.duplicateCheckLiveData.observe(this) { success ->
            onDuplicateCheck(success)
        }

        bulletinViewModel.addSuccessLiveData.observe(this) { addSuccess ->
            onAddSuccess(addSuccess)
        }

        sampleViewModel.sampleLiveData.observe(this) { sample ->
            onSampleChanged(sample)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_project -> {
                // Opens the picker with the current projectId so it can mark the present choice;
                // the result is handled in onProjectResult.
                val intent = ChooseWorkOrderLineActivity.createIntent(
                    this,
                    7,
                    id = null,
                    itemId = bulletinViewModel.bodyLiveData.value?.projectId,
                    itemList = null,
                    secondId = null,
                    isEditMode = true
                )
                projectLauncher.launch(intent)
            }

            R.id.tv_sample -> {
                // Without a cached sample the click only triggers a fetch, and onSampleChanged
                // opens the dialog once it arrives.
                if (sampleViewModel.sampleLiveData.value != null) {
                    showVerbalExample()
                } else {
                    sampleViewModel.fetchSample()
                    sampleRequested = true
                }
            }

            R.id.mTv_event_name -> {
                var projectName = ""
                // Concatenates the level-2 department, level-3 department and project names, with
                // null parts as empty strings, e.g. "A", null and "C" give "AC"; with no selected
                // project the prefix is empty.
                selectedProject?.let { project ->
                    projectName = "${project.deptL2Name ?: ""}${project.deptL3Name ?: ""}${project.name ?: ""}"
                }

                val d = EventNameDialog(
                    projectName,
                    eventNameInput,
                    object : EventNameDialog.EventNameListener {
                        override fun onConfirm(eventName: String) {
                            // The shown title wraps project prefix and event name in a fixed
                            // phrase, and only the event name is highlighted in red.
                            val temp = "关于$projectName${eventName}的信息报送"
                            // The body gets the bare event name here, while submitBulletin later
                            // overwrites it with the full displayed title.
                            bulletinViewModel.bodyLiveData.value?.eventName = eventName
                            eventNameInput = eventName
                            mDataBind.mTvEventName.text = DialogUtils.getHighlightText(
                                content = temp, textTag = eventName,
                                color = ContextCompat.getColor(this@EditInformationBulletinActivity, R.color.common_text_red)
                            )
                        }

                        override fun onDismiss() {
                            KeyboardUtils.hideSoftInput(this@EditInformationBulletinActivity)
                        }
                    }
                )
                d.show(supportFragmentManager)
            }

            R.id.tv_category -> {
                val projectId = bulletinViewModel.bodyLiveData.value?.projectId
                // Category choice requires a project first, since the recipient lookup after
                // choosing needs both.
                if (projectId.isNullOrEmpty()) {
                    ToastUtils.show("请先选择项目")
                    return
                }
                val intent = Intent(this, InformationBulletinTypeChooseActivity::class.java)
                categoryLauncher.launch(intent)
            }
        }
    }

    private fun onProjectListLoaded(list: List<ProjectResultBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // With a non-empty list the default item from getDefaultItemBean becomes the project; it
        // may be null, in which case the body's projectId is cleared.
        val project = ProjectResultBean.getDefaultItemBean(list)
        selectedProject = project
        bulletinViewModel.bodyLiveData.value?.projectId = project?.projectId
        mDataBind.layoutProject.setRightText(project?.showName())
    }

    private fun onUsersLoaded(userList: List<InformationBulletinUserBean>?) {
        // A null or empty result replaces both lists with empty adapters, so stale recipients from
        // an earlier category are not kept.
        if (userList.isNullOrEmpty()) {
            bindUserList(ArrayList(), true)
            bindUserList(ArrayList(), false)
        } else {
            // One response is split by role into the main and copy recipient lists.
            bindUserList(userList.filter { it.isMainSendUser() }, true)
            bindUserList(userList.filter { it.isCopySendUser() }, false)
        }
    }

    /**
     * A new adapter is created on each call instead of updating the old one; submitBulletin counts
     * the main adapter's items to require at least one main recipient.
     */
    private fun bindUserList(list: List<InformationBulletinUserBean>, isMainUsers: Boolean) {
        if (isMainUsers) {
            mDataBind.rvMainUsers.adapter = UserListAdapter(this, list)
        } else {
            mDataBind.rvCopyUsers.adapter = UserListAdapter(this, list)
        }
    }

    private fun onDuplicateCheck(success: Boolean) {
        if (!success) {
            // Shown only on a failed duplicate check; confirming resubmits with the check off, and
            // the dialog cannot be dismissed by back or an outside touch.
            showTwoButtonDialog(this, "所在项目今天已经存在相同名称快报，是否确认再次保存？",
                confirmAction = {
                    submitBulletin(false)
                }, cancelAction = {})?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
    }

    private fun onAddSuccess(addSuccess: Boolean?) {
        // The observed value is not read; any emission counts as success, notifies listeners on
        // the bus channel, shows a toast and closes the screen.
        AnalyticsTracker.onEvent("information_bulletin_add_post")
        LiveEventBus.get(
            "channel_add_information_bulletin_success",
            String::class.java
        ).post("")
        ToastUtils.show(getString(R.string.information_bulletin_add_success))
        finish()
    }

    private fun onCategoryResult(result: ActivityResult) {
        if (result.isResultOk()) {
            val data = result.data
            if (data?.hasExtra("key_result_data") == true) {
                try {
                    val param =
                        data.getSerializableExtra("key_result_data") as InformationBulletinCategoryBean
                    // childChoosePosition picks the chosen child; a bad cast or index falls into
                    // the catch below, which only prints the trace and leaves the body and labels
                    // as they were.
                    val childParam = param.children?.get(param.childChoosePosition)
                    bulletinViewModel.bodyLiveData.value?.firstCategoryId = param.categoryId
                    bulletinViewModel.bodyLiveData.value?.secondCategoryId = childParam?.categoryId
                    // E.g. category "A" with child "B" shows "A - B"; with no child only "A - ".
                    mDataBind.tvCategory.text = "${param.categoryName} - ${childParam?.categoryName ?: ""}"
                    if (!TextUtils.isEmpty(childParam?.remark)) {
                        mDataBind.mTvTypeDesc.visibility = View.VISIBLE
                        mDataBind.mTvTypeDesc.text = "分类说明：${childParam?.remark}"
                    } else {
                        mDataBind.mTvTypeDesc.visibility = View.GONE
                    }

                    // Only after both category ids are written, because the lookup checks that
                    // they are set.
                    loadSample()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun loadSample() {
        val body = bulletinViewModel.bodyLiveData.value
        // The user-list request runs only when project and both category ids are non-empty;
        // otherwise the recipient lists keep their current state.
        if (body != null
            && !TextUtils.isEmpty(body.projectId)
            && !TextUtils.isEmpty(body.firstCategoryId)
            && !TextUtils.isEmpty(body.secondCategoryId)
        ) {
            bulletinViewModel.getUserList(
                body.projectId ?: "",
                body.firstCategoryId ?: "",
                body.secondCategoryId ?: ""
            )
        }
    }

    private fun onSampleChanged(sample: InformationBulletinSampleBean?) {
        // The flag is cleared before showing, so only one delivery after a click opens the dialog;
        // on that delivery the label is not refreshed.
        if (sampleRequested) {
            sampleRequested = false
            showVerbalExample()
        } else {
            // Line breaks are removed so the example fits on the label; a null sample shows the
            // literal "null" after the prefix.
            mDataBind.tvSample.text = "查看示例：${sample?.verbalExample?.replace("\n", "")}"
        }
    }

    private fun showVerbalExample() {
        val sample = sampleViewModel.sampleLiveData.value
        // An empty or missing example opens nothing, so a click can have no visible effect.
        if (sample != null && !TextUtils.isEmpty(sample.verbalExample)) {
            VerbalExampleDialog(sample.verbalExample ?: "")
                .show(supportFragmentManager)
        }
    }

    private fun submitBulletin(checkDuplicate: Boolean) {
        val param = bulletinViewModel.bodyLiveData.value
        // Nothing happens when the body is null.
        param?.let {
            param.remark = mDataBind.mEtInfoContent.textString()
            param.reportStaffId = Settings.Account.staffId
            param.reportStaffName = Settings.Account.staffName
            param.reportStaffPhone = Settings.Account.phoneValue()

            // checkSubmit returns a pair of pass flag and message; a failure shows the message and
            // stops before any upload.
            val check = param.checkSubmit()
            if (!check.first) {
                ToastUtils.show(check.second)
                return
            }
            if (mDataBind.rvMainUsers.adapter?.itemCount ?: 0 <= 0) {
                ToastUtils.show("尚未设置信息快报主送人，暂无法创建！")
                return
            }

            param.eventName = mDataBind.mTvEventName.textString()
            // Picked pictures become File objects from the adapter's realUrls; an empty list is
            // sent as null instead of an empty list.
            val photoList = mPicAdapter.realUrls.map { File(it) }
            if (photoList.isNotEmpty()) {
                bulletinViewModel.submit(photoList, checkDuplicate)
            } else {
                bulletinViewModel.submit(null, checkDuplicate)
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, which runs during construction and
     * so before the activity is started, as registerForActivityResult requires.
     */
    private val projectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onProjectResult(it)
    }

    private val categoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCategoryResult(it)
    }

    private fun onProjectResult(result: ActivityResult) {
        if (result.isResultOk()) {
            val data = result.data
            data?.let {
                val param = it.getSerializableExtra("key_bean") as NameAndValueBean?
                if (param != null) {
                    val projectId = param.value
                    // Picking the same project again returns early, keeping the category, event
                    // name and recipients already chosen.
                    if (TextUtils.equals(projectId, bulletinViewModel.bodyLiveData.value?.projectId)) {
                        return
                    }
                    selectedProject =
                        commonViewModel.projectList.value?.firstOrNull { project ->
                            TextUtils.equals(project.projectId, param.value)
                        }
                    bulletinViewModel.bodyLiveData.value?.projectId = param.value
                    mDataBind.layoutProject.setRightText(param.name)

                    // A new project clears category, event name and both recipient lists, since
                    // they depended on the old project and must be chosen again.
                    mDataBind.tvCategory.text = ""
                    bulletinViewModel.bodyLiveData.value?.firstCategoryId = null
                    bulletinViewModel.bodyLiveData.value?.secondCategoryId = null

                    mDataBind.mTvEventName.text = ""
                    bulletinViewModel.bodyLiveData.value?.eventName = null
                    eventNameInput = null

                    bindUserList(ArrayList(), true)
                    bindUserList(ArrayList(), false)

                    mDataBind.mTvTypeDesc.visibility = View.GONE
                }
            }
        }
    }
}
