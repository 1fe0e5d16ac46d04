package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the two-field contact form (ticket_dialog_update_report_person_info): a header, two
 * labelled inputs, and the two actions labelHint (cancel) and labelValue (confirm).
 */
public abstract class FormBaseBinding extends ViewDataBinding {
    @NonNull public final View viewDivider1;
    @NonNull public final View viewDivider3;
    @NonNull public final View viewLine1;
    @NonNull public final View viewLine2;
    @NonNull public final View viewLine3;
    @NonNull public final TextView labelFirst;
    @NonNull public final TextView labelSecond;
    @NonNull public final TextView labelHint;
    @NonNull public final TextView labelValue;
    @NonNull public final AppCompatEditText inputFirst;
    @NonNull public final AppCompatEditText inputSecond;
    @NonNull public final TextView headerText;
    @NonNull public final Guideline guideline;

    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            View viewDivider1, View viewDivider3, View viewLine1, View viewLine2, View viewLine3,
            TextView labelFirst, TextView labelSecond, TextView labelHint, TextView labelValue,
            AppCompatEditText inputFirst, AppCompatEditText inputSecond, TextView headerText, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider1 = viewDivider1;
        this.viewDivider3 = viewDivider3;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelHint = labelHint;
        this.labelValue = labelValue;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.headerText = headerText;
        this.guideline = guideline;
    }
}
