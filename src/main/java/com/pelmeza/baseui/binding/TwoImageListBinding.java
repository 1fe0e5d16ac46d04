/*
 * Binds a layout rooted at a LinearLayout with left and right image containers, a title and a
 * RecyclerView. mapBindings fills a seven-slot array from the id table; six slots go to
 * AbstractTwoImageListBinding and slot 0 becomes rootLayout. With no bound expressions, dirtyFlags
 * only tracks whether the rebind requested by invalidateAll has run.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmeza.baseui.ResourceIds;

public class TwoImageListBinding extends AbstractTwoImageListBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 6 in table order are right layout, left layout, right image, title, left image
     * and list; the constructor's casts depend on these numbers.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idRightLayout, 1);
        viewIds.put(ResourceIds.idLeftLayout, 2);
        viewIds.put(ResourceIds.idRightImage, 3);
        viewIds.put(ResourceIds.idListTitleText, 4);
        viewIds.put(ResourceIds.idLeftImage, 5);
        viewIds.put(ResourceIds.idRecyclerView, 6);
    }

    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public TwoImageListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the root slot plus six id slots.
        this(bindingComponent,root, mapBindings(bindingComponent, root, 7, includes, viewIds));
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
                // For example, dirtyFlags is 1 right after construction, so this returns true
                // until executeBindings sets it to 0.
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

    private TwoImageListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // In parameter order the slots run 5, 3, 2, 1, 6, 4; for example leftImage comes from slot
        // 5 and rightLayout from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 is the root, which mapBindings places without an id entry.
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
