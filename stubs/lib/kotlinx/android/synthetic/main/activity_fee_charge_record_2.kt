// Stand-in for the Kotlin Android extensions' accessors of layout activity_fee_charge_record_2 (the plugin does not
// load in this build): the view the charge record screens read by id.
package kotlinx.android.synthetic.main.activity_fee_charge_record_2

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import com.belmemex.wnyg.R

val Activity.mDrawerLayout: DrawerLayout get() = findViewById(R.id.mDrawerLayout)
