/*
 * Two kinds of int constants that other classes read by name instead of writing ids inline. The
 * first block holds fixed literals in lettered groups. The binding classes in
 * com.pelmeza.baseui.binding use some of them as keys in their sViewsWithIds tables, and those
 * tables decide which array slot each found view lands in. The second block copies fields of R.id,
 * mostly under the same name. Every member is static final, and the literals are compile-time
 * constants, so classes compiled against them keep the old value until they are recompiled.
 */
package com.pelmeza.baseui;

/**
 * Final and holding only static members, so it works as a namespace and nothing in it depends on
 * an instance.
 */
public final class ResourceIds {
    public static final int idA = 2131297224;

    /**
     * The capital suffix-0 column rises from 2131297814 here to 2131297983 at idZ0.
     */
    public static final int idA0 = 2131297814;

    /**
     * The capital suffix-1 column rises from 2131298258 here to 2131298697 at idZ1.
     */
    public static final int idA1 = 2131298258;

    /**
     * idA2 to idI2 run from 2131299250 to 2131299258 with no gap, directly after idSmallZ2 at
     * 2131299249.
     */
    public static final int idA2 = 2131299250;

    public static final int idB = 2131297279;

    public static final int idB0 = 2131297818;

    public static final int idB1 = 2131298261;

    public static final int idB2 = 2131299251;

    public static final int idC = 2131297281;

    public static final int idC0 = 2131297819;

    public static final int idC1 = 2131298262;

    public static final int idC2 = 2131299252;

    public static final int idD = 2131297282;

    public static final int idD0 = 2131297823;

    public static final int idD1 = 2131298268;

    public static final int idD2 = 2131299253;

    public static final int idE = 2131297286;

    public static final int idE0 = 2131297824;

    public static final int idE1 = 2131298269;

    public static final int idE2 = 2131299254;

    public static final int idF = 2131297306;

    public static final int idF0 = 2131297828;

    public static final int idF1 = 2131298287;

    public static final int idF2 = 2131299255;

    public static final int idG = 2131297307;

    public static final int idG0 = 2131297832;

    /**
     * LinearTextBindingImpl maps this id to slot 1, casts it to TextView and stores it as
     * textView; the root LinearLayout takes slot 0.
     */
    public static final int idG1 = 2131298302;

    public static final int idG2 = 2131299256;

    public static final int idH = 2131297311;

    public static final int idH0 = 2131297833;

    public static final int idH1 = 2131298308;

    public static final int idH2 = 2131299257;

    public static final int idI = 2131297312;

    public static final int idI0 = 2131297834;

    public static final int idI1 = 2131298316;

    public static final int idI2 = 2131299258;

    public static final int idJ = 2131297321;

    public static final int idJ0 = 2131297835;

    public static final int idJ1 = 2131298317;

    /**
     * From J to Z each capital group has only three members, because no idJ2 through idZ2 exist.
     */
    public static final int idK = 2131297326;

    public static final int idK0 = 2131297836;

    public static final int idK1 = 2131298319;

    public static final int idL = 2131297342;

    public static final int idL0 = 2131297837;

    public static final int idL1 = 2131298320;

    public static final int idM = 2131297350;

    public static final int idM0 = 2131297838;

    public static final int idM1 = 2131298323;

    public static final int idN = 2131297355;

    public static final int idN0 = 2131297847;

    public static final int idN1 = 2131298339;

    public static final int idO = 2131297362;

    public static final int idO0 = 2131297848;

    public static final int idO1 = 2131298346;

    public static final int idP = 2131297414;

    public static final int idP0 = 2131297849;

    /**
     * MaxHeightListBindingImpl maps this id to slot 1. Its constructor passes that slot last, so
     * it is stored as secondTextView, not firstTextView.
     */
    public static final int idP1 = 2131298350;

    public static final int idQ = 2131297446;

    /**
     * MaxHeightListBindingImpl maps this id to slot 2, casts it to MaxHeightRecyclerView and
     * stores it as recyclerView.
     */
    public static final int idQ0 = 2131297850;

    public static final int idQ1 = 2131298352;

    public static final int idR = 2131297450;

    public static final int idR0 = 2131297890;

    public static final int idR1 = 2131298353;

    public static final int idS = 2131297456;

    public static final int idS0 = 2131297902;

    public static final int idS1 = 2131298359;

    public static final int idT = 2131297481;

