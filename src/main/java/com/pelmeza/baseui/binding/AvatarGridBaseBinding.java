package com.pelmeza.baseui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

/**
 * Views of an avatar grid. All ten fields are final and set once in the constructor.
 */
public abstract class AvatarGridBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final NiceImageView avatarMain;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final NiceImageView avatarFirst;

    @NonNull
    public final NiceImageView avatarSecond;

    @NonNull
    public final NiceImageView avatarThird;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView nameText;

    /**
     * Four NiceImageView parameters, plus two each of ImageView and LinearLayout. A swapped
     * argument still compiles, so keep the order aligned with the subclass casts.
     */
    protected AvatarGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageLeft, ImageView imageRight, NiceImageView avatarMain, FrameLayout avatarFrame, NiceImageView avatarFirst, NiceImageView avatarSecond, NiceImageView avatarThird, LinearLayout leftPanel, LinearLayout rightPanel, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.avatarMain = avatarMain;
        this.avatarFrame = avatarFrame;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.nameText = nameText;
    }
}
