// Stand-in for the Kotlin Android extensions' accessors of layout activity_home_todo_task (the plugin does not
// load in this build): the view todotask.HomeTodoTaskActivity reads by id.
package kotlinx.android.synthetic.main.activity_home_todo_task

import android.app.Activity
import com.belmemex.wnyg.R
import com.taltatix.baseui.widget.CommTitleLayout

val Activity.mCommTitleLayout: CommTitleLayout get() = findViewById(R.id.mCommTitleLayout)
