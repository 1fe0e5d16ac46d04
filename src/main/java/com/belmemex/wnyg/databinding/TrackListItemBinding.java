/*
 * Abstract base for a track list row binding. It keeps public final references to the row's image,
 * text views, expandable ConstraintLayout, divider and badge, plus a TrackListDataResponse field.
 * A subclass passes the views into the constructor in its exact parameter order and implements
 * setItem. The view fields are assigned once and never change afterwards.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.entity.response.TrackListDataResponse;

public abstract class TrackListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView trackImage;

    @NonNull
    public final TextView trackTitle;

    @NonNull
    public final TextView trackSubtitle;

    @NonNull
    public final TextView trackDuration;

    @NonNull
    public final TextView trackDistance;

    /**
     * A ConstraintLayout holding a separate section of the row, exposed so callers can change it
     * directly, for example its visibility.
     */
    @NonNull
    public final ConstraintLayout expandLayout;

    @NonNull
    public final TextView trackStart;

    @NonNull
    public final TextView trackEnd;

    @NonNull
    public final TextView trackPoint;

    @NonNull
    public final TextView trackSpeed;

    @NonNull
    public final TextView trackStatus;

    @NonNull
    public final TextView trackNote;

    @NonNull
    public final TextView trackAddress;

    @NonNull
    public final TextView trackCount;

    @NonNull
    public final TextView trackDate;

    @NonNull
    public final TextView trackMileage;

    @NonNull
    public final TextView trackRemark;

    @NonNull
    public final TextView trackSeparator;

    @NonNull
    public final View trackDivider;

    @NonNull
    public final TextView trackLabel;

    @NonNull
    public final TextView trackValue;

    @NonNull
    public final TextView trackHint;

    /**
     * Typed as AppCompatTextView rather than TextView, so callers get its AppCompat-specific
     * methods without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView trackBadge;

    @NonNull
    public final TextView trackExtra;

    @NonNull
    public final TextView trackTag;

    @NonNull
    public final TextView trackFooter;

    @NonNull
    public final TextView trackFooterNote;

    /**
     * Holds the value passed to setItem. It stays null until a row is bound.
     */
    protected TrackListDataResponse mTrackListData;

    /**
     * Most parameters are TextViews, so swapping two arguments compiles but wires the wrong view.
     * _localFieldCount goes unchanged to the base class.
     */
    protected TrackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView trackImage, TextView trackTitle, TextView trackSubtitle, TextView trackDuration,
        TextView trackDistance,
        ConstraintLayout expandLayout, TextView trackStart, TextView trackEnd,
        TextView trackPoint, TextView trackSpeed, TextView trackStatus, TextView trackNote, TextView trackAddress,
        TextView trackCount, TextView trackDate, TextView trackMileage, TextView trackRemark, TextView trackSeparator,
        View trackDivider, TextView trackLabel, TextView trackValue, TextView trackHint,
        androidx.appcompat.widget.AppCompatTextView trackBadge, TextView trackExtra, TextView trackTag,
        TextView trackFooter, TextView trackFooterNote) {
        // Must run before the field assignments, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.trackImage = trackImage;
        this.trackTitle = trackTitle;
        this.trackSubtitle = trackSubtitle;
        this.trackDuration = trackDuration;
        this.trackDistance = trackDistance;
        this.expandLayout = expandLayout;
        this.trackStart = trackStart;
        this.trackEnd = trackEnd;
        this.trackPoint = trackPoint;
        this.trackSpeed = trackSpeed;
        this.trackStatus = trackStatus;
        this.trackNote = trackNote;
        this.trackAddress = trackAddress;
        this.trackCount = trackCount;
        this.trackDate = trackDate;
        this.trackMileage = trackMileage;
        this.trackRemark = trackRemark;
        this.trackSeparator = trackSeparator;
        this.trackDivider = trackDivider;
        this.trackLabel = trackLabel;
        this.trackValue = trackValue;
        this.trackHint = trackHint;
        this.trackBadge = trackBadge;
        this.trackExtra = trackExtra;
        this.trackTag = trackTag;
        this.trackFooter = trackFooter;
        this.trackFooterNote = trackFooterNote;
    }

    /**
     * Implemented by a subclass. This class never assigns mTrackListData itself.
     */
    public abstract void setItem(@Nullable TrackListDataResponse trackListData);
}
