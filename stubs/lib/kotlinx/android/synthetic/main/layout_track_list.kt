// Stand-in for the Kotlin Android extensions' accessors of layout layout_track_list (the plugin does not load
// in this build): the views rental.TrackListActivity reads by id.
package kotlinx.android.synthetic.main.layout_track_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
