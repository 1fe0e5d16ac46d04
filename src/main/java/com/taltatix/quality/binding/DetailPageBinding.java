/*
 * Holds typed, final references to the sixteen views of a detail page layout so callers can reach
 * each one directly. A subclass finds every view once and passes all of them, with the binding
 * component and root, to the constructor; after that the fields never change. Any per-view
 * binding, such as enabling the subtitle, happens in DetailPageBindingImpl; this class only stores
 * the views.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class DetailPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final CommLeftAndRightTextLayout firstRow;

  @NonNull
  public final CommLeftAndRightTextLayout secondRow;

  @NonNull
  public final CommTitleLayout titleLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  /**
   * The only view that DetailPageBindingImpl changes during a binding pass; every other field is a
   * plain reference.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments must arrive in exactly this order. Several share a type (four LinearLayouts, three
   * ImageViews, two rows, two panels, two TextViews), so a swap still compiles but points a field
   * at the wrong view. _localFieldCount is the number of observed fields; DetailPageBindingImpl
   * passes 0.
   */
  protected DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      CommLeftAndRightTextLayout firstRow, CommLeftAndRightTextLayout secondRow,
      CommTitleLayout titleLayout, View divider, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, LinearLayout firstSection, LinearLayout secondSection,
      LinearLayout thirdSection, LinearLayout fourthSection, RecyclerView recyclerList,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.titleLayout = titleLayout;
    this.divider = divider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
