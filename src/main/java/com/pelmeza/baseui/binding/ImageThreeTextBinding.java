/*
 * Binds a layout rooted at a LinearLayout that holds an icon and three TextViews. mapBindings
 * fills a five-slot array; slots 1 to 4 go to AbstractImageThreeTextBinding and slot 0 becomes
 * rootLayout. With no bound expressions, dirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmeza.baseui.ResourceIds;

public class ImageThreeTextBinding extends AbstractImageThreeTextBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Id-to-slot table: detail text 1, count text 2, icon 3, name text 4. The constructor's casts
     * depend on these numbers.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idDetailText, 1);
        viewIds.put(ResourceIds.idCountText, 2);
        viewIds.put(ResourceIds.idIconImage, 3);
        viewIds.put(ResourceIds.idNameText, 4);
    }

    /**
     * Initially -1, so a binding counts as pending before anything runs. The constructor's
     * invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ImageThreeTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent,root, mapBindings(bindingComponent, root, 5, includes, viewIds));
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

    private ImageThreeTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // The icon comes from slot 3 but is the first argument. The name TextView at slot 4 is
        // passed last and becomes nameText.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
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
