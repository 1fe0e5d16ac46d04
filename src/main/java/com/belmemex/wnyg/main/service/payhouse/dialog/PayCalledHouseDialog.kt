/*
 * A dialog that lists household members, keeping only those whose name-and-relation text is
 * non-empty. bindView adds a white 2-unit divider, fills mData from filterNamedMembers and
 * attaches a PayCalledHouseAdapter over that same list. Because the adapter and the click handler
 * read the same mData and limitUser, row highlighting and click outcome agree. If limitUser is set
 * and the tapped member's enableFlag is false, the member is reported as locked and the dialog
 * stays open. Otherwise the selection is reported and the dialog closes.
 */
package com.belmemex.wnyg.main.service.payhouse.dialog

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.main.service.payhouse.adapter.PayCalledHouseAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder

class PayCalledHouseDialog(private val allData: MutableList<PayCalledHouseListBean.PayCalledHouseMemberBean> = mutableListOf(),
                           private val listener: Listener? = null,
                           private val limitUser: Boolean = false
): BaseDialog()  {

    /**
     * Both lateinit fields are assigned only in bindView, so reading either one before bindView
     * runs throws.
     */
    private lateinit var mAdapter : PayCalledHouseAdapter
    private lateinit var mData : MutableList<PayCalledHouseListBean.PayCalledHouseMemberBean>

    interface Listener {
        // This method has an empty default body, so an implementer only has to provide
        // onMemberLocked.
        fun onMemberSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {}
        fun onMemberLocked(item: PayCalledHouseListBean.PayCalledHouseMemberBean?)
    }

    override fun getLayoutRes(): Int = R.layout.pay_called_house_dialog

    /**
     * The height is fixed at 312 dip, converted to pixels.
     */
    override fun getHeight(): Int = ScreenUtil.dip2px(312f)

    override fun bindView(v: View)

    {
        val close  =  v.findViewById<View>(R.id.v_close)
        val listPair: RecyclerView = v.findViewById(R.id.mRecyclerView)

        val bar = requireActivity().dividerBuilder()
            .colorRes(R.color.white)
        bar
            .size(2)
            .build()
            .addTo(listPair)

        listPair.layoutManager = LinearLayoutManager(requireContext())
        // mData is a fresh list, so the filtering never changes the allData passed in by the
        // caller.
        mData = ArrayList()
        mData.addAll(filterNamedMembers())

        mAdapter = PayCalledHouseAdapter(isLimitUser =  limitUser,mData)
        listPair.adapter = mAdapter
        // position indexes mData, which is the same list the adapter shows, so the tapped row and
        // mData[position] are the same member.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            if(!mData[position].enableFlag && limitUser) {
                listener?.onMemberLocked(mData[position])
            } else
            {
                listener?.onMemberSelected(mData[position])
                // dismissAllowingStateLoss closes the dialog even when the host's state has
                // already been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
        close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun filterNamedMembers(): List<PayCalledHouseListBean.PayCalledHouseMemberBean> {
        if (allData.isEmpty()) return ArrayList()
        val list: MutableList<PayCalledHouseListBean.PayCalledHouseMemberBean> = ArrayList()
        for (item in allData) {
            // For example, three members of which one has empty name-and-relation text yield two
            // rows.
            if (!TextUtils.isEmpty(item.getNameAndRelationTypeInfo())) list.add(item)
        }
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
