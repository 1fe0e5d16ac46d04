/*
 * Declares 529 int view ids for com.belmemex.wnyg as static fields, with no methods and no
 * instance state, so other code only reads them and no call order applies. The entry index in the
 * low 16 bits rises by one per field in the order listed, from 0x0000 at ALT to 0x0210 at gone.
 * That order follows the names sorted by character code, not by dictionary or numeric order.
 * Because the values are compile-time constants, they can serve directly as case labels in a
 * switch over a view id.
 */
package com.belmemex.wnyg;

/**
 * Holds the view id constants for com.belmemex.wnyg. Every value follows the Android resource id
 * layout 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. Here every entry has
 * package byte 0x7f and type byte 0x09, so only the low 16 bits tell the names apart. No two names
 * may share a value, or a lookup by id could return the wrong view. Each field is a static final
 * int with a constant initializer, so Java copies the number into every class that reads it. If
 * values here change, any class compiled against the old class keeps the old numbers until it is
 * recompiled.
 */
public final class R$id {
  /**
   * Entry 0x0000 opens the table. As a decimal int, 0x7f090000 is 127 × 16777216 + 9 × 65536 =
   * 2131296256. The top byte 0x7f is below 0x80, so the sign bit is clear and these ids are
   * positive. Names starting with an uppercase letter come first because 'A' to 'Z' (0x41 to 0x5A)
   * sort before lowercase letters (0x61 and up).
   */
  public static final int ALT=0x7f090000;

  /**
   * BOTTOM_END (0x0001) precedes BOTTOM_START (0x0002) since 'E' is less than 'S'. An id splits
   * back into its parts as id >>> 24 for 0x7f, (id >>> 16) & 0xff for 0x09, and id & 0xffff for
   * the entry, which gives 1 here.
   */
  public static final int BOTTOM_END=0x7f090001;

  public static final int BOTTOM_START=0x7f090002;

  /**
   * Follows BOTTOM_START even though 'a' follows 'A' in the alphabet: the comparison is decided at
   * the second character, 'O' (0x4F) against 'a' (0x61), and uppercase codes are lower.
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f090003;

  public static final int BaseQuickAdapter_dragging_support=0x7f090004;

  public static final int BaseQuickAdapter_swiping_support=0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support=0x7f090006;

  public static final int CTRL=0x7f090007;

  public static final int FUNCTION=0x7f090008;

  public static final int FixedBehind=0x7f090009;

  public static final int FixedFront=0x7f09000a;

  public static final int META=0x7f09000b;

  public static final int MatchLayout=0x7f09000c;

  public static final int NO_DEBUG=0x7f09000d;

  /**
   * N_monthCalendar (0x000e) comes after NO_DEBUG (0x000d) because '_' is 0x5F and 'O' is 0x4F.
   * Underscore sorts after uppercase letters but before lowercase ones, which explains several
   * placements further down.
   */
  public static final int N_monthCalendar=0x7f09000e;

  public static final int N_weekCalendar=0x7f09000f;

  public static final int SHIFT=0x7f090010;

  public static final int SHOW_ALL=0x7f090011;

  public static final int SHOW_PATH=0x7f090012;

  public static final int SHOW_PROGRESS=0x7f090013;

  public static final int SYM=0x7f090014;

  public static final int Scale=0x7f090015;

  public static final int TOP_END=0x7f090016;

  public static final int TOP_START=0x7f090017;

  /**
   * TextView1 lands after TOP_START because the second characters compare 'O' (0x4F) against 'e'
   * (0x65).
   */
  public static final int TextView1=0x7f090018;

  public static final int TextView2=0x7f090019;

  public static final int Translate=0x7f09001a;

  /**
   * aac has entry 0x001b, which is 27, so exactly 27 names with an uppercase first letter precede
   * the lowercase block that starts here.
   */
  public static final int aac=0x7f09001b;

  public static final int aacEld=0x7f09001c;

  public static final int accelerate=0x7f09001d;

  public static final int accessibility_action_clickable_span=0x7f09001e;

  /**
   * The 32 accessibility_custom_action_ fields occupy entries 0x001f through 0x003e in string
   * order of their suffix: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. So the id for
   * suffix n is not the id for 0 plus n. For example, 0x7f09001f + 2 is 0x7f090021, which is
   * accessibility_custom_action_10, while _2 is 0x7f09002b. Code that picks one of these by number
   * has to name the field or index a table of the fields.
   */
  public static final int accessibility_custom_action_0=0x7f09001f;

