/*
 * Maps symbolic names to fixed integer identifiers, sorted by kind into static nested holder
 * classes for ids, animations, drawables, layouts, strings, dimensions, styles and colors. Each
 * field starts with the same number that ends its name, and the value ranges of the holders do not
 * overlap, so when first loaded a number appears under one name in one holder only. Nothing here
 * computes or looks up a value: callers read a field by its name, and Java initializes each holder
 * on its own the first time one of its fields is read. No call order is needed, and no holder or
 * outer instance can be created from outside.
 */
package com.cyvenex.viewer;

/**
 * Auto-generated resource identifiers.
 */
public final class AppResources {

    /**
     * The outer class declares no fields or methods of its own, only the nested holders, so an
     * instance would carry nothing; the private constructor stops code outside this class from
     * creating one.
     */
    private AppResources() { /* empty */ }

    /**
     * Holds the id values, which all lie between 2131361880 and 2131362919. Declarations are in
     * blocks of four or five separated by blank lines, but the blocks and their order mean nothing
     * to the compiler, and the values are not in numeric order. Since each field is set from its
     * own literal, moving, adding or removing a line leaves every other value as it was.
     */
    public static final class IdResources {
        /**
         * Each field's value repeats the digits after the underscore in its name, here 2131361906
         * for id_2131361906, and the same holds for every field in the file. The fields are static
         * but not final, so they are not compile-time constants: readers fetch the current value
         * at run time instead of having it inlined, they cannot serve as switch case labels, and a
         * write from anywhere changes what every later reader sees. Keep the name and value
         * matched when editing, because callers pick an identifier by its name.
         */
        public static int id_2131361906 = 2131361906;
        public static int id_2131362321 = 2131362321;
        public static int id_2131362553 = 2131362553;
        public static int id_2131362668 = 2131362668;

        /**
         * A second block, whose first value 2131361907 follows on from 2131361906 in the block
         * above. The rows across blocks line up in this way down to the last block, but nothing in
         * the code depends on that alignment.
         */
        public static int id_2131361907 = 2131361907;
        public static int id_2131362322 = 2131362322;
        public static int id_2131362554 = 2131362554;
        public static int id_2131362669 = 2131362669;

        public static int id_2131361908 = 2131361908;
        public static int id_2131362323 = 2131362323;
        public static int id_2131362571 = 2131362571;
        public static int id_2131362670 = 2131362670;

        public static int id_2131361909 = 2131361909;
        public static int id_2131362324 = 2131362324;
        public static int id_2131362572 = 2131362572;
        public static int id_2131362671 = 2131362671;

        public static int id_2131361910 = 2131361910;
        public static int id_2131362325 = 2131362325;
        public static int id_2131362573 = 2131362573;
        public static int id_2131362672 = 2131362672;

        public static int id_2131361911 = 2131361911;
        public static int id_2131362326 = 2131362326;
        public static int id_2131362574 = 2131362574;
        public static int id_2131362699 = 2131362699;

        public static int id_2131361912 = 2131361912;
        public static int id_2131362328 = 2131362328;
        public static int id_2131362591 = 2131362591;
        public static int id_2131362700 = 2131362700;

        public static int id_2131361913 = 2131361913;
        public static int id_2131362329 = 2131362329;
        public static int id_2131362592 = 2131362592;
        public static int id_2131362701 = 2131362701;

        public static int id_2131361914 = 2131361914;
        public static int id_2131362343 = 2131362343;
        public static int id_2131362593 = 2131362593;
        public static int id_2131362702 = 2131362702;

        public static int id_2131361915 = 2131361915;
        public static int id_2131362350 = 2131362350;
        public static int id_2131362594 = 2131362594;
        public static int id_2131362719 = 2131362719;

        public static int id_2131361927 = 2131361927;
        public static int id_2131362351 = 2131362351;
        public static int id_2131362595 = 2131362595;
        public static int id_2131362720 = 2131362720;

        public static int id_2131361930 = 2131361930;
        public static int id_2131362352 = 2131362352;
        public static int id_2131362596 = 2131362596;
        public static int id_2131362732 = 2131362732;

        public static int id_2131361931 = 2131361931;
        public static int id_2131362353 = 2131362353;
        public static int id_2131362597 = 2131362597;
        public static int id_2131362733 = 2131362733;

        public static int id_2131361932 = 2131361932;
        public static int id_2131362354 = 2131362354;
        public static int id_2131362598 = 2131362598;
        public static int id_2131362737 = 2131362737;

        public static int id_2131361933 = 2131361933;
        public static int id_2131362355 = 2131362355;
        public static int id_2131362599 = 2131362599;
        public static int id_2131362741 = 2131362741;

        public static int id_2131361934 = 2131361934;
        public static int id_2131362356 = 2131362356;
        public static int id_2131362600 = 2131362600;
        public static int id_2131362742 = 2131362742;

        /**
         * In the first column the values stop rising by one here: 2131361934 is followed by
         * 2131362002 and later by 2131362016. The values are not contiguous, so code must never
         * derive one identifier from another by adding an offset, because the result may be a
         * number that no field holds.
         */
        public static int id_2131362002 = 2131362002;
        public static int id_2131362357 = 2131362357;
        public static int id_2131362601 = 2131362601;
        public static int id_2131362744 = 2131362744;

        public static int id_2131362016 = 2131362016;
        public static int id_2131362362 = 2131362362;
        public static int id_2131362602 = 2131362602;
        public static int id_2131362745 = 2131362745;

