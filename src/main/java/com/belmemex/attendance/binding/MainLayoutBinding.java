package com.belmemex.attendance.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.KQUserPortraitWidget;
import com.pelmeza.basecore.widget.DDScanView;

/**
 * Binding for the main layout with no binding variables. Every view is exposed as a public final
 * field that is set once in the constructor.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
    public final View contentView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bodyLayout;
    public final CommTitleLayout titleLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout cameraContainer;
    public final ImageView avatarImage;
    public final ImageView scanImage;
    public final KQUserPortraitWidget portraitWidget;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout tipLayout;
    public final RecyclerView recordList;
    public final DDScanView scanView;
    public final TextView nameText;
    public final TextView departmentText;
    public final TextView positionText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView addressText;
    public final TextView remarkText;
    public final TextView countText;
    public final TextView hintText;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The implementation supplies each view from its mapped array in this exact parameter order.
     * Many parameters share a type, such as the TextViews and the ConstraintLayouts, so swapping
     * two of them still compiles but binds the wrong view. Field names do not always match the
     * view IDs: tipLayout and countText come from container_layout and label_text.
     */
    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentView, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
            ConstraintLayout bodyLayout, CommTitleLayout titleLayout, DrawerLayout drawerLayout,
            FrameLayout cameraContainer, ImageView avatarImage, ImageView scanImage, KQUserPortraitWidget portraitWidget,
            LinearLayout infoLayout, LinearLayout actionLayout, LinearLayout tipLayout,
            RecyclerView recordList, DDScanView scanView, TextView nameText, TextView departmentText,
            TextView positionText, TextView statusText, TextView timeText, TextView dateText, TextView addressText,
            TextView remarkText, TextView countText, TextView hintText, TextView tipText, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.cameraContainer = cameraContainer;
        this.avatarImage = avatarImage;
        this.scanImage = scanImage;
        this.portraitWidget = portraitWidget;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.tipLayout = tipLayout;
        this.recordList = recordList;
        this.scanView = scanView;
        this.nameText = nameText;
        this.departmentText = departmentText;
        this.positionText = positionText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.countText = countText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
