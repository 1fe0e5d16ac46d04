/*
 * Loads dashboard figures from ApiHolder.api and turns them into display strings for LiveData
 * observers. loadDashboard publishes the raw response. It then passes each rate and its trend
 * through a span builder, which writes both as percentages and colours the change by its
 * direction. Occupancy gets a plain percentage string. loadBoardV3 fetches a separate board for
 * one project. At construction the instance registers with EventBus for two event keys, and post
 * reloads the dashboard on staff events and on house info events whose from is 1.
 */
package com.belmemex.wnyg.main.me

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showWarning
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.DashBoardV3Bean
import com.belmemex.wnyg.entity.response.DashboardResponse
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.event.HouseInfoEvent
import com.belmemex.wnyg.event.StaffEvent
import kotlin.math.abs

class DashboardViewModel : BaseViewModel() {

    val dashboard = MutableLiveData<DashboardResponse>()
    val boardV3 = MutableLiveData<DashBoardV3Bean>()

    private val payRateText = MutableLiveData<SpannableString>()
    private val satisfactionRateText = MutableLiveData<SpannableString>()
    val occupancyText = MutableLiveData<String>()
    private val loginResult = MutableLiveData<LoginBean>()


    init {
        // The instance itself is registered, so post below is the handler for both of these event
        // types.
        EventBus.register("event_staff", StaffEvent::class.java, this)
        EventBus.register("event_house_info", HouseInfoEvent::class.java, this)
    }


    /**
     * Rate and trend are fractions, multiplied by 100 and shown with one decimal. For example, roe
     * 0.853 and rt -0.02 give "85.3%↓2.0" with the trend part in green. An rt of exactly 0.0 gives
     * just "85.3%" in black with no arrow, and if either value is null the text is "-".
     */
    private fun setPayRateSpan(roe: Double?, rt: Double?) {
        if (roe != null && rt != null) {
            val rate = String.format("%.1f", roe * 100)
            if (rt != 0.0) {
                val rtStr = String.format("%.1f", abs(rt) * 100)
                val unit = if (rt > 0) "%↑" else "%↓"
                val string = rate + unit + rtStr
                val result: SpannableString? = buildTrendSpan(
                    string,
                    "#FF000000",
                    if (rt > 0) "#FFFF5854" else "#FF39D4AA"
                )
                if (result != null) {
                    payRateText.value = result
                }
            } else {
                val result = SpannableString(rate + "%")
                result.setSpan(ForegroundColorSpan(Color.parseColor("#FF000000")), 0, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                payRateText.value = result
            }
        } else {
            payRateText.value = SpannableString("-")
        }
    }

    /**
     * Uses the same formatting and colour rules as the pay rate, but writes to
     * satisfactionRateText.
     */
    private fun setSatisfactionRateSpan(roe: Double?, rt: Double?) {
        if (roe != null && rt != null) {
            val rate = String.format("%.1f", roe * 100)
            if (rt != 0.0) {
                val rtStr = String.format("%.1f", abs(rt) * 100)
                val unit = if (rt > 0) "%↑" else "%↓"
                val string = rate + unit + rtStr
                val result: SpannableString? = buildTrendSpan(
                    string,
                    "#FF000000",
                    if (rt > 0) "#FFFF5854" else "#FF39D4AA"
                )
                if (result != null) {
                    satisfactionRateText.value = result
                }
            } else {
                val result = SpannableString(rate + "%")
                result.setSpan(ForegroundColorSpan(Color.parseColor("#FF000000")), 0, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                satisfactionRateText.value = result
            }
        } else {
            satisfactionRateText.value = SpannableString("-")
        }
    }

    /**
     * Splits at the first percent sign. For "12.3%↑4.5" the index is 4, so "12.3%" takes
     * unitColor, "↑4.5" takes trendColor, and "%↑4.5" is drawn at 0.6 of normal size. Returns null
     * only for empty content, and content without a percent sign comes back with no spans.
     */
    private fun buildTrendSpan(content: String, unitColor: String, trendColor: String): SpannableString? {
        if (TextUtils.isEmpty(content)) return null
        val string = SpannableString(content)
        if (content.contains("%")) {
            val index = content.indexOf("%")
            string.setSpan(ForegroundColorSpan(Color.parseColor(unitColor)), 0, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(Color.parseColor(trendColor)), index + 1, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            string.setSpan(RelativeSizeSpan(0.6f), index, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return string
    }


    fun loadDashboard() {
        launch {
            val response = ApiHolder.api.getDashboard()
            if (response.result) {
                dashboard.value = response.data
                setPayRateSpan(response.data.payRate, response.data.payRateTrend)
                setSatisfactionRateSpan(response.data.satisfactionRate, response.data.satisfactionRateTrend)

                // A null occupancy shows "-", the same placeholder the rate texts use.
                if (response.data.occupancyRate == null) {
                    occupancyText.value = "-"
                } else {
                    // An occupancyRate of 0.875 becomes "87.5%".
                    occupancyText.value = "${String.format("%.1f", (response.data.occupancyRate ?: 0.0) * 100)}%"
                }
            } else {
                // On a failed result no LiveData field is changed, and only a warning is shown.
                showWarning(response.message)
            }
        }
    }

    fun loadBoardV3(projectId: String) {
        launch {
            val response = ApiHolder.api.getDashboardV3(projectId)
            if (response.result) {
                // boardV3 is only replaced on success, so observers keep the previous board after
                // a failure.
                boardV3.value = response.data
            } else {
                showWarning(response.message)
            }
        }
    }


    /**
     * 事件方法
     */
    override fun post(data: Any) {
        // A staff event stores its login data before reloading. A house info event reloads only
        // when from equals 1, and any other event is ignored.
        if (data is StaffEvent) {
            loginResult.value = data.data
            loadDashboard()
        } else if (data is HouseInfoEvent) {
            if (data.from == 1) {
                loadDashboard()
            }
        }
    }
}
