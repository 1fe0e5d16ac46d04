/*
 * Lets the user attach payment evidence and a remark to a company fee-collection task and submit
 * them. The task bean comes from the launching intent, and the view model loads the task's saved
 * material and amount. The embedded ChooseDocFragment reports file and voice changes through a
 * listener that writes them into the view model's materialParam; pictures and the remark are
 * copied in only at submit. Observers show the amount and the saved files and remark, and after a
 * successful submit they post a change event and close the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.company.doc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityAddPaymentDocBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.doc.choose.ChooseDocListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyAddPaymentDocActivity :
    BindingActivity<ActivityAddPaymentDocBinding>(), View.OnClickListener {

    private val mViewModel: FeeCollectionCompanyAddPaymentDocViewModel by viewModel()

    private lateinit var chooseDocFragment: ChooseDocFragment

    /**
     * Null until initView reads it from the intent. If the extra is missing it stays null, nothing
     * is loaded, and taskId is submitted as null.
     */
    private var taskBean: FeeCollectionCompanyTaskDetailBean? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        taskBean?.let {
            // A missing taskId is passed on as an empty string, so the loads still run.
            mViewModel.loadMaterial(it.taskId ?: "")
            mViewModel.loadAmount(it.taskId ?: "")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        taskBean = intent?.getSerializableExtra(KEY_BEAN) as FeeCollectionCompanyTaskDetailBean?
        mDataBind.mEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 500; for example, a 12-character remark reads
                // 12/500.
                mDataBind.mTvTextCount.text = "${s.toString().length}/500"
            }

        })

        chooseDocFragment = ChooseDocFragment.newInstance(true)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, chooseDocFragment)
            .commit()
        chooseDocFragment.setChooseDocListener(object : ChooseDocListener {
            override fun onVoiceAdded(filePath: String) {
                // Each add replaces the list, so at most one voice path is kept. If materialParam
                // has no value yet, the change is dropped.
                mViewModel.materialParam.value?.apply {
                    voiceList = listOf(filePath)
                }
            }

            override fun onVoiceRemoved() {
                mViewModel.materialParam.value?.apply {
                    voiceList = null
                }
            }

            override fun onFileAdded(filePath: String) {
                mViewModel.materialParam.value?.apply {
                    fileList = listOf(filePath)
                }
            }

            override fun onFileRemoved() {
                mViewModel.materialParam.value?.apply {
                    fileList = null
                }
            }

        })
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        mViewModel.amountText.observe(this) { amount ->
            val moneyInfo = MoneyFormatter.splitMoney(amount)
            mDataBind.mTvPaymentAmountTitle.text = "本次回款金额（${moneyInfo.second}）"
            mDataBind.mTvPaymentAmount.text = moneyInfo.first
        }
        mViewModel.materialData.observe(this) { data ->
            data?.let {
                chooseDocFragment.showFiles(it.fileVos)
                // The remark is also stored in the param, but submitPayment overwrites it with the
                // field's text.
                mViewModel.materialParam.value?.remark = it.remark
                mDataBind.mEtInput.setText(it.remark)
            }
        }
        mViewModel.submitSuccess.observe(this) { success ->
            if (success == true) {
                ToastUtils.show("提交成功")
                // Notifies observers of this channel that the task changed; the payload is an
                // empty string.
                LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_payment_doc
    }

    override val viewModel: FeeCollectionCompanyAddPaymentDocViewModel get() {
        return mViewModel
    }

    /**
     * Only the submit view is handled; any other click is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvSubmit -> submitPayment()
        }
    }

    private fun submitPayment() {
        val content = EditTextUtils.getString(mDataBind.mEtInput)
        // Fills the shared param just before validating. Pictures come from the fragment's current
        // selection, while files and voice were set earlier by the listener.
        mViewModel.materialParam.value?.apply {
            taskId = taskBean?.taskId
            picList = chooseDocFragment.getPicList()
            remark = content
            // At least one picture, file or voice record is required
            if (picList.isNullOrEmpty() && fileList.isNullOrEmpty() && voiceList.isNullOrEmpty()) {
                ToastUtils.show("请上传预计款金额依据")
            } else {
                // Passes the whole param object; the result comes back through submitSuccess.
                mViewModel.submit(this)
            }
        }
    }

    companion object {
        private const val KEY_BEAN = "key_bean"
        /**
         * The bean travels as a serializable extra under KEY_BEAN and is read back in initView.
         */
        fun start(act: Activity, taskBean: FeeCollectionCompanyTaskDetailBean) {
            val intent = Intent(act, FeeCollectionCompanyAddPaymentDocActivity::class.java)
            intent.putExtra(KEY_BEAN, taskBean)
            act.startActivity(intent)
        }
    }
}
