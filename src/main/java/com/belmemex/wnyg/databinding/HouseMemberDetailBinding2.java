/*
 * Data-binding implementation for a house-member detail screen. setViewModel stores an
 * OwnerInfoDetailViewModel. executeBindings reads its memberDetail LiveData, observes that
 * LiveData as local field 0, and sets the name text, a gender avatar and three setViewGone flags
 * from the expired, VIP and WeChat-bound booleans. A PositionClickListener on textFour calls back
 * into onPositionClick, which reads the member's phone at click time and hands it to
 * viewModel.callOwner. Dirty bits (memberDetail, viewModel, a full-refresh bit) are set by the
 * setters, change callbacks and invalidateAll, and are consumed once per executeBindings. The
 * included title bar shares the lifecycle owner, invalidation and execution.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.pelmeza.basecore.entity.NameAndValueBean;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean;
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel;
import com.belmemex.wnyg.view.listener.PositionClickListener;

public class HouseMemberDetailBinding2 extends ContactsOwnerBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout yields 23 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1 (contentLayout) holds the title-bar include, which becomes the
        // contained binding in slot 8.
        sIncludes.setIncludes(
            1, 
            new String[] {"include_login_titlebar"}, 
            new int[] {8}, 
            new int[] {com.belmemex.wnyg.R.layout.include_login_titlebar});
        // Maps views that have ids but no binding expressions to slots 9 to 22, so mapBindings can
        // place them for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.ivUserPortrait, 10);
        sViewsWithIds.put(R.id.imageSex, 11);
        sViewsWithIds.put(R.id.removeUserGroup, 12);
        sViewsWithIds.put(R.id.iconLabel, 13);
        sViewsWithIds.put(R.id.typeLabelContainer, 14);
        sViewsWithIds.put(R.id.iconPhoneNumber, 15);
        sViewsWithIds.put(com.mobile.auth.R.id.spread, 16);
        sViewsWithIds.put(R.id.expireText, 17);
        sViewsWithIds.put(R.id.tabLayout, 18);
        sViewsWithIds.put(R.id.contractExpiryEndDateTitle, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
        sViewsWithIds.put(R.id.contractExpiryEndDate, 21);
        sViewsWithIds.put(R.id.familyExpiryEndDate, 22);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ToolbarBinding includedTitleBar;
    /**
     * Holds the single click callback. It is built once in the constructor and attached to
     * textFour when the refresh bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HouseMemberDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HouseMemberDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot for the memberDetail LiveData. The
        // remaining arguments are the slot views cast to the types that the superclass stores.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[17]
            , (com.belmemex.wnyg.widget.UserTagLayout) bindings[13]
            , (com.nex3z.flowlayout.FlowLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clearing the layout's binding tags on the bound views keeps them from being taken for
        // binding roots later.
        this.textOne.setTag(null);
        this.textFour.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.includedTitleBar = (ToolbarBinding) bindings[8];
        // Makes the title bar follow this binding's rebinds and lifecycle.
        setContainedBinding(this.includedTitleBar);
        this.imageTwo.setTag(null);
        this.textSix.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        // Performs the first bind. That bind also attaches mCallback1, because invalidateAll sets
        // the refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the refresh bit alone. It matches both the 0x7 data mask and the 0x4
                // listener mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        this.includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the memberDetail LiveData registered in executeBindings. Any
                // other id is ignored.
                return onChangeData((androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean> ViewModelMemberDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks memberDetail dirty, so the next pass re-reads the bean and
                        // recomputes every derived value.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner as this one.
        this.includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel ViewModel) {
        // Sets the viewModel bit, notifies property id 17 and schedules a rebind, during which the
        // new model's LiveData is registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        OwnerInfoDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<HouseMemberDetailV2Bean> viewModelMemberDetail = viewModel.getMemberDetail();
            if (viewModelMemberDetail != null) {
                HouseMemberDetailV2Bean memberDetail = viewModelMemberDetail.getValue();
                if (memberDetail != null) {
                    java.lang.String phone = memberDetail.getPhone();
                    viewModel.callOwner(this.textFour, phone);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock hands changes made during this pass to
            // the next pass.
            mDirtyFlags = 0;
        }
        OwnerInfoDetailViewModel viewModel = this.viewModel;
        boolean notExpired = false;
        java.lang.String genderValue = null;
        java.lang.String realNameShow = null;
        boolean notVip = false;
        boolean notBindWechat = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.memberDetail
            LiveData<HouseMemberDetailV2Bean> viewModelMemberDetail = null;
            if (viewModel != null) {
                viewModelMemberDetail = viewModel.getMemberDetail();
            }
            // Replaces any earlier LiveData observer with one on the current model's LiveData. A
            // null model clears the slot.
            updateLiveDataRegistration(0, viewModelMemberDetail);
            // read viewModel.memberDetail.value
            HouseMemberDetailV2Bean memberDetail = null;
            if (viewModelMemberDetail != null) {
                memberDetail = viewModelMemberDetail.getValue();
            }
            java.lang.Boolean expired = null;
            java.lang.Boolean hasBindWechat = null;
            java.lang.Boolean vip = null;
            NameAndValueBean gender = null;
            if (memberDetail != null) {
                expired = memberDetail.getExpired();
                hasBindWechat = memberDetail.getHasBindWechat();
                realNameShow = memberDetail.realNameShow();
                vip = memberDetail.getVip();
                gender = memberDetail.getGender();
            }
            // safeUnbox turns a null Boolean into false. For example, a missing bean leaves
            // expired null, so expiredValue is false and notExpired becomes true.
            boolean expiredValue = ViewDataBinding.safeUnbox(expired);
            boolean hasBindWechatValue = ViewDataBinding.safeUnbox(hasBindWechat);
            boolean vipValue = ViewDataBinding.safeUnbox(vip);
            if (gender != null) {
                genderValue = gender.getValue();
            }
            // The three values are negated here, so each one passed to setViewGone is the opposite
            // of the bean's flag. For example, vip true gives notVip false.
            notExpired = ViewDataBinding.safeUnbox(!expiredValue);
            notBindWechat = ViewDataBinding.safeUnbox(!hasBindWechatValue);
            notVip = ViewDataBinding.safeUnbox(!vipValue);
        }
        // All five view updates share the 0x7 mask, so any dirty bit refreshes every one of them.
        if ((dirtyFlags & 0x7L) != 0) {
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.textOne, notExpired);
            com.belmemex.wnyg.extension.ViewExtKtKt.loadGenderAvatar(this.imageTwo, genderValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSix, realNameShow);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.imageThree, notVip);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.imageFour, notBindWechat);
        }
        // Only the refresh bit attaches the listener. Data or view-model changes alone never
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textFour.setOnClickListener(this.mCallback1);
        }
        // The included title bar is bound in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