    public static final int idT0 = 2131297940;

    public static final int idT1 = 2131298364;

    public static final int idU = 2131297533;

    public static final int idU0 = 2131297962;

    public static final int idU1 = 2131298368;

    /**
     * ImageListBindingImpl maps this id to slot 5, casts it to ImageView and stores it as
     * leftImageView.
     */
    public static final int idV = 2131297555;

    public static final int idV0 = 2131297968;

    public static final int idV1 = 2131298395;

    /**
     * ImageTextBindingImpl maps this id to slot 1, casts it to AppCompatImageView and stores it as
     * imageView.
     */
    public static final int idW = 2131297562;

    public static final int idW0 = 2131297974;

    public static final int idW1 = 2131298677;

    /**
     * ImageListBindingImpl maps this id to slot 3 and stores it as rightImageView. The view with
     * this id in that layout must be an ImageView, or the cast in the constructor throws.
     */
    public static final int idX = 2131297563;

    /**
     * ImageListBindingImpl maps this id to slot 4, casts it to TextView and stores it as
     * titleTextView.
     */
    public static final int idX0 = 2131297977;

    public static final int idX1 = 2131298690;

    public static final int idY = 2131297565;

    /**
     * MaxHeightListBindingImpl maps this id to slot 3 and stores it as firstTextView, even though
     * its slot comes after the list's.
     */
    public static final int idY0 = 2131297981;

    public static final int idY1 = 2131298693;

    public static final int idZ = 2131297569;

    public static final int idZ0 = 2131297983;

    public static final int idZ1 = 2131298697;

    /**
     * Every lower-case group has a bare constant and suffixes 0, 1 and 2. Across both halves every
     * literal is distinct. Sorted by value, the columns interleave in this order: lower-case bare,
     * capital bare, lower-case 0, capital 0, lower-case 1, capital 1, lower-case 2, capital 2.
     * Each column rises from A to Z; for example, idSmallZ is 2131297174 and idA is 2131297224.
     * Distinct values matter because a SparseIntArray keeps one slot per key, so a key repeated in
     * one table would overwrite the earlier slot.
     */
    public static final int idSmallA = 2131296411;

    /**
     * The lower-case suffix-0 column rises from 2131297570 here to 2131297801 at idSmallZ0.
     */
    public static final int idSmallA0 = 2131297570;

    /**
     * The lower-case suffix-1 column rises from 2131298015 here to 2131298247 at idSmallZ1.
     */
    public static final int idSmallA1 = 2131298015;

    /**
     * The lower-case suffix-2 column rises from 2131298734 here to 2131299249 at idSmallZ2.
     */
    public static final int idSmallA2 = 2131298734;

    public static final int idSmallB = 2131296412;

    public static final int idSmallB0 = 2131297578;

    public static final int idSmallB1 = 2131298017;

    public static final int idSmallB2 = 2131298754;

    public static final int idSmallC = 2131296419;

    public static final int idSmallC0 = 2131297581;

    /**
     * ImageTextBindingImpl maps this id to slot 2, casts it to TextView and stores it as
     * firstTextView.
     */
    public static final int idSmallC1 = 2131298022;

    public static final int idSmallC2 = 2131298813;

    public static final int idSmallD = 2131296476;

    public static final int idSmallD0 = 2131297584;

    public static final int idSmallD1 = 2131298023;

    public static final int idSmallD2 = 2131298816;

    public static final int idSmallE = 2131296544;

    public static final int idSmallE0 = 2131297588;

    public static final int idSmallE1 = 2131298039;

    public static final int idSmallE2 = 2131298932;

    public static final int idSmallF = 2131296545;

    public static final int idSmallF0 = 2131297596;

    public static final int idSmallF1 = 2131298042;

    public static final int idSmallF2 = 2131298968;

    public static final int idSmallG = 2131296550;

    public static final int idSmallG0 = 2131297605;

    public static final int idSmallG1 = 2131298049;

    public static final int idSmallG2 = 2131299031;

    public static final int idSmallH = 2131296551;

    public static final int idSmallH0 = 2131297610;

    public static final int idSmallH1 = 2131298065;

    public static final int idSmallH2 = 2131299032;

    public static final int idSmallI = 2131296598;

    public static final int idSmallI0 = 2131297616;

    public static final int idSmallI1 = 2131298077;

    public static final int idSmallI2 = 2131299052;