        public static int id_2131362082 = 2131362082;
        public static int id_2131362375 = 2131362375;
        public static int id_2131362603 = 2131362603;
        public static int id_2131362746 = 2131362746;

        public static int id_2131362087 = 2131362087;
        public static int id_2131362404 = 2131362404;
        public static int id_2131362604 = 2131362604;
        public static int id_2131362747 = 2131362747;

        public static int id_2131362088 = 2131362088;
        public static int id_2131362407 = 2131362407;
        public static int id_2131362605 = 2131362605;
        public static int id_2131362762 = 2131362762;

        public static int id_2131362164 = 2131362164;
        public static int id_2131362408 = 2131362408;
        public static int id_2131362606 = 2131362606;
        public static int id_2131362780 = 2131362780;

        public static int id_2131362192 = 2131362192;
        public static int id_2131362409 = 2131362409;
        public static int id_2131362607 = 2131362607;
        public static int id_2131362823 = 2131362823;

        public static int id_2131362193 = 2131362193;
        public static int id_2131362410 = 2131362410;
        public static int id_2131362608 = 2131362608;
        public static int id_2131362857 = 2131362857;

        public static int id_2131362194 = 2131362194;
        public static int id_2131362411 = 2131362411;
        public static int id_2131362609 = 2131362609;
        public static int id_2131362877 = 2131362877;

        public static int id_2131362195 = 2131362195;
        public static int id_2131362412 = 2131362412;
        public static int id_2131362617 = 2131362617;
        public static int id_2131362878 = 2131362878;

        /**
         * From here the blocks hold five fields instead of four. This block also starts with
         * 2131361880, the smallest id value in the holder, though it is declared well after larger
         * values, which shows that declaration order and numeric order differ.
         */
        public static int id_2131361880 = 2131361880;
        public static int id_2131362196 = 2131362196;
        public static int id_2131362413 = 2131362413;
        public static int id_2131362618 = 2131362618;
        public static int id_2131362879 = 2131362879;

        public static int id_2131361881 = 2131361881;
        public static int id_2131362197 = 2131362197;
        public static int id_2131362414 = 2131362414;
        public static int id_2131362620 = 2131362620;
        public static int id_2131362880 = 2131362880;

        public static int id_2131361882 = 2131361882;
        public static int id_2131362198 = 2131362198;
        public static int id_2131362415 = 2131362415;
        public static int id_2131362633 = 2131362633;
        public static int id_2131362882 = 2131362882;

        public static int id_2131361883 = 2131361883;
        public static int id_2131362200 = 2131362200;
        public static int id_2131362416 = 2131362416;
        public static int id_2131362634 = 2131362634;
        public static int id_2131362883 = 2131362883;

        public static int id_2131361884 = 2131361884;
        public static int id_2131362218 = 2131362218;
        public static int id_2131362417 = 2131362417;
        public static int id_2131362635 = 2131362635;
        public static int id_2131362891 = 2131362891;

        public static int id_2131361885 = 2131361885;
        public static int id_2131362219 = 2131362219;
        public static int id_2131362447 = 2131362447;
        public static int id_2131362639 = 2131362639;
        public static int id_2131362892 = 2131362892;

        public static int id_2131361886 = 2131361886;
        public static int id_2131362220 = 2131362220;
        public static int id_2131362451 = 2131362451;
        public static int id_2131362640 = 2131362640;
        public static int id_2131362893 = 2131362893;

        public static int id_2131361887 = 2131361887;
        public static int id_2131362221 = 2131362221;
        public static int id_2131362480 = 2131362480;
        public static int id_2131362641 = 2131362641;
        public static int id_2131362897 = 2131362897;

        public static int id_2131361888 = 2131361888;
        public static int id_2131362294 = 2131362294;
        public static int id_2131362482 = 2131362482;
        public static int id_2131362642 = 2131362642;
        public static int id_2131362913 = 2131362913;

        public static int id_2131361889 = 2131361889;
        public static int id_2131362295 = 2131362295;
        public static int id_2131362483 = 2131362483;
        public static int id_2131362643 = 2131362643;
        public static int id_2131362918 = 2131362918;

        /**
         * Last of the five-field blocks; from the next block on the pattern returns to four fields
         * each, and nothing in the code relies on how many fields a block has.
         */
        public static int id_2131361890 = 2131361890;
        public static int id_2131362296 = 2131362296;
        public static int id_2131362486 = 2131362486;
        public static int id_2131362644 = 2131362644;
        public static int id_2131362919 = 2131362919;

        /**
         * The first column goes on from 2131361890 in the block above to 2131361891 here, and
         * continues one by one up to 2131361905 in the last block. There it meets 2131361906, the
         * first value in the holder.
         */
        public static int id_2131361891 = 2131361891;
        public static int id_2131362297 = 2131362297;
        public static int id_2131362487 = 2131362487;
        public static int id_2131362645 = 2131362645;

        public static int id_2131361892 = 2131361892;
        public static int id_2131362298 = 2131362298;
        public static int id_2131362488 = 2131362488;
        public static int id_2131362646 = 2131362646;

        public static int id_2131361893 = 2131361893;
        public static int id_2131362299 = 2131362299;
        public static int id_2131362489 = 2131362489;
        public static int id_2131362647 = 2131362647;

        public static int id_2131361894 = 2131361894;
        public static int id_2131362300 = 2131362300;
        public static int id_2131362491 = 2131362491;
        public static int id_2131362648 = 2131362648;

