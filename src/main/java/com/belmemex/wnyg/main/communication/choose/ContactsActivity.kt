/*
 * Hosts a contacts list fragment, optionally in a mode for choosing a user, and relays a chosen
 * house back to its own caller. launch decides whether a result is expected. initView builds the
 * fragment from the extras. onActivityResult forwards the house data of request 100 and then
 * finishes.
 */
package com.belmemex.wnyg.main.communication.choose

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.ContactsFragment

/**
 *
 * 联系人列表页面
 */
class ContactsActivity : BaseActivity2() {

    companion object Launcher {
        /**
         * 跳转到联系人页面，当requestCode不为空时等待返回结果，
         * isChooseUser为true时用来选择用户
         */
        fun launch(
            act: Activity, isChooseUser: Boolean, staffId: String?, requestCode: Int?
        ) {
            val intent = Intent(act, ContactsActivity::class.java)
            intent.putExtra("key_choose_user", isChooseUser)
            // TextUtils.isEmpty is true for both null and empty strings, so in either case no
            // staff id extra is added and the fragment reads null.
            if (!TextUtils.isEmpty(staffId)) {
                intent.putExtra("key_yx_staff_id", staffId)
            }
            // With a request code the caller waits for a result. Without one the screen opens
            // plainly and nothing is returned.
            if (requestCode != null) {
                act.startActivityForResult(intent, requestCode)
                return
            }
            act.startActivity(intent)
        }
    }

    /**
     * Because this is a custom getter, every access builds a new BaseViewModel instead of
     * returning one stored instance.
     */
    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return 2131493162
    }

    override fun initView() {
        val staffId = intent?.getStringExtra("key_yx_staff_id")
        val isChooseUser = intent?.getBooleanExtra("key_choose_user", false) ?: false
        val contactsFragment = ContactsFragment.newInstance(true, isChooseUser, staffId)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, contactsFragment)
            setMaxLifecycle(contactsFragment, Lifecycle.State.RESUMED)
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored, and the screen stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val houseInfo = data?.getStringExtra("houseInfo")
            val houseAddress = data?.getStringExtra("house_address")
            // communityCode and houseCode default to empty strings when absent, while houseInfo
            // and house_address are passed on even if null.
            val communityCode = data?.getStringExtra("communityCode") ?: ""
            val houseCode = data?.getStringExtra("houseCode") ?: ""
            val intent = Intent()
            intent.putExtra("houseInfo", houseInfo)
            intent.putExtra("house_address", houseAddress)
            intent.putExtra("communityCode", communityCode)
            intent.putExtra("houseCode", houseCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