    public static final int idSmallJ = 2131296599;

    public static final int idSmallJ0 = 2131297623;

    public static final int idSmallJ1 = 2131298084;

    public static final int idSmallJ2 = 2131299086;

    public static final int idSmallK = 2131296637;

    public static final int idSmallK0 = 2131297625;

    public static final int idSmallK1 = 2131298098;

    public static final int idSmallK2 = 2131299095;

    public static final int idSmallL = 2131296676;

    public static final int idSmallL0 = 2131297628;

    public static final int idSmallL1 = 2131298117;

    public static final int idSmallL2 = 2131299098;

    public static final int idSmallM = 2131296745;

    public static final int idSmallM0 = 2131297649;

    /**
     * ListTextBindingImpl maps this id to slot 1 and stores it as firstTextView.
     */
    public static final int idSmallM1 = 2131298136;

    public static final int idSmallM2 = 2131299099;

    public static final int idSmallN = 2131296803;

    public static final int idSmallN0 = 2131297673;

    public static final int idSmallN1 = 2131298140;

    public static final int idSmallN2 = 2131299180;

    public static final int idSmallO = 2131296804;

    public static final int idSmallO0 = 2131297677;

    /**
     * ImageTextBindingImpl maps this id to slot 3 and stores it as secondTextView.
     */
    public static final int idSmallO1 = 2131298143;

    public static final int idSmallO2 = 2131299199;

    public static final int idSmallP = 2131296807;

    /**
     * ListTextBindingImpl maps this id to slot 2, casts it to LinearLayout and stores it as
     * linearLayout.
     */
    public static final int idSmallP0 = 2131297702;

    public static final int idSmallP1 = 2131298153;

    public static final int idSmallP2 = 2131299209;

    public static final int idSmallQ = 2131296862;

    public static final int idSmallQ0 = 2131297705;

    public static final int idSmallQ1 = 2131298155;

    public static final int idSmallQ2 = 2131299219;

    public static final int idSmallR = 2131296944;

    /**
     * ImageListBindingImpl maps this id to slot 2, casts it to LinearLayout and stores it as
     * topLinearLayout.
     */
    public static final int idSmallR0 = 2131297706;

    /**
     * ListTextBindingImpl maps this id to slot 4 and stores it as secondTextView.
     */
    public static final int idSmallR1 = 2131298156;

    public static final int idSmallR2 = 2131299235;

    public static final int idSmallS = 2131296954;

    public static final int idSmallS0 = 2131297717;

    public static final int idSmallS1 = 2131298184;

    public static final int idSmallS2 = 2131299242;

    public static final int idSmallT = 2131297077;

    public static final int idSmallT0 = 2131297732;

    public static final int idSmallT1 = 2131298195;

    public static final int idSmallT2 = 2131299243;

    public static final int idSmallU = 2131297083;

    /**
     * ImageListBindingImpl maps this id to slot 1 and stores it as bottomLinearLayout, so slot
     * order there does not follow field order.
     */
    public static final int idSmallU0 = 2131297734;

    public static final int idSmallU1 = 2131298202;

    public static final int idSmallU2 = 2131299244;

    public static final int idSmallV = 2131297084;

    public static final int idSmallV0 = 2131297775;

    public static final int idSmallV1 = 2131298207;

    public static final int idSmallV2 = 2131299245;

    public static final int idSmallW = 2131297132;

    public static final int idSmallW0 = 2131297776;

    public static final int idSmallW1 = 2131298214;

    public static final int idSmallW2 = 2131299246;

    public static final int idSmallX = 2131297141;

    public static final int idSmallX0 = 2131297782;

    public static final int idSmallX1 = 2131298220;

    public static final int idSmallX2 = 2131299247;

    public static final int idSmallY = 2131297173;

    /**
     * Two bindings use this id: it is slot 6 in ImageListBindingImpl and slot 3 in
     * ListTextBindingImpl, and both cast it to RecyclerView and store it as recyclerView. Each
     * class has its own SparseIntArray, so the shared key does not clash. Changing this value
     * moves both lists at once.
     */
    public static final int idSmallY0 = 2131297794;

    public static final int idSmallY1 = 2131298246;

    public static final int idSmallY2 = 2131299248;

    public static final int idSmallZ = 2131297174;

    public static final int idSmallZ0 = 2131297801;

    public static final int idSmallZ1 = 2131298247;

