// Stand-in for the Kotlin Android extensions' accessors of layout activity_contacts_list (the plugin does not load
// in this build): the views ContactsListActivity reads by id.
package kotlinx.android.synthetic.main.activity_contacts_list

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.choose.IndexSideBar

val Activity.contactsList: RecyclerView get() = findViewById(R.id.contactsList)
val Activity.indexSideBar: IndexSideBar get() = findViewById(R.id.indexSideBar)
val Activity.searchLayout: View get() = findViewById(R.id.searchLayout)
