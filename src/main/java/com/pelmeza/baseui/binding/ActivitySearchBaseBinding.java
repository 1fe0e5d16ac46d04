/*
 * Holds the views of a search screen as public final fields, so callers reach them without any
 * lookup. The class is abstract and stores only what a concrete binding such as SearchListBinding2
 * passes in. That subclass maps the inflated layout into an array and hands the slots to the
 * constructor. Besides plain views it keeps searchInclude, which is a nested binding for an
 * included search box.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class ActivitySearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CommTitleLayout titleLayout;

    /**
     * This is a nested binding of an included layout, not a view; the search field itself is
     * reached through its inputEdit.
     */
    @NonNull
    public final SearchInputBaseBinding searchInclude;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView tagListView;

    @NonNull
    public final RecyclerView historyView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView searchText;

    /**
     * Stores each argument unchanged. Several parameters share a type: four RecyclerViews, four
     * LinearLayouts and three TextViews. A subclass that passes array slots in the wrong order
     * still compiles, but wires the wrong view to the field.
     */
    protected ActivitySearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, CommTitleLayout titleLayout, SearchInputBaseBinding searchInclude, AppCompatImageView backImage, LinearLayout filterLayout, LinearLayout sortLayout, LinearLayout emptyLayout, RecyclerView listView, RecyclerView gridView, RecyclerView tagListView, RecyclerView historyView, TextView titleText, TextView cancelText, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.searchInclude = searchInclude;
        this.backImage = backImage;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.tagListView = tagListView;
        this.historyView = historyView;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.searchText = searchText;
    }
}
