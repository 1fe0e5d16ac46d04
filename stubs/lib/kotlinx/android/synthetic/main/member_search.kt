// Stand-in for the Kotlin Android extensions' accessors of layout member_search (the plugin does not load in
// this build): the views MemberSearchDialog reads by id.
package kotlinx.android.synthetic.main.member_search

import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belmemex.wnyg.R

val Fragment.searchView: EditText get() = requireView().findViewById(R.id.searchView)
val Fragment.mIvSearchClear: ImageView get() = requireView().findViewById(R.id.mIvSearchClear)
val Fragment.mRefreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.mRefreshLayout)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
