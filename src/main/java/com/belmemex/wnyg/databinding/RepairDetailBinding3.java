/*
 * Binds a repair-detail screen to a ReportViewModel by observing its repairDetail LiveData. On
 * each pass, it copies the response's address, id, reason, equipment name, date text, person and
 * type name into text views. It also shows or hides groups depending on whether equipment, a voice
 * URL and pictures are present. Three dirty bits link the triggers to executeBindings: 0x1 when
 * the LiveData emits, 0x2 on setViewModel, and 0x4 from invalidateAll. An included title-bar
 * binding is nested inside, and invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to it.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RepairDetailResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;
import com.belmemex.wnyg.main.service.repair.ReportViewModel;

import java.util.List;

public class RepairDetailBinding3 extends RepairDetailBinding {

    /**
     * Describes one include inside the root (slot 0): the title-bar layout, whose binding lands in
     * slot 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 matches the slot count that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(
            0
            , new String[] {"include_login_titlebar"}
            , new int[] {12}
            , new int[] {R.layout.include_login_titlebar});
        // Views with ids but no binding expression are placed in slots 13 to 38, so mapBindings
        // can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy, 13);
        sViewsWithIds.put(R.id.repair_icon_11, 14);
        sViewsWithIds.put(R.id.repair_text_11, 15);
        sViewsWithIds.put(R.id.repair_icon_12, 16);
        sViewsWithIds.put(R.id.repair_text_12, 17);
        sViewsWithIds.put(R.id.repair_icon_21, 18);
        sViewsWithIds.put(R.id.repair_text_21, 19);
        sViewsWithIds.put(R.id.repair_icon_22, 20);
        sViewsWithIds.put(R.id.repair_text_22, 21);
        sViewsWithIds.put(R.id.repair_icon_31, 22);
        sViewsWithIds.put(R.id.repair_text_31, 23);
        sViewsWithIds.put(R.id.repair_icon_32, 24);
        sViewsWithIds.put(R.id.repair_text_32, 25);
        sViewsWithIds.put(R.id.repair_icon_41, 26);
        sViewsWithIds.put(R.id.repair_text_41, 27);
        sViewsWithIds.put(R.id.repair_icon_42, 28);
        sViewsWithIds.put(R.id.repair_text_42, 29);
        sViewsWithIds.put(R.id.repair_icon_51, 30);
        sViewsWithIds.put(R.id.repair_text_51, 31);
        sViewsWithIds.put(R.id.repair_pics_flow, 32);
        sViewsWithIds.put(R.id.constraintLayout2, 33);
        sViewsWithIds.put(R.id.img_list, 34);
        sViewsWithIds.put(R.id.constraintLayout3, 35);
        sViewsWithIds.put(R.id.profile, 36);
        sViewsWithIds.put(R.id.phoneIv, 37);
        sViewsWithIds.put(R.id.recyclerview, 38);
    }
    // views
    private final ToolbarBinding includedTitleBar;
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at first, so pending work is reported before the constructor's
     * invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RepairDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a view by its slot, and the argument order must follow the parent
     * constructor's parameter list.
     */
    private RepairDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which is slot 0 and holds the repairDetail
        // LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[32]
            , (Group) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (Barrier) bindings[31]
            , (Barrier) bindings[33]
            , (Barrier) bindings[35]
            , (View) bindings[14]
            , (View) bindings[16]
            , (View) bindings[20]
            , (View) bindings[22]
            , (View) bindings[24]
            , (View) bindings[28]
            , (View) bindings[30]
            , (View) bindings[26]
            , (View) bindings[18]
            , (TextView) bindings[13]
            , (Group) bindings[11]
            , (RecyclerView) bindings[34]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[37]
            , (TextView) bindings[36]
            , (Group) bindings[9]
            , (RecyclerView) bindings[38]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the layout tags on the bound views, freeing their tags for other code.
        this.repairTitle.setTag(null);
        this.repairGroup.setTag(null);
        this.repairGroup2.setTag(null);
        this.includedTitleBar = (ToolbarBinding) bindings[12];
        // Registers the title bar as a contained child binding, which ties it to this parent
        // binding.
        setContainedBinding(this.includedTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repairIconStart.setTag(null);
        this.repairGroup3.setTag(null);
        this.repairText1.setTag(null);
        this.repairText2.setTag(null);
        this.repairText3.setTag(null);
        this.repairText4.setTag(null);
        this.repairText5.setTag(null);
        this.repairText6.setTag(null);
        setRootTag(root);
        // Runs invalidateAll, which also invalidates the title bar, so the first pass fills every
        // view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts too, so this reflects the whole screen and
        // not only this layout.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Without this forward, a full refresh would redraw this layout's views but leave the
        // title bar stale.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id falls through to false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRepairData((MutableLiveData<RepairDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRepairData(MutableLiveData<RepairDetailResponse> RepairData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change of the whole LiveData value. Setting 0x1 and returning true
            // lets the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData only delivers changes to an active lifecycle owner. Both this binding and the
        // title bar observe through it, so both must receive the owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ReportViewModel viewModel) {
        // Bit 0x2 makes the next pass read repairDetail from the new view model and move the
        // LiveData observation to it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A LiveData emission during the pass sets
        // a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<RepairDetailResponse> repairViewModelRepairDetail = null;
        RepairDetailResponse repairViewModelRepairDetailValue = null;
        java.lang.String repairViewModelRepairDetailValueRepairDateStr = null;
        List<java.lang.String> repairViewModelRepairDetailValueRepairPics = null;
        java.lang.String repairViewModelRepairDetailValueRepairId = null;
        java.lang.String repairViewModelRepairDetailValueRepairReason = null;
        java.lang.String repairViewModelRepairDetailValueRepairAddress = null;
        java.lang.String repairViewModelRepairDetailValueRepairPerson = null;
        RepairDetailResponse.EquipmentData repairViewModelRepairDetailValueEquipmentIo = null;
        java.lang.String repairViewModelRepairDetailValueRepairVoiceUrl = null;
        java.lang.String repairViewModelRepairDetailValueRepairTypeName = null;
        java.lang.String repairViewModelRepairDetailValueKcloudUserId = null;
        java.lang.String repairViewModelRepairDetailValueEquipmentName = null;
        int repairPicsSize = 0;
        boolean equipmentIoIsNull = false;
        boolean repairVoiceUrlIsNull = false;
        boolean hasRepairPics = false;
        boolean kcloudUserIdEmpty = false;
        int equipmentVisibility = 0;
        int repairVoiceVisibility = 0;
        int repairPicsVisibility = 0;

        // The view model is read once into a local, so a concurrent setViewModel cannot swap it in
        // the middle of the pass.
        ReportViewModel repairViewModel = this.mViewModel;

        // The 0x7 mask covers all three triggers, so an emission, a new view model or
        // invalidateAll each re-derive every value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (repairViewModel != null) {
                // read repairViewModel.repairDetail
                repairViewModelRepairDetail = repairViewModel.getRepairDetail();
            }
            // Registration is redone on each pass, which moves the observer if the view model
            // returns a different LiveData. If the view model is null, the argument is null and
            // slot 0 observes nothing.
            updateLiveDataRegistration(0, repairViewModelRepairDetail);


            // getValue can be null before the first emission. In that case every derived value
            // keeps its null, 0 or false default.
            if (repairViewModelRepairDetail != null) {
                // read repairViewModel.repairDetail.getValue()
                repairViewModelRepairDetailValue = repairViewModelRepairDetail.getValue();
            }


            // All ten reads come from one local snapshot of the value. The views therefore show
            // one consistent response even if the LiveData emits during the pass, and that
            // emission triggers another pass.
            if (repairViewModelRepairDetailValue != null) {
                // read repairViewModel.repairDetail.getValue().repairDateStr()
                repairViewModelRepairDetailValueRepairDateStr = repairViewModelRepairDetailValue.repairDateStr();
                // read repairViewModel.repairDetail.getValue().repairPics
                repairViewModelRepairDetailValueRepairPics = repairViewModelRepairDetailValue.getRepairPics();
                // read repairViewModel.repairDetail.getValue().repairId
                repairViewModelRepairDetailValueRepairId = repairViewModelRepairDetailValue.getRepairId();
                // read repairViewModel.repairDetail.getValue().repairReason
                repairViewModelRepairDetailValueRepairReason = repairViewModelRepairDetailValue.getRepairReason();
                // read repairViewModel.repairDetail.getValue().repairAddress
                repairViewModelRepairDetailValueRepairAddress = repairViewModelRepairDetailValue.getRepairAddress();
                // read repairViewModel.repairDetail.getValue().repairPerson
                repairViewModelRepairDetailValueRepairPerson = repairViewModelRepairDetailValue.getRepairPerson();
                // read repairViewModel.repairDetail.getValue().equipmentIo
                repairViewModelRepairDetailValueEquipmentIo = repairViewModelRepairDetailValue.getEquipmentIo();
                // read repairViewModel.repairDetail.getValue().repairVoiceUrl
                repairViewModelRepairDetailValueRepairVoiceUrl = repairViewModelRepairDetailValue.getRepairVoiceUrl();
                // read repairViewModel.repairDetail.getValue().repairTypeName
                repairViewModelRepairDetailValueRepairTypeName = repairViewModelRepairDetailValue.getRepairTypeName();
                // read repairViewModel.repairDetail.getValue().kcloudUserId
                repairViewModelRepairDetailValueKcloudUserId = repairViewModelRepairDetailValue.getKcloudUserId();
            }


                // read repairPics != null ? repairPics.size() : 0
                repairPicsSize = ((repairViewModelRepairDetailValueRepairPics) != null) ? repairViewModelRepairDetailValueRepairPics.size() : 0;
                // read equipmentIo == null
                equipmentIoIsNull = (repairViewModelRepairDetailValueEquipmentIo) == (null);
                // read repairVoiceUrl == null
                repairVoiceUrlIsNull = (repairViewModelRepairDetailValueRepairVoiceUrl) == (null);
                // read TextUtils.isEmpty(kcloudUserId)
                kcloudUserIdEmpty = TextUtils.isEmpty(repairViewModelRepairDetailValueKcloudUserId);
            if((dirtyFlags & 0x7L) != 0) {
                if(equipmentIoIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(repairVoiceUrlIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The equipment name is read only when equipmentIo exists. The voice check above
                // uses == null, so an empty voice URL still counts as present: null gives GONE,
                // but "" gives VISIBLE for repairGroup3.
                if (repairViewModelRepairDetailValueEquipmentIo != null) {
                    // read equipmentIo.getEquipmentName()
                    repairViewModelRepairDetailValueEquipmentName = repairViewModelRepairDetailValueEquipmentIo.getEquipmentName();
                }
                // read repairPicsSize > 0
                hasRepairPics = (repairPicsSize) > (0);
                // read equipmentIo == null ? View.GONE : View.VISIBLE
                equipmentVisibility = ((equipmentIoIsNull) ? (View.GONE) : (View.VISIBLE));
                // read repairVoiceUrl == null ? View.GONE : View.VISIBLE
                repairVoiceVisibility = ((repairVoiceUrlIsNull) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x7L) != 0) {
                if(hasRepairPics) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read repairPicsSize > 0 ? View.VISIBLE : View.GONE
                repairPicsVisibility = ((hasRepairPics) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: if a response's repairPics is an empty list, repairPicsSize is 0, hasRepairPics
        // is false and repairGroup2 is set to GONE. A null list gives the same result. If
        // equipmentIo is null, repairGroup is hidden and repairText3 receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairTitle, repairViewModelRepairDetailValueRepairAddress);
            this.repairGroup.setVisibility(equipmentVisibility);
            this.repairGroup2.setVisibility(repairPicsVisibility);
            // Passes whether kcloudUserId is null or empty, as TextUtils.isEmpty judges it, to the
            // extension that handles this icon.
            ViewExtKtKt.setViewGone(this.repairIconStart, kcloudUserIdEmpty);
            this.repairGroup3.setVisibility(repairVoiceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairText1, repairViewModelRepairDetailValueRepairId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairText2, repairViewModelRepairDetailValueRepairReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairText3, repairViewModelRepairDetailValueEquipmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairText4, repairViewModelRepairDetailValueRepairDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairText5, repairViewModelRepairDetailValueRepairPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repairText6, repairViewModelRepairDetailValueRepairTypeName);
        }
        // This runs outside the dirty-bit check, so the title bar's own pending bindings execute
        // on every pass of this binding.
        ViewDataBinding.executeBindingsOn(includedTitleBar);
    }
}
