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
    public final AppCompatEditText inputEdit;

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
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final Guideline guideline;

    /**
     * Parameter order matters more than names here. Fourteen consecutive View or TextView
     * parameters mean a misordered argument still compiles. TicketDetailBinding fills firstText
     * and fourthText from untagged-id slots 2 and 1.
     */
    protected BaseTicketDetailBinding(Object bindingComponent, View view, int localFieldCount,
                                      CommTitleLayout titleLayout, AppCompatEditText inputEdit,
                                      View lineOne, View lineTwo, View lineThree,
                                      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
                                      LinearLayout contentLayout, TextView firstText, TextView secondText,
                                      TextView thirdText, TextView fourthText, TextView fifthText,
                                      TextView sixthText, TextView seventhText, Guideline guideline) {
        super(bindingComponent, view, localFieldCount);
        this.titleLayout = titleLayout;
        this.inputEdit = inputEdit;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.guideline = guideline;
    }
}
