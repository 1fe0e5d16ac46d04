/*
 * Looks up the list, the submit text and the owner fee reason text once by id from an already
 * inflated root; PayViewBinding supplies hooks that bind nothing.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;

/** Binding of linked_house_list (pay.linkedhouse.PropertyFeeLinkedHouseListActivity). */
public class LinkedHouseListBinding extends PayViewBinding {
    public final RecyclerView recyclerView;
    public final TextView mTvSubmit;
    public final TextView mTvOwnerFeeReason;

    /**
     * An id missing from root leaves its field null.
     */
    public LinkedHouseListBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        mTvSubmit = root.findViewById(R.id.mTvSubmit);
        mTvOwnerFeeReason = root.findViewById(R.id.mTvOwnerFeeReason);
    }
}
