/*
 * Shows the detail of one warning record identified by the id passed through start. The id is read
 * from the intent when the views are set up, and a missing or empty id closes the screen with a
 * toast. Otherwise, loadDetail asks WarningMessageViewModel for the detail. The observer in
 * subscribe then fills the header texts and hands the template sections to TemplateDetailAdapter.
 */
package com.belmemex.wnyg.main.home.message.warning

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.pelmeza.basecore.ext.setStatusBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractRecyclerPageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WarningDetailActivity: BindingActivity<AbstractRecyclerPageBinding>(), View.OnClickListener {

    private val mViewModel: WarningMessageViewModel by viewModel()
    private var warningId: String? = null

    private var templateAdapter: TemplateDetailAdapter? = null

    companion object {
        private const val KEY_ID = "key_id"
        /**
         * Opening the screen any other way risks it closing at once, since initView finishes the
         * activity when the KEY_ID extra is absent or empty.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, WarningDetailActivity::class.java)
            intent.putExtra(KEY_ID, id)
            act.startActivity(intent)
        }
    }

    override val viewModel: WarningMessageViewModel get() {
        return mViewModel
    }

    override fun initStatusBar() {
        setStatusBar(com.huawei.hms.scankit.R.color.transparent, titleView = findViewById<View>(R.id.divider)).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.abstract_recycler_page
    }

    override fun initView() {
        warningId = intent?.getStringExtra(KEY_ID);

        // TextUtils.isEmpty is true for both null and the empty string, so one check covers a
        // missing extra and a blank one.
        if (TextUtils.isEmpty(warningId)) {
            showToastMessage(getString(R.string.param_error))
            finish()
            return
        }
        val recyclerView = mDataBind.listView
        recyclerView.layoutManager = LinearLayoutManager(this)

        templateAdapter = TemplateDetailAdapter(this)
        recyclerView.adapter = templateAdapter
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    private fun loadDetail() {
        // Guarded so that no request is made when no id was read.
        warningId?.let {
            mViewModel.getMessageDetail(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        mViewModel.detailLiveData.observe(this@WarningDetailActivity) {
            // A null value is ignored, leaving the previous header texts and sections in place.
            it?.let { response ->
                mDataBind.titleText.text = "${response.configTypeStr()}预警"
                mDataBind.actionText.text = "模块任务：${response.moduleStr()}-${response.configTypeStr()}"
                // setList replaces every section, and each rebound row builds its nested field
                // adapter afresh.
                templateAdapter?.setList(response.templateDetailVos)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

}
