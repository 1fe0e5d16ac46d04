/*
 * Binds the warning detail layout and copies one InspectionTaskRecordDetailBean into six of its
 * rows. The constructor collects the tagged views through mapBindings. setBean stores the bean,
 * marks the binding dirty and asks for a rebind. ViewDataBinding later calls executeBindings,
 * which clears the flag and copies the bean's values into the rows. invalidateAll follows the same
 * dirty-and-rebind path without changing the bean.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean;
import com.taltatix.baseui.widget.SettingRelativeLayout;

/**
 * Binds activity_engineer_manager_warning (views tagged binding_1.. in field order). Its variable bean fills the plan,
 * project, place, times and state rows.
 */
public class TaskWarningBinding extends ViewDataBinding {
    @NonNull
    public final SettingRelativeLayout tvContentTitle;
    @NonNull
    public final SettingRelativeLayout tvPlanName;
    @NonNull
    public final TextView tvTaskType;
    @NonNull
    public final SettingRelativeLayout tvProjectName;
    @NonNull
    public final SettingRelativeLayout tvCommunity;
    @NonNull
    public final SettingRelativeLayout tvStaffNumbers;
    @NonNull
    public final TextView mTvInspectionPerson;
    @NonNull
    public final SettingRelativeLayout startTimeView;
    @NonNull
    public final SettingRelativeLayout taskFinishTime;
    @NonNull
    public final SettingRelativeLayout mSrlEquipName;
    @NonNull
    public final SettingRelativeLayout mSrlDefectLevel;
    @NonNull
    public final SettingRelativeLayout mSrlEquipStatus;
    @NonNull
    public final SettingRelativeLayout tvState;
    @Nullable
    private InspectionTaskRecordDetailBean mBean;
    /**
     * Starts true, so the first pending-bindings pass runs executeBindings even before any bean is
     * set.
     */
    private boolean mDirty = true;

    public TaskWarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings maps only views tagged binding_N. The 14 slots hold index
        // 0 plus the thirteen field views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }

    private TaskWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvContentTitle = (SettingRelativeLayout) bindings[1];
        tvPlanName = (SettingRelativeLayout) bindings[2];
        tvTaskType = (TextView) bindings[3];
        tvProjectName = (SettingRelativeLayout) bindings[4];
        tvCommunity = (SettingRelativeLayout) bindings[5];
        tvStaffNumbers = (SettingRelativeLayout) bindings[6];
        mTvInspectionPerson = (TextView) bindings[7];
        startTimeView = (SettingRelativeLayout) bindings[8];
        taskFinishTime = (SettingRelativeLayout) bindings[9];
        mSrlEquipName = (SettingRelativeLayout) bindings[10];
        mSrlDefectLevel = (SettingRelativeLayout) bindings[11];
        mSrlEquipStatus = (SettingRelativeLayout) bindings[12];
        tvState = (SettingRelativeLayout) bindings[13];
        // Clears the binding tags on the mapped views before the root itself is tagged with this
        // binding.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
    }

    @Nullable
    public InspectionTaskRecordDetailBean getBean() {
        return mBean;
    }

    /**
     * requestRebind schedules executeBindings instead of running it now, so several setBean calls
     * before the next pass bind only the last bean.
     */
    public void setBean(@Nullable InspectionTaskRecordDetailBean bean) {
        mBean = bean;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying mBean into a local keeps the whole pass working on one bean.
        InspectionTaskRecordDetailBean bean = mBean;
        // The flag clears before the null check, so a null bean still ends the pending state.
        // After setBean(null), hasPendingBindings returns false and the rows keep the text from
        // the last bean.
        mDirty = false;
        if (bean == null) return;
        // Only six rows are filled from the bean. tvContentTitle, tvTaskType, tvStaffNumbers,
        // mTvInspectionPerson, mSrlEquipName, mSrlDefectLevel and mSrlEquipStatus keep whatever
        // the layout or callers give them.
        tvPlanName.setSecondText(bean.getPlanName());
        tvProjectName.setSecondText(bean.getProjectName());
        tvCommunity.setSecondText(bean.getCommunityName());
        startTimeView.setSecondText(bean.getStartAt());
        taskFinishTime.setSecondText(bean.getEndAt());
        tvState.setSecondText(bean.getTaskStateTextShow());
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, setBean or invalidateAll until executeBindings runs.
        return mDirty;
    }

    /**
     * The binding observes no fields, so there is no change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
