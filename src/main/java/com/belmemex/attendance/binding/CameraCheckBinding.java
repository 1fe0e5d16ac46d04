/*
 * Holds the five views of the face picture layout in public final fields, each set once by the
 * constructor from the views its subclass finds. The fields are marked non-null, which holds only
 * when the layout contains every one of them.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmemex.attendance.feature.widget.CheckFaceView;

/**
 * Holds the views of the face picture screen (AttendanceTakeFacePicActivity).
 */
public abstract class CameraCheckBinding extends ViewDataBinding {

  @NonNull
  public final androidx.camera.view.PreviewView previewView;
  @NonNull
  public final CheckFaceView faceView;
  @NonNull
  public final ImageView mIvClose;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView mTvSubmit;

  /**
   * _localFieldCount passes straight to ViewDataBinding; the views must come in the declared
   * order.
   */
  protected CameraCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.camera.view.PreviewView previewView, CheckFaceView faceView, ImageView mIvClose, TextView statusText, TextView mTvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.faceView = faceView;
    this.mIvClose = mIvClose;
    this.statusText = statusText;
    this.mTvSubmit = mTvSubmit;
  }
}
