// Stand-in for the Kotlin Android extensions' accessors of layout activity_feedback (the plugin does not load in
// this build): the views FeedBackActivity reads by id.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

val Activity.imgRecyclerView: RecyclerView get() = findViewById(R.id.imgRecyclerView)
val Activity.reportContentEt: EditText get() = findViewById(R.id.reportContentEt)
