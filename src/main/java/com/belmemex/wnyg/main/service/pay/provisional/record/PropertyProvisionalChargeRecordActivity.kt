/*
 * Shows the provisional payment record screen by reusing the parent record activity, retitling it
 * and putting a ProvisionalRecordFragment into the record list container, which refreshFragment
 * later reloads.
 */
package com.belmemex.wnyg.main.service.pay.provisional.record

import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.pay.advance.record.PropertyAskForPaymentRecordActivity

/**
 * 临时缴款记录页面
 * 复用PropertyAskForPaymentRecordActivity，记录列表使用ProvisionalRecordFragment
 */
@RouterAnno(path = "PropertyProvisionalChargeRecordActivity")
class PropertyProvisionalChargeRecordActivity : PropertyAskForPaymentRecordActivity() {
    private lateinit var mRecordFragment: ProvisionalRecordFragment
    
    override fun initView() {
        super.initView()
        // 重写父类initView，设置标题为临时缴款记录
        mDataBind.mTitleBar.setTitle("临时缴款记录")
    }
    
    override fun addFragment() {
        mRecordFragment = ProvisionalRecordFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.record_list_real, mRecordFragment)
            .commit()
    }
    
    /**
     * Needs addFragment to have assigned mRecordFragment first; reading the lateinit field before
     * that throws UninitializedPropertyAccessException.
     */
    override fun refreshFragment() {
        mRecordFragment.refreshData()
    }
}
