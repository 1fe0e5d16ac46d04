// Stand-in for the Kotlin Android extensions' accessors of layout activity_report_launch (the plugin does not load
// in this build): the views LaunchReportActivity reads by id.
package kotlinx.android.synthetic.main.activity_report_launch

import android.app.Activity
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.chooseContactsIv: ImageView get() = findViewById(R.id.chooseContactsIv)
val Activity.imgRecyclerView: RecyclerView get() = findViewById(R.id.imgRecyclerView)
val Activity.next: TextView get() = findViewById(R.id.next)
val Activity.reportContentEt: EditText get() = findViewById(R.id.reportContentEt)
val Activity.reportContentNum: TextView get() = findViewById(R.id.reportContentNum)
val Activity.reportFile: AppCompatTextView get() = findViewById(R.id.reportFile)
val Activity.reportMic: ImageView get() = findViewById(R.id.reportMic)
val Activity.reportPeopleEt: TextView get() = findViewById(R.id.reportPeopleEt)
val Activity.reportTypeTv: TextView get() = findViewById(R.id.reportTypeTv)
val Activity.switch_button: CompoundButton get() = findViewById(R.id.switch_button)
