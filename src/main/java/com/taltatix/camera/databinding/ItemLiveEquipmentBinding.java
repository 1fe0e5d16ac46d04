/*
 * Binds one camera row's layout by finding its cover, offline tip, name and community views once
 * and keeping them as final fields. The adapter fills those views directly, since the layout
 * declares no variables and the rebinding methods are empty.
 */
package com.taltatix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.camera.R;

/**
 * Binding of item_live_equipment, one camera of the list: its cover, offline tip, name and community.
 */
public class ItemLiveEquipmentBinding extends ViewDataBinding {
    /**
     * Each view id's slot must match the index the constructor casts, or a field gets the wrong
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mIvCover, 1);
        sViewsWithIds.put(R.id.mTvOfflineTip, 2);
        sViewsWithIds.put(R.id.mTvDeviceName, 3);
        sViewsWithIds.put(R.id.mTvCommunityName, 4);
    }

    public final ImageView mIvCover;
    public final TextView mTvOfflineTip;
    public final TextView mTvDeviceName;
    public final TextView mTvCommunityName;

    public ItemLiveEquipmentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: slot 0 for the root and slots 1 to 4 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemLiveEquipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        mIvCover = (ImageView) bindings[1];
        mTvOfflineTip = (TextView) bindings[2];
        mTvDeviceName = (TextView) bindings[3];
        mTvCommunityName = (TextView) bindings[4];
        // Puts this binding on the root view so it can be looked up from the row later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * No variables exist, so no rebinding is ever pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