    public static final int idSmallZ2 = 2131299249;

    /**
     * Each field from here copies the R.id field of the same name, except the two marked below,
     * which take another name's value. The fields are in ASCII order of name, with capitals before
     * lower case, so a new one can be placed by its name.
     */
    public static final int actionText = R.id.actionText;

    public static final int allChoose = R.id.allChoose;

    public static final int applyInput = R.id.applyInput;

    public static final int avatarFirst = R.id.avatarFirst;

    public static final int avatarFrame = R.id.avatarFrame;

    public static final int avatarMain = R.id.avatarMain;

    public static final int avatarSecond = R.id.avatarSecond;

    public static final int avatarThird = R.id.avatarThird;

    public static final int back = R.id.back;

    public static final int backButton = R.id.backButton;

    public static final int backImage = R.id.backImage;

    public static final int bottomList = R.id.bottomList;

    public static final int cancel = R.id.cancel;

    public static final int cancelText = R.id.cancelText;

    public static final int cancelView = R.id.cancelView;

    public static final int cardTitleText = R.id.cardTitleText;

    public static final int chooseFlagView = R.id.chooseFlagView;

    public static final int chooseUserItemLayout = R.id.chooseUserItemLayout;

    public static final int chooseUserNameText = R.id.chooseUserNameText;

    public static final int chooseUserPhoneText = R.id.chooseUserPhoneText;

    public static final int closeImage = R.id.closeImage;

    public static final int confirm = R.id.confirm;

    public static final int confirmTv = R.id.confirmTv;

    public static final int content = R.id.content;

    public static final int contentFrame = R.id.contentFrame;

    public static final int contentLayout = R.id.contentLayout;

    public static final int countText = R.id.countText;

    public static final int deleteIcon = R.id.deleteIcon;

    public static final int deleteIconCompact = R.id.deleteIconCompact;

    public static final int deptItemLayout = R.id.deptItemLayout;

    public static final int deptListItemLayout = R.id.deptListItemLayout;

    public static final int divider = R.id.divider;

    public static final int dividerView = R.id.dividerView;

    public static final int editDeptItemLayout = R.id.mIvDelete; // the row's delete view, which AppEditChooseDeptDialog checks for

    public static final int emptyLayout = R.id.emptyLayout;

    public static final int emptyText = R.id.emptyText;

    public static final int endText = R.id.endText;

    public static final int extraText = R.id.extraText;

    public static final int filterLayout = R.id.filterLayout;

    public static final int firstLabelText = R.id.firstLabelText;

    public static final int firstRowLayout = R.id.firstRowLayout;

    public static final int firstText = R.id.firstText;

    public static final int floatingBtn = R.id.floatingBtn;

    public static final int fourthText = R.id.fourthText;

    public static final int gridView = R.id.gridView;

    public static final int headerLayout = R.id.headerLayout;

    public static final int historyView = R.id.historyView;

    public static final int iconImage = R.id.iconImage;

    public static final int iconView = R.id.iconView;

    public static final int idAddressText = R.id.idAddressText;

    public static final int idArrow = R.id.idArrow;

    public static final int idAvatarImage = R.id.idAvatarImage;

    public static final int idBottomLayout = R.id.idBottomLayout;

    public static final int idCardText = R.id.idCardText;

    public static final int idCountText = R.id.idCountText;

    public static final int idDetailText = R.id.idDetailText;

    public static final int idDivider = R.id.idDivider;

    public static final int idFirstList = R.id.idFirstList;

    public static final int idFirstText = R.id.idFirstText;

    public static final int idFooterLayout = R.id.idFooterLayout;

    public static final int idFourthList = R.id.idFourthList;

    public static final int idIconImage = R.id.idIconImage;

    public static final int idLeftImage = R.id.idLeftImage;

    public static final int idLeftLayout = R.id.idLeftLayout;

    public static final int idListTitleText = R.id.idListTitleText;

    public static final int idMiddleLayout = R.id.idMiddleLayout;

    public static final int idNameText = R.id.idNameText;

    public static final int idNiceImage = R.id.idNiceImage;

    public static final int idNiceImageTitle = R.id.idNiceImageTitle;

    public static final int idPhoneText = R.id.idPhoneText;

    public static final int idProfileNameText = R.id.idProfileNameText;

    public static final int idRecyclerSubtitle = R.id.idRecyclerSubtitle;

