/*
 * Binds the card layout. mapBindings turns the inflated tree into an eight-slot array, with the
 * root ConstraintLayout at slot 0 and the id-listed views at 1 to 7. The constructor hands these
 * to CardBaseBinding. The layout has no expressions and no observed fields, so the dirty flag only
 * records that a rebind was asked for, and executeBindings just clears it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class CardInfoBinding extends CardBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.countText, 1);
        sViewsWithIds.put(ResourceIds.closeImage, 2);
        sViewsWithIds.put(ResourceIds.actionText, 3);
        sViewsWithIds.put(ResourceIds.dividerView, 4);
        // Slot 5 (cardTitleText) becomes the titleText field, and slot 7 (the titleText id)
        // becomes subtitleText; here the field names do not follow the id names.
        sViewsWithIds.put(ResourceIds.cardTitleText, 5);
        sViewsWithIds.put(ResourceIds.lineView, 6);
        sViewsWithIds.put(ResourceIds.titleText, 7);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
        
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        super(bindingComponent, root, 0, (ImageView) objArr[2], (View) objArr[4], (View) objArr[6], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[3], (TextView) objArr[1]);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        // Clears the layout tag mapBindings relied on, leaving the view's tag free; setRootTag
        // then records this binding on the root so it can be found from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
