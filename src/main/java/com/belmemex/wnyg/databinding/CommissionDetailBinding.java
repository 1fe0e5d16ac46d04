/*
 * Data-binding implementation for a commission-detail screen that has an included title bar and
 * four revenue texts. setViewModel stores the view model. executeBindings then reads its
 * commissionDetail LiveData, observes that LiveData as local field 0, and writes each text as a
 * string resource followed by a value from the response. Dirty bits (data, viewModel, a
 * full-refresh bit) are set under the object lock by the setters, change callbacks and
 * invalidateAll, and are consumed in one pass by executeBindings. The title-bar binding is
 * invalidated, given the same lifecycle owner and executed together with this one.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.CommissionDetailResponse;

public class CommissionDetailBinding extends RefreshListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout yields 10 binding slots, and this table describes which of them are filled by
        // included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 0 (the root) contains the title-bar include, which lands in slot 5 as
        // its own binding.
        sIncludes.setIncludes(
            0, 
            new String[] {"include_login_titlebar"}, 
            new int[] {5}, 
            new int[] {com.belmemex.wnyg.R.layout.include_login_titlebar});
        // Maps views that have ids but no binding expressions to fixed slots 6 to 9, so
        // mapBindings can find them for the base-class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_settlementN, 7);
        sViewsWithIds.put(R.id.rtl_definite, 8);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    // views
    @NonNull
    private final ToolbarBinding includedTitleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView totalRevenueText;

    public CommissionDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommissionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, the commissionDetail LiveData
        // registered in executeBindings. Slots 1 to 3 are the three revenue texts stored by the
        // base class.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.includedTitleBar = (ToolbarBinding) bindings[5];
        // Registering the title bar as a contained binding lets it be driven by this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.includedTitleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the inflated layout placed on bound views, so the tag cannot be
        // mistaken for a binding marker later.
        this.rootLayout.setTag(null);
        this.totalRevenueText = (android.widget.TextView) bindings[4];
        this.totalRevenueText.setTag(null);
        this.totalRevenueText1.setTag(null);
        this.totalRevenueText2.setTag(null);
        this.totalRevenueText3.setTag(null);
        setRootTag(root);
        // Forces the first bind. Without it the texts would stay empty until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but 0x4 alone still matches the 0x7 mask in
                // executeBindings, so every text is recomputed.
                mDirtyFlags = 0x4L;
        }
        this.includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local dirty bit, or a pending bind in the included title bar, counts as pending
            // work.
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
                // Local field 0 is the LiveData passed to updateLiveDataRegistration(0, ...) in
                // executeBindings. No other id is handled, so the method returns false for it.
                return onChangeData((androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.CommissionDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.response.CommissionDetailResponse> ViewModelData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the general change notification for the whole LiveData value. Marking
            // the data bit makes the next pass re-read the response.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The LiveData observer needs the lifecycle owner, so the included binding is given the
        // same owner to keep both in step.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable com.belmemex.wnyg.main.service.commission.CommissionViewModel ViewModel) {
        // Sets the viewModel dirty bit, notifies observers of property id 17 and schedules a
        // rebind. The new model's LiveData is re-registered during that rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.main.service.commission.CommissionViewModel viewModel = this.viewModel;
        java.lang.String totalRevenueTextValue = null;
        java.lang.String totalRevenueText1Value = null;
        java.lang.String totalRevenueText2Value = null;
        java.lang.String totalRevenueText3Value = null;

        // 0x7 covers the data, viewModel and refresh bits. A change to any one of them recomputes
        // all four strings.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.commissionDetail
            LiveData<CommissionDetailResponse> viewModelCommissionDetail = null;
            if (viewModel != null) {
                viewModelCommissionDetail = viewModel.getCommissionDetail();
            }
            // Registering a different LiveData replaces the previous observer. A null model passes
            // null, which leaves no LiveData observed in slot 0.
            updateLiveDataRegistration(0, viewModelCommissionDetail);
            // read viewModel.commissionDetail.value
            CommissionDetailResponse commissionDetail = null;
            if (viewModelCommissionDetail != null) {
                commissionDetail = viewModelCommissionDetail.getValue();
            }
            java.lang.String totalRevenue = null;
            java.lang.String settlementN = null;
            java.lang.String settlementY = null;
            // When the view model or its value is null, the three values stay null. Java string
            // concatenation then appends the word null after the resource text.
            if (commissionDetail != null) {
                totalRevenue = commissionDetail.getTotalRevenue();
                settlementN = commissionDetail.getSettlementN();
                settlementY = commissionDetail.getSettlementY();
            }
            // each text is a string resource followed by its value
            totalRevenueText3Value = this.totalRevenueText3.getResources().getString(2131886260) + totalRevenue;
            totalRevenueText1Value = this.totalRevenueText1.getResources().getString(2131886260) + settlementN;
            totalRevenueTextValue = this.totalRevenueText.getResources().getString(2131886260) + settlementN;
            totalRevenueText2Value = this.totalRevenueText2.getResources().getString(2131886260) + settlementY;
        }
        // Uses the same mask as the compute block, so the texts are written only when the strings
        // were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRevenueText, totalRevenueTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRevenueText1, totalRevenueText1Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRevenueText2, totalRevenueText2Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRevenueText3, totalRevenueText3Value);
        }
        // Runs any pending bind of the included title bar within the same pass, so both layouts
        // update together.
        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
