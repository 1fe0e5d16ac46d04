/*
 * Lets the user pick a house from a contacts tree, either by tapping it or through a search
 * screen, and hands it back to the caller as an activity result. A drawer on the right holds a
 * project filter. Confirming the filter reloads the scope tree, restyles the filter button and
 * calls onProjectSelected. When key_state is true, picking a house loads its members, and the
 * observer set up in subscribe opens a member dialog whose choice is attached to the house before
 * finishing. When key_state is false, the house is returned at once.
 */
package com.belmemex.wnyg.main.communication.contacts.choose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.basecore.ext.isResultOk
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DrawerBinding
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.entity.response.ContactsHouseResponse
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
import com.belmemex.wnyg.main.communication.contacts.allcontracts.search.AllContactsSearchActivity
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberListViewModel
import com.belmemex.wnyg.main.communication.contacts.tree2.ContactsTreeFragment
import com.belmemex.wnyg.main.service.payhouse.dialog.PayCalledHouseDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectCommunityDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "ChooseAllContractsActivity")
open class ChooseAllContractsActivity : BindingActivity<DrawerBinding>(),
    ContactsTreeFragment.HouseSelectListener,View.OnClickListener {
    /**
     * Read from the "key_state" extra in initView. Decides whether a picked house first needs a
     * member chosen, and is passed on to the search screen.
     */
    private   var keyState = false
    private val contactsViewModel: ContactsViewModel by viewModel<ContactsViewModel>()
    protected val serviceViewModel: ProjectScopeTreeViewModel by viewModel<ProjectScopeTreeViewModel>()
    private val allContactsViewModel: ContactsViewModel by viewModel<ContactsViewModel>()
    private lateinit var allContactsFragment: ContactsTreeFragment
    private lateinit var tvRight: TextView
    /**
     * Created once by showFilterDrawer and then reused, so reopening the drawer does not add
     * another fragment.
     */
    private var drawerFragment: ProjectCommunityDialog? = null
    /**
     * The last house picked from the tree. The member dialog fills in its userInfo and returns it,
     * so it must be set before the member list arrives.
     */
    private var selectedHouse: PropertyProvisionalChooseHouseResultBean? = null
    private val binding: DrawerBinding get() = mDataBind

    open fun onProjectSelected(projectId: String?) {}

    private val chooseViewModel: HouseMemberListViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_all_contracts
    }

    override fun onClick(v: View) {
        if (v.id == R.id.titleCenter){
            // Passes the current filter request, which may be null, and keyState to the search
            // screen. Its answer comes back through activityResultLauncher.
            activityResultLauncher.launch(AllContactsSearchActivity.createIntent(this, serviceViewModel.getProjectScopeTreeRequestBody.value, true,keyState))
        }
    }

    override val viewModel: ContactsViewModel get() {
        return contactsViewModel
    }

    override fun initView() {
        // A missing intent or a missing extra both count as true.
        keyState = intent?.getBooleanExtra("key_state", true)?:true
        initViewModelLoading(chooseViewModel)
        val titleCenter = findViewById<TextView>(R.id.searchView)
        // With no movement method and no key listener, the field cannot be edited and only shows
        // its hint.
        titleCenter.movementMethod = null
        titleCenter.keyListener = null
        titleCenter.hint = getString(R.string.please_input_house_or_name)
        allContactsFragment = ContactsTreeFragment.newInstance(true)
        allContactsFragment.setHouseSelectListener(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flAllContractsTree, allContactsFragment)
            .commit()
        setupRightButton()
        // Starts with false, the same value onFilterConfirm passes when the filter request is not
        // empty.
        tvRight.setSelectedTextStyle(false)
        // Attaches the filter fragment at startup, while the drawer is still closed and locked.
        showFilterDrawer()
    }

    override fun onHouseSelected(houseData: ContactsHouseResponse.Floor.House) {
        PropertyProvisionalChooseHouseResultBean().apply {
            houseId = houseData.houseCode
            houseName = houseData.fullName
        }.let {
            selectedHouse = it
            if (keyState) {
                // A null house id becomes an empty string, and page 1 of that house's members is
                // then requested.
                chooseViewModel.houseCode = it.houseId?: ""
                chooseViewModel.getData(1)
            } else {
                finishWithHouse(it)
            }
        }
    }

    /**
     * Overwrites projectId with the one in the current filter request, or null if there is none.
     * This also applies to houses returned from the search screen.
     */
    protected open fun finishWithHouse(houseInfo: PropertyProvisionalChooseHouseResultBean) {
        houseInfo.projectId = serviceViewModel.getProjectScopeTreeRequestBody.value?.projectId
        Intent().apply {
            putExtra("key_bean", houseInfo)
        }.let {
            setResult(RESULT_OK, it)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer before it leaves the screen.
        if (binding.drawerLayout.isOpen) {
            binding.drawerLayout.close()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun setupRightButton() {
        // Locked closed so the drawer cannot be swiped open; only the openDrawer call in
        // onRightButtonClick opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        tvRight = binding.titleLayout.getTvRight()
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener { view: View? -> onRightButtonClick(view) }
        val drawableRight =
            ContextCompat.getDrawable(this, R.mipmap.ic_filter_arrow_down)

        // The filter icon goes in the start (left) slot of the button.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null)
    }

    private fun onRightButtonClick(view: View?) {
        // Makes sure the filter fragment exists before the drawer is shown.
        showFilterDrawer()
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterDrawer() {
        if (drawerFragment == null) {
            drawerFragment =
                ProjectCommunityDialog(onConfirmClickListener = { view: View? -> onFilterConfirm(view) })
            supportFragmentManager.beginTransaction()
                .replace(R.id.flRight, drawerFragment!!)
                .commit()
        }
    }


    private fun onFilterConfirm(view: View?) {
        // A null request skips the reload. For example, with no request, the reload is skipped and
        // the button gets setSelectedTextStyle(true).
        val oldParams = serviceViewModel.getProjectScopeTreeRequestBody.value
        // 更新列表
        if (oldParams != null) {
            allContactsViewModel.loadScopeTree(oldParams)
        }

        // 更新右侧按钮状态
        val filterParams = serviceViewModel.getProjectScopeTreeRequestBody.value
        if (filterParams != null) {
            tvRight.setSelectedTextStyle(filterParams.isEmpty)
        } else {
            tvRight.setSelectedTextStyle(true)
        }

        // 关闭 Drawer
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        // The hook gets the project id after the drawer closes, or null if no filter request
        // exists.
        onProjectSelected(serviceViewModel.getProjectScopeTreeRequestBody.value?.projectId)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.isResultOk()) {
            val intentResult = result.data
            // A result without "key_bean" is ignored and the screen stays open.
            if (intentResult != null && intentResult.hasExtra("key_bean")) {
                val houseInfo =
                    intentResult.getSerializableExtra("key_bean") as PropertyProvisionalChooseHouseResultBean
                finishWithHouse(houseInfo)
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Every new member list either shows the empty message or opens the member dialog.
        chooseViewModel.mListData.observe(this) { users: List<User>? ->
            if (users.isNullOrEmpty()) {
                showToastMessage("该房间暂无用户信息")
            } else {
                showUserDialog()
            }
        }
    }


    private fun showUserDialog() {
        // If the list value is null, the method returns without showing a dialog. desensitizePhone
        // is filled with the same raw phone value.
        val members = chooseViewModel.mListData.value?.map { user ->
            PayCalledHouseListBean.PayCalledHouseMemberBean(
                userId = user.userId,
                realName = user.realName,
                avatar = user.avatar,
                relationType = user.relationType,
                phone = user.phone,
                desensitizePhone = user.phone,
                expired = user.expired
            )
        }?.toMutableList() ?: return
        val dialog = PayCalledHouseDialog(
            members,
            object : PayCalledHouseDialog.Listener {
                override fun onMemberSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
                    // With no selectedHouse, choosing a member does nothing.
                    selectedHouse?.let {
                        it.userInfo = item
                        finishWithHouse(it)
                    }
                }

                override fun onMemberLocked(item: PayCalledHouseListBean.PayCalledHouseMemberBean?) {}
            }
        )
        dialog.show(supportFragmentManager)
    }

    companion object {
        /**
         * Only builds the intent; the caller must launch it, typically for a result.
         */
        fun start(act: Activity, keyState: Boolean): Intent {
            val intent = Intent(act, ChooseAllContractsActivity::class.java)
            intent.putExtra("key_state", keyState)
            return intent
        }
    }
}
