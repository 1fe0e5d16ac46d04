/*
 * Holds the views of a refreshable list screen as public final fields. These are a
 * SmartRefreshLayout, five RecyclerViews, four LinearLayouts, four TextViews, an image and a
 * nested search-input binding. The class is abstract and only stores what a concrete binding's
 * constructor passes in; it reads and observes nothing itself.
 */
package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * A nested binding for an included layout, not a view. SearchListBinding2 shows how such a
     * field is handled: setContainedBinding after super, then forwarding of invalidateAll,
     * executeBindings and setLifecycleOwner.
     */
    @NonNull
    public final SearchInputBaseBinding searchInclude;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final RecyclerView fifthList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores each argument as given. Five RecyclerViews, four LinearLayouts and four TextViews are
     * among the parameters, so a subclass that misorders array slots still compiles but binds the
     * wrong view.
     */
    protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, SearchInputBaseBinding searchInclude, AppCompatImageView backImage, LinearLayout bottomLayout, LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList, TextView titleText, TextView subtitleText, TextView cancelText, TextView confirmText, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.searchInclude = searchInclude;
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.refreshLayout = refreshLayout;
    }
}
