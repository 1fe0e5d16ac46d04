/*
 * Shows a dialog of selectable tags, one per point group, and keeps the activity-scoped view
 * model's itemIds equal to the values of the selected groups. onViewCreated builds the tag adapter
 * and select listener from the constructor's list. Reset empties itemIds and rebuilds the tags,
 * while confirm only forwards the click to the caller's listener.
 */
package com.taltatix.quality.feature.line.pointfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.helper.setSafeClickListener
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.ThirdResIds
import com.taltatix.quality.binding.TagTextBaseBinding
import com.taltatix.quality.feature.line.QualityTaskContentViewModel
import com.taltatix.quality.feature.tag.StringTagAdapter
import com.pelmeza.basecore.entity.NameAndValueBean

class PointFilterDialog(
    pointGroupList: List<NameAndValueBean> = ArrayList(),
    onConfirmClickListener: View.OnClickListener? = null,
) : DialogFragment(), View.OnClickListener {

    lateinit var mLayoutInflater: LayoutInflater
    private var rootView: View? = null
    lateinit var mDataBind: TagTextBaseBinding
    private val pointGroups = pointGroupList
    private val confirmListener = onConfirmClickListener

    private var window: Window? = null

    /**
     * Scoped to the host activity, so itemIds written here can be read by the activity and its
     * other fragments after the dialog closes.
     */
    private val viewModel: QualityTaskContentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThirdResIds.firstResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is cached, so a repeated onCreateView call returns the first binding's
        // root instead of inflating again.
        if (rootView == null) {
            mDataBind = DataBindingUtil.inflate<TagTextBaseBinding>(
                inflater, LayoutIds.tag_text_base, container, false
            )
            mDataBind.lifecycleOwner = this

            rootView = mDataBind.getRoot()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards destruction before onCreateView ran, when mDataBind was never assigned and
        // reading it would throw.
        if (this::mDataBind.isInitialized) {
            mDataBind.unbind()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs only while the fragment has a dialog; tapping outside it then cancels the dialog.
        dialog?.run {
            this@PointFilterDialog.window = window//缓存到window
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun confirm(view: View) {
        confirmListener?.onClick(view)
    }

    private fun initView() {
        // Must be assigned before setupTagLayout, which hands this inflater to the adapter.
        mLayoutInflater = LayoutInflater.from(requireActivity())
        setupTagLayout()


        mDataBind.valueText.setSafeClickListener(this)
        mDataBind.titleText.setSafeClickListener(this)
    }

    private fun setupTagLayout() {
        // Names become tag labels in list order, a null name giving an empty tag, so each tag
        // position equals its index in pointGroups.
        mDataBind.tagFlow.setAdapter(
            StringTagAdapter(
                pointGroups.map { it.name ?: "" }.toMutableList(),
                mLayoutInflater
            )
        )

        dataBindingSelectListener()
    }

    private fun dataBindingSelectListener() {
        // Maps selected positions back to group values, for example groups valued "1", "2", "3"
        // with selection {0, 2} give itemIds ["1", "3"]; a null set clears itemIds.
        mDataBind.tagFlow.setOnSelectListener { selectPosSet: MutableSet<Int?>? ->
            if (selectPosSet == null) {
                viewModel.itemIds.value = ArrayList()
            } else {
                val values = ArrayList<String>()
                for ((index, pointGroup) in pointGroups.withIndex()) {
                    if (selectPosSet.contains(index)) {
                        values.add(pointGroup.value)
                    }
                }
                viewModel.itemIds.value = values
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.taltatix.quality.R.id.value_label -> {
                reset()
            }

            com.taltatix.quality.R.id.title_view -> {
                confirm(v)
            }
        }
    }

    private fun reset() {
        // Clears the stored selection, then installs a new adapter and listener built from
        // pointGroups.
        viewModel.itemIds.value = ArrayList()
        setupTagLayout()
    }
}
