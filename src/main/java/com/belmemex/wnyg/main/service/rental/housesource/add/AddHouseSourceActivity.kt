/*
 * Runs the first step of adding a housing source. The user types a community name and picks one
 * from a debounced search list, then chooses building info in HouseSourcePickerDialog, picks a
 * title and presses next. Typing in et_cellname shows the result group and, 300 ms after the last
 * change, calls AddHouseSourceViewModel.getCommunityList; observeCommunityList fills
 * RentalCommunityAdapter from communities. Picking an item stores the id and name both here and in
 * the view model's param, then closes the list and opens the building picker. On next,
 * param.prefectBaseInfo() validates the form; if it reports nothing, the values go to
 * AddHouseSourceInfoActivity. setupCommunityList must run before any result or back press, because
 * the adapter is lateinit.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.HouseSourceBinding
import com.belmemex.wnyg.entity.request.AddHouseSourceParam
import com.belmemex.wnyg.extension.setCompoundDrawables
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One onClick serves every view registered in bindClickListeners and dispatches by view id.
 */
class AddHouseSourceActivity : BindingActivity<HouseSourceBinding>(), View.OnClickListener {

    private val houseSourceViewModel by viewModel<AddHouseSourceViewModel>()

    private lateinit var adapter: RentalCommunityAdapter
    /**
     * Holds the pending delayed search, so the next text change can cancel it.
     */
    private var searchJob: Job? = null // 用于管理防抖的 Job

    /**
     * Null until a community is picked, while resetForm sets it to ""; showBuildingPicker treats
     * both as no selection.
     */
    private var communityId: String? = null
    /**
     * The last picked community title, used to restore the text field and to tell whether a new
     * pick differs.
     */
    private var communityName: String = ""

    override val viewModel: BaseViewModel get() {
        return houseSourceViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.act_addhousingsource
    }

