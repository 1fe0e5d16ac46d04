/*
 * Declares the view-holder base for an owner-detail layout. It holds 20 public final view
 * references and the OwnerInfoDetailViewModel variable. Among the views are a UserTagLayout, a
 * FlowLayout, a portrait widget, a TabLayout and a ViewPager. A concrete subclass gathers these
 * views from the inflated layout, passes them to the constructor and must implement setViewModel.
 * Callers reach the views directly through the fields, which never change after construction.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.baseui.widget.KQUserPortraitWidget;
import com.nex3z.flowlayout.FlowLayout;
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel;
import com.belmemex.wnyg.widget.UserTagLayout;

public abstract class ContactsOwnerBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final UserTagLayout tagLayout;

  public final FlowLayout flowLayout;

  public final LinearLayout linearTop;

  public final RelativeLayout relativeLayout;

  public final FrameLayout frameTop;

  public final LinearLayout linearBottom;

  public final ImageView imageOne;

  public final KQUserPortraitWidget portraitWidget;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final ImageView imageTwo;

  public final TextView textFive;

  public final TabLayout tabLayout;

  public final TextView textSix;

  public final ViewPager viewPager;

  public final ImageView imageThree;

  public final ImageView imageFour;

  /**
   * Holds the bound model and stays null until setViewModel gives it one. Being protected, it is
   * reachable from this class, its subclasses and the package.
   */
  protected OwnerInfoDetailViewModel viewModel;

  /**
   * The int goes to ViewDataBinding as the count of observed local fields. Each view argument is
   * stored once in its final field, so a subclass must pass them in exactly this order. The six
   * TextViews and four ImageViews are interchangeable to the compiler, as are the two FrameLayouts
   * and the two LinearLayouts, so a swap builds fine but fills the wrong fields.
   */
  protected ContactsOwnerBinding(Object bindingComponent, View root, int i,
      FrameLayout frameContainer, UserTagLayout tagLayout, FlowLayout flowLayout,
      LinearLayout linearTop, RelativeLayout relativeLayout, FrameLayout frameTop,
      LinearLayout linearBottom, ImageView imageOne, KQUserPortraitWidget portraitWidget,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, ImageView imageTwo,
      TextView textFive, TabLayout tabLayout, TextView textSix, ViewPager viewPager,
      ImageView imageThree, ImageView imageFour) {
    super(bindingComponent, root, i);
    this.frameContainer = frameContainer;
    this.tagLayout = tagLayout;
    this.flowLayout = flowLayout;
    this.linearTop = linearTop;
    this.relativeLayout = relativeLayout;
    this.frameTop = frameTop;
    this.linearBottom = linearBottom;
    this.imageOne = imageOne;
    this.portraitWidget = portraitWidget;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.imageTwo = imageTwo;
    this.textFive = textFive;
    this.tabLayout = tabLayout;
    this.textSix = textSix;
    this.viewPager = viewPager;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
  }

  /**
   * Abstract, so each concrete binding supplies its own handling of a new model.
   */
  public abstract void setViewModel(OwnerInfoDetailViewModel viewModel);
}
