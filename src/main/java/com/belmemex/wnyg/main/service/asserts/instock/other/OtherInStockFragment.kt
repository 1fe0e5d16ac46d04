/*
 * Fills the first page of an other in-stock record into the activity-shared OtherInStockViewModel.
 * The subject and material pickers return through activity results. A chosen subject is stamped
 * onto each material added after it, and each material is appended to param.materials. Next copies
 * name and remark into param before switching pages. onRefresh redraws the fields after a saved
 * record has been copied in.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockAssertBean
import com.belmemex.wnyg.main.service.asserts.instock.base.InStockBaseActivity
import com.belmemex.wnyg.main.service.asserts.instock.other.link.AddOtherInStockChooseLinkAssertActivity
import com.belmemex.wnyg.main.service.asserts.instock.other.subject.ChooseStockSubjectActivity
import com.pelmeza.basecore.entity.BaseTreeBean

/**
 * 其他入库单的第一页：名称、入库科目、关联物资（以该科目入库）、备注
 */
class OtherInStockFragment : BaseVmFragment() {

    private val mViewModel: OtherInStockViewModel by activityViewModels()
    override val viewModel get() = mViewModel
    /**
     * Throws if the LiveData value has been set to null. The ViewModel starts it with a fresh
     * param.
     */
    private val param get() = mViewModel.mAddInStockLiveData.value!!
    private var subject: BaseTreeBean? = null

    private fun text(id: Int) = mRootView!!.findViewById<TextView>(id)

    private val chooseSubject = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only the first picked subject is kept. With no result, or an empty list, the earlier
        // subject stays.
        subject = (it.data?.getSerializableExtra("key_item_list") as ArrayList<BaseTreeBean>?)?.firstOrNull() ?: return@registerForActivityResult
        text(R.id.tvSubject).text = subject!!.nameShow()
    }

    private val chooseMaterial = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val bean = it.data?.getSerializableExtra("key_bean") as InStockAssertBean? ?: return@registerForActivityResult
        // The subject is read when the material is added. Choosing another subject later leaves
        // earlier materials unchanged. With no subject chosen, both fields are null.
        bean.subjectId = subject?.value()
        bean.subjectName = subject?.nameShow()
        // Builds a new list, so [A] plus B gives [A, B]. Picking the same material again adds it
        // again.
        param.materials = param.materials.orEmpty() + bean
        text(R.id.tvMaterial).text = param.materials!!.joinToString { m -> m.materialName ?: "" }
    }

    override fun getLayoutRes() = R.layout.in_stock_other_form

    override fun initView() {
        text(R.id.tvSubject).setOnClickListener { chooseSubject.launch(Intent(mActivity, ChooseStockSubjectActivity::class.java)) }
        text(R.id.tvMaterial).setOnClickListener { chooseMaterial.launch(Intent(mActivity, AddOtherInStockChooseLinkAssertActivity::class.java)) }
        text(R.id.tvNext).setOnClickListener {
            param.instockName = text(R.id.etName).text.toString()
            param.remark = text(R.id.etRemark).text.toString()
            (mActivity as InStockBaseActivity).next()
        }
    }

    /** Shows the values of a saved record copied into the form. */
    fun onRefresh() {
        mRootView!!.findViewById<EditText>(R.id.etName).setText(param.instockName)
        mRootView!!.findViewById<EditText>(R.id.etRemark).setText(param.remark)
        text(R.id.tvMaterial).text = param.materials.orEmpty().joinToString { m -> m.materialName ?: "" }
    }
}
