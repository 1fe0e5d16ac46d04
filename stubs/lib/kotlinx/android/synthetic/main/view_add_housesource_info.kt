// Stand-in for the Kotlin Android extensions' accessors of layout view_add_housesource_info (the plugin does not
// load in this build): the views rental AddHouseSourceFragment reads by id.
package kotlinx.android.synthetic.main.view_add_housesource_info

import android.view.View
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.input.HouseSourceInputView

val Fragment.next: View get() = requireView().findViewById(R.id.next)
val Fragment.archSquareArea: HouseSourceInputView get() = requireView().findViewById(R.id.archSquareArea)
val Fragment.roomType: HouseSourceInputView get() = requireView().findViewById(R.id.roomType)
val Fragment.purpose: HouseSourceInputView get() = requireView().findViewById(R.id.purpose)
