/*
 * Holds typed references to the nine id'd views of an apply dialog: title, description row, reason
 * text, status text, and the cancel and submit views. The public constructor has mapBindings fill
 * a 10-slot array from sViewsWithIds, and the private one casts the slots into fields and tags the
 * root. No variables are bound, so the update methods are empty.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.ticket.R;

/** Binding of layout ticket_dialog_work_order_detail_force_close: its views by id; it binds no variables. */
public class ApplyFormBinding extends ViewDataBinding {
    /**
     * Slots run from 1 to 9 and must stay below the array size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_house_detail_apply_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.row_desc, 3);
        sViewsWithIds.put(R.id.dialog_layout_apply_print, 4);
        sViewsWithIds.put(R.id.et_dialog_apply_reason, 5);
        sViewsWithIds.put(R.id.tv_apply_status, 6);
        sViewsWithIds.put(R.id.dialog_layout_apply_submit, 7);
        sViewsWithIds.put(R.id.dialog_apply_cancel, 8);
        sViewsWithIds.put(R.id.dialog_apply_submit, 9);
    }

    public final android.widget.TextView ll_house_detail_apply_title;
    public final android.widget.TextView tv_dialog_title;
    public final android.widget.LinearLayout row_desc;
    public final android.widget.TextView dialog_layout_apply_print;
    /**
     * Held as a TextView, so any TextView subclass under this id passes the cast. Reading it as an
     * input field needs a further cast by the caller.
     */
    public final android.widget.TextView et_dialog_apply_reason;
    public final android.widget.TextView tv_apply_status;
    public final android.widget.LinearLayout dialog_layout_apply_submit;
    public final android.widget.TextView dialog_apply_cancel;
    public final android.widget.TextView dialog_apply_submit;

    public ApplyFormBinding(DataBindingComponent bindingComponent, View root) {
        // 10 counts the unused slot 0 plus the nine views; a tenth view needs slot 10 and a count
        // of 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ApplyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.ll_house_detail_apply_title = (android.widget.TextView) bindings[1];
        this.tv_dialog_title = (android.widget.TextView) bindings[2];
        this.row_desc = (android.widget.LinearLayout) bindings[3];
        this.dialog_layout_apply_print = (android.widget.TextView) bindings[4];
        this.et_dialog_apply_reason = (android.widget.TextView) bindings[5];
        this.tv_apply_status = (android.widget.TextView) bindings[6];
        this.dialog_layout_apply_submit = (android.widget.LinearLayout) bindings[7];
        this.dialog_apply_cancel = (android.widget.TextView) bindings[8];
        this.dialog_apply_submit = (android.widget.TextView) bindings[9];
        // Tags the root so this binding can be found from the view later.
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
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that no change was handled, since no field is observed.
        return false;
    }
}
