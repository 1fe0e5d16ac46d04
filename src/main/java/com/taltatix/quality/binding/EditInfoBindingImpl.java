/*
 * Builds an EditInfoBinding for an inflated ConstraintLayout root. mapBindings places the root at
 * slot 0 and the nine ids below at slots 1 to 9, and the private constructor casts each slot into
 * the superclass parameter order before marking the binding dirty. There are no binding
 * expressions: executeBindings only clears mDirtyFlags, which invalidateAll sets to 0x1 and
 * hasPendingBindings reads.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.taltatix.quality.QualityIds;
import com.taltatix.quality.R;

public class EditInfoBindingImpl extends EditInfoBinding  {

    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids come from QualityIds and two, for slots 4 and 7, from the module's R.id. For
        // example, R.id.mIvDelete at slot 4 becomes iconView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(QualityIds.guideline, 1);
        sViewsWithIds.put(QualityIds.tvSecondLabel, 2);
        sViewsWithIds.put(QualityIds.firstEdit, 3);
        sViewsWithIds.put(R.id.mIvDelete, 4);
        sViewsWithIds.put(QualityIds.lineFirst, 5);
        sViewsWithIds.put(QualityIds.tvFirstLabel, 6);
        sViewsWithIds.put(R.id.mTvChooseAddress, 7);
        sViewsWithIds.put(QualityIds.lineSecond, 8);
        sViewsWithIds.put(QualityIds.secondEdit, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EditInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids. A slot whose view is absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // secondLabel receives slot 2 (tvSecondLabel) and firstLabel receives slot 6
        // (tvFirstLabel). actionText is the mTvChooseAddress view at slot 7.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[9]
            , (Guideline) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[8]
            , (TextView) bindings[7]
            );
        // The cast throws if the layout's root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind, which only clears
        // them.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No local fields are tracked, so no field change triggers a rebind.
        return false;
    }

}
