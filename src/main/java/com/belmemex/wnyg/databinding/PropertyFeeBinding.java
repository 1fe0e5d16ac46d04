/*
 * Concrete binding for a property fee screen whose root LinearLayout includes a house-info layout
 * as a nested ItemTextsBinding. It has no variables; it observes the included binding as local
 * field 0 and marks bit 0x1 when it reports a change to all properties, while invalidateAll marks
 * bit 0x2. executeBindings makes countText clickable only on bit 0x2 and always runs the included
 * binding.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.BR;
import com.belmemex.wnyg.R;

public class PropertyFeeBinding extends TitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, a tagged text view at 1, the included binding at 2, and the
        // id-mapped views at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout included in the root (slot 0) binds into slot 2.
        sIncludes.setIncludes(0, new String[] { "include_property_fee_house_info" }, new int[] { 2 },
                new int[] { R.layout.include_property_fee_house_info });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_menu, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.bottom_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public PropertyFeeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PropertyFeeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included house-info binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.belmemex.wnyg.databinding.ItemTextsBinding) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        setContainedBinding(this.mLayoutHouseInfo);
        this.countText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.mLayoutHouseInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes the next pass refresh it along with this
        // one.
        this.mLayoutHouseInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.belmemex.wnyg.databinding.ItemTextsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.belmemex.wnyg.databinding.ItemTextsBinding IncludeTitle, int fieldId) {
        // Only BR._all marks this binding dirty; other property ids from the included binding
        // return false and trigger nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mLayoutHouseInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so a change flagged through the included binding
        // (0x1) skips this call; for example, flags of 0x1 leave countText as it was and just
        // rerun the included binding.
        if ((dirtyFlags & 0x2L) != 0) {
                com.belmemex.wnyg.extension.ViewExtKtKt.setViewClickable(this.countText, true);
        }
        // Runs after this binding's own work, so the included house-info views are refreshed in
        // the same pass.
        executeBindingsOn(this.mLayoutHouseInfo);
    }
}
