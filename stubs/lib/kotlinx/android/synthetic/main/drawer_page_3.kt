// Stand-in for the Kotlin Android extensions' accessors of layout drawer_page_3 (the plugin does not load
// in this build): the views CarPortInfoActivity reads by id.
package kotlinx.android.synthetic.main.drawer_page_3

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import com.belmemex.wnyg.R
import com.taltatix.baseui.widget.CommTitleLayout

val Activity.mCommTitleLayout: CommTitleLayout get() = findViewById(R.id.mCommTitleLayout)
val Activity.mDrawerLayout: DrawerLayout get() = findViewById(R.id.mDrawerLayout)
