/*
 * Holds integer resource ids grouped by resource kind in nested holder classes, plus int arrays of
 * attribute ids with a named field for each array position. Every field is public static but not
 * final, so readers fetch values at run time instead of inlining them. The attribute arrays tie
 * back to AttrIds; for example, styleableArray2 holds attr3 through attr8 in order, plus one id
 * not listed there. An Index field stays correct only while its array keeps the same order and
 * length.
 */
package resources3;

/**
 * This class represents a list of resource IDs available including attributes
 */
public final class ResourceIds {
    
    private ResourceIds() {}
    
    /**
     * Every id here reappears inside a StyleableIds array: attr1 in styleableArray1, attr3 to
     * attr8 in styleableArray2, and attr2 and attr9 to attr12 in styleableArray3.
     */
    public static final class AttrIds {
        private AttrIds() {}
        
        public static int attr1 = 2130968623;
        public static int attr2 = 2130969099;
        public static int attr3 = 2130969101;
        public static int attr4 = 2130969102;
        public static int attr5 = 2130969103;
        public static int attr6 = 2130969104;
        public static int attr7 = 2130969105;
        public static int attr8 = 2130969106;
        public static int attr9 = 2130969108;
        public static int attr10 = 2130969109;
        public static int attr11 = 2130969110;
        public static int attr12 = 2130969839;
    }
    
    public static final class ColorIds {
        private ColorIds() {}
        
        public static int color1 = 2131100471;
        public static int color2 = 2131100472;
        public static int color3 = 2131100556;
        public static int color4 = 2131100559;
    }
    
    /**
     * Values rise in declaration order, in two consecutive runs: dimen1 to dimen7, then dimen8 to
     * dimen22.
     */
    public static final class DimenIds {
        private DimenIds() {}
        
        public static int dimen1 = 2131165428;
        public static int dimen2 = 2131165429;
        public static int dimen3 = 2131165430;
        public static int dimen4 = 2131165431;
        public static int dimen5 = 2131165432;
        public static int dimen6 = 2131165433;
        public static int dimen7 = 2131165434;
        public static int dimen8 = 2131166210;
        public static int dimen9 = 2131166211;
        public static int dimen10 = 2131166212;
        public static int dimen11 = 2131166213;
        public static int dimen12 = 2131166214;
        public static int dimen13 = 2131166215;
        public static int dimen14 = 2131166216;
        public static int dimen15 = 2131166217;
        public static int dimen16 = 2131166218;
        public static int dimen17 = 2131166219;
        public static int dimen18 = 2131166220;
        public static int dimen19 = 2131166221;
        public static int dimen20 = 2131166222;
        public static int dimen21 = 2131166223;
        public static int dimen22 = 2131166224;
    }
    
    public static final class DrawableIds {
        private DrawableIds() {}
        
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
    }
    
    public static final class IdIds {
        private IdIds() {}
        
        public static int id1 = 2131361851;
        public static int id2 = 2131361853;
        public static int id3 = 2131361854;
        public static int id4 = 2131361860;
        public static int id5 = 2131361861;
        public static int id6 = 2131361879;
        public static int id7 = 2131361926;
        public static int id8 = 2131362080;
        public static int id9 = 2131362312;
        public static int id10 = 2131362363;
        public static int id11 = 2131362364;
        public static int id12 = 2131362374;
        public static int id13 = 2131362400;
        public static int id14 = 2131362444;
        public static int id15 = 2131362445;
        public static int id16 = 2131362548;
        public static int id17 = 2131362555;
        public static int id18 = 2131362556;
        public static int id19 = 2131362557;
        public static int id20 = 2131362706;
        public static int id21 = 2131362708;
        public static int id22 = 2131362852;
        public static int id23 = 2131362853;
        public static int id24 = 2131362854;
        public static int id25 = 2131362859;
        public static int id26 = 2131362860;
        public static int id27 = 2131362884;
        public static int id28 = 2131362885;
    }
    
    public static final class LayoutIds {
        private LayoutIds() {}
        
        public static int layout1 = 2131427401;
    }
    
    public static final class MenuIds {
        private MenuIds() {}
        
