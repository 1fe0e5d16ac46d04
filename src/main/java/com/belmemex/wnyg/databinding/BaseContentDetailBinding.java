/*
 * Abstract holder for the content detail screen's views. The subclass finds the views and passes
 * them to the protected constructor in declaration order. The constructor forwards its first three
 * arguments to ViewDataBinding and stores the rest.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.taltatix.baseui.widget.CommTitleLayout;

/**
 * The views of ContentDetailBinding that have ids, in the order its constructor passes them.
 */
public abstract class BaseContentDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMenuOne;
    /**
     * Several types differ from what the names suggest: llKeyboardPop is a text view, rv2 and
     * banner are LinearLayouts, and tvCommentNumber and tvSend are RecyclerViews.
     */
    @NonNull
    public final AppCompatTextView llKeyboardPop;
    @NonNull
    public final CommTitleLayout barInclude;
    @NonNull
    public final TextView tvMenuLeft;
    @NonNull
    public final LinearLayout rv2;
    @NonNull
    public final RecyclerView tvCommentNumber;
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final RecyclerView tvSend;

    /**
     * tvMenuOne and tvMenuLeft are both TextViews, so swapping them in the subclass call would
     * still compile.
     */
    protected BaseContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMenuOne
        , AppCompatTextView llKeyboardPop
        , CommTitleLayout barInclude
        , TextView tvMenuLeft
        , LinearLayout rv2
        , RecyclerView tvCommentNumber
        , LinearLayout banner
        , RecyclerView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMenuOne = tvMenuOne;
        this.llKeyboardPop = llKeyboardPop;
        this.barInclude = barInclude;
        this.tvMenuLeft = tvMenuLeft;
        this.rv2 = rv2;
        this.tvCommentNumber = tvCommentNumber;
        this.banner = banner;
        this.tvSend = tvSend;
    }
}