    public static final int idRecyclerTitle = R.id.idRecyclerTitle;

    public static final int idRecyclerView = R.id.idRecyclerView;

    public static final int idRefreshLayout = R.id.idRefreshLayout;

    public static final int idRightImage = R.id.idRightImage;

    public static final int idRightLayout = R.id.idRightLayout;

    public static final int idSearchBar = R.id.idSearchBar;

    public static final int idSearchDivider = R.id.idSearchDivider;

    public static final int idSearchIcon = R.id.idSearchIcon;

    public static final int idSearchInput = R.id.idSearchInput;

    public static final int idSearchList = R.id.idSearchList;

    public static final int idSearchTitle = R.id.idSearchTitle;

    public static final int idSecondList = R.id.idSecondList;

    public static final int idSecondText = R.id.idSecondText;

    public static final int idSingleText = R.id.idSingleText;

    public static final int idStatusText = R.id.idStatusText;

    public static final int idThirdList = R.id.idThirdList;

    public static final int idThirdText = R.id.idThirdText;

    public static final int idTopLayout = R.id.idTopLayout;

    public static final int imageEnd = R.id.imageEnd;

    public static final int imageIcon = R.id.imageIcon;

    public static final int imageInput = R.id.imageInput;

    public static final int imageLeading = R.id.imageLeading;

    public static final int imageLeft = R.id.imageLeft;

    public static final int imageRight = R.id.imageRight;

    public static final int imageStart = R.id.imageStart;

    public static final int infoText = R.id.infoText;

    public static final int inputEdit = R.id.inputEdit;

    public static final int inputWidget = R.id.inputWidget;

    public static final int itemImage = R.id.itemImage;

    public static final int ivAvatar = R.id.ivAvatar;

    public static final int ivBack = R.id.ivBack;

    public static final int ivClear = R.id.ivClear;

    public static final int ivEmpty = R.id.ivEmpty;

    public static final int labelText = R.id.labelText;

    public static final int leftImage = R.id.leftImage;

    public static final int leftPanel = R.id.leftPanel;

    public static final int line = R.id.line;

    public static final int lineView = R.id.lineView;

    public static final int listFour = R.id.listFour;

    public static final int listOne = R.id.listOne;

    public static final int listThree = R.id.listThree;

    public static final int listTwo = R.id.listTwo;

    public static final int listView = R.id.listView;

    public static final int lowerList = R.id.lowerList;

    public static final int mBackView = R.id.mBackView;

    public static final int mClProject = R.id.mClProject;

    public static final int mCommTitle = R.id.mCommTitle;

    public static final int mCommTitleLayout = R.id.mCommTitleLayout;

    public static final int mDrawerLayout = R.id.mDrawerLayout;

    public static final int mEtDoneDesc = R.id.mEtDoneDesc;

    public static final int mEtSearch = R.id.mEtSearch;

    public static final int mEtSearchContent = R.id.mEtSearchContent;

    public static final int mItemLayout = R.id.mItemLayout;

    public static final int mIvArrow = R.id.mIvArrow;

    public static final int mIvIcon = R.id.mIvIcon;

    public static final int mIvPortrait = R.id.mIvPortrait;

    public static final int mLevelItemLayout = R.id.mTvNextLevel; // the row's next-level view, which BaseTreeActivity checks for

    public static final int mRatingBar = R.id.mRatingBar;

    public static final int mRecyclerView = R.id.mRecyclerView;

    public static final int mRemoveView = R.id.mRemoveView;

    public static final int mRlRootView = R.id.mRlRootView;

    public static final int mRvContactPerson = R.id.mRvContactPerson;

    public static final int mRvMember = R.id.mRvMember;

    public static final int mRvUserList = R.id.mRvUserList;

    public static final int mTabLayout = R.id.mTabLayout;

    public static final int mTvAddNew = R.id.mTvAddNew;

    public static final int mTvCancel = R.id.mTvCancel;

    public static final int mTvConfirm = R.id.mTvConfirm;

    public static final int mTvContent = R.id.mTvContent;

    public static final int mTvEquipmengAddress = R.id.mTvEquipmengAddress;

    public static final int mTvInputCount = R.id.mTvInputCount;

    public static final int mTvName = R.id.mTvName;

    public static final int mTvOk = R.id.mTvOk;

    public static final int mTvSearchRightFilter = R.id.mTvSearchRightFilter;

