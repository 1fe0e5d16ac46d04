/*
 * Binds a personal profile screen whose root is a NestedScrollView. 73 views are found by id into
 * slots 1 to 73 of the array from mapBindings, and all of them go to the superclass constructor in
 * the order its parameters expect. It declares no variables and observes no fields, so its bind
 * pass only clears the dirty flag.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import com.belmemex.wnyg.R;

public class PersonalInfoBinding extends ProfileDetailBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves views by id and tag only.
        sIncludes = null;
        // Each entry maps a view id to its slot. Slots run from 1 to 73 with no gap or repeat, and
        // slot 0 is left for the root, so this table must stay in step with the cast list in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // scrollRoot is listed as slot 1 and reaches the superclass as the plain View passed last.
        // It is not the private root field of the same name, which comes from slot 0.
        sViewsWithIds.put(R.id.scrollRoot, 1);
        sViewsWithIds.put(R.id.clCommRoot, 2);
        sViewsWithIds.put(R.id.l_commMore, 3);
        sViewsWithIds.put(R.id.headLayout, 4);
        sViewsWithIds.put(R.id.userConditionsInBody, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.tvNameInProfile, 7);
        sViewsWithIds.put(R.id.iv_user_photos, 8);
        sViewsWithIds.put(R.id.tvRealNameApprove, 9);
        sViewsWithIds.put(R.id.iv_house_account, 10);
        sViewsWithIds.put(R.id.comfirmTmp, 11);
        sViewsWithIds.put(R.id.photosList, 12);
        sViewsWithIds.put(R.id.photosSubTitle, 13);
        sViewsWithIds.put(R.id.h_detailsLayout, 14);
        sViewsWithIds.put(R.id.personalInfoTitle, 15);
        sViewsWithIds.put(R.id.userCompanyName, 16);
        sViewsWithIds.put(R.id.userCompanyPosition, 17);
        sViewsWithIds.put(R.id.personalInfoLayout, 18);
        sViewsWithIds.put(R.id.userId, 19);
        sViewsWithIds.put(R.id.userWordNumber, 20);
        sViewsWithIds.put(R.id.userEarnMax, 21);
        sViewsWithIds.put(R.id.userSchoolName, 22);
        sViewsWithIds.put(R.id.userAddress, 23);
        sViewsWithIds.put(R.id.userAddressDetail, 24);
        sViewsWithIds.put(R.id.userGraduationTime, 25);
        sViewsWithIds.put(R.id.userGraduationTimeValue, 26);
        sViewsWithIds.put(R.id.userBirthDay, 27);
        sViewsWithIds.put(R.id.userBirthDayValue, 28);
        sViewsWithIds.put(R.id.ll_age, 29);
        sViewsWithIds.put(R.id.userRelationState, 30);
        sViewsWithIds.put(R.id.userRegion, 31);
        sViewsWithIds.put(R.id.userRegionDetail, 32);
        sViewsWithIds.put(R.id.userMarry, 33);
        sViewsWithIds.put(R.id.userMarryDetail, 34);
        sViewsWithIds.put(R.id.member_layout, 35);
        sViewsWithIds.put(R.id.rl_member_time, 36);
        sViewsWithIds.put(R.id.memberValidTime, 37);
        sViewsWithIds.put(R.id.txt_memberValidTime, 38);
        sViewsWithIds.put(R.id.memberContacts, 39);
        sViewsWithIds.put(R.id.memberContactsDetail, 40);
        sViewsWithIds.put(R.id.memberContactsPhone, 41);
        sViewsWithIds.put(R.id.memberContactsPhoneDetail, 42);
        sViewsWithIds.put(R.id.tvUpgradeTips, 43);
        sViewsWithIds.put(R.id.memberBrowerSpace, 44);
        sViewsWithIds.put(R.id.memberBrowerSpaceDetail, 45);
        sViewsWithIds.put(R.id.credits, 46);
        sViewsWithIds.put(R.id.creditsRule, 47);
        sViewsWithIds.put(R.id.recommend, 48);
        sViewsWithIds.put(R.id.recommendDetail, 49);
        sViewsWithIds.put(R.id.tvPermissionSetting, 50);
        sViewsWithIds.put(R.id.exchnage, 51);
        sViewsWithIds.put(R.id.exchangeDetail, 52);
        sViewsWithIds.put(R.id.cardBag, 53);
        sViewsWithIds.put(R.id.cardBagDetail, 54);
        sViewsWithIds.put(R.id.rules, 55);
        sViewsWithIds.put(R.id.rulesDetail, 56);
        sViewsWithIds.put(R.id.sys_msg, 57);
        sViewsWithIds.put(R.id.sysMsgDetail, 58);
        sViewsWithIds.put(R.id.privateSetting, 59);
        sViewsWithIds.put(R.id.privateSettingDetail, 60);
        sViewsWithIds.put(R.id.tv_workPoolPrice_Set, 61);
        sViewsWithIds.put(R.id.textView, 62);
        sViewsWithIds.put(R.id.transerUserLine, 63);
        sViewsWithIds.put(R.id.transferOwnerRight, 64);
        sViewsWithIds.put(R.id.HouseBargainRight, 65);
        sViewsWithIds.put(R.id.HouseBargainLine, 66);
        sViewsWithIds.put(R.id.switchHouse, 67);
        sViewsWithIds.put(R.id.switchHouseDetail, 68);
        sViewsWithIds.put(R.id.inviteHome, 69);
        sViewsWithIds.put(R.id.inviteHomeDetail, 70);
        sViewsWithIds.put(R.id.iv_recommandLine, 71);
        sViewsWithIds.put(R.id.aboutRight, 72);
        // This id comes from another package's R class, not this app's. Its view lands in slot 73,
        // which the constructor passes first as an ImageView.
        sViewsWithIds.put(com.mobile.auth.R.id.icon, 73);
    }
    /**
     * Root view from slot 0. The superclass constructor has no parameter for it, so it is kept
     * here only to clear its tag.
     */
    private final androidx.core.widget.NestedScrollView scrollRoot;

    /**
     * There are 74 slots: the root plus the 73 id-mapped views.
     */
    public PersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills the array. A slot whose id is absent
        // from the inflated layout stays null, and casting null passes without error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private PersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the superclass
        // parameter order, not slot order: the first argument is slot 73, the third is slot 37 as
        // a BaseRatingBar, and the last is slot 1. Moving a view in the table without moving its
        // cast here hands the superclass the wrong view, or throws ClassCastException when the
        // types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[71]
            , (com.willy.ratingbar.BaseRatingBar) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[9]
            , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[1]
            );
        // The root must be a NestedScrollView in the layout, or this cast fails at runtime.
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the lookup tag left on the root view.
        this.scrollRoot.setTag(null);

        // Tags the root with this binding so it can be found again from the view, then marks the
        // first pass pending.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only dirty bit. It stands for a full rebind, since there are no variables or
     * fields to track separately.
     */
    @Override
    public void invalidateAll() {
        // executeBindings and hasPendingBindings also read or write the flags while holding this
        // binding's monitor. Writing under the lock here means a flag set on one thread is seen by
        // the others.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending only while the flag from invalidateAll is still set; there are no contained
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no observed fields, so no change is ever accepted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, a pass only zeroes the flags under the lock, and that is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
