/*
 * Records which lawsuit branch a fee-collection task took and submits it through LawSuitViewModel.
 * Four booleans mirror the tabs and radio groups, and refreshSelfCallViews and
 * updateLawsuitCaseVisibility turn them into visible sections and the case-number row. initData
 * pre-fills those flags from an existing taskDetailBean and then locks the page by clearing
 * isEditable and hiding save. submit encodes the flags as lawType/lawsuitType codes into the view
 * model's legal body. On the observed success the page posts two refresh events on LiveEventBus
 * and finishes.
 */
package com.belmemex.wnyg.main.service.feecollection.task.lawsuit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.getTextString
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionLawSuitBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.ext.ToastUtils
import com.pelmeza.basecore.ext.setDrawables
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import com.belmemex.wnyg.main.service.feecollection.house.userinfo.HouseUserInfoFragment
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskCalledHistoryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 诉讼页面
 */
class FeeCollectionLawSuitActivity : BindingActivity<ActivityFeeCollectionLawSuitBinding>(), View.OnClickListener {

    companion object {
        /**
         * isSelfCall defaults to true when the extra is absent, as initView reads it.
         */
        fun start(act: Activity, taskBean: FeeCollectionTaskHouseInfoBean, isSelfCall: Boolean) {
            val intent = Intent(act, FeeCollectionLawSuitActivity::class.java)
            intent.putExtra("key_bean", taskBean)
            intent.putExtra("key_is_self_call", isSelfCall)
            act.startActivity(intent)
        }
    }

    private val lawSuitViewModel: LawSuitViewModel by viewModel()

    private var houseInfo: FeeCollectionTaskHouseInfoBean? = null

    private var isEditable = true

    private var isSelfCall = true

    private var isLawsuitTypeTwo = false

    private var isLawsuitTypeEnabled = false

    private var isLawsuitSubTypeTwo = false

    /**
     * Assigned only when the bean has a non-empty houseId, which is why submit checks
     * isInitialized before using it.
     */
    private lateinit var mHouseUserInfoFragment: HouseUserInfoFragment

    override fun initView() {
        houseInfo = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?
        isSelfCall = intent?.getBooleanExtra("key_is_self_call", true) ?: true

        fun buildHouseUser() {
            houseInfo?.let {
                if (!TextUtils.isEmpty(it.houseId)) {
                    mHouseUserInfoFragment = HouseUserInfoFragment.newInstance(it.houseId ?: "")
                    supportFragmentManager.beginTransaction().replace(R.id.frameLayout, mHouseUserInfoFragment)
                            .commit()
                }
            }
        }

        buildHouseUser()

        mDataBind.nav.apply {
            // Opens the call history for the same house bean; does nothing when no bean arrived.
            tvRight.setOnClick {
                houseInfo?.let {
                    FeeCollectionTaskCalledHistoryActivity.start(this@FeeCollectionLawSuitActivity, it)
                }
            }
        }

        // Any checked id other than type one counts as type two, including -1 when the group is
        // cleared.
        mDataBind.mRGSelfCalledType.setOnCheckedChangeListener { group, checkedId ->
            isLawsuitTypeTwo = checkedId != R.id.rbSelfCallLawsuitTypeOne
            updateLawsuitCaseVisibility()
        }
        mDataBind.rgSuitByThree.setOnCheckedChangeListener { group, checkedId ->
            isLawsuitTypeEnabled = checkedId != R.id.rbSuitByThreeTypeOne

            mDataBind.mRgLawSuitType.visibility = if (isLawsuitTypeEnabled) View.VISIBLE else View.GONE

            updateLawsuitCaseVisibility()
        }

        mDataBind.mRgLawSuitType.setOnCheckedChangeListener { group, checkedId ->
            isLawsuitSubTypeTwo = checkedId != R.id.rbSuitByThreeSubTypeOne
            updateLawsuitCaseVisibility()
        }

        // The first render uses the intent's isSelfCall so tabs and sections agree before any
        // pre-fill.
        refreshSelfCallViews()
    }

    override fun initData() {
        super.initData()
        houseInfo?.taskDetailBean?.let {

            // With no lawType, or lawType "3", the page stays editable and keeps its defaults.
            if (TextUtils.isEmpty(it.lawType)) {
                return
            }

            if (TextUtils.equals(it.lawType, "3")) {
                return
            }

            // lawType "1" selects the self branch and any other value the other branch. For
            // example, lawType "2" with lawsuitType "1" gives enabled = true and sub-type one, so
            // the case row stays hidden.
            isSelfCall = TextUtils.equals(it.lawType, "1")
            if (isSelfCall) {
                isLawsuitTypeTwo = TextUtils.equals(it.lawsuitType, "2")
                if (isLawsuitTypeTwo) {
                    // Checking a button inside a RadioGroup fires its change listener, which
                    // re-derives the same flag from the checked id.
                    mDataBind.rbSelfCallLawsuitTypeTwo.isChecked = true
                } else {
                    mDataBind.rbSelfCallLawsuitTypeOne.isChecked = true
                }
            } else {
                isLawsuitTypeEnabled = !TextUtils.equals(it.lawsuitType, "3")
                if (!isLawsuitTypeEnabled) {
                    mDataBind.rbSuitByThreeTypeOne.isChecked = true
                } else {
                    mDataBind.rbSuitByThreeTypeTwo.isChecked = true
                    isLawsuitSubTypeTwo = TextUtils.equals(it.lawsuitType, "2")
                    if (isLawsuitSubTypeTwo) {
                        mDataBind.rbSuitByThreeSubTypeTwo.isChecked = true
                    } else {
                        mDataBind.rbSuitByThreeSubTypeOne.isChecked = true
                    }
                }
            }

            mDataBind.mEtLawsuitCode.setText(it.caseNumber)

            //禁止进入
            mDataBind.spCaseNumber.setNoClick(true)

            // Locks the page: onClick ignores taps from now on and the save button disappears.
            isEditable = false
            mDataBind.mTvSave.visibility = View.GONE

            refreshSelfCallViews()
        }
    }

