/*
 * Maps color resource names to the int identifiers that Android color lookups take, one public
 * static final int per name, 1175 constants in all, on a final class that cannot be instantiated.
 * Each value packs three fields: the top byte is 0x7f, the next byte is 0x06, and the low 16 bits
 * are the entry's zero-based position in the listing, running without gaps from 0x0000 to 0x0496.
 * The names are sorted in character-code order, so digits sort before upper case, upper case
 * before underscore, and underscore before lower case. Nothing here holds an actual color; a
 * caller passes an ID to the resource system, which returns the packaged ARGB value or color state
 * list.
 */
package com.belmemex.wnyg;

/**
 * Holds only constants and no state. Every field is a constant variable (static, final, primitive,
 * initialized with a literal), so javac copies the number into each class that reads it instead of
 * loading this class at run time. Changing a value here therefore has no effect on classes
 * compiled earlier until they are rebuilt. All values lie between 0x7f060000 (2131099648) and
 * 0x7f060496 (2131100822), so none is zero or negative, and none collides with zero used as a "no
 * resource" value.
 */
public final class R$color {
  /**
   * First entry, so its low 16 bits are 0x0000. Split it as (id >>> 24) & 0xff = 0x7f, (id >>> 16)
   * & 0xff = 0x06, and id & 0xffff = 0. In decimal, which is how these IDs usually appear in logs
   * and exception messages, this is 2131099648, and every later entry adds its position to that
   * base.
   */
  public static final int Blue = 0x7f060000;

  /**
   * Comes after Blue and before Green because 'C' (0x43) sorts between 'B' (0x42) and 'G' (0x47).
   * The sort uses raw character codes and ignores letter case or word meaning, which is why the
   * mixed-case names at the top are split apart from their lower-case counterparts further down.
   */
  public static final int COLOR_5A60F5 = 0x7f060001;

  public static final int Green = 0x7f060002;

  /**
   * The N_-prefixed group sits among the capitalized names because 'N' (0x4e) falls between 'G'
   * and 'O'. Its entries run from position 3 to 13 (0x0003 to 0x000d), and each is exactly one
   * more than the entry before it.
   */
  public static final int N_defaultLunarTextColor = 0x7f060003;

  public static final int N_defaultSolarTextColor = 0x7f060004;

  public static final int N_holidayTextColor = 0x7f060005;

  public static final int N_hollowCircleColor = 0x7f060006;

  public static final int N_pointColor = 0x7f060007;

  public static final int N_solidCircleColor = 0x7f060008;

  public static final int N_stretchTextColor = 0x7f060009;

  public static final int N_todayCheckedColor = 0x7f06000a;

  public static final int N_todaySolarUnCheckedTextColor = 0x7f06000b;

  public static final int N_white = 0x7f06000c;

  public static final int N_workdayTextColor = 0x7f06000d;

  /**
   * Orange and Yellow are the last capitalized names. Yellow at 0x000f is position 15, and the
   * next entry, at 0x0010, starts the lower-case names, because every upper-case letter sorts
   * before every lower-case letter.
   */
  public static final int Orange = 0x7f06000e;

  public static final int Yellow = 0x7f06000f;

  /**
   * First lower-case name, at position 16 (0x0010). From here on, the order follows lower-case
   * letters, digits, and underscores by their codes: '_' is 0x5f, digits are 0x30 to 0x39, and
   * lower-case letters are 0x61 to 0x7a.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060010;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060011;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060012;

  public static final int abc_btn_colored_text_material = 0x7f060013;

  public static final int abc_color_highlight_material = 0x7f060014;

  public static final int abc_decor_view_status_guard = 0x7f060015;

  public static final int abc_decor_view_status_guard_light = 0x7f060016;

  public static final int abc_hint_foreground_material_dark = 0x7f060017;

  public static final int abc_hint_foreground_material_light = 0x7f060018;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060019;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06001a;

  public static final int abc_primary_text_material_dark = 0x7f06001b;

  public static final int abc_primary_text_material_light = 0x7f06001c;

  /**
   * Among the abc_search_url_text entries, the bare name comes first because a name that is a
   * prefix of another always sorts before it. The suffixed names follow in the order of their next
   * letter: normal, pressed, selected.
   */
  public static final int abc_search_url_text = 0x7f06001d;

  public static final int abc_search_url_text_normal = 0x7f06001e;

  public static final int abc_search_url_text_pressed = 0x7f06001f;

  public static final int abc_search_url_text_selected = 0x7f060020;

  public static final int abc_secondary_text_material_dark = 0x7f060021;

  public static final int abc_secondary_text_material_light = 0x7f060022;

  public static final int abc_tint_btn_checkable = 0x7f060023;

  public static final int abc_tint_default = 0x7f060024;

  public static final int abc_tint_edittext = 0x7f060025;

  public static final int abc_tint_seek_thumb = 0x7f060026;

  public static final int abc_tint_spinner = 0x7f060027;

  public static final int abc_tint_switch_track = 0x7f060028;

  /**
   * accent_ follows all abc_ names because the second letters compare 'b' (0x62) against 'c'
   * (0x63). That makes 0x7f060029 (position 41) the first ID outside the abc_ run.
   */
  public static final int accent_material_dark = 0x7f060029;

  public static final int accent_material_light = 0x7f06002a;

  /**
   * Of these three album names, album_item_count and album_item_name come before
   * album_items_background because '_' (0x5f) sorts below 's' (0x73) at the tenth character. That
   * is why the plural form is last even though it is the longest.
   */
  public static final int album_item_count_easy_photos = 0x7f06002b;

  public static final int album_item_name_easy_photos = 0x7f06002c;

  public static final int album_items_background_easy_photos = 0x7f06002d;

  public static final int androidx_core_ripple_material_light = 0x7f06002e;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06002f;

  /**
   * The attendance_color_ entries sort by their hex-looking suffixes as text, so
   * attendance_color_408DF7 (0x32) comes just before attendance_color_408DF8 (0x33). The name
   * attendance_normal follows the whole group because 'n' sorts after 'c'.
   */
  public static final int attendance_color_2B63CE = 0x7f060030;

  public static final int attendance_color_2C2C2C = 0x7f060031;

  public static final int attendance_color_408DF7 = 0x7f060032;

  public static final int attendance_color_408DF8 = 0x7f060033;

  public static final int attendance_color_545C64 = 0x7f060034;

  public static final int attendance_color_55BA88 = 0x7f060035;

  public static final int attendance_color_56B98A = 0x7f060036;

  public static final int attendance_color_596169 = 0x7f060037;

  public static final int attendance_color_5D656D = 0x7f060038;

  public static final int attendance_color_5F676F = 0x7f060039;

  public static final int attendance_color_636A72 = 0x7f06003a;

  public static final int attendance_color_646E76 = 0x7f06003b;

  public static final int attendance_color_697179 = 0x7f06003c;

  public static final int attendance_color_6F6F6F = 0x7f06003d;

  public static final int attendance_color_9B9B9B = 0x7f06003e;

  public static final int attendance_color_C5C8D0 = 0x7f06003f;

  public static final int attendance_color_E2AE51 = 0x7f060040;

  public static final int attendance_color_FF8702 = 0x7f060041;

  public static final int attendance_normal = 0x7f060042;

  public static final int background_floating_material_dark = 0x7f060043;

  public static final int background_floating_material_light = 0x7f060044;

  public static final int background_material_dark = 0x7f060045;

  public static final int background_material_light = 0x7f060046;

  /**
   * black at 0x0047 is position 71. The blackfont names follow it because a name that is a prefix
   * of another sorts first.
   */
  public static final int black = 0x7f060047;

  public static final int blackfont = 0x7f060048;

  public static final int blackfont1 = 0x7f060049;

  public static final int blackfont2 = 0x7f06004a;

  /**
   * blackfont_1 comes after blackfont2 because '_' (0x5f) sorts above the digit '2' (0x32).
   * Digit-suffixed names in this file are therefore not grouped by their underscore.
   */
  public static final int blackfont_1 = 0x7f06004b;

  public static final int blackfont_2 = 0x7f06004c;

  public static final int blackfont_3 = 0x7f06004d;

  public static final int blackfont_5 = 0x7f06004e;

  public static final int blue = 0x7f06004f;

  public static final int bright_foreground_disabled_material_dark = 0x7f060050;

  public static final int bright_foreground_disabled_material_light = 0x7f060051;

  public static final int bright_foreground_inverse_material_dark = 0x7f060052;

  public static final int bright_foreground_inverse_material_light = 0x7f060053;

  public static final int bright_foreground_material_dark = 0x7f060054;

  public static final int bright_foreground_material_light = 0x7f060055;

  public static final int btn_cancel_color = 0x7f060056;

  public static final int btn_confirm_color = 0x7f060057;

  public static final int button_material_dark = 0x7f060058;

  public static final int button_material_light = 0x7f060059;

  public static final int cardview_dark_background = 0x7f06005a;

  public static final int cardview_light_background = 0x7f06005b;

  public static final int cardview_shadow_end_color = 0x7f06005c;

  public static final int cardview_shadow_start_color = 0x7f06005d;

  public static final int checkbox_themeable_attribute_color = 0x7f06005e;

  /**
   * colorAccent, colorPrimary and colorPrimaryDark come before every color_ name because 'A'
   * (0x41) and 'P' (0x50) both sort below '_' (0x5f). colorPrimary is at 0x0060, position 96.
   */
  public static final int colorAccent = 0x7f06005f;

  public static final int colorPrimary = 0x7f060060;

  public static final int colorPrimaryDark = 0x7f060061;

  /**
   * The color_ run starts here at position 98 (0x0062) and ends with color_tab_selected at 0x01d2
   * (466), so it covers 369 entries. Suffixes beginning with digits come first, then upper-case
   * hex-style names, then lower-case words, all in plain character order.
   */
  public static final int color_003A8C = 0x7f060062;

