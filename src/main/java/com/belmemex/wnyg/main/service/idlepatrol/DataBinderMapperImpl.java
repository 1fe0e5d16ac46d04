/*
 * Maps a layout resource id to the binding class for that layout, so data binding can inflate the
 * idle-patrol, asset, purchase, stock and meeting-room audit screens. Lookup is a chain of id
 * comparisons, and the first match builds a new binding around the given root view. Any layout not
 * listed yields null. Multi-root inflation delegates to the single-view form with the first view,
 * and tag lookup always returns 0.
 */
package com.belmemex.wnyg.main.service.idlepatrol;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.databinding.IdleHouseDetailBinding;

/** Maps the layouts of the vacant-house, asset and meeting-room audit screens to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The first four bindings also take the DataBindingComponent; the later ones are built
        // from the view alone.
        if (layoutId == R.layout.activity_idle_house_detail) return new IdleHouseDetailBinding(component, view);
        if (layoutId == R.layout.activity_idle_house_correct_task_list) return new com.belmemex.wnyg.databinding.ActivityIdleHouseCorrectTaskListBinding(component, view);
        if (layoutId == R.layout.activity_idle_house_correct_task_detail) return new com.belmemex.wnyg.databinding.ActivityIdleHouseCorrectTaskDetailBinding(component, view);
        if (layoutId == R.layout.inventory_manage) return new com.belmemex.wnyg.databinding.InventoryManageBinding(component, view);
        if (layoutId == R.layout.activity_assert_list) return new com.belmemex.wnyg.binding.ActivityAssertListBinding(view);
        if (layoutId == R.layout.assert_detail) return new com.belmemex.wnyg.binding.AssertDetailBinding(view);
        if (layoutId == R.layout.activity_idle_house_patrol) return new com.belmemex.wnyg.binding.ActivityIdleHousePatrolBinding(view);
        if (layoutId == R.layout.idle_add_area_point) return new com.belmemex.wnyg.binding.IdleAddAreaPointBinding(view);
        if (layoutId == R.layout.supplier_choose) return new com.belmemex.wnyg.binding.SupplierChooseBinding(view);
        // Three layout ids share one binding class, built from the root view alone.
        if (layoutId == R.layout.purchase_order_choose || layoutId == R.layout.activity_purchase_order_choose
                || layoutId == R.layout.activity_choose_purchase_order) return new com.belmemex.wnyg.binding.PurchaseOrderChooseBinding(view);
        if (layoutId == R.layout.activity_meeting_room_audit_list) return new com.belmemex.wnyg.databinding.ActivityMeetingRoomAuditListBinding(view);
        if (layoutId == R.layout.activity_meeting_audit_detail) return new com.belmemex.wnyg.binding.ActivityMeetingRoomAuditDetailBinding(view);
        if (layoutId == R.layout.activity_search_house) return new com.belmemex.wnyg.binding.SearchHouseBinding(view);
        if (layoutId == R.layout.patrol_list) return new com.belmemex.wnyg.databinding.PatrolListBinding(view);
        if (layoutId == R.layout.in_stock_list) return new com.belmemex.wnyg.binding.InStockListBinding(view);
        if (layoutId == R.layout.in_stock_base) return new com.belmemex.wnyg.binding.InStockBaseBinding(view);
        if (layoutId == R.layout.activity_idle_house_list) return new com.belmemex.wnyg.binding.ActivityIdleHouseListBinding(view);
        // null tells the caller this mapper does not know the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array gives null; otherwise only the first view is bound.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is recognised, so every tag maps to layout 0.
        return 0;
    }
}
