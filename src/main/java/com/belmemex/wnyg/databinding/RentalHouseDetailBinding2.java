/*
 * Connects a LinearLayout-rooted detail layout to DetailInfoBinding without any data variable. The
 * public constructor asks mapBindings for a 16-slot array: slot 0 is the root and slots 1 to 15
 * are the views listed in sViewsWithIds. The private constructor passes those fifteen views to the
 * superclass in its own order and keeps the root in rootLayout. invalidateAll sets bit 0x1 and
 * requests a rebind, while executeBindings only clears the flags, so no view content is set here.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RentalHouseDetailBinding2 extends DetailInfoBinding {

    /**
     * sIncludes 用于include控件测绘，这里为null
     * sViewsWithIds 控件id
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids map one-to-one to slots 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298320, 1);
        sViewsWithIds.put(2131297565, 2);
        sViewsWithIds.put(2131297655, 3);
        sViewsWithIds.put(2131297939, 4);
        sViewsWithIds.put(2131297938, 5);
        sViewsWithIds.put(2131298324, 6);
        sViewsWithIds.put(2131298009, 7);
        sViewsWithIds.put(2131298010, 8);
        sViewsWithIds.put(2131298134, 9);
        sViewsWithIds.put(2131298003, 10);
        sViewsWithIds.put(2131297654, 11);
        sViewsWithIds.put(2131298281, 12);
        sViewsWithIds.put(2131298041, 13);
        sViewsWithIds.put(2131298734, 14);
        sViewsWithIds.put(2131296545, 15);
    }

    /**
     * mDirtyFlags,标识数据是否修改
     * Long类型，占64位
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView0，该界面的主View
     */
    private final android.widget.LinearLayout rootLayout;

    public RentalHouseDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * 重写父类抽象方法，用于实现具体的数据绑定逻辑
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flags, so hasPendingBindings turns false after it.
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
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    private RentalHouseDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count. Argument order is the superclass's: the first view passed is
        // slot 15 and the last is slot 14, so slot order and argument order differ.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
        );
        // Slot 0 is the root; it is kept in rootLayout and its tag is cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // 标记根视图并请求首次绑定
        super.setRootTag(root);
        invalidateAll();
    }
}
