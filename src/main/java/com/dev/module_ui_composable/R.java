package com.dev.module_ui_composable;

public final class R {

  private R() {
  }

  public static final class drawable {
    public static int module_ic_coil_error = 2131232820;

    public static int module_ic_coil_placeholder = 2131232821;

    private drawable() {
    }
  }

  public static final class id {
    public static int bannerContainer = 2131361908;

    public static int informationFlowContainer = 2131362218;

    public static int sample_composeView = 2131362705;

    private id() {
    }
  }

  public static final class layout {
    public static int banner_ad_layout = 2131558457;

    public static int fragment_compose_sample = 2131559230;

    public static int info_ad_layout = 2131559249;

    private layout() {
    }
  }

  public static final class raw {
    public static int ui_error = 2131886082;

    public static int ui_loading = 2131886083;

    public static int ui_null_content = 2131886084;

    private raw() {
    }
  }

  public static final class string {
    public static int lce_reload_text = 2131952530;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_ZqcFileManage = 2132017846;

    private style() {
    }
  }
}
