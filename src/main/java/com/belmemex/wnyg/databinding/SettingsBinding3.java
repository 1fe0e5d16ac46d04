/*
 * Binds a settings layout with a ConstraintLayout root, a title bar, an ImageView, three
 * SettingRelativeLayout rows and a TextView, handing the child views to the SettingsBinding2
 * parent without binding any data. The public constructor maps the views into a seven-slot array.
 * invalidateAll marks the flag and schedules a rebind, and executeBindings only clears it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.SettingRelativeLayout;

public class SettingsBinding3 extends SettingsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 come from these IDs, and slots 3 to 5 are the three setting rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297282, 1);
        sViewsWithIds.put(2131296869, 2);
        sViewsWithIds.put(2131297002, 3);
        sViewsWithIds.put(2131297001, 4);
        sViewsWithIds.put(2131297004, 5);
        sViewsWithIds.put(2131297985, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a bind is pending from construction until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows are passed as slot 4, then 3, then 5, following the parent's parameter order
        // rather than the slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (SettingRelativeLayout) bindings[4], (SettingRelativeLayout) bindings[3], (SettingRelativeLayout) bindings[5], (CommTitleLayout) bindings[1], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields.
        return false;
    }

}