    override fun initView() {
        mDataBind.setViewModel(houseSourceViewModel)
        houseSourceViewModel.getCommonOption()

        findViewById<AppCompatEditText>(R.id.et_cellname).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 显示小区搜索结果列表
                if (findViewById<Group>(R.id.recyclerviewGroup).visibility != View.VISIBLE && TextUtils.isEmpty(
                        s.toString()
                    ).not()
                ) {
                    showCommunityListGroup()
                }

                // 防抖处理：取消上一个 Job（如果存在）
                searchJob?.cancel()
                // 重新开始计时：延迟 300ms 后搜索小区
                searchJob = lifecycleScope.launch {
                    delay(300) // 延迟且非阻塞
                    // The field is read again after the delay, so the search uses the text as it
                    // stands when the wait ends, not the text in s.
                    val query = findViewById<AppCompatEditText>(R.id.et_cellname).text.toString()
                    // An empty field sends no request, and the list keeps whatever it showed.
                    if (query.isNotEmpty()) {
                        houseSourceViewModel.getCommunityList(query)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 设置 `点击` 事件
        bindClickListeners()
        // 设置小区搜索结果列表
        setupCommunityList()

        observeCommunityList()

        // Starts as male so param.sex holds "先生" even if the user never taps.
        updateSexSelection(isFemale = false)
    }

    override fun onBackPressed() {
        // Back first closes an open result list, and only leaves the screen when the list is
        // hidden.
        if (findViewById<Group>(R.id.recyclerviewGroup).visibility == View.VISIBLE) {
            clearCommunityResults()
        } else {
            super.onBackPressed()
        }
    }

    // 清空小区搜索结果
    private fun clearCommunityResults() {
        with(findViewById<AppCompatEditText>(R.id.et_cellname)) {
            // setText runs the TextWatcher, which schedules a search for the restored name. The
            // group is hidden only after this, so the watcher finds it visible and does not show
            // it again; hiding it first would reopen the list for a non-empty name.
            setText(communityName)
        }

        findViewById<Group>(R.id.recyclerviewGroup).visibility = View.GONE
        adapter.data.clear()

        hideInput()
    }

    // 设置小区列表的点击事件
    private fun setupCommunityList() {
        findViewById<RecyclerView>(R.id.communityList).layoutManager = LinearLayoutManager(this)
        dividerBuilder().colorRes(R.color.line).size(1).build()
            .addTo(findViewById<RecyclerView>(R.id.communityList))

        adapter = RentalCommunityAdapter(ArrayList()).apply {
            findViewById<RecyclerView>(R.id.communityList).adapter = this
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Picking a different title clears the previous building choice: keywordText,
            // agencyHouse and the building label. Re-picking the same title keeps the choice.
            if(item.title != communityName) {
                houseSourceViewModel.keywordText.value = ""
                houseSourceViewModel.param.value?.agencyHouse = AddHouseSourceParam.AgencyHouse()
                findViewById<TextView>(R.id.tv_buildinginfo).text = ""
            }
            communityId = item.id
            communityName = item.title
            houseSourceViewModel.param.value?.communityId = item.id
            // Runs after communityName is updated, so the field is refilled with the new title.
            clearCommunityResults()
            showBuildingPicker() // 显示楼栋选择弹窗
        }
    }

    private fun hideInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when no decor view exists yet; in that case the keyboard is
        // left alone.
        val view = window.peekDecorView()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun updateSexSelection(isFemale: Boolean) {
        if (!isFemale) {
            // 点击了 `男` - UI
            with(findViewById<TextView>(R.id.male)) {
                setTextColor(Color.BLACK)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setCompoundDrawables(R.mipmap.sex_male)
            }

            with(findViewById<TextView>(R.id.female)) {
                setTextColor(ContextCompat.getColor(this@AddHouseSourceActivity, R.color.textColorOne))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setCompoundDrawables(R.mipmap.sex_female_d)
            }
        } else {
            // 点击了 `女` - UI
            with(findViewById<TextView>(R.id.female)) {
                setTextColor(Color.BLACK)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setCompoundDrawables(R.mipmap.sex_female)
            }

            with(findViewById<TextView>(R.id.male)) {
                setTextColor(ContextCompat.getColor(this@AddHouseSourceActivity, R.color.textColorOne))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setCompoundDrawables(R.mipmap.sex_male_d)
            }
        }
        // If param.value is null, the UI still changes but no sex is stored.
        houseSourceViewModel.param.value?.sex = if (isFemale) "女士" else "先生" // 设置性别
    }

    private fun observeCommunityList() {
        houseSourceViewModel.communities.observe(this) {
            // Empty results are ignored, so the list keeps its previous entries; non-empty results
            // replace the whole list.
            if (it.isNotEmpty()) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                adapter.addData(it)
            }
        }
    }

    private fun resetForm() {
        with(findViewById<AppCompatEditText>(R.id.et_cellname)) {
            setText("")
        }
        // Sets the id to "" rather than null, and showBuildingPicker then shows its toast.
        communityId = ""
        communityName = ""
        houseSourceViewModel.param.value?.agencyHouse = AddHouseSourceParam.AgencyHouse()
        houseSourceViewModel.keywordText.value = ""
        findViewById<TextView>(R.id.tv_buildinginfo).text = ""
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.next).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.et_cellname).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buildinginfo).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.et_relation).setOnClickListener(this)
        findViewById<View>(R.id.close).setOnClickListener(this)
        findViewById<Group>(R.id.recyclerviewGroup).setOnClickListener(this)
        findViewById<TextView>(R.id.male).setOnClickListener(this)
        findViewById<TextView>(R.id.female).setOnClickListener(this)
        findViewById<ImageView>(R.id.clear).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.male -> updateSexSelection(isFemale = false)

            R.id.female -> updateSexSelection(isFemale = true)

            R.id.et_relation -> {
                // Hides the keyboard opened from et_phone before the picker appears; et_relation
                // is passed to the picker as its target view.
                KeyboardUtils.hideSoftInput(findViewById<AppCompatEditText>(R.id.et_phone))
                DictionaryPicker.showOwnerRelationPicker(
                    this,
                    findViewById<AppCompatTextView>(R.id.et_relation)
                )
            }

            R.id.clear -> resetForm()

            R.id.next -> {
                val warn = houseSourceViewModel.param.value?.prefectBaseInfo()
                // A null or empty warning lets the form proceed. When param.value is null, the
                // safe call also gives null, so the check passes.
                if (warn.isNullOrEmpty()) {
                    Intent(this, AddHouseSourceInfoActivity::class.java).apply {
                        putExtra("communityName", communityName)
                        // The community id is sent under the key "communityCode".
                        putExtra("communityCode", communityId)
                        putExtra("houseInfo", houseSourceViewModel.keywordText.value)
                        // putExtra returns the same Intent, so this starts the Intent that carries
                        // all four extras.
                        startActivity(putExtra("param", houseSourceViewModel.param.value))
                    }
                } else {
                    showWarning(warn)
                }
            }

            R.id.tv_buildinginfo -> showBuildingPicker()

            R.id.close -> clearCommunityResults()
        }
    }

    private fun showBuildingPicker() {
        communityId?.let {
            // An empty id shows the toast and returns from showBuildingPicker itself, because let
            // is inline. A null id skips let and reaches the toast after the elvis operator.
            if (it.isEmpty()) {
                "请先选择组团".showToastMessage()
                return
            }
            // The dialog gets the community id and name, and is tagged with its own class's simple
            // name.
            with(HouseSourcePickerDialog.newInstance(it, communityName)) {
                show(supportFragmentManager, this.javaClass.simpleName)
            }
        } ?: "请先选择组团".showToastMessage()
    }

    private fun showCommunityListGroup() {
        findViewById<Group>(R.id.recyclerviewGroup).visibility = View.VISIBLE
    }

}
