/*
 * Drives a complaint detail layout from a ReportViewModel, carrying a title bar include along as a
 * child binding. setVm sets bit 0x2 and invalidateAll sets 0x4. Every pass re-reads
 * getComplainDetail(), re-registers observer slot 0 on that LiveData and copies the current
 * value's fields into the views. Three booleans derived there (hasPic, hasProcessVos and whether
 * the attachment URL is empty) become visibilities. With no view model, no LiveData or no value,
 * every text is null, textSix, textSeven and textEight are GONE, and setViewGone receives true for
 * textFive.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.ComplainResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;

/**
 * Binds a ReportViewModel's complainDetail LiveData into six texts and four visibility targets. A
 * change reported for that LiveData sets flag 0x1 through onFieldChange, without setRepairItem
 * being called again.
 */
public class ComplainDetailBinding extends RepairDetailBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 slots: 0–10 are tagged views, 11 is the toolbar include, and 12–31 are looked up by
        // id. A new slot must raise this size and the count passed to mapBindings together.
        sIncludes = new IncludedLayouts(32);
        // The login title bar layout is included inside the root view in slot 0, and its binding
        // object is stored in slot 11, which becomes mboundView11.
        sIncludes.setIncludes(0
            , new String[] {"include_login_titlebar"}
            , new int[] {11}
            , new int[] {R.layout.include_login_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Ids come in text and line pairs, textView1/topline1 through textView7/topline7, in slots
        // 12–25; six single views follow in 26–31.
        sViewsWithIds.put(R.id.textView1, 12);
        sViewsWithIds.put(R.id.topline1, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.topline2, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.topline3, 17);
        sViewsWithIds.put(R.id.textView4, 18);
        sViewsWithIds.put(R.id.topline4, 19);
        sViewsWithIds.put(R.id.textView5, 20);
        sViewsWithIds.put(R.id.topline5, 21);
        sViewsWithIds.put(R.id.textView6, 22);
        sViewsWithIds.put(R.id.topline6, 23);
        sViewsWithIds.put(R.id.textView7, 24);
        sViewsWithIds.put(R.id.topline7, 25);
        sViewsWithIds.put(R.id.barrier1, 26);
        sViewsWithIds.put(R.id.copy, 27);
        sViewsWithIds.put(R.id.common_recycler, 28);
        sViewsWithIds.put(R.id.img_list, 29);
        sViewsWithIds.put(R.id.record_recycler, 30);
        sViewsWithIds.put(R.id.phoneIv, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every override below touches this child, so slot 11 must hold the included layout's binding.
     */
    private final ToolbarBinding mboundView11;

    public ComplainDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ComplainDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field. Id 0 is the complainDetail LiveData, matching case 0 in onFieldChange and updateLiveDataRegistration(0, ...)
        // in executeBindings().
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views that executeBindings() writes to.
        this.groupTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ToolbarBinding) bindings[11];
        // Registering it as contained routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.mboundView11);
        this.imageLeft.setTag(null);
        this.textThree.setTag(null);
        this.groupBottom.setTag(null);
        this.recyclerList.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7 mask, so a full pass re-reads the LiveData even
                // when neither setVm nor a LiveData change has happened.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated alongside, so both redraw on the next frame.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding, even with its own flags
        // clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the toolbar. Without an owner, LiveData registered in
        // executeBindings delivers no updates to onFieldChange.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVm(@Nullable com.belmemex.wnyg.main.service.repair.ReportViewModel RepairItem) {
        // The view model is read only in executeBindings, where its LiveData gets registered;
        // storing it here registers nothing yet.
        this.mVm = RepairItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * fieldId 0 is the whole-object change that the LiveData observer reports. Returning true
     * tells the base class a rebind is needed; any other fieldId is ignored and returns false.
     */
    private boolean onChangeData(MutableLiveData<ComplainResponse> RepairItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. Slot 0 is filled only by the
                // updateLiveDataRegistration(0, ...) call in executeBindings, so the object is
                // that LiveData.
                return onChangeData((MutableLiveData<ComplainResponse>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A LiveData change or setVm during
        // the pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.main.service.repair.ReportViewModel RepairItem = this.mVm;
        LiveData<ComplainResponse> RepairItemComplainDetail = null;
        ComplainResponse RepairItemComplainDetailValue = null;
        java.lang.String complainAttachmentName = null;
        java.lang.String complainAttachmentUrl = null;
        java.lang.String complainTypeName = null;
        java.lang.String complainTime = null;
        boolean hasProcessVos = false;
        java.lang.String complainId = null;
        java.lang.String complainContent = null;
        java.lang.String kcloudUserId = null;
        java.lang.String complainPerson = null;
        boolean hasPic = false;
        boolean complainAttachmentUrlIsEmpty = false;
        boolean kcloudUserIdIsEmpty = false;
        int hasPicVisibility = 0;
        int hasProcessVosVisibility = 0;
        int complainAttachmentUrlVisibility = 0;

        // Any of bits 0x1, 0x2 or 0x4 forces the full read, because every displayed value hangs
        // off the same LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (RepairItem != null) {
                    // read RepairItem.complainDetail
                    RepairItemComplainDetail = RepairItem.getComplainDetail();
                }
                // This is called even with a null LiveData, so moving to a view model without one
                // drops the old observation rather than keeping it.
                updateLiveDataRegistration(0, RepairItemComplainDetail);


                // getValue returns the latest value without waiting; before anything is set it is
                // null, and the defaults declared above remain.
                if (RepairItemComplainDetail != null) {
                    // read RepairItem.complainDetail.value
                    RepairItemComplainDetailValue = RepairItemComplainDetail.getValue();
                }


                // Without a value, every string stays null and hasPic and hasProcessVos stay
                // false, which turns their views GONE below.
                if (RepairItemComplainDetailValue != null) {
                    // read RepairItem.complainDetail.value.complainAttachmentName
                    complainAttachmentName = RepairItemComplainDetailValue.getComplainAttachmentName();
                    // read RepairItem.complainDetail.value.complainAttachmentUrl
                    complainAttachmentUrl = RepairItemComplainDetailValue.getComplainAttachmentUrl();
                    // read RepairItem.complainDetail.value.complainTypeName
                    complainTypeName = RepairItemComplainDetailValue.getComplainTypeName();
                    // read RepairItem.complainDetail.value.complainTime
                    complainTime = RepairItemComplainDetailValue.getComplainTime();
                    // read RepairItem.complainDetail.value.hasProcessVos
                    hasProcessVos = RepairItemComplainDetailValue.getHasProcessVos();
                    // read RepairItem.complainDetail.value.complainId
                    complainId = RepairItemComplainDetailValue.getComplainId();
                    // read RepairItem.complainDetail.value.complainContent
                    complainContent = RepairItemComplainDetailValue.getComplainContent();
                    // read RepairItem.complainDetail.value.kcloudUserId
                    kcloudUserId = RepairItemComplainDetailValue.getKcloudUserId();
                    // read RepairItem.complainDetail.value.complainPerson
                    complainPerson = RepairItemComplainDetailValue.getComplainPerson();
                    // read RepairItem.complainDetail.value.hasPic
                    hasPic = RepairItemComplainDetailValue.getHasPic();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                // The branch bits 0x40/0x20 and 0x100/0x80 are set only in this local copy and are
                // never written back to mDirtyFlags.
                dirtyFlags |= hasProcessVos ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasPic ? 0x100L : 0x80L;
            }


                // read TextUtils.isEmpty(RepairItem.complainDetail.value.complainAttachmentUrl)
                complainAttachmentUrlIsEmpty = TextUtils.isEmpty(complainAttachmentUrl);
                // read RepairItem.complainDetail.value.hasProcessVos ? View.VISIBLE : View.GONE
                hasProcessVosVisibility = hasProcessVos ? View.VISIBLE : View.GONE;
                // read TextUtils.isEmpty(RepairItem.complainDetail.value.kcloudUserId)
                kcloudUserIdIsEmpty = TextUtils.isEmpty(kcloudUserId);
                // read RepairItem.complainDetail.value.hasPic ? View.VISIBLE : View.GONE
                hasPicVisibility = hasPic ? View.VISIBLE : View.GONE;
            // TextUtils.isEmpty treats both null and "" as empty. An attachment URL of null or ""
            // gives GONE for textSeven, while any non-empty URL gives VISIBLE.
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= complainAttachmentUrlIsEmpty ? 0x10L : 0x8L;
            }


                // read TextUtils.isEmpty(RepairItem.complainDetail.value.complainAttachmentUrl) ? View.GONE : View.VISIBLE
                complainAttachmentUrlVisibility = complainAttachmentUrlIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // hasPic false hides textSix and hasProcessVos false hides textEight. These use GONE,
            // so no layout space is kept for them.
            this.textSix.setVisibility(hasPicVisibility);
            // This receives true when kcloudUserId is null or empty; how the flag becomes a
            // visibility is up to that extension.
            ViewExtKtKt.setViewGone(this.textFive, kcloudUserIdIsEmpty);
            // TextViewBindingAdapter.setText skips the write when the view already shows equal
            // text, so repeating a pass with the same value leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, complainAttachmentName);
            this.textSeven.setVisibility(complainAttachmentUrlVisibility);
            this.textEight.setVisibility(hasProcessVosVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, complainId);
            // Each value goes to the inherited field named here; the constructor's casts decide
            // which on-screen TextView that field is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTop, complainContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageLeft, complainTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupBottom, complainPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerList, complainTypeName);
        }
        // This runs even when this binding's bits were clear, so pending toolbar changes flush in
        // the same pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RepairItem.complainDetail
        flag 1 (0x2L): RepairItem
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 4 (0x10L): TextUtils.isEmpty(RepairItem.complainDetail.value.complainAttachmentUrl)
        flag 5 (0x20L), flag 6 (0x40L): RepairItem.complainDetail.value.hasProcessVos
        flag 7 (0x80L), flag 8 (0x100L): RepairItem.complainDetail.value.hasPic
    flag mapping end*/
}
