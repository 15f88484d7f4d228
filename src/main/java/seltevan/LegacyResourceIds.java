/*
 * Holds a second set of integer resource identifiers, nested in the same holder shape as
 * ResourceIds. Most values equal fields there, but the numbering drifts: legacyDimen8 equals
 * dimen9, not dimen8, so map between the two by value and not by name suffix. The fields are
 * static but not final, so reads resolve at run time and they cannot be switch case labels. No
 * holder can be instantiated.
 */
package seltevan;

/**
 * Resource identifier constants.
 */
public final class LegacyResourceIds {

    private LegacyResourceIds() {
        // Utility class - prevent instantiation
    }

    /**
     * These are the twelve AttrIds values without attr2 and attr3, in the same order. So
     * legacyAttr2 equals attr4, and legacyAttr12 equals attr14.
     */
    public static final class LegacyAttrIds {
        public static int legacyAttr1 = 2130968623;
        public static int legacyAttr2 = 2130969099;
        public static int legacyAttr3 = 2130969101;
        public static int legacyAttr4 = 2130969102;
        public static int legacyAttr5 = 2130969103;
        public static int legacyAttr6 = 2130969104;
        public static int legacyAttr7 = 2130969105;
        public static int legacyAttr8 = 2130969106;
        public static int legacyAttr9 = 2130969108;
        public static int legacyAttr10 = 2130969109;
        public static int legacyAttr11 = 2130969110;
        public static int legacyAttr12 = 2130969839;

        private LegacyAttrIds() {}
    }

    /**
     * legacyBool1 and legacyBool2 equal bool3 and bool4. legacyBool3 and legacyBool4 match nothing
     * in BoolIds and are three apart.
     */
    public static final class LegacyBoolIds {
        public static int legacyBool1 = 2131100471;
        public static int legacyBool2 = 2131100472;
        public static int legacyBool3 = 2131100556;
        public static int legacyBool4 = 2131100559;

        private LegacyBoolIds() {}
    }

    /**
     * This is DimenIds without dimen8. legacyDimen1 to legacyDimen7 equal dimen1 to dimen7, and
     * legacyDimen8 to legacyDimen22 equal dimen9 to dimen23.
     */
    public static final class LegacyDimenIds {
        public static int legacyDimen1 = 2131165428;
        public static int legacyDimen2 = 2131165429;
        public static int legacyDimen3 = 2131165430;
        public static int legacyDimen4 = 2131165431;
        public static int legacyDimen5 = 2131165432;
        public static int legacyDimen6 = 2131165433;
        public static int legacyDimen7 = 2131165434;
        public static int legacyDimen8 = 2131166210;
        public static int legacyDimen9 = 2131166211;
        public static int legacyDimen10 = 2131166212;
        public static int legacyDimen11 = 2131166213;
        public static int legacyDimen12 = 2131166214;
        public static int legacyDimen13 = 2131166215;
        public static int legacyDimen14 = 2131166216;
        public static int legacyDimen15 = 2131166217;
        public static int legacyDimen16 = 2131166218;
        public static int legacyDimen17 = 2131166219;
        public static int legacyDimen18 = 2131166220;
        public static int legacyDimen19 = 2131166221;
        public static int legacyDimen20 = 2131166222;
        public static int legacyDimen21 = 2131166223;
        public static int legacyDimen22 = 2131166224;

        private LegacyDimenIds() {}
    }

    /**
     * Identical to DrawableIds field for field, including the skipped values after the eighth and
     * eleventh entries.
     */
    public static final class LegacyDrawableIds {
        public static int legacyDrawable1 = 2131231331;
        public static int legacyDrawable2 = 2131231332;
        public static int legacyDrawable3 = 2131231333;
        public static int legacyDrawable4 = 2131231334;
        public static int legacyDrawable5 = 2131231335;
        public static int legacyDrawable6 = 2131231336;
        public static int legacyDrawable7 = 2131231337;
        public static int legacyDrawable8 = 2131231338;
        public static int legacyDrawable9 = 2131231340;
        public static int legacyDrawable10 = 2131231341;
        public static int legacyDrawable11 = 2131231342;
        public static int legacyDrawable12 = 2131231344;

        private LegacyDrawableIds() {}
    }

    /**
     * Each value also occurs in ViewIds. legacyView1 and legacyView2 hold the two largest values,
     * equal to viewId54 and viewId56. From legacyView3 onward the values rise steadily:
     * legacyView3 equals viewId8 and legacyView28 equals viewId52.
     */
    public static final class LegacyViewIds {
        public static int legacyView1 = 2131362884;
        public static int legacyView2 = 2131362885;
        public static int legacyView3 = 2131361851;
        public static int legacyView4 = 2131361853;
        public static int legacyView5 = 2131361854;
        public static int legacyView6 = 2131361860;
        public static int legacyView7 = 2131361861;
        public static int legacyView8 = 2131361879;
        public static int legacyView9 = 2131361926;
        public static int legacyView10 = 2131362080;
        public static int legacyView11 = 2131362312;
        public static int legacyView12 = 2131362363;
        public static int legacyView13 = 2131362364;
        public static int legacyView14 = 2131362374;
        public static int legacyView15 = 2131362400;
        public static int legacyView16 = 2131362444;
        public static int legacyView17 = 2131362445;
        public static int legacyView18 = 2131362548;
        public static int legacyView19 = 2131362555;
        public static int legacyView20 = 2131362556;
        public static int legacyView21 = 2131362557;
        public static int legacyView22 = 2131362706;
        public static int legacyView23 = 2131362708;
        public static int legacyView24 = 2131362852;
        public static int legacyView25 = 2131362853;
        public static int legacyView26 = 2131362854;
        public static int legacyView27 = 2131362859;
        public static int legacyView28 = 2131362860;

