/*
 * Declares the view handles and the single bound variable for a layout that combines a
 * SmartRefreshLayout, a RecyclerView, nine PropertyFeeOrderInvoiceInfoLayout rows and several
 * CommLeftAndRightTextLayout rows. The protected constructor receives every view from a concrete
 * subclass in a fixed parameter order and stores each in a public final field, so callers reach
 * the views directly. The FeePayOrderDetailBean is kept in the protected mFeePayOrderDetail field.
 * setFeePayOrderDetail is abstract, so the subclass that implements it decides how the bean is
 * stored and how it reaches the views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belmemex.wnyg.entity.response.FeePayOrderDetailBean;
import com.belmemex.wnyg.widget.PropertyFeeOrderInvoiceInfoLayout;

public abstract class FeePayOrderDetailBinding extends ViewDataBinding {

    /**
     * Fields are listed in the same order as the constructor parameters. That order places the
     * three ConstraintLayouts between layoutTwo and layoutThree rather than grouping all five
     * CommLeftAndRightTextLayout rows together.
     */
    @NonNull
    public final CommLeftAndRightTextLayout layoutOne;

    @NonNull
    public final CommLeftAndRightTextLayout layoutTwo;

    @NonNull
    public final ConstraintLayout constraintLayoutOne;

    @NonNull
    public final ConstraintLayout constraintLayoutTwo;

    @NonNull
    public final ConstraintLayout constraintLayoutThree;

    @NonNull
    public final CommLeftAndRightTextLayout layoutThree;

    @NonNull
    public final CommLeftAndRightTextLayout layoutFour;

    @NonNull
    public final CommLeftAndRightTextLayout layoutFive;

    /**
     * The ten dividers are typed as plain View. Only View methods, such as visibility changes, are
     * available on them without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    @NonNull
    public final View divider10;

    /**
     * A ConstraintLayout Group applies visibility to every view it references. Changing visibility
     * through this field therefore affects all member views at once, not a single view.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView labelText1;

    @NonNull
    public final TextView labelText2;

    @NonNull
    public final TextView labelText3;

    @NonNull
    public final TextView labelText4;

    @NonNull
    public final TextView labelText5;

    @NonNull
    public final TextView labelText6;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * The nine invoice info rows are separate fields rather than an array. Code that updates all
     * of them has to name each one.
     */
    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout1;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout2;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout3;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout4;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout5;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout6;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout7;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout8;

    @NonNull
    public final PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout9;

    /**
     * This class attaches no adapter or layout manager to the RecyclerView. Whatever owns the
     * binding must set them before any list content can appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    /**
     * SmartRefreshLayout is a third-party pull-to-refresh container, and no refresh listener is
     * wired to it in this class.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FeePayOrderDetailBean mFeePayOrderDetail;

    /**
     * Parameter order is the contract with the subclass, which must cast each inflated view to the
     * matching type and pass it in exactly this order. Many neighbouring parameters share a type,
     * such as the ten Views, six labels and nine invoice rows, so a swap would compile but
     * misassign fields.
     */
    protected FeePayOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommLeftAndRightTextLayout layoutOne
        , CommLeftAndRightTextLayout layoutTwo
        , ConstraintLayout constraintLayoutOne
        , ConstraintLayout constraintLayoutTwo
        , ConstraintLayout constraintLayoutThree
        , CommLeftAndRightTextLayout layoutThree
        , CommLeftAndRightTextLayout layoutFour
        , CommLeftAndRightTextLayout layoutFive
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , View divider5
        , View divider6
        , View divider7
        , View divider8
        , View divider9
        , View divider10
        , Group group
        , TextView labelText1
        , TextView labelText2
        , TextView labelText3
        , TextView labelText4
        , TextView labelText5
        , TextView labelText6
        , ImageView imageView1
        , ImageView imageView2
        , LinearLayout linearLayout
        , LinearLayoutCompat linearLayoutCompat
        , LinearLayout linearLayout2
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout1
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout2
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout3
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout4
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout5
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout6
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout7
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout8
        , PropertyFeeOrderInvoiceInfoLayout invoiceInfoLayout9
        , RecyclerView recyclerView
        , TextView textView7
        , AppCompatImageView appCompatImageView
        , ImageView imageView3
        , TextView textView8
        , TextView textView9
        , TextView textView10
        , TextView textView11
        , TextView textView12
        , TextView textView13
        , SmartRefreshLayout refreshLayout
        ) {
        // The binding component, root and local field count pass to ViewDataBinding unchanged. The
        // count tells it how many observable local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.constraintLayoutOne = constraintLayoutOne;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.constraintLayoutThree = constraintLayoutThree;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.group = group;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayout2 = linearLayout2;
        this.invoiceInfoLayout1 = invoiceInfoLayout1;
        this.invoiceInfoLayout2 = invoiceInfoLayout2;
        this.invoiceInfoLayout3 = invoiceInfoLayout3;
        this.invoiceInfoLayout4 = invoiceInfoLayout4;
        this.invoiceInfoLayout5 = invoiceInfoLayout5;
        this.invoiceInfoLayout6 = invoiceInfoLayout6;
        this.invoiceInfoLayout7 = invoiceInfoLayout7;
        this.invoiceInfoLayout8 = invoiceInfoLayout8;
        this.invoiceInfoLayout9 = invoiceInfoLayout9;
        this.recyclerView = recyclerView;
        this.textView7 = textView7;
        this.appCompatImageView = appCompatImageView;
        this.imageView3 = imageView3;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setFeePayOrderDetail(@Nullable FeePayOrderDetailBean feePayOrderDetail);
}
