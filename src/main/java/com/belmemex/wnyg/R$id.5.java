/*
 * Gives each name in the class its own int constant, and holds no behavior or state beyond these
 * values. Every value has the same upper half, 0x7f09. The lower half climbs by exactly one, from
 * 0x077a at the first field to 0x094e at the last, so the 469 fields take 469 consecutive values
 * with no gaps or repeats. The fields appear in plain character-code order of their names:
 * uppercase letters sort ahead of the underscore, and the underscore ahead of lowercase letters.
 * Callers only read the fields statically, so nothing here has to be constructed or called in any
 * particular order.
 */
package com.belmemex.wnyg;

/**
 * Each field is a public static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads mTvOrderTime gets 0x7f09077a copied into its own class file, and
 * changing a value here has no effect on callers that are already compiled until they are rebuilt.
 * Being constants also lets these names serve as case labels in a switch over an int, and because
 * every value is distinct, no two labels can collide.
 */
public final class R$id {
    /**
     * 0x7f09077a is the lowest value here, and each later field holds the value before it plus
     * one. A field's value is therefore 0x7f09077a plus its zero-based position: mTvOrg is fourth,
     * so it holds 0x7f09077a + 3 = 0x7f09077d.
     */
    public static final int mTvOrderTime        = 0x7f09077a;
    public static final int mTvOrderType        = 0x7f09077b;
    public static final int mTvOrderTypeName    = 0x7f09077c;
    public static final int mTvOrg              = 0x7f09077d;
    public static final int mTvOrgName          = 0x7f09077e;
    public static final int mTvOriDoneTime      = 0x7f09077f;
    public static final int mTvOutFlag          = 0x7f090780;
    /**
     * A name that is a prefix of another sorts first, so mTvOverTime (0x7f090781) comes before
     * mTvOverTimeHour (0x7f090782) and mTvOverTimeMinute (0x7f090783). Sharing a prefix never
     * makes two fields share a value.
     */
    public static final int mTvOverTime         = 0x7f090781;
    public static final int mTvOverTimeHour     = 0x7f090782;
    public static final int mTvOverTimeMinute   = 0x7f090783;
    public static final int mTvOverTimeTip      = 0x7f090784;
    public static final int mTvOwnerName        = 0x7f090785;
    public static final int mTvOwnerPhone       = 0x7f090786;
    public static final int mTvOwnerType        = 0x7f090787;
    public static final int mTvParent           = 0x7f090788;
    public static final int mTvPass             = 0x7f090789;
    /**
     * mTvPayCalledAmount and mTvPayCalledAmountUnit are separate constants, 0x7f09078a and
     * 0x7f09078b. Code that looks up one of them gets nothing tied to the other.
     */
    public static final int mTvPayCalledAmount  = 0x7f09078a;
    public static final int mTvPayCalledAmountUnit = 0x7f09078b;
    public static final int mTvPayCalledSuccessCount = 0x7f09078c;
    public static final int mTvPayCalledTotalCount = 0x7f09078d;
    public static final int mTvPayNum           = 0x7f09078e;
    public static final int mTvPayRecords       = 0x7f09078f;
    public static final int mTvPersonalInfo     = 0x7f090790;
    public static final int mTvPhone            = 0x7f090791;
    public static final int mTvPicLocation      = 0x7f090792;
    public static final int mTvPicTip           = 0x7f090793;
    public static final int mTvPlan             = 0x7f090794;
    public static final int mTvPlanName         = 0x7f090795;
    public static final int mTvPointAddress     = 0x7f090796;
    public static final int mTvPointGroup       = 0x7f090797;
    public static final int mTvPointName        = 0x7f090798;
    public static final int mTvPointStatus      = 0x7f090799;
    public static final int mTvPqName           = 0x7f09079a;
    public static final int mTvPrice            = 0x7f09079b;
    public static final int mTvProblemLine      = 0x7f09079c;
    public static final int mTvProcessMode      = 0x7f09079d;
    public static final int mTvProgress         = 0x7f09079e;
    public static final int mTvProject          = 0x7f09079f;
    /**
     * The sequence carries across a hex digit here: mTvProject holds 0x7f09079f, and adding one
     * gives 0x7f0907a0 for this field. The step stays exactly one even though the printed digits
     * change in two places.
     */
    public static final int mTvProjectBillAreaAmount = 0x7f0907a0;
    public static final int mTvProjectBuildingAreaAmount = 0x7f0907a1;
    public static final int mTvProjectHouseCount = 0x7f0907a2;
    public static final int mTvProjectHouseOwnerCount = 0x7f0907a3;
    public static final int mTvProjectIdleHouseCount = 0x7f0907a4;
    public static final int mTvProjectManHour   = 0x7f0907a5;
    public static final int mTvProjectName      = 0x7f0907a6;
    public static final int mTvPwd              = 0x7f0907a7;
    public static final int mTvQuestion         = 0x7f0907a8;
    public static final int mTvQuestionLine     = 0x7f0907a9;
    public static final int mTvQuestionType     = 0x7f0907aa;
    public static final int mTvRateScore        = 0x7f0907ab;
    public static final int mTvRatingName       = 0x7f0907ac;
    public static final int mTvReLocation       = 0x7f0907ad;
    public static final int mTvReceiveFee       = 0x7f0907ae;
    public static final int mTvRecentUser       = 0x7f0907af;
    public static final int mTvRectificationFeedback = 0x7f0907b0;
    public static final int mTvRectificationFeedbackShow = 0x7f0907b1;
    public static final int mTvRectificationRequire = 0x7f0907b2;
    public static final int mTvRectifyProgress  = 0x7f0907b3;
    public static final int mTvReduceAmount     = 0x7f0907b4;
    public static final int mTvReject           = 0x7f0907b5;
    public static final int mTvRejectReason     = 0x7f0907b6;
    public static final int mTvRemark           = 0x7f0907b7;
    public static final int mTvRemarkLength     = 0x7f0907b8;
    public static final int mTvRemarkTip        = 0x7f0907b9;
    public static final int mTvReportAddress    = 0x7f0907ba;
    public static final int mTvReportContent    = 0x7f0907bb;
    public static final int mTvReportName       = 0x7f0907bc;
    public static final int mTvReportPerson     = 0x7f0907bd;
    public static final int mTvReportPersonBindHouse = 0x7f0907be;
    public static final int mTvReportPersonEdit = 0x7f0907bf;
    public static final int mTvReportRelationType = 0x7f0907c0;
    public static final int mTvReportTel        = 0x7f0907c1;
    public static final int mTvReportUser       = 0x7f0907c2;
    public static final int mTvReportUserTel    = 0x7f0907c3;
    public static final int mTvReserveTime      = 0x7f0907c4;
    public static final int mTvResultCorrectRequire = 0x7f0907c5;
    public static final int mTvRetry            = 0x7f0907c6;
    public static final int mTvRight            = 0x7f0907c7;
    public static final int mTvRightGroupName   = 0x7f0907c8;
    /**
     * mTvRightLocation1 sorts right after mTvRightLocation because the longer name extends the
     * shorter one. The two are distinct constants, 0x7f0907c9 and 0x7f0907ca, so each must be
     * referenced by its own exact name.
     */
    public static final int mTvRightLocation    = 0x7f0907c9;
    public static final int mTvRightLocation1   = 0x7f0907ca;
    public static final int mTvRightWifiNames   = 0x7f0907cb;
    public static final int mTvSave             = 0x7f0907cc;
    public static final int mTvScore            = 0x7f0907cd;
    public static final int mTvScoreDesc        = 0x7f0907ce;
    public static final int mTvScoreInfo        = 0x7f0907cf;
    public static final int mTvScoreTip         = 0x7f0907d0;
    public static final int mTvSearch           = 0x7f0907d1;
    public static final int mTvSearchRightFilter = 0x7f0907d2;
    public static final int mTvSearchType       = 0x7f0907d3;
    public static final int mTvSecondHint       = 0x7f0907d4;
    public static final int mTvSecondTip        = 0x7f0907d5;
    public static final int mTvSelectCount      = 0x7f0907d6;
    public static final int mTvSendImmediate    = 0x7f0907d7;
    /**
     * The three completion-rate names sit far apart (0x7f0907d8, 0x7f0907da and 0x7f09082f for
     * mTvUserInfoCompleteRate). This is because ordering goes by the full name, not by a shared
     * ending.
     */
    public static final int mTvServiceHouseInfoCompleteRate = 0x7f0907d8;
    public static final int mTvServiceScore     = 0x7f0907d9;
    public static final int mTvServiceUserInfoCompleteRate = 0x7f0907da;
    public static final int mTvShare            = 0x7f0907db;
    public static final int mTvShow             = 0x7f0907dc;
    public static final int mTvSimpleName       = 0x7f0907dd;
    public static final int mTvSms              = 0x7f0907de;
    public static final int mTvStaffDesc        = 0x7f0907df;
    public static final int mTvStaffName        = 0x7f0907e0;
    public static final int mTvStaffPosition    = 0x7f0907e1;
    public static final int mTvStaffSatisfyTicketCount = 0x7f0907e2;
    public static final int mTvStaffSatisfyTicketRate = 0x7f0907e3;
    public static final int mTvStaffWorkPhone   = 0x7f0907e4;
    public static final int mTvStandardContent  = 0x7f0907e5;
    public static final int mTvStandardName     = 0x7f0907e6;
    public static final int mTvStandardTitle    = 0x7f0907e7;
    public static final int mTvStandardWorkTime = 0x7f0907e8;
    public static final int mTvStartDate        = 0x7f0907e9;
    public static final int mTvStatus           = 0x7f0907ea;
    public static final int mTvStatusDesc       = 0x7f0907eb;
    public static final int mTvStep             = 0x7f0907ec;
    public static final int mTvSub              = 0x7f0907ed;
    public static final int mTvSubTitle         = 0x7f0907ee;
    public static final int mTvSubmit           = 0x7f0907ef;
    public static final int mTvSubsidyAmount    = 0x7f0907f0;
    public static final int mTvSwitch           = 0x7f0907f1;
    public static final int mTvSwitchProject    = 0x7f0907f2;
    public static final int mTvSyncSuccessFlag  = 0x7f0907f3;
    /**
     * mTvTTQ comes before mTvTabText because uppercase 'T' (0x54) is lower than lowercase 'a'
     * (0x61) in character order. That is also why it takes the smaller value, 0x7f0907f4.
     */
    public static final int mTvTTQ              = 0x7f0907f4;
    public static final int mTvTabText          = 0x7f0907f5;
    public static final int mTvTakeOrder        = 0x7f0907f6;
    public static final int mTvTakeOrderImmediate = 0x7f0907f7;
    public static final int mTvTaskCode         = 0x7f0907f8;
    public static final int mTvTaskCount        = 0x7f0907f9;
    public static final int mTvTaskDoneCount    = 0x7f0907fa;
    public static final int mTvTaskMissCount    = 0x7f0907fb;
    public static final int mTvTaskProgress     = 0x7f0907fc;
    public static final int mTvTaskStandardDesc = 0x7f0907fd;
    public static final int mTvTaskState        = 0x7f0907fe;
    public static final int mTvTaskStatus       = 0x7f0907ff;
    /**
     * The third hex digit carries here: mTvTaskStatus holds 0x7f0907ff, and one more is
     * 0x7f090800. Because the top byte 0x7f leaves the sign bit clear, every value in the class is
     * a positive int, so comparing two of them with < agrees with their order here.
     */
    public static final int mTvTaskTodoCount    = 0x7f090800;
    public static final int mTvTaskTotalCount   = 0x7f090801;
    public static final int mTvTaskTransfer     = 0x7f090802;
    public static final int mTvTaskType         = 0x7f090803;
    public static final int mTvTel              = 0x7f090804;
    public static final int mTvTermination      = 0x7f090805;
    public static final int mTvThisNum          = 0x7f090806;
    public static final int mTvTicketCount      = 0x7f090807;
    public static final int mTvTicketDesc       = 0x7f090808;
    public static final int mTvTime             = 0x7f090809;
    public static final int mTvTimeDuration     = 0x7f09080a;
    public static final int mTvTimeErrorTip     = 0x7f09080b;
    public static final int mTvTip              = 0x7f09080c;
    public static final int mTvTipContent       = 0x7f09080d;
    public static final int mTvTipDesc          = 0x7f09080e;
    public static final int mTvTipReason        = 0x7f09080f;
    public static final int mTvTitle            = 0x7f090810;
    public static final int mTvTitleDesc        = 0x7f090811;
    public static final int mTvTitleName        = 0x7f090812;
    public static final int mTvTitleRight       = 0x7f090813;
    public static final int mTvToday            = 0x7f090814;
    public static final int mTvTodayConsultCount = 0x7f090815;
    public static final int mTvTodayFinishTicketCount = 0x7f090816;
    public static final int mTvTodayFinishTicketHour = 0x7f090817;
    public static final int mTvTodayFinishTicketHourUnit = 0x7f090818;
    public static final int mTvTodayFree        = 0x7f090819;
    public static final int mTvTodayReportRepairCount = 0x7f09081a;
    public static final int mTvTodoTaskCount    = 0x7f09081b;
    public static final int mTvTodoTaskDate     = 0x7f09081c;
    public static final int mTvTodoTaskStatus   = 0x7f09081d;
    public static final int mTvTodoTaskType     = 0x7f09081e;
    public static final int mTvTopTip           = 0x7f09081f;
    public static final int mTvTotalScore       = 0x7f090820;
    public static final int mTvTotalTime        = 0x7f090821;
    public static final int mTvTotalTimeUnit    = 0x7f090822;
    public static final int mTvTurnUserInfo     = 0x7f090823;
    public static final int mTvType             = 0x7f090824;
    public static final int mTvTypeCount        = 0x7f090825;
    public static final int mTvTypeName         = 0x7f090826;
    public static final int mTvUnDelay          = 0x7f090827;
    public static final int mTvUnHangUp         = 0x7f090828;
    public static final int mTvUnResolveReason  = 0x7f090829;
    public static final int mTvUnit             = 0x7f09082a;
    public static final int mTvUpdate           = 0x7f09082b;
    public static final int mTvUpdateContent    = 0x7f09082c;
    public static final int mTvUseHelp          = 0x7f09082d;
    public static final int mTvUserCount        = 0x7f09082e;
    public static final int mTvUserInfoCompleteRate = 0x7f09082f;
    public static final int mTvUserInput        = 0x7f090830;
    public static final int mTvUserName         = 0x7f090831;
    public static final int mTvUserPhone        = 0x7f090832;
    public static final int mTvUserPosition     = 0x7f090833;
    public static final int mTvUserSimpleName   = 0x7f090834;
    public static final int mTvValue            = 0x7f090835;
    public static final int mTvVersionName      = 0x7f090836;
    public static final int mTvVirtualState     = 0x7f090837;
    public static final int mTvWarningDetail    = 0x7f090838;
    public static final int mTvWatchTime        = 0x7f090839;
    public static final int mTvWeather          = 0x7f09083a;
    public static final int mTvWeek             = 0x7f09083b;
    public static final int mTvWithdrawalState  = 0x7f09083c;
    public static final int mTvWorkOrderDesc    = 0x7f09083d;
    public static final int mTvWorkState        = 0x7f09083e;
    public static final int mTvYes              = 0x7f09083f;
    public static final int mTvZqName           = 0x7f090840;
    /**
     * mTvmSn follows mTvZqName because lowercase 'm' (0x6D) is higher than uppercase 'Z' (0x5A).
     * Case therefore decides placement as much as spelling does.
     */
    public static final int mTvmSn              = 0x7f090841;
    /**
     * mUserSubject comes after every mTv name because 'U' (0x55) is higher than 'T' (0x54). For
     * the same reason, the mV and mW names that follow all take larger values than any mTv field.
     */
    public static final int mUserSubject        = 0x7f090842;
    public static final int mVerificationTv     = 0x7f090843;
    public static final int mVideo              = 0x7f090844;
    /**
     * The 22 mView fields take the contiguous range 0x7f090845 to 0x7f09085a. Within pairs such as
     * mViewMortgageAt and mViewMortgageStatus, the At name sorts first, since 'A' is below 'S'.
     */
    public static final int mViewCheckInAt      = 0x7f090845;
    public static final int mViewCheckInStatus  = 0x7f090846;
    public static final int mViewDeliveryAt     = 0x7f090847;
    public static final int mViewDeliveryStatus = 0x7f090848;
    public static final int mViewDot            = 0x7f090849;
    public static final int mViewFitmentEndAt   = 0x7f09084a;
    public static final int mViewFitmentStartAt = 0x7f09084b;
    public static final int mViewForeclosureAt  = 0x7f09084c;
    public static final int mViewForeclosureStatus = 0x7f09084d;
    public static final int mViewLine           = 0x7f09084e;
    public static final int mViewLine1          = 0x7f09084f;
    /**
     * mViewMortgageAt holds 0x7f090850, one above mViewLine1 at 0x7f09084f. It fits the unbroken
     * sequence like every other field, even though its spacing differs from its neighbors.
     */
    public static final int mViewMortgageAt = 0x7f090850;
    public static final int mViewMortgageStatus = 0x7f090851;
    public static final int mViewPlaceHolder    = 0x7f090852;
    public static final int mViewRealDeliveryAt = 0x7f090853;
    public static final int mViewRentEndAt      = 0x7f090854;
    public static final int mViewRentStartAt    = 0x7f090855;
    public static final int mViewRentStatus     = 0x7f090856;
    public static final int mViewSaleAt         = 0x7f090857;
    public static final int mViewSaleStatus     = 0x7f090858;
    public static final int mViewTime           = 0x7f090859;
    public static final int mViewTotal          = 0x7f09085a;
    public static final int mWidgetApplyInput   = 0x7f09085b;
    public static final int mWidgetChoosePic    = 0x7f09085c;
    public static final int mWidgetEquipmentName = 0x7f09085d;
    public static final int mWidgetOrderType    = 0x7f09085e;
    public static final int mWidgetProfessionLine = 0x7f09085f;
    public static final int mWidgetProfessionSubject = 0x7f090860;
    /**
     * The underscore (0x5F) sorts after uppercase 'W' (0x57) but before lowercase 'a' (0x61). That
     * places the m_ names after mWidgetProfessionSubject and before magicIndicator.
     */
    public static final int m_back_line         = 0x7f090861;
    public static final int m_bar_root_view     = 0x7f090862;
    public static final int m_bottom_bar        = 0x7f090863;
    public static final int m_bottom_layout     = 0x7f090864;
    public static final int m_root_view         = 0x7f090865;
    public static final int m_second_level_menu = 0x7f090866;
    public static final int m_seek_bar          = 0x7f090867;
    public static final int m_selector          = 0x7f090868;
    public static final int m_selector_root     = 0x7f090869;
    public static final int m_tool_bar          = 0x7f09086a;
    public static final int m_tool_bar_bottom_line = 0x7f09086b;
    public static final int m_top_bar           = 0x7f09086c;
    public static final int m_top_bar_layout    = 0x7f09086d;
    public static final int magicIndicator      = 0x7f09086e;
    public static final int magical             = 0x7f09086f;
    public static final int mainframe_error_container_id = 0x7f090870;
    public static final int mainframe_error_viewsub_id = 0x7f090871;
    public static final int male                = 0x7f090872;
    public static final int maritalStatus       = 0x7f090873;
    public static final int masked              = 0x7f090874;
    public static final int match_constraint    = 0x7f090875;
    /**
     * match_parent shares its name with a layout keyword, but its value is 0x7f090876, like its
     * neighbors. It is an identifier in this sequence and is not the -1 that
     * ViewGroup.LayoutParams.MATCH_PARENT holds, so the two must not be swapped.
     */
    public static final int match_parent        = 0x7f090876;
    /**
     * The 19 material_ fields run from 0x7f090877 to 0x7f090889 with no other name between them.
     * Their shared prefix keeps them side by side under the full-name ordering.
     */
    public static final int material_clock_display = 0x7f090877;
    public static final int material_clock_face = 0x7f090878;
    public static final int material_clock_hand = 0x7f090879;
    public static final int material_clock_period_am_button = 0x7f09087a;
    public static final int material_clock_period_pm_button = 0x7f09087b;
    public static final int material_clock_period_toggle = 0x7f09087c;
    public static final int material_hour_text_input = 0x7f09087d;
    public static final int material_hour_tv    = 0x7f09087e;
    public static final int material_label     = 0x7f09087f;
    public static final int material_minute_text_input = 0x7f090880;
    public static final int material_minute_tv  = 0x7f090881;
    public static final int material_textinput_timepicker = 0x7f090882;
    public static final int material_timepicker_cancel_button = 0x7f090883;
    public static final int material_timepicker_container = 0x7f090884;
    public static final int material_timepicker_edit_text = 0x7f090885;
    public static final int material_timepicker_mode_button = 0x7f090886;
    public static final int material_timepicker_ok_button = 0x7f090887;
    public static final int material_timepicker_view = 0x7f090888;
    public static final int material_value_index = 0x7f090889;
    public static final int media_actions       = 0x7f09088a;
    public static final int memberIv            = 0x7f09088b;
    public static final int message             = 0x7f09088c;
    public static final int messageCount        = 0x7f09088d;
    public static final int messageLayout       = 0x7f09088e;
    public static final int messageText         = 0x7f09088f;
    public static final int method              = 0x7f090890;
    public static final int middle              = 0x7f090891;
    public static final int min                 = 0x7f090892;
    public static final int mini                = 0x7f090893;
    /**
     * The four mobcommon_ fields hold 0x7f090894 through 0x7f090897 and follow the same step of
     * one as the rest of the class.
     */
    public static final int mobcommon_authorize_dialog_accept_tv = 0x7f090894;
    public static final int mobcommon_authorize_dialog_content_tv = 0x7f090895;
    public static final int mobcommon_authorize_dialog_reject_tv = 0x7f090896;
    public static final int mobcommon_authorize_dialog_title_tv = 0x7f090897;
    public static final int mobile = 0x7f090898;
    public static final int mobile_navigation   = 0x7f090899;
    public static final int monday              = 0x7f09089a;
    public static final int money               = 0x7f09089b;
    public static final int mono                = 0x7f09089c;
    public static final int month               = 0x7f09089d;
    public static final int month_day           = 0x7f09089e;
    public static final int month_grid          = 0x7f09089f;
    public static final int month_navigation_bar = 0x7f0908a0;
    public static final int month_navigation_fragment_toggle = 0x7f0908a1;
    public static final int month_navigation_next = 0x7f0908a2;
    public static final int month_navigation_previous = 0x7f0908a3;
    public static final int month_title         = 0x7f0908a4;
    public static final int moreTitleTv = 0x7f0908a5;
    public static final int moreTv              = 0x7f0908a6;
    public static final int motion_base         = 0x7f0908a7;
    public static final int msgIv = 0x7f0908a8;
    public static final int msn                 = 0x7f0908a9;
    /**
     * The 23 mtrl_ fields span 0x7f0908aa to 0x7f0908c0, which is 0x16, or 22, steps. This matches
     * one value per name with nothing skipped.
     */
    public static final int mtrl_anchor_parent  = 0x7f0908aa;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0908ab;
    public static final int mtrl_calendar_days_of_week = 0x7f0908ac;
    public static final int mtrl_calendar_frame = 0x7f0908ad;
    public static final int mtrl_calendar_main_pane = 0x7f0908ae;
    public static final int mtrl_calendar_months = 0x7f0908af;
    public static final int mtrl_calendar_selection_frame = 0x7f0908b0;
    public static final int mtrl_calendar_text_input_frame = 0x7f0908b1;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0908b2;
    public static final int mtrl_card_checked_layer_id = 0x7f0908b3;
    public static final int mtrl_child_content_container = 0x7f0908b4;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0908b5;
    public static final int mtrl_motion_snapshot_view = 0x7f0908b6;
    public static final int mtrl_picker_fullscreen = 0x7f0908b7;
    public static final int mtrl_picker_header  = 0x7f0908b8;
    public static final int mtrl_picker_header_selection_text = 0x7f0908b9;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0908ba;
    public static final int mtrl_picker_header_toggle = 0x7f0908bb;
    public static final int mtrl_picker_text_input_date = 0x7f0908bc;
    public static final int mtrl_picker_text_input_range_end = 0x7f0908bd;
    public static final int mtrl_picker_text_input_range_start = 0x7f0908be;
    public static final int mtrl_picker_title_text = 0x7f0908bf;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0908c0;
    public static final int multiply            = 0x7f0908c1;
    public static final int music_seek_bar      = 0x7f0908c2;
    public static final int name                = 0x7f0908c3;
    public static final int nameAndPhone        = 0x7f0908c4;
    public static final int nameTv              = 0x7f0908c5;
    public static final int nation = 0x7f0908c6;
    public static final int nationality = 0x7f0908c7;
    public static final int nav_contacts_fragment = 0x7f0908c8;
    public static final int nav_controller_view_tag = 0x7f0908c9;
    public static final int nav_host_fragment   = 0x7f0908ca;
    public static final int nav_host_fragment_container = 0x7f0908cb;
    public static final int nav_view            = 0x7f0908cc;
    /**
     * The six navigation_bar_item_ fields take 0x7f0908cd to 0x7f0908d2, and the third hex digit
     * carries from c to d partway through. The shared prefix keeps them contiguous, ahead of
     * navigation_contacts.
     */
    public static final int navigation_bar_item_active_indicator_view = 0x7f0908cd;
    public static final int navigation_bar_item_icon_container = 0x7f0908ce;
    public static final int navigation_bar_item_icon_view = 0x7f0908cf;
    public static final int navigation_bar_item_labels_group = 0x7f0908d0;
    public static final int navigation_bar_item_large_label_view = 0x7f0908d1;
    public static final int navigation_bar_item_small_label_view = 0x7f0908d2;
    public static final int navigation_contacts = 0x7f0908d3;
    public static final int navigation_header_container = 0x7f0908d4;
    public static final int navigation_home     = 0x7f0908d5;
    public static final int navigation_mine     = 0x7f0908d6;
    public static final int navigation_recent_use = 0x7f0908d7;
    public static final int navigation_service  = 0x7f0908d8;
    public static final int negativeBtn         = 0x7f0908d9;
    public static final int negativeLayout      = 0x7f0908da;
    public static final int never               = 0x7f0908db;
    public static final int neverCompleteToEnd  = 0x7f0908dc;
    public static final int neverCompleteToStart = 0x7f0908dd;
    public static final int next = 0x7f0908de;
    public static final int noAuthorView        = 0x7f0908df;
    public static final int noDataLayout        = 0x7f0908e0;
    public static final int noLocationLayout    = 0x7f0908e1;
    public static final int noLocationPermissionTv = 0x7f0908e2;
    public static final int noRemindLayout      = 0x7f0908e3;
    public static final int noRemindRecyclerView = 0x7f0908e4;
    public static final int noScroll            = 0x7f0908e5;
    public static final int noState             = 0x7f0908e6;
    public static final int none                = 0x7f0908e7;
    public static final int normal              = 0x7f0908e8;
    public static final int north               = 0x7f0908e9;
    public static final int note                = 0x7f0908ea;
    public static final int notice              = 0x7f0908eb;
    public static final int notification = 0x7f0908ec;
    public static final int notificationContent = 0x7f0908ed;
    public static final int notificationTime    = 0x7f0908ee;
    public static final int notificationTitle   = 0x7f0908ef;
    public static final int notification_background = 0x7f0908f0;
    public static final int notification_main_column = 0x7f0908f1;
    public static final int notification_main_column_container = 0x7f0908f2;
    public static final int nowrap              = 0x7f0908f3;
    public static final int npb_progress        = 0x7f0908f4;
    public static final int num                 = 0x7f0908f5;
    public static final int occupation = 0x7f0908f6;
    /**
     * Despite their names, off and on are plain ints (0x7f0908f7 and 0x7f0908f8), not flags, and
     * neither is zero. off sorts first because 'f' is below 'n'.
     */
    public static final int off                 = 0x7f0908f7;
    public static final int on                  = 0x7f0908f8;
    public static final int onAttachStateChangeListener = 0x7f0908f9;
    public static final int onDateChanged       = 0x7f0908fa;
    public static final int onInterceptTouchReturnSwipe = 0x7f0908fb;
    public static final int only                = 0x7f0908fc;
    public static final int onlyNum             = 0x7f0908fd;
    public static final int optionLl = 0x7f0908fe;
    public static final int options1            = 0x7f0908ff;
    /**
     * options1, options2 and options3 hold 0x7f0908ff, 0x7f090900 and 0x7f090901. The carry into
     * the third hex digit falls between the first two, but each still differs from the next by
     * exactly one.
     */
    public static final int options2            = 0x7f090900;
    public static final int options3            = 0x7f090901;
    public static final int optionspicker       = 0x7f090902;
    public static final int orderDate           = 0x7f090903;
    public static final int orderFee            = 0x7f090904;
    public static final int orderNo             = 0x7f090905;
    public static final int orderState          = 0x7f090906;
    public static final int orderStatus         = 0x7f090907;
    public static final int orientationGrid = 0x7f090908;
    public static final int outline             = 0x7f090909;
    public static final int outmost_container   = 0x7f09090a;
    public static final int outward             = 0x7f09090b;
    public static final int overshoot           = 0x7f09090c;
    public static final int ownerName          = 0x7f09090d;
    public static final int ownerType = 0x7f09090e;
    public static final int packageList         = 0x7f09090f;
    public static final int packageNameTv       = 0x7f090910;
    public static final int packed              = 0x7f090911;
    public static final int pageIndicatorView   = 0x7f090912;
    /**
     * The seven panel_ fields take 0x7f090913 through 0x7f090919 in alphabetical order of their
     * suffixes, from addition to photo.
     */
    public static final int panel_addition      = 0x7f090913;
    public static final int panel_camera        = 0x7f090914;
    public static final int panel_container     = 0x7f090915;
    public static final int panel_emotion       = 0x7f090916;
    public static final int panel_exam          = 0x7f090917;
    public static final int panel_file          = 0x7f090918;
    public static final int panel_photo         = 0x7f090919;
    public static final int parallax            = 0x7f09091a;
    public static final int parent              = 0x7f09091b;
    public static final int parentPanel         = 0x7f09091c;
    public static final int parentRelative      = 0x7f09091d;
    public static final int parent_matrix       = 0x7f09091e;
    public static final int password = 0x7f09091f;
    public static final int password_toggle     = 0x7f090920;
    public static final int path                = 0x7f090921;
    public static final int pathRelative        = 0x7f090922;
    /**
     * payWay and payway differ only in letter case. Java names are case-sensitive, so these are
     * two separate fields, 0x7f090923 and 0x7f090924, and payWay comes first because 'W' is below
     * 'w'.
     */
    public static final int payWay              = 0x7f090923;
    public static final int payway              = 0x7f090924;
    public static final int pdfView             = 0x7f090925;
    public static final int peekHeight          = 0x7f090926;
    public static final int percent             = 0x7f090927;
    public static final int percentage          = 0x7f090928;
    public static final int perfectTv = 0x7f090929;
    /**
     * perfermance and performance are two separate constants, 0x7f09092a and 0x7f09092b. A
     * reference picks up whichever value matches its exact spelling, and 'e' below 'o' fixes their
     * order.
     */
    public static final int perfermance         = 0x7f09092a;
    public static final int performance         = 0x7f09092b;
    public static final int permissionIcon      = 0x7f09092c;
    public static final int permissionText      = 0x7f09092d;
    public static final int permissionsLayout   = 0x7f09092e;
    public static final int person              = 0x7f09092f;
    public static final int person_phone        = 0x7f090930;
    public static final int person_tag_gong     = 0x7f090931;
    public static final int personstatus        = 0x7f090932;
    public static final int phone               = 0x7f090933;
    public static final int phoneIv = 0x7f090934;
    public static final int pick                = 0x7f090935;
    public static final int picture = 0x7f090936;
    public static final int pictureNum = 0x7f090937;
    public static final int pin                 = 0x7f090938;
    public static final int plaintext           = 0x7f090939;
    public static final int plateNumber         = 0x7f09093a;
    public static final int player              = 0x7f09093b;
    /**
     * The five pns_ fields take 0x7f09093c to 0x7f090940 and keep the step of one across the carry
     * from 0x3f to 0x40.
     */
    public static final int pns_nav_return      = 0x7f09093c;
    public static final int pns_nav_title       = 0x7f09093d;
    public static final int pns_optional_layer_container = 0x7f09093e;
    public static final int pns_protocol_checkbox = 0x7f09093f;
    public static final int pns_protocol_textview = 0x7f090940;
    public static final int politicalStatus = 0x7f090941;
    public static final int position            = 0x7f090942;
    public static final int positiveBtn         = 0x7f090943;
    public static final int positiveLayout      = 0x7f090944;
    public static final int postLayout = 0x7f090945;
    public static final int poster              = 0x7f090946;
    public static final int pressBtn            = 0x7f090947;
    public static final int preview_image       = 0x7f090948;
    public static final int price               = 0x7f090949;
    public static final int priceDropdown       = 0x7f09094a;
    public static final int priceRangeTv        = 0x7f09094b;
    /**
     * priceRangef and priceRanget differ only in their last letter, and since 'f' is below 't',
     * priceRangef gets the smaller value, 0x7f09094c.
     */
    public static final int priceRangef         = 0x7f09094c;
    public static final int priceRanget         = 0x7f09094d;
    /**
     * 0x7f09094e is the highest value in the class. 0x7f09094e minus 0x7f09077a is 0x1d4, or 468,
     * which matches 469 fields spaced one apart.
     */
    public static final int priceTitleTv        = 0x7f09094e;
}
