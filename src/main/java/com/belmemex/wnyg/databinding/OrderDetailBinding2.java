/*
 * Binds a CardView-rooted item that holds an included section-header layout and a RecyclerView,
 * and forwards one OrderDetailItemVoEntity to that header. The LinearLayout in slot 1 hosts the
 * include, whose child binding mapBindings places in slot 2 as mSectionHeader. setItem sets flag
 * 0x1 and requests a rebind. executeBindings then hands the item to the header when either flag is
 * set, and runs the header's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on mSectionHeader, which keeps parent and child in step.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.OrderDetailResponse;

public class OrderDetailBinding2 extends OrderDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, the LinearLayout at 1, the included header at 2 and the
        // RecyclerView at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include lives inside the view at slot 1, and its binding is stored at index 2 using
        // the named header layout.
        sIncludes.setIncludes(1, new String[] {"item_order_detail_section_header_layout"},
            new int[] {2}, new int[] {R.layout.item_order_detail_section_header_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id. The root, the LinearLayout and the include are
        // located through the include table and their tags.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final CardView mCardView;
    @NonNull
    private final LinearLayout mLinearLayout;
    /**
     * Child binding for the included header. It receives the item only through executeBindings
     * below, never directly from setItem.
     */
    @NonNull
    private final OrderDetailItemBinding2 mSectionHeader;

    public OrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mLinearLayout = (LinearLayout) bindings[1];
        this.mLinearLayout.setTag(null);
        this.mSectionHeader = (OrderDetailItemBinding2) bindings[2];
        // Registers the header as a contained binding of this one, so the two are handled together
        // during binding.
        setContainedBinding(mSectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so any LiveData it observes follows the same
        // lifecycle as this binding.
        mSectionHeader.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header too makes the next pass rebuild it fully, not only when the item
        // changes.
        mSectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here, even when this binding's own
        // flags are 0.
        if (mSectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable OrderDetailResponse.OrderDetailItemVoEntity Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3, then schedules a rebind. The header itself is not
        // updated until executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailResponse.OrderDetailItemVoEntity item = this.item;
        // 0x3 covers both the item flag and the invalidateAll flag. After construction the flags
        // are 0x2, so the header gets the item, possibly null. A later setItem leaves 0x1, and 0x1
        // & 0x3 is non-zero, so the header is updated again.
        if ((dirtyFlags & 0x3) != 0) {
            mSectionHeader.setItem(item);
        }
        // Runs the header's pending bindings on every pass, even when this binding had nothing
        // dirty.
        executeBindingsOn(mSectionHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
