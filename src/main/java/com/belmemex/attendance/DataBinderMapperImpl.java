/*
 * Maps attendance layout resource ids to their ViewDataBinding classes, and maps root-view tags
 * back to layout ids. Each layout id is first turned into a small case number through layoutIdMap.
 * The inflated root view's tag must then equal the exact "layout/<name>_0" string for that case
 * before the matching binding is built from the given component and view. getLayoutId works in the
 * other direction, turning such a tag string into the layout id through a lookup table that is
 * filled on first use. Layouts outside this module are left to the mappers listed by
 * collectDependencies.
 */
package com.belmemex.attendance;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.binding.CameraAttendanceBinding;
import com.belmemex.attendance.binding.CameraCheckBindingImpl;
import com.belmemex.attendance.binding.ConstraintItemBindingImpl;
import com.belmemex.attendance.binding.CustomCameraBindingImpl;
import com.belmemex.attendance.binding.DrawerHomeBindingImpl;
import com.belmemex.attendance.binding.HeaderLoginBinding;
import com.belmemex.attendance.binding.ItemRecordBindingImpl;
import com.belmemex.attendance.binding.LeaveFormDetailBinding;
import com.belmemex.attendance.binding.LinearItemBindingImpl;
import com.belmemex.attendance.binding.MainLayoutBindingImpl;
import com.belmemex.attendance.binding.ProfileFormDetailBinding;
import com.belmemex.attendance.binding.RecyclerListBindingImpl;
import com.belmemex.attendance.binding.ShiftInfoDetailBinding;
import com.belmemex.attendance.binding.SixTextBindingImpl;
import com.belmemex.attendance.binding.ThreeTextBindingImpl;
import com.belmemex.attendance.binding.TwoTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps each layout resource id to a case number from 1 to 16, which the switch in getDataBinder
   * uses. The initial capacity of 16 matches the sixteen entries put below, and the numbers must
   * stay in step with the case labels.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    // Each case number here must equal the case label that builds that layout's binding and checks
    // its tag string. Renumbering only one side sends a layout to the wrong binding class or to an
    // IllegalArgumentException.
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_clock, 1);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_clock_record, 2);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_face_info_manage, 3);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_location_question_tip, 4);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_take_face_pic, 5);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_take_pic, 6);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_wifi_question_tip, 7);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_activity_wifi_info, 8);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_custom_camera_view, 9);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_dialog_attendance_clock_later_tip_submit, 10);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_dialog_attendance_clock_pic_remark, 11);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_dialog_attendance_clock_success_tip, 12);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_fragment_face_entry, 13);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_item_attendance_clock_record, 14);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_item_attendance_face_change_record, 15);
    layoutIdMap.put(com.belmemex.attendance.AttendanceLayouts.attendance_item_clock_time, 16);
  }

  /**
   * Lists the base adapters mapper and five further package mappers, so the data-binding runtime
   * can resolve layouts for which this mapper returns null or 0. The list capacity of 6 equals the
   * number of mappers added.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelmeza.basecore.DataBinderMapperImpl());
    result.add(new com.pelmeza.baseui.DataBinderMapperImpl());
    result.add(new com.pelmeza.im_uikit.DataBinderMapperImpl());
    result.add(new com.pelmeza.router.DataBinderMapperImpl());
    result.add(new me.kareluo.imaging.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when the layout id is
   * not one of the sixteen in layoutIdMap. It throws when the id is known but the view's tag is
   * missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and no case number is 0, so 0 here means the
    // layout is handled by some other mapper.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view carries its layout tag. Without one the view can't be matched to a
      // binding, so the method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId equal to attendance_item_clock_time gives case 16. A view tagged
      // "layout/attendance_item_clock_time_0" then yields a LinearItemBindingImpl, while any other
      // tag throws, with the received tag in the message.
      switch(localizedLayoutId) {
        case  1: {
          // The check calls equals on the string literal, so a tag that is not a String simply
          // fails the match and reaches the throw.
          if ("layout/attendance_activity_attendance_clock_0".equals(tag)) {
            return new MainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_clock is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/attendance_activity_attendance_clock_record_0".equals(tag)) {
            return new RecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_clock_record is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/attendance_activity_attendance_face_info_manage_0".equals(tag)) {
            return new DrawerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_face_info_manage is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/attendance_activity_attendance_location_question_tip_0".equals(tag)) {
            return new SixTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_location_question_tip is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/attendance_activity_attendance_take_face_pic_0".equals(tag)) {
            return new CameraCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_take_face_pic is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/attendance_activity_attendance_take_pic_0".equals(tag)) {
            return new CustomCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_take_pic is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/attendance_activity_attendance_wifi_question_tip_0".equals(tag)) {
            return new TwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_attendance_wifi_question_tip is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/attendance_activity_wifi_info_0".equals(tag)) {
            return new ThreeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_activity_wifi_info is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/attendance_custom_camera_view_0".equals(tag)) {
            return new CameraAttendanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_custom_camera_view is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/attendance_dialog_attendance_clock_later_tip_submit_0".equals(tag)) {
            return new LeaveFormDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_dialog_attendance_clock_later_tip_submit is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/attendance_dialog_attendance_clock_pic_remark_0".equals(tag)) {
            return new ProfileFormDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_dialog_attendance_clock_pic_remark is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/attendance_dialog_attendance_clock_success_tip_0".equals(tag)) {
            return new ShiftInfoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_dialog_attendance_clock_success_tip is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/attendance_fragment_face_entry_0".equals(tag)) {
            return new HeaderLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_fragment_face_entry is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/attendance_item_attendance_clock_record_0".equals(tag)) {
            return new ItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_item_attendance_clock_record is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/attendance_item_attendance_face_change_record_0".equals(tag)) {
            return new ConstraintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_item_attendance_face_change_record is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/attendance_item_clock_time_0".equals(tag)) {
            return new LinearItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_item_clock_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in layoutIdMap, because every known case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Overload for layouts with several root views. It has no cases, so it returns null on every
   * path unless the first view of a known layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    //Check for tag of the first view.
    // Views with a binding should have tags
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the first view's tag is checked, and only for layout ids that this mapper knows.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up the layout resource id for a root-view tag such as
   * "layout/attendance_item_clock_time_0". It returns 0 for a null tag or for a tag this module
   * doesn't know.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null and so 0; returning early only skips touching the
    // lookup table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block on first access, so the sixteen-entry tag table is
   * built only when getLayoutId first needs it. Class initialization also ensures the table is
   * filled just once, even with concurrent callers.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must match the tag string checked in getDataBinder exactly, including the "_0"
      // suffix, so that both directions agree.
      sKeys.put("layout/attendance_activity_attendance_clock_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_clock);
      sKeys.put("layout/attendance_activity_attendance_clock_record_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_clock_record);
      sKeys.put("layout/attendance_activity_attendance_face_info_manage_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_face_info_manage);
      sKeys.put("layout/attendance_activity_attendance_location_question_tip_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_location_question_tip);
      sKeys.put("layout/attendance_activity_attendance_take_face_pic_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_take_face_pic);
      sKeys.put("layout/attendance_activity_attendance_take_pic_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_take_pic);
      sKeys.put("layout/attendance_activity_attendance_wifi_question_tip_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_attendance_wifi_question_tip);
      sKeys.put("layout/attendance_activity_wifi_info_0", com.belmemex.attendance.AttendanceLayouts.attendance_activity_wifi_info);
      sKeys.put("layout/attendance_custom_camera_view_0", com.belmemex.attendance.AttendanceLayouts.attendance_custom_camera_view);
      sKeys.put("layout/attendance_dialog_attendance_clock_later_tip_submit_0", com.belmemex.attendance.AttendanceLayouts.attendance_dialog_attendance_clock_later_tip_submit);
      sKeys.put("layout/attendance_dialog_attendance_clock_pic_remark_0", com.belmemex.attendance.AttendanceLayouts.attendance_dialog_attendance_clock_pic_remark);
      sKeys.put("layout/attendance_dialog_attendance_clock_success_tip_0", com.belmemex.attendance.AttendanceLayouts.attendance_dialog_attendance_clock_success_tip);
      sKeys.put("layout/attendance_fragment_face_entry_0", com.belmemex.attendance.AttendanceLayouts.attendance_fragment_face_entry);
      sKeys.put("layout/attendance_item_attendance_clock_record_0", com.belmemex.attendance.AttendanceLayouts.attendance_item_attendance_clock_record);
      sKeys.put("layout/attendance_item_attendance_face_change_record_0", com.belmemex.attendance.AttendanceLayouts.attendance_item_attendance_face_change_record);
      sKeys.put("layout/attendance_item_clock_time_0", com.belmemex.attendance.AttendanceLayouts.attendance_item_clock_time);
    }
  }
}
