/*
 * Holds the views of an owner row from a bargain source, four text views, four image views and a
 * RelativeLayout container, together with the Owner item in mOwner. The setter lives here rather
 * than in a subclass: setItem stores the value and then calls invalidateAll, and getItem returns
 * whatever was stored last. Writing the owner's fields into the views is left to the concrete
 * subclass.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BargainOwnerBinding extends ViewDataBinding {

    /**
     * Null until setItem runs; getItem returns it as it is, null included.
     */
    protected com.belmemex.wnyg.entity.response.TrackDetailResponse.BargainSource.Owner mOwner;
        @androidx.annotation.NonNull
    public final android.widget.TextView firstTextView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView firstImageView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView secondImageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourthTextView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thirdImageView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView fourthImageView;


    /**
     * Text and image views are interleaved in this parameter list (first text, first image, second
     * image, then three texts, the container, then two images). Several neighbours share a type,
     * so a subclass that passes them in the wrong order still compiles but attaches the wrong
     * view.
     */
    protected BargainOwnerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView firstTextView
        , android.widget.ImageView firstImageView
        , android.widget.ImageView secondImageView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
        , android.widget.TextView fourthTextView
        , android.widget.RelativeLayout mContainer
        , android.widget.ImageView thirdImageView
        , android.widget.ImageView fourthImageView
    ) {
        super(bindingComponent,  root, localFieldCount);
        this.firstTextView = firstTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.mContainer = mContainer;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
    }

    public com.belmemex.wnyg.entity.response.TrackDetailResponse.BargainSource.Owner getItem() { return mOwner; }

    /**
     * Null is accepted and stored.
     */
    public void setItem(@Nullable com.belmemex.wnyg.entity.response.TrackDetailResponse.BargainSource.Owner item) {
        mOwner = item;
        // invalidateAll is abstract in ViewDataBinding, so what gets refreshed depends on the
        // concrete subclass. This setter sets no flag of its own and sends no property-change
        // notice.
        invalidateAll();
    }
}