  public static final int color_00789B = 0x7f060063;

  public static final int color_0091FF = 0x7f060064;

  public static final int color_0096DE = 0x7f060065;

  public static final int color_00A9F2 = 0x7f060066;

  public static final int color_00B4BB = 0x7f060067;

  public static final int color_00BFBF = 0x7f060068;

  public static final int color_00C5C7 = 0x7f060069;

  public static final int color_0169B7 = 0x7f06006a;

  public static final int color_01AB91 = 0x7f06006b;

  public static final int color_028CB4 = 0x7f06006c;

  public static final int color_028DB4 = 0x7f06006d;

  public static final int color_028DB5 = 0x7f06006e;

  public static final int color_038CB5 = 0x7f06006f;

  public static final int color_048EB5 = 0x7f060070;

  public static final int color_060606 = 0x7f060071;

  public static final int color_096DD9 = 0x7f060072;

  public static final int color_0ECDBD = 0x7f060073;

  public static final int color_10BFC5 = 0x7f060074;

  public static final int color_11A3CA = 0x7f060075;

  public static final int color_11CCD0 = 0x7f060076;

  public static final int color_13A5CC = 0x7f060077;

  public static final int color_15B1A0 = 0x7f060078;

  public static final int color_1674F4 = 0x7f060079;

  public static final int color_169BD5 = 0x7f06007a;

  public static final int color_1890FF = 0x7f06007b;

  public static final int color_1A1A1A = 0x7f06007c;

  public static final int color_1A7DEA = 0x7f06007d;

  public static final int color_1CACB9 = 0x7f06007e;

  public static final int color_1CB4DA = 0x7f06007f;

  public static final int color_1E40AE = 0x7f060080;

  public static final int color_208AFF = 0x7f060081;

  public static final int color_20BBA3 = 0x7f060082;

  public static final int color_21A63E = 0x7f060083;

  public static final int color_21A689 = 0x7f060084;

  public static final int color_2294FE = 0x7f060085;

  public static final int color_242424 = 0x7f060086;

  public static final int color_2475F2 = 0x7f060087;

  public static final int color_24CEA8 = 0x7f060088;

  public static final int color_252525 = 0x7f060089;

  public static final int color_25B6D8 = 0x7f06008a;

  public static final int color_262626 = 0x7f06008b;

  public static final int color_2675F0 = 0x7f06008c;

  public static final int color_28CCA9 = 0x7f06008d;

  public static final int color_2ADED8 = 0x7f06008e;

  public static final int color_2C69C7 = 0x7f06008f;

  public static final int color_318DFD = 0x7f060090;

  public static final int color_32A7DA = 0x7f060091;

  public static final int color_32DADD = 0x7f060092;

  public static final int color_333333 = 0x7f060093;

  public static final int color_338CB4 = 0x7f060094;

  public static final int color_338CFE = 0x7f060095;

  public static final int color_33C0C2 = 0x7f060096;

  public static final int color_343434 = 0x7f060097;

  public static final int color_383838 = 0x7f060098;

  public static final int color_39D4AA = 0x7f060099;

  public static final int color_3BB9EB = 0x7f06009a;

  public static final int color_3C3836 = 0x7f06009b;

  public static final int color_3C3C3C = 0x7f06009c;

  public static final int color_3D65A3 = 0x7f06009d;

  public static final int color_3D99E0 = 0x7f06009e;

  public static final int color_4190B6 = 0x7f06009f;

  public static final int color_4436FF = 0x7f0600a0;

  public static final int color_447BCF = 0x7f0600a1;

  public static final int color_448ACA = 0x7f0600a2;

  public static final int color_4577C3 = 0x7f0600a3;

  public static final int color_458BDB = 0x7f0600a4;

  public static final int color_475AFF = 0x7f0600a5;

  public static final int color_486DA5 = 0x7f0600a6;

  public static final int color_4A9BDC = 0x7f0600a7;

  public static final int color_4BA4EA = 0x7f0600a8;

  public static final int color_4BB9E0 = 0x7f0600a9;

  public static final int color_4D4D4D = 0x7f0600aa;

  public static final int color_4DD7FF = 0x7f0600ab;

  public static final int color_4E5669 = 0x7f0600ac;

  public static final int color_4EA7FF = 0x7f0600ad;

  public static final int color_4FB398 = 0x7f0600ae;

  public static final int color_51C1AC = 0x7f0600af;

  public static final int color_52C41A = 0x7f0600b0;

  public static final int color_53CAAC = 0x7f0600b1;

  public static final int color_550052 = 0x7f0600b2;

  public static final int color_566CFF = 0x7f0600b3;

  public static final int color_595959 = 0x7f0600b4;

  public static final int color_5BD1CA = 0x7f0600b5;

  public static final int color_5F79FF = 0x7f0600b6;

  public static final int color_6164FF = 0x7f0600b7;

  public static final int color_6299E3 = 0x7f0600b8;

  /**
   * color_666 comes before color_666E7DF7 because it is a prefix of that name. The suffix length
   * plays no part in the order, so three-digit, six-digit and eight-digit suffixes are mixed
   * together throughout this run.
   */
  public static final int color_666 = 0x7f0600b9;

  public static final int color_666E7DF7 = 0x7f0600ba;

  public static final int color_6765FC = 0x7f0600bb;

  public static final int color_696969 = 0x7f0600bc;

  public static final int color_697DFF = 0x7f0600bd;

  public static final int color_69C0FF = 0x7f0600be;

  public static final int color_6A7DFF = 0x7f0600bf;

  public static final int color_6B7DFF = 0x7f0600c0;

  public static final int color_6B7EFF = 0x7f0600c1;

  public static final int color_6C7EFF = 0x7f0600c2;

  public static final int color_6C84FF = 0x7f0600c3;

  public static final int color_6D78F5 = 0x7f0600c4;

  public static final int color_6D7FFF = 0x7f0600c5;

  public static final int color_6D80FF = 0x7f0600c6;

  public static final int color_6E7CF7 = 0x7f0600c7;

  public static final int color_6E7DF7 = 0x7f0600c8;

  public static final int color_6F80FF = 0x7f0600c9;

  public static final int color_707070 = 0x7f0600ca;

  public static final int color_7080FF = 0x7f0600cb;

  public static final int color_728498 = 0x7f0600cc;

  public static final int color_7373FF = 0x7f0600cd;

  public static final int color_757575 = 0x7f0600ce;

  public static final int color_7590FA = 0x7f0600cf;

  public static final int color_7699CE = 0x7f0600d0;

  public static final int color_777777 = 0x7f0600d1;

  public static final int color_787878 = 0x7f0600d2;

  public static final int color_78A8FF = 0x7f0600d3;

  public static final int color_797CF6 = 0x7f0600d4;

  public static final int color_7981FE = 0x7f0600d5;

  public static final int color_7B00BA = 0x7f0600d6;

  public static final int color_7D98CA = 0x7f0600d7;

  /**
   * This stretch of eight-character suffixes (0x00d8 to 0x00da) sits among the six-character ones
   * purely by text order: "80000000" sorts after "7D98CA" because '8' is greater than '7', and
   * before "80C8FF" because '0' is less than 'C'.
   */
  public static final int color_80000000 = 0x7f0600d8;

  public static final int color_801A1A1A = 0x7f0600d9;

  public static final int color_801E40AE = 0x7f0600da;

  public static final int color_80C8FF = 0x7f0600db;

  public static final int color_8BD255 = 0x7f0600dc;

  public static final int color_8C8C8C = 0x7f0600dd;

  public static final int color_909399 = 0x7f0600de;

  public static final int color_919191 = 0x7f0600df;

  public static final int color_93AEC1 = 0x7f0600e0;

  public static final int color_949494 = 0x7f0600e1;

  public static final int color_979797 = 0x7f0600e2;

  public static final int color_99000000 = 0x7f0600e3;

  /**
   * color_999 at 0x00e4 sorts after color_99000000 at 0x00e3 because the third character compares
   * '9' against '0'. color_9A follows at 0x00e5 because 'A' (0x41) is greater than '9' (0x39).
   */
  public static final int color_999 = 0x7f0600e4;

  public static final int color_9A = 0x7f0600e5;

  public static final int color_A2ABB2 = 0x7f0600e6;

  public static final int color_A461FF = 0x7f0600e7;

  public static final int color_AAAAAA = 0x7f0600e8;

  public static final int color_ABABAB = 0x7f0600e9;

  public static final int color_ACACAC = 0x7f0600ea;

  public static final int color_B2C3E9 = 0x7f0600eb;

  public static final int color_B3000000 = 0x7f0600ec;

  public static final int color_B6A2DE = 0x7f0600ed;

  /**
   * Short suffixes such as BBB and BD sit among the full six-character names by text order alone.
   * color_BBB at 0x00ee precedes color_BD at 0x00ef because the second characters compare 'B'
   * against 'D'.
   */
  public static final int color_BBB = 0x7f0600ee;

  public static final int color_BD = 0x7f0600ef;

  public static final int color_BF7272 = 0x7f0600f0;

  public static final int color_BFBFBF = 0x7f0600f1;

  public static final int color_C3C3C3 = 0x7f0600f2;

  public static final int color_C6E1FF = 0x7f0600f3;

  public static final int color_CBCBCB = 0x7f0600f4;

  public static final int color_CC000000 = 0x7f0600f5;

  public static final int color_CCC = 0x7f0600f6;

  public static final int color_CFA5FF = 0x7f0600f7;

  public static final int color_D0A6FF = 0x7f0600f8;

  public static final int color_D0F6FF = 0x7f0600f9;

  public static final int color_D2616D = 0x7f0600fa;

  public static final int color_D28F6E = 0x7f0600fb;

  public static final int color_D3ABFF = 0x7f0600fc;

  public static final int color_D8D8D8 = 0x7f0600fd;

  public static final int color_D9221C = 0x7f0600fe;