        public static int id_2131361895 = 2131361895;
        public static int id_2131362301 = 2131362301;
        public static int id_2131362492 = 2131362492;
        public static int id_2131362649 = 2131362649;

        public static int id_2131361896 = 2131361896;
        public static int id_2131362302 = 2131362302;
        public static int id_2131362493 = 2131362493;
        public static int id_2131362650 = 2131362650;

        public static int id_2131361897 = 2131361897;
        public static int id_2131362303 = 2131362303;
        public static int id_2131362494 = 2131362494;
        public static int id_2131362658 = 2131362658;

        public static int id_2131361898 = 2131361898;
        public static int id_2131362304 = 2131362304;
        public static int id_2131362495 = 2131362495;
        public static int id_2131362659 = 2131362659;

        public static int id_2131361899 = 2131361899;
        public static int id_2131362305 = 2131362305;
        public static int id_2131362496 = 2131362496;
        public static int id_2131362660 = 2131362660;

        public static int id_2131361900 = 2131361900;
        public static int id_2131362306 = 2131362306;
        public static int id_2131362497 = 2131362497;
        public static int id_2131362661 = 2131362661;

        public static int id_2131361901 = 2131361901;
        public static int id_2131362307 = 2131362307;
        public static int id_2131362532 = 2131362532;
        public static int id_2131362662 = 2131362662;

        public static int id_2131361902 = 2131361902;
        public static int id_2131362308 = 2131362308;
        public static int id_2131362533 = 2131362533;
        public static int id_2131362664 = 2131362664;

        public static int id_2131361903 = 2131361903;
        public static int id_2131362309 = 2131362309;
        public static int id_2131362550 = 2131362550;
        public static int id_2131362665 = 2131362665;

        public static int id_2131361904 = 2131361904;
        public static int id_2131362310 = 2131362310;
        public static int id_2131362551 = 2131362551;
        public static int id_2131362666 = 2131362666;

        /**
         * Final block of ids, and within this holder the value 2131362667 in its last column leads
         * on to 2131362668 in the first block. Because Java rejects two fields with the same name
         * in one class, and each value equals the digits in its name, no two ids here share a
         * value.
         */
        public static int id_2131361905 = 2131361905;
        public static int id_2131362318 = 2131362318;
        public static int id_2131362552 = 2131362552;
        public static int id_2131362667 = 2131362667;

        /**
         * The holder is only a namespace for static fields, so the private constructor keeps other
         * code from creating instances that would add nothing.
         */
        private IdResources() { /* empty */ }
    }

    /**
     * Holds just two animation values, 2131034128 and 2131034132. They lie below every range in
     * the other holders, so neither can be mistaken for a value from another kind.
     */
    public static final class AnimResources {
        /**
         * Follows the same rule as every other field: the value equals the number in the name, and
         * since the field is not final, changing it at run time changes it for every reader.
         */
        public static int anim_2131034128 = 2131034128;
        public static int anim_2131034132 = 2131034132;

        /**
         * Private for the same reason as the other holders: nothing here needs an instance.
         */
        private AnimResources() { /* empty */ }
    }

    /**
     * Holds drawable values in the range 2131231092 to 2131231662, above all color and dimension
     * values and below every id. Most blocks have five fields and a middle run has four; as in the
     * id holder, the blocks are only visual grouping, and the values in each column rise down the
     * file with gaps.
     */
    public static final class DrawableResources {
        /**
         * The five columns of this block start at 2131231161, 2131231374, 2131231426, 2131231478
         * and 2131231583. Each column grows mostly by one per block, but the last column jumps,
         * for example from 2131231587 to 2131231597, so no value should be found by counting on
         * from another.
         */
        public static int drawable_2131231161 = 2131231161;
        public static int drawable_2131231374 = 2131231374;
        public static int drawable_2131231426 = 2131231426;
        public static int drawable_2131231478 = 2131231478;
        public static int drawable_2131231583 = 2131231583;

        public static int drawable_2131231162 = 2131231162;
        public static int drawable_2131231375 = 2131231375;
        public static int drawable_2131231427 = 2131231427;
        public static int drawable_2131231479 = 2131231479;
        public static int drawable_2131231584 = 2131231584;

        public static int drawable_2131231163 = 2131231163;
        public static int drawable_2131231376 = 2131231376;
        public static int drawable_2131231428 = 2131231428;
        public static int drawable_2131231480 = 2131231480;
        public static int drawable_2131231585 = 2131231585;

        public static int drawable_2131231164 = 2131231164;
        public static int drawable_2131231377 = 2131231377;
        public static int drawable_2131231429 = 2131231429;
        public static int drawable_2131231481 = 2131231481;
        public static int drawable_2131231586 = 2131231586;

        public static int drawable_2131231165 = 2131231165;
        public static int drawable_2131231378 = 2131231378;
        public static int drawable_2131231430 = 2131231430;
        public static int drawable_2131231482 = 2131231482;
        public static int drawable_2131231587 = 2131231587;

        public static int drawable_2131231166 = 2131231166;
        public static int drawable_2131231379 = 2131231379;
        public static int drawable_2131231431 = 2131231431;
        public static int drawable_2131231483 = 2131231483;
        public static int drawable_2131231597 = 2131231597;

        public static int drawable_2131231167 = 2131231167;
        public static int drawable_2131231380 = 2131231380;
        public static int drawable_2131231432 = 2131231432;
        public static int drawable_2131231484 = 2131231484;
        public static int drawable_2131231598 = 2131231598;

