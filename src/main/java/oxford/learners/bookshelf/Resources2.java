/*
 * Groups integer identifiers into one static holder class per resource kind (layout, id, color,
 * dimen, drawable, bool, string, style, menu, attr, array and integer), plus a Styleable holder
 * that lists some of them again in an array. Within each holder, every value shares the same upper
 * 16 bits, and the lower 16 bits match the hex suffix of the field name, so res01a7 in LayoutIds
 * is 0x7f04 followed by 01a7. Because each value starts with the byte 0x7f, the sign bit is clear
 * and every value is a positive int. There are no methods and no instances; the only state is
 * static fields, each set when its nested class is first used, so callers need no setup or call
 * order.
 */
package oxford.learners.bookshelf;

/**
 * Resource identifiers of the application, grouped by resource table.
 */
public final class Resources2 {
	private Resources2() {} // Disable instantiation of this class.

	/**
	 * Every value here starts with the prefix 0x7f04. The fields in all holders are static but not
	 * final, so they are not compile-time constants: each read takes the field's current value,
	 * and none of them can be used as a switch case label. All five values below appear again, in
	 * decimal and in the same order, in Styleable.ATTRIBUTE_IDS, so changing one here without
	 * changing that array puts the two out of step.
	 */
	public static final class LayoutIds {
		private LayoutIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f0401a7 in decimal is 0x7f040000 (2130968576) plus 0x01a7 (423), which gives
		 * 2130968999. That is the first element of Styleable.ATTRIBUTE_IDS, at index 0.
		 */
		public static int res01a7 = 0x7f0401a7;

		/**
		 * 0x7f04022f is 2130968576 + 559 = 2130969135, the element of Styleable.ATTRIBUTE_IDS at
		 * index 1 (Styleable.INDEX_ONE).
		 */
		public static int res022f = 0x7f04022f;

		/**
		 * 0x7f040253 is 2130968576 + 595 = 2130969171, the element of Styleable.ATTRIBUTE_IDS at
		 * index 2 (Styleable.INDEX_TWO).
		 */
		public static int res0253 = 0x7f040253;

		/**
		 * 0x7f040255 is 2130968576 + 597 = 2130969173, the element at index 3
		 * (Styleable.INDEX_THREE). It differs from the entry above by only 2, so a typo in the
		 * last hex digit here would still look plausible.
		 */
		public static int res0255 = 0x7f040255;

		/**
		 * 0x7f04027c is 2130968576 + 636 = 2130969212, the last element of
		 * Styleable.ATTRIBUTE_IDS, at index 4 (Styleable.INDEX_FOUR). It is the largest value in
		 * this holder.
		 */
		public static int res027c = 0x7f04027c;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f05. There are nine entries in four runs: 0002,
	 * 0004–0005, 000d–000f and 0015–0017. A suffix with no field, such as 0003, has no name in
	 * this holder.
	 */
	public static final class IdIds {
		private IdIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f050002 in decimal is 2131034112 + 2 = 2131034114. That helps when matching a value
		 * printed in decimal against this hex list.
		 */
		public static int res0002 = 0x7f050002;

		public static int res0004 = 0x7f050004;

		public static int res0005 = 0x7f050005;

		public static int res000d = 0x7f05000d;

		public static int res000e = 0x7f05000e;

		public static int res000f = 0x7f05000f;

		public static int res0015 = 0x7f050015;

		public static int res0016 = 0x7f050016;

		public static int res0017 = 0x7f050017;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f06. The entries run without a break from 0024 to
	 * 0034 and then thin out. The highest suffix, 0389, still fits in the low 16 bits, so it never
	 * spills into the 0x7f06 prefix.
	 */
	public static final class ColorIds {
		private ColorIds() {} // Disable instantiation of this class.

		/**
		 * This entry starts an unbroken run of 17 suffixes, 0x24 through 0x34, each one greater by
		 * one than the previous.
		 */
		public static int res0024 = 0x7f060024;

		public static int res0025 = 0x7f060025;

		public static int res0026 = 0x7f060026;

		public static int res0027 = 0x7f060027;

		public static int res0028 = 0x7f060028;

		public static int res0029 = 0x7f060029;

		public static int res002a = 0x7f06002a;

		public static int res002b = 0x7f06002b;

		public static int res002c = 0x7f06002c;

		public static int res002d = 0x7f06002d;

		public static int res002e = 0x7f06002e;

		public static int res002f = 0x7f06002f;

		public static int res0030 = 0x7f060030;

		public static int res0031 = 0x7f060031;

		public static int res0032 = 0x7f060032;

		public static int res0033 = 0x7f060033;

		public static int res0034 = 0x7f060034;

		/**
		 * The name res006a also exists in DimenIds, with the value 0x7f07006a. The suffix is
		 * unique only within one holder, so references need the holder qualifier, for example
		 * ColorIds.res006a.
		 */
		public static int res006a = 0x7f06006a;

		public static int res006b = 0x7f06006b;

		public static int res006c = 0x7f06006c;

		public static int res0074 = 0x7f060074;

		/**
		 * The name res0080 appears in five holders, each with its own prefix: ColorIds 0x7f060080,
		 * DimenIds 0x7f070080, DrawableIds 0x7f080080, StringIds 0x7f0a0080 and AttrIds
		 * 0x7f110080. A static import of more than one of these holders would make the bare name
		 * ambiguous.
		 */
		public static int res0080 = 0x7f060080;

		public static int res0081 = 0x7f060081;

		public static int res0082 = 0x7f060082;

		public static int res0083 = 0x7f060083;

		/**
		 * The suffix jumps from 0083 to 0354 at this point. No names exist in this holder for the
		 * values in between.
		 */
		public static int res0354 = 0x7f060354;

		public static int res0358 = 0x7f060358;

		public static int res0387 = 0x7f060387;

		public static int res0388 = 0x7f060388;

		public static int res0389 = 0x7f060389;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f07. This holder mostly has long consecutive
	 * runs: 0056–009b, 00a1–00ab and 012d–014f, followed by scattered high suffixes up to 046e.
	 */
	public static final class DimenIds {
		private DimenIds() {} // Disable instantiation of this class.

		/**
		 * This entry starts a run of 70 consecutive suffixes, 0x56 through 0x9b (155 − 86 + 1 =
		 * 70). Each field in the run is greater by one than the field before it.
		 */
		public static int res0056 = 0x7f070056;

		public static int res0057 = 0x7f070057;

		public static int res0058 = 0x7f070058;

		public static int res0059 = 0x7f070059;

		public static int res005a = 0x7f07005a;

		public static int res005b = 0x7f07005b;

		public static int res005c = 0x7f07005c;

		public static int res005d = 0x7f07005d;

		public static int res005e = 0x7f07005e;

		public static int res005f = 0x7f07005f;

		public static int res0060 = 0x7f070060;

		public static int res0061 = 0x7f070061;

		public static int res0062 = 0x7f070062;

		public static int res0063 = 0x7f070063;

		public static int res0064 = 0x7f070064;

		public static int res0065 = 0x7f070065;

		public static int res0066 = 0x7f070066;

		public static int res0067 = 0x7f070067;

		public static int res0068 = 0x7f070068;

		public static int res0069 = 0x7f070069;

		public static int res006a = 0x7f07006a;

		public static int res006b = 0x7f07006b;

		public static int res006c = 0x7f07006c;

		public static int res006d = 0x7f07006d;

		public static int res006e = 0x7f07006e;

		public static int res006f = 0x7f07006f;

		public static int res0070 = 0x7f070070;

		public static int res0071 = 0x7f070071;

