/*
 * Binds a settings panel whose root is a LinearLayout, handing eight views, among them an
 * AppCompatImageView, a RecyclerView and five text views, to the DetailPanelBinding base.
 * mapBindings builds nine slots, the root at 0 and ids for 1 to 8, and the private constructor
 * casts them in the base's argument order. No values are bound, so a pass only clears the dirty
 * flag that invalidateAll sets.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsItemBinding extends DetailPanelBinding {

    // region field
    // linear layout
    private final LinearLayout mRoot;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131297620, 1);
        sViewsWithIds.put(2131298089, 2);
        sViewsWithIds.put(2131298214, 3);
        sViewsWithIds.put(2131297976, 4);
        sViewsWithIds.put(2131298005, 5);
        sViewsWithIds.put(2131297306, 6);
        sViewsWithIds.put(2131297983, 7);
        sViewsWithIds.put(2131297828, 8);
    }
    // endregion field

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slot 6 is passed as a plain View, so any view type fits there; the other slots must
        // match their cast types or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Replaced by 0x1 in invalidateAll below, so hasPendingBindings reports true until the
        // first executeBindings.
        this.mDirtyFlags = -1;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // region bind
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // endregion bind
}
