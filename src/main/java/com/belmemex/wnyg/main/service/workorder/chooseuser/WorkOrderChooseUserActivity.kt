/*
 * Lets the user pick staff from a project's list and hands the picked entries back to the caller.
 * The Launcher writes the launch extras, the lazy fields read them back with defaults, loadData
 * asks the view model for one page or the whole list depending on dataType, and the adapter shows
 * the entries. Selection lives in each WorkOrderHandle's chooseFlag: the lambda passed to B0
 * toggles it, markSelectedUsers presets it from the passed id lists, and submitChosenUsers
 * collects it. Searching only changes which of the view model's entries the adapter gets, so flags
 * survive filtering.
 */
package com.belmemex.wnyg.main.service.workorder.chooseuser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseListActivity
import com.belmemex.wnyg.base.viewmodel.BusinessOpportunityListViewModel
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.belmemex.wnyg.ext.ToastUtils
import f.e.a.c.a.l_2
import kotlinx.android.synthetic.main.work_order_activity_chosse_user.*
import java.util.ArrayList

/**
 * 工单管理-人员选择界面
 *
 */
@RouterAnno(path = "WorkOrderChooseUserActivity")
class WorkOrderChooseUserActivity : BaseListActivity<WorkOrderHandle>() {

    /**
     * Both starters write the same extra keys, which must match the lazy readers below. The
     * default requestCode is 769, so a caller relying on the default must compare against that
     * value in its result handling.
     */
    companion object Launcher {
        fun startFromActivity(
            activity: Activity,
            singleChoose: Boolean,
            projectId: String,
            chooseUserIdList: ArrayList<String>? = null,
            showWorkOrderCount: Boolean = false,
            disableChooseUserIdList: ArrayList<String>? = null,
            dataType: Int = 1,
            requestCode: Int = 769
        ) {
            val intent = Intent(activity, WorkOrderChooseUserActivity::class.java)
            intent.putExtra("key_id", projectId)
            intent.putExtra("singleChoose", singleChoose)
            // Null or empty id lists are not written at all; the reader turns a missing extra into
            // an empty list, so the screen behaves the same either way.
            if (!chooseUserIdList.isNullOrEmpty()) {
                intent.putExtra(
                    "chooseUserIdList",
                    chooseUserIdList
                )
            }

            if (!disableChooseUserIdList.isNullOrEmpty()) {
                intent.putExtra(
                    "disableChooseUserIdList",
                    disableChooseUserIdList
                )
            }
            intent.putExtra("showWorkOrderCount", showWorkOrderCount)
            intent.putExtra("dataType", dataType)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startFromFragment(
            fragment: Fragment,
            singleChoose: Boolean,
            projectId: String,
            chooseUserIdList: ArrayList<String>? = null,
            showWorkOrderCount: Boolean = false,
            disableChooseUserIdList: ArrayList<String>? = null,
            dataType: Int = 1,
            requestCode: Int = 769
        ) {
            // Writes the same extras as startFromActivity, but the fragment starts the activity,
            // so the result is delivered to the fragment's onActivityResult.
            val intent =
                Intent(fragment.requireContext(), WorkOrderChooseUserActivity::class.java).apply {
                    putExtra("key_id", projectId)
                    putExtra("singleChoose", singleChoose)
                    if (!chooseUserIdList.isNullOrEmpty()) {
                        putExtra(
                            "chooseUserIdList",
                            chooseUserIdList
                        )
                    }
                    if (!disableChooseUserIdList.isNullOrEmpty()) {
                        putExtra(
                            "disableChooseUserIdList",
                            disableChooseUserIdList
                        )
                    }
                    putExtra("showWorkOrderCount", showWorkOrderCount)
                    putExtra("dataType", dataType)
                }
            fragment.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Assigned only inside createAdapter; submitChosenUsers reads its data when the view model has
     * no list yet.
     */
    private lateinit var mUserListAdapter: WorkOrderChooseUserAdapter

    /**
     * Always filters the view model's full list, not the rows on screen, so each keystroke
     * searches everything again. An empty word restores the full list. Otherwise an entry matches
     * when its staffName (null treated as "") or starffPhone contains the word, case-sensitively:
     * "an" matches "Dan" but not "ANNA". Nothing happens while the view model's list is still
     * null.
     */
    private fun filterUsers(word: String) {
        val list = mViewModel.getList().value

        list?.let {
            if (TextUtils.isEmpty(word)) {
                adapter.u0(list)
            } else {
                val newList = ArrayList<WorkOrderHandle>()
                list.forEach {
                    val staffName = it.staffName ?: ""
                    if (staffName.contains(word) || it.starffPhone.contains(word)) {
                        // newList holds the same objects as the view model's list, so flipping
                        // chooseFlag on a filtered row also marks it in the list that
                        // submitChosenUsers reads.
                        newList.add(it)
                    }
                }

                // emptyView is passed to q0 only when nothing matched.
                if (newList.isEmpty()) {
                    adapter.u0(newList)
                    adapter.q0(emptyView)
                } else {
                    adapter.u0(newList)
                }
            }
        }
    }

    private lateinit var mEtSearchInput: EditText

    private lateinit var mListViewModel: WorkOrderChooseUserViewModel

    /**
     * Each lazy reader falls back to a default when the extra is missing or has another type: an
     * empty list for the id lists, "" for key_id, 1 for dataType and false for both flags. So,
     * although declared nullable, these values are never null.
     */
    private val disableChooseUserIdList: ArrayList<String>? by lazy {
        intent?.extras?.get("disableChooseUserIdList").run {
            if (this == null || this !is ArrayList<*>) {
                ArrayList()
            } else {
                this as ArrayList<String>
            }
        }
    }

    private val keyId: String? by lazy {
        intent?.extras?.get("key_id").run {
            if (this == null || this !is String) {
                ""
            } else {
                this
            }
        }
    }

    /**
     * For example, an Intent without dataType yields 1, and loadData then calls loadPage.
     */
    private val dataType: Int? by lazy {
        intent?.extras?.get("dataType").run {
            if (this == null || this !is Int) {
                1
            } else {
                this
            }
        }
    }

    private val chooseUserIdList: ArrayList<String>? by lazy {
        intent?.extras?.get("chooseUserIdList").run {
            if (this == null || this !is ArrayList<*>) {
                ArrayList()
            } else {
                this as ArrayList<String>
            }
        }
    }

    private val singleChoose: Boolean? by lazy {
        intent?.extras?.get("singleChoose").run {
            if (this == null || this !is Boolean) {
                false
            } else {
                this
            }
        }
    }

    private val showWorkOrderCount: Boolean? by lazy {
        intent?.extras?.get("showWorkOrderCount").run {
            if (this == null || this !is Boolean) {
                false
            } else {
                this
            }
        }
    }

    /**
     * mListViewModel is assigned only here, so loadData and the other users of mListViewModel
     * depend on this having run first.
     */
    override fun getViewModel(): BusinessOpportunityListViewModel<WorkOrderHandle> {
        mListViewModel = ViewModelProvider(this).get(WorkOrderChooseUserViewModel::class.java)
        return mListViewModel
    }

    override fun getRefreshLayout(): RefreshLayout = refreshLayout.apply {
        e(true)
        p(false)
        i(this@WorkOrderChooseUserActivity)
        q(this@WorkOrderChooseUserActivity)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createAdapter(): l_2<WorkOrderHandle, *> =
        WorkOrderChooseUserAdapter().apply {
            setShowWorkOrderCount(showWorkOrderCount ?: false)
            // In single-choose mode every flag is cleared, in the full list as well. A choice
            // hidden by the current filter is therefore dropped too. Then the entry at position is
            // set and the whole list is redrawn. In multi-choose mode only that entry's flag
            // flips, and only its row is refreshed.
            B0 { _, _, position ->
                if (singleChoose == true) {
                    mViewModel.getList().value?.forEach { it.chooseFlag = false }
                    data.forEach { it.chooseFlag = false }
                    data[position].chooseFlag = true
                    notifyDataSetChanged()
                } else {
                    data[position].chooseFlag = !data[position].chooseFlag
                    notifyItemChanged(position)
                }
            }
            mUserListAdapter = this
        }

    /**
     * dataType 1 and 3 both load page by page using pages, 2 loads everything in one call, and any
     * other value loads nothing. keyId is "" rather than null when absent, so the let block still
     * runs.
     */
    override fun loadData() {
        keyId?.let {
            when (dataType) {
                1 -> {
                    mListViewModel.loadPage(pages, it)
                }
                2 -> {
                    mListViewModel.loadAll(it)
                }
                3 -> {
                    mListViewModel.loadPage(pages, it)
                }
            }
        }

    }

    override fun initTitleBar() {
        mTvConfirm.setOnClickListener { submitChosenUsers() }

        //搜索
        mEtSearchInput = findViewById(R.id.searchView)
        // Returning true consumes every editor action, not only search. Both the search action and
        // every text change re-run filterUsers on the current text.
        mEtSearchInput.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                filterUsers(EditTextUtils.getText(mEtSearchInput))
            }
            true
        }
        mEtSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                filterUsers(EditTextUtils.getText(mEtSearchInput))
            }
        })
    }

    /**
     * super is called first, then the preset ids from the launch extras are matched against
     * staffId. One entry can end up both chosen and disabled. The loop is skipped when both lists
     * are empty.
     */
    override fun markSelectedUsers() {
        super.markSelectedUsers()

        if (chooseUserIdList.isNullOrEmpty() && disableChooseUserIdList.isNullOrEmpty()) {
            return
        }

        adapter.data.forEachIndexed { index, it ->
            if (chooseUserIdList?.contains(it.staffId) == true) {
                adapter.data[index].chooseFlag = true
                adapter.notifyItemChanged(index)
            }
            if (disableChooseUserIdList?.contains(it.staffId) == true) {
                adapter.data[index].disableChooseFlag = true
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = recyclerview
        .apply {
            layoutManager = LinearLayoutManager(this@WorkOrderChooseUserActivity)
            addRvDivide(this)
        }

    override fun getLayoutId(): Int = R.layout.work_order_activity_chosse_user

    private fun addRvDivide(view: RecyclerView) {
        val divider = f.i.a.f_2.a(this)
            .m(1, 1)
            .c(ContextCompat.b(this, R.color.gray_bg))
            .a()
            .b()
        divider.a(view)
    }

    /**
     * Flags are read from the view model's full list when it exists, so chosen entries hidden by
     * the search filter are still returned. The adapter data is used only when that list is null.
     * With nothing chosen, a toast is shown and the screen stays open.
     */
    private fun submitChosenUsers() {
        val chosenList = ArrayList<WorkOrderHandle>()
        (mViewModel.getList().value ?: mUserListAdapter.data).forEach {
            if (it.chooseFlag) {
                chosenList.add(it)
            }
        }

        if (chosenList.isNullOrEmpty()) {
            ToastUtils.show("请选择")
            return
        }
        // The choice is delivered two ways. It is posted on LiveEventBus under
        // "work_order_choose_user", and it is also put as an ArrayList under "data" into this
        // activity's own launch Intent, which is then returned with RESULT_OK.
        LiveEventBus.get("work_order_choose_user", List::class.java)
            .post(chosenList)

        intent.putExtra("data", ArrayList<WorkOrderHandle>().apply {
            addAll(chosenList)
        })
        setResult(RESULT_OK, intent)
        finish()
    }
}
