package com.torvato.module_lzqcreation;

/** Application-specific resources. */
public final class R {
    private R() {}

    public static final class color {
        public static int module_color_000000 = 2131100406;
        public static int module_color_010101 = 2131100407;
        public static int module_color_09123 = 2131100408;
        public static int module_color_0A1C5A = 2131100409;
        public static int module_color_1A75DF = 2131100410;
        public static int module_color_2F88FF = 2131100411;
        public static int module_color_2d87f = 2131100412;
        public static int module_color_333333 = 2131100413;
        public static int module_color_4E4D4C = 2131100414;
        public static int module_color_666666 = 2131100415;
        public static int module_color_696969 = 2131100416;
        public static int module_color_80000000 = 2131100417;
        public static int module_color_80ffffff = 2131100418;
        public static int module_color_8AA3E1 = 2131100419;
        public static int module_color_999999 = 2131100420;
        public static int module_color_A1A1A1 = 2131100421;
        public static int module_color_E64E78 = 2131100422;
        public static int module_color_EBF4F = 2131100423;
        public static int module_color_EBF4FF = 2131100424;
        public static int module_color_EED388 = 2131100425;
        public static int module_color_F28571 = 2131100426;
        public static int module_color_F5F5F5 = 2131100427;
        public static int module_color_FDECC0 = 2131100428;
        public static int module_color_FECECC = 2131100429;
        public static int module_color_FF8211 = 2131100430;
        public static int module_color_FFC6A4 = 2131100431;
        public static int module_color_FFEBE6 = 2131100432;
        public static int module_color_FFFDF5 = 2131100433;
        public static int module_color_cccccc = 2131100434;
        public static int module_color_ebf4f = 2131100435;
        public static int module_color_f3D35E = 2131100436;
        public static int module_color_f6f6f6 = 2131100437;
        public static int module_color_fafafa = 2131100438;
        public static int module_color_ffffff = 2131100439;

        private color() {}
    }

    public static final class drawable {
        public static int anim = 2131231652;
        public static int circle_selector1 = 2131231806;
        public static int circle_selector10 = 2131231807;
        public static int circle_selector2 = 2131231808;
        public static int circle_selector3 = 2131231809;
        public static int circle_selector4 = 2131231810;
        public static int circle_selector5 = 2131231811;
        public static int circle_selector6 = 2131231812;
        public static int circle_selector7 = 2131231813;
        public static int circle_selector8 = 2131231814;
        public static int circle_selector9 = 2131231815;
        public static int hp_img_add_word_text_yuanjiao_1 = 2131232692;
        public static int hp_img_add_word_yuanjiao_0 = 2131232694;
        public static int item_select_album_name = 2131232785;
        public static int item_select_album_psbg = 2131232786;
        public static int item_select_jmcreation = 2131232787;
        public static int item_select_jubaobg = 2131232788;
        public static int sticker_delete = 2131232990;
        public static int sticker_rotate = 2131232991;

        private drawable() {}
    }

