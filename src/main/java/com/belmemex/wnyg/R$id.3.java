/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no calls between members. Values are written in two notations, hexadecimal for a few
 * entries and decimal for the rest, but both share the high half 0x7f09, so 2131297298 is
 * 0x7f090412. In value order, the hexadecimal entries fill the holes left in the decimal run.
 * Together the constants stay distinct and rise in the order their names sort, from 0x7f090412 at
 * mDivideLine4 to 0x7f0905c4 at mLLTop. A new or changed value that reuses an occupied slot would
 * make two names equal.
 */
package com.belmemex.wnyg;

/**
 * Every field is static final with a constant initializer, so the Java compiler copies each value
 * into any class that reads it. After a value changes here, code compiled against the old number
 * keeps that old number until it is rebuilt. Each value has a high byte of 0x7f, below 0x80, so
 * every constant is a positive int with no sign wrap.
 */
public final class R$id {
  /**
   * 0x7f09042d is 2131297325, the one number missing between mEtElevatorMaintenanceUserPhone
   * (2131297324) and mEtInput (2131297326). This hexadecimal entry therefore takes that decimal
   * slot, where its name also sorts.
   */
  public static final int mEtHobby = 0x7f09042d;

  /**
   * This entry and the next two are 0x7f090431 through 0x7f090433, which is 2131297329 to
   * 2131297331. Those are the three slots between mEtMark (2131297328) and mEtPlanName
   * (2131297332), so all three fit without touching a decimal entry.
   */
  public static final int mEtNewPwd1 = 0x7f090431;

  public static final int mEtNewPwd2 = 0x7f090432;

  public static final int mEtPhone = 0x7f090433;

  /**
   * 0x7f090438 is 2131297336, sitting between mEtReason (2131297335) and mEtReportContent
   * (2131297337).
   */
  public static final int mEtRemark = 0x7f090438;

  /**
   * The twenty mHsiv constants run without a break from 0x7f09046a to 0x7f09047d, that is
   * 2131297386 to 2131297405. That is exactly the twenty-slot hole between mHouseList (2131297385)
   * and mIconLayout (2131297406), so a twenty-first entry numbered on from mHsivUsage would
   * collide with mIconLayout.
   */
  public static final int mHsivAreaBasement = 0x7f09046a;

  public static final int mHsivAreaBilling = 0x7f09046b;

  public static final int mHsivAreaCross = 0x7f09046c;

  public static final int mHsivAreaGarden = 0x7f09046d;

  public static final int mHsivAreaGiving = 0x7f09046e;

  public static final int mHsivAreaSharing = 0x7f09046f;

  public static final int mHsivAreaUsing = 0x7f090470;

  public static final int mHsivClientName = 0x7f090471;

  public static final int mHsivFitmentStatus = 0x7f090472;

  public static final int mHsivFitmentType = 0x7f090473;

  public static final int mHsivFormat = 0x7f090474;

  public static final int mHsivHouseCode = 0x7f090475;

  public static final int mHsivHouseFullName = 0x7f090476;

  public static final int mHsivHouseModel = 0x7f090477;

  public static final int mHsivHouseName = 0x7f090478;

  public static final int mHsivHouseSnCode = 0x7f090479;

  public static final int mHsivHouseToward = 0x7f09047a;

  public static final int mHsivNativePlace = 0x7f09047b;

  public static final int mHsivPropertySettledInAt = 0x7f09047c;

  public static final int mHsivUsage = 0x7f09047d;

  /**
   * 0x7f090496 is 2131297430, between mIdCheckPerson (2131297429) and mIdCheckType (2131297431).
   * That matches where the name sorts, since "Pe" comes before "Pr".
   */
  public static final int mIdCheckProject = 0x7f090496;

  /**
   * 0x7f090513 is 2131297555, filling the gap between mIvApplyRecord (2131297554) and mIvArrow4
   * (2131297556).
   */
  public static final int mIvArrow = 0x7f090513;

  /**
   * 0x7f090527 is 2131297575, between mIvDraw (2131297574) and mIvEditScore (2131297576).
   */
  public static final int mIvEdit = 0x7f090527;

