package com.pelmeza.baseui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.pelmeza.baseui.binding.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseUiBindingLayoutsTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            R.style.Theme_App);

    /** Each binding, built on its layout as the module's mapper builds it, finds every view it exposes. */
    @Test
    public void bindingsFindTheirViewsInTheirLayouts() throws Exception {
        Object[][] pairs = {
            {R.layout.act_base_search, SearchPageBinding.class},
            {R.layout.act_search_people, SearchListBinding.class},
            {R.layout.activity_choose_work_order_project, SearchPanelBindingImpl.class},
            {R.layout.base_ui_item_person, LinearTextBinding2.class},
            {R.layout.dialog_add_report_choose_member, RecyclerBindingImpl.class},
            {R.layout.dialog_base_tree_edit_choose_data, MaxHeightListBindingImpl.class},
            {R.layout.dialog_business_opportunity_edit_choose_user, MaxHeightListDetailBinding.class},
            {R.layout.dialog_choose_common_type_center, RecyclerTextBinding.class},
            {R.layout.dialog_comm_confirm, CommonInfoBinding.class},
            {R.layout.dialog_common_confirm_with_title, CardInfoBinding.class},
            {R.layout.dialog_common_tip, TwoTextViewBindingImpl.class},
            {R.layout.dialog_engineering_manage_save_task_cache_tip, FourTextBindingImpl.class},
            {R.layout.dialog_single_item_choose, RecyclerTextsBinding.class},
            {R.layout.dialog_take_order_success, RelativeImageTextBinding.class},
            {R.layout.filter_property_fee_ask_for_payment, LabelInfoBindingImpl.class},
            {R.layout.idle_item_task_state, LinearTextBindingImpl.class},
            {R.layout.include_filter_reset_and_confirm, TwoTextDetailBinding.class},
            {R.layout.include_login_titlebar, ToolbarDetailBinding.class},
            {R.layout.include_project_status, ThreeTextBinding.class},
            {R.layout.include_recyclerview, RefreshRecyclerBinding.class},
            {R.layout.include_search, SearchInputBinding.class},
            {R.layout.include_tab_and_vierpager, TabPagerBindingImpl.class},
            {R.layout.inflater_empty_view, FrameTextBindingImpl.class},
            {R.layout.inflater_empty_view_with_fix_height, ContainerBindingImpl.class},
            {R.layout.item_app_department, ImageTextPairBinding.class},
            {R.layout.item_app_org_edit_choose_dept, ConstraintTextPairBinding.class},
            {R.layout.item_base_tree_choose_simple_name, LinearTextLayoutBinding.class},
            {R.layout.item_base_tree_edit_choose_data, TwoTextBindingImpl.class},
            {R.layout.item_base_tree_level_list, ImageTextBindingImpl.class},
            {R.layout.item_business_opportunity_org_choose_user, SingleTextBinding2.class},
            {R.layout.item_business_opportunity_org_department, ImageThreeTextBinding.class},
            {R.layout.item_business_opportunity_org_dept, IconTextBinding.class},
            {R.layout.item_business_opportunity_select_user_edit, ImageTextsBindingImpl.class},
            {R.layout.item_check_input_with_show_count, ItemCheckInputWithShowCountBinding.class},
            {R.layout.item_check_type_left_and_right_text, TextPairBinding.class},
            {R.layout.item_choose_base_tree_select_step, ImageTextBinding2.class},
            {R.layout.item_company_level_choose_company, ImageListBindingImpl.class},
            {R.layout.item_company_level_choose_pq, ImageListDetailBinding.class},
            {R.layout.item_company_level_choose_project, ImageTextCardBinding.class},
            {R.layout.item_company_level_choose_zq, TwoImageListBinding.class},
            {R.layout.item_kq_popup_window, SingleTextBindingImpl.class},
            {R.layout.item_work_order_operator, SingleTextBinding5.class},
            {R.layout.layout_permission_request_tip, ConstraintImageTwoTextBinding.class},
            {R.layout.layout_work_order_apply_input, EditInputBindingImpl.class},
            {R.layout.layout_work_order_bottom_operator, ListTextBindingImpl.class},
            {R.layout.widget_inspection_task_input_with_unit, InputActionDetailBinding.class},
            {R.layout.work_order_operator_more_item, PlainTextBinding.class},
        };
        for (Object[] pair : pairs) {
            View root = LayoutInflater.from(context).inflate((Integer) pair[0], null, false);
            ViewDataBinding binding = (ViewDataBinding) ((Class<?>) pair[1])
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            for (Field field : ((Class<?>) pair[1]).getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(pair[1] + "." + field.getName(), field.get(binding));
                }
            }
            assertSame(binding, DataBindingUtil.getBinding(root));
        }
    }
}
