/*
 * Binds a score detail layout to RecyclerBaseBinding. mapBindings collects the root and nine
 * id-tagged views into a ten-slot array. The private constructor casts them and passes them in the
 * order: a layout, two images, a list and five texts. Apart from that, the binding holds only a
 * dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * writing to any view.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.quality.QualityIds;

/**
 * Binds the score detail panel.
 */
public class ScoreDetailBinding extends RecyclerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map read by mapBindings. The slots chosen here are the indexes the private
     * constructor casts; for example, scoreRecyclerView lands in slot 8 and is passed as the only
     * RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(QualityIds.scoreLayout, 1);
        sViewsWithIds.put(QualityIds.scoreFirstImage, 2);
        sViewsWithIds.put(QualityIds.scoreFifthText, 3);
        sViewsWithIds.put(QualityIds.scoreSecondText, 4);
        sViewsWithIds.put(QualityIds.scoreSecondImage, 5);
        sViewsWithIds.put(QualityIds.scoreFourthText, 6);
        sViewsWithIds.put(QualityIds.scoreThirdText, 7);
        sViewsWithIds.put(QualityIds.scoreRecyclerView, 8);
        sViewsWithIds.put(QualityIds.scoreFirstText, 9);
    }

    /**
     * Root layout from slot 0, distinct from the linear layout in slot 1 that goes to the parent.
     */
    private final LinearLayout rootLayout2;
    private long mDirtyFlags = -1L;

    public ScoreDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ScoreDetailBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The images go in first-then-second order from slots 2 and 5. The five texts follow from
        // slots 9, 4, 7, 6 and 3, matching the first, second, third, fourth and fifth text ids.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5],
                (RecyclerView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction (-1) until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