  public static final int color_D9363E = 0x7f0600ff;

  public static final int color_D9D9D9 = 0x7f060100;

  /**
   * color_DB (0x0101) follows color_D9D9D9 (0x0100) because the suffixes first differ at the
   * second character, where 'B' (0x42) is greater than '9' (0x39). It precedes color_DDD (0x0102)
   * because 'B' is less than 'D'.
   */
  public static final int color_DB = 0x7f060101;

  public static final int color_DDD = 0x7f060102;

  public static final int color_DDDDDD = 0x7f060103;

  public static final int color_E0000000 = 0x7f060104;

  public static final int color_E00400 = 0x7f060105;

  public static final int color_E0E0E0 = 0x7f060106;

  public static final int color_E14747 = 0x7f060107;

  public static final int color_E3403C = 0x7f060108;

  public static final int color_E3935D = 0x7f060109;

  public static final int color_E3E3E3 = 0x7f06010a;

  public static final int color_E4EBF5 = 0x7f06010b;

  public static final int color_E52422 = 0x7f06010c;

  public static final int color_E5E5E5 = 0x7f06010d;

  public static final int color_E5F3FF = 0x7f06010e;

  public static final int color_E60012 = 0x7f06010f;

  public static final int color_E6A23C = 0x7f060110;

  public static final int color_E6E5E5 = 0x7f060111;

  public static final int color_E6E6E6 = 0x7f060112;

  public static final int color_E6FAFA = 0x7f060113;

  public static final int color_E7F4FF = 0x7f060114;

  public static final int color_E7F5FB = 0x7f060115;

  public static final int color_E8E8E8 = 0x7f060116;

  public static final int color_E8F3FF = 0x7f060117;

  public static final int color_E92E2E = 0x7f060118;

  public static final int color_E9E9EB = 0x7f060119;

  /**
   * color_EA at 0x011a sits between color_E9E9EB and color_EA6D6D. A shorter name that is a prefix
   * of a longer one always comes first, so the two-letter suffix takes the earlier slot.
   */
  public static final int color_EA = 0x7f06011a;

  public static final int color_EA6D6D = 0x7f06011b;

  public static final int color_EBEBEB = 0x7f06011c;

  public static final int color_EBEDFF = 0x7f06011d;

  public static final int color_EC0F0F = 0x7f06011e;

  public static final int color_ED3A3A = 0x7f06011f;

  public static final int color_EDEDED = 0x7f060120;

  public static final int color_EE7D7B = 0x7f060121;

  public static final int color_EE8D88 = 0x7f060122;

  public static final int color_EEB300 = 0x7f060123;

  public static final int color_EEEEEE = 0x7f060124;

  public static final int color_EF8246 = 0x7f060125;

  public static final int color_EFF1FE = 0x7f060126;

  public static final int color_F0F0F0 = 0x7f060127;

  public static final int color_F0F2FF = 0x7f060128;

  public static final int color_F15B57 = 0x7f060129;

  public static final int color_F1F1F1 = 0x7f06012a;

  public static final int color_F1F2F3 = 0x7f06012b;

  public static final int color_F1F3FF = 0x7f06012c;

  public static final int color_F1F8FF = 0x7f06012d;

  public static final int color_F2A946 = 0x7f06012e;

  public static final int color_F2AB46 = 0x7f06012f;

  public static final int color_F2F2F6 = 0x7f060130;

  public static final int color_F2F4FF = 0x7f060131;

  public static final int color_F3E7E6 = 0x7f060132;

  public static final int color_F3F4F6 = 0x7f060133;

  public static final int color_F3F4FF = 0x7f060134;

  public static final int color_F3F9FF = 0x7f060135;

  public static final int color_F4F1F4 = 0x7f060136;

  public static final int color_F4F4F5 = 0x7f060137;

  public static final int color_F4F9FF = 0x7f060138;

  public static final int color_F56C6C = 0x7f060139;

  public static final int color_F5A350 = 0x7f06013a;

  public static final int color_F5F5F5 = 0x7f06013b;

  public static final int color_F5F8FF = 0x7f06013c;

  /**
   * color_F6 (0x013d) and color_F7 (0x0142) follow this prefix rule as well: each comes right
   * before the longer names that start with the same two characters.
   */
  public static final int color_F6 = 0x7f06013d;

  public static final int color_F6612C = 0x7f06013e;

  public static final int color_F6E9E2 = 0x7f06013f;

  public static final int color_F6F5F5 = 0x7f060140;

  public static final int color_F6F7FF = 0x7f060141;

  public static final int color_F7 = 0x7f060142;

  public static final int color_F7A14A = 0x7f060143;

  public static final int color_F7F9FA = 0x7f060144;

  public static final int color_F985BB = 0x7f060145;

  public static final int color_F99530 = 0x7f060146;

  public static final int color_F9F9F9 = 0x7f060147;

  public static final int color_FA9E4D = 0x7f060148;

  public static final int color_FAAD14 = 0x7f060149;

  public static final int color_FAECD8 = 0x7f06014a;

  public static final int color_FAFAFA = 0x7f06014b;

  public static final int color_FB5854 = 0x7f06014c;

  public static final int color_FB9E4A = 0x7f06014d;

  public static final int color_FBA2A1 = 0x7f06014e;

  public static final int color_FBA43D = 0x7f06014f;

  public static final int color_FCBB46 = 0x7f060150;

  public static final int color_FCE5E5 = 0x7f060151;

  public static final int color_FD5650 = 0x7f060152;

  public static final int color_FDA4A1 = 0x7f060153;

  public static final int color_FDE2E2 = 0x7f060154;

  public static final int color_FDF3F4 = 0x7f060155;

  public static final int color_FDF6EC = 0x7f060156;

  public static final int color_FE0000 = 0x7f060157;

  public static final int color_FE4848 = 0x7f060158;

  public static final int color_FE7D33 = 0x7f060159;

  public static final int color_FE9334 = 0x7f06015a;

  public static final int color_FEA648 = 0x7f06015b;

  public static final int color_FEB320 = 0x7f06015c;

  public static final int color_FEF0F0 = 0x7f06015d;

  public static final int color_FEFEFE = 0x7f06015e;

  /**
   * The block of names whose suffix starts with FF runs from 0x015f to 0x01be, that is, from
   * position 351 to position 446. Entries are ordered by the remaining four characters as text, so
   * for example FF7A56 comes before FF7B7B.
   */
  public static final int color_FF1E1E = 0x7f06015f;

  public static final int color_FF2C29 = 0x7f060160;

  public static final int color_FF302B = 0x7f060161;

  public static final int color_FF3636 = 0x7f060162;

  public static final int color_FF3F3F = 0x7f060163;

  public static final int color_FF4747 = 0x7f060164;

  public static final int color_FF4800 = 0x7f060165;

  public static final int color_FF4D4D = 0x7f060166;

  public static final int color_FF4D4F = 0x7f060167;

  public static final int color_FF4F4D = 0x7f060168;

  public static final int color_FF513F = 0x7f060169;

  public static final int color_FF5854 = 0x7f06016a;

  public static final int color_FF5B24 = 0x7f06016b;

  public static final int color_FF5E59 = 0x7f06016c;

  public static final int color_FF6010 = 0x7f06016d;

  public static final int color_FF6061 = 0x7f06016e;

  public static final int color_FF6500 = 0x7f06016f;

  public static final int color_FF6819 = 0x7f060170;

  public static final int color_FF6B6B = 0x7f060171;

  public static final int color_FF6C69 = 0x7f060172;

  public static final int color_FF6D6D = 0x7f060173;

  public static final int color_FF6E0D = 0x7f060174;

  public static final int color_FF7070 = 0x7f060175;

  public static final int color_FF713F = 0x7f060176;

  public static final int color_FF726D = 0x7f060177;

  public static final int color_FF726E = 0x7f060178;

  public static final int color_FF7272 = 0x7f060179;

  public static final int color_FF7778 = 0x7f06017a;

  public static final int color_FF7875 = 0x7f06017b;

  public static final int color_FF7974 = 0x7f06017c;

  public static final int color_FF7979 = 0x7f06017d;

  public static final int color_FF7A3F = 0x7f06017e;

  public static final int color_FF7A56 = 0x7f06017f;

  public static final int color_FF7B7B = 0x7f060180;

  public static final int color_FF7C6B = 0x7f060181;

  public static final int color_FF7D6D = 0x7f060182;

  public static final int color_FF8080 = 0x7f060183;

  public static final int color_FF8181 = 0x7f060184;

  public static final int color_FF827F = 0x7f060185;

  public static final int color_FF8280 = 0x7f060186;

  public static final int color_FF831E = 0x7f060187;

  public static final int color_FF837C = 0x7f060188;

  public static final int color_FF8382 = 0x7f060189;

  public static final int color_FF8400 = 0x7f06018a;

  public static final int color_FF8432 = 0x7f06018b;

  public static final int color_FF8482 = 0x7f06018c;

  public static final int color_FF8582 = 0x7f06018d;

  public static final int color_FF8682 = 0x7f06018e;

  public static final int color_FF8687 = 0x7f06018f;

  public static final int color_FF8787 = 0x7f060190;

  public static final int color_FF8955 = 0x7f060191;

  public static final int color_FF8A87 = 0x7f060192;

  public static final int color_FF8B51 = 0x7f060193;

  public static final int color_FF8B8C = 0x7f060194;

  public static final int color_FF8C89 = 0x7f060195;

  public static final int color_FF8C8C = 0x7f060196;

  public static final int color_FF9166 = 0x7f060197;

  public static final int color_FF9500 = 0x7f060198;

  public static final int color_FF9556 = 0x7f060199;

  public static final int color_FF9591 = 0x7f06019a;

  public static final int color_FF9600 = 0x7f06019b;

  public static final int color_FF9731 = 0x7f06019c;

  public static final int color_FF9998 = 0x7f06019d;

  public static final int color_FF9F35 = 0x7f06019e;

