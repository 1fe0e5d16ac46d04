/*
 * Binds the avatar header layout. The constructor locates the root container and three child views
 * by id into a four-slot array, hands them to the parent binding, and then marks itself dirty. No
 * variables or observed fields are bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class AvatarBinding2 extends AvatarHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  /**
   * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is left for
   * the root container.
   */
  private static final SparseIntArray sViewsWithIds=new SparseIntArray();

  static  {
    sViewsWithIds.put(R.id.head_image,1);
    sViewsWithIds.put(R.id.right_image,2);
    sViewsWithIds.put(R.id.tip,3);
  }

  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags=-1;

  public AvatarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AvatarBinding2(DataBindingComponent bindingComponent, View root,
      Object[]bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the marker tag that mapBindings used to find the root container.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag; any nonzero value makes hasPendingBindings report true until
      // executeBindings resets it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
