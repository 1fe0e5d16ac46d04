/*
 * Data-binding implementation for an order-detail layout whose only binding work is giving six
 * container layouts a rounded background. It has no variables and no observables, so the single
 * refresh bit set by invalidateAll is the only thing that triggers work in executeBindings. The
 * constructor maps 26 view slots, passes them to the superclass and forces the initial bind.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class OrderDetailBinding6 extends OrderDetailBinding5  {

    /**
     * Null means the layout contains no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no expressions to slots 7 to 25. Slots 1 to 6 are the six
        // containers that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_order_number, 7);
        sViewsWithIds.put(R.id.text_order_Code, 8);
        sViewsWithIds.put(R.id.text_order_user, 9);
        sViewsWithIds.put(R.id.text_order_userName, 10);
        sViewsWithIds.put(R.id.text_order_phone, 11);
        sViewsWithIds.put(R.id.text_order_phoneNumber, 12);
        sViewsWithIds.put(R.id.text_order_createTime, 13);
        sViewsWithIds.put(R.id.text_order_createTimeNum, 14);
        sViewsWithIds.put(R.id.text_order_address, 15);
        sViewsWithIds.put(R.id.address, 16);
        sViewsWithIds.put(R.id.text_order_repairTime, 17);
        sViewsWithIds.put(R.id.text_order_repairTimeNum, 18);
        sViewsWithIds.put(R.id.text_order_type, 19);
        sViewsWithIds.put(R.id.text_order_typeName, 20);
        sViewsWithIds.put(R.id.text_order_reporter, 21);
        sViewsWithIds.put(R.id.text_order_reporterName, 22);
        sViewsWithIds.put(R.id.text_order_reporterPhone, 23);
        sViewsWithIds.put(R.id.text_order_reporterPhoneNumber, 24);
        sViewsWithIds.put(R.id.btnOrderCallPhone, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public OrderDetailBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array from the inflated tree in one walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing observable is bound here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing the binding tags on the six containers that have expressions stops them from
        // being read as binding markers later.
        this.layoutFirst.setTag(null);
        this.layoutFifth.setTag(null);
        this.layoutFourth.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutSixth.setTag(null);
        this.layoutThird.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this call the rounded backgrounds would not be applied until some other
        // invalidation occurred.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this class uses.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The backgrounds depend on no variable, so they are applied only in passes that follow
        // invalidateAll, starting with the one the constructor triggers.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each container gets the same radius argument of 8 and the same parsed color. The
            // color string is parsed again for each of the six calls.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.layoutFirst, 8
            , android.graphics.Color.parseColor("#F7F7F7")
            );
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.layoutFifth, 8
            , android.graphics.Color.parseColor("#F7F7F7")
            );
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.layoutFourth, 8
            , android.graphics.Color.parseColor("#F7F7F7")
            );
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.layoutSecond, 8
            , android.graphics.Color.parseColor("#F7F7F7")
            );
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.layoutSixth, 8
            , android.graphics.Color.parseColor("#F7F7F7")
            );
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.layoutThird, 8
            , android.graphics.Color.parseColor("#F7F7F7")
            );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
