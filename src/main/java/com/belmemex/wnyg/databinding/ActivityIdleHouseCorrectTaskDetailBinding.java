/*
 * Gives the idle-house correction task detail screen final handles on its labels, two picture
 * lists, the done group, the audit and operator rows, and the audit remark field. It extends the
 * data binding base directly but finds each view with findViewById rather than mapBindings. No
 * variables are declared, so its four binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds activity_idle_house_correct_task_detail: its views by id. */
public class ActivityIdleHouseCorrectTaskDetailBinding extends ViewDataBinding {
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvRequire;
    public final android.widget.TextView tvAction;
    public final android.widget.TextView tvCorrectCallback;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvFinishedRemark;
    public final android.widget.TextView mTvAuditRemark;
    public final androidx.recyclerview.widget.RecyclerView rvPic;
    public final androidx.recyclerview.widget.RecyclerView rvFinishedPic;
    /**
     * Typed as View, so without a cast only View methods such as visibility apply.
     */
    public final android.view.View mDoneGroup;
    public final android.widget.LinearLayout mLLCorrectAuditLayout;
    public final android.widget.LinearLayout mLLOperatorLayout;
    public final android.widget.EditText mEtAuditRemark;

    public ActivityIdleHouseCorrectTaskDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base that no fields are observed, which matches onFieldChange returning
        // false. Each lookup after it is independent, and a missing id leaves its field null.
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tvName);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvRequire = root.findViewById(R.id.tvRequire);
        tvAction = root.findViewById(R.id.tvAction);
        tvCorrectCallback = root.findViewById(R.id.tvCorrectCallback);
        tvStatus = root.findViewById(R.id.tvStatus);
        tvFinishedRemark = root.findViewById(R.id.tvFinishedRemark);
        mTvAuditRemark = root.findViewById(R.id.mTvAuditRemark);
        rvPic = root.findViewById(R.id.rvPic);
        rvFinishedPic = root.findViewById(R.id.rvFinishedPic);
        mDoneGroup = root.findViewById(R.id.mDoneGroup);
        mLLCorrectAuditLayout = root.findViewById(R.id.mLLCorrectAuditLayout);
        mLLOperatorLayout = root.findViewById(R.id.mLLOperatorLayout);
        mEtAuditRemark = root.findViewById(R.id.mEtAuditRemark);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Nothing is ever queued, so a caller asking whether bindings are pending gets false.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
