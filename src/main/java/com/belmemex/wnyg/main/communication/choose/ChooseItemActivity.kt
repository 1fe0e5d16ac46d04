/*
 * Shows a titled list of types for a company and returns the tapped one to the caller as an
 * activity result. launch passes the company code, title and request code as extras. initView
 * reads them, builds the list, and uses the request code to choose which view-model query fills
 * the adapter. A tap puts the row's typeId and typeName into the result intent with RESULT_OK and
 * finishes.
 */
package com.belmemex.wnyg.main.communication.choose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BaseActivity2
import app.ui.helper.showWarning
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ReportTypeResponse
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.android.synthetic.main.activity_choose_room.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述：选择类型
 */
class ChooseItemActivity : BaseActivity2() {

    companion object Launcher {
        /**
         * requestCode is both the result code for act and, through key_request_code, the value
         * that decides what this screen loads.
         */
        fun launch(act: Activity, title: String, companyCode: String, requestCode: Int) {
            val intent = Intent(act, ChooseItemActivity::class.java)
            intent.putExtra("key_id", companyCode)
            intent.putExtra("key_title", title)
            intent.putExtra("key_request_code", requestCode)
            act.startActivityForResult(intent, requestCode)
        }
    }

    override val viewModel: ChooseItemViewModel by viewModel()

    private lateinit var mChooseItemAdapter: ReportTypeAdapter

    private var companyCode: String? = null
    private var title: String? = null
    /**
     * Starts at -1 and is replaced in initView by the extra, which also falls back to -1 when
     * absent.
     */
    private var requestCode: Int? = -1

    override fun getLayoutId(): Int {
        return 2131492926
    }

    override fun initData() {
        val titleTextView: TextView = findViewById(R.id.titleTextView)
        // title is only set in initView, so the passed title shows here only if initView has
        // already run; otherwise the app name is used.
        titleTextView.text = title ?: getString(R.string.app_name)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        companyCode = intent?.getStringExtra("key_id")
        title = intent?.getStringExtra("key_title")
        requestCode = intent?.getIntExtra("key_request_code", -1)

        recyclerview.layoutManager = LinearLayoutManager(this)
        // 列表分割线
        dividerBuilder()
            .size(1)
            .colorRes(2131100098)
            .build()
            .addTo(recyclerview)

        // The adapter must exist before the observers below are attached, because their callbacks
        // write into it.
        mChooseItemAdapter = ReportTypeAdapter(2131493232, ArrayList())

        // 103 loads report types and 102 loads repair types. Any other value, including the -1
        // default, starts no query and leaves the list empty.
        when (requestCode) {
            103 -> {
                viewModel.getReportType(companyCode ?: "").observe(this) {
                    replaceItems(it)
                }
            }
            102 -> {
                viewModel.getRepairType(companyCode ?: "").observe(this) {
                    replaceItemsFromQuery(it)
                }
            }
        }

        recyclerview.adapter = mChooseItemAdapter

        mChooseItemAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("typeId", mChooseItemAdapter.data[position].typeId)
            intent.putExtra("typeName", mChooseItemAdapter.data[position].typeName)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Handles the 102 query the same way replaceItems does: a successful response replaces all
     * rows, and a failed one keeps the old rows and shows the message.
     */
    private fun replaceItemsFromQuery(reportTypeResponse: ReportTypeResponse) {
        if (reportTypeResponse.result) {
            mChooseItemAdapter.data.clear()
            mChooseItemAdapter.data.addAll(reportTypeResponse.data)
            mChooseItemAdapter.notifyDataSetChanged()
        } else {
            showWarning(reportTypeResponse.message)
        }
    }

    private fun replaceItems(reportTypeResponse: ReportTypeResponse) {
        if (reportTypeResponse.result) {
            mChooseItemAdapter.data.clear()
            mChooseItemAdapter.data.addAll(reportTypeResponse.data)
            mChooseItemAdapter.notifyDataSetChanged()
        } else {
            showWarning(reportTypeResponse.message)
        }
    }
}