  public static final int color_FF9F95 = 0x7f06019f;

  public static final int color_FFA09D = 0x7f0601a0;

  public static final int color_FFA24E = 0x7f0601a1;

  public static final int color_FFA350 = 0x7f0601a2;

  public static final int color_FFA73F = 0x7f0601a3;

  public static final int color_FFA82B = 0x7f0601a4;

  public static final int color_FFAC27 = 0x7f0601a5;

  public static final int color_FFB056 = 0x7f0601a6;

  public static final int color_FFB273 = 0x7f0601a7;

  public static final int color_FFB381 = 0x7f0601a8;

  public static final int color_FFB4B3 = 0x7f0601a9;

  public static final int color_FFB5B4 = 0x7f0601aa;

  public static final int color_FFBC8B = 0x7f0601ab;

  public static final int color_FFC000 = 0x7f0601ac;

  public static final int color_FFCECC = 0x7f0601ad;

  public static final int color_FFD1CD = 0x7f0601ae;

  public static final int color_FFD24C = 0x7f0601af;

  public static final int color_FFE6E6 = 0x7f0601b0;

  public static final int color_FFE7E6 = 0x7f0601b1;

  public static final int color_FFE8E6 = 0x7f0601b2;

  public static final int color_FFEACC = 0x7f0601b3;

  public static final int color_FFEAEA = 0x7f0601b4;

  public static final int color_FFEBEB = 0x7f0601b5;

  public static final int color_FFEEEE = 0x7f0601b6;

  public static final int color_FFF2F2 = 0x7f0601b7;

  public static final int color_FFF5EA = 0x7f0601b8;

  public static final int color_FFF6E6 = 0x7f0601b9;

  public static final int color_FFF6F6 = 0x7f0601ba;

  public static final int color_FFF8F3 = 0x7f0601bb;

  public static final int color_FFF9ED = 0x7f0601bc;

  public static final int color_FFF9F9 = 0x7f0601bd;

  public static final int color_FFFEFE = 0x7f0601be;

  /**
   * First color_ name with a lower-case suffix, at 0x01bf (447). It follows color_FFFEFE because
   * 'b' (0x62) is greater than every upper-case letter and every digit.
   */
  public static final int color_black01 = 0x7f0601bf;

  /**
   * color_cf comes before color_check_selected because the second characters compare 'f' (0x66)
   * against 'h' (0x68). Comparison is character by character, not by word.
   */
  public static final int color_cf = 0x7f0601c0;

  public static final int color_check_selected = 0x7f0601c1;

  /**
   * color_f2, color_f8, the color_fee_ names and color_ff8380 follow the same character order: '2'
   * < '8' < 'e' < 'f'. That is why the lower-case ff name at 0x01cd sits apart from the upper-case
   * FF block that ended at 0x01be.
   */
  public static final int color_f2 = 0x7f0601c2;

  public static final int color_f8 = 0x7f0601c3;

  public static final int color_fee_collection_level_1 = 0x7f0601c4;

  public static final int color_fee_collection_level_2 = 0x7f0601c5;

  public static final int color_fee_collection_level_3 = 0x7f0601c6;

  public static final int color_fee_collection_level_4 = 0x7f0601c7;

  public static final int color_fee_collection_task_type_attention = 0x7f0601c8;

  public static final int color_fee_collection_task_type_history = 0x7f0601c9;

  public static final int color_fee_collection_task_type_history_main = 0x7f0601ca;

  public static final int color_fee_collection_task_type_main = 0x7f0601cb;

  public static final int color_fee_collection_task_type_normal = 0x7f0601cc;

  public static final int color_ff8380 = 0x7f0601cd;

  public static final int color_meeting_room_status_available = 0x7f0601ce;

  public static final int color_meeting_room_status_booked = 0x7f0601cf;

  public static final int color_meeting_room_status_my_book = 0x7f0601d0;

  public static final int color_meeting_room_status_no = 0x7f0601d1;

  /**
   * color_tab_selected is the last color_ entry, at 0x01d2 (466). The next name starts with 'd',
   * and that is where the single-letter prefixes pick up again.
   */
  public static final int color_tab_selected = 0x7f0601d2;

  public static final int defaultTextColor = 0x7f0601d3;

  /**
   * The design_ names run from 0x01d4 to 0x01f9. Within them, the design_dark_default_ names
   * precede the design_default_ names because 'a' sorts before 'e' at the eighth character.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f0601d4;

  public static final int design_box_stroke_color = 0x7f0601d5;

  public static final int design_dark_default_color_background = 0x7f0601d6;

  public static final int design_dark_default_color_error = 0x7f0601d7;

  public static final int design_dark_default_color_on_background = 0x7f0601d8;

  public static final int design_dark_default_color_on_error = 0x7f0601d9;

  public static final int design_dark_default_color_on_primary = 0x7f0601da;

  public static final int design_dark_default_color_on_secondary = 0x7f0601db;

  public static final int design_dark_default_color_on_surface = 0x7f0601dc;

  public static final int design_dark_default_color_primary = 0x7f0601dd;

  public static final int design_dark_default_color_primary_dark = 0x7f0601de;

  public static final int design_dark_default_color_primary_variant = 0x7f0601df;

  public static final int design_dark_default_color_secondary = 0x7f0601e0;

  public static final int design_dark_default_color_secondary_variant = 0x7f0601e1;

  public static final int design_dark_default_color_surface = 0x7f0601e2;

  public static final int design_default_color_background = 0x7f0601e3;

  public static final int design_default_color_error = 0x7f0601e4;

  public static final int design_default_color_on_background = 0x7f0601e5;

  public static final int design_default_color_on_error = 0x7f0601e6;

  public static final int design_default_color_on_primary = 0x7f0601e7;

  public static final int design_default_color_on_secondary = 0x7f0601e8;

  public static final int design_default_color_on_surface = 0x7f0601e9;

  public static final int design_default_color_primary = 0x7f0601ea;

  public static final int design_default_color_primary_dark = 0x7f0601eb;

  public static final int design_default_color_primary_variant = 0x7f0601ec;

  public static final int design_default_color_secondary = 0x7f0601ed;

  public static final int design_default_color_secondary_variant = 0x7f0601ee;

  public static final int design_default_color_surface = 0x7f0601ef;

  public static final int design_error = 0x7f0601f0;

  public static final int design_fab_shadow_end_color = 0x7f0601f1;

  public static final int design_fab_shadow_mid_color = 0x7f0601f2;

  public static final int design_fab_shadow_start_color = 0x7f0601f3;

  public static final int design_fab_stroke_end_inner_color = 0x7f0601f4;

  public static final int design_fab_stroke_end_outer_color = 0x7f0601f5;

  public static final int design_fab_stroke_top_inner_color = 0x7f0601f6;

  public static final int design_fab_stroke_top_outer_color = 0x7f0601f7;

  public static final int design_icon_tint = 0x7f0601f8;

  public static final int design_snackbar_background_color = 0x7f0601f9;

  public static final int dim_foreground_disabled_material_dark = 0x7f0601fa;

  public static final int dim_foreground_disabled_material_light = 0x7f0601fb;

  public static final int dim_foreground_material_dark = 0x7f0601fc;

  public static final int dim_foreground_material_light = 0x7f0601fd;

  /**
   * The easy_photos_ names come before emui_ ones because 'a' is less than 'm' at the second
   * character. Names ending in _easy_photos are spread across the file instead, each sorted under
   * its own first word.
   */
  public static final int easy_photos_bar_primary = 0x7f0601fe;

  public static final int easy_photos_bar_primary_dark = 0x7f0601ff;

  public static final int easy_photos_bar_primary_translation = 0x7f060200;

  public static final int easy_photos_bg_dialog_loading = 0x7f060201;

  public static final int easy_photos_bg_primary = 0x7f060202;

  public static final int easy_photos_fg_accent = 0x7f060203;

  public static final int easy_photos_fg_primary = 0x7f060204;

  public static final int easy_photos_fg_primary_dark = 0x7f060205;

  public static final int easy_photos_status_bar = 0x7f060206;

  public static final int emui_color_gray_1 = 0x7f060207;

  /**
   * emui_color_gray_10 comes before emui_color_gray_7 because the suffixes are compared as text,
   * and '1' sorts below '7'. Numeric-looking suffixes throughout this file follow that rule, not
   * numeric value.
   */
  public static final int emui_color_gray_10 = 0x7f060208;

  public static final int emui_color_gray_7 = 0x7f060209;

  public static final int errorColor = 0x7f06020a;

  public static final int error_color_material_dark = 0x7f06020b;

  public static final int error_color_material_light = 0x7f06020c;

  public static final int foreground_material_dark = 0x7f06020d;

  public static final int foreground_material_light = 0x7f06020e;

  public static final int global_light_color = 0x7f06020f;

  /**
   * The grayfont names mirror the blackfont ones. The digit-suffixed forms at 0x0210 to 0x0213
   * come before the underscore forms at 0x0214 to 0x0218, because '_' sorts above digits.
   */
  public static final int grayfont = 0x7f060210;

  public static final int grayfont1 = 0x7f060211;

  public static final int grayfont2 = 0x7f060212;

  public static final int grayfont3 = 0x7f060213;

  public static final int grayfont_1 = 0x7f060214;

  public static final int grayfont_2 = 0x7f060215;

  public static final int grayfont_3 = 0x7f060216;

  public static final int grayfont_4 = 0x7f060217;

  public static final int grayfont_5 = 0x7f060218;

  /**
   * green at 0x0219 is position 537. Green, with a capital, sits at 0x0002 instead, because the
   * sort depends on case. Names that differ only in case are separate resources with separate IDs.
   */
  public static final int green = 0x7f060219;

  public static final int highlighted_text_material_dark = 0x7f06021a;

  public static final int highlighted_text_material_light = 0x7f06021b;

  public static final int house_list_text_color_default1 = 0x7f06021c;