  /**
   * This value and the 0x7f090545 below are 2131297604 and 2131297605. These are the two slots
   * between mIvScanEquip (2131297603) and mIvSelectFlag (2131297606).
   */
  public static final int mIvSearch = 0x7f090544;

  public static final int mIvSearchClear = 0x7f090545;

  /**
   * 0x7f090565 is 2131297637, between mLLAutoSwitch (2131297636) and mLLBottom (2131297638).
   */
  public static final int mLLBaseInfo = 0x7f090565;

  /**
   * 0x7f090568 is 2131297640, between mLLBottomTip (2131297639) and mLLChangeSearchType
   * (2131297641). "Phone" sorts before "Search", so the number and the name agree.
   */
  public static final int mLLChangePhoneType = 0x7f090568;

  /**
   * 0x7f090594 is 2131297684, between mLLPayCalledSuccessCount (2131297683) and mLLPic
   * (2131297685).
   */
  public static final int mLLPersonalInfo = 0x7f090594;

  /**
   * 0x7f090597 is 2131297687, between mLLPointInfo (2131297686) and mLLProjectBillAreaAmount
   * (2131297688).
   */
  public static final int mLLPrivacy = 0x7f090597;

  /**
   * 0x7f090420 is 2131297312, the slot between mDotView (2131297311) and mEditGroup (2131297313).
   * It is also the smallest of the hexadecimal entries, though still above mDivideLine4.
   */
  public static final int mDrawerLayout = 0x7f090420;

  /**
   * The decimal entries begin here at 2131297298, which is 0x7f090412 and the smallest value in
   * the class. From here to the end, each decimal value is larger than the one before it.
   */
  public static final int mDivideLine4 = 2131297298;

  public static final int mDivideLine4_1 = 2131297299;

  public static final int mDivideLine4_2 = 2131297300;

  public static final int mDivideLine5 = 2131297301;

  public static final int mDivideLine6 = 2131297302;

  public static final int mDivideLine7 = 2131297303;

  public static final int mDivideLine8 = 2131297304;

  public static final int mDivideLinePic = 2131297305;

  public static final int mDivideView = 2131297306;

  public static final int mDivideView1 = 2131297307;

  public static final int mDivideView2 = 2131297308;

  public static final int mDoneFlag = 2131297309;

  public static final int mDotLineView = 2131297310;

  public static final int mDotView = 2131297311;

  /**
   * 2131297312 is skipped just before this value because mDrawerLayout holds it.
   */
  public static final int mEditGroup = 2131297313;

  public static final int mEtAdjustedScore = 2131297314;

  public static final int mEtContent = 2131297315;

  public static final int mEtCorrectPerson = 2131297316;

  public static final int mEtCorrectRequire = 2131297317;

  public static final int mEtDealPersonTel = 2131297318;

  public static final int mEtDelayHour = 2131297319;

  public static final int mEtDesc = 2131297320;

  public static final int mEtDoneDesc = 2131297321;

  public static final int mEtEditValue = 2131297322;

  public static final int mEtElevatorMaintenanceUser = 2131297323;

  public static final int mEtElevatorMaintenanceUserPhone = 2131297324;

  /**
   * 2131297325 is absent just above because mEtHobby holds it.
   */
  public static final int mEtInput = 2131297326;

  public static final int mEtInspectionPerson = 2131297327;

  public static final int mEtMark = 2131297328;

  /**
   * The run jumps from 2131297328 to 2131297332 here because mEtNewPwd1, mEtNewPwd2 and mEtPhone
   * occupy the three numbers in between.
   */
  public static final int mEtPlanName = 2131297332;

  public static final int mEtPointName = 2131297333;

  public static final int mEtProjectName = 2131297334;

  /**
   * 2131297336, the next number after this one, belongs to mEtRemark, so the following entry
   * continues at 2131297337.
   */
  public static final int mEtReason = 2131297335;

  public static final int mEtReportContent = 2131297337;

  public static final int mEtResultScore = 2131297338;

  public static final int mEtRightInput = 2131297339;

  public static final int mEtScore = 2131297340;

  public static final int mEtSearch = 2131297341;

  public static final int mEtSearchContent = 2131297342;

  public static final int mEtSendDesc = 2131297343;

  public static final int mEtStaffDesc = 2131297344;

