/*
 * Binds a drawer layout root together with a title bar, a linear container, a search field, an
 * inner frame, an image view and a frame container, and hands these seven views to its superclass.
 * It declares no observed fields. invalidateAll sets a single dirty bit and requests a rebind, and
 * executeBindings only clears that bit again.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawerTitleBindingImpl extends ProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.titleBar, 1);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.linearContainer, 2);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.searchEdit, 3);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.innerFrame, 4);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.imageView, 5);
        sViewsWithIds.put(com.taltatix.quality_internal.ViewResIds.frameContainer, 6);
    }

    public DrawerTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root DrawerLayout in slot 0 and the six listed ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrawerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. The root DrawerLayout
        // from slot 0 goes second, the frame container from slot 6 third, the inner frame from
        // slot 4 fourth and the image view from slot 5 fifth.
        super(bindingComponent, root, 0
                , (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        );
        // No separate root field is kept here. The tag is cleared through the inherited
        // drawerLayout field, then setRootTag stores this binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