  public static final int image_color_accent = 0x7f06021d;

  public static final int image_color_black = 0x7f06021e;

  public static final int image_color_blue = 0x7f06021f;

  public static final int image_color_cyan = 0x7f060220;

  public static final int image_color_primary = 0x7f060221;

  public static final int image_color_red = 0x7f060222;

  public static final int image_color_text = 0x7f060223;

  public static final int image_color_white = 0x7f060224;

  public static final int image_color_yellow = 0x7f060225;

  public static final int infoColor = 0x7f060226;

  public static final int line = 0x7f060227;

  /**
   * The m3_ names start here at 0x0228 (552) and run through 0x0362. m3_ sorts before mask_color
   * because '3' (0x33) is less than 'a' (0x61).
   */
  public static final int m3_appbar_overlay_color = 0x7f060228;

  public static final int m3_assist_chip_icon_tint_color = 0x7f060229;

  public static final int m3_assist_chip_stroke_color = 0x7f06022a;

  public static final int m3_button_background_color_selector = 0x7f06022b;

  public static final int m3_button_foreground_color_selector = 0x7f06022c;

  public static final int m3_button_outline_color_selector = 0x7f06022d;

  public static final int m3_button_ripple_color = 0x7f06022e;

  public static final int m3_button_ripple_color_selector = 0x7f06022f;

  public static final int m3_calendar_item_disabled_text = 0x7f060230;

  public static final int m3_calendar_item_stroke_color = 0x7f060231;

  public static final int m3_card_foreground_color = 0x7f060232;

  public static final int m3_card_ripple_color = 0x7f060233;

  public static final int m3_card_stroke_color = 0x7f060234;

  public static final int m3_chip_assist_text_color = 0x7f060235;

  public static final int m3_chip_background_color = 0x7f060236;

  public static final int m3_chip_ripple_color = 0x7f060237;

  public static final int m3_chip_stroke_color = 0x7f060238;

  public static final int m3_chip_text_color = 0x7f060239;

  public static final int m3_dark_default_color_primary_text = 0x7f06023a;

  public static final int m3_dark_default_color_secondary_text = 0x7f06023b;

  public static final int m3_dark_highlighted_text = 0x7f06023c;

  public static final int m3_dark_hint_foreground = 0x7f06023d;

  public static final int m3_dark_primary_text_disable_only = 0x7f06023e;

  public static final int m3_default_color_primary_text = 0x7f06023f;

  public static final int m3_default_color_secondary_text = 0x7f060240;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060241;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060242;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060243;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f060244;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060245;

  public static final int m3_dynamic_default_color_primary_text = 0x7f060246;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060247;

  public static final int m3_dynamic_highlighted_text = 0x7f060248;

  public static final int m3_dynamic_hint_foreground = 0x7f060249;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f06024a;

  public static final int m3_elevated_chip_background_color = 0x7f06024b;

  public static final int m3_highlighted_text = 0x7f06024c;

  public static final int m3_hint_foreground = 0x7f06024d;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06024e;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06024f;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060250;

  public static final int m3_navigation_item_background_color = 0x7f060251;

  public static final int m3_navigation_item_icon_tint = 0x7f060252;

  public static final int m3_navigation_item_text_color = 0x7f060253;

  public static final int m3_popupmenu_overlay_color = 0x7f060254;

  public static final int m3_primary_text_disable_only = 0x7f060255;

  public static final int m3_radiobutton_ripple_tint = 0x7f060256;

  /**
   * Each m3_ref_palette_ tone series lists its tones as text: 0, 10, 100, 20 and so on up to 99.
   * So here neutral100 (0x0259) comes before neutral20 (0x025a). A caller that steps through the
   * IDs in order does not get the tones in rising numeric order.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060257;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060258;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060259;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f06025a;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f06025b;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f06025c;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f06025d;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f06025e;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06025f;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060260;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060261;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060262;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060263;

  /**
   * neutral_variant0 follows neutral99 because, once the common "neutral" part ends, the next
   * characters compare '_' (0x5f) against '9' (0x39). So the whole variant series comes after the
   * whole plain series.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060264;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060265;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060266;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060267;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060268;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060269;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06026a;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f06026b;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f06026c;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f06026d;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f06026e;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06026f;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060270;

  public static final int m3_ref_palette_dynamic_primary0 = 0x7f060271;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f060272;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060273;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f060274;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060275;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060276;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060277;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060278;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060279;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f06027a;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f06027b;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f06027c;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f06027d;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f06027e;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06027f;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060280;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060281;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060282;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060283;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f060284;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060285;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060286;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060287;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060288;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060289;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f06028a;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f06028b;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f06028c;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f06028d;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f06028e;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06028f;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060290;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060291;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060292;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060293;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f060294;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060295;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060296;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060297;

  /**
   * The m3_ref_palette_ error, neutral, primary, secondary and tertiary series without "dynamic"
   * come after all the dynamic ones because 'd' is less than 'e', 'n', 'p', 's' and 't'. Each
   * series holds 13 tones, so each spans 13 consecutive IDs, for example error0 at 0x0298 to
   * error99 at 0x02a4.
   */
  public static final int m3_ref_palette_error0 = 0x7f060298;

  public static final int m3_ref_palette_error10 = 0x7f060299;

  public static final int m3_ref_palette_error100 = 0x7f06029a;

  public static final int m3_ref_palette_error20 = 0x7f06029b;

  public static final int m3_ref_palette_error30 = 0x7f06029c;

  public static final int m3_ref_palette_error40 = 0x7f06029d;

  public static final int m3_ref_palette_error50 = 0x7f06029e;

  public static final int m3_ref_palette_error60 = 0x7f06029f;

  public static final int m3_ref_palette_error70 = 0x7f0602a0;

  public static final int m3_ref_palette_error80 = 0x7f0602a1;

  public static final int m3_ref_palette_error90 = 0x7f0602a2;

  public static final int m3_ref_palette_error95 = 0x7f0602a3;

  public static final int m3_ref_palette_error99 = 0x7f0602a4;

  public static final int m3_ref_palette_neutral0 = 0x7f0602a5;

  public static final int m3_ref_palette_neutral10 = 0x7f0602a6;

  public static final int m3_ref_palette_neutral100 = 0x7f0602a7;

  public static final int m3_ref_palette_neutral20 = 0x7f0602a8;

  public static final int m3_ref_palette_neutral30 = 0x7f0602a9;

  public static final int m3_ref_palette_neutral40 = 0x7f0602aa;

  public static final int m3_ref_palette_neutral50 = 0x7f0602ab;

  public static final int m3_ref_palette_neutral60 = 0x7f0602ac;

  public static final int m3_ref_palette_neutral70 = 0x7f0602ad;

  public static final int m3_ref_palette_neutral80 = 0x7f0602ae;

  public static final int m3_ref_palette_neutral90 = 0x7f0602af;

  public static final int m3_ref_palette_neutral95 = 0x7f0602b0;

  public static final int m3_ref_palette_neutral99 = 0x7f0602b1;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f0602b2;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f0602b3;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f0602b4;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f0602b5;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f0602b6;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f0602b7;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f0602b8;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f0602b9;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0602ba;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0602bb;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0602bc;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0602bd;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0602be;

  public static final int m3_ref_palette_primary0 = 0x7f0602bf;

  public static final int m3_ref_palette_primary10 = 0x7f0602c0;

  public static final int m3_ref_palette_primary100 = 0x7f0602c1;

  public static final int m3_ref_palette_primary20 = 0x7f0602c2;

  public static final int m3_ref_palette_primary30 = 0x7f0602c3;

  public static final int m3_ref_palette_primary40 = 0x7f0602c4;

  public static final int m3_ref_palette_primary50 = 0x7f0602c5;

  public static final int m3_ref_palette_primary60 = 0x7f0602c6;

  public static final int m3_ref_palette_primary70 = 0x7f0602c7;

  public static final int m3_ref_palette_primary80 = 0x7f0602c8;

  public static final int m3_ref_palette_primary90 = 0x7f0602c9;

  public static final int m3_ref_palette_primary95 = 0x7f0602ca;

  public static final int m3_ref_palette_primary99 = 0x7f0602cb;

  public static final int m3_ref_palette_secondary0 = 0x7f0602cc;

  public static final int m3_ref_palette_secondary10 = 0x7f0602cd;

  public static final int m3_ref_palette_secondary100 = 0x7f0602ce;

  public static final int m3_ref_palette_secondary20 = 0x7f0602cf;

  public static final int m3_ref_palette_secondary30 = 0x7f0602d0;

  public static final int m3_ref_palette_secondary40 = 0x7f0602d1;

  public static final int m3_ref_palette_secondary50 = 0x7f0602d2;

  public static final int m3_ref_palette_secondary60 = 0x7f0602d3;

  public static final int m3_ref_palette_secondary70 = 0x7f0602d4;

  public static final int m3_ref_palette_secondary80 = 0x7f0602d5;

  public static final int m3_ref_palette_secondary90 = 0x7f0602d6;

  public static final int m3_ref_palette_secondary95 = 0x7f0602d7;

  public static final int m3_ref_palette_secondary99 = 0x7f0602d8;

  public static final int m3_ref_palette_tertiary0 = 0x7f0602d9;

  public static final int m3_ref_palette_tertiary10 = 0x7f0602da;

  public static final int m3_ref_palette_tertiary100 = 0x7f0602db;

  public static final int m3_ref_palette_tertiary20 = 0x7f0602dc;

  public static final int m3_ref_palette_tertiary30 = 0x7f0602dd;

  public static final int m3_ref_palette_tertiary40 = 0x7f0602de;

  public static final int m3_ref_palette_tertiary50 = 0x7f0602df;

  public static final int m3_ref_palette_tertiary60 = 0x7f0602e0;

  public static final int m3_ref_palette_tertiary70 = 0x7f0602e1;

