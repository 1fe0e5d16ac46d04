/*
 * Keeps references to a form screen's views: a CommTitleLayout title bar, a constraint Group, four
 * label texts, one EditText and an action text. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and stores each view once. No variable setter
 * is declared.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class AbstractCommTitleFormBinding extends ViewDataBinding {
   @NonNull
   public final TextView actionText;
   @NonNull
   public final CommTitleLayout commTitle;
   @NonNull
   public final Group contentGroup;
   @NonNull
   public final EditText inputText;
   @NonNull
   public final TextView labelFour;
   @NonNull
   public final TextView labelOne;
   @NonNull
   public final TextView labelThree;
   @NonNull
   public final TextView labelTwo;

   /**
    * The four labels must be passed in One, Two, Three, Four order, even though the fields are
    * declared in a different order.
    */
   protected AbstractCommTitleFormBinding(Object bindingComponent, View root, int localFieldCount, CommTitleLayout commTitle, Group contentGroup, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, EditText inputText, TextView actionText) {
      super(bindingComponent, root, localFieldCount);
      this.commTitle = commTitle;
      this.contentGroup = contentGroup;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.inputText = inputText;
      this.actionText = actionText;
   }
}
