// Stand-in for the Kotlin Android extensions' accessors of layout dialog_all_order_filter (the plugin does not load
// in this build): the views AllOrderFilterDialog reads by id.
package kotlinx.android.synthetic.main.dialog_all_order_filter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltatix.ticket.R

val Fragment.mClOrderStatus: View get() = requireView().findViewById(R.id.mClOrderStatus)
val Fragment.mClLine: View get() = requireView().findViewById(R.id.mClLine)
val Fragment.mClOrderOriginal: View get() = requireView().findViewById(R.id.mClOrderOriginal)
val Fragment.mClOrderOwner: View get() = requireView().findViewById(R.id.mClOrderOwner)
val Fragment.mClOrderElevator: View get() = requireView().findViewById(R.id.mClOrderElevator)
val Fragment.mTvStatus: TextView get() = requireView().findViewById(R.id.mTvStatus)
val Fragment.mTvWorkLine: TextView get() = requireView().findViewById(R.id.mTvWorkLine)
val Fragment.mTvSource: TextView get() = requireView().findViewById(R.id.mTvSource)
val Fragment.mTvLeader: TextView get() = requireView().findViewById(R.id.mTvLeader)
val Fragment.mTvElevatorWork: TextView get() = requireView().findViewById(R.id.mTvElevatorWork)
