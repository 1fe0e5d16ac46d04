// Stand-in for the Kotlin Android extensions' accessors of layout fragment_free_delivery_list (the plugin does not
// load in this build): the view order.freedelivery.FreeDeliveryListFragment reads by id.
package kotlinx.android.synthetic.main.fragment_free_delivery_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Fragment.statusList: RecyclerView get() = requireView().findViewById(R.id.statusList)
