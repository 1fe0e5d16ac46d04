/*
 * Builds a TitleSettingsBinding for an inflated LinearLayout root and carries one binding action,
 * which enables secondaryText. mapBindings fills eight slots, the private constructor casts them
 * into the superclass order, and invalidateAll sets bit 0x1 and schedules a rebind.
 * executeBindings copies and clears the flags under the lock, then enables secondaryText when bit
 * 0x1 was set.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.quality.QualityIds;
import com.taltatix.quality.R;

public class TitleSettingsBindingImpl extends TitleSettingsBinding  {

    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id entry here, so it is not filled by id; the constructor stores it as
        // secondaryText. Two ids come from QualityIds and four from R.id; for example,
        // R.id.mLayoutCommunity at slot 3 becomes settingFirst.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(QualityIds.titleLayout, 2);
        sViewsWithIds.put(R.id.mLayoutCommunity, 3);
        sViewsWithIds.put(R.id.mLayoutPointGroup, 4);
        sViewsWithIds.put(R.id.mLayoutLine, 5);
        sViewsWithIds.put(QualityIds.recyclerView, 6);
        sViewsWithIds.put(R.id.mTvAddPoint, 7);
    }
    // views
    private final LinearLayout rootLayout;

    public TitleSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TitleSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // settingSecond receives slot 5 (tvSettingThird) and settingThird receives slot 4
        // (tvSettingSecond); mTvAdd is the tvTimeRange view.
        super(bindingComponent, root, 0
            , (CommTitleLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (SettingRelativeLayout) bindings[3]
            , (SettingRelativeLayout) bindings[5]
            , (SettingRelativeLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // secondaryText is the view the binding writes to, so its tag is cleared after mapping, as
        // the root's is.
        this.secondaryText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means an invalidateAll racing this pass is
            // either handled now or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, since onFieldChange never reports a change. So
        // secondaryText is enabled after construction and after each invalidateAll, and a pass
        // with no bit set leaves it untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.helper.ViewUtilsKt.setViewEnabled(this.secondaryText, true);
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
            // Also replaces the all-ones initial value when called from the constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
