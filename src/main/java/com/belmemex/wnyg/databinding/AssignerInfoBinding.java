/*
 * Abstract view holder for an assigner panel: it keeps a circular avatar image, an icon and four
 * text views, plus the Assigner being shown in mAssigner. The constructor only records the views
 * it is handed and passes the binding component, root and local field count up to ViewDataBinding.
 * How an assigner reaches the views is left entirely to the subclass's setAssigner.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssignerInfoBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setter and binding pass can read it; nothing in this class assigns
     * it, so it stays null until a subclass does.
     */
    protected com.belmemex.wnyg.entity.response.RentalHouseDetailResponse.Assigner mAssigner;
        @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    @androidx.annotation.NonNull
    public final android.widget.TextView firstTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourthTextView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdTextView;


    protected AssignerInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatarView
        , android.widget.TextView firstTextView
        , android.widget.TextView fourthTextView
        , android.widget.ImageView iconView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
    ) {
        // Each view is then stored as given; the parameter order matches the field order above.
        super(bindingComponent,  root, localFieldCount);
        this.avatarView = avatarView;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.iconView = iconView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
    /**
     * No default body here, so the subclass that is instantiated decides whether a null assigner
     * clears the views or is ignored.
     */
    public abstract void setAssigner(@Nullable com.belmemex.wnyg.entity.response.RentalHouseDetailResponse.Assigner Assigner);
}