    public static final int mTvSimpleName = R.id.mTvSimpleName;

    public static final int mTvTip = R.id.mTvTip;

    public static final int mTvTipContent = R.id.mTvTipContent;

    public static final int mTvTitle = R.id.mTvTitle;

    public static final int mTvUserCount = R.id.mTvUserCount;

    public static final int mViewPager = R.id.mViewPager;

    public static final int mainList = R.id.mainList;

    public static final int middleLayout = R.id.middleLayout;

    public static final int middleList = R.id.middleList;

    public static final int nameText = R.id.nameText;

    public static final int nextLevel = R.id.nextLevel;

    public static final int portraitWidget = R.id.portraitWidget;

    public static final int primaryText = R.id.primaryText;

    public static final int ratingLayout = R.id.ratingLayout;

    public static final int recyclerList = R.id.recyclerList;

    /**
     * recyclerView and recyclerview differ only in case and copy different R.id fields, so the
     * exact spelling picks the view. refreshLayout and refresh_layout, and webView and web_view,
     * are pairs of the same kind.
     */
    public static final int recyclerView = R.id.recyclerView;

    public static final int recyclerview = R.id.recyclerview;

    public static final int refreshLayout = R.id.refreshLayout;

    public static final int refresh_layout = R.id.refresh_layout;

    public static final int resetTv = R.id.resetTv;

    public static final int rightImage = R.id.rightImage;

    public static final int searchInput = R.id.searchInput;

    public static final int searchLayout = R.id.searchLayout;

    public static final int searchText = R.id.searchText;

    public static final int searchView = R.id.searchView;

    public static final int secondLabelText = R.id.secondLabelText;

    public static final int secondRowLayout = R.id.secondRowLayout;

    public static final int secondText = R.id.secondText;

    public static final int secondaryText = R.id.secondaryText;

    public static final int singleText = R.id.singleText;

    public static final int sortLayout = R.id.sortLayout;

    public static final int submitButton = R.id.submitButton;

    public static final int subtitleText = R.id.subtitleText;

    public static final int summaryText = R.id.summaryText;

    public static final int tabLayout = R.id.tabLayout;

    public static final int tagListView = R.id.tagListView;

    public static final int textBody = R.id.textBody;

    public static final int textCaption = R.id.textCaption;

    public static final int textDetail = R.id.textDetail;

    public static final int textEnd = R.id.textEnd;

    public static final int textHeading = R.id.textHeading;

    public static final int textInputLabel = R.id.textInputLabel;

    public static final int textLabel = R.id.textLabel;

    public static final int textMessage = R.id.textMessage;

    public static final int textName = R.id.textName;

    public static final int textStart = R.id.textStart;

    public static final int textSubtitle = R.id.textSubtitle;

    public static final int textSummary = R.id.textSummary;

    public static final int textTitle = R.id.textTitle;

    public static final int textValue = R.id.textValue;

    public static final int thirdLabelText = R.id.thirdLabelText;

    public static final int thirdText = R.id.thirdText;

    public static final int titleLayout = R.id.titleLayout;

    public static final int titleText = R.id.titleText;

    public static final int toolbarLayout = R.id.toolbarLayout;

    public static final int topList = R.id.topList;

    public static final int tvCancel = R.id.tvCancel;

    public static final int tvConfirm = R.id.tvConfirm;

    public static final int tvEmpty = R.id.tvEmpty;

    public static final int tvEndDate = R.id.tvEndDate;

    public static final int tvErrorMsg = R.id.tvErrorMsg;

    public static final int tvNamePhone = R.id.tvNamePhone;

    public static final int tvSecondName = R.id.tvSecondName;

    public static final int tvStartDate = R.id.tvStartDate;

    public static final int tvTitle = R.id.tvTitle;

    public static final int upperLayout = R.id.upperLayout;

    public static final int userPortraitView = R.id.userPortraitView;

    public static final int valueText = R.id.valueText;

    public static final int verticalGuideLine1 = R.id.verticalGuideLine1;

    public static final int viewAnchor = R.id.viewAnchor;

    public static final int viewPager = R.id.viewPager;

    public static final int webContainer = R.id.webContainer;

    public static final int webHiddenView = R.id.webHiddenView;

    public static final int webTitle = R.id.webTitle;

    public static final int webView = R.id.webView;

    public static final int web_view = R.id.web_view;
}