        public static int drawable_2131231168 = 2131231168;
        public static int drawable_2131231381 = 2131231381;
        public static int drawable_2131231433 = 2131231433;
        public static int drawable_2131231485 = 2131231485;
        public static int drawable_2131231611 = 2131231611;

        public static int drawable_2131231169 = 2131231169;
        public static int drawable_2131231382 = 2131231382;
        public static int drawable_2131231434 = 2131231434;
        public static int drawable_2131231486 = 2131231486;
        public static int drawable_2131231612 = 2131231612;

        public static int drawable_2131231170 = 2131231170;
        public static int drawable_2131231383 = 2131231383;
        public static int drawable_2131231435 = 2131231435;
        public static int drawable_2131231487 = 2131231487;
        public static int drawable_2131231614 = 2131231614;

        public static int drawable_2131231171 = 2131231171;
        public static int drawable_2131231384 = 2131231384;
        public static int drawable_2131231436 = 2131231436;
        public static int drawable_2131231488 = 2131231488;
        public static int drawable_2131231616 = 2131231616;

        public static int drawable_2131231172 = 2131231172;
        public static int drawable_2131231385 = 2131231385;
        public static int drawable_2131231437 = 2131231437;
        public static int drawable_2131231489 = 2131231489;
        public static int drawable_2131231635 = 2131231635;

        public static int drawable_2131231173 = 2131231173;
        public static int drawable_2131231386 = 2131231386;
        public static int drawable_2131231438 = 2131231438;
        public static int drawable_2131231490 = 2131231490;
        public static int drawable_2131231636 = 2131231636;

        public static int drawable_2131231174 = 2131231174;
        public static int drawable_2131231387 = 2131231387;
        public static int drawable_2131231439 = 2131231439;
        public static int drawable_2131231491 = 2131231491;
        public static int drawable_2131231637 = 2131231637;

        public static int drawable_2131231175 = 2131231175;
        public static int drawable_2131231388 = 2131231388;
        public static int drawable_2131231440 = 2131231440;
        public static int drawable_2131231492 = 2131231492;
        public static int drawable_2131231638 = 2131231638;

        public static int drawable_2131231176 = 2131231176;
        public static int drawable_2131231389 = 2131231389;
        public static int drawable_2131231441 = 2131231441;
        public static int drawable_2131231493 = 2131231493;
        public static int drawable_2131231639 = 2131231639;

        public static int drawable_2131231177 = 2131231177;
        public static int drawable_2131231390 = 2131231390;
        public static int drawable_2131231442 = 2131231442;
        public static int drawable_2131231494 = 2131231494;
        public static int drawable_2131231641 = 2131231641;

        public static int drawable_2131231178 = 2131231178;
        public static int drawable_2131231391 = 2131231391;
        public static int drawable_2131231443 = 2131231443;
        public static int drawable_2131231495 = 2131231495;
        public static int drawable_2131231642 = 2131231642;

        public static int drawable_2131231179 = 2131231179;
        public static int drawable_2131231392 = 2131231392;
        public static int drawable_2131231444 = 2131231444;
        public static int drawable_2131231496 = 2131231496;
        public static int drawable_2131231644 = 2131231644;

        public static int drawable_2131231180 = 2131231180;
        public static int drawable_2131231393 = 2131231393;
        public static int drawable_2131231445 = 2131231445;
        public static int drawable_2131231497 = 2131231497;
        public static int drawable_2131231661 = 2131231661;

        public static int drawable_2131231181 = 2131231181;
        public static int drawable_2131231394 = 2131231394;
        public static int drawable_2131231446 = 2131231446;
        public static int drawable_2131231498 = 2131231498;
        public static int drawable_2131231662 = 2131231662;

        /**
         * From this block until the block that starts with 2131231092 the blocks have only four
         * fields. The first column jumps from 2131231182 here to 2131231192 in the next block,
         * another gap that rules out arithmetic between identifiers.
         */
        public static int drawable_2131231182 = 2131231182;
        public static int drawable_2131231395 = 2131231395;
        public static int drawable_2131231447 = 2131231447;
        public static int drawable_2131231499 = 2131231499;

        public static int drawable_2131231192 = 2131231192;
        public static int drawable_2131231396 = 2131231396;
        public static int drawable_2131231448 = 2131231448;
        public static int drawable_2131231500 = 2131231500;

        public static int drawable_2131231193 = 2131231193;
        public static int drawable_2131231397 = 2131231397;
        public static int drawable_2131231449 = 2131231449;
        public static int drawable_2131231501 = 2131231501;

        public static int drawable_2131231194 = 2131231194;
        public static int drawable_2131231398 = 2131231398;
        public static int drawable_2131231450 = 2131231450;
        public static int drawable_2131231502 = 2131231502;

        public static int drawable_2131231195 = 2131231195;
        public static int drawable_2131231399 = 2131231399;
        public static int drawable_2131231451 = 2131231451;
        public static int drawable_2131231503 = 2131231503;

        /**
         * This block starts with 2131231092, the smallest drawable value, even though larger ones
         * are declared above it. The holder is not sorted, so anything that scans these fields in
         * source order must not assume rising values.
         */
        public static int drawable_2131231092 = 2131231092;
        public static int drawable_2131231346 = 2131231346;
        public static int drawable_2131231400 = 2131231400;
        public static int drawable_2131231452 = 2131231452;
        public static int drawable_2131231504 = 2131231504;

