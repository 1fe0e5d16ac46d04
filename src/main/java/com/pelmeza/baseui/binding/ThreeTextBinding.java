/*
 * Binds a layout rooted at a LinearLayout with three TextViews. mapBindings fills a four-slot
 * array; slots 1, 2 and 3 go to AbstractThreeTextBinding in order, and slot 0 becomes rootLayout.
 * There are no expressions, so executeBindings only clears dirtyFlags and onFieldChange returns
 * false.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmeza.baseui.ResourceIds;

public class ThreeTextBinding extends AbstractThreeTextBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Ids map to slots in field order, from the first text at 1 to the third at 3.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idFirstText, 1);
        viewIds.put(ResourceIds.idSecondText, 2);
        viewIds.put(ResourceIds.idThirdText, 3);
    }

    /**
     * All bits are set at the start; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ThreeTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent,root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ThreeTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // Each slot is cast to TextView; a view of another type at slots 1 to 3 makes this throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returning false tells ViewDataBinding that no rebind is needed. The local field count passed
     * to super is 0, so no local field ids are declared.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
