// Stand-in for the Kotlin Android extensions' accessors of layout fragment_my_client (the plugin does not load
// in this build): the views rental.customer.CustomerListFragment reads by id.
package kotlinx.android.synthetic.main.fragment_my_client

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R

val Fragment.floatingBtn: View get() = requireView().findViewById(R.id.floatingBtn)
val Fragment.txt_num_type: TextView get() = requireView().findViewById(R.id.txt_num_type)
val Fragment.searchView: AppCompatEditText get() = requireView().findViewById(R.id.searchView)
