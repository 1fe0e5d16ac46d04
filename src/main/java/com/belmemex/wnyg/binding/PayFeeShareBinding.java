/*
 * Caches the fee share screen's views by id when it is built from an inflated root, so the screen
 * can fill the amount, the house and user rows, the list and the QR code image without further
 * lookups. The binding hooks come from PayViewBinding and do nothing.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.widget.SettingRelativeLayout;

/** Binding of activity_fee_share (PropertyFeeSharePayActivity). */
public class PayFeeShareBinding extends PayViewBinding {
    public final ImageView mIvBack;
    /**
     * Typed as plain View, so the bill area and the download row may be any view class in the
     * layout.
     */
    public final View mClBill;
    public final SettingRelativeLayout mItemHouse;
    public final SettingRelativeLayout mItemUser;
    public final TextView mTvAmount;
    public final RecyclerView mRecyclerView;
    public final ImageView mIvQrCode;
    public final View mLLDownload;

    public PayFeeShareBinding(DataBindingComponent component, View root) {
        super(component, root);
        mIvBack = root.findViewById(R.id.mIvBack);
        mClBill = root.findViewById(R.id.mClBill);
        mItemHouse = root.findViewById(R.id.mItemHouse);
        mItemUser = root.findViewById(R.id.mItemUser);
        mTvAmount = root.findViewById(R.id.mTvAmount);
        mRecyclerView = root.findViewById(R.id.mRecyclerView);
        mIvQrCode = root.findViewById(R.id.mIvQrCode);
        mLLDownload = root.findViewById(R.id.mLLDownload);
    }
}
