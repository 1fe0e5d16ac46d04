/*
 * Binds a ConstraintLayout-rooted section with a TextView and a RecyclerView to
 * RecyclerListBinding2, with no data variable. mapBindings fills a three-slot array: the root at
 * slot 0 and the two id-mapped views at slots 1 and 2, which the private constructor passes to the
 * superclass. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears
 * the flags, so a pass writes nothing into the views.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListSectionBinding extends RecyclerListBinding2 {

    /**
     * sIncludes 用于include控件测绘，这里为null
     * sViewsWithIds 控件id
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids map to slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297530, 1);
        sViewsWithIds.put(2131297826, 2);
    }

    /**
     * mDirtyFlags,标识数据是否修改
     * Long类型，占64位
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView0，该界面的主View
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListSectionBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the TextView and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * 重写父类抽象方法，用于实现具体的数据绑定逻辑
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    /**
     * hasPendingBindings用于标识是否还存在等待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * 重新绑定变量
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    private ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the TextView and slot 2 the RecyclerView, in the order the superclass expects.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // The root is kept locally because the superclass constructor does not take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // 标记根视图并请求首次绑定
        super.setRootTag(root);
        invalidateAll();
    }
}
