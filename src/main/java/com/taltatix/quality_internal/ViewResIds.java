/*
 * Provides view ids as public static final int constants of two kinds. The first kind holds
 * literal numbers, in runs named with upper-case and lower-case letters A to Z, plus a few
 * descriptive names among them. The second kind copies R.id fields, so those values follow R. The
 * class has no methods, and no value changes after class initialization. The literal values are
 * all distinct, and within each run of names they rise strictly from A to Z.
 */
package com.taltatix.quality_internal;

/**
 * Declared final, so it cannot be subclassed; it holds only static fields.
 */
public final class ViewResIds {
  /**
   * This is a static final int set from a literal, so the Java compiler copies 2131297224 into
   * every class that reads it. A new value here reaches those classes only when they are
   * recompiled.
   */
  public static final int viewIdUpperA = 2131297224;

  /**
   * Names ending in 0 form a second run, rising from 2131297843 here to 2131298103 at
   * viewIdUpperZ0.
   */
  public static final int viewIdUpperA0 = 2131297843;

  /**
   * Names ending in 1 form a third run, rising from 2131298377 here to 2131299219 at
   * viewIdUpperH1. The lower-case names repeat the same three-run pattern with their own values.
   */
  public static final int viewIdUpperA1 = 2131298377;

  public static final int viewIdUpperB = 2131297246;

  public static final int viewIdUpperB0 = 2131297854;

  /**
   * refreshLayout, mTvApplyDel, tabLayout, mTvFormType, mTvLine and mTvOldOrder have descriptive
   * names, but like the letter fields around them they hold fixed literals, not R.id references.
   * Their values do not follow R the way the fields at the end of the class do.
   */
  public static final int refreshLayout = 2131298697;

  public static final int viewIdUpperC = 2131297247;

  public static final int viewIdUpperC0 = 2131297855;

  public static final int viewIdUpperC1 = 2131298734;

  public static final int viewIdUpperD = 2131297257;

  public static final int mTvApplyDel = 2131297912;

  public static final int viewIdUpperD1 = 2131298813;

  public static final int viewIdUpperE = 2131297258;

  public static final int viewIdUpperE0 = 2131297940;

  public static final int viewIdUpperE1 = 2131298816;

  public static final int viewIdUpperF = 2131297282;

  public static final int viewIdUpperF0 = 2131297953;

  /**
   * Another literal with a descriptive name; 2131298968 lies between viewIdUpperE1 and
   * viewIdUpperG1.
   */
  public static final int tabLayout = 2131298968;

  public static final int viewIdUpperG = 2131297284;

  public static final int viewIdUpperG0 = 2131297955;

  public static final int viewIdUpperG1 = 2131299052;

  public static final int viewIdUpperH = 2131297305;

  public static final int viewIdUpperH0 = 2131297963;

  public static final int viewIdUpperH1 = 2131299219;

  public static final int viewIdUpperI = 2131297306;

  public static final int viewIdUpperI0 = 2131297973;

  public static final int viewIdUpperJ = 2131297307;

  public static final int viewIdUpperJ0 = 2131297981;

  public static final int viewIdUpperK = 2131297308;

  public static final int viewIdUpperK0 = 2131297983;

  public static final int viewIdUpperL = 2131297309;

  public static final int viewIdUpperL0 = 2131297986;

  public static final int viewIdUpperM = 2131297316;

  public static final int viewIdUpperM0 = 2131297987;

  public static final int viewIdUpperN = 2131297327;

  public static final int viewIdUpperN0 = 2131297988;

  public static final int viewIdUpperO = 2131297332;

  public static final int viewIdUpperO0 = 2131297989;

  public static final int viewIdUpperP = 2131297335;

  public static final int viewIdUpperP0 = 2131297991;

  public static final int viewIdUpperQ = 2131297336;

  public static final int viewIdUpperQ0 = 2131298035;

  public static final int viewIdUpperR = 2131297338;

  public static final int viewIdUpperR0 = 2131298041;

  public static final int viewIdUpperS = 2131297347;

  public static final int viewIdUpperS0 = 2131298061;

  public static final int viewIdUpperT = 2131297350;

  public static final int viewIdUpperT0 = 2131298062;

  public static final int viewIdUpperU = 2131297354;

  public static final int viewIdUpperU0 = 2131298066;

  public static final int viewIdUpperV = 2131297358;

  /**
   * Literal value 2131298067, between viewIdUpperU0 (2131298066) and viewIdUpperW0 (2131298071).
   */
  public static final int mTvFormType = 2131298067;

  public static final int viewIdUpperW = 2131297362;

  public static final int viewIdUpperW0 = 2131298071;

