/*
 * Lets the user pick a bulletin category from a two-level list and returns the choice to the
 * caller. loadCategoryList fills categoryList; the observer marks the first top-level category as
 * chosen and shows its children in the second list. Tapping a top-level row moves the chosen flag
 * to it and swaps in its children. Tapping a child stores its position in the chosen parent and
 * returns that parent with RESULT_OK. The observer uses both lateinit adapters, so initView must
 * create them before the first list arrives.
 */
package com.belmemex.wnyg.main.service.bulletin.edit.type

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.InformationBulletinTypeChooseBinding
import com.belmemex.wnyg.entity.response.InformationBulletinCategoryBean
import com.belmemex.wnyg.main.service.bulletin.edit.EditInformationBulletinViewModel
import com.belmemex.wnyg.main.service.bulletin.edit.type.adapter.FirstLevelTypeAdapter
import com.belmemex.wnyg.main.service.bulletin.edit.type.adapter.SecondLevelTypeAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class InformationBulletinTypeChooseActivity :
    BaseVmActivity<InformationBulletinTypeChooseBinding>() {
    companion object {
    }

    /**
     * Resolved lazily through Koin and also exposed to the base class through viewModel.
     */
    private val mViewModel: EditInformationBulletinViewModel by viewModel()

    private lateinit var mFirstTypeAdapter: FirstLevelTypeAdapter
    private lateinit var mSecondTypeAdapter: SecondLevelTypeAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.apply {
            first.layoutManager = LinearLayoutManager(this@InformationBulletinTypeChooseActivity)
            mFirstTypeAdapter = FirstLevelTypeAdapter(arrayListOf())
            // Clearing every flag first keeps a single top-level item chosen; because both the old
            // and the new row change, the whole list is refreshed.
            mFirstTypeAdapter.setOnItemClickListener { _, _, position ->
                mFirstTypeAdapter.data.forEach {
                    it.isChoose = false
                }
                mFirstTypeAdapter.data[position].isChoose = true
                mFirstTypeAdapter.notifyDataSetChanged()
                val firstData= mFirstTypeAdapter.data[position]
                // The second list is replaced with the tapped category's children.
                mSecondTypeAdapter.setList(firstData.children)
            }
            first.adapter = mFirstTypeAdapter

            second.layoutManager = LinearLayoutManager(this@InformationBulletinTypeChooseActivity)
            val decoration =
                this@InformationBulletinTypeChooseActivity.dividerBuilder()
                    .colorRes(R.color.gap_line_color).size(1).build()
            // Only the second list gets the size-1 divider in gap_line_color.
            decoration.addTo(second)
            mSecondTypeAdapter = SecondLevelTypeAdapter(arrayListOf())
            mSecondTypeAdapter.setOnItemClickListener { _, _, position ->
                var firstData:InformationBulletinCategoryBean?=null
                // The parent is found by its chosen flag rather than kept in a field; if no item
                // is flagged, null is returned as the result.
                for (first in mFirstTypeAdapter.data) {
                    if(first.isChoose){
                        firstData=first
                        break
                    }
                }
                // The child is passed as its index in the parent's children, which fill the second
                // list, so position 2 means the third child shown.
                firstData?.childChoosePosition=position

                val intent = Intent()
                // The caller reads the choice back under key_result_data.
                intent.putExtra("key_result_data",firstData)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            second.adapter = mSecondTypeAdapter
        }
    }

    override val viewModel: EditInformationBulletinViewModel get() {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.act_information_bulletin_type_choose
    }


    override fun initData() {
        super.initData()
        // The loaded list arrives through categoryList, which subscribe observes.
        mViewModel.loadCategoryList()
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.categoryList.observe(this) {
            // A null or empty list leaves both lists unchanged.
            if (!it.isNullOrEmpty()) {
                val firstData = it[0]
                // Preselecting the first category gives the second-level click a chosen parent to
                // find.
                firstData.isChoose = true
                mFirstTypeAdapter.setList(it)
                mSecondTypeAdapter.setList(firstData.children)
            }
        }
    }
}
