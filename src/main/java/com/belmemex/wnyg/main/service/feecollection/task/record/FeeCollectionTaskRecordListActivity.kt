/*
 * Shows the records of one house. start() puts the house bean into the intent under "key_bean",
 * and initView() reads it back from there. It then fills the info header and puts a
 * RecordListFragment for that house into fl_container. If the bean is missing, the header stays
 * empty and no fragment is added.
 */
package com.belmemex.wnyg.main.service.feecollection.task.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionTaskRecordListBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionTaskRecordListActivity : BindingActivity<FeeCollectionTaskRecordListBinding>() {
    companion object {
        fun start(act: Activity, bean: FeeCollectionTaskHouseInfoBean) {
            val intent = Intent(act, FeeCollectionTaskRecordListActivity::class.java)
            intent.putExtra("key_bean", bean)
            act.startActivity(intent)
        }
    }

    private var houseInfo: FeeCollectionTaskHouseInfoBean? = null

    private val recordViewModel: FeeCollectionTaskRecordViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fee_collection_task_record_list
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The cast is nullable, so a missing extra gives null rather than an exception, and the
        // let block below is skipped.
        houseInfo = this.intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?

        houseInfo?.let { info ->

            mDataBind.info.setDataInfo(info)


            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_container,
                    RecordListFragment.newInstance(
                        info.houseId ?: ""
                    )
                )
                .commit()
        }

    }

    override val viewModel: FeeCollectionTaskRecordViewModel get() {
        return recordViewModel
    }
}
