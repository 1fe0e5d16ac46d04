// Stand-in for the Kotlin Android extensions' accessors of layout activity_customer_information (the plugin does
// not load in this build): the views rental.customer.add.CustomerInformationActivity reads by id.
package kotlinx.android.synthetic.main.activity_customer_information

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.input.HouseSourceInputView

/**
 * Each read runs findViewById again in this stub, unlike the Kotlin Android extensions, which
 * cache found views per Activity.
 */
val Activity.name: TextView get() = findViewById(R.id.name)
val Activity.type: TextView get() = findViewById(R.id.type)
val Activity.priceUnit: TextView get() = findViewById(R.id.priceUnit)
val Activity.perfectTv: TextView get() = findViewById(R.id.perfectTv)
val Activity.priceRangef: EditText get() = findViewById(R.id.priceRangef)
val Activity.priceRanget: EditText get() = findViewById(R.id.priceRanget)
val Activity.areaRangef: EditText get() = findViewById(R.id.areaRangef)
val Activity.areaRanget: EditText get() = findViewById(R.id.areaRanget)
val Activity.structureRangef: EditText get() = findViewById(R.id.structureRangef)
val Activity.structureRanget: EditText get() = findViewById(R.id.structureRanget)
val Activity.hallRangef: EditText get() = findViewById(R.id.hallRangef)
val Activity.hallRanget: EditText get() = findViewById(R.id.hallRanget)
val Activity.purpose: HouseSourceInputView get() = findViewById(R.id.purpose)
val Activity.level: HouseSourceInputView get() = findViewById(R.id.level)
val Activity.district: HouseSourceInputView get() = findViewById(R.id.district)
val Activity.payway: HouseSourceInputView get() = findViewById(R.id.payway)
