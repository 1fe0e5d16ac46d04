/*
 * Shows the owner praise list in a fragment and lets the user filter it by project and community
 * from a right-side drawer. The title bar's right text opens the drawer, which holds a
 * ProjectCommunityDialog. Confirming that dialog copies its selection into the praise view model's
 * request body, reloads page 1, restyles the right text to match the filter and closes the drawer.
 * The drawer is locked closed, so the title button is the way to open it.
 */
package com.belmemex.wnyg.main.service.praise

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.base.activity.BaseActivity2
import com.taltatix.baseui.widget.CommTitleLayout
import com.pelmeza.basecore.analytics.reportEvent
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.service.praise.fragment.OwnerPraiseFragment
import com.belmemex.wnyg.main.service.praise.ownerpraise.OwnerPraiseViewModel
import com.belmemex.wnyg.main.service.projectselect.ProjectCommunityDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel

@RouterAnno(path = "OwnerPraiseListActivity")
class OwnerPraiseListActivity : BaseActivity2() {
    private lateinit var mTvRight: TextView

    private val praiseViewModel by viewModels<OwnerPraiseViewModel>()
    private val projectScopeViewModel by viewModels<ProjectScopeTreeViewModel>()
    private var filterFragment: ProjectCommunityDialog ?= null

    override fun getLayoutId(): Int = R.layout.activity_owner_praise_list

    /**
     * The base activity uses this override to get the view model, which is the same instance as
     * praiseViewModel.
     */
    override val viewModel: OwnerPraiseViewModel get() = praiseViewModel

    override fun initView() {
        // The list fragment is placed in its own container at startup, apart from the drawer.
        supportFragmentManager.beginTransaction().replace(R.id.mListFrameLayout, OwnerPraiseFragment()).commit()
        setupTitleBar()
        reportEvent("customer_voice_list_visit")
    }

    private fun setupTitleBar() {
        findViewById<DrawerLayout>(R.id.mDrawerLayout).run {
            // Locking the drawer closed turns off swipe opening, but openDrawer calls still open
            // it.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        // mTvRight is set here, and refreshRightTitle depends on it, so setupTitleBar has to run
        // before any filter is confirmed.
        mTvRight = findViewById<CommTitleLayout>(R.id.mCommTitleLayout).getTvRight()
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener(this::onRightClick)
        val filterRightDrawable = ContextCompat.getDrawable(this,R.drawable.ic_filter_normal)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(filterRightDrawable, null, null, null)
    }

    private fun onRightClick(view: View){
        openFilterDrawer()
    }

    @SuppressLint("RtlHardcoded")
    private fun openFilterDrawer(){
        // The dialog is made once and reused, so each later opening puts the same instance back
        // into the drawer.
        if(filterFragment == null){
            filterFragment = ProjectCommunityDialog(true, onConfirmClickListener = this::onFilterConfirm)
        }
        filterFragment?.run {
            // The dialog is placed again on each opening, replacing whatever the drawer currently
            // holds.
            supportFragmentManager.beginTransaction().replace(R.id.mDrawerLayout, this).commit()
        }
        findViewById<DrawerLayout>(R.id.mDrawerLayout)?.run {
            openDrawer(Gravity.RIGHT)
        }
    }


    private fun onFilterConfirm(view: View) {
        // When the scope view model has no request body, nothing is changed or reloaded, but the
        // title is still restyled and the drawer still closes.
        projectScopeViewModel.getProjectScopeTreeRequestBody.value?.also {
            // These assignments change the current body in place without setting a new value, so
            // LiveData observers are not told; loadList(1) then reloads from the first page
            // directly.
            praiseViewModel.bodyLiveData.value?.projectId = it.projectId
            praiseViewModel.bodyLiveData.value?.communityId = it.communityId
            praiseViewModel.loadList(1)
        }
        refreshRightTitle()
        findViewById<DrawerLayout>(R.id.mDrawerLayout)?.run {
            closeDrawer(Gravity.RIGHT)
        }
    }


    private fun refreshRightTitle(){
        // With no body, the filter is styled as if empty. Otherwise the body's isEmpty decides
        // the style.
        praiseViewModel.bodyLiveData.value?.run {
            mTvRight.setSelectedTextStyle(isEmpty)
        }?:mTvRight.setSelectedTextStyle(true)
    }
}
