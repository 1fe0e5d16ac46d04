/*
 * Maps the camera module's four layouts to their binding classes for the data binding runtime. A
 * binding is made only when the requested layout id matches and the root view still carries that
 * layout's tag. getLayoutId turns such a tag back into the layout id.
 */
package com.taltatix.camera;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.camera.databinding.ActivityLiveStatisticBinding;
import com.taltatix.camera.databinding.ItemHistogramBinding;
import com.taltatix.camera.databinding.ItemLiveEquipmentBinding;
import com.taltatix.camera.databinding.LiveEquipmentListBinding;

import java.util.Collections;
import java.util.List;

/**
 * The camera module's layouts that its screens bind: the camera list and its rows, the statistics screen and its
 * histogram bars.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag has the form "layout/<name>_0". A view whose tag is missing or different gets no
        // binding, even when the layout id is one of the four.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_live_equipment_list && "layout/activity_live_equipment_list_0".equals(tag)) {
            return new LiveEquipmentListBinding(component, view);
        }
        if (layoutId == R.layout.item_live_equipment && "layout/item_live_equipment_0".equals(tag)) {
            return new ItemLiveEquipmentBinding(component, view);
        }
        if (layoutId == R.layout.activity_live_statistic && "layout/activity_live_statistic_0".equals(tag)) {
            return new ActivityLiveStatisticBinding(component, view);
        }
        if (layoutId == R.layout.item_histogram && "layout/item_histogram_0".equals(tag)) {
            return new ItemHistogramBinding(component, view);
        }
        // An unknown layout id or a mismatched tag both end here with null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so every call here gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_live_equipment_list_0".equals(tag)) return R.layout.activity_live_equipment_list;
        if ("layout/item_live_equipment_0".equals(tag)) return R.layout.item_live_equipment;
        if ("layout/activity_live_statistic_0".equals(tag)) return R.layout.activity_live_statistic;
        if ("layout/item_histogram_0".equals(tag)) return R.layout.item_histogram;
        // 0 means the tag names none of the four layouts.
        return 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other module's mapper is chained from this one.
        return Collections.emptyList();
    }
}