		public static int res0072 = 0x7f070072;

		public static int res0073 = 0x7f070073;

		public static int res0074 = 0x7f070074;

		public static int res0075 = 0x7f070075;

		public static int res0076 = 0x7f070076;

		public static int res0077 = 0x7f070077;

		public static int res0078 = 0x7f070078;

		public static int res0079 = 0x7f070079;

		public static int res007a = 0x7f07007a;

		public static int res007b = 0x7f07007b;

		public static int res007c = 0x7f07007c;

		public static int res007d = 0x7f07007d;

		public static int res007e = 0x7f07007e;

		public static int res007f = 0x7f07007f;

		public static int res0080 = 0x7f070080;

		public static int res0081 = 0x7f070081;

		public static int res0082 = 0x7f070082;

		public static int res0083 = 0x7f070083;

		public static int res0084 = 0x7f070084;

		public static int res0085 = 0x7f070085;

		public static int res0086 = 0x7f070086;

		public static int res0087 = 0x7f070087;

		public static int res0088 = 0x7f070088;

		public static int res0089 = 0x7f070089;

		public static int res008a = 0x7f07008a;

		public static int res008b = 0x7f07008b;

		public static int res008c = 0x7f07008c;

		public static int res008d = 0x7f07008d;

		public static int res008e = 0x7f07008e;

		public static int res008f = 0x7f07008f;

		public static int res0090 = 0x7f070090;

		public static int res0091 = 0x7f070091;

		public static int res0092 = 0x7f070092;

		public static int res0093 = 0x7f070093;

		public static int res0094 = 0x7f070094;

		public static int res0095 = 0x7f070095;

		public static int res0096 = 0x7f070096;

		public static int res0097 = 0x7f070097;

		public static int res0098 = 0x7f070098;

		public static int res0099 = 0x7f070099;

		public static int res009a = 0x7f07009a;

		public static int res009b = 0x7f07009b;

		/**
		 * After the run ends at 009b, the next value is 00a1, so 009c to 00a0 have no field here.
		 * This entry starts a run of 11 consecutive suffixes, 0xa1 through 0xab.
		 */
		public static int res00a1 = 0x7f0700a1;

		public static int res00a2 = 0x7f0700a2;

		public static int res00a3 = 0x7f0700a3;

		public static int res00a4 = 0x7f0700a4;

		public static int res00a5 = 0x7f0700a5;

		public static int res00a6 = 0x7f0700a6;

		public static int res00a7 = 0x7f0700a7;

		public static int res00a8 = 0x7f0700a8;

		public static int res00a9 = 0x7f0700a9;

		public static int res00aa = 0x7f0700aa;

		public static int res00ab = 0x7f0700ab;

		public static int res00f1 = 0x7f0700f1;

		public static int res00f2 = 0x7f0700f2;

		public static int res00fc = 0x7f0700fc;

		/**
		 * This entry starts a run of 35 consecutive suffixes, 0x12d through 0x14f (335 − 301 + 1 =
		 * 35). The run is followed by 0152–0154.
		 */
		public static int res012d = 0x7f07012d;

		public static int res012e = 0x7f07012e;

		public static int res012f = 0x7f07012f;

		public static int res0130 = 0x7f070130;

		public static int res0131 = 0x7f070131;

		public static int res0132 = 0x7f070132;

		public static int res0133 = 0x7f070133;

		public static int res0134 = 0x7f070134;

		public static int res0135 = 0x7f070135;

		public static int res0136 = 0x7f070136;

		public static int res0137 = 0x7f070137;

		public static int res0138 = 0x7f070138;

		public static int res0139 = 0x7f070139;

		public static int res013a = 0x7f07013a;

		public static int res013b = 0x7f07013b;

		public static int res013c = 0x7f07013c;

		public static int res013d = 0x7f07013d;

		public static int res013e = 0x7f07013e;

		public static int res013f = 0x7f07013f;

		public static int res0140 = 0x7f070140;

		public static int res0141 = 0x7f070141;

		public static int res0142 = 0x7f070142;

		public static int res0143 = 0x7f070143;

		public static int res0144 = 0x7f070144;

		public static int res0145 = 0x7f070145;

		public static int res0146 = 0x7f070146;

		public static int res0147 = 0x7f070147;

		public static int res0148 = 0x7f070148;

		public static int res0149 = 0x7f070149;

		public static int res014a = 0x7f07014a;

		public static int res014b = 0x7f07014b;

		public static int res014c = 0x7f07014c;

		public static int res014d = 0x7f07014d;

		public static int res014e = 0x7f07014e;

		public static int res014f = 0x7f07014f;

		public static int res0152 = 0x7f070152;

		public static int res0153 = 0x7f070153;

		public static int res0154 = 0x7f070154;

		public static int res0194 = 0x7f070194;

		public static int res0195 = 0x7f070195;

		public static int res01a0 = 0x7f0701a0;

		public static int res01a1 = 0x7f0701a1;

		public static int res01a2 = 0x7f0701a2;

		public static int res01a3 = 0x7f0701a3;

		public static int res01a4 = 0x7f0701a4;

		public static int res01a5 = 0x7f0701a5;

		public static int res01a6 = 0x7f0701a6;

		public static int res0339 = 0x7f070339;

		public static int res0415 = 0x7f070415;

		public static int res0424 = 0x7f070424;

		public static int res0425 = 0x7f070425;

		public static int res0426 = 0x7f070426;

		public static int res0427 = 0x7f070427;

		public static int res0435 = 0x7f070435;

		/**
		 * This is the largest value in this holder. 0x7f07046e in decimal is 2131165184 + 1134 =
		 * 2131166318.
		 */
		public static int res046e = 0x7f07046e;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f08. The entries open with an unbroken run from
	 * 007d to 00a0 and end at 03b7.
	 */
	public static final class DrawableIds {
		private DrawableIds() {} // Disable instantiation of this class.

		/**
		 * This entry starts a run of 36 consecutive suffixes, 0x7d through 0xa0 (160 − 125 + 1 =
		 * 36).
		 */
		public static int res007d = 0x7f08007d;

		public static int res007e = 0x7f08007e;

		public static int res007f = 0x7f08007f;

		public static int res0080 = 0x7f080080;

		public static int res0081 = 0x7f080081;

		public static int res0082 = 0x7f080082;

		public static int res0083 = 0x7f080083;

		public static int res0084 = 0x7f080084;

		public static int res0085 = 0x7f080085;

		public static int res0086 = 0x7f080086;

		public static int res0087 = 0x7f080087;

		public static int res0088 = 0x7f080088;

		public static int res0089 = 0x7f080089;

		public static int res008a = 0x7f08008a;

		public static int res008b = 0x7f08008b;

		public static int res008c = 0x7f08008c;

		public static int res008d = 0x7f08008d;

		public static int res008e = 0x7f08008e;

		public static int res008f = 0x7f08008f;

		public static int res0090 = 0x7f080090;

		public static int res0091 = 0x7f080091;

		public static int res0092 = 0x7f080092;

		public static int res0093 = 0x7f080093;

		public static int res0094 = 0x7f080094;

		public static int res0095 = 0x7f080095;

		public static int res0096 = 0x7f080096;

		public static int res0097 = 0x7f080097;

		public static int res0098 = 0x7f080098;

		public static int res0099 = 0x7f080099;

		public static int res009a = 0x7f08009a;

		public static int res009b = 0x7f08009b;

		public static int res009c = 0x7f08009c;

		public static int res009d = 0x7f08009d;

		public static int res009e = 0x7f08009e;

		public static int res009f = 0x7f08009f;