  public static final int mEtStaffName = 2131297345;

  public static final int mEtStaffWorkPhone = 2131297346;

  public static final int mEtTaskNo = 2131297347;

  public static final int mEtUserName = 2131297348;

  public static final int mEtUserTel = 2131297349;

  public static final int mFilterFragment = 2131297350;

  public static final int mFilterLayout = 2131297351;

  public static final int mFlBottom = 2131297352;

  public static final int mFlEditLayout = 2131297353;

  public static final int mFlGuideInfo = 2131297354;

  public static final int mFlPic = 2131297355;

  public static final int mFlPlanInfo = 2131297356;

  public static final int mFlScan = 2131297357;

  public static final int mFlTaskListFrameLayout = 2131297358;

  public static final int mFlTodoTask = 2131297359;

  public static final int mFlawTagFlow = 2131297360;

  public static final int mFlowDayChoose = 2131297361;

  public static final int mFrameLayout = 2131297362;

  public static final int mGoDetailTv = 2131297363;

  public static final int mGoodsNameTv = 2131297364;

  public static final int mGoodsPicIv = 2131297365;

  public static final int mGoodsPriceTv = 2131297366;

  public static final int mGoodsTitleTv = 2131297367;

  public static final int mGroupApprovalUserInfo = 2131297368;

  public static final int mGroupCommentPic = 2131297369;

  public static final int mGroupCommentUnResolved = 2131297370;

  public static final int mGroupConfirmOperator = 2131297371;

  public static final int mGroupCorrectTask = 2131297372;

  public static final int mGroupDate = 2131297373;

  public static final int mGroupMarkProblem = 2131297374;

  public static final int mGroupMessage = 2131297375;

  public static final int mGroupPayType = 2131297376;

  public static final int mGroupPic = 2131297377;

  public static final int mGroupRemark = 2131297378;

  public static final int mGroupStandardTitle = 2131297379;

  public static final int mGuideline = 2131297380;

  public static final int mGuideline1 = 2131297381;

  public static final int mGuideline2 = 2131297382;

  public static final int mH5Fragment = 2131297383;

  public static final int mHasAuthenticationLayout = 2131297384;

  public static final int mHouseList = 2131297385;

  /**
   * The gap from mHouseList's 2131297385 to 2131297406 here is the range the mHsiv entries use, so
   * no decimal number in it is free.
   */
  public static final int mIconLayout = 2131297406;

  public static final int mId1 = 2131297407;

  public static final int mIdActScore = 2131297408;

  public static final int mIdAddress = 2131297409;

  public static final int mIdAdjustWeight = 2131297410;

  public static final int mIdAdjustedScore = 2131297411;

  public static final int mIdAmountTip = 2131297412;

  public static final int mIdApplyDate = 2131297413;

  public static final int mIdApplyDesc = 2131297414;

  public static final int mIdApplyFile = 2131297415;

  public static final int mIdApplyHouseName = 2131297416;

  public static final int mIdApplyHouseSN = 2131297417;

  public static final int mIdApplyState = 2131297418;

  public static final int mIdApplyUserName = 2131297419;

  public static final int mIdApplyUserPhone = 2131297420;

  public static final int mIdApprovalPic = 2131297421;

  public static final int mIdArrivePic = 2131297422;

  public static final int mIdAuditDesc = 2131297423;

  public static final int mIdBePresentDesc = 2131297424;

  public static final int mIdBuilding = 2131297425;

  public static final int mIdChangeWorkTime = 2131297426;

  public static final int mIdCheckCondition = 2131297427;

  public static final int mIdCheckLine = 2131297428;

  public static final int mIdCheckPerson = 2131297429;

  /**
   * 2131297430, one below this value, belongs to mIdCheckProject.
   */
  public static final int mIdCheckType = 2131297431;

  public static final int mIdCommunity = 2131297432;

  public static final int mIdCommunityName = 2131297433;

  public static final int mIdContent = 2131297434;

  public static final int mIdCreateTime = 2131297435;

  public static final int mIdCurrentState = 2131297436;

  public static final int mIdCurrentValue = 2131297437;

  public static final int mIdDate = 2131297438;

  public static final int mIdDeadLineTime = 2131297439;