  public static final int m3_ref_palette_tertiary80 = 0x7f0602e2;

  public static final int m3_ref_palette_tertiary90 = 0x7f0602e3;

  public static final int m3_ref_palette_tertiary95 = 0x7f0602e4;

  public static final int m3_ref_palette_tertiary99 = 0x7f0602e5;

  public static final int m3_selection_control_button_tint = 0x7f0602e6;

  public static final int m3_selection_control_ripple_color_selector = 0x7f0602e7;

  public static final int m3_slider_active_track_color = 0x7f0602e8;

  public static final int m3_slider_halo_color = 0x7f0602e9;

  public static final int m3_slider_inactive_track_color = 0x7f0602ea;

  public static final int m3_slider_thumb_color = 0x7f0602eb;

  public static final int m3_switch_thumb_tint = 0x7f0602ec;

  public static final int m3_switch_track_tint = 0x7f0602ed;

  /**
   * The m3_sys_color_ names sort into four runs, dark, dynamic_dark, dynamic_light and light,
   * because "dark" < "dynamic" < "light" as text. The dynamic runs lack the error entries that the
   * plain runs have, so the runs differ in length: dark spans 0x02ee to 0x0307 (26 entries), while
   * dynamic_dark spans 0x0308 to 0x031d (22 entries).
   */
  public static final int m3_sys_color_dark_background = 0x7f0602ee;

  public static final int m3_sys_color_dark_error = 0x7f0602ef;

  public static final int m3_sys_color_dark_error_container = 0x7f0602f0;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0602f1;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f0602f2;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f0602f3;

  public static final int m3_sys_color_dark_on_background = 0x7f0602f4;

  public static final int m3_sys_color_dark_on_error = 0x7f0602f5;

  public static final int m3_sys_color_dark_on_error_container = 0x7f0602f6;

  public static final int m3_sys_color_dark_on_primary = 0x7f0602f7;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f0602f8;

  public static final int m3_sys_color_dark_on_secondary = 0x7f0602f9;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f0602fa;

  public static final int m3_sys_color_dark_on_surface = 0x7f0602fb;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f0602fc;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f0602fd;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0602fe;

  public static final int m3_sys_color_dark_outline = 0x7f0602ff;

  public static final int m3_sys_color_dark_primary = 0x7f060300;

  public static final int m3_sys_color_dark_primary_container = 0x7f060301;

  public static final int m3_sys_color_dark_secondary = 0x7f060302;

  public static final int m3_sys_color_dark_secondary_container = 0x7f060303;

  public static final int m3_sys_color_dark_surface = 0x7f060304;

  public static final int m3_sys_color_dark_surface_variant = 0x7f060305;

  public static final int m3_sys_color_dark_tertiary = 0x7f060306;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f060307;

  public static final int m3_sys_color_dynamic_dark_background = 0x7f060308;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060309;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f06030a;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f06030b;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f06030c;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f06030d;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06030e;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f06030f;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060310;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f060311;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060312;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060313;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060314;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f060315;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f060316;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060317;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060318;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060319;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f06031a;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f06031b;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f06031c;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06031d;

  public static final int m3_sys_color_dynamic_light_background = 0x7f06031e;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06031f;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060320;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060321;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f060322;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060323;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060324;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060325;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060326;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060327;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060328;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060329;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f06032a;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f06032b;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f06032c;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f06032d;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f06032e;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f06032f;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f060330;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f060331;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f060332;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f060333;

  public static final int m3_sys_color_light_background = 0x7f060334;

  public static final int m3_sys_color_light_error = 0x7f060335;

  public static final int m3_sys_color_light_error_container = 0x7f060336;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f060337;

  public static final int m3_sys_color_light_inverse_primary = 0x7f060338;

  public static final int m3_sys_color_light_inverse_surface = 0x7f060339;

  public static final int m3_sys_color_light_on_background = 0x7f06033a;

  public static final int m3_sys_color_light_on_error = 0x7f06033b;

  public static final int m3_sys_color_light_on_error_container = 0x7f06033c;

  public static final int m3_sys_color_light_on_primary = 0x7f06033d;

  public static final int m3_sys_color_light_on_primary_container = 0x7f06033e;

  public static final int m3_sys_color_light_on_secondary = 0x7f06033f;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f060340;

  public static final int m3_sys_color_light_on_surface = 0x7f060341;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f060342;

  public static final int m3_sys_color_light_on_tertiary = 0x7f060343;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f060344;

  public static final int m3_sys_color_light_outline = 0x7f060345;

  public static final int m3_sys_color_light_primary = 0x7f060346;

  public static final int m3_sys_color_light_primary_container = 0x7f060347;

  public static final int m3_sys_color_light_secondary = 0x7f060348;

  public static final int m3_sys_color_light_secondary_container = 0x7f060349;

  public static final int m3_sys_color_light_surface = 0x7f06034a;

  public static final int m3_sys_color_light_surface_variant = 0x7f06034b;

  public static final int m3_sys_color_light_tertiary = 0x7f06034c;

  public static final int m3_sys_color_light_tertiary_container = 0x7f06034d;

  public static final int m3_tabs_icon_color = 0x7f06034e;

  public static final int m3_tabs_ripple_color = 0x7f06034f;

  public static final int m3_text_button_background_color_selector = 0x7f060350;

  public static final int m3_text_button_foreground_color_selector = 0x7f060351;

  public static final int m3_text_button_ripple_color_selector = 0x7f060352;

  public static final int m3_textfield_filled_background_color = 0x7f060353;

  public static final int m3_textfield_indicator_text_color = 0x7f060354;

  public static final int m3_textfield_input_text_color = 0x7f060355;

  public static final int m3_textfield_label_color = 0x7f060356;

  public static final int m3_textfield_stroke_color = 0x7f060357;

  public static final int m3_timepicker_button_background_color = 0x7f060358;

  public static final int m3_timepicker_button_ripple_color = 0x7f060359;

  public static final int m3_timepicker_button_text_color = 0x7f06035a;

  public static final int m3_timepicker_clock_text_color = 0x7f06035b;

  public static final int m3_timepicker_display_background_color = 0x7f06035c;

  public static final int m3_timepicker_display_ripple_color = 0x7f06035d;

  public static final int m3_timepicker_display_stroke_color = 0x7f06035e;

  public static final int m3_timepicker_display_text_color = 0x7f06035f;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060360;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060361;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f060362;

  /**
   * mask_color at 0x0363 follows the last m3_ name at 0x0362 and precedes the material_ names
   * because 's' (0x73) is less than 't' (0x74) at the third character.
   */
  public static final int mask_color = 0x7f060363;

  public static final int material_blue_grey_800 = 0x7f060364;

  public static final int material_blue_grey_900 = 0x7f060365;

  public static final int material_blue_grey_950 = 0x7f060366;

  public static final int material_cursor_color = 0x7f060367;

  public static final int material_deep_teal_200 = 0x7f060368;

  public static final int material_deep_teal_500 = 0x7f060369;

  public static final int material_divider_color = 0x7f06036a;

  /**
   * The material_dynamic_ tone series repeat the 13-tone text order used by
   * m3_ref_palette_dynamic_. For example, material_dynamic_neutral0 is at 0x036b, and
   * material_dynamic_neutral99 at 0x0377 is 12 positions later.
   */
  public static final int material_dynamic_neutral0 = 0x7f06036b;

  public static final int material_dynamic_neutral10 = 0x7f06036c;

  public static final int material_dynamic_neutral100 = 0x7f06036d;

  public static final int material_dynamic_neutral20 = 0x7f06036e;

  public static final int material_dynamic_neutral30 = 0x7f06036f;

  public static final int material_dynamic_neutral40 = 0x7f060370;

  public static final int material_dynamic_neutral50 = 0x7f060371;

  public static final int material_dynamic_neutral60 = 0x7f060372;

  public static final int material_dynamic_neutral70 = 0x7f060373;

  public static final int material_dynamic_neutral80 = 0x7f060374;

  public static final int material_dynamic_neutral90 = 0x7f060375;

  public static final int material_dynamic_neutral95 = 0x7f060376;

  public static final int material_dynamic_neutral99 = 0x7f060377;

  public static final int material_dynamic_neutral_variant0 = 0x7f060378;

  public static final int material_dynamic_neutral_variant10 = 0x7f060379;

  public static final int material_dynamic_neutral_variant100 = 0x7f06037a;

  public static final int material_dynamic_neutral_variant20 = 0x7f06037b;

  public static final int material_dynamic_neutral_variant30 = 0x7f06037c;

  public static final int material_dynamic_neutral_variant40 = 0x7f06037d;

  public static final int material_dynamic_neutral_variant50 = 0x7f06037e;

  public static final int material_dynamic_neutral_variant60 = 0x7f06037f;

  public static final int material_dynamic_neutral_variant70 = 0x7f060380;

  public static final int material_dynamic_neutral_variant80 = 0x7f060381;

  public static final int material_dynamic_neutral_variant90 = 0x7f060382;

  public static final int material_dynamic_neutral_variant95 = 0x7f060383;

  public static final int material_dynamic_neutral_variant99 = 0x7f060384;

  public static final int material_dynamic_primary0 = 0x7f060385;

  public static final int material_dynamic_primary10 = 0x7f060386;

  public static final int material_dynamic_primary100 = 0x7f060387;

  public static final int material_dynamic_primary20 = 0x7f060388;

  public static final int material_dynamic_primary30 = 0x7f060389;

  public static final int material_dynamic_primary40 = 0x7f06038a;

  public static final int material_dynamic_primary50 = 0x7f06038b;

  public static final int material_dynamic_primary60 = 0x7f06038c;

  public static final int material_dynamic_primary70 = 0x7f06038d;

  public static final int material_dynamic_primary80 = 0x7f06038e;

  public static final int material_dynamic_primary90 = 0x7f06038f;

  public static final int material_dynamic_primary95 = 0x7f060390;

