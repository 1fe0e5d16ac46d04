/*
 * Links a LinearLayout-rooted settings layout to SettingsBinding. mapBindings builds a seven-slot
 * view array from six ids plus the root; six views go to the superclass and the root is kept in
 * mboundView0. setChecked stores the value in mChecked. invalidateAll sets bit 0x2 and requests a
 * rebind, and executeBindings only clears the flags.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserSettingsBinding extends SettingsBinding {

    /**
     * sIncludes 用于include控件测绘，这里为null
     * sViewsWithIds 控件id
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296863, 1);
        sViewsWithIds.put(2131297625, 2);
        sViewsWithIds.put(2131298353, 3);
        sViewsWithIds.put(2131297872, 4);
        sViewsWithIds.put(2131297869, 5);
        sViewsWithIds.put(2131297873, 6);
    }

    /**
     * mDirtyFlags,标识数据是否修改
     * Long类型，占64位
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView0，该界面的主View
     */
    private final LinearLayout mboundView0;

    public UserSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * 变量绑定函数
     */
    @Override
    public void setChecked(Boolean checked) {
        // Replaces any earlier value, and null is stored as given.
        this.mChecked = checked;
    }

    /**
     * 重写父类抽象方法，用于实现具体的数据绑定逻辑
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flags, which makes hasPendingBindings false.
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
            // Any nonzero value makes hasPendingBindings true until the next pass zeroes it.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is ever reported.
        return false;
    }

    private UserSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ConstraintLayout at slot 1, the portrait widget at slot 2,
        // three SettingRelativeLayouts at slots 5, 4 and 6, and the TextView at slot 3.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[2]
                , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[5]
                , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[4]
                , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // The root at slot 0 stays here, because the superclass constructor does not receive it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // 标记根视图并请求首次绑定
        super.setRootTag(root);
        invalidateAll();
    }
}
