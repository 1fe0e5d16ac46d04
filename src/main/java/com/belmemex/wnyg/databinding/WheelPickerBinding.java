/*
 * View binding for a picker layout of six WheelViews inside a LinearLayout root. bind looks up
 * each wheel by id in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first missing id. The root also serves as pickerContainer, so
 * getRoot and pickerContainer return the same view.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.belmemex.wnyg.R;

/**
 * 滚轮选择器(排版)
 */
public final class WheelPickerBinding implements ViewBinding {

  /**
   * getRoot returns this view, and it is also the value stored as pickerContainer.
   */
  private final LinearLayout rootView;

  public final WheelView dayWheel;

  public final WheelView hourWheel;

  public final WheelView minuteWheel;

  public final WheelView secondWheel;

  public final WheelView monthWheel;

  public final LinearLayout pickerContainer;

  public final WheelView yearWheel;

  private WheelPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayWheel,
      @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel,
      @NonNull WheelView secondWheel, @NonNull WheelView monthWheel,
      @NonNull LinearLayout pickerContainer, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.secondWheel = secondWheel;
    this.monthWheel = monthWheel;
    this.pickerContainer = pickerContainer;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first. Breaking out of this labelled block therefore leaves
    // id pointing at the view that was missing.
    missingId: {
      id = R.id.day_wheel;
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour_wheel;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minute_wheel;
      WheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.second_wheel;
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.month_wheel;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      // The container is the root itself, not a child view, and casting a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout pickerContainer = (LinearLayout) rootView;

      id = R.id.year_wheel;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      return new WheelPickerBinding((LinearLayout) rootView, dayWheel, hourWheel, minuteWheel,
          secondWheel, monthWheel, pickerContainer, yearWheel);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name, so a layout without the year wheel fails with that entry's name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
