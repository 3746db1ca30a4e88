package com.evnera.askolcer.lovetester;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034221;
        public static int purple_200 = 2131034883;
        public static int purple_500 = 2131034884;
        public static int purple_700 = 2131034885;
        public static int teal_200 = 2131034898;
        public static int teal_700 = 2131034899;
        public static int white = 2131034902;
    }
    public static final class drawable {
        private drawable() {}
        public static int calc = 2131165316;
        public static int cheeklogo = 2131165317;
        public static int couplecalc = 2131165337;
        public static int couplelogo = 2131165338;
        public static int heartlogo = 2131165346;
        public static int ic_launcher_background = 2131165351;
        public static int ic_launcher_foreground = 2131165352;
        public static int lovehandslogo = 2131165362;
        public static int repeatr = 2131165434;
        public static int result = 2131165435;
        public static int result2 = 2131165436;
        public static int ridelogo = 2131165437;
        public static int splash = 2131165438;
    }
    public static final class id {
        private id() {}
        public static int adView = 2131230790;
        public static int calculateBtn = 2131230829;
        public static int domainantBtn = 2131230889;
        public static int edtName1 = 2131230905;
        public static int edtName2 = 2131230906;
        public static int letterBtn = 2131230969;
        public static int loveTestBtn = 2131230976;
        public static int mainmenuBtn = 2131230978;
        public static int numerologyBtn = 2131231056;
        public static int resultTxt = 2131231100;
    }
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_names = 2131427357;
        public static int activity_result = 2131427358;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int asktesti = 2131689502;
        public static int banner_ad_unit_id = 2131689503;
        public static int calculate = 2131689510;
        public static int dil = 2131689534;
        public static int dominant = 2131689535;
        public static int edt_hint_name1 = 2131689536;
        public static int edt_hint_name2 = 2131689537;
        public static int harfuyumu = 2131689546;
        public static int interstitial_full_screen = 2131689549;
        public static int mainmenu = 2131689567;
        public static int match = 2131689568;
        public static int name1 = 2131689653;
        public static int name2 = 2131689654;
        public static int notnull = 2131689655;
        public static int numeroloji = 2131689656;
        public static int score = 2131689676;
    }
    public static final class style {
        private style() {}
        public static int SplashTheme = 2131755411;
        public static int Theme_AskTestiLoveTest = 2131755554;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}
