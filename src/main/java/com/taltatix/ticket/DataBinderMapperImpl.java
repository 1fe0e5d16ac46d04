/*
 * Resolves data binding objects for the ticket module's layouts. A caller passes a layout resource
 * id and an inflated root view. getDataBinder turns the resource id into a small local index
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names the same layout, and
 * constructs the matching binding class. getLayoutId goes the other way, turning a root tag string
 * into a layout resource id through the LayoutTags table. Both tables are filled once in static
 * initializers and must stay in step with each other and with the switch cases.
 * collectDependencies hands back the mappers of six other modules so that lookups this class
 * cannot answer can be tried there.
 */
package com.taltatix.ticket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.databinding.ApplyDetailBinding;
import com.taltatix.ticket.databinding.ApplyFormBinding;
import com.taltatix.ticket.databinding.ApprovalCardBinding;
import com.taltatix.ticket.databinding.ApprovalInfoBinding;
import com.taltatix.ticket.databinding.DetailScrollBinding;
import com.taltatix.ticket.databinding.DrawerTabsBindingImpl;
import com.taltatix.ticket.databinding.EditInputBinding;
import com.taltatix.ticket.databinding.InputFormBindingImpl;
import com.taltatix.ticket.databinding.ItemTextBinding;
import com.taltatix.ticket.databinding.ListHeaderBinding;
import com.taltatix.ticket.databinding.OrderRecordBindingImpl;
import com.taltatix.ticket.databinding.PicChooseBindingImpl;
import com.taltatix.ticket.databinding.PicOrVideoBindingImpl;
import com.taltatix.ticket.databinding.RecyclerTitleBinding;
import com.taltatix.ticket.databinding.SettingsDetailBindingImpl;
import com.taltatix.ticket.databinding.TicketApplyBindingImpl;
import com.taltatix.ticket.databinding.TicketAvatarBindingImpl;
import com.taltatix.ticket.databinding.TicketChooseMemberBindingImpl;
import com.taltatix.ticket.databinding.TicketDetailBinding;
import com.taltatix.ticket.databinding.TicketEditBinding;
import com.taltatix.ticket.databinding.TicketFormBindingImpl;
import com.taltatix.ticket.databinding.TicketMemberBindingImpl;
import com.taltatix.ticket.databinding.TicketPicBinding;
import com.taltatix.ticket.databinding.TicketSettingBinding;
import com.taltatix.ticket.databinding.TicketTitleBinding;
import com.taltatix.ticket.databinding.WorkOrderApplyAltBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl2;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl3;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl4;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl5;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl6;
import com.taltatix.ticket.databinding.WorkOrderApplyBindingImpl7;
import com.taltatix.ticket.databinding.WorkOrderAuditBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderInputBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderMyStartApprovalBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderPicBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderPicChooseBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderPicChooseBindingImpl2;
import com.taltatix.ticket.databinding.WorkOrderPicDetailBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderRecordBindingImpl;
import com.taltatix.ticket.databinding.WorkOrderRecordBindingImpl2;
import com.taltatix.ticket.databinding.WorkOrderStartApprovalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the three abstract methods of the data binding library's DataBinderMapper. Every
 * answer comes from the fixed tables built in the static blocks, so an instance holds no state of
 * its own and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local indices run from 1 to 50 with no gaps and never use 0. SparseIntArray.get returns 0 for
   * a key that was never put, and getDataBinder treats any result not above zero as a layout it
   * does not own. Adding a layout needs a new constant, a put in the lookup block, a case in the
   * switch and a LayoutTags entry, all four in step.
   */
  private static final int LAYOUT_TICKETACTIVITYADDREPORT = 1;

  /**
   * Indices 1 to 8 are the layouts named ticket_activity_...; their numeric order follows the
   * alphabetical order of the layout names, but only the values matter, since the switch matches
   * on them directly.
   */
  private static final int LAYOUT_TICKETACTIVITYALLWORKORDERLIST = 2;

  private static final int LAYOUT_TICKETACTIVITYASSIGNWORKORDER = 3;

  private static final int LAYOUT_TICKETACTIVITYTICKETRESERVE = 4;

  private static final int LAYOUT_TICKETACTIVITYTICKETSUBSIDYDETAIL = 5;

  private static final int LAYOUT_TICKETACTIVITYTICKETSUBSIDYHISOTRYRECORD = 6;

  private static final int LAYOUT_TICKETACTIVITYWORKORDERAPPROVALDETAIL = 7;

  private static final int LAYOUT_TICKETACTIVITYWORKORDERDETAIL = 8;

  /**
   * Indices 9 to 32 are the layouts named ticket_dialog_....
   */
  private static final int LAYOUT_TICKETDIALOGBINDREPORTPERSONHOUSE = 9;

  private static final int LAYOUT_TICKETDIALOGNEWWORKORDERTIP = 10;

  private static final int LAYOUT_TICKETDIALOGTICKETRESERVEARRIVECHOOSETIME = 11;

  private static final int LAYOUT_TICKETDIALOGUPDATEREPORTPERSONINFO = 12;

  private static final int LAYOUT_TICKETDIALOGWORKORDERADJUSTWORKTIME = 13;

  private static final int LAYOUT_TICKETDIALOGWORKORDERAPPROVALPASS = 14;

  private static final int LAYOUT_TICKETDIALOGWORKORDERCOMPLAINDONEFEEDBACK = 15;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILAPPLYADDASSISTANT = 16;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILAPPLYTURNOTHER = 17;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILCHARGE = 18;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILDEALTIMECOMPLAIN = 19;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILDELAY = 20;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILDONE = 21;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILELEVATORDONE = 22;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILELEVATORSTAFFATREPSENT = 23;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILFORCECLOSE = 24;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILHANGUP = 25;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILNOTICEELEVATORMAINTENANCE = 26;

  private static final int LAYOUT_TICKETDIALOGWORKORDERDETAILOPERATORATREPSENT = 27;

  /**
   * Index 28 is a separate layout from index 22; the two names differ only by the word detail, and
   * each has its own constant, tag string and binding class.
   */
  private static final int LAYOUT_TICKETDIALOGWORKORDERELEVATORDONE = 28;

  private static final int LAYOUT_TICKETDIALOGWORKORDERMANHOURCONFIRM = 29;

  private static final int LAYOUT_TICKETDIALOGWORKORDERONLYINPUT = 30;

  private static final int LAYOUT_TICKETDIALOGWORKORDERREPORT = 31;

  private static final int LAYOUT_TICKETDIALOGWORKORDERRESERVESMSTEMPLATE = 32;

  /**
   * Indices 33 to 44 are the layouts named ticket_item_....
   */
  private static final int LAYOUT_TICKETITEMASSIGNWORKORDERASSISTANTPERSON = 33;

  private static final int LAYOUT_TICKETITEMCHECKITEMOTHER = 34;

  private static final int LAYOUT_TICKETITEMMYDEALWORKORDERAPPROVAL = 35;

  private static final int LAYOUT_TICKETITEMMYSTARTWORKORDERAPPROVAL = 36;

  private static final int LAYOUT_TICKETITEMTICKETSUBSIDY = 37;

  private static final int LAYOUT_TICKETITEMWORKORDERADDREPORTPICTURE = 38;

  private static final int LAYOUT_TICKETITEMWORKORDERAUDITTIMELINE = 39;

  private static final int LAYOUT_TICKETITEMWORKORDERMAINHOURCONFIRM = 40;

  private static final int LAYOUT_TICKETITEMWORKORDERNEW = 41;

  private static final int LAYOUT_TICKETITEMWORKORDERRESERVECHOOSEDATE = 42;

  private static final int LAYOUT_TICKETITEMWORKORDERRESERVECHOOSETIME = 43;

  private static final int LAYOUT_TICKETITEMWORKORDERTIMELINENEW = 44;

  /**
   * Indices 45 to 49 are the layouts named ticket_layout_..., and index 50 is the single
   * ticket_work_order_ layout.
   */
  private static final int LAYOUT_TICKETLAYOUTMYDEALWORKORDERDETAILAPPROVALINFO = 45;

  private static final int LAYOUT_TICKETLAYOUTWORKORDERAPPROVALOPERATOR = 46;

  private static final int LAYOUT_TICKETLAYOUTWORKORDERBASEINFO = 47;

  private static final int LAYOUT_TICKETLAYOUTWORKORDERDETAILCONFIRMORDERINFO = 48;

  private static final int LAYOUT_TICKETLAYOUTWORKORDERUPLOADPICORVIDEO = 49;

  /**
   * The highest index, 50, also matches the initial capacity given to both tables. A 51st layout
   * would exceed those capacities, which only costs a resize, since SparseIntArray and HashMap
   * both grow on their own.
   */
  private static final int LAYOUT_TICKETWORKORDERINFLATEADJUSTWEIGHTLAYOUT = 50;

  // Maps resource layout ids to the local indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Resource ids are read from R when the class loads and translated to the local constants that
    // serve as the switch's case labels. If two layouts ever shared a resource id, the later put
    // would overwrite the earlier and leave one index unreachable. With distinct ids, each of the
    // 50 puts adds its own key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_add_report, LAYOUT_TICKETACTIVITYADDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_all_work_order_list, LAYOUT_TICKETACTIVITYALLWORKORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_assign_work_order, LAYOUT_TICKETACTIVITYASSIGNWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_ticket_reserve, LAYOUT_TICKETACTIVITYTICKETRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_ticket_subsidy_detail, LAYOUT_TICKETACTIVITYTICKETSUBSIDYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_ticket_subsidy_hisotry_record, LAYOUT_TICKETACTIVITYTICKETSUBSIDYHISOTRYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_work_order_approval_detail, LAYOUT_TICKETACTIVITYWORKORDERAPPROVALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_activity_work_order_detail, LAYOUT_TICKETACTIVITYWORKORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_bind_report_person_house, LAYOUT_TICKETDIALOGBINDREPORTPERSONHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_new_work_order_tip, LAYOUT_TICKETDIALOGNEWWORKORDERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_ticket_reserve_arrive_choose_time, LAYOUT_TICKETDIALOGTICKETRESERVEARRIVECHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_update_report_person_info, LAYOUT_TICKETDIALOGUPDATEREPORTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_adjust_work_time, LAYOUT_TICKETDIALOGWORKORDERADJUSTWORKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_approval_pass, LAYOUT_TICKETDIALOGWORKORDERAPPROVALPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_complain_done_feedback, LAYOUT_TICKETDIALOGWORKORDERCOMPLAINDONEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_apply_add_assistant, LAYOUT_TICKETDIALOGWORKORDERDETAILAPPLYADDASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_apply_turn_other, LAYOUT_TICKETDIALOGWORKORDERDETAILAPPLYTURNOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_charge, LAYOUT_TICKETDIALOGWORKORDERDETAILCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_deal_time_complain, LAYOUT_TICKETDIALOGWORKORDERDETAILDEALTIMECOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_delay, LAYOUT_TICKETDIALOGWORKORDERDETAILDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_done, LAYOUT_TICKETDIALOGWORKORDERDETAILDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_elevator_done, LAYOUT_TICKETDIALOGWORKORDERDETAILELEVATORDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_elevator_staff_at_repsent, LAYOUT_TICKETDIALOGWORKORDERDETAILELEVATORSTAFFATREPSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_force_close, LAYOUT_TICKETDIALOGWORKORDERDETAILFORCECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_hang_up, LAYOUT_TICKETDIALOGWORKORDERDETAILHANGUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_notice_elevator_maintenance, LAYOUT_TICKETDIALOGWORKORDERDETAILNOTICEELEVATORMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_detail_operator_at_repsent, LAYOUT_TICKETDIALOGWORKORDERDETAILOPERATORATREPSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_elevator_done, LAYOUT_TICKETDIALOGWORKORDERELEVATORDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_man_hour_confirm, LAYOUT_TICKETDIALOGWORKORDERMANHOURCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_only_input, LAYOUT_TICKETDIALOGWORKORDERONLYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_report, LAYOUT_TICKETDIALOGWORKORDERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_dialog_work_order_reserve_sms_template, LAYOUT_TICKETDIALOGWORKORDERRESERVESMSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_assign_work_order_assistant_person, LAYOUT_TICKETITEMASSIGNWORKORDERASSISTANTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_check_item_other, LAYOUT_TICKETITEMCHECKITEMOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_my_deal_work_order_approval, LAYOUT_TICKETITEMMYDEALWORKORDERAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_my_start_work_order_approval, LAYOUT_TICKETITEMMYSTARTWORKORDERAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_ticket_subsidy, LAYOUT_TICKETITEMTICKETSUBSIDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_add_report_picture, LAYOUT_TICKETITEMWORKORDERADDREPORTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_audit_time_line, LAYOUT_TICKETITEMWORKORDERAUDITTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_mainhour_confirm, LAYOUT_TICKETITEMWORKORDERMAINHOURCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_new, LAYOUT_TICKETITEMWORKORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_reserve_choose_date, LAYOUT_TICKETITEMWORKORDERRESERVECHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_reserve_choose_time, LAYOUT_TICKETITEMWORKORDERRESERVECHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_work_order_time_line_new, LAYOUT_TICKETITEMWORKORDERTIMELINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout_my_deal_work_order_detail_approval_info, LAYOUT_TICKETLAYOUTMYDEALWORKORDERDETAILAPPROVALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout_work_order_approval_operator, LAYOUT_TICKETLAYOUTWORKORDERAPPROVALOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout_work_order_base_info, LAYOUT_TICKETLAYOUTWORKORDERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout_work_order_detail_confirm_order_info, LAYOUT_TICKETLAYOUTWORKORDERDETAILCONFIRMORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_layout_work_order_upload_pic_or_video, LAYOUT_TICKETLAYOUTWORKORDERUPLOADPICORVIDEO);
    // After this block the array holds 50 keys, one for each local index from 1 to 50, and in this
    // class it is only read from then on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_work_order_inflate_adjust_weight_layout, LAYOUT_TICKETWORKORDERINFLATEADJUSTWEIGHTLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: a view inflated from
   * ticket_dialog_work_order_detail_delay, tagged
   * "layout/ticket_dialog_work_order_detail_delay_0", maps to index 20 and yields a new
   * WorkOrderApplyBindingImpl4. The same view passed with a layout id from another module maps to
   * 0 and yields null. A view with no tag throws RuntimeException, and a tag naming a different
   * layout throws IllegalArgumentException quoting the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown id this yields 0, so foreign layout ids fall straight through to the null
    // return without the view's tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of the 50, because a missing tag is
      // treated as an error only for layouts this mapper owns.
      final Object tag = view.getTag();
      if(tag == null) {
        // The root tag is the only evidence of which layout the view came from. Without it there
        // is nothing to compare, so the call fails outright instead of returning null and letting
        // another mapper guess.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string of the form "layout/<name>_0" and then
      // either returns a new binding or throws, so no case falls through to the next. Indices 1 to
      // 50 each have a case, so the switch always returns or throws once the id has matched.
      switch(localizedLayoutId) {
        case  LAYOUT_TICKETACTIVITYADDREPORT: {
          // The literal is the receiver of equals and tag is typed as Object, so a tag of any
          // other type or text fails the match and reaches the exception below instead of a cast
          // error. The tag check runs even though the id already matched, so a view from another
          // layout passed with this id is rejected rather than bound.
          if ("layout/ticket_activity_add_report_0".equals(tag)) {
            // Each constructor receives the same two arguments, the component passed into
            // getDataBinder and the tagged root view; this method hands the component straight
            // through without reading it.
            return new SettingsDetailBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and includes the received tag. Example: a view
          // tagged "layout/ticket_activity_ticket_reserve_0" passed with the add-report id
          // produces a message ending in "Received: layout/ticket_activity_ticket_reserve_0".
          throw new IllegalArgumentException("The tag for ticket_activity_add_report is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYALLWORKORDERLIST: {
          if ("layout/ticket_activity_all_work_order_list_0".equals(tag)) {
            return new DrawerTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_all_work_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYASSIGNWORKORDER: {
          if ("layout/ticket_activity_assign_work_order_0".equals(tag)) {
            // Some cases construct a class ending in Binding and others one ending in BindingImpl.
            // This method returns them all as ViewDataBinding, so a caller that needs a layout's
            // own fields must cast to the exact class named in that layout's case.
            return new TicketEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_assign_work_order is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYTICKETRESERVE: {
          if ("layout/ticket_activity_ticket_reserve_0".equals(tag)) {
            return new TicketDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_ticket_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYTICKETSUBSIDYDETAIL: {
          if ("layout/ticket_activity_ticket_subsidy_detail_0".equals(tag)) {
            // The binding class is written with its full package name instead of an import; it
            // lives in the same databinding package as the imported classes.
            return new com.taltatix.ticket.databinding.CollapsingTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_ticket_subsidy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYTICKETSUBSIDYHISOTRYRECORD: {
          if ("layout/ticket_activity_ticket_subsidy_hisotry_record_0".equals(tag)) {
            // Indices 6 and 8 build WorkOrderDetailBindingImpl and WorkOrderDetailBindingImpl2,
            // both written with full package names. They are two distinct classes, so changing the
            // binding used for one of these layouts leaves the other unchanged.
            return new com.taltatix.ticket.databinding.WorkOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_ticket_subsidy_hisotry_record is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYWORKORDERAPPROVALDETAIL: {
          if ("layout/ticket_activity_work_order_approval_detail_0".equals(tag)) {
            return new WorkOrderMyStartApprovalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_work_order_approval_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETACTIVITYWORKORDERDETAIL: {
          if ("layout/ticket_activity_work_order_detail_0".equals(tag)) {
            return new com.taltatix.ticket.databinding.WorkOrderDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_work_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGBINDREPORTPERSONHOUSE: {
          if ("layout/ticket_dialog_bind_report_person_house_0".equals(tag)) {
            return new TicketFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_bind_report_person_house is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGNEWWORKORDERTIP: {
          if ("layout/ticket_dialog_new_work_order_tip_0".equals(tag)) {
            return new DetailScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_new_work_order_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGTICKETRESERVEARRIVECHOOSETIME: {
          if ("layout/ticket_dialog_ticket_reserve_arrive_choose_time_0".equals(tag)) {
            return new ListHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_ticket_reserve_arrive_choose_time is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGUPDATEREPORTPERSONINFO: {
          if ("layout/ticket_dialog_update_report_person_info_0".equals(tag)) {
            return new TicketApplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_update_report_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERADJUSTWORKTIME: {
          if ("layout/ticket_dialog_work_order_adjust_work_time_0".equals(tag)) {
            return new TicketChooseMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_adjust_work_time is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERAPPROVALPASS: {
          if ("layout/ticket_dialog_work_order_approval_pass_0".equals(tag)) {
            return new InputFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_approval_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERCOMPLAINDONEFEEDBACK: {
          if ("layout/ticket_dialog_work_order_complain_done_feedback_0".equals(tag)) {
            return new WorkOrderPicDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_complain_done_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILAPPLYADDASSISTANT: {
          if ("layout/ticket_dialog_work_order_detail_apply_add_assistant_0".equals(tag)) {
            return new WorkOrderPicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_apply_add_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILAPPLYTURNOTHER: {
          if ("layout/ticket_dialog_work_order_detail_apply_turn_other_0".equals(tag)) {
            return new TicketSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_apply_turn_other is invalid. Received: " + tag);
        }
        // Indices 18, 20, 22, 26, 27, 28 and 34 use WorkOrderApplyBindingImpl variants, suffixed
        // 3, 4, 6, 7, none, 2 and 5 in that order, one class per layout. Index 19 uses the
        // separate WorkOrderApplyAltBindingImpl.
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILCHARGE: {
          if ("layout/ticket_dialog_work_order_detail_charge_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILDEALTIMECOMPLAIN: {
          if ("layout/ticket_dialog_work_order_detail_deal_time_complain_0".equals(tag)) {
            return new WorkOrderApplyAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_deal_time_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILDELAY: {
          if ("layout/ticket_dialog_work_order_detail_delay_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_delay is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILDONE: {
          if ("layout/ticket_dialog_work_order_detail_done_0".equals(tag)) {
            // Index 21 uses WorkOrderPicChooseBindingImpl, while indices 24 and 25 both use the
            // class suffixed 2.
            return new WorkOrderPicChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_done is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILELEVATORDONE: {
          if ("layout/ticket_dialog_work_order_detail_elevator_done_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_elevator_done is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILELEVATORSTAFFATREPSENT: {
          if ("layout/ticket_dialog_work_order_detail_elevator_staff_at_repsent_0".equals(tag)) {
            return new ApplyDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_elevator_staff_at_repsent is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILFORCECLOSE: {
          if ("layout/ticket_dialog_work_order_detail_force_close_0".equals(tag)) {
            return new WorkOrderPicChooseBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_force_close is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILHANGUP: {
          if ("layout/ticket_dialog_work_order_detail_hang_up_0".equals(tag)) {
            // Index 25 constructs the same binding class as index 24, so these two layouts differ
            // in this method only by the tag string each must carry.
            return new WorkOrderPicChooseBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_hang_up is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILNOTICEELEVATORMAINTENANCE: {
          if ("layout/ticket_dialog_work_order_detail_notice_elevator_maintenance_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_notice_elevator_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERDETAILOPERATORATREPSENT: {
          if ("layout/ticket_dialog_work_order_detail_operator_at_repsent_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_detail_operator_at_repsent is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERELEVATORDONE: {
          if ("layout/ticket_dialog_work_order_elevator_done_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_elevator_done is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERMANHOURCONFIRM: {
          if ("layout/ticket_dialog_work_order_man_hour_confirm_0".equals(tag)) {
            return new TicketMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_man_hour_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERONLYINPUT: {
          if ("layout/ticket_dialog_work_order_only_input_0".equals(tag)) {
            return new TicketPicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_only_input is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERREPORT: {
          if ("layout/ticket_dialog_work_order_report_0".equals(tag)) {
            return new PicChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_report is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETDIALOGWORKORDERRESERVESMSTEMPLATE: {
          if ("layout/ticket_dialog_work_order_reserve_sms_template_0".equals(tag)) {
            return new PicOrVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_dialog_work_order_reserve_sms_template is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMASSIGNWORKORDERASSISTANTPERSON: {
          if ("layout/ticket_item_assign_work_order_assistant_person_0".equals(tag)) {
            return new WorkOrderInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_assign_work_order_assistant_person is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMCHECKITEMOTHER: {
          if ("layout/ticket_item_check_item_other_0".equals(tag)) {
            return new WorkOrderApplyBindingImpl5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_check_item_other is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMMYDEALWORKORDERAPPROVAL: {
          if ("layout/ticket_item_my_deal_work_order_approval_0".equals(tag)) {
            // Binding class names here do not track the layout names: index 35 builds
            // WorkOrderStartApprovalBindingImpl, index 36 builds ApprovalInfoBinding, and index 7
            // builds WorkOrderMyStartApprovalBindingImpl. Find a layout's binding by its case in
            // this switch, not from its name.
            return new WorkOrderStartApprovalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_my_deal_work_order_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMMYSTARTWORKORDERAPPROVAL: {
          if ("layout/ticket_item_my_start_work_order_approval_0".equals(tag)) {
            return new ApprovalInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_my_start_work_order_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMTICKETSUBSIDY: {
          if ("layout/ticket_item_ticket_subsidy_0".equals(tag)) {
            return new ApprovalCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_ticket_subsidy is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERADDREPORTPICTURE: {
          if ("layout/ticket_item_work_order_add_report_picture_0".equals(tag)) {
            return new TicketAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_add_report_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERAUDITTIMELINE: {
          if ("layout/ticket_item_work_order_audit_time_line_0".equals(tag)) {
            return new WorkOrderAuditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_audit_time_line is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERMAINHOURCONFIRM: {
          if ("layout/ticket_item_work_order_mainhour_confirm_0".equals(tag)) {
            // Indices 40 and 41 use WorkOrderRecordBindingImpl and its variant suffixed 2, while
            // index 44 uses the separately imported OrderRecordBindingImpl. These are three
            // distinct classes despite the shared word Record.
            return new WorkOrderRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_mainhour_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERNEW: {
          if ("layout/ticket_item_work_order_new_0".equals(tag)) {
            return new WorkOrderRecordBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERRESERVECHOOSEDATE: {
          if ("layout/ticket_item_work_order_reserve_choose_date_0".equals(tag)) {
            return new ItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_reserve_choose_date is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERRESERVECHOOSETIME: {
          if ("layout/ticket_item_work_order_reserve_choose_time_0".equals(tag)) {
            return new TicketTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_reserve_choose_time is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEMWORKORDERTIMELINENEW: {
          if ("layout/ticket_item_work_order_time_line_new_0".equals(tag)) {
            return new OrderRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_work_order_time_line_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETLAYOUTMYDEALWORKORDERDETAILAPPROVALINFO: {
          if ("layout/ticket_layout_my_deal_work_order_detail_approval_info_0".equals(tag)) {
            // ApprovalInfoBindingImpl, written here with its full package name, is a separate
            // class from the imported ApprovalInfoBinding built at index 36, so keep the two apart
            // when editing either case.
            return new com.taltatix.ticket.databinding.ApprovalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_layout_my_deal_work_order_detail_approval_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETLAYOUTWORKORDERAPPROVALOPERATOR: {
          if ("layout/ticket_layout_work_order_approval_operator_0".equals(tag)) {
            return new com.taltatix.ticket.databinding.WorkOrderApprovalOperatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_layout_work_order_approval_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETLAYOUTWORKORDERBASEINFO: {
          if ("layout/ticket_layout_work_order_base_info_0".equals(tag)) {
            // Index 47 builds WorkOrderEditBindingImpl, which is a different class from the
            // imported TicketEditBinding built at index 3.
            return new com.taltatix.ticket.databinding.WorkOrderEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_layout_work_order_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETLAYOUTWORKORDERDETAILCONFIRMORDERINFO: {
          if ("layout/ticket_layout_work_order_detail_confirm_order_info_0".equals(tag)) {
            // Index 48 builds SettingsBindingImpl, which is distinct from the
            // SettingsDetailBindingImpl built at index 1.
            return new com.taltatix.ticket.databinding.SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_layout_work_order_detail_confirm_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETLAYOUTWORKORDERUPLOADPICORVIDEO: {
          if ("layout/ticket_layout_work_order_upload_pic_or_video_0".equals(tag)) {
            return new RecyclerTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_layout_work_order_upload_pic_or_video is invalid. Received: " + tag);
        }
        // This is the last case, matching the highest constant, 50. An index added later needs its
        // own case here, or its views pass the tag check and then fall through to the null return.
        case  LAYOUT_TICKETWORKORDERINFLATEADJUSTWEIGHTLAYOUT: {
          if ("layout/ticket_work_order_inflate_adjust_weight_layout_0".equals(tag)) {
            return new EditInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ticket_work_order_inflate_adjust_weight_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup. Returning null instead of throwing
    // signals that this mapper does not know the layout, which leaves the mappers from
    // collectDependencies free to handle it.
    return null;
  }

  /**
   * Variant for layouts whose root is a set of views. It returns null for a null or empty array.
   * For a layout this mapper owns, it still requires the first view to carry a tag and throws if
   * it does not, yet every path ends in null, so none of the 50 layouts is ever built from a view
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw NullPointerException on a null
    // array or ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here binds multiple root views; only the tag is validated.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is the same zero test as in the single-view method, so an id outside the lookup skips
    // the tag check entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id. Example: "layout/ticket_item_work_order_new_0"
   * returns R.layout.ticket_item_work_order_new. A tag from another module, a tag without the "_0"
   * suffix, or null all return 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also give null for a null key, which ends as 0 either way, so this check
    // only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTags runs its static block, so the tag table is built lazily when
    // a tag lookup is first needed rather than when this class loads.
    Integer tmpVal = LayoutTags.tags.get(tag);
    // Unboxing a null Integer to int would throw NullPointerException, so the missing-key case is
    // turned into 0 before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a fresh list of six mapper instances on each call, sized exactly for them, in the
   * order they are added; no instance is shared between calls.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(6);
    // This mapper belongs to the data binding library's base adapters module; the other five
    // belong to modules this one references directly.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelmeza.basecore.DataBinderMapperImpl());
    result.add(new com.pelmeza.baseui.DataBinderMapperImpl());
    result.add(new com.pelmeza.im_uikit.DataBinderMapperImpl());
    result.add(new com.pelmeza.router.DataBinderMapperImpl());
    result.add(new me.kareluo.imaging.DataBinderMapperImpl());
    return result;
  }

  // Maps binding view tags to their layout resource ids.
  private static class LayoutTags {
    /**
     * The capacity of 50 matches the layout count, but with HashMap's default load factor of 0.75
     * the table starts at 64 buckets with a threshold of 48. Adding the 49th entry therefore
     * triggers one resize, a cost paid only while the class loads.
     */
    static final HashMap<String, Integer> tags = new HashMap<String, Integer>(50);

    static {
      // Keys are the exact tag strings the switch in getDataBinder compares against. Renaming a
      // layout means changing the string here, the literal in its case, and the R reference in
      // both static blocks together, or either direction of the lookup will miss.
      tags.put("layout/ticket_activity_add_report_0", com.taltatix.ticket.R.layout.ticket_activity_add_report);
      tags.put("layout/ticket_activity_all_work_order_list_0", com.taltatix.ticket.R.layout.ticket_activity_all_work_order_list);
      tags.put("layout/ticket_activity_assign_work_order_0", com.taltatix.ticket.R.layout.ticket_activity_assign_work_order);
      tags.put("layout/ticket_activity_ticket_reserve_0", com.taltatix.ticket.R.layout.ticket_activity_ticket_reserve);
      tags.put("layout/ticket_activity_ticket_subsidy_detail_0", com.taltatix.ticket.R.layout.ticket_activity_ticket_subsidy_detail);
      tags.put("layout/ticket_activity_ticket_subsidy_hisotry_record_0", com.taltatix.ticket.R.layout.ticket_activity_ticket_subsidy_hisotry_record);
      tags.put("layout/ticket_activity_work_order_approval_detail_0", com.taltatix.ticket.R.layout.ticket_activity_work_order_approval_detail);
      tags.put("layout/ticket_activity_work_order_detail_0", com.taltatix.ticket.R.layout.ticket_activity_work_order_detail);
      tags.put("layout/ticket_dialog_bind_report_person_house_0", com.taltatix.ticket.R.layout.ticket_dialog_bind_report_person_house);
      tags.put("layout/ticket_dialog_new_work_order_tip_0", com.taltatix.ticket.R.layout.ticket_dialog_new_work_order_tip);
      tags.put("layout/ticket_dialog_ticket_reserve_arrive_choose_time_0", com.taltatix.ticket.R.layout.ticket_dialog_ticket_reserve_arrive_choose_time);
      tags.put("layout/ticket_dialog_update_report_person_info_0", com.taltatix.ticket.R.layout.ticket_dialog_update_report_person_info);
      tags.put("layout/ticket_dialog_work_order_adjust_work_time_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_adjust_work_time);
      tags.put("layout/ticket_dialog_work_order_approval_pass_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_approval_pass);
      tags.put("layout/ticket_dialog_work_order_complain_done_feedback_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_complain_done_feedback);
      tags.put("layout/ticket_dialog_work_order_detail_apply_add_assistant_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_apply_add_assistant);
      tags.put("layout/ticket_dialog_work_order_detail_apply_turn_other_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_apply_turn_other);
      tags.put("layout/ticket_dialog_work_order_detail_charge_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_charge);
      tags.put("layout/ticket_dialog_work_order_detail_deal_time_complain_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_deal_time_complain);
      tags.put("layout/ticket_dialog_work_order_detail_delay_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_delay);
      tags.put("layout/ticket_dialog_work_order_detail_done_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_done);
      tags.put("layout/ticket_dialog_work_order_detail_elevator_done_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_elevator_done);
      tags.put("layout/ticket_dialog_work_order_detail_elevator_staff_at_repsent_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_elevator_staff_at_repsent);
      tags.put("layout/ticket_dialog_work_order_detail_force_close_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_force_close);
      tags.put("layout/ticket_dialog_work_order_detail_hang_up_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_hang_up);
      tags.put("layout/ticket_dialog_work_order_detail_notice_elevator_maintenance_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_notice_elevator_maintenance);
      tags.put("layout/ticket_dialog_work_order_detail_operator_at_repsent_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_detail_operator_at_repsent);
      tags.put("layout/ticket_dialog_work_order_elevator_done_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_elevator_done);
      tags.put("layout/ticket_dialog_work_order_man_hour_confirm_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_man_hour_confirm);
      tags.put("layout/ticket_dialog_work_order_only_input_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_only_input);
      tags.put("layout/ticket_dialog_work_order_report_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_report);
      tags.put("layout/ticket_dialog_work_order_reserve_sms_template_0", com.taltatix.ticket.R.layout.ticket_dialog_work_order_reserve_sms_template);
      tags.put("layout/ticket_item_assign_work_order_assistant_person_0", com.taltatix.ticket.R.layout.ticket_item_assign_work_order_assistant_person);
      tags.put("layout/ticket_item_check_item_other_0", com.taltatix.ticket.R.layout.ticket_item_check_item_other);
      tags.put("layout/ticket_item_my_deal_work_order_approval_0", com.taltatix.ticket.R.layout.ticket_item_my_deal_work_order_approval);
      tags.put("layout/ticket_item_my_start_work_order_approval_0", com.taltatix.ticket.R.layout.ticket_item_my_start_work_order_approval);
      tags.put("layout/ticket_item_ticket_subsidy_0", com.taltatix.ticket.R.layout.ticket_item_ticket_subsidy);
      tags.put("layout/ticket_item_work_order_add_report_picture_0", com.taltatix.ticket.R.layout.ticket_item_work_order_add_report_picture);
      tags.put("layout/ticket_item_work_order_audit_time_line_0", com.taltatix.ticket.R.layout.ticket_item_work_order_audit_time_line);
      tags.put("layout/ticket_item_work_order_mainhour_confirm_0", com.taltatix.ticket.R.layout.ticket_item_work_order_mainhour_confirm);
      tags.put("layout/ticket_item_work_order_new_0", com.taltatix.ticket.R.layout.ticket_item_work_order_new);
      tags.put("layout/ticket_item_work_order_reserve_choose_date_0", com.taltatix.ticket.R.layout.ticket_item_work_order_reserve_choose_date);
      tags.put("layout/ticket_item_work_order_reserve_choose_time_0", com.taltatix.ticket.R.layout.ticket_item_work_order_reserve_choose_time);
      tags.put("layout/ticket_item_work_order_time_line_new_0", com.taltatix.ticket.R.layout.ticket_item_work_order_time_line_new);
      tags.put("layout/ticket_layout_my_deal_work_order_detail_approval_info_0", com.taltatix.ticket.R.layout.ticket_layout_my_deal_work_order_detail_approval_info);
      tags.put("layout/ticket_layout_work_order_approval_operator_0", com.taltatix.ticket.R.layout.ticket_layout_work_order_approval_operator);
      tags.put("layout/ticket_layout_work_order_base_info_0", com.taltatix.ticket.R.layout.ticket_layout_work_order_base_info);
      tags.put("layout/ticket_layout_work_order_detail_confirm_order_info_0", com.taltatix.ticket.R.layout.ticket_layout_work_order_detail_confirm_order_info);
      tags.put("layout/ticket_layout_work_order_upload_pic_or_video_0", com.taltatix.ticket.R.layout.ticket_layout_work_order_upload_pic_or_video);
      // After this block the map holds 50 entries, one for each local index, and in this class it
      // is only read from then on.
      tags.put("layout/ticket_work_order_inflate_adjust_weight_layout_0", com.taltatix.ticket.R.layout.ticket_work_order_inflate_adjust_weight_layout);
    }
  }
}