  public static final int mIdDealPerson = 2131297440;

  public static final int mIdDealPersonTel = 2131297441;

  public static final int mIdDealType = 2131297442;

  public static final int mIdDefaultScore = 2131297443;

  public static final int mIdDelayChoose = 2131297444;

  public static final int mIdDesc = 2131297445;

  public static final int mIdDivideLine = 2131297446;

  public static final int mIdDivideLine1 = 2131297447;

  public static final int mIdDivideLine1_0 = 2131297448;

  public static final int mIdDivideLine1_1 = 2131297449;

  public static final int mIdDivideLine2 = 2131297450;

  public static final int mIdDivideLine3 = 2131297451;

  public static final int mIdDivideLine3_1 = 2131297452;

  public static final int mIdDivideLine4 = 2131297453;

  public static final int mIdDivideLine5 = 2131297454;

  public static final int mIdDivideLine6 = 2131297455;

  public static final int mIdDoneDesc = 2131297456;

  public static final int mIdEditSendInfo = 2131297457;

  public static final int mIdEditValue = 2131297458;

  public static final int mIdElevatorMaintenanceOrg = 2131297459;

  public static final int mIdElevatorMaintenanceUnit = 2131297460;

  public static final int mIdElevatorMaintenanceUser = 2131297461;

  public static final int mIdElevatorMaintenanceUserPhone = 2131297462;

  public static final int mIdElevatorName = 2131297463;

  public static final int mIdElevatorOrder = 2131297464;

  public static final int mIdEquipmentAddress = 2131297465;

  public static final int mIdEquipmentInfo = 2131297466;

  public static final int mIdFeePayDetail = 2131297467;

  public static final int mIdFlaw = 2131297468;

  public static final int mIdForPayTip = 2131297469;

  public static final int mIdHasGenTaskCount = 2131297470;

  public static final int mIdHobby = 2131297471;

  public static final int mIdHouse = 2131297472;

  public static final int mIdHouseInfo = 2131297473;

  public static final int mIdHouseName = 2131297474;

  public static final int mIdHouseSN = 2131297475;

  public static final int mIdInChargePerson = 2131297476;

  public static final int mIdInvoiceInfo = 2131297477;

  public static final int mIdInvoiceTip = 2131297478;

  public static final int mIdInvoiceType = 2131297479;

  public static final int mIdIsElevator = 2131297480;

  public static final int mIdLeftText = 2131297481;

  public static final int mIdManHour = 2131297482;

  public static final int mIdManHourWeight = 2131297483;

  public static final int mIdMarkProblem = 2131297484;

  public static final int mIdMustInput = 2131297485;

  public static final int mIdOrderBelongProfessionLine = 2131297486;

  public static final int mIdOrderBelongSubject = 2131297487;

  public static final int mIdOrderCode = 2131297488;

  public static final int mIdOrderNumLayout = 2131297489;

  public static final int mIdOrderTime = 2131297490;

  public static final int mIdOrderType = 2131297491;

  public static final int mIdOrderTypeName = 2131297492;

  public static final int mIdOriDoneTime = 2131297493;

  public static final int mIdOriginalAmount = 2131297494;

  public static final int mIdOwnerInfo = 2131297495;

  public static final int mIdOwnerName = 2131297496;

  public static final int mIdOwnerPhone = 2131297497;

  public static final int mIdOwnerType = 2131297498;

  public static final int mIdPayTip = 2131297499;

  public static final int mIdPic = 2131297500;

  public static final int mIdPlan = 2131297501;

  public static final int mIdPointAddress = 2131297502;

  public static final int mIdPointGroup = 2131297503;

  public static final int mIdPointName = 2131297504;

  public static final int mIdProcessMode = 2131297505;

  public static final int mIdProgress = 2131297506;

  public static final int mIdProject = 2131297507;

  public static final int mIdProjectName = 2131297508;

  public static final int mIdReceivePersonalInfo = 2131297509;

  public static final int mIdRectificationFeedback = 2131297510;

  public static final int mIdRectificationFeedbackShow = 2131297511;

  public static final int mIdRectificationPic = 2131297512;

  public static final int mIdRectificationRequire = 2131297513;

  public static final int mIdRemark = 2131297514;

