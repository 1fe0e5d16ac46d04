/*
 * Abstract base holding a camera screen's views as public final fields: a PhotoView, a preview
 * ConstraintLayout, a toolbar LinearLayout, four ImageViews, a tip TextView and a CameraView. A
 * subclass looks the views up and passes them to the constructor, together with the component,
 * root and observed-field count that ViewDataBinding takes. The constructor stores each view once.
 */
package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Holds the views of the custom camera layout, in the order CameraAttendanceBinding passes them.
 */
public abstract class PhotoCameraBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;
  @NonNull
  public final ConstraintLayout clPreview;
  @NonNull
  public final LinearLayout toolbarLayout;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivSwitch;
  @NonNull
  public final ImageView ivTakePhoto;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvCameraTip;
  @NonNull
  public final CameraView cameraView;

  protected PhotoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, ConstraintLayout clPreview, LinearLayout toolbarLayout, ImageView ivBack,
      ImageView ivSwitch, ImageView ivTakePhoto, ImageView ivClose, TextView tvCameraTip, CameraView cameraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.clPreview = clPreview;
    this.toolbarLayout = toolbarLayout;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.ivTakePhoto = ivTakePhoto;
    this.ivClose = ivClose;
    this.tvCameraTip = tvCameraTip;
    this.cameraView = cameraView;
  }
}