  /**
   * The plain upper-case run jumps here from 2131297362 to 2131297554, its largest step. Nothing
   * in this class depends on the values being consecutive.
   */
  public static final int viewIdUpperX = 2131297554;

  public static final int viewIdUpperX0 = 2131298085;

  public static final int viewIdUpperY = 2131297555;

  public static final int mTvLine = 2131298101;

  public static final int viewIdUpperZ = 2131297635;

  public static final int viewIdUpperZ0 = 2131298103;

  /**
   * The lower-case runs begin here. 2131296369 is the smallest literal in the class, and
   * viewIdLowerB (2131296545) is the only other plain lower-case value below 2131297146.
   */
  public static final int viewIdLowerA = 2131296369;

  public static final int viewIdLowerA0 = 2131297650;

  public static final int viewIdLowerA1 = 2131298140;

  public static final int viewIdLowerB = 2131296545;

  public static final int viewIdLowerB0 = 2131297651;

  public static final int viewIdLowerB1 = 2131298145;

  public static final int viewIdLowerC = 2131297146;

  public static final int viewIdLowerC0 = 2131297652;

  /**
   * A literal with a descriptive name, 2131298154, between viewIdLowerB1 (2131298145) and
   * viewIdLowerD1 (2131298185).
   */
  public static final int mTvOldOrder = 2131298154;

  public static final int viewIdLowerD = 2131297147;

  public static final int viewIdLowerD0 = 2131297653;

  public static final int viewIdLowerD1 = 2131298185;

  public static final int viewIdLowerE = 2131297148;

  public static final int viewIdLowerE0 = 2131297658;

  public static final int viewIdLowerE1 = 2131298195;

  public static final int viewIdLowerF = 2131297149;

  public static final int viewIdLowerF0 = 2131297662;

  public static final int viewIdLowerF1 = 2131298219;

  public static final int viewIdLowerG = 2131297150;

  public static final int viewIdLowerG0 = 2131297666;

  public static final int viewIdLowerG1 = 2131298229;

  public static final int viewIdLowerH = 2131297151;

  public static final int viewIdLowerH0 = 2131297677;

  public static final int viewIdLowerH1 = 2131298231;

  public static final int viewIdLowerI = 2131297152;

  public static final int viewIdLowerI0 = 2131297685;

  public static final int viewIdLowerI1 = 2131298245;

  public static final int viewIdLowerJ = 2131297155;

  public static final int viewIdLowerJ0 = 2131297700;

  public static final int viewIdLowerJ1 = 2131298252;

  public static final int viewIdLowerK = 2131297156;

  public static final int viewIdLowerK0 = 2131297703;

  public static final int viewIdLowerK1 = 2131298254;

  public static final int viewIdLowerL = 2131297157;

  public static final int viewIdLowerL0 = 2131297704;

  public static final int viewIdLowerL1 = 2131298277;

  public static final int viewIdLowerM = 2131297158;

  public static final int viewIdLowerM0 = 2131297719;

  public static final int viewIdLowerM1 = 2131298281;

  public static final int viewIdLowerN = 2131297164;

  public static final int viewIdLowerN0 = 2131297722;

  public static final int viewIdLowerN1 = 2131298282;

  public static final int viewIdLowerO = 2131297174;

  public static final int viewIdLowerO0 = 2131297775;

  public static final int viewIdLowerO1 = 2131298287;

  public static final int viewIdLowerP = 2131297175;

  public static final int viewIdLowerP0 = 2131297778;

  public static final int viewIdLowerP1 = 2131298296;

  public static final int viewIdLowerQ = 2131297177;

  public static final int viewIdLowerQ0 = 2131297780;

  public static final int viewIdLowerQ1 = 2131298300;

  public static final int viewIdLowerR = 2131297178;

  public static final int viewIdLowerR0 = 2131297792;

  public static final int viewIdLowerR1 = 2131298301;

  public static final int viewIdLowerS = 2131297188;

  public static final int viewIdLowerS0 = 2131297794;

  public static final int viewIdLowerS1 = 2131298303;

  public static final int viewIdLowerT = 2131297192;

  public static final int viewIdLowerT0 = 2131297809;

  public static final int viewIdLowerT1 = 2131298306;

  public static final int viewIdLowerU = 2131297193;

  public static final int viewIdLowerU0 = 2131297815;

  public static final int viewIdLowerU1 = 2131298313;

  public static final int viewIdLowerV = 2131297194;

  public static final int viewIdLowerV0 = 2131297816;

  public static final int viewIdLowerV1 = 2131298320;

  public static final int viewIdLowerW = 2131297195;

  public static final int viewIdLowerW0 = 2131297821;

