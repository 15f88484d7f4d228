/*
 * Groups integer resource identifiers into nested holder classes by kind, plus styleable arrays
 * with position constants. No holder can be instantiated, and each member is a public static field
 * read by name. The fields are not final, so they are not compile-time constants: reads resolve at
 * run time and the values cannot serve as switch case labels. Within a holder the values are not
 * always in field order, so look them up by name, not by position.
 */
package resources;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {

    private ResourceIds() {
        // Utility class - prevent instantiation
    }

    /**
     * Most of these values recur in StyleableIds arrays. attr1 is position 3 of styleable1, attr3
     * is the only entry of styleable2, and attr5 to attr10 fill positions 0 to 5 of styleable3.
     * attr4 and attr11 to attr14 fill positions 5 to 9 of styleable4. The arrays hold their own
     * literals, so editing a field here leaves the array unchanged.
     */
    public static final class AttrIds {
        public static int attr1 = 2130968623;
        public static int attr2 = 2130968986;
        public static int attr3 = 2130968994;
        public static int attr4 = 2130969099;
        public static int attr5 = 2130969101;
        public static int attr6 = 2130969102;
        public static int attr7 = 2130969103;
        public static int attr8 = 2130969104;
        public static int attr9 = 2130969105;
        public static int attr10 = 2130969106;
        public static int attr11 = 2130969108;
        public static int attr12 = 2130969109;
        public static int attr13 = 2130969110;
        public static int attr14 = 2130969839;

        private AttrIds() {}
    }

    /**
     * The values form two pairs of consecutive numbers, bool1 with bool2 and bool3 with bool4.
     */
    public static final class BoolIds {
        public static int bool1 = 2131099675;
        public static int bool2 = 2131099676;
        public static int bool3 = 2131100471;
        public static int bool4 = 2131100472;

        private BoolIds() {}
    }

    /**
     * dimen1 to dimen8 form one consecutive run, and dimen9 to dimen23 form a second run of
     * fifteen values.
     */
    public static final class DimenIds {
        public static int dimen1 = 2131165428;
        public static int dimen2 = 2131165429;
        public static int dimen3 = 2131165430;
        public static int dimen4 = 2131165431;
        public static int dimen5 = 2131165432;
        public static int dimen6 = 2131165433;
        public static int dimen7 = 2131165434;
        public static int dimen8 = 2131165435;
        public static int dimen9 = 2131166210;
        public static int dimen10 = 2131166211;
        public static int dimen11 = 2131166212;
        public static int dimen12 = 2131166213;
        public static int dimen13 = 2131166214;
        public static int dimen14 = 2131166215;
        public static int dimen15 = 2131166216;
        public static int dimen16 = 2131166217;
        public static int dimen17 = 2131166218;
        public static int dimen18 = 2131166219;
        public static int dimen19 = 2131166220;
        public static int dimen20 = 2131166221;
        public static int dimen21 = 2131166222;
        public static int dimen22 = 2131166223;
        public static int dimen23 = 2131166224;

        private DimenIds() {}
    }

    /**
     * Values rise by one each time except for two gaps, after drawable8 and after drawable11,
     * where one value is skipped each time.
     */
    public static final class DrawableIds {
        public static int drawable1 = 2131231331;
        public static int drawable2 = 2131231332;
        public static int drawable3 = 2131231333;
        public static int drawable4 = 2131231334;
        public static int drawable5 = 2131231335;
        public static int drawable6 = 2131231336;
        public static int drawable7 = 2131231337;
        public static int drawable8 = 2131231338;
        public static int drawable9 = 2131231340;
        public static int drawable10 = 2131231341;
        public static int drawable11 = 2131231342;
        public static int drawable12 = 2131231344;

        private DrawableIds() {}
    }

    /**
     * viewId1 to viewId26 rise steadily. From viewId27 to viewId56, odd fields step through
     * 2131361807, 2131361808 and upward while even fields step through 2131362557, 2131362706 and
     * upward. viewId57 to viewId67 continue the lower run up to 2131361832, one below viewId1. As
     * a result, the smallest value is viewId27, not viewId1.
     */
    public static final class ViewIds {
        public static int viewId1 = 2131361833;
        public static int viewId2 = 2131361834;
        public static int viewId3 = 2131361835;
        public static int viewId4 = 2131361836;
        public static int viewId5 = 2131361837;
        public static int viewId6 = 2131361838;
        public static int viewId7 = 2131361839;
        public static int viewId8 = 2131361851;
        public static int viewId9 = 2131361853;
        public static int viewId10 = 2131361854;
        public static int viewId11 = 2131361860;
        public static int viewId12 = 2131361861;
        public static int viewId13 = 2131361879;
        public static int viewId14 = 2131361926;
        public static int viewId15 = 2131362080;
        public static int viewId16 = 2131362130;
        public static int viewId17 = 2131362312;
        public static int viewId18 = 2131362363;
        public static int viewId19 = 2131362364;
        public static int viewId20 = 2131362374;
        public static int viewId21 = 2131362400;
        public static int viewId22 = 2131362444;
        public static int viewId23 = 2131362445;
        public static int viewId24 = 2131362548;
        public static int viewId25 = 2131362555;
        public static int viewId26 = 2131362556;
        public static int viewId27 = 2131361807;
        public static int viewId28 = 2131362557;
        public static int viewId29 = 2131361808;
        public static int viewId30 = 2131362706;
        public static int viewId31 = 2131361809;
        public static int viewId32 = 2131362708;
        public static int viewId33 = 2131361810;
        public static int viewId34 = 2131362843;
        public static int viewId35 = 2131361811;
        public static int viewId36 = 2131362844;
        public static int viewId37 = 2131361812;
        public static int viewId38 = 2131362845;
        public static int viewId39 = 2131361813;
        public static int viewId40 = 2131362846;
        public static int viewId41 = 2131361814;
        public static int viewId42 = 2131362850;
        public static int viewId43 = 2131361815;
        public static int viewId44 = 2131362852;
        public static int viewId45 = 2131361816;
        public static int viewId46 = 2131362853;
        public static int viewId47 = 2131361817;
        public static int viewId48 = 2131362854;
        public static int viewId49 = 2131361818;
        public static int viewId50 = 2131362859;
        public static int viewId51 = 2131361819;
        public static int viewId52 = 2131362860;
        public static int viewId53 = 2131361820;
        public static int viewId54 = 2131362884;
        public static int viewId55 = 2131361821;
        public static int viewId56 = 2131362885;
        public static int viewId57 = 2131361822;
        public static int viewId58 = 2131361823;
        public static int viewId59 = 2131361824;
        public static int viewId60 = 2131361825;
        public static int viewId61 = 2131361826;
        public static int viewId62 = 2131361827;
        public static int viewId63 = 2131361828;
        public static int viewId64 = 2131361829;
        public static int viewId65 = 2131361830;
        public static int viewId66 = 2131361831;
        public static int viewId67 = 2131361832;

        private ViewIds() {}
    }

    public static final class LayoutIds {
        public static int layout1 = 2131427401;

        private LayoutIds() {}
    }

    /**
     * anim1 stands apart below the rest. anim2 to anim7 form three consecutive pairs.
     */
    public static final class AnimIds {
        public static int anim1 = 2131558474;
        public static int anim2 = 2131558570;
        public static int anim3 = 2131558571;
        public static int anim4 = 2131558578;
        public static int anim5 = 2131558579;
        public static int anim6 = 2131558583;
        public static int anim7 = 2131558584;

        private AnimIds() {}
    }

    public static final class StringIds {
        public static int string1 = 2131821093;

        private StringIds() {}
    }

    /**
     * style1 to style5 lie close together, with steps of 1, 2, 3 and 2. style6 and style7 form a
     * separate consecutive pair.
     */
    public static final class StyleIds {
        public static int style1 = 2131886938;
        public static int style2 = 2131886939;
        public static int style3 = 2131886941;
        public static int style4 = 2131886944;
        public static int style5 = 2131886946;
        public static int style6 = 2131887313;
        public static int style7 = 2131887314;

        private StyleIds() {}
    }

    /**
     * Styleable attribute arrays and index constants.
     */
    public static final class StyleableIds {
        /**
         * Values restart at 0 in runs of 12, 2, 5, 1 and 7, which are the lengths of styleable5,
         * styleable6, styleable1, styleable2 and styleable3. For example, attrIndex2 to
         * attrIndex13 count 0 to 11. attrIndex29 to attrIndex37 count 0 to 8 of the ten-entry
         * styleable4, and attrIndex1 holds 9, its last position. attrIndex11 also holds 9.
         */
        public static int attrIndex1 = 9;
        public static int attrIndex2 = 0;
        public static int attrIndex3 = 1;
        public static int attrIndex4 = 2;
        public static int attrIndex5 = 3;
        public static int attrIndex6 = 4;
        public static int attrIndex7 = 5;
        public static int attrIndex8 = 6;
        public static int attrIndex9 = 7;
        public static int attrIndex10 = 8;
        public static int attrIndex11 = 9;
        public static int attrIndex12 = 10;
        public static int attrIndex13 = 11;
        public static int attrIndex14 = 0;
        public static int attrIndex15 = 1;
        public static int attrIndex16 = 0;
        public static int attrIndex17 = 1;
        public static int attrIndex18 = 2;
        public static int attrIndex19 = 3;
        public static int attrIndex20 = 4;
        public static int attrIndex21 = 0;
        public static int attrIndex22 = 0;
        public static int attrIndex23 = 1;
        public static int attrIndex24 = 2;
        public static int attrIndex25 = 3;
        public static int attrIndex26 = 4;
        public static int attrIndex27 = 5;
        public static int attrIndex28 = 6;
        public static int attrIndex29 = 0;
        public static int attrIndex30 = 1;
        public static int attrIndex31 = 2;
        public static int attrIndex32 = 3;
        public static int attrIndex33 = 4;
        public static int attrIndex34 = 5;
        public static int attrIndex35 = 6;
        public static int attrIndex36 = 7;
        public static int attrIndex37 = 8;

        /**
         * Position 3 equals AttrIds.attr1, and position 0 equals the first entry of styleable6.
         * The last entry, 2130969211, matches no AttrIds field.
         */
        public static int[] styleable1 = {
            16843173, 16843551, 16844359, 2130968623, 2130969211,
        };
        /**
         * Its only entry equals AttrIds.attr3.
         */
        public static int[] styleable2 = {
            2130968994,
        };
        /**
         * Seven consecutive values. Entries 0 to 5 equal attr5 to attr10, and the last falls
         * between attr10 and attr11.
         */
        public static int[] styleable3 = {
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
        };
        /**
         * The five smaller values come first, followed by attr4 and attr11 to attr14 at positions
         * 5 to 9.
         */
        public static int[] styleable4 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108, 2130969109, 2130969110, 2130969839,
        };
        /**
         * Twelve entries, none of which equals an AttrIds field.
         */
        public static int[] styleable5 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051,
        };
        /**
         * The first entry equals the first entry of styleable1.
         */
        public static int[] styleable6 = {
            16843173, 16844052,
        };

        private StyleableIds() {}
    }
}
