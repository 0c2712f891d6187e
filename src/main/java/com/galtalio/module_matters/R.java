package com.galtalio.module_matters;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int preview = 2130969673;

        private attr() {
        }
    }

    public static final class drawable {
        public static int aa_icon_xiala = 2131231567;
        public static int bg_shixiang = 2131231707;
        public static int btn_beiwang_shanchu = 2131231711;
        public static int ic_add = 2131232712;
        public static int ic_fanhui = 2131232724;
        public static int ic_shixiang_done = 2131232745;
        public static int ic_shixiang_nor = 2131232746;
        public static int shape_add_matters_bg = 2131232969;
        public static int shape_add_matters_edit_bg = 2131232970;
        public static int shape_add_matters_edit_bg2 = 2131232971;
        public static int shape_matters_btn_bg = 2131232988;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_matters = 2131558450;
        public static int dialog_fragment_add_matters = 2131559210;
        public static int fragment_matters_item = 2131559235;
        public static int item_matters = 2131559264;
        public static int pickerview_custom_lunar = 2131559367;

        private layout() {
        }
    }

    public static final class id {
        public static int bannerContainer = 2131361908;
        public static int cancel = 2131361957;
        public static int day = 2131362035;
        public static int et_desc = 2131362103;
        public static int et_name = 2131362105;
        public static int hour = 2131362173;
        public static int iv_add = 2131362292;
        public static int iv_check = 2131362297;
        public static int iv_delete = 2131362299;
        public static int iv_fanhui = 2131362301;
        public static int min = 2131362446;
        public static int month = 2131362449;
        public static int noPreview = 2131362501;
        public static int openLeft = 2131362526;
        public static int openRight = 2131362527;
        public static int recyclerview = 2131362636;
        public static int second = 2131362736;
        public static int tabLayout = 2131362816;
        public static int timepicker = 2131362881;
        public static int tv_cancel = 2131363041;
        public static int tv_complete = 2131363052;
        public static int tv_confirm = 2131363053;
        public static int tv_end_time = 2131363064;
        public static int tv_start_time = 2131363101;
        public static int tv_time = 2131363778;
        public static int tv_title = 2131363779;
        public static int viewpager = 2131363837;
        public static int year = 2131363878;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] SwipeItemLayout = {com.galtalio.module_matters.R.attr.preview};
        public static int SwipeItemLayout_preview;

        private styleable() {
        }
    }
}