  public static final int viewIdLowerW1 = 2131298322;

  public static final int viewIdLowerX = 2131297198;

  public static final int viewIdLowerX0 = 2131297822;

  public static final int viewIdLowerX1 = 2131298323;

  public static final int viewIdLowerY = 2131297201;

  public static final int viewIdLowerY0 = 2131297828;

  public static final int viewIdLowerY1 = 2131298340;

  public static final int viewIdLowerZ = 2131297219;

  public static final int viewIdLowerZ0 = 2131297831;

  /**
   * The last literal constant; every field after this one copies an R.id field.
   */
  public static final int viewIdLowerZ1 = 2131298367;

  /**
   * From here on, each value is read from R.id rather than written out, so it always equals that R
   * field. Whether the compiler copies it into readers, as with the literals above, depends on
   * whether the R.id field is itself a constant expression. If it is not, the value is read when
   * ViewResIds is initialized. No code here compares these values with the literals above.
   */
  public static final int appBarLayout = R.id.appBarLayout;

  public static final int bottomBar = R.id.bottomBar;

  public static final int btnAudit = R.id.btnAudit;

  public static final int btnCorrect = R.id.btnCorrect;

  public static final int callCorrectPhone = R.id.callCorrectPhone;

  public static final int callStaffPhone = R.id.callStaffPhone;

  public static final int closeView = R.id.closeView;

  public static final int collapsingToolbar = R.id.collapsingToolbar;

  public static final int contentContainer = R.id.contentContainer;

  public static final int contentFrame = R.id.contentFrame;

  public static final int contentLayout = R.id.contentLayout;

  public static final int coordinatorLayout = R.id.coordinatorLayout;

  public static final int correctButton = R.id.correctButton;

  public static final int countLabelOne = R.id.countLabelOne;

  public static final int countLabelThree = R.id.countLabelThree;

  public static final int countLabelTwo = R.id.countLabelTwo;

  public static final int detailFirstLayout = R.id.detailFirstLayout;

  public static final int detailFirstText = R.id.detailFirstText;

  public static final int detailSecondLayout = R.id.detailSecondLayout;

  public static final int detailSecondText = R.id.detailSecondText;

  public static final int divider = R.id.divider;

  public static final int drawerFrame = R.id.drawerFrame;

  public static final int editText = R.id.editText;

  public static final int emptyText = R.id.emptyText;

  public static final int fifthPanel = R.id.fifthPanel;

  public static final int filterContainer = R.id.filterContainer;

  public static final int firstPanel = R.id.firstPanel;

  public static final int firstRecyclerView = R.id.firstRecyclerView;

  public static final int firstValueText = R.id.firstValueText;

  public static final int footerText = R.id.footerText;

  public static final int formDivider = R.id.formDivider;

  public static final int formGroup = R.id.formGroup;

  public static final int formLabelOne = R.id.formLabelOne;

  public static final int formLabelThree = R.id.formLabelThree;

  public static final int formLabelTwo = R.id.formLabelTwo;

  public static final int formLayout = R.id.formLayout;

  public static final int formLineButton = R.id.formLineButton;

  /**
   * The R.id copies are declared in character order of their names, which is why formRowEight
   * comes before formRowFive and formRowOne. Following that order tells where a new field goes.
   */
  public static final int formRowEight = R.id.formRowEight;

  public static final int formRowFive = R.id.formRowFive;

  public static final int formRowFour = R.id.formRowFour;

  public static final int formRowNine = R.id.formRowNine;

  public static final int formRowOne = R.id.formRowOne;

  public static final int formRowSeven = R.id.formRowSeven;

  public static final int formRowSix = R.id.formRowSix;

  public static final int formRowThree = R.id.formRowThree;

  public static final int formRowTwo = R.id.formRowTwo;

  public static final int formSectionOne = R.id.formSectionOne;

  public static final int formSectionThree = R.id.formSectionThree;

  public static final int formSectionTwo = R.id.formSectionTwo;

  public static final int fourthPanel = R.id.fourthPanel;

  public static final int frameContainer = R.id.frameContainer;

  public static final int headerText = R.id.headerText;

  public static final int headerView = R.id.headerView;

  public static final int hintText = R.id.hintText;

  public static final int homeList = R.id.homeList;

  public static final int imageView = R.id.imageView;

  public static final int innerFrame = R.id.innerFrame;

  public static final int inputEdit = R.id.inputEdit;

  public static final int inputField = R.id.inputField;

  public static final int itemList = R.id.itemList;

  public static final int itemText = R.id.itemText;

  public static final int labelEight = R.id.labelEight;

