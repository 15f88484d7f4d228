/*
 * Holds resource IDs as plain int fields, in one nested class per resource kind, plus
 * StyleableIds, where attribute arrays sit next to the index of each attribute inside them. There
 * are no methods; each nested class has a private constructor and only static fields. Because the
 * fields are static but not final, they are not compile-time constants, so callers read the
 * current value at run time instead of copying it in when compiled.
 */
package app.resource;

/**
 * Provides reference ID of resources for use in program code.
 *
 * <p>Each field is named after the resource ID it holds.
 */
public final class ResourceIds {
  /**
   * Private so the class is never instantiated; all access goes through static fields.
   */
  private ResourceIds() {}

  /**
   * Provides resource IDs for dimensions.
   */
  public static final class DimenIds {
    private DimenIds() {}
    /**
     * Each field's name holds its value in hex: 2131165428 is 0x7f0700f4, so dimen_7f0700f4 =
     * 2131165428. Changing a value without renaming the field, or the reverse, breaks that match.
     */
    public static int dimen_7f0700f4 = 2131165428;

    public static int dimen_7f0700f5 = 2131165429;

    public static int dimen_7f0700f6 = 2131165430;

    public static int dimen_7f0700f7 = 2131165431;

    public static int dimen_7f0700f8 = 2131165432;

    public static int dimen_7f0700f9 = 2131165433;

    public static int dimen_7f0700fa = 2131165434;

    /**
     * Every ID in this class has 07 after the leading 7f, as 0x7f070402 does; fields need not hold
     * consecutive values, as the step from 0x7f0700fa to 0x7f070402 shows.
     */
    public static int dimen_7f070402 = 2131166210;

    public static int dimen_7f070403 = 2131166211;

    public static int dimen_7f070404 = 2131166212;

    public static int dimen_7f070405 = 2131166213;

    public static int dimen_7f070406 = 2131166214;

    public static int dimen_7f070407 = 2131166215;

    public static int dimen_7f070408 = 2131166216;

    public static int dimen_7f070409 = 2131166217;

    public static int dimen_7f07040a = 2131166218;

    public static int dimen_7f07040b = 2131166219;

    public static int dimen_7f07040c = 2131166220;

    public static int dimen_7f07040d = 2131166221;

    public static int dimen_7f07040e = 2131166222;

    public static int dimen_7f07040f = 2131166223;

    public static int dimen_7f070410 = 2131166224;
  }

  /**
   * Provides resource IDs for strings.
   */
  public static final class StringIds {
    private StringIds() {}
    /**
     * 2131821093 is 0x7f110225, matching the name.
     */
    public static int string_7f110225 = 2131821093;
  }

  /**
   * Provides resource IDs for colors.
   */
  public static final class ColorIds {
    private ColorIds() {}
    /**
     * Color IDs share 06 after the leading 7f; 2131099675 is 0x7f06001b.
     */
    public static int color_7f06001b = 2131099675;

    public static int color_7f06001c = 2131099676;

    public static int color_7f060337 = 2131100471;

    public static int color_7f060338 = 2131100472;
  }

  /**
   * Provides resource IDs for drawable resources.
   */
  public static final class DrawableIds {
    private DrawableIds() {}
    /**
     * Drawable IDs share 08 after the leading 7f; 2131231331 is 0x7f080263.
     */
    public static int drawable_7f080263 = 2131231331;

    public static int drawable_7f080264 = 2131231332;

    public static int drawable_7f080265 = 2131231333;

    public static int drawable_7f080266 = 2131231334;

    public static int drawable_7f080267 = 2131231335;

    public static int drawable_7f080268 = 2131231336;

    public static int drawable_7f080269 = 2131231337;

    public static int drawable_7f08026a = 2131231338;

    public static int drawable_7f08026c = 2131231340;

    public static int drawable_7f08026d = 2131231341;

    public static int drawable_7f08026e = 2131231342;

    public static int drawable_7f080270 = 2131231344;
  }

  /**
   * Provides resource IDs for views.
   */
  public static final class ViewIds {
    private ViewIds() {}
    /**
     * View IDs all share 0a after 7f, e.g. 2131361833 is 0x7f0a0029. The fields are not declared
     * in numeric order, which does not matter, since each is read by name.
     */
    public static int view_7f0a0029 = 2131361833;

    public static int view_7f0a002a = 2131361834;

    public static int view_7f0a002b = 2131361835;

    public static int view_7f0a002c = 2131361836;

    public static int view_7f0a002d = 2131361837;

    public static int view_7f0a002e = 2131361838;

    public static int view_7f0a002f = 2131361839;

    public static int view_7f0a003b = 2131361851;

