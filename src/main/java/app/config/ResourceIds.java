/*
 * Holds integer resource ids as static fields in five nested holder classes: Attrs, Colors,
 * Dimens, Drawables and Strings. Each value, written in hexadecimal, is exactly the suffix of its
 * field name, so attr_7f060047 holds 0x7f060047 = 2131099719; keep that match when adding or
 * editing a field. Within one holder every id shares its upper 16 bits and only the low 16 bits
 * vary, so no two fields in the file share a value. Callers read the fields directly, and none of
 * the classes can be instantiated from outside.
 */
package app.config;

/** Resource ids of this component. */
public final class ResourceIds {

  /**
   * Private because the outer class only nests the holders, so it cannot be instantiated from
   * outside.
   */
  private ResourceIds() {}

  /**
   * Attribute ids, 46 fields, each equal to 0x7f060000 = 2131099648 plus the low 16 bits shown at
   * the end of its name.
   */
  public static final class Attrs {

    /**
     * Same private-constructor pattern as every holder here, so the class is used only through its
     * static fields.
     */
    private Attrs() {}

    /**
     * Worked example: 0x7f060047 = 2131099648 + 0x47 = 2131099648 + 71 = 2131099719. These fields
     * are static but not final, so they are not compile-time constants: the value is read at run
     * time rather than inlined into callers, it cannot serve as a switch case label, and any code
     * with access may assign a new value.
     */
    public static int attr_7f060047 = 2131099719;
    public static int attr_7f060048 = 2131099720;
    public static int attr_7f060049 = 2131099721;
    public static int attr_7f06004a = 2131099722;
    public static int attr_7f06004b = 2131099723;
    public static int attr_7f06004c = 2131099724;
    public static int attr_7f06004d = 2131099725;
    public static int attr_7f06004e = 2131099726;
    public static int attr_7f06004f = 2131099727;
    public static int attr_7f060050 = 2131099728;
    public static int attr_7f060051 = 2131099729;
    public static int attr_7f060052 = 2131099730;
    public static int attr_7f060053 = 2131099731;
    public static int attr_7f060054 = 2131099732;
    public static int attr_7f060055 = 2131099733;
    public static int attr_7f060056 = 2131099734;
    public static int attr_7f060057 = 2131099735;
    public static int attr_7f060058 = 2131099736;
    public static int attr_7f060059 = 2131099737;
    public static int attr_7f06005a = 2131099738;
    public static int attr_7f06005b = 2131099739;
    public static int attr_7f06005c = 2131099740;
    public static int attr_7f06005d = 2131099741;
    public static int attr_7f06005e = 2131099742;
    public static int attr_7f06005f = 2131099743;
    public static int attr_7f060060 = 2131099744;
    public static int attr_7f060061 = 2131099745;
    public static int attr_7f060062 = 2131099746;
    public static int attr_7f060063 = 2131099747;
    public static int attr_7f060064 = 2131099748;
    public static int attr_7f060065 = 2131099749;
    public static int attr_7f060066 = 2131099750;
    public static int attr_7f060067 = 2131099751;
    public static int attr_7f060068 = 2131099752;
    /**
     * Last field of the first unbroken run, offsets 0x47 to 0x69 (71 to 105); the next field jumps
     * by four to 2131099757, so code must not assume the ids are consecutive.
     */
    public static int attr_7f060069 = 2131099753;
    /**
     * 0x6d = 109, so 2131099648 + 109 = 2131099757; this second run goes unbroken to 0x73 = 115,
     * that is 2131099763.
     */
    public static int attr_7f06006d = 2131099757;
    public static int attr_7f06006e = 2131099758;
    public static int attr_7f06006f = 2131099759;
    public static int attr_7f060070 = 2131099760;
    public static int attr_7f060071 = 2131099761;
    public static int attr_7f060072 = 2131099762;
    public static int attr_7f060073 = 2131099763;
    /**
     * 0xb5 = 181 gives 2131099648 + 181 = 2131099829; the three fields after it leap to offsets
     * 0x355 to 0x357, that is 853 to 855, giving 2131100501 to 2131100503.
     */
    public static int attr_7f0600b5 = 2131099829;
    public static int attr_7f060355 = 2131100501;
    public static int attr_7f060356 = 2131100502;
    public static int attr_7f060357 = 2131100503;
  }

