// Stand-in for the Kotlin Android extensions' accessors of layout activity_reset_password (the plugin does not
// load in this build): the views ForgetPasswordActivity reads by id.
package kotlinx.android.synthetic.main.activity_reset_password

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.belmemex.wnyg.R

val Activity.editTextTextPersonName: EditText get() = findViewById(R.id.editTextTextPersonName)
val Activity.editTextPassword: EditText get() = findViewById(R.id.editTextPassword)
val Activity.mEtNewPwd1: EditText get() = findViewById(R.id.mEtNewPwd1)
val Activity.mEtNewPwd2: EditText get() = findViewById(R.id.mEtNewPwd2)
val Activity.smsCode: TextView get() = findViewById(R.id.smsCode)
val Activity.next: TextView get() = findViewById(R.id.next)
