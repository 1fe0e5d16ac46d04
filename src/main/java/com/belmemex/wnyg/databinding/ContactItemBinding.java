/*
 * Shows a ContactListBean's name in one TextView inside a ConstraintLayout row. setContact stores
 * the bean, sets bit 0 of the dirty flags and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock and, when either the contact bit or the invalidate-all bit is
 * set, writes the name to nameText. The constructor maps the views first and then calls
 * invalidateAll, so the first pass always writes the name.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.entity.response.ContactListBean;

public class ContactItemBinding extends ContactBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds both slots through
     * view tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRootView;
    // bit 0: contact, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ContactItemBinding(DataBindingComponent bindingComponent, View view) {
        // There are two slots: index 0 holds the root layout and index 1 holds the name TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.nameText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContact(ContactListBean Contact) {
        this.mContact = Contact;
        synchronized (this) {
            // Bit 0 is set under the same lock that executeBindings uses, so a change made while a
            // pass runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset happen in one synchronized block, so a flag set after this
            // point is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringContactName = null;
        com.pelmeza.basecore.entity.response.ContactListBean contact = mContact;
        // Mask 3 covers both the contact bit and invalidate-all. For example, after invalidateAll
        // the flags are 2, and 2 & 3 is nonzero, so the name is read and written.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null contact the name stays null, and null is what goes to setText.
            if (contact != null) {
                // read Contact.name
                javaLangStringContactName = contact.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, javaLangStringContactName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set here, and mask 3 in executeBindings still treats it as dirty.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }
}
