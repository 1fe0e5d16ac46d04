/*
 * Stores typed references to the text views, icons, divider and container of a house listing
 * detail layout, together with the listing response they display. A subclass passes all thirty
 * views into the protected constructor in exact parameter order. It also implements setHouseSource
 * to move the response's values into those views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;
import com.belmemex.wnyg.entity.response.HouseSourceListDataResponse;

public abstract class HouseSourceDetailBinding extends ViewDataBinding {
    public final TextView areaText;
    public final TextView roomText;
    public final ImageView photoIcon;
    public final TextView priceText;
    public final ImageView callIcon;
    public final TextView addressText;
    public final NiceImageView coverImage;
    public final ImageView favIcon;
    public final ImageView shareIcon;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final ImageView moreIcon;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final ImageView arrowIcon;
    public final ImageView checkIcon;
    public final ImageView flagIcon;
    public final View divider;
    public final LinearLayout infoContainer;
    public final ImageView tagIcon;
    public final TextView statusText;
    public final TextView floorText;
    public final TextView orientationText;
    public final TextView decorationText;
    public final TextView typeText;
    public final ImageView badgeIcon;
    public final TextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView footerText;

    /**
     * Null until assigned. No getter is declared here, so only subclasses read it.
     */
    protected HouseSourceListDataResponse houseSource;

    protected HouseSourceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView areaText, TextView roomText, ImageView photoIcon, TextView priceText, ImageView callIcon, TextView addressText, NiceImageView coverImage, ImageView favIcon, ImageView shareIcon, ImageView editIcon, ImageView deleteIcon, ImageView moreIcon, ImageView backIcon, ImageView closeIcon, ImageView arrowIcon, ImageView checkIcon, ImageView flagIcon, View divider, LinearLayout infoContainer, ImageView tagIcon, TextView statusText, TextView floorText, TextView orientationText, TextView decorationText, TextView typeText, ImageView badgeIcon, TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView footerText) {
        // Most parameters share a type (ImageView or TextView), so two swapped views still compile
        // and end up wrongly wired. For example, favIcon must be the eighth view and shareIcon the
        // ninth.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaText = areaText;
        this.roomText = roomText;
        this.photoIcon = photoIcon;
        this.priceText = priceText;
        this.callIcon = callIcon;
        this.addressText = addressText;
        this.coverImage = coverImage;
        this.favIcon = favIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.moreIcon = moreIcon;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.flagIcon = flagIcon;
        this.divider = divider;
        this.infoContainer = infoContainer;
        this.tagIcon = tagIcon;
        this.statusText = statusText;
        this.floorText = floorText;
        this.orientationText = orientationText;
        this.decorationText = decorationText;
        this.typeText = typeText;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerText = footerText;
    }

    /**
     * Takes the list-item response type, so the detail screen is filled from the same object type
     * used for a list entry.
     */
    public abstract void setHouseSource(HouseSourceListDataResponse houseSourceListDataResponse);
}
