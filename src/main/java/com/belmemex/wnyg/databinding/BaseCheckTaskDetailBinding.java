/*
 * Abstract holder for the check task detail screen's views. The concrete subclass finds each view
 * and passes all of them, in declaration order, to the protected constructor. That constructor
 * forwards the binding component, root and observed field count to ViewDataBinding, then stores
 * each view in its final field. The fields are public, so screen code reads views straight from
 * the binding, and the class does nothing beyond storing them.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.taltatix.baseui.widget.CommTitleLayout;

/**
 * The views of CheckTaskDetailBinding that have ids, in the order its constructor passes them.
 */
public abstract class BaseCheckTaskDetailBinding extends ViewDataBinding {

    /**
     * tp1 is a ConstraintLayout Group, so changing its visibility applies to each view the layout
     * lists in it.
     */
    @NonNull
    public final Group tp1;
    @NonNull
    public final ConstraintLayout scasqkView;
    @NonNull
    public final CommTitleLayout titleLayout;
    /**
     * hpRv is typed as plain View rather than RecyclerView, so adapter calls on it need a cast.
     */
    @NonNull
    public final View hpRv;
    /**
     * Despite their names, hyjTitleView, bjdghjView and sgxcphTitleView are Guidelines: they draw
     * nothing and only position the views constrained to them.
     */
    @NonNull
    public final Guideline hyjTitleView;
    @NonNull
    public final Guideline bjdghjView;
    @NonNull
    public final Guideline sgxcphTitleView;
    @NonNull
    public final TextView jrclqsView;
    @NonNull
    public final TextView dtdbView;
    @NonNull
    public final TextView sgxcphView;
    @NonNull
    public final TextView agyfphView;
    @NonNull
    public final TextView wg1wView;
    @NonNull
    public final TextView lgpjView;
    /**
     * Despite its name, waitHandleLayout is a TextView, not a container.
     */
    @NonNull
    public final TextView waitHandleLayout;
    @NonNull
    public final TextView yghpView;
    @NonNull
    public final TextView hyjView;
    @NonNull
    public final TextView storeSelectHpView;
    @NonNull
    public final TextView bgjeView;
    @NonNull
    public final TextView wbhjTitleView;
    @NonNull
    public final TextView ftwjeView;
    @NonNull
    public final TextView dghjView;
    @NonNull
    public final TextView wbhjView;
    @NonNull
    public final TextView dateView;
    /**
     * line and subTitleView are LinearLayouts, so they hold child views rather than showing text
     * themselves.
     */
    @NonNull
    public final LinearLayout line;
    @NonNull
    public final LinearLayout subTitleView;
    /**
     * itemRequestRv is the only field typed as RecyclerView.
     */
    @NonNull
    public final RecyclerView itemRequestRv;
    @NonNull
    public final TextView agyfphTitleView;
    @NonNull
    public final TextView scasqkTitleView;
    @NonNull
    public final TextView dtdbTitleView;
    @NonNull
    public final TextView lgpjTitleView;
    @NonNull
    public final TextView jrclqsTitleView;
    @NonNull
    public final TextView sds;
    @NonNull
    public final TextView storeSelectHpTitleView;
    @NonNull
    public final TextView bgjeTitleView;
    @NonNull
    public final TextView ftwjeTitleView;
    @NonNull
    public final TextView dghjTitleView;
    @NonNull
    public final TextView bjdghjTitleView;
    @NonNull
    public final TextView wg1wTitleView;
    @NonNull
    public final TextView rightTopBtn2;
    @NonNull
    public final TextView yghpTitleView;
    @NonNull
    public final TextView rightTopBtn1;
    /**
     * typeView is typed as plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View typeView;

    /**
     * The parameter order must match the subclass call exactly. Most parameters are TextViews, so
     * a swap still compiles and stores the wrong view.
     */
    protected BaseCheckTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group tp1
        , ConstraintLayout scasqkView
        , CommTitleLayout titleLayout
        , View hpRv
        , Guideline hyjTitleView
        , Guideline bjdghjView
        , Guideline sgxcphTitleView
        , TextView jrclqsView
        , TextView dtdbView
        , TextView sgxcphView
        , TextView agyfphView
        , TextView wg1wView
        , TextView lgpjView
        , TextView waitHandleLayout
        , TextView yghpView
        , TextView hyjView
        , TextView storeSelectHpView
        , TextView bgjeView
        , TextView wbhjTitleView
        , TextView ftwjeView
        , TextView dghjView
        , TextView wbhjView
        , TextView dateView
        , LinearLayout line
        , LinearLayout subTitleView
        , RecyclerView itemRequestRv
        , TextView agyfphTitleView
        , TextView scasqkTitleView
        , TextView dtdbTitleView
        , TextView lgpjTitleView
        , TextView jrclqsTitleView
        , TextView sds
        , TextView storeSelectHpTitleView
        , TextView bgjeTitleView
        , TextView ftwjeTitleView
        , TextView dghjTitleView
        , TextView bjdghjTitleView
        , TextView wg1wTitleView
        , TextView rightTopBtn2
        , TextView yghpTitleView
        , TextView rightTopBtn1
        , View typeView) {
        // _localFieldCount is the number of observable variables ViewDataBinding must watch for
        // this layout; the views are stored only after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.tp1 = tp1;
        this.scasqkView = scasqkView;
        this.titleLayout = titleLayout;
        this.hpRv = hpRv;
        this.hyjTitleView = hyjTitleView;
        this.bjdghjView = bjdghjView;
        this.sgxcphTitleView = sgxcphTitleView;
        this.jrclqsView = jrclqsView;
        this.dtdbView = dtdbView;
        this.sgxcphView = sgxcphView;
        this.agyfphView = agyfphView;
        this.wg1wView = wg1wView;
        this.lgpjView = lgpjView;
        this.waitHandleLayout = waitHandleLayout;
        this.yghpView = yghpView;
        this.hyjView = hyjView;
        this.storeSelectHpView = storeSelectHpView;
        this.bgjeView = bgjeView;
        this.wbhjTitleView = wbhjTitleView;
        this.ftwjeView = ftwjeView;
        this.dghjView = dghjView;
        this.wbhjView = wbhjView;
        this.dateView = dateView;
        this.line = line;
        this.subTitleView = subTitleView;
        this.itemRequestRv = itemRequestRv;
        this.agyfphTitleView = agyfphTitleView;
        this.scasqkTitleView = scasqkTitleView;
        this.dtdbTitleView = dtdbTitleView;
        this.lgpjTitleView = lgpjTitleView;
        this.jrclqsTitleView = jrclqsTitleView;
        this.sds = sds;
        this.storeSelectHpTitleView = storeSelectHpTitleView;
        this.bgjeTitleView = bgjeTitleView;
        this.ftwjeTitleView = ftwjeTitleView;
        this.dghjTitleView = dghjTitleView;
        this.bjdghjTitleView = bjdghjTitleView;
        this.wg1wTitleView = wg1wTitleView;
        this.rightTopBtn2 = rightTopBtn2;
        this.yghpTitleView = yghpTitleView;
        this.rightTopBtn1 = rightTopBtn1;
        this.typeView = typeView;
    }
}
