package com.belmemex.wnyg.main.service.rental.customer

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.livedata.SearchLiveData
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.CustomerListDataReponse
import com.belmemex.wnyg.observable.ClientSearchData
import f.i.a.f_2
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Paged customer list for one listType. Page 1 replaces the rows and later pages append to them.
 */
class CustomerListFragment2 : BindingFragment<AbstractRefreshListBinding>() {
    private val viewModelDelegate by viewModel<CustomerViewModel>()
    private val mViewModel get() = viewModelDelegate

    private var listType: String? = ""
    private var pageNum: Int = 1
    private lateinit var adapter: CustomerListAdapter

    override fun initData() {
        // A search change with refresh set reloads from page 1 so that the new filters apply to
        // the whole list.
        SearchLiveData.instance.observe(viewLifecycleOwner) {
            if (it != null && it.refresh) {
                pageNum = 1
                loadData(pageNum)
            }
        }

        mViewModel.customerList.observe(viewLifecycleOwner) {
            // pageNum, not the response, decides whether to replace or append, so pageNum must be
            // reset before a page-1 load is started.
            if (pageNum == 1) {
                adapter.data.clear()
                if (it.rows.isEmpty()) {
                    adapter.setEmptyView(R.layout.empty_view)
                } else {
                    // 过滤掉名称为aaa的数据
                    val newData = arrayListOf<CustomerListDataReponse>()
                    for (data in it.rows) {
                        if (data.name != "aaa") {
                            newData.add(data)
                        }
                    }
                    adapter.setList(newData)
                }
                // All rows are counted as loaded once total is no larger than the shown item
                // count, e.g. total 25 and 25 items.
                if (it.total <= adapter.itemCount) {
                    mDataBind.refreshLayout.h()
                } else {
                    mDataBind.refreshLayout.i()
                }
            } else {
                adapter.data.addAll(it.rows)
                if (it.total <= adapter.itemCount) {
                    mDataBind.refreshLayout.d()
                } else {
                    mDataBind.refreshLayout.c()
                }
            }
            // The rows were changed in adapter.data directly, so the adapter has to be told to
            // redraw.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {

        mDataBind.recyclerview.layoutManager = LinearLayoutManager(activity)

        adapter = CustomerListAdapter(arrayListOf())
        mDataBind.recyclerview.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(requireActivity(), CustomerDetailActivity::class.java).putExtra(
                    "id", "${adapter.data[position].id}"
                )
            )
        }

        activity?.let {
            f_2.a(it)?.apply {
                k(10, 1)
                d(R.color.gariy11)
                i()

                b().a(mDataBind.recyclerview)
            }
        }

        // With no listType argument, nothing loads and no refresh or load-more handler is set,
        // because loadData needs a non-null listType.
        listType = arguments?.getString("listType")
        listType?.apply {
            loadData(1)

            mDataBind.refreshLayout.p {
                pageNum = 1
                loadData(pageNum)
            }

            mDataBind.refreshLayout.q(true)
            mDataBind.refreshLayout.r {
                // The prefix increment moves pageNum forward before the request, so the next page
                // after page 1 is page 2.
                loadData(++pageNum)
            }
        }
    }

    private fun loadData(page: Int) {
        // Without the search scope the filter is null and the list loads unfiltered.
        val myClientSearchScope = getKoin().getScopeOrNull("myClientSearchScope")
        val clientSearchData = myClientSearchScope?.get<ClientSearchData>()

        if (pageNum == 1) {
            mDataBind.refreshLayout.g()
        }
        mViewModel.loadCustomerList(listType!!, clientSearchData, page)
    }

    override val layoutRes: Int
        get() = R.layout.abstract_refresh_list

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    companion object {
        /**
         * The list type goes under the "listType" key, which is the key initView reads.
         */
        fun newInstance(listType: String): CustomerListFragment2 {
            val fragment = CustomerListFragment2()
            val bundle = Bundle()
            bundle.putString("listType", listType)
            fragment.arguments = bundle

            return fragment
        }
    }
}