		public static int res00a0 = 0x7f0800a0;

		public static int res00a9 = 0x7f0800a9;

		public static int res00f7 = 0x7f0800f7;

		public static int res00f8 = 0x7f0800f8;

		public static int res010c = 0x7f08010c;

		public static int res010d = 0x7f08010d;

		public static int res0110 = 0x7f080110;

		public static int res0111 = 0x7f080111;

		public static int res0112 = 0x7f080112;

		public static int res0113 = 0x7f080113;

		public static int res0114 = 0x7f080114;

		public static int res0115 = 0x7f080115;

		public static int res0116 = 0x7f080116;

		public static int res011d = 0x7f08011d;

		public static int res011e = 0x7f08011e;

		public static int res011f = 0x7f08011f;

		public static int res0120 = 0x7f080120;

		public static int res0121 = 0x7f080121;

		public static int res0123 = 0x7f080123;

		public static int res0179 = 0x7f080179;

		public static int res017a = 0x7f08017a;

		public static int res017b = 0x7f08017b;

		public static int res017e = 0x7f08017e;

		public static int res0181 = 0x7f080181;

		public static int res0182 = 0x7f080182;

		public static int res0183 = 0x7f080183;

		public static int res0184 = 0x7f080184;

		public static int res0185 = 0x7f080185;

		public static int res0186 = 0x7f080186;

		public static int res0187 = 0x7f080187;

		public static int res0188 = 0x7f080188;

		public static int res0189 = 0x7f080189;

		public static int res018a = 0x7f08018a;

		public static int res018b = 0x7f08018b;

		public static int res0192 = 0x7f080192;

		public static int res0193 = 0x7f080193;

		public static int res0197 = 0x7f080197;

		public static int res0198 = 0x7f080198;

		public static int res0199 = 0x7f080199;

		public static int res019a = 0x7f08019a;

		public static int res019b = 0x7f08019b;

		public static int res019c = 0x7f08019c;

		public static int res019d = 0x7f08019d;

		public static int res019e = 0x7f08019e;

		public static int res019f = 0x7f08019f;

		public static int res01a0 = 0x7f0801a0;

		public static int res01a1 = 0x7f0801a1;

		/**
		 * The entries from here up to 01ed are dense but not complete. For example, 01ea is
		 * skipped between 01e9 and 01eb, so that suffix has no field here.
		 */
		public static int res01d8 = 0x7f0801d8;

		public static int res01dc = 0x7f0801dc;

		public static int res01dd = 0x7f0801dd;

		public static int res01e0 = 0x7f0801e0;

		public static int res01e1 = 0x7f0801e1;

		public static int res01e2 = 0x7f0801e2;

		public static int res01e3 = 0x7f0801e3;

		public static int res01e4 = 0x7f0801e4;

		public static int res01e5 = 0x7f0801e5;

		public static int res01e6 = 0x7f0801e6;

		public static int res01e7 = 0x7f0801e7;

		public static int res01e8 = 0x7f0801e8;

		public static int res01e9 = 0x7f0801e9;

		public static int res01eb = 0x7f0801eb;

		public static int res01ec = 0x7f0801ec;

		public static int res01ed = 0x7f0801ed;

		public static int res023c = 0x7f08023c;

		public static int res0285 = 0x7f080285;

		public static int res031b = 0x7f08031b;

		public static int res031c = 0x7f08031c;

		public static int res031d = 0x7f08031d;

		public static int res031e = 0x7f08031e;

		public static int res031f = 0x7f08031f;

		public static int res0321 = 0x7f080321;

		public static int res0324 = 0x7f080324;

		public static int res0325 = 0x7f080325;

		public static int res0333 = 0x7f080333;

		public static int res0334 = 0x7f080334;

		public static int res0345 = 0x7f080345;

		public static int res0347 = 0x7f080347;

		public static int res03b4 = 0x7f0803b4;

		public static int res03b5 = 0x7f0803b5;

		public static int res03b6 = 0x7f0803b6;

		/**
		 * This is the largest value in this holder. It is one more than the entry above it and
		 * closes the run 03b4–03b7.
		 */
		public static int res03b7 = 0x7f0803b7;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f09. There are only two entries, with consecutive
	 * suffixes 0001 and 0002.
	 */
	public static final class BoolIds {
		private BoolIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f090001 in decimal is 2131296256 + 1 = 2131296257. The entry below is 2131296258.
		 */
		public static int res0001 = 0x7f090001;

		public static int res0002 = 0x7f090002;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f0a. This is one of the largest holders. Its
	 * suffixes start at 0080 and reach 048c, with long runs such as 008f–00d0, 00eb–011a and
	 * 0156–0173.
	 */
	public static final class StringIds {
		private StringIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f0a0080 in decimal is 2131361792 + 128 = 2131361920. Other holders use the same name
		 * res0080 with different prefixes.
		 */
		public static int res0080 = 0x7f0a0080;

		public static int res0088 = 0x7f0a0088;

		public static int res0089 = 0x7f0a0089;

		/**
		 * This entry starts a run of 66 consecutive suffixes, 0x8f through 0xd0 (208 − 143 + 1 =
		 * 66).
		 */
		public static int res008f = 0x7f0a008f;

		public static int res0090 = 0x7f0a0090;

		public static int res0091 = 0x7f0a0091;

		public static int res0092 = 0x7f0a0092;

		public static int res0093 = 0x7f0a0093;

		public static int res0094 = 0x7f0a0094;

		public static int res0095 = 0x7f0a0095;

		public static int res0096 = 0x7f0a0096;

		public static int res0097 = 0x7f0a0097;

		public static int res0098 = 0x7f0a0098;

		public static int res0099 = 0x7f0a0099;

		public static int res009a = 0x7f0a009a;

		public static int res009b = 0x7f0a009b;

		public static int res009c = 0x7f0a009c;

		public static int res009d = 0x7f0a009d;

		public static int res009e = 0x7f0a009e;

		public static int res009f = 0x7f0a009f;

		public static int res00a0 = 0x7f0a00a0;

		public static int res00a1 = 0x7f0a00a1;

		public static int res00a2 = 0x7f0a00a2;

		public static int res00a3 = 0x7f0a00a3;

		public static int res00a4 = 0x7f0a00a4;

		public static int res00a5 = 0x7f0a00a5;

		public static int res00a6 = 0x7f0a00a6;

		public static int res00a7 = 0x7f0a00a7;

		public static int res00a8 = 0x7f0a00a8;

		public static int res00a9 = 0x7f0a00a9;

		public static int res00aa = 0x7f0a00aa;

		public static int res00ab = 0x7f0a00ab;

		public static int res00ac = 0x7f0a00ac;

		public static int res00ad = 0x7f0a00ad;

		public static int res00ae = 0x7f0a00ae;

		public static int res00af = 0x7f0a00af;

		public static int res00b0 = 0x7f0a00b0;

		public static int res00b1 = 0x7f0a00b1;

		public static int res00b2 = 0x7f0a00b2;

		public static int res00b3 = 0x7f0a00b3;

		public static int res00b4 = 0x7f0a00b4;

		public static int res00b5 = 0x7f0a00b5;

		public static int res00b6 = 0x7f0a00b6;

		public static int res00b7 = 0x7f0a00b7;

		public static int res00b8 = 0x7f0a00b8;

		public static int res00b9 = 0x7f0a00b9;

		public static int res00ba = 0x7f0a00ba;

		public static int res00bb = 0x7f0a00bb;

		public static int res00bc = 0x7f0a00bc;

		public static int res00bd = 0x7f0a00bd;

		public static int res00be = 0x7f0a00be;