  public static final int mIdReportAddress = 2131297515;

  public static final int mIdReportContent = 2131297516;

  public static final int mIdReportName = 2131297517;

  public static final int mIdReportPerson = 2131297518;

  public static final int mIdReportRelationType = 2131297519;

  public static final int mIdReportTel = 2131297520;

  public static final int mIdReportUser = 2131297521;

  public static final int mIdReportUserPhone = 2131297522;

  public static final int mIdScore = 2131297523;

  public static final int mIdStandardWorkTime = 2131297524;

  public static final int mIdSubsidyAmount = 2131297525;

  public static final int mIdSubsidyTotal = 2131297526;

  public static final int mIdTitle = 2131297527;

  public static final int mIdTitleAndTip = 2131297528;

  public static final int mIdTodoTv = 2131297529;

  public static final int mIdTop = 2131297530;

  public static final int mIdTopTitle = 2131297531;

  public static final int mIdTotal = 2131297532;

  public static final int mIdTurn = 2131297533;

  public static final int mIdTvDesc = 2131297534;

  public static final int mIdType = 2131297535;

  public static final int mIdUnResolveReason = 2131297536;

  public static final int mIdUnit = 2131297537;

  public static final int mIdUser = 2131297538;

  public static final int mIdUserName = 2131297539;

  public static final int mIdUserPhone = 2131297540;

  public static final int mIdUserPhoneTip = 2131297541;

  public static final int mIdWorkTimeComplainDesc = 2131297542;

  public static final int mImageRecyclerView = 2131297543;

  public static final int mImageView = 2131297544;

  public static final int mIncludeProjectStatus = 2131297545;

  public static final int mIncludeRecycler = 2131297546;

  public static final int mIncludeRecyclerView = 2131297547;

  public static final int mIncludeSearch = 2131297548;

  public static final int mIncludeSearchLayout = 2131297549;

  public static final int mIncludeTitleBar = 2131297550;

  public static final int mItemStaffInfo = 2131297551;

  public static final int mIvAddFlag = 2131297552;

  public static final int mIvAddText = 2131297553;

  public static final int mIvApplyRecord = 2131297554;

  /**
   * 2131297555, one below this value, belongs to mIvArrow; numbering on from mIvApplyRecord would
   * reuse it.
   */
  public static final int mIvArrow4 = 2131297556;

  public static final int mIvArrow5 = 2131297557;

  public static final int mIvAuditRejectReason = 2131297558;

  public static final int mIvCameraFlag = 2131297559;

  public static final int mIvCancel = 2131297560;

  public static final int mIvCenterIcon = 2131297561;

  public static final int mIvCheckFlag = 2131297562;

  public static final int mIvChooseFlag = 2131297563;

  public static final int mIvChooseReportUser = 2131297564;

  public static final int mIvClose = 2131297565;

  public static final int mIvCorrectUserFlag = 2131297566;

  public static final int mIvCover = 2131297567;

  public static final int mIvCurrent = 2131297568;

  public static final int mIvDefaultPic = 2131297569;

  public static final int mIvDefaultPicView = 2131297570;

  public static final int mIvDel = 2131297571;

  public static final int mIvDesc = 2131297572;

  public static final int mIvDescEditFlag = 2131297573;

  public static final int mIvDraw = 2131297574;

  /**
   * 2131297575, one below this value, belongs to mIvEdit.
   */
  public static final int mIvEditScore = 2131297576;

  public static final int mIvEmail = 2131297577;

  public static final int mIvEmptyImage = 2131297578;

  public static final int mIvErrorIcon = 2131297579;

  public static final int mIvFaceStatus = 2131297580;

  public static final int mIvIcon = 2131297581;

  public static final int mIvInvoiceShowMore = 2131297582;

  public static final int mIvLink = 2131297583;

  public static final int mIvLoading = 2131297584;

  public static final int mIvLocationFlag = 2131297585;

  public static final int mIvMessage = 2131297586;

  public static final int mIvMore = 2131297587;

  public static final int mIvNextLevel = 2131297588;

  public static final int mIvOperator = 2131297589;

  public static final int mIvOrderStateFlag = 2131297590;

  public static final int mIvOrgLogo = 2131297591;

