// Stand-in for the Kotlin Android extensions' accessors of layout dialog_rectification_check (the plugin does not
// load in this build): the views RectificationCheckDialog reads by id.
package kotlinx.android.synthetic.main.dialog_rectification_check

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R

/**
 * Each read here calls requireView(), which throws when the Fragment has no view, unlike the
 * Kotlin Android extensions, which give null there.
 */
val Fragment.mClCheckProject: View get() = requireView().findViewById(R.id.mClCheckProject)
val Fragment.mClPlan: View get() = requireView().findViewById(R.id.mClPlan)
val Fragment.mClProject: View get() = requireView().findViewById(R.id.mClProject)
val Fragment.mClCheckPerson: View get() = requireView().findViewById(R.id.mClCheckPerson)
val Fragment.mClInChargePerson: View get() = requireView().findViewById(R.id.mClInChargePerson)
val Fragment.mTvCheckProject: TextView get() = requireView().findViewById(R.id.mTvCheckProject)
val Fragment.mTvPlan: TextView get() = requireView().findViewById(R.id.mTvPlan)
val Fragment.mTvProject: TextView get() = requireView().findViewById(R.id.mTvProject)
val Fragment.mTvCheckPerson: TextView get() = requireView().findViewById(R.id.mTvCheckPerson)
val Fragment.mTvInChargePerson: TextView get() = requireView().findViewById(R.id.mTvInChargePerson)
val Fragment.mTvStartDate: TextView get() = requireView().findViewById(R.id.mTvStartDate)
val Fragment.mTvEndDate: TextView get() = requireView().findViewById(R.id.mTvEndDate)
val Fragment.confirmTv: TextView get() = requireView().findViewById(R.id.confirmTv)
val Fragment.resetTv: TextView get() = requireView().findViewById(R.id.resetTv)
