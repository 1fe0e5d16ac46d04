/*
 * Abstract data-binding holder that keeps final references to eight views of one layout: an arrow
 * icon, a RecyclerView, five TextViews and a divider. A subclass passes the views in through the
 * protected constructor, and no data is bound here.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView dateText;
    public final View divider;
    public final android.widget.TextView statusText;
    public final android.widget.TextView remarkText;

    /**
     * The divider comes first, and the five TextViews follow as name, value, date, status, remark.
     * All five share one type, so a caller that reorders them compiles but fills the wrong field.
     */
    protected DetailPanelBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView nameText
        , android.widget.TextView valueText
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        , android.widget.TextView remarkText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.itemList = itemList;
        this.nameText = nameText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.divider = divider;
        this.statusText = statusText;
        this.remarkText = remarkText;
    }

}
