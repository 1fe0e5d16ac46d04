// Stand-in for the Kotlin Android extensions' accessors of layout activity_contacts_house_member_manmager (the plugin does not load in
// this build): the views HouseMemberManagerActivity reads by id.
package kotlinx.android.synthetic.main.activity_contacts_house_member_manmager

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.btnBg: TextView get() = findViewById(R.id.btnBg)
