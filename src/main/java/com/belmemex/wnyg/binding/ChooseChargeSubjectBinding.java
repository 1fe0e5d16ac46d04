/*
 * Holds the views of the charge-subject chooser: a refresh layout, the search field, a list of
 * past searches with its constraint Group, and the subject list. The constructor passes component
 * and root to PayViewBinding and then resolves each field once by id on that root.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of activity_choose_charge_subject (pay.subject.ChooseChargeSubjectActivity). */
public class ChooseChargeSubjectBinding extends PayViewBinding {
    public final SmartRefreshLayout refreshLayout;
    public final EditText searchView;
    public final RecyclerView searchRecordRecyclerView;
    public final RecyclerView subjectRecyclerView;
    /**
     * Setting visibility on this Group applies it to every view the Group references in its
     * ConstraintLayout.
     */
    public final Group mGroupSearchRecord;

    public ChooseChargeSubjectBinding(DataBindingComponent component, View root) {
        super(component, root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        searchView = root.findViewById(R.id.searchView);
        searchRecordRecyclerView = root.findViewById(R.id.searchRecordRecyclerView);
        subjectRecyclerView = root.findViewById(R.id.subjectRecyclerView);
        mGroupSearchRecord = root.findViewById(R.id.mGroupSearchRecord);
    }
}
