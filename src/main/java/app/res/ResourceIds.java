/*
 * Groups int constants into nested holder classes, one per kind named in each class. StyleableIds
 * ties them together: its int arrays list values, and its plain int fields give positions within
 * those arrays. Several AttrIds values reappear inside those arrays, so the two must change
 * together. The outer class and every nested class have a private constructor and only static
 * members, so none is ever instantiated.
 */
package app.res;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Values ascend with field name from attr_a to attr_l. attr_a appears in styleable_a, attr_c
     * through attr_h in styleable_g, and attr_b plus attr_i through attr_l in styleable_o.
     */
    public static final class AttrIds {
        public static int attr_a = 2130968623;
        public static int attr_b = 2130969099;
        public static int attr_c = 2130969101;
        public static int attr_d = 2130969102;
        public static int attr_e = 2130969103;
        public static int attr_f = 2130969104;
        public static int attr_g = 2130969105;
        public static int attr_h = 2130969106;
        /**
         * The step from attr_h to attr_i skips 2130969107, a value with no field here that
         * styleable_g still lists as its last entry.
         */
        public static int attr_i = 2130969108;
        public static int attr_j = 2130969109;
        public static int attr_k = 2130969110;
        public static int attr_l = 2130969839;

        private AttrIds() {
        }
    }

    /**
     * No value in this class appears in any StyleableIds array, so these fields can change without
     * touching that class.
     */
    public static final class ColorIds {
        public static int color_a = 2131100471;
        public static int color_b = 2131100472;
        public static int color_c = 2131100556;
        public static int color_d = 2131100559;

        private ColorIds() {
        }
    }

    /**
     * Two unbroken runs: dimen_a to dimen_g span 2131165428 to 2131165434, and dimen_h to dimen_v
     * span 2131166210 to 2131166224, fifteen values rising by one each.
     */
    public static final class DimenIds {
        public static int dimen_a = 2131165428;
        public static int dimen_b = 2131165429;
        public static int dimen_c = 2131165430;
        public static int dimen_d = 2131165431;
        public static int dimen_e = 2131165432;
        public static int dimen_f = 2131165433;
        public static int dimen_g = 2131165434;
        public static int dimen_h = 2131166210;
        public static int dimen_i = 2131166211;
        public static int dimen_j = 2131166212;
        public static int dimen_k = 2131166213;
        public static int dimen_l = 2131166214;
        public static int dimen_m = 2131166215;
        public static int dimen_n = 2131166216;
        public static int dimen_o = 2131166217;
        public static int dimen_p = 2131166218;
        public static int dimen_q = 2131166219;
        public static int dimen_r = 2131166220;
        public static int dimen_s = 2131166221;
        public static int dimen_t = 2131166222;
        public static int dimen_u = 2131166223;
        public static int dimen_v = 2131166224;

        private DimenIds() {
        }
    }

    /**
     * Values rise by one per field, except that 2131231339 is skipped before drawable_i and
     * 2131231343 before drawable_l.
     */
    public static final class DrawableIds {
        public static int drawable_a = 2131231331;
        public static int drawable_b = 2131231332;
        public static int drawable_c = 2131231333;
        public static int drawable_d = 2131231334;
        public static int drawable_e = 2131231335;
        public static int drawable_f = 2131231336;
        public static int drawable_g = 2131231337;
        public static int drawable_h = 2131231338;
        public static int drawable_i = 2131231340;
        public static int drawable_j = 2131231341;
        public static int drawable_k = 2131231342;
        public static int drawable_l = 2131231344;

        private DrawableIds() {
        }
    }

    /**
     * Fields are sorted by name, not value. In value order the run goes view_a through view_z
     * (2131361807 to 2131361832), continues with view_A through view_G (up to 2131361839), then
     * becomes sparse. The two-character names view_a0 to view_o0 hold the largest values.
     */
    public static final class ViewIds {
        public static int view_A = 2131361833;
        public static int view_B = 2131361834;
        public static int view_C = 2131361835;
        public static int view_D = 2131361836;
        public static int view_E = 2131361837;
        public static int view_F = 2131361838;
        public static int view_G = 2131361839;
        public static int view_H = 2131361851;
        public static int view_I = 2131361853;
        public static int view_J = 2131361854;
        public static int view_K = 2131361860;
        public static int view_L = 2131361861;
        public static int view_M = 2131361879;
        public static int view_N = 2131361926;
        public static int view_O = 2131362080;
        public static int view_P = 2131362130;
        public static int view_Q = 2131362312;
        public static int view_R = 2131362363;
        public static int view_S = 2131362364;
        public static int view_T = 2131362374;
        public static int view_U = 2131362400;
        public static int view_V = 2131362444;
        public static int view_W = 2131362445;
        public static int view_X = 2131362548;
        public static int view_Y = 2131362555;
        public static int view_Z = 2131362556;
        public static int view_a = 2131361807;
        public static int view_a0 = 2131362557;
        public static int view_b = 2131361808;
        public static int view_b0 = 2131362706;
        public static int view_c = 2131361809;
        public static int view_c0 = 2131362708;
        public static int view_d = 2131361810;
        public static int view_d0 = 2131362843;
        public static int view_e = 2131361811;
        public static int view_e0 = 2131362844;
        public static int view_f = 2131361812;
        public static int view_f0 = 2131362845;
        public static int view_g = 2131361813;
        public static int view_g0 = 2131362846;
        public static int view_h = 2131361814;
        public static int view_h0 = 2131362850;
        public static int view_i = 2131361815;
        public static int view_i0 = 2131362852;
        public static int view_j = 2131361816;
        public static int view_j0 = 2131362853;
        public static int view_k = 2131361817;
        public static int view_k0 = 2131362854;
        public static int view_l = 2131361818;
        public static int view_l0 = 2131362859;
        public static int view_m = 2131361819;
        public static int view_m0 = 2131362860;
        public static int view_n = 2131361820;
        public static int view_n0 = 2131362884;
        public static int view_o = 2131361821;
        public static int view_o0 = 2131362885;
        public static int view_p = 2131361822;
        public static int view_q = 2131361823;
        public static int view_r = 2131361824;
        public static int view_s = 2131361825;
        public static int view_t = 2131361826;
        public static int view_u = 2131361827;
        public static int view_v = 2131361828;
        public static int view_w = 2131361829;
        public static int view_x = 2131361830;
        public static int view_y = 2131361831;
        public static int view_z = 2131361832;

        private ViewIds() {
        }
    }

    public static final class LayoutIds {
        public static int layout_a = 2131427401;

        private LayoutIds() {
        }
    }

    /**
     * raw_a stands apart, while raw_b and raw_c, raw_d and raw_e, and raw_f and raw_g form
     * consecutive pairs.
     */
    public static final class RawIds {
        public static int raw_a = 2131558474;
        public static int raw_b = 2131558570;
        public static int raw_c = 2131558571;
        public static int raw_d = 2131558578;
        public static int raw_e = 2131558579;
        public static int raw_f = 2131558583;
        public static int raw_g = 2131558584;

        private RawIds() {
        }
    }

    public static final class StringIds {
        public static int string_a = 2131821093;

        private StringIds() {
        }
    }

    /**
     * Only style_a and style_b, and style_f and style_g, are consecutive pairs; the other values
     * have gaps between them.
     */
    public static final class StyleIds {
        public static int style_a = 2131886938;
        public static int style_b = 2131886939;
        public static int style_c = 2131886941;
        public static int style_d = 2131886944;
        public static int style_e = 2131886946;
        public static int style_f = 2131887313;
        public static int style_g = 2131887314;

        private StyleIds() {
        }
    }

    /**
     * Each int array is followed, in name order, by int fields holding positions 0 up to its
     * length minus one. styleable_a is followed by styleable_b to styleable_f, styleable_g by
     * styleable_h to styleable_n, styleable_o by styleable_p to styleable_y, styleable_z by
     * styleable_A to styleable_L, and styleable_M by styleable_N and styleable_O. The counts match
     * the array lengths of 5, 7, 10, 12 and 2.
     */
    public static final class StyleableIds {
        /**
         * Having no initializer, this field takes Java's default of 0, the first position;
         * styleable_N, styleable_b, styleable_h and styleable_p start their runs the same way.
         */
        public static int styleable_A;
        public static int styleable_B = 1;
        public static int styleable_C = 2;
        public static int styleable_D = 3;
        public static int styleable_E = 4;
        public static int styleable_F = 5;
        public static int styleable_G = 6;
        public static int styleable_H = 7;
        public static int styleable_I = 8;
        public static int styleable_J = 9;
        public static int styleable_K = 10;
        public static int styleable_L = 11;
        public static int styleable_N;
        public static int styleable_O = 1;
        public static int styleable_b;
        public static int styleable_c = 1;
        public static int styleable_d = 2;
        public static int styleable_e = 3;
        public static int styleable_f = 4;
        public static int styleable_h;
        public static int styleable_i = 1;
        public static int styleable_j = 2;
        public static int styleable_k = 3;
        public static int styleable_l = 4;
        public static int styleable_m = 5;
        public static int styleable_n = 6;
        public static int styleable_p;
        public static int styleable_q = 1;
        public static int styleable_r = 2;
        public static int styleable_s = 3;
        public static int styleable_t = 4;
        public static int styleable_u = 5;
        public static int styleable_v = 6;
        public static int styleable_w = 7;
        public static int styleable_x = 8;
        public static int styleable_y = 9;

        /**
         * Every array is sorted ascending, and its position fields assume this exact order, so
         * inserting or removing an entry shifts every position after it. For example, dropping the
         * first entry here would make styleable_c (1) read 16844359, the entry that styleable_d
         * (2) read before.
         */
        public static int[] styleable_a = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969211};
        /**
         * Lists attr_c through attr_h in order, then 2130969107, so styleable_h (0) reads attr_c's
         * value and styleable_n (6) reads the unnamed last entry.
         */
        public static int[] styleable_g = new int[]{2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107};
        /**
         * Holds five values below the AttrIds range, then attr_b, attr_i, attr_j, attr_k and
         * attr_l. styleable_u (5) is therefore the first position that reads an AttrIds value.
         */
        public static int[] styleable_o = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108, 2130969109, 2130969110, 2130969839};
        /**
         * No entry matches an AttrIds field, and styleable_L (11) is its last position.
         */
        public static int[] styleable_z = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value, 16843173, is the same as the first entry of styleable_a.
         */
        public static int[] styleable_M = new int[]{16843173, 16844052};

        private StyleableIds() {
        }
    }
}
