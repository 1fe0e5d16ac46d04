/*
 * Holds 28 public final view references for the main attendance screen, one per constructor
 * parameter. It is a plain typed handle over views that MainLayoutBindingImpl locates with
 * mapBindings and hands in by array slot. Each field is written once in the constructor and never
 * reassigned, so a view replaced at run time is not reflected here.
 */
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
 * Abstract because the rebinding logic (invalidateAll, executeBindings and the dirty flags) lives
 * in MainLayoutBindingImpl; this class only declares and stores the views.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
    public final View contentView;
    /**
     * Filled from slot 1, which has no view ID in the implementation's table. It is the only view
     * the implementation's executeBindings writes to.
     */
    public final ConstraintLayout mClErrorInfo;
    /**
     * Filled from the main_footer view, slot 21.
     */
    public final ConstraintLayout mCLClock;
    public final ConstraintLayout bodyLayout;
    public final CommTitleLayout titleLayout;
    /**
     * Filled from slot 0, which, like slot 1, has no ID entry.
     */
    public final DrawerLayout drawerLayout;
    public final FrameLayout cameraContainer;
    /**
     * Filled from the main_avatar view, slot 26.
     */
    public final ImageView mIvArrow;
    public final ImageView scanImage;
    public final KQUserPortraitWidget portraitWidget;
    public final LinearLayout mLLLocation;
    /**
     * Filled from the main_action view, slot 19.
     */
    public final LinearLayout mLLAttendanceTimes;
    public final LinearLayout mLLBottomTip;
    public final RecyclerView mRvClockTimeList;
    public final DDScanView scanView;
    public final TextView nameText;
    /**
     * Filled from the main_department view, slot 20.
     */
    public final TextView mTvEnable;
    /**
     * Filled from the main_position view, slot 10.
     */
    public final TextView mTvCurrentTime;
    public final TextView statusText;
    /**
     * Filled from the main_time view, slot 14.
     */
    public final TextView tipText;
    /**
     * Filled from the main_date view, slot 16.
     */
    public final TextView finishedCountText;
    public final TextView addressText;
    public final TextView remarkText;
    public final TextView countText;
    public final TextView hintText;
    public final TextView mTvTodayFree;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The implementation supplies each view from its mapped array in this exact parameter order.
     * Many parameters share a type, such as the TextViews and the ConstraintLayouts, so swapping
     * two of them still compiles but binds the wrong view. Field names do not always match the
     * view IDs: mLLBottomTip and countText come from container_layout and label_text.
     */
    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentView, ConstraintLayout mClErrorInfo, ConstraintLayout mCLClock,
            ConstraintLayout bodyLayout, CommTitleLayout titleLayout, DrawerLayout drawerLayout,
            FrameLayout cameraContainer, ImageView mIvArrow, ImageView scanImage, KQUserPortraitWidget portraitWidget,
            LinearLayout mLLLocation, LinearLayout mLLAttendanceTimes, LinearLayout mLLBottomTip,
            RecyclerView mRvClockTimeList, DDScanView scanView, TextView nameText, TextView mTvEnable,
            TextView mTvCurrentTime, TextView statusText, TextView tipText, TextView finishedCountText, TextView addressText,
            TextView remarkText, TextView countText, TextView hintText, TextView mTvTodayFree, TextView titleText,
            TextView subtitleText) {
        // The superclass receives only the local field count, which the implementation passes as 0
        // because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.mClErrorInfo = mClErrorInfo;
        this.mCLClock = mCLClock;
        this.bodyLayout = bodyLayout;
        this.titleLayout = titleLayout;
        this.drawerLayout = drawerLayout;
        this.cameraContainer = cameraContainer;
        this.mIvArrow = mIvArrow;
        this.scanImage = scanImage;
        this.portraitWidget = portraitWidget;
        this.mLLLocation = mLLLocation;
        this.mLLAttendanceTimes = mLLAttendanceTimes;
        this.mLLBottomTip = mLLBottomTip;
        this.mRvClockTimeList = mRvClockTimeList;
        this.scanView = scanView;
        this.nameText = nameText;
        this.mTvEnable = mTvEnable;
        this.mTvCurrentTime = mTvCurrentTime;
        this.statusText = statusText;
        this.tipText = tipText;
        this.finishedCountText = finishedCountText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.countText = countText;
        this.hintText = hintText;
        this.mTvTodayFree = mTvTodayFree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
