package com.belmemex.wnyg;

/**
 * Holds the integer ids that layouts and code use to find views and to key view tags. Each name
 * maps to exactly one value, and no two names share a value, so a lookup by one name can never
 * return a view declared under another.
 */
public final class R$id {
    /**
     * The class only carries constants, so it is never instantiated.
     */
    private R$id() {}

    /**
     * Fields declared without a value are blank finals. The static block must assign each one
     * exactly once, or the class does not compile. To give one of them an inline value instead,
     * remove its assignment from the static block at the same time.
     */
    public static final int ageRangef;
    public static final int ageRanget;
    public static final int agentList;
    public static final int agree;
    public static final int alwaysPeople;
    public static final int archSquare;
    public static final int archSquareArea;
    public static final int areaRangef;
    public static final int areaRanget;
    public static final int areaTitleTv;
    public static final int areaTv;
    public static final int avatar;
    public static final int banner;
    public static final int bill;
    public static final int birthday;
    public static final int blackList;
    public static final int black_switch_button;
    public static final int btnBg;
    public static final int building;
    public static final int businessTitleTv;
    public static final int cancel;
    public static final int category;
    public static final int cellName;
    public static final int charges_list;
    public static final int checkInDate;
    public static final int chooseContactsIv;
    public static final int cj;
    public static final int clear;
    public static final int clientName;
    public static final int client_mobile_call;
    public static final int clientline;
    public static final int close;
    public static final int comeFrom;
    public static final int communityList;
    public static final int company;
    public static final int confirm;
    public static final int confirmTv;
    public static final int contacts;
    public static final int contactsList;
    public static final int content;
    public static final int cooperationLevel;
    public static final int copy;
    public static final int curStatus;
    public static final int currentCompany;
    public static final int deal;
    public static final int dealLayout;
    public static final int deal_line;
    public static final int decoration;
    public static final int direction;
    public static final int distribution1;
    public static final int distribution2;
    public static final int distribution3;
    public static final int district;
    public static final int dk;
    public static final int editTextPassword;
    public static final int editTextTextPersonName;
    public static final int education;
    public static final int endDate;
    public static final int et_cellname;
    public static final int et_phone;
    public static final int et_relation;
    public static final int examineStateGrid;
    public static final int examineTitleTv;
    public static final int feedback;
    public static final int female;
    public static final int firstDate;
    public static final int flash;
    public static final int flexboxLayout;
    public static final int floatingBtn;
    public static final int floorList;
    public static final int floorRangef;
    public static final int floorRanget;
    public static final int flowTagLayout;
    public static final int flowlayoutStatus;
    public static final int flowlayoutType;
    public static final int grid_table_photo;
    public static final int guide;
    public static final int gv_door;
    public static final int gv_floor;
    public static final int gv_ridgepole;
    public static final int gv_unit;
    public static final int hallRangef;
    public static final int hallRanget;
    public static final int houseInfoTv;
    public static final int houseName;
    public static final int houseStatus;
    public static final int houseTitleTv;
    public static final int houseline;
    public static final int idCardNo;
    public static final int idCardType;
    public static final int idSearchTv;
    public static final int id_settlementN;
    public static final int id_transfer_date;
    public static final int imgRecyclerView;
    public static final int img_back;
    public static final int img_community;
    public static final int img_list;
    public static final int imgtype;
    public static final int incomeRange;
    public static final int indexSideBar;
    public static final int isSecondHand;
    public static final int isVirtualProperty;
    public static final int itemClearPicCache;
    public static final int jobLevel;
    public static final int lawLayout;
    public static final int law_describe;
    public static final int law_switch_button;
    public static final int layout_track;
    public static final int level;
    public static final int line;
    public static final int ll_business;
    public static final int ll_house;
    public static final int ll_more;
    public static final int login;
    public static final int loginOut;
    public static final int logisticsNameTv;
    public static final int logisticsRecyclerView;
    public static final int lookTime;
    public static final int mCbAgree;
    public static final int mClBuilding;
    public static final int mClCheckLine;
    public static final int mClCheckPerson;
    public static final int mClCheckProject;
    public static final int mClCheckType;
    public static final int mClCommunity;
    public static final int mClInChargePerson;
    public static final int mClPlan;
    public static final int mClProject;
    public static final int mClUnit;
    public static final int mCommTitleLayout;
    public static final int mDrawerLayout;
    public static final int mEtHobby;
    public static final int mEtNewPwd1;
    public static final int mEtNewPwd2;
    public static final int mEtPhone;
    public static final int mEtRemark;
    public static final int mHsivAreaBasement;
    public static final int mHsivAreaBilling;
    public static final int mHsivAreaCross;
    public static final int mHsivAreaGarden;
    public static final int mHsivAreaGiving;
    public static final int mHsivAreaSharing;
    public static final int mHsivAreaUsing;
    public static final int mHsivClientName;
    public static final int mHsivFitmentStatus;
    public static final int mHsivFitmentType;
    public static final int mHsivFormat;
    public static final int mHsivHouseCode;
    public static final int mHsivHouseFullName;
    public static final int mHsivHouseModel;
    public static final int mHsivHouseName;
    public static final int mHsivHouseSnCode;
    public static final int mHsivHouseToward;
    public static final int mHsivNativePlace;
    public static final int mHsivPropertySettledInAt;
    public static final int mHsivUsage;
    public static final int mIdCheckProject;
    public static final int mIvArrow;
    public static final int mIvEdit;
    public static final int mIvSearch;
    public static final int mIvSearchClear;
    /**
     * This field has no inline value and is assigned in the static block. It behaves like the
     * other blank finals, even though the fields around it are inline constants.
     */
    public static final int txt_unit_price;
    /**
     * Fields with an inline literal, like this one, are compile-time constants. The compiler
     * copies the number into every class that uses them, so changing a value here without
     * recompiling those classes leaves them holding the old number. They can also serve as switch
     * case labels.
     */
    public static final int txt_use = 2131299161;
    public static final int txt_uuid = 2131299162;
    public static final int txt_year = 2131299163;
    public static final int type;
    public static final int typeGrid;
    /**
     * Compare type (2131299164), typeGrid (2131299165) and typeTv (2131299166). The numbers follow
     * the alphabetical order of the names whether a field is inline or blank, but code should only
     * compare ids for equality and never do arithmetic on them.
     */
    public static final int typeTv = 2131299166;
    public static final int type_icon;
    public static final int typetxt;
    public static final int unchecked = 2131299169;
    public static final int uniform = 2131299170;
    public static final int unit = 2131299171;
    public static final int unit_price_label;
    public static final int unlabeled = 2131299173;
    public static final int up = 2131299174;
    public static final int updateTimeTv = 2131299175;
    public static final int use = 2131299176;
    public static final int useLogo = 2131299177;
    public static final int userDetail = 2131299178;
    public static final int userInfo = 2131299179;
    public static final int userName = 2131299180;
    public static final int userPassword;
    public static final int userPhone = 2131299182;
    public static final int userState = 2131299183;
    public static final int utvBottomIconView = 2131299184;
    public static final int utvLeftIconView = 2131299185;
    public static final int utvRightIconView = 2131299186;
    public static final int utvTopIconView = 2131299187;
    /**
     * uuid (2131299188) and txt_uuid (2131299162) are separate ids. Choosing the wrong one finds a
     * different view, or none at all.
     */
    public static final int uuid = 2131299188;
    public static final int v1 = 2131299189;
    public static final int v2 = 2131299190;
    public static final int v3 = 2131299191;
    public static final int v_selector = 2131299192;
    public static final int verificationDate = 2131299193;
    public static final int verificationDateGroup = 2131299194;
    public static final int version;
    public static final int versionNo;
    public static final int vertical = 2131299197;
    public static final int verticalGuideLine = 2131299198;
    public static final int verticalGuideLine1 = 2131299199;
    public static final int verticalGuideLine2 = 2131299200;
    public static final int vertical_only = 2131299201;
    public static final int video = 2131299202;
    public static final int video_fl = 2131299203;
    public static final int video_line = 2131299204;
    public static final int video_play_preview = 2131299205;
    public static final int video_preview = 2131299206;
    public static final int viewBorder = 2131299207;
    public static final int viewFinder = 2131299208;
    public static final int viewFlipper;
    /**
     * viewPager (2131299210), viewpager (2131299219) and view_pager (2131299213) differ only in
     * case or underscore, yet each has its own value. A layout and the code that finds its view
     * must use the same spelling.
     */
    public static final int viewPager;
    public static final int viewTopBar = 2131299211;
    public static final int view_offset_helper = 2131299212;
    public static final int view_pager = 2131299213;
    public static final int view_transition = 2131299214;
    /**
     * The view_tree_* ids can serve as keys for View.setTag(int, Object). That method rejects keys
     * that are not resource ids, so a plain int constant cannot take their place.
     */
    public static final int view_tree_lifecycle_owner = 2131299215;
    public static final int view_tree_saved_state_registry_owner = 2131299216;
    public static final int view_tree_view_model_store_owner = 2131299217;
    public static final int viewfinderView = 2131299218;
    public static final int viewpager;
    public static final int vipIcon = 2131299220;
    public static final int vip_switch_button;
    public static final int visible = 2131299222;
    /**
     * This id is also a tag key rather than a view in a layout, so searching for a view with it
     * finds nothing.
     */
    public static final int visible_removing_fragment_view_tag = 2131299223;
    public static final int voice_fl = 2131299224;
    public static final int voice_iv = 2131299225;
    public static final int voice_length = 2131299226;
    public static final int voice_space = 2131299227;
    public static final int vs_op = 2131299228;
    public static final int vs_op_sub = 2131299229;
    public static final int vxIcon = 2131299230;
    public static final int wan = 2131299231;
    public static final int watchNum = 2131299232;
    public static final int way = 2131299233;
    public static final int waytxt = 2131299234;
    public static final int webView;
    public static final int web_parent_layout_id = 2131299236;
    public static final int wechat;
    public static final int wechat_moments = 2131299238;
    public static final int week = 2131299239;
    public static final int weixin = 2131299240;
    public static final int west = 2131299241;
    public static final int wheel_picker_date_day_label = 2131299242;
    public static final int wheel_picker_date_day_wheel = 2131299243;
    public static final int wheel_picker_date_month_label = 2131299244;
    public static final int wheel_picker_date_month_wheel = 2131299245;
    public static final int wheel_picker_date_wheel = 2131299246;
    public static final int wheel_picker_date_year_label = 2131299247;
    public static final int wheel_picker_date_year_wheel = 2131299248;
    public static final int wheel_picker_option_label = 2131299249;
    public static final int wheel_picker_option_wheel = 2131299250;
    public static final int wheel_picker_time_hour_label = 2131299251;
    public static final int wheel_picker_time_hour_wheel = 2131299252;
    public static final int wheel_picker_time_meridiem_wheel = 2131299253;
    public static final int wheel_picker_time_minute_label = 2131299254;
    public static final int wheel_picker_time_minute_wheel = 2131299255;
    public static final int wheel_picker_time_second_label = 2131299256;
    public static final int wheel_picker_time_second_wheel = 2131299257;
    public static final int wheel_picker_time_wheel = 2131299258;
    public static final int whxx = 2131299259;
    public static final int withText = 2131299260;
    public static final int withinBounds = 2131299261;
    public static final int worm = 2131299262;
    public static final int wrap = 2131299263;
    public static final int wrap_content = 2131299264;
    public static final int wrap_content_constrained = 2131299265;
    public static final int wrap_reverse = 2131299266;
    public static final int wv_end_day = 2131299267;
    public static final int wv_end_month = 2131299268;
    public static final int wv_line = 2131299269;
    public static final int wv_start_day = 2131299270;
    public static final int wv_start_month = 2131299271;
    public static final int wv_year = 2131299272;
    public static final int wy = 2131299273;
    public static final int wytypeGrid = 2131299274;
    public static final int x_left = 2131299275;
    public static final int x_right = 2131299276;
    public static final int year = 2131299277;
    public static final int year_month = 2131299278;
    public static final int year_month_day = 2131299279;
    public static final int ywgl = 2131299280;
    public static final int yxj;
    public static final int yy;
    public static final int zero_corner_chip = 2131299283;
    public static final int zj = 2131299284;
    public static final int zoom = 2131299285;
    /**
     * The zxing_* ids name the views and messages of the ZXing barcode scanner screens. Their
     * names must match what those layouts and handlers use, or lookups and message dispatch fail.
     */
    public static final int zxing_back_button = 2131299286;
    public static final int zxing_barcode_scanner = 2131299287;
    public static final int zxing_barcode_surface = 2131299288;
    public static final int zxing_camera_closed = 2131299289;
    public static final int zxing_camera_error = 2131299290;
    public static final int zxing_decode = 2131299291;
    public static final int zxing_decode_failed = 2131299292;
    public static final int zxing_decode_succeeded = 2131299293;
    public static final int zxing_possible_result_points = 2131299294;
    public static final int zxing_preview_failed = 2131299295;
    public static final int zxing_prewiew_size_ready = 2131299296;
    public static final int zxing_status_view = 2131299297;
    public static final int zxing_viewfinder_view = 2131299298;