  public static final int labelFive = R.id.labelFive;

  public static final int labelFour = R.id.labelFour;

  public static final int labelOne = R.id.labelOne;

  public static final int labelText = R.id.labelText;

  public static final int labelThree = R.id.labelThree;

  public static final int labelTwo = R.id.labelTwo;

  public static final int leftPanel = R.id.leftPanel;

  public static final int linearContainer = R.id.linearContainer;

  public static final int listOne = R.id.listOne;

  public static final int listPageLabelFive = R.id.listPageLabelFive;

  public static final int listPageLabelOne = R.id.listPageLabelOne;

  public static final int listPageLabelTwo = R.id.listPageLabelTwo;

  public static final int listPageListOne = R.id.listPageListOne;

  public static final int listPageListThree = R.id.listPageListThree;

  public static final int listPageListTwo = R.id.listPageListTwo;

  public static final int listPageSectionFour = R.id.listPageSectionFour;

  public static final int listPageSectionOne = R.id.listPageSectionOne;

  public static final int listPageSectionThree = R.id.listPageSectionThree;

  public static final int listPageSectionTwo = R.id.listPageSectionTwo;

  public static final int listThree = R.id.listThree;

  public static final int listTwo = R.id.listTwo;

  /**
   * The name keeps its m prefix exactly as in R.id, so the two read the same.
   */
  public static final int mLayoutExpand = R.id.mLayoutExpand;

  public static final int messageText = R.id.messageText;

  public static final int panelTitleText = R.id.panelTitleText;

  public static final int photoConfirmButton = R.id.photoConfirmButton;

  public static final int photoImage = R.id.photoImage;

  public static final int photoLayout = R.id.photoLayout;

  public static final int photoText = R.id.photoText;

  public static final int progressBar = R.id.progressBar;

  public static final int recyclerView = R.id.recyclerView;

  public static final int rightPanel = R.id.rightPanel;

  public static final int rowFour = R.id.rowFour;

  public static final int rowOne = R.id.rowOne;

  public static final int rowThree = R.id.rowThree;

  public static final int rowTwo = R.id.rowTwo;

  public static final int saveButton = R.id.saveButton;

  public static final int scrollContainer = R.id.scrollContainer;

  public static final int searchEdit = R.id.searchEdit;

  public static final int searchField = R.id.searchField;

  public static final int searchInput = R.id.searchInput;

  public static final int secondPanel = R.id.secondPanel;

  public static final int secondRecyclerView = R.id.secondRecyclerView;

  public static final int secondValueText = R.id.secondValueText;

  public static final int sectionText = R.id.sectionText;

  public static final int spacerView = R.id.spacerView;

  public static final int statusText = R.id.statusText;

  public static final int submitButton = R.id.submitButton;

  public static final int subtitleText = R.id.subtitleText;

  public static final int summaryBottomDivider = R.id.summaryBottomDivider;

  public static final int summaryFooterDivider = R.id.summaryFooterDivider;

  public static final int summaryHintText = R.id.summaryHintText;

  public static final int summaryRootLayout = R.id.summaryRootLayout;

  public static final int summaryTitleText = R.id.summaryTitleText;

  public static final int summaryTopDivider = R.id.summaryTopDivider;

  public static final int summaryUnitText = R.id.summaryUnitText;

  public static final int summaryValueText = R.id.summaryValueText;

  public static final int taskLineFormContainer = R.id.taskLineFormContainer;

  public static final int taskListContainer = R.id.taskListContainer;

  public static final int thirdPanel = R.id.thirdPanel;

  public static final int thirdValueText = R.id.thirdValueText;

  public static final int titleBar = R.id.titleBar;

  public static final int titleLayout = R.id.titleLayout;

  public static final int titleText = R.id.titleText;

  public static final int transferButton = R.id.transferButton;

  public static final int tvCorrectPhone = R.id.tvCorrectPhone;

  public static final int tvStaffPhone = R.id.tvStaffPhone;

  /**
   * Of the R.id copies, this is the only one whose field name differs from the R field it copies.
   * Code that searches for R.id.tvTitleRight by name would not find it; the R field is
   * mTvTitleRight.
   */
  public static final int tvTitleRight = R.id.mTvTitleRight;

  public static final int unitText = R.id.unitText;

  /**
   * Shares the viewId prefix of the literal fields above, but it copies an R.id field and so
   * follows R like its neighbours.
   */
  public static final int viewIdCommunity = R.id.viewIdCommunity;

  public static final int viewIdSubmit = R.id.viewIdSubmit;

  /**
   * The last R.id copy; the class has no fields or methods after it.
   */
  public static final int viewPager = R.id.viewPager;
}