  public static final int mIvPhone = 2131297592;

  public static final int mIvPhoneEditFlag = 2131297593;

  public static final int mIvPhotoEditFlag = 2131297594;

  public static final int mIvPic = 2131297595;

  public static final int mIvPortrait = 2131297596;

  public static final int mIvQrCode = 2131297597;

  public static final int mIvRetry = 2131297598;

  public static final int mIvRight = 2131297599;

  public static final int mIvRightIcon = 2131297600;

  public static final int mIvRightIcon1 = 2131297601;

  public static final int mIvScan = 2131297602;

  public static final int mIvScanEquip = 2131297603;

  /**
   * 2131297604 and 2131297605, just below this value, belong to mIvSearch and mIvSearchClear.
   */
  public static final int mIvSelectFlag = 2131297606;

  public static final int mIvSelectIcon = 2131297607;

  public static final int mIvStandardFlag = 2131297608;

  public static final int mIvStatusFlag = 2131297609;

  public static final int mIvSuccessFlag = 2131297610;

  public static final int mIvSwitch = 2131297611;

  public static final int mIvTakePic = 2131297612;

  public static final int mIvTakePicTip = 2131297613;

  public static final int mIvTaskImage = 2131297614;

  public static final int mIvTimeWarningFlag = 2131297615;

  public static final int mIvTitleRight = 2131297616;

  public static final int mIvTodoTaskDateArrow = 2131297617;

  public static final int mIvTodoTaskStatusArrow = 2131297618;

  public static final int mIvTodoTaskTypeArrow = 2131297619;

  public static final int mIvTop = 2131297620;

  public static final int mIvTopFlag = 2131297621;

  public static final int mIvTopTip = 2131297622;

  public static final int mIvVideoFlag = 2131297623;

  public static final int mJdOrderIdTv = 2131297624;

  public static final int mKQPortrait = 2131297625;

  public static final int mLLAddMultiCorrectUser = 2131297626;

  public static final int mLLAddMultiCorrectUserStyle1 = 2131297627;

  public static final int mLLAllChoose = 2131297628;

  public static final int mLLAmountInfo = 2131297629;

  public static final int mLLArrive = 2131297630;

  public static final int mLLArrivePicLayout = 2131297631;

  public static final int mLLAttendance = 2131297632;

  public static final int mLLAttendanceRecord = 2131297633;

  public static final int mLLAttendanceTimes = 2131297634;

  public static final int mLLAuditInfo = 2131297635;

  public static final int mLLAutoSwitch = 2131297636;

  /**
   * 2131297637, one below this value, belongs to mLLBaseInfo.
   */
  public static final int mLLBottom = 2131297638;

  public static final int mLLBottomTip = 2131297639;

  /**
   * 2131297640, one below this value, belongs to mLLChangePhoneType.
   */
  public static final int mLLChangeSearchType = 2131297641;

  public static final int mLLChooseCorrectUser = 2131297642;

  public static final int mLLChooseEquipment = 2131297643;

  public static final int mLLChooseQuestionType = 2131297644;

  public static final int mLLCommentInfo = 2131297645;

  public static final int mLLCompanyInvoiceInfo = 2131297646;

  public static final int mLLCompanyInvoiceMoreInfo = 2131297647;

  public static final int mLLContactPhone = 2131297648;

  public static final int mLLContainer = 2131297649;

  public static final int mLLCorrect = 2131297650;

  public static final int mLLCorrectDateLimit = 2131297651;

  public static final int mLLCorrectPic = 2131297652;

  public static final int mLLCorrectUser = 2131297653;

  public static final int mLLCustomDateLayout = 2131297654;

  public static final int mLLDateType = 2131297655;

  public static final int mLLDownload = 2131297656;

  public static final int mLLDuration = 2131297657;

  public static final int mLLEditCorrectRequire = 2131297658;

  public static final int mLLElevatorDepInfo = 2131297659;

  public static final int mLLEndDate = 2131297660;

  public static final int mLLFaceInfoChangeRecord = 2131297661;

  public static final int mLLGuideLayout = 2131297662;

  public static final int mLLHouseInfo = 2131297663;

  public static final int mLLHouseInfoCompleteRate = 2131297664;

