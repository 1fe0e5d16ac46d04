/*
 * Binds one house-source list entry to a row built on a ConstraintLayout. The constructor maps the
 * inflated views into slots, passes them to the parent binding and schedules a first pass with
 * invalidateAll. setHouseSource stores the entry and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and both ask for a rebind. executeBindings copies and clears the dirty bits under the lock,
 * reads each shown field and tag of the entry, builds the display strings and pushes texts and
 * gone flags to the views. Bits 0x4 to 0x80 exist only inside one executeBindings pass and decide
 * which purple tag getters are read.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.HouseSourceListDataResponse;

/**
 * The parent constructor takes the 30 non-root views in its own parameter order, and the view
 * fields written below belong to it.
 */
public class HouseSourceListItemBinding extends HouseSourceDetailBinding {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 25 to 30, after the tagged
        // slots 0 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIcon, 25);
        sViewsWithIds.put(R.id.square, 26);
        sViewsWithIds.put(R.id.titleText, 27);
        sViewsWithIds.put(R.id.keyUser, 28);
        sViewsWithIds.put(R.id.line, 29);
        sViewsWithIds.put(R.id.addressGroup, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills a 31-slot array: tagged views go in by their
     * tag index, and id-only views go in through the table above.
     */
    public HouseSourceListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order passed to super must match the parent constructor's parameters. A local field
     * count of 0 means this binding observes no fields. The casts throw ClassCastException if a
     * view's type in the layout changes.
     */
    private HouseSourceListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.pelmeza.basecore.NiceImageView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[28]
            );
        // Each tagged view, and the root below, has its tag cleared after mapBindings has used it
        // to place the view in its slot.
        this.areaText.setTag(null);
        this.roomText.setTag(null);
        this.favIcon.setTag(null);
        this.orientationText.setTag(null);
        this.editIcon.setTag(null);
        this.floorText.setTag(null);
        this.callIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.tagIcon.setTag(null);
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.flagIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deleteIcon.setTag(null);
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.photoIcon.setTag(null);
        this.priceText.setTag(null);
        this.badgeIcon.setTag(null);
        this.leftIcon.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs only after every field is assigned, because it schedules executeBindings, which
        // reads those fields.
        invalidateAll();
    }
    /**
     * Replaces all bits with 0x2 alone. The 0x3 mask in executeBindings treats this as a full
     * rebind, even when no entry has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Returns true while any dirty bit is set, which is the time between a setter or invalidateAll
     * and the next executeBindings.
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
     * The field is written outside the lock, and only the dirty bit is set under it. Null is
     * accepted. The next pass then gives null texts to the plain-field views, strings containing
     * "null" to the three built texts, and true to every setViewGone call.
     */
    @Override
    public void setHouseSource(@Nullable HouseSourceListDataResponse HouseSource) {
        this.houseSource = HouseSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 3, then requests the rebind through the parent.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing can change here and false is always
     * returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The bits are copied and reset under the lock. A setter that runs during this pass sets a
     * fresh bit and causes another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entry is read once into a local, so the whole pass works on one reference even if
        // the setter runs meanwhile.
        com.belmemex.wnyg.entity.response.HouseSourceListDataResponse houseSource = this.houseSource;
        java.lang.String houseSourceOnlyHouse = null;
        java.lang.String houseSourceFollowAtDate = null;
        java.lang.String houseSourceArchSquare = null;
        com.belmemex.wnyg.entity.response.HouseSourceListDataResponse.Tags houseSourceTags = null;
        java.lang.String houseSourceUnitPrice = null;
        java.lang.String houseSourceDistrictName = null;
        java.lang.String houseSourcePrice = null;
        java.lang.String houseSourceRoomType = null;
        java.lang.String houseSourceCommunityName = null;
        java.lang.String houseSourceFloor = null;
        java.lang.String houseSourceArchSquareText = null;
        java.lang.String houseSourceUnitPriceText = null;
        java.lang.String houseSourceDistrictNameText = null;
        java.lang.String houseSourceTagsTaxDate = null;
        boolean houseSourceOnlyHouseEq = false;
        boolean houseSourceTagsIfPic = false;
        boolean houseSourceTagsCredit = false;
        boolean houseSourceTagsSubway = false;
        boolean houseSourceTagsSchool = false;
        boolean houseSourceTagsSkTrace = false;
        boolean houseSourceTagsWeituoOrange = false;
        boolean houseSourceTagsIsTop = false;
        boolean houseSourceTagsIsOnlyOrange = false;
        boolean houseSourceTagsIsKey = false;
        boolean houseSourceTagsGoldOrange = false;
        boolean houseSourceTagsIsHot = false;
        boolean houseSourceTagsLocked = false;
        boolean houseSourceTagsSettingOrderTag = false;
        boolean houseSourceTagsTaxDateTwo = false;
        boolean houseSourceTagsTaxDateFive = false;
        boolean houseSourceTagsWeituoPurple = false;
        boolean houseSourceTagsGoldPurple = false;
        boolean houseSourceTagsOnlyPurple = false;
        boolean houseSourceTagsWeituo = false;
        boolean houseSourceTagsGold = false;
        boolean houseSourceTagsOnly = false;

        // Either bit 0x1 or bit 0x2 causes every value to be recomputed. No field is tracked on
        // its own.
        if ((dirtyFlags & 0x3L) != 0) {
            if (houseSource != null) {
                houseSourceOnlyHouse = houseSource.getOnlyHouse();
                houseSourceFollowAtDate = houseSource.followAtDate();
                houseSourceArchSquare = houseSource.getArchSquare();
                houseSourceTags = houseSource.getTags();
                houseSourceUnitPrice = houseSource.getUnitPrice();
                houseSourceDistrictName = houseSource.getDistrictName();
                houseSourcePrice = houseSource.getPrice();
                houseSourceRoomType = houseSource.getRoomType();
                houseSourceCommunityName = houseSource.getCommunityName();
                houseSourceFloor = houseSource.floor();
            }
            // Compares with a fixed literal. A null or different value leaves false, which the
            // negation turns into true for deleteIcon.
            if (houseSourceOnlyHouse != null) {
                houseSourceOnlyHouseEq = houseSourceOnlyHouse.equals("唯一住房");
            }
            // String concatenation turns null into the text "null". An area of "89" gives " | 89"
            // and a missing one gives " | null". A unit price of "12000" gives "12000元/㎡".
            houseSourceArchSquareText = " | " + houseSourceArchSquare;
            houseSourceUnitPriceText = houseSourceUnitPrice + "元/㎡";
            houseSourceDistrictNameText = " | " + houseSourceDistrictName;

            // With no tags object, each tag boolean stays false and the tax date stays null, so
            // each one becomes true after the negation below.
            if (houseSourceTags != null) {
                houseSourceTagsIfPic = houseSourceTags.getIfPic();
                houseSourceTagsCredit = houseSourceTags.getCredit();
                houseSourceTagsSubway = houseSourceTags.isSubway();
                houseSourceTagsSchool = houseSourceTags.isSchool();
                houseSourceTagsSkTrace = houseSourceTags.isSkTrace();
                houseSourceTagsTaxDate = houseSourceTags.getTaxDate();
                houseSourceTagsWeituoOrange = houseSourceTags.isWeituoOrange();
                houseSourceTagsIsTop = houseSourceTags.isTop();
                houseSourceTagsIsOnlyOrange = houseSourceTags.isOnlyOrange();
                houseSourceTagsIsKey = houseSourceTags.isKey();
                houseSourceTagsGoldOrange = houseSourceTags.isGoldOrange();
                houseSourceTagsIsHot = houseSourceTags.isHot();
                houseSourceTagsLocked = houseSourceTags.isLocked();
                houseSourceTagsSettingOrderTag = houseSourceTags.isSettingOrderTag();
            }

            // from here on the flags hold the negated values, i.e. whether the view is gone
            houseSourceOnlyHouseEq = !houseSourceOnlyHouseEq;
            houseSourceTagsIfPic = !houseSourceTagsIfPic;
            houseSourceTagsCredit = !houseSourceTagsCredit;
            houseSourceTagsSubway = !houseSourceTagsSubway;
            houseSourceTagsSchool = !houseSourceTagsSchool;
            houseSourceTagsSkTrace = !houseSourceTagsSkTrace;
            houseSourceTagsWeituoOrange = !houseSourceTagsWeituoOrange;
            houseSourceTagsIsTop = !houseSourceTagsIsTop;
            houseSourceTagsIsOnlyOrange = !houseSourceTagsIsOnlyOrange;
            houseSourceTagsIsKey = !houseSourceTagsIsKey;
            houseSourceTagsGoldOrange = !houseSourceTagsGoldOrange;
            houseSourceTagsIsHot = !houseSourceTagsIsHot;
            houseSourceTagsLocked = !houseSourceTagsLocked;
            houseSourceTagsSettingOrderTag = !houseSourceTagsSettingOrderTag;

            // Each negated orange flag picks one of two local bits: true sets the upper bit and
            // false sets the lower bit. The lower bit is the case where the matching purple getter
            // is needed below. The repeated mask test always passes inside this block.
            if((dirtyFlags & 0x3L) != 0) {
                if(houseSourceTagsWeituoOrange) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(houseSourceTagsIsOnlyOrange) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(houseSourceTagsGoldOrange) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Each tax-date view depends on one literal. Any other value, or null, yields false,
            // and the negation then turns it into true.
            if (houseSourceTagsTaxDate != null) {
                houseSourceTagsTaxDateTwo = houseSourceTagsTaxDate.equals("满二");
                houseSourceTagsTaxDateFive = houseSourceTagsTaxDate.equals("满五");
            }
            houseSourceTagsTaxDateFive = !houseSourceTagsTaxDateFive;
            houseSourceTagsTaxDateTwo = !houseSourceTagsTaxDateTwo;
        }

        // Reached only when the orange tag is set, because only then do the ternaries below use
        // the purple value. Otherwise the purple flag keeps its default of false.
        if ((dirtyFlags & 0x10L) != 0) {
            houseSourceTagsWeituoPurple = !(houseSourceTags != null ? houseSourceTags.isWeituoPurple() : false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            houseSourceTagsGoldPurple = !(houseSourceTags != null ? houseSourceTags.isGoldPurple() : false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            houseSourceTagsOnlyPurple = !(houseSourceTags != null ? houseSourceTags.isOnlyPurple() : false);
        }

        // Gold example: with isGoldOrange false the negated flag is true, so flagIcon gets true.
        // With isGoldOrange true and isGoldPurple false, flagIcon gets !false, which is true. Only
        // with both true does flagIcon get false. Weituo with rightIcon and only with closeIcon
        // follow the same pattern.
        if ((dirtyFlags & 0x3L) != 0) {
            houseSourceTagsGold = houseSourceTagsGoldOrange ? true : houseSourceTagsGoldPurple;
            houseSourceTagsWeituo = houseSourceTagsWeituoOrange ? true : houseSourceTagsWeituoPurple;
            houseSourceTagsOnly = houseSourceTagsIsOnlyOrange ? true : houseSourceTagsOnlyPurple;
        }

        // Every view is written on each pass. TextViewBindingAdapter.setText returns early when
        // the new text equals the current one, so unchanged texts are not reset.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, houseSourceArchSquareText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomText, houseSourceCommunityName);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.favIcon, houseSourceTagsCredit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orientationText, houseSourceDistrictNameText);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.editIcon, houseSourceTagsTaxDateFive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorText, houseSourceFloor);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.callIcon, houseSourceTagsIfPic);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.rightIcon, houseSourceTagsWeituo);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.tagIcon, houseSourceTagsIsKey);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.backIcon, houseSourceTagsLocked);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.shareIcon, houseSourceTagsSchool);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.closeIcon, houseSourceTagsOnly);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.checkIcon, houseSourceTagsSubway);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.flagIcon, houseSourceTagsGold);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.moreIcon, houseSourceTagsIsHot);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.arrowIcon, houseSourceTagsSkTrace);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.deleteIcon, houseSourceOnlyHouseEq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, houseSourceUnitPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, houseSourceRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, houseSourceFollowAtDate);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.photoIcon, houseSourceTagsIsTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, houseSourcePrice);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.badgeIcon, houseSourceTagsSettingOrderTag);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewGone(this.leftIcon, houseSourceTagsTaxDateTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseSource
        flag 1 (0x2L): null
        flag 2 (0x4L): houseSource.tags.isGoldOrange()
        flag 3 (0x8L): !houseSource.tags.isGoldOrange()
        flag 4 (0x10L): houseSource.tags.isWeituoOrange()
        flag 5 (0x20L): !houseSource.tags.isWeituoOrange()
        flag 6 (0x40L): houseSource.tags.isOnlyOrange()
        flag 7 (0x80L): !houseSource.tags.isOnlyOrange()
    flag mapping end*/
}
