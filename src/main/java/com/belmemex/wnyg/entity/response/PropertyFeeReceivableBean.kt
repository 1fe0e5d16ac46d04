/*
 * Holds one receivable charge item for a customer together with its raw bills. getYearFeeList
 * regroups those bills under per-start-year PropertyFeeItemBean headers for an expandable,
 * selectable list. The grouped result is cached in childList, so the first non-empty build is kept
 * and later changes to bills or isForbidden are not reflected. Selection state is written into the
 * inherited isChoose of each bill and header. isBillPositive reads the String amount, with null as
 * "0.0".
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.KQAppCheckBean
import com.belmemex.wnyg.main.service.pay.utils.AmountUtil
import java.math.BigDecimal
import java.math.RoundingMode

class PropertyFeeReceivableBean : KQAppCheckBean() {
    /**
     * 客户名称
     */
    var customerName: String? = null
        private set

    /**
     * 客户ID
     */
    var customerID: String? = null
        private set

    /**
     * 收费项目名称
     */
    var chargeItemName: String? = null
        private set

    /**
     * 收费项目Id
     */
    var chargeItemId: String? = null
        private set

    /**
     * 实收金额（应收）
     */
    var amount: String? = null
        private set

    /**
     * 账单金额
     */
    var billAmount: String? = null
        private set

    /**
     * 业主付费方式次数
     */
    var ownerPayFrequency: Int? = null
        private set

    /**
     * 账单列表
     */
    var bills: List<PropertyFeeItemBean>? = null
        private set

    /**
     * true：不允许选择；false：允许选择
     */
    var isForbidden = false

    /**
     * 账期-开始时间
     */
    var startDate: String? = null
        private set
    /**
     * 账期-结束时间
     */
    var endDate: String? = null
        private set

    /**
     * 该父级费用项是否被打开
     */
    var isOpen: Boolean = true

    /**
     * 子项显示的数据
     */
    var childList: List<PropertyFeeItemBean>? = null

    /**
     * Only delegates to KQAppCheckBean, so the grouped childList is not returned here, unlike
     * PropertyFeeItemBean.
     */
    override fun getChildItemList(): List<KQAppCheckBean>? {
        return super.getChildItemList()
    }

    /**
     * 按账期开始年份分组的费用列表
     */
    fun getYearFeeList() : List<PropertyFeeItemBean>{
        if (childList != null){
            return childList!!
        }
        val bills = bills?:ArrayList()
        bills.forEach {
            // This first pass is overwritten below for every grouped bill, where a positive amount
            // is also required.
            it.isChoose = !isForbidden
        }
        // groupBy keeps keys in first-appearance order, so headers follow the order of the bills.
        // Bills whose start date cannot be parsed share the key "" and get the header name "年".
        val yearProject = bills.groupBy { it.billStartYear }
        val beans = ArrayList<PropertyFeeItemBean>()
        // An empty result is not cached, so childList stays null and later calls rebuild it.
        if (yearProject.isEmpty()){
            return ArrayList()
        }
        for (startYear in yearProject.keys){
            val itemBean = PropertyFeeItemBean()
            itemBean.isForbidden = isForbidden
            val childList = yearProject[startYear]
            if (childList != null){
                var totalAmount = 0.0
                var totalBillAmount = 0.0
                childList.forEach {
                    // This is overwritten on each pass, so the header ends up with the last bill's
                    // chargeItemID.
                    itemBean.chargeItemID = it.chargeItemID
                    itemBean.isForbidden = isForbidden
                    // A bill is preselected only when its formatted billAmount is above zero and
                    // the item is not forbidden.
                    it.isChoose = it.realAmount().toDouble() > 0.0 && !isForbidden

                    // Summing BigDecimals built from decimal strings avoids binary drift: 0.1 plus
                    // 0.2 gives 0.30, not 0.30000000000000004. The total is rounded half-up to two
                    // places at each step.
                    val sum = BigDecimal(totalAmount.toString()).add(BigDecimal(it.realAmount()))
                    sum.setScale(2, RoundingMode.HALF_UP)
                    totalAmount = sum.setScale(2, RoundingMode.HALF_UP).toDouble()

                    val billSum = BigDecimal(totalBillAmount.toString()).add(BigDecimal((it.billAmount ?: 0.0).toString()))
                    billSum.setScale(2, RoundingMode.HALF_UP)
                    totalBillAmount = billSum.setScale(2, RoundingMode.HALF_UP).toDouble()
                }
                // Both header totals derive from billAmount, because realAmount formats
                // billAmount.
                itemBean.chargeSum = totalAmount
                itemBean.billAmount = totalBillAmount
                itemBean.chargeItemName = "${startYear}年"
                itemBean.childList = childList
            }
            itemBean.isOpen = true
            itemBean.isChoose = !isForbidden
            beans.add(itemBean)
        }
        childList = beans
        return beans
    }

    /**
     * 数额是否是正数
     */
    val isBillPositive : Boolean
        get() = AmountUtil.isPositive(amount ?: "0.0")
}
