// Stand-in for the Kotlin Android extensions' accessors of layout verification_activity (the plugin does not load
// in this build): the views VerificationActivity reads by id.
package kotlinx.android.synthetic.main.verification_activity

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.google.android.material.tabs.TabLayout

val Activity.floatingBtn: View get() = findViewById(R.id.floatingBtn)
val Activity.searchLayout: View get() = findViewById(R.id.searchLayout)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
