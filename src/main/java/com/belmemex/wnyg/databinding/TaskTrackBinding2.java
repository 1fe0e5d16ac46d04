/*
 * Data-binding implementation for a task-track item that shows a user name, a time and an operator
 * text taken from a TaskTrackResponse. setTaskTrack sets one dirty bit and invalidateAll sets
 * another. executeBindings uses the union of the two bits to rewrite the texts, and only the
 * invalidate bit to apply the corner radius to the inner container. Nothing is observed, so
 * updates happen only through setTaskTrack or invalidateAll.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class TaskTrackBinding2 extends TaskTrackBinding  {

    /**
     * Null means the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three line and point views have ids but no expressions, and they go to slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLinePointView, 5);
        sViewsWithIds.put(R.id.leftLinePoint, 6);
        sViewsWithIds.put(R.id.upLinePoint, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout10;

    public TaskTrackBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings produces an 8-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TaskTrackBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because the task track is a plain object rather than an observable.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textThree.setTag(null);
        this.textTwo.setTag(null);
        // Slot 0 is this binding's own root, which is separate from the inherited rootLayout in
        // slot 1 that receives the corner radius.
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit alone still matches the 0x3 text mask, so a full refresh
                // rewrites the texts as well.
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
    public void setTaskTrack(@Nullable com.belmemex.wnyg.entity.response.TaskTrackResponse TaskTrack) {
        // Stores the track, marks it dirty, notifies property id 16 and schedules a rebind.
        this.taskTrack = TaskTrack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        com.belmemex.wnyg.entity.response.TaskTrackResponse taskTrack = this.taskTrack;
        java.lang.String taskTrackShowTime = null;
        java.lang.String taskTrackUserName = null;
        java.lang.String taskTrackOperatorShowText = null;

        // Either bit refreshes the texts. A null track leaves all three strings null, and they are
        // written as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (taskTrack != null) {
                    // read taskTrack.showTime
                    taskTrackShowTime = taskTrack.getShowTime();
                    // read taskTrack.userName
                    taskTrackUserName = taskTrack.getUserName();
                    // read taskTrack.operatorShowText
                    taskTrackOperatorShowText = taskTrack.getOperatorShowText();
                }
        }
        // The corner radius is applied only after invalidateAll, not on each setTaskTrack.
        if ((dirtyFlags & 0x2L) != 0) {
            com.belmemex.wnyg.extension.ViewExtKtKt.setGradientCornerRadius(this.rootLayout, 8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, taskTrackUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, taskTrackOperatorShowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, taskTrackShowTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskTrack
        flag 1 (0x2L): null
    flag mapping end*/
}