  public static final int accessibility_custom_action_1=0x7f090020;

  public static final int accessibility_custom_action_10=0x7f090021;

  public static final int accessibility_custom_action_11=0x7f090022;

  public static final int accessibility_custom_action_12=0x7f090023;

  public static final int accessibility_custom_action_13=0x7f090024;

  public static final int accessibility_custom_action_14=0x7f090025;

  public static final int accessibility_custom_action_15=0x7f090026;

  public static final int accessibility_custom_action_16=0x7f090027;

  public static final int accessibility_custom_action_17=0x7f090028;

  public static final int accessibility_custom_action_18=0x7f090029;

  public static final int accessibility_custom_action_19=0x7f09002a;

  /**
   * Sits at 0x002b, eleven entries after _1 (0x0020), because _10 through _19 sort between them.
   */
  public static final int accessibility_custom_action_2=0x7f09002b;

  public static final int accessibility_custom_action_20=0x7f09002c;

  public static final int accessibility_custom_action_21=0x7f09002d;

  public static final int accessibility_custom_action_22=0x7f09002e;

  public static final int accessibility_custom_action_23=0x7f09002f;

  public static final int accessibility_custom_action_24=0x7f090030;

  public static final int accessibility_custom_action_25=0x7f090031;

  public static final int accessibility_custom_action_26=0x7f090032;

  public static final int accessibility_custom_action_27=0x7f090033;

  public static final int accessibility_custom_action_28=0x7f090034;

  public static final int accessibility_custom_action_29=0x7f090035;

  public static final int accessibility_custom_action_3=0x7f090036;

  public static final int accessibility_custom_action_30=0x7f090037;

  public static final int accessibility_custom_action_31=0x7f090038;

  public static final int accessibility_custom_action_4=0x7f090039;

  public static final int accessibility_custom_action_5=0x7f09003a;

  public static final int accessibility_custom_action_6=0x7f09003b;

  public static final int accessibility_custom_action_7=0x7f09003c;

  public static final int accessibility_custom_action_8=0x7f09003d;

  /**
   * Closes the run at 0x003e; 0x003e − 0x001f + 1 = 62 − 31 + 1 = 32 fields.
   */
  public static final int accessibility_custom_action_9=0x7f09003e;

  /**
   * accout follows the whole accessibility_ run because the fourth characters compare 'o' against
   * 'e'.
   */
  public static final int accout=0x7f09003f;

  public static final int action0=0x7f090040;

  public static final int actionDown=0x7f090041;

  public static final int actionDownUp=0x7f090042;

  public static final int actionToRecentUser=0x7f090043;

  public static final int actionUp=0x7f090044;

  public static final int action_bar=0x7f090045;

  public static final int action_bar_activity_content=0x7f090046;

  public static final int action_bar_container=0x7f090047;

  public static final int action_bar_root=0x7f090048;

  public static final int action_bar_spinner=0x7f090049;

  public static final int action_bar_subtitle=0x7f09004a;

  public static final int action_bar_title=0x7f09004b;

  public static final int action_container=0x7f09004c;

  public static final int action_context_bar=0x7f09004d;

  public static final int action_divider=0x7f09004e;

  public static final int action_image=0x7f09004f;

  public static final int action_menu_divider=0x7f090050;

  public static final int action_menu_presenter=0x7f090051;

  public static final int action_mode_bar=0x7f090052;

  public static final int action_mode_bar_stub=0x7f090053;

  public static final int action_mode_close_button=0x7f090054;

  public static final int action_text=0x7f090055;

  public static final int actions=0x7f090056;

  public static final int activity_chooser_view_content=0x7f090057;

  public static final int ad_frame_easy_photos=0x7f090058;

  public static final int add=0x7f090059;

  public static final int address=0x7f09005a;

  public static final int address_gong=0x7f09005b;

  public static final int ageRangef=0x7f09005c;

  public static final int ageRanget=0x7f09005d;

  public static final int agentList=0x7f09005e;

  public static final int agentweb_webview_id=0x7f09005f;

  public static final int agree=0x7f090060;

  public static final int alertTitle=0x7f090061;

  public static final int align=0x7f090062;

