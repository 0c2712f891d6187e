package com.ixlevel.lib_photoedit;

public final class R {
    private R () {
    }

    public static final class mipmap {
        public static int icon_airbrush = 2131755378;
        public static int basic_drawing = 2131755278;
        public static int six = 2131755653;
        public static int xingxing = 2131755655;
        public static int icon_cutting_01 = 2131755380;
        public static int icon_daub = 2131755381;
        public static int icon_replace_01 = 2131755407;
        public static int icon_xipan = 2131755418;
        public static int lib_image_btn_bianji = 2131755504;
        public static int lib_image_btn_fuzhi = 2131755505;
        public static int lib_image_btn_guanbi = 2131755506;
        public static int lib_image_btn_mirror = 2131755507;
        public static int lib_image_btn_rotating = 2131755508;
        public static int lib_image_btn_scale = 2131755509;
        public static int module_drawing_xukun_sc_01 = 2131755562;
        public static int module_drawing_xukun_sc_02 = 2131755563;
        public static int module_drawing_xukun_sc_03 = 2131755564;
        public static int module_drawing_xukun_sc_04 = 2131755565;
        public static int module_drawing_xukun_sc_05 = 2131755566;
        public static int module_drawing_xukun_sc_06 = 2131755567;
        public static int module_drawing_xukun_sc_07 = 2131755568;
        public static int module_drawing_xukun_sc_08 = 2131755569;
        public static int module_poster_no_background = 2131755640;

        private mipmap () {
        }
    }
}
