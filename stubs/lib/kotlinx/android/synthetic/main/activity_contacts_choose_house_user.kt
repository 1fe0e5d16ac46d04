// Stand-in for the Kotlin Android extensions' accessors of layout activity_contacts_choose_house_user (the plugin
// does not load in this build): the views HouseMemberChooseItemActivity reads by id.
package kotlinx.android.synthetic.main.activity_contacts_choose_house_user

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