  public static final int align_bottom_to_end=0x7f090063;

  public static final int align_bottom_to_start=0x7f090064;

  public static final int align_top_to_end=0x7f090065;

  public static final int align_top_to_start=0x7f090066;

  public static final int aligned=0x7f090067;

  public static final int all=0x7f090068;

  public static final int allStates=0x7f090069;

  public static final int always=0x7f09006a;

  public static final int alwaysPeople=0x7f09006b;

  public static final int anim_view=0x7f09006c;

  public static final int animateToEnd=0x7f09006d;

  public static final int animateToStart=0x7f09006e;

  public static final int antiClockwise=0x7f09006f;

  public static final int anticipate=0x7f090070;

  public static final int appBar=0x7f090071;

  public static final int arc=0x7f090072;

  public static final int archSquare=0x7f090073;

  public static final int archSquareArea=0x7f090074;

  public static final int archsqureRangeTv=0x7f090075;

  public static final int area=0x7f090076;

  public static final int areaDropdown=0x7f090077;

  public static final int areaRangef=0x7f090078;

  public static final int areaRanget=0x7f090079;

  public static final int areaTitleTv=0x7f09007a;

  public static final int areaTv=0x7f09007b;

  public static final int arrow=0x7f09007c;

  public static final int asConfigured=0x7f09007d;

  public static final int asterisk=0x7f09007e;

  public static final int async=0x7f09007f;

  public static final int audioButton=0x7f090080;

  public static final int audioImageView=0x7f090081;

  public static final int audioIv=0x7f090082;

  public static final int authsdk_back_btn=0x7f090083;

  public static final int authsdk_checkbox_view=0x7f090084;

  public static final int authsdk_iv_loading=0x7f090085;

  public static final int authsdk_lly_loading=0x7f090086;

  public static final int authsdk_login_view=0x7f090087;

  public static final int authsdk_logorl_view=0x7f090088;

  public static final int authsdk_nologobg_view=0x7f090089;

  public static final int authsdk_number_view=0x7f09008a;

  public static final int authsdk_privacy_body_view=0x7f09008b;

  public static final int authsdk_privacy_protocol_view=0x7f09008c;

  public static final int authsdk_privacy_title_view=0x7f09008d;

  public static final int authsdk_progressBar=0x7f09008e;

  public static final int authsdk_protocol_view=0x7f09008f;

  public static final int authsdk_switch_view=0x7f090090;

  public static final int authsdk_title_rl=0x7f090091;

  public static final int authsdk_title_tv=0x7f090092;

  public static final int authsdk_title_view=0x7f090093;

  public static final int authsdk_webview=0x7f090094;

  /**
   * auto (0x0095) precedes autoComplete (0x0096): when one name is a prefix of another, the
   * shorter sorts first.
   */
  public static final int auto=0x7f090095;

  public static final int autoComplete=0x7f090096;

  public static final int autoCompleteToEnd=0x7f090097;

  public static final int autoCompleteToStart=0x7f090098;

  public static final int autoFocus=0x7f090099;

  /**
   * auto_focus (0x009a) and autoFocus (0x0099) are separate fields with separate values. Java
   * treats the two spellings as unrelated identifiers, so using one in place of the other compiles
   * and yields a different id.
   */
  public static final int auto_focus=0x7f09009a;

  public static final int avatar=0x7f09009b;

  public static final int back=0x7f09009c;

  public static final int back_img_in=0x7f09009d;

  public static final int back_layout=0x7f09009e;

  public static final int back_layout_landscape=0x7f09009f;

  public static final int background=0x7f0900a0;

  public static final int banner=0x7f0900a1;

  public static final int barrier=0x7f0900a2;

  public static final int baseRatingBar=0x7f0900a3;

  /**
   * baseRatingBar1 to baseRatingBar4 follow baseRatingBar (0x00a3) at 0x00a4 to 0x00a7. Here,
   * unlike the accessibility run, the id for suffix n equals the baseRatingBar id plus n, for n
   * from 1 to 4.
   */
  public static final int baseRatingBar1=0x7f0900a4;

  public static final int baseRatingBar2=0x7f0900a5;

  public static final int baseRatingBar3=0x7f0900a6;

  public static final int baseRatingBar4=0x7f0900a7;

  public static final int baseline=0x7f0900a8;

  public static final int beginOnFirstDraw=0x7f0900a9;

