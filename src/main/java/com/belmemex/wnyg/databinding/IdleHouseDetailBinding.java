/*
 * Binds a house detail screen's rows by direct id lookups and, unlike a pure view holder, keeps
 * one house object that it writes into two of them. setHouse stores the house, marks the binding
 * dirty and asks for a rebind. The library later calls executeBindings, which clears the flag and
 * copies values only when a house is set.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

/** Binds activity_idle_house_detail: its rows by id; house shows its name and contact phone. */
public class IdleHouseDetailBinding extends ViewDataBinding {
    public final SettingRelativeLayout mTvHouseName, mTvPrimaryContact, mTvSecondaryContact, mTvAreaCover, mTvAreaBilling, mTvAreaUsing, mTvAreaSharing, mTvAreaBasement, mTvAreaCross, mTvAreaGarden, mTvAreaGiving, mTvHouseToward, mTvHouseModel, mTvFitmentType, mTvFormat, mTvHouseStatus, mTvFitmentStatus, mTvRemark;
    public final TextView mTvPatrol;
    /**
     * Set only by setHouse and null until then; a binding pass while it is null writes nothing.
     */
    private HouseInfoDetailV2Bean mHouse;
    /**
     * True from setHouse or invalidateAll until the next executeBindings; hasPendingBindings
     * returns it.
     */
    private boolean mDirty;

    public IdleHouseDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mTvHouseName = root.findViewById(R.id.mTvHouseName);
        mTvPrimaryContact = root.findViewById(R.id.mTvPrimaryContact);
        mTvSecondaryContact = root.findViewById(R.id.mTvSecondaryContact);
        mTvAreaCover = root.findViewById(R.id.mTvAreaCover);
        mTvAreaBilling = root.findViewById(R.id.mTvAreaBilling);
        mTvAreaUsing = root.findViewById(R.id.mTvAreaUsing);
        mTvAreaSharing = root.findViewById(R.id.mTvAreaSharing);
        mTvAreaBasement = root.findViewById(R.id.mTvAreaBasement);
        mTvAreaCross = root.findViewById(R.id.mTvAreaCross);
        mTvAreaGarden = root.findViewById(R.id.mTvAreaGarden);
        mTvAreaGiving = root.findViewById(R.id.mTvAreaGiving);
        mTvHouseToward = root.findViewById(R.id.mTvHouseToward);
        mTvHouseModel = root.findViewById(R.id.mTvHouseModel);
        mTvFitmentType = root.findViewById(R.id.mTvFitmentType);
        mTvFormat = root.findViewById(R.id.mTvFormat);
        mTvHouseStatus = root.findViewById(R.id.mTvHouseStatus);
        mTvFitmentStatus = root.findViewById(R.id.mTvFitmentStatus);
        mTvRemark = root.findViewById(R.id.mTvRemark);
        // mTvPatrol reads the id patrolRecord and is a TextView, not one of the rows.
        mTvPatrol = root.findViewById(R.id.patrolRecord);
    }

    public void setHouse(HouseInfoDetailV2Bean house) {
        mHouse = house;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared before the null check, so a pass with no house still counts as done, and the
        // rows keep whatever text they had.
        mDirty = false;
        if (mHouse == null) return;
        mTvHouseName.setSecondText(mHouse.fullHouseName());
        // Only these two rows are written; the secondary contact, area, status and remark rows are
        // left for the screen to set.
        mTvPrimaryContact.setSecondText(mHouse.getHouseUsePhone());
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
