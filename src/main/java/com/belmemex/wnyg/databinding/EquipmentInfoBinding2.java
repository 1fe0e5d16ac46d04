/*
 * Shows four fields of an EquipmentInfoBean in an equipment layout. setEquipmentInfo() stores the
 * bean and raises bit 0x1, invalidateAll() sets 0x2, and both schedule a rebind. executeBindings()
 * takes and clears the flags under the instance lock. When either bit is set, it copies the
 * community name, address, equipment name and equipment number into four text views. Sixteen typed
 * views go to the EquipmentInfoBinding constructor, twelve of them found through the id map.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class EquipmentInfoBinding2 extends EquipmentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 16 come from ids. Slot 7 is keyed by R.id.line from a library's R class
        // rather than an app id, so it resolves only while the layout view carries that same id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297890, 5);
        sViewsWithIds.put(2131296876, 6);
        sViewsWithIds.put(com.huawei.hms.scankit.R.id.line, 7);
        sViewsWithIds.put(2131296877, 8);
        sViewsWithIds.put(2131297079, 9);
        sViewsWithIds.put(2131296878, 10);
        sViewsWithIds.put(2131297080, 11);
        sViewsWithIds.put(2131296879, 12);
        sViewsWithIds.put(2131298046, 13);
        sViewsWithIds.put(2131297081, 14);
        sViewsWithIds.put(2131296880, 15);
        sViewsWithIds.put(2131297958, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts all-ones; invalidateAll() in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * The seventeen-slot array is built first, because the private constructor needs it before
     * super().
     */
    public EquipmentInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EquipmentInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Exactly the four views executeBindings() writes, plus the root, have their tags cleared. Keep this
        // list matched to executeBindings().
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        // Slot 0 is the root; setRootTag() then records this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        // 0x2 is the full-rebind bit; on its own it passes the 0x3 test in executeBindings().
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the bean never reach here; the bean
     * must be set again to refresh the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEquipmentInfo(@Nullable com.belmemex.wnyg.entity.response.EquipmentInfoBean EquipmentInfo) {
        // The bean is stored before bit 0x1 is raised, so the next executeBindings() sees it. Null is accepted.
        this.mEquipmentInfo = EquipmentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the same lock that setEquipmentInfo() uses keeps a bit raised mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four getters use one bean even if the field is replaced during the
        // pass.
        com.belmemex.wnyg.entity.response.EquipmentInfoBean equipmentInfo = mEquipmentInfo;
        java.lang.String equipmentInfoEquipmentNo = null;
        java.lang.String equipmentInfoCommunityName1 = null;
        java.lang.String equipmentInfoEquipmentName2 = null;
        java.lang.String equipmentInfoAddress3 = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs even with
        // no bean set and the four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (equipmentInfo != null) {
                    // read equipmentInfo.equipmentNo
                    equipmentInfoEquipmentNo = equipmentInfo.getEquipmentNo();
                    // read equipmentInfo.communityName
                    equipmentInfoCommunityName1 = equipmentInfo.getCommunityName();
                    // read equipmentInfo.equipmentName
                    equipmentInfoEquipmentName2 = equipmentInfo.getEquipmentName();
                    // read equipmentInfo.address
                    equipmentInfoAddress3 = equipmentInfo.getAddress();
                }
        }
        // The order differs from the getters: valueTwo gets the community name, valueThree the
        // address, valueFour the equipment name and valueFive the number. Each setText skips the
        // write when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, equipmentInfoCommunityName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueThree, equipmentInfoAddress3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFour, equipmentInfoEquipmentName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFive, equipmentInfoEquipmentNo);
        }
    }
}