  /**
   * Color ids, 78 fields on base 0x7f080000 = 2131230720; 77 of them form one unbroken run from
   * offset 0xaa to 0xf6.
   */
  public static final class Colors {

    /**
     * Private, as in each holder, so Colors cannot be instantiated from outside and its fields are
     * accessed statically.
     */
    private Colors() {}

    /**
     * 0xaa = 170, so this id is 2131230720 + 170 = 2131230890, and each following field adds one.
     */
    public static int color_7f0800aa = 2131230890;
    public static int color_7f0800ab = 2131230891;
    public static int color_7f0800ac = 2131230892;
    public static int color_7f0800ad = 2131230893;
    public static int color_7f0800ae = 2131230894;
    public static int color_7f0800af = 2131230895;
    public static int color_7f0800b0 = 2131230896;
    public static int color_7f0800b1 = 2131230897;
    public static int color_7f0800b2 = 2131230898;
    public static int color_7f0800b3 = 2131230899;
    public static int color_7f0800b4 = 2131230900;
    public static int color_7f0800b5 = 2131230901;
    public static int color_7f0800b6 = 2131230902;
    public static int color_7f0800b7 = 2131230903;
    public static int color_7f0800b8 = 2131230904;
    public static int color_7f0800b9 = 2131230905;
    public static int color_7f0800ba = 2131230906;
    public static int color_7f0800bb = 2131230907;
    public static int color_7f0800bc = 2131230908;
    public static int color_7f0800bd = 2131230909;
    public static int color_7f0800be = 2131230910;
    public static int color_7f0800bf = 2131230911;
    public static int color_7f0800c0 = 2131230912;
    public static int color_7f0800c1 = 2131230913;
    public static int color_7f0800c2 = 2131230914;
    public static int color_7f0800c3 = 2131230915;
    public static int color_7f0800c4 = 2131230916;
    public static int color_7f0800c5 = 2131230917;
    public static int color_7f0800c6 = 2131230918;
    public static int color_7f0800c7 = 2131230919;
    public static int color_7f0800c8 = 2131230920;
    public static int color_7f0800c9 = 2131230921;
    public static int color_7f0800ca = 2131230922;
    public static int color_7f0800cb = 2131230923;
    public static int color_7f0800cc = 2131230924;
    public static int color_7f0800cd = 2131230925;
    public static int color_7f0800ce = 2131230926;
    public static int color_7f0800cf = 2131230927;
    public static int color_7f0800d0 = 2131230928;
    public static int color_7f0800d1 = 2131230929;
    public static int color_7f0800d2 = 2131230930;
    public static int color_7f0800d3 = 2131230931;
    public static int color_7f0800d4 = 2131230932;
    public static int color_7f0800d5 = 2131230933;
    public static int color_7f0800d6 = 2131230934;
    public static int color_7f0800d7 = 2131230935;
    public static int color_7f0800d8 = 2131230936;
    public static int color_7f0800d9 = 2131230937;
    public static int color_7f0800da = 2131230938;
    public static int color_7f0800db = 2131230939;
    public static int color_7f0800dc = 2131230940;
    public static int color_7f0800dd = 2131230941;
    public static int color_7f0800de = 2131230942;
    public static int color_7f0800df = 2131230943;
    public static int color_7f0800e0 = 2131230944;
    public static int color_7f0800e1 = 2131230945;
    public static int color_7f0800e2 = 2131230946;
    public static int color_7f0800e3 = 2131230947;
    public static int color_7f0800e4 = 2131230948;
    public static int color_7f0800e5 = 2131230949;
    public static int color_7f0800e6 = 2131230950;
    public static int color_7f0800e7 = 2131230951;
    public static int color_7f0800e8 = 2131230952;
    public static int color_7f0800e9 = 2131230953;
    public static int color_7f0800ea = 2131230954;
    public static int color_7f0800eb = 2131230955;
    public static int color_7f0800ec = 2131230956;
    public static int color_7f0800ed = 2131230957;
    public static int color_7f0800ee = 2131230958;
    public static int color_7f0800ef = 2131230959;
    public static int color_7f0800f0 = 2131230960;
    public static int color_7f0800f1 = 2131230961;
    public static int color_7f0800f2 = 2131230962;
    public static int color_7f0800f3 = 2131230963;
    public static int color_7f0800f4 = 2131230964;
    public static int color_7f0800f5 = 2131230965;
    /**
     * Closes the unbroken run at 0xf6 = 246, so 2131230720 + 246 = 2131230966; 246 - 170 + 1 = 77
     * fields in the run.
     */
    public static int color_7f0800f6 = 2131230966;
    /**
     * 0x278 = 632 gives 2131230720 + 632 = 2131231352, far past the end of the run above at
     * 2131230966.
     */
    public static int color_7f080278 = 2131231352;
  }

