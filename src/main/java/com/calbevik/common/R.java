package com.calbevik.common;

public final class R {
    private R() {}

    public static final class animator {
        public static final int press_zoom = 2130837536;

        private animator() {}
    }

    public static final class color {
        public static final int teal_200 = 2131034776;

        private color() {}
    }

    public static final class dimen {
        public static final int base_dp_20 = 2131099769;
        public static final int base_dp_56 = 2131099770;
        public static final int base_dp_8 = 2131099771;

        private dimen() {}
    }

    public static final class drawable {
        public static final int btn_buy_vip_bg = 2131165502;
        public static final int btn_pricacy_policy_enter_bg = 2131165507;
        public static final int btn_public_bg = 2131165508;
        public static final int btn_set_bg = 2131165513;
        public static final int btn_vip_ali_check_bg = 2131165514;
        public static final int btn_vip_ali_normal_bg = 2131165515;
        public static final int btn_vip_wechart_check_bg = 2131165516;
        public static final int btn_vip_wechart_normal_bg = 2131165517;
        public static final int dialog_edit_bg = 2131165525;
        public static final int dialog_upate_bg = 2131165526;
        public static final int item_vip_check_bg = 2131165543;
        public static final int item_vip_normal_bg = 2131165544;
        public static final int login_bg = 2131165754;
        public static final int pg = 2131165797;
        public static final int pricacy_policy_title_bg = 2131165798;
        public static final int public_fff_fff_10_bg = 2131165799;
        public static final int public_fff_fff_16_bg = 2131165800;
        public static final int shape_bor = 2131165823;
        public static final int splash_bg_custom_skip_view = 2131165827;
        public static final int unlock_ad_bg = 2131165850;

        private drawable() {}
    }

    public static final class id {
        public static final int app_logo = 2131231085;
        public static final int btn_buy_vip = 2131231125;
        public static final int btn_cancel = 2131231126;
        public static final int btn_open_ad = 2131231128;
        public static final int btn_submit = 2131231133;
        public static final int btn_update = 2131231134;
        public static final int developer_test = 2131231201;
        public static final int edt_content = 2131231225;
        public static final int edt_password = 2131231229;
        public static final int function_test = 2131231253;
        public static final int icon = 2131231271;
        public static final int img_back = 2131231277;
        public static final int img_close = 2131231278;
        public static final int img_close_dialog = 2131231279;
        public static final int img_privacy = 2131231283;
        public static final int img_progress = 2131231284;
        public static final int img_tq = 2131231287;
        public static final int ll_ali_pay = 2131231936;
        public static final int ll_back = 2131231937;
        public static final int ll_item_bg = 2131231940;
        public static final int ll_login = 2131231941;
        public static final int ll_login_qq = 2131231943;
        public static final int ll_seconds = 2131231944;
        public static final int ll_title_bg = 2131231946;
        public static final int ll_wx_pay = 2131231954;
        public static final int logo_area = 2131231961;
        public static final int native_ad_close = 2131232023;
        public static final int native_ad_content_image_area = 2131232024;
        public static final int native_ad_desc = 2131232025;
        public static final int native_ad_from = 2131232026;
        public static final int native_ad_image = 2131232027;
        public static final int native_ad_install_btn = 2131232028;
        public static final int native_ad_logo = 2131232029;
        public static final int native_ad_logo_container = 2131232030;
        public static final int native_ad_shake_view_container = 2131232031;
        public static final int native_ad_slide_view_container = 2131232032;
        public static final int native_ad_title = 2131232033;
        public static final int native_self_adlogo = 2131232035;
        public static final int permission_test = 2131232079;
        public static final int privacy_test = 2131232083;
        public static final int progressBar1 = 2131232086;
        public static final int rl_ad_root = 2131232099;
        public static final int rv_list = 2131232105;
        public static final int rv_list_tq = 2131232106;
        public static final int six_info = 2131232139;
        public static final int splash_ad_container = 2131232152;
        public static final int splash_ad_skip = 2131232153;
        public static final int tv_agree = 2131232251;
        public static final int tv_content = 2131232257;
        public static final int tv_dialog_cancle = 2131232258;
        public static final int tv_dialog_content = 2131232259;
        public static final int tv_dialog_enter = 2131232260;
        public static final int tv_dialog_title = 2131232261;
        public static final int tv_disagree = 2131232262;
        public static final int tv_enter = 2131232264;
        public static final int tv_message = 2131232268;
        public static final int tv_old_price = 2131232269;
        public static final int tv_price = 2131232272;
        public static final int tv_progress_content = 2131232273;
        public static final int tv_progress_title = 2131232274;
        public static final int tv_qq_login = 2131232276;
        public static final int tv_right = 2131232278;
        public static final int tv_seconds = 2131232279;
        public static final int tv_title = 2131232281;
        public static final int tv_tourist_login = 2131232282;
        public static final int tv_vip_name = 2131232287;
        public static final int tv_wechart_login = 2131232289;
        public static final int version_test = 2131232308;
        public static final int webview1 = 2131232325;
        public static final int wv_goods_content = 2131232332;

