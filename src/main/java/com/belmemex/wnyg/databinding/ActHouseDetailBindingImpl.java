/*
 * Shows a HouseDetailViewModel's house full name and status name on the house detail layout. The
 * constructor maps tagged views and the included title bar, passes them to HouseContactsBinding
 * and marks the model dirty. setHouseContacts stores a model and requests a rebind, and
 * executeBindings re-observes the model's two LiveData and writes their current values. A change
 * in either LiveData sets its dirty bit through onFieldChange and leads to another rebind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean;
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel;
import com.pelmeza.baseui.binding.ToolbarBinding;

/**
 * Binds act_house_detail: views tagged binding_1 to binding_8 in the order of HouseContactsBinding's constructor
 * (binding_3 the included title bar). Shows the house's full name and its status from the view model's LiveData.
 */
public class ActHouseDetailBindingImpl extends HouseContactsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, holds include_login_titlebar, and mapBindings puts that include's
        // binding in slot 3 of the nine.
        sIncludes.setIncludes(0, new String[] {"include_login_titlebar"}, new int[] {3},
            new int[] {com.belmemex.wnyg.R.layout.include_login_titlebar});
    }

    public ActHouseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private ActHouseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields: the LiveData registered as 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.pelmeza.basecore.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 9; i++) {
            // Slot 3 holds a ToolbarBinding, not a View, so casting it would throw
            // ClassCastException.
            if (i != 3) ((View) bindings[i]).setTag(null);
        }
        setContainedBinding(this.contactSelector);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks the view model, and bits 0x1 and 0x2 mark the two LiveData. This
            // assignment replaces any set bits rather than adding to them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: the status LiveData (field 1) changes, so 1L << 1 sets 0x2. Returning true
            // lets the framework schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void setHouseContacts(@Nullable HouseDetailViewModel houseDetailViewModel) {
        this.houseContacts = houseDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        HouseDetailViewModel viewModel = this.houseContacts;
        LiveData<HouseInfoDetailV2Bean> info = viewModel == null ? null : viewModel.getHouseInfo();
        LiveData<String> status = viewModel == null ? null : viewModel.getHouseStatusName();
        // These LiveData are observed only once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, info);
        updateLiveDataRegistration(1, status);
        HouseInfoDetailV2Bean bean = info == null ? null : info.getValue();
        this.nameText.setText(bean == null ? null : bean.getFullName());
        this.subtitleText.setText(status == null ? null : status.getValue());
    }

    /**
     * The field starts with all bits set. The constructor body then runs invalidateAll, which
     * leaves just 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
