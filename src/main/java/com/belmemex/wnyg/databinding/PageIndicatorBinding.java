/*
 * Binding for an emotion panel layout: it locates a ConstraintLayout root and four child views and
 * hands the four children to the superclass. It has no variables, so binding only clears the dirty
 * flag set by invalidateAll.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import com.belmemex.wnyg.R;

public class PageIndicatorBinding extends EmotionPanelBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the five-entry array from mapBindings; slot 0 is kept for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageIndicator, 1);
        sViewsWithIds.put(R.id.emotionPageIndicatorLy, 2);
        sViewsWithIds.put(R.id.emotion_pager_view, 3);
        sViewsWithIds.put(R.id.ivEmotionRemoveDrawable, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PageIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in slot order 4, 2, 3, 1. Slot 4, found by
        // ivEmotionRemoveDrawable, is cast to PageIndicatorView, and slot 1, found by
        // pageIndicator, is cast to TextView. The layout's widget types must match these casts or
        // they fail at runtime.
        super(bindingComponent, root, 0
            , (com.rd.PageIndicatorView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelmeza.im_uikit.widget.emotion.EmotionPagerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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

    /**
     * Nothing is written into views; zeroing the flags is what ends the pending state that
     * hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
