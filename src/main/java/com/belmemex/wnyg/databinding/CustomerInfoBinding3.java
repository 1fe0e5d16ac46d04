/*
 * Wires a LinearLayout-rooted layout to ContentInfoBinding with no bound variables, so the views
 * are only looked up and never written. The public constructor builds a ten-slot view array
 * through mapBindings. The private constructor passes nine of those views to the superclass and
 * keeps slot 0 as the root. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * only clears the flags, so a pass changes no view.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomerInfoBinding3 extends ContentInfoBinding {

    /**
     * sIncludes 用于include控件测绘，这里为null
     * sViewsWithIds 控件id
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9; slot 0 is the root, which is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296881, 1);
        sViewsWithIds.put(2131297258, 2);
        sViewsWithIds.put(2131298340, 3);
        sViewsWithIds.put(2131297698, 4);
        sViewsWithIds.put(2131298281, 5);
        sViewsWithIds.put(2131297776, 6);
        sViewsWithIds.put(2131298041, 7);
        sViewsWithIds.put(2131298734, 8);
        sViewsWithIds.put(2131296545, 9);
    }

    /**
     * mDirtyFlags,标识数据是否修改
     * Long类型，占64位
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView0，该界面的主View
     */
    private final android.widget.LinearLayout mboundView0;

    public CustomerInfoBinding3(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * 重写父类抽象方法，用于实现具体的数据绑定逻辑
     */
    @Override
    protected void executeBindings() {
        // The only work is resetting the flags, so hasPendingBindings turns false after the first
        // pass.
        synchronized(this) {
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
            // 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    private CustomerInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's order, starting with slot 9 and ending with slot 8,
        // so argument order differs from slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
        );
        // The root at slot 0 stays here, and its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // 标记根视图并请求首次绑定
        super.setRootTag(root);
        invalidateAll();
    }
}
