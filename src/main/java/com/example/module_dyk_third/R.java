package com.example.module_dyk_third;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int enableLeftBottom = 2130969038;
        public static int enableLeftTop = 2130969039;
        public static int enableRightBottom = 2130969040;
        public static int enableRightTop = 2130969041;
        public static int indicatorBgResId = 2130969218;
        public static int indicatorHeight = 2130969222;
        public static int indicatorWidth = 2130969225;
        public static int innerLeftMargin = 2130969228;
        public static int innerRightMargin = 2130969229;
        public static int mTextBgDefResId = 2130969432;
        public static int mTextBgSelectResId = 2130969433;
        public static int mTextColorDef = 2130969434;
        public static int mTextColorSelect = 2130969435;
        public static int textSize = 2130969965;
        public static int textSizeSel = 2130969966;
        public static int viewHeight = 2130970090;
        public static int viewWidth = 2130970096;
        public static int x_radius = 2130970123;
        public static int y_radius = 2130970124;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099684;
        public static int purple_200 = 2131100594;
        public static int purple_500 = 2131100595;
        public static int purple_700 = 2131100596;
        public static int teal_200 = 2131100615;
        public static int teal_700 = 2131100616;
        public static int white = 2131100728;

        private color() {
        }
    }

    public static final class drawable {
        public static int base_item_empty_bg = 2131231699;
        public static int blue_soild_r5 = 2131231708;
        public static int host_icon_fire = 2131232689;
        public static int ic_launcher_background = 2131232726;
        public static int ic_launcher_foreground = 2131232727;
        public static int pink_soild_r5 = 2131232900;
        public static int white_soild_r5 = 2131233187;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerContainer = 2131361908;
        public static int compose_view = 2131362001;
        public static int customs_tb_title = 2131362027;
        public static int dui_hua_rv = 2131362080;
        public static int dui_hua_rv_child = 2131362081;
        public static int flContainer = 2131362131;
        public static int item_empty_img = 2131362227;
        public static int item_empty_text = 2131362228;
        public static int iv_back = 2131362294;
        public static int iv_bg = 2131362296;
        public static int return_tb = 2131362644;
        public static int rv_data = 2131362701;
        public static int tv_num = 2131363087;
        public static int tv_title = 2131363779;
        public static int tv_type = 2131363781;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_art_list = 2131558429;
        public static int activity_hp_verbal_trick_dui_hua = 2131558444;
        public static int activity_just_daoshuri = 2131558446;
        public static int base_item_empty = 2131558467;
        public static int fragment_third_home = 2131559241;
        public static int item_art = 2131559251;
        public static int item_hp_verbal_trick_dui_hua_list = 2131559260;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_cz_1_a = 2131755021;
        public static int a_lt_1 = 2131755051;
        public static int a_lt_10 = 2131755052;
        public static int a_lt_11 = 2131755053;
        public static int a_lt_12 = 2131755054;
        public static int a_lt_13 = 2131755055;
        public static int a_lt_14 = 2131755056;
        public static int a_lt_15 = 2131755057;
        public static int a_lt_16 = 2131755058;
        public static int a_lt_17 = 2131755059;
        public static int a_lt_18 = 2131755060;
        public static int a_lt_19 = 2131755061;
        public static int a_lt_2 = 2131755062;
        public static int a_lt_20 = 2131755063;
        public static int a_lt_21 = 2131755064;
        public static int a_lt_22 = 2131755065;
        public static int a_lt_23 = 2131755066;
        public static int a_lt_24 = 2131755067;
        public static int a_lt_25 = 2131755068;
        public static int a_lt_26 = 2131755069;
        public static int a_lt_27 = 2131755070;
        public static int a_lt_3 = 2131755071;
        public static int a_lt_4 = 2131755072;
        public static int a_lt_5 = 2131755073;
        public static int a_lt_6 = 2131755074;
        public static int a_lt_7 = 2131755075;
        public static int a_lt_8_a = 2131755077;
        public static int a_lt_9 = 2131755078;
        public static int a_lt_bg1 = 2131755079;
        public static int ic_launcher = 2131755376;
        public static int ic_launcher_round = 2131755377;
        public static int icon_fh = 2131755385;
        public static int module_verbal_trick_img15 = 2131755644;
        public static int module_white_back = 2131755645;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951651;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_TmpV5 = 2132017845;
        public static int roundedCornerStyle = 2132018360;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ImgTabLayout = {R.attr.indicatorBgResId, R.attr.indicatorHeight, R.attr.indicatorWidth, R.attr.innerLeftMargin, R.attr.innerRightMargin, R.attr.mTextBgDefResId, R.attr.mTextBgSelectResId, R.attr.mTextColorDef, R.attr.mTextColorSelect, R.attr.textSize, R.attr.textSizeSel, R.attr.viewHeight, R.attr.viewWidth};
        public static int ImgTabLayout_indicatorBgResId = 0;
        public static int ImgTabLayout_indicatorHeight = 1;
        public static int ImgTabLayout_indicatorWidth = 2;
        public static int ImgTabLayout_innerLeftMargin = 3;
        public static int ImgTabLayout_innerRightMargin = 4;
        public static int ImgTabLayout_mTextBgDefResId = 5;
        public static int ImgTabLayout_mTextBgSelectResId = 6;
        public static int ImgTabLayout_mTextColorDef = 7;
        public static int ImgTabLayout_mTextColorSelect = 8;
        public static int ImgTabLayout_textSize = 9;
        public static int ImgTabLayout_textSizeSel = 10;
        public static int ImgTabLayout_viewHeight = 11;
        public static int ImgTabLayout_viewWidth = 12;
        public static int[] RoundImageView = {R.attr.enableLeftBottom, R.attr.enableLeftTop, R.attr.enableRightBottom, R.attr.enableRightTop, R.attr.x_radius, R.attr.y_radius};
        public static int RoundImageView_enableLeftBottom = 0;
        public static int RoundImageView_enableLeftTop = 1;
        public static int RoundImageView_enableRightBottom = 2;
        public static int RoundImageView_enableRightTop = 3;
        public static int RoundImageView_x_radius = 4;
        public static int RoundImageView_y_radius = 5;

        private styleable() {
        }
    }
}