  public static final int beginning=0x7f0900aa;

  public static final int bestChoice=0x7f0900ab;

  public static final int bg=0x7f0900ac;

  public static final int bigEt=0x7f0900ad;

  public static final int bill=0x7f0900ae;

  public static final int billType=0x7f0900af;

  public static final int birthday=0x7f0900b0;

  /**
   * The spaces around = here and on other lines do not change the value; blackList is entry
   * 0x00b1, or 177.
   */
  public static final int blackList = 0x7f0900b1;

  /**
   * Sorts after blackList because '_' (0x5F) is above 'L' (0x4C), but before blocking because 'a'
   * precedes 'o' at the third character.
   */
  public static final int black_switch_button = 0x7f0900b2;

  public static final int blocking=0x7f0900b3;

  public static final int bold=0x7f0900b4;

  public static final int bottom=0x7f0900b5;

  public static final int bottom_action=0x7f0900b6;

  public static final int bottom_left=0x7f0900b7;

  public static final int bottom_line=0x7f0900b8;

  public static final int bottom_nar_bar=0x7f0900b9;

  public static final int bottom_right=0x7f0900ba;

  public static final int bounce=0x7f0900bb;

  public static final int bounceBoth=0x7f0900bc;

  public static final int bounceEnd=0x7f0900bd;

  public static final int bounceStart=0x7f0900be;

  public static final int box=0x7f0900bf;

  public static final int bt=0x7f0900c0;

  public static final int btn=0x7f0900c1;

  /**
   * btnBg precedes btnCancel since 'B' < 'C'. The btn_ names come only after btnSubmit (0x00c6),
   * starting at btn_background_update (0x00c7), because '_' sorts above every uppercase letter.
   */
  public static final int btnBg = 0x7f0900c2;

  public static final int btnCancel=0x7f0900c3;

  public static final int btnCheck=0x7f0900c4;

  public static final int btnOk=0x7f0900c5;

  public static final int btnSubmit=0x7f0900c6;

  public static final int btn_background_update=0x7f0900c7;

  public static final int btn_cancel=0x7f0900c8;

  public static final int btn_clip=0x7f0900c9;

  public static final int btn_commit=0x7f0900ca;

  public static final int btn_show_origin=0x7f0900cb;

  public static final int btn_text=0x7f0900cc;

  public static final int btn_undo=0x7f0900cd;

  public static final int btn_update=0x7f0900ce;

  public static final int building = 0x7f0900cf;

  public static final int buildingInfo=0x7f0900d0;

  public static final int business=0x7f0900d1;

  public static final int businessTitleTv = 0x7f0900d2;

  public static final int buttonPanel=0x7f0900d3;

  public static final int bv_barcode=0x7f0900d4;

  public static final int cache_measures=0x7f0900d5;

  public static final int call=0x7f0900d6;

  public static final int callMeasure=0x7f0900d7;

  public static final int callPhone=0x7f0900d8;

  public static final int camera1=0x7f0900d9;

  public static final int camera2=0x7f0900da;

  public static final int cameraPreviewView=0x7f0900db;

  public static final int cancel = 0x7f0900dc;

  public static final int cancel_action=0x7f0900dd;

  public static final int cancel_button=0x7f0900de;

  public static final int capture_layout=0x7f0900df;

  public static final int carryVelocity=0x7f0900e0;

  public static final int category = 0x7f0900e1;

  public static final int cb_box=0x7f0900e2;

  public static final int cb_original=0x7f0900e3;

  public static final int cellName = 0x7f0900e4;

  /**
   * center (0x00e5) precedes the longer center names as a prefix. center_horizontal (0x00e9)
   * follows centerInside (0x00e8) because '_' (0x5F) is above 'I' (0x49).
   */
  public static final int center=0x7f0900e5;

  public static final int centerContent=0x7f0900e6;

  public static final int centerCrop=0x7f0900e7;

  public static final int centerInside=0x7f0900e8;

  public static final int center_horizontal=0x7f0900e9;

  public static final int center_to_end=0x7f0900ea;

  public static final int center_to_start=0x7f0900eb;

  public static final int center_vertical=0x7f0900ec;

  /**
   * centetContent (0x00ed) and centerContent (0x00e6) are distinct fields with distinct ids.
   * centetContent sorts after every center name because 'r' precedes 't' at the sixth character.
   */
  public static final int centetContent=0x7f0900ed;

