package com.belmemex.wnyg.main.me.about

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.util.AppInfoUtils as AppInfoUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.SettingsBinding2
import com.belmemex.wnyg.entity.response.AboutUsResponse
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastResource
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : BindingActivity<SettingsBinding2>(), View.OnClickListener, View.OnLongClickListener {


    override val viewModel: AboutUsViewModel by viewModel()

    override fun initView() {
        // The version comes from the installed package, not from the server response, so it shows
        // even when loading fails.
        mDataBind.settingsItemThree.setSecondText(AppInfoUtil.getVersionName(this))
        // Long presses on both contact rows go to onLongClick, which tells them apart by view id.
        mDataBind.settingsItemTwo.setOnLongClickListener(this)
        mDataBind.settingsItemOne.setOnLongClickListener(this)
    }


    override fun initData() {
        super.initData()
        // This may run more than once per load, because the view model can post a cached value
        // before the network result; binding only overwrites the rows, so repeats are harmless.
        viewModel.aboutUsLiveData.observe(this) {
            bindAboutUsInfo(it)

        }
        viewModel.getAboutUsInfo()
    }


    private fun bindAboutUsInfo(aboutUsResponse: AboutUsResponse) {
        // A row whose value is null or empty is hidden rather than shown blank; for example, a
        // hotline of "" makes the hotline row GONE while a non-empty email row stays visible.
        mDataBind.settingsItemTwo.visibility =
            if (TextUtils.isEmpty(aboutUsResponse.hotline)) View.GONE else View.VISIBLE
        mDataBind.settingsItemOne.visibility =
            if (TextUtils.isEmpty(aboutUsResponse.email)) View.GONE else View.VISIBLE
        mDataBind.settingsItemTwo.setRightText(aboutUsResponse.hotline)
        mDataBind.settingsItemOne.setRightText(aboutUsResponse.email)
        aboutUsResponse.copyright?.let {
            mDataBind.textView.text = it
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.itemServiceHotLine -> {
                // The number is read back from the row's right text, so it is whatever
                // bindAboutUsInfo last set.
                CallPhoneDialog.newInstance(mDataBind.settingsItemTwo.getRightText())
                    .show(supportFragmentManager, "CallPhoneDialog")
            }
        }
    }


    override fun onLongClick(v: View?): Boolean {
        // Returning true consumes the press; any other view id returns false so the event is not
        // treated as handled.
        when (v?.id) {
            R.id.itemServiceHotLine -> {
                //长按复制热线电话
                ClipboardUtils.copyText(mDataBind.settingsItemTwo.getRightText())
                showToastResource(R.string.hot_line_copied)
            }
            R.id.itemServiceEmail -> {
                ClipboardUtils.copyText(mDataBind.settingsItemOne.getRightText())
                showToastResource(R.string.hot_line_copied)
            }
            else -> return false
        }
        return true
    }


    override fun getLayoutId() = R.layout.activity_about_us

}
