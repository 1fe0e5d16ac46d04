/*
 * Shows one dynamic value, the keyword text. The keyword LiveData from the inherited view model is
 * watched through local field slot 0. Each change of the keyword, and each full invalidation, sets
 * dirty bits, and executeBindings consumes those bits to copy the current keyword into moreText.
 * The constructor fills a 9-slot view array, passes the typed views to HouseSourceBinding2, clears
 * binding tags and schedules the first pass. The change callbacks and executeBindings share
 * mDirtyFlags, and every read and write of it happens under the object's lock.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class HomeBinding extends HouseSourceBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_shop, 2);
        sViewsWithIds.put(R.id.iv_more_first, 3);
        sViewsWithIds.put(R.id.vfPushMessage, 4);
        sViewsWithIds.put(R.id.rv_quality, 5);
        sViewsWithIds.put(R.id.rv_safe, 6);
        sViewsWithIds.put(R.id.rv_anti_fraud, 7);
        sViewsWithIds.put(R.id.rv_hot, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 9 covers slots 0 through 8, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which the keyword LiveData uses.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ViewFlipper) bindings[4]
            );
        // Once mapping is done, the tags that located these views are cleared. setRootTag then
        // attaches this binding to the root so it can be found from the view.
        this.moreText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the view starts out showing the current keyword.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything changed. It lies inside the 0x7 mask in
                // executeBindings, so a full invalidation re-reads the keyword.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; updateLiveDataRegistration in executeBindings points
        // it at the keyword LiveData.
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onKeywordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the keyword as changed, and returning true tells the base
                    // class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported for one specific property id is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String ViewModelKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // the pass then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel viewModel = mViewModel;

        // Example: the keyword LiveData emits "abc", and onKeywordChanged sets 0x1. Since 0x1 &
        // 0x7 is nonzero, this block reads "abc" and moreText is set to it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeywordText();
                }
                // Points slot 0 at the current LiveData so that later emissions reach
                // onFieldChange. If the view model is null, the keyword stays null and moreText
                // receives a null text.
                updateLiveDataRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    ViewModelKeywordGetValue = viewModelKeyword.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This uses the same mask as the read above, so the text is written on every pass that
            // re-read the keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, ViewModelKeywordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