		public static int res00bf = 0x7f0a00bf;

		public static int res00c0 = 0x7f0a00c0;

		public static int res00c1 = 0x7f0a00c1;

		public static int res00c2 = 0x7f0a00c2;

		public static int res00c3 = 0x7f0a00c3;

		public static int res00c4 = 0x7f0a00c4;

		public static int res00c5 = 0x7f0a00c5;

		public static int res00c6 = 0x7f0a00c6;

		public static int res00c7 = 0x7f0a00c7;

		public static int res00c8 = 0x7f0a00c8;

		public static int res00c9 = 0x7f0a00c9;

		public static int res00ca = 0x7f0a00ca;

		public static int res00cb = 0x7f0a00cb;

		public static int res00cc = 0x7f0a00cc;

		public static int res00cd = 0x7f0a00cd;

		public static int res00ce = 0x7f0a00ce;

		public static int res00cf = 0x7f0a00cf;

		public static int res00d0 = 0x7f0a00d0;

		public static int res00dc = 0x7f0a00dc;

		public static int res00e4 = 0x7f0a00e4;

		public static int res00e5 = 0x7f0a00e5;

		/**
		 * This entry starts another consecutive run, from 00eb through 011a. That is 48 entries
		 * (282 − 235 + 1).
		 */
		public static int res00eb = 0x7f0a00eb;

		public static int res00ec = 0x7f0a00ec;

		public static int res00ed = 0x7f0a00ed;

		public static int res00ee = 0x7f0a00ee;

		public static int res00ef = 0x7f0a00ef;

		public static int res00f0 = 0x7f0a00f0;

		public static int res00f1 = 0x7f0a00f1;

		public static int res00f2 = 0x7f0a00f2;

		public static int res00f3 = 0x7f0a00f3;

		public static int res00f4 = 0x7f0a00f4;

		public static int res00f5 = 0x7f0a00f5;

		public static int res00f6 = 0x7f0a00f6;

		public static int res00f7 = 0x7f0a00f7;

		public static int res00f8 = 0x7f0a00f8;

		public static int res00f9 = 0x7f0a00f9;

		public static int res00fa = 0x7f0a00fa;

		public static int res00fb = 0x7f0a00fb;

		public static int res00fc = 0x7f0a00fc;

		public static int res00fd = 0x7f0a00fd;

		public static int res00fe = 0x7f0a00fe;

		public static int res00ff = 0x7f0a00ff;

		public static int res0100 = 0x7f0a0100;

		public static int res0101 = 0x7f0a0101;

		public static int res0102 = 0x7f0a0102;

		public static int res0103 = 0x7f0a0103;

		public static int res0104 = 0x7f0a0104;

		public static int res0105 = 0x7f0a0105;

		public static int res0106 = 0x7f0a0106;

		public static int res0107 = 0x7f0a0107;

		public static int res0108 = 0x7f0a0108;

		public static int res0109 = 0x7f0a0109;

		public static int res010a = 0x7f0a010a;

		public static int res010b = 0x7f0a010b;

		public static int res010c = 0x7f0a010c;

		public static int res010d = 0x7f0a010d;

		public static int res010e = 0x7f0a010e;

		public static int res010f = 0x7f0a010f;

		public static int res0110 = 0x7f0a0110;

		public static int res0111 = 0x7f0a0111;

		public static int res0112 = 0x7f0a0112;

		public static int res0113 = 0x7f0a0113;

		public static int res0114 = 0x7f0a0114;

		public static int res0115 = 0x7f0a0115;

		public static int res0116 = 0x7f0a0116;

		public static int res0117 = 0x7f0a0117;

		public static int res0118 = 0x7f0a0118;

		public static int res0119 = 0x7f0a0119;

		public static int res011a = 0x7f0a011a;

		public static int res0127 = 0x7f0a0127;

		public static int res012b = 0x7f0a012b;

		public static int res0132 = 0x7f0a0132;

		public static int res0148 = 0x7f0a0148;

		public static int res014b = 0x7f0a014b;

		public static int res0151 = 0x7f0a0151;

		public static int res0156 = 0x7f0a0156;

		public static int res0157 = 0x7f0a0157;

		public static int res0158 = 0x7f0a0158;

		public static int res0159 = 0x7f0a0159;

		public static int res015a = 0x7f0a015a;

		public static int res015b = 0x7f0a015b;

		public static int res015c = 0x7f0a015c;

		public static int res015d = 0x7f0a015d;

		public static int res015e = 0x7f0a015e;

		public static int res015f = 0x7f0a015f;

		public static int res0160 = 0x7f0a0160;

		public static int res0161 = 0x7f0a0161;

		public static int res0162 = 0x7f0a0162;

		public static int res0163 = 0x7f0a0163;

		public static int res0164 = 0x7f0a0164;

		public static int res0165 = 0x7f0a0165;

		public static int res0166 = 0x7f0a0166;

		public static int res0167 = 0x7f0a0167;

		public static int res0168 = 0x7f0a0168;

		public static int res0169 = 0x7f0a0169;

		public static int res016a = 0x7f0a016a;

		public static int res016b = 0x7f0a016b;

		public static int res016c = 0x7f0a016c;

		public static int res016d = 0x7f0a016d;

		public static int res016e = 0x7f0a016e;

		public static int res016f = 0x7f0a016f;

		public static int res0170 = 0x7f0a0170;

		public static int res0171 = 0x7f0a0171;

		public static int res0172 = 0x7f0a0172;

		public static int res0173 = 0x7f0a0173;

		public static int res0185 = 0x7f0a0185;

		public static int res0186 = 0x7f0a0186;

		public static int res0187 = 0x7f0a0187;

		public static int res0188 = 0x7f0a0188;

		public static int res0189 = 0x7f0a0189;

		public static int res018a = 0x7f0a018a;

		public static int res018b = 0x7f0a018b;

		public static int res018c = 0x7f0a018c;

		public static int res018d = 0x7f0a018d;

		public static int res018e = 0x7f0a018e;

		public static int res018f = 0x7f0a018f;

		public static int res019f = 0x7f0a019f;

		public static int res01a3 = 0x7f0a01a3;

		public static int res01e8 = 0x7f0a01e8;

		public static int res01f2 = 0x7f0a01f2;

		public static int res01f3 = 0x7f0a01f3;

		public static int res0207 = 0x7f0a0207;

		public static int res0209 = 0x7f0a0209;

		public static int res020b = 0x7f0a020b;

		public static int res021a = 0x7f0a021a;

		public static int res021d = 0x7f0a021d;

		public static int res0227 = 0x7f0a0227;

		public static int res0228 = 0x7f0a0228;

		public static int res0229 = 0x7f0a0229;

		public static int res022b = 0x7f0a022b;

		public static int res0245 = 0x7f0a0245;

		public static int res0249 = 0x7f0a0249;

		public static int res024a = 0x7f0a024a;

		public static int res024b = 0x7f0a024b;

		public static int res024c = 0x7f0a024c;

		public static int res024d = 0x7f0a024d;

		public static int res024e = 0x7f0a024e;

		public static int res024f = 0x7f0a024f;

		public static int res0250 = 0x7f0a0250;

		public static int res0251 = 0x7f0a0251;

		public static int res0252 = 0x7f0a0252;

		public static int res0253 = 0x7f0a0253;

		public static int res0254 = 0x7f0a0254;

		public static int res0255 = 0x7f0a0255;

		public static int res0256 = 0x7f0a0256;

		public static int res0257 = 0x7f0a0257;

		public static int res0258 = 0x7f0a0258;

		public static int res0259 = 0x7f0a0259;

