/*
 * Abstract binding for an emotion panel layout. It keeps final references to a page indicator, a
 * container, an EmotionPagerView and a title text view, all supplied by a subclass at
 * construction.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.im_uikit.widget.emotion.EmotionPagerView;
import com.rd.PageIndicatorView;

public abstract class EmotionPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmotionPagerView emotionPager;

  @NonNull
  public final TextView titleView;

  protected EmotionPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView pageIndicator, LinearLayout container, EmotionPagerView emotionPager,
      TextView titleView) {
    // Only the observed-field count goes to ViewDataBinding. Nothing else is done to the views
    // here, so they keep the state the inflated layout gave them.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.container = container;
    this.emotionPager = emotionPager;
    this.titleView = titleView;
  }
}
