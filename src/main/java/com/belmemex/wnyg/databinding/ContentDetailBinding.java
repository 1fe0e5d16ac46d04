/*
 * Binds a screen rooted in a LinearLayout. mapBindings fills an 11-slot array, and eight id-mapped
 * views go to ContentListBinding. The bottom LinearLayout is kept here, and the view at slot 2
 * gets its own RootLayoutBinding. No variables are declared, so a rebind only resets the dirty
 * flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.R;

public class ContentDetailBinding extends ContentListBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 3 to 10. Slots 0 to 2 hold the root, the bottom layout and the include, and
     * those three are found by binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bar_include, 3);
        sViewsWithIds.put(R.id.tv_menu_left, 4);
        sViewsWithIds.put(R.id.tv_menu_one, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.ll_keyboard_pop, 8);
        sViewsWithIds.put(R.id.rv2, 9);
        sViewsWithIds.put(R.id.tv_comment_number, 10);
    }

    private final RootLayoutBinding mBarInclude;
    private final LinearLayout mRoot;
    private final LinearLayout mLayoutBottom;

    private long mDirtyFlags = -1L;

    public ContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 11 counts the root, the bottom layout, the include and the eight id-mapped views.
        // Mapping another view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A view whose
        // runtime type does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (CommTitleLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLayoutBottom = (LinearLayout) bindings[1];
        // Both locally held views were found by tag, so their tags are cleared once the references
        // are stored.
        this.mLayoutBottom.setTag(null);
        // The included view is bound separately as its own binding. If the layout has no view at
        // slot 2, mBarInclude stays null, so callers must check it before use.
        this.mBarInclude = (bindings[2] != null) ? RootLayoutBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Requests the first rebind. With no expressions to evaluate, that pass only clears the
        // flag set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
