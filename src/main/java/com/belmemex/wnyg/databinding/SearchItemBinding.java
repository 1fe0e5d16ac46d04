/*
 * Declares the data binding for a search result row with an avatar image and a title text, bound
 * to a ContactItem through setViewModel. Both inflate overloads inflate the same layout, either
 * with the default binding component or with a given one, and return the binding for it.
 */
package com.belmemex.wnyg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelmeza.basecore.NiceImageView;
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem;

public abstract class SearchItemBinding extends ViewDataBinding {

    public final NiceImageView avatarImage;
    public final MaterialTextView titleText;
    protected ContactItem mViewModel;

    protected SearchItemBinding(Object _viewDataBinding, View root, int localFieldCount
            , NiceImageView avatarImage
            , MaterialTextView titleText
    ) {
        super(_viewDataBinding, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers that set none get the
     * app-wide one.
     */
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _viewDataBinding) {
        // The layout id is fixed here, so both overloads inflate the same layout.
        return inflateInternal(inflater, 2131493343, root, attachToRoot, _viewDataBinding);
    }

    public abstract void setViewModel(ContactItem viewModel);
}
