/*
 * Holds an inventory screen's list, pager and drawer, plus a nested title bar holder, all found by
 * id in the root. No variables are bound, so the binding overrides are empty or report nothing
 * pending.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds inventory_manage: its views by id. */
public class InventoryManageBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    public InventoryManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        viewPager = root.findViewById(R.id.viewPager);
        drawerLayout = root.findViewById(R.id.drawerLayout);
    }

    /** The title bar row: its right-hand action. */
    public static final class TitleBar {
        public final android.widget.TextView tvRight;

        TitleBar(View root) {
            tvRight = root.findViewById(R.id.tvRight);
        }
    }

    /**
     * This initializer runs after the super call and before the constructor body. getRoot()
     * therefore already returns the root, while recyclerView and the other fields are still unset.
     */
    public final TitleBar titleBar = new TitleBar(getRoot());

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
