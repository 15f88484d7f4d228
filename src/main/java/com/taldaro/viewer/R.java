package com.taldaro.viewer;

public final class R {
    private R() {
    }

    public static final class Animation2 {
        public static int animationA = 2130771992;
        public static int animationB = 2130771993;
        public static int animationC = 2130771994;
        public static int animationD = 2130771995;
        public static int animationE = 2130772014;
        public static int animationF = 2130772015;
        public static int animationG = 2130772016;
        public static int animationH = 2130772017;
        public static int animationI = 2130772018;
        public static int animationJ = 2130772019;
        public static int animationK = 2130772020;

        private Animation2() {
        }
    }

    public static final class Attr {
        public static int attrA = 2130968728;
        public static int attrB = 2130968729;
        public static int attrC = 2130969001;
        public static int attrD = 2130969057;
        public static int attrE = 2130969058;
        public static int attrF = 2130969059;
        public static int attrG = 2130969060;
        public static int attrH = 2130969061;
        public static int attrI = 2130969062;
        public static int attrJ = 2130969063;
        public static int attrK = 2130969064;
        public static int attrL = 2130969121;
        public static int attrM = 2130969375;
        public static int attrN = 2130969377;
        public static int attrO = 2130969378;
        public static int attrP = 2130969379;
        public static int attrQ = 2130969380;
        public static int attrR = 2130969381;
        public static int attrS = 2130969382;
        public static int attrT = 2130969383;
        public static int attrU = 2130969384;
        public static int attrV = 2130969385;
        public static int attrW = 2130969467;
        public static int attrX = 2130969468;

        private Attr() {
        }
    }

    public static final class Bool {
        public static int boolA = 2131034114;
        public static int boolB = 2131034115;
        public static int boolC = 2131034117;
        public static int boolD = 2131034118;
        public static int boolE = 2131034119;
        public static int boolF = 2131034120;
        public static int boolG = 2131034121;
        public static int boolH = 2131034122;
        public static int boolI = 2131034123;
        public static int boolJ = 2131034124;
        public static int boolK = 2131034125;
        public static int boolL = 2131034126;
        public static int boolM = 2131034128;
        public static int boolN = 2131034129;
        public static int boolO = 2131034131;
        public static int boolP = 2131034132;
        public static int boolQ = 2131034133;
        public static int boolR = 2131034134;
        public static int boolS = 2131034135;
        public static int boolT = 2131034136;
        public static int boolU = 2131034137;
        public static int boolV = 2131034138;

        private Bool() {
        }
    }

    public static final class Color2 {
        public static int colorA = 2131099677;
        public static int colorB = 2131099682;
        public static int colorC = 2131099781;
        public static int colorD = 2131099846;
        public static int colorE = 2131100506;
        public static int colorF = 2131100507;
        public static int colorG = 2131100508;
        public static int colorH = 2131100509;
        public static int colorI = 2131100510;
        public static int colorJ = 2131100511;
        public static int colorK = 2131100512;
        public static int colorL = 2131100513;
        public static int colorM = 2131100514;
        public static int colorN = 2131100515;
        public static int colorO = 2131100516;
        public static int colorP = 2131100517;
        public static int colorQ = 2131100518;
        public static int colorR = 2131100519;
        public static int colorS = 2131100520;
        public static int colorT = 2131100521;
        public static int colorU = 2131100522;
        public static int colorV = 2131100523;
        public static int colorW = 2131100557;
        public static int colorX = 2131100719;
        public static int colorY = 2131100720;

        private Color2() {
        }
    }

