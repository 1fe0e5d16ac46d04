/*
 * Finds the tab bar and the fragment pager of the meeting room order history layout once by id
 * from an inflated root. The empty hooks and zero observed fields mean the binding never schedules
 * or runs a rebind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.google.android.material.tabs.TabLayout;

/** The views of a_meeting_room_order_history: the tabs and their pager; it binds no expressions. */
public class AMeetingRoomOrderHistoryBinding extends ViewDataBinding {
    public final TabLayout tabLayoutMyMeeting;
    public final ViewPager vpFragment;

    public AMeetingRoomOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Either field is null if its id is missing from root.
        super(bindingComponent, root, 0);
        tabLayoutMyMeeting = root.findViewById(R.id.tabLayoutMyMeeting);
        vpFragment = root.findViewById(R.id.vpFragment);
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() {}
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
