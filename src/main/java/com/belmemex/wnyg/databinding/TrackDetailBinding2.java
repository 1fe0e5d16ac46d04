/*
 * Abstract binding base for a track detail layout. It holds six text views and a bindable
 * Assigner. A generated subclass passes the views to the constructor in the declared order and
 * implements setAssigner to store the value and schedule a rebind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.TrackDetailResponse;

abstract public class TrackDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView comeFromText;
    @NonNull
    public final android.widget.TextView exceptedTimeText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView seeHouseTimeText;
    @NonNull
    public final android.widget.TextView statusText;
        /**
         * The subclass reads mAssigner when it binds; it is set only through setAssigner.
         */
        @Bindable
    protected TrackDetailResponse.Assigner mAssigner;

    protected TrackDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView comeFromText
        , android.widget.TextView exceptedTimeText
        , android.widget.TextView levelText
        , android.widget.TextView nameText
        , android.widget.TextView seeHouseTimeText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comeFromText = comeFromText;
        this.exceptedTimeText = exceptedTimeText;
        this.levelText = levelText;
        this.nameText = nameText;
        this.seeHouseTimeText = seeHouseTimeText;
        this.statusText = statusText;
    }

    public abstract void setAssigner(@Nullable com.belmemex.wnyg.entity.response.TrackDetailResponse.Assigner Assigner);
}
