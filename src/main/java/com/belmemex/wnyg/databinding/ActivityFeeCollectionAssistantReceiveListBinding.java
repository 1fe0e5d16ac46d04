/*
 * Looks up the receive list screen's title bar once by id, after the fee collection ViewsBinding
 * base has received the component and root.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import com.belmemex.wnyg.widget.CommTitleLayout;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionDataBinderMapper;

/** Binding of activity_fee_collection_assistant_receive_list. */
public class ActivityFeeCollectionAssistantReceiveListBinding extends FeeCollectionDataBinderMapper.ViewsBinding {
    public final CommTitleLayout titleBar;
    public final CommTitleLayout topBar;

    public ActivityFeeCollectionAssistantReceiveListBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = root.findViewById(R.id.titleBar);
        // Both fields use R.id.titleBar, so titleBar and topBar hold the same view.
        topBar = root.findViewById(R.id.titleBar);
    }
}