  public static final int cg_colors=0x7f0900ee;

  public static final int chain=0x7f0900ef;

  public static final int chain2=0x7f0900f0;

  public static final int chains=0x7f0900f1;

  public static final int charges_list = 0x7f0900f2;

  public static final int checkInDate = 0x7f0900f3;

  public static final int checkView=0x7f0900f4;

  public static final int checkbox=0x7f0900f5;

  public static final int checked=0x7f0900f6;

  public static final int chip=0x7f0900f7;

  /**
   * chip1 to chip3 (0x00f8 to 0x00fa) equal the chip id 0x00f7 plus 1, 2 and 3. chip_group
   * (0x00fb) comes next because '_' (0x5F) sorts above the digits '1' to '3' (0x31 to 0x33).
   */
  public static final int chip1=0x7f0900f8;

  public static final int chip2=0x7f0900f9;

  public static final int chip3=0x7f0900fa;

  public static final int chip_group=0x7f0900fb;

  public static final int chooseContactsIv = 0x7f0900fc;

  public static final int chronometer=0x7f0900fd;

  public static final int circle=0x7f0900fe;

  public static final int circle_center=0x7f0900ff;

  /**
   * cj is entry 0x0100, the first index that needs a third hex digit: 0x7f090100 & 0xffff is 256.
   * The carry stays inside the low 16 bits, so the type byte remains 0x09.
   */
  public static final int cj = 0x7f090100;

  public static final int cl1=0x7f090101;

  public static final int cl2=0x7f090102;

  public static final int clear = 0x7f090103;

  public static final int clear_text=0x7f090104;

  public static final int clientName = 0x7f090105;

  public static final int client_from=0x7f090106;

  public static final int client_mobile_call = 0x7f090107;

  public static final int client_mobile_see=0x7f090108;

  public static final int client_num=0x7f090109;

  public static final int client_phone=0x7f09010a;

  public static final int clientline = 0x7f09010b;

  public static final int clip_horizontal=0x7f09010c;

  public static final int clip_vertical=0x7f09010d;

  public static final int clockwise=0x7f09010e;

  public static final int close = 0x7f09010f;

  public static final int closeTv=0x7f090110;

  public static final int close_tip=0x7f090111;

  public static final int closest=0x7f090112;

  public static final int cloudy=0x7f090113;

  public static final int collapseActionView=0x7f090114;

  public static final int color=0x7f090115;

  public static final int column=0x7f090116;

  public static final int column_reverse=0x7f090117;

  public static final int comeFrom = 0x7f090118;

  /**
   * Directly follows comeFrom (0x0118) at 0x0119. The two names differ only in the case of one
   * letter, 'F' (0x46) against 'f' (0x66), and they are separate constants with separate ids.
   */
  public static final int comefrom=0x7f090119;

  public static final int commissionTv=0x7f09011a;

  public static final int communityList = 0x7f09011b;

  public static final int communityName=0x7f09011c;

  public static final int company = 0x7f09011d;

  public static final int compatible=0x7f09011e;

  public static final int compress=0x7f09011f;

  public static final int confirm = 0x7f090120;

  public static final int confirmTv = 0x7f090121;

  public static final int confirm_button=0x7f090122;

  public static final int constraint=0x7f090123;

  public static final int contacts = 0x7f090124;

  public static final int contactsList = 0x7f090125;

  public static final int container=0x7f090126;

  public static final int content = 0x7f090127;

  public static final int contentPanel=0x7f090128;

  public static final int content_container=0x7f090129;

  public static final int contiguous=0x7f09012a;

  public static final int continuousVelocity=0x7f09012b;

  public static final int contractNo=0x7f09012c;

  public static final int conversionListView=0x7f09012d;

  public static final int conversionRecyclerView=0x7f09012e;

  public static final int cooperationLevel = 0x7f09012f;

  public static final int coordinator=0x7f090130;

  public static final int copy = 0x7f090131;

  public static final int cos=0x7f090132;

  public static final int cotent_rl=0x7f090133;

  public static final int count=0x7f090134;

  public static final int countDown=0x7f090135;

  public static final int counterclockwise=0x7f090136;

  public static final int cover_preview=0x7f090137;

  public static final int cover_preview_bg=0x7f090138;

