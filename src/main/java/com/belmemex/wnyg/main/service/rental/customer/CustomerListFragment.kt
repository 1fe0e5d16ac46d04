/*
 * Shows the user's own customer sources as two tabbed child lists with a shared search box and a
 * source-type filter popup. initView wires the title bar, the pager and the search box. The popup
 * choice, the IME search action and clearing the box all lead to updateSearchCondition. It writes
 * the source-type label text and the typed keyword into a ClientSearchData taken from a Koin
 * scope, then posts a SearchEvent to SearchEventLiveData. The scope is looked up by a fixed id, so
 * lookups with that id reach the same scope. The floating button opens AddCustomerActivity.
 */
package com.belmemex.wnyg.main.service.rental.customer

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.event.SearchEvent
import com.belmemex.wnyg.main.service.rental.customer.add.AddCustomerActivity
import com.belmemex.wnyg.observable.ClientSearchData
import com.belmemex.wnyg.observable.SearchEventLiveData
import com.belmemex.wnyg.tabs.TabProvider
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import ui.popup.base.AnchorPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.android.synthetic.main.fragment_my_client.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.bindScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * 我的客源
 */
class CustomerListFragment : BaseVmFragment(), TabProvider {

    private val customerViewModel : CustomerViewModel by viewModel()

    // 搜索条件保存在共享的 Koin scope 中，并随本页面生命周期绑定
    private val searchData : ClientSearchData by lazy {
        // Because the delegate is lazy, the scope is created or reused only when searchData is
        // first read, which happens in updateSearchCondition. An existing scope with this id is
        // returned rather than replaced.
        val scope = getKoin().getOrCreateScope("myClientSearchScope", named("clientSearch"))
        bindScope(scope)
        scope.get<ClientSearchData>()
    }

    /**
     * Hands the base class the Koin-provided CustomerViewModel as its view model.
     */
    override val viewModel: BaseViewModel get() {
        return customerViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_my_client
    }

    override fun initData() {

        floatingBtn.setOnClickListener(::onAddCustomerClick)
    }

    override fun initView() {
        initTitleBar()
        initViewPager()
        txt_num_type.setOnClickListener(::onSourceTypeClick)
        searchView.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v,actionId, event) }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clearing the box reruns the search with an empty keyword, so the keyword filter is
            // dropped without pressing search. Non-empty edits wait for the IME search action.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    updateSearchCondition()
                }
            }
        })
        reportEvent("zs_client_list_visit")
    }

    private fun initTitleBar() {
        val backImg: View? = mRootView?.findViewById(R.id.titleBack)
        val titleContent: TextView? = mRootView?.findViewById(R.id.title_content)
        val rightBtn : View? = mRootView?.findViewById(R.id.titleRightText)
        backImg?.setOnClickListener(::onBackClick)
        titleContent?.text = getTitle()
        // isEnabled returns false in this class, so the right title button ends up GONE.
        if (isEnabled()) {
            rightBtn?.visibility = View.VISIBLE
        } else {
            rightBtn?.visibility = View.GONE
        }
    }

    private fun initViewPager() {
        // Both views are found with requireView, so this must run after the fragment's view
        // exists. setupWithViewPager takes the tab labels from the pager adapter.
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewpager)
        // childFragmentManager makes the two pages children of this fragment. getFragments and
        // getTabTitles are paired by index.
        viewPager.adapter = TabPagerAdapter(childFragmentManager, getFragments(), getTabTitles())
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)
    }


    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onSourceTypeClick(view: View) {
        showSourcePopup()
    }

    private fun onSearchEditorAction(view: TextView, action : Int, event : KeyEvent?) : Boolean{
        if(action == EditorInfo.IME_ACTION_SEARCH){
            updateSearchCondition()
        }
        // Returns true for every action, so the editor consumes all IME actions, not only search.
        return true
    }

    private fun onAddCustomerClick(view : View){
        goActivity(AddCustomerActivity::class.java)
    }

    private fun showSourcePopup(){
        val textView = requireView().findViewById<View>(R.id.txt_num_type)
        CustomerSourcePopup(textView).setOffsetX(144)
            .setBackgroundDimEnabled(false)
            .setOutsideTouchable(true)
            .show()

    }

    inner class CustomerSourcePopup(anchor : View) : AnchorPopup(
        anchor,
        R.layout.source_types_layout
    ){
        override fun initViews(contentView: View) {
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
            // The host activity serves as context for both the layout manager and the divider.
            // requireActivity throws if the fragment is detached while the popup builds its views.
            val context = requireActivity()
            recyclerView.layoutManager = LinearLayoutManager(context)
            val dictionary = DictionaryPicker.dictionary
            // If the dictionary or its clientBrainPower list is null, the popup shows an empty
            // list instead of failing.
            val sourceStatusArray = dictionary?.clientBrainPower?.toList()  ?: ArrayList()
            val adapter = TextOptionAdapter(sourceStatusArray)
            recyclerView.adapter = adapter

            //分割线
            val mItemDecoration = context.dividerBuilder().size(1).colorRes(R.color.split_color).build()
            mItemDecoration.addTo(recyclerView)
            adapter.setOnItemClickListener { quickAdapter, view, i ->
                onSourceSelected(adapter, quickAdapter, view, i)
            }

        }

        private fun onSourceSelected(adapter : TextOptionAdapter, quickAdapter : BaseQuickAdapter<*, *>, view : View, i : Int){
            val rootView = requireView()
            val txtSourceType = rootView.findViewById<TextView>(R.id.txt_num_type)
            // Writing the tapped option into the label is how the choice reaches the search,
            // because updateSearchCondition reads this label's text.
            txtSourceType.text = adapter.data[i]
            val searchView = rootView.findViewById<AppCompatEditText>(R.id.searchView)
            // The search reruns at once only when a keyword is typed. With an empty box, the new
            // source type takes effect the next time updateSearchCondition runs.
            if (!TextUtils.isEmpty(searchView.text.toString())) {
                updateSearchCondition()
            }
            dismiss()
        }

    }

    /**
     * Copies the option list into a new mutable list for the adapter. Each row shows one string in
     * txt_option.
     */
    class TextOptionAdapter(source : List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_option_item, source.toMutableList()){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.txt_option, item)
        }
    }


    fun updateSearchCondition(){
        // Both values are read from the label and the box at call time. SearchEvent(true) is
        // posted only after both fields are set, so an observer reading searchData sees the whole
        // condition.
        searchData.apply {
            brainPower = txt_num_type.text.toString()
            keyWord = searchView.text.toString()
            SearchEventLiveData.value = SearchEvent(true)
        }
    }

    override fun getTitle() = "我的客源"

    override fun getFragments(): List<Fragment> {
        // Tab order is 求购, then 求租. Each page is matched with the title at the same index in
        // rental_my_customer_source.
        return listOf(
            CustomerListFragment2.newInstance("求购"),
            CustomerListFragment2.newInstance("求租"))
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.rental_my_customer_source)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isEnabled(): Boolean {
        // 目前默认是false
        return false
    }
}
