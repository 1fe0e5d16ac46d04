// Stand-in for the Kotlin Android extensions' accessors of layout fragment_service (the plugin does not load
// in this build): the views repair.ServiceFragment reads by id.
package kotlinx.android.synthetic.main.fragment_service

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.google.android.material.tabs.TabLayout

val Fragment.viewpager: ViewPager get() = requireView().findViewById(R.id.viewpager)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.floatingBtn: View get() = requireView().findViewById(R.id.floatingBtn)
val Fragment.searchLayout: View get() = requireView().findViewById(R.id.searchLayout)
val Fragment.mDrawerLayout: DrawerLayout? get() = view?.findViewById(R.id.mDrawerLayout)
val Fragment.rootView: View get() = requireView().findViewById(R.id.rootView)