  /**
   * Dimension ids: ten consecutive fields on base 0x7f090000 = 2131296256, offsets 0x08 to 0x11 (8
   * to 17), values 2131296264 to 2131296273.
   */
  public static final class Dimens {

    private Dimens() {}

    public static int dimen_7f090008 = 2131296264;
    public static int dimen_7f090009 = 2131296265;
    public static int dimen_7f09000a = 2131296266;
    public static int dimen_7f09000b = 2131296267;
    public static int dimen_7f09000c = 2131296268;
    public static int dimen_7f09000d = 2131296269;
    public static int dimen_7f09000e = 2131296270;
    public static int dimen_7f09000f = 2131296271;
    public static int dimen_7f090010 = 2131296272;
    /**
     * 0x11 = 17, the tenth and last offset: 2131296256 + 17 = 2131296273.
     */
    public static int dimen_7f090011 = 2131296273;
  }

  /**
   * Drawable ids, 72 fields on base 0x7f070000 = 2131165184; offsets 0xac to 0xef form one
   * unbroken run of 68 ids.
   */
  public static final class Drawables {

    private Drawables() {}

    /**
     * 0xac = 172, so 2131165184 + 172 = 2131165356.
     */
    public static int drawable_7f0700ac = 2131165356;
    public static int drawable_7f0700ad = 2131165357;
    public static int drawable_7f0700ae = 2131165358;
    public static int drawable_7f0700af = 2131165359;
    public static int drawable_7f0700b0 = 2131165360;
    public static int drawable_7f0700b1 = 2131165361;
    public static int drawable_7f0700b2 = 2131165362;
    public static int drawable_7f0700b3 = 2131165363;
    public static int drawable_7f0700b4 = 2131165364;
    public static int drawable_7f0700b5 = 2131165365;
    public static int drawable_7f0700b6 = 2131165366;
    public static int drawable_7f0700b7 = 2131165367;
    public static int drawable_7f0700b8 = 2131165368;
    public static int drawable_7f0700b9 = 2131165369;
    public static int drawable_7f0700ba = 2131165370;
    public static int drawable_7f0700bb = 2131165371;
    public static int drawable_7f0700bc = 2131165372;
    public static int drawable_7f0700bd = 2131165373;
    public static int drawable_7f0700be = 2131165374;
    public static int drawable_7f0700bf = 2131165375;
    public static int drawable_7f0700c0 = 2131165376;
    public static int drawable_7f0700c1 = 2131165377;
    public static int drawable_7f0700c2 = 2131165378;
    public static int drawable_7f0700c3 = 2131165379;
    public static int drawable_7f0700c4 = 2131165380;
    public static int drawable_7f0700c5 = 2131165381;
    public static int drawable_7f0700c6 = 2131165382;
    public static int drawable_7f0700c7 = 2131165383;
    public static int drawable_7f0700c8 = 2131165384;
    public static int drawable_7f0700c9 = 2131165385;
    public static int drawable_7f0700ca = 2131165386;
    public static int drawable_7f0700cb = 2131165387;
    public static int drawable_7f0700cc = 2131165388;
    public static int drawable_7f0700cd = 2131165389;
    public static int drawable_7f0700ce = 2131165390;
    public static int drawable_7f0700cf = 2131165391;
    public static int drawable_7f0700d0 = 2131165392;
    public static int drawable_7f0700d1 = 2131165393;
    public static int drawable_7f0700d2 = 2131165394;
    public static int drawable_7f0700d3 = 2131165395;
    public static int drawable_7f0700d4 = 2131165396;
    public static int drawable_7f0700d5 = 2131165397;
    public static int drawable_7f0700d6 = 2131165398;
    public static int drawable_7f0700d7 = 2131165399;
    public static int drawable_7f0700d8 = 2131165400;
    public static int drawable_7f0700d9 = 2131165401;
    public static int drawable_7f0700da = 2131165402;
    public static int drawable_7f0700db = 2131165403;
    public static int drawable_7f0700dc = 2131165404;
    public static int drawable_7f0700dd = 2131165405;
    public static int drawable_7f0700de = 2131165406;
    public static int drawable_7f0700df = 2131165407;
    public static int drawable_7f0700e0 = 2131165408;
    public static int drawable_7f0700e1 = 2131165409;
    public static int drawable_7f0700e2 = 2131165410;
    public static int drawable_7f0700e3 = 2131165411;
    public static int drawable_7f0700e4 = 2131165412;
    public static int drawable_7f0700e5 = 2131165413;
    public static int drawable_7f0700e6 = 2131165414;
    public static int drawable_7f0700e7 = 2131165415;
    public static int drawable_7f0700e8 = 2131165416;
    public static int drawable_7f0700e9 = 2131165417;
    public static int drawable_7f0700ea = 2131165418;
    public static int drawable_7f0700eb = 2131165419;
    public static int drawable_7f0700ec = 2131165420;
    public static int drawable_7f0700ed = 2131165421;
    public static int drawable_7f0700ee = 2131165422;
    /**
     * Closes the first drawable run: 0xef = 239, so 2131165184 + 239 = 2131165423, and 239 - 172 +
     * 1 = 68 fields.
     */
    public static int drawable_7f0700ef = 2131165423;
    /**
     * From here the values step by two: 0xf1 = 241 gives 2131165425 and the next field, 0xf3 =
     * 243, gives 2131165427.
     */
    public static int drawable_7f0700f1 = 2131165425;
    public static int drawable_7f0700f3 = 2131165427;
    /**
     * 0x1a7 = 423 gives 2131165607; the last field, 0x465 = 1125, gives 2131166309.
     */
    public static int drawable_7f0701a7 = 2131165607;
    public static int drawable_7f070465 = 2131166309;
  }

