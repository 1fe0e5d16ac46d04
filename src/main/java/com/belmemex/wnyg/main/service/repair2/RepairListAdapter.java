/*
 * Fills each repair list row from a RepairListResponse row: id, type name, content, time and
 * status text. The status code also sets the level of the status background. orderType, fixed at
 * construction, picks the order type label, the type caption and the icon drawable for every row.
 */
package com.belmemex.wnyg.main.service.repair2;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RepairListResponse;

import java.util.List;

public class RepairListAdapter extends BaseQuickAdapter<RepairListResponse.Data.Row, BaseViewHolder> {
    /**
     * orderType matches "REPORT", "REPAIR" or "COMPLAIN"; any other value leaves the type label,
     * caption and icon as they were.
     */
    String orderType;
    String orderTitle;

    public RepairListAdapter(String type, String title, List<RepairListResponse.Data.Row> data) {
        super(2131493209, data);
        this.orderType = type;
        this.orderTitle = title;
    }


    @Override
    protected void convert(BaseViewHolder helper, RepairListResponse.Data.Row item) {
        // Each row must have a non-null state, because both its name and its code are read.
        helper.setText(R.id.id_tv_number, item.getId())
                .setText(R.id.id_tv_type, item.getTypeName())
                .setText(R.id.id_tv_content, item.getName())
                .setText(R.id.id_tv_repair_time, item.timeStr())
                .setText(R.id.id_tv_status, item.getState().getName());

        TextView statusTextView = helper.getView(R.id.id_tv_status);

        // The state code must be a decimal integer string; for example code "3" sets the
        // background level to 3, and a non-numeric code throws NumberFormatException.
        statusTextView.getBackground().setLevel(Integer.parseInt(item.getState().getCode()));

        AppCompatImageView iconView = helper.getView(R.id.id_tv_order_type);

        // orderType must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (orderType) {
            case "REPORT":
                helper.setText(R.id.id_tv_order_type_text, "报事")
                        .setText(R.id.id_tv_order_type_name, "报事类型：");
                // A fresh drawable is fetched on each bind, so the level set below affects only
                // this row's icon.
                iconView.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231384, null));
                // For reports, state codes "5" or "6" set icon level 1 and any other code sets
                // level 0.
                boolean reportSelected = item.getState().getCode().equals("5") || item.getState().getCode().equals("6");
                iconView.getBackground().setLevel(reportSelected ? 1 : 0);

                break;
            case "REPAIR":
                helper.setText(R.id.id_tv_order_type_text, "报修")
                        .setText(R.id.id_tv_order_type_name, "报修类型：");
                iconView.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231385, null));
                // For repairs, state codes "2" or "3" set icon level 1 and any other code sets
                // level 0.
                boolean repairSelected = item.getState().getCode().equals("2") || item.getState().getCode().equals("3");
                iconView.getBackground().setLevel(repairSelected ? 1 : 0);
                break;

            case "COMPLAIN":
                helper.setText(R.id.id_tv_order_type_text, "投诉")
                        .setText(R.id.id_tv_order_type_name, "投诉类型：");
                // Complaints set no level, so the icon keeps the fetched drawable's default level.
                iconView.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231388, null));
                break;


        }


    }
}