  public static final int mLLInvoiceShowMore = 2131297665;

  public static final int mLLLineGroup = 2131297666;

  public static final int mLLLocation = 2131297667;

  public static final int mLLManageAreaConsultCount = 2131297668;

  public static final int mLLManageAreaReportRepairCount = 2131297669;

  public static final int mLLManageHouseCount = 2131297670;

  public static final int mLLManageHouseOwnerCount = 2131297671;

  public static final int mLLMarkerView = 2131297672;

  public static final int mLLNormalLayout = 2131297673;

  public static final int mLLNotification = 2131297674;

  public static final int mLLOccupancyRate = 2131297675;

  public static final int mLLOperator = 2131297676;

  public static final int mLLOperatorLayout = 2131297677;

  public static final int mLLOrderType = 2131297678;

  public static final int mLLOrgInfo = 2131297679;

  public static final int mLLOvertimeInfo = 2131297680;

  public static final int mLLPassOrReject = 2131297681;

  public static final int mLLPayCalledAmount = 2131297682;

  public static final int mLLPayCalledSuccessCount = 2131297683;

  /**
   * 2131297684, one below this value, belongs to mLLPersonalInfo.
   */
  public static final int mLLPic = 2131297685;

  public static final int mLLPointInfo = 2131297686;

  /**
   * 2131297687, one below this value, belongs to mLLPrivacy.
   */
  public static final int mLLProjectBillAreaAmount = 2131297688;

  public static final int mLLProjectBuildingAreaAmount = 2131297689;

  public static final int mLLProjectHouseCount = 2131297690;

  public static final int mLLProjectHouseOwnerCount = 2131297691;

  public static final int mLLProjectIdleHouse = 2131297692;

  public static final int mLLProjectInfoLayout1 = 2131297693;

  public static final int mLLProjectInfoLayout2 = 2131297694;

  public static final int mLLProjectInfoLayout3 = 2131297695;

  public static final int mLLProjectName = 2131297696;

  public static final int mLLReduceInfo = 2131297697;

  public static final int mLLReportDate = 2131297698;

  public static final int mLLReserveTime = 2131297699;

  public static final int mLLResultPic = 2131297700;

  public static final int mLLRootView = 2131297701;

  public static final int mLLRvContainer = 2131297702;

  public static final int mLLScoreLayout = 2131297703;

  public static final int mLLScoreTip = 2131297704;

  public static final int mLLSearchLayout = 2131297705;

  public static final int mLLSelect = 2131297706;

  public static final int mLLServiceHouseInfoCompleteRate = 2131297707;

  public static final int mLLServiceInfoLayout1 = 2131297708;

  public static final int mLLServiceInfoLayout1_1 = 2131297709;

  public static final int mLLServiceInfoLayout2 = 2131297710;

  public static final int mLLServiceUserInfoCompleteRate = 2131297711;

  public static final int mLLShareWeChat = 2131297712;

  public static final int mLLShowEditLayout = 2131297713;

  public static final int mLLSingleCorrectLayout = 2131297714;

  public static final int mLLStaffInfo = 2131297715;

  public static final int mLLStatus = 2131297716;

  public static final int mLLTakePic = 2131297717;

  public static final int mLLTakePicView = 2131297718;

  public static final int mLLTaskCode = 2131297719;

  public static final int mLLTaskCountInfo = 2131297720;

  public static final int mLLTaskMissCount = 2131297721;

  public static final int mLLTaskStatus = 2131297722;

  public static final int mLLTaskTodoCount = 2131297723;

  public static final int mLLTicketInfo = 2131297724;

  public static final int mLLTodayConsultCount = 2131297725;

  public static final int mLLTodayFinishTicketCount = 2131297726;

  public static final int mLLTodayFinishTicketHour = 2131297727;

  public static final int mLLTodayReportRepairCount = 2131297728;

  public static final int mLLTodoTaskDate = 2131297729;

  public static final int mLLTodoTaskStatus = 2131297730;

  public static final int mLLTodoTaskType = 2131297731;

  /**
   * 2131297732, or 0x7f0905c4, is the largest value in the class. An entry given 2131297733 after
   * it would keep the ascending run unbroken.
   */
  public static final int mLLTop = 2131297732;
}
