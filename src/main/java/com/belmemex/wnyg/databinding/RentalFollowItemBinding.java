package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RentalFollowListResponse;

public class RentalFollowItemBinding extends RentalFollowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 to 11 are looked up by id. Slots 1 to 5 are the text views written in executeBindings()
        // and do not appear in this map.
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(2131298947, 7);
        sViewsWithIds.put(2131297081, 8);
        sViewsWithIds.put(R.id.top, 9);
        sViewsWithIds.put(2131298952, 10);
        sViewsWithIds.put(com.huawei.hms.scankit.R.id.line, 11);
    }
    // views
    private final LinearLayout root;

    public RentalFollowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 12 covers the root at 0 plus indices 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RentalFollowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not in index order. Several Views and
        // TextViews share types, so a swap would compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the five text views written in executeBindings() are the only views whose tags are
        // cleared.
        this.name.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.state.setTag(null);
        this.tvBedroomType.setTag(null);
        this.tvHouse.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. Bit 0x1, the other bit in the 0x3 mask used by executeBindings(), is
            // never set in this class.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags under the lock, then work on the copy. Bits set by another
        // thread during the update then survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RentalFollowListResponse item = mRentalFollowList;
        // After invalidateAll() the flags are 0x2, and 0x2 & 0x3 = 0x2, which is nonzero, so all five texts
        // are written.
        long itemDirty = dirtyFlags & 0x3L;
        String content = null;
        String statusStr;
        String agentOrg;
        String trackTypeStr;
        String datetime;
        // With a null item every string stays null, so all five views are set to null.
        if (itemDirty != 0 && item != null) {
            agentOrg = item.getAgentOrg();
            datetime = item.getDatetime();
            trackTypeStr = item.getTrackTypeStr();
            content = item.getContent();
            statusStr = item.getStatusStr();
        } else {
            agentOrg = null;
            datetime = null;
            statusStr = null;
            trackTypeStr = null;
        }
        if (itemDirty != 0) {
            // The mapping is content to name, statusStr to state, agentOrg to tvBedroomType,
            // datetime to tvHouse, and trackTypeStr to tvType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, statusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroomType, agentOrg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouse, datetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, trackTypeStr);
        }
    }
}
