/*
 * Binds a layout rooted at a LinearLayout with a title, a RecyclerView and a subtitle. mapBindings
 * fills a four-slot array from the id table; slots 2, 3 and 1 go to AbstractRecyclerTextBinding,
 * and slot 0 becomes rootLayout. No expressions are bound, so executeBindings only clears
 * dirtyFlags, which invalidateAll sets to 1 before requesting a rebind.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmeza.baseui.ResourceIds;

public class RecyclerTextBinding extends AbstractRecyclerTextBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Title 1, list 2, subtitle 3; the constructor reads the array by these numbers.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idRecyclerTitle, 1);
        viewIds.put(ResourceIds.idRecyclerView, 2);
        viewIds.put(ResourceIds.idRecyclerSubtitle, 3);
    }

    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public RecyclerTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the root slot plus three id slots.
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
        // Reads dirtyFlags under the instance lock, the same lock invalidateAll and
        // executeBindings use when they write it.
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

    private RecyclerTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // Slot 2 (the list) goes first and slot 1 (the title) last, following the base
        // constructor's order of recyclerView, subtitleText, titleText.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
