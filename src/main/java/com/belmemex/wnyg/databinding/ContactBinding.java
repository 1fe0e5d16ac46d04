/*
 * Declares the contact-row binding: it holds a name text view supplied by a subclass constructor
 * and leaves setContact, which takes a nullable contact, to subclasses.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.entity.response.ContactListBean;

public abstract class ContactBinding extends ViewDataBinding {
  /**
   * This class never reads or writes the contact; the field is left for subclasses.
   */
  protected ContactListBean mContact;

  @NonNull
  public final TextView nameText;

  protected ContactBinding(Object bindingComponent, View root, int localFieldCount,
      TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
  }

  /**
   * The annotation allows a null contact; what is shown for it depends on the implementing
   * subclass.
   */
  public abstract void setContact(@Nullable ContactListBean contact);
}
