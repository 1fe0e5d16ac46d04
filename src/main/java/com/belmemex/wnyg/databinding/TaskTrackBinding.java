/*
 * Declares a view-holder base for a task-track row. It holds a ConstraintLayout root, three plain
 * View dividers and three TextViews. It also holds a TaskTrackResponse variable that concrete
 * bindings receive through setTaskTrack.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.TaskTrackResponse;

public abstract class TaskTrackBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final View divider;

  /**
   * Null until setTaskTrack is called.
   */
  protected TaskTrackResponse taskTrack;

  /**
   * Stores each view once. The three View dividers share a type, as do the three TextViews, so
   * swapping arguments compiles but fills the wrong fields.
   */
  protected TaskTrackBinding(Object bindingComponent, View root, int i,
      ConstraintLayout rootLayout, View dividerTop, View dividerBottom, TextView textOne,
      TextView textTwo, TextView textThree, View divider) {
    super(bindingComponent, root, i);
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
  }

  public abstract void setTaskTrack(TaskTrackResponse taskTrack);
}
