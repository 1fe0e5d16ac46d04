/*
 * Turns a layout resource id into a data-binding object for this module's layouts. A sparse table
 * first maps the R.layout id to a small internal id, and getDataBinder divides that id by 50 to
 * pick one of six group methods. Each group method checks the root view's tag against the exact
 * tag string for that layout, then builds the binding class fixed for it. A second map, held in a
 * nested class, maps tag strings back to R.layout ids for getLayoutId. Both tables are filled by
 * static initialisers when the class is initialised. Layouts this class does not know yield null
 * or 0, and collectDependencies supplies the other modules' mappers.
 */
package com.belmemex.wnyg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.databinding.HouseSourceFormBindingImpl;
import com.belmemex.wnyg.databinding.ComplainDetailBinding;
import com.belmemex.wnyg.databinding.CustomerDetailBinding;
import com.belmemex.wnyg.databinding.TitleListBinding;
import com.belmemex.wnyg.databinding.CompanyChooseBinding;
import com.belmemex.wnyg.databinding.ExpeditingActivityBinding;
import com.belmemex.wnyg.databinding.EditProfileBinding2;
import com.belmemex.wnyg.databinding.ActHouseDetailBindingImpl;
import com.belmemex.wnyg.databinding.FeeEditBinding;
import com.belmemex.wnyg.databinding.LoginFormBindingImpl;
import com.belmemex.wnyg.databinding.LinearRecyclerBinding;
import com.belmemex.wnyg.databinding.OrderDetailBinding4;
import com.belmemex.wnyg.databinding.HouseMemberDetailBinding2;
import com.belmemex.wnyg.databinding.ContentDetailBinding;
import com.belmemex.wnyg.databinding.ActivityRentalHouseDetailBinding;
import com.belmemex.wnyg.databinding.RepairDetailBinding3;
import com.belmemex.wnyg.databinding.RepairDetailBinding5;
import com.belmemex.wnyg.databinding.SearchListBinding2;
import com.belmemex.wnyg.databinding.MinePageBinding;
import com.belmemex.wnyg.databinding.TrackDetailBinding;
import com.belmemex.wnyg.databinding.OrderDetailBinding;
import com.belmemex.wnyg.databinding.SettingsBinding3;
import com.belmemex.wnyg.databinding.SettingsBindingImpl;
import com.belmemex.wnyg.databinding.DrawerSearchBinding3;
import com.belmemex.wnyg.databinding.TabPagerBinding;
import com.belmemex.wnyg.databinding.SettingsBinding6;
import com.belmemex.wnyg.databinding.DrawerSearchBinding;
import com.belmemex.wnyg.databinding.SimpleFrameBindingImpl;
import com.belmemex.wnyg.databinding.FormSettingBindingImpl;
import com.belmemex.wnyg.databinding.CheckPlanBinding2;
import com.belmemex.wnyg.databinding.CheckItemBinding;
import com.belmemex.wnyg.databinding.DrawerSearchBinding2;
import com.belmemex.wnyg.databinding.HomeSectionBinding;
import com.belmemex.wnyg.databinding.CommTitleFormBinding;
import com.belmemex.wnyg.databinding.CheckItemDetailBinding;
import com.belmemex.wnyg.databinding.PropertyListBinding;
import com.belmemex.wnyg.databinding.CoordinatorTabBinding;
import com.belmemex.wnyg.databinding.TitleTabPagerBinding;
import com.belmemex.wnyg.databinding.TitleRefreshBinding;
import com.belmemex.wnyg.databinding.DrawerPageBinding2;
import com.belmemex.wnyg.databinding.RefreshListBinding;
import com.belmemex.wnyg.databinding.ActivityMessageListBindingImpl;
import com.belmemex.wnyg.databinding.AvatarInfoBinding;
import com.belmemex.wnyg.databinding.OwnerCertificationApplyDetailBinding;
import com.belmemex.wnyg.databinding.OwnerCertificationApplyListBinding;
import com.belmemex.wnyg.databinding.OwnerCertificationItemBinding;
import com.belmemex.wnyg.databinding.DrawerTabPagerBinding;
import com.belmemex.wnyg.databinding.SettingsItemBinding;
import com.belmemex.wnyg.databinding.DrawerMainBinding;
import com.belmemex.wnyg.databinding.EquipmentInfoBinding2;
import com.belmemex.wnyg.databinding.FeePayOrderDetailBinding2;
import com.belmemex.wnyg.databinding.PropertyFeeBinding;
import com.belmemex.wnyg.databinding.LogisticsInfoBinding;
import com.belmemex.wnyg.databinding.PdfPreviewBinding;
import com.belmemex.wnyg.databinding.RectificationTaskDetailBinding3;
import com.belmemex.wnyg.databinding.RectificationTaskDetailBinding;
import com.belmemex.wnyg.databinding.ActivityServiceItemSearchBindingImpl;
import com.belmemex.wnyg.databinding.UserSettingsBinding;
import com.belmemex.wnyg.databinding.IncludeSearchBinding;
import com.belmemex.wnyg.databinding.TitleFrameBinding;
import com.belmemex.wnyg.databinding.CommTitleRecyclerBindingImpl;
import com.belmemex.wnyg.databinding.SingleInputBinding;
import com.belmemex.wnyg.databinding.CardItemBinding;
import com.belmemex.wnyg.databinding.ReasonInputBinding2;
import com.belmemex.wnyg.databinding.ItemOrderInfoBinding;
import com.belmemex.wnyg.databinding.FrameLayoutBinding2;
import com.belmemex.wnyg.databinding.ApplyFormBinding;
import com.belmemex.wnyg.databinding.ListSectionBinding;
import com.belmemex.wnyg.databinding.PageIndicatorBinding;
import com.belmemex.wnyg.databinding.RecyclerContainerBinding;
import com.belmemex.wnyg.databinding.TagFlowBinding3;
import com.belmemex.wnyg.databinding.WorkOrderApplyBindingImpl;
import com.belmemex.wnyg.databinding.ProfileEditBinding;
import com.belmemex.wnyg.databinding.EditInputBinding;
import com.belmemex.wnyg.databinding.SearchListBinding5;
import com.belmemex.wnyg.databinding.ImageItemBinding;
import com.belmemex.wnyg.databinding.TextPairBinding;
import com.belmemex.wnyg.databinding.SettingsListBinding;
import com.belmemex.wnyg.databinding.ItemCheckRecordBinding;
import com.belmemex.wnyg.databinding.MaxHeightListBinding;
import com.belmemex.wnyg.databinding.RentalHouseDetailBinding2;
import com.belmemex.wnyg.databinding.MessageItemBinding;
import com.belmemex.wnyg.databinding.ProfileHeaderBinding;
import com.belmemex.wnyg.databinding.TagFlowBinding;
import com.belmemex.wnyg.databinding.UpdateDialogBindingImpl;
import com.belmemex.wnyg.databinding.FormGuidelineBinding;
import com.belmemex.wnyg.databinding.TwoTextItemBinding;
import com.belmemex.wnyg.databinding.DrawerTabPagerBinding2;
import com.belmemex.wnyg.databinding.RefreshListBinding3;
import com.belmemex.wnyg.databinding.CommissionDetailBinding;
import com.belmemex.wnyg.databinding.AvatarCardBindingImpl;
import com.belmemex.wnyg.databinding.HomeFragmentBinding;
import com.belmemex.wnyg.databinding.HomeBinding;
import com.belmemex.wnyg.databinding.CustomerInfoBinding3;
import com.belmemex.wnyg.databinding.PersonalInfoBinding;
import com.belmemex.wnyg.databinding.ScrollListBinding;
import com.belmemex.wnyg.databinding.ScrollContentBinding;
import com.belmemex.wnyg.databinding.LoginTitleRecyclerBindingImpl;
import com.belmemex.wnyg.databinding.ImageInputRowBinding;
import com.belmemex.wnyg.databinding.FreeDeliveryItemBinding2;
import com.belmemex.wnyg.databinding.ProfileInfoBinding;
import com.belmemex.wnyg.databinding.RecyclerImageBinding;
import com.belmemex.wnyg.databinding.TitleRecyclerBinding;
import com.belmemex.wnyg.databinding.FrameContainerBinding3;
import com.belmemex.wnyg.databinding.SimpleTextFrameBinding;
import com.belmemex.wnyg.databinding.AvatarItemBinding;
import com.belmemex.wnyg.databinding.OrderDetailBinding6;
import com.belmemex.wnyg.databinding.CountBindingImpl;
import com.belmemex.wnyg.databinding.ItemsSettingsBinding;
import com.belmemex.wnyg.databinding.CommInfoListBinding;
import com.belmemex.wnyg.databinding.CheckPlanBinding4;
import com.belmemex.wnyg.databinding.LeftRightRowsBinding;
import com.belmemex.wnyg.databinding.ItemCheckPlanTaskBinding;
import com.belmemex.wnyg.databinding.CheckTaskItemBinding;
import com.belmemex.wnyg.databinding.AvatarBinding;
import com.belmemex.wnyg.databinding.ConstraintHeaderBinding;
import com.belmemex.wnyg.databinding.CardContentBinding;
import com.belmemex.wnyg.databinding.InfoCardBindingImpl2;
import com.belmemex.wnyg.databinding.HouseMemberDetailBinding;
import com.belmemex.wnyg.databinding.CardItemBinding2;
import com.belmemex.wnyg.databinding.ContactItemBinding;
import com.belmemex.wnyg.databinding.LinearTextPairBinding;
import com.belmemex.wnyg.databinding.RecyclerContentBinding;
import com.belmemex.wnyg.databinding.ImageTextBinding;
import com.belmemex.wnyg.databinding.SimpleRowBinding;
import com.belmemex.wnyg.databinding.ItemFreeDeliveryBinding;
import com.belmemex.wnyg.databinding.CustomerInfoBinding2;
import com.belmemex.wnyg.databinding.ImageTextItemBindingImpl;
import com.belmemex.wnyg.databinding.ExpeditingItemBinding;
import com.belmemex.wnyg.databinding.ImageTextItemBinding;
import com.belmemex.wnyg.databinding.TagFlowLayoutBinding;
import com.belmemex.wnyg.databinding.TaskGroupBinding;
import com.belmemex.wnyg.databinding.GuidelineFormBinding;
import com.belmemex.wnyg.databinding.AssignerBinding;
import com.belmemex.wnyg.databinding.ProfileCardBindingImpl;
import com.belmemex.wnyg.databinding.TwoTextBinding6;
import com.belmemex.wnyg.databinding.MemberNameBinding;
import com.belmemex.wnyg.databinding.DeliverySkuItemBinding;
import com.belmemex.wnyg.databinding.PhotoItemBindingImpl;
import com.belmemex.wnyg.databinding.LinearInfoBinding;
import com.belmemex.wnyg.databinding.RectificationItemBinding;
import com.belmemex.wnyg.databinding.ConstraintRecyclerBinding;
import com.belmemex.wnyg.databinding.TodoTaskItemBinding2;
import com.belmemex.wnyg.databinding.CustomerListItemBinding;
import com.belmemex.wnyg.databinding.HouseSourceListItemBinding;
import com.belmemex.wnyg.databinding.OrderDetailBinding2;
import com.belmemex.wnyg.databinding.OrderDetailItemBindingImpl;
import com.belmemex.wnyg.databinding.FreeDeliveryCustomerBinding3;
import com.belmemex.wnyg.databinding.FreeDeliveryHeaderBinding;
import com.belmemex.wnyg.databinding.GuidelineInfoBinding;
import com.belmemex.wnyg.databinding.UserAccessRecordItemBinding;
import com.belmemex.wnyg.databinding.VehicleAccessItemBindingImpl;
import com.belmemex.wnyg.databinding.RecyclerTextBinding;
import com.belmemex.wnyg.databinding.FreeDeliveryCustomerBinding;
import com.belmemex.wnyg.databinding.ListBinding2;
import com.belmemex.wnyg.databinding.LeftRightTextBinding;
import com.belmemex.wnyg.databinding.TwoTextBinding4;
import com.belmemex.wnyg.databinding.RectificationCheckItemBinding;
import com.belmemex.wnyg.databinding.RectificationTaskItemBinding;
import com.belmemex.wnyg.databinding.RentalHouseDetailBindingImpl2;
import com.belmemex.wnyg.databinding.RentalHouseSurveyBinding;
import com.belmemex.wnyg.databinding.RentalHouseDetailBinding6;
import com.belmemex.wnyg.databinding.RentalDetailBinding;
import com.belmemex.wnyg.databinding.RentalHouseDetailBindingImpl3;
import com.belmemex.wnyg.databinding.RentalHouseDetailBindingImpl;
import com.belmemex.wnyg.databinding.RentalFollowItemBinding;
import com.belmemex.wnyg.databinding.SummaryTextBinding;
import com.belmemex.wnyg.databinding.ItemStatusBinding;
import com.belmemex.wnyg.databinding.SearchItemBinding2;
import com.belmemex.wnyg.databinding.ImageTextBinding5;
import com.belmemex.wnyg.databinding.RecyclerTextBinding4;
import com.belmemex.wnyg.databinding.ImageTextBinding3;
import com.belmemex.wnyg.databinding.NoticeItemBinding2;
import com.belmemex.wnyg.databinding.AvatarBinding2;
import com.belmemex.wnyg.databinding.TaskTrackBinding2;
import com.belmemex.wnyg.databinding.OrderStatusBinding;
import com.belmemex.wnyg.databinding.OwnerInfoBinding;
import com.belmemex.wnyg.databinding.ItemTrackAssignerBinding;
import com.belmemex.wnyg.databinding.CustomerInfoItemBinding;
import com.belmemex.wnyg.databinding.BargainSourceOwnerBinding;
import com.belmemex.wnyg.databinding.TrackListItemBinding2;
import com.belmemex.wnyg.databinding.RecyclerTitleBinding;
import com.belmemex.wnyg.databinding.RecyclerTitleBindingImpl;
import com.belmemex.wnyg.databinding.RecyclerListBinding3;
import com.belmemex.wnyg.databinding.RecyclerTextBinding5;
import com.belmemex.wnyg.databinding.TextPairFrameBinding2;