        public static int drawable_2131231093 = 2131231093;
        public static int drawable_2131231347 = 2131231347;
        public static int drawable_2131231401 = 2131231401;
        public static int drawable_2131231453 = 2131231453;
        public static int drawable_2131231505 = 2131231505;

        public static int drawable_2131231094 = 2131231094;
        public static int drawable_2131231348 = 2131231348;
        public static int drawable_2131231402 = 2131231402;
        public static int drawable_2131231454 = 2131231454;
        public static int drawable_2131231506 = 2131231506;

        public static int drawable_2131231095 = 2131231095;
        public static int drawable_2131231349 = 2131231349;
        public static int drawable_2131231403 = 2131231403;
        public static int drawable_2131231455 = 2131231455;
        public static int drawable_2131231507 = 2131231507;

        public static int drawable_2131231103 = 2131231103;
        public static int drawable_2131231350 = 2131231350;
        public static int drawable_2131231404 = 2131231404;
        public static int drawable_2131231456 = 2131231456;
        public static int drawable_2131231508 = 2131231508;

        /**
         * The first column jumps from 2131231103 to 2131231139 here, and the second column from
         * 2131231351 to 2131231353 two blocks down, so the gaps fall in different places in each
         * column.
         */
        public static int drawable_2131231139 = 2131231139;
        public static int drawable_2131231351 = 2131231351;
        public static int drawable_2131231405 = 2131231405;
        public static int drawable_2131231457 = 2131231457;
        public static int drawable_2131231509 = 2131231509;

        public static int drawable_2131231140 = 2131231140;
        public static int drawable_2131231353 = 2131231353;
        public static int drawable_2131231406 = 2131231406;
        public static int drawable_2131231458 = 2131231458;
        public static int drawable_2131231510 = 2131231510;

        public static int drawable_2131231141 = 2131231141;
        public static int drawable_2131231354 = 2131231354;
        public static int drawable_2131231407 = 2131231407;
        public static int drawable_2131231459 = 2131231459;
        public static int drawable_2131231511 = 2131231511;

        public static int drawable_2131231142 = 2131231142;
        public static int drawable_2131231355 = 2131231355;
        public static int drawable_2131231408 = 2131231408;
        public static int drawable_2131231460 = 2131231460;
        public static int drawable_2131231512 = 2131231512;

        public static int drawable_2131231143 = 2131231143;
        public static int drawable_2131231356 = 2131231356;
        public static int drawable_2131231409 = 2131231409;
        public static int drawable_2131231461 = 2131231461;
        public static int drawable_2131231513 = 2131231513;

        public static int drawable_2131231144 = 2131231144;
        public static int drawable_2131231357 = 2131231357;
        public static int drawable_2131231410 = 2131231410;
        public static int drawable_2131231462 = 2131231462;
        public static int drawable_2131231514 = 2131231514;

        public static int drawable_2131231145 = 2131231145;
        public static int drawable_2131231358 = 2131231358;
        public static int drawable_2131231411 = 2131231411;
        public static int drawable_2131231463 = 2131231463;
        public static int drawable_2131231526 = 2131231526;

        public static int drawable_2131231146 = 2131231146;
        public static int drawable_2131231359 = 2131231359;
        public static int drawable_2131231412 = 2131231412;
        public static int drawable_2131231464 = 2131231464;
        public static int drawable_2131231527 = 2131231527;

        public static int drawable_2131231147 = 2131231147;
        public static int drawable_2131231360 = 2131231360;
        public static int drawable_2131231413 = 2131231413;
        public static int drawable_2131231465 = 2131231465;
        public static int drawable_2131231529 = 2131231529;

        public static int drawable_2131231148 = 2131231148;
        public static int drawable_2131231361 = 2131231361;
        public static int drawable_2131231414 = 2131231414;
        public static int drawable_2131231466 = 2131231466;
        public static int drawable_2131231530 = 2131231530;

        public static int drawable_2131231149 = 2131231149;
        public static int drawable_2131231362 = 2131231362;
        public static int drawable_2131231415 = 2131231415;
        public static int drawable_2131231467 = 2131231467;
        public static int drawable_2131231531 = 2131231531;

        public static int drawable_2131231150 = 2131231150;
        public static int drawable_2131231363 = 2131231363;
        public static int drawable_2131231416 = 2131231416;
        public static int drawable_2131231468 = 2131231468;
        public static int drawable_2131231532 = 2131231532;

        public static int drawable_2131231151 = 2131231151;
        public static int drawable_2131231364 = 2131231364;
        public static int drawable_2131231417 = 2131231417;
        public static int drawable_2131231469 = 2131231469;
        public static int drawable_2131231533 = 2131231533;

        public static int drawable_2131231152 = 2131231152;
        public static int drawable_2131231366 = 2131231366;
        public static int drawable_2131231418 = 2131231418;
        public static int drawable_2131231470 = 2131231470;
        public static int drawable_2131231534 = 2131231534;

        public static int drawable_2131231153 = 2131231153;
        public static int drawable_2131231367 = 2131231367;
        public static int drawable_2131231419 = 2131231419;
        public static int drawable_2131231471 = 2131231471;
        public static int drawable_2131231542 = 2131231542;

        public static int drawable_2131231154 = 2131231154;
        public static int drawable_2131231368 = 2131231368;
        public static int drawable_2131231420 = 2131231420;
        public static int drawable_2131231472 = 2131231472;
        public static int drawable_2131231545 = 2131231545;

