package app.buildinfo;

public final class R {
    private R() {
    }

    public static final class Ids {
        public static int item1 = 0x7f090008;
        public static int item2 = 0x7f090009;
        public static int item3 = 0x7f09000a;
        public static int item4 = 0x7f09000b;
        public static int item5 = 0x7f09000c;
        public static int item6 = 0x7f09000d;
        public static int item7 = 0x7f09000e;
        public static int item8 = 0x7f09000f;
        public static int item9 = 0x7f090010;
        public static int item10 = 0x7f090011;

        private Ids() {
        }
    }

    public static final class Colors {
        public static int item1 = 0x7f06033a;
        public static int item2 = 0x7f06033b;
        public static int item3 = 0x7f06033c;
        public static int item4 = 0x7f06033d;
        public static int item5 = 0x7f06033e;
        public static int item6 = 0x7f06033f;
        public static int item7 = 0x7f060340;
        public static int item8 = 0x7f060341;
        public static int item9 = 0x7f060342;
        public static int item10 = 0x7f060343;
        public static int item11 = 0x7f060344;
        public static int item12 = 0x7f060345;
        public static int item13 = 0x7f060346;
        public static int item14 = 0x7f060347;
        public static int item15 = 0x7f060348;
        public static int item16 = 0x7f060349;
        public static int item17 = 0x7f06034a;
        public static int item18 = 0x7f06034b;
        public static int item19 = 0x7f06034c;
        public static int item20 = 0x7f06034d;
        public static int item21 = 0x7f06034e;
        public static int item22 = 0x7f06034f;
        public static int item23 = 0x7f060350;
        public static int item24 = 0x7f060351;
        public static int item25 = 0x7f060352;
        public static int item26 = 0x7f060353;

        private Colors() {
        }
    }

    public static final class Drawables {
        public static int item1 = 0x7f080271;

        private Drawables() {
        }
    }

    public static final class Dimens {
        public static int item1 = 0x7f070338;
        public static int item2 = 0x7f070411;
        public static int item3 = 0x7f070412;

        private Dimens() {
        }
    }

    public static final class Styles {
        public static int item1 = 0x7f12025f;
        public static int item2 = 0x7f120260;
        public static int item3 = 0x7f120261;
        public static int item4 = 0x7f120262;
        public static int item5 = 0x7f120263;
        public static int item6 = 0x7f120264;
        public static int item7 = 0x7f120265;
        public static int item8 = 0x7f120266;

        private Styles() {
        }
    }

}
