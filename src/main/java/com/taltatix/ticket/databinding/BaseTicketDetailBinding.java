/*
 * Declares the abstract binding for a ticket detail form: a title layout, a remark input, three
 * divider lines, four labels, a content container, seven text views and a guideline. The views are
 * handed over once through the protected constructor and kept as final, non-null public fields.
 * The class holds no data variables, so a subclass only does the lookup and may add its own view
 * state.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;

public abstract class BaseTicketDetailBinding extends ViewDataBinding {
    @NonNull
    public final CommTitleLayout titleLayout;

    @NonNull
    public final AppCompatEditText mEtRemark;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final View lineThree;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView mTvSubmit;

    @NonNull
    public final TextView mTvUserName;

    @NonNull
    public final TextView mTvUserPhone;

    @NonNull
    public final TextView mTvJump;

    @NonNull
    public final TextView mTvReserveTime;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final Guideline guideline;

    /**
     * The generic parameter names are stored under specific fields: inputEdit goes to mEtRemark,
     * firstText to mTvSubmit, secondText to mTvUserName, thirdText to mTvUserPhone, fourthText to
     * mTvJump and fifthText to mTvReserveTime. Subclasses must pass the views in exactly this
     * order, because all eleven TextViews share a type.
     */
    protected BaseTicketDetailBinding(Object bindingComponent, View view, int localFieldCount,
                                      CommTitleLayout titleLayout, AppCompatEditText inputEdit,
                                      View lineOne, View lineTwo, View lineThree,
                                      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
                                      LinearLayout contentLayout, TextView firstText, TextView secondText,
                                      TextView thirdText, TextView fourthText, TextView fifthText,
                                      TextView sixthText, TextView seventhText, Guideline guideline) {
        // The component, the root view and the count of observed fields go to ViewDataBinding
        // before any view is stored.
        super(bindingComponent, view, localFieldCount);
        this.titleLayout = titleLayout;
        this.mEtRemark = inputEdit;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.contentLayout = contentLayout;
        this.mTvSubmit = firstText;
        this.mTvUserName = secondText;
        this.mTvUserPhone = thirdText;
        this.mTvJump = fourthText;
        this.mTvReserveTime = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.guideline = guideline;
    }
}
