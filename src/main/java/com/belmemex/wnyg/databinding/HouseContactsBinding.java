/*
 * Holds the views of a house contacts screen, including a tab layout, a view pager and a nested
 * toolbar binding, and the view model behind them. A subclass supplies the views through the
 * protected constructor and implements setHouseContacts.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmeza.basecore.NiceImageView;
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel;

public abstract class HouseContactsBinding extends ViewDataBinding {
    public final NiceImageView avatarImage;
    public final TextView nameText;
    /**
     * This is a child binding for an included layout, not a View, so its own views are reached
     * through its fields.
     */
    public final com.pelmeza.baseui.binding.ToolbarBinding contactSelector;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TabLayout tabLayout;
    public final TextView countText;
    public final ViewPager viewPager;

    /**
     * Null until assigned. setHouseContacts is where a subclass receives the HouseDetailViewModel.
     */
    protected HouseDetailViewModel houseContacts;

    protected HouseContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView avatarImage, TextView nameText, com.pelmeza.baseui.binding.ToolbarBinding contactSelector, ImageView iconImage, TextView subtitleText, TabLayout tabLayout, TextView countText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contactSelector = contactSelector;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.countText = countText;
        this.viewPager = viewPager;
    }

    public abstract void setHouseContacts(HouseDetailViewModel houseDetailViewModel);
}