  public static final int cr_red=0x7f090139;

  public static final int cr_white=0x7f09013a;

  public static final int credit=0x7f09013b;

  public static final int curStatus = 0x7f09013c;

  public static final int currentCompany = 0x7f09013d;

  public static final int currentState=0x7f09013e;

  public static final int custom=0x7f09013f;

  public static final int customPanel=0x7f090140;

  public static final int customerCardNoTv=0x7f090141;

  public static final int customerHouseNameTv=0x7f090142;

  public static final int customerNamePhone=0x7f090143;

  public static final int customerNameTv=0x7f090144;

  public static final int cut=0x7f090145;

  public static final int daikuan=0x7f090146;

  public static final int dataBinding=0x7f090147;

  public static final int date=0x7f090148;

  public static final int date_picker_actions=0x7f090149;

  public static final int day=0x7f09014a;

  public static final int daylight=0x7f09014b;

  public static final int deal = 0x7f09014c;

  public static final int dealLayout = 0x7f09014d;

  public static final int dealPrice=0x7f09014e;

  public static final int deal_line = 0x7f09014f;

  public static final int decelerate=0x7f090150;

  public static final int decelerateAndComplete=0x7f090151;

  public static final int decor_content_parent=0x7f090152;

  public static final int decoration = 0x7f090153;

  public static final int default_activity_button=0x7f090154;

  public static final int degree_seek_bar=0x7f090155;

  public static final int del=0x7f090156;

  public static final int del1=0x7f090157;

  public static final int delete=0x7f090158;

  public static final int deltaRelative=0x7f090159;

  public static final int departmentTitleTv=0x7f09015a;

  public static final int dependency_ordering=0x7f09015b;

  public static final int des=0x7f09015c;

  public static final int design_bottom_sheet=0x7f09015d;

  public static final int design_menu_item_action_area=0x7f09015e;

  public static final int design_menu_item_action_area_stub=0x7f09015f;

  public static final int design_menu_item_text=0x7f090160;

  public static final int design_navigation_view=0x7f090161;

  public static final int detail=0x7f090162;

  public static final int deviceDefault=0x7f090163;

  public static final int dialog_button=0x7f090164;

  public static final int dialog_message=0x7f090165;

  public static final int dialog_modal_cancel=0x7f090166;

  public static final int dialog_modal_ok=0x7f090167;

  public static final int dialog_modal_title=0x7f090168;

  public static final int dialog_negative=0x7f090169;

  public static final int dialog_positive=0x7f09016a;

  public static final int dialog_sure_btn=0x7f09016b;

  /**
   * dialog_tilte (0x016c) and dialog_title (0x016d) are two constants one entry apart that differ
   * only by two swapped letters. Mixing them up compiles without error and yields the neighbouring
   * id.
   */
  public static final int dialog_tilte=0x7f09016c;

  public static final int dialog_title=0x7f09016d;

  public static final int dian=0x7f09016e;

  public static final int dimensions=0x7f09016f;

  public static final int direct=0x7f090170;

  public static final int direction = 0x7f090171;

  public static final int disableHome=0x7f090172;

  public static final int disableIntraAutoTransition=0x7f090173;

  public static final int disablePostScroll=0x7f090174;

  public static final int disableScroll=0x7f090175;

  public static final int disjoint=0x7f090176;

  /**
   * distribution1 to distribution3 take consecutive entries 0x0177 to 0x0179, so within this run
   * the id rises by one with the suffix.
   */
  public static final int distribution1 = 0x7f090177;

  public static final int distribution2 = 0x7f090178;

  public static final int distribution3 = 0x7f090179;

  public static final int district = 0x7f09017a;

  public static final int dk = 0x7f09017b;

  public static final int dng=0x7f09017c;

  public static final int dot=0x7f09017d;

  public static final int down=0x7f09017e;

  public static final int dragAnticlockwise=0x7f09017f;

  public static final int dragClockwise=0x7f090180;

  public static final int dragDown=0x7f090181;

  public static final int dragEnd=0x7f090182;

  public static final int dragLeft=0x7f090183;

  public static final int dragRight=0x7f090184;

  public static final int dragStart=0x7f090185;

  public static final int dragUp=0x7f090186;

  public static final int draw3x3=0x7f090187;

  public static final int draw4x4=0x7f090188;