		public static int res025a = 0x7f0a025a;

		public static int res025b = 0x7f0a025b;

		public static int res025c = 0x7f0a025c;

		public static int res025d = 0x7f0a025d;

		public static int res0262 = 0x7f0a0262;

		public static int res0263 = 0x7f0a0263;

		public static int res0273 = 0x7f0a0273;

		public static int res0274 = 0x7f0a0274;

		public static int res0275 = 0x7f0a0275;

		public static int res0276 = 0x7f0a0276;

		public static int res0277 = 0x7f0a0277;

		public static int res0278 = 0x7f0a0278;

		public static int res0279 = 0x7f0a0279;

		public static int res027a = 0x7f0a027a;

		public static int res027b = 0x7f0a027b;

		public static int res027c = 0x7f0a027c;

		public static int res027d = 0x7f0a027d;

		public static int res027e = 0x7f0a027e;

		public static int res027f = 0x7f0a027f;

		public static int res0280 = 0x7f0a0280;

		public static int res0281 = 0x7f0a0281;

		public static int res0282 = 0x7f0a0282;

		public static int res0283 = 0x7f0a0283;

		public static int res0284 = 0x7f0a0284;

		public static int res0285 = 0x7f0a0285;

		public static int res02ad = 0x7f0a02ad;

		public static int res02b4 = 0x7f0a02b4;

		public static int res02b5 = 0x7f0a02b5;

		public static int res02ba = 0x7f0a02ba;

		public static int res02f0 = 0x7f0a02f0;

		public static int res02fe = 0x7f0a02fe;

		public static int res0314 = 0x7f0a0314;

		public static int res0315 = 0x7f0a0315;

		public static int res0316 = 0x7f0a0316;

		public static int res0317 = 0x7f0a0317;

		public static int res0318 = 0x7f0a0318;

		public static int res0319 = 0x7f0a0319;

		public static int res031d = 0x7f0a031d;

		public static int res033d = 0x7f0a033d;

		public static int res033e = 0x7f0a033e;

		public static int res0343 = 0x7f0a0343;

		public static int res0344 = 0x7f0a0344;

		public static int res0345 = 0x7f0a0345;

		public static int res035d = 0x7f0a035d;

		public static int res035e = 0x7f0a035e;

		public static int res035f = 0x7f0a035f;

		/**
		 * A run from 0372 to 037c begins here. 037d has no field, and the next entry is 037e.
		 */
		public static int res0372 = 0x7f0a0372;

		public static int res0373 = 0x7f0a0373;

		public static int res0374 = 0x7f0a0374;

		public static int res0375 = 0x7f0a0375;

		public static int res0376 = 0x7f0a0376;

		public static int res0377 = 0x7f0a0377;

		public static int res0378 = 0x7f0a0378;

		public static int res0379 = 0x7f0a0379;

		public static int res037a = 0x7f0a037a;

		public static int res037b = 0x7f0a037b;

		public static int res037c = 0x7f0a037c;

		public static int res037e = 0x7f0a037e;

		public static int res037f = 0x7f0a037f;

		public static int res0380 = 0x7f0a0380;

		public static int res0381 = 0x7f0a0381;

		public static int res0382 = 0x7f0a0382;

		public static int res0383 = 0x7f0a0383;

		public static int res0384 = 0x7f0a0384;

		public static int res0385 = 0x7f0a0385;

		public static int res0386 = 0x7f0a0386;

		public static int res0387 = 0x7f0a0387;

		public static int res0388 = 0x7f0a0388;

		public static int res0389 = 0x7f0a0389;

		public static int res038a = 0x7f0a038a;

		public static int res039e = 0x7f0a039e;

		public static int res03aa = 0x7f0a03aa;

		public static int res03b0 = 0x7f0a03b0;

		public static int res03b2 = 0x7f0a03b2;

		public static int res03d4 = 0x7f0a03d4;

		public static int res03d8 = 0x7f0a03d8;

		public static int res03dc = 0x7f0a03dc;

		public static int res0428 = 0x7f0a0428;

		public static int res042a = 0x7f0a042a;

		public static int res045b = 0x7f0a045b;

		public static int res045c = 0x7f0a045c;

		public static int res045d = 0x7f0a045d;

		public static int res045e = 0x7f0a045e;

		public static int res045f = 0x7f0a045f;

		public static int res0460 = 0x7f0a0460;

		public static int res0462 = 0x7f0a0462;

		public static int res0463 = 0x7f0a0463;

		public static int res0464 = 0x7f0a0464;

		public static int res0465 = 0x7f0a0465;

		public static int res0467 = 0x7f0a0467;

		public static int res0468 = 0x7f0a0468;

		public static int res0469 = 0x7f0a0469;

		public static int res046e = 0x7f0a046e;

		public static int res046f = 0x7f0a046f;

		public static int res0486 = 0x7f0a0486;

		public static int res048a = 0x7f0a048a;

		public static int res048b = 0x7f0a048b;

		/**
		 * This is the largest value in this holder. 0x7f0a048c in decimal is 2131361792 + 1164 =
		 * 2131362956.
		 */
		public static int res048c = 0x7f0a048c;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f0d. The entries fall into groups: 001c–001e,
	 * 0021–0029, 002b–0038, 003b–0048, 005c–005e, 006c–0072 and 00b9–00bc.
	 */
	public static final class StyleIds {
		private StyleIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f0d001c in decimal is 0x7f0d0000 (2131558400) plus 28, which gives 2131558428.
		 */
		public static int res001c = 0x7f0d001c;

		public static int res001d = 0x7f0d001d;

		public static int res001e = 0x7f0d001e;

		public static int res0021 = 0x7f0d0021;

		public static int res0022 = 0x7f0d0022;

		public static int res0023 = 0x7f0d0023;

		public static int res0024 = 0x7f0d0024;

		public static int res0025 = 0x7f0d0025;

		public static int res0026 = 0x7f0d0026;

		public static int res0027 = 0x7f0d0027;

		public static int res0028 = 0x7f0d0028;

		public static int res0029 = 0x7f0d0029;

		public static int res002b = 0x7f0d002b;

		public static int res002c = 0x7f0d002c;

		public static int res002d = 0x7f0d002d;

		public static int res002e = 0x7f0d002e;

		public static int res002f = 0x7f0d002f;

		public static int res0030 = 0x7f0d0030;

		public static int res0031 = 0x7f0d0031;

		public static int res0032 = 0x7f0d0032;

		public static int res0033 = 0x7f0d0033;

		public static int res0034 = 0x7f0d0034;

		public static int res0035 = 0x7f0d0035;

		public static int res0036 = 0x7f0d0036;

		public static int res0037 = 0x7f0d0037;

		public static int res0038 = 0x7f0d0038;

		public static int res003b = 0x7f0d003b;

		public static int res003c = 0x7f0d003c;

		public static int res003d = 0x7f0d003d;

		public static int res003e = 0x7f0d003e;

		public static int res003f = 0x7f0d003f;

		public static int res0040 = 0x7f0d0040;

		public static int res0041 = 0x7f0d0041;

		public static int res0042 = 0x7f0d0042;

		public static int res0043 = 0x7f0d0043;

		public static int res0044 = 0x7f0d0044;

		public static int res0045 = 0x7f0d0045;

		public static int res0046 = 0x7f0d0046;

		public static int res0047 = 0x7f0d0047;

		public static int res0048 = 0x7f0d0048;

		public static int res005c = 0x7f0d005c;

		public static int res005d = 0x7f0d005d;

		public static int res005e = 0x7f0d005e;

