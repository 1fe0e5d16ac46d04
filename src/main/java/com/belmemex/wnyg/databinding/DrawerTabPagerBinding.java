/*
 * Binds a drawer screen with a menu list, a view pager and a container, built on
 * DrawerTitleListBinding. mapBindings finds seven id'd views plus the DrawerLayout root, and the
 * private constructor hands all eight to the base in its parameter order. No variables are bound:
 * invalidateAll sets one bit and executeBindings only clears it.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class DrawerTabPagerBinding extends DrawerTitleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 7; slot 0 is the root, hence the size 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.right_layout, 2);
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.rv_menu_title, 4);
        sViewsWithIds.put(R.id.rv_menu, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
    }

    public DrawerTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DrawerTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows DrawerTitleListBinding's parameters, not slot numbers: slot 3 (actionbar)
        // comes first and slot 0, the root, second, which makes the root the drawerLayout field.
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.view.View) bindings[1]
            );
        // The root is drawerLayout itself, so this clears the root's marker tag before setRootTag
        // attaches this binding to it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, replacing any earlier bits with the one full-rebind
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // set bits mark changes that have not been bound yet
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