    public static final class Dimen {
        public static int dimenUpperA = 2131166228;
        public static int dimenUpperB = 2131166229;
        public static int dimenUpperC = 2131166230;
        public static int dimenUpperD = 2131166231;
        public static int dimenUpperE = 2131166232;
        public static int dimenUpperF = 2131166233;
        public static int dimenUpperG = 2131166234;
        public static int dimenUpperH = 2131166235;
        public static int dimenUpperI = 2131166236;
        public static int dimenUpperJ = 2131166237;
        public static int dimenUpperK = 2131166238;
        public static int dimenUpperL = 2131166239;
        public static int dimenUpperM = 2131166240;
        public static int dimenUpperN = 2131166241;
        public static int dimenUpperO = 2131166242;
        public static int dimenUpperP = 2131166243;
        public static int dimenUpperQ = 2131166251;
        public static int dimenUpperR = 2131166252;
        public static int dimenUpperS = 2131166269;
        public static int dimenUpperT = 2131166270;
        public static int dimenUpperU = 2131166271;
        public static int dimenUpperV = 2131166272;
        public static int dimenUpperW = 2131166273;
        public static int dimenUpperX = 2131166282;
        public static int dimenUpperY = 2131166283;
        public static int dimenUpperZ = 2131166284;
        public static int dimenA = 2131165266;
        public static int dimenA0 = 2131166285;
        public static int dimenB = 2131165267;
        public static int dimenB0 = 2131166286;
        public static int dimenC = 2131165268;
        public static int dimenC0 = 2131166287;
        public static int dimenD = 2131165269;
        public static int dimenD0 = 2131166288;
        public static int dimenE = 2131165525;
        public static int dimenE0 = 2131166297;
        public static int dimenF = 2131165526;
        public static int dimenF0 = 2131166298;
        public static int dimenG = 2131165527;
        public static int dimenG0 = 2131166299;
        public static int dimenH = 2131165528;
        public static int dimenH0 = 2131166300;
        public static int dimenI = 2131165529;
        public static int dimenI0 = 2131166301;
        public static int dimenJ = 2131165577;
        public static int dimenJ0 = 2131166302;
        public static int dimenK = 2131165578;
        public static int dimenK0 = 2131166303;
        public static int dimenL = 2131165579;
        public static int dimenL0 = 2131166304;
        public static int dimenM = 2131165580;
        public static int dimenM0 = 2131166305;
        public static int dimenN = 2131165581;
        public static int dimenN0 = 2131166306;
        public static int dimenO = 2131165582;
        public static int dimenO0 = 2131166307;
        public static int dimenP = 2131165583;
        public static int dimenP0 = 2131166308;
        public static int dimenQ = 2131165584;
        public static int dimenQ0 = 2131166310;
        public static int dimenR = 2131165585;
        public static int dimenR0 = 2131166311;
        public static int dimenS = 2131165586;
        public static int dimenS0 = 2131166312;
        public static int dimenT = 2131165587;
        public static int dimenT0 = 2131166313;
        public static int dimenU = 2131166007;
        public static int dimenU0 = 2131166314;
        public static int dimenV = 2131166206;
        public static int dimenV0 = 2131166315;
        public static int dimenW = 2131166207;
        public static int dimenW0 = 2131166316;
        public static int dimenX = 2131166208;
        public static int dimenX0 = 2131166317;
        public static int dimenY = 2131166209;
        public static int dimenZ = 2131166227;

        private Dimen() {
        }
    }

