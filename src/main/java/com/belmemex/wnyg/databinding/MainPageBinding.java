package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.baseui.widget.KQUserPortraitWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds all 39 views of the main page: header, eight menu entries, stats, banner, tab indicator
 * and refreshable list. Each is public, final and assigned once in the constructor.
 */
public abstract class MainPageBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Banner banner;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clStats;
    public final ConstraintLayout clMenu;
    public final CoordinatorLayout coordinator;
    public final FrameLayout flTop;
    public final FrameLayout mFlTodoTask;
    public final ImageView ivAvatar;
    public final ImageView ivBg;
    public final ImageView mIvDateFilterArrow;
    public final ImageView mIvStatusFilterArrow;
    public final KQUserPortraitWidget mAvatarView;
    public final LinearLayout mLLNotification;
    public final LinearLayout mLLTotoTaskFilterLayout;
    public final LinearLayout llThree;
    public final LinearLayout llFour;
    public final LinearLayout llFive;
    public final LinearLayout llSix;
    public final LinearLayout llSeven;
    public final LinearLayout llEight;
    public final SmartRefreshLayout mRefreshLayout;
    public final RecyclerView mRvService;
    public final ImageView ivBadge;
    public final TextView mTvAttendance;
    public final TextView mTvCompanyName;
    public final TextView mTvMessageCount;
    public final TextView mTvNotice;
    public final TextView mTvStaffName;
    public final TextView mTvTTQ;
    public final TextView mTvTodoTaskCount;
    public final TextView mTvWorkStatus;
    public final TextView tvNine;
    public final TextView tvTen;
    public final TextView tvEleven;
    public final View mViewPlaceHolder;
    public final MagicIndicator magicIndicator;
    public final TextView tvTwelve;
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Views are passed by position in the same order the fields are declared. ivBadge follows
     * mRvService rather than the other ImageViews, and mViewPlaceHolder and magicIndicator sit between tvEleven
     * and tvTwelve. The eight LinearLayouts, five ImageViews and twelve TextViews share types, so
     * any reordering compiles but binds the wrong views.
     */
    protected MainPageBinding(Object bindingComponent, View root, int localFieldCount,
        AppBarLayout appBar, Banner banner, ConstraintLayout clHeader, ConstraintLayout clStats,
        ConstraintLayout clMenu, CoordinatorLayout coordinator, FrameLayout flTop,
        FrameLayout mFlTodoTask, ImageView ivAvatar, ImageView ivBg, ImageView mIvDateFilterArrow,
        ImageView mIvStatusFilterArrow, KQUserPortraitWidget mAvatarView, LinearLayout mLLNotification, LinearLayout mLLTotoTaskFilterLayout,
        LinearLayout llThree, LinearLayout llFour, LinearLayout llFive, LinearLayout llSix,
        LinearLayout llSeven, LinearLayout llEight, SmartRefreshLayout mRefreshLayout,
        RecyclerView mRvService, ImageView ivBadge, TextView mTvAttendance, TextView mTvCompanyName, TextView mTvMessageCount,
        TextView mTvNotice, TextView mTvStaffName, TextView mTvTTQ, TextView mTvTodoTaskCount, TextView mTvWorkStatus,
        TextView tvNine, TextView tvTen, TextView tvEleven, View mViewPlaceHolder,
        MagicIndicator magicIndicator, TextView tvTwelve,
        CollapsingToolbarLayout collapsingToolbar) {
        // localFieldCount goes to ViewDataBinding unchanged. The views are stored without null
        // checks, so a null argument stays null in its field.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.clHeader = clHeader;
        this.clStats = clStats;
        this.clMenu = clMenu;
        this.coordinator = coordinator;
        this.flTop = flTop;
        this.mFlTodoTask = mFlTodoTask;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.mIvDateFilterArrow = mIvDateFilterArrow;
        this.mIvStatusFilterArrow = mIvStatusFilterArrow;
        this.mAvatarView = mAvatarView;
        this.mLLNotification = mLLNotification;
        this.mLLTotoTaskFilterLayout = mLLTotoTaskFilterLayout;
        this.llThree = llThree;
        this.llFour = llFour;
        this.llFive = llFive;
        this.llSix = llSix;
        this.llSeven = llSeven;
        this.llEight = llEight;
        this.mRefreshLayout = mRefreshLayout;
        this.mRvService = mRvService;
        this.ivBadge = ivBadge;
        this.mTvAttendance = mTvAttendance;
        this.mTvCompanyName = mTvCompanyName;
        this.mTvMessageCount = mTvMessageCount;
        this.mTvNotice = mTvNotice;
        this.mTvStaffName = mTvStaffName;
        this.mTvTTQ = mTvTTQ;
        this.mTvTodoTaskCount = mTvTodoTaskCount;
        this.mTvWorkStatus = mTvWorkStatus;
        this.tvNine = tvNine;
        this.tvTen = tvTen;
        this.tvEleven = tvEleven;
        this.mViewPlaceHolder = mViewPlaceHolder;
        this.magicIndicator = magicIndicator;
        this.tvTwelve = tvTwelve;
        this.collapsingToolbar = collapsingToolbar;
    }

}
