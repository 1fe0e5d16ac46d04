// Stand-in for the Kotlin Android extensions' accessors of layout activity_meeting_room_audit_list (the plugin does
// not load in this build): the views MeetingRoomAuditListActivity reads by id.
package kotlinx.android.synthetic.main.activity_meeting_room_audit_list

import android.app.Activity
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.google.android.material.tabs.TabLayout

val Activity.mEtSearchContent: EditText get() = findViewById(R.id.mEtSearchContent)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
