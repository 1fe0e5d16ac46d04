/*
 * Binds a row rooted in a ConstraintLayout whose eight child views are found by id into slots 1 to
 * 8 and passed to the base class. The binding declares no variables, so each rebind only clears
 * the single dirty bit that invalidateAll sets.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;

public class RectificationItemBinding extends BaseRectificationItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 8 in the order put below. Slot 0 is the root, which is why the public
     * constructor asks for an array of size 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_action, 3);
        sViewsWithIds.put(R.id.iv_more_action, 4);
        sViewsWithIds.put(R.id.tv_approve_action, 5);
        sViewsWithIds.put(R.id.reasonTextView, 6);
        sViewsWithIds.put(R.id.reasonEditText, 7);
        sViewsWithIds.put(R.id.reject, 8);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public RectificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RectificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast is
        // checked at run time, so if the view at a slot has another type in the layout, a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the eight views found by id are left as they are.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable can change. It stays set until
                // executeBindings runs, so hasPendingBindings reports true until then.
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
            // There is nothing to evaluate, so the pass only resets the flag under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
}