    public static final class Drawable2 {
        public static int drawableUpperA = 2131231261;
        public static int drawableUpperA0 = 2131231554;
        public static int drawableUpperA1 = 2131231614;
        public static int drawableUpperB = 2131231262;
        public static int drawableUpperB0 = 2131231555;
        public static int drawableUpperB1 = 2131231615;
        public static int drawableUpperC = 2131231263;
        public static int drawableUpperC0 = 2131231556;
        public static int drawableUpperC1 = 2131231616;
        public static int drawableUpperD = 2131231264;
        public static int drawableUpperD0 = 2131231563;
        public static int drawableUpperD1 = 2131231617;
        public static int drawableUpperE = 2131231266;
        public static int drawableUpperE0 = 2131231565;
        public static int drawableUpperE1 = 2131231618;
        public static int drawableUpperF = 2131231267;
        public static int drawableUpperF0 = 2131231566;
        public static int drawableUpperF1 = 2131231619;
        public static int drawableUpperG = 2131231268;
        public static int drawableUpperG0 = 2131231567;
        public static int drawableUpperG1 = 2131231620;
        public static int drawableUpperH = 2131231269;
        public static int drawableUpperH0 = 2131231569;
        public static int drawableUpperH1 = 2131231621;
        public static int drawableUpperI = 2131231270;
        public static int drawableUpperI0 = 2131231570;
        public static int drawableUpperI1 = 2131231622;
        public static int drawableUpperJ = 2131231271;
        public static int drawableUpperJ0 = 2131231571;
        public static int drawableUpperJ1 = 2131231623;
        public static int drawableUpperK = 2131231272;
        public static int drawableUpperK0 = 2131231572;
        public static int drawableUpperK1 = 2131231624;
        public static int drawableUpperL = 2131231273;
        public static int drawableUpperL0 = 2131231573;
        public static int drawableUpperL1 = 2131231625;
        public static int drawableUpperM = 2131231274;
        public static int drawableUpperM0 = 2131231574;
        public static int drawableUpperM1 = 2131231626;
        public static int drawableUpperN = 2131231275;
        public static int drawableUpperN0 = 2131231575;
        public static int drawableUpperN1 = 2131231627;
        public static int drawableUpperO = 2131231276;
        public static int drawableUpperO0 = 2131231576;
        public static int drawableUpperO1 = 2131231628;
        public static int drawableUpperP = 2131231277;
        public static int drawableUpperP0 = 2131231577;
        public static int drawableUpperP1 = 2131231629;
        public static int drawableUpperQ = 2131231278;
        public static int drawableUpperQ0 = 2131231578;
        public static int drawableUpperQ1 = 2131231630;
        public static int drawableUpperR = 2131231279;
        public static int drawableUpperR0 = 2131231579;
        public static int drawableUpperR1 = 2131231631;
        public static int drawableUpperS = 2131231280;
        public static int drawableUpperS0 = 2131231580;
        public static int drawableUpperS1 = 2131231632;
        public static int drawableUpperT = 2131231281;
        public static int drawableUpperT0 = 2131231581;
        public static int drawableUpperT1 = 2131231633;
        public static int drawableUpperU = 2131231282;
        public static int drawableUpperU0 = 2131231582;
        public static int drawableUpperU1 = 2131231634;
        public static int drawableUpperV = 2131231283;
        public static int drawableUpperV0 = 2131231583;
        public static int drawableUpperV1 = 2131231635;
        public static int drawableUpperW = 2131231284;
        public static int drawableUpperW0 = 2131231584;
        public static int drawableUpperW1 = 2131231636;
        public static int drawableUpperX = 2131231285;
        public static int drawableUpperX0 = 2131231585;
        public static int drawableUpperX1 = 2131231640;
        public static int drawableUpperY = 2131231286;
        public static int drawableUpperY0 = 2131231586;
        public static int drawableUpperY1 = 2131231642;
        public static int drawableUpperZ = 2131231287;
        public static int drawableUpperZ0 = 2131231587;
        public static int drawableUpperZ1 = 2131231643;
        public static int drawableA = 2131230839;
        public static int drawableA0 = 2131231288;
        public static int drawableA1 = 2131231588;
        public static int drawableA2 = 2131231644;
        public static int drawableB = 2131230842;
        public static int drawableB0 = 2131231289;
        public static int drawableB1 = 2131231589;
        public static int drawableB2 = 2131231645;
        public static int drawableC = 2131230843;
        public static int drawableC0 = 2131231290;
        public static int drawableC1 = 2131231590;
        public static int drawableC2 = 2131231646;
        public static int drawableD = 2131230844;
        public static int drawableD0 = 2131231291;
        public static int drawableD1 = 2131231591;
        public static int drawableD2 = 2131231647;
        public static int drawableE = 2131230999;
        public static int drawableE0 = 2131231343;
        public static int drawableE1 = 2131231592;
        public static int drawableE2 = 2131231648;
        public static int drawableF = 2131231091;
        public static int drawableF0 = 2131231520;
        public static int drawableF1 = 2131231593;
        public static int drawableF2 = 2131231649;
        public static int drawableG = 2131231096;
        public static int drawableG0 = 2131231522;
        public static int drawableG1 = 2131231594;
        public static int drawableG2 = 2131231650;
        public static int drawableH = 2131231156;
        public static int drawableH0 = 2131231523;
        public static int drawableH1 = 2131231595;
        public static int drawableH2 = 2131231651;
        public static int drawableI = 2131231243;
        public static int drawableI0 = 2131231526;
        public static int drawableI1 = 2131231596;
        public static int drawableI2 = 2131231652;
        public static int drawableJ = 2131231244;
        public static int drawableJ0 = 2131231527;
        public static int drawableJ1 = 2131231597;
        public static int drawableJ2 = 2131231653;
        public static int drawableK = 2131231245;
        public static int drawableK0 = 2131231528;
        public static int drawableK1 = 2131231598;
        public static int drawableK2 = 2131231654;
        public static int drawableL = 2131231246;
        public static int drawableL0 = 2131231532;
        public static int drawableL1 = 2131231599;
        public static int drawableL2 = 2131231655;
        public static int drawableM = 2131231247;
        public static int drawableM0 = 2131231538;
        public static int drawableM1 = 2131231600;
        public static int drawableM2 = 2131231656;
        public static int drawableN = 2131231248;
        public static int drawableN0 = 2131231541;
        public static int drawableN1 = 2131231601;
        public static int drawableN2 = 2131231657;
        public static int drawableO = 2131231249;
        public static int drawableO0 = 2131231542;
        public static int drawableO1 = 2131231602;
        public static int drawableO2 = 2131231658;
        public static int drawableP = 2131231250;
        public static int drawableP0 = 2131231543;
        public static int drawableP1 = 2131231603;
        public static int drawableP2 = 2131231659;
        public static int drawableQ = 2131231251;
        public static int drawableQ0 = 2131231544;
        public static int drawableQ1 = 2131231604;
        public static int drawableQ2 = 2131231660;
        public static int drawableR = 2131231252;
        public static int drawableR0 = 2131231545;
        public static int drawableR1 = 2131231605;
        public static int drawableR2 = 2131231663;
        public static int drawableS = 2131231253;
        public static int drawableS0 = 2131231546;
        public static int drawableS1 = 2131231606;
        public static int drawableS2 = 2131231664;
        public static int drawableT = 2131231254;
        public static int drawableT0 = 2131231547;
        public static int drawableT1 = 2131231607;
        public static int drawableT2 = 2131231665;
        public static int drawableU = 2131231255;
        public static int drawableU0 = 2131231548;
        public static int drawableU1 = 2131231608;
        public static int drawableU2 = 2131231666;
        public static int drawableV = 2131231256;
        public static int drawableV0 = 2131231549;
        public static int drawableV1 = 2131231609;
        public static int drawableV2 = 2131231667;
        public static int drawableW = 2131231257;
        public static int drawableW0 = 2131231550;
        public static int drawableW1 = 2131231610;
        public static int drawableX = 2131231258;
        public static int drawableX0 = 2131231551;
        public static int drawableX1 = 2131231611;
        public static int drawableY = 2131231259;
        public static int drawableY0 = 2131231552;
        public static int drawableY1 = 2131231612;
        public static int drawableZ = 2131231260;
        public static int drawableZ0 = 2131231553;
        public static int drawableZ1 = 2131231613;

