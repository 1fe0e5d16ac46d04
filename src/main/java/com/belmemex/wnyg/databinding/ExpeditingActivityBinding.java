/*
 * Binds a LinearLayout screen with an included toolbar to an ExpeditingViewModel and fills three
 * text views from the view model's LiveData. setViewModel and changes to the observed LiveData
 * raise bits in mDirtyFlags and request a rebind; executeBindings then reads the current data and
 * writes the community, customer and house names. The included ToolbarBinding is kept in step: it
 * gets the same lifecycle owner, is invalidated together with this binding, runs its own pass at
 * the end of each pass here, and counts toward hasPendingBindings.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.entity.response.ExpeditingResponse;
import com.belmemex.wnyg.main.service.expediting.ExpeditingViewModel;

public class ExpeditingActivityBinding extends ExpeditingBinding {

    // region field

    // linear layout
    private final LinearLayout mRoot;
    /**
     * Bit 0x1 marks a change in the observed LiveData, 0x2 a new view model and 0x4 a full
     * invalidation; executeBindings acts when any of these three bits is set.
     */
    private long mDirtyFlags;
    // included title bar
    private final ToolbarBinding titleBarBinding;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: index 0 is the root, index 4 holds the included toolbar layout, the id
        // table fills indices 5 to 16, and indices 1 to 3 are read as text views in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
                , new String[] {"include_login_titlebar"}
                , new int[] {4}
                , new int[] {2131493167});

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131296853, 5);
        sViewsWithIds.put(2131296905, 6);
        sViewsWithIds.put(2131296854, 7);
        sViewsWithIds.put(2131296906, 8);
        sViewsWithIds.put(2131296855, 9);
        sViewsWithIds.put(2131296610, 10);
        sViewsWithIds.put(2131296498, 11);
        sViewsWithIds.put(2131298270, 12);
        sViewsWithIds.put(2131298193, 13);
        sViewsWithIds.put(2131298222, 14);
        sViewsWithIds.put(2131298675, 15);
        sViewsWithIds.put(2131296430, 16);
    }
    // endregion field
    // region method

    public ExpeditingActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes,
                sViewsWithIds
        ));
    }

    private ExpeditingActivityBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the view model's LiveData, registered
        // in executeBindings and reported through onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[16]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (View) bindings[6]
                , (View) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (Button) bindings[15]
                , (TextView) bindings[2]
                );
        // initialize mDirtyFlags
        this.mDirtyFlags = -1;
        // Clears the tags on the three text views that executeBindings writes, and further down on
        // the root.
        this.titleText.setTag(null);
        this.titleBarBinding = (ToolbarBinding) bindings[4];
        setContainedBinding(this.titleBarBinding);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 0x4, so the first pass fills the texts and also
        // invalidates the toolbar.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the LiveData, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<ExpeditingResponse.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(MutableLiveData<ExpeditingResponse.Data> $param_data, int fieldId) {
        // Field id 0 means the LiveData value itself changed; flag 0x1 makes the next pass call
        // getValue again, and returning true tells the base a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }
        return false;
    }

    // endregion method
    // region viewmodel
    @Override
    public void setLifecycleOwner(LifecycleOwner $param_lifecycle_owner) {
        super.setLifecycleOwner($param_lifecycle_owner);
        // Forwards the owner so the included toolbar binding works under the same lifecycle as
        // this one.
        this.titleBarBinding.setLifecycleOwner($param_lifecycle_owner);
    }
    @Override
    public void setViewModel(ExpeditingViewModel _mViewModel) {
        this.expediting = _mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    // endregion viewmodel

    // region bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change raised during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String infoCustomerName = null;
        ExpeditingResponse.Data viewModelDataInfo = null;
        ExpeditingViewModel viewModel = this.expediting;
        String infoHouseName = null;
        String infoCommunityName = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Update ViewModel data values
            MutableLiveData<ExpeditingResponse.Data> viewModelData = null;
            // With no view model, the LiveData slot is updated with null and the data stays null,
            // so all three text views are set to null.
            if (viewModel != null) {
                viewModelData = viewModel.getExpeditingData();
            }
            // Updating the registration on every pass keeps slot 0 on the LiveData of whichever
            // view model is current.
            updateLiveDataRegistration(0, viewModelData);
            if (viewModelData != null) {
                viewModelDataInfo = viewModelData.getValue();
            }

            if (viewModelDataInfo != null) {
                infoCustomerName = viewModelDataInfo.getCustomerName();
                infoCommunityName = viewModelDataInfo.getCommunityName();
                infoHouseName = viewModelDataInfo.getHouseName();
            }
        }

        // Example: setViewModel sets 0x2, 0x2 & 0x7 is nonzero, so titleText gets the community
        // name, countText the customer name and hintText the house name.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, infoCommunityName);
            TextViewBindingAdapter.setText(this.countText, infoCustomerName);
            TextViewBindingAdapter.setText(this.hintText, infoHouseName);
        }

        ViewDataBinding.executeBindingsOn(this.titleBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included toolbar has work left.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.titleBarBinding.invalidateAll();
        requestRebind();
    }
    // endregion bind
}
