// Stand-in for the Kotlin Android extensions' accessors of layout dialog_check_task_filter (the plugin does not load
// in this build): the views CheckTaskFilterFragment reads by id.
package kotlinx.android.synthetic.main.dialog_check_task_filter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R

val Fragment.mClCheckProject: View get() = requireView().findViewById(R.id.mClCheckProject)
val Fragment.mClCheckType: View get() = requireView().findViewById(R.id.mClCheckType)
val Fragment.mClCheckLine: View get() = requireView().findViewById(R.id.mClCheckLine)
val Fragment.mTvCheckProject: TextView get() = requireView().findViewById(R.id.mTvCheckProject)
val Fragment.mTvCheckType: TextView get() = requireView().findViewById(R.id.mTvCheckType)
val Fragment.mTvCheckLine: TextView get() = requireView().findViewById(R.id.mTvCheckLine)
val Fragment.mTvStartDate: TextView get() = requireView().findViewById(R.id.mTvStartDate)
val Fragment.mTvEndDate: TextView get() = requireView().findViewById(R.id.mTvEndDate)
val Fragment.confirmTv: TextView get() = requireView().findViewById(R.id.confirmTv)
val Fragment.resetTv: TextView get() = requireView().findViewById(R.id.resetTv)
