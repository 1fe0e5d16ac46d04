/*
 * Abstract holder for a list screen's views: a title bar, title and subtitle texts, an empty-state
 * text, header and footer layouts, and two RecyclerViews. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and stores each view in a public
 * final field. A generated subclass must supply the views in this parameter order, and callers
 * then reach them directly without any lookup.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class ContentListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final CommTitleLayout titleLayout;
    public final TextView emptyText;
    public final LinearLayout headerLayout;
    public final RecyclerView firstList;
    public final LinearLayout footerLayout;
    public final RecyclerView secondList;

    /**
     * Arguments are positional; swapping two of the same type, such as the two RecyclerViews or
     * the two LinearLayouts, still compiles but wires the wrong views.
     */
    protected ContentListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, AppCompatTextView subtitleText, CommTitleLayout titleLayout, TextView emptyText, LinearLayout headerLayout, RecyclerView firstList, LinearLayout footerLayout, RecyclerView secondList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleLayout = titleLayout;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.firstList = firstList;
        this.footerLayout = footerLayout;
        this.secondList = secondList;
    }
}
