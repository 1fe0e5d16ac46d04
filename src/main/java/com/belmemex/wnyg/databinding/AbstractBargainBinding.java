/*
 * Holds typed references to the views of a bargain screen layout, together with a nullable
 * BargainViewModel variable, so that code can reach each view without looking it up. A concrete
 * subclass supplies the views through the protected constructor. That constructor forwards the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each view
 * in a public final field. The model can only be handed in through the abstract setBargainInfo, so
 * the subclass that implements it decides how the stored model reaches the views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.main.service.rental.bargain.BargainViewModel;

public abstract class AbstractBargainBinding extends ViewDataBinding {
   @NonNull
   public final RelativeLayout actionRow;
   @NonNull
   public final TextView addressText;
   @NonNull
   public final TextView bargainCountText;
   @NonNull
   public final TextView bargainPriceText;
   @NonNull
   public final TextView bargainRemarkText;
   @NonNull
   public final TextView bargainStatusText;
   @NonNull
   public final TextView bargainTimeText;
   @NonNull
   public final TextView bargainUserText;
   /**
    * Null by default. It is protected so that the subclass implementing setBargainInfo can keep
    * the model here and read it when it writes values to the views.
    */
   @Nullable
   protected BargainViewModel bargainInfo;
   @NonNull
   public final LinearLayout bottomRow;
   @NonNull
   public final ImageView bottomLeftIcon;
   @NonNull
   public final ImageView bottomRightIcon;
   @NonNull
   public final TextView contactText;
   @NonNull
   public final TextView countText;
   @NonNull
   public final RecyclerView couponList;
   @NonNull
   public final TextView deadlineText;
   @NonNull
   public final TextView discountText;
   @NonNull
   public final View dividerView;
   @NonNull
   public final View footerDivider;
   @NonNull
   public final LinearLayout footerRow;
   @NonNull
   public final TextView infoText;
   @NonNull
   public final AppCompatEditText inputField;
   @NonNull
   public final TextView inputHintText;
   @NonNull
   public final TextView fee1Text;
   @NonNull
   public final TextView fee2Text;
   @NonNull
   public final TextView fee3Text;
   @NonNull
   public final TextView fee4Text;
   @NonNull
   public final TextView fee5Text;
   @NonNull
   public final TextView fee6Text;
   @NonNull
   public final ImageView leftIcon;
   @NonNull
   public final TextView noteText;
   @NonNull
   public final TextView originalPriceText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final RelativeLayout priceRow;
   @NonNull
   public final RecyclerView productList;
   @NonNull
   public final RecyclerView recordList;
   @NonNull
   public final ImageView rightIcon;
   @NonNull
   public final TextView ruleText;
   @NonNull
   public final RecyclerView shareList;
   @NonNull
   public final TextView stockText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView submitText;
   @NonNull
   public final RelativeLayout submitRow;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final TextView tipText;
   @NonNull
   public final ImageView topLeftIcon;
   @NonNull
   public final ImageView topRightIcon;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final RecyclerView optionList;
   @NonNull
   public final TextView userAvatarView;
   @NonNull
   public final TextView userNameText;
   @NonNull
   public final TextView userPhoneText;

   /**
    * The parameters are grouped by screen area and do not follow the field declaration order, so
    * each view must be passed in exactly this position. Many neighbouring parameters are all
    * TextView, so swapping two of them compiles without error and only shows up on screen.
    */
   protected AbstractBargainBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ImageView leftIcon, ImageView rightIcon, TextView priceText, TextView originalPriceText, TextView discountText, RelativeLayout priceRow, TextView countText, TextView stockText, TextView deadlineText, TextView ruleText, TextView noteText, TextView contactText, TextView addressText, RecyclerView optionList, TextView tipText, TextView infoText, TextView statusText, RelativeLayout actionRow, TextView bargainPriceText, TextView bargainCountText, TextView bargainTimeText, TextView bargainStatusText, TextView bargainRemarkText, TextView bargainUserText, TextView userAvatarView, TextView userNameText, TextView userPhoneText, ImageView topLeftIcon, ImageView topRightIcon, ImageView bottomLeftIcon, ImageView bottomRightIcon, View dividerView, LinearLayout footerRow, AppCompatEditText inputField, TextView inputHintText, View footerDivider, LinearLayout bottomRow, TextView submitText, RelativeLayout submitRow, RecyclerView shareList, RecyclerView couponList, RecyclerView recordList, RecyclerView productList, TextView fee1Text, TextView fee2Text, TextView fee3Text, TextView fee4Text, TextView fee5Text, TextView fee6Text) {
      // ViewDataBinding is initialised before any field is set. The assignments that follow only
      // copy references; no view is inspected or checked here.
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.priceText = priceText;
      this.originalPriceText = originalPriceText;
      this.discountText = discountText;
      this.priceRow = priceRow;
      this.countText = countText;
      this.stockText = stockText;
      this.deadlineText = deadlineText;
      this.ruleText = ruleText;
      this.noteText = noteText;
      this.contactText = contactText;
      this.addressText = addressText;
      this.optionList = optionList;
      this.tipText = tipText;
      this.infoText = infoText;
      this.statusText = statusText;
      this.actionRow = actionRow;
      this.bargainPriceText = bargainPriceText;
      this.bargainCountText = bargainCountText;
      this.bargainTimeText = bargainTimeText;
      this.bargainStatusText = bargainStatusText;
      this.bargainRemarkText = bargainRemarkText;
      this.bargainUserText = bargainUserText;
      this.userAvatarView = userAvatarView;
      this.userNameText = userNameText;
      this.userPhoneText = userPhoneText;
      this.topLeftIcon = topLeftIcon;
      this.topRightIcon = topRightIcon;
      this.bottomLeftIcon = bottomLeftIcon;
      this.bottomRightIcon = bottomRightIcon;
      this.dividerView = dividerView;
      this.footerRow = footerRow;
      this.inputField = inputField;
      this.inputHintText = inputHintText;
      this.footerDivider = footerDivider;
      this.bottomRow = bottomRow;
      this.submitText = submitText;
      this.submitRow = submitRow;
      this.shareList = shareList;
      this.couponList = couponList;
      this.recordList = recordList;
      this.productList = productList;
      // The six numbered fee views are separate fields rather than an array. Each is reached by
      // its own name, and this constructor fixes their number at six.
      this.fee1Text = fee1Text;
      this.fee2Text = fee2Text;
      this.fee3Text = fee3Text;
      this.fee4Text = fee4Text;
      this.fee5Text = fee5Text;
      this.fee6Text = fee6Text;
   }

   /**
    * Abstract, so each concrete binding decides how the model is stored and when the views are
    * refreshed. The annotation allows callers to pass null.
    */
   public abstract void setBargainInfo(@Nullable BargainViewModel bargainInfo);
}
