/*
 * Gathers the scan pay screen's amount, bill summary and QR code views by id, with the house and
 * payer rows grouped in HouseInfo, all resolved once at construction.
 */
package com.belmemex.wnyg.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belmemex.wnyg.R;

/** Binding of activity_service_pay_scan (PropertyFeeScanPayActivity). */
public class ScanPayBinding extends PayViewBinding {
    public final HouseInfo layoutHouseInfo;
    public final TextView tvFeeAmount;
    public final TextView tvBillSummary;
    public final ImageView ivQrCode;

    public ScanPayBinding(DataBindingComponent component, View root) {
        super(component, root);
        // HouseInfo gets the same root, so its ids are searched across the whole layout.
        layoutHouseInfo = new HouseInfo(root);
        tvFeeAmount = root.findViewById(R.id.tvFeeAmount);
        tvBillSummary = root.findViewById(R.id.tvBillSummary);
        ivQrCode = root.findViewById(R.id.ivQrCode);
    }

    /** The house and payer rows. */
    public static class HouseInfo {
        public final TextView tvCustomer;
        public final TextView tvFeeUserName;
        public final TextView tvFeeUserPhone;

        /**
         * Package-private, so only code in this package can build one.
         */
        HouseInfo(View root) {
            tvCustomer = root.findViewById(R.id.tvCustomer);
            tvFeeUserName = root.findViewById(R.id.tvFeeUserName);
            tvFeeUserPhone = root.findViewById(R.id.tv_fee_user_phone);
        }
    }
}
