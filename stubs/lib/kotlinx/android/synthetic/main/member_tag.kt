// Stand-in for the Kotlin Android extensions' accessors of layout member_tag (the plugin does not load in
// this build): the views OwnerTagDialog reads by id.
package kotlinx.android.synthetic.main.member_tag

import android.view.View
import androidx.fragment.app.Fragment
import com.zhy.view.flowlayout.TagFlowLayout
import com.belmemex.wnyg.R

val Fragment.tagLayout: TagFlowLayout get() = requireView().findViewById(R.id.tagLayout)
val Fragment.cancel: View get() = requireView().findViewById(R.id.cancel)
val Fragment.confirm: View get() = requireView().findViewById(R.id.confirm)
