/*
 * Lets the user pick tags for a user in a 300 dp square dialog. The full tag list and the user's
 * current tags come from a view model shared with the host activity. Each time the tags emit, a
 * working list is rebuilt, with tags checked where their tagId matches one of the member's tags,
 * and it is shown in a flow layout. Taps toggle the checked flags, and confirm sends the checked
 * tags with userId to updateTags, closing the dialog only when that reports true.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.UserTagBean
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.member_tag.*

class OwnerTagDialog : DialogFragment() {
    // This view model is scoped to the host activity, so memberTags is the same instance the
    // activity holds.
    private val viewModel: OwnerInfoDetailViewModel by activityViewModels()
    // Taken from the "userId" argument. If it is absent, confirm does nothing.
    private var userId: String? = null
    // Holds the same objects as the emitted list, not copies, so toggling a flag here also changes
    // what the adapter draws.
    private val tags = mutableListOf<UserTagBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style);
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.member_tag, container, false)
    }


    override fun onStart() {
        super.onStart()

        val window: Window = dialog!!.getWindow()!!
        dialog?.setCanceledOnTouchOutside(true)
        window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = dialog!!.window!!
        window.attributes.width = DensityUtil.dpToPx(requireContext(), 300f)
        window.attributes.height = DensityUtil.dpToPx(requireContext(), 300f)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(window.attributes.width, window.attributes.height)

        userId = arguments?.getString("userId")

        viewModel.loadTags()
        viewModel.tags.observe(viewLifecycleOwner, Observer {
            tags.clear()
            tags.addAll(it)

            // Every flag is cleared before matching. For example, with tags A, B and C where the
            // member has B, only B ends up checked. If memberTags has no value, all tags stay
            // unchecked.
            tags.forEach {
                it.checked = false
            }

            viewModel.memberTags.value?.forEach { memberBean ->
                tags.forEach {
                    if (TextUtils.equals(memberBean.tagId, it.tagId)) {
                        it.checked = true
                    }
                }
            }

            // The adapter is built from the emitted list, which has the same order and objects as
            // tags, so a tapped position indexes tags correctly.
            showTags(it)
        })



        tagLayout.setOnTagClickListener { view, position, parent ->
            tags[position].checked = !tags[position].checked
            tagLayout.adapter.notifyDataChanged()

            true
        }

        cancel.setOnClickListener {
            dismiss()
        }

        confirm.setOnClickListener {
            val checkedTags = mutableListOf<UserTagBean>()
            tags.forEach {
                if (it.checked) {
                    checkedTags.add(it)
                }
            }

            userId?.let { it1 ->
                viewModel.updateTags(it1,checkedTags)
                    .observe(viewLifecycleOwner, Observer {
                        // A false result leaves the dialog open so the user can retry.
                        if (it) {
                            dismiss()
                        }
                    })
            }
        }
    }


    private fun showTags(it: List<UserTagBean>) {
        tagLayout.setMaxSelectCount(-1)
        val mInflater = LayoutInflater.from(activity)
        // A new adapter is created on each emission, replacing the previous one.
        tagLayout.adapter = UserTagAdapter(it,mInflater, this)
    }

    // Holds the fragment to resolve colours and drawables. requireContext throws if the view is
    // drawn while the fragment is detached.
    private class UserTagAdapter(data: List<UserTagBean>,private val inflater: LayoutInflater, private val fragment: OwnerTagDialog) : TagAdapter<UserTagBean>(data) {
        override fun getView(parent: FlowLayout?, position: Int, t: UserTagBean): View {
            val tv = inflater.inflate(R.layout.flow_item, parent, false) as TextView
            tv.text = t.name

            // A checked tag shows white text on tag_bg_sel; an unchecked one shows colorPrimary
            // text on tag_bg.
            val textColor = if (t.checked) {
                ContextCompat.getColor(fragment.requireContext(), R.color.white)
            } else {
                ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
            }

            val bgDrawable: Drawable = if (t.checked) {
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.tag_bg_sel)!!
            } else {
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.tag_bg)!!
            }

            tv.setTextColor(textColor)
            tv.background = bgDrawable
            return tv
        }
    }

}
