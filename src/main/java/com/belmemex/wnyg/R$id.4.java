/*
 * Declares 437 named int constants, each public, static and final with a constant initializer,
 * that other code reads by name, such as R$id.mTvName, instead of writing the raw number. The
 * class holds no mutable state and has no methods, so callers need no setup and no call order. The
 * values rise by exactly one from 0x7f0905c5 to 0x7f090779 with no gaps or repeats. Field order
 * follows the names in character-code order, so uppercase letters and digits sort before lowercase
 * ones.
 */
package com.belmemex.wnyg;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. Every member is static, so an instance would carry nothing and fields
 * are read through the class name. Because each initializer is a constant expression, the Java
 * compiler copies the value into each class that reads the field. A changed value here reaches
 * those classes only after they are recompiled.
 */
public final class R$id {
    /**
     * This is the first and lowest value. Each later field adds one, so a field's value is
     * 0x7f0905c5 plus its zero-based position. For example, mLayout sits at position 6 and gets
     * 0x7f0905c5 + 6 = 0x7f0905cb. In decimal this first value is 2130706432 + 591301 =
     * 2131297733, which is what a log of the raw int shows.
     */
    public static final int mLLTopTip = 0x7f0905c5;
    public static final int mLLTopView = 0x7f0905c6;
    public static final int mLLTotoTaskFilterLayout = 0x7f0905c7;
    public static final int mLLUserInfoCompleteRate = 0x7f0905c8;
    public static final int mLLUserType = 0x7f0905c9;
    public static final int mLLWorkInfo = 0x7f0905ca;
    /**
     * mLayout follows every mLL name because the comparison reaches the second letter after "m",
     * and uppercase 'L' (76) sorts below lowercase 'a' (97). So mLLWorkInfo gets 0x7f0905ca and
     * mLayout gets the next value, 0x7f0905cb.
     */
    public static final int mLayout = 0x7f0905cb;
    public static final int mLayoutApprovalInfo = 0x7f0905cc;
    public static final int mLayoutBaseInfo = 0x7f0905cd;
    /**
     * The eight mLayoutCheck names share a prefix, so they sit together with consecutive values
     * from 0x7f0905ce here to 0x7f0905d5 at mLayoutCheckType. Code that tests several of them can
     * compare against that closed range only while this contiguity holds.
     */
    public static final int mLayoutCheckBusiness = 0x7f0905ce;
    public static final int mLayoutCheckContent = 0x7f0905cf;
    public static final int mLayoutCheckDuration = 0x7f0905d0;
    public static final int mLayoutCheckFrequency = 0x7f0905d1;
    public static final int mLayoutCheckLine = 0x7f0905d2;
    public static final int mLayoutCheckOperation = 0x7f0905d3;
    public static final int mLayoutCheckPerson = 0x7f0905d4;
    public static final int mLayoutCheckType = 0x7f0905d5;
    public static final int mLayoutCreateTime = 0x7f0905d6;
    public static final int mLayoutHouseInfo = 0x7f0905d7;
    public static final int mLayoutInvoiceCompanyAddress = 0x7f0905d8;
    public static final int mLayoutInvoiceCompanyBankInfo = 0x7f0905d9;
    public static final int mLayoutInvoiceCompanyBankNum = 0x7f0905da;
    public static final int mLayoutInvoiceCompanyPhone = 0x7f0905db;
    public static final int mLayoutInvoiceContent = 0x7f0905dc;
    public static final int mLayoutInvoiceTaxCode = 0x7f0905dd;
    public static final int mLayoutInvoiceTitle = 0x7f0905de;
    public static final int mLayoutMarkingStandard = 0x7f0905df;
    public static final int mLayoutOperator = 0x7f0905e0;
    public static final int mLayoutOrderType = 0x7f0905e1;
    public static final int mLayoutPersonalName = 0x7f0905e2;
    /**
     * Worked position check: 0x7f0905e3 minus the first value 0x7f0905c5 is 0x1e, or 30, so this
     * is the thirty-first constant in the class.
     */
    public static final int mLayoutPic = 0x7f0905e3;
    public static final int mLayoutPlanName = 0x7f0905e4;
    public static final int mLayoutProject = 0x7f0905e5;
    public static final int mLayoutReceivePersonalInfo = 0x7f0905e6;
    public static final int mLayoutRectificationPerson = 0x7f0905e7;
    public static final int mLayoutRejectPerson = 0x7f0905e8;
    public static final int mLayoutRejectReason = 0x7f0905e9;
    public static final int mLayoutRejectRemark = 0x7f0905ea;
    public static final int mLayoutTaskDuration = 0x7f0905eb;
    public static final int mLayoutTaskScore = 0x7f0905ec;
    public static final int mLayoutVerifyItem = 0x7f0905ed;
    public static final int mLayoutWorkOrderBaseInfo = 0x7f0905ee;
    /**
     * Digits sort before uppercase letters, so mLine1, mLine2 and mLine3 (0x7f0905ef to
     * 0x7f0905f1) come before mLineBottom at 0x7f0905f2, because '3' (51) is below 'B' (66).
     */
    public static final int mLine1 = 0x7f0905ef;
    public static final int mLine2 = 0x7f0905f0;
    public static final int mLine3 = 0x7f0905f1;
    public static final int mLineBottom = 0x7f0905f2;
    public static final int mLineRemark = 0x7f0905f3;
    public static final int mLineTop = 0x7f0905f4;
    /**
     * mListFrameLayout follows the mLine names because "Lis" compares greater than "Lin", with 's'
     * above 'n'. mLlRootView comes after it because lowercase 'l' is above 'i'.
     */
    public static final int mListFrameLayout = 0x7f0905f5;
    public static final int mLlRootView = 0x7f0905f6;
    public static final int mLogisticsTv = 0x7f0905f7;
    public static final int mOpenTv = 0x7f0905f8;
    public static final int mOperatorLayout = 0x7f0905f9;
    public static final int mOrderIdTv = 0x7f0905fa;
    public static final int mOrderTimeTv = 0x7f0905fb;
    public static final int mPartArriveTv = 0x7f0905fc;
    public static final int mPhoneIv = 0x7f0905fd;
    public static final int mPickUpTv = 0x7f0905fe;
    public static final int mPieChart = 0x7f0905ff;
    /**
     * The value carries from 0x7f0905ff to 0x7f090600. It is still the previous value plus one, so
     * numeric ordering and range checks across this boundary behave as anywhere else.
     */
    public static final int mProgress = 0x7f090600;
    public static final int mQuestionLineInfo = 0x7f090601;
    /**
     * mRecyclerView and mRecyclerview differ only in the case of one letter, yet they are two
     * distinct ids, 0x7f090602 and 0x7f090603. A lookup with one never matches a view tagged with
     * the other. Uppercase 'V' (86) below 'v' (118) sets their order.
     */
    public static final int mRecyclerView = 0x7f090602;
    public static final int mRecyclerview = 0x7f090603;
    public static final int mRefreshLayout = 0x7f090604;
    public static final int mRemarkGroup = 0x7f090605;
    public static final int mRlAboutUs = 0x7f090606;
    public static final int mRlClose = 0x7f090607;
    public static final int mRlRecords = 0x7f090608;
    public static final int mRlRootView = 0x7f090609;
    public static final int mRlSecurity = 0x7f09060a;
    public static final int mRlSetting = 0x7f09060b;
    public static final int mRlUseHelp = 0x7f09060c;
    /**
     * Position check: 0x7f09060d minus 0x7f0905c5 is 0x48, or 72. This matches the mRv block
     * beginning right after mRlUseHelp at 0x7f09060c.
     */
    public static final int mRvApprovalPic = 0x7f09060d;
    public static final int mRvAssistantUser = 0x7f09060e;
    public static final int mRvAuthentication = 0x7f09060f;
    public static final int mRvCarList = 0x7f090610;
    public static final int mRvCheckItems = 0x7f090611;
    public static final int mRvCityList = 0x7f090612;
    public static final int mRvClockTimeList = 0x7f090613;
    public static final int mRvCommentPic = 0x7f090614;
    public static final int mRvCommunityList = 0x7f090615;
    public static final int mRvContactPerson = 0x7f090616;
    public static final int mRvCorrectPic = 0x7f090617;
    public static final int mRvCorrectTaskBaseInfo = 0x7f090618;
    public static final int mRvDate = 0x7f090619;
    public static final int mRvDept = 0x7f09061a;
    public static final int mRvDeptMembers = 0x7f09061b;
    public static final int mRvFeeItems = 0x7f09061c;
    public static final int mRvFile = 0x7f09061d;
    public static final int mRvFormBaseInfo = 0x7f09061e;
    public static final int mRvList = 0x7f09061f;
    public static final int mRvMember = 0x7f090620;
    public static final int mRvMessage = 0x7f090621;
    public static final int mRvOrg = 0x7f090622;
    public static final int mRvPerson = 0x7f090623;
    /**
     * mRvPic precedes mRvPoint because 'i' sorts below 'o'. Their values, 0x7f090624 and
     * 0x7f090625, are therefore adjacent.
     */
    public static final int mRvPic = 0x7f090624;
    public static final int mRvPoint = 0x7f090625;
    public static final int mRvRectificationPic = 0x7f090626;
    public static final int mRvRemarkItems = 0x7f090627;
    public static final int mRvSearchList = 0x7f090628;
    public static final int mRvSearchMembers = 0x7f090629;
    public static final int mRvSearchResult = 0x7f09062a;
    public static final int mRvSelect = 0x7f09062b;
    public static final int mRvSelectDept = 0x7f09062c;
    public static final int mRvSelectUser = 0x7f09062d;
    public static final int mRvSelectedList = 0x7f09062e;
    public static final int mRvServices = 0x7f09062f;
    public static final int mRvState = 0x7f090630;
    public static final int mRvStatusCount = 0x7f090631;
    public static final int mRvTab = 0x7f090632;
    public static final int mRvTaskInfo = 0x7f090633;
    public static final int mRvTaskTypeAndCount = 0x7f090634;
    /**
     * When one name is a prefix of another, the shorter name comes first. So mRvTime (0x7f090635)
     * precedes mRvTimeLine (0x7f090636), and mRvTimeLine precedes mRvType1, since 'i' is below
     * 'y'.
     */
    public static final int mRvTime = 0x7f090635;
    public static final int mRvTimeLine = 0x7f090636;
    /**
     * mRvType1 through mRvType3 take consecutive values 0x7f090637, 0x7f090638 and 0x7f090639. For
     * example, the id for index n in 1..3 equals mRvType1 + n - 1, but only while nothing is
     * placed between them.
     */
    public static final int mRvType1 = 0x7f090637;
    public static final int mRvType2 = 0x7f090638;
    public static final int mRvType3 = 0x7f090639;
    public static final int mRvUserList = 0x7f09063a;
    public static final int mSbEvaluator = 0x7f09063b;
    public static final int mScanBtn = 0x7f09063c;
    public static final int mScanView = 0x7f09063d;
    public static final int mScoreGroup = 0x7f09063e;
    public static final int mScrollView = 0x7f09063f;
    public static final int mSelCurrentOrg = 0x7f090640;
    public static final int mSpecificationTv = 0x7f090641;
    /**
     * The 22 mSrl names run from 0x7f090642 here to 0x7f090657 at mSrlResetPwd. The check is 0x657
     * - 0x642 = 0x15 = 21, plus one for the inclusive end.
     */
    public static final int mSrlApprovalState = 0x7f090642;
    public static final int mSrlCarBrand = 0x7f090643;
    public static final int mSrlCarColor = 0x7f090644;
    public static final int mSrlCarNumber = 0x7f090645;
    public static final int mSrlCarSeries = 0x7f090646;
    public static final int mSrlCarType = 0x7f090647;
    public static final int mSrlChooseCommunity = 0x7f090648;
    public static final int mSrlChooseProject = 0x7f090649;
    public static final int mSrlCommunity = 0x7f09064a;
    public static final int mSrlComplaintsType = 0x7f09064b;
    public static final int mSrlDelAccount = 0x7f09064c;
    public static final int mSrlGender = 0x7f09064d;
    public static final int mSrlGoMarkEquipProblem = 0x7f09064e;
    public static final int mSrlLine = 0x7f09064f;
    public static final int mSrlName = 0x7f090650;
    public static final int mSrlPhone = 0x7f090651;
    public static final int mSrlPointGroup = 0x7f090652;
    public static final int mSrlReportAddress = 0x7f090653;
    public static final int mSrlReportBelongProfession = 0x7f090654;
    public static final int mSrlReportPersonType = 0x7f090655;
    public static final int mSrlReportSubject = 0x7f090656;
    public static final int mSrlResetPwd = 0x7f090657;
    public static final int mStateTv = 0x7f090658;
    public static final int mSvDesc = 0x7f090659;
    public static final int mSvTip = 0x7f09065a;
    /**
     * mTLPointName precedes mTagLine because uppercase 'L' (76) is below lowercase 'a' (97). This
     * places it at 0x7f09065b, one below mTagLine's 0x7f09065c.
     */
    public static final int mTLPointName = 0x7f09065b;
    public static final int mTagLine = 0x7f09065c;
    public static final int mTagPointGroup = 0x7f09065d;
    public static final int mTagStatus = 0x7f09065e;
    public static final int mTagStep = 0x7f09065f;
    /**
     * mTime precedes mTimeLayout as a prefix of it. mTitleLayout comes next because "Tit" compares
     * above "Tim", and mTlTaskState follows because 'l' is above 'i'.
     */
    public static final int mTime = 0x7f090660;
    public static final int mTimeLayout = 0x7f090661;
    public static final int mTitleLayout = 0x7f090662;
    public static final int mTlTaskState = 0x7f090663;
    public static final int mTlTaskType = 0x7f090664;
    public static final int mTopLayout = 0x7f090665;
    public static final int mTopLine = 0x7f090666;
    public static final int mTopRecyclerView = 0x7f090667;
    public static final int mTopRefreshLayout = 0x7f090668;
    public static final int mTotalNumTv = 0x7f090669;
    /**
     * mTvAccount opens the largest run of a shared prefix, which continues through the last field,
     * mTvOrderStatus. 0x779 - 0x66a = 0x10f = 271, so the run holds 272 constants.
     */
    public static final int mTvAccount = 0x7f09066a;
    public static final int mTvActScore = 0x7f09066b;
    public static final int mTvAdd = 0x7f09066c;
    public static final int mTvAddAssistantUser = 0x7f09066d;
    public static final int mTvAddNew = 0x7f09066e;
    public static final int mTvAddReport = 0x7f09066f;
    public static final int mTvAddUser = 0x7f090670;
    public static final int mTvAddress = 0x7f090671;
    public static final int mTvAdjustWorkTime = 0x7f090672;
    public static final int mTvAll = 0x7f090673;
    public static final int mTvAmount = 0x7f090674;
    public static final int mTvAmountUnit = 0x7f090675;
    public static final int mTvApplyCancel = 0x7f090676;
    public static final int mTvApplyDate = 0x7f090677;
    public static final int mTvApplyDel = 0x7f090678;
    public static final int mTvApplyDesc = 0x7f090679;
    public static final int mTvApplyForbidden = 0x7f09067a;
    public static final int mTvApplyHouseName = 0x7f09067b;
    public static final int mTvApplyHouseSN = 0x7f09067c;
    public static final int mTvApplyState = 0x7f09067d;
    public static final int mTvApplyUserName = 0x7f09067e;
    public static final int mTvApplyUserPhone = 0x7f09067f;
    public static final int mTvApprovalDate = 0x7f090680;
    public static final int mTvApprovalTime = 0x7f090681;
    public static final int mTvApprovalTitle = 0x7f090682;
    public static final int mTvApprovalType = 0x7f090683;
    public static final int mTvApprovalTypeLabel = 0x7f090684;
    public static final int mTvArriveDesc = 0x7f090685;
    public static final int mTvArrivePicTitle = 0x7f090686;
    public static final int mTvAttachmentStatus = 0x7f090687;
    public static final int mTvAttachmentSuccessFlag = 0x7f090688;
    public static final int mTvAttendance = 0x7f090689;
    public static final int mTvAttendanceRequireDesc = 0x7f09068a;
    public static final int mTvAttendanceSpecialFlag = 0x7f09068b;
    public static final int mTvAuditDesc = 0x7f09068c;
    public static final int mTvAuditStatus = 0x7f09068d;
    public static final int mTvBack = 0x7f09068e;
    public static final int mTvBaseInfoEditTip = 0x7f09068f;
    public static final int mTvBottomTip = 0x7f090690;
    public static final int mTvBuilding = 0x7f090691;
    public static final int mTvByCreateDate = 0x7f090692;
    public static final int mTvByEndDate = 0x7f090693;
    public static final int mTvCancel = 0x7f090694;
    public static final int mTvCarNumber = 0x7f090695;
    public static final int mTvCarPort = 0x7f090696;
    public static final int mTvCard = 0x7f090697;
    public static final int mTvCenterText = 0x7f090698;
    public static final int mTvChangeCorrectUser = 0x7f090699;
    public static final int mTvChangeWorkTime = 0x7f09069a;
    public static final int mTvChargeItemName = 0x7f09069b;
    public static final int mTvCheckCondition = 0x7f09069c;
    public static final int mTvCheckContent = 0x7f09069d;
    public static final int mTvCheckInDateTime = 0x7f09069e;
    public static final int mTvCheckInSuccessTip = 0x7f09069f;
    public static final int mTvCheckItemCount = 0x7f0906a0;
    public static final int mTvCheckItemName = 0x7f0906a1;
    public static final int mTvCheckLine = 0x7f0906a2;
    public static final int mTvCheckName = 0x7f0906a3;
    public static final int mTvCheckPerson = 0x7f0906a4;
    public static final int mTvCheckProject = 0x7f0906a5;
    public static final int mTvCheckRecord = 0x7f0906a6;
    public static final int mTvCheckTaskCount = 0x7f0906a7;
    public static final int mTvCheckTime = 0x7f0906a8;
    public static final int mTvCheckType = 0x7f0906a9;
    public static final int mTvChoose = 0x7f0906aa;
    public static final int mTvChooseCommunity = 0x7f0906ab;
    public static final int mTvChooseDate = 0x7f0906ac;
    public static final int mTvChooseDateType = 0x7f0906ad;
    public static final int mTvChooseLineUser = 0x7f0906ae;
    public static final int mTvChooseProfessionLine = 0x7f0906af;
    public static final int mTvChooseProvince = 0x7f0906b0;
    public static final int mTvChooseSubject = 0x7f0906b1;
    public static final int mTvCityName = 0x7f0906b2;
    public static final int mTvClockCount = 0x7f0906b3;
    public static final int mTvClockTotalCount = 0x7f0906b4;
    public static final int mTvClose = 0x7f0906b5;
    public static final int mTvCommunity = 0x7f0906b6;
    public static final int mTvCommunityAddress = 0x7f0906b7;
    public static final int mTvCommunityName = 0x7f0906b8;
    public static final int mTvCompanyName = 0x7f0906b9;
    public static final int mTvCompanySatisfyTicketCount = 0x7f0906ba;
    public static final int mTvCompanySatisfyTicketRate = 0x7f0906bb;
    public static final int mTvCompleteRate = 0x7f0906bc;
    /**
     * Each field is a compile-time constant, so it can serve as a case label in a switch over an
     * int such as a view id. No two values are equal, so any mix of these fields in one switch
     * compiles without a duplicate-label error.
     */
    public static final int mTvConfirm = 0x7f0906bd;
    public static final int mTvContactCount = 0x7f0906be;
    public static final int mTvContent = 0x7f0906bf;
    public static final int mTvCopy = 0x7f0906c0;
    public static final int mTvCopyRight = 0x7f0906c1;
    public static final int mTvCorrectDateLimit = 0x7f0906c2;
    public static final int mTvCorrectFeedback = 0x7f0906c3;
    public static final int mTvCorrectRequire = 0x7f0906c4;
    public static final int mTvCorrectTask = 0x7f0906c5;
    public static final int mTvCorrectTaskCount = 0x7f0906c6;
    public static final int mTvCorrectUser = 0x7f0906c7;
    public static final int mTvCount = 0x7f0906c8;
    public static final int mTvCountType = 0x7f0906c9;
    public static final int mTvCreateAt = 0x7f0906ca;
    public static final int mTvCurrent = 0x7f0906cb;
    public static final int mTvCurrentCity = 0x7f0906cc;
    public static final int mTvCurrentDayClockInfo = 0x7f0906cd;
    public static final int mTvCurrentLocation = 0x7f0906ce;
    public static final int mTvCurrentTime = 0x7f0906cf;
    public static final int mTvCurrentValue = 0x7f0906d0;
    public static final int mTvCurrentWifiName = 0x7f0906d1;
    public static final int mTvCustom = 0x7f0906d2;
    public static final int mTvCustomDate = 0x7f0906d3;
    public static final int mTvCustomTicketFlag = 0x7f0906d4;
    public static final int mTvDate = 0x7f0906d5;
    public static final int mTvDateDuration = 0x7f0906d6;
    public static final int mTvDateTime = 0x7f0906d7;
    public static final int mTvDay = 0x7f0906d8;
    /**
     * mTvDay, mTvDay3, mTvDay7 and mTvDayUnit run 0x7f0906d8 to 0x7f0906db. The bare prefix comes
     * first, then '3' (51) and '7' (55), then 'U' (85).
     */
    public static final int mTvDay3 = 0x7f0906d9;
    public static final int mTvDay7 = 0x7f0906da;
    public static final int mTvDayUnit = 0x7f0906db;
    public static final int mTvDeadLineTime = 0x7f0906dc;
    public static final int mTvDealPerson = 0x7f0906dd;
    public static final int mTvDealReason = 0x7f0906de;
    public static final int mTvDefaultPicView = 0x7f0906df;
    public static final int mTvDefaultScore = 0x7f0906e0;
    public static final int mTvDel = 0x7f0906e1;
    public static final int mTvDelSuccessTip = 0x7f0906e2;
    public static final int mTvDelTip = 0x7f0906e3;
    public static final int mTvDepartment = 0x7f0906e4;
    public static final int mTvDept = 0x7f0906e5;
    public static final int mTvDeptName = 0x7f0906e6;
    public static final int mTvDeptNum = 0x7f0906e7;
    public static final int mTvDesc = 0x7f0906e8;
    public static final int mTvDialogTip = 0x7f0906e9;
    public static final int mTvDialogTitle = 0x7f0906ea;
    public static final int mTvDistance = 0x7f0906eb;
    public static final int mTvDone = 0x7f0906ec;
    public static final int mTvDownloadInvoice = 0x7f0906ed;
    public static final int mTvDuration = 0x7f0906ee;
    public static final int mTvEdit = 0x7f0906ef;
    public static final int mTvEditInfo = 0x7f0906f0;
    public static final int mTvEditLabel = 0x7f0906f1;
    public static final int mTvEditMemberInfo = 0x7f0906f2;
    public static final int mTvEditRemark = 0x7f0906f3;
    public static final int mTvElevatorMaintenanceOrgName = 0x7f0906f4;
    public static final int mTvElevatorMaintenanceUnit = 0x7f0906f5;
    public static final int mTvElevatorName = 0x7f0906f6;
    public static final int mTvEmptyTip = 0x7f0906f7;
    public static final int mTvEnable = 0x7f0906f8;
    public static final int mTvEndDate = 0x7f0906f9;
    /**
     * mTvEquipmengAddress and mTvEquipmentAddress are separate ids, 0x7f0906fa and 0x7f0906fb. 'g'
     * sorts below 't', which orders them. A view found through one field is not found through the
     * other, so any reference must name the exact field intended.
     */
    public static final int mTvEquipmengAddress = 0x7f0906fa;
    public static final int mTvEquipmentAddress = 0x7f0906fb;
    public static final int mTvEquipmentName = 0x7f0906fc;
    public static final int mTvEquipmentNo = 0x7f0906fd;
    public static final int mTvEquipmentStatus = 0x7f0906fe;
    public static final int mTvErrorInfo = 0x7f0906ff;
    public static final int mTvErrorInfoTip = 0x7f090700;
    public static final int mTvErrorMsg = 0x7f090701;
    public static final int mTvExpiredFlag = 0x7f090702;
    public static final int mTvFaceInSecurity = 0x7f090703;
    public static final int mTvFaceStaffName = 0x7f090704;
    public static final int mTvFaceStatus = 0x7f090705;
    public static final int mTvFaceVerifyPass = 0x7f090706;
    public static final int mTvFeeAmount = 0x7f090707;
    public static final int mTvFeeAmountUnit = 0x7f090708;
    public static final int mTvFeeDuration = 0x7f090709;
    public static final int mTvFeeName = 0x7f09070a;
    public static final int mTvFeeOweAmount = 0x7f09070b;
    public static final int mTvFeeTypeName = 0x7f09070c;
    public static final int mTvFileName = 0x7f09070d;
    public static final int mTvFilter = 0x7f09070e;
    public static final int mTvFirstType = 0x7f09070f;
    public static final int mTvFirstTypeValue = 0x7f090710;
    public static final int mTvForbiddenState = 0x7f090711;
    public static final int mTvFormName = 0x7f090712;
    public static final int mTvFormType = 0x7f090713;
    public static final int mTvGetLocation = 0x7f090714;
    public static final int mTvGrabStatus = 0x7f090715;
    public static final int mTvGroupName = 0x7f090716;
    public static final int mTvGuideView = 0x7f090717;
    public static final int mTvHasGenTaskCount = 0x7f090718;
    public static final int mTvHasPay = 0x7f090719;
    public static final int mTvHour = 0x7f09071a;
    public static final int mTvHourUnit = 0x7f09071b;
    public static final int mTvHouseInfoCompleteRate = 0x7f09071c;
    public static final int mTvHouseName = 0x7f09071d;
    public static final int mTvHouseOwner = 0x7f09071e;
    public static final int mTvHouseSN = 0x7f09071f;
    public static final int mTvHouseState = 0x7f090720;
    public static final int mTvHouseType = 0x7f090721;
    public static final int mTvInChargePerson = 0x7f090722;
    /**
     * mTvIng follows mTvInChargePerson because uppercase 'C' (67) is below lowercase 'g' (103).
     * mTvInputCount follows mTvIng because 'p' is above 'g'.
     */
    public static final int mTvIng = 0x7f090723;
    public static final int mTvInputCount = 0x7f090724;
    public static final int mTvInspectionFlag = 0x7f090725;
    public static final int mTvInstall = 0x7f090726;
    public static final int mTvInvoiceErrorTip = 0x7f090727;
    public static final int mTvInvoiceInfo = 0x7f090728;
    public static final int mTvInvoiceTitle = 0x7f090729;
    public static final int mTvInvoiceTypeCompany = 0x7f09072a;
    public static final int mTvInvoiceTypePersonal = 0x7f09072b;
    public static final int mTvIsElevator = 0x7f09072c;
    public static final int mTvJobNum = 0x7f09072d;
    public static final int mTvJobTitle = 0x7f09072e;
    public static final int mTvJump = 0x7f09072f;
    public static final int mTvKey = 0x7f090730;
    public static final int mTvLastNum = 0x7f090731;
    public static final int mTvLeft = 0x7f090732;
    public static final int mTvLeftTip = 0x7f090733;
    public static final int mTvLimitMetre = 0x7f090734;
    public static final int mTvLine = 0x7f090735;
    public static final int mTvLineInfo = 0x7f090736;
    public static final int mTvLineName = 0x7f090737;
    public static final int mTvLocation = 0x7f090738;
    public static final int mTvLocationAddress = 0x7f090739;
    public static final int mTvLocationAndWeather = 0x7f09073a;
    public static final int mTvLog = 0x7f09073b;
    public static final int mTvLogInfo = 0x7f09073c;
    public static final int mTvLoginOneKey = 0x7f09073d;
    public static final int mTvLoginPrivacy = 0x7f09073e;
    public static final int mTvLoginProtocol = 0x7f09073f;
    public static final int mTvLookCorrectTask = 0x7f090740;
    public static final int mTvLookFeeDetail = 0x7f090741;
    public static final int mTvLookOrderDetail = 0x7f090742;
    public static final int mTvLookReserveSms = 0x7f090743;
    public static final int mTvMacAddress = 0x7f090744;
    public static final int mTvManHour = 0x7f090745;
    public static final int mTvManHourConfirm = 0x7f090746;
    public static final int mTvManHourResult = 0x7f090747;
    public static final int mTvManHourWeight = 0x7f090748;
    public static final int mTvManageAreaConsultCount = 0x7f090749;
    public static final int mTvManageAreaReportRepairCount = 0x7f09074a;
    public static final int mTvManageHouseCount = 0x7f09074b;
    public static final int mTvManageHouseOwnerCount = 0x7f09074c;
    public static final int mTvMarkProblemEquipName = 0x7f09074d;
    public static final int mTvMarkerView = 0x7f09074e;
    public static final int mTvMessageCount = 0x7f09074f;
    public static final int mTvMessageTitle = 0x7f090750;
    public static final int mTvMinute = 0x7f090751;
    public static final int mTvMinuteUnit = 0x7f090752;
    public static final int mTvMobile = 0x7f090753;
    public static final int mTvMoney = 0x7f090754;
    /**
     * mTvMonth, mTvMonth1 and mTvMonth2 hold 0x7f090755, 0x7f090756 and 0x7f090757. The prefix
     * name comes first, then the digits in numeric order.
     */
    public static final int mTvMonth = 0x7f090755;
    public static final int mTvMonth1 = 0x7f090756;
    public static final int mTvMonth2 = 0x7f090757;
    public static final int mTvMore = 0x7f090758;
    public static final int mTvMsg = 0x7f090759;
    public static final int mTvMustInputTip = 0x7f09075a;
    /**
     * mTvMutConfirm follows mTvMustInputTip because the fourth letters compare 't' above 's'. This
     * gives it 0x7f09075b, right after 0x7f09075a.
     */
    public static final int mTvMutConfirm = 0x7f09075b;
    public static final int mTvName = 0x7f09075c;
    public static final int mTvNewOrderInfo = 0x7f09075d;
    public static final int mTvNewWorkTip = 0x7f09075e;
    public static final int mTvNextLevel = 0x7f09075f;
    public static final int mTvNextStep = 0x7f090760;
    /**
     * mTvNo comes before mTvNoSmsTip as its prefix. mTvNoSmsTip precedes mTvNode because uppercase
     * 'S' (83) is below lowercase 'd' (100). The three values are 0x7f090761, 0x7f090762 and
     * 0x7f090763.
     */
    public static final int mTvNo = 0x7f090761;
    public static final int mTvNoSmsTip = 0x7f090762;
    public static final int mTvNode = 0x7f090763;
    public static final int mTvNotification = 0x7f090764;
    public static final int mTvNum = 0x7f090765;
    public static final int mTvOccupancyRate = 0x7f090766;
    public static final int mTvOccupancyRateUnit = 0x7f090767;
    public static final int mTvOfflineTip = 0x7f090768;
    /**
     * mTvOk precedes mTvOldOrder because 'k' sorts below 'l'. mTvOperator follows because 'p' is
     * above 'l'.
     */
    public static final int mTvOk = 0x7f090769;
    public static final int mTvOldOrder = 0x7f09076a;
    /**
     * mTvOperator and mTvOperator1 through mTvOperator4 span 0x7f09076b to 0x7f09076f.
     * mTvOperatorN therefore equals mTvOperator + N for N from 1 to 4, and mTvOperatorPass
     * continues at 0x7f090770.
     */
    public static final int mTvOperator = 0x7f09076b;
    public static final int mTvOperator1 = 0x7f09076c;
    public static final int mTvOperator2 = 0x7f09076d;
    public static final int mTvOperator3 = 0x7f09076e;
    public static final int mTvOperator4 = 0x7f09076f;
    public static final int mTvOperatorPass = 0x7f090770;
    public static final int mTvOperatorReject = 0x7f090771;
    public static final int mTvOrderCode = 0x7f090772;
    public static final int mTvOrderDesc = 0x7f090773;
    public static final int mTvOrderDetail = 0x7f090774;
    public static final int mTvOrderElevator = 0x7f090775;
    public static final int mTvOrderOriginal = 0x7f090776;
    public static final int mTvOrderOverTimeDesc = 0x7f090777;
    public static final int mTvOrderOwner = 0x7f090778;
    /**
     * This is the last and highest value. 0x7f090779 - 0x7f0905c5 = 0x1b4 = 436, so the 437 fields
     * fill the range with no gap or repeat. In decimal it is 2131298169, exactly 436 above the
     * first field's 2131297733.
     */
    public static final int mTvOrderStatus = 0x7f090779;
}
