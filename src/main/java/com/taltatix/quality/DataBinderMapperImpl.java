/*
 * Turns a view inflated from one of this module's 45 data binding layouts into the matching
 * ViewDataBinding object. A static SparseIntArray maps each layout resource id to a small index
 * from 1 to 45. getDataBinder looks up that index, reads the root view's tag, checks it against
 * the single tag string expected for that layout and builds the binding class assigned to the
 * index. getLayoutId works in the other direction, from a tag string to a resource id, through a
 * HashMap held in a nested class. collectDependencies returns six further mappers from other
 * packages, whose layouts this class does not cover itself. The index table, the switch and the
 * tag map must all list the same layouts, or the two lookups disagree.
 */
package com.taltatix.quality;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.binding.CollapsingBinding;
import com.taltatix.quality.binding.ConstraintItemBinding;
import com.taltatix.quality.binding.ChartAppBarContentBinding;
import com.taltatix.quality.binding.CorrectAuditDetailBindingImpl;
import com.taltatix.quality.binding.DetailContentLayoutBinding;
import com.taltatix.quality.binding.DetailPageBindingImpl;
import com.taltatix.quality.binding.DetailPageBindingImpl2;
import com.taltatix.quality.binding.DoubleLinearBindingImpl;
import com.taltatix.quality.binding.DrawerTabBinding2;
import com.taltatix.quality.binding.DrawerTabsLayoutBindingImpl;
import com.taltatix.quality.binding.EditFormBindingImpl;
import com.taltatix.quality.binding.EditInfoBindingImpl;
import com.taltatix.quality.binding.GroupedInfoBindingImpl;
import com.taltatix.quality.binding.ImageListBindingImpl;
import com.taltatix.quality.binding.ImageTextBindingImpl;
import com.taltatix.quality.binding.InfoRowsBindingImpl;
import com.taltatix.quality.binding.InfoRowsContentBinding;
import com.taltatix.quality.binding.InfoRowsLayoutBinding;
import com.taltatix.quality.binding.ItemAvatarNameBinding;
import com.taltatix.quality.binding.ItemSingleTextBinding;
import com.taltatix.quality.binding.ListPageBindingImpl;
import com.taltatix.quality.binding.ListTextContentBinding;
import com.taltatix.quality.binding.ListTextLayoutBinding;
import com.taltatix.quality.binding.ListWithFooterBindingImpl;
import com.taltatix.quality.binding.MaxHeightListBindingImpl;
import com.taltatix.quality.binding.ProfileHeaderBindingImpl;
import com.taltatix.quality.binding.RecyclerHeaderBindingImpl;
import com.taltatix.quality.binding.RecyclerListBinding;
import com.taltatix.quality.binding.RecyclerListBindingImpl;
import com.taltatix.quality.binding.RecyclerTextLayoutBinding;
import com.taltatix.quality.binding.ScoreDetailBinding;
import com.taltatix.quality.binding.SearchListBindingImpl;
import com.taltatix.quality.binding.StatsPanelContentBinding;
import com.taltatix.quality.binding.SummaryPanelContentBinding;
import com.taltatix.quality.binding.TableInfoBindingImpl;
import com.taltatix.quality.binding.TableInfoLayoutBinding;
import com.taltatix.quality.binding.TabViewPagerBinding;
import com.taltatix.quality.binding.TagFlowBinding;
import com.taltatix.quality.binding.TagTextBinding;
import com.taltatix.quality.binding.TitleRecyclerContentBinding;
import com.taltatix.quality.binding.TitleRecyclerLayoutBinding;
import com.taltatix.quality.binding.TitleSettingsBindingImpl;
import com.taltatix.quality.binding.TitleTabPagerContentBinding;
import com.taltatix.quality.binding.UserPortraitInfoBindingImpl;
import com.taltatix.quality.binding.WorkOrderApplyLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from two static tables that are filled once during class initialization, the class holds
 * no state, and none of its methods write to those tables afterwards, so one instance can serve
 * every lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // maps a layout resource id to its index in the switch below
  private static final SparseIntArray layoutIds = new SparseIntArray(45);

  static {
    // Indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
    // hold. That keeps 0 free to mean that the layout does not belong to this module.
    layoutIds.put(LayoutIds.quality_activity_add_quality_point, 1);
    layoutIds.put(LayoutIds.quality_activity_choose_point_address, 2);
    layoutIds.put(LayoutIds.quality_activity_quality_confirm_correct_info, 3);
    layoutIds.put(LayoutIds.quality_activity_quality_confirm_correct_info_v2, 4);
    layoutIds.put(LayoutIds.quality_activity_quality_correct_audit_detail, 5);
    layoutIds.put(LayoutIds.quality_activity_quality_correct_audit_list, 6);
    layoutIds.put(LayoutIds.quality_activity_quality_point_manage, 7);
    layoutIds.put(LayoutIds.quality_activity_quality_task_content, 8);
    layoutIds.put(LayoutIds.quality_activity_quality_task_detail, 9);
    layoutIds.put(LayoutIds.quality_activity_quality_task_done_info, 10);
    layoutIds.put(LayoutIds.quality_activity_quality_task_done_info_task_detail_list, 11);
    layoutIds.put(LayoutIds.quality_activity_quality_task_list, 12);
    // Each index here must equal the case label in getDataBinder that builds the binding for this
    // layout. For example, 13 here selects case 13, which checks for the tag
    // layout/quality_detail_header_layout_0.
    layoutIds.put(LayoutIds.quality_detail_header_layout, 13);
    layoutIds.put(LayoutIds.quality_dialog_choose_correct_task_list, 14);
    layoutIds.put(LayoutIds.quality_dialog_quality_choose_correct_user, 15);
    layoutIds.put(LayoutIds.quality_dialog_quality_edit_score, 16);
    layoutIds.put(LayoutIds.quality_dialog_quality_task_change_correct_user, 17);
    layoutIds.put(LayoutIds.quality_dialog_task_track, 18);
    layoutIds.put(LayoutIds.quality_dialog_verify_audit, 19);
    layoutIds.put(LayoutIds.quality_fragment_quality_point_manage_filter, 20);
    layoutIds.put(LayoutIds.quality_fragment_quality_task_content_filter, 21);
    layoutIds.put(LayoutIds.quality_fragment_quality_task_report_info_filter, 22);
    // The entries run in sorted order of layout name. Inserting a new layout at its sorted place
    // would therefore renumber every later index and every matching case label, while appending it
    // as 46 changes nothing existing.
    layoutIds.put(LayoutIds.quality_fragment_quality_task_report_info_this_week, 23);
    layoutIds.put(LayoutIds.quality_item_app_department, 24);
    layoutIds.put(LayoutIds.quality_item_department_member, 25);
    layoutIds.put(LayoutIds.quality_item_org_dept, 26);
    layoutIds.put(LayoutIds.quality_item_quality_add_point, 27);
    layoutIds.put(LayoutIds.quality_item_quality_correct_audit_list, 28);
    layoutIds.put(LayoutIds.quality_item_quality_task, 29);
    layoutIds.put(LayoutIds.quality_item_quality_task_choose_point, 30);
    layoutIds.put(LayoutIds.quality_item_quality_task_choose_point_v2, 31);
    layoutIds.put(LayoutIds.quality_item_quality_task_confirm_correct_line_group_v2, 32);
    layoutIds.put(LayoutIds.quality_item_quality_task_correct_item_info, 33);
    layoutIds.put(LayoutIds.quality_item_quality_task_correct_item_info_v2, 34);
    layoutIds.put(LayoutIds.quality_item_quality_task_correct_task, 35);
    layoutIds.put(LayoutIds.quality_item_quality_task_correct_track, 36);
    layoutIds.put(LayoutIds.quality_item_quality_task_done_info_status_count, 37);
    layoutIds.put(LayoutIds.quality_item_quality_task_item, 38);
    layoutIds.put(LayoutIds.quality_item_quality_task_line_group_item, 39);
    layoutIds.put(LayoutIds.quality_item_quality_task_point_group, 40);
    layoutIds.put(LayoutIds.quality_item_quality_task_point_group_v2, 41);
    layoutIds.put(LayoutIds.quality_item_quality_task_point_manage, 42);
    layoutIds.put(LayoutIds.quality_item_quality_task_report_group_info, 43);
    layoutIds.put(LayoutIds.quality_item_quality_task_report_info, 44);
    // 45 is the highest index and also the initial capacity passed above, so the array is sized to
    // hold every entry. A new layout needs an entry here, a case in getDataBinder and a key in
    // LayoutIdLookup.
    layoutIds.put(LayoutIds.quality_layout_quality_task_correct_user_info, 45);
  }

  /**
   * Returns a new list on every call, holding one newly created mapper per dependency; this class
   * keeps no reference to the list or to the mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 6 equals the number of mappers added below, so the list never has to grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry comes from the androidx data binding base adapters package. The other five
    // come from other packages of the program, each with its own class of the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelmeza.basecore.DataBinderMapperImpl());
    result.add(new com.pelmeza.baseui.DataBinderMapperImpl());
    result.add(new com.pelmeza.im_uikit.DataBinderMapperImpl());
    result.add(new com.pelmeza.router.DataBinderMapperImpl());
    result.add(new me.kareluo.imaging.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, with four possible outcomes. It returns null when
   * layoutId is not one of this module's layouts. It throws a RuntimeException when the layout is
   * this module's but the view has no tag, and an IllegalArgumentException when the tag is present
   * but differs from the expected string. Otherwise it returns a newly constructed binding object
   * on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown ids come back as 0. Example: an id from another module yields 0, so the if below is
    // skipped and the method returns null without reading the view's tag; an untagged view from a
    // foreign layout therefore does not throw.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong to this module. It is later compared
      // by calling equals on the expected string literal, so a tag that is not a String never
      // matches and ends in its case's IllegalArgumentException.
      Object tag = view.getTag();
      // A missing tag is reported before the switch runs, with a plain RuntimeException that names
      // no layout, instead of the per-layout IllegalArgumentException used further down.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, made of the layout name prefixed with layout/ and
      // suffixed with _0, and constructs exactly one binding class. No case falls through, because
      // every branch either returns or throws; an index without a case would leave the switch and
      // reach the null return at the end.
      switch(localizedLayoutId) {
        case  1: {
          // Case 1 shows the pattern every case follows: compare against the literal tag first,
          // construct the binding on a match, and otherwise drop to a throw whose message quotes
          // both the layout name and the tag received.
          if ("layout/quality_activity_add_quality_point_0".equals(tag)) {
            return new TitleSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_add_quality_point is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/quality_activity_choose_point_address_0".equals(tag)) {
            return new SearchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_choose_point_address is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/quality_activity_quality_confirm_correct_info_0".equals(tag)) {
            return new DetailPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_confirm_correct_info is invalid. Received: " + tag);
        }
        case  4: {
          // The v2 layout has its own index and its own tag, which differs from case 3 only by the
          // _v2 before the _0 suffix. It is also bound to a different class than case 3.
          if ("layout/quality_activity_quality_confirm_correct_info_v2_0".equals(tag)) {
            return new TitleRecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_confirm_correct_info_v2 is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/quality_activity_quality_correct_audit_detail_0".equals(tag)) {
            return new DetailContentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_correct_audit_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/quality_activity_quality_correct_audit_list_0".equals(tag)) {
            return new DrawerTabBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_correct_audit_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/quality_activity_quality_point_manage_0".equals(tag)) {
            return new TabViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_point_manage is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/quality_activity_quality_task_content_0".equals(tag)) {
            return new CollapsingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_task_content is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/quality_activity_quality_task_detail_0".equals(tag)) {
            return new TitleRecyclerContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_task_detail is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/quality_activity_quality_task_done_info_0".equals(tag)) {
            return new TitleTabPagerContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_task_done_info is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/quality_activity_quality_task_done_info_task_detail_list_0".equals(tag)) {
            return new ListTextContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_task_done_info_task_detail_list is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/quality_activity_quality_task_list_0".equals(tag)) {
            return new DrawerTabsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_activity_quality_task_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/quality_detail_header_layout_0".equals(tag)) {
            return new ListPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_detail_header_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/quality_dialog_choose_correct_task_list_0".equals(tag)) {
            return new MaxHeightListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_dialog_choose_correct_task_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/quality_dialog_quality_choose_correct_user_0".equals(tag)) {
            return new DoubleLinearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_dialog_quality_choose_correct_user is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/quality_dialog_quality_edit_score_0".equals(tag)) {
            return new EditFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_dialog_quality_edit_score is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/quality_dialog_quality_task_change_correct_user_0".equals(tag)) {
            return new ListWithFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_dialog_quality_task_change_correct_user is invalid. Received: " + tag);
        }
        case  18: {
          // Worked example: for a layoutId equal to LayoutIds.quality_dialog_task_track, layoutIds
          // yields 18 and control lands here. A root tag of layout/quality_dialog_task_track_0
          // produces a RecyclerTextLayoutBinding, while a tag with any other suffix, such as _1,
          // reaches the exception on the next line.
          if ("layout/quality_dialog_task_track_0".equals(tag)) {
            return new RecyclerTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_dialog_task_track is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/quality_dialog_verify_audit_0".equals(tag)) {
            return new WorkOrderApplyLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_dialog_verify_audit is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/quality_fragment_quality_point_manage_filter_0".equals(tag)) {
            return new TagFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_fragment_quality_point_manage_filter is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/quality_fragment_quality_task_content_filter_0".equals(tag)) {
            return new TagTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_fragment_quality_task_content_filter is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/quality_fragment_quality_task_report_info_filter_0".equals(tag)) {
            return new StatsPanelContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_fragment_quality_task_report_info_filter is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/quality_fragment_quality_task_report_info_this_week_0".equals(tag)) {
            return new ChartAppBarContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_fragment_quality_task_report_info_this_week is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/quality_item_app_department_0".equals(tag)) {
            return new ItemAvatarNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_app_department is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/quality_item_department_member_0".equals(tag)) {
            return new UserPortraitInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_department_member is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/quality_item_org_dept_0".equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_org_dept is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/quality_item_quality_add_point_0".equals(tag)) {
            return new EditInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_add_point is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/quality_item_quality_correct_audit_list_0".equals(tag)) {
            return new CorrectAuditDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_correct_audit_list is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/quality_item_quality_task_0".equals(tag)) {
            return new InfoRowsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/quality_item_quality_task_choose_point_0".equals(tag)) {
            return new TableInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_choose_point is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/quality_item_quality_task_choose_point_v2_0".equals(tag)) {
            return new TableInfoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_choose_point_v2 is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/quality_item_quality_task_confirm_correct_line_group_v2_0".equals(tag)) {
            return new ListTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_confirm_correct_line_group_v2 is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/quality_item_quality_task_correct_item_info_0".equals(tag)) {
            // Two similarly named classes are in use. This case builds RecyclerListBinding while
            // case 39 builds RecyclerListBindingImpl, so changing the class in one case does not
            // affect the other.
            return new RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_correct_item_info is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/quality_item_quality_task_correct_item_info_v2_0".equals(tag)) {
            return new ScoreDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_correct_item_info_v2 is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/quality_item_quality_task_correct_task_0".equals(tag)) {
            return new InfoRowsContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_correct_task is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/quality_item_quality_task_correct_track_0".equals(tag)) {
            return new SummaryPanelContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_correct_track is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/quality_item_quality_task_done_info_status_count_0".equals(tag)) {
            return new ItemSingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_done_info_status_count is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/quality_item_quality_task_item_0".equals(tag)) {
            // DetailPageBindingImpl2 here and DetailPageBindingImpl in case 3 are separate
            // imports. Swapping them would give a view the wrong binding type without any compile
            // error, since both are returned as ViewDataBinding.
            return new DetailPageBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_item is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/quality_item_quality_task_line_group_item_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_line_group_item is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/quality_item_quality_task_point_group_0".equals(tag)) {
            return new GroupedInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_point_group is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/quality_item_quality_task_point_group_v2_0".equals(tag)) {
            return new ImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_point_group_v2 is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/quality_item_quality_task_point_manage_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_point_manage is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/quality_item_quality_task_report_group_info_0".equals(tag)) {
            return new RecyclerHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_report_group_info is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/quality_item_quality_task_report_info_0".equals(tag)) {
            return new InfoRowsLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_item_quality_task_report_info is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/quality_layout_quality_task_correct_user_info_0".equals(tag)) {
            // This is the last case. Its label must match the final index put into layoutIds, and
            // its tag must match the last key in LayoutIdLookup, or getLayoutId and getDataBinder
            // would disagree about this layout.
            return new ConstraintItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quality_layout_quality_task_correct_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds, because every case above either returns or
    // throws. Null signals that this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for bindings that span several root views. It returns null for every input, including
   * this module's own layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For this module's ids the first view's tag is still required, so an untagged first view
    // throws even though the method would otherwise return null. Only views[0] is checked; the
    // remaining elements are never read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // none of this module's layouts bind to multiple root views
    return null;
  }

  /**
   * Maps a tag string such as layout/quality_dialog_task_track_0 to
   * LayoutIds.quality_dialog_task_track. It returns 0 for null and for any tag not listed in
   * LayoutIdLookup, which matches the 0 that layoutIds uses for an unknown id.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check runs before LayoutIdLookup is touched, so a null tag returns 0 without triggering
    // the nested class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first non-null call loads LayoutIdLookup and runs its static block, which fills the map;
    // later calls only read from it.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly for a missing key
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // maps a view tag to its layout resource id
  private static class LayoutIdLookup {
    /**
     * HashMap rounds a capacity of 45 up to 64 buckets, with a resize threshold of 48 at the
     * default load factor of 0.75, so the 45 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(45);

    static {
      // Keys are the exact tag strings that getDataBinder's switch checks, and each value is the
      // resource id that layoutIds maps to the same index. As a result, getLayoutId on a valid
      // tag, followed by getDataBinder with the returned id, reaches the case that accepts that
      // tag.
      layoutIdMap.put("layout/quality_activity_add_quality_point_0", com.taltatix.quality.LayoutIds.quality_activity_add_quality_point);
      layoutIdMap.put("layout/quality_activity_choose_point_address_0", com.taltatix.quality.LayoutIds.quality_activity_choose_point_address);
      layoutIdMap.put("layout/quality_activity_quality_confirm_correct_info_0", com.taltatix.quality.LayoutIds.quality_activity_quality_confirm_correct_info);
      layoutIdMap.put("layout/quality_activity_quality_confirm_correct_info_v2_0", com.taltatix.quality.LayoutIds.quality_activity_quality_confirm_correct_info_v2);
      layoutIdMap.put("layout/quality_activity_quality_correct_audit_detail_0", com.taltatix.quality.LayoutIds.quality_activity_quality_correct_audit_detail);
      layoutIdMap.put("layout/quality_activity_quality_correct_audit_list_0", com.taltatix.quality.LayoutIds.quality_activity_quality_correct_audit_list);
      layoutIdMap.put("layout/quality_activity_quality_point_manage_0", com.taltatix.quality.LayoutIds.quality_activity_quality_point_manage);
      layoutIdMap.put("layout/quality_activity_quality_task_content_0", com.taltatix.quality.LayoutIds.quality_activity_quality_task_content);
      layoutIdMap.put("layout/quality_activity_quality_task_detail_0", com.taltatix.quality.LayoutIds.quality_activity_quality_task_detail);
      layoutIdMap.put("layout/quality_activity_quality_task_done_info_0", com.taltatix.quality.LayoutIds.quality_activity_quality_task_done_info);
      layoutIdMap.put("layout/quality_activity_quality_task_done_info_task_detail_list_0", com.taltatix.quality.LayoutIds.quality_activity_quality_task_done_info_task_detail_list);
      layoutIdMap.put("layout/quality_activity_quality_task_list_0", com.taltatix.quality.LayoutIds.quality_activity_quality_task_list);
      layoutIdMap.put("layout/quality_detail_header_layout_0", com.taltatix.quality.LayoutIds.quality_detail_header_layout);
      layoutIdMap.put("layout/quality_dialog_choose_correct_task_list_0", com.taltatix.quality.LayoutIds.quality_dialog_choose_correct_task_list);
      layoutIdMap.put("layout/quality_dialog_quality_choose_correct_user_0", com.taltatix.quality.LayoutIds.quality_dialog_quality_choose_correct_user);
      layoutIdMap.put("layout/quality_dialog_quality_edit_score_0", com.taltatix.quality.LayoutIds.quality_dialog_quality_edit_score);
      layoutIdMap.put("layout/quality_dialog_quality_task_change_correct_user_0", com.taltatix.quality.LayoutIds.quality_dialog_quality_task_change_correct_user);
      layoutIdMap.put("layout/quality_dialog_task_track_0", com.taltatix.quality.LayoutIds.quality_dialog_task_track);
      layoutIdMap.put("layout/quality_dialog_verify_audit_0", com.taltatix.quality.LayoutIds.quality_dialog_verify_audit);
      layoutIdMap.put("layout/quality_fragment_quality_point_manage_filter_0", com.taltatix.quality.LayoutIds.quality_fragment_quality_point_manage_filter);
      layoutIdMap.put("layout/quality_fragment_quality_task_content_filter_0", com.taltatix.quality.LayoutIds.quality_fragment_quality_task_content_filter);
      layoutIdMap.put("layout/quality_fragment_quality_task_report_info_filter_0", com.taltatix.quality.LayoutIds.quality_fragment_quality_task_report_info_filter);
      layoutIdMap.put("layout/quality_fragment_quality_task_report_info_this_week_0", com.taltatix.quality.LayoutIds.quality_fragment_quality_task_report_info_this_week);
      layoutIdMap.put("layout/quality_item_app_department_0", com.taltatix.quality.LayoutIds.quality_item_app_department);
      layoutIdMap.put("layout/quality_item_department_member_0", com.taltatix.quality.LayoutIds.quality_item_department_member);
      layoutIdMap.put("layout/quality_item_org_dept_0", com.taltatix.quality.LayoutIds.quality_item_org_dept);
      layoutIdMap.put("layout/quality_item_quality_add_point_0", com.taltatix.quality.LayoutIds.quality_item_quality_add_point);
      layoutIdMap.put("layout/quality_item_quality_correct_audit_list_0", com.taltatix.quality.LayoutIds.quality_item_quality_correct_audit_list);
      layoutIdMap.put("layout/quality_item_quality_task_0", com.taltatix.quality.LayoutIds.quality_item_quality_task);
      layoutIdMap.put("layout/quality_item_quality_task_choose_point_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_choose_point);
      layoutIdMap.put("layout/quality_item_quality_task_choose_point_v2_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_choose_point_v2);
      layoutIdMap.put("layout/quality_item_quality_task_confirm_correct_line_group_v2_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_confirm_correct_line_group_v2);
      layoutIdMap.put("layout/quality_item_quality_task_correct_item_info_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_correct_item_info);
      layoutIdMap.put("layout/quality_item_quality_task_correct_item_info_v2_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_correct_item_info_v2);
      layoutIdMap.put("layout/quality_item_quality_task_correct_task_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_correct_task);
      layoutIdMap.put("layout/quality_item_quality_task_correct_track_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_correct_track);
      layoutIdMap.put("layout/quality_item_quality_task_done_info_status_count_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_done_info_status_count);
      layoutIdMap.put("layout/quality_item_quality_task_item_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_item);
      layoutIdMap.put("layout/quality_item_quality_task_line_group_item_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_line_group_item);
      layoutIdMap.put("layout/quality_item_quality_task_point_group_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_point_group);
      layoutIdMap.put("layout/quality_item_quality_task_point_group_v2_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_point_group_v2);
      layoutIdMap.put("layout/quality_item_quality_task_point_manage_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_point_manage);
      layoutIdMap.put("layout/quality_item_quality_task_report_group_info_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_report_group_info);
      layoutIdMap.put("layout/quality_item_quality_task_report_info_0", com.taltatix.quality.LayoutIds.quality_item_quality_task_report_info);
      // Each tag appears only once here. A repeated key would make put overwrite the earlier
      // value, so one of the two layouts would no longer be returned for its tag.
      layoutIdMap.put("layout/quality_layout_quality_task_correct_user_info_0", com.taltatix.quality.LayoutIds.quality_layout_quality_task_correct_user_info);
    }
  }
}
