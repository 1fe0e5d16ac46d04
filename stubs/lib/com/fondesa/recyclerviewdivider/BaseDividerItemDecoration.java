// Stand-in for Fondesa's BaseDividerItemDecoration (com.fondesa.recyclerviewdivider): attaches itself to a RecyclerView.
package com.fondesa.recyclerviewdivider;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {

    public void addTo(RecyclerView recyclerView) {
        removeFrom(recyclerView);
        recyclerView.addItemDecoration(this);
    }

    public void removeFrom(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
    }
}
