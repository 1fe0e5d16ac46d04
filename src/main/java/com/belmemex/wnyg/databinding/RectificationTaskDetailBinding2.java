/*
 * Abstract holder for a rectification task detail screen and its RectificationTaskDetailResponse
 * variable. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores thirty-three views in public final fields: layouts, texts, dividers,
 * left-and-right rows and two RecyclerViews. setTaskDetail is left abstract, so the concrete
 * subclass decides how a new detail reaches mTaskDetail and which views it refreshes.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse;

public abstract class RectificationTaskDetailBinding2 extends ViewDataBinding {
    /**
     * The constructor does not set this field, so anything reading it before a subclass assigns it
     * gets null.
     */
    protected RectificationTaskDetailResponse mTaskDetail;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final CommTitleLayout titleLayout;
    public final AppCompatTextView statusText;
    public final TextView nameText;
    public final AppCompatTextView addressText;
    /**
     * Both dividers are typed as plain View, so only the base View API is reachable through them.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final TextView typeText;
    public final TextView areaText;
    public final TextView floorText;
    public final TextView priceText;
    public final LinearLayout imagesLayout;
    public final LinearLayout infoLayout;
    /**
     * Four rows built from one shared left-and-right text widget; in the parameter list they come
     * in the order owner, phone, address, id.
     */
    public final CommLeftAndRightTextLayout ownerItem;
    public final CommLeftAndRightTextLayout phoneItem;
    public final CommLeftAndRightTextLayout addressItem;
    public final CommLeftAndRightTextLayout idItem;
    /**
     * These are two separate lists, and each needs its own adapter and layout manager before it
     * can show rows.
     */
    public final RecyclerView imageList;
    public final RecyclerView recordList;
    public final AppCompatTextView remarkText;
    public final TextView codeText;
    public final AppCompatTextView dateText;
    public final TextView personText;
    public final TextView levelText;
    public final TextView scoreText;
    public final TextView stateText;
    public final TextView reasonText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView countText;
    public final TextView footnoteText;
    public final TextView extraText;

    /**
     * Takes thirty-three positional view arguments, many of the same type, so a mismatch still
     * compiles; a subclass must follow this order exactly.
     */
    protected RectificationTaskDetailBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CommTitleLayout titleLayout, AppCompatTextView statusText, TextView nameText, AppCompatTextView addressText, View dividerTop, View dividerBottom, TextView typeText, TextView areaText, TextView floorText, TextView priceText, LinearLayout imagesLayout, LinearLayout infoLayout, CommLeftAndRightTextLayout ownerItem, CommLeftAndRightTextLayout phoneItem, CommLeftAndRightTextLayout addressItem, CommLeftAndRightTextLayout idItem, RecyclerView imageList, RecyclerView recordList, AppCompatTextView remarkText, TextView codeText, AppCompatTextView dateText, TextView personText, TextView levelText, TextView scoreText, TextView stateText, TextView reasonText, AppCompatTextView titleText, AppCompatTextView subtitleText, TextView countText, TextView footnoteText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.titleLayout = titleLayout;
        this.statusText = statusText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.typeText = typeText;
        this.areaText = areaText;
        this.floorText = floorText;
        this.priceText = priceText;
        this.imagesLayout = imagesLayout;
        this.infoLayout = infoLayout;
        this.ownerItem = ownerItem;
        this.phoneItem = phoneItem;
        this.addressItem = addressItem;
        this.idItem = idItem;
        this.imageList = imageList;
        this.recordList = recordList;
        this.remarkText = remarkText;
        this.codeText = codeText;
        this.dateText = dateText;
        this.personText = personText;
        this.levelText = levelText;
        this.scoreText = scoreText;
        this.stateText = stateText;
        this.reasonText = reasonText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footnoteText = footnoteText;
        this.extraText = extraText;
    }

    /**
     * Abstract, so each concrete binding supplies its own logic for storing the detail and
     * requesting a rebind.
     */
    public abstract void setTaskDetail(RectificationTaskDetailResponse taskDetail);
}
