/*
 * Binds one CheckPlanTaskItemsResponse to a list row. setItem stores the item and marks bit 0x1.
 * executeBindings reads the item's times, score, project name, item counts, status text and finish
 * state, formats them, and writes them to three left/right rows and two text views. The row
 * registers no observable fields, so only setItem or invalidateAll trigger a rebind, and every
 * rebind recomputes all values from the current item.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.CheckPlanTaskItemsResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class ItemCheckPlanTaskBinding extends CheckPlanTaskItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the image in slot 6 has an id without a binding expression; slots 1 to 5 are the bound
    // views and slot 0 is the root.
    sViewsWithIds.put(R.id.view, 6);
  }

  // views
  private final ConstraintLayout mboundView0;

  public ItemCheckPlanTaskBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the size of the bindings array, covering slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemCheckPlanTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (CommLeftAndRightTextLayout) bindings[3]
        , (CommLeftAndRightTextLayout) bindings[4]
        , (CommLeftAndRightTextLayout) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        );
    this.firstRow.setTag(null);
    this.secondRow.setTag(null);
    this.thirdRow.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask, so the first pass after construction formats the current
        // item even if setItem was never called.
        mDirtyFlags = 0x2L;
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
  public void setItem(CheckPlanTaskItemsResponse item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x1 is also inside the 0x3 mask. Either bit causes a full recompute, since no
      // finer-grained changes are tracked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFormatEndTime = null;
    int itemTotalItemNum = 0;
    java.lang.String itemFormatEndTime3 = null;
    java.lang.String itemFormatStartTime = null;
    java.lang.String itemScore = null;
    boolean itemFinishState = false;
    int itemFinishedItemNum = 0;
    java.lang.String itemProjectName = null;
    CheckPlanTaskItemsResponse item = this.mItem;
    java.lang.String itemFinishedItemNumJavaLangStringJavaLangString = null;
    java.lang.String itemFormatStartTimeJavaLangStringJavaLangString = null;
    java.lang.String itemTaskStatusDesc = null;
    java.lang.String itemId = null;

    // When item is null every read is skipped, so the strings stay null and the counts stay 0.
    // Because Java string concatenation prints null as text, the time row then shows "null 至null"
    // and the title "0/0项".
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.formatEndTime()
                    itemFormatEndTime = item.formatEndTime();
                    // read item.totalItemNum
                    itemTotalItemNum = item.getTotalItemNum();
                    // read item.formatStartTime()
                    itemFormatStartTime = item.formatStartTime();
                    // read item.projectName
                    itemProjectName = item.getProjectName();
                    // read item.score
                    itemScore = item.getScore();
                    // read item.finishState()
                    itemFinishState = item.finishState();
                    // read item.finishedItemNum
                    itemFinishedItemNum = item.getFinishedItemNum();
                    // read item.taskStatusDesc
                    itemTaskStatusDesc = item.getTaskStatusDesc();
                }


                // read (itemFormatStartTime) + (" 至")
                itemFormatStartTimeJavaLangStringJavaLangString = itemFormatStartTime + " 至";


                // read ((itemFormatStartTime) + (" 至")) + (itemFormatEndTime)
                itemFormatEndTime3 = itemFormatStartTimeJavaLangStringJavaLangString + itemFormatEndTime;


                // read (itemFinishedItemNum) + ("/")
                itemFinishedItemNumJavaLangStringJavaLangString = itemFinishedItemNum + "/";


                // read (((itemFinishedItemNum) + ("/")) + (itemTotalItemNum)) + ("项")
                itemId = ((itemFinishedItemNumJavaLangStringJavaLangString + itemTotalItemNum) + "项");
    }
    // Example: finishedItemNum 3 and totalItemNum 5 give itemId "3/5项", shown in titleView.
    // firstRow shows the start time, " 至" and the end time joined together.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewExtKtKt.setLayoutRightText(this.firstRow, itemFormatEndTime3);
      ViewExtKtKt.setLayoutRightText(this.secondRow, itemScore);
      ViewExtKtKt.setLayoutRightText(this.thirdRow, itemProjectName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemId);



                // valueView is enabled only when finishState() returns true, and it is disabled
                // when item is null.
                this.valueView.setEnabled(itemFinishState);

      // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
      // current one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemTaskStatusDesc);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
