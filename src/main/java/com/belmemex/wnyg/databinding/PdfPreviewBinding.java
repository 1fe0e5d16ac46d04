/*
 * Binds a LinearLayout-rooted PDF preview layout to PdfBinding, supplying a PDFView and a TextView
 * found by the pdf_view and iv_back ids. Nothing is data-bound, so the dirty flag only marks
 * whether a pass is pending until executeBindings clears it.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.belmemex.wnyg.R;

public class PdfPreviewBinding extends PdfBinding {
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Pending rebind flags; -1 marks everything dirty.
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.pdf_view, 1);
      viewsWithIds.put(R.id.iv_back, 2);
    }

  private final LinearLayout rootLayout;

  public PdfPreviewBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root in slot 0 and the two id-mapped views in slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private PdfPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the TextView from slot 2 before the PDFView from slot 1, so argument
    // order differs from the id table's order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (PDFView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the first pass is scheduled only once every field is assigned.
    invalidateAll();
  }
}