    public static int view_7f0a003d = 2131361853;

    public static int view_7f0a003e = 2131361854;

    public static int view_7f0a0044 = 2131361860;

    public static int view_7f0a0045 = 2131361861;

    public static int view_7f0a0057 = 2131361879;

    public static int view_7f0a0086 = 2131361926;

    public static int view_7f0a0120 = 2131362080;

    public static int view_7f0a0152 = 2131362130;

    public static int view_7f0a0208 = 2131362312;

    public static int view_7f0a023b = 2131362363;

    public static int view_7f0a023c = 2131362364;

    public static int view_7f0a0246 = 2131362374;

    public static int view_7f0a0260 = 2131362400;

    public static int view_7f0a028c = 2131362444;

    public static int view_7f0a028d = 2131362445;

    public static int view_7f0a02f4 = 2131362548;

    public static int view_7f0a02fb = 2131362555;

    public static int view_7f0a02fc = 2131362556;

    /**
     * Declared among larger IDs, yet 2131361807 is the smallest value in ViewIds.
     */
    public static int view_7f0a000f = 2131361807;

    public static int view_7f0a02fd = 2131362557;

    public static int view_7f0a0010 = 2131361808;

    public static int view_7f0a0392 = 2131362706;

    public static int view_7f0a0011 = 2131361809;

    public static int view_7f0a0394 = 2131362708;

    public static int view_7f0a0012 = 2131361810;

    public static int view_7f0a041b = 2131362843;

    public static int view_7f0a0013 = 2131361811;

    public static int view_7f0a041c = 2131362844;

    public static int view_7f0a0014 = 2131361812;

    public static int view_7f0a041d = 2131362845;

    public static int view_7f0a0015 = 2131361813;

    public static int view_7f0a041e = 2131362846;

    public static int view_7f0a0016 = 2131361814;

    public static int view_7f0a0422 = 2131362850;

    public static int view_7f0a0017 = 2131361815;

    public static int view_7f0a0424 = 2131362852;

    public static int view_7f0a0018 = 2131361816;

    public static int view_7f0a0425 = 2131362853;

    public static int view_7f0a0019 = 2131361817;

    public static int view_7f0a0426 = 2131362854;

    public static int view_7f0a001a = 2131361818;

    public static int view_7f0a042b = 2131362859;

    public static int view_7f0a001b = 2131361819;

    public static int view_7f0a042c = 2131362860;

    public static int view_7f0a001c = 2131361820;

    public static int view_7f0a0444 = 2131362884;

    public static int view_7f0a001d = 2131361821;

    public static int view_7f0a0445 = 2131362885;

    public static int view_7f0a001e = 2131361822;

    public static int view_7f0a001f = 2131361823;

    public static int view_7f0a0020 = 2131361824;

    public static int view_7f0a0021 = 2131361825;

    public static int view_7f0a0022 = 2131361826;

    public static int view_7f0a0023 = 2131361827;

    public static int view_7f0a0024 = 2131361828;

    public static int view_7f0a0025 = 2131361829;

    public static int view_7f0a0026 = 2131361830;

    public static int view_7f0a0027 = 2131361831;

    public static int view_7f0a0028 = 2131361832;
  }

  /**
   * Provides resource IDs for attributes.
   */
  public static final class AttrIds {
    private AttrIds() {}
    /**
     * Attribute IDs share 04 after 7f. Each also appears in hex in a StyleableIds array:
     * attr_7f04002f = 2130968623 is 0x7f04002f, entry 3 of attrs5, so changing a value here
     * without changing that array leaves the two out of step.
     */
    public static int attr_7f04002f = 2130968623;

    /**
     * 2130969099 is 0x7f04020b, entry 5 of attrs10; attr_7f0404ef at the end of this class is
     * entry 9 of the same array.
     */
    public static int attr_7f04020b = 2130969099;

    public static int attr_7f04020d = 2130969101;

    public static int attr_7f04020e = 2130969102;

    public static int attr_7f04020f = 2130969103;

    public static int attr_7f040210 = 2130969104;

    public static int attr_7f040211 = 2130969105;

    public static int attr_7f040212 = 2130969106;

    public static int attr_7f040214 = 2130969108;

    public static int attr_7f040215 = 2130969109;

    public static int attr_7f040216 = 2130969110;

    public static int attr_7f0404ef = 2130969839;
  }

  /**
   * Provides resource IDs for styles.
   */
  public static final class StyleIds {
    private StyleIds() {}
    /**
     * Style IDs share 12 after 7f: 2131886938 is 0x7f12035a.
     */
    public static int style_7f12035a = 2131886938;

    public static int style_7f12035b = 2131886939;

