/*
 * Binds a three-label layout. mapBindings fills a four-slot array with the root LinearLayout at 0
 * and the three label TextViews at 1 to 3, and the constructor passes them on to
 * AbstractLabelsBinding. Nothing is observed and no expressions run, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class CommonInfoBinding extends AbstractLabelsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.thirdLabelText, 1);
        sViewsWithIds.put(ResourceIds.firstLabelText, 2);
        sViewsWithIds.put(ResourceIds.secondLabelText, 3);
    }

    @NonNull
    private final LinearLayout mContentLayout;
    private long mDirtyFlags = -1L;

    public CommonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private CommonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        // Passes the views for firstLabelText, secondLabelText and thirdLabelText in that order.
        // They come from slots 2, 3 and 1, as the id map above assigns them.
        super(bindingComponent, root, 0, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.mContentLayout = (LinearLayout) objArr[0];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only once every field is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