  /**
   * String ids, 86 fields on base 0x7f120000 = 2131886080; unlike the other holders, one field
   * below is declared out of ascending order.
   */
  public static final class Strings {

    private Strings() {}

    /**
     * 0x167 = 359, so 2131886080 + 359 = 2131886439; this first run covers offsets 0x167 to 0x178.
     */
    public static int string_7f120167 = 2131886439;
    public static int string_7f120168 = 2131886440;
    public static int string_7f120169 = 2131886441;
    public static int string_7f12016a = 2131886442;
    public static int string_7f12016b = 2131886443;
    public static int string_7f12016c = 2131886444;
    public static int string_7f12016d = 2131886445;
    public static int string_7f12016e = 2131886446;
    public static int string_7f12016f = 2131886447;
    public static int string_7f120170 = 2131886448;
    public static int string_7f120171 = 2131886449;
    public static int string_7f120172 = 2131886450;
    public static int string_7f120173 = 2131886451;
    public static int string_7f120174 = 2131886452;
    public static int string_7f120175 = 2131886453;
    public static int string_7f120176 = 2131886454;
    public static int string_7f120177 = 2131886455;
    public static int string_7f120178 = 2131886456;
    /**
     * 0x17a = 378 gives 2131886458, two above the previous field's 2131886456.
     */
    public static int string_7f12017a = 2131886458;
    public static int string_7f12017b = 2131886459;
    public static int string_7f12017c = 2131886460;
    public static int string_7f12017d = 2131886461;
    public static int string_7f12017e = 2131886462;
    public static int string_7f12017f = 2131886463;
    public static int string_7f120180 = 2131886464;
    public static int string_7f120181 = 2131886465;
    public static int string_7f120182 = 2131886466;
    public static int string_7f120183 = 2131886467;
    public static int string_7f120184 = 2131886468;
    public static int string_7f120185 = 2131886469;
    public static int string_7f120186 = 2131886470;
    public static int string_7f120187 = 2131886471;
    public static int string_7f120188 = 2131886472;
    public static int string_7f120189 = 2131886473;
    public static int string_7f12018a = 2131886474;
    /**
     * 0x18b = 395, so 2131886080 + 395 = 2131886475, the end of the second string run that began
     * at 0x17a.
     */
    public static int string_7f12018b = 2131886475;
    /**
     * The offset jumps from 0x18b (2131886475) to 0x195 = 405 (2131886485).
     */
    public static int string_7f120195 = 2131886485;
    public static int string_7f120196 = 2131886486;
    public static int string_7f120197 = 2131886487;
    public static int string_7f120198 = 2131886488;
    public static int string_7f120199 = 2131886489;
    public static int string_7f12019a = 2131886490;
    public static int string_7f12019b = 2131886491;
    public static int string_7f12019c = 2131886492;
    public static int string_7f12019d = 2131886493;
    public static int string_7f12019e = 2131886494;
    public static int string_7f12019f = 2131886495;
    public static int string_7f1201a0 = 2131886496;
    public static int string_7f1201a1 = 2131886497;
    public static int string_7f1201a2 = 2131886498;
    public static int string_7f1201a3 = 2131886499;
    /**
     * Declared between 0x1a3 and 0x1a4 rather than in ascending order, yet its value still matches
     * its name: 2131886080 + 0x1ad (429) = 2131886509. Each initializer is an independent literal,
     * so declaration order changes no value.
     */
    public static int string_7f1201ad = 2131886509;
    /**
     * Back in ascending order: 0x1a4 = 420 gives 2131886500, one above 0x1a3 (2131886499).
     */
    public static int string_7f1201a4 = 2131886500;
    public static int string_7f1201a5 = 2131886501;
    public static int string_7f1201a6 = 2131886502;
    /**
     * Steps by two again, from 0x1a6 (2131886502) to 0x1a8 (2131886504).
     */
    public static int string_7f1201a8 = 2131886504;
    public static int string_7f1201a9 = 2131886505;
    public static int string_7f1201aa = 2131886506;
    public static int string_7f1201ab = 2131886507;
    public static int string_7f1201ac = 2131886508;
    /**
     * Resumes after 0x1ac at 0x1ae = 430, giving 2131886510, and runs unbroken from here.
     */
    public static int string_7f1201ae = 2131886510;
    public static int string_7f1201af = 2131886511;
    public static int string_7f1201b0 = 2131886512;
    public static int string_7f1201b1 = 2131886513;
    public static int string_7f1201b2 = 2131886514;
    public static int string_7f1201b3 = 2131886515;
    public static int string_7f1201b4 = 2131886516;
    public static int string_7f1201b5 = 2131886517;
    public static int string_7f1201b6 = 2131886518;
    public static int string_7f1201b7 = 2131886519;
    public static int string_7f1201b8 = 2131886520;
    public static int string_7f1201b9 = 2131886521;
    public static int string_7f1201ba = 2131886522;
    public static int string_7f1201bb = 2131886523;
    public static int string_7f1201bc = 2131886524;
    public static int string_7f1201bd = 2131886525;
    public static int string_7f1201be = 2131886526;
    public static int string_7f1201bf = 2131886527;
    public static int string_7f1201c0 = 2131886528;
    public static int string_7f1201c1 = 2131886529;
    public static int string_7f1201c2 = 2131886530;
    public static int string_7f1201c3 = 2131886531;
    /**
     * 0x1c4 = 452 gives 2131886532, after which the offsets leap to 0x267.
     */
    public static int string_7f1201c4 = 2131886532;
    /**
     * Last three fields: 0x267 = 615 gives 2131886695, then 616 and 617 give 2131886696 and
     * 2131886697.
     */
    public static int string_7f120267 = 2131886695;
    public static int string_7f120268 = 2131886696;
    public static int string_7f120269 = 2131886697;
  }
}
