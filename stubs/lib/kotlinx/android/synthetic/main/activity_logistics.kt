// Stand-in for the Kotlin Android extensions' accessors of layout activity_logistics (the plugin does not load
// in this build): the views LogisticsActivity reads by id.
package kotlinx.android.synthetic.main.activity_logistics

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.logisticsNameTv: TextView get() = findViewById(R.id.logisticsNameTv)
val Activity.logisticsRecyclerView: RecyclerView get() = findViewById(R.id.logisticsRecyclerView)
val Activity.mOrderIdTv: TextView get() = findViewById(R.id.mOrderIdTv)