        public static int menu1 = 2131558570;
        public static int menu2 = 2131558571;
        public static int menu3 = 2131558578;
        public static int menu4 = 2131558579;
        public static int menu5 = 2131558583;
        public static int menu6 = 2131558584;
    }
    
    public static final class StringIds {
        private StringIds() {}
        
        public static int string1 = 2131821093;
    }
    
    public static final class StyleIds {
        private StyleIds() {}
        
        public static int style1 = 2131886938;
        public static int style2 = 2131886939;
        public static int style3 = 2131886941;
        public static int style4 = 2131886944;
        public static int style5 = 2131886946;
        public static int style6 = 2131887313;
        public static int style7 = 2131887314;
    }
    
    /**
     * Arrays and their Index fields are declared interleaved, not grouped. Static initializers run
     * in text order, but none reads another, so the order has no effect. Each array is in
     * ascending order, and an array must be edited together with its Index fields.
     */
    public static final class StyleableIds {
        private StyleableIds() {}
        
        // Each styleableArrayNIndexK is the position of an attribute inside styleableArrayN
        public static int[] styleableArray1 = {16843173, 16843551, 16844359, 2130968623, 2130969211};
        /**
         * No initializer, so it takes the int default of 0, which is position 0 of
         * styleableArray4. The same holds for the other Index0 fields.
         */
        public static int styleableArray4Index0;
        public static int styleableArray4Index1 = 1;
        public static int styleableArray4Index2 = 2;
        public static int styleableArray4Index3 = 3;
        public static int styleableArray4Index4 = 4;
        public static int styleableArray4Index5 = 5;
        public static int styleableArray4Index6 = 6;
        public static int styleableArray4Index7 = 7;
        public static int styleableArray4Index8 = 8;
        public static int styleableArray4Index9 = 9;
        public static int styleableArray4Index10 = 10;
        public static int styleableArray4Index11 = 11;
        /**
         * Two entries, so only Index0 and Index1 apply. Its first value, 16843173, is also the
         * first value of styleableArray1.
         */
        public static int[] styleableArray5 = {16843173, 16844052};
        /**
         * Example: styleableArray1[styleableArray1Index3] is 2130968623, the value of
         * AttrIds.attr1. The last entry, 2130969211, has no AttrIds field.
         */
        public static int styleableArray1Index0;
        public static int styleableArray1Index1 = 1;
        /**
         * Twelve entries, none of them in AttrIds, matching Index0 through Index11 declared above.
         * Adding or removing an entry shifts every later index.
         */
        public static int[] styleableArray4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int styleableArray1Index2 = 2;
        public static int styleableArray1Index3 = 3;
        public static int styleableArray1Index4 = 4;
        /**
         * Example: styleableArray2[styleableArray2Index2] is 2130969103, the value of
         * AttrIds.attr5. The last entry, 2130969107, has no AttrIds field.
         */
        public static int[] styleableArray2 = {2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
                2130969107};
        public static int styleableArray2Index0;
        public static int styleableArray2Index1 = 1;
        public static int styleableArray2Index2 = 2;
        public static int styleableArray2Index3 = 3;
        public static int styleableArray2Index4 = 4;
        public static int styleableArray2Index5 = 5;
        /**
         * Five entries from outside AttrIds, followed by attr2 and attr9 to attr12, so
         * styleableArray3[styleableArray3Index5] is 2130969099, the value of AttrIds.attr2.
         */
        public static int[] styleableArray3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108,
                2130969109, 2130969110, 2130969839};
        public static int styleableArray5Index0;
        /**
         * Although declared among the styleableArray5 and styleableArray3 fields, this indexes the
         * seventh and last entry of styleableArray2.
         */
        public static int styleableArray2Index6 = 6;
        public static int styleableArray5Index1 = 1;
        public static int styleableArray3Index0;
        public static int styleableArray3Index1 = 1;
        public static int styleableArray3Index2 = 2;
        public static int styleableArray3Index3 = 3;
        public static int styleableArray3Index4 = 4;
        public static int styleableArray3Index5 = 5;
        public static int styleableArray3Index6 = 6;
        public static int styleableArray3Index7 = 7;
        public static int styleableArray3Index8 = 8;
        public static int styleableArray3Index9 = 9;
    }
}
