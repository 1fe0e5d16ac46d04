/*
 * Turns an inflated view plus a layout resource id into the matching ViewDataBinding object for
 * the 69 layouts listed here, and maps view tags back to layout resource ids. getDataBinder looks
 * the resource id up in layoutIds to get a local index from 1 to 69 and checks that the root view
 * carries a tag. It then hands off to createFirstGroupBinding for indices 1 to 50 or
 * createSecondGroupBinding for 51 to 69. Each factory case builds its binding class only if the
 * tag equals the expected "layout/<name>_0" string, and throws otherwise. getLayoutId runs the
 * reverse direction through the LayoutTagMap holder, and collectDependencies names three further
 * mappers. Both tables are static and filled once, so the indices in layoutIds, the case labels
 * and the tag strings must be kept in step by hand.
 */
package com.pelmeza.baseui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.binding.SearchPageBinding;
import com.pelmeza.baseui.binding.TitleListDetailBinding;
import com.pelmeza.baseui.binding.SearchListBinding;
import com.pelmeza.baseui.binding.ProfileFragmentBinding;
import com.pelmeza.baseui.binding.MaxHeightListBindingImpl;
import com.pelmeza.baseui.binding.LinearTextBindingImpl;
import com.pelmeza.baseui.binding.ImageTextBindingImpl;
import com.pelmeza.baseui.binding.ImageListBindingImpl;
import com.pelmeza.baseui.binding.ListTextBindingImpl;
import com.pelmeza.baseui.binding.MaxHeightListDetailBinding;
import com.pelmeza.baseui.binding.TwoTextDetailBinding;
import com.pelmeza.baseui.binding.UserPortraitDetailBinding;
import com.pelmeza.baseui.binding.ImageListDetailBinding;
import com.pelmeza.baseui.binding.InputActionDetailBinding;
import com.pelmeza.baseui.binding.ImageRecyclerDetailBinding;
import com.pelmeza.baseui.binding.ToolbarDetailBinding;
import com.pelmeza.baseui.binding.SingleTextBinding2;
import com.pelmeza.baseui.binding.ImageTextCardBinding;
import com.pelmeza.baseui.binding.NiceImageTextBinding;
import com.pelmeza.baseui.binding.RecyclerTextBinding;
import com.pelmeza.baseui.binding.ThreeTextBinding;
import com.pelmeza.baseui.binding.ImageThreeTextBinding;
import com.pelmeza.baseui.binding.TwoImageListBinding;
import com.pelmeza.baseui.binding.PlainTextBinding;
import com.pelmeza.baseui.binding.CommonInfoBinding;
import com.pelmeza.baseui.binding.CardInfoBinding;
import com.pelmeza.baseui.binding.SearchInputBinding;
import com.pelmeza.baseui.binding.IconTextBinding;
import com.pelmeza.baseui.binding.AvatarGridBinding;
import com.pelmeza.baseui.binding.SearchListBindingImpl;
import com.pelmeza.baseui.binding.SearchListBinding2;
import com.pelmeza.baseui.binding.TitleListRefreshBindingImpl;
import com.pelmeza.baseui.binding.SearchPanelBindingImpl;
import com.pelmeza.baseui.binding.TwoTextViewBindingImpl;
import com.pelmeza.baseui.binding.TabPagerBindingImpl;
import com.pelmeza.baseui.binding.ImageTextsBindingImpl;
import com.pelmeza.baseui.binding.SingleTextBindingImpl;
import com.pelmeza.baseui.binding.FourTextBindingImpl;
import com.pelmeza.baseui.binding.FrameTextBindingImpl;
import com.pelmeza.baseui.binding.ItemCheckInputWithShowCountBinding;
import com.pelmeza.baseui.binding.PortraitItemBinding;
import com.pelmeza.baseui.binding.MainActivityBindingImpl;
import com.pelmeza.baseui.binding.FormFragmentBindingImpl;
import com.pelmeza.baseui.binding.NameValueItemBindingImpl;
import com.pelmeza.baseui.binding.DualImageBindingImpl;
import com.pelmeza.baseui.binding.ListFragmentBindingImpl;
import com.pelmeza.baseui.binding.ApplyInputBindingImpl;
import com.pelmeza.baseui.binding.ImageTextPairBinding;
import com.pelmeza.baseui.binding.TextPairBinding;
import com.pelmeza.baseui.binding.SingleTextBinding5;
import com.pelmeza.baseui.binding.TitleFrameBinding;
import com.pelmeza.baseui.binding.RecyclerTextsBinding;
import com.pelmeza.baseui.binding.ConstraintTextPairBinding;
import com.pelmeza.baseui.binding.ImageTextBinding2;
import com.pelmeza.baseui.binding.WorkOrderApplyBinding;
import com.pelmeza.baseui.binding.LinearTextBinding2;
import com.pelmeza.baseui.binding.RelativeImageTextBinding;
import com.pelmeza.baseui.binding.LinearTextLayoutBinding;
import com.pelmeza.baseui.binding.ConstraintViewTextBinding;
import com.pelmeza.baseui.binding.ConstraintImageTwoTextBinding;
import com.pelmeza.baseui.binding.RecyclerBindingImpl;
import com.pelmeza.baseui.binding.LabelInfoBindingImpl;
import com.pelmeza.baseui.binding.TwoTextBindingImpl;
import com.pelmeza.baseui.binding.ProjectStatusBindingImpl;
import com.pelmeza.baseui.binding.EditInputBindingImpl;
import com.pelmeza.baseui.binding.LeftRightTextBinding;
import com.pelmeza.baseui.binding.RefreshRecyclerBinding;
import com.pelmeza.baseui.binding.ContainerBindingImpl;
import com.pelmeza.baseui.binding.UserPortraitBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so data binding calls these overrides when it needs a
 * binding for a view. The only state is the two static lookup tables, which are never written
 * after their static blocks run.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  // Maps layout resource ids to the local indices used by the binding factories below.
  private static final SparseIntArray layoutIds = new SparseIntArray(69);
  static {
    // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key.
    // getDataBinder treats 0 as a layout this mapper does not know, so no real entry may use 0.
    layoutIds.put(R.layout.act_base_search, 1);
    layoutIds.put(R.layout.act_house_member_choose, 2);
    layoutIds.put(R.layout.act_search_people, 3);
    layoutIds.put(R.layout.activity_app_dept_list, 4);
    layoutIds.put(R.layout.activity_base_tree, 5);
    layoutIds.put(R.layout.activity_business_opportunity_org_list, 6);
    // The index is not tied to the order of names. title_list_refresh takes 7 here, and case 7 in
    // createFirstGroupBinding builds its binding, so renumbering an entry means changing both
    // places.
    layoutIds.put(R.layout.title_list_refresh, 7);
    layoutIds.put(R.layout.activity_choose_work_order_project, 8);
    layoutIds.put(R.layout.activity_comm_search_tab, 9);
    layoutIds.put(R.layout.activity_company_level_choose, 10);
    layoutIds.put(R.layout.activity_title_and_fragment, 11);
    layoutIds.put(R.layout.base_ui_item_person, 12);
    layoutIds.put(R.layout.dialog_add_report_choose_member, 13);
    layoutIds.put(R.layout.dialog_base_tree_edit_choose_data, 14);
    layoutIds.put(R.layout.dialog_business_opportunity_edit_choose_user, 15);
    layoutIds.put(R.layout.dialog_check_plan_choose_check_project_list, 16);
    layoutIds.put(R.layout.dialog_choose_common_type_center, 17);
    layoutIds.put(R.layout.dialog_comm_confirm, 18);
    layoutIds.put(R.layout.dialog_common_confirm_with_title, 19);
    layoutIds.put(R.layout.dialog_common_tip, 20);
    layoutIds.put(R.layout.dialog_engineering_manage_save_task_cache_tip, 21);
    layoutIds.put(R.layout.dialog_inspection_detail_turn_other, 22);
    layoutIds.put(R.layout.dialog_kq_only_input, 23);
    layoutIds.put(R.layout.dialog_single_item_choose, 24);
    layoutIds.put(R.layout.dialog_take_order_success, 25);
    layoutIds.put(R.layout.filter_property_fee_ask_for_payment, 26);
    layoutIds.put(R.layout.idle_item_task_state, 27);
    layoutIds.put(R.layout.include_filter_reset_and_confirm, 28);
    layoutIds.put(R.layout.include_login_titlebar, 29);
    layoutIds.put(R.layout.include_project_status, 30);
    layoutIds.put(R.layout.include_recyclerview, 31);
    layoutIds.put(R.layout.include_search, 32);
    layoutIds.put(R.layout.include_tab_and_vierpager, 33);
    layoutIds.put(R.layout.inflater_empty_view, 34);
    layoutIds.put(R.layout.inflater_empty_view_with_fix_height, 35);
    layoutIds.put(R.layout.item_app_department, 36);
    layoutIds.put(R.layout.item_app_org_edit_choose_dept, 37);
    layoutIds.put(R.layout.item_base_tree_choose_simple_name, 38);
    // This is a separate resource from dialog_base_tree_edit_choose_data, which has a similar
    // name. The two have their own indices (39 and 14), their own tag strings and their own
    // binding classes.
    layoutIds.put(R.layout.item_base_tree_edit_choose_data, 39);
    layoutIds.put(R.layout.item_base_tree_level_list, 40);
    layoutIds.put(R.layout.item_base_tree_search_result, 41);
    layoutIds.put(R.layout.item_business_opportunity_org_choose_user, 42);
    layoutIds.put(R.layout.item_business_opportunity_org_department, 43);
    layoutIds.put(R.layout.item_business_opportunity_org_department_member, 44);
    layoutIds.put(R.layout.item_business_opportunity_org_dept, 45);
    layoutIds.put(R.layout.item_business_opportunity_select_user_edit, 46);
    layoutIds.put(R.layout.item_check_input_with_show_count, 47);
    layoutIds.put(R.layout.item_check_plan_project_list, 48);
    layoutIds.put(R.layout.item_check_type_left_and_right_text, 49);
    // Index 50 is the last one routed to createFirstGroupBinding, since (50 - 1) / 50 is 0. Index
    // 51 on the next line is the first that goes to createSecondGroupBinding.
    layoutIds.put(R.layout.item_choose_base_tree_select_step, 50);
    layoutIds.put(R.layout.item_choose_house_name, 51);
    layoutIds.put(R.layout.item_choose_work_order_line, 52);
    layoutIds.put(R.layout.item_company_level_choose_company, 53);
    layoutIds.put(R.layout.item_company_level_choose_pq, 54);
    layoutIds.put(R.layout.item_company_level_choose_project, 55);
    layoutIds.put(R.layout.item_company_level_choose_zq, 56);
    layoutIds.put(R.layout.item_create_ticket_house_member_choose, 57);
    layoutIds.put(R.layout.item_kq_pic_picture, 58);
    layoutIds.put(R.layout.item_kq_popup_window, 59);
    layoutIds.put(R.layout.item_task_contacts_person, 60);
    layoutIds.put(R.layout.item_work_order_detail_picture, 61);
    layoutIds.put(R.layout.item_work_order_operator, 62);
    layoutIds.put(R.layout.kq_dialog_verify_audit, 63);
    layoutIds.put(R.layout.layout_permission_request_tip, 64);
    layoutIds.put(R.layout.layout_work_order_apply_input, 65);
    layoutIds.put(R.layout.layout_work_order_bottom_operator, 66);
    layoutIds.put(R.layout.widget_inspection_task_input_with_unit, 67);
    layoutIds.put(R.layout.widget_user_portrait, 68);
    // 69 is the highest index and equals the capacity given to the SparseIntArray. A new layout
    // would take 70, which still routes to createSecondGroupBinding because (70 - 1) / 50 is 1. It
    // would need a case there and a tag entry in LayoutTagMap.
    layoutIds.put(R.layout.work_order_operator_more_item, 69);
  }

  /**
   * Builds the binding for local indices 1 to 50; getDataBinder has already rejected a null tag.
   * Each case compares its expected tag string against the tag with the literal on the left. A
   * view whose tag names another layout is rejected with IllegalArgumentException instead of being
   * given the wrong binding class.
   */
  private final ViewDataBinding createFirstGroupBinding(androidx.databinding.DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1: {
        // For index 1 the tag must be exactly "layout/act_base_search_0". The same text is the
        // LayoutTagMap key for R.layout.act_base_search, so getLayoutId and this check agree on
        // the layout.
        if ("layout/act_base_search_0".equals(tag)) {
          return new SearchPageBinding(component, view);
        }
        // The message names the expected layout and prints the received tag. String concatenation
        // turns any tag object into text, so a tag that is not a String still gives a readable
        // message.
        throw new IllegalArgumentException("The tag for act_base_search is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/act_house_member_choose_0".equals(tag)) {
          return new TitleListDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_house_member_choose is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/act_search_people_0".equals(tag)) {
          return new SearchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_people is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_app_dept_list_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_dept_list is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_base_tree_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_tree is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_business_opportunity_org_list_0".equals(tag)) {
          return new SearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_opportunity_org_list is invalid. Received: " + tag);
      }
      // Case labels match by value, not by position. This case follows the index 7 that layoutIds
      // assigns to title_list_refresh, even though the surrounding names run in a different order.
      case  7: {
        if ("layout/title_list_refresh_0".equals(tag)) {
          return new TitleListRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_list_refresh is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_choose_work_order_project_0".equals(tag)) {
          return new SearchPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_work_order_project is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_comm_search_tab_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comm_search_tab is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_company_level_choose_0".equals(tag)) {
          return new ListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_level_choose is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_title_and_fragment_0".equals(tag)) {
          return new TitleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_title_and_fragment is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/base_ui_item_person_0".equals(tag)) {
          return new LinearTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for base_ui_item_person is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/dialog_add_report_choose_member_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_report_choose_member is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/dialog_base_tree_edit_choose_data_0".equals(tag)) {
          return new MaxHeightListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_tree_edit_choose_data is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_business_opportunity_edit_choose_user_0".equals(tag)) {
          return new MaxHeightListDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_business_opportunity_edit_choose_user is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_check_plan_choose_check_project_list_0".equals(tag)) {
          return new ImageRecyclerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_plan_choose_check_project_list is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_choose_common_type_center_0".equals(tag)) {
          return new RecyclerTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_common_type_center is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/dialog_comm_confirm_0".equals(tag)) {
          return new CommonInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_confirm is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/dialog_common_confirm_with_title_0".equals(tag)) {
          return new CardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_confirm_with_title is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/dialog_common_tip_0".equals(tag)) {
          return new TwoTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/dialog_engineering_manage_save_task_cache_tip_0".equals(tag)) {
          return new FourTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_engineering_manage_save_task_cache_tip is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_inspection_detail_turn_other_0".equals(tag)) {
          return new FormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inspection_detail_turn_other is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_kq_only_input_0".equals(tag)) {
          return new ApplyInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kq_only_input is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/dialog_single_item_choose_0".equals(tag)) {
          return new RecyclerTextsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_item_choose is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_take_order_success_0".equals(tag)) {
          return new RelativeImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_take_order_success is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/filter_property_fee_ask_for_payment_0".equals(tag)) {
          return new LabelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_property_fee_ask_for_payment is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/idle_item_task_state_0".equals(tag)) {
          return new LinearTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idle_item_task_state is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/include_filter_reset_and_confirm_0".equals(tag)) {
          return new TwoTextDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_filter_reset_and_confirm is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/include_login_titlebar_0".equals(tag)) {
          return new ToolbarDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_login_titlebar is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/include_project_status_0".equals(tag)) {
          return new ThreeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_project_status is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/include_recyclerview_0".equals(tag)) {
          return new RefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/include_search_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/include_tab_and_vierpager_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tab_and_vierpager is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/inflater_empty_view_0".equals(tag)) {
          return new FrameTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflater_empty_view is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/inflater_empty_view_with_fix_height_0".equals(tag)) {
          return new ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflater_empty_view_with_fix_height is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_app_department_0".equals(tag)) {
          return new ImageTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_department is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_app_org_edit_choose_dept_0".equals(tag)) {
          return new ConstraintTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_org_edit_choose_dept is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_base_tree_choose_simple_name_0".equals(tag)) {
          return new LinearTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tree_choose_simple_name is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_base_tree_edit_choose_data_0".equals(tag)) {
          return new TwoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tree_edit_choose_data is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_base_tree_level_list_0".equals(tag)) {
          return new ImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tree_level_list is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_base_tree_search_result_0".equals(tag)) {
          return new UserPortraitDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_tree_search_result is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_business_opportunity_org_choose_user_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_opportunity_org_choose_user is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_business_opportunity_org_department_0".equals(tag)) {
          return new ImageThreeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_opportunity_org_department is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_business_opportunity_org_department_member_0".equals(tag)) {
          return new UserPortraitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_opportunity_org_department_member is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_business_opportunity_org_dept_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_opportunity_org_dept is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_business_opportunity_select_user_edit_0".equals(tag)) {
          return new ImageTextsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_opportunity_select_user_edit is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_check_input_with_show_count_0".equals(tag)) {
          return new ItemCheckInputWithShowCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_input_with_show_count is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_check_plan_project_list_0".equals(tag)) {
          return new NameValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_plan_project_list is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_check_type_left_and_right_text_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_type_left_and_right_text is invalid. Received: " + tag);
      }
      // Index 50 closes this switch; no index above 50 is ever passed to this method by
      // getDataBinder.
      case  50: {
        if ("layout/item_choose_base_tree_select_step_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_base_tree_select_step is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in this switch. getDataBinder sends only 1 to 50
    // here, so this happens if layoutIds holds such an index without a matching case, and the null
    // goes back to the caller of getDataBinder.
    return null;
  }

  /**
   * Same contract as createFirstGroupBinding, but for indices 51 to 69. getDataBinder routes any
   * index from 51 up to 100 to this method, so a new layout in that range needs its case here.
   */
  private final ViewDataBinding createSecondGroupBinding(androidx.databinding.DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked example: getDataBinder with R.layout.item_choose_house_name gets 51 from layoutIds,
      // and (51 - 1) / 50 = 1 selects this method. With tag "layout/item_choose_house_name_0" the
      // result is a new ConstraintViewTextBinding; with any other tag an IllegalArgumentException
      // is thrown.
      case  51: {
        if ("layout/item_choose_house_name_0".equals(tag)) {
          return new ConstraintViewTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_house_name is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_choose_work_order_line_0".equals(tag)) {
          return new ProjectStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_work_order_line is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_company_level_choose_company_0".equals(tag)) {
          return new ImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_level_choose_company is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_company_level_choose_pq_0".equals(tag)) {
          return new ImageListDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_level_choose_pq is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_company_level_choose_project_0".equals(tag)) {
          return new ImageTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_level_choose_project is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_company_level_choose_zq_0".equals(tag)) {
          return new TwoImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_level_choose_zq is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_create_ticket_house_member_choose_0".equals(tag)) {
          return new LeftRightTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_ticket_house_member_choose is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_kq_pic_picture_0".equals(tag)) {
          return new AvatarGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kq_pic_picture is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_kq_popup_window_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kq_popup_window is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_task_contacts_person_0".equals(tag)) {
          return new PortraitItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_contacts_person is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_work_order_detail_picture_0".equals(tag)) {
          return new DualImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_order_detail_picture is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_work_order_operator_0".equals(tag)) {
          return new SingleTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_order_operator is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/kq_dialog_verify_audit_0".equals(tag)) {
          return new WorkOrderApplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kq_dialog_verify_audit is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/layout_permission_request_tip_0".equals(tag)) {
          return new ConstraintImageTwoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_request_tip is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/layout_work_order_apply_input_0".equals(tag)) {
          return new EditInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_work_order_apply_input is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/layout_work_order_bottom_operator_0".equals(tag)) {
          return new ListTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_work_order_bottom_operator is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/widget_inspection_task_input_with_unit_0".equals(tag)) {
          return new InputActionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_inspection_task_input_with_unit is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/widget_user_portrait_0".equals(tag)) {
          return new NiceImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_user_portrait is invalid. Received: " + tag);
      }
      // Index 69 is the last value in layoutIds. No larger index can arrive here, because
      // getDataBinder only uses values read from that table.
      case  69: {
        if ("layout/work_order_operator_more_item_0".equals(tag)) {
          return new PlainTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for work_order_operator_more_item is invalid. Received: " + tag);
      }
    }
    // Same fallback as the first group: null is returned only when an index from layoutIds has no
    // matching case above.
    return null;
  }

  /**
   * Names the mappers of the androidx base adapters and of the com.pelmeza.basecore and
   * com.pelmeza.router packages. This mapper answers null or 0 for layouts and tags it does not
   * list, and these are the other mappers offered alongside it. A new list is built on each call,
   * so the caller gets its own list.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three add calls that follow.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelmeza.basecore.DataBinderMapperImpl());
    result.add(new com.pelmeza.router.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout. layoutIds.get returns 0 for any id not listed, so an unknown
   * layout skips straight to return null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before dispatch because every factory case compares it. A null tag
      // fails here with a RuntimeException before any factory is tried, rather than with an
      // IllegalArgumentException inside one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Factories are split into groups of 50 layouts each.
      switch ((localizedLayoutId - 1) / 50) {
        // (localizedLayoutId - 1) / 50 uses integer division. Index 1 gives 0 and index 50 gives
        // 49 / 50 = 0, so case 0 covers 1 to 50.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Index 51 gives 1 and index 69 gives 68 / 50 = 1, so case 1 covers 51 to 100, of which 51
        // to 69 are in use. A quotient of 2 or more would fall out of the switch and return null.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout (local index 0) and for any group number without a case.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a layout listed in
   * layoutIds, the first view must carry a tag or a RuntimeException is thrown. No factory is
   * called from this method, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The layout lookup comes after the array check, so a null or empty array never reaches
    // views[0].
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag such as "layout/widget_user_portrait_0" to
   * R.layout.widget_user_portrait. A null tag returns 0 before LayoutTagMap is touched, so that
   * call does not load the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and a missing key gives null. The ternary turns null
    // into 0 instead of unboxing it, since unboxing null would throw a NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class for the tag table. The JVM initializes a nested class on its first use, so the 69
   * entries are built on the first getLayoutId call with a non-null tag, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class LayoutTagMap {

    /**
     * Keys use the same "layout/<name>_0" form as the factory checks. A key missing here makes
     * getLayoutId return 0 for that tag, even though getDataBinder would still accept the layout.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(69);

    static {
      // Order has no effect on HashMap lookups. What matters is that each key is the exact string
      // tested by the factory case for the same layout, and that each value is that layout's
      // resource id.
      layoutTags.put("layout/act_base_search_0", R.layout.act_base_search);
      layoutTags.put("layout/act_house_member_choose_0", R.layout.act_house_member_choose);
      layoutTags.put("layout/act_search_people_0", R.layout.act_search_people);
      layoutTags.put("layout/activity_app_dept_list_0", R.layout.activity_app_dept_list);
      layoutTags.put("layout/activity_base_tree_0", R.layout.activity_base_tree);
      layoutTags.put("layout/activity_business_opportunity_org_list_0", R.layout.activity_business_opportunity_org_list);
      layoutTags.put("layout/title_list_refresh_0", R.layout.title_list_refresh);
      layoutTags.put("layout/activity_choose_work_order_project_0", R.layout.activity_choose_work_order_project);
      layoutTags.put("layout/activity_comm_search_tab_0", R.layout.activity_comm_search_tab);
      layoutTags.put("layout/activity_company_level_choose_0", R.layout.activity_company_level_choose);
      layoutTags.put("layout/activity_title_and_fragment_0", R.layout.activity_title_and_fragment);
      layoutTags.put("layout/base_ui_item_person_0", R.layout.base_ui_item_person);
      layoutTags.put("layout/dialog_add_report_choose_member_0", R.layout.dialog_add_report_choose_member);
      layoutTags.put("layout/dialog_base_tree_edit_choose_data_0", R.layout.dialog_base_tree_edit_choose_data);
      layoutTags.put("layout/dialog_business_opportunity_edit_choose_user_0", R.layout.dialog_business_opportunity_edit_choose_user);
      layoutTags.put("layout/dialog_check_plan_choose_check_project_list_0", R.layout.dialog_check_plan_choose_check_project_list);
      layoutTags.put("layout/dialog_choose_common_type_center_0", R.layout.dialog_choose_common_type_center);
      layoutTags.put("layout/dialog_comm_confirm_0", R.layout.dialog_comm_confirm);
      layoutTags.put("layout/dialog_common_confirm_with_title_0", R.layout.dialog_common_confirm_with_title);
      layoutTags.put("layout/dialog_common_tip_0", R.layout.dialog_common_tip);
      layoutTags.put("layout/dialog_engineering_manage_save_task_cache_tip_0", R.layout.dialog_engineering_manage_save_task_cache_tip);
      layoutTags.put("layout/dialog_inspection_detail_turn_other_0", R.layout.dialog_inspection_detail_turn_other);
      layoutTags.put("layout/dialog_kq_only_input_0", R.layout.dialog_kq_only_input);
      layoutTags.put("layout/dialog_single_item_choose_0", R.layout.dialog_single_item_choose);
      layoutTags.put("layout/dialog_take_order_success_0", R.layout.dialog_take_order_success);
      layoutTags.put("layout/filter_property_fee_ask_for_payment_0", R.layout.filter_property_fee_ask_for_payment);
      layoutTags.put("layout/idle_item_task_state_0", R.layout.idle_item_task_state);
      layoutTags.put("layout/include_filter_reset_and_confirm_0", R.layout.include_filter_reset_and_confirm);
      layoutTags.put("layout/include_login_titlebar_0", R.layout.include_login_titlebar);
      layoutTags.put("layout/include_project_status_0", R.layout.include_project_status);
      layoutTags.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
      layoutTags.put("layout/include_search_0", R.layout.include_search);
      layoutTags.put("layout/include_tab_and_vierpager_0", R.layout.include_tab_and_vierpager);
      layoutTags.put("layout/inflater_empty_view_0", R.layout.inflater_empty_view);
      layoutTags.put("layout/inflater_empty_view_with_fix_height_0", R.layout.inflater_empty_view_with_fix_height);
      layoutTags.put("layout/item_app_department_0", R.layout.item_app_department);
      layoutTags.put("layout/item_app_org_edit_choose_dept_0", R.layout.item_app_org_edit_choose_dept);
      layoutTags.put("layout/item_base_tree_choose_simple_name_0", R.layout.item_base_tree_choose_simple_name);
      layoutTags.put("layout/item_base_tree_edit_choose_data_0", R.layout.item_base_tree_edit_choose_data);
      layoutTags.put("layout/item_base_tree_level_list_0", R.layout.item_base_tree_level_list);
      layoutTags.put("layout/item_base_tree_search_result_0", R.layout.item_base_tree_search_result);
      layoutTags.put("layout/item_business_opportunity_org_choose_user_0", R.layout.item_business_opportunity_org_choose_user);
      layoutTags.put("layout/item_business_opportunity_org_department_0", R.layout.item_business_opportunity_org_department);
      layoutTags.put("layout/item_business_opportunity_org_department_member_0", R.layout.item_business_opportunity_org_department_member);
      layoutTags.put("layout/item_business_opportunity_org_dept_0", R.layout.item_business_opportunity_org_dept);
      layoutTags.put("layout/item_business_opportunity_select_user_edit_0", R.layout.item_business_opportunity_select_user_edit);
      layoutTags.put("layout/item_check_input_with_show_count_0", R.layout.item_check_input_with_show_count);
      layoutTags.put("layout/item_check_plan_project_list_0", R.layout.item_check_plan_project_list);
      layoutTags.put("layout/item_check_type_left_and_right_text_0", R.layout.item_check_type_left_and_right_text);
      layoutTags.put("layout/item_choose_base_tree_select_step_0", R.layout.item_choose_base_tree_select_step);
      layoutTags.put("layout/item_choose_house_name_0", R.layout.item_choose_house_name);
      layoutTags.put("layout/item_choose_work_order_line_0", R.layout.item_choose_work_order_line);
      layoutTags.put("layout/item_company_level_choose_company_0", R.layout.item_company_level_choose_company);
      layoutTags.put("layout/item_company_level_choose_pq_0", R.layout.item_company_level_choose_pq);
      layoutTags.put("layout/item_company_level_choose_project_0", R.layout.item_company_level_choose_project);
      layoutTags.put("layout/item_company_level_choose_zq_0", R.layout.item_company_level_choose_zq);
      layoutTags.put("layout/item_create_ticket_house_member_choose_0", R.layout.item_create_ticket_house_member_choose);
      layoutTags.put("layout/item_kq_pic_picture_0", R.layout.item_kq_pic_picture);
      layoutTags.put("layout/item_kq_popup_window_0", R.layout.item_kq_popup_window);
      layoutTags.put("layout/item_task_contacts_person_0", R.layout.item_task_contacts_person);
      layoutTags.put("layout/item_work_order_detail_picture_0", R.layout.item_work_order_detail_picture);
      layoutTags.put("layout/item_work_order_operator_0", R.layout.item_work_order_operator);
      layoutTags.put("layout/kq_dialog_verify_audit_0", R.layout.kq_dialog_verify_audit);
      layoutTags.put("layout/layout_permission_request_tip_0", R.layout.layout_permission_request_tip);
      layoutTags.put("layout/layout_work_order_apply_input_0", R.layout.layout_work_order_apply_input);
      layoutTags.put("layout/layout_work_order_bottom_operator_0", R.layout.layout_work_order_bottom_operator);
      layoutTags.put("layout/widget_inspection_task_input_with_unit_0", R.layout.widget_inspection_task_input_with_unit);
      layoutTags.put("layout/widget_user_portrait_0", R.layout.widget_user_portrait);
      // Last of the 69 tags, paired with index 69 in layoutIds and with case 69 in
      // createSecondGroupBinding.
      layoutTags.put("layout/work_order_operator_more_item_0", R.layout.work_order_operator_more_item);
    }
  }
}
