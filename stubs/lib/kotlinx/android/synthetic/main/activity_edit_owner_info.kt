// Stand-in for the Kotlin Android extensions' accessors of layout activity_edit_owner_info (the plugin does not load in
// this build): the views EditOwnerInfoActivity reads by id.
package kotlinx.android.synthetic.main.activity_edit_owner_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.suke.widget.SwitchButton
import com.taltatix.baseui.widget.CommTitleLayout
import com.taltatix.baseui.widget.EnableLinearLayout
import com.belmemex.wnyg.R

/**
 * Each read runs findViewById again in this stub, unlike the Kotlin Android extensions, which keep
 * found views in a per-Activity cache, so a repeated read here repeats the lookup.
 */
val Activity.mTitleLayout: CommTitleLayout get() = findViewById(R.id.mTitleLayout)
val Activity.mUserSubject: HouseSourceInputView get() = findViewById(R.id.mUserSubject)
val Activity.mHsivHouseName: HouseSourceInputView get() = findViewById(R.id.mHsivHouseName)
val Activity.mLLBaseInfo: EnableLinearLayout get() = findViewById(R.id.mLLBaseInfo)
val Activity.mTvBaseInfoEditTip: TextView get() = findViewById(R.id.mTvBaseInfoEditTip)
val Activity.mHsivClientName: HouseSourceInputView get() = findViewById(R.id.mHsivClientName)
val Activity.mLLChangePhoneType: LinearLayout get() = findViewById(R.id.mLLChangePhoneType)
val Activity.mTvSearchType: TextView get() = findViewById(R.id.mTvSearchType)
val Activity.mIvArrow: ImageView get() = findViewById(R.id.mIvArrow)
val Activity.mEtPhone: EditText get() = findViewById(R.id.mEtPhone)
val Activity.male: TextView get() = findViewById(R.id.male)
val Activity.female: TextView get() = findViewById(R.id.female)
val Activity.idCardType: HouseSourceInputView get() = findViewById(R.id.idCardType)
val Activity.idCardNo: HouseSourceInputView get() = findViewById(R.id.idCardNo)
val Activity.birthday: HouseSourceInputView get() = findViewById(R.id.birthday)
val Activity.ownerType: HouseSourceInputView get() = findViewById(R.id.ownerType)
val Activity.relation: HouseSourceInputView get() = findViewById(R.id.relation)
val Activity.startDate: HouseSourceInputView get() = findViewById(R.id.startDate)
val Activity.endDate: HouseSourceInputView get() = findViewById(R.id.endDate)
val Activity.mTvPersonalInfo: TextView get() = findViewById(R.id.mTvPersonalInfo)
val Activity.mLLPersonalInfo: LinearLayout get() = findViewById(R.id.mLLPersonalInfo)
val Activity.mHsivNativePlace: HouseSourceInputView get() = findViewById(R.id.mHsivNativePlace)
val Activity.maritalStatus: HouseSourceInputView get() = findViewById(R.id.maritalStatus)
val Activity.politicalStatus: HouseSourceInputView get() = findViewById(R.id.politicalStatus)
val Activity.education: HouseSourceInputView get() = findViewById(R.id.education)
val Activity.nation: HouseSourceInputView get() = findViewById(R.id.nation)
val Activity.nationality: HouseSourceInputView get() = findViewById(R.id.nationality)
val Activity.occupation: HouseSourceInputView get() = findViewById(R.id.occupation)
val Activity.jobLevel: HouseSourceInputView get() = findViewById(R.id.jobLevel)
val Activity.incomeRange: HouseSourceInputView get() = findViewById(R.id.incomeRange)
val Activity.socialResource: HouseSourceInputView get() = findViewById(R.id.socialResource)
val Activity.cooperationLevel: HouseSourceInputView get() = findViewById(R.id.cooperationLevel)
val Activity.vip_switch_button: SwitchButton get() = findViewById(R.id.vip_switch_button)
val Activity.red_switch_button: SwitchButton get() = findViewById(R.id.red_switch_button)
val Activity.redList: HouseSourceInputView get() = findViewById(R.id.redList)
val Activity.black_switch_button: SwitchButton get() = findViewById(R.id.black_switch_button)
val Activity.blackList: HouseSourceInputView get() = findViewById(R.id.blackList)
val Activity.law_switch_button: SwitchButton get() = findViewById(R.id.law_switch_button)
val Activity.lawLayout: LinearLayout get() = findViewById(R.id.lawLayout)
val Activity.law_describe: EditText get() = findViewById(R.id.law_describe)
val Activity.remark: EditText get() = findViewById(R.id.remark)
val Activity.mEtHobby: EditText get() = findViewById(R.id.mEtHobby)
val Activity.next: TextView get() = findViewById(R.id.next)
