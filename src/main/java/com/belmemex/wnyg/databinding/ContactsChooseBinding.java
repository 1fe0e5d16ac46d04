/*
 * Holds the contact picker's search row and its input, found by id at construction, and registers
 * itself on the root. It tracks no variables, and its binding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binding of activity_contacts_choose: the search row (searchLayout with the search bar's searchInput) over the contacts. */
public class ContactsChooseBinding extends ViewDataBinding {
    public final View searchLayout;
    public final SearchBar searchBar;

    /**
     * Groups the input under searchBar so callers reach it as searchBar.searchInput. The
     * constructor is package-private, so only classes in this package can build it.
     */
    public static class SearchBar {
        public final EditText searchInput;

        SearchBar(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }

    public ContactsChooseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        searchLayout = root.findViewById(R.id.searchLayout);
        searchBar = new SearchBar(root.findViewById(R.id.searchInput));
        // setRootTag stores this binding on the root, so DataBindingUtil.getBinding(root) returns
        // it.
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
