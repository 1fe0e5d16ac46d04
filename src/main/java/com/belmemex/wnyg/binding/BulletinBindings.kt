/*
 * Defines ViewsBinding, the base that the Kotlin binding classes here extend for layouts without
 * data-binding variables. Also holds the views of the bulletin list, edit, type-choose and
 * written-report screens. ViewsBinding passes the root to ViewDataBinding with no component and
 * zero observed fields, tags the root, and stubs out the rebind hooks so there is nothing to
 * execute. Subclasses then find their views by id in their property initializers.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout
import com.taltatix.baseui.widget.CommTitleLayout
import com.belmemex.wnyg.R

/** A binding of a layout without variables: its views found by id (bulletin screens). */
abstract class ViewsBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * The superclass call gets a null component, cast so the argument has a definite type, and
     * zero local fields. setRootTag then stores this binding on the root view, so
     * DataBindingUtil.getBinding on that root returns it.
     */
    init {
        setRootTag(root)
    }

    /**
     * Searches the inherited root, which is the view given to the ViewDataBinding constructor. The
     * result type is inferred from the property being assigned, and every call searches again with
     * no caching.
     */
    protected fun <T : View> find(id: Int): T = root.findViewById(id)
    /**
     * There are no variables, so there is nothing to invalidate, nothing pending, no binding work
     * and no observed field whose change needs handling.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}

/** bulletin_list (MyInformationBulletinListActivity). */
class BulletinListBinding(root: View) : ViewsBinding(root) {
    val drawerLayout: DrawerLayout = find(R.id.drawerLayout)
    val topBar: CommTitleLayout = find(R.id.topBar)
    val mEtSearch: EditText = find(R.id.mEtSearch)
    val rvTab: RecyclerView = find(R.id.rvTab)
    val viewPager: ViewPager = find(R.id.viewPager)
}

/** activity_add_information_bulletin (EditInformationBulletinActivity). */
class EditInformationBulletinBinding(root: View) : ViewsBinding(root) {
    val layoutProject: CommLeftAndRightTextLayout = find(R.id.layout_project)
    val layoutStaff: CommLeftAndRightTextLayout = find(R.id.layout_staff)
    val layoutPhone: CommLeftAndRightTextLayout = find(R.id.layout_phone)
    val tvCategory: TextView = find(R.id.tv_category)
    val mTvTypeDesc: TextView = find(R.id.mTv_type_desc)
    val mTvEventName: TextView = find(R.id.mTv_event_name)
    val tvSample: TextView = find(R.id.tv_sample)
    val mEtInfoContent: EditText = find(R.id.mEt_info_content)
    val tvTextCount: TextView = find(R.id.tv_text_count)
    val rvPictures: RecyclerView = find(R.id.rv_pictures)
    val rvMainUsers: RecyclerView = find(R.id.rv_main_users)
    val rvCopyUsers: RecyclerView = find(R.id.rv_copy_users)
    val mTvSubmit: TextView = find(R.id.mTv_submit)
}

/** act_information_bulletin_type_choose (InformationBulletinTypeChooseActivity). */
class InformationBulletinTypeChooseBinding(root: View) : ViewsBinding(root) {
    val first: RecyclerView = find(R.id.first)
    val second: RecyclerView = find(R.id.second)
}

/** information_bulletin_written_report (InformationBulletinWrittenReportActivity). */
class InformationBulletinWrittenReportBinding(root: View) : ViewsBinding(root) {
    val mTv: TextView = find(R.id.mTv)
    val mRecyclerView: RecyclerView = find(R.id.mRecyclerView)
    val mEtInput: EditText = find(R.id.mEtInput)
    val mTvCount: TextView = find(R.id.mTvCount)
    val mEtExample: EditText = find(R.id.mEtExample)
    val mTvExample: TextView = find(R.id.mTvExample)
    val mIvEmotion: ImageView = find(R.id.mIvEmotion)
    val mClEmojiLayout: LinearLayout = find(R.id.mClEmojiLayout)
}
