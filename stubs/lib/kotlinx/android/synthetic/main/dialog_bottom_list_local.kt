// Stand-in for the Kotlin Android extensions' accessors of layout dialog_bottom_list_local (the plugin does not
// load in this build): the views rental.customer.select's dialogs read by id.
package kotlinx.android.synthetic.main.dialog_bottom_list_local

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Fragment.recyclerview: RecyclerView get() = requireView().findViewById(R.id.recyclerview)
val Fragment.txt_title: TextView get() = requireView().findViewById(R.id.txt_title)
val Fragment.txt_cancel: TextView get() = requireView().findViewById(R.id.txt_cancel)
val Fragment.txt_sure: TextView get() = requireView().findViewById(R.id.txt_sure)
