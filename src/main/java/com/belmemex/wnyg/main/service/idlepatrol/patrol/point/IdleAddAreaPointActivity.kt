/*
 * Lets the user enter an inspection area name and a list of points, then sends them together
 * through the view model and returns the saved body to the caller. A caller opens it with start(),
 * passing an IdleAddAreaAndPointsBody under "key_bean"; when that body already has an areaId, the
 * area field is locked and only points are added. Each point row in PointAdapter is edited in
 * place: the result buttons set resultType, and the line field opens a selection dialog fed from
 * the shared dictionary, loading the dictionary first if needed. When addAreaResult emits a
 * non-null body, that body is put back under "key_bean" with RESULT_OK and the screen closes.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.point

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.IdleAddAreaPointBinding
import com.belmemex.wnyg.entity.request.IdleAddAreaAndPointsBody
import com.belmemex.wnyg.entity.request.IdleAddPointBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.utils.KeyboardHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 新增巡检区域点位
 */
class IdleAddAreaPointActivity : BindingActivity<IdleAddAreaPointBinding>(), View.OnClickListener,
    OnItemChildClickListener {

    private lateinit var mPointAdapter: PointAdapter
    private val pointViewModel: IdleAreaPointViewModel by viewModel<IdleAreaPointViewModel>()
    protected val commonViewModel by viewModel<CommonViewModel>()
    /**
     * Set in initView from the intent extra or as a fresh body; submit writes the area name and
     * the point list into it before sending.
     */
    private lateinit var mBody: IdleAddAreaAndPointsBody

    /**
     * 字典加载完成后需要展示线路列表的位置
     */
    private var pendingPosition: Int = -1

    override fun getLayoutId() = R.layout.idle_add_area_point

    override val viewModel get() = pointViewModel

    override fun initView() {
        val intent = intent
        intent?.let {
            // A missing extra yields an empty body, so the screen acts as a new-area form.
            mBody = if (intent.hasExtra("key_bean")) {
                intent.getSerializableExtra("key_bean") as IdleAddAreaAndPointsBody
            } else IdleAddAreaAndPointsBody()
        }
        if (!TextUtils.isEmpty(mBody.areaId)) {
            mDataBind.mTitleBar.setTitle("新增巡检点")
        } else mDataBind.mTitleBar.setTitle("新增巡检区域")
        mDataBind.mEtArea.setText(mBody.areaName)
        // The area name can be typed only when creating a new area; with an existing areaId it is
        // shown read-only.
        mDataBind.mEtArea.isEnabled = TextUtils.isEmpty(mBody.areaId)
        val recyclerView = mDataBind.mRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        mPointAdapter = PointAdapter()
        recyclerView.adapter = mPointAdapter
        mPointAdapter.setOnItemChildClickListener(this)
        // The save button is visible only while the soft keyboard is up; hiding happens at once,
        // showing goes through the delay in animateVisibility.
        KeyboardHelper.with(this)
            .setListener(object : KeyboardHelper.Listener {
                override fun onKeyboardHide() {
                    animateVisibility(mDataBind.mTvSave, false)
                }

                override fun onKeyboardShow() {
                    animateVisibility(mDataBind.mTvSave, true)
                }

            })
    }

    override fun initData() {
        super.initData()
        // The list starts with one blank point row.
        mPointAdapter.setList(listOf(IdleAddPointBody.newItem()))
    }

    override fun subscribe() {
        super.subscribe()
        // Null emissions are ignored, so only a delivered body closes the screen.
        pointViewModel.addAreaResult.observe(this) { newBody: IdleAddAreaAndPointsBody? ->
            newBody?.let {
                val intent = Intent()
                intent.putExtra("key_bean", newBody)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        commonViewModel.dictionary.observe(this) {
            // The dialog opens for pendingPosition only on the emission that follows a tap made
            // before the dictionary was loaded.
            if (pendingPosition >= 0) {
                // Clearing pendingPosition before showing the dialog keeps later dictionary
                // emissions from reopening it.
                val position = pendingPosition
                pendingPosition = -1
                showLineDialog(position)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm_btn -> submit()
            R.id.add_point -> {
                val datas = mPointAdapter.data
                // A new row is added only after every existing row passes checkSubmit(i); the
                // first failing row's message is toasted and nothing is added.
                for (i in datas.indices) {
                    val result = datas[i].checkSubmit(i)
                    if (!result.first) {
                        ToastUtils.showToast(result.second)
                        return
                    }
                }
                //添加一个巡检点
                mPointAdapter.addData(IdleAddPointBody.newItem())
            }
        }
    }

    //Adapter item子view事件
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val body = mPointAdapter.data[position]
        when (view.id) {
            R.id.ok_btn -> {
                body.resultType = "1"
                // Payload 1 is distinct from the payload 2 sent after a line choice, so the
                // adapter can tell the two kinds of update apart.
                mPointAdapter.notifyItemChanged(position, 1)
            }
            R.id.no_btn -> {
                body.resultType = "2"
                mPointAdapter.notifyItemChanged(position, 1)
            }
            R.id.line_field -> {
                // If the dictionary is not loaded yet, the tapped row is remembered and the
                // dictionary is requested; the observer in subscribe opens the dialog once it
                // arrives, and only the latest tap is kept.
                if (commonViewModel.dictionary.value != null) {
                    showLineDialog(position)
                } else {
                    pendingPosition = position
                    commonViewModel.getDictionary()
                }
            }
            R.id.delete -> mPointAdapter.removeAt(position)
        }
    }

    private fun showLineDialog(position: Int) {
        val body = mPointAdapter.data[position]
        val item = commonViewModel.dictionary.value
        // Options come from the SERVICE_QUALITY_LINE items, with the option whose value equals the
        // row's lineValue pre-checked; if any level is null, no dialog opens. Example: lineValue
        // "3" and item values "1", "3" leave the second option checked.
        val beans = item?.SERVICE_QUALITY_LINE?.items?.map { NameAndValueBean(it.name, it.value) }
            ?.onEach { bean -> bean.checkState = TextUtils.equals(bean.value, body.lineValue) }
            ?.toMutableList()
            ?: return

        CheckSelectDialog(beans, true, "输入条线名称", object : CheckSelectDialog.Listener {
            override fun onDismiss() {
                // The first checked option is copied into the row; with none checked, both
                // lineValue and lineName are cleared.
                beans.find { it.checkState }?.let {
                    body.lineValue = it.value
                    body.lineName = it.name
                } ?: let {
                    body.lineValue = null
                    body.lineName = null
                }
                mPointAdapter.notifyItemChanged(position, 2)
            }
        }, "", true).show(supportFragmentManager)
    }

    /**
     * 提交
     */
    private fun submit() {
        val datas = mPointAdapter.data
        //区域名称
        val areaName = EditTextUtils.getContent(mDataBind.mEtArea)
        // For a new area the typed name is stored before validation; for an existing area the body
        // keeps its own name, and the typed text is only checked for emptiness.
        if (TextUtils.isEmpty(mBody.areaId)) mBody.areaName = areaName
        if (TextUtils.isEmpty(areaName)) {
            ToastUtils.showToast("请输入巡检区域名称")
            return
        }
        if (datas.isEmpty()) {
            ToastUtils.showToast("请至少添加一个点位")
            return
        }
        for (i in datas.indices) {
            val result = datas[i].checkSubmit(i)
            if (!result.first) {
                ToastUtils.showToast(result.second)
                return
            }
        }
        // The adapter's own data list is assigned to points.
        mBody.points = datas
        pointViewModel.addAreaAndPoints(mBody)
    }

    private fun animateVisibility(view: View, visible: Boolean) {
        if (!visible)
            view.visibility = View.GONE
        else
            Handler().postDelayed({ view.visibility = View.VISIBLE }, 150)
    }

    companion object {
        /**
         * The caller gets the saved body back under "key_bean" in its activity result for this
         * requestCode.
         */
        fun start(act: Activity, body: IdleAddAreaAndPointsBody, requestCode: Int) {
            val intent = Intent(act, IdleAddAreaPointActivity::class.java)
            intent.putExtra("key_bean", body)
            act.startActivityForResult(intent, requestCode)
        }
    }
}
