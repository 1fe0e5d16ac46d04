/*
 * Opens bottom-anchored picker dialogs (single-choice lists, year-month-day wheels and a
 * room/hall/toilet picker) whose choices come from two dictionaries, and writes the picked value
 * back into a TextView. One source is AppDictionary.getBean(), read on each access. The other is a
 * Dictionary parsed once from the JSON in Settings when this object is first used. The view-id
 * dispatchers map an input view's id to one dictionary list and hand it to showOptionPicker,
 * mostly through showListPicker. That method ignores empty lists, styles a SinglePicker, and on a
 * pick turns the view's text black, sets the text and then calls an optional listener. Date
 * pickers either write "year-month-day" text through the nested listener classes or pass the pick
 * to a caller's callback, and a dismissal can be reported as a Handler message or to an
 * OnDismissListener.
 */
package com.belmemex.wnyg.widget.picker2

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.YearMonthDay
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.Dictionary
import com.belmemex.wnyg.widget.input.HouseSourceInputView

import cn.qqtheme.framework.listener.OnItemPickListener
import cn.qqtheme.framework.listener.OnDismissListener
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker

import java.util.Date

/**
 * A Kotlin object, so the parsed dictionary and every method here are shared by all callers in the
 * process.
 */
object DictionaryPicker {

    /**
     * Read on each use, so the dictionary stored after this object was first used is seen.
     */
    val appDictionary get() = AppDictionary.getBean()

    /**
     * Stays null when the settings JSON is null or empty; then showDictionaryPicker and
     * showOwnerRelationPicker show nothing, and the room-count source returns empty lists. Being a
     * public var, other code may replace it after init.
     */
    var dictionary: Dictionary? = null
    init {
        // Runs once, on first access to DictionaryPicker, so a dictionary saved to Settings later
        // is not seen here unless the var is reassigned; a malformed JSON string makes Gson throw
        // during object initialisation.
        val dictionaryJson = Settings.DICTIONARY.dictionary
        if (!dictionaryJson.isNullOrEmpty()) {
            dictionary = Gson().fromJson(dictionaryJson, Dictionary::class.java)
        }
    }


