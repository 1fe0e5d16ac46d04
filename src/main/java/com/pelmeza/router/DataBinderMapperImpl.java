/*
 * Data binding mapper for this module whose own layout tables are empty, so it binds no layouts
 * itself and relies on the mappers returned by collectDependencies.
 */
package com.pelmeza.router;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This private map is never filled, so get returns its default of 0 for every id and both
     * getDataBinder overloads return null.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The data binding runtime consults these mappers for layouts this one does not know, here
        // the base adapters and the basecore module.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pelmeza.basecore.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty view arrays return null before views[0] is read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unknown tag both give 0; since idsByName is never filled in this
        // class, every lookup gives 0.
        if (tag == null || (num = LayoutIds.idsByName.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> idsByName = new HashMap(0);

        private LayoutIds() {
        }
    }
}
