/*
 * Finds the two text views of the linked houses list footer once, at construction; PayViewBinding
 * supplies the binding hooks, which bind nothing. inflate builds the layout and passes it straight
 * to the constructor.
 */
package com.belmemex.wnyg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;

/** Binding of linked_house_bottom, the linked houses list's footer. */
public class LinkedHouseBottomBinding extends PayViewBinding {
    public final TextView mTvMore;
    public final TextView mTvTooMoreRelationHouseTip;

    public LinkedHouseBottomBinding(DataBindingComponent component, View root) {
        super(component, root);
        mTvMore = root.findViewById(R.id.mTvMore);
        mTvTooMoreRelationHouseTip = root.findViewById(R.id.mTvTooMoreRelationHouseTip);
    }

    public static LinkedHouseBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater.inflate returns parent, so both ids are then looked up
        // across parent's whole tree.
        return new LinkedHouseBottomBinding(null, inflater.inflate(R.layout.linked_house_bottom, parent, attach));
    }
}