		public static int res006c = 0x7f0d006c;

		public static int res006d = 0x7f0d006d;

		public static int res006e = 0x7f0d006e;

		public static int res006f = 0x7f0d006f;

		public static int res0070 = 0x7f0d0070;

		public static int res0071 = 0x7f0d0071;

		public static int res0072 = 0x7f0d0072;

		public static int res00b9 = 0x7f0d00b9;

		public static int res00ba = 0x7f0d00ba;

		public static int res00bb = 0x7f0d00bb;

		/**
		 * This is the largest value in this holder. It closes the run 00b9–00bc.
		 */
		public static int res00bc = 0x7f0d00bc;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f0f. There are three entries, with suffixes 0000,
	 * 0001 and 0005.
	 */
	public static final class MenuIds {
		private MenuIds() {} // Disable instantiation of this class.

		/**
		 * The low 16 bits are all zero here, but the whole value is still 0x7f0f0000 = 2131689472,
		 * not zero. A check for a zero identifier will not catch this entry.
		 */
		public static int res0000 = 0x7f0f0000;

		public static int res0001 = 0x7f0f0001;

		public static int res0005 = 0x7f0f0005;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f11. Styleable.ATTRIBUTE_IDS takes none of its
	 * entries from this holder: all of its elements carry the 0x7f04 prefix used by LayoutIds.
	 */
	public static final class AttrIds {
		private AttrIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f11001b in decimal is 0x7f110000 (2131820544) plus 27, which gives 2131820571.
		 */
		public static int res001b = 0x7f11001b;

		public static int res0022 = 0x7f110022;

		public static int res0028 = 0x7f110028;

		public static int res0029 = 0x7f110029;

		public static int res002a = 0x7f11002a;

		/**
		 * This entry starts a run of 40 consecutive suffixes, 0x2d through 0x54 (84 − 45 + 1 =
		 * 40). The next entry after the run is 006b.
		 */
		public static int res002d = 0x7f11002d;

		public static int res002e = 0x7f11002e;

		public static int res002f = 0x7f11002f;

		public static int res0030 = 0x7f110030;

		public static int res0031 = 0x7f110031;

		public static int res0032 = 0x7f110032;

		public static int res0033 = 0x7f110033;

		public static int res0034 = 0x7f110034;

		public static int res0035 = 0x7f110035;

		public static int res0036 = 0x7f110036;

		public static int res0037 = 0x7f110037;

		public static int res0038 = 0x7f110038;

		public static int res0039 = 0x7f110039;

		public static int res003a = 0x7f11003a;

		public static int res003b = 0x7f11003b;

		public static int res003c = 0x7f11003c;

		public static int res003d = 0x7f11003d;

		public static int res003e = 0x7f11003e;

		public static int res003f = 0x7f11003f;

		public static int res0040 = 0x7f110040;

		public static int res0041 = 0x7f110041;

		public static int res0042 = 0x7f110042;

		public static int res0043 = 0x7f110043;

		public static int res0044 = 0x7f110044;

		public static int res0045 = 0x7f110045;

		public static int res0046 = 0x7f110046;

		public static int res0047 = 0x7f110047;

		public static int res0048 = 0x7f110048;

		public static int res0049 = 0x7f110049;

		public static int res004a = 0x7f11004a;

		public static int res004b = 0x7f11004b;

		public static int res004c = 0x7f11004c;

		public static int res004d = 0x7f11004d;

		public static int res004e = 0x7f11004e;

		public static int res004f = 0x7f11004f;

		public static int res0050 = 0x7f110050;

		public static int res0051 = 0x7f110051;

		public static int res0052 = 0x7f110052;

		public static int res0053 = 0x7f110053;

		public static int res0054 = 0x7f110054;

		public static int res006b = 0x7f11006b;

		public static int res006c = 0x7f11006c;

		public static int res006d = 0x7f11006d;

		public static int res006e = 0x7f11006e;

		public static int res006f = 0x7f11006f;

		public static int res0070 = 0x7f110070;

		public static int res0071 = 0x7f110071;

		public static int res0072 = 0x7f110072;

		public static int res0073 = 0x7f110073;

		public static int res0074 = 0x7f110074;

		public static int res0075 = 0x7f110075;

		public static int res0076 = 0x7f110076;

		/**
		 * This entry starts a run of 65 consecutive suffixes, 0x79 through 0xb9 (185 − 121 + 1 =
		 * 65).
		 */
		public static int res0079 = 0x7f110079;

		public static int res007a = 0x7f11007a;

		public static int res007b = 0x7f11007b;

		public static int res007c = 0x7f11007c;

		public static int res007d = 0x7f11007d;

		public static int res007e = 0x7f11007e;

		public static int res007f = 0x7f11007f;

		public static int res0080 = 0x7f110080;

		public static int res0081 = 0x7f110081;

		public static int res0082 = 0x7f110082;

		public static int res0083 = 0x7f110083;

		public static int res0084 = 0x7f110084;

		public static int res0085 = 0x7f110085;

		public static int res0086 = 0x7f110086;

		public static int res0087 = 0x7f110087;

		public static int res0088 = 0x7f110088;

		public static int res0089 = 0x7f110089;

		public static int res008a = 0x7f11008a;

		public static int res008b = 0x7f11008b;

		public static int res008c = 0x7f11008c;

		public static int res008d = 0x7f11008d;

		public static int res008e = 0x7f11008e;

		public static int res008f = 0x7f11008f;

		public static int res0090 = 0x7f110090;

		public static int res0091 = 0x7f110091;

		public static int res0092 = 0x7f110092;

		public static int res0093 = 0x7f110093;

		public static int res0094 = 0x7f110094;

		public static int res0095 = 0x7f110095;

		public static int res0096 = 0x7f110096;

		public static int res0097 = 0x7f110097;

		public static int res0098 = 0x7f110098;

		public static int res0099 = 0x7f110099;

		public static int res009a = 0x7f11009a;

		public static int res009b = 0x7f11009b;

		public static int res009c = 0x7f11009c;

		public static int res009d = 0x7f11009d;

		public static int res009e = 0x7f11009e;

		public static int res009f = 0x7f11009f;

		public static int res00a0 = 0x7f1100a0;

		public static int res00a1 = 0x7f1100a1;

		public static int res00a2 = 0x7f1100a2;

		public static int res00a3 = 0x7f1100a3;

		public static int res00a4 = 0x7f1100a4;

		public static int res00a5 = 0x7f1100a5;

		public static int res00a6 = 0x7f1100a6;

		public static int res00a7 = 0x7f1100a7;

		public static int res00a8 = 0x7f1100a8;

		public static int res00a9 = 0x7f1100a9;

		public static int res00aa = 0x7f1100aa;

		public static int res00ab = 0x7f1100ab;

		public static int res00ac = 0x7f1100ac;

		public static int res00ad = 0x7f1100ad;

		public static int res00ae = 0x7f1100ae;

		public static int res00af = 0x7f1100af;

		public static int res00b0 = 0x7f1100b0;

		public static int res00b1 = 0x7f1100b1;

		public static int res00b2 = 0x7f1100b2;

		public static int res00b3 = 0x7f1100b3;

		public static int res00b4 = 0x7f1100b4;

		public static int res00b5 = 0x7f1100b5;

		public static int res00b6 = 0x7f1100b6;

		public static int res00b7 = 0x7f1100b7;

		public static int res00b8 = 0x7f1100b8;

		public static int res00b9 = 0x7f1100b9;

		public static int res00be = 0x7f1100be;

		public static int res00bf = 0x7f1100bf;

		public static int res00d8 = 0x7f1100d8;

