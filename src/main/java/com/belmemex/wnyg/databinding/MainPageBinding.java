/*
 * Holds references to the views of a screen made of an app bar, a banner, a refresh layout, a
 * list, an indicator and many labels. Every field is public final and set once by a subclass
 * through the constructor. The class has no variables or rebind logic of its own. It passes the
 * root and local field count to ViewDataBinding and stores the views, which callers then reach
 * directly.
 */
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

public abstract class MainPageBinding extends ViewDataBinding {

    /**
     * Fields are declared in constructor order. Because every field is final, adding a view
     * requires a new parameter and a matching argument in every subclass call.
     */
    public final AppBarLayout appBar;
    public final Banner banner;
    /**
     * The three ConstraintLayouts share a type, as do the two FrameLayouts below. Swapping any two
     * of them in a subclass call compiles but binds the wrong view.
     */
    public final ConstraintLayout clHomeStaffBar;
    public final ConstraintLayout clStats;
    public final ConstraintLayout clMenu;
    public final CoordinatorLayout coordinator;
    public final FrameLayout fragmentTodoContainer;
    public final FrameLayout mFlTodoTask;
    public final ImageView homeScan;
    public final ImageView ivMsg;
    public final ImageView mIvDateFilterArrow;
    public final ImageView mIvStatusFilterArrow;
    /**
     * A custom portrait widget that no other parameter can accept. A subclass that passes anything
     * else here fails to compile rather than misbinding.
     */
    public final KQUserPortraitWidget mAvatarView;
    public final LinearLayout mLLNotification;
    public final LinearLayout mLLTotoTaskFilterLayout;
    public final LinearLayout llHomeTaskType;
    public final LinearLayout llFour;
    public final LinearLayout llFive;
    public final LinearLayout llSix;
    public final LinearLayout llSeven;
    public final LinearLayout llEight;
    public final SmartRefreshLayout mRefreshLayout;
    public final RecyclerView mRvService;
    public final ImageView ivMessageCenter;
    public final TextView mTvAttendance;
    public final TextView mTvCompanyName;
    public final TextView mTvMessageCount;
    public final TextView mTvNotice;
    public final TextView mTvStaffName;
    public final TextView mTvTTQ;
    public final TextView mTvTodoTaskCount;
    public final TextView mTvWorkStatus;
    public final TextView tvPunchCardTimeFilter;
    public final TextView tvPunchCardFilter;
    public final TextView tvPunchCardDetail;
    /**
     * Typed as plain View, so any view type can be passed for it, and only View methods are
     * reachable without a cast.
     */
    public final View mViewPlaceHolder;
    public final MagicIndicator magicIndicator;
    public final TextView tvMyAbsence;
    /**
     * The last field and the last parameter. A call with too few arguments fails to compile,
     * unlike a misplaced view of a shared type.
     */
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Views are passed by position in the same order the fields are declared. ivMessageCenter follows
     * mRvService rather than the other ImageViews, and mViewPlaceHolder and magicIndicator sit between tvPunchCardDetail
     * and tvMyAbsence. The eight LinearLayouts, five ImageViews and twelve TextViews share types, so
     * any reordering compiles but binds the wrong views.
     */
    protected MainPageBinding(Object bindingComponent, View root, int localFieldCount,
        AppBarLayout appBar, Banner banner, ConstraintLayout clHomeStaffBar, ConstraintLayout clStats,
        ConstraintLayout clMenu, CoordinatorLayout coordinator, FrameLayout fragmentTodoContainer,
        FrameLayout mFlTodoTask, ImageView homeScan, ImageView ivMsg, ImageView mIvDateFilterArrow,
        ImageView mIvStatusFilterArrow, KQUserPortraitWidget mAvatarView, LinearLayout mLLNotification, LinearLayout mLLTotoTaskFilterLayout,
        LinearLayout llHomeTaskType, LinearLayout llFour, LinearLayout llFive, LinearLayout llSix,
        LinearLayout llSeven, LinearLayout llEight, SmartRefreshLayout mRefreshLayout,
        RecyclerView mRvService, ImageView ivMessageCenter, TextView mTvAttendance, TextView mTvCompanyName, TextView mTvMessageCount,
        TextView mTvNotice, TextView mTvStaffName, TextView mTvTTQ, TextView mTvTodoTaskCount, TextView mTvWorkStatus,
        TextView tvPunchCardTimeFilter, TextView tvPunchCardFilter, TextView tvPunchCardDetail, View mViewPlaceHolder,
        MagicIndicator magicIndicator, TextView tvMyAbsence,
        CollapsingToolbarLayout collapsingToolbar) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it. The views assigned below are only stored, and none of them is observed.
        super(bindingComponent, root, localFieldCount);
        // Each field gets the parameter of the same name. The order of these lines has no effect;
        // only the argument positions in the subclass call matter.
        this.appBar = appBar;
        this.banner = banner;
        this.clHomeStaffBar = clHomeStaffBar;
        this.clStats = clStats;
        this.clMenu = clMenu;
        this.coordinator = coordinator;
        this.fragmentTodoContainer = fragmentTodoContainer;
        this.mFlTodoTask = mFlTodoTask;
        this.homeScan = homeScan;
        this.ivMsg = ivMsg;
        this.mIvDateFilterArrow = mIvDateFilterArrow;
        this.mIvStatusFilterArrow = mIvStatusFilterArrow;
        this.mAvatarView = mAvatarView;
        this.mLLNotification = mLLNotification;
        this.mLLTotoTaskFilterLayout = mLLTotoTaskFilterLayout;
        this.llHomeTaskType = llHomeTaskType;
        this.llFour = llFour;
        this.llFive = llFive;
        this.llSix = llSix;
        this.llSeven = llSeven;
        this.llEight = llEight;
        this.mRefreshLayout = mRefreshLayout;
        this.mRvService = mRvService;
        this.ivMessageCenter = ivMessageCenter;
        this.mTvAttendance = mTvAttendance;
        this.mTvCompanyName = mTvCompanyName;
        this.mTvMessageCount = mTvMessageCount;
        this.mTvNotice = mTvNotice;
        this.mTvStaffName = mTvStaffName;
        this.mTvTTQ = mTvTTQ;
        this.mTvTodoTaskCount = mTvTodoTaskCount;
        this.mTvWorkStatus = mTvWorkStatus;
        this.tvPunchCardTimeFilter = tvPunchCardTimeFilter;
        this.tvPunchCardFilter = tvPunchCardFilter;
        this.tvPunchCardDetail = tvPunchCardDetail;
        this.mViewPlaceHolder = mViewPlaceHolder;
        this.magicIndicator = magicIndicator;
        this.tvMyAbsence = tvMyAbsence;
        this.collapsingToolbar = collapsingToolbar;
    }

}