  public static final int drawPhi=0x7f090189;

  /**
   * Follows draw3x3 and draw4x4, since digits sort below letters, and then drawPhi, because at the
   * fifth character 'P' (0x50) is below 'e' (0x65).
   */
  public static final int draweeView=0x7f09018a;

  public static final int drop=0x7f09018b;

  public static final int dropdown_menu=0x7f09018c;

  public static final int easeIn=0x7f09018d;

  public static final int easeInOut=0x7f09018e;

  public static final int easeOut=0x7f09018f;

  public static final int east=0x7f090190;

  public static final int edit=0x7f090191;

  public static final int editText=0x7f090192;

  public static final int editTextPassword = 0x7f090193;

  public static final int editTextTextPersonName = 0x7f090194;

  public static final int edit_query=0x7f090195;

  public static final int education = 0x7f090196;

  public static final int elastic=0x7f090197;

  public static final int email=0x7f090198;

  public static final int emojiPageIndicatorView=0x7f090199;

  public static final int emojiViewPager=0x7f09019a;

  public static final int emoji_del=0x7f09019b;

  public static final int emoji_send=0x7f09019c;

  public static final int emoji_view=0x7f09019d;

  public static final int emoji_view_pager=0x7f09019e;

  public static final int emotionImageView=0x7f09019f;

  public static final int empty=0x7f0901a0;

  public static final int emptyLayout=0x7f0901a1;

  public static final int enable_service_text=0x7f0901a2;

  public static final int end=0x7f0901a3;

  public static final int endDate = 0x7f0901a4;

  public static final int endToStart=0x7f0901a5;

  public static final int end_padder=0x7f0901a6;

  public static final int enterAlways=0x7f0901a7;

  public static final int enterAlwaysCollapsed=0x7f0901a8;

  public static final int equipment_group=0x7f0901a9;

  /**
   * et (0x01aa) comes before the et_ names as a prefix. et_cellname through et_text then run
   * alphabetically from 0x01ab to 0x01b1.
   */
  public static final int et=0x7f0901aa;

  public static final int et_cellname = 0x7f0901ab;

  public static final int et_high=0x7f0901ac;

  public static final int et_low=0x7f0901ad;

  public static final int et_ownername=0x7f0901ae;

  public static final int et_phone = 0x7f0901af;

  public static final int et_relation = 0x7f0901b0;

  public static final int et_text=0x7f0901b1;

  public static final int evaluate=0x7f0901b2;

  public static final int ex_header=0x7f0901b3;

  public static final int examineStateGrid = 0x7f0901b4;

  public static final int examineTitleTv = 0x7f0901b5;

  public static final int excuse=0x7f0901b6;

  public static final int exitUntilCollapsed=0x7f0901b7;

  public static final int expand=0x7f0901b8;

  public static final int expandClickView=0x7f0901b9;

  public static final int expandLayout=0x7f0901ba;

  public static final int expand_activities_button=0x7f0901bb;

  public static final int expanded_menu=0x7f0901bc;

  public static final int expected=0x7f0901bd;

  public static final int exposureCorrection=0x7f0901be;

  public static final int extImageView=0x7f0901bf;

  public static final int fab=0x7f0901c0;

  public static final int fab_camera=0x7f0901c1;

  public static final int fade=0x7f0901c2;

  public static final int fast=0x7f0901c3;

  public static final int fastest=0x7f0901c4;

  /**
   * fee (0x01c5) precedes feeTv (0x01c6) by the prefix rule. feedback (0x01c7) follows feeTv
   * because 'T' (0x54) is below 'd' (0x64).
   */
  public static final int fee=0x7f0901c5;

  public static final int feeTv=0x7f0901c6;

  public static final int feedback = 0x7f0901c7;

  public static final int female = 0x7f0901c8;

  public static final int fill=0x7f0901c9;

  public static final int fillCenter=0x7f0901ca;

  public static final int fillEnd=0x7f0901cb;

  public static final int fillStart=0x7f0901cc;

  public static final int fill_horizontal=0x7f0901cd;

  public static final int fill_vertical=0x7f0901ce;

  public static final int filled=0x7f0901cf;

  public static final int filterControl1=0x7f0901d0;

  public static final int filterControl2=0x7f0901d1;

  public static final int fingerDragHelper=0x7f0901d2;

  public static final int firstDate = 0x7f0901d3;