        public static int drawable_2131231155 = 2131231155;
        public static int drawable_2131231369 = 2131231369;
        public static int drawable_2131231421 = 2131231421;
        public static int drawable_2131231473 = 2131231473;
        public static int drawable_2131231548 = 2131231548;

        /**
         * The first column goes on from 2131231155 to 2131231157, skipping one value, and it ends
         * at 2131231160. The first block at the top of the holder then carries on with 2131231161.
         */
        public static int drawable_2131231157 = 2131231157;
        public static int drawable_2131231370 = 2131231370;
        public static int drawable_2131231422 = 2131231422;
        public static int drawable_2131231474 = 2131231474;
        public static int drawable_2131231568 = 2131231568;

        public static int drawable_2131231158 = 2131231158;
        public static int drawable_2131231371 = 2131231371;
        public static int drawable_2131231423 = 2131231423;
        public static int drawable_2131231475 = 2131231475;
        public static int drawable_2131231569 = 2131231569;

        public static int drawable_2131231159 = 2131231159;
        public static int drawable_2131231372 = 2131231372;
        public static int drawable_2131231424 = 2131231424;
        public static int drawable_2131231476 = 2131231476;
        public static int drawable_2131231570 = 2131231570;

        public static int drawable_2131231160 = 2131231160;
        public static int drawable_2131231373 = 2131231373;
        public static int drawable_2131231425 = 2131231425;
        public static int drawable_2131231477 = 2131231477;
        public static int drawable_2131231582 = 2131231582;

        /**
         * Private so that the holder, which only groups static fields, is never instantiated.
         */
        private DrawableResources() { /* empty */ }
    }

    /**
     * Holds the layout values, from 2131558431 to 2131558651, in five runs separated by blank
     * lines. Within a run the values rise, but often with gaps, for example 2131558635 is followed
     * by 2131558637 and then 2131558640, so no layout value should be computed from a neighbor.
     */
    public static final class LayoutResources {
        public static int layout_2131558632 = 2131558632;
        public static int layout_2131558633 = 2131558633;
        public static int layout_2131558634 = 2131558634;
        public static int layout_2131558635 = 2131558635;
        public static int layout_2131558637 = 2131558637;
        public static int layout_2131558640 = 2131558640;
        public static int layout_2131558641 = 2131558641;
        public static int layout_2131558642 = 2131558642;
        public static int layout_2131558643 = 2131558643;
        public static int layout_2131558644 = 2131558644;
        public static int layout_2131558645 = 2131558645;
        public static int layout_2131558646 = 2131558646;
        public static int layout_2131558649 = 2131558649;
        public static int layout_2131558650 = 2131558650;
        public static int layout_2131558651 = 2131558651;

        /**
         * This run drops to 2131558431, the smallest layout value, after a run that ends at
         * 2131558651, the largest. Source order and numeric order differ between the runs.
         */
        public static int layout_2131558431 = 2131558431;
        public static int layout_2131558432 = 2131558432;
        public static int layout_2131558442 = 2131558442;
        public static int layout_2131558473 = 2131558473;
        public static int layout_2131558490 = 2131558490;
        public static int layout_2131558491 = 2131558491;
        public static int layout_2131558505 = 2131558505;
        public static int layout_2131558506 = 2131558506;
        public static int layout_2131558507 = 2131558507;

        /**
         * A run of eleven values that rise by exactly one, 2131558597 to 2131558607. This is the
         * only layout run with no gap, and nothing else in the holder relies on it.
         */
        public static int layout_2131558597 = 2131558597;
        public static int layout_2131558598 = 2131558598;
        public static int layout_2131558599 = 2131558599;
        public static int layout_2131558600 = 2131558600;
        public static int layout_2131558601 = 2131558601;
        public static int layout_2131558602 = 2131558602;
        public static int layout_2131558603 = 2131558603;
        public static int layout_2131558604 = 2131558604;
        public static int layout_2131558605 = 2131558605;
        public static int layout_2131558606 = 2131558606;
        public static int layout_2131558607 = 2131558607;

        /**
         * A short run with wide gaps, 2131558610, 2131558617 and 2131558620, followed by another
         * short run starting at 2131558628.
         */
        public static int layout_2131558610 = 2131558610;
        public static int layout_2131558617 = 2131558617;
        public static int layout_2131558620 = 2131558620;

        public static int layout_2131558628 = 2131558628;
        public static int layout_2131558629 = 2131558629;
        public static int layout_2131558630 = 2131558630;

        /**
         * Private for the same reason as the other holders: nothing here needs an instance.
         */
        private LayoutResources() { /* empty */ }
    }

