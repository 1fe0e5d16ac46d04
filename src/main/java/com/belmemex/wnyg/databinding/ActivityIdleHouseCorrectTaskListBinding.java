/*
 * Gives the idle-house correction task list screen handles on a RecyclerView used as its tab row
 * and on a view pager, both found by id after the base runs. No variables are declared, so the
 * binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds activity_idle_house_correct_task_list: its views by id. */
public class ActivityIdleHouseCorrectTaskListBinding extends ViewDataBinding {
    /**
     * The tabs here are list items; nothing in this binding links them to viewPager.
     */
    public final androidx.recyclerview.widget.RecyclerView tabView;
    public final androidx.viewpager.widget.ViewPager viewPager;

    public ActivityIdleHouseCorrectTaskListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabView = root.findViewById(R.id.tabView);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
