/*
 * The public constructor walks the root's views once through mapBindings, which puts each view
 * whose id is in sViewsWithIds into its numbered slot. The private constructor casts each slot
 * into its field and tags the root. With nothing to observe, the four overrides keep the binding
 * idle: nothing is pending, executing does nothing and field changes are ignored.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.ticket.R;

/** Binding of layout ticket_dialog_new_work_order_tip: its views by id; it binds no variables. */
public class DetailScrollBinding extends ViewDataBinding {
    /**
     * Maps each id to its slot in the array that mapBindings fills; slots 1 to 8 are used here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.summaryText, 5);
        sViewsWithIds.put(R.id.detailText, 6);
        sViewsWithIds.put(R.id.noteText, 7);
        sViewsWithIds.put(R.id.footerText, 8);
    }

    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView footerText;

    public DetailScrollBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array length, so index 8, footerText's slot, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DetailScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable data is bound.
        super(bindingComponent, root, 0);
        // Each cast assumes the view under that id has this type; another type throws
        // ClassCastException.
        this.titleText = (android.widget.TextView) bindings[1];
        this.iconView = (android.widget.ImageView) bindings[2];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
        this.contentContainer = (android.widget.LinearLayout) bindings[4];
        this.summaryText = (android.widget.TextView) bindings[5];
        this.detailText = (android.widget.TextView) bindings[6];
        this.noteText = (android.widget.TextView) bindings[7];
        this.footerText = (android.widget.TextView) bindings[8];
        // The tag lets the binding be looked up again from its root view.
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
        return false;
    }
}
