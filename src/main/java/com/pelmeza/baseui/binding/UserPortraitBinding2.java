/*
 * Binds a portrait layout. mapBindings fills a five-slot array with the root ConstraintLayout at 0
 * and four id-mapped views at 1 to 4, and the constructor passes them to AbstractPortraitBinding.
 * Without expressions or observed fields, the dirty flag only marks a requested rebind, which
 * executeBindings clears without touching any view.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.KQUserPortraitWidget;

import com.pelmeza.baseui.ResourceIds;

public class UserPortraitBinding2 extends AbstractPortraitBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.backImage, 1);
        sViewsWithIds.put(ResourceIds.portraitWidget, 2);
        sViewsWithIds.put(ResourceIds.infoText, 3);
        sViewsWithIds.put(ResourceIds.labelText, 4);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * All bits are set at start, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UserPortraitBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private UserPortraitBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // The labelText view at slot 4 is passed before the infoText view at slot 3; the
        // superclass parameter order decides which field each one fills.
        super(bindingComponent, root, 0, (AppCompatImageView) objArr[1], (KQUserPortraitWidget) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, so the rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
