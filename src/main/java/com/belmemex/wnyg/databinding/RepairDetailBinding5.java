/*
 * Binds a repair-report detail screen to a ReportViewModel. It observes the view model's
 * reportDetail LiveData, copies its reason, report id, time string, name and type name into five
 * text views, and derives the visibility of two Groups and an image view from the voice URL, the
 * picture list and the phone number. Three dirty bits drive rebinding: 0x1 when the LiveData value
 * changes, 0x2 when setViewModel runs and 0x4 from invalidateAll. Any of these makes
 * executeBindings re-read every value. An included toolbar binding in slot 9 is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belmemex.wnyg.entity.response.ReportDetailResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;
import com.belmemex.wnyg.main.service.repair.ReportViewModel;

import java.util.List;

public class RepairDetailBinding5 extends RepairDetailBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included include_login_titlebar layout. Invalidation, pending checks, the
     * lifecycle owner and execution are all forwarded to it.
     */
    private final com.pelmeza.baseui.binding.ToolbarBinding mboundView01;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // 31 slots, one per mapped view. The include entry places the toolbar layout's binding in
        // slot 9, under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"include_login_titlebar"},new int[]{9},new int[]{com.belmemex.wnyg.R.layout.include_login_titlebar});
        // Slots 10 to 30 are located by view id. Slots 1 to 8 are not listed, so they are located
        // by binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.flTopBgView, 10);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.phoneDivider, 11);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.copy, 12);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.searchBar, 13);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.profile, 14);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.facilityBar, 15);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.stateTextView, 16);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.sectionsBar, 17);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.elevatorProvinceTextView, 18);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.cityBar, 19);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.cityTextView, 20);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.areaBar, 21);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.areaTextView, 22);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.communityBar, 23);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.stoneLauTextView, 24);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.manufacturerBar, 25);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.manufacturerTextView, 26);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.img_list, 27);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.maintenanceTextView, 28);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.tagFlowView, 29);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.recyclerview, 30);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;


    public RepairDetailBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private RepairDetailBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the reportDetail LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags left from mapBindings on the root and on each view that executeBindings
        // writes to.
        this.firstGroup.setTag(null);
        // Must be assigned before the closing invalidateAll, because invalidateAll calls
        // mboundView01.invalidateAll() and would fail on a null reference.
        this.mboundView01 = (com.pelmeza.baseui.binding.ToolbarBinding) bindings[9];
        // Marks the toolbar as a child of this binding, so its rebinds are driven by this binding.
        setContainedBinding(this.mboundView01);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mImageView.setTag(null);
        this.secondGroup.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.twelfthTextView.setTag(null);
        this.thirteenthTextView.setTag(null);
        this.fourteenthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, which lies inside the 0x7 mask, so the next pass re-reads every
                // value. The toolbar binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel Repair) {
        // Example: after a new view model sets bit 0x2, the next executeBindings reads its
        // reportDetail and points field 0's registration at that LiveData instead of the old one.
        this.mViewModel = Repair;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that the view model changed. The rebind is then
        // scheduled rather than run at once.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRepairReportDetail((MutableLiveData<ReportDetailResponse.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRepairReportDetail(MutableLiveData<ReportDetailResponse.Data> RepairReportDetail, int fieldId) {
        // LiveData changes arrive with field id 0. Setting bit 0x1 and returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData delivers values only to an observer tied to a lifecycle owner. The same owner
        // goes to the toolbar binding, and without one, reportDetail changes would not reach
        // onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel repair = mViewModel;
        LiveData<ReportDetailResponse.Data> repairReportDetail = null;
        ReportDetailResponse.Data repairReportDetailValue = null;
        // These defaults apply when the view model, its LiveData or the value is null: null texts,
        // zero counts and false flags.
        int reportPicsVisibility = 0;
        String repairReportDetailTel = null;
        String voiceUrl = null;
        String typeName = null;
        String repairReportDetailReason = null;
        String reportId = null;
        List<String> repairReportDetailReportPics = null;
        String timestr = null;
        String name = null;
        boolean telEmpty = false;
        int voiceUrlVisibility = 0;
        int reportPicsSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model, repairReportDetail stays null and field 0 ends up with no
                // registration. The texts then become null, both groups are GONE, and telEmpty is
                // true.
                if (repair != null) {
                    // read repair.reportDetail
                    repairReportDetail = repair.getReportDetail();
                }
            // Registered even when the current value is null, so a value posted later still
            // reaches onFieldChange and triggers a rebind.
            updateLiveDataRegistration(0, repairReportDetail);

                    if (repairReportDetail != null) {
                        // read repair.reportDetail.value
                        repairReportDetailValue = repairReportDetail.getValue();
                    }

                    if (repairReportDetailValue != null) {
                        // read repair.reportDetail.value.tel
                        repairReportDetailTel = repairReportDetailValue.getTel();
                        // read repair.reportDetail.value.voiceUrl
                        voiceUrl = repairReportDetailValue.getVoiceUrl();
                        // read repair.reportDetail.value.typeName
                        typeName = repairReportDetailValue.getTypeName();
                        // read repair.reportDetail.value.reason
                        repairReportDetailReason = repairReportDetailValue.getReason();
                        // read repair.reportDetail.value.reportId
                        reportId = repairReportDetailValue.getReportId();
                        // read repair.reportDetail.value.reportPics
                        repairReportDetailReportPics = repairReportDetailValue.getReportPics();
                        // read repair.reportDetail.value.timeStr()
                        timestr = repairReportDetailValue.timeStr();
                        // read repair.reportDetail.value.name
                        name = repairReportDetailValue.getName();
                    }

                // read TextUtils.isEmpty(repair.reportDetail.value.tel)
                telEmpty = TextUtils.isEmpty(repairReportDetailTel);
                // read repair.reportDetail.value.voiceUrl == null
                boolean voiceUrlNull = voiceUrl == null;
                // Records in the local flag copy whether voiceUrl was null (0x10) or not (0x8).
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= voiceUrlNull ? 0x10L : 0x8L;
                }

                    // A null list leaves the size at 0, which hides the pictures group. A list of
                    // three URLs gives size 3 and VISIBLE.
                    if (repairReportDetailReportPics != null) {
                        // read repair.reportDetail.value.reportPics.size()
                        reportPicsSize = repairReportDetailReportPics.size();
                    }

                // read repair.reportDetail.value.voiceUrl == null ? View.GONE : View.VISIBLE
                voiceUrlVisibility = voiceUrlNull ? View.GONE : View.VISIBLE;
                // read repair.reportDetail.value.reportPics.size() > 0
                boolean hasReportPics = reportPicsSize > 0;
                // Records in the local copy 0x40 when pictures exist and 0x20 when none do.
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= hasReportPics ? 0x40L : 0x20L;
                }
                // read repair.reportDetail.value.reportPics.size() > 0 ? View.VISIBLE : View.GONE
                reportPicsVisibility = hasReportPics ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: a detail with two pictures, a null voiceUrl and an empty tel makes
                // firstGroup VISIBLE and secondGroup GONE, and passes true to setViewGone for
                // mImageView.
                this.firstGroup.setVisibility(reportPicsVisibility);
                ViewExtKtKt.setViewGone(this.mImageView, telEmpty);
                this.secondGroup.setVisibility(voiceUrlVisibility);
                TextViewBindingAdapter.setText(this.tenthTextView, repairReportDetailReason);
                TextViewBindingAdapter.setText(this.eleventhTextView, reportId);
                TextViewBindingAdapter.setText(this.twelfthTextView, timestr);
                TextViewBindingAdapter.setText(this.thirteenthTextView, name);
                TextViewBindingAdapter.setText(this.fourteenthTextView, typeName);
        }
        // Runs the toolbar's pending bindings after this binding's own views, whatever bits were
        // set.
        executeBindingsOn(mboundView01);
    }
}