    /**
     * Holds string values from 2131886091 to 2131887237 as one unbroken list. Most of the lines
     * alternate between two series, one of lower values and one of higher, so neighboring lines
     * are often far apart in value. Since every field gets its own literal, this interleaving has
     * no effect on any value.
     */
    public static final class StringResources {
        /**
         * Starts the interleaving: 2131886606 on this line, then 2131886720, then back down to
         * 2131886610. To find a value, search for its name, not its place in the list.
         */
        public static int string_2131886606 = 2131886606;
        public static int string_2131886720 = 2131886720;
        public static int string_2131886610 = 2131886610;
        public static int string_2131886721 = 2131886721;
        public static int string_2131886615 = 2131886615;
        public static int string_2131886722 = 2131886722;
        public static int string_2131886630 = 2131886630;
        public static int string_2131886723 = 2131886723;
        public static int string_2131886631 = 2131886631;
        public static int string_2131886724 = 2131886724;
        public static int string_2131886656 = 2131886656;
        public static int string_2131886725 = 2131886725;
        public static int string_2131886664 = 2131886664;
        public static int string_2131886726 = 2131886726;
        public static int string_2131886665 = 2131886665;
        public static int string_2131886727 = 2131886727;
        public static int string_2131886666 = 2131886666;
        public static int string_2131886728 = 2131886728;
        public static int string_2131886667 = 2131886667;
        public static int string_2131886729 = 2131886729;
        public static int string_2131886668 = 2131886668;
        public static int string_2131886763 = 2131886763;
        public static int string_2131886669 = 2131886669;
        public static int string_2131886773 = 2131886773;
        public static int string_2131886670 = 2131886670;
        public static int string_2131886774 = 2131886774;
        public static int string_2131886671 = 2131886671;
        public static int string_2131886795 = 2131886795;
        public static int string_2131886672 = 2131886672;
        public static int string_2131886796 = 2131886796;
        public static int string_2131886673 = 2131886673;
        /**
         * The higher series jumps here from 2131886796 to 2131887231, and from here to 2131887237
         * come the largest string values in the holder.
         */
        public static int string_2131887231 = 2131887231;
        public static int string_2131886674 = 2131886674;
        public static int string_2131887232 = 2131887232;
        public static int string_2131886675 = 2131886675;
        public static int string_2131887233 = 2131887233;
        public static int string_2131886676 = 2131886676;
        public static int string_2131887234 = 2131887234;
        public static int string_2131886677 = 2131886677;
        public static int string_2131887235 = 2131887235;
        public static int string_2131886678 = 2131886678;
        public static int string_2131887236 = 2131887236;
        public static int string_2131886679 = 2131886679;
        public static int string_2131887237 = 2131887237;
        /**
         * The alternation stops for a moment: four values rise by one, 2131886680 to 2131886683,
         * before the pattern resumes.
         */
        public static int string_2131886680 = 2131886680;
        public static int string_2131886681 = 2131886681;
        public static int string_2131886682 = 2131886682;
        public static int string_2131886683 = 2131886683;
        /**
         * 2131886091 is the smallest string value, declared deep inside the list, which again
         * shows that the list is not sorted.
         */
        public static int string_2131886091 = 2131886091;
        public static int string_2131886684 = 2131886684;
        public static int string_2131886093 = 2131886093;
        public static int string_2131886685 = 2131886685;
        public static int string_2131886094 = 2131886094;
        public static int string_2131886686 = 2131886686;
        public static int string_2131886095 = 2131886095;
        public static int string_2131886657 = 2131886657;
        public static int string_2131886377 = 2131886377;
        public static int string_2131886658 = 2131886658;
        public static int string_2131886378 = 2131886378;
        public static int string_2131886659 = 2131886659;
        public static int string_2131886548 = 2131886548;
        public static int string_2131886660 = 2131886660;
        public static int string_2131886552 = 2131886552;
        public static int string_2131886661 = 2131886661;
        public static int string_2131886553 = 2131886553;
        public static int string_2131886662 = 2131886662;
        public static int string_2131886554 = 2131886554;
        public static int string_2131886663 = 2131886663;
        public static int string_2131886549 = 2131886549;
        public static int string_2131886698 = 2131886698;
        public static int string_2131886550 = 2131886550;
        public static int string_2131886699 = 2131886699;
        public static int string_2131886551 = 2131886551;
        public static int string_2131886700 = 2131886700;
        public static int string_2131886587 = 2131886587;
        public static int string_2131886701 = 2131886701;
        public static int string_2131886588 = 2131886588;
        public static int string_2131886716 = 2131886716;
        public static int string_2131886589 = 2131886589;
        public static int string_2131886731 = 2131886731;
        public static int string_2131886590 = 2131886590;
        public static int string_2131886732 = 2131886732;
        public static int string_2131886591 = 2131886591;
        public static int string_2131886733 = 2131886733;
        public static int string_2131886592 = 2131886592;
        public static int string_2131886734 = 2131886734;
        public static int string_2131886593 = 2131886593;
        public static int string_2131886735 = 2131886735;
        public static int string_2131886594 = 2131886594;
        public static int string_2131886736 = 2131886736;
        public static int string_2131886595 = 2131886595;
        public static int string_2131886737 = 2131886737;
        public static int string_2131886596 = 2131886596;
        public static int string_2131886738 = 2131886738;
        public static int string_2131886597 = 2131886597;
        public static int string_2131886717 = 2131886717;
        public static int string_2131886598 = 2131886598;
        public static int string_2131886718 = 2131886718;
        public static int string_2131886599 = 2131886599;
        /**
         * Last string field; its value 2131886719 is not the largest in the holder, because the
         * list ends wherever the interleaving ends.
         */
        public static int string_2131886719 = 2131886719;

        /**
         * Private, as in every other holder, so that the class serves only as a namespace.
         */
        private StringResources() { /* empty */ }
    }

    /**
     * Holds twelve dimension values in two runs. The first run is contiguous, 2131165568 to
     * 2131165576. This range lies between the color and drawable ranges, so dimension values never
     * collide with those of another holder.
     */
    public static final class DimenResources {
        public static int dimen_2131165568 = 2131165568;
        public static int dimen_2131165569 = 2131165569;
        public static int dimen_2131165570 = 2131165570;
        public static int dimen_2131165571 = 2131165571;
        public static int dimen_2131165572 = 2131165572;
        public static int dimen_2131165573 = 2131165573;
        public static int dimen_2131165574 = 2131165574;
        public static int dimen_2131165575 = 2131165575;
        public static int dimen_2131165576 = 2131165576;