        private LegacyViewIds() {}
    }

    public static final class LegacyLayoutIds {
        public static int legacyLayout1 = 2131427401;

        private LegacyLayoutIds() {}
    }

    /**
     * This is AnimIds without anim1, so each legacyAnimN equals anim(N+1); for example,
     * legacyAnim1 equals anim2.
     */
    public static final class LegacyAnimIds {
        public static int legacyAnim1 = 2131558570;
        public static int legacyAnim2 = 2131558571;
        public static int legacyAnim3 = 2131558578;
        public static int legacyAnim4 = 2131558579;
        public static int legacyAnim5 = 2131558583;
        public static int legacyAnim6 = 2131558584;

        private LegacyAnimIds() {}
    }

    public static final class LegacyStringIds {
        public static int legacyString1 = 2131821093;

        private LegacyStringIds() {}
    }

    /**
     * The same seven values as StyleIds, in the same order.
     */
    public static final class LegacyStyleIds {
        public static int legacyStyle1 = 2131886938;
        public static int legacyStyle2 = 2131886939;
        public static int legacyStyle3 = 2131886941;
        public static int legacyStyle4 = 2131886944;
        public static int legacyStyle5 = 2131886946;
        public static int legacyStyle6 = 2131887313;
        public static int legacyStyle7 = 2131887314;

        private LegacyStyleIds() {}
    }

    /**
     * Styleable attribute arrays and index constants.
     */
    public static final class LegacyStyleableIds {
        /**
         * Values restart at 0 in runs of 12, 2, 5, 7 and 10, which are the lengths of
         * legacyStyleable4, legacyStyleable5, legacyStyleable1, legacyStyleable2 and
         * legacyStyleable3. For example, legacyAttrIndex27 to legacyAttrIndex36 count 0 to 9.
         * Unlike StyleableIds, this holder has no one-entry run and no lone index before the first
         * run.
         */
        public static int legacyAttrIndex1 = 0;
        public static int legacyAttrIndex2 = 1;
        public static int legacyAttrIndex3 = 2;
        public static int legacyAttrIndex4 = 3;
        public static int legacyAttrIndex5 = 4;
        public static int legacyAttrIndex6 = 5;
        public static int legacyAttrIndex7 = 6;
        public static int legacyAttrIndex8 = 7;
        public static int legacyAttrIndex9 = 8;
        public static int legacyAttrIndex10 = 9;
        public static int legacyAttrIndex11 = 10;
        public static int legacyAttrIndex12 = 11;
        public static int legacyAttrIndex13 = 0;
        public static int legacyAttrIndex14 = 1;
        public static int legacyAttrIndex15 = 0;
        public static int legacyAttrIndex16 = 1;
        public static int legacyAttrIndex17 = 2;
        public static int legacyAttrIndex18 = 3;
        public static int legacyAttrIndex19 = 4;
        public static int legacyAttrIndex20 = 0;
        public static int legacyAttrIndex21 = 1;
        public static int legacyAttrIndex22 = 2;
        public static int legacyAttrIndex23 = 3;
        public static int legacyAttrIndex24 = 4;
        public static int legacyAttrIndex25 = 5;
        public static int legacyAttrIndex26 = 6;
        public static int legacyAttrIndex27 = 0;
        public static int legacyAttrIndex28 = 1;
        public static int legacyAttrIndex29 = 2;
        public static int legacyAttrIndex30 = 3;
        public static int legacyAttrIndex31 = 4;
        public static int legacyAttrIndex32 = 5;
        public static int legacyAttrIndex33 = 6;
        public static int legacyAttrIndex34 = 7;
        public static int legacyAttrIndex35 = 8;
        public static int legacyAttrIndex36 = 9;

        /**
         * Same entries as styleable1, with legacyAttr1 at position 3.
         */
        public static int[] legacyStyleable1 = {
            16843173, 16843551, 16844359, 2130968623, 2130969211,
        };
        /**
         * Same entries as styleable3: legacyAttr3 to legacyAttr8 fill positions 0 to 5.
         */
        public static int[] legacyStyleable2 = {
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
        };
        /**
         * Same entries as styleable4: legacyAttr2 and legacyAttr9 to legacyAttr12 fill positions 5
         * to 9.
         */
        public static int[] legacyStyleable3 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108, 2130969109, 2130969110, 2130969839,
        };
        /**
         * Same twelve entries as styleable5.
         */
        public static int[] legacyStyleable4 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051,
        };
        /**
         * Same two entries as styleable6.
         */
        public static int[] legacyStyleable5 = {
            16843173, 16844052,
        };

        private LegacyStyleableIds() {}
    }
}