    private fun refreshSelfCallViews() {
        val selfCall = isSelfCall

        mDataBind.mTvSuitBySelf.applyTabStyle(selfCall)
        mDataBind.mTvSuitByThree.applyTabStyle(!selfCall)

        mDataBind.mRGSelfCalledType.visibility = if (selfCall) View.VISIBLE else View.GONE
        mDataBind.mClSuitByThree.visibility = if (selfCall) View.GONE else View.VISIBLE

        updateLawsuitCaseVisibility()
    }

    private fun updateLawsuitCaseVisibility() {
        // Self branch: the row shows for type two. Other branch: it shows only when the sub-type
        // group is enabled and set to type two; type one hides it whatever the sub-type.
        val showCaseNumber = if (isSelfCall) {
            isLawsuitTypeTwo
        } else {
            isLawsuitTypeEnabled && isLawsuitSubTypeTwo
        }
        mDataBind.mLLLawsuitCase.visibility = if (showCaseNumber) View.VISIBLE else View.GONE
    }

    override fun subscribe() {
        super.subscribe()
        // Two channels are notified with an empty payload so task and call-history lists elsewhere
        // can refresh before this page closes.
        lawSuitViewModel.getSubmitResult().observe(this, Observer {
            ToastUtils.showToast("提交成功")

            LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
            LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")

            finish()
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvSuitBySelf -> {
                // A locked, pre-filled record cannot switch branch or be resubmitted.
                if (!isEditable) return
                isSelfCall = true
                refreshSelfCallViews()
            }
            R.id.mTvSuitByThree -> {
                if (!isEditable) return
                isSelfCall = false
                refreshSelfCallViews()
            }
            R.id.mTvSave -> {
                if (!isEditable) return
                submit()
            }
        }
    }

    private fun submit() {
        // House user info is checked only when the fragment was created; with no houseId this step
        // is skipped.
        if (::mHouseUserInfoFragment.isInitialized && !mHouseUserInfoFragment.isInfoComplete()) {
            ToastUtils.showToast("请先维护房产业户信息")
            return
        }

        if (isSelfCall) {
            // Every write uses value?., so a null legal body skips all fields and submitLegal is
            // never called. Encoding: self branch gives lawType "1" and lawsuitType "2"/"1". The
            // other branch gives lawType "2" with "3" when disabled, else "2"/"1", the inverse of
            // initData's decoding.
            lawSuitViewModel.getLegalBody().value?.lawType = "1"
            if (isLawsuitTypeTwo) {
                lawSuitViewModel.getLegalBody().value?.lawsuitType = "2"
            } else {
                lawSuitViewModel.getLegalBody().value?.lawsuitType = "1"
            }
        } else {
            lawSuitViewModel.getLegalBody().value?.lawType = "2"
            if (isLawsuitTypeEnabled) {
                if (isLawsuitSubTypeTwo) {
                    lawSuitViewModel.getLegalBody().value?.lawsuitType = "2"
                } else {
                    lawSuitViewModel.getLegalBody().value?.lawsuitType = "1"
                }
            } else {
                lawSuitViewModel.getLegalBody().value?.lawsuitType = "3"
            }
        }

        val caseNumber = mDataBind.mEtLawsuitCode.getTextString()

        // The case number is required only while its row is visible; otherwise it is sent as null
        // so hidden text is dropped.
        if (mDataBind.mLLLawsuitCase.isVisible) {
            if (TextUtils.isEmpty(caseNumber)) {
                ToastUtils.showToast("请输入案号")
                return
            }
            lawSuitViewModel.getLegalBody().value?.caseNumber = caseNumber
        } else {
            lawSuitViewModel.getLegalBody().value?.caseNumber = null
        }

        // taskId may be null when no bean arrived.
        lawSuitViewModel.getLegalBody().value?.taskId = houseInfo?.taskId

        lawSuitViewModel.getLegalBody().value?.let {
            lawSuitViewModel.submitLegal(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_law_suit
    }

    override val viewModel: LawSuitViewModel get() {
        return lawSuitViewModel
    }

    /**
     * A selected tab gets blue bold text with a bottom drawable. An unselected one gets
     * translucent black normal text and loses its drawables.
     */
    private fun TextView.applyTabStyle(isSelected: Boolean) {
        if (isSelected) {
            setTextColor(ContextCompat.getColor(this@FeeCollectionLawSuitActivity, R.color.blue_357FF5))
            setDrawables(0, 0, 0, R.drawable.fee_collection_title)
            setTypeface(Typeface.MONOSPACE, Typeface.BOLD)
        } else {
            setTextColor(Color.parseColor("#99000000"))
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setTypeface(Typeface.MONOSPACE, Typeface.NORMAL)
        }
    }
}