		public static int res00d9 = 0x7f1100d9;

		public static int res00da = 0x7f1100da;

		public static int res00db = 0x7f1100db;

		public static int res00dc = 0x7f1100dc;

		public static int res00dd = 0x7f1100dd;

		public static int res00de = 0x7f1100de;

		public static int res00df = 0x7f1100df;

		public static int res00e1 = 0x7f1100e1;

		public static int res00e2 = 0x7f1100e2;

		public static int res00e3 = 0x7f1100e3;

		public static int res00e7 = 0x7f1100e7;

		public static int res00e8 = 0x7f1100e8;

		public static int res00e9 = 0x7f1100e9;

		public static int res00ea = 0x7f1100ea;

		public static int res00eb = 0x7f1100eb;

		public static int res00ec = 0x7f1100ec;

		public static int res00ed = 0x7f1100ed;

		public static int res00ee = 0x7f1100ee;

		public static int res00ef = 0x7f1100ef;

		public static int res00f0 = 0x7f1100f0;

		public static int res00f1 = 0x7f1100f1;

		public static int res00f2 = 0x7f1100f2;

		public static int res00f3 = 0x7f1100f3;

		public static int res00f4 = 0x7f1100f4;

		public static int res00f5 = 0x7f1100f5;

		public static int res00f6 = 0x7f1100f6;

		public static int res00f7 = 0x7f1100f7;

		public static int res00f8 = 0x7f1100f8;

		public static int res00f9 = 0x7f1100f9;

		public static int res00fa = 0x7f1100fa;

		public static int res00fd = 0x7f1100fd;

		public static int res00fe = 0x7f1100fe;

		public static int res013e = 0x7f11013e;

		public static int res013f = 0x7f11013f;

		public static int res014c = 0x7f11014c;

		public static int res014d = 0x7f11014d;

		public static int res014e = 0x7f11014e;

		public static int res014f = 0x7f11014f;

		public static int res0150 = 0x7f110150;

		public static int res0152 = 0x7f110152;

		public static int res0154 = 0x7f110154;

		public static int res0155 = 0x7f110155;

		public static int res0156 = 0x7f110156;

		public static int res0157 = 0x7f110157;

		public static int res0159 = 0x7f110159;

		public static int res015a = 0x7f11015a;

		public static int res015b = 0x7f11015b;

		public static int res015c = 0x7f11015c;

		public static int res015d = 0x7f11015d;

		public static int res015e = 0x7f11015e;

		public static int res015f = 0x7f11015f;

		public static int res0160 = 0x7f110160;

		public static int res0161 = 0x7f110161;

		public static int res0162 = 0x7f110162;

		public static int res0163 = 0x7f110163;

		public static int res0164 = 0x7f110164;

		public static int res0165 = 0x7f110165;

		public static int res0166 = 0x7f110166;

		public static int res0167 = 0x7f110167;

		public static int res0168 = 0x7f110168;

		public static int res0169 = 0x7f110169;

		public static int res016a = 0x7f11016a;

		/**
		 * The suffix jumps from 016a to 019d at this point, and the remaining entries are sparser
		 * up to 024d.
		 */
		public static int res019d = 0x7f11019d;

		public static int res01dc = 0x7f1101dc;

		public static int res01dd = 0x7f1101dd;

		public static int res01e5 = 0x7f1101e5;

		public static int res01ed = 0x7f1101ed;

		public static int res01ee = 0x7f1101ee;

		public static int res01f0 = 0x7f1101f0;

		public static int res01f1 = 0x7f1101f1;

		public static int res01f2 = 0x7f1101f2;

		public static int res01f3 = 0x7f1101f3;

		public static int res01f4 = 0x7f1101f4;

		public static int res01f5 = 0x7f1101f5;

		public static int res01f6 = 0x7f1101f6;

		public static int res01f7 = 0x7f1101f7;

		public static int res01f8 = 0x7f1101f8;

		public static int res01f9 = 0x7f1101f9;

		public static int res01fa = 0x7f1101fa;

		public static int res01fc = 0x7f1101fc;

		public static int res01fd = 0x7f1101fd;

		public static int res01fe = 0x7f1101fe;

		public static int res01ff = 0x7f1101ff;

		public static int res0200 = 0x7f110200;

		public static int res0201 = 0x7f110201;

		public static int res0206 = 0x7f110206;

		public static int res0207 = 0x7f110207;

		public static int res0208 = 0x7f110208;

		public static int res0209 = 0x7f110209;

		public static int res020a = 0x7f11020a;

		public static int res020b = 0x7f11020b;

		public static int res020c = 0x7f11020c;

		public static int res021e = 0x7f11021e;

		public static int res021f = 0x7f11021f;

		public static int res0222 = 0x7f110222;

		public static int res0223 = 0x7f110223;

		public static int res0228 = 0x7f110228;

		public static int res023c = 0x7f11023c;

		public static int res0241 = 0x7f110241;

		public static int res0242 = 0x7f110242;

		public static int res0243 = 0x7f110243;

		public static int res0244 = 0x7f110244;

		public static int res024a = 0x7f11024a;

		public static int res024b = 0x7f11024b;

		public static int res024c = 0x7f11024c;

		/**
		 * This is the largest value in this holder. It closes the run 024a–024d.
		 */
		public static int res024d = 0x7f11024d;

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f12. Unlike the other holders, the fields are not
	 * always declared in ascending numeric order. Java does not depend on field declaration order,
	 * so access by name still works. However, anything that reads these values in declaration
	 * order will not get them sorted.
	 */
	public static final class ArrayIds {
		private ArrayIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f120002 in decimal is 0x7f120000 (2131886080) plus 2, which gives 2131886082.
		 */
		public static int res0002 = 0x7f120002;

		public static int res012b = 0x7f12012b;

		public static int res012c = 0x7f12012c;

		/**
		 * The suffix 012f is declared before 012d and 012e. Each name still matches its own value,
		 * so the order of declarations does not change any value.
		 */
		public static int res012f = 0x7f12012f;

		public static int res012d = 0x7f12012d;

		public static int res012e = 0x7f12012e;

		/**
		 * After the out-of-order entry above, ascending order resumes at 0130 and continues
		 * without a break through 0166.
		 */
		public static int res0130 = 0x7f120130;

		public static int res0131 = 0x7f120131;

		public static int res0132 = 0x7f120132;

		public static int res0133 = 0x7f120133;

		public static int res0134 = 0x7f120134;

		public static int res0135 = 0x7f120135;

		public static int res0136 = 0x7f120136;

		public static int res0137 = 0x7f120137;

		public static int res0138 = 0x7f120138;

		public static int res0139 = 0x7f120139;

		public static int res013a = 0x7f12013a;

		public static int res013b = 0x7f12013b;

		public static int res013c = 0x7f12013c;

		public static int res013d = 0x7f12013d;

		public static int res013e = 0x7f12013e;

		public static int res013f = 0x7f12013f;

		public static int res0140 = 0x7f120140;

		public static int res0141 = 0x7f120141;

		public static int res0142 = 0x7f120142;

		public static int res0143 = 0x7f120143;

		public static int res0144 = 0x7f120144;

		public static int res0145 = 0x7f120145;

		public static int res0146 = 0x7f120146;

		public static int res0147 = 0x7f120147;

		public static int res0148 = 0x7f120148;

		public static int res0149 = 0x7f120149;

		public static int res014a = 0x7f12014a;

		public static int res014b = 0x7f12014b;

		public static int res014c = 0x7f12014c;

		public static int res014d = 0x7f12014d;

		public static int res014e = 0x7f12014e;

