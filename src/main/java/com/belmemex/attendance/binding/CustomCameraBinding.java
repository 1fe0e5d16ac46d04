/*
 * Holds the clock camera screen's six views, the camera view, the marker layout and four
 * TextViews, in public final fields that the constructor sets once from the views its subclass
 * finds.
 */
package com.belmemex.attendance.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the clock camera screen: the camera view and the watermark texts.
 */
public abstract class CustomCameraBinding extends ViewDataBinding {
  @NonNull
  public final com.belmemex.attendance.feature.widget.AttendanceCustomCameraView flowCamera;

  @NonNull
  public final android.widget.LinearLayout mClMarkerView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * mClMarkerView is typed as a LinearLayout, so moving that view to another container type needs
   * this signature and the subclass's cast changed; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected CustomCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.belmemex.attendance.feature.widget.AttendanceCustomCameraView flowCamera,
      android.widget.LinearLayout mClMarkerView,
      android.widget.TextView titleText,
      android.widget.TextView statusText,
      android.widget.TextView timeText,
      android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowCamera = flowCamera;
    this.mClMarkerView = mClMarkerView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
  }
}
