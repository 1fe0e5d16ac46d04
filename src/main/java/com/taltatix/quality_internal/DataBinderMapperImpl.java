/*
 * Resolves which view-binding class to build for each of this module's 27 layouts, for the
 * androidx data binding library. getLayoutId turns a tag string such as
 * "layout/quality_internal_item_task_0" into a layout resource id through InnerLayoutIdLookup.
 * getDataBinder turns a layout resource id into a local code from 1 to 27 through layoutCodes,
 * checks the root view's tag against the one string expected for that code, and constructs the
 * binding class named in that case. Both tables are static, filled once by static initializers and
 * only read afterwards. collectDependencies names six other mappers so their layouts can be
 * resolved too.
 */
package com.taltatix.quality_internal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup here answers only for this module's layouts and gives null or 0 for any other id or
 * tag, so a caller holding several mappers, such as the ones from collectDependencies, can move on
 * to another one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 27 and none is 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder relies on this and treats a result of 0 as "not a layout of this
   * module". Adding a layout takes a new unused positive code, a layoutCodes entry, a switch case
   * in getDataBinder and an sKeys entry.
   */
  private static final int LAYOUT_QUALITYINTERNALACTIVITYFORMAPPLYRECORD = 1;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYFORMAPPLYRECORDDETAIL = 2;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYFORMLIST = 3;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYQUALITYCORRECTAUDITDETAIL = 4;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYQUALITYCORRECTAUDITLIST = 5;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYQUALITYTASKCONTENT = 6;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYQUALITYTASKLIST = 7;

  private static final int LAYOUT_QUALITYINTERNALACTIVITYTASKDETAIL = 8;

  private static final int LAYOUT_QUALITYINTERNALADDFORMAPPLYDEL = 9;

  private static final int LAYOUT_QUALITYINTERNALDIALOGCHOOSECORRECTUSER = 10;

  private static final int LAYOUT_QUALITYINTERNALDIALOGTAKEPICTIP = 11;

  private static final int LAYOUT_QUALITYINTERNALDIALOGTASKEDITREMARK = 12;

  private static final int LAYOUT_QUALITYINTERNALDIALOGTASKTRACK = 13;

  private static final int LAYOUT_QUALITYINTERNALITEMFORMAPPLYRECORD = 14;

  private static final int LAYOUT_QUALITYINTERNALITEMFORMLIST = 15;

  private static final int LAYOUT_QUALITYINTERNALITEMQUALITYCORRECTAUDITLIST = 16;

  private static final int LAYOUT_QUALITYINTERNALITEMQUALITYTASKCORRECTTRACK = 17;

  private static final int LAYOUT_QUALITYINTERNALITEMTASK = 18;

  private static final int LAYOUT_QUALITYINTERNALITEMTASKDETAILCHECKITEM = 19;

  private static final int LAYOUT_QUALITYINTERNALITEMTASKDETAILGROUP = 20;

  private static final int LAYOUT_QUALITYINTERNALITEMTASKDETAILGUIDEFILE = 21;

  private static final int LAYOUT_QUALITYINTERNALITEMTASKDETAILREQUIREITEM = 22;

  private static final int LAYOUT_QUALITYINTERNALITEMTASKLINEGROUP = 23;

  private static final int LAYOUT_QUALITYINTERNALITEMTASKLINETASKITEM = 24;

  private static final int LAYOUT_QUALITYINTERNALTASKCONTENTFILTERFRAGMENT = 25;

  private static final int LAYOUT_QUALITYINTERNALTASKDETAILGUIDE = 26;

  private static final int LAYOUT_QUALITYINTERNALTASKGUIDETIP = 27;

  /**
   * Maps a layout resource id (key) to one of the LAYOUT_ codes (value). The initial capacity of
   * 27 matches the number of entries put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(27);

  static {
    // Each line pairs one layout resource id with its code. If two of these resource constants
    // ever had the same value, the later put would overwrite the earlier mapping, and the first
    // layout would resolve to the second one's case.
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_form_apply_record, LAYOUT_QUALITYINTERNALACTIVITYFORMAPPLYRECORD);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_form_apply_record_detail, LAYOUT_QUALITYINTERNALACTIVITYFORMAPPLYRECORDDETAIL);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_form_list, LAYOUT_QUALITYINTERNALACTIVITYFORMLIST);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_correct_audit_detail, LAYOUT_QUALITYINTERNALACTIVITYQUALITYCORRECTAUDITDETAIL);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_correct_audit_list, LAYOUT_QUALITYINTERNALACTIVITYQUALITYCORRECTAUDITLIST);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_task_content, LAYOUT_QUALITYINTERNALACTIVITYQUALITYTASKCONTENT);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_task_list, LAYOUT_QUALITYINTERNALACTIVITYQUALITYTASKLIST);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_task_detail, LAYOUT_QUALITYINTERNALACTIVITYTASKDETAIL);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_add_form_apply_del, LAYOUT_QUALITYINTERNALADDFORMAPPLYDEL);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_choose_correct_user, LAYOUT_QUALITYINTERNALDIALOGCHOOSECORRECTUSER);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_take_pic_tip, LAYOUT_QUALITYINTERNALDIALOGTAKEPICTIP);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_task_edit_remark, LAYOUT_QUALITYINTERNALDIALOGTASKEDITREMARK);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_task_track, LAYOUT_QUALITYINTERNALDIALOGTASKTRACK);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_form_apply_record, LAYOUT_QUALITYINTERNALITEMFORMAPPLYRECORD);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_form_list, LAYOUT_QUALITYINTERNALITEMFORMLIST);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_quality_correct_audit_list, LAYOUT_QUALITYINTERNALITEMQUALITYCORRECTAUDITLIST);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_quality_task_correct_track, LAYOUT_QUALITYINTERNALITEMQUALITYTASKCORRECTTRACK);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task, LAYOUT_QUALITYINTERNALITEMTASK);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_check_item, LAYOUT_QUALITYINTERNALITEMTASKDETAILCHECKITEM);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_group, LAYOUT_QUALITYINTERNALITEMTASKDETAILGROUP);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_guide_file, LAYOUT_QUALITYINTERNALITEMTASKDETAILGUIDEFILE);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_require_item, LAYOUT_QUALITYINTERNALITEMTASKDETAILREQUIREITEM);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_line_group, LAYOUT_QUALITYINTERNALITEMTASKLINEGROUP);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_line_task_item, LAYOUT_QUALITYINTERNALITEMTASKLINETASKITEM);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_task_content_filter_fragment, LAYOUT_QUALITYINTERNALTASKCONTENTFILTERFRAGMENT);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_task_detail_guide, LAYOUT_QUALITYINTERNALTASKDETAILGUIDE);
    layoutCodes.put(com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_task_guide_tip, LAYOUT_QUALITYINTERNALTASKGUIDETIP);
  }

  /**
   * Builds a new list with six mapper instances on every call, in a fixed order; the capacity of 6
   * matches the six adds. None of the layouts in layoutCodes is handled by these mappers, and they
   * are not cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // This entry comes from the androidx data binding library itself; the other five are mappers
    // from the packages named on each line.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelmeza.basecore.DataBinderMapperImpl());
    result.add(new com.pelmeza.baseui.DataBinderMapperImpl());
    result.add(new com.pelmeza.im_uikit.DataBinderMapperImpl());
    result.add(new com.pelmeza.router.DataBinderMapperImpl());
    result.add(new me.kareluo.imaging.DataBinderMapperImpl());
    return result;
  }

  /**
   * Has three outcomes. It returns null when layoutId is not in layoutCodes. It returns a new
   * binding when the root view's tag equals the single string expected for that layout. Otherwise
   * it throws. For example, the resource id of quality_internal_item_task gives code 18. The view
   * must then carry the tag "layout/quality_internal_item_task_0", or an IllegalArgumentException
   * naming the received tag is thrown. The component argument is passed unchanged to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put comes back as 0, which skips the whole block and goes straight to
    // return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. A view with no tag therefore fails with a
      // RuntimeException for any of this module's layouts, before any string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_QUALITYINTERNALACTIVITYFORMAPPLYRECORD: {
          // The literal is the receiver of equals. A tag that is not a String, or any other
          // string, compares false and leads to the exception below rather than to a
          // ClassCastException or NullPointerException.
          if ("layout/quality_internal_activity_form_apply_record_0".equals(tag)) {
            // A new binding object is created on every call; nothing is cached, so two calls for
            // the same view give two separate instances.
            return new com.taltatix.quality_internal.binding.TitleTabsBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, so a non-String
          // tag appears through its toString().
          throw new IllegalArgumentException("The tag for quality_internal_activity_form_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYFORMAPPLYRECORDDETAIL: {
          if ("layout/quality_internal_activity_form_apply_record_detail_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.DetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_form_apply_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYFORMLIST: {
          if ("layout/quality_internal_activity_form_list_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.DrawerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_form_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYQUALITYCORRECTAUDITDETAIL: {
          if ("layout/quality_internal_activity_quality_correct_audit_detail_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.ListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_quality_correct_audit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYQUALITYCORRECTAUDITLIST: {
          if ("layout/quality_internal_activity_quality_correct_audit_list_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.TabDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_quality_correct_audit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYQUALITYTASKCONTENT: {
          if ("layout/quality_internal_activity_quality_task_content_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.QualityHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_quality_task_content is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYQUALITYTASKLIST: {
          if ("layout/quality_internal_activity_quality_task_list_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.TabbedPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_quality_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALACTIVITYTASKDETAIL: {
          if ("layout/quality_internal_activity_task_detail_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.SearchFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_activity_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALADDFORMAPPLYDEL: {
          if ("layout/quality_internal_add_form_apply_del_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.RowsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_add_form_apply_del is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALDIALOGCHOOSECORRECTUSER: {
          if ("layout/quality_internal_dialog_choose_correct_user_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.DetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_dialog_choose_correct_user is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALDIALOGTAKEPICTIP: {
          if ("layout/quality_internal_dialog_take_pic_tip_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.OneTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_dialog_take_pic_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALDIALOGTASKEDITREMARK: {
          if ("layout/quality_internal_dialog_task_edit_remark_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.EditFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_dialog_task_edit_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALDIALOGTASKTRACK: {
          if ("layout/quality_internal_dialog_task_track_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_dialog_task_track is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMFORMAPPLYRECORD: {
          if ("layout/quality_internal_item_form_apply_record_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.InfoRowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_form_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMFORMLIST: {
          if ("layout/quality_internal_item_form_list_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.SummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_form_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMQUALITYCORRECTAUDITLIST: {
          if ("layout/quality_internal_item_quality_correct_audit_list_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.StatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_quality_correct_audit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMQUALITYTASKCORRECTTRACK: {
          if ("layout/quality_internal_item_quality_task_correct_track_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.ItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_quality_task_correct_track is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASK: {
          if ("layout/quality_internal_item_task_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.FormDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASKDETAILCHECKITEM: {
          if ("layout/quality_internal_item_task_detail_check_item_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.CountSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task_detail_check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASKDETAILGROUP: {
          if ("layout/quality_internal_item_task_detail_group_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.RecyclerTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task_detail_group is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASKDETAILGUIDEFILE: {
          if ("layout/quality_internal_item_task_detail_guide_file_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task_detail_guide_file is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASKDETAILREQUIREITEM: {
          if ("layout/quality_internal_item_task_detail_require_item_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.LabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task_detail_require_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASKLINEGROUP: {
          if ("layout/quality_internal_item_task_line_group_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task_line_group is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALITEMTASKLINETASKITEM: {
          if ("layout/quality_internal_item_task_line_task_item_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.TwoTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_item_task_line_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALTASKCONTENTFILTERFRAGMENT: {
          if ("layout/quality_internal_task_content_filter_fragment_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.ConstraintDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_task_content_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALTASKDETAILGUIDE: {
          if ("layout/quality_internal_task_detail_guide_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.ListContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_task_detail_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYINTERNALTASKGUIDETIP: {
          if ("layout/quality_internal_task_guide_tip_0".equals(tag)) {
            return new com.taltatix.quality_internal.binding.FrameTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_internal_task_guide_tip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every code from 1 to 27 has a case that returns
    // or throws.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For this module's layouts only views[0]
   * has its tag checked, and a null tag there throws. When the tag is present the switch has no
   * cases, so this form returns null for every layoutId, including this module's 27 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder's tag check: it maps a tag string to a layout
   * resource id. It gives 0 when the tag is null or is not one of the 27 keys in sKeys. For
   * example, "layout/quality_internal_task_guide_tip_0" gives the resource id of
   * quality_internal_task_guide_tip, which getDataBinder then maps to code 27.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and so builds sKeys; the map does not exist
    // until a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values. The null test comes before auto-unboxing, which would
    // otherwise throw a NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so this mapper gives no name for any binding variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Keeps the tag map in its own nested class. Under Java's class initialization rules, its static
   * block runs on the first use of sKeys, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled only in the static block below and read only by getLayoutId, so its contents stay
     * fixed once the class is initialized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the layout name with "layout/" in front and "_0" after it, the same literal
      // that the matching case in getDataBinder compares against. A tag changed in one place but
      // not the other would make getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/quality_internal_activity_form_apply_record_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_form_apply_record);
      sKeys.put("layout/quality_internal_activity_form_apply_record_detail_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_form_apply_record_detail);
      sKeys.put("layout/quality_internal_activity_form_list_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_form_list);
      sKeys.put("layout/quality_internal_activity_quality_correct_audit_detail_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_correct_audit_detail);
      sKeys.put("layout/quality_internal_activity_quality_correct_audit_list_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_correct_audit_list);
      sKeys.put("layout/quality_internal_activity_quality_task_content_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_task_content);
      sKeys.put("layout/quality_internal_activity_quality_task_list_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_quality_task_list);
      sKeys.put("layout/quality_internal_activity_task_detail_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_activity_task_detail);
      sKeys.put("layout/quality_internal_add_form_apply_del_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_add_form_apply_del);
      sKeys.put("layout/quality_internal_dialog_choose_correct_user_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_choose_correct_user);
      sKeys.put("layout/quality_internal_dialog_take_pic_tip_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_take_pic_tip);
      sKeys.put("layout/quality_internal_dialog_task_edit_remark_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_task_edit_remark);
      sKeys.put("layout/quality_internal_dialog_task_track_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_dialog_task_track);
      sKeys.put("layout/quality_internal_item_form_apply_record_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_form_apply_record);
      sKeys.put("layout/quality_internal_item_form_list_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_form_list);
      sKeys.put("layout/quality_internal_item_quality_correct_audit_list_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_quality_correct_audit_list);
      sKeys.put("layout/quality_internal_item_quality_task_correct_track_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_quality_task_correct_track);
      sKeys.put("layout/quality_internal_item_task_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task);
      sKeys.put("layout/quality_internal_item_task_detail_check_item_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_check_item);
      sKeys.put("layout/quality_internal_item_task_detail_group_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_group);
      sKeys.put("layout/quality_internal_item_task_detail_guide_file_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_guide_file);
      sKeys.put("layout/quality_internal_item_task_detail_require_item_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_detail_require_item);
      sKeys.put("layout/quality_internal_item_task_line_group_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_line_group);
      sKeys.put("layout/quality_internal_item_task_line_task_item_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_item_task_line_task_item);
      sKeys.put("layout/quality_internal_task_content_filter_fragment_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_task_content_filter_fragment);
      sKeys.put("layout/quality_internal_task_detail_guide_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_task_detail_guide);
      sKeys.put("layout/quality_internal_task_guide_tip_0", com.taltatix.quality_internal.QualityInternalLayoutRes.quality_internal_task_guide_tip);
    }
  }
}