        private Drawable2() {
        }
    }

    public static final class Id {
        public static int idUpperA = 2131362222;
        public static int idUpperA0 = 2131362661;
        public static int idUpperA1 = 2131362880;
        public static int idUpperB = 2131362294;
        public static int idUpperB0 = 2131362662;
        public static int idUpperB1 = 2131362881;
        public static int idUpperC = 2131362295;
        public static int idUpperC0 = 2131362663;
        public static int idUpperC1 = 2131362892;
        public static int idUpperD = 2131362318;
        public static int idUpperD0 = 2131362664;
        public static int idUpperD1 = 2131362893;
        public static int idUpperE = 2131362319;
        public static int idUpperE0 = 2131362665;
        public static int idUpperE1 = 2131362895;
        public static int idUpperF = 2131362320;
        public static int idUpperF0 = 2131362666;
        public static int idUpperF1 = 2131362897;
        public static int idUpperG = 2131362321;
        public static int idUpperG0 = 2131362667;
        public static int idUpperG1 = 2131362930;
        public static int idUpperH = 2131362323;
        public static int idUpperH0 = 2131362668;
        public static int idUpperH1 = 2131362931;
        public static int idUpperI = 2131362324;
        public static int idUpperI0 = 2131362669;
        public static int idUpperI1 = 2131362932;
        public static int idUpperJ = 2131362325;
        public static int idUpperJ0 = 2131362670;
        public static int idUpperJ1 = 2131362934;
        public static int idUpperK = 2131362327;
        public static int idUpperK0 = 2131362671;
        public static int idUpperK1 = 2131362935;
        public static int idUpperL = 2131362328;
        public static int idUpperL0 = 2131362672;
        public static int idUpperL1 = 2131362936;
        public static int idUpperM = 2131362329;
        public static int idUpperM0 = 2131362707;
        public static int idUpperM1 = 2131362937;
        public static int idUpperN = 2131362331;
        public static int idUpperN0 = 2131362711;
        public static int idUpperN1 = 2131362938;
        public static int idUpperO = 2131362332;
        public static int idUpperO0 = 2131362716;
        public static int idUpperO1 = 2131362939;
        public static int idUpperP = 2131362357;
        public static int idUpperP0 = 2131362719;
        public static int idUpperP1 = 2131362940;
        public static int idUpperQ = 2131362362;
        public static int idUpperQ0 = 2131362720;
        public static int idUpperQ1 = 2131362941;
        public static int idUpperR = 2131362375;
        public static int idUpperR0 = 2131362741;
        public static int idUpperR1 = 2131362942;
        public static int idUpperS = 2131362441;
        public static int idUpperS0 = 2131362762;
        public static int idUpperS1 = 2131362943;
        public static int idUpperT = 2131362447;
        public static int idUpperT0 = 2131362778;
        public static int idUpperT1 = 2131362959;
        public static int idUpperU = 2131362480;
        public static int idUpperU0 = 2131362779;
        public static int idUpperU1 = 2131362960;
        public static int idUpperV = 2131362481;
        public static int idUpperV0 = 2131362781;
        public static int idUpperW = 2131362486;
        public static int idUpperW0 = 2131362790;
        public static int idUpperX = 2131362487;
        public static int idUpperX0 = 2131362791;
        public static int idUpperY = 2131362550;
        public static int idUpperY0 = 2131362792;
        public static int idUpperZ = 2131362551;
        public static int idUpperZ0 = 2131362793;
        public static int idA = 2131361867;
        public static int idA0 = 2131362554;
        public static int idA1 = 2131362794;
        public static int idB = 2131361874;
        public static int idB0 = 2131362560;
        public static int idB1 = 2131362813;
        public static int idC = 2131361880;
        public static int idC0 = 2131362566;
        public static int idC1 = 2131362814;
        public static int idD = 2131361881;
        public static int idD0 = 2131362573;
        public static int idD1 = 2131362815;
        public static int idE = 2131361915;
        public static int idE0 = 2131362611;
        public static int idE1 = 2131362816;
        public static int idF = 2131361916;
        public static int idF0 = 2131362613;
        public static int idF1 = 2131362817;
        public static int idG = 2131361927;
        public static int idG0 = 2131362614;
        public static int idG1 = 2131362818;
        public static int idH = 2131361931;
        public static int idH0 = 2131362615;
        public static int idH1 = 2131362819;
        public static int idI = 2131361932;
        public static int idI0 = 2131362616;
        public static int idI1 = 2131362825;
        public static int idJ = 2131361933;
        public static int idJ0 = 2131362617;
        public static int idJ1 = 2131362826;
        public static int idK = 2131361934;
        public static int idK0 = 2131362618;
        public static int idK1 = 2131362827;
        public static int idL = 2131362001;
        public static int idL0 = 2131362623;
        public static int idL1 = 2131362828;
        public static int idM = 2131362002;
        public static int idM0 = 2131362632;
        public static int idM1 = 2131362829;
        public static int idN = 2131362016;
        public static int idN0 = 2131362635;
        public static int idN1 = 2131362830;
        public static int idO = 2131362022;
        public static int idO0 = 2131362636;
        public static int idO1 = 2131362831;
        public static int idP = 2131362087;
        public static int idP0 = 2131362637;
        public static int idP1 = 2131362832;
        public static int idQ = 2131362089;
        public static int idQ0 = 2131362638;
        public static int idQ1 = 2131362833;
        public static int idR = 2131362107;
        public static int idR0 = 2131362639;
        public static int idR1 = 2131362834;
        public static int idS = 2131362108;
        public static int idS0 = 2131362640;
        public static int idS1 = 2131362835;
        public static int idT = 2131362131;
        public static int idT0 = 2131362641;
        public static int idT1 = 2131362836;
        public static int idU = 2131362132;
        public static int idU0 = 2131362650;
        public static int idU1 = 2131362837;
        public static int idV = 2131362133;
        public static int idV0 = 2131362656;
        public static int idV1 = 2131362838;
        public static int idW = 2131362172;
        public static int idW0 = 2131362657;
        public static int idW1 = 2131362839;
        public static int idX = 2131362193;
        public static int idX0 = 2131362658;
        public static int idX1 = 2131362857;
        public static int idY = 2131362197;
        public static int idY0 = 2131362659;
        public static int idY1 = 2131362878;
        public static int idZ = 2131362199;
        public static int idZ0 = 2131362660;
        public static int idZ1 = 2131362879;

