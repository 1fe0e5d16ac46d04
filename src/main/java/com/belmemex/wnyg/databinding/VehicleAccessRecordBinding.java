/*
 * Abstract base for a row with name, plate and time text views, all passed in by a subclass. The
 * record shown, a type nested in OwnerDetailResponse, is stored in the @Bindable field
 * mVehicleAccessRecord, which setVehicleAccessRecord, left to the subclass, assigns.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.OwnerDetailResponse;

public abstract class VehicleAccessRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView plateView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected OwnerDetailResponse.Data.VehicleAccessRecord mVehicleAccessRecord;

  protected VehicleAccessRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView plateView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.plateView = plateView;
    this.timeView = timeView;
  }

  public abstract void setVehicleAccessRecord(@Nullable OwnerDetailResponse.Data.VehicleAccessRecord vehicleAccessRecord);
}