  public static final int material_dynamic_primary99 = 0x7f060391;

  public static final int material_dynamic_secondary0 = 0x7f060392;

  public static final int material_dynamic_secondary10 = 0x7f060393;

  public static final int material_dynamic_secondary100 = 0x7f060394;

  public static final int material_dynamic_secondary20 = 0x7f060395;

  public static final int material_dynamic_secondary30 = 0x7f060396;

  public static final int material_dynamic_secondary40 = 0x7f060397;

  public static final int material_dynamic_secondary50 = 0x7f060398;

  public static final int material_dynamic_secondary60 = 0x7f060399;

  public static final int material_dynamic_secondary70 = 0x7f06039a;

  public static final int material_dynamic_secondary80 = 0x7f06039b;

  public static final int material_dynamic_secondary90 = 0x7f06039c;

  public static final int material_dynamic_secondary95 = 0x7f06039d;

  public static final int material_dynamic_secondary99 = 0x7f06039e;

  public static final int material_dynamic_tertiary0 = 0x7f06039f;

  public static final int material_dynamic_tertiary10 = 0x7f0603a0;

  public static final int material_dynamic_tertiary100 = 0x7f0603a1;

  public static final int material_dynamic_tertiary20 = 0x7f0603a2;

  public static final int material_dynamic_tertiary30 = 0x7f0603a3;

  public static final int material_dynamic_tertiary40 = 0x7f0603a4;

  public static final int material_dynamic_tertiary50 = 0x7f0603a5;

  public static final int material_dynamic_tertiary60 = 0x7f0603a6;

  public static final int material_dynamic_tertiary70 = 0x7f0603a7;

  public static final int material_dynamic_tertiary80 = 0x7f0603a8;

  public static final int material_dynamic_tertiary90 = 0x7f0603a9;

  public static final int material_dynamic_tertiary95 = 0x7f0603aa;

  public static final int material_dynamic_tertiary99 = 0x7f0603ab;

  /**
   * material_gray (0x03ac) comes before material_green (0x03ad) because the third letters compare
   * 'a' against 'e'. material_green comes before the material_grey_ names because 'e' is less than
   * 'y'.
   */
  public static final int material_gray = 0x7f0603ac;

  public static final int material_green = 0x7f0603ad;

  /**
   * The grey shades are ordered as text, so 100, 300, 50, 600, 800, 850, 900. grey_50 at 0x03b0
   * therefore sits between grey_300 and grey_600, not first.
   */
  public static final int material_grey_100 = 0x7f0603ae;

  public static final int material_grey_300 = 0x7f0603af;

  public static final int material_grey_50 = 0x7f0603b0;

  public static final int material_grey_600 = 0x7f0603b1;

  public static final int material_grey_800 = 0x7f0603b2;

  public static final int material_grey_850 = 0x7f0603b3;

  public static final int material_grey_900 = 0x7f0603b4;

  public static final int material_on_background_disabled = 0x7f0603b5;

  public static final int material_on_background_emphasis_high_type = 0x7f0603b6;

  public static final int material_on_background_emphasis_medium = 0x7f0603b7;

  public static final int material_on_primary_disabled = 0x7f0603b8;

  public static final int material_on_primary_emphasis_high_type = 0x7f0603b9;

  public static final int material_on_primary_emphasis_medium = 0x7f0603ba;

  public static final int material_on_surface_disabled = 0x7f0603bb;

  public static final int material_on_surface_emphasis_high_type = 0x7f0603bc;

  public static final int material_on_surface_emphasis_medium = 0x7f0603bd;

  public static final int material_on_surface_stroke = 0x7f0603be;

  public static final int material_slider_active_tick_marks_color = 0x7f0603bf;

  public static final int material_slider_active_track_color = 0x7f0603c0;

  public static final int material_slider_halo_color = 0x7f0603c1;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0603c2;

  public static final int material_slider_inactive_track_color = 0x7f0603c3;

  public static final int material_slider_thumb_color = 0x7f0603c4;

  public static final int material_timepicker_button_background = 0x7f0603c5;

  public static final int material_timepicker_button_stroke = 0x7f0603c6;

  public static final int material_timepicker_clock_text_color = 0x7f0603c7;

  public static final int material_timepicker_clockface = 0x7f0603c8;

  public static final int material_timepicker_modebutton_tint = 0x7f0603c9;

  public static final int menu_text_easy_photos = 0x7f0603ca;

  /**
   * The mtrl_ names run from 0x03cb to 0x03fd, that is, positions 971 to 1021. They sort after
   * menu_text_easy_photos because 'e' is less than 't' at the second character.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0603cb;

  public static final int mtrl_btn_ripple_color = 0x7f0603cc;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0603cd;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0603ce;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0603cf;

  public static final int mtrl_btn_text_color_disabled = 0x7f0603d0;

  public static final int mtrl_btn_text_color_selector = 0x7f0603d1;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0603d2;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0603d3;

  public static final int mtrl_calendar_selected_range = 0x7f0603d4;

  public static final int mtrl_card_view_foreground = 0x7f0603d5;

  public static final int mtrl_card_view_ripple = 0x7f0603d6;

  public static final int mtrl_chip_background_color = 0x7f0603d7;

  public static final int mtrl_chip_close_icon_tint = 0x7f0603d8;

  public static final int mtrl_chip_surface_color = 0x7f0603d9;

  public static final int mtrl_chip_text_color = 0x7f0603da;

  public static final int mtrl_choice_chip_background_color = 0x7f0603db;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0603dc;

  public static final int mtrl_choice_chip_text_color = 0x7f0603dd;

  public static final int mtrl_error = 0x7f0603de;

  public static final int mtrl_fab_bg_color_selector = 0x7f0603df;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0603e0;

  public static final int mtrl_fab_ripple_color = 0x7f0603e1;

  public static final int mtrl_filled_background_color = 0x7f0603e2;

  public static final int mtrl_filled_icon_tint = 0x7f0603e3;

  public static final int mtrl_filled_stroke_color = 0x7f0603e4;

  public static final int mtrl_indicator_text_color = 0x7f0603e5;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0603e6;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0603e7;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0603e8;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0603e9;

  public static final int mtrl_navigation_item_background_color = 0x7f0603ea;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0603eb;

  public static final int mtrl_navigation_item_text_color = 0x7f0603ec;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603ed;

  public static final int mtrl_on_surface_ripple_color = 0x7f0603ee;

  public static final int mtrl_outlined_icon_tint = 0x7f0603ef;

  public static final int mtrl_outlined_stroke_color = 0x7f0603f0;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0603f1;

  public static final int mtrl_scrim_color = 0x7f0603f2;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0603f3;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0603f4;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0603f5;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0603f6;

  public static final int mtrl_tabs_ripple_color = 0x7f0603f7;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0603f8;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0603f9;

  public static final int mtrl_textinput_disabled_color = 0x7f0603fa;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0603fb;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0603fc;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0603fd;

  /**
   * neirong at 0x03fe is position 1022. It and the next entry are the last IDs whose low 16 bits
   * stay below 0x0400.
   */
  public static final int neirong = 0x7f0603fe;

  public static final int normalColor = 0x7f0603ff;

  /**
   * The notification_ names start at 0x0400, position 1024. The running positions show that
   * inserting or removing a name earlier in the sorted order would move every later ID, so callers
   * should rely on the field name and never on a literal or on arithmetic between IDs.
   */
  public static final int notification_action_color_filter = 0x7f060400;

  public static final int notification_icon_bg_color = 0x7f060401;

  public static final int notification_material_background_media_default_color = 0x7f060402;

  public static final int one_key_login_privacy_alert_btn_color = 0x7f060403;

  public static final int permissionx_default_dialog_bg = 0x7f060404;

  public static final int permissionx_split_line = 0x7f060405;

  public static final int permissionx_text_color = 0x7f060406;

  public static final int permissionx_tint_color = 0x7f060407;

  public static final int pickerview_bgColor_default = 0x7f060408;

  public static final int pickerview_bgColor_overlay = 0x7f060409;

  public static final int pickerview_bg_topbar = 0x7f06040a;

  public static final int pickerview_timebtn_nor = 0x7f06040b;

  public static final int pickerview_timebtn_pre = 0x7f06040c;

  public static final int pickerview_topbar_title = 0x7f06040d;

  public static final int pickerview_wheelview_textcolor_center = 0x7f06040e;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f06040f;

  public static final int pickerview_wheelview_textcolor_out = 0x7f060410;

  public static final int picture_color_black = 0x7f060411;

  public static final int pns_action_bar_background = 0x7f060412;

  public static final int primary_dark_material_dark = 0x7f060413;

  public static final int primary_dark_material_light = 0x7f060414;

  public static final int primary_material_dark = 0x7f060415;

  public static final int primary_material_light = 0x7f060416;

  public static final int primary_text_default_material_dark = 0x7f060417;

  public static final int primary_text_default_material_light = 0x7f060418;

  public static final int primary_text_disabled_material_dark = 0x7f060419;

  public static final int primary_text_disabled_material_light = 0x7f06041a;

  /**
   * The ps_color_ suffixes mix digits, upper case and lower case, and sort by character code. So
   * ps_color_99_black comes before ps_color_9b ('9' < 'b'), and ps_color_E4E4E4 at 0x042a comes
   * before ps_color_a83 at 0x042b ('E' < 'a').
   */
  public static final int ps_color_0077F6 = 0x7f06041b;

  public static final int ps_color_20 = 0x7f06041c;

  public static final int ps_color_20c064 = 0x7f06041d;

  public static final int ps_color_33 = 0x7f06041e;

  public static final int ps_color_394a3e = 0x7f06041f;

  public static final int ps_color_4d = 0x7f060420;

  public static final int ps_color_4e4d4e = 0x7f060421;

  public static final int ps_color_529BeA = 0x7f060422;

  public static final int ps_color_53575e = 0x7f060423;

  public static final int ps_color_66 = 0x7f060424;

