package com.belmemex.wnyg.main.service.meeting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.meeting.MeetingRoomListViewModel

/**
 * The room list's filter drawer: the seats range goes into the list's query; reset clears the filter. Either
 * button hands over to the list (onDone), which closes the drawer and reloads.
 */
class MeetingRoomTopBarFragment(private val onDone: View.OnClickListener? = null) : Fragment() {
    private val viewModel by activityViewModels<MeetingRoomListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_meeting_room_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val min = view.findViewById<EditText>(R.id.mEtMin)
        val max = view.findViewById<EditText>(R.id.mEtMax)
        view.findViewById<View>(R.id.mTvReset).setOnClickListener {
            min.setText("")
            max.setText("")
            viewModel.queryParam.value?.reset()
            onDone?.onClick(it)
        }
        view.findViewById<View>(R.id.mTvSure).setOnClickListener {
            viewModel.queryParam.value?.apply {
                this.min = min.text.toString().ifEmpty { null }
                this.max = max.text.toString().ifEmpty { null }
            }
            onDone?.onClick(it)
        }
    }
}