        private id() {}
    }

    public static final class layout {
        public static final int activity_rtext_web = 2131427361;
        public static final int activity_splash_ad_show = 2131427362;
        public static final int activity_vip = 2131427364;
        public static final int activity_web = 2131427365;
        public static final int dialog_eidt_layout = 2131427504;
        public static final int dialog_login_layout = 2131427506;
        public static final int dialog_open_vip_layout = 2131427508;
        public static final int dialog_password_layout = 2131427509;
        public static final int dialog_privacy_policy_layout = 2131427510;
        public static final int dialog_progress_layout = 2131427511;
        public static final int dialog_public_text_layout = 2131427512;
        public static final int dialog_unlock_ad_layout = 2131427513;
        public static final int dialog_update_layout = 2131427514;
        public static final int dialog_welcome_layout = 2131427515;
        public static final int en_floating_view = 2131427516;
        public static final int item_vip_layout = 2131427523;
        public static final int item_vip_tq_layout = 2131427524;
        public static final int layout_native_self_mix = 2131427698;
        public static final int public_title = 2131427763;
        public static final int title_layout = 2131427783;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ad_close = 2131492864;
        public static final int close_ad_bg = 2131492865;
        public static final int icon_check_privacy_bg = 2131492877;
        public static final int icon_close_login_bg = 2131492879;
        public static final int icon_exam_bg = 2131492884;
        public static final int icon_go = 2131492886;
        public static final int icon_logo_bg = 2131492891;
        public static final int icon_logo_bg_new = 2131492892;
        public static final int icon_new_version_rocket = 2131492904;
        public static final int icon_normal_privacy_bg = 2131492906;
        public static final int icon_open_vip_bg = 2131492907;
        public static final int icon_progress_bg = 2131492909;
        public static final int icon_qq_bg = 2131492910;
        public static final int icon_to_vip_bg = 2131492917;
        public static final int icon_unlock_bg = 2131492919;
        public static final int icon_vip_ali_pay_bg = 2131492921;
        public static final int icon_vip_title_bg = 2131492922;
        public static final int icon_vip_tq_1_bg = 2131492923;
        public static final int icon_vip_tq_2_bg = 2131492924;
        public static final int icon_vip_tq_3_bg = 2131492925;
        public static final int icon_vip_tq_4_bg = 2131492926;
        public static final int icon_vip_tq_5_bg = 2131492927;
        public static final int icon_vip_tq_6_bg = 2131492928;
        public static final int icon_vip_wx_pay_bg = 2131492929;
        public static final int icon_wehcart_pay_bg = 2131492930;
        public static final int icon_weichart_bg = 2131492931;
        public static final int icon_welcome_bg = 2131492932;
        public static final int img = 2131492934;
        public static final int img_1 = 2131492935;
        public static final int img_back_black_bg = 2131492936;
        public static final int img_back_white_bg = 2131492937;
        public static final int main_title_bg = 2131492946;
        public static final int vip_bg = 2131492948;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_id = 2131689647;
        public static final int csj_app_id = 2131689663;
        public static final int hello_blank_fragment = 2131689668;
        public static final int my_app_name = 2131689793;
        public static final int taku_app_id = 2131689801;
        public static final int taku_app_key = 2131689802;
        public static final int umeng_key = 2131689852;

        private string() {}
    }

    public static final class style {
        public static final int Theme_NewBrain = 2131755621;
        public static final int mydialog = 2131756093;

        private style() {}
    }
}
