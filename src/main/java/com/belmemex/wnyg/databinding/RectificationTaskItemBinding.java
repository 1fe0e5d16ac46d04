/*
 * Binds a rectification task item: one RectificationTaskResponse variable feeds six
 * CommLeftAndRightTextLayout rows and a remark TextView. The constructor maps eleven slots, three
 * by id and the rest by layout tag, and passes them to RectificationTaskBinding. setTask stores
 * the task, sets flag 0x1 and requests a rebind. executeBindings reads every displayed value from
 * the task, then writes them all whenever either flag is set. A null task leaves every value null
 * and the remark disabled.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RectificationTaskResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class RectificationTaskItemBinding extends RectificationTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id. Slots 1 to 7 have no entry here, so mapBindings
        // finds them by the binding tags in the layout.
        sViewsWithIds.put(R.id.taskImage, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public RectificationTaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RectificationTaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows RectificationTaskBinding's constructor. The ImageView from slot 8
        // comes first, then six rows from slots 2, 6, 5, 3, 4 and 7, the two Views, and the
        // TextView from slot 1 last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (CommLeftAndRightTextLayout) bindings[2]
            , (CommLeftAndRightTextLayout) bindings[6]
            , (CommLeftAndRightTextLayout) bindings[5]
            , (CommLeftAndRightTextLayout) bindings[3]
            , (CommLeftAndRightTextLayout) bindings[4]
            , (CommLeftAndRightTextLayout) bindings[7]
            , (View) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[1]
            );
        // The seven tag-located views have their tags cleared once they are mapped, as the root's
        // tag is below.
        this.rowFirst.setTag(null);
        this.rowSecond.setTag(null);
        this.rowThird.setTag(null);
        this.rowFourth.setTag(null);
        this.rowFifth.setTag(null);
        this.rowSixth.setTag(null);
        this.remarkText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with all bits set, so this is true until the first executeBindings.
            // Later only 0x1 and 0x2 get set.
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
    public void setTask(@Nullable RectificationTaskResponse Task) {
        this.task = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 9 to observers. The views change only on the rebind requested next.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // These defaults are what a null task produces: null for every text and false for
                // the remark's enabled state.
                String taskRowFirstRightTextValue = null;
                String taskRemark = null;
                String taskRowSecondRightTextValue = null;
                String taskRowSixthRightTextValue = null;
                String taskRowFifthRightTextValue = null;
                RectificationTaskResponse task = this.task;
                String taskRowFourthRightTextValue = null;
                String taskRowThirdRightTextValue = null;
                boolean taskShowDealLayout = false;

        // 0x3 means the task changed or everything was invalidated. The constructor's
        // invalidateAll sets 0x2, so the first pass reads the task even if setTask was never
        // called, and the task is then null.
        if ((dirtyFlags & 0x3) != 0) {





                // Every value is read inside this one check, so a null task skips all getters
                // instead of failing on the first one.
                if (task != null) {
                    // read task.correctedStatusDesc()
                    taskRemark = task.correctedStatusDesc();
                    // read task.getBusinessName()
                    taskRowFirstRightTextValue = task.getBusinessName();
                    // read task.getCheckUserName()
                    taskRowSecondRightTextValue = task.getCheckUserName();
                    // read task.getResponsibleUserName()
                    taskRowSixthRightTextValue = task.getResponsibleUserName();
                    // read task.getProjectName()
                    taskRowFifthRightTextValue = task.getProjectName();
                    // read task.getPlanName()
                    taskRowFourthRightTextValue = task.getPlanName();
                    // read task.getCreatedAt()
                    taskRowThirdRightTextValue = task.getCreatedAt();
                    // read task.showDealLayout()
                    taskShowDealLayout = task.showDealLayout();
                }
        }
        // The same mask guards the writes, so they use exactly the values read above. With a null
        // task, each row's right text is passed null.
        if ((dirtyFlags & 0x3) != 0) {

            ViewExtKtKt.setLayoutRightText(this.rowFirst, taskRowFirstRightTextValue);
            ViewExtKtKt.setLayoutRightText(this.rowSecond, taskRowSecondRightTextValue);
            ViewExtKtKt.setLayoutRightText(this.rowThird, taskRowThirdRightTextValue);
            ViewExtKtKt.setLayoutRightText(this.rowFourth, taskRowFourthRightTextValue);
            ViewExtKtKt.setLayoutRightText(this.rowFifth, taskRowFifthRightTextValue);
            ViewExtKtKt.setLayoutRightText(this.rowSixth, taskRowSixthRightTextValue);
            // remarkText is enabled only when showDealLayout returns true, and its text is the
            // corrected status description.
            this.remarkText.setEnabled(taskShowDealLayout);
            TextViewBindingAdapter.setText(this.remarkText, taskRemark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
