/*
 * Binds an OrderDetailItemVoEntity to a title and a value TextView. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. If either bit was set, it reads the order id and group name,
 * writes them to the views and hides or shows the title by whether the order id is empty.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.extension.ViewExtKtKt;

public class OrderDetailItemBindingImpl extends OrderDetailItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public OrderDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so all three slots come from the binding tags of views with
        // expressions: root 0, value 1 and title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings read from the title, root and value views.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and is kept apart from the item bit 0x1;
                // executeBindings checks both through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.belmemex.wnyg.entity.response.OrderDetailResponse.OrderDetailItemVoEntity Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks with id 6 before scheduling the rebind that refreshes
        // the views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setItem arriving during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.wnyg.entity.response.OrderDetailResponse.OrderDetailItemVoEntity item = this.item;
        boolean itemJdOrderIdIsEmpty = false;
        java.lang.String javaLangStringItemJdOrderId = null;
        java.lang.String itemValueText = null;

        // Values are computed even when item is null. A null item leaves the order id null, so the
        // empty check is true, the title text becomes the label followed by "null", and the value
        // text is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.jdOrderId
                    javaLangStringItemJdOrderId = item.getJdOrderId();
                    // read item.getGroupName()
                    itemValueText = item.getGroupName();
                }


                    // read TextUtils.isEmpty(item.jdOrderId)
                    itemJdOrderIdIsEmpty = android.text.TextUtils.isEmpty(javaLangStringItemJdOrderId);


                    // read ("京东订单：") + (item.jdOrderId)
                    javaLangStringItemJdOrderId = ("京东订单：") + (javaLangStringItemJdOrderId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringItemJdOrderId);
            // Passes the emptiness of the raw order id, taken before the label was prepended, so
            // an item with no id hides its title even though the title string itself is never
            // empty.
            ViewExtKtKt.setViewGone(this.titleText, itemJdOrderIdIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValueText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
