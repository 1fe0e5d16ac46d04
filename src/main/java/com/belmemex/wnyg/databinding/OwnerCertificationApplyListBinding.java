/*
 * Binds the views of the owner certification application list screen. It maps a static id table
 * through mapBindings and casts the array slots into five final fields. Four views are found by id
 * in slots 1 to 4, while the drawer layout is read from slot 0. There are no variables, so every
 * data-binding hook is empty.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltatix.baseui.widget.CommTitleLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds activity_owner_certification_apply_list: the views OwnerCertificationApplyListActivity uses, found by id. */
public class OwnerCertificationApplyListBinding extends ViewDataBinding {

    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.titleBar, 1);
        IDS.put(R.id.searchView, 2);
        IDS.put(R.id.recyclerView, 3);
        IDS.put(R.id.viewPager, 4);
    }

    public final DrawerLayout drawerLayout;
    public final CommTitleLayout titleBar;
    public final TextView searchView;
    public final RecyclerView recyclerView;
    public final ViewPager viewPager;

    public OwnerCertificationApplyListBinding(DataBindingComponent component, View root) {
        // 5 sizes the array for slot 0 plus the four id slots.
        this(component, root, mapBindings(component, root, 5, null, IDS));
    }

    private OwnerCertificationApplyListBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        // Slot 0 has no entry in IDS; whatever mapBindings stores there must be a DrawerLayout for
        // this cast to succeed.
        drawerLayout = (DrawerLayout) b[0];
        titleBar = (CommTitleLayout) b[1];
        // The view with id searchView must be a TextView or a subclass of it, or this cast throws.
        searchView = (TextView) b[2];
        recyclerView = (RecyclerView) b[3];
        viewPager = (ViewPager) b[4];
        setRootTag(root);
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
