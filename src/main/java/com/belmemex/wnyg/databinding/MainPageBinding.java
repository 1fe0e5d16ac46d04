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
    public final FrameLayout flContent;
    public final ImageView ivAvatar;
    public final ImageView ivBg;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final KQUserPortraitWidget userPortrait;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final LinearLayout llThree;
    public final LinearLayout llFour;
    public final LinearLayout llFive;
    public final LinearLayout llSix;
    public final LinearLayout llSeven;
    public final LinearLayout llEight;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvList;
    public final ImageView ivBadge;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
    public final TextView tvSeven;
    public final TextView tvEight;
    public final TextView tvNine;
    public final TextView tvTen;
    public final TextView tvEleven;
    public final View divider;
    public final MagicIndicator magicIndicator;
    public final TextView tvTwelve;
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Views are passed by position in the same order the fields are declared. ivBadge follows
     * rvList rather than the other ImageViews, and divider and magicIndicator sit between tvEleven
     * and tvTwelve. The eight LinearLayouts, five ImageViews and twelve TextViews share types, so
     * any reordering compiles but binds the wrong views.
     */
    protected MainPageBinding(Object bindingComponent, View root, int localFieldCount,
        AppBarLayout appBar, Banner banner, ConstraintLayout clHeader, ConstraintLayout clStats,
        ConstraintLayout clMenu, CoordinatorLayout coordinator, FrameLayout flTop,
        FrameLayout flContent, ImageView ivAvatar, ImageView ivBg, ImageView ivIcon1,
        ImageView ivIcon2, KQUserPortraitWidget userPortrait, LinearLayout llOne, LinearLayout llTwo,
        LinearLayout llThree, LinearLayout llFour, LinearLayout llFive, LinearLayout llSix,
        LinearLayout llSeven, LinearLayout llEight, SmartRefreshLayout refreshLayout,
        RecyclerView rvList, ImageView ivBadge, TextView tvOne, TextView tvTwo, TextView tvThree,
        TextView tvFour, TextView tvFive, TextView tvSix, TextView tvSeven, TextView tvEight,
        TextView tvNine, TextView tvTen, TextView tvEleven, View divider,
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
        this.flContent = flContent;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.userPortrait = userPortrait;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.llFour = llFour;
        this.llFive = llFive;
        this.llSix = llSix;
        this.llSeven = llSeven;
        this.llEight = llEight;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.ivBadge = ivBadge;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.tvEight = tvEight;
        this.tvNine = tvNine;
        this.tvTen = tvTen;
        this.tvEleven = tvEleven;
        this.divider = divider;
        this.magicIndicator = magicIndicator;
        this.tvTwelve = tvTwelve;
        this.collapsingToolbar = collapsingToolbar;
    }

}