import com.belmemex.wnyg.databinding.CustomerListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two lookup tables and dispatches on them. INTERNAL_LAYOUT_ID_LOOKUP takes an R.layout id
 * to an internal id, and InnerLayoutIdLookup.sKeys takes a tag string to an R.layout id. Internal
 * ids are private to this class, and only their value matters, because getDataBinder divides it by
 * 50 to choose the group method. Adding a layout needs four matching edits: a constant, an entry
 * in each table, and a case in the group method its value falls into.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids for this module's layouts. Values run 1 to 198 for the main set, 301 to 307 for
   * the engineering set, and 1001 to 1006 for the fee set. None is 0, because the sparse table
   * reports an absent key as 0 and getDataBinder treats 0 as unknown. Each value must be unique
   * within its group method, and must lie in the range the group switch sends to the method that
   * holds its case.
   */
  private static final int LAYOUT_ACTADDHOUSINGSOURCE = 1;

  /**
   * Id 2 belongs to group 0, since (2 − 1) / 50 truncates to 0, so its case sits in
   * internalGetViewDataBinding0 with the other ids from 1 to 50.
   */
  private static final int LAYOUT_ACTCOMPLAINDETAIL = 2;

  private static final int LAYOUT_ACTCUSTOMERDETAIL = 3;

  private static final int LAYOUT_ACTEXPEDITINGITEMDETAIL = 4;

  private static final int LAYOUT_ACTEXPEDITINGROOM = 5;

  private static final int LAYOUT_ACTFINDPASSWORD = 6;

  /**
   * Id 7 is the last of the act_ block declared in numeric order; the act_ ids 8 to 20 are
   * declared further down, after the activity_ ids, without any effect on dispatch.
   */
  private static final int LAYOUT_ACTHOUSEDETAIL = 7;

  /**
   * Declared right after id 7, although ids 8 to 20 come further down. Source order of these
   * constants has no effect; only the value counts. Id 21 gives (21 − 1) / 50 = 0, so the first
   * group method handles it together with ids 1 to 20.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 21;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 22;

  private static final int LAYOUT_ACTIVITYADVANCECHARGECHOOSEHOUSE = 23;

  private static final int LAYOUT_ACTIVITYALLCONTACTSSEARCH = 24;

  private static final int LAYOUT_ACTIVITYCARPORTCARDETAIL = 25;

  private static final int LAYOUT_ACTIVITYCARPORTINFO = 26;

  private static final int LAYOUT_ACTIVITYCARPORTPAYRECORD = 27;

  private static final int LAYOUT_ACTIVITYCHECKPLANDETAIL = 28;

  private static final int LAYOUT_ACTIVITYCHECKTASKDETAIL = 29;

  private static final int LAYOUT_ACTIVITYCHOOSEALLCONTRACTS = 30;

  private static final int LAYOUT_ACTIVITYCOMMUNITY = 31;

  private static final int LAYOUT_ACTIVITYDELACCOUNT = 32;

  private static final int LAYOUT_ACTIVITYEDITCHECKTASK = 33;

  private static final int LAYOUT_ACTIVITYEDITHOMESERVICE = 34;

  private static final int LAYOUT_ACTIVITYFEECHARGERECORD = 35;

  private static final int LAYOUT_ACTIVITYHOMETODOTASK = 36;

  private static final int LAYOUT_ACTIVITYHOUSEINFOEDITLOG = 37;

  /**
   * Id 38 is the last of the run that starts at 21. The next two constants jump back to 9 and 10
   * before the run resumes at 39, which is why the value, not the line position, must be checked
   * when looking for a free id.
   */
  private static final int LAYOUT_ACTIVITYHOUSEOVERVIEW = 38;

  /**
   * Id 9 sits among the 30s in declaration order but is still a group 0 id: (9 − 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTLOGINPASSWORD = 9;

  /**
   * Id 10 also lands in group 0, because (10 − 1) / 50 = 0. Its case follows the
   * act_login_password case in internalGetViewDataBinding0, in numeric rather than declaration
   * order.
   */
  private static final int LAYOUT_ACTLOGISTICSINFOLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 39;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 40;

  private static final int LAYOUT_ACTIVITYMYCARD = 41;

  private static final int LAYOUT_ACTIVITYOWNERCERTIFICATIONAPPLYDETAIL = 42;

  private static final int LAYOUT_ACTIVITYOWNERCERTIFICATIONAPPLYLIST = 43;

  private static final int LAYOUT_ACTIVITYOWNERPRAISEDETAIL = 44;

  private static final int LAYOUT_ACTIVITYOWNERPRAISELIST = 45;

  private static final int LAYOUT_ACTIVITYPROPERTYEQUIPMENT = 46;

  private static final int LAYOUT_ACTIVITYPROPERTYFEEORDERDETAIL = 47;

  private static final int LAYOUT_ACTIVITYPROPERTYFEESCANPAYYX = 48;

  private static final int LAYOUT_ACTIVITYPROPERTYFEESHAREPAYYX = 49;

  /**
   * Id 50 is the last id of group 0: (50 − 1) / 50 = 49 / 50 = 0. The case for
   * activity_property_invoice_detail therefore belongs in internalGetViewDataBinding0, and it is
   * the final case of that method.
   */
  private static final int LAYOUT_ACTIVITYPROPERTYINVOICEDETAIL = 50;

  /**
   * First id of group 1: (51 − 1) / 50 = 1, so its case lives in internalGetViewDataBinding1. Id
   * 50 just above gives 0 and stays in the first method. Giving a layout a value on the other side
   * of this boundary, without moving its case, would make getDataBinder return null for it.
   */
  private static final int LAYOUT_ACTIVITYRECTIFICATIONCHECKDETAIL = 51;

  private static final int LAYOUT_ACTIVITYRECTIFICATIONTASKDETAIL = 52;

  private static final int LAYOUT_ACTIVITYSERVICEITEMSEARCH = 53;

  private static final int LAYOUT_ACTIVITYSTAFFINFO = 54;

  private static final int LAYOUT_ACTIVITYTASKCONTACTS = 55;

  private static final int LAYOUT_ACTIVITYTASKCONTACTSCONTAINER = 56;

  private static final int LAYOUT_ACTIVITYTITLEANDFRAGMENT = 57;

  private static final int LAYOUT_ACTIVITYWARNINGDETAIL = 58;

  /**
   * Id 8 is declared far from ids 7 and 9. The static table and the group 0 switch both refer to
   * it by name, so its position in this list changes nothing.
   */
  private static final int LAYOUT_ACTLOGIN = 8;

  private static final int LAYOUT_ACTORDERDETAIL = 11;

  private static final int LAYOUT_ACTOWNERDETAIL = 12;

  private static final int LAYOUT_ACTPICKUPREMIND = 13;

  private static final int LAYOUT_ACTRENTALHOUSEDETAIL = 14;

  private static final int LAYOUT_ACTREPAIRDETAIL = 15;

  private static final int LAYOUT_ACTREPORTDETAIL = 16;

  private static final int LAYOUT_ACTSEARCHMORE = 17;

  private static final int LAYOUT_ACTSETTING = 18;

  private static final int LAYOUT_ACTTRACK = 19;

  /**
   * Id 20 closes the act_ run: (20 − 1) / 50 = 0. Every act_ layout is therefore resolved by the
   * group 0 method.
   */
  private static final int LAYOUT_ACTVERIFICATIONDETAIL = 20;

  /**
   * Id 59 for app_include_search lands in group 1 because (59 − 1) / 50 = 1. Ids 51 to 58 are
   * declared earlier, with the other activity_ layouts.
   */
  private static final int LAYOUT_APPINCLUDESEARCH = 59;

  private static final int LAYOUT_DIALOGADDREPORTCHOOSEMEMBER = 60;

  private static final int LAYOUT_DIALOGCHECKCHOOSEITEM = 61;

  private static final int LAYOUT_DIALOGCHECKPASS = 62;

  private static final int LAYOUT_DIALOGCHECKPLANCHOOSECHECKPROJECTLIST = 63;

  private static final int LAYOUT_DIALOGCHECKPLANFILTER = 64;

  private static final int LAYOUT_DIALOGCHECKTASKFILTER = 65;

  private static final int LAYOUT_DIALOGCHECKTASKSIBMIT = 66;

  private static final int LAYOUT_DIALOGDDLOGINCHOOSEORGANIZATION = 67;

  private static final int LAYOUT_DIALOGEMOJI = 68;

  private static final int LAYOUT_DIALOGERPUSERDEPTCHOOSE = 69;

  private static final int LAYOUT_DIALOGHOMETODOTASKTYPEFILTER = 70;

  private static final int LAYOUT_DIALOGHOUSEOWNERVERIFYAUDIT = 71;

  private static final int LAYOUT_DIALOGMYCARDSHARE = 72;

  private static final int LAYOUT_DIALOGOWNERINFOEDITPHONE = 73;

  private static final int LAYOUT_DIALOGPROPERTYFEECHOOSEHOUSEPERSON = 74;

  private static final int LAYOUT_DIALOGQRCODEBIG = 75;

  private static final int LAYOUT_DIALOGRECTIFICATIONTASKFILTER = 76;

  private static final int LAYOUT_DIALOGROOMPICKER = 77;

  private static final int LAYOUT_DIALOGSCOPEFILTER = 78;

  private static final int LAYOUT_DIALOGTASKTRACK = 79;

  private static final int LAYOUT_DIALOGTODOTASKDATE = 80;

  private static final int LAYOUT_DIALOGTODOTASKFILTER = 81;

  private static final int LAYOUT_DIALOGTODOTASKSTATUS = 82;

  private static final int LAYOUT_DIALOGTODOTASKTYPE = 83;

  /**
   * Id 84 for dialog_update is a group 1 id: (84 − 1) / 50 = 1. Its case builds
   * UpdateDialogBindingImpl in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGUPDATE = 84;

  private static final int LAYOUT_DIALOGUPDATEREPORTPERSONINFO = 85;

  private static final int LAYOUT_FEEITEMPAYRECORD = 86;

  private static final int LAYOUT_FRAGMENTBSV2 = 87;

  private static final int LAYOUT_FRAGMENTBULLETINLISTFILTER = 88;

  private static final int LAYOUT_FRAGMENTCOMMISSION = 89;

  private static final int LAYOUT_FRAGMENTCOMMUNICATION = 90;

  private static final int LAYOUT_FRAGMENTHOME = 91;

  private static final int LAYOUT_FRAGMENTHOMENEW = 92;

  private static final int LAYOUT_FRAGMENTMESSAGELISTFILTER = 93;

  private static final int LAYOUT_FRAGMENTMINE1 = 94;

  private static final int LAYOUT_FRAGMENTTASKCONTACTLIST = 95;

  private static final int LAYOUT_FRAGMENTTASKCONTACTRECENTUSE = 96;

  private static final int LAYOUT_FRAGMENTTRACK = 97;

  private static final int LAYOUT_INCLUDECHOOSEHOUSEPHONETYPESEARCHLAYOUT = 98;

  private static final int LAYOUT_INCLUDEFILTERRESETANDCONFIRM = 99;

  /**
   * Id 100 is the last of group 1: (100 − 1) / 50 = 99 / 50 = 1. The next id, 101, crosses into
   * group 2, so include_property_fee_house_info is handled by a different method than
   * include_order_goods_info_layout.
   */
  private static final int LAYOUT_INCLUDEORDERGOODSINFOLAYOUT = 100;

  /**
   * First id of group 2: (101 − 1) / 50 = 2. It and the ids up to 150 are dispatched to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INCLUDEPROPERTYFEEHOUSEINFO = 101;

  private static final int LAYOUT_INCLUDEPROPERTYFEEOPERATORLAYOUT = 102;

  private static final int LAYOUT_INCLUDETITLEANDRECYCLERVIEW = 103;

  private static final int LAYOUT_INFLATEPICKERVIEWCUSTOMDATE = 104;

  private static final int LAYOUT_INFLATEREMPTYVIEW = 105;

  private static final int LAYOUT_INFLATEREMPTYVIEWWITHFIXHEIGHT = 106;

  private static final int LAYOUT_INFLATERHOMEWORKEMPTYVIEW = 107;

  private static final int LAYOUT_ITEMALLCONTACTSSEARCHRESULTLIST = 108;

  private static final int LAYOUT_ITEMBSLIST = 109;

  private static final int LAYOUT_ITEMBUSINESSOPPORTUNITYORGDEPT = 110;

  private static final int LAYOUT_ITEMCARPORTCARINFO = 111;

  private static final int LAYOUT_ITEMCARPORTINFOLIST = 112;

  private static final int LAYOUT_ITEMCARPORTPAYRECORD = 113;

  private static final int LAYOUT_ITEMCHECKPLAN = 114;

  private static final int LAYOUT_ITEMCHECKPLANPROJECTCHECKPERSON = 115;

  private static final int LAYOUT_ITEMCHECKPLANTASK = 116;

  private static final int LAYOUT_ITEMCHECKTASKCHECKITEMS = 117;

  private static final int LAYOUT_ITEMCHECKTASKDETAILPICTURELIST = 118;

  private static final int LAYOUT_ITEMCHOOSECOMMUNITYCITYLIST = 119;

  private static final int LAYOUT_ITEMCHOOSECOMMUNITYLIST = 120;

  private static final int LAYOUT_ITEMCHOOSEOWNERINFO = 121;

  private static final int LAYOUT_ITEMCHOOSEWORKORDERLINE = 122;

  private static final int LAYOUT_ITEMCOMMUNITYCURRENTWORK = 123;

  private static final int LAYOUT_ITEMCONTACTSLIST = 124;

  private static final int LAYOUT_ITEMDDLOGINCHOOSEORGANIZATION = 125;

  private static final int LAYOUT_ITEMEDITHOMESERVICE = 126;

  private static final int LAYOUT_ITEMEDITHOMESERVICEITEM = 127;

  private static final int LAYOUT_ITEMERPSTAFFDEPT = 128;

  private static final int LAYOUT_ITEMFREEDELIVERYLIST = 129;

  private static final int LAYOUT_ITEMGOODSPICKUPFOOTER = 130;

  private static final int LAYOUT_ITEMHOMESERVICE = 131;

  private static final int LAYOUT_ITEMHOMETASKTYPEANDCOUNT = 132;

  private static final int LAYOUT_ITEMHOMETODOTASKTYPE = 133;

  private static final int LAYOUT_ITEMHOMETODOTASKTYPEFILTER = 134;

  private static final int LAYOUT_ITEMHOUSEBILLDETAILCHOOSEDURATION = 135;

  private static final int LAYOUT_ITEMHOUSEEDITLOG = 136;

  private static final int LAYOUT_ITEMHOUSEMANAGER = 137;

  private static final int LAYOUT_ITEMHOUSEOVERVIEW = 138;

  private static final int LAYOUT_ITEMHOUSEOVERVIEWTYPE = 139;

  private static final int LAYOUT_ITEMHOUSEOWEFEETOTAL = 140;

  private static final int LAYOUT_ITEMLOGISTICSINFOGOODSLAYOUT = 141;

  private static final int LAYOUT_ITEMMESSAGECENTER = 142;

  private static final int LAYOUT_ITEMMYTODOCHECKTASK = 143;

  private static final int LAYOUT_ITEMMYTODORECTIFICATIONTASK = 144;

  private static final int LAYOUT_ITEMMYTODOREPORTPROBLEM = 145;

  private static final int LAYOUT_ITEMMYTODOWORKORDER = 146;

  private static final int LAYOUT_ITEMMYCUSTOMERWANT2BUTLIST = 147;

  private static final int LAYOUT_ITEMMYHOUSESOURCELIST = 148;

  private static final int LAYOUT_ITEMORDERDETAILGOODSLAYOUT = 149;

  /**
   * Id 150 is the last of group 2: 149 / 50 = 2. Item_order_detail_section_header_layout is
   * therefore the final case of internalGetViewDataBinding2, while id 151 below moves to group 3.
   */
  private static final int LAYOUT_ITEMORDERDETAILSECTIONHEADERLAYOUT = 150;

  /**
   * First id of group 3: (151 − 1) / 50 = 3. Ids from here through 198 are handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMORDERGOODSSECTIONFOOTER = 151;

  private static final int LAYOUT_ITEMORDERGOODSSECTIONHEADER = 152;

  private static final int LAYOUT_ITEMOWNERCERTIFICATION = 153;

  private static final int LAYOUT_ITEMOWNERDETAILPEOPLEINOUTLIST = 154;

  private static final int LAYOUT_ITEMOWNERDETAILVEHICLEACCESSRECORD = 155;

  private static final int LAYOUT_ITEMOWNERPRAISE = 156;

  private static final int LAYOUT_ITEMPICKUPREMIND = 157;

  private static final int LAYOUT_ITEMPROPERTYFEECHOOSEHOUSEPERSONLIST = 158;

  private static final int LAYOUT_ITEMPROPERTYFEEORDERITEMS = 159;

  private static final int LAYOUT_ITEMPROPERTYFEESHARE = 160;

  private static final int LAYOUT_ITEMRECTIFICATIONCHECK = 161;

  private static final int LAYOUT_ITEMRECTIFICATIONTASK = 162;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILBASEINFOPROVIDER = 163;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILBUSINESSMANAGERPROVIDER = 164;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILCOMMUNITYINFOPROVIDER = 165;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILDEALPROVIDER = 166;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILOTHERPROVIDER = 167;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILPRIMARYINFOPROVIDER = 168;

  private static final int LAYOUT_ITEMRENTALHOUSEDETAILROLEPROVIDER = 169;

  private static final int LAYOUT_ITEMROOMEXPEDITINGLIST = 170;

  private static final int LAYOUT_ITEMROOMTIMESTATUS = 171;

  private static final int LAYOUT_ITEMSEARCHLIST = 172;

  private static final int LAYOUT_ITEMSERVICEBIG = 173;

  private static final int LAYOUT_ITEMSERVICEGROUP = 174;

  private static final int LAYOUT_ITEMSERVICESEARCH = 175;

  private static final int LAYOUT_ITEMSYSTEMNOTIFICATION = 176;

  private static final int LAYOUT_ITEMTASKCONTACTSDEPARTMENT = 177;

  private static final int LAYOUT_ITEMTASKTRACK = 178;

  private static final int LAYOUT_ITEMTICKETSUBSIDY = 179;

  private static final int LAYOUT_ITEMTRACK = 180;

  private static final int LAYOUT_ITEMTRACKBARGAINVERIFY = 181;

  private static final int LAYOUT_ITEMTRACKDETAILCLIENTLIST = 182;

  private static final int LAYOUT_ITEMTRACKDETAILOWNERLIST = 183;

  private static final int LAYOUT_ITEMTRACKLIST1 = 184;

  private static final int LAYOUT_ITEMWARNINGDETAILMESSAGEGROUP = 185;

  private static final int LAYOUT_ITEMWARNINGDETAILMESSAGEITEM = 186;

  private static final int LAYOUT_LAYOUTONLYRECYCLERVIEW = 187;

  private static final int LAYOUT_LAYOUTWORKORDERUPLOADPICORVIDEO = 188;

  /**
   * Id 189 closes the block of item_, layout_ and tab_ layouts. The ten constants that follow, 190
   * to 198, continue group 3, since (198 − 1) / 50 = 3.
   */
  private static final int LAYOUT_TABOWNERCERTIFICATION = 189;
  /**
   * Ids 190 to 198 are written without blank lines but follow the same rules. A new id of 199 or
   * 200 would still fall in group 3, while 201 would give group 4, which getDataBinder has no
   * branch for.
   */
  private static final int LAYOUT_RECYCLERTITLE = 190;
  private static final int LAYOUT_IMAGETITLE = 191;
  private static final int LAYOUT_ICONTEXT6 = 192;
  private static final int LAYOUT_MAINPAGE = 193;
  private static final int LAYOUT_PROFILEDETAIL = 194;
  private static final int LAYOUT_FORMSETTING = 195;
  private static final int LAYOUT_LABELINFO = 196;
  private static final int LAYOUT_IMAGECARD = 197;
  private static final int LAYOUT_INFOCARD = 198;
  /**
   * The fee ids are declared in descending order, from 1006 down to 1001, but that has no effect.
   * (1001 − 1) / 50 and (1006 − 1) / 50 both give 20, so all six go to
   * internalGetViewDataBinding20. Any value from 1001 to 1050 would do the same.
   */
  private static final int LAYOUT_FEESACTIVITYFEECOLLECTIONLAWSUIT = 1006;
  private static final int LAYOUT_FEESFEECOLLECTIONTASKRECORDLIST = 1005;
  private static final int LAYOUT_FEESFEECOLLECTIONMARKREASON = 1004;
  private static final int LAYOUT_FEESACTIVITYFEECOLLECTIONADDCALLEDRECORD = 1003;
  private static final int LAYOUT_FEESACTIVITYFEECOLLECTIONTASKCALLEDHISTORY = 1002;
  private static final int LAYOUT_FEESACTIVITYFEECOLLECTIONTASK = 1001;

  /**
   * Keys are R.layout resource ids, and values are the internal ids above. SparseIntArray.get with
   * one argument returns 0 for a key that was never put, which is why no internal id is 0. The 189
   * passed in is only an initial capacity. The static blocks put 211 entries (204 in the next
   * block, 7 in the later one), and the array grows to hold them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(189);

  static {
    // Runs once, when the class is initialised. It must run after the field above has been
    // assigned, which holds because static initialisers execute in source order. Putting the same
    // layout twice would keep only the later value, so each R.layout id appears exactly once in
    // this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_addhousingsource, LAYOUT_ACTADDHOUSINGSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_complain_detail, LAYOUT_ACTCOMPLAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_customer_detail, LAYOUT_ACTCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_expediting_item_detail, LAYOUT_ACTEXPEDITINGITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_expeditingroom, LAYOUT_ACTEXPEDITINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_find_password, LAYOUT_ACTFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_house_detail, LAYOUT_ACTHOUSEDETAIL);
    // act_login is registered with id 8 and act_login_password with id 9. Both are resolved by the
    // group 0 method, even though their constants are declared apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_login_password, LAYOUT_ACTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_logistics_info_layout, LAYOUT_ACTLOGISTICSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_order_detail, LAYOUT_ACTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_ownerdetail, LAYOUT_ACTOWNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_pick_up_remind, LAYOUT_ACTPICKUPREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_rental_house_detail, LAYOUT_ACTRENTALHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_repair_detail, LAYOUT_ACTREPAIRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_report_detail, LAYOUT_ACTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_search_more, LAYOUT_ACTSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_track, LAYOUT_ACTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.act_verificationdetail, LAYOUT_ACTVERIFICATIONDETAIL);
    // The activity_ layouts from here to activity_property_invoice_detail get ids 21 to 50, so
    // they share group 0 with the act_ layouts above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_advance_charge_choose_house, LAYOUT_ACTIVITYADVANCECHARGECHOOSEHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_all_contacts_search, LAYOUT_ACTIVITYALLCONTACTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_car_port_car_detail, LAYOUT_ACTIVITYCARPORTCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_car_port_info, LAYOUT_ACTIVITYCARPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_car_port_pay_record, LAYOUT_ACTIVITYCARPORTPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_check_plan_detail, LAYOUT_ACTIVITYCHECKPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_check_task_detail, LAYOUT_ACTIVITYCHECKTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_choose_all_contracts, LAYOUT_ACTIVITYCHOOSEALLCONTRACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_del_account, LAYOUT_ACTIVITYDELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_edit_check_task, LAYOUT_ACTIVITYEDITCHECKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_edit_home_service, LAYOUT_ACTIVITYEDITHOMESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_fee_charge_record, LAYOUT_ACTIVITYFEECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_home_todo_task, LAYOUT_ACTIVITYHOMETODOTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_house_info_edit_log, LAYOUT_ACTIVITYHOUSEINFOEDITLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_house_overview, LAYOUT_ACTIVITYHOUSEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_my_card, LAYOUT_ACTIVITYMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_owner_certification_apply_detail, LAYOUT_ACTIVITYOWNERCERTIFICATIONAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_owner_certification_apply_list, LAYOUT_ACTIVITYOWNERCERTIFICATIONAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_owner_praise_detail, LAYOUT_ACTIVITYOWNERPRAISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_owner_praise_list, LAYOUT_ACTIVITYOWNERPRAISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_property_equipment, LAYOUT_ACTIVITYPROPERTYEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_property_fee_order_detail, LAYOUT_ACTIVITYPROPERTYFEEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_property_fee_scan_pay_yx, LAYOUT_ACTIVITYPROPERTYFEESCANPAYYX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_property_fee_share_pay_yx, LAYOUT_ACTIVITYPROPERTYFEESHAREPAYYX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_property_invoice_detail, LAYOUT_ACTIVITYPROPERTYINVOICEDETAIL);
    // activity_rectification_check_detail, with id 51, is the first entry dispatched to group 1.
    // The entries above it map to ids 1 to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_rectification_check_detail, LAYOUT_ACTIVITYRECTIFICATIONCHECKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_rectification_task_detail, LAYOUT_ACTIVITYRECTIFICATIONTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_service_item_search, LAYOUT_ACTIVITYSERVICEITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_staff_info, LAYOUT_ACTIVITYSTAFFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_task_contacts, LAYOUT_ACTIVITYTASKCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_task_contacts_container, LAYOUT_ACTIVITYTASKCONTACTSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_title_and_fragment, LAYOUT_ACTIVITYTITLEANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_warning_detail, LAYOUT_ACTIVITYWARNINGDETAIL);
    // app_include_search maps to id 59. It stays in group 1, next to the activity_ layouts that
    // take ids 51 to 58.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.app_include_search, LAYOUT_APPINCLUDESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_add_report_choose_member, LAYOUT_DIALOGADDREPORTCHOOSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_check_choose_item, LAYOUT_DIALOGCHECKCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_check_pass, LAYOUT_DIALOGCHECKPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_check_plan_choose_check_project_list, LAYOUT_DIALOGCHECKPLANCHOOSECHECKPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_check_plan_filter, LAYOUT_DIALOGCHECKPLANFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_check_task_filter, LAYOUT_DIALOGCHECKTASKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_check_task_sibmit, LAYOUT_DIALOGCHECKTASKSIBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_dd_login_choose_organization, LAYOUT_DIALOGDDLOGINCHOOSEORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_emoji, LAYOUT_DIALOGEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_erp_user_dept_choose, LAYOUT_DIALOGERPUSERDEPTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_home_todo_task_type_filter, LAYOUT_DIALOGHOMETODOTASKTYPEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_house_owner_verify_audit, LAYOUT_DIALOGHOUSEOWNERVERIFYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_my_card_share, LAYOUT_DIALOGMYCARDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_owner_info_edit_phone, LAYOUT_DIALOGOWNERINFOEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_property_fee_choose_house_person, LAYOUT_DIALOGPROPERTYFEECHOOSEHOUSEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_qrcode_big, LAYOUT_DIALOGQRCODEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_rectification_task_filter, LAYOUT_DIALOGRECTIFICATIONTASKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_room_picker, LAYOUT_DIALOGROOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_scope_filter, LAYOUT_DIALOGSCOPEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_task_track, LAYOUT_DIALOGTASKTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_todo_task_date, LAYOUT_DIALOGTODOTASKDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_todo_task_filter, LAYOUT_DIALOGTODOTASKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_todo_task_status, LAYOUT_DIALOGTODOTASKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_todo_task_type, LAYOUT_DIALOGTODOTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.dialog_update_report_person_info, LAYOUT_DIALOGUPDATEREPORTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fee_item_pay_record, LAYOUT_FEEITEMPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_bs_v2, LAYOUT_FRAGMENTBSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_bulletin_list_filter, LAYOUT_FRAGMENTBULLETINLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_commission, LAYOUT_FRAGMENTCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_communication, LAYOUT_FRAGMENTCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_message_list_filter, LAYOUT_FRAGMENTMESSAGELISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_mine_1, LAYOUT_FRAGMENTMINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_task_contact_list, LAYOUT_FRAGMENTTASKCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_task_contact_recent_use, LAYOUT_FRAGMENTTASKCONTACTRECENTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fragment_track, LAYOUT_FRAGMENTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.include_choose_house_phone_type_search_layout, LAYOUT_INCLUDECHOOSEHOUSEPHONETYPESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.include_filter_reset_and_confirm, LAYOUT_INCLUDEFILTERRESETANDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.include_order_goods_info_layout, LAYOUT_INCLUDEORDERGOODSINFOLAYOUT);
    // include_property_fee_house_info, with id 101, is the first entry in group 2. The
    // include_order_goods_info_layout entry just above, with id 100, is still group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.include_property_fee_house_info, LAYOUT_INCLUDEPROPERTYFEEHOUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.include_property_fee_operator_layout, LAYOUT_INCLUDEPROPERTYFEEOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.include_title_and_recyclerview, LAYOUT_INCLUDETITLEANDRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.inflate_pickerview_custom_date, LAYOUT_INFLATEPICKERVIEWCUSTOMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.inflater_empty_view, LAYOUT_INFLATEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.inflater_empty_view_with_fix_height, LAYOUT_INFLATEREMPTYVIEWWITHFIXHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.inflater_home_work_empty_view, LAYOUT_INFLATERHOMEWORKEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_all_contacts_search_result_list, LAYOUT_ITEMALLCONTACTSSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_bslist, LAYOUT_ITEMBSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_business_opportunity_org_dept, LAYOUT_ITEMBUSINESSOPPORTUNITYORGDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_car_port_car_info, LAYOUT_ITEMCARPORTCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_car_port_info_list, LAYOUT_ITEMCARPORTINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_car_port_pay_record, LAYOUT_ITEMCARPORTPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_check_plan, LAYOUT_ITEMCHECKPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_check_plan_project_check_person, LAYOUT_ITEMCHECKPLANPROJECTCHECKPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_check_plan_task, LAYOUT_ITEMCHECKPLANTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_check_task_check_items, LAYOUT_ITEMCHECKTASKCHECKITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_check_task_detail_picture_list, LAYOUT_ITEMCHECKTASKDETAILPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_choose_community_city_list, LAYOUT_ITEMCHOOSECOMMUNITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_choose_community_list, LAYOUT_ITEMCHOOSECOMMUNITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_choose_owner_info, LAYOUT_ITEMCHOOSEOWNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_choose_work_order_line, LAYOUT_ITEMCHOOSEWORKORDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_community_current_work, LAYOUT_ITEMCOMMUNITYCURRENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_contacts_list, LAYOUT_ITEMCONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_dd_login_choose_organization, LAYOUT_ITEMDDLOGINCHOOSEORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_edit_home_service, LAYOUT_ITEMEDITHOMESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_edit_home_service_item, LAYOUT_ITEMEDITHOMESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_erp_staff_dept, LAYOUT_ITEMERPSTAFFDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_free_delivery_list, LAYOUT_ITEMFREEDELIVERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_goods_pick_up_footer, LAYOUT_ITEMGOODSPICKUPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_home_service, LAYOUT_ITEMHOMESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_home_task_type_and_count, LAYOUT_ITEMHOMETASKTYPEANDCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_home_todo_task_type, LAYOUT_ITEMHOMETODOTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_home_todo_task_type_filter, LAYOUT_ITEMHOMETODOTASKTYPEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_house_bill_detail_choose_duration, LAYOUT_ITEMHOUSEBILLDETAILCHOOSEDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_house_edit_log, LAYOUT_ITEMHOUSEEDITLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_house_manager, LAYOUT_ITEMHOUSEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_house_overview, LAYOUT_ITEMHOUSEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_house_overview_type, LAYOUT_ITEMHOUSEOVERVIEWTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_house_owe_fee_total, LAYOUT_ITEMHOUSEOWEFEETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_logistics_info_goods_layout, LAYOUT_ITEMLOGISTICSINFOGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_message_center, LAYOUT_ITEMMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_my_todo_check_task, LAYOUT_ITEMMYTODOCHECKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_my_todo_rectification_task, LAYOUT_ITEMMYTODORECTIFICATIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_my_todo_report_problem, LAYOUT_ITEMMYTODOREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_my_todo_work_order, LAYOUT_ITEMMYTODOWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_mycustomer_want2but_list, LAYOUT_ITEMMYCUSTOMERWANT2BUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_myhousesource_list, LAYOUT_ITEMMYHOUSESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_order_detail_goods_layout, LAYOUT_ITEMORDERDETAILGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_order_detail_section_header_layout, LAYOUT_ITEMORDERDETAILSECTIONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_order_goods_section_footer, LAYOUT_ITEMORDERGOODSSECTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_order_goods_section_header, LAYOUT_ITEMORDERGOODSSECTIONHEADER);
    // item_owner_certification maps to id 153, which is group 3 because (153 − 1) / 50 = 3. The
    // order goods header and footer above it, ids 151 and 152, open that group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_owner_certification, LAYOUT_ITEMOWNERCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_owner_detail_people_in_out_list, LAYOUT_ITEMOWNERDETAILPEOPLEINOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_owner_detail_vehicle_access_record, LAYOUT_ITEMOWNERDETAILVEHICLEACCESSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_owner_praise, LAYOUT_ITEMOWNERPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_pick_up_remind, LAYOUT_ITEMPICKUPREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_property_fee_choose_house_person_list, LAYOUT_ITEMPROPERTYFEECHOOSEHOUSEPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_property_fee_order_items, LAYOUT_ITEMPROPERTYFEEORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_property_fee_share, LAYOUT_ITEMPROPERTYFEESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rectification_check, LAYOUT_ITEMRECTIFICATIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rectification_task, LAYOUT_ITEMRECTIFICATIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_house_detail_base_info_provider, LAYOUT_ITEMRENTALHOUSEDETAILBASEINFOPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_house_detail_business_manager_provider, LAYOUT_ITEMRENTALHOUSEDETAILBUSINESSMANAGERPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_house_detail_community_info_provider, LAYOUT_ITEMRENTALHOUSEDETAILCOMMUNITYINFOPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_house_detail_deal_provider, LAYOUT_ITEMRENTALHOUSEDETAILDEALPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_house_detail_other_provider, LAYOUT_ITEMRENTALHOUSEDETAILOTHERPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_house_detail_primary_info_provider, LAYOUT_ITEMRENTALHOUSEDETAILPRIMARYINFOPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_rental_housedetail_role_provider, LAYOUT_ITEMRENTALHOUSEDETAILROLEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_room_expediting_list, LAYOUT_ITEMROOMEXPEDITINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_room_time_status, LAYOUT_ITEMROOMTIMESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_service_big, LAYOUT_ITEMSERVICEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_service_group, LAYOUT_ITEMSERVICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_service_search, LAYOUT_ITEMSERVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_system_notification, LAYOUT_ITEMSYSTEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_task_contacts_department, LAYOUT_ITEMTASKCONTACTSDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_task_track, LAYOUT_ITEMTASKTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_ticket_subsidy, LAYOUT_ITEMTICKETSUBSIDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_track, LAYOUT_ITEMTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_track_bargain_verify, LAYOUT_ITEMTRACKBARGAINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_track_detail_client_list, LAYOUT_ITEMTRACKDETAILCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_track_detail_owner_list, LAYOUT_ITEMTRACKDETAILOWNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_track_list1, LAYOUT_ITEMTRACKLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_warning_detail_message_group, LAYOUT_ITEMWARNINGDETAILMESSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.item_warning_detail_message_item, LAYOUT_ITEMWARNINGDETAILMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.layout_only_recyclerview, LAYOUT_LAYOUTONLYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.layout_work_order_upload_pic_or_video, LAYOUT_LAYOUTWORKORDERUPLOADPICORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.tab_owner_certification, LAYOUT_TABOWNERCERTIFICATION);
    // These entries give ids 190 to 198 to layouts whose constants were declared last among the
    // main set. Their cases are at the end of internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.recycler_title, LAYOUT_RECYCLERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.image_title, LAYOUT_IMAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.icon_text_6, LAYOUT_ICONTEXT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.main_page, LAYOUT_MAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.profile_detail, LAYOUT_PROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.form_setting, LAYOUT_FORMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.label_info, LAYOUT_LABELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.image_card, LAYOUT_IMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.info_card, LAYOUT_INFOCARD);
    // The fee layouts share this table with the main set, so one get call in getDataBinder covers
    // both. Their ids, from 1001 up, are then routed to group 20 by the division.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_fee_collection_law_suit, LAYOUT_FEESACTIVITYFEECOLLECTIONLAWSUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fee_collection_task_record_list, LAYOUT_FEESFEECOLLECTIONTASKRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.fee_collection_mark_reason, LAYOUT_FEESFEECOLLECTIONMARKREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_fee_collection_add_called_record, LAYOUT_FEESACTIVITYFEECOLLECTIONADDCALLEDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_fee_collection_task_called_history, LAYOUT_FEESACTIVITYFEECOLLECTIONTASKCALLEDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_fee_collection_task, LAYOUT_FEESACTIVITYFEECOLLECTIONTASK);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the ids getDataBinder sends here because (id − 1) /
   * 50 is 0 for them. Each case accepts only its layout's tag string ending in _0. Any other tag
   * throws IllegalArgumentException with the received tag. An id in this range without a case
   * falls out of the switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels can name the private constants because they are static final ints with
    // constant initialisers. Two labels with the same value would not compile, which rules out
    // duplicate ids inside one group method.
    switch(internalId) {
      case  LAYOUT_ACTADDHOUSINGSOURCE: {
        // The literal is the receiver of equals, so a null tag yields false and reaches the throw
        // rather than a NullPointerException. In practice getDataBinder has already rejected a
        // null tag. Only the exact string with the _0 suffix passes; any other text, such as the
        // same name with another suffix or folder prefix, throws.
        if("layout/act_addhousingsource_0".equals(tag)) {
          // The component and the root view go straight to the binding's constructor. This method
          // keeps no reference to either, so each call yields a fresh binding object.
          return new HouseSourceFormBindingImpl(component, view);
        }
        // Reached only when the layout id matched but the tag did not, meaning the view's tag is
        // not the one this layout's case expects. The message includes the received tag so the
        // mismatch can be traced. String concatenation prints a null tag as the text null.
        throw new IllegalArgumentException("The tag for act_addhousingsource is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMPLAINDETAIL: {
        if("layout/act_complain_detail_0".equals(tag)) {
          return new ComplainDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_complain_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCUSTOMERDETAIL: {
        if("layout/act_customer_detail_0".equals(tag)) {
          return new CustomerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTEXPEDITINGITEMDETAIL: {
        if("layout/act_expediting_item_detail_0".equals(tag)) {
          // act_expediting_item_detail is bound by TitleListBinding. The class chosen for each
          // layout is fixed in these cases and need not echo the layout's name, so this switch is
          // where a binding class is tied to a layout.
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_expediting_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTEXPEDITINGROOM: {
        if("layout/act_expeditingroom_0".equals(tag)) {
          return new ExpeditingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_expeditingroom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFINDPASSWORD: {
        if("layout/act_find_password_0".equals(tag)) {
          return new EditProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for act_find_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTHOUSEDETAIL: {
        if("layout/act_house_detail_0".equals(tag)) {
          return new ActHouseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_house_detail is invalid. Received: " + tag);
      }
      // act_login has internal id 8, and (8 − 1) / 50 = 0 routes it here. Its binding is
      // FeeEditBinding.
      case  LAYOUT_ACTLOGIN: {
        if("layout/act_login_0".equals(tag)) {
          return new FeeEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
      }
      // act_login_password, id 9, is bound by LoginFormBindingImpl. Its case follows act_login's
      // by numeric id, not by the order the constants were declared.
      case  LAYOUT_ACTLOGINPASSWORD: {
        if("layout/act_login_password_0".equals(tag)) {
          return new LoginFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_login_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLOGISTICSINFOLAYOUT: {
        if("layout/act_logistics_info_layout_0".equals(tag)) {
          return new LinearRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_logistics_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTORDERDETAIL: {
        if("layout/act_order_detail_0".equals(tag)) {
          return new OrderDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for act_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTOWNERDETAIL: {
        if("layout/act_ownerdetail_0".equals(tag)) {
          return new HouseMemberDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for act_ownerdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPICKUPREMIND: {
        if("layout/act_pick_up_remind_0".equals(tag)) {
          return new ContentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_pick_up_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTRENTALHOUSEDETAIL: {
        if("layout/act_rental_house_detail_0".equals(tag)) {
          // act_rental_house_detail, id 14, builds ActivityRentalHouseDetailBinding. The
          // item_rental_house_detail_ layouts in group 3 each use a different binding class.
          return new ActivityRentalHouseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_rental_house_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTREPAIRDETAIL: {
        if("layout/act_repair_detail_0".equals(tag)) {
          return new RepairDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for act_repair_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTREPORTDETAIL: {
        if("layout/act_report_detail_0".equals(tag)) {
          return new RepairDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for act_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHMORE: {
        if("layout/act_search_more_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSETTING: {
        if("layout/act_setting_0".equals(tag)) {
          return new MinePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTRACK: {
        if("layout/act_track_0".equals(tag)) {
          return new TrackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVERIFICATIONDETAIL: {
        if("layout/act_verificationdetail_0".equals(tag)) {
          // act_verificationdetail, id 20, is bound by OrderDetailBinding. The other
          // OrderDetailBinding variants with numeric suffixes are separate classes, used for
          // act_order_detail, item_bslist and item_order_detail_goods_layout.
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for act_verificationdetail is invalid. Received: " + tag);
      }
      // id 21 is the first of the activity_ layouts handled here. Its case comes after id 20
      // because the cases are ordered by value.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if("layout/activity_about_us_0".equals(tag)) {
          return new SettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if("layout/activity_account_security_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVANCECHARGECHOOSEHOUSE: {
        if("layout/activity_advance_charge_choose_house_0".equals(tag)) {
          return new DrawerSearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advance_charge_choose_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCONTACTSSEARCH: {
        if("layout/activity_all_contacts_search_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_contacts_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARPORTCARDETAIL: {
        if("layout/activity_car_port_car_detail_0".equals(tag)) {
          return new SettingsBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_port_car_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARPORTINFO: {
        if("layout/activity_car_port_info_0".equals(tag)) {
          return new DrawerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_port_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARPORTPAYRECORD: {
        if("layout/activity_car_port_pay_record_0".equals(tag)) {
          return new SimpleFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_port_pay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKPLANDETAIL: {
        if("layout/activity_check_plan_detail_0".equals(tag)) {
          return new CheckPlanBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKTASKDETAIL: {
        if("layout/activity_check_task_detail_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEALLCONTRACTS: {
        if("layout/activity_choose_all_contracts_0".equals(tag)) {
          return new DrawerSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_all_contracts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITY: {
        if("layout/activity_community_0".equals(tag)) {
          return new HomeSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELACCOUNT: {
        if("layout/activity_del_account_0".equals(tag)) {
          return new CommTitleFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_del_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCHECKTASK: {
        if("layout/activity_edit_check_task_0".equals(tag)) {
          return new CheckItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_check_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITHOMESERVICE: {
        if("layout/activity_edit_home_service_0".equals(tag)) {
          return new PropertyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_home_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEECHARGERECORD: {
        if("layout/activity_fee_charge_record_0".equals(tag)) {
          return new CoordinatorTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee_charge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMETODOTASK: {
        if("layout/activity_home_todo_task_0".equals(tag)) {
          return new TitleTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_todo_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEINFOEDITLOG: {
        if("layout/activity_house_info_edit_log_0".equals(tag)) {
          return new TitleRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_info_edit_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOUSEOVERVIEW: {
        if("layout/activity_house_overview_0".equals(tag)) {
          return new DrawerPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_house_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if("layout/activity_message_center_0".equals(tag)) {
          // activity_message_center, id 39, is bound by RefreshListBinding. The bulletin filter
          // fragment uses the separate RefreshListBinding3, in group 1.
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCARD: {
        if("layout/activity_my_card_0".equals(tag)) {
          return new AvatarInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOWNERCERTIFICATIONAPPLYDETAIL: {
        if("layout/activity_owner_certification_apply_detail_0".equals(tag)) {
          return new OwnerCertificationApplyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_certification_apply_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOWNERCERTIFICATIONAPPLYLIST: {
        if("layout/activity_owner_certification_apply_list_0".equals(tag)) {
          return new OwnerCertificationApplyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_certification_apply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOWNERPRAISEDETAIL: {
        if("layout/activity_owner_praise_detail_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_praise_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOWNERPRAISELIST: {
        if("layout/activity_owner_praise_list_0".equals(tag)) {
          return new DrawerMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_praise_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYEQUIPMENT: {
        if("layout/activity_property_equipment_0".equals(tag)) {
          return new EquipmentInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYFEEORDERDETAIL: {
        if("layout/activity_property_fee_order_detail_0".equals(tag)) {
          return new FeePayOrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_fee_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYFEESCANPAYYX: {
        if("layout/activity_property_fee_scan_pay_yx_0".equals(tag)) {
          return new PropertyFeeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_fee_scan_pay_yx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYFEESHAREPAYYX: {
        if("layout/activity_property_fee_share_pay_yx_0".equals(tag)) {
          return new LogisticsInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_fee_share_pay_yx is invalid. Received: " + tag);
      }
      // id 50 is the last case of this method. activity_rectification_check_detail, id 51, is
      // handled by the group 1 method.
      case  LAYOUT_ACTIVITYPROPERTYINVOICEDETAIL: {
        if("layout/activity_property_invoice_detail_0".equals(tag)) {
          return new PdfPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_invoice_detail is invalid. Received: " + tag);
      }
    }
    // Reached when an id from 1 to 50 has no case above. getDataBinder passes this null on to its
    // caller unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, since (id − 1) / 50 is 1 for each of them: for
   * example (51 − 1) / 50 = 1 and (100 − 1) / 50 = 1. The tag rule and the exception are the same
   * as in the group 0 method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYRECTIFICATIONCHECKDETAIL: {
        if("layout/activity_rectification_check_detail_0".equals(tag)) {
          return new RectificationTaskDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rectification_check_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECTIFICATIONTASKDETAIL: {
        if("layout/activity_rectification_task_detail_0".equals(tag)) {
          return new RectificationTaskDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rectification_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEITEMSEARCH: {
        if("layout/activity_service_item_search_0".equals(tag)) {
          return new ActivityServiceItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFINFO: {
        if("layout/activity_staff_info_0".equals(tag)) {
          return new UserSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCONTACTS: {
        if("layout/activity_task_contacts_0".equals(tag)) {
          // activity_task_contacts, id 55, is bound by IncludeSearchBinding. The dialog_ and
          // fragment_ cases below follow in numeric order up to id 100.
          return new IncludeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKCONTACTSCONTAINER: {
        if("layout/activity_task_contacts_container_0".equals(tag)) {
          // activity_task_contacts_container, id 56, uses the TitleFrameBinding imported from this
          // module's databinding package. The next case needs a fully qualified name for a class
          // of the same simple name.
          return new TitleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_contacts_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTITLEANDFRAGMENT: {
        if("layout/activity_title_and_fragment_0".equals(tag)) {
          // Fully qualified, because the simple name TitleFrameBinding is already taken by the
          // import used in the case above. activity_title_and_fragment is a layout of this module
          // bound by the class in the baseui binding package, so a change to that class's
          // constructor affects this case.
          return new com.pelmeza.baseui.binding.TitleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_title_and_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWARNINGDETAIL: {
        if("layout/activity_warning_detail_0".equals(tag)) {
          return new CommTitleRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warning_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_APPINCLUDESEARCH: {
        if("layout/app_include_search_0".equals(tag)) {
          return new SingleInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_include_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDREPORTCHOOSEMEMBER: {
        if("layout/dialog_add_report_choose_member_0".equals(tag)) {
          // dialog_add_report_choose_member, id 60, is bound by a class from the baseui binding
          // package. The constructor takes the same component and view pair as the module's own
          // bindings.
          return new com.pelmeza.baseui.binding.RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_report_choose_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKCHOOSEITEM: {
        if("layout/dialog_check_choose_item_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKPASS: {
        if("layout/dialog_check_pass_0".equals(tag)) {
          return new ReasonInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKPLANCHOOSECHECKPROJECTLIST: {
        if("layout/dialog_check_plan_choose_check_project_list_0".equals(tag)) {
          // dialog_check_plan_choose_check_project_list, id 63, also uses a baseui binding class.
          // It is named in full because this module has no import for it.
          return new com.pelmeza.baseui.binding.ImageRecyclerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_plan_choose_check_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKPLANFILTER: {
        if("layout/dialog_check_plan_filter_0".equals(tag)) {
          return new ItemOrderInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_plan_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKTASKFILTER: {
        if("layout/dialog_check_task_filter_0".equals(tag)) {
          return new FrameLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_task_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKTASKSIBMIT: {
        if("layout/dialog_check_task_sibmit_0".equals(tag)) {
          return new ApplyFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_task_sibmit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDDLOGINCHOOSEORGANIZATION: {
        if("layout/dialog_dd_login_choose_organization_0".equals(tag)) {
          return new ListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dd_login_choose_organization is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMOJI: {
        if("layout/dialog_emoji_0".equals(tag)) {
          return new PageIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERPUSERDEPTCHOOSE: {
        if("layout/dialog_erp_user_dept_choose_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_erp_user_dept_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMETODOTASKTYPEFILTER: {
        if("layout/dialog_home_todo_task_type_filter_0".equals(tag)) {
          return new TagFlowBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_todo_task_type_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOUSEOWNERVERIFYAUDIT: {
        if("layout/dialog_house_owner_verify_audit_0".equals(tag)) {
          // dialog_house_owner_verify_audit, id 71, builds WorkOrderApplyBindingImpl. The class
          // chosen here is all that links this layout to that binding.
          return new WorkOrderApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_house_owner_verify_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYCARDSHARE: {
        if("layout/dialog_my_card_share_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_card_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOWNERINFOEDITPHONE: {
        if("layout/dialog_owner_info_edit_phone_0".equals(tag)) {
          return new EditInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_owner_info_edit_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROPERTYFEECHOOSEHOUSEPERSON: {
        if("layout/dialog_property_fee_choose_house_person_0".equals(tag)) {
          return new SearchListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_property_fee_choose_house_person is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRCODEBIG: {
        if("layout/dialog_qrcode_big_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode_big is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECTIFICATIONTASKFILTER: {
        if("layout/dialog_rectification_task_filter_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rectification_task_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMPICKER: {
        if("layout/dialog_room_picker_0".equals(tag)) {
          return new SettingsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCOPEFILTER: {
        if("layout/dialog_scope_filter_0".equals(tag)) {
          return new ItemCheckRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scope_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTASKTRACK: {
        if("layout/dialog_task_track_0".equals(tag)) {
          return new MaxHeightListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_track is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTODOTASKDATE: {
        if("layout/dialog_todo_task_date_0".equals(tag)) {
          return new RentalHouseDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_todo_task_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTODOTASKFILTER: {
        if("layout/dialog_todo_task_filter_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_todo_task_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTODOTASKSTATUS: {
        if("layout/dialog_todo_task_status_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_todo_task_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTODOTASKTYPE: {
        if("layout/dialog_todo_task_type_0".equals(tag)) {
          return new TagFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_todo_task_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if("layout/dialog_update_0".equals(tag)) {
          // dialog_update, id 84, is bound by UpdateDialogBindingImpl. Its tag must be exactly the
          // _0 string, like every case in this method.
          return new UpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEREPORTPERSONINFO: {
        if("layout/dialog_update_report_person_info_0".equals(tag)) {
          return new FormGuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_report_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEITEMPAYRECORD: {
        if("layout/fee_item_pay_record_0".equals(tag)) {
          return new TwoTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fee_item_pay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBSV2: {
        if("layout/fragment_bs_v2_0".equals(tag)) {
          return new DrawerTabPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bs_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULLETINLISTFILTER: {
        if("layout/fragment_bulletin_list_filter_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulletin_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMISSION: {
        if("layout/fragment_commission_0".equals(tag)) {
          return new CommissionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNICATION: {
        if("layout/fragment_communication_0".equals(tag)) {
          return new AvatarCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if("layout/fragment_home_0".equals(tag)) {
          // fragment_home, id 91, is bound by HomeFragmentBinding. The main_page layout in group 3
          // uses the same class, so a change to that class's constructor or fields affects both
          // layouts.
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if("layout/fragment_home_new_0".equals(tag)) {
          // fragment_home_new, id 92, uses HomeBinding, a class separate from the
          // HomeFragmentBinding used by fragment_home.
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELISTFILTER: {
        if("layout/fragment_message_list_filter_0".equals(tag)) {
          return new CustomerInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE1: {
        if("layout/fragment_mine_1_0".equals(tag)) {
          // fragment_mine_1, id 94, uses PersonalInfoBinding. The profile_detail layout in group 3
          // shares that class.
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCONTACTLIST: {
        if("layout/fragment_task_contact_list_0".equals(tag)) {
          return new ScrollListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKCONTACTRECENTUSE: {
        if("layout/fragment_task_contact_recent_use_0".equals(tag)) {
          return new ScrollContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_contact_recent_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACK: {
        if("layout/fragment_track_0".equals(tag)) {
          return new LoginTitleRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHOOSEHOUSEPHONETYPESEARCHLAYOUT: {
        if("layout/include_choose_house_phone_type_search_layout_0".equals(tag)) {
          return new ImageInputRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_choose_house_phone_type_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFILTERRESETANDCONFIRM: {
        if("layout/include_filter_reset_and_confirm_0".equals(tag)) {
          // include_filter_reset_and_confirm, id 99, is bound by a baseui class named in full. It
          // is one of the last group 1 cases before the boundary at 100.
          return new com.pelmeza.baseui.binding.TwoTextDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_filter_reset_and_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERGOODSINFOLAYOUT: {
        if("layout/include_order_goods_info_layout_0".equals(tag)) {
          // include_order_goods_info_layout, id 100, is the last case of this method. (100 − 1) /
          // 50 = 1, while id 101 goes to group 2.
          return new FreeDeliveryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_order_goods_info_layout is invalid. Received: " + tag);
      }
    }
    // Reached when an id from 51 to 100 has no case above, so getDataBinder returns null for it.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150: (101 − 1) / 50 = 2 and (150 − 1) / 50 = 2. Same
   * tag rule and exception as the other group methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_INCLUDEPROPERTYFEEHOUSEINFO: {
        if("layout/include_property_fee_house_info_0".equals(tag)) {
          // include_property_fee_house_info, id 101, is the first case of this group. It is bound
          // by ProfileInfoBinding.
          return new ProfileInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_property_fee_house_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROPERTYFEEOPERATORLAYOUT: {
        if("layout/include_property_fee_operator_layout_0".equals(tag)) {
          return new RecyclerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_property_fee_operator_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEANDRECYCLERVIEW: {
        if("layout/include_title_and_recyclerview_0".equals(tag)) {
          return new TitleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_and_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATEPICKERVIEWCUSTOMDATE: {
        if("layout/inflate_pickerview_custom_date_0".equals(tag)) {
          return new FrameContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for inflate_pickerview_custom_date is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATEREMPTYVIEW: {
        if("layout/inflater_empty_view_0".equals(tag)) {
          // inflater_empty_view, id 105, is bound by a baseui class. Its neighbour with the fixed
          // height, id 106, uses a different baseui class.
          return new com.pelmeza.baseui.binding.FrameTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflater_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATEREMPTYVIEWWITHFIXHEIGHT: {
        if("layout/inflater_empty_view_with_fix_height_0".equals(tag)) {
          // inflater_empty_view_with_fix_height, id 106, takes ContainerBindingImpl from the
          // baseui binding package, named in full because this module does not import it.
          return new com.pelmeza.baseui.binding.ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inflater_empty_view_with_fix_height is invalid. Received: " + tag);
      }
      case  LAYOUT_INFLATERHOMEWORKEMPTYVIEW: {
        if("layout/inflater_home_work_empty_view_0".equals(tag)) {
          return new SimpleTextFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inflater_home_work_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLCONTACTSSEARCHRESULTLIST: {
        if("layout/item_all_contacts_search_result_list_0".equals(tag)) {
          return new AvatarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_contacts_search_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBSLIST: {
        if("layout/item_bslist_0".equals(tag)) {
          return new OrderDetailBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bslist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUSINESSOPPORTUNITYORGDEPT: {
        if("layout/item_business_opportunity_org_dept_0".equals(tag)) {
          // item_business_opportunity_org_dept, id 110, is bound by the baseui IconTextBinding.
          // Like the other baseui cases, it relies on that package keeping this constructor.
          return new com.pelmeza.baseui.binding.IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_opportunity_org_dept is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPORTCARINFO: {
        if("layout/item_car_port_car_info_0".equals(tag)) {
          return new CountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_port_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPORTINFOLIST: {
        if("layout/item_car_port_info_list_0".equals(tag)) {
          return new ItemsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_port_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARPORTPAYRECORD: {
        if("layout/item_car_port_pay_record_0".equals(tag)) {
          return new CommInfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_port_pay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKPLAN: {
        if("layout/item_check_plan_0".equals(tag)) {
          return new CheckPlanBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKPLANPROJECTCHECKPERSON: {
        if("layout/item_check_plan_project_check_person_0".equals(tag)) {
          return new LeftRightRowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_plan_project_check_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKPLANTASK: {
        if("layout/item_check_plan_task_0".equals(tag)) {
          return new ItemCheckPlanTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_plan_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKTASKCHECKITEMS: {
        if("layout/item_check_task_check_items_0".equals(tag)) {
          return new CheckTaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_task_check_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKTASKDETAILPICTURELIST: {
        if("layout/item_check_task_detail_picture_list_0".equals(tag)) {
          return new AvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_task_detail_picture_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSECOMMUNITYCITYLIST: {
        if("layout/item_choose_community_city_list_0".equals(tag)) {
          return new ConstraintHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_community_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSECOMMUNITYLIST: {
        if("layout/item_choose_community_list_0".equals(tag)) {
          return new CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_community_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEOWNERINFO: {
        if("layout/item_choose_owner_info_0".equals(tag)) {
          return new HouseMemberDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_owner_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEWORKORDERLINE: {
        if("layout/item_choose_work_order_line_0".equals(tag)) {
          // item_choose_work_order_line, id 122, is bound by the baseui ProjectStatusBindingImpl.
          // The tag is still checked against this module's own layout name.
          return new com.pelmeza.baseui.binding.ProjectStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_work_order_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYCURRENTWORK: {
        if("layout/item_community_current_work_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_current_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTSLIST: {
        if("layout/item_contacts_list_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDDLOGINCHOOSEORGANIZATION: {
        if("layout/item_dd_login_choose_organization_0".equals(tag)) {
          return new LinearTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dd_login_choose_organization is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITHOMESERVICE: {
        if("layout/item_edit_home_service_0".equals(tag)) {
          return new RecyclerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_home_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITHOMESERVICEITEM: {
        if("layout/item_edit_home_service_item_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_home_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPSTAFFDEPT: {
        if("layout/item_erp_staff_dept_0".equals(tag)) {
          return new SimpleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_staff_dept is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREEDELIVERYLIST: {
        if("layout/item_free_delivery_list_0".equals(tag)) {
          return new ItemFreeDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_delivery_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSPICKUPFOOTER: {
        if("layout/item_goods_pick_up_footer_0".equals(tag)) {
          return new CustomerInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_pick_up_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESERVICE: {
        if("layout/item_home_service_0".equals(tag)) {
          // item_home_service, id 131, uses ImageTextItemBindingImpl, which the image_title layout
          // in group 3 also uses. Two layouts bound by one class need compatible view structures
          // for that class.
          return new ImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETASKTYPEANDCOUNT: {
        if("layout/item_home_task_type_and_count_0".equals(tag)) {
          return new ExpeditingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_task_type_and_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODOTASKTYPE: {
        if("layout/item_home_todo_task_type_0".equals(tag)) {
          // item_home_todo_task_type, id 133, uses ImageTextItemBinding. That is a separate class
          // from the ImageTextItemBindingImpl two cases above, despite the similar name.
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_todo_task_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODOTASKTYPEFILTER: {
        if("layout/item_home_todo_task_type_filter_0".equals(tag)) {
          return new TagFlowLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_todo_task_type_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEBILLDETAILCHOOSEDURATION: {
        if("layout/item_house_bill_detail_choose_duration_0".equals(tag)) {
          return new TaskGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_bill_detail_choose_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEEDITLOG: {
        if("layout/item_house_edit_log_0".equals(tag)) {
          return new GuidelineFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_edit_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEMANAGER: {
        if("layout/item_house_manager_0".equals(tag)) {
          return new AssignerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEOVERVIEW: {
        if("layout/item_house_overview_0".equals(tag)) {
          return new ProfileCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEOVERVIEWTYPE: {
        if("layout/item_house_overview_type_0".equals(tag)) {
          return new TwoTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_overview_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOUSEOWEFEETOTAL: {
        if("layout/item_house_owe_fee_total_0".equals(tag)) {
          return new MemberNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_house_owe_fee_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGISTICSINFOGOODSLAYOUT: {
        if("layout/item_logistics_info_goods_layout_0".equals(tag)) {
          return new DeliverySkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics_info_goods_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTER: {
        if("layout/item_message_center_0".equals(tag)) {
          return new PhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTODOCHECKTASK: {
        if("layout/item_my_todo_check_task_0".equals(tag)) {
          return new LinearInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_todo_check_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTODORECTIFICATIONTASK: {
        if("layout/item_my_todo_rectification_task_0".equals(tag)) {
          return new RectificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_todo_rectification_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTODOREPORTPROBLEM: {
        if("layout/item_my_todo_report_problem_0".equals(tag)) {
          return new ConstraintRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_todo_report_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTODOWORKORDER: {
        if("layout/item_my_todo_work_order_0".equals(tag)) {
          return new TodoTaskItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_todo_work_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCUSTOMERWANT2BUTLIST: {
        if("layout/item_mycustomer_want2but_list_0".equals(tag)) {
          // item_mycustomer_want2but_list, id 147, is bound by CustomerListItemBinding. That class
          // is imported twice at the top, which Java accepts because both imports name the same
          // type.
          return new CustomerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mycustomer_want2but_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYHOUSESOURCELIST: {
        if("layout/item_myhousesource_list_0".equals(tag)) {
          return new HouseSourceListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myhousesource_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILGOODSLAYOUT: {
        if("layout/item_order_detail_goods_layout_0".equals(tag)) {
          return new OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_goods_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSECTIONHEADERLAYOUT: {
        if("layout/item_order_detail_section_header_layout_0".equals(tag)) {
          // item_order_detail_section_header_layout, id 150, is the last case of group 2. (150 −
          // 1) / 50 = 2, and id 151 moves to group 3.
          return new OrderDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_section_header_layout is invalid. Received: " + tag);
      }
    }
    // Reached when an id from 101 to 150 has no case above. The null then travels back through
    // getDataBinder.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 198. Ids 199 and 200 would also come here, because
   * (200 − 1) / 50 = 3. An id of 201 or more in the main set would need a new group method and a
   * new branch in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMORDERGOODSSECTIONFOOTER: {
        if("layout/item_order_goods_section_footer_0".equals(tag)) {
          // item_order_goods_section_footer, id 151, is the first case of this group. It is bound
          // by FreeDeliveryCustomerBinding3, not the FreeDeliveryCustomerBinding used for
          // item_pick_up_remind.
          return new FreeDeliveryCustomerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_goods_section_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERGOODSSECTIONHEADER: {
        if("layout/item_order_goods_section_header_0".equals(tag)) {
          return new FreeDeliveryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_goods_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERCERTIFICATION: {
        if("layout/item_owner_certification_0".equals(tag)) {
          return new OwnerCertificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERDETAILPEOPLEINOUTLIST: {
        if("layout/item_owner_detail_people_in_out_list_0".equals(tag)) {
          return new UserAccessRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_detail_people_in_out_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERDETAILVEHICLEACCESSRECORD: {
        if("layout/item_owner_detail_vehicle_access_record_0".equals(tag)) {
          return new VehicleAccessItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_detail_vehicle_access_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERPRAISE: {
        if("layout/item_owner_praise_0".equals(tag)) {
          return new RecyclerTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKUPREMIND: {
        if("layout/item_pick_up_remind_0".equals(tag)) {
          return new FreeDeliveryCustomerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_up_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYFEECHOOSEHOUSEPERSONLIST: {
        if("layout/item_property_fee_choose_house_person_list_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_fee_choose_house_person_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYFEEORDERITEMS: {
        if("layout/item_property_fee_order_items_0".equals(tag)) {
          return new LeftRightTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_fee_order_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYFEESHARE: {
        if("layout/item_property_fee_share_0".equals(tag)) {
          return new TwoTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_fee_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECTIFICATIONCHECK: {
        if("layout/item_rectification_check_0".equals(tag)) {
          return new RectificationCheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rectification_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECTIFICATIONTASK: {
        if("layout/item_rectification_task_0".equals(tag)) {
          return new RectificationTaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rectification_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILBASEINFOPROVIDER: {
        if("layout/item_rental_house_detail_base_info_provider_0".equals(tag)) {
          return new RentalHouseDetailBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_house_detail_base_info_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILBUSINESSMANAGERPROVIDER: {
        if("layout/item_rental_house_detail_business_manager_provider_0".equals(tag)) {
          return new RentalHouseSurveyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_house_detail_business_manager_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILCOMMUNITYINFOPROVIDER: {
        if("layout/item_rental_house_detail_community_info_provider_0".equals(tag)) {
          return new RentalHouseDetailBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_house_detail_community_info_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILDEALPROVIDER: {
        if("layout/item_rental_house_detail_deal_provider_0".equals(tag)) {
          return new RentalDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_house_detail_deal_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILOTHERPROVIDER: {
        if("layout/item_rental_house_detail_other_provider_0".equals(tag)) {
          return new RentalHouseDetailBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_house_detail_other_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILPRIMARYINFOPROVIDER: {
        if("layout/item_rental_house_detail_primary_info_provider_0".equals(tag)) {
          return new RentalHouseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_house_detail_primary_info_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRENTALHOUSEDETAILROLEPROVIDER: {
        if("layout/item_rental_housedetail_role_provider_0".equals(tag)) {
          // item_rental_housedetail_role_provider, id 169, has no underscore between house and
          // detail. Its tag string here and its key in sKeys both spell it that way, so the two
          // tables agree.
          return new RentalFollowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rental_housedetail_role_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMEXPEDITINGLIST: {
        if("layout/item_room_expediting_list_0".equals(tag)) {
          return new SummaryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_expediting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOMTIMESTATUS: {
        if("layout/item_room_time_status_0".equals(tag)) {
          return new ItemStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_time_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLIST: {
        if("layout/item_search_list_0".equals(tag)) {
          return new SearchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEBIG: {
        if("layout/item_service_big_0".equals(tag)) {
          return new ImageTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEGROUP: {
        if("layout/item_service_group_0".equals(tag)) {
          // item_service_group, id 174, uses RecyclerTextBinding4, the same class as
          // recycler_title, id 190, further down.
          return new RecyclerTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICESEARCH: {
        if("layout/item_service_search_0".equals(tag)) {
          // item_service_search, id 175, uses ImageTextBinding3, which icon_text_6, id 192,
          // shares.
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMNOTIFICATION: {
        if("layout/item_system_notification_0".equals(tag)) {
          return new NoticeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKCONTACTSDEPARTMENT: {
        if("layout/item_task_contacts_department_0".equals(tag)) {
          return new AvatarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_contacts_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKTRACK: {
        if("layout/item_task_track_0".equals(tag)) {
          return new TaskTrackBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETSUBSIDY: {
        if("layout/item_ticket_subsidy_0".equals(tag)) {
          return new OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_subsidy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACK: {
        if("layout/item_track_0".equals(tag)) {
          return new OwnerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKBARGAINVERIFY: {
        if("layout/item_track_bargain_verify_0".equals(tag)) {
          return new ItemTrackAssignerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_bargain_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAILCLIENTLIST: {
        if("layout/item_track_detail_client_list_0".equals(tag)) {
          return new CustomerInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_client_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKDETAILOWNERLIST: {
        if("layout/item_track_detail_owner_list_0".equals(tag)) {
          return new BargainSourceOwnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_detail_owner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKLIST1: {
        if("layout/item_track_list1_0".equals(tag)) {
          return new TrackListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_list1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWARNINGDETAILMESSAGEGROUP: {
        if("layout/item_warning_detail_message_group_0".equals(tag)) {
          // item_warning_detail_message_group, id 185, is bound by RecyclerTitleBinding. The item
          // layout in the next case uses RecyclerTitleBindingImpl, a separate class.
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warning_detail_message_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWARNINGDETAILMESSAGEITEM: {
        if("layout/item_warning_detail_message_item_0".equals(tag)) {
          return new RecyclerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warning_detail_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONLYRECYCLERVIEW: {
        if("layout/layout_only_recyclerview_0".equals(tag)) {
          return new RecyclerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_only_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWORKORDERUPLOADPICORVIDEO: {
        if("layout/layout_work_order_upload_pic_or_video_0".equals(tag)) {
          return new RecyclerTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_work_order_upload_pic_or_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TABOWNERCERTIFICATION: {
        if("layout/tab_owner_certification_0".equals(tag)) {
          // tab_owner_certification, id 189, ends the block of layouts declared before the later
          // additions, 190 to 198.
          return new TextPairFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_owner_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERTITLE: {
        if("layout/recycler_title_0".equals(tag)) {
          // recycler_title, id 190, reuses RecyclerTextBinding4 from the item_service_group case
          // above, so both layouts go through one binding class.
          return new RecyclerTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_title is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGETITLE: {
        if("layout/image_title_0".equals(tag)) {
          // image_title, id 191, reuses ImageTextItemBindingImpl, the class also chosen for
          // item_home_service in group 2.
          return new ImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONTEXT6: {
        if("layout/icon_text_6_0".equals(tag)) {
          // icon_text_6, id 192, reuses ImageTextBinding3, shared with item_service_search.
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_text_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINPAGE: {
        if("layout/main_page_0".equals(tag)) {
          // main_page, id 193, reuses HomeFragmentBinding from the fragment_home case in group 1.
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEDETAIL: {
        if("layout/profile_detail_0".equals(tag)) {
          // profile_detail, id 194, reuses PersonalInfoBinding from the fragment_mine_1 case in
          // group 1.
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMSETTING: {
        if("layout/form_setting_0".equals(tag)) {
          return new FormSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LABELINFO: {
        if("layout/label_info_0".equals(tag)) {
          // label_info, id 196, is bound by CompanyChooseBinding, which is imported at the top
          // together with the other databinding classes.
          return new CompanyChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for label_info is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECARD: {
        if("layout/image_card_0".equals(tag)) {
          // image_card, id 197, names its binding class in full because no import covers it; it is
          // in the same package as the imported bindings.
          return new com.belmemex.wnyg.databinding.ImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOCARD: {
        if("layout/info_card_0".equals(tag)) {
          // info_card, id 198, is the highest main-set id and the last case here. (198 − 1) / 50 =
          // 3.
          return new InfoCardBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for info_card is invalid. Received: " + tag);
      }
    }
    // Reached when an id from 151 to 200 has no case above, and getDataBinder returns the null as
    // is.
    return null;
  }

  /** The fee collection task layouts (part fees), internal ids from 1001. */
  private final ViewDataBinding internalGetViewDataBinding20(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Receives ids 1001 to 1006, each giving (id − 1) / 50 = 20: for example 1000 / 50 = 20 and
    // 1005 / 50 = 20. The cases run from 1001 upward, although the constants were declared
    // downward; neither order affects the result.
    switch(internalId) {
      case  LAYOUT_FEESACTIVITYFEECOLLECTIONTASK: {
        if("layout/activity_fee_collection_task_0".equals(tag)) {
          // Each fee case names its binding class in full, because none is imported. Tag checking
          // is the same as in the main groups.
          return new com.belmemex.wnyg.databinding.FeeCollectionTaskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee_collection_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FEESACTIVITYFEECOLLECTIONTASKCALLEDHISTORY: {
        if("layout/activity_fee_collection_task_called_history_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.ActivityFeeCollectionTaskCalledHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee_collection_task_called_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FEESACTIVITYFEECOLLECTIONADDCALLEDRECORD: {
        if("layout/activity_fee_collection_add_called_record_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.ActivityFeeCollectionAddCalledRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee_collection_add_called_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FEESFEECOLLECTIONMARKREASON: {
        if("layout/fee_collection_mark_reason_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.FeeCollectionMarkReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fee_collection_mark_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_FEESFEECOLLECTIONTASKRECORDLIST: {
        if("layout/fee_collection_task_record_list_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.FeeCollectionTaskRecordListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fee_collection_task_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FEESACTIVITYFEECOLLECTIONLAWSUIT: {
        if("layout/activity_fee_collection_law_suit_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.ActivityFeeCollectionLawSuitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fee_collection_law_suit is invalid. Received: " + tag);
      }
    }
    // Reached when an id from 1001 to 1050 has no case here, for example a fee constant added
    // without a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with one argument returns 0 for an R.layout id that was never put, for
    // example a layout owned by another module. So localizedLayoutId is 0 exactly when this class
    // does not know the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and the dispatch, and fall to the null at the end, which
    // leaves them to the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the group method. That method compares it with its
      // case's string, so this line and the case string must refer to the same view.
      final Object tag = view.getTag();
      // This check runs before dispatch, so it applies to every known layout, including the two
      // engineering cases that do not compare the tag. A null tag raises RuntimeException here,
      // rather than the IllegalArgumentException the group methods use for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The layouts are split into groups of 50 to keep each method small.
      int group = (localizedLayoutId - 1) / 50;
      // Worked values: id 8 gives 7 / 50 = 0, id 51 gives 50 / 50 = 1, id 150 gives 149 / 50 = 2,
      // id 198 gives 197 / 50 = 3, id 305 gives 304 / 50 = 6, and id 1003 gives 1002 / 50 = 20.
      // Groups 4, 5 and 7 to 19 have no branch, so an id from 201 to 300 or from 351 to 1000 falls
      // through to null.
      switch(group) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Case 20 is listed before case 6. The order of switch cases has no bearing on which
        // branch runs.
        case 20: {
          return internalGetViewDataBinding20(component, view, localizedLayoutId, tag);
        }
        // Engineering ids 301 to 307 arrive here, since 300 / 50 and 306 / 50 both give 6. Ids up
        // to 350 would land here too.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for known ones whose group has no branch. Either way the
    // caller gets null from this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray,
      int layoutId) {
    // A null or empty array returns null before any lookup, so viewArray[0] below always exists.
    if(viewArray == null || viewArray.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload: 0 means the layout is not one of this
    // module's.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag is checked; no binding is created for several root views.
      final Object tag = viewArray[0].getTag();
      // Only the first view's tag is examined; a mapped layout whose first root view has no tag
      // throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Each path that does not throw ends here, so this overload returns null for known and unknown
    // layouts alike. A caller passing several root views gets no binding object from this class.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map. That is the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The key is the full tag text, for example layout/act_login_0. The value is the R.layout id,
    // not the internal id, so the result can be given back to getDataBinder as its layoutId.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. It is turned into 0 before unboxing, which would
    // otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers of the libraries and modules this module depends on; layouts not listed in
   * this class are resolved through them.
   */
  // part inspect: the engineering layouts, internal ids from 301 (group 6)
  private static final int LAYOUT_ACENGINEERINGEQUIPMENTLIST = 301;
  /**
   * Ids 302 to 307 continue the engineering set started at 301. All of them give 6 when (id − 1)
   * is divided by 50, so their cases sit in internalGetViewDataBinding6.
   */
  private static final int LAYOUT_ACTIVITYENGINEERMANAGERWARNING = 302;
  private static final int LAYOUT_ENGINEERMANAGEPLANCHOOSEEQUIPMENT = 303;
  private static final int LAYOUT_SEARCHTITLEFRAME = 304;
  private static final int LAYOUT_ACTIVITYINSPECTIONTASKRECORD = 305;
  private static final int LAYOUT_ACTIVITYMARKEQUIPMENTPROBLEM = 306;
  /**
   * Id 307 is the highest engineering id. Ids up to 350 would still reach group 6, while 351 would
   * need a new branch.
   */
  private static final int LAYOUT_ACTIVITYINSPECTIONTASKRESULTPROBLEM = 307;

  static {
    // This second static block runs after the first, since static initialisers run in source
    // order, and both rely on INTERNAL_LAYOUT_ID_LOOKUP having been assigned earlier. Moved above
    // that field's declaration, these puts would hit a null reference during class initialisation.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.ac_engineering_equipment_list, LAYOUT_ACENGINEERINGEQUIPMENTLIST);
    // Touching InnerLayoutIdLookup.sKeys forces the nested class to initialise first. Its own
    // block fills the 204 main keys before this put adds an engineering one, so both tables hold
    // 211 entries once the outer class is ready.
    InnerLayoutIdLookup.sKeys.put("layout/ac_engineering_equipment_list_0", com.belmemex.wnyg.R.layout.ac_engineering_equipment_list);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_engineer_manager_warning, LAYOUT_ACTIVITYENGINEERMANAGERWARNING);
    InnerLayoutIdLookup.sKeys.put("layout/activity_engineer_manager_warning_0", com.belmemex.wnyg.R.layout.activity_engineer_manager_warning);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.engineer_manage_plan_choose_equipment, LAYOUT_ENGINEERMANAGEPLANCHOOSEEQUIPMENT);
    InnerLayoutIdLookup.sKeys.put("layout/engineer_manage_plan_choose_equipment_0", com.belmemex.wnyg.R.layout.engineer_manage_plan_choose_equipment);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.search_title_frame, LAYOUT_SEARCHTITLEFRAME);
    InnerLayoutIdLookup.sKeys.put("layout/search_title_frame_0", com.belmemex.wnyg.R.layout.search_title_frame);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_inspection_task_record, LAYOUT_ACTIVITYINSPECTIONTASKRECORD);
    InnerLayoutIdLookup.sKeys.put("layout/activity_inspection_task_record_0", com.belmemex.wnyg.R.layout.activity_inspection_task_record);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_mark_equipment_problem, LAYOUT_ACTIVITYMARKEQUIPMENTPROBLEM);
    InnerLayoutIdLookup.sKeys.put("layout/activity_mark_equipment_problem_0", com.belmemex.wnyg.R.layout.activity_mark_equipment_problem);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.wnyg.R.layout.activity_inspection_task_result_problem, LAYOUT_ACTIVITYINSPECTIONTASKRESULTPROBLEM);
    // The tag strings put here match the strings compared in internalGetViewDataBinding6, so
    // getLayoutId and getDataBinder agree on these seven layouts.
    InnerLayoutIdLookup.sKeys.put("layout/activity_inspection_task_result_problem_0", com.belmemex.wnyg.R.layout.activity_inspection_task_result_problem);
  }

  /**
   * Builds bindings for the engineering ids, 301 to 307. The first five cases check the tag like
   * the other groups; the last two build their binding from the view alone.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACENGINEERINGEQUIPMENTLIST: {
        // ac_engineering_equipment_list, id 301, must carry exactly its _0 tag, or this case
        // throws IllegalArgumentException.
        if("layout/ac_engineering_equipment_list_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.EquipmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_engineering_equipment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENGINEERMANAGERWARNING: {
        if("layout/activity_engineer_manager_warning_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.TaskWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_engineer_manager_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ENGINEERMANAGEPLANCHOOSEEQUIPMENT: {
        if("layout/engineer_manage_plan_choose_equipment_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.EngineerManagePlanChooseEquipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for engineer_manage_plan_choose_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTITLEFRAME: {
        if("layout/search_title_frame_0".equals(tag)) {
          // search_title_frame, id 304, is bound by SearchListBinding3. The act_search_more layout
          // in group 0 uses the separate SearchListBinding2.
          return new com.belmemex.wnyg.databinding.SearchListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for search_title_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONTASKRECORD: {
        if("layout/activity_inspection_task_record_0".equals(tag)) {
          return new com.belmemex.wnyg.databinding.ActivityInspectionTaskRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_task_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKEQUIPMENTPROBLEM: {
        // This case and the next are the only ones in the class that skip the tag comparison. Any
        // non-null tag is accepted here. The constructor gets the view but no
        // DataBindingComponent, and the class comes from the wnyg.binding package rather than
        // wnyg.databinding.
        return new com.belmemex.wnyg.binding.MarkEquipmentProblemBinding(view);
      }
      case  LAYOUT_ACTIVITYINSPECTIONTASKRESULTPROBLEM: {
        // Like the case above, this one builds its binding from the view alone, without comparing
        // the tag or passing the component.
        return new com.belmemex.wnyg.databinding.ActivityInspectionTaskResultProblemBinding(view);
      }
    }
    // Reached when an id from 301 to 350 has no case here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call. The capacity of 11 is only a
    // starting size: 13 mappers are added, and the list grows to hold them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The androidx base adapters mapper is added first. The list keeps the order in which the
    // mappers are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltatix.camera.DataBinderMapperImpl());
    result.add(new com.taltatix.quality.DataBinderMapperImpl());
    result.add(new com.taltatix.quality_internal.DataBinderMapperImpl());
    result.add(new com.taltatix.ticket.DataBinderMapperImpl());
    // The four mappers from here on come from the base core, base UI, IM UI kit and router
    // modules. The baseui one matches the baseui binding package that some cases above use.
    result.add(new com.pelmeza.basecore.DataBinderMapperImpl());
    result.add(new com.pelmeza.baseui.DataBinderMapperImpl());
    result.add(new com.pelmeza.im_uikit.DataBinderMapperImpl());
    result.add(new com.pelmeza.router.DataBinderMapperImpl());
    result.add(new com.belmemex.attendance.DataBinderMapperImpl());
    result.add(new me.kareluo.imaging.DataBinderMapperImpl());
    // The last two mappers come from this application's own service subpackages, so their layouts
    // are resolved outside this class even though they share its root package.
    result.add(new com.belmemex.wnyg.main.service.bulletin.DataBinderMapperImpl());
    result.add(new com.belmemex.wnyg.main.service.idlepatrol.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder for the tag map. Its static block runs when sKeys is first touched, which happens
   * while the outer class runs its second static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps the full tag string to the R.layout id. The 189 is an initial capacity; 204 entries are
     * put here and 7 more by the outer class, so the map resizes as it fills.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(189);

    static {
      // Each key must be the same text as the string its layout's case compares against. If the
      // two diverged, getLayoutId would return a layout whose getDataBinder call throws on that
      // tag.
      sKeys.put("layout/act_addhousingsource_0", com.belmemex.wnyg.R.layout.act_addhousingsource);
      sKeys.put("layout/act_complain_detail_0", com.belmemex.wnyg.R.layout.act_complain_detail);
      sKeys.put("layout/act_customer_detail_0", com.belmemex.wnyg.R.layout.act_customer_detail);
      sKeys.put("layout/act_expediting_item_detail_0", com.belmemex.wnyg.R.layout.act_expediting_item_detail);
      sKeys.put("layout/act_expeditingroom_0", com.belmemex.wnyg.R.layout.act_expeditingroom);
      sKeys.put("layout/act_find_password_0", com.belmemex.wnyg.R.layout.act_find_password);
      sKeys.put("layout/act_house_detail_0", com.belmemex.wnyg.R.layout.act_house_detail);
      sKeys.put("layout/act_login_0", com.belmemex.wnyg.R.layout.act_login);
      sKeys.put("layout/act_login_password_0", com.belmemex.wnyg.R.layout.act_login_password);
      sKeys.put("layout/act_logistics_info_layout_0", com.belmemex.wnyg.R.layout.act_logistics_info_layout);
      sKeys.put("layout/act_order_detail_0", com.belmemex.wnyg.R.layout.act_order_detail);
      sKeys.put("layout/act_ownerdetail_0", com.belmemex.wnyg.R.layout.act_ownerdetail);
      sKeys.put("layout/act_pick_up_remind_0", com.belmemex.wnyg.R.layout.act_pick_up_remind);
      sKeys.put("layout/act_rental_house_detail_0", com.belmemex.wnyg.R.layout.act_rental_house_detail);
      sKeys.put("layout/act_repair_detail_0", com.belmemex.wnyg.R.layout.act_repair_detail);
      sKeys.put("layout/act_report_detail_0", com.belmemex.wnyg.R.layout.act_report_detail);
      sKeys.put("layout/act_search_more_0", com.belmemex.wnyg.R.layout.act_search_more);
      sKeys.put("layout/act_setting_0", com.belmemex.wnyg.R.layout.act_setting);
      sKeys.put("layout/act_track_0", com.belmemex.wnyg.R.layout.act_track);
      sKeys.put("layout/act_verificationdetail_0", com.belmemex.wnyg.R.layout.act_verificationdetail);
      sKeys.put("layout/activity_about_us_0", com.belmemex.wnyg.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", com.belmemex.wnyg.R.layout.activity_account_security);
      sKeys.put("layout/activity_advance_charge_choose_house_0", com.belmemex.wnyg.R.layout.activity_advance_charge_choose_house);
      sKeys.put("layout/activity_all_contacts_search_0", com.belmemex.wnyg.R.layout.activity_all_contacts_search);
      sKeys.put("layout/activity_car_port_car_detail_0", com.belmemex.wnyg.R.layout.activity_car_port_car_detail);
      sKeys.put("layout/activity_car_port_info_0", com.belmemex.wnyg.R.layout.activity_car_port_info);
      sKeys.put("layout/activity_car_port_pay_record_0", com.belmemex.wnyg.R.layout.activity_car_port_pay_record);
      sKeys.put("layout/activity_check_plan_detail_0", com.belmemex.wnyg.R.layout.activity_check_plan_detail);
      sKeys.put("layout/activity_check_task_detail_0", com.belmemex.wnyg.R.layout.activity_check_task_detail);
      sKeys.put("layout/activity_choose_all_contracts_0", com.belmemex.wnyg.R.layout.activity_choose_all_contracts);
      sKeys.put("layout/activity_community_0", com.belmemex.wnyg.R.layout.activity_community);
      sKeys.put("layout/activity_del_account_0", com.belmemex.wnyg.R.layout.activity_del_account);
      sKeys.put("layout/activity_edit_check_task_0", com.belmemex.wnyg.R.layout.activity_edit_check_task);
      sKeys.put("layout/activity_edit_home_service_0", com.belmemex.wnyg.R.layout.activity_edit_home_service);
      sKeys.put("layout/activity_fee_charge_record_0", com.belmemex.wnyg.R.layout.activity_fee_charge_record);
      sKeys.put("layout/activity_home_todo_task_0", com.belmemex.wnyg.R.layout.activity_home_todo_task);
      sKeys.put("layout/activity_house_info_edit_log_0", com.belmemex.wnyg.R.layout.activity_house_info_edit_log);
      sKeys.put("layout/activity_house_overview_0", com.belmemex.wnyg.R.layout.activity_house_overview);
      sKeys.put("layout/activity_message_center_0", com.belmemex.wnyg.R.layout.activity_message_center);
      sKeys.put("layout/activity_message_list_0", com.belmemex.wnyg.R.layout.activity_message_list);
      sKeys.put("layout/activity_my_card_0", com.belmemex.wnyg.R.layout.activity_my_card);
      sKeys.put("layout/activity_owner_certification_apply_detail_0", com.belmemex.wnyg.R.layout.activity_owner_certification_apply_detail);
      sKeys.put("layout/activity_owner_certification_apply_list_0", com.belmemex.wnyg.R.layout.activity_owner_certification_apply_list);
      sKeys.put("layout/activity_owner_praise_detail_0", com.belmemex.wnyg.R.layout.activity_owner_praise_detail);
      sKeys.put("layout/activity_owner_praise_list_0", com.belmemex.wnyg.R.layout.activity_owner_praise_list);
      sKeys.put("layout/activity_property_equipment_0", com.belmemex.wnyg.R.layout.activity_property_equipment);
      sKeys.put("layout/activity_property_fee_order_detail_0", com.belmemex.wnyg.R.layout.activity_property_fee_order_detail);
      sKeys.put("layout/activity_property_fee_scan_pay_yx_0", com.belmemex.wnyg.R.layout.activity_property_fee_scan_pay_yx);
      sKeys.put("layout/activity_property_fee_share_pay_yx_0", com.belmemex.wnyg.R.layout.activity_property_fee_share_pay_yx);
      sKeys.put("layout/activity_property_invoice_detail_0", com.belmemex.wnyg.R.layout.activity_property_invoice_detail);
      sKeys.put("layout/activity_rectification_check_detail_0", com.belmemex.wnyg.R.layout.activity_rectification_check_detail);
      sKeys.put("layout/activity_rectification_task_detail_0", com.belmemex.wnyg.R.layout.activity_rectification_task_detail);
      sKeys.put("layout/activity_service_item_search_0", com.belmemex.wnyg.R.layout.activity_service_item_search);
      sKeys.put("layout/activity_staff_info_0", com.belmemex.wnyg.R.layout.activity_staff_info);
      sKeys.put("layout/activity_task_contacts_0", com.belmemex.wnyg.R.layout.activity_task_contacts);
      sKeys.put("layout/activity_task_contacts_container_0", com.belmemex.wnyg.R.layout.activity_task_contacts_container);
      sKeys.put("layout/activity_title_and_fragment_0", com.belmemex.wnyg.R.layout.activity_title_and_fragment);
      sKeys.put("layout/activity_warning_detail_0", com.belmemex.wnyg.R.layout.activity_warning_detail);
      sKeys.put("layout/app_include_search_0", com.belmemex.wnyg.R.layout.app_include_search);
      sKeys.put("layout/dialog_add_report_choose_member_0", com.belmemex.wnyg.R.layout.dialog_add_report_choose_member);
      sKeys.put("layout/dialog_check_choose_item_0", com.belmemex.wnyg.R.layout.dialog_check_choose_item);
      sKeys.put("layout/dialog_check_pass_0", com.belmemex.wnyg.R.layout.dialog_check_pass);
      sKeys.put("layout/dialog_check_plan_choose_check_project_list_0", com.belmemex.wnyg.R.layout.dialog_check_plan_choose_check_project_list);
      sKeys.put("layout/dialog_check_plan_filter_0", com.belmemex.wnyg.R.layout.dialog_check_plan_filter);
      sKeys.put("layout/dialog_check_task_filter_0", com.belmemex.wnyg.R.layout.dialog_check_task_filter);
      sKeys.put("layout/dialog_check_task_sibmit_0", com.belmemex.wnyg.R.layout.dialog_check_task_sibmit);
      sKeys.put("layout/dialog_dd_login_choose_organization_0", com.belmemex.wnyg.R.layout.dialog_dd_login_choose_organization);
      sKeys.put("layout/dialog_emoji_0", com.belmemex.wnyg.R.layout.dialog_emoji);
      sKeys.put("layout/dialog_erp_user_dept_choose_0", com.belmemex.wnyg.R.layout.dialog_erp_user_dept_choose);
      sKeys.put("layout/dialog_home_todo_task_type_filter_0", com.belmemex.wnyg.R.layout.dialog_home_todo_task_type_filter);
      sKeys.put("layout/dialog_house_owner_verify_audit_0", com.belmemex.wnyg.R.layout.dialog_house_owner_verify_audit);
      sKeys.put("layout/dialog_my_card_share_0", com.belmemex.wnyg.R.layout.dialog_my_card_share);
      sKeys.put("layout/dialog_owner_info_edit_phone_0", com.belmemex.wnyg.R.layout.dialog_owner_info_edit_phone);
      sKeys.put("layout/dialog_property_fee_choose_house_person_0", com.belmemex.wnyg.R.layout.dialog_property_fee_choose_house_person);
      sKeys.put("layout/dialog_qrcode_big_0", com.belmemex.wnyg.R.layout.dialog_qrcode_big);
      sKeys.put("layout/dialog_rectification_task_filter_0", com.belmemex.wnyg.R.layout.dialog_rectification_task_filter);
      sKeys.put("layout/dialog_room_picker_0", com.belmemex.wnyg.R.layout.dialog_room_picker);
      sKeys.put("layout/dialog_scope_filter_0", com.belmemex.wnyg.R.layout.dialog_scope_filter);
      sKeys.put("layout/dialog_task_track_0", com.belmemex.wnyg.R.layout.dialog_task_track);
      sKeys.put("layout/dialog_todo_task_date_0", com.belmemex.wnyg.R.layout.dialog_todo_task_date);
      sKeys.put("layout/dialog_todo_task_filter_0", com.belmemex.wnyg.R.layout.dialog_todo_task_filter);
      sKeys.put("layout/dialog_todo_task_status_0", com.belmemex.wnyg.R.layout.dialog_todo_task_status);
      sKeys.put("layout/dialog_todo_task_type_0", com.belmemex.wnyg.R.layout.dialog_todo_task_type);
      sKeys.put("layout/dialog_update_0", com.belmemex.wnyg.R.layout.dialog_update);
      sKeys.put("layout/dialog_update_report_person_info_0", com.belmemex.wnyg.R.layout.dialog_update_report_person_info);
      sKeys.put("layout/fee_item_pay_record_0", com.belmemex.wnyg.R.layout.fee_item_pay_record);
      sKeys.put("layout/fragment_bs_v2_0", com.belmemex.wnyg.R.layout.fragment_bs_v2);
      sKeys.put("layout/fragment_bulletin_list_filter_0", com.belmemex.wnyg.R.layout.fragment_bulletin_list_filter);
      sKeys.put("layout/fragment_commission_0", com.belmemex.wnyg.R.layout.fragment_commission);
      sKeys.put("layout/fragment_communication_0", com.belmemex.wnyg.R.layout.fragment_communication);
      sKeys.put("layout/fragment_home_0", com.belmemex.wnyg.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", com.belmemex.wnyg.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_message_list_filter_0", com.belmemex.wnyg.R.layout.fragment_message_list_filter);
      sKeys.put("layout/fragment_mine_1_0", com.belmemex.wnyg.R.layout.fragment_mine_1);
      sKeys.put("layout/fragment_task_contact_list_0", com.belmemex.wnyg.R.layout.fragment_task_contact_list);
      sKeys.put("layout/fragment_task_contact_recent_use_0", com.belmemex.wnyg.R.layout.fragment_task_contact_recent_use);
      sKeys.put("layout/fragment_track_0", com.belmemex.wnyg.R.layout.fragment_track);
      sKeys.put("layout/include_choose_house_phone_type_search_layout_0", com.belmemex.wnyg.R.layout.include_choose_house_phone_type_search_layout);
      sKeys.put("layout/include_filter_reset_and_confirm_0", com.belmemex.wnyg.R.layout.include_filter_reset_and_confirm);
      sKeys.put("layout/include_order_goods_info_layout_0", com.belmemex.wnyg.R.layout.include_order_goods_info_layout);
      sKeys.put("layout/include_property_fee_house_info_0", com.belmemex.wnyg.R.layout.include_property_fee_house_info);
      sKeys.put("layout/include_property_fee_operator_layout_0", com.belmemex.wnyg.R.layout.include_property_fee_operator_layout);
      sKeys.put("layout/include_title_and_recyclerview_0", com.belmemex.wnyg.R.layout.include_title_and_recyclerview);
      sKeys.put("layout/inflate_pickerview_custom_date_0", com.belmemex.wnyg.R.layout.inflate_pickerview_custom_date);
      sKeys.put("layout/inflater_empty_view_0", com.belmemex.wnyg.R.layout.inflater_empty_view);
      sKeys.put("layout/inflater_empty_view_with_fix_height_0", com.belmemex.wnyg.R.layout.inflater_empty_view_with_fix_height);
      sKeys.put("layout/inflater_home_work_empty_view_0", com.belmemex.wnyg.R.layout.inflater_home_work_empty_view);
      sKeys.put("layout/item_all_contacts_search_result_list_0", com.belmemex.wnyg.R.layout.item_all_contacts_search_result_list);
      sKeys.put("layout/item_bslist_0", com.belmemex.wnyg.R.layout.item_bslist);
      sKeys.put("layout/item_business_opportunity_org_dept_0", com.belmemex.wnyg.R.layout.item_business_opportunity_org_dept);
      sKeys.put("layout/item_car_port_car_info_0", com.belmemex.wnyg.R.layout.item_car_port_car_info);
      sKeys.put("layout/item_car_port_info_list_0", com.belmemex.wnyg.R.layout.item_car_port_info_list);
      sKeys.put("layout/item_car_port_pay_record_0", com.belmemex.wnyg.R.layout.item_car_port_pay_record);
      sKeys.put("layout/item_check_plan_0", com.belmemex.wnyg.R.layout.item_check_plan);
      sKeys.put("layout/item_check_plan_project_check_person_0", com.belmemex.wnyg.R.layout.item_check_plan_project_check_person);
      sKeys.put("layout/item_check_plan_task_0", com.belmemex.wnyg.R.layout.item_check_plan_task);
      sKeys.put("layout/item_check_task_check_items_0", com.belmemex.wnyg.R.layout.item_check_task_check_items);
      sKeys.put("layout/item_check_task_detail_picture_list_0", com.belmemex.wnyg.R.layout.item_check_task_detail_picture_list);
      sKeys.put("layout/item_choose_community_city_list_0", com.belmemex.wnyg.R.layout.item_choose_community_city_list);
      sKeys.put("layout/item_choose_community_list_0", com.belmemex.wnyg.R.layout.item_choose_community_list);
      sKeys.put("layout/item_choose_owner_info_0", com.belmemex.wnyg.R.layout.item_choose_owner_info);
      sKeys.put("layout/item_choose_work_order_line_0", com.belmemex.wnyg.R.layout.item_choose_work_order_line);
      sKeys.put("layout/item_community_current_work_0", com.belmemex.wnyg.R.layout.item_community_current_work);
      sKeys.put("layout/item_contacts_list_0", com.belmemex.wnyg.R.layout.item_contacts_list);
      sKeys.put("layout/item_dd_login_choose_organization_0", com.belmemex.wnyg.R.layout.item_dd_login_choose_organization);
      sKeys.put("layout/item_edit_home_service_0", com.belmemex.wnyg.R.layout.item_edit_home_service);
      sKeys.put("layout/item_edit_home_service_item_0", com.belmemex.wnyg.R.layout.item_edit_home_service_item);
      sKeys.put("layout/item_erp_staff_dept_0", com.belmemex.wnyg.R.layout.item_erp_staff_dept);
      sKeys.put("layout/item_free_delivery_list_0", com.belmemex.wnyg.R.layout.item_free_delivery_list);
      sKeys.put("layout/item_goods_pick_up_footer_0", com.belmemex.wnyg.R.layout.item_goods_pick_up_footer);
      sKeys.put("layout/item_home_service_0", com.belmemex.wnyg.R.layout.item_home_service);
      sKeys.put("layout/item_home_task_type_and_count_0", com.belmemex.wnyg.R.layout.item_home_task_type_and_count);
      sKeys.put("layout/item_home_todo_task_type_0", com.belmemex.wnyg.R.layout.item_home_todo_task_type);
      sKeys.put("layout/item_home_todo_task_type_filter_0", com.belmemex.wnyg.R.layout.item_home_todo_task_type_filter);
      sKeys.put("layout/item_house_bill_detail_choose_duration_0", com.belmemex.wnyg.R.layout.item_house_bill_detail_choose_duration);
      sKeys.put("layout/item_house_edit_log_0", com.belmemex.wnyg.R.layout.item_house_edit_log);
      sKeys.put("layout/item_house_manager_0", com.belmemex.wnyg.R.layout.item_house_manager);
      sKeys.put("layout/item_house_overview_0", com.belmemex.wnyg.R.layout.item_house_overview);
      sKeys.put("layout/item_house_overview_type_0", com.belmemex.wnyg.R.layout.item_house_overview_type);
      sKeys.put("layout/item_house_owe_fee_total_0", com.belmemex.wnyg.R.layout.item_house_owe_fee_total);
      sKeys.put("layout/item_logistics_info_goods_layout_0", com.belmemex.wnyg.R.layout.item_logistics_info_goods_layout);
      sKeys.put("layout/item_message_center_0", com.belmemex.wnyg.R.layout.item_message_center);
      sKeys.put("layout/item_my_todo_check_task_0", com.belmemex.wnyg.R.layout.item_my_todo_check_task);
      sKeys.put("layout/item_my_todo_rectification_task_0", com.belmemex.wnyg.R.layout.item_my_todo_rectification_task);
      sKeys.put("layout/item_my_todo_report_problem_0", com.belmemex.wnyg.R.layout.item_my_todo_report_problem);
      sKeys.put("layout/item_my_todo_work_order_0", com.belmemex.wnyg.R.layout.item_my_todo_work_order);
      sKeys.put("layout/item_mycustomer_want2but_list_0", com.belmemex.wnyg.R.layout.item_mycustomer_want2but_list);
      sKeys.put("layout/item_myhousesource_list_0", com.belmemex.wnyg.R.layout.item_myhousesource_list);
      sKeys.put("layout/item_order_detail_goods_layout_0", com.belmemex.wnyg.R.layout.item_order_detail_goods_layout);
      sKeys.put("layout/item_order_detail_section_header_layout_0", com.belmemex.wnyg.R.layout.item_order_detail_section_header_layout);
      sKeys.put("layout/item_order_goods_section_footer_0", com.belmemex.wnyg.R.layout.item_order_goods_section_footer);
      sKeys.put("layout/item_order_goods_section_header_0", com.belmemex.wnyg.R.layout.item_order_goods_section_header);
      sKeys.put("layout/item_owner_certification_0", com.belmemex.wnyg.R.layout.item_owner_certification);
      sKeys.put("layout/item_owner_detail_people_in_out_list_0", com.belmemex.wnyg.R.layout.item_owner_detail_people_in_out_list);
      sKeys.put("layout/item_owner_detail_vehicle_access_record_0", com.belmemex.wnyg.R.layout.item_owner_detail_vehicle_access_record);
      sKeys.put("layout/item_owner_praise_0", com.belmemex.wnyg.R.layout.item_owner_praise);
      sKeys.put("layout/item_pick_up_remind_0", com.belmemex.wnyg.R.layout.item_pick_up_remind);
      sKeys.put("layout/item_property_fee_choose_house_person_list_0", com.belmemex.wnyg.R.layout.item_property_fee_choose_house_person_list);
      sKeys.put("layout/item_property_fee_order_items_0", com.belmemex.wnyg.R.layout.item_property_fee_order_items);
      sKeys.put("layout/item_property_fee_share_0", com.belmemex.wnyg.R.layout.item_property_fee_share);
      sKeys.put("layout/item_rectification_check_0", com.belmemex.wnyg.R.layout.item_rectification_check);
      sKeys.put("layout/item_rectification_task_0", com.belmemex.wnyg.R.layout.item_rectification_task);
      sKeys.put("layout/item_rental_house_detail_base_info_provider_0", com.belmemex.wnyg.R.layout.item_rental_house_detail_base_info_provider);
      sKeys.put("layout/item_rental_house_detail_business_manager_provider_0", com.belmemex.wnyg.R.layout.item_rental_house_detail_business_manager_provider);
      sKeys.put("layout/item_rental_house_detail_community_info_provider_0", com.belmemex.wnyg.R.layout.item_rental_house_detail_community_info_provider);
      sKeys.put("layout/item_rental_house_detail_deal_provider_0", com.belmemex.wnyg.R.layout.item_rental_house_detail_deal_provider);
      sKeys.put("layout/item_rental_house_detail_other_provider_0", com.belmemex.wnyg.R.layout.item_rental_house_detail_other_provider);
      sKeys.put("layout/item_rental_house_detail_primary_info_provider_0", com.belmemex.wnyg.R.layout.item_rental_house_detail_primary_info_provider);
      // The key keeps the spelling housedetail without an underscore, matching both the resource
      // name and the string in its group 3 case.
      sKeys.put("layout/item_rental_housedetail_role_provider_0", com.belmemex.wnyg.R.layout.item_rental_housedetail_role_provider);
      sKeys.put("layout/item_room_expediting_list_0", com.belmemex.wnyg.R.layout.item_room_expediting_list);
      sKeys.put("layout/item_room_time_status_0", com.belmemex.wnyg.R.layout.item_room_time_status);
      sKeys.put("layout/item_search_list_0", com.belmemex.wnyg.R.layout.item_search_list);
      sKeys.put("layout/item_service_big_0", com.belmemex.wnyg.R.layout.item_service_big);
      sKeys.put("layout/item_service_group_0", com.belmemex.wnyg.R.layout.item_service_group);
      sKeys.put("layout/item_service_search_0", com.belmemex.wnyg.R.layout.item_service_search);
      sKeys.put("layout/item_system_notification_0", com.belmemex.wnyg.R.layout.item_system_notification);
      sKeys.put("layout/item_task_contacts_department_0", com.belmemex.wnyg.R.layout.item_task_contacts_department);
      sKeys.put("layout/item_task_track_0", com.belmemex.wnyg.R.layout.item_task_track);
      sKeys.put("layout/item_ticket_subsidy_0", com.belmemex.wnyg.R.layout.item_ticket_subsidy);
      sKeys.put("layout/item_track_0", com.belmemex.wnyg.R.layout.item_track);
      sKeys.put("layout/item_track_bargain_verify_0", com.belmemex.wnyg.R.layout.item_track_bargain_verify);
      sKeys.put("layout/item_track_detail_client_list_0", com.belmemex.wnyg.R.layout.item_track_detail_client_list);
      sKeys.put("layout/item_track_detail_owner_list_0", com.belmemex.wnyg.R.layout.item_track_detail_owner_list);
      sKeys.put("layout/item_track_list1_0", com.belmemex.wnyg.R.layout.item_track_list1);
      sKeys.put("layout/item_warning_detail_message_group_0", com.belmemex.wnyg.R.layout.item_warning_detail_message_group);
      sKeys.put("layout/item_warning_detail_message_item_0", com.belmemex.wnyg.R.layout.item_warning_detail_message_item);
      sKeys.put("layout/layout_only_recyclerview_0", com.belmemex.wnyg.R.layout.layout_only_recyclerview);
      sKeys.put("layout/layout_work_order_upload_pic_or_video_0", com.belmemex.wnyg.R.layout.layout_work_order_upload_pic_or_video);
      sKeys.put("layout/tab_owner_certification_0", com.belmemex.wnyg.R.layout.tab_owner_certification);
      // These nine keys cover the layouts with internal ids 190 to 198, in the order their puts
      // appear in the first static block.
      sKeys.put("layout/recycler_title_0", com.belmemex.wnyg.R.layout.recycler_title);
      sKeys.put("layout/image_title_0", com.belmemex.wnyg.R.layout.image_title);
      sKeys.put("layout/icon_text_6_0", com.belmemex.wnyg.R.layout.icon_text_6);
      sKeys.put("layout/main_page_0", com.belmemex.wnyg.R.layout.main_page);
      sKeys.put("layout/profile_detail_0", com.belmemex.wnyg.R.layout.profile_detail);
      sKeys.put("layout/form_setting_0", com.belmemex.wnyg.R.layout.form_setting);
      sKeys.put("layout/label_info_0", com.belmemex.wnyg.R.layout.label_info);
      sKeys.put("layout/image_card_0", com.belmemex.wnyg.R.layout.image_card);
      sKeys.put("layout/info_card_0", com.belmemex.wnyg.R.layout.info_card);
      // The six fee tags, listed in the same order as their puts in the first static block.
      // getLayoutId returns their R.layout ids, which getDataBinder then routes to group 20.
      sKeys.put("layout/activity_fee_collection_law_suit_0", com.belmemex.wnyg.R.layout.activity_fee_collection_law_suit);
      sKeys.put("layout/fee_collection_task_record_list_0", com.belmemex.wnyg.R.layout.fee_collection_task_record_list);
      sKeys.put("layout/fee_collection_mark_reason_0", com.belmemex.wnyg.R.layout.fee_collection_mark_reason);
      sKeys.put("layout/activity_fee_collection_add_called_record_0", com.belmemex.wnyg.R.layout.activity_fee_collection_add_called_record);
      sKeys.put("layout/activity_fee_collection_task_called_history_0", com.belmemex.wnyg.R.layout.activity_fee_collection_task_called_history);
      sKeys.put("layout/activity_fee_collection_task_0", com.belmemex.wnyg.R.layout.activity_fee_collection_task);
    }
  }
}
