/*
 * Binds an icon-and-label row. mapBindings fills a three-slot array: the root LinearLayout at 0,
 * the label at 1 and the icon at 2. The constructor passes the icon, then the label, to
 * IconTextBaseBinding. With no expressions or observed fields, the dirty flag only records that a
 * rebind was asked for; executeBindings clears it and sets no view.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class IconTextBinding extends IconTextBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.labelText, 1);
        sViewsWithIds.put(ResourceIds.iconImage, 2);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * All bits are set at start, so hasPendingBindings is true even before invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public IconTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private IconTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // The superclass takes the icon first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (ImageView) objArr[2], (TextView) objArr[1]);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