        private Id() {
        }
    }

    public static final class Integer {
        public static int integerA = 2131427397;
        public static int integerB = 2131427398;
        public static int integerC = 2131427399;
        public static int integerD = 2131427402;

        private Integer() {
        }
    }

    public static final class Layout {
        public static int layoutUpperA = 2131558638;
        public static int layoutUpperB = 2131558639;
        public static int layoutUpperC = 2131558647;
        public static int layoutUpperD = 2131558648;
        public static int layoutUpperE = 2131558652;
        public static int layoutUpperF = 2131558653;
        public static int layoutA = 2131558505;
        public static int layoutB = 2131558517;
        public static int layoutC = 2131558537;
        public static int layoutD = 2131558595;
        public static int layoutE = 2131558596;
        public static int layoutF = 2131558608;
        public static int layoutG = 2131558609;
        public static int layoutH = 2131558611;
        public static int layoutI = 2131558612;
        public static int layoutJ = 2131558613;
        public static int layoutK = 2131558614;
        public static int layoutL = 2131558615;
        public static int layoutM = 2131558616;
        public static int layoutN = 2131558618;
        public static int layoutO = 2131558619;
        public static int layoutP = 2131558620;
        public static int layoutQ = 2131558621;
        public static int layoutR = 2131558622;
        public static int layoutS = 2131558623;
        public static int layoutT = 2131558624;
        public static int layoutU = 2131558625;
        public static int layoutV = 2131558626;
        public static int layoutW = 2131558627;
        public static int layoutX = 2131558631;
        public static int layoutY = 2131558636;
        public static int layoutZ = 2131558637;

