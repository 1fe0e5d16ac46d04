/*
 * Gives the engineering task list screen a Content group for its title, search row, floating
 * button and TabPager, plus the unsubmitted-task row and its count label. The constructor builds
 * Content, which builds TabPager, and then finds the two remaining views; every lookup searches
 * the same root. No variables are declared, so the binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belmemex.wnyg.R;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

/** Binds activity_inspection_task (the engineering task list) by view id; no variables. */
public class ActivityInspectionTaskBinding extends ViewDataBinding {
    /**
     * The NonNull marks are not checked at run time, so a missing id still leaves a null field.
     */
    @NonNull public final Content mLayoutContent;
    @NonNull public final View mClUnSubmitTask;
    @NonNull public final TextView mTvUnSubmitTaskCount;

    public ActivityInspectionTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mLayoutContent = new Content(root);
        mClUnSubmitTask = root.findViewById(R.id.mClUnSubmitTask);
        mTvUnSubmitTaskCount = root.findViewById(R.id.mTvUnSubmitTaskCount);
    }

    /** The title, search row, tabs with their pages, and floating button. */
    public static final class Content {
        @NonNull public final CommTitleLayout titleLayout;
        @NonNull public final View searchLayout;
        @NonNull public final View floatingBtn;
        @NonNull public final TabPager mLayoutTabPager;

        /**
         * Content and TabPager take the activity root, not the included layout's root, so their
         * ids must be unique in the whole tree. With duplicates, the first view the search meets
         * wins.
         */
        Content(View root) {
            titleLayout = root.findViewById(R.id.titleLayout);
            searchLayout = root.findViewById(R.id.searchLayout);
            floatingBtn = root.findViewById(R.id.floatingBtn);
            mLayoutTabPager = new TabPager(root);
        }
    }

    public static final class TabPager {
        @NonNull public final TabLayout tabLayout;
        @NonNull public final ViewPager viewPager;

        TabPager(View root) {
            tabLayout = root.findViewById(R.id.tabLayout);
            viewPager = root.findViewById(R.id.viewPager);
        }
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

    @Override
    protected void executeBindings() {
    }
}
