/*
 * Binds a detail layout that has no variables and watches no fields. Its only dynamic work is
 * giving four ConstraintLayouts a rounded background through the project helper, with the value 8
 * and a parsed color. The constructor fills 20 slots, passes the typed views to ItemDetailBinding,
 * clears the tags of the four layouts and the root, and then calls invalidateAll. invalidateAll
 * sets bit 0x2, and executeBindings takes and clears the flags under the lock and applies the
 * backgrounds only when that bit is present.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class OrderStatusBinding extends ItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_detail, 6);
        sViewsWithIds.put(R.id.iv_operate_time, 7);
        sViewsWithIds.put(R.id.iv_reply_time, 8);
        sViewsWithIds.put(R.id.iv_orderer, 9);
        sViewsWithIds.put(R.id.iv_pause, 10);
        sViewsWithIds.put(R.id.iv_cancel, 11);
        sViewsWithIds.put(R.id.iv_accept, 12);
        sViewsWithIds.put(R.id.iv_goto_operate, 13);
        sViewsWithIds.put(R.id.iv_complete, 14);
        sViewsWithIds.put(R.id.v_slider_hor, 15);
        sViewsWithIds.put(R.id.iv_delay_apply, 16);
        sViewsWithIds.put(R.id.iv_delay_check, 17);
        sViewsWithIds.put(R.id.rv_colsing_log, 18);
        sViewsWithIds.put(R.id.tv_colsing_log_title, 19);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 20 covers slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // The tag-mapped views have their tags cleared once mapping is done. setRootTag then
        // attaches this binding to the root.
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the backgrounds get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock means a later invalidateAll sets 0x2 again rather
            // than being merged into a pass that is already running.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after construction the flags are 0x2, so the first pass styles all four
        // layouts. A later pass with no new invalidation sees 0 and leaves the layouts alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // Color.parseColor turns the hex string into an ARGB int and would throw
            // IllegalArgumentException for a malformed string.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.headerLayout, 8,  android.graphics.Color.parseColor("#F7F7F7"));
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.bodyLayout, 8,  android.graphics.Color.parseColor("#F7F7F7"));
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.footerLayout, 8,  android.graphics.Color.parseColor("#F7F7F7"));
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.actionLayout, 8,  android.graphics.Color.parseColor("#F7F7F7"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
