// Stand-in for the Kotlin Android extensions' accessors of layout activity_choose_room (the plugin does not
// load in this build): the views ChooseItemActivity and ChooseCustomerActivity read by id.
package kotlinx.android.synthetic.main.activity_choose_room

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
