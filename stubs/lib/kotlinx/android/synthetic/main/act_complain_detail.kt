// Stand-in for the Kotlin Android extensions' accessors of layout act_complain_detail (the plugin does not load
// in this build): the views complain.ComplainDetailActivity reads by id.
package kotlinx.android.synthetic.main.act_complain_detail

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.msgIv: View get() = findViewById(R.id.msgIv)
val Activity.img_list: RecyclerView get() = findViewById(R.id.img_list)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.copy: View get() = findViewById(R.id.copy)
val Activity.phoneIv: View get() = findViewById(R.id.phoneIv)
