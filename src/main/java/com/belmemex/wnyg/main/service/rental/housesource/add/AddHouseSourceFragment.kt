/*
 * Fills the first page of a multi-page add-house form. The view model is scoped to the host
 * activity, so every page edits the same param object. Pickers fill the room layout and purpose
 * fields. Picked room, hall and toilet counts are stored at once, but typed and displayed text
 * reaches the param only in onPause.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showLongToastMessage
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import kotlinx.android.synthetic.main.view_add_housesource_info.*

class AddHouseSourceFragment : BaseVmFragment(){
    override val viewModel:AddHouseSourceViewModel by activityViewModels<AddHouseSourceViewModel>()

    override fun getLayoutRes()=R.layout.view_add_housesource_info


    @SuppressLint("SetTextI18n")
    override fun initView() {
        next.setOnClickListener {
            (activity as AddHouseSourceInfoActivity).switchPage(1)
        }

        archSquareArea.contentView.setOnEditorActionListener { v, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                KeyboardUtils.hideSoftInput(archSquareArea)
                DictionaryPicker.showDictionaryPicker(requireActivity(), purpose)
            }
            // Returns true for every editor action, so the field consumes all of them, not only
            // Done.
            true
        }

        roomType.setOnClickListener {
            val p = DictionaryPicker.createRoomCountPicker(requireActivity())
            p.setOnSelectListener { room, hall, toilet ->
                if (room == "0") {
                    showLongToastMessage("室 必须大于 0")
                } else {
                   // For example, room 3, hall 2 and toilet 1 display as "3室2厅1卫".
                   roomType.contentView.setText("${room}室${hall}厅${toilet}卫")
                    val param=viewModel.param.value
                    // If param or its agencyHouse is null, the text still updates but the counts
                    // are not stored.
                    param?.agencyHouse?.apply {
                        this.room=room
                        this.hall=hall
                        this.toilet=toilet
                    }
                }
            }
            p.show()
        }
        purpose.setOnClickListener {
            KeyboardUtils.hideSoftInput(archSquareArea.contentView)
            DictionaryPicker.showDictionaryPicker(requireActivity(), purpose)
        }

    }

    override fun onPause() {
        super.onPause()
        println("onPause")
        // Copying the fields here, when the page leaves the foreground, keeps what was entered
        // when the form switches pages.
        viewModel.param.value?.roomType=roomType.contentView.text.toString()
        viewModel.param.value?.agencyHouse?.let{
            it.archSquare=archSquareArea.contentView.text.toString()
            it.communityType=purpose.contentView.text.toString()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
