/*
 * Lets the user add a household member or edit an existing one, then submits the form through a
 * pre-check and an update call. The intent's userId picks the mode. Without it, the title's right
 * button opens a member search whose choice fills the form. With it, the member detail is loaded
 * and observed into fillForm. A phone number that passes the format check for the chosen phone
 * type is looked up, and a match can replace the form contents after confirmation. On Next,
 * validateInput gates collectAndSave, which copies the form into the shared memberParam and asks
 * for a pre-update; the preUpdateResult observer then calls doSubmit, and a successful
 * updateResult posts events and closes the screen.
 */
package com.belmemex.wnyg.main.communication.contacts.owner

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.ui.base.activity.BaseActivity2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.taltatix.baseui.widget.CommTitleLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.ItemListDialog
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.taltatix.baseui.widget.popup.NameAndValuePopup
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.getPlainText
import com.pelmeza.basecore.ext.getTrimmedText
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.getBirthdayFromIdCard
import com.belmemex.wnyg.entity.datasource.GenderEnum
import com.belmemex.wnyg.entity.request.EditHouseMemberV2Param
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean
import com.belmemex.wnyg.entity.response.NameAndCodeBean
import com.belmemex.wnyg.event.HouseInfoEvent
import com.belmemex.wnyg.extension.isDigitsWithOptionalDash
import com.belmemex.wnyg.extension.isPhoneNumber
import com.belmemex.wnyg.extension.setCompoundDrawables
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.extension.showMessage
import com.belmemex.wnyg.extension.showToastMessage
import com.belmemex.wnyg.main.communication.contacts.house.EditOwnerInfoViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.dialog.MemberSearchDialog
import com.belmemex.wnyg.main.communication.contacts.owner.dialog.PhoneInputDialog
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import kotlinx.android.synthetic.main.activity_edit_owner_info.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditOwnerInfoActivity : BaseActivity2(), View.OnClickListener,
    ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Read from the intent in initView. Null or empty means a new member is being added, which
     * drives editMode, isNewMember, the title search button and whether tapping the phone opens
     * the phone dialog.
     */
    private var userId: String? = null
    /**
     * Taken from the loaded bean's verifyFlag. When true, fillForm locks the base info block, the
     * name and ID number entries and the phone field, and shows the edit tip.
     */
    private var verified = false

    //新增  userId为空  编辑  userId为真
    private var editMode = 0

    /**
     * Serves the detail load, phone lookups, the pre-update check and the update, and is also
     * exposed to the base class through the viewModel override.
     */
    private val memberViewModel: EditOwnerInfoViewModel by viewModel()

    private val houseViewModel: HouseDetailViewModel by viewModel()

    /**
     * One request object for the whole screen. The house info observer writes the community and
     * old house ids into it, collectAndSave overwrites the form fields, and doSubmit sends it.
     * Fields that collectAndSave writes only conditionally keep whatever value they held before.
     */
    private val memberParam: EditHouseMemberV2Param by lazy {
        return@lazy EditHouseMemberV2Param().apply {
            //默认未知
            gender = GenderEnum.UN_KNOWN.genderValue!!.toInt()
        }
    }

    /**
     * Optional intent extra. When present, the house info is loaded and the relation fields are
     * shown and collected. It is also sent as houseId, and as an empty string when absent.
     */
    private val houseCode: String? by lazy {
        intent.getStringExtra("houseCode")
    }

    /**
     * Selection reflected by the male and female buttons. It is changed by updateGender, and
     * fillForm resets it to UN_KNOWN just before calling it.
     */
    private var gender = GenderEnum.UN_KNOWN

    /**
     * Index 0 is the company subject and index 1 the personal one. applyUserSubject, initView,
     * fillForm and the subject dialog all rely on these positions.
     */
    private val userSubjects = listOf(
        NameAndValueBean("公司", "company"),
        NameAndValueBean("个人", "person")
    )

    //1 手机 2 座机
    private val phoneTypes = listOf(
        NameAndValueBean("手机", "1"),
        NameAndValueBean("座机", "2")
    )
    /**
     * The value "1" selects mobile validation and the mobile hint, and any other value gets
     * landline rules. fillForm takes it from the bean, defaulting to "1".
     */
    var phoneType: String = "1"
    /**
     * Last number handed to a lookup or loaded by fillForm. The phone watcher starts a lookup only
     * when a valid number differs from it, so assigning it before setText keeps programmatic
     * updates from looking the same number up again.
     */
    private var lastPhone = ""

    /**
     * Uses userId as read by initView. If it is still null here, no member detail is requested.
     * The house info is loaded whenever a house code was passed.
     */
    override fun initData() {
        super.initData()
        userId?.let { memberViewModel.getCustomerInfo(it, houseCode) }
        houseCode?.let { houseViewModel.loadHouseInfo(it) }
    }

    /**
     * Reads userId first because updateEditMode and the title button depend on it. It then wires
     * the listeners and defaults the subject to personal.
     */
    override fun initView() {
        userId = intent.getStringExtra("userId")
        updateEditMode()
        if (editMode == 0) {
            mTitleLayout.setRightViewVisible(true)
            mTitleLayout.setRightClickListener(object : CommTitleLayout.OnRightClickListener {
                override fun onRightClick(view: View) = showCustomerChooser(view)
            })
        } else {
            mTitleLayout.setRightViewVisible(false)
        }
        bindClickListeners()
        bindSwitchListeners()
        idCardNo.contentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Acts only while the ID type shows the national ID card label. A 15- or 18-character
            // number that passes the matching check yields a birthday. Any other text passes null
            // to the birthday field, so typing the 17th digit of an 18-digit number replaces a
            // date derived earlier.
            override fun afterTextChanged(s: Editable?) {
                if (idCardType.contentView.text.toString() == "身份证") {
                    val idCardNo: String = s?.toString() ?: ""
                    var birthday: String? = null
                    if (idCardNo.length == 15 && RegexUtils.isIDCard15(idCardNo)) {
                        birthday = getBirthdayFromIdCard(idCardNo)
                    } else if (idCardNo.length == 18 && RegexUtils.isIDCard18(idCardNo)) {
                        birthday = getBirthdayFromIdCard(idCardNo)
                    }
                    this@EditOwnerInfoActivity.birthday.setContentText(birthday)
                }
            }
        })
        // New forms start with the personal subject, which reveals the personal info section and
        // sets memberParam.userSubject.
        applyUserSubject(
            userSubjects[1].value
        )
        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example: with phoneType "1", a valid mobile number that differs from lastPhone is
            // stored as lastPhone and looked up. Re-entering the same valid number, or any text
            // that fails the format check, starts no lookup.
            override fun afterTextChanged(s: Editable?) {
                val text = mEtPhone.getTrimmedText()
                val hasError =
                    if (TextUtils.equals(phoneType, "1")) !isPhoneNumber(text) else !isDigitsWithOptionalDash(
                        text
                    )

                if (!hasError && !TextUtils.equals(text, lastPhone)) {
                    lastPhone = text
                    checkPhoneExists(text)
                }
            }

        })
        // fillForm may make the field non-focusable for existing members; taps then land in
        // onClick, which opens the phone dialog instead of editing in place.
        mEtPhone.setOnClickListener(this)
    }

    private fun updateEditMode() {
        // Empty or null userId gives 0 (add); anything else gives 1 (edit).
        editMode = if (TextUtils.isEmpty(userId)) {
            0
        } else {
            1
        }
    }

    /**
     * Passes an empty house code when none was given. A chosen member fills the form with
     * canRequestRelation true, so the relation fields are copied as well.
     */
    private fun showCustomerChooser(anchor: View) {

        val dialog = MemberSearchDialog(houseCode ?: "")
        dialog.memberSelectedListener = object : MemberSearchDialog.OnMemberSelectedListener {
            override fun onMemberSelected(member: HouseMemberDetailV2Bean) = fillForm(member, true)
        }
        dialog.show(supportFragmentManager, "ChooseCustomerInfoDialog")
    }

    /**
     * Empty input returns with no change, so a bean without a subject keeps the current display.
     * The company value hides the personal info title and block. Every other value is shown with
     * the personal label and reveals them.
     */
    private fun applyUserSubject(userSubject: String) {
        if (TextUtils.isEmpty(userSubject)) return
        memberParam.userSubject = userSubject
        if (TextUtils.equals(userSubject, userSubjects[0].value)) {
            mUserSubject.setContentText(userSubjects[0].name)
            mTvPersonalInfo.visibility = View.GONE
            mLLPersonalInfo.visibility = View.GONE
        } else {
            mUserSubject.setContentText(userSubjects[1].name)
            mTvPersonalInfo.visibility = View.VISIBLE
            mLLPersonalInfo.visibility = View.VISIBLE
        }
    }


    private fun bindClickListeners() {
        male.setOnClickListener(this)
        female.setOnClickListener(this)
        birthday.setOnClickListener(this)
        ownerType.setOnClickListener(this)
        relation.setOnClickListener(this)
        startDate.setOnClickListener(this)
        endDate.setOnClickListener(this)
        cooperationLevel.setOnClickListener(this)
        maritalStatus.setOnClickListener(this)
        politicalStatus.setOnClickListener(this)
        education.setOnClickListener(this)
        nation.setOnClickListener(this)
        nationality.setOnClickListener(this)
        occupation.setOnClickListener(this)
        jobLevel.setOnClickListener(this)
        incomeRange.setOnClickListener(this)
        redList.setOnClickListener(this)
        blackList.setOnClickListener(this)
        next.setOnClickListener(this)
    }

    /**
     * Each switch shows its detail view only while it is checked.
     */
    private fun bindSwitchListeners() {
        law_switch_button.setOnCheckedChangeListener { view, isChecked ->
            lawLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        red_switch_button.setOnCheckedChangeListener { view, isChecked ->
            redList.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        black_switch_button.setOnCheckedChangeListener { view, isChecked ->
            blackList.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Copies a member bean into the form. With canRequestRelation false (used when a phone lookup
     * match replaces the form), the owner type, relation and validity dates stay as they are. With
     * true, they are filled only when a house code is present or a new member is being added.
     */
    private fun fillForm(bean: HouseMemberDetailV2Bean, canRequestRelation: Boolean) {
        // The hint and type label are refreshed at once so they match the bean's phone type before
        // the number is set.
        phoneType = bean.phoneType ?: "1"
        updatePhoneHint()
        verified = bean.verifyFlag()
        applyUserSubject(bean.userSubject ?: "")

        val gender = when (bean.gender?.value) {
            GenderEnum.MAN.genderValue -> GenderEnum.MAN
            GenderEnum.WOMAN.genderValue -> GenderEnum.WOMAN
            else -> GenderEnum.UN_KNOWN
        }
        this.gender = GenderEnum.UN_KNOWN
        updateGender(gender)
        mHsivClientName.setContentText(bean.realName)

        mLLBaseInfo.setNoClick(verified)
        mTvBaseInfoEditTip.visibility = if (verified) View.VISIBLE else View.GONE
        //电话可编辑的 条件
        if (verified) {
            mEtPhone.isFocusable = false
            mEtPhone.setFocusableInTouchMode(false)
        } else {
            val canEdit = TextUtils.isEmpty(bean.phone) || isNewMember()
            mEtPhone.isFocusable = canEdit
            mEtPhone.setFocusableInTouchMode(canEdit)

        }
        // Assigned before setText so the watcher sees an unchanged number and starts no lookup for
        // the loaded value.
        lastPhone = bean.phone ?: ""
        mEtPhone.setText(bean.phone)
        idCardType.setContentText(bean.idCardType?.name)
        idCardNo.setContentText(bean.idCardNumber)
        birthday.setContentText(bean.dateOfBirth)
        mHsivNativePlace.setContentText(bean.nativePlace)
        maritalStatus.setContentText(bean.maritalStatus?.name)
        politicalStatus.setContentText(bean.politicsStatus?.name)
        nation.setContentText(bean.ethnicity?.name)
        nationality.setContentText(bean.nationality?.name)
        education.setContentText(bean.education?.name)
        if ((hasHouseCode() || isNewMember()) && canRequestRelation) {
            ownerType.setContentText(bean.relationType?.name)
            relation.setContentText(bean.userFamilyType?.name)
            startDate.setContentText(bean.createdAt)
            endDate.setContentText(bean.expireAt)
        }

        occupation.setContentText(bean.job?.name)
        jobLevel.setContentText(bean.jobLevel?.name)
        incomeRange.setContentText(bean.incomeRange?.name)
        socialResource.setContentText(bean.socialResourceUsable)
        cooperationLevel.setContentText(bean.fitDegree?.name)
        red_switch_button.setChecked(bean.redList ?: false)
        redList.setContentText(bean.redListType?.name)
        black_switch_button.setChecked(bean.blackList ?: false)
        blackList.setContentText(bean.blackListType?.name)
        vip_switch_button.setChecked(bean.vip ?: false)
        law_switch_button.setChecked(bean.hasLegalDispute ?: false)
        law_describe.setText(bean.legalDisputeDescription)
        remark.setText(bean.pmsRemark)
        mEtHobby.setText(bean.hobby)
        mHsivClientName.setCenterTextCanEdit(!verified)
        idCardNo.setCenterTextCanEdit(!verified)
        // Repeated after applyUserSubject because that returns early on empty input. A missing
        // subject is stored as the personal value.
        memberParam.userSubject = bean.userSubject ?: userSubjects[1].value
    }

    private fun updateGender(gender: GenderEnum) {
        // Tapping the gender that is already selected clears it back to UN_KNOWN. fillForm resets
        // the current gender first, so the bean's gender is applied as it is.
        val genderResult = if (this.gender == gender) {
            GenderEnum.UN_KNOWN
        } else {
            gender
        }
        // The chosen button is shown black and bold and the other in the normal style. When the
        // result is UN_KNOWN, both get the normal style.
        when (genderResult) {
            GenderEnum.MAN -> {
                male.setTextColor(Color.BLACK)
                male.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                male.setCompoundDrawables(2131624043)

                female.setTextColor(ContextCompat.getColor(this, 2131099886))
                female.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                female.setCompoundDrawables(2131624042)
            }
            GenderEnum.WOMAN -> {

                female.setTextColor(Color.BLACK)
                female.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                female.setCompoundDrawables(2131624041)

                male.setTextColor(ContextCompat.getColor(this, 2131099886))
                male.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                male.setCompoundDrawables(2131624044)
            }
            else -> {
                female.setTextColor(ContextCompat.getColor(this, 2131099886))
                female.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                female.setCompoundDrawables(2131624042)

                male.setTextColor(ContextCompat.getColor(this, 2131099886))
                male.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                male.setCompoundDrawables(2131624044)

            }
        }
        // Stored last so the next tap compares against the selection now shown; tapping the same
        // button twice returns to UN_KNOWN.
        this.gender = genderResult

    }

    /**
     * A non-null bean means another member owns the number. The user may then confirm a refill
     * that skips the relation fields. With no match and the number still equal to lastPhone, the
     * number is written into the field and the cursor moved to its end. This is how a number
     * confirmed in the phone dialog reaches the field, and the watcher ignores it because it
     * equals lastPhone.
     */
    private fun checkPhoneExists(phone: String) {
        memberViewModel.getUserDetailByPhone(phone) { bean ->
            if (bean != null) {
                val msg =
                    "新业户信息：\n姓名：${bean.realName ?: ""}\n手机号：${bean.phone ?: ""}\n证件类型：${bean.idCardType?.name ?: ""}\n证件号码：${bean.idCardNumber ?: ""}"
                ConfirmDialog3(
                    title = "新手机号在系统已存在业户，请确认是否替换为该新业户信息?",
                    content = msg,
                    textGravity = Gravity.START,
                    onClickListener = { fillForm(bean, false) }).show(supportFragmentManager)
            } else {
                //不匹配之后 设置光标位置
                if (TextUtils.equals(phone, lastPhone)) {
                    mEtPhone.setText(phone)
                    mEtPhone.setSelection(mEtPhone.text.toString().length)
                }
            }
        }
    }

    /**
     * The arrow turns to 180 while the popup is open and back to 0 when it closes. Picking the
     * current type does nothing. A new type clears the phone field; the empty text fails the
     * watcher's check, so no lookup starts.
     */
    private fun showPhoneTypePicker() {
        val popup = NameAndValuePopup(
            context = this,
            anchor = mLLChangePhoneType,
            list = phoneTypes,
            selectedValue = phoneType,
            listener = object : NameAndValuePopup.OnPopupItemListener {
                override fun onItemSelected(item: NameAndValueBean) {
                    //状态改变 才做相应的操作
                    if (TextUtils.equals(phoneType, item.value)) {
                        return
                    }
                    mTvSearchType.text = item.name
                    phoneType = item.value
                    //类型改变 重置电话输入框
                    mEtPhone.setText("")
                    updatePhoneHint()
                }

                override fun onDismiss() {
                    mIvArrow.rotation = 0f
                }
            },

            )
        popup.showPopup(0)
        mIvArrow.rotation = 180f
    }

    /**
     * A phoneType not found in phoneTypes leaves the label text null and falls back to the
     * landline hint.
     */
    private fun updatePhoneHint() {
        val selected = phoneTypes.firstOrNull { TextUtils.equals(phoneType, it.value) }
        mTvSearchType.text = selected?.name

        val isMobile = TextUtils.equals(selected?.value, "1")
        if (isMobile) {
            mEtPhone.hint = "仅支持国内+86开头手机号码"
        } else {
            mEtPhone.hint = "如“010-12345678”"
        }
    }

    /**
     * Offered to existing members only. The confirmed number becomes lastPhone before the lookup,
     * so checkPhoneExists can write it into the field when no other member owns it. Closing the
     * dialog hides the soft keyboard.
     */
    private fun showPhoneDialog() {
        val dialog = PhoneInputDialog(phoneType, object : PhoneInputDialog.Listener {
            @SuppressLint("SetTextI18n")
            override fun onPhoneConfirmed(phone: String) {
                lastPhone = phone
                checkPhoneExists(phone)
            }

            override fun onDismiss() {
                KeyboardUtils.hideSoftInput(this@EditOwnerInfoActivity)
            }
        })
        dialog.show(supportFragmentManager)
    }


    /**
     * Reads the form into memberParam and only requests the pre-update. The submit itself happens
     * later, from the preUpdateResult observer.
     */
    private fun collectAndSave() {
        memberParam.realName = mHsivClientName.getContentViewText()
        memberParam.houseId = houseCode
        // The current gender, including UN_KNOWN, is always written to the param.
        if (gender != GenderEnum.UN_KNOWN) {
            memberParam.gender = gender.genderValue!!.toInt()
        } else {
            memberParam.gender = GenderEnum.UN_KNOWN.genderValue!!.toInt()
        }
        memberParam.nativePlace = mHsivNativePlace.getContentTextOrNull()
        memberParam.phoneType = phoneType
        memberParam.phone = mEtPhone.getPlainText()
        memberParam.idCardType = idCardType.getContentTextOrNull()
        memberParam.idCardNumber = idCardNo.getContentTextOrNull()
        memberParam.dateOfBirth = birthday.getContentTextOrNull()
        memberParam.maritalStatus = maritalStatus.getContentTextOrNull()
        memberParam.politicsStatus = politicalStatus.getContentTextOrNull()
        memberParam.ethnicity = nation.getContentTextOrNull()
        memberParam.nationality = nationality.getContentTextOrNull()
        memberParam.education = education.getContentTextOrNull()
        // Uses the same condition under which fillForm shows the relation fields. Otherwise
        // memberParam keeps whatever relation values it already had.
        if (hasHouseCode() || isNewMember()) {

            // 安全获取当前 ownerType 选中项的值
            val currentTypeName = ownerType.contentView.text.toString()

            if (!TextUtils.isEmpty(currentTypeName)) {
                val selectedItem = DictionaryPicker.appDictionary?.PMS_CUSTOMER_TYPE?.items?.find {
                    TextUtils.equals(it.name, currentTypeName)
                }

                // 只有当找到了对应的字典项时，才更新参数
                // 这样可以“保留”之前已有的有效数据
                selectedItem?.let {
                    memberParam.relationType = NameAndCodeBean(it.name, it.value)
                }
            }
            memberParam.userFamilyType = relation.getContentTextOrNull()
            memberParam.createdAt = startDate.getContentTextOrNull()
            memberParam.expireAt = endDate.getContentTextOrNull()
        }
        memberParam.job = occupation.getContentTextOrNull()
        memberParam.jobLevel = jobLevel.getContentTextOrNull()
        memberParam.incomeRange = incomeRange.getContentTextOrNull()
        memberParam.socialResourceUsable = socialResource.getContentTextOrNull()
        memberParam.fitDegree = cooperationLevel.getContentTextOrNull()
        // List types and the dispute description are written only while their switch is on. When a
        // switch is off, any earlier value stays in memberParam next to the false flag.
        memberParam.redList = red_switch_button.isChecked
        if (memberParam.redList == true) {
            memberParam.redListType = redList.getContentTextOrNull()
        }

        memberParam.blackList = black_switch_button.isChecked
        if (memberParam.blackList == true) {
            memberParam.blackListType = blackList.getContentTextOrNull()
        }
        memberParam.vip = vip_switch_button.isChecked
        memberParam.hasLegalDispute = law_switch_button.isChecked
        if (memberParam.hasLegalDispute == true) {
            memberParam.legalDisputeDescription = law_describe.text.toString()
        }

        memberParam.hobby = mEtHobby.text.toString()
        memberParam.pmsRemark = remark.text.toString()
        memberParam.userId = userId
        //预编辑
        memberViewModel.contractsUserPreUpdate(memberParam)
    }


    private fun hasHouseCode(): Boolean {
        return !TextUtils.isEmpty(houseCode)
    }

    /**
     * 是否新建业户
     */
    private fun isNewMember(): Boolean {
        return TextUtils.isEmpty(userId)
    }

    /**
     * Most branches open a dictionary or date picker bound to the tapped item view, seeded with
     * that view's current text so the picker can mark it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.male -> updateGender(GenderEnum.MAN)
            R.id.female -> updateGender(GenderEnum.WOMAN)
            R.id.birthday -> DictionaryPicker.showDateInputPicker(this, birthday)
            R.id.ownerType -> DictionaryPicker.showSubClassPicker(
                this,
                ownerType,
                ownerType.getContentViewText()
            )

            R.id.relation -> DictionaryPicker.showSubClassPicker(
                this,
                relation,
                relation.getContentViewText()
            )

            R.id.startDate -> DictionaryPicker.showDateInputPicker(
                this,
                startDate
            )

            R.id.endDate -> DictionaryPicker.showDateInputPicker(
                this,
                endDate
            )

            R.id.cooperationLevel -> DictionaryPicker.showSubClassPicker(
                this,
                cooperationLevel,
                cooperationLevel.getContentViewText()
            )

            R.id.maritalStatus -> DictionaryPicker.showSubClassPicker(
                this,
                maritalStatus,
                maritalStatus.getContentViewText()
            )

            R.id.politicalStatus -> DictionaryPicker.showSubClassPicker(
                this,
                politicalStatus,
                politicalStatus.getContentViewText()
            )

            R.id.education -> DictionaryPicker.showSubClassPicker(
                this,
                education,
                education.getContentViewText()
            )

            R.id.idCardType -> DictionaryPicker.showSubClassPicker(
                this,
                idCardType,
                idCardType.getContentViewText()
            )

            R.id.nation -> DictionaryPicker.showSubClassPicker(
                this,
                nation,
                nation.getContentViewText()
            )

            R.id.nationality -> DictionaryPicker.showSubClassPicker(
                this,
                nationality,
                nationality.getContentViewText()
            )

            R.id.occupation -> DictionaryPicker.showSubClassPicker(
                this,
                occupation,
                occupation.getContentViewText()
            )

            R.id.jobLevel -> DictionaryPicker.showSubClassPicker(
                this,
                jobLevel,
                jobLevel.getContentViewText()
            )

            R.id.incomeRange -> DictionaryPicker.showSubClassPicker(
                this,
                incomeRange,
                incomeRange.getContentViewText()
            )

            R.id.redList -> DictionaryPicker.showSubClassPicker(
                this,
                redList,
                redList.getContentViewText()
            )

            R.id.blackList -> DictionaryPicker.showSubClassPicker(
                this,
                blackList,
                blackList.getContentViewText()
            )

            // Save path: nothing is collected or sent unless every validation check passes.
            R.id.next -> {
                if (validateInput()) {
                    collectAndSave()
                }
            }
            // Dialog positions map straight to userSubjects indices, so the list order must match
            // that list.
            R.id.mUserSubject -> {
                val items = userSubjects.map { it.name ?: "" }
                val dialog = ItemListDialog(
                    title = "请选择主体",
                    itemList = items.toMutableList(),
                    listener = object : ItemListDialog.ItemSelectListener {
                        override fun onItemSelected(position: Int, item: String) {
                            mUserSubject.setContentText(userSubjects[position].name)
                            memberParam.userSubject = userSubjects[position].value
                            applyUserSubject(userSubjects[position].value)
                        }
                    },
                )
                dialog.show(supportFragmentManager)
            }
            // New members type the number directly. Existing ones enter it through the phone
            // dialog.
            R.id.mEtPhone, R.id.mIvPhone -> {
                if (!isNewMember()) showPhoneDialog()
            }
            R.id.mLLChangePhoneType -> {
                showPhoneTypePicker()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with its message: owner type (only with a
     * house code or for a new member), start date, end date, subject, trimmed name, a non-empty
     * phone, then the phone's format for the current phoneType. Returns true only when all pass.
     */
    private fun validateInput(): Boolean {
        if ((hasHouseCode() || isNewMember()) && TextUtils.isEmpty(
                ownerType.contentView.text.toString()
            )
        ) {
            showMessage("请选择业户类型")
            return false
        }
        if (TextUtils.isEmpty(startDate.getContentViewText())) {
            showMessage("请选择有效期开始日期")
            return false
        }
        if (TextUtils.isEmpty(endDate.getContentViewText())) {
            showMessage("请选择有效期截止日期")
            return false
        }
        if (TextUtils.isEmpty(mUserSubject.getContentViewText())) {
            showMessage("请选择主体")
            return false
        }

        if (TextUtils.isEmpty(mHsivClientName.getContentViewText().trim())) {
            showMessage("请输入业主姓名")
            return false
        }
        val phone = mEtPhone.getTrimmedText()
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入业主联系方式")
            return false
        }

        val isValid = if (TextUtils.equals(phoneType, "1")) {
            isPhoneNumber(phone)
        } else {
            isDigitsWithOptionalDash(phone)
        }
        if (!isValid) {
            showMessage(if (TextUtils.equals(phoneType, "1")) "请输入正确的手机号码" else "请输入正确的座机号码")
            return false
        }
        return true
    }


    /**
     * Only logs the ids of the views losing and gaining focus; a null view logs as null.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        LogUtils.d("oldFocus = " + oldFocus?.id.toString())
        LogUtils.d("newFocus = " + newFocus?.id.toString())
    }


    override fun getLayoutId(): Int {
        return 2131492924
    }

    override fun subscribe() {
        super.subscribe()
        // House info supplies the displayed house name and the community and old house ids that
        // memberParam carries to the pre-update and update.
        houseViewModel.houseInfo.observe(this) { houseInfoDetailV2Bean ->

            if (houseInfoDetailV2Bean != null) {
                mHsivHouseName.setContentText(houseInfoDetailV2Bean.fullName)
                memberParam.communityId = houseInfoDetailV2Bean.communityId
                memberParam.oldHouseId = houseInfoDetailV2Bean.houseId
            }
        }
        // Ignores results without a userId, so an empty detail does not overwrite the form.
        memberViewModel.memberDetail.observe(this) {
            if (it?.userId != null) {
                fillForm(it, true)
            }
        }
        // When first is true, the form is submitted at once. Otherwise third is shown in a confirm
        // dialog, and on confirmation second decides whether to submit.
        memberViewModel.preUpdateResult.observe(this) {
            if (it != null) {
                if (it.first) {
                    doSubmit()
                } else {
                    showConfirmDialog(this, it.third) {
                        if (it.second) doSubmit()
                    }
                }
            }
        }
        // On success, the house info event and the edit-success channel are posted before the
        // screen finishes; a false result leaves the screen open.
        memberViewModel.updateResult.observe(this) {
            if (it) {
                showToastMessage("成功")
                EventBus.dispatch(HouseInfoEvent(2))
                LiveEventBus.get("channel_house_member_edit_success", String::class.java).post("")
                finish()
            }
        }
    }

    override val viewModel: EditOwnerInfoViewModel
        get() = memberViewModel


    /**
     * editMode carries 0 for add and 1 for edit as set by updateEditMode, and a missing house code
     * is sent as an empty string.
     */
    private fun doSubmit() {
        memberViewModel.updateCustomerInfo(editMode, userId, memberParam, houseCode ?: "")
    }
}