        /**
         * The second run is contiguous too, 2131166248 to 2131166250, but it starts far above the
         * first. Only arithmetic within a run would stay on declared values.
         */
        public static int dimen_2131166248 = 2131166248;
        public static int dimen_2131166249 = 2131166249;
        public static int dimen_2131166250 = 2131166250;

        /**
         * Private for the same reason as the other holders: nothing here needs an instance.
         */
        private DimenResources() { /* empty */ }
    }

    /**
     * Holds twenty-two style values from 2131820578 to 2131821119, declared in rising order but
     * with many gaps. A few short stretches rise by one, such as 2131820870 to 2131820874.
     */
    public static final class StyleResources {
        public static int style_2131820578 = 2131820578;
        public static int style_2131820770 = 2131820770;
        public static int style_2131820795 = 2131820795;
        public static int style_2131820796 = 2131820796;
        public static int style_2131820870 = 2131820870;
        public static int style_2131820871 = 2131820871;
        public static int style_2131820872 = 2131820872;
        public static int style_2131820873 = 2131820873;
        public static int style_2131820874 = 2131820874;
        public static int style_2131820954 = 2131820954;
        public static int style_2131821022 = 2131821022;
        public static int style_2131821060 = 2131821060;
        public static int style_2131821061 = 2131821061;
        public static int style_2131821069 = 2131821069;
        public static int style_2131821070 = 2131821070;
        public static int style_2131821071 = 2131821071;
        public static int style_2131821072 = 2131821072;
        public static int style_2131821074 = 2131821074;
        public static int style_2131821075 = 2131821075;
        public static int style_2131821077 = 2131821077;
        public static int style_2131821109 = 2131821109;
        /**
         * 2131821119 is the largest style value and sits below the smallest string value,
         * 2131886091, keeping the two kinds apart.
         */
        public static int style_2131821119 = 2131821119;

        /**
         * Private for the same reason as the other holders: nothing here needs an instance.
         */
        private StyleResources() { /* empty */ }
    }

    /**
     * Holds the color values, from 2131099780 to 2131100715, in three runs. The values in each run
     * rise, but the runs are not in order with each other, since the second run holds the smallest
     * values.
     */
    public static final class ColorResources {
        /**
         * The first run rises by one from 2131100526 to 2131100541 and then jumps, to 2131100550,
         * 2131100554, 2131100563 and finally 2131100715, the largest color value.
         */
        public static int color_2131100526 = 2131100526;
        public static int color_2131100527 = 2131100527;
        public static int color_2131100528 = 2131100528;
        public static int color_2131100529 = 2131100529;
        public static int color_2131100530 = 2131100530;
        public static int color_2131100531 = 2131100531;
        public static int color_2131100532 = 2131100532;
        public static int color_2131100533 = 2131100533;
        public static int color_2131100534 = 2131100534;
        public static int color_2131100535 = 2131100535;
        public static int color_2131100536 = 2131100536;
        public static int color_2131100537 = 2131100537;
        public static int color_2131100538 = 2131100538;
        public static int color_2131100539 = 2131100539;
        public static int color_2131100540 = 2131100540;
        public static int color_2131100541 = 2131100541;
        public static int color_2131100550 = 2131100550;
        public static int color_2131100554 = 2131100554;
        public static int color_2131100563 = 2131100563;
        public static int color_2131100715 = 2131100715;

        /**
         * 2131099780, the smallest color value, is declared after larger ones, and it is also the
         * smallest value in the file apart from the two animation values.
         */
        public static int color_2131099780 = 2131099780;
        public static int color_2131099781 = 2131099781;
        public static int color_2131099782 = 2131099782;
        public static int color_2131099846 = 2131099846;

        /**
         * After 2131100415 this run rises by one from 2131100505 to 2131100525. That last value
         * leads on to 2131100526 at the start of the first run, so the two runs form one unbroken
         * sequence split across the holder.
         */
        public static int color_2131100415 = 2131100415;
        public static int color_2131100505 = 2131100505;
        public static int color_2131100506 = 2131100506;
        public static int color_2131100507 = 2131100507;
        public static int color_2131100508 = 2131100508;
        public static int color_2131100509 = 2131100509;
        public static int color_2131100510 = 2131100510;
        public static int color_2131100511 = 2131100511;
        public static int color_2131100512 = 2131100512;
        public static int color_2131100513 = 2131100513;
        public static int color_2131100514 = 2131100514;
        public static int color_2131100515 = 2131100515;
        public static int color_2131100516 = 2131100516;
        public static int color_2131100517 = 2131100517;
        public static int color_2131100518 = 2131100518;
        public static int color_2131100519 = 2131100519;
        public static int color_2131100520 = 2131100520;
        public static int color_2131100521 = 2131100521;
        public static int color_2131100522 = 2131100522;
        public static int color_2131100523 = 2131100523;
        public static int color_2131100524 = 2131100524;
        public static int color_2131100525 = 2131100525;

        /**
         * Private, like the constructor of every holder and of the outer class, so no part of this
         * file can be created as an object outside its own class.
         */
        private ColorResources() { /* empty */ }
    }
}
