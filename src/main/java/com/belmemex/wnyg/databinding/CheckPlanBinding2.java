/*
 * Binds a CheckPlanResponse into a screen that has two included layouts. The plan's corrected
 * count goes to statusText, and the plan itself is handed on to the item_check_plan binding
 * (mboundView2). The include_recyclerview binding (mboundView5) only shares invalidation, pending
 * state, lifecycle owner and execution with the parent. setCheckPlan sets bit 0x1 and
 * invalidateAll sets 0x2 and cascades to both children. executeBindings takes and clears the flags
 * under the object lock, applies the plan if either bit was set, then always runs the children's
 * pending bindings.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.binding.AbstractRefreshListBinding;
import com.belmemex.wnyg.R;

public class CheckPlanBinding2 extends CheckPlanBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0–3 are tagged views, 4 and 5 hold the two include bindings, and 6–11 are
        // found by id. This size and the 12 passed to mapBindings must change together.
        // setIncludes(1, ...) places the include_recyclerview layout inside the view in slot 1 and
        // stores its binding in slot 5. Likewise item_check_plan sits inside slot 2 and its
        // binding lands in slot 4.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"include_recyclerview"}
            , new int[] {5}
            , new int[] {R.layout.include_recyclerview});
        sIncludes.setIncludes(2
            , new String[] {"item_check_plan"}
            , new int[] {4}
            , new int[] {R.layout.item_check_plan});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_layout, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.mBottomLayout, 9);
        sViewsWithIds.put(R.id.mButtonLayout, 10);
        sViewsWithIds.put(R.id.save, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mBottomLayout;
    @NonNull
    private final android.widget.LinearLayout mTopLayout;
    @NonNull
    private final com.belmemex.wnyg.databinding.CheckPlanBinding3 mboundView2;
    private final AbstractRefreshListBinding mboundView5;

    public CheckPlanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckPlanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mBottomLayout = (android.widget.LinearLayout) bindings[1];
        // The tags that mapBindings used to locate the tagged views are cleared once the
        // references are kept.
        this.mBottomLayout.setTag(null);
        this.mTopLayout = (android.widget.LinearLayout) bindings[0];
        this.mTopLayout.setTag(null);
        this.mboundView2 = (com.belmemex.wnyg.databinding.CheckPlanBinding3) bindings[4];
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView5 = (com.pelmeza.baseui.binding.AbstractRefreshListBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.container.setTag(null);
        this.statusText.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. Bit 0x2 alone already passes the 0x3
                // mask in executeBindings, so a pending 0x1 is covered anyway.
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated too, so a full refresh reaches the included layouts.
        mboundView2.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with unapplied changes makes the parent report pending work, even when this
        // binding's own flags are zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so any lifecycle-aware observers in them follow the
        // parent's lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCheckPlan(@Nullable com.belmemex.wnyg.entity.response.CheckPlanResponse CheckPlan) {
        // setCheckPlan(null) is accepted and still sets 0x1. The next pass then writes a null
        // count to statusText and sends null to the child.
        this.mCheckPlan = CheckPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // sets fresh bits and so triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.entity.response.CheckPlanResponse CheckPlan = this.mCheckPlan;
        java.lang.String CheckPlanCorrectedNum = null;

        // Either bit 0x1 or bit 0x2 triggers the read; with a null plan, CheckPlanCorrectedNum
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (CheckPlan != null) {
                    // read CheckPlan.correctedNum
                    CheckPlanCorrectedNum = CheckPlan.getCorrectedNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, CheckPlanCorrectedNum);
            // The child receives the same plan object, and its own dirty flags decide what it
            // redraws when executeBindingsOn runs below.
            this.mboundView2.setCheckPlan(CheckPlan);
        }
        // These run unconditionally, so the children's own dirty state is flushed even when this
        // binding had nothing to do.
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
