/*
 * Looks up the views of a password entry screen by id and wraps them in a view binding with a
 * ConstraintLayout root and a nested ToolbarBinding. bind checks each required view in turn and
 * stops at the first one missing, then throws a NullPointerException naming that id's resource, so
 * a layout mismatch surfaces at bind time rather than later as a null field. Unlike the data
 * binding classes beside it, nothing is observed or rebound; the fields are fixed once built.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.widget.input.PasswordInputView;

public final class PasswordInputBinding implements ViewBinding {

    // region field
    private final ConstraintLayout mRootView;
    public final TextView cancelText;
    public final TextView mTvNoSmsTip;
    public final TextView errorText;
    public final PasswordInputView passwordInput;
    public final TextView countDown;
    public final ToolbarBinding toolbarLayout;
    // endregion field
    // region method
    private PasswordInputBinding(ConstraintLayout rootView, TextView countDown
            , PasswordInputView passwordInput, TextView mTvNoSmsTip
            , TextView cancelText, TextView errorText
            , ToolbarBinding toolbarLayout
    ) {
        this.mRootView = rootView;
        this.cancelText = cancelText;
        this.mTvNoSmsTip = mTvNoSmsTip;
        this.errorText = errorText;
        this.passwordInput = passwordInput;
        this.countDown = countDown;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return mRootView;
    }
    public static PasswordInputBinding bind(View rootView) {
        int id;
        // The labeled block lets any missing view jump to the error code below with id still
        // holding the id that failed; the ids are checked in a fixed order, so only the first
        // missing one is reported.
        missingId: {
           id = 2131296565;
           TextView countDown = rootView.findViewById(id);
           if (countDown == null) {
               break missingId;
           }

           id = 2131296978;
           PasswordInputView passwordInput = rootView.findViewById(id);
           if (passwordInput == null) {
               break missingId;
           }

           id = 2131298146;
           TextView mTvNoSmsTip = rootView.findViewById(id);
           if (mTvNoSmsTip == null) {
               break missingId;
           }

           id = 2131299005;
           TextView cancelText = rootView.findViewById(id);
           if (cancelText == null) {
               break missingId;
           }

           id = 2131299006;
           TextView errorText = rootView.findViewById(id);
           if (errorText == null) {
               break missingId;
           }

           id = 2131299039;
           View toolbarLayout = rootView.findViewById(id);
           if (toolbarLayout == null) {
               break missingId;
           }
           // The toolbar's view is wrapped in its own binding before the outer binding is built.
           ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);

           // rootView must be a ConstraintLayout or this cast throws ClassCastException.
           return new PasswordInputBinding((ConstraintLayout) rootView, countDown, passwordInput,
                   mTvNoSmsTip, cancelText, errorText, toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion method
}
