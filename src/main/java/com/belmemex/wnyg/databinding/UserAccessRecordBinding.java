/*
 * Abstract data-binding base for one access-record row with three text views. A subclass supplies
 * the views through the protected constructor and implements setRecord, which the annotation
 * allows to receive null. mRecord is the protected field for the record being shown.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UserAccessRecordBinding extends ViewDataBinding {

    protected com.belmemex.wnyg.entity.response.OwnerDetailResponse.Data.UserAccessRecord mRecord;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView statusText;

    protected UserAccessRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
    public abstract void setRecord(@Nullable com.belmemex.wnyg.entity.response.OwnerDetailResponse.Data.UserAccessRecord Record);
}
