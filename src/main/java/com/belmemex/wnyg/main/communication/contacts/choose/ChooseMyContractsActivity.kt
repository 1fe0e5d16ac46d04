/*
 * Lets the user pick a house, either from an embedded contacts list or from a search screen, and
 * returns the chosen house bean as this activity's result. initView places a ContactsFragment in
 * the container and registers this activity as its selection listener. It also makes the search
 * bar a click target that opens SearchMoreActivity through houseLauncher. Both paths end in
 * onHouseSelected, which calls returnHouseResult to put the bean under "key_bean", set RESULT_OK
 * and finish. Subclasses can override bindContactsListener and returnHouseResult to change how
 * selections are wired and delivered.
 */
package com.belmemex.wnyg.main.communication.contacts.choose

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.pelmeza.basecore.ext.isResultOk
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.databinding.ContactsChooseBinding
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.extension.setDebouncedClickListener as setClickListener
import com.belmemex.wnyg.main.communication.contacts.ContactsFragment
import com.belmemex.wnyg.main.communication.search.SearchMoreActivity

/**
 * desc：我的通讯录选择人
 */
open class ChooseMyContractsActivity : BindingActivity<ContactsChooseBinding>(),
    ContactsFragment.OnContactsSelectListener, View.OnClickListener {

    /**
     * Created in initView; it is lateinit, so reading it before initView runs throws.
     */
    protected lateinit var contactsFragment: ContactsFragment

    /**
     * 选择房间的回调
     */
    private val houseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            onActivityResult(activityResult)
        }

    companion object {
        /**
         * Always targets ChooseMyContractsActivity itself, and stores enableSelect under
         * "key_state".
         */
        fun newIntent(act: Activity, enableSelect: Boolean): Intent {
            val intent = Intent(act, ChooseMyContractsActivity::class.java)
            intent.putExtra("key_state", enableSelect)
            return intent
        }
    }

    private fun onActivityResult(activityResult: ActivityResult) {
        // A result is forwarded only if it is RESULT_OK and carries "key_bean"; a cancelled
        // result, or data without that extra, is ignored. The cast throws if the extra is of
        // another type.
        if (activityResult.isResultOk()) {
            val intent = activityResult.data
            if (intent?.hasExtra("key_bean") == true) {
                val houseResultBean =
                    intent.getSerializableExtra("key_bean") as PropertyProvisionalChooseHouseResultBean
                onHouseSelected(houseResultBean)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_contacts_choose

    override val viewModel: BaseViewModel = BaseViewModel()

    override fun initView() {
        contactsFragment = ContactsFragment.newInstance(true, true)
        // Must come after the fragment is created, since bindContactsListener dereferences
        // contactsFragment.
        this.bindContactsListener()
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, contactsFragment).commit()

        mDataBind.searchLayout.setClickListener(this)

        mDataBind.searchBar.searchInput.setHint(getString(R.string.hint_search_contract))
        // Clearing movementMethod and keyListener stops typing here, so searching happens in
        // SearchMoreActivity, opened from searchLayout.
        mDataBind.searchBar.searchInput.movementMethod = null
        mDataBind.searchBar.searchInput.keyListener = null
    }

    /**
     * 选择房间成功后的回调
     */
    override fun onHouseSelected(houseInfo: PropertyProvisionalChooseHouseResultBean) {
        // Reached both from the contacts fragment callback and from the search result in
        // onActivityResult.
        returnHouseResult(houseInfo)
    }

    /**
     * Writes the bean under "key_bean", the same key onActivityResult reads, so both selection
     * paths hand back data in one format.
     */
    protected open fun returnHouseResult(houseInfo: PropertyProvisionalChooseHouseResultBean) {
        val intent = Intent()
        intent.putExtra("key_bean", houseInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // 点击事件的再次分发
    override fun onClick(v: View) {
        // Only searchLayout is handled; clicks on any other view id do nothing.
        when (v.id) {
            R.id.searchLayout -> {
                val intent =
                    SearchMoreActivity.newIntent(this, "house", "", true, true, "选择房间")
                houseLauncher.launch(intent)
            }
        }
    }

    protected open fun bindContactsListener() {
        // Called from initView right after the fragment is created.
        contactsFragment.setOnContactsSelectListener(this)
    }
}
