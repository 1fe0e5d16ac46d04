/*
 * Stores typed references to the views of a home screen layout. These include an app bar with a
 * collapsing toolbar, a banner, a refresh layout, two recycler views, page containers and many
 * image and text views. A concrete subclass hands every view to the constructor in a fixed order,
 * and each is kept as a public final field for the binding's life. Nothing here binds data.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeFragmentBinding2 extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Banner banner;

  public final FrameLayout bannerView;

  /**
   * Field names do not follow view types: textView17, textView41, textView61 and textView7 are
   * ImageViews, and textView18 is a CircleImageView. textView71, textView81 and textView91 are
   * LinearLayouts, so callers must go by the declared type rather than the name.
   */
  public final ImageView imageView13;

  public final AppCompatImageView imageView14;

  public final View line;

  public final ConstraintLayout linearLayout6;

  public final ConstraintLayout linearLayout7;

  public final CoordinatorLayout rootLayout;

  public final FrameLayout secondPage;

  public final FrameLayout thirdPage;

  public final TextView textView12;

  public final ImageView textView17;

  public final CircleImageView textView18;

  public final ImageView textView41;

  public final ImageView textView61;

  public final ImageView textView7;

  public final LinearLayout textView71;

  public final LinearLayout textView81;

  public final LinearLayout textView91;

  public final LinearLayout textViewPrivatePhone;

  /**
   * titleBar is a SmartRefreshLayout, not a toolbar view, so refresh behaviour and its listeners
   * belong to this object.
   */
  public final SmartRefreshLayout titleBar;

  public final RecyclerView topFilterRecyclerView;

  public final RecyclerView topTabRecyclerView;

  /**
   * topView is an ImageView, while topView1 to topView15 are TextViews.
   */
  public final ImageView topView;

  public final TextView topView1;

  public final TextView topView10;

  public final TextView topView11;

  public final TextView topView12;

  public final TextView topView13;

  public final TextView topView14;

  public final TextView topView15;

  public final TextView topView2;

  public final TextView topView3;

  public final TextView topView5;

  /**
   * This field keeps the layout's snake_case id as its name, unlike the other fields.
   */
  public final RelativeLayout top_bar_layout;

  public final CollapsingToolbarLayout topic;

  /**
   * Thirty-seven views arrive positionally. Eleven of them are TextViews (textView12 and the
   * topView text fields), so a misordered call compiles but stores the wrong views.
   */
  protected HomeFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, FrameLayout bannerView, ImageView imageView13,
      AppCompatImageView imageView14, View line, ConstraintLayout linearLayout6,
      ConstraintLayout linearLayout7, CoordinatorLayout rootLayout, FrameLayout secondPage,
      FrameLayout thirdPage, TextView textView12, ImageView textView17, CircleImageView textView18,
      ImageView textView41, ImageView textView61, ImageView textView7, LinearLayout textView71,
      LinearLayout textView81, LinearLayout textView91, LinearLayout textViewPrivatePhone,
      SmartRefreshLayout titleBar, RecyclerView topFilterRecyclerView,
      RecyclerView topTabRecyclerView, ImageView topView, TextView topView1, TextView topView10,
      TextView topView11, TextView topView12, TextView topView13, TextView topView14,
      TextView topView15, TextView topView2, TextView topView3, TextView topView5,
      RelativeLayout top_bar_layout, CollapsingToolbarLayout topic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerView = bannerView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.line = line;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.rootLayout = rootLayout;
    this.secondPage = secondPage;
    this.thirdPage = thirdPage;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView41 = textView41;
    this.textView61 = textView61;
    this.textView7 = textView7;
    this.textView71 = textView71;
    this.textView81 = textView81;
    this.textView91 = textView91;
    this.textViewPrivatePhone = textViewPrivatePhone;
    this.titleBar = titleBar;
    this.topFilterRecyclerView = topFilterRecyclerView;
    this.topTabRecyclerView = topTabRecyclerView;
    this.topView = topView;
    this.topView1 = topView1;
    this.topView10 = topView10;
    this.topView11 = topView11;
    this.topView12 = topView12;
    this.topView13 = topView13;
    this.topView14 = topView14;
    this.topView15 = topView15;
    this.topView2 = topView2;
    this.topView3 = topView3;
    this.topView5 = topView5;
    this.top_bar_layout = top_bar_layout;
    this.topic = topic;
  }
}
