/*
 * Declares the view references for a member-choosing layout: a TicketChooseMemberLayout, a title
 * and subtitle, five value texts and three dividers. All are set once in the constructor and
 * exposed as final public fields. Subclasses locate the views and pass them in.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.ticket.widget.TicketChooseMemberLayout;

public abstract class TicketChooseMemberBinding extends ViewDataBinding {
    // views
    public final TicketChooseMemberLayout chooseMemberLayout;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvValue1;
    public final TextView tvValue2;
    public final TextView tvValue3;
    public final TextView tvValue4;
    public final TextView tvValue5;
    public final View viewDivider1;
    public final View viewDivider2;
    public final View viewDivider3;

    /**
     * The parameter order differs from the field order: the dividers come before the value texts.
     * Callers must follow this signature, because a swapped argument of the same type would
     * compile but point a field at the wrong view.
     */
    protected TicketChooseMemberBinding(Object bindingComponent, View root, int localFieldCount
        , TicketChooseMemberLayout chooseMemberLayout
        , TextView tvSubtitle
        , TextView tvTitle
        , View viewDivider1
        , View viewDivider2
        , View viewDivider3
        , TextView tvValue1
        , TextView tvValue2
        , TextView tvValue3
        , TextView tvValue4
        , TextView tvValue5
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the
        // implementation shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.chooseMemberLayout = chooseMemberLayout;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
    }

}
