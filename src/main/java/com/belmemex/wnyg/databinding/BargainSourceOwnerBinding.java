/*
 * Shows a TrackDetailResponse.BargainSource.Owner's come-from, name, uuid and phone in four text
 * views. mapBindings collects a ten-slot view array and the private constructor passes nine views
 * to BargainOwnerBinding. The constructor then clears the tags and calls invalidateAll, which sets
 * bit 0x2 and requests a rebind. executeBindings reads and clears mDirtyFlags under the lock,
 * reads the inherited mOwner once, and writes the four getter results into the views whenever bit
 * 0x1 or 0x2 is set.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BargainSourceOwnerBinding extends BargainOwnerBinding {

    /**
     * sIncludes 用于include控件测绘，这里为null
     * sViewsWithIds 控件id
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids map to slots 5 to 9; slots 0 to 4 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296523, 5);
        sViewsWithIds.put(2131296952, 6);
        sViewsWithIds.put(2131297021, 7);
        sViewsWithIds.put(2131296520, 8);
        sViewsWithIds.put(2131296519, 9);
    }

    /**
     * mDirtyFlags,标识数据是否修改
     * Long类型，占64位
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView0，该界面的主View
     */
    private final android.widget.LinearLayout mboundView0;

    public BargainSourceOwnerBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array length, holding slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * 重写父类抽象方法，用于实现具体的数据绑定逻辑
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a bit set after this
            // line waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inherited owner is read once, so all four getters in this pass use the same object.
        com.belmemex.wnyg.entity.response.TrackDetailResponse.BargainSource.Owner owner = mOwner;
        java.lang.String ownerUuid = null;
        java.lang.String ownerName = null;
        java.lang.String ownerPhone = null;
        java.lang.String ownerComeFrom = null;

        // Mask 0x3 accepts either the variable bit 0x1 or the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null owner all four strings stay null, and each view receives null text.
                if (owner != null) {
                    // read owner.comeFrom
                    ownerComeFrom = owner.getComeFrom();
                    // read owner.phone
                    ownerPhone = owner.getPhone();
                    // read owner.uuid
                    ownerUuid = owner.getUuid();
                    // read owner.name
                    ownerName = owner.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // firstTextView gets comeFrom, secondTextView the name, thirdTextView the uuid and
            // fourthTextView the phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, ownerComeFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, ownerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, ownerUuid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, ownerPhone);
        }
    }

    /**
     * hasPendingBindings用于标识是否还存在等待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction and after invalidateAll until executeBindings zeroes the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    /**
     * 重新绑定变量
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit, which the mask 0x3 in executeBindings picks up.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field callbacks never mark this binding dirty.
        return false;
    }

    private BargainSourceOwnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: slot 4 first, then images 9 and 8, text views 1
        // to 3, RelativeLayout 5, and images 6 and 7.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
        );
        this.firstTextView.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept locally because the superclass does not
        // receive it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        // 标记根视图并请求首次绑定
        super.setRootTag(root);
        invalidateAll();
    }
}