    /**
     * 根据标签分类显示不同的下拉框
     */
    fun showSubClassPicker(
        mContext: Activity,
        inputView: HouseSourceInputView,
        hint: String?
    ) {
        // Each branch collects the item names of one AppDictionary category and shows them, titled
        // with inputView.mName and preselecting hint; a view id matched by no branch does nothing.
        appDictionary?.let {
            when(inputView.id) {
                R.id.input_view_type_house, R.id.idCardType->{
                    val options = ArrayList<String>()
                    // The inner it is each dictionary item; a missing category or item list leaves
                    // options empty, which showOptionPicker then silently ignores.
                    it.CARD_TYPE?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_ethnicity, R.id.nationality->{
                    val options = ArrayList<String>()
                    it.NATIONALITY?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_nation, R.id.nation->{
                    val options = ArrayList<String>()
                    it.ETHNICITY?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_marital_status, R.id.maritalStatus->{
                    val options = ArrayList<String>()
                    it.MARITAL_STATUS?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_political_outlook, R.id.politicalStatus->{
                    val options = ArrayList<String>()
                    it.POLITICS_STATUS?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_pms_client_type, R.id.ownerType->{
                    val options = ArrayList<String>()
                    it.PMS_CUSTOMER_TYPE?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_education, R.id.education->{
                    val options = ArrayList<String>()
                    it.EDUCATION?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_fit_degree, R.id.cooperationLevel->{
                    val options = ArrayList<String>()
                    it.FIT_DEGREE?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_blacklist, R.id.blackList->{
                    val options = ArrayList<String>()
                    it.BLACK_LIST_TYPE?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_red_excuser, R.id.redList->{
                    val options = ArrayList<String>()
                    it.RED_LIST_TYPE?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_job_title, R.id.occupation->{
                    val options = ArrayList<String>()
                    it.JOB_TYPES?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_job_level, R.id.jobLevel->{
                    val options = ArrayList<String>()
                    it.JOB_LEVEL?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_income_level, R.id.incomeRange->{
                    val options = ArrayList<String>()
                    it.INCOME_RANGE?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
                R.id.input_view_relation, R.id.relation->{
                    val options = ArrayList<String>()
                    it.RELATION?.items?.map { it.name }?.let { options.addAll(it) }
                    showListPicker(mContext, inputView.mName, options, inputView.contentView, hint)
                }
            }
        }?:run {
            // Reached only when AppDictionary.getBean() returns null; it throws a bare Throwable,
            // so only a catch of Throwable at the call site handles it.
            throw Throwable("业主字典列表数据为空，请重新获取")
        }
    }


    /**
     * 与本人关系选择
     */
    fun showOwnerRelationPicker(activity: Activity, view: TextView) {
        // Acts only for these two view ids; any other view is ignored, and a null dictionary gives
        // an empty list, so no dialog appears.
        if (view.id == R.id.input_view_with_owner || view.id == R.id.et_relation) {
            showListPicker(activity, "与本人关系", dictionary?.ownerRelation ?: listOf(), view)
        }
    }


    /**
     * 根据输入框显示字典数据的下拉框
     */
    fun showDictionaryPicker(
        mContext: Activity,
        inputView: HouseSourceInputView,
        source: Int = 0,
        handler: Handler? = null,
        whatId: Int? = null
    ) {
        // Unlike showSubClassPicker, a null dictionary here does nothing and throws nothing;
        // source, handler and whatId are read only by the purpose and category branches.
        dictionary?.let {
            when(inputView.id) {
                R.id.input_view_direction->{
                    showListPicker(mContext, "朝向", it.direction ?: arrayListOf(), inputView.contentView)
                }
                R.id.input_view_pay_type, R.id.payWay->{
                    showListPicker(mContext, "支付方式", it.payWay ?: arrayListOf(), inputView.contentView)
                }
                R.id.rentalPayWay->{
                    showListPicker(mContext, "付租方式", it.leasePayWay ?: arrayListOf(), inputView.contentView)
                }
                R.id.input_view_repair_state->{
                    showListPicker(mContext, "装修", it.decorate ?: arrayListOf(), inputView.contentView)
                }
                R.id.input_view_building_type->{
                    showListPicker(mContext, "建筑类型", it.acArchType ?: arrayListOf(), inputView.contentView)
                }
                R.id.purpose->{
                    // source 1 picks the purpose list; any other value, including the default 0,
                    // picks acCommunityType.
                    val purpose = if (source == 1) it.purpose else it.acCommunityType
                    showListPicker(mContext, "用途", purpose ?: arrayListOf(), inputView.contentView)
                }
                R.id.input_view_property->{
                    showListPicker(mContext, "物业", it.communityType ?: arrayListOf(), inputView.contentView)
                }
                R.id.rentalTime->{
                    showListPicker(mContext, "租售时间", it.exceptedTime ?: arrayListOf(), inputView.contentView)
                }
                R.id.category->{
                    // Drops every entry equal to "租售", so a three-item category list holding that
                    // entry once shows two items.
                    val options = it.category?.filter {
                        it != "租售"
                    }
                    // The only branch that passes handler and whatId, so only this picker posts a
                    // message when it is dismissed.
                    showOptionPicker(mContext, "交易类型", options ?: arrayListOf(), inputView.contentView, handler, whatId)
                }
                R.id.input_view_accessory->{
                    showListPicker(mContext, "配套", it.supporting ?: arrayListOf(), inputView.contentView)
                }
                R.id.relation->{
                    showListPicker(mContext, "与本人关系", it.ownerRelation ?: arrayListOf(), inputView.contentView)
                }
                R.id.deal->{
                    showListPicker(mContext, "请选择交易类型", it.type ?: arrayListOf(), inputView.contentView)
                }
                R.id.input_view_state->{
                    showListPicker(mContext, "状态", it.clientStatus ?: arrayListOf(), inputView.contentView)
                }
                R.id.lookTime->{
                    showListPicker(mContext, "看房时间", it.seeHouseTime ?: arrayListOf(), inputView.contentView)
                }
                R.id.comeFrom->{
                    showListPicker(mContext, "来源", it.sourceComeFrom ?: arrayListOf(), inputView.contentView)
                }
                R.id.source->{
                    showListPicker(mContext, "请选择客户来源", it.clientComeFrom ?: arrayListOf(), inputView.contentView)
                }
                R.id.level->{
                    showListPicker(mContext, "等级", it.level ?: arrayListOf(), inputView.contentView)
                }
            }
        }
    }


    /**
     * 居室选择
     */
    fun createRoomCountPicker(activity: Activity): PickerDialog {
        // The returned dialog is not shown here; DictionaryRoomCounts reads its lists from
        // dictionary when the dialog asks for them, not at creation.
        val picker = PickerDialog(activity, DictionaryRoomCounts())
        /** pickerView样式 */
        picker.setAnimationStyle(R.style.Theme_AppCompat_Dialog_FixWidth)
        // Dims the activity behind the dialog to half strength.
        picker.getWindow().attributes.dimAmount = 0.5f
        picker.setGravity(Gravity.BOTTOM)
        picker.setTextColor(Color.BLACK)
        picker.setTitleTextColor(ContextCompat.getColor(activity, R.color.color_picker_title))
        picker.setSubmitTextColor(Color.BLACK)
        picker.setCycleDisable(false)
        // Three labels for the three wheels, in the same order as the room, hall and toilet
        // options supplied by DictionaryRoomCounts.
        picker.setLabel("室", "厅", "卫")
        return picker
    }


    /**
     * 根据输入框显示日期选择
     */
    fun showDateInputPicker(activity: Activity, inputView: HouseSourceInputView) {
        // The current year caps birthday and start-date pickers; the end-date picker runs to 2050.
        // Because showYearMonthDayPicker ends its range on today's month and day, a month-3 day-15
        // today makes the end-date range stop at 2050-3-15.
        val cy = DateUtils2.getYear(Date())
        when (inputView.id) {
            R.id.input_view_anticipate, R.id.birthday->{
                showYearMonthDayPicker(activity, inputView.mName, 1900, cy, inputView.contentView)
            }
            R.id.input_view_date_period_1, R.id.startDate->{
                showYearMonthDayPicker(activity,"开始时间", 1900, cy, inputView.contentView)
            }
            R.id.input_view_date_period_2, R.id.endDate->{
                showYearMonthDayPicker(activity,"结束时间" ,1900, 2050, inputView.contentView)
            }
        }
    }


    /**
     * 日期选择，选中后写入 contentView
     *
     * @param title 选择时间
     * @param firstDate 范围限制的开始
     * @param lastDate 范围限制的结束
     * @param defaultDate 默认选中的日期，为空时选中 lastDate
     */
    fun showDateRangePicker(
        mContext: Activity,
        title: String,
        firstDate: YearMonthDay,
        lastDate: YearMonthDay,
        contentView: TextView,
        defaultDate: YearMonthDay?
    ) {
        // Only firstDate.year is used for the range start, so a firstDate in June still opens the
        // range on January 1 of that year.
        DatePicker(mContext).apply {
            setRangeStart(firstDate.year, 1, 1)
            setRangeEnd(lastDate.year, lastDate.month, lastDate.day)
            // setSelectedItem returns Unit, so the let result is non-null whenever defaultDate
            // exists and the elvis branch runs only for a null defaultDate.
            defaultDate?.let { setSelectedItem(it.year, it.month, it.day) }
                ?:setSelectedItem(lastDate.year, lastDate.month, lastDate.day)
            setAnimationStyle(R.style.Theme_AppCompat_Dialog_FixWidth)
            setGravity(Gravity.BOTTOM)
            setTitleText(title)
            setUseWeight(true)
            setCycleDisable(false)
            setTitleTextColor(ContextCompat.getColor(mContext, R.color.color_picker_title))
            setSubmitTextColor(Color.BLACK)
            // The pick is written as "year-month-day" into contentView, and no dismiss listener is
            // attached.
            setOnDatePickListener(DateTextSetter(contentView))
        }.show()
    }


    /**
     * 日期选择，结果通过 mCallback 回调
     */
    fun showDateRangePickerWithCallback(
        mContext: Activity,
        title: String,
        firstDate: YearMonthDay,
        lastDate: YearMonthDay,
        isFirst: Boolean,
        endDate: YMDHMSBean?,
        mCallback: DatePicker.OnYearMonthDayPickListener?,
    ) {
        // Same dialog as showDatePickerDialog, with no dismiss listener.
        showDatePickerDialog(mContext, title, firstDate, lastDate, isFirst, endDate, mCallback, null)
    }


    /**
     * 这个是 显示日期选择器
     */
    fun showDatePickerDialog(
        mContext: Activity,
        title: String,
        firstDate: YearMonthDay,
        lastDate: YearMonthDay,
        isFirst: Boolean,
        endDate: YMDHMSBean?,
        mCallback: DatePicker.OnYearMonthDayPickListener?,
        dialogCallback: OnDismissListener?
    ) {
        DatePicker(mContext).apply {
            // Unlike showDateRangePicker, the full firstDate (year, month and day) bounds the
            // range.
            setRangeStart(firstDate.year, firstDate.month, firstDate.day)
            setRangeEnd(lastDate.year, lastDate.month, lastDate.day)
            // isFirst preselects the range start, otherwise the range end.
            if (isFirst) {
                setSelectedItem(firstDate.year, firstDate.month, firstDate.day)
            } else {
                setSelectedItem(lastDate.year, lastDate.month, lastDate.day)
            }
            // When endDate is present, setSelectedItem is called again with it after the isFirst choice.
            endDate?.let {
                setSelectedItem(it.year, it.month, it.day)
            }
            setAnimationStyle(R.style.Theme_AppCompat_Dialog_FixWidth)
            setGravity(Gravity.BOTTOM)
            setTitleText(title)
            setUseWeight(true)
            setCycleDisable(false)
            // Tapping outside closes the dialog, and that dismissal still reaches the listener
            // attached below.
            setCanceledOnTouchOutside(true)
            // Uses color_theme for the title, where the other pickers here use color_picker_title.
            setTitleTextColor(ContextCompat.getColor(mContext, R.color.color_theme))
            setSubmitTextColor(Color.BLACK)
            setOnDatePickListener(mCallback)
            // dialogCallback may be null; dispatchDismiss then does nothing.
            setOnDismissListener { d ->
                dispatchDismiss(dialogCallback, d)
            }
        }.show()
    }


    /**
     * 年月日选择，默认选中 contentView 中已有的日期
     */
    private fun showYearMonthDayPicker(
        mContext: Activity,
        title: String,
        startYear: Int,
        endYear: Int,
        contentView: TextView
    ) {
        // Starts from today's date and switches to the date already in contentView only when its
        // text splits into exactly three parts on "-".
        var year = DateUtils2.getYear(Date())
        val currentMonth = DateUtils2.getMonth(Date())
        val currentDay = DateUtils2.getDay(Date())
        var month = currentMonth
        var day = currentDay
        val dateStr = contentView.textOf()
        if (!TextUtils.isEmpty(dateStr)) {
            val split = dateStr.split("-")
            if (split.size == 3) {
                // A stored "1990-05-07" yields year 1990, month 5, day 7; a non-numeric part makes
                // toInt throw NumberFormatException.
                year = split[0].toInt()
                month = split[1].toInt()
                day = split[2].toInt()
            }
        }
        val pickerDialog = DatePicker(mContext).apply {
            setRangeStart(startYear, 1, 1)
            // The end uses endYear with today's month and day, not December 31.
            setRangeEnd(endYear, currentMonth, currentDay)
            setAnimationStyle(R.style.Theme_AppCompat_Dialog_FixWidth)
            setGravity(Gravity.BOTTOM)
            setTitleText(title)
            setSelectedItem(year, month, day)
            setCycleDisable(false)
            setUseWeight(true)
            setTitleTextColor(ContextCompat.getColor(mContext, R.color.color_picker_title))
            setSubmitTextColor(Color.BLACK)
            setOnDatePickListener(DateTextUpdater(contentView))
        }
        pickerDialog.show()
    }


    /**
     * Public entry with no dismissal reporting: handler and whatId are always null here.
     */
    fun showListPicker(
        activity: Activity,
        title: String,
        options: List<String>,
        contentView: TextView,
        hint: String? = null,
        listener: OnItemPickListener<String>? = null
    ) {
        showOptionPicker(activity, title, options, contentView, null, null, hint, listener)
    }

    private fun showOptionPicker(
        activity: Activity,
        title: String,
        options: List<String>?,
        contentView: TextView,
        handler: Handler?,
        whatId: Int?,
        hint: String? = null,
        listener: OnItemPickListener<String>? = null
    ) {
        // Null or empty options return before any dialog is built, so the caller gets no sign that
        // nothing was shown.
        if (options.isNullOrEmpty()) return

        SinglePicker(activity, options).apply {
            setAnimationStyle(R.style.Theme_AppCompat_Dialog_FixWidth)
            getWindow().attributes.dimAmount = 0.5f
            setCycleDisable(false)
            setDividerVisible(true)
            setGravity(Gravity.BOTTOM)
            setCancelTextColor(Color.GRAY)
            setCancelText(R.string.cancel_txt)
            setSubmitText(R.string.confirm)
            setTitleText(title)
            setTextSize(16)
            // A non-null hint is passed as the initially selected item.
            hint?.let { setSelectedItem(it) }
            setTitleTextColor(ContextCompat.getColor(activity, R.color.color_picker_title))
            setSubmitTextColor(Color.BLACK)
            // Receives the chosen index and text; the view is updated before listener runs.
            setOnItemPickListener { item, selectedText ->
                onOptionSelected(contentView, listener, item, selectedText)
            }
            // Both values are needed; with either missing, dismissal is not reported.
            if (handler != null && whatId != null) {
                setOnDismissListener { d ->
                    sendDismissMessage(handler, whatId, d)
                }
            }
        }.show()
    }

    private fun onOptionSelected(
        contentView: TextView,
        listener: OnItemPickListener<String>?,
        item: Int,
        selectedText: String
    ) {
        // The view is turned black and given the text first, so a listener reading contentView
        // already sees the new value.
        contentView.setTextColor(Color.BLACK)
        contentView.text = selectedText
        listener?.onItemPicked(item, selectedText)
    }

    private fun sendDismissMessage(handler: Handler, whatId: Int, d: DialogInterface) {
        // The dialog argument is unused; only an empty message whose what equals whatId is sent.
        handler.sendEmptyMessage(whatId)
    }


    private fun dispatchDismiss(dialogCallback: OnDismissListener?, d: DialogInterface) {
        // Forwards the dismissed dialog only when a callback was supplied.
        dialogCallback?.onDismiss(d)
    }


    /**
     * Text - 更新器
     */
    class DateTextUpdater(val contentView: TextView): DatePicker.OnYearMonthDayPickListener {

        /**
         * Joins the three strings from the picker with hyphens, the same shape
         * showYearMonthDayPicker splits, so reopening that picker preselects the stored date.
         */
        override fun onDatePicked(years: String, monthOfYear: String, dayOfMonth: String) {
            contentView.setTextColor(Color.BLACK)
            contentView.text = "$years-$monthOfYear-$dayOfMonth"
        }
    }


    /**
     * Text - setter
     */
    class DateTextSetter(contentView: TextView): DatePicker.OnYearMonthDayPickListener {

        /**
         * The constructor argument is copied into a property; the pick handling matches
         * DateTextUpdater.
         */
        val contentView = contentView
        override fun onDatePicked(years: String, monthOfYear: String, dayOfMonth: String) {
            contentView.setTextColor(Color.BLACK)
            contentView.text = "$years-$monthOfYear-$dayOfMonth"
        }
    }


    /**
     * 居室选择 从字典里面
     */
    class DictionaryRoomCounts: PickerDialog.RoomCountSource {
        /**
         * Always false: only dictionary values can be chosen.
         */
        override fun isCustomInputAllowed(): Boolean {
            return false
        }

        /**
         * roomCount is ignored, so every room count offers the same hallAdd list.
         */
        override fun getHallAddOptions(roomCount: Int): List<String> {
            return dictionary?.hallAdd ?: listOf()
        }

        /**
         * Both counts are ignored; toiletAdd is returned unchanged, or an empty list without a
         * dictionary.
         */
        override fun getToiletAddOptions(roomCount: Int, hallCount: Int): List<String> {
            return dictionary?.toiletAdd ?: listOf()
        }

        /**
         * Read on each call, so a dictionary assigned after the dialog was built is still used.
         */
        override fun getRoomAddOptions(): List<String> {
            return dictionary?.roomAdd ?: listOf()
        }
    }
}