    static {
        // Runs once, when the class is initialized, and gives every blank final its value. Until
        // this block finishes, none of these fields is read by other code. Each name appears here
        // only once; a second assignment to the same field does not compile.
        ageRangef = 2131296348;
        ageRanget = 2131296349;
        agentList = 2131296350;
        agree = 2131296352;
        alwaysPeople = 2131296363;
        archSquare = 2131296371;
        archSquareArea = 2131296372;
        areaRangef = 2131296376;
        areaRanget = 2131296377;
        areaTitleTv = 2131296378;
        areaTv = 2131296379;
        avatar = 2131296411;
        banner = 2131296417;
        bill = 2131296430;
        birthday = 2131296432;
        blackList = 2131296433;
        black_switch_button = 2131296434;
        btnBg = 2131296450;
        building = 2131296463;
        businessTitleTv = 2131296466;
        cancel = 2131296476;
        category = 2131296481;
        cellName = 2131296484;
        charges_list = 2131296498;
        checkInDate = 2131296499;
        chooseContactsIv = 2131296508;
        cj = 2131296512;
        clear = 2131296515;
        clientName = 2131296517;
        client_mobile_call = 2131296519;
        clientline = 2131296523;
        close = 2131296527;
        comeFrom = 2131296536;
        communityList = 2131296539;
        company = 2131296541;
        confirm = 2131296544;
        confirmTv = 2131296545;
        contacts = 2131296548;
        contactsList = 2131296549;
        content = 2131296551;
        cooperationLevel = 2131296559;
        copy = 2131296561;
        curStatus = 2131296572;
        currentCompany = 2131296573;
        deal = 2131296588;
        dealLayout = 2131296589;
        deal_line = 2131296591;
        decoration = 2131296595;
        direction = 2131296625;
        distribution1 = 2131296631;
        distribution2 = 2131296632;
        distribution3 = 2131296633;
        district = 2131296634;
        dk = 2131296635;
        editTextPassword = 2131296659;
        editTextTextPersonName = 2131296660;
        education = 2131296662;
        endDate = 2131296676;
        et_cellname = 2131296683;
        et_phone = 2131296687;
        et_relation = 2131296688;
        examineStateGrid = 2131296692;
        examineTitleTv = 2131296693;
        feedback = 2131296711;
        female = 2131296712;
        firstDate = 2131296723;
        flash = 2131296735;
        flexboxLayout = 2131296742;
        floatingBtn = 2131296745;
        floorList = 2131296747;
        floorRangef = 2131296748;
        floorRanget = 2131296749;
        flowTagLayout = 2131296752;
        flowlayoutStatus = 2131296754;
        flowlayoutType = 2131296755;
        grid_table_photo = 2131296794;
        guide = 2131296799;
        gv_door = 2131296805;
        gv_floor = 2131296806;
        gv_ridgepole = 2131296808;
        gv_unit = 2131296810;
        hallRangef = 2131296814;
        hallRanget = 2131296815;
        houseInfoTv = 2131296831;
        houseName = 2131296832;
        houseStatus = 2131296836;
        houseTitleTv = 2131296838;
        houseline = 2131296845;
        idCardNo = 2131296864;
        idCardType = 2131296865;
        idSearchTv = 2131296873;
        id_settlementN = 2131296923;
        id_transfer_date = 2131296932;
        imgRecyclerView = 2131296956;
        img_back = 2131296958;
        img_community = 2131296960;
        img_list = 2131296963;
        imgtype = 2131296966;
        incomeRange = 2131296974;
        indexSideBar = 2131296975;
        isSecondHand = 2131296987;
        isVirtualProperty = 2131296990;
        itemClearPicCache = 2131296999;
        jobLevel = 2131297053;
        lawLayout = 2131297060;
        law_describe = 2131297061;
        law_switch_button = 2131297062;
        layout_track = 2131297068;
        level = 2131297075;
        line = 2131297077;
        ll_business = 2131297100;
        ll_house = 2131297104;
        ll_more = 2131297106;
        login = 2131297122;
        loginOut = 2131297123;
        logisticsNameTv = 2131297125;
        logisticsRecyclerView = 2131297126;
        lookTime = 2131297129;
        mCbAgree = 2131297139;
        mClBuilding = 2131297163;
        mClCheckLine = 2131297168;
        mClCheckPerson = 2131297169;
        mClCheckProject = 2131297171;
        mClCheckType = 2131297172;
        mClCommunity = 2131297174;
        mClInChargePerson = 2131297197;
        mClPlan = 2131297219;
        mClProject = 2131297224;
        mClUnit = 2131297261;
        mCommTitleLayout = 2131297282;
        mDrawerLayout = 2131297312;
        mEtHobby = 2131297325;
        mEtNewPwd1 = 2131297329;
        mEtNewPwd2 = 2131297330;
        mEtPhone = 2131297331;
        mEtRemark = 2131297336;
        mHsivAreaBasement = 2131297386;
        mHsivAreaBilling = 2131297387;
        mHsivAreaCross = 2131297388;
        mHsivAreaGarden = 2131297389;
        mHsivAreaGiving = 2131297390;
        mHsivAreaSharing = 2131297391;
        mHsivAreaUsing = 2131297392;
        mHsivClientName = 2131297393;
        mHsivFitmentStatus = 2131297394;
        mHsivFitmentType = 2131297395;
        mHsivFormat = 2131297396;
        mHsivHouseCode = 2131297397;
        mHsivHouseFullName = 2131297398;
        mHsivHouseModel = 2131297399;
        mHsivHouseName = 2131297400;
        mHsivHouseSnCode = 2131297401;
        mHsivHouseToward = 2131297402;
        mHsivNativePlace = 2131297403;
        mHsivPropertySettledInAt = 2131297404;
        mHsivUsage = 2131297405;
        mIdCheckProject = 2131297430;
        mIvArrow = 2131297555;
        mIvEdit = 2131297575;
        mIvSearch = 2131297604;
        mIvSearchClear = 2131297605;
        // mLLBaseInfo and the names after it up to mViewSaleStatus are assigned here like the
        // other blank finals. Each must still be declared as a static final int field of this
        // class for this assignment to compile.
        mLLBaseInfo = 2131297637;
        mLLChangePhoneType = 2131297640;
        mLLPersonalInfo = 2131297684;
        mLLPrivacy = 2131297687;
        mOrderIdTv = 2131297786;
        mRefreshLayout = 2131297796;
        mRlAboutUs = 2131297798;
        mRlUseHelp = 2131297804;
        mTitleLayout = 2131297890;
        mTlTaskState = 2131297891;
        mTlTaskType = 2131297892;
        mTvBaseInfoEditTip = 2131297935;
        mTvBuilding = 2131297937;
        mTvCheckLine = 2131297954;
        mTvCheckPerson = 2131297956;
        mTvCheckProject = 2131297957;
        mTvCheckType = 2131297961;
        mTvCommunity = 2131297974;
        mTvEndDate = 2131298041;
        mTvInChargePerson = 2131298082;
        mTvMobile = 2131298131;
        mTvMsg = 2131298137;
        mTvParent = 2131298184;
        mTvPersonalInfo = 2131298192;
        mTvPlan = 2131298196;
        mTvProject = 2131298207;
        mTvSearchType = 2131298259;
        mTvStartDate = 2131298281;
        mTvUnit = 2131298346;
        mTvmSn = 2131298369;
        mUserSubject = 2131298370;
        mViewCheckInAt = 2131298373;
        mViewCheckInStatus = 2131298374;
        mViewDeliveryAt = 2131298375;
        mViewDeliveryStatus = 2131298376;
        mViewFitmentEndAt = 2131298378;
        mViewFitmentStartAt = 2131298379;
        mViewForeclosureAt = 2131298380;
        mViewForeclosureStatus = 2131298381;
        mViewMortgageAt = 2131298384;
        mViewMortgageStatus = 2131298385;
        mViewRealDeliveryAt = 2131298387;
        mViewRentEndAt = 2131298388;
        mViewRentStartAt = 2131298389;
        mViewRentStatus = 2131298390;
        mViewSaleAt = 2131298391;
        mViewSaleStatus = 2131298392;
        male = 2131298418;
        maritalStatus = 2131298419;
        mobile = 2131298456;
        moreTitleTv = 2131298469;
        msgIv = 2131298472;
        name = 2131298499;
        nation = 2131298502;
        nationality = 2131298503;
        next = 2131298526;
        notification = 2131298540;
        occupation = 2131298550;
        optionLl = 2131298558;
        orientationGrid = 2131298568;
        ownerType = 2131298574;
        password = 2131298591;
        // payWay (2131298595) and payway (2131298596) are different ids, and rentalPayWay
        // (2131298709) is a third. Switching the case of one letter picks a different view.
        payWay = 2131298595;
        payway = 2131298596;
        perfectTv = 2131298601;
        phoneIv = 2131298612;
        picture = 2131298614;
        pictureNum = 2131298615;
        politicalStatus = 2131298625;
        priceRangef = 2131298636;
        priceRanget = 2131298637;
        priceUnit = 2131298639;
        pricetitle = 2131298640;
        profile = 2131298643;
        property = 2131298651;
        protocol = 2131298652;
        purpose = 2131298671;
        qrcode = 2131298675;
        // recyclerView (2131298690) and recyclerview (2131298693) are separate ids, and
        // recyclerviewGroup (2131298694) is a third. Each lookup has to use the exact spelling its
        // layout declares.
        recyclerView = 2131298690;
        recyclerview = 2131298693;
        recyclerviewGroup = 2131298694;
        redList = 2131298695;
        red_switch_button = 2131298696;
        refreshLayout = 2131298697;
        relation = 2131298698;
        remark = 2131298700;
        rentalLeasePrice = 2131298708;
        rentalPayWay = 2131298709;
        rentalPrice = 2131298710;
        rentalStatus = 2131298711;
        rentalTime = 2131298712;
        reportAddressTv = 2131298715;
        reportContentEt = 2131298718;
        reportContentNum = 2131298719;
        reportFile = 2131298722;
        reportMic = 2131298724;
        reportPeopleEt = 2131298725;
        reportPhoneEt = 2131298726;
        reportScan = 2131298728;
        reportScanResultTv = 2131298729;
        reportTypeTv = 2131298732;
        resetTv = 2131298734;
        roomType = 2131298753;
        rootView = 2131298754;
        rtl_definite = 2131298764;
        saleLeasePrice = 2131298772;
        salePrice = 2131298773;
        saleStatus = 2131298774;
        saletimeline = 2131298775;
        saveTv = 2131298776;
        scroll2 = 2131298802;
        scroll3 = 2131298803;
        scroll_source = 2131298808;
        searchLayout = 2131298813;
        searchRecyclerView = 2131298815;
        searchView = 2131298816;
        smsCode = 2131298871;
        socialResource = 2131298876;
        source = 2131298877;
        startDate = 2131298932;
        state = 2131298936;
        statusGrid = 2131298943;
        statusList = 2131298944;
        structureRangef = 2131298954;
        structureRanget = 2131298955;
        support = 2131298959;
        switch_button = 2131298967;
        tabLayout = 2131298968;
        tab_house = 2131298970;
        tab_price = 2131298971;
        tagFlowLayout = 2131298972;
        tagGrid = 2131298973;
        tagLayout = 2131298974;
        tips2 = 2131299027;
        toiletf = 2131299050;
        toilett = 2131299051;
        totalpropotion = 2131299063;
        totoalperfermance = 2131299065;
        trackTitleTv = 2131299068;
        trackTypeGrid = 2131299069;
        transferDate = 2131299071;
        transferStateGrid = 2131299072;
        transferTitleTv = 2131299074;
        tv_buildinginfo = 2131299094;
        txt_cancel = 2131299130;
        txt_num_type = 2131299147;
        txt_price = 2131299151;
        txt_room = 2131299153;
        txt_sure = 2131299155;
        txt_title = 2131299157;
        txt_unit_price = 2131299160;
        type = 2131299164;
        typeGrid = 2131299165;
        type_icon = 2131299167;
        typetxt = 2131299168;
        unit_price_label = 2131299172;
        // userPassword is a blank final in the middle of a run of inline constants (userName
        // 2131299180, userPhone 2131299182). Its value, 2131299181, sits between theirs, but
        // callers read it at run time instead of inlining it.
        userPassword = 2131299181;
        version = 2131299195;
        versionNo = 2131299196;
        viewFlipper = 2131299209;
        viewPager = 2131299210;
        viewpager = 2131299219;
        vip_switch_button = 2131299221;
        webView = 2131299235;
        wechat = 2131299237;
        // yxj and yy are the last blank finals assigned. After this line every field of the class
        // has its final value.
        yxj = 2131299281;
        yy = 2131299282;
    }
}
