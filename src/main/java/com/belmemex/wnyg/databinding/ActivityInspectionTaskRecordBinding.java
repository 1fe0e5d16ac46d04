/*
 * Gives the task record screen its title bar, search field, filter label and staff list by tag
 * rather than by id. Given no id map, mapBindings fills a five-slot array from the tagged views.
 * The private constructor casts each slot into its field and then clears the tags. No variables
 * are declared, so the binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

/** Binds activity_inspection_task_record: title, search field, filter, staff list (binding_1..4); no variables. */
public class ActivityInspectionTaskRecordBinding extends ViewDataBinding {
    @NonNull
    public final CommTitleLayout mTitleBarLayout;
    @NonNull
    public final EditText mEtSearchContent;
    @NonNull
    public final TextView mTvFilter;
    @NonNull
    public final RecyclerView mRvSearchUser;

    public ActivityInspectionTaskRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 gives slots 0 to 4; slot 0 is not read into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityInspectionTaskRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mTitleBarLayout = (CommTitleLayout) bindings[1];
        mEtSearchContent = (EditText) bindings[2];
        mTvFilter = (TextView) bindings[3];
        mRvSearchUser = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Slots 0 to 4 must all be filled. A missing tagged view leaves null in its slot, and the
        // setTag call then throws NullPointerException, so the constructor fails instead of
        // leaving a null field.
        for (int i = 1; i < 5; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
