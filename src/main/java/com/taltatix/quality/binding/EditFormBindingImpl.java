/*
 * Binds a form layout to ProfileFormBinding by mapping its views into fourteen slots once, passing
 * thirteen to the superclass and keeping the ConstraintLayout root for itself. It has no binding
 * expressions: invalidateAll sets a pending flag and requests a rebind, and executeBindings only
 * clears that flag. So hasPendingBindings reports true from construction, or from any later
 * invalidation, until the next executeBindings pass.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltatix.quality.R;

public class EditFormBindingImpl extends ProfileFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot index for each view id. Slot 0 is the root and is absent here; 1 to 13 cover every other
   * mapped view, so the array needs 14 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.form_guideline, 1);
    sViewsWithIds.put(R.id.form_title_text, 2);
    sViewsWithIds.put(R.id.form_line_top, 3);
    sViewsWithIds.put(R.id.form_label_text, 4);
    sViewsWithIds.put(R.id.form_action_text, 5);
    sViewsWithIds.put(R.id.form_line_center, 6);
    sViewsWithIds.put(R.id.form_value_text, 7);
    sViewsWithIds.put(R.id.form_input, 8);
    sViewsWithIds.put(R.id.form_line_left, 9);
    sViewsWithIds.put(R.id.form_line_right, 10);
    sViewsWithIds.put(R.id.form_line_bottom, 11);
    sViewsWithIds.put(R.id.form_hint_text, 12);
    sViewsWithIds.put(R.id.form_tip_text, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  public EditFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private EditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order: the edit text at 8
    // comes first and the guideline at 1 last. Moving a slot here changes which field receives
    // which view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, since every other view is located by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view value depends on the flags, so the pass only marks the binding as up to date.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With no observed fields, only invalidateAll can mark this binding dirty.
    return false;
  }
}