    public static int style_7f12035d = 2131886941;

    public static int style_7f120360 = 2131886944;

    public static int style_7f120362 = 2131886946;

    public static int style_7f1204d1 = 2131887313;

    public static int style_7f1204d2 = 2131887314;
  }

  /**
   * Provides attribute sets and the index of each attribute within its set.
   *
   * <p>Each set is named after its size; each index is named after its set and the attribute it points at.
   */
  public static final class StyleableIds {
    private StyleableIds() {}
    /**
     * Each array lists its attribute IDs in ascending numeric order, and each index field after it
     * equals the position of that ID in the array, counting from 0.
     */
    public static int[] attrs5 = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f04002f, 0x7f04027b
    };

    /**
     * 0x010101a5 is also entry 0 of attrs2, but each set has its own index field, since one
     * attribute can sit at different positions in different sets.
     */
    public static int attrs5_010101a5 = 0;

    public static int attrs5_0101031f = 1;

    public static int attrs5_01010647 = 2;

    public static int attrs5_7f04002f = 3;

    public static int attrs5_7f04027b = 4;

    /**
     * Seven entries, hence the name; its last entry, 0x7f040213, has no field in AttrIds, and its
     * index is attrs7_7f040213 = 6.
     */
    public static int[] attrs7 = {
      0x7f04020d, 0x7f04020e, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212,
      0x7f040213
    };

    /**
     * Inserting an attribute into attrs7 shifts every later entry, so each index field after it
     * must grow by one to keep naming the right position.
     */
    public static int attrs7_7f04020d = 0;

    public static int attrs7_7f04020e = 1;

    public static int attrs7_7f04020f = 2;

    public static int attrs7_7f040210 = 3;

    public static int attrs7_7f040211 = 4;

    public static int attrs7_7f040212 = 5;

    public static int attrs7_7f040213 = 6;

    /**
     * Mixes five entries starting 0x0101, which have no AttrIds field, with five attributes from
     * AttrIds; ascending order puts the 0x0101 entries first, at indexes 0 to 4.
     */
    public static int[] attrs10 = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04020b, 0x7f040214,
      0x7f040215, 0x7f040216, 0x7f0404ef
    };

    public static int attrs10_01010532 = 0;

    public static int attrs10_01010533 = 1;

    public static int attrs10_0101053f = 2;

    public static int attrs10_0101056f = 3;

    public static int attrs10_01010570 = 4;

    /**
     * Index 5 because 0x7f04020b is the sixth entry of attrs10, right after the five 0x0101
     * entries.
     */
    public static int attrs10_7f04020b = 5;

    public static int attrs10_7f040214 = 6;

    public static int attrs10_7f040215 = 7;

    public static int attrs10_7f040216 = 8;

    public static int attrs10_7f0404ef = 9;

    /**
     * All twelve entries begin with 0x0101, so none of them has a field in AttrIds.
     */
    public static int[] attrs12 = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
      0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static int attrs12_0101019d = 0;

    public static int attrs12_0101019e = 1;

    public static int attrs12_010101a1 = 2;

    public static int attrs12_010101a2 = 3;

    public static int attrs12_010101a3 = 4;

    public static int attrs12_010101a4 = 5;

    public static int attrs12_01010201 = 6;

    public static int attrs12_0101020b = 7;

    public static int attrs12_01010510 = 8;

    public static int attrs12_01010511 = 9;

    public static int attrs12_01010512 = 10;

    public static int attrs12_01010513 = 11;

    /**
     * Two entries; 0x010101a5 also opens attrs5.
     */
    public static int[] attrs2 = {
      0x010101a5, 0x01010514
    };

    public static int attrs2_010101a5 = 0;

    public static int attrs2_01010514 = 1;
  }

  /**
   * Provides resource IDs for integers.
   */
  public static final class IntegerIds {
    private IntegerIds() {}
    /**
     * 2131427401 is 0x7f0b0049, matching the name; integer IDs have 0b after 7f.
     */
    public static int integer_7f0b0049 = 2131427401;
  }

  /**
   * Provides resource IDs for layouts.
   */
  public static final class LayoutIds {
    private LayoutIds() {}
    /**
     * Layout IDs share 0d after 7f: 2131558474 is 0x7f0d004a.
     */
    public static int layout_7f0d004a = 2131558474;

    public static int layout_7f0d00aa = 2131558570;

    public static int layout_7f0d00ab = 2131558571;

    public static int layout_7f0d00b2 = 2131558578;

    public static int layout_7f0d00b3 = 2131558579;

    public static int layout_7f0d00b7 = 2131558583;

    public static int layout_7f0d00b8 = 2131558584;
  }
}
