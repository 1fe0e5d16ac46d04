/*
 * Holds typed references to five text views of a subsidy item row: order code, copy action, an
 * action label, status and value. mapBindings fills a 6-slot array in one pass over the root, and
 * the private constructor casts the slots into fields. The lifecycle methods are empty because no
 * variables are bound.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.ticket.R;

/** Binding of layout ticket_item_ticket_subsidy: its views by id; it binds no variables. */
public class ApprovalCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTvOrderCode, 1);
        sViewsWithIds.put(R.id.mTvCopy, 2);
        sViewsWithIds.put(R.id.actionTextView, 3);
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.valueView, 5);
    }

    public final android.widget.TextView mTvOrderCode;
    public final android.widget.TextView mTvCopy;
    public final android.widget.TextView actionTextView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView valueView;

    public ApprovalCardBinding(DataBindingComponent bindingComponent, View root) {
        // 6 counts the unused slot 0 plus the five views; a new view needs slot 6 and a count of
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ApprovalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All five fields are plain TextViews. A view of another type under one of these ids fails
        // the cast when the binding is built.
        this.mTvOrderCode = (android.widget.TextView) bindings[1];
        this.mTvCopy = (android.widget.TextView) bindings[2];
        this.actionTextView = (android.widget.TextView) bindings[3];
        this.statusView = (android.widget.TextView) bindings[4];
        this.valueView = (android.widget.TextView) bindings[5];
        // Tags the root so the binding can be retrieved from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables bound, nothing is ever pending.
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
