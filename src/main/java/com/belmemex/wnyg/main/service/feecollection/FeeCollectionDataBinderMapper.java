/*
 * Maps layout ids to ViewDataBinding classes so the data binding framework can get a binding for
 * each listed fee collection layout. The single-view lookup compares the id against each layout in
 * turn and returns a new binding for the first match. The multi-root overload only delegates when
 * there is exactly one root. Tags never resolve to a layout here, so a binding is reached only by
 * layout id. ViewsBinding gives view-only bindings a base that observes no fields and never has
 * work pending.
 */
package com.belmemex.wnyg.main.service.feecollection;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.ActivityFeeCollectionCompanyHistoryTaskBinding;
import com.belmemex.wnyg.binding.CompanyLevelChooseBinding;
import com.belmemex.wnyg.binding.PaymentPlanDetailBinding;
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyTaskBinding;
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyTaskWeekReportDetailBinding;
import com.belmemex.wnyg.databinding.ActivityAddPaymentDocBinding;
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyMarkReasonBinding;
import com.belmemex.wnyg.databinding.ActivityFeeCollectionSortBinding;

/** The bindings of the fee collection layouts (company tasks and reports), which hold views and no variables. */
public class FeeCollectionDataBinderMapper extends DataBinderMapper {

    /**
     * Any id not matched falls through to null, so asking for an unlisted layout yields no binding
     * from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layout names all differ, so at most one test can match and the order of the tests
        // does not change the result.
        if (layoutId == R.layout.activity_fee_collection_company_task) return new ActivityFeeCollectionCompanyTaskBinding(component, view);
        // Each call builds a new binding around the given view and keeps nothing, so binding the
        // same view twice gives two objects.
        if (layoutId == R.layout.fee_collection_called_reserve) return new com.belmemex.wnyg.databinding.FeeCollectionCalledReserveBinding(component, view);
        if (layoutId == R.layout.activity_reserve_record_list) return new com.belmemex.wnyg.databinding.ActivityReserveRecordListBinding(component, view);
        // Several binding class names do not echo their layout names, so this table, not the
        // naming, decides which class a layout gets.
        if (layoutId == R.layout.activity_fee_collection_add_special_apply) return new com.belmemex.wnyg.databinding.FeeCollectionActivityBinding2(component, view);
        if (layoutId == R.layout.activity_fee_collection_assistant_receive_list) return new com.belmemex.wnyg.databinding.ActivityFeeCollectionAssistantReceiveListBinding(component, view);
        if (layoutId == R.layout.fee_collection_add_leader_assistant) return new com.belmemex.wnyg.databinding.FeeCollectionAddLeaderAssistantBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_assistant_create_detail) return new com.belmemex.wnyg.databinding.FeeCollectionAssistantCreateDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_assistant_receive_detail) return new com.belmemex.wnyg.databinding.ActivityFeeCollectionAssistantReceiveDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_reserve_record_detail) return new com.belmemex.wnyg.databinding.ActivityFeeCollectionReserveRecordDetailBinding(component, view);
        if (layoutId == R.layout.record_detail) return new com.belmemex.wnyg.databinding.RecordDetailBinding(component, view);
        if (layoutId == R.layout.fee_collection_record_detail) return new com.belmemex.wnyg.databinding.FeeCollectionRecordDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_task_detail) return new com.belmemex.wnyg.databinding.ActivityFeeCollectionTaskDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_house_ticket_list) return new com.belmemex.wnyg.databinding.ActivityFeeCollectionHouseTicketListBinding(component, view);
        if (layoutId == R.layout.activity_house_called_bill_detail_v3) return new com.belmemex.wnyg.databinding.ActivityHouseCalledBillDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_sort) return new ActivityFeeCollectionSortBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_history_task) return new ActivityFeeCollectionCompanyHistoryTaskBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_payment_plan_detail) return new PaymentPlanDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_task_week_report_detail) return new ActivityFeeCollectionCompanyTaskWeekReportDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_mark_reason) return new ActivityFeeCollectionCompanyMarkReasonBinding(component, view);
        if (layoutId == R.layout.activity_add_payment_doc) return new ActivityAddPaymentDocBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_task_detail) return new com.belmemex.wnyg.databinding.TaskDetailBinding(component, view);
        if (layoutId == R.layout.activity_add_other_follow) return new com.belmemex.wnyg.binding.ActivityAddOtherFollowBinding(component, view);
        if (layoutId == R.layout.fee_collection_company_task_week_report_activity) return new com.belmemex.wnyg.binding.FeeCollectionCompanyTaskWeekReportBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_add_reserve) return new com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyAddReserveBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_reserve_detail) return new com.belmemex.wnyg.databinding.FeeCollectionCompanyReserveDetailBinding(component, view);
        if (layoutId == R.layout.fee_collection_company_add_special_apply_activity) return new com.belmemex.wnyg.databinding.FeeCollectionCompanyAddSpecialApplyBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_start_special_apply_detail) return new com.belmemex.wnyg.databinding.FeeCollectionCompanySpecialApplyDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_special_receive_detail) return new com.belmemex.wnyg.binding.FeeCollectionReceiveDetailBinding(component, view);
        if (layoutId == R.layout.activity_fee_collection_company_add_follow) return new com.belmemex.wnyg.binding.ActivityFeeCollectionCompanyAddFollowBinding(component, view);
        if (layoutId == R.layout.company_level_choose) return new CompanyLevelChooseBinding(component, view);
        // Two layouts are wrapped by the same binding class, so a change to that class affects
        // both screens.
        if (layoutId == R.layout.fee_collection_start_list || layoutId == R.layout.activity_fee_collection_company_start_special_apply_list) return new com.belmemex.wnyg.databinding.FeeCollectionStartListBinding(component, view);
        return null;
    }

    /**
     * Only single-root inflations are handled: a layout that yields several root views gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout, so bindings here must be asked for by layout id rather than
        // found from a view's tag.
        return 0;
    }

    /** A binding of views found by id, with nothing to bind. */
    public abstract static class ViewsBinding extends ViewDataBinding {
        protected ViewsBinding(DataBindingComponent component, View root) {
            // Passes 0 as the count of observed local fields, matching onFieldChange, which never
            // reacts.
            super(component, root, 0);
        }

        /**
         * With no variables there is nothing to mark dirty.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Reports that there is never pending work, so executing pending bindings has nothing
            // to do.
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No field is observed, so no change is ever reported and no rebind is requested.
            return false;
        }
    }
}