    public static final class id {
        public static int dravire = 2131362078;
        public static int et_creation = 2131362102;
        public static int item_tv = 2131362230;
        public static int ivBg = 2131362236;
        public static int ivIcon = 2131362260;
        public static int ivPic = 2131362275;
        public static int ivToMake = 2131362290;
        public static int iv_item_fragmentcreation_image = 2131362304;
        public static int iv_item_jmchangeimage = 2131362306;
        public static int iv_jmchangeimage_bg = 2131362310;
        public static int iv_jmcreation_biaoqing_add = 2131362311;
        public static int iv_photoframe_image = 2131362313;
        public static int ll_changeimage1 = 2131362384;
        public static int ll_creation_biaoqong_bottom = 2131362385;
        public static int rl_add = 2131362660;
        public static int rl_changeimage_add = 2131362661;
        public static int rl_changeimage_back = 2131362662;
        public static int rl_changeimage_bottom = 2131362663;
        public static int rl_changeimage_top = 2131362664;
        public static int rl_creation_biaoqing_back = 2131362665;
        public static int rl_creation_biaoqing_baocun = 2131362666;
        public static int rl_creationtextbg = 2131362667;
        public static int rl_jmchangeimage_fg = 2131362669;
        public static int rl_jmchangeimage_yq = 2131362670;
        public static int rl_jmchangeimage_zz = 2131362671;
        public static int rl_jmchangeimage_zzg = 2131362672;
        public static int rl_jmcreation3 = 2131362673;
        public static int rl_jmcreation_back = 2131362674;
        public static int rl_jmcreation_top = 2131362675;
        public static int rlcv_changeimage = 2131362678;
        public static int rlcv_fragment_more = 2131362679;
        public static int rlcv_jmcreation_fragment = 2131362682;
        public static int tab_jmcreation = 2131362821;
        public static int tvNum = 2131362992;
        public static int tv_change1 = 2131363042;
        public static int tv_change2 = 2131363043;
        public static int tv_change3 = 2131363044;
        public static int tv_change4 = 2131363045;
        public static int tv_changeimage_add = 2131363046;
        public static int tv_changeimage_name = 2131363047;
        public static int tv_creation = 2131363056;
        public static int viewtext1 = 2131363838;
        public static int viewtext10 = 2131363839;
        public static int viewtext2 = 2131363840;
        public static int viewtext3 = 2131363841;
        public static int viewtext4 = 2131363842;
        public static int viewtext5 = 2131363843;
        public static int viewtext6 = 2131363844;
        public static int viewtext7 = 2131363845;
        public static int viewtext8 = 2131363846;
        public static int viewtext9 = 2131363847;
        public static int viewtextbg1 = 2131363848;
        public static int viewtextbg10 = 2131363849;
        public static int viewtextbg2 = 2131363850;
        public static int viewtextbg3 = 2131363851;
        public static int viewtextbg4 = 2131363852;
        public static int viewtextbg5 = 2131363853;
        public static int viewtextbg6 = 2131363854;
        public static int viewtextbg7 = 2131363855;
        public static int viewtextbg8 = 2131363856;
        public static int viewtextbg9 = 2131363857;
        public static int vp_jmcreation = 2131363861;

        private id() {}
    }

    public static final class layout {
        public static int fragment_fugu = 2131559231;
        public static int fragment_jm__creationmore_ = 2131559233;
        public static int item_fragmentcreation_layout = 2131559254;
        public static int item_hp_img_add_word_text_color = 2131559258;
        public static int item_jmchangeimage_layout = 2131559262;
        public static int item_zuoping = 2131559269;
        public static int jm_changeimage_activity_layout = 2131559270;
        public static int jm_creationbiaoqing_activity_layout = 2131559271;
        public static int jm_creationmore_activity_layout = 2131559272;

        private layout() {}
    }

    public static final class mipmap {
        public static int a_bg_mb = 2131755014;
        public static int a_bj_1 = 2131755015;
        public static int a_bj_3 = 2131755016;
        public static int a_qsy = 2131755093;
        public static int jm_creation_fuge03 = 2131755445;
        public static int jm_creation_yuanqi08 = 2131755446;
        public static int jm_creation_zgf03 = 2131755447;
        public static int jm_creationbq_add = 2131755448;
        public static int jm_lzqcreation1 = 2131755449;
        public static int jm_lzqcreation10 = 2131755450;
        public static int jm_lzqcreation11 = 2131755451;
        public static int jm_lzqcreation12 = 2131755452;
        public static int jm_lzqcreation13 = 2131755453;
        public static int jm_lzqcreation14 = 2131755454;
        public static int jm_lzqcreation15 = 2131755455;
        public static int jm_lzqcreation16 = 2131755456;
        public static int jm_lzqcreation18 = 2131755457;
        public static int jm_lzqcreation2 = 2131755458;
        public static int jm_lzqcreation3 = 2131755459;
        public static int jm_lzqcreation4 = 2131755460;
        public static int jm_lzqcreation5 = 2131755461;
        public static int jm_lzqcreation6 = 2131755462;
        public static int jm_lzqcreation7 = 2131755463;
        public static int jm_lzqcreation8 = 2131755464;
        public static int jm_lzqcreation9 = 2131755465;
        public static int jmmodule_lzq_back = 2131755466;
        public static int m_creation_zhezhi03 = 2131755528;
        public static int module_album8 = 2131755530;
        public static int module_hp_img_add_word_img1 = 2131755572;
        public static int module_hp_img_add_word_img2 = 2131755573;

        private mipmap() {}
    }

    public static final class string {
        public static int hello_blank_fragment = 2131952516;
        public static int module_keep_hometop = 2131952643;
        public static int module_keep_tabmoney = 2131952644;
        public static int module_keep_tabmy = 2131952645;

        private string() {}
    }

    public static final class style {
        public static int TransparentTheme = 2132017964;
        public static int bottom_tab_title_inactive = 2132018343;

        private style() {}
    }
}