  public static final int first_image=0x7f0901d4;

  /**
   * fitBottomStart (0x01d5) precedes fitCenter (0x01d6) since 'B' < 'C'. fitToContents (0x01d9)
   * precedes fitXY (0x01da) since 'T' < 'X'.
   */
  public static final int fitBottomStart=0x7f0901d5;

  public static final int fitCenter=0x7f0901d6;

  public static final int fitEnd=0x7f0901d7;

  public static final int fitStart=0x7f0901d8;

  public static final int fitToContents=0x7f0901d9;

  public static final int fitXY=0x7f0901da;

  public static final int five=0x7f0901db;

  public static final int fixed=0x7f0901dc;

  public static final int fl_camera=0x7f0901dd;

  public static final int fl_fragment=0x7f0901de;

  public static final int flash = 0x7f0901df;

  public static final int flash_light_layout=0x7f0901e0;

  public static final int flash_light_ll=0x7f0901e1;

  public static final int flash_light_text=0x7f0901e2;

  public static final int flex_end=0x7f0901e3;

  public static final int flex_start=0x7f0901e4;

  public static final int flexbox=0x7f0901e5;

  public static final int flexboxLayout = 0x7f0901e6;

  public static final int flip=0x7f0901e7;

  public static final int floating=0x7f0901e8;

  public static final int floatingBtn = 0x7f0901e9;

  public static final int floor=0x7f0901ea;

  public static final int floorList = 0x7f0901eb;

  public static final int floorRangef = 0x7f0901ec;

  public static final int floorRanget = 0x7f0901ed;

  public static final int flowCamera=0x7f0901ee;

  /**
   * flowLayout (0x01ef), flowTagLayout (0x01f0), flow_tv (0x01f1) and flowlayoutStatus (0x01f2)
   * show the code order at the fifth character: 'L' 0x4C, 'T' 0x54, '_' 0x5F, then 'l' 0x6C.
   */
  public static final int flowLayout=0x7f0901ef;

  public static final int flowTagLayout = 0x7f0901f0;

  public static final int flow_tv=0x7f0901f1;

  public static final int flowlayoutStatus = 0x7f0901f2;

  public static final int flowlayoutType = 0x7f0901f3;

  public static final int flowtags=0x7f0901f4;

  public static final int fluorescent=0x7f0901f5;

  public static final int fm_center_progress_container=0x7f0901f6;

  public static final int fm_image_show_origin_container=0x7f0901f7;

  public static final int focusCrop=0x7f0901f8;

  public static final int focusMarkerContainer=0x7f0901f9;

  public static final int focusMarkerFill=0x7f0901fa;

  public static final int focus_view=0x7f0901fb;

  public static final int folder_list=0x7f0901fc;

  public static final int forever=0x7f0901fd;

  public static final int fouce_view=0x7f0901fe;

  /**
   * fragment is entry 0x01ff and fragment_container is 0x0200. As at cj, the step from 0x1ff to
   * 0x200 changes only the low 16 bits.
   */
  public static final int fragment=0x7f0901ff;

  public static final int fragment_container=0x7f090200;

  public static final int fragment_container_view_tag=0x7f090201;

  public static final int fragment_preview=0x7f090202;

  public static final int framelayout=0x7f090203;

  public static final int freeDeliveryFlagTv=0x7f090204;

  public static final int front=0x7f090205;

  public static final int frost=0x7f090206;

  /**
   * gallery_Layout (0x0207) precedes gallery_Layout_landscape (0x0208) because a name that is a
   * prefix of another sorts first.
   */
  public static final int gallery_Layout=0x7f090207;

  public static final int gallery_Layout_landscape=0x7f090208;

  public static final int gender=0x7f090209;

  public static final int genderIcon=0x7f09020a;

  public static final int ghost_view=0x7f09020b;

  public static final int ghost_view_holder=0x7f09020c;

  public static final int glSurface=0x7f09020d;

  public static final int gl_surface_view=0x7f09020e;

  public static final int glide_custom_view_target_tag=0x7f09020f;

  /**
   * gone is the last entry, 0x0210 or 528, so its int value is 2131296256 + 528 = 2131296784. The
   * 16-bit entry field holds up to 0xffff, far above this, so the type byte stays 0x09 across the
   * class.
   */
  public static final int gone=0x7f090210;
}
