/*
 * Binds the profile layout, which nests an included search layout as its own
 * SearchInputBaseBinding. mapBindings fills a sixteen-slot array from the include table and the id
 * table. Slots 2 to 15 feed AbstractProfileBinding, and slots 0 and 1 become two LinearLayouts.
 * Invalidation, pending checks, execution and the lifecycle owner are each passed on to searchBar,
 * so the included binding stays in step with this one. dirtyFlags uses bit 0 for a change reported
 * through onChangeInclude and bit 1 for a full invalidation.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.BaseConstants;
import com.pelmeza.baseui.ResourceIds;

public class ProfileFragmentBinding extends AbstractProfileBinding {

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        // Sixteen entries, one per slot, matching the count given to mapBindings.
        includes = new IncludedLayouts(16);
        // the search layout is included at index 2 inside the view at index 1
        includes.setIncludes(1, new String[]{"include_search"}, new int[]{2}, new int[]{LayoutIds.include_search});
        // Ids take slots 3 to 15, leaving 0 to 2 for the root and the include.
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.idThirdList, 3);
        viewIds.put(ResourceIds.idMiddleLayout, 4);
        viewIds.put(ResourceIds.idBottomLayout, 5);
        viewIds.put(ResourceIds.idAvatarImage, 6);
        viewIds.put(ResourceIds.idStatusText, 7);
        viewIds.put(ResourceIds.idFirstList, 8);
        viewIds.put(ResourceIds.idFooterLayout, 9);
        viewIds.put(ResourceIds.idSecondList, 10);
        viewIds.put(ResourceIds.idPhoneText, 11);
        viewIds.put(ResourceIds.idTopLayout, 12);
        viewIds.put(ResourceIds.idAddressText, 13);
        viewIds.put(ResourceIds.idFourthList, 14);
        viewIds.put(ResourceIds.idProfileNameText, 15);
    }

    private long dirtyFlags = -1;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout2;

    public ProfileFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent,root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }

    private ProfileFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.Nullable Object[] bindings) {
        // localFieldCount is 1 here, unlike the other bindings in this package; its one local
        // field id, 0, is what onFieldChange treats as the search include. The casts pick slots
        // out of order: for example slot 12 becomes topLayout and slot 15 becomes nameText.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[12]
                , (com.pelmeza.baseui.binding.SearchInputBaseBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
        );
        // Registers searchBar as contained in this binding. This has to follow super, because
        // searchBar is assigned there.
        this.setContainedBinding(this.searchBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[1];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included search binding uses the same lifecycle as its
        // parent.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's pending bindings after clearing this binding's own flags; this
        // binding has no expressions of its own.
        executeBindingsOn(this.searchBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller checking this binding
        // also waits for the search bar.
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets bit 1, distinct from bit 0 set by onChangeInclude. The include is
            // invalidated too before the rebind is requested.
            dirtyFlags = 2;
        }
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, reporting that no rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((SearchInputBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(SearchInputBaseBinding Include, int fieldId) {
        // Only a fieldId equal to BaseConstants.minValue sets bit 0 and reports a change; any
        // other fieldId returns false.
        if (fieldId == BaseConstants.minValue) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
