/*
 * Maps a layout id to a new binding over the given root view, for three engineering task screens.
 * Only the single-view getDataBinder builds anything: it compares layoutId with each known layout
 * in turn.
 */
package com.belmemex.wnyg.main.service.engineering;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.ActivityEditInspectionTaskDetailBinding;
import com.belmemex.wnyg.binding.ActivityMaintenanceDetailBinding;
import com.belmemex.wnyg.databinding.ActivityInspectionTaskBinding;

/** Binds the engineering task screens' layouts to their bindings. */
public class EngineeringDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_maintenance_detail) return new ActivityMaintenanceDetailBinding(component, view);
        if (layoutId == R.layout.activity_edit_inspection_task_detail) return new ActivityEditInspectionTaskDetailBinding(component, view);
        if (layoutId == R.layout.activity_inspection_task) return new ActivityInspectionTaskBinding(component, view);
        // Any other layout id gets null, so this mapper supplies no binding for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views never get a binding here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout id: every tag answers 0.
        return 0;
    }
}
