/*
 * Binds a to-do task row with a ConstraintLayout root and writes three fields of a
 * MyTodoTaskResponse1 into three text views. setTodoTask stores the task, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2; executeBindings runs when either bit is set and
 * copies the deadline text, the sent time text and the title into the views. The task itself is
 * not observed, so changes inside a stored task only show after setTodoTask or invalidateAll is
 * called again.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmemex.wnyg.entity.response.MyTodoTaskResponse1;

/**
 * 待办事项
 */
public class TodoTaskItemBinding2 extends TodoTaskItemBinding {

    // region field

    // constraint layout
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // The id table starts at slot 4; slots 1 to 3 are not in it and are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(2131297294, 4);
        sViewsWithIds.put(2131297614, 5);
        sViewsWithIds.put(2131297491, 6);
        sViewsWithIds.put(2131298171, 7);
        sViewsWithIds.put(2131297492, 8);
        sViewsWithIds.put(2131297439, 9);
        sViewsWithIds.put(2131297490, 10);
    }
    // endregion field
    public TodoTaskItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds
        ));
    }
    private TodoTaskItemBinding2(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1;
        // Clears the tags on the three views that executeBindings writes.
        this.tagText.setTag(null);
        this.levelText.setTag(null);
        this.timeText.setTag(null);
        // constraint layout
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // region method

    @Override
    public void setTodoTask(MyTodoTaskResponse1 todoTask) {
        this.mTodoTask = todoTask;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    // endregion method

    // region bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text3 = null;
        String text1 = null;
        String text2 = null;
        MyTodoTaskResponse1 data = this.mTodoTask;
        // With a null task the three strings stay null, so each text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                text2 = data.deadLineTimeShow();
                text3 = data.sendAtTimeShow();
                text1 = data.getTitle();
            }
        }

        // Example: after setTodoTask the flags are 0x1, and 0x1 & 0x3 is nonzero, so tagText gets
        // deadLineTimeShow, levelText gets sendAtTimeShow and timeText gets the title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, text2);
            TextViewBindingAdapter.setText(this.levelText, text3);
            TextViewBindingAdapter.setText(this.timeText, text1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidation also re-reads the current task.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion bind
}