        private Layout() {
        }
    }

    public static final class Menu {
        public static int menuUpperA = 2131820955;
        public static int menuUpperB = 2131820956;
        public static int menuUpperC = 2131821031;
        public static int menuUpperD = 2131821039;
        public static int menuUpperE = 2131821059;
        public static int menuUpperF = 2131821060;
        public static int menuUpperG = 2131821061;
        public static int menuUpperH = 2131821074;
        public static int menuUpperI = 2131821075;
        public static int menuUpperJ = 2131821077;
        public static int menuUpperK = 2131821079;
        public static int menuUpperL = 2131821080;
        public static int menuUpperM = 2131821081;
        public static int menuUpperN = 2131821082;
        public static int menuUpperO = 2131821094;
        public static int menuUpperP = 2131821095;
        public static int menuUpperQ = 2131821097;
        public static int menuUpperR = 2131821098;
        public static int menuUpperS = 2131821099;
        public static int menuUpperT = 2131821100;
        public static int menuUpperU = 2131821101;
        public static int menuUpperV = 2131821102;
        public static int menuUpperW = 2131821103;
        public static int menuUpperX = 2131821104;
        public static int menuUpperY = 2131821105;
        public static int menuUpperZ = 2131821106;
        public static int menuA = 2131820578;
        public static int menuA0 = 2131821107;
        public static int menuB = 2131820580;
        public static int menuB0 = 2131821108;
        public static int menuC = 2131820581;
        public static int menuC0 = 2131821109;
        public static int menuD = 2131820582;
        public static int menuD0 = 2131821110;
        public static int menuE = 2131820583;
        public static int menuE0 = 2131821111;
        public static int menuF = 2131820663;
        public static int menuF0 = 2131821112;
        public static int menuG = 2131820664;
        public static int menuG0 = 2131821113;
        public static int menuH = 2131820759;
        public static int menuH0 = 2131821114;
        public static int menuI = 2131820768;
        public static int menuI0 = 2131821118;
        public static int menuJ = 2131820795;
        public static int menuJ0 = 2131821119;
        public static int menuK = 2131820801;
        public static int menuK0 = 2131821125;
        public static int menuL = 2131820802;
        public static int menuL0 = 2131821126;
        public static int menuM = 2131820803;
        public static int menuM0 = 2131821127;
        public static int menuN = 2131820804;
        public static int menuN0 = 2131821128;
        public static int menuO = 2131820805;
        public static int menuO0 = 2131821129;
        public static int menuP = 2131820806;
        public static int menuQ = 2131820807;
        public static int menuR = 2131820808;
        public static int menuS = 2131820870;
        public static int menuT = 2131820871;
        public static int menuU = 2131820875;
        public static int menuV = 2131820950;
        public static int menuW = 2131820951;
        public static int menuX = 2131820952;
        public static int menuY = 2131820953;
        public static int menuZ = 2131820954;

