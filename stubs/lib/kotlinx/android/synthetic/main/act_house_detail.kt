// Stand-in for the Kotlin Android extensions' accessors of layout act_house_detail (the plugin does not load in
// this build): the views HouseInfoDetailActivity reads by id.
package kotlinx.android.synthetic.main.act_house_detail

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belmemex.wnyg.R

val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
