/*
 * Lets the user pick one customer of a house from a list and returns that customer to the caller
 * as an activity result. The caller starts it through launch with a house code. initView builds
 * the list and its adapter, and initData then loads that house's customers from the view model and
 * passes each response to refreshCustomers. Tapping a row puts the customer's name and phone into
 * the result intent, sets RESULT_OK and closes the screen.
 */
package com.belmemex.wnyg.main.communication.choose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BaseActivity2
import app.ui.helper.showWarning
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.entity.response.User
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.android.synthetic.main.activity_choose_room.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseCustomerActivity : BaseActivity2() {

    companion object Launcher {
        /**
         * Starts the screen for a result, so the picked customer comes back to act's
         * onActivityResult under the same requestCode.
         */
        fun launch(act: Activity, houseCode: String, requestCode: Int) {
            val intent = Intent(act, ChooseCustomerActivity::class.java)
            intent.putExtra("houseCode", houseCode)
            intent.putExtra("requestCode", requestCode)
            act.startActivityForResult(intent, requestCode)
        }
    }

    override val viewModel: ChooseItemViewModel by viewModel()

    /**
     * Created in initView and used in initData; because it is lateinit, touching it before
     * initView has run throws.
     */
    private lateinit var mChooseRoomAdapter: ChooseUserAdapter

    private var houseCode: String? = null
    private var requestCode: Int? = null

    override fun getLayoutId(): Int {
        return 2131492926
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        houseCode = intent?.getStringExtra("houseCode")
        requestCode = intent?.getIntExtra("requestCode", -1)

        // A missing houseCode extra is sent as an empty string rather than null.
        viewModel.getCustomerByHouseCode(houseCode ?: "").observe(this) {
            refreshCustomers(it)
        }

        mChooseRoomAdapter.setOnItemClickListener { _, _, position ->
            val item = mChooseRoomAdapter.data[position]
            val intent = Intent()
            intent.putExtra("customerName", item.realName)
            intent.putExtra("customerPhone", item.phone)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initView() {
        mChooseRoomAdapter = ChooseUserAdapter(ArrayList())

        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = mChooseRoomAdapter

        // 列表分割线
        dividerBuilder().colorRes(2131100098).size(1).build().addTo(recyclerview)
    }

    /**
     * Replaces the whole list only on success. On failure the rows already shown stay and the
     * server message appears as a warning.
     */
    private fun refreshCustomers(baseListResponse: BaseListResponse<User>) {
        if (baseListResponse.result) {
            mChooseRoomAdapter.data.clear()
            mChooseRoomAdapter.data.addAll(baseListResponse.data)
            mChooseRoomAdapter.notifyDataSetChanged()
        } else {
            showWarning(baseListResponse.message)
        }
    }

}