		public static int res014f = 0x7f12014f;

		public static int res0150 = 0x7f120150;

		public static int res0151 = 0x7f120151;

		public static int res0152 = 0x7f120152;

		public static int res0153 = 0x7f120153;

		public static int res0154 = 0x7f120154;

		public static int res0155 = 0x7f120155;

		public static int res0156 = 0x7f120156;

		public static int res0157 = 0x7f120157;

		public static int res0158 = 0x7f120158;

		public static int res0159 = 0x7f120159;

		public static int res015a = 0x7f12015a;

		public static int res015b = 0x7f12015b;

		public static int res015c = 0x7f12015c;

		public static int res015d = 0x7f12015d;

		public static int res015e = 0x7f12015e;

		public static int res015f = 0x7f12015f;

		public static int res0160 = 0x7f120160;

		public static int res0161 = 0x7f120161;

		public static int res0162 = 0x7f120162;

		public static int res0163 = 0x7f120163;

		public static int res0164 = 0x7f120164;

		public static int res0165 = 0x7f120165;

		public static int res0166 = 0x7f120166;

		public static int res0179 = 0x7f120179;

		public static int res018c = 0x7f12018c;

		public static int res018d = 0x7f12018d;

		public static int res018e = 0x7f12018e;

		public static int res018f = 0x7f12018f;

		public static int res0190 = 0x7f120190;

		public static int res0191 = 0x7f120191;

		public static int res0192 = 0x7f120192;

		public static int res0193 = 0x7f120193;

		public static int res0194 = 0x7f120194;

		/**
		 * The suffix 01ad is declared before 01a7 and 01aa, the second spot in this holder where
		 * declaration order and numeric order differ.
		 */
		public static int res01ad = 0x7f1201ad;

		public static int res01a7 = 0x7f1201a7;

		public static int res01aa = 0x7f1201aa;

		public static int res01c8 = 0x7f1201c8;

		public static int res01c9 = 0x7f1201c9;

		public static int res01ca = 0x7f1201ca;

		public static int res01cb = 0x7f1201cb;

		public static int res01cc = 0x7f1201cc;

		public static int res01cd = 0x7f1201cd;

		public static int res01ce = 0x7f1201ce;

		public static int res01cf = 0x7f1201cf;

		public static int res01d0 = 0x7f1201d0;

		public static int res01d1 = 0x7f1201d1;

		public static int res01d2 = 0x7f1201d2;

		public static int res01d3 = 0x7f1201d3;

		/**
		 * The entries from 0208 to 0224 are dense but not complete. For example, 0209, 020e and
		 * 0216–0217 have no field here.
		 */
		public static int res0208 = 0x7f120208;

		public static int res020a = 0x7f12020a;

		public static int res020b = 0x7f12020b;

		public static int res020c = 0x7f12020c;

		public static int res020d = 0x7f12020d;

		public static int res020f = 0x7f12020f;

		public static int res0213 = 0x7f120213;

		public static int res0214 = 0x7f120214;

		public static int res0215 = 0x7f120215;

		public static int res0218 = 0x7f120218;

		public static int res0219 = 0x7f120219;

		public static int res021a = 0x7f12021a;

		public static int res021b = 0x7f12021b;

		public static int res021c = 0x7f12021c;

		public static int res021d = 0x7f12021d;

		public static int res021e = 0x7f12021e;

		public static int res021f = 0x7f12021f;

		public static int res0220 = 0x7f120220;

		public static int res0221 = 0x7f120221;

		public static int res0222 = 0x7f120222;

		public static int res0223 = 0x7f120223;

		public static int res0224 = 0x7f120224;

		/**
		 * This entry starts a run of 22 consecutive suffixes, 0x295 through 0x2aa (682 − 661 + 1 =
		 * 22). The run is followed by 02ae–02b4.
		 */
		public static int res0295 = 0x7f120295;

		public static int res0296 = 0x7f120296;

		public static int res0297 = 0x7f120297;

		public static int res0298 = 0x7f120298;

		public static int res0299 = 0x7f120299;

		public static int res029a = 0x7f12029a;

		public static int res029b = 0x7f12029b;

		public static int res029c = 0x7f12029c;

		public static int res029d = 0x7f12029d;

		public static int res029e = 0x7f12029e;

		public static int res029f = 0x7f12029f;

		public static int res02a0 = 0x7f1202a0;

		public static int res02a1 = 0x7f1202a1;

		public static int res02a2 = 0x7f1202a2;

		public static int res02a3 = 0x7f1202a3;

		public static int res02a4 = 0x7f1202a4;

		public static int res02a5 = 0x7f1202a5;

		public static int res02a6 = 0x7f1202a6;

		public static int res02a7 = 0x7f1202a7;

		public static int res02a8 = 0x7f1202a8;

		public static int res02a9 = 0x7f1202a9;

		public static int res02aa = 0x7f1202aa;

		public static int res02ae = 0x7f1202ae;

		public static int res02af = 0x7f1202af;

		public static int res02b0 = 0x7f1202b0;

		public static int res02b1 = 0x7f1202b1;

		public static int res02b2 = 0x7f1202b2;

		public static int res02b3 = 0x7f1202b3;

		public static int res02b4 = 0x7f1202b4;

	} // end nested class

	/**
	 * Holds an int array of identifiers along with index fields. Unlike the other holders, this
	 * class declares its fields before its private constructor, and its values are written in
	 * decimal rather than hex.
	 */
	public static final class Styleable {

		/**
		 * This field has no initializer, so it holds the int default 0 until some code assigns it.
		 * Together with INDEX_ONE to INDEX_FOUR, its value at initialization completes the run 0
		 * to 4, which matches each index of the five-element ATTRIBUTE_IDS.
		 */
		public static int ATTRIBUTE_ID_BASE;

		/**
		 * ATTRIBUTE_IDS[1] is 2130969135, which is equal to LayoutIds.res022f (0x7f04022f).
		 */
		public static int INDEX_ONE = 1;

		/**
		 * ATTRIBUTE_IDS[2] is 2130969171, which is equal to LayoutIds.res0253 (0x7f040253).
		 */
		public static int INDEX_TWO = 2;

		/**
		 * ATTRIBUTE_IDS[3] is 2130969173, which is equal to LayoutIds.res0255 (0x7f040255).
		 */
		public static int INDEX_THREE = 3;

		/**
		 * 4 is the last valid index into ATTRIBUTE_IDS, whose element there is 2130969212
		 * (LayoutIds.res027c, 0x7f04027c). Any index of 5 or more, or below 0, throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static int INDEX_FOUR = 4;

		/**
		 * The C-style declarator int ATTRIBUTE_IDS[] has the same type as int[]. The five elements
		 * are the LayoutIds values in decimal, in declaration order and ascending. For example,
		 * 2130968999 = 0x7f040000 + 0x01a7, which is LayoutIds.res01a7. Adding, removing or
		 * reordering elements shifts which value each INDEX_ field selects.
		 */
		public static int ATTRIBUTE_IDS[] = { 2130968999, 2130969135, 2130969171, 2130969173, 2130969212 };

		private Styleable() {} // Disable instantiation of this class.

	} // end nested class

	/**
	 * Every value here starts with the prefix 0x7f14. This holder has a single entry.
	 */
	public static final class IntegerIds {
		private IntegerIds() {} // Disable instantiation of this class.

		/**
		 * 0x7f140002 in decimal is 0x7f140000 (2132017152) plus 2, which gives 2132017154. This
		 * holder's prefix is the highest in the class.
		 */
		public static int res0002 = 0x7f140002;

	} // end nested class
}
