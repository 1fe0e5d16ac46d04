/*
 * Base binding for a layout with four LinearLayout sections, an included search binding, an avatar
 * image, four RecyclerViews and four TextViews. All fourteen references are public final. Each is
 * set once from a constructor argument, after ViewDataBinding's constructor has run.
 * ProfileFragmentBinding fills them from its mapped view array.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final LinearLayout topLayout;

    /**
     * searchBar is a nested binding object, not a View. ProfileFragmentBinding attaches it as a
     * contained binding and forwards lifecycle, invalidation and execution to it.
     */
    public final SearchInputBaseBinding searchBar;

    public final AppCompatImageView avatarImage;

    public final LinearLayout bottomLayout;

    public final LinearLayout middleLayout;

    public final LinearLayout footerLayout;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RecyclerView fourthList;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView statusText;

    /**
     * Many parameters share a type (four LinearLayouts, four RecyclerViews, four TextViews), so a
     * swapped argument still compiles and binds the wrong view. The order here has to agree with
     * the casts in the subclass.
     */
    protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,LinearLayout topLayout
            ,SearchInputBaseBinding searchBar
            ,AppCompatImageView avatarImage
            ,LinearLayout bottomLayout
            ,LinearLayout middleLayout
            ,LinearLayout footerLayout
            ,RecyclerView firstList
            ,RecyclerView secondList
            ,RecyclerView thirdList
            ,RecyclerView fourthList
            ,TextView nameText
            ,TextView phoneText
            ,TextView addressText
            ,TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.searchBar = searchBar;
        this.avatarImage = avatarImage;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.statusText = statusText;
    }
}
