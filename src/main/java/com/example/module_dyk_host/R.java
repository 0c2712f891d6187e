package com.example.module_dyk_host;

public final class R {

  private R() {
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
    public static int hp_biao_qing_bao_yuanjiao_1 = 2131232690;

    public static int ic_launcher_background = 2131232726;

    public static int ic_launcher_foreground = 2131232727;

    private drawable() {
    }
  }

  public static final class id {
    public static int ai_hui_detail_rv = 2131361870;

    public static int bannerContainer = 2131361908;

    public static int compose_view = 2131362001;

    public static int customs_tb_title = 2131362027;

    public static int detail_img = 2131362050;

    public static int detail_save_bt = 2131362051;

    public static int ivAd = 2131362231;

    public static int ivBack = 2131362234;

    public static int ivPic = 2131362275;

    public static int qu_tu_et1 = 2131362609;

    public static int qu_tu_iv1 = 2131362610;

    public static int return_tb = 2131362644;

    public static int rvList = 2131362697;

    public static int to_gif_generate = 2131362889;

    public static int tvTitle = 2131363023;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_bqb_type = 2131558431;

    public static int activity_hp_biao_qing_bao_detail = 2131558440;

    public static int activity_hp_qu_tu_type2 = 2131558443;

    public static int fragment_host_home = 2131559232;

    public static int item_bqb_style2 = 2131559252;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int a_lt_8 = 2131755076;

    public static int a_rj_cj_16 = 2131755098;

    public static int a_sy_1 = 2131755101;

    public static int a_sy_10 = 2131755102;

    public static int a_sy_11 = 2131755103;

    public static int a_sy_12 = 2131755104;

    public static int a_sy_13 = 2131755105;

    public static int a_sy_14 = 2131755106;

    public static int a_sy_15 = 2131755107;

    public static int a_sy_16 = 2131755108;

    public static int a_sy_17 = 2131755109;

    public static int a_sy_18 = 2131755110;

    public static int a_sy_19 = 2131755111;

    public static int a_sy_2 = 2131755112;

    public static int a_sy_20 = 2131755113;

    public static int a_sy_21 = 2131755114;

    public static int a_sy_22 = 2131755115;

    public static int a_sy_23 = 2131755116;

    public static int a_sy_3 = 2131755117;

    public static int a_sy_4 = 2131755118;

    public static int a_sy_5 = 2131755119;

    public static int a_sy_6 = 2131755120;

    public static int a_sy_7 = 2131755121;

    public static int a_sy_8 = 2131755122;

    public static int a_sy_9 = 2131755123;

    public static int a_sy_bg1 = 2131755124;

    public static int a_sy_qd_4 = 2131755125;

    public static int a_sy_qd_5 = 2131755126;

    public static int a_sy_qd_6 = 2131755127;

    public static int a_sy_qd_7 = 2131755656;

    public static int a_sy_qd_bg2 = 2131755128;

    public static int a_sy_tq_1 = 2131755129;

    public static int a_sy_tq_2 = 2131755130;

    public static int a_sy_tq_d1 = 2131755131;

    public static int a_sy_tq_d10 = 2131755132;

    public static int a_sy_tq_d11 = 2131755133;

    public static int a_sy_tq_d12 = 2131755134;

    public static int a_sy_tq_d13 = 2131755135;

    public static int a_sy_tq_d14 = 2131755136;

    public static int a_sy_tq_d15 = 2131755137;

    public static int a_sy_tq_d16 = 2131755138;

    public static int a_sy_tq_d17 = 2131755139;

    public static int a_sy_tq_d2 = 2131755140;

    public static int a_sy_tq_d3 = 2131755141;

    public static int a_sy_tq_d4 = 2131755142;

    public static int a_sy_tq_d5 = 2131755143;

    public static int a_sy_tq_d6 = 2131755144;

    public static int a_sy_tq_d7 = 2131755145;

    public static int a_sy_tq_d8 = 2131755146;

    public static int a_sy_tq_d9 = 2131755147;

    public static int a_sy_xq_1 = 2131755148;

    public static int a_sy_xq_2 = 2131755149;

    public static int a_sy_xq_bg1 = 2131755150;

    public static int a_sy_xq_d1 = 2131755151;

    public static int a_sy_xq_d10 = 2131755152;

    public static int a_sy_xq_d11 = 2131755153;

    public static int a_sy_xq_d12 = 2131755154;

    public static int a_sy_xq_d2 = 2131755155;

    public static int a_sy_xq_d3 = 2131755156;

    public static int a_sy_xq_d4 = 2131755157;

    public static int a_sy_xq_d5 = 2131755158;

    public static int a_sy_xq_d6 = 2131755159;

    public static int a_sy_xq_d7 = 2131755160;

    public static int a_sy_xq_d8 = 2131755161;

    public static int a_sy_xq_d9 = 2131755162;

    public static int ic_launcher = 2131755376;

    public static int ic_launcher_round = 2131755377;

    public static int module_hp_biao_qing_bao_img8 = 2131755570;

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

    private style() {
    }
  }
}
