package com.talrator.sample;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f050036;

    public static final int purple_200 = 0x7f050288;

    public static final int purple_500 = 0x7f050289;

    public static final int purple_700 = 0x7f05028a;

    public static final int teal_200 = 0x7f050298;

    public static final int teal_700 = 0x7f050299;

    public static final int white = 0x7f0502a7;

    private color() {
    }
  }

  public static final class drawable {
    public static final int answer_line_bg = 0x7f070056;

    public static final int edt_feedback_bg = 0x7f070157;

    public static final int ic_launcher_background = 0x7f07015c;

    public static final int ic_launcher_foreground = 0x7f07015d;

    public static final int public_fff_fff_16_bg_start = 0x7f070269;

    public static final int set_vip_bg = 0x7f07027c;

    public static final int shape_2 = 0x7f07027d;

    public static final int shape_3 = 0x7f07027e;

    public static final int shape_exam_dialog = 0x7f070280;

    public static final int shape_next = 0x7f070281;

    public static final int shape_welcome = 0x7f070282;

    private drawable() {
    }
  }

  public static final class id {
    public static final int add = 0x7f080057;

    public static final int bbb = 0x7f08017e;

    public static final int btn_guide_next = 0x7f080197;

    public static final int btn_start = 0x7f08019c;

    public static final int edit = 0x7f0801f7;

    public static final int edt_feedback_constract = 0x7f0801fa;

    public static final int edt_feedback_content = 0x7f0801fb;

    public static final int edt_feedback_title = 0x7f0801fc;

    public static final int frameLayout = 0x7f080213;

    public static final int img_start_webView = 0x7f080235;

    public static final int img_user_photo = 0x7f080238;

    public static final int img_vip = 0x7f080239;

    public static final int iv = 0x7f080242;

    public static final int iv_1 = 0x7f080243;

    public static final int iv_bg = 0x7f080245;

    public static final int ll_about = 0x7f0804bf;

    public static final int ll_delete_user = 0x7f0804c2;

    public static final int ll_login_out = 0x7f0804c6;

    public static final int ll_to_buy_vip = 0x7f0804cb;

    public static final int ll_to_login = 0x7f0804cc;

    public static final int ll_user_agreement = 0x7f0804cd;

    public static final int ll_user_delete_user = 0x7f0804ce;

    public static final int ll_user_feedback = 0x7f0804cf;

    public static final int ll_user_loginout = 0x7f0804d0;

    public static final int ll_user_privacy = 0x7f0804d1;

    public static final int main = 0x7f0804da;

    public static final int native_ad_view = 0x7f080522;

    public static final int navigationBar = 0x7f080524;

    public static final int npb_welcome = 0x7f08053a;

    public static final int rv = 0x7f080568;

    public static final int test = 0x7f0805c5;

    public static final int textView = 0x7f0805d1;

    public static final int tv_1 = 0x7f0805fa;

    public static final int tv_guid_content = 0x7f08060a;

    public static final int tv_guid_title = 0x7f08060b;

    public static final int tv_res = 0x7f080615;

    public static final int tv_submit_feedback = 0x7f080618;

    public static final int tv_user_id = 0x7f08061b;

    public static final int tv_user_nickname = 0x7f08061c;

    public static final int tv_vip = 0x7f08061d;

    public static final int tv_vip_date = 0x7f08061e;

    public static final int tv_vip_type = 0x7f080620;

    public static final int webview = 0x7f080644;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_about = 0x7f0b001c;

    public static final int activity_edit = 0x7f0b001d;

    public static final int activity_feedback = 0x7f0b001e;

    public static final int activity_guide = 0x7f0b001f;

    public static final int activity_main = 0x7f0b0020;

    public static final int activity_test = 0x7f0b0023;

    public static final int activity_welcome = 0x7f0b0026;

    public static final int activity_wxentry = 0x7f0b0027;

    public static final int activity_wxpay_entry = 0x7f0b0028;

    public static final int dialog_exam = 0x7f0b00b1;

    public static final int dialog_new_version = 0x7f0b00b3;

    public static final int floating_window_layout = 0x7f0b00bd;

    public static final int fragment_home = 0x7f0b00be;

    public static final int fragment_mine = 0x7f0b00bf;

    public static final int item_edit = 0x7f0b00c2;

    public static final int layout_empty_view = 0x7f0b0171;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0c0002;

    public static final int ic_launcher_round = 0x7f0c0003;

    public static final int icon_add = 0x7f0c0007;

    public static final int icon_arrow_t_r = 0x7f0c0008;

    public static final int icon_back = 0x7f0c0009;

    public static final int icon_bell = 0x7f0c000a;

    public static final int icon_chan_normal = 0x7f0c000b;

    public static final int icon_chan_select = 0x7f0c000c;

    public static final int icon_clear_bg = 0x7f0c000e;

    public static final int icon_delete_user_bg = 0x7f0c0010;

    public static final int icon_edit = 0x7f0c0011;

    public static final int icon_email = 0x7f0c0012;

    public static final int icon_empty = 0x7f0c0013;

    public static final int icon_exam_bg = 0x7f0c0014;

    public static final int icon_examination_bg = 0x7f0c0015;

    public static final int icon_go = 0x7f0c0016;

    public static final int icon_guide_bg = 0x7f0c0017;

    public static final int icon_home_normal = 0x7f0c0018;

    public static final int icon_home_select = 0x7f0c0019;

    public static final int icon_kkk = 0x7f0c001a;

    public static final int icon_mine_about = 0x7f0c001d;

    public static final int icon_mine_bgbg = 0x7f0c001e;

    public static final int icon_mine_contact = 0x7f0c001f;

    public static final int icon_mine_fb = 0x7f0c0020;

    public static final int icon_mine_logout = 0x7f0c0021;

    public static final int icon_mine_normal = 0x7f0c0022;

    public static final int icon_mine_privacy = 0x7f0c0023;

    public static final int icon_mine_select = 0x7f0c0024;

    public static final int icon_mine_user_agreement = 0x7f0c0025;

    public static final int icon_mine_version = 0x7f0c0026;

    public static final int icon_mine_zhuxiao = 0x7f0c0027;

    public static final int icon_new_version_rocket = 0x7f0c0028;

    public static final int icon_nh = 0x7f0c0029;

    public static final int icon_pan_bg = 0x7f0c002c;

    public static final int icon_qq_bg = 0x7f0c002e;

    public static final int icon_reduce = 0x7f0c002f;

    public static final int icon_right_bg = 0x7f0c0030;

    public static final int icon_study_nornal = 0x7f0c0031;

    public static final int icon_study_select = 0x7f0c0032;

    public static final int icon_sub_1 = 0x7f0c0033;

    public static final int icon_super_man_bg = 0x7f0c0034;

    public static final int icon_un_vip_bg = 0x7f0c0036;

    public static final int icon_user_photo_bg = 0x7f0c0038;

    public static final int icon_weichart_bg = 0x7f0c0043;

    public static final int icon_wenahao = 0x7f0c0045;

    public static final int login_bg = 0x7f0c0051;

    public static final int mine_title_bg = 0x7f0c0053;

    private mipmap() {
    }
  }

  public static final class style {
    public static final int Theme_Jiaxiaojingling = 0x7f10021a;

    public static final int line = 0x7f10043c;

    private style() {
    }
  }

  public static final class xml {
    public static final int anythink_bk_gdt_file_path = 0x7f120000;

    public static final int anythink_bk_tt_file_path = 0x7f120001;

    public static final int backup_rules = 0x7f120003;

    public static final int data_extraction_rules = 0x7f120005;

    public static final int file_paths_public = 0x7f120006;

    private xml() {
    }
  }
}
