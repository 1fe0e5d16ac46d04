/*
 * Holds typed references to the eleven id'd views of an apply dialog layout. The public
 * constructor walks the inflated root once with mapBindings, using sViewsWithIds to place each
 * view with a known id into its slot of a 12-entry array. The private constructor then casts each
 * slot into its final field and tags the root. No variables or observed fields exist, so the
 * binding lifecycle methods do nothing.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.ticket.R;

/** Binding of layout ticket_dialog_work_order_detail_elevator_staff_at_repsent: its views by id; it binds no variables. */
public class ApplyDetailBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings, with slots running from 1 to 11. It is filled once and
     * shared by all instances; the array size passed to mapBindings must exceed the largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.apply_label, 1);
        sViewsWithIds.put(R.id.apply_container, 2);
        sViewsWithIds.put(R.id.apply_name, 3);
        sViewsWithIds.put(R.id.apply_phone, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.apply_hint, 6);
        sViewsWithIds.put(R.id.apply_input, 7);
        sViewsWithIds.put(R.id.pic_chooser, 8);
        sViewsWithIds.put(R.id.extra_text, 9);
        sViewsWithIds.put(R.id.apply_icon, 10);
        sViewsWithIds.put(R.id.apply_bottom_line, 11);
    }

    public final android.widget.TextView apply_label;
    public final androidx.constraintlayout.widget.ConstraintLayout apply_container;
    public final android.widget.TextView apply_name;
    public final android.widget.TextView apply_phone;
    public final android.view.View divider;
    public final android.widget.TextView apply_hint;
    public final com.taltatix.baseui.widget.WorkOrderApplyInputWidget apply_input;
    public final com.taltatix.baseui.widget.WorkOrderPicChooseWidget pic_chooser;
    public final android.widget.TextView extra_text;
    public final android.widget.ImageView apply_icon;
    public final android.view.View apply_bottom_line;

    public ApplyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 12 counts slot 0 plus the 11 id'd views. Adding a view needs a new slot here, a larger
        // count and a new cast below; slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ApplyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is tracked, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. An id absent from the layout leaves its slot, and so its field,
        // null.
        this.apply_label = (android.widget.TextView) bindings[1];
        this.apply_container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.apply_name = (android.widget.TextView) bindings[3];
        this.apply_phone = (android.widget.TextView) bindings[4];
        this.divider = (android.view.View) bindings[5];
        this.apply_hint = (android.widget.TextView) bindings[6];
        this.apply_input = (com.taltatix.baseui.widget.WorkOrderApplyInputWidget) bindings[7];
        this.pic_chooser = (com.taltatix.baseui.widget.WorkOrderPicChooseWidget) bindings[8];
        this.extra_text = (android.widget.TextView) bindings[9];
        this.apply_icon = (android.widget.ImageView) bindings[10];
        this.apply_bottom_line = (android.view.View) bindings[11];
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables bound, there is never pending work.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