        private Menu() {
        }
    }

    public static final class StringRes {
        public static int stringA = 2131886090;
        public static int stringB = 2131886092;
        public static int stringC = 2131886093;
        public static int stringD = 2131886629;
        public static int stringE = 2131886652;
        public static int stringF = 2131886653;
        public static int stringG = 2131886654;
        public static int stringH = 2131886655;
        public static int stringI = 2131886730;
        public static int stringJ = 2131886739;
        public static int stringK = 2131886740;
        public static int stringL = 2131886764;
        public static int stringM = 2131886765;
        public static int stringN = 2131886775;
        public static int stringO = 2131886776;
        public static int stringP = 2131886777;
        public static int stringQ = 2131886888;
        public static int stringR = 2131886889;
        public static int stringS = 2131887238;
        public static int stringT = 2131887239;

        private StringRes() {
        }
    }

    public static final class Styleable {
        public static int styleableB = 0;
        public static int styleableC = 1;
        public static int styleableD = 2;
        public static int styleableE = 3;
        public static int styleableF = 4;
        public static int styleableG = 5;
        public static int styleableH = 6;
        public static int styleableI = 7;
        public static int styleableJ = 8;
        public static int styleableK = 9;
        public static int styleableL = 10;
        public static int styleableN = 0;
        public static int styleableP = 0;
        public static int styleableQ = 1;
        public static int styleableS = 0;
        public static int styleableT = 1;
        public static int[] styleableArrayA = new int[]{16842927, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969199, 2130969296};
        public static int[] styleableArrayM = new int[]{2130969001};
        public static int[] styleableArrayO = new int[]{2130969121, 2130969375};
        public static int[] styleableArrayR = new int[]{2130969467, 2130969468};

        private Styleable() {
        }
    }
}
