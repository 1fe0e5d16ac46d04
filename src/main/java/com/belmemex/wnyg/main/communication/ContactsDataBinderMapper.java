/*
 * Gives data binding a binding for a view only when the layout is the contacts chooser; every
 * other request is answered with null or 0.
 */
package com.belmemex.wnyg.main.communication;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.databinding.ContactsChooseBinding;

/** Binds the contacts choosers' layouts to their bindings. */
public class ContactsDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_contacts_choose) return new ContactsChooseBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is mapped, so a lookup by tag always gets 0.
        return 0;
    }
}