  public static final int ps_color_70 = 0x7f060425;

  public static final int ps_color_80 = 0x7f060426;

  public static final int ps_color_8D57FC = 0x7f060427;

  public static final int ps_color_99_black = 0x7f060428;

  public static final int ps_color_9b = 0x7f060429;

  public static final int ps_color_E4E4E4 = 0x7f06042a;

  /**
   * After the upper-case suffix, the lower-case and word suffixes run from ps_color_a83 at 0x042b
   * through ps_color_white at 0x0445. Two-letter suffixes such as bd, eb and f0 sit among the
   * longer ones by prefix order.
   */
  public static final int ps_color_a83 = 0x7f06042b;

  public static final int ps_color_aab2bd = 0x7f06042c;

  public static final int ps_color_ba3 = 0x7f06042d;

  public static final int ps_color_bd = 0x7f06042e;

  public static final int ps_color_bfe85d = 0x7f06042f;

  public static final int ps_color_black = 0x7f060430;

  public static final int ps_color_blue = 0x7f060431;

  public static final int ps_color_e = 0x7f060432;

  public static final int ps_color_e0ff6100 = 0x7f060433;

  public static final int ps_color_eb = 0x7f060434;

  public static final int ps_color_ec = 0x7f060435;

  public static final int ps_color_f0 = 0x7f060436;

  public static final int ps_color_f2 = 0x7f060437;

  public static final int ps_color_fa = 0x7f060438;

  public static final int ps_color_fa632d = 0x7f060439;

  public static final int ps_color_ff572e = 0x7f06043a;

  public static final int ps_color_ffd042 = 0x7f06043b;

  public static final int ps_color_ffe85d = 0x7f06043c;

  public static final int ps_color_grey = 0x7f06043d;

  public static final int ps_color_grey_3e = 0x7f06043e;

  public static final int ps_color_half_grey = 0x7f06043f;

  public static final int ps_color_half_white = 0x7f060440;

  public static final int ps_color_light_grey = 0x7f060441;

  /**
   * The three ps_color_transparent names follow the same prefix rule: the bare name at 0x0442
   * comes first, then _e0db at 0x0443, then _white at 0x0444.
   */
  public static final int ps_color_transparent = 0x7f060442;

  public static final int ps_color_transparent_e0db = 0x7f060443;

  public static final int ps_color_transparent_white = 0x7f060444;

  public static final int ps_color_white = 0x7f060445;

  public static final int radiobutton_themeable_attribute_color = 0x7f060446;

  /**
   * red, redfont and redfont1 sit at 0x0447 to 0x0449, so each name comes right after the name it
   * prefixes.
   */
  public static final int red = 0x7f060447;

  public static final int redfont = 0x7f060448;

  public static final int redfont1 = 0x7f060449;

  public static final int ripple_material_dark = 0x7f06044a;

  public static final int ripple_material_light = 0x7f06044b;

  /**
   * The scankit_ names span 0x044c to 0x0453. The viewfinder names sort by their next word:
   * corner, frame, lasers, mask, result_point_color, text_color, translant.
   */
  public static final int scankit_mask = 0x7f06044c;

  public static final int scankit_viewfinder_corner = 0x7f06044d;

  public static final int scankit_viewfinder_frame = 0x7f06044e;

  public static final int scankit_viewfinder_lasers = 0x7f06044f;

  public static final int scankit_viewfinder_mask = 0x7f060450;

  public static final int scankit_viewfinder_result_point_color = 0x7f060451;

  public static final int scankit_viewfinder_text_color = 0x7f060452;

  public static final int scankit_viewfinder_translant = 0x7f060453;

  public static final int secondary_text_default_material_dark = 0x7f060454;

  public static final int secondary_text_default_material_light = 0x7f060455;

  public static final int secondary_text_disabled_material_dark = 0x7f060456;

  public static final int secondary_text_disabled_material_light = 0x7f060457;

  /**
   * select_color (0x0458) comes before selector_choose_community_city_text (0x0459) because '_'
   * (0x5f) sorts below 'o' (0x6f) at the seventh character.
   */
  public static final int select_color = 0x7f060458;

  public static final int selector_choose_community_city_text = 0x7f060459;

  public static final int selector_logistics_text = 0x7f06045a;

  public static final int sidebar_default_dialog_text_bg_color = 0x7f06045b;

  public static final int successColor = 0x7f06045c;

  public static final int switch_thumb_disabled_material_dark = 0x7f06045d;

  public static final int switch_thumb_disabled_material_light = 0x7f06045e;

  public static final int switch_thumb_material_dark = 0x7f06045f;

  public static final int switch_thumb_material_light = 0x7f060460;

  public static final int switch_thumb_normal_material_dark = 0x7f060461;

  public static final int switch_thumb_normal_material_light = 0x7f060462;

  /**
   * test_color, test_mtrl_calendar_day and test_mtrl_calendar_day_selected come before
   * text_color_primary_alpha_80 because the third letters compare 's' against 'x'.
   */
  public static final int test_color = 0x7f060463;

  public static final int test_mtrl_calendar_day = 0x7f060464;

  public static final int test_mtrl_calendar_day_selected = 0x7f060465;

  public static final int text_color_primary_alpha_80 = 0x7f060466;

  public static final int text_gray_color = 0x7f060467;

  public static final int text_sticker_black_easy_photos = 0x7f060468;

  public static final int text_sticker_blue_easy_photos = 0x7f060469;

  public static final int text_sticker_cyan_easy_photos = 0x7f06046a;

  public static final int text_sticker_editor_fragment_bar_easy_photos = 0x7f06046b;

  public static final int text_sticker_editor_fragment_bg_easy_photos = 0x7f06046c;

  public static final int text_sticker_gray_easy_photos = 0x7f06046d;

  public static final int text_sticker_green_easy_photos = 0x7f06046e;

  public static final int text_sticker_orange_easy_photos = 0x7f06046f;

  public static final int text_sticker_purple_easy_photos = 0x7f060470;

  public static final int text_sticker_red_easy_photos = 0x7f060471;

  public static final int text_sticker_white_easy_photos = 0x7f060472;

  public static final int text_sticker_yellow_easy_photos = 0x7f060473;

  /**
   * tob_noselect_gray at 0x0474 comes before the tooltip_ names because 'b' is less than 'o' at
   * the third character.
   */
  public static final int tob_noselect_gray = 0x7f060474;

  public static final int tooltip_background_dark = 0x7f060475;

  public static final int tooltip_background_light = 0x7f060476;

  /**
   * track_DH (0x0477) comes before trail_add_client (0x0478) because the fourth letters compare
   * 'c' against 'i'. The upper-case suffix has no effect on the order here.
   */
  public static final int track_DH = 0x7f060477;

  public static final int trail_add_client = 0x7f060478;

  /**
   * transparent at 0x0479 is position 1145. white, 10 entries later at 0x0483, is position 1155,
   * which shows that the ID difference equals the number of positions between two names.
   */
  public static final int transparent = 0x7f060479;

  public static final int transparent_easy_photos = 0x7f06047a;

  /**
   * The uikit_color_ names sort 666, bd, f2, holo_blue_light, send_btn, each by its first
   * differing character.
   */
  public static final int uikit_color_666 = 0x7f06047b;

  public static final int uikit_color_bd = 0x7f06047c;

  public static final int uikit_color_f2 = 0x7f06047d;

  public static final int uikit_color_holo_blue_light = 0x7f06047e;

  public static final int uikit_color_send_btn = 0x7f06047f;

  public static final int warningColor = 0x7f060480;

  public static final int wb_green = 0x7f060481;

  public static final int weishenhe = 0x7f060482;

  /**
   * white at 0x0483 is 2131100803 in decimal. It has no link to ps_color_white, image_color_white
   * or white_easy_photos apart from the text of the names; each has its own ID and may resolve to
   * a different value.
   */
  public static final int white = 0x7f060483;

  public static final int white_easy_photos = 0x7f060484;

  /**
   * The xupdate_ names span 0x0485 to 0x048a. xupdate_close_line_color comes before
   * xupdate_content_text_color because 'l' is less than 'o'.
   */
  public static final int xupdate_button_text_color = 0x7f060485;

  public static final int xupdate_close_line_color = 0x7f060486;

  public static final int xupdate_content_text_color = 0x7f060487;

  public static final int xupdate_default_bg_color = 0x7f060488;

  public static final int xupdate_default_theme_color = 0x7f060489;

  public static final int xupdate_title_text_color = 0x7f06048a;

  public static final int yellowfont2 = 0x7f06048b;

  public static final int yishenhe = 0x7f06048c;

  /**
   * The zxing_ names cover the last ten IDs, 0x048d to 0x0496. The zxing_custom_ group sorts first
   * because 'c' is less than 'p', 'r', 's', 't' and 'v'.
   */
  public static final int zxing_custom_possible_result_points = 0x7f06048d;

  public static final int zxing_custom_result_view = 0x7f06048e;

  public static final int zxing_custom_viewfinder_laser = 0x7f06048f;

  public static final int zxing_custom_viewfinder_mask = 0x7f060490;

  public static final int zxing_possible_result_points = 0x7f060491;

  public static final int zxing_result_view = 0x7f060492;

  public static final int zxing_status_text = 0x7f060493;

  public static final int zxing_transparent = 0x7f060494;

  public static final int zxing_viewfinder_laser = 0x7f060495;

  /**
   * Last entry, with low 16 bits 0x0496 = 1174. That makes it position 1174, counting from zero,
   * and gives 1175 constants in all. Its full value, 0x7f060496, is 2131100822 in decimal, the
   * largest ID in this class.
   */
  public static final int zxing_viewfinder_mask = 0x7f060496;

  /**
   * The private constructor stops other classes from creating instances, so the class only serves
   * as a namespace for its constants. Because the fields are compile-time constants, reading them
   * does not even load this class.
   */
  private R$color() {
  }
}
