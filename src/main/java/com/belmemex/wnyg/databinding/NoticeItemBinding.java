/*
 * Abstract binding base for a notice row, holding the row's views and a @Bindable NoticeResponse;
 * setNotice is left to the subclass. The pinned-mark view is not passed in like the others but
 * looked up by id on the root during construction. getItem and setItem expose the notice under a
 * second name by forwarding to mNotice and setNotice.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.NoticeResponse;

@SuppressWarnings("unchecked")
public abstract class NoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final AppCompatImageView arrowImage;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView contentText;
  /** The pinned mark of the notice row (NoticeAdapter). */
  public final View mIvTopFlag;
  @Bindable
  protected NoticeResponse mNotice;

  protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView arrowImage, ImageView logoImage, TextView titleText,
      TextView timeText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.arrowImage = arrowImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.contentText = contentText;
    // findViewById returns null when the root has no view with this id, so mIvTopFlag can be null,
    // which is why it carries no @NonNull.
    this.mIvTopFlag = _root.findViewById(com.belmemex.wnyg.R.id.mIvTopFlag);
  }

  /** The bound notice under the variable name NoticeAdapter uses. */
  public NoticeResponse getItem() {
    return mNotice;
  }

  public void setItem(NoticeResponse item) {
    // Delegating keeps both setter names on the subclass's single setNotice update path.
    setNotice(item);
  }

  public abstract void setNotice(NoticeResponse notice);
}
