/*
 * Hands custom views their attribute arrays and attribute indexes. A view passes an int[] field to
 * obtainStyledAttributes, then reads each attribute from the TypedArray at the index field with
 * the same prefix. An index is the attribute's position in its own array, so it only has meaning
 * with that array.
 */
package com.pelmeza.baseui;

/**
 * The attribute sets of this module's custom views and the indexes of their attributes.
 */
public final class StyleableRes {
    /**
     * The field shares the array object with R rather than copying it, so any write to it would
     * show through R.styleable too.
     */
    public static final int[] KQUserPortraitWidget = R.styleable.KQUserPortraitWidget;

    /**
     * Indexes the KQUserPortraitWidget array only. Used with a TypedArray from another array, it
     * reads a different attribute or the getter's default.
     */
    public static final int KQUserPortraitWidget_size = R.styleable.KQUserPortraitWidget_size;

    public static final int KQUserPortraitWidget_circle = R.styleable.KQUserPortraitWidget_circle;

    /**
     * Passed to obtainStyledAttributes together with the view's AttributeSet. The TypedArray that
     * comes back must be recycled after the maxHeight read.
     */
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;

    public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;

    /**
     * The four MyFlexboxLayout indexes below all belong to this array.
     */
    public static final int[] MyFlexboxLayout = R.styleable.MyFlexboxLayout;

    public static final int MyFlexboxLayout_selectionMode = R.styleable.MyFlexboxLayout_selectionMode;

    public static final int MyFlexboxLayout_indicatorFlag = R.styleable.MyFlexboxLayout_indicatorFlag;

    public static final int MyFlexboxLayout_itemBackground = R.styleable.MyFlexboxLayout_itemBackground;

    public static final int MyFlexboxLayout_itemTextColor = R.styleable.MyFlexboxLayout_itemTextColor;

    /**
     * The backgroundColor, showArrow, isIndicator and starPadding indexes below index this array,
     * and each getter must match the attribute's declared format.
     */
    public static final int[] ReportRatingLayout = R.styleable.ReportRatingLayout;

    public static final int ReportRatingLayout_backgroundColor = R.styleable.ReportRatingLayout_backgroundColor;

    public static final int ReportRatingLayout_showArrow = R.styleable.ReportRatingLayout_showArrow;

    public static final int ReportRatingLayout_isIndicator = R.styleable.ReportRatingLayout_isIndicator;

    public static final int ReportRatingLayout_starPadding = R.styleable.ReportRatingLayout_starPadding;

    /**
     * SettingRelativeLayout has the most indexes here, twenty-three. Each is read from this
     * array's TypedArray with a getter of its declared format, and an attribute absent from the
     * XML yields the getter's default.
     */
    public static final int[] SettingRelativeLayout = R.styleable.SettingRelativeLayout;

    public static final int SettingRelativeLayout_nameText = R.styleable.SettingRelativeLayout_nameText;

    public static final int SettingRelativeLayout_nameDrawableEnd = R.styleable.SettingRelativeLayout_nameDrawableEnd;

    public static final int SettingRelativeLayout_nameDrawableStart = R.styleable.SettingRelativeLayout_nameDrawableStart;

    public static final int SettingRelativeLayout_nameTextSize = R.styleable.SettingRelativeLayout_nameTextSize;

    public static final int SettingRelativeLayout_secondTextSize = R.styleable.SettingRelativeLayout_secondTextSize;

    public static final int SettingRelativeLayout_rightText = R.styleable.SettingRelativeLayout_rightText;

    public static final int SettingRelativeLayout_secondHint = R.styleable.SettingRelativeLayout_secondHint;

    public static final int SettingRelativeLayout_secondText = R.styleable.SettingRelativeLayout_secondText;

    public static final int SettingRelativeLayout_lineVisible = R.styleable.SettingRelativeLayout_lineVisible;

    public static final int SettingRelativeLayout_arrowVisible = R.styleable.SettingRelativeLayout_arrowVisible;

    public static final int SettingRelativeLayout_iconShow = R.styleable.SettingRelativeLayout_iconShow;

    public static final int SettingRelativeLayout_secondEllipsizeStart = R.styleable.SettingRelativeLayout_secondEllipsizeStart;

    public static final int SettingRelativeLayout_rightTextColor = R.styleable.SettingRelativeLayout_rightTextColor;

    public static final int SettingRelativeLayout_nameTextColor = R.styleable.SettingRelativeLayout_nameTextColor;

    public static final int SettingRelativeLayout_secondTextColor = R.styleable.SettingRelativeLayout_secondTextColor;

    public static final int SettingRelativeLayout_secondHintColor = R.styleable.SettingRelativeLayout_secondHintColor;

    public static final int SettingRelativeLayout_secondMarginEnd = R.styleable.SettingRelativeLayout_secondMarginEnd;

    public static final int SettingRelativeLayout_arrowMarginEnd = R.styleable.SettingRelativeLayout_arrowMarginEnd;

    public static final int SettingRelativeLayout_secondGravity = R.styleable.SettingRelativeLayout_secondGravity;

    public static final int SettingRelativeLayout_secondBold = R.styleable.SettingRelativeLayout_secondBold;

    public static final int SettingRelativeLayout_arrowImage = R.styleable.SettingRelativeLayout_arrowImage;

    public static final int SettingRelativeLayout_guidelinePercent = R.styleable.SettingRelativeLayout_guidelinePercent;

    public static final int SettingRelativeLayout_secondMaxLines = R.styleable.SettingRelativeLayout_secondMaxLines;

    /**
     * The three WorkOrderApplyInputWidget indexes below belong to this array alone.
     */
    public static final int[] WorkOrderApplyInputWidget = R.styleable.WorkOrderApplyInputWidget;

    public static final int WorkOrderApplyInputWidget_hint = R.styleable.WorkOrderApplyInputWidget_hint;

    public static final int WorkOrderApplyInputWidget_maxInputCount = R.styleable.WorkOrderApplyInputWidget_maxInputCount;

    /**
     * The order of fields does not matter, since each field holds R's own index value.
     */
    public static final int WorkOrderApplyInputWidget_showCount = R.styleable.WorkOrderApplyInputWidget_showCount;
}
