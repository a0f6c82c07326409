/*
 * Maps each named SDK resource to a fixed int id. The ids are grouped into thirteen nested holder
 * classes, one per resource kind, so other code can write a qualified constant such as
 * AppResourceIds.LayoutRes.ln4_login instead of a bare number. No method runs and no mutable state
 * exists: every field is a static final int set from a literal, so javac copies the number into
 * each class that reads it and no call order matters. Within a holder the values rise in
 * declaration order. The holders occupy separate number ranges, so no two fields in the file share
 * a value.
 */
package com.valrovan.sdk;

/**
 * Resource id constants of the SDK, grouped by resource type.
 */
public final class AppResourceIds {
    /**
     * The explicit private constructor replaces the public no-argument constructor Java would
     * otherwise add to this public class, so no code outside AppResourceIds can write new
     * AppResourceIds(). Together with final, this leaves the class usable only as a namespace for
     * the nested holders, whose static fields need no instance.
     */
    private AppResourceIds() {}

    /**
     * XmlRes holds three consecutive values, 2131558400 to 2131558402, the highest in the file.
     * Its range starts exactly 65536 above StyleRes's first value, 2131492864, and the holders
     * below fill successively lower bands of 65536 values each, down to AnimRes from 2130771968.
     * The top value, 2131558402, is 15925245 below Integer.MAX_VALUE (2147483647), so every
     * literal in the file is a positive int with no overflow.
     */
    public static final class XmlRes {
        /**
         * Like every field here, this is a constant variable: javac copies 2131558400 into each
         * class that reads XmlRes.ln4_fileprovider. Changing the literal therefore reaches
         * already-compiled callers only after they are rebuilt, and reading the field does not
         * trigger initialisation of XmlRes.
         */
        public static final int ln4_fileprovider = 2131558400;
        /**
         * The two fileprovider fields differ only in their prefix, and in value by one: 2131558400
         * against 2131558401. Since both are plain ints, choosing the wrong one compiles without
         * complaint, and only the name at the use site shows which was meant.
         */
        public static final int lnfusion_fileprovider = 2131558401;
        /**
         * No other holder has a field named exactly preferences. The StringRes fields named
         * preferences_ followed by more words are separate constants near 2131427600, and ArrayRes
         * has two more, so both the holder qualifier and the full name must match to reach this
         * value.
         */
        public static final int preferences = 2131558402;
        /**
         * Without this, the compiler would give the public nested class an implicit public
         * no-argument constructor. Declaring it private keeps XmlRes from being instantiated
         * outside AppResourceIds, the same guard every holder below repeats before its closing
         * brace.
         */
        private XmlRes() {}
    }

    /**
     * StyleRes holds sixty-three values, 2131492864 to 2131492926, each one above the field before
     * it, with names in character-code order. Capital letters have lower codes than lowercase
     * ones, so CaptureTheme, ResultButton and ShareButton take the first three values.
     * ln4_layout_common, the first lowercase name, is fourth at 2131492867.
     */
    public static final class StyleRes {
        /**
         * Because the run has no gaps, a StyleRes value equals 2131492864 plus the field's
         * zero-based position. ShareButton, third, is 2131492864 + 2 = 2131492866, and
         * lnsdk_progress_bar_large, sixty-third, is 2131492864 + 62 = 2131492926.
         */
        public static final int CaptureTheme = 2131492864;
        public static final int ResultButton = 2131492865;
        public static final int ShareButton = 2131492866;
        /**
         * The five ln4_layout_ fields use the suffixes common, dark, green, shine and simple, and
         * the five ln4_theme_ fields at 2131492918 to 2131492922 use the same suffixes in the same
         * order, so partners sit 51 apart. For example, ln4_layout_dark is 2131492868 and
         * ln4_theme_dark is 2131492919. The gap comes only from the forty-six ln4_style_ fields
         * declared between the two groups.
         */
        public static final int ln4_layout_common = 2131492867;
        public static final int ln4_layout_dark = 2131492868;
        public static final int ln4_layout_green = 2131492869;
        public static final int ln4_layout_shine = 2131492870;
        public static final int ln4_layout_simple = 2131492871;
        public static final int ln4_style_auto_login_logining = 2131492872;
        public static final int ln4_style_auto_login_text = 2131492873;
        /**
         * A shorter name sorts directly before any name it is a prefix of. So ln4_style_background
         * (2131492874) comes just before ln4_style_background_notice (2131492875), and
         * ln4_style_btn (2131492880) just before ln4_style_btn_countdown (2131492881).
         */
        public static final int ln4_style_background = 2131492874;
        public static final int ln4_style_background_notice = 2131492875;
        public static final int ln4_style_base = 2131492876;
        public static final int ln4_style_bind_notice_icon = 2131492877;
        public static final int ln4_style_bind_notice_label = 2131492878;
        public static final int ln4_style_bind_notice_text = 2131492879;
        public static final int ln4_style_btn = 2131492880;
        public static final int ln4_style_btn_countdown = 2131492881;
        public static final int ln4_style_check_protocal = 2131492882;
        public static final int ln4_style_edt = 2131492883;
        public static final int ln4_style_edt_account = 2131492884;
        public static final int ln4_style_edt_code = 2131492885;
        public static final int ln4_style_edt_mobile = 2131492886;
        public static final int ln4_style_edt_password = 2131492887;
        public static final int ln4_style_index_icon = 2131492888;
        public static final int ln4_style_index_title = 2131492889;
        public static final int ln4_style_inline_back = 2131492890;
        public static final int ln4_style_inline_btn = 2131492891;
        public static final int ln4_style_inline_close = 2131492892;
        public static final int ln4_style_inline_ibtn = 2131492893;
        public static final int ln4_style_inline_link = 2131492894;
        public static final int ln4_style_inline_toggle = 2131492895;
        public static final int ln4_style_line = 2131492896;
        public static final int ln4_style_login_record_row_remove = 2131492897;
        public static final int ln4_style_login_record_row_text = 2131492898;
        public static final int ln4_style_login_record_window = 2131492899;
        public static final int ln4_style_options = 2131492900;
        public static final int ln4_style_options_layout = 2131492901;
        public static final int ln4_style_options_primary = 2131492902;
        public static final int ln4_style_protocal_layout = 2131492903;
        public static final int ln4_style_py_account = 2131492904;
        public static final int ln4_style_py_amount = 2131492905;
        public static final int ln4_style_py_btn = 2131492906;
        public static final int ln4_style_py_goodname = 2131492907;
        public static final int ln4_style_py_left = 2131492908;
        public static final int ln4_style_py_right = 2131492909;
        public static final int ln4_style_py_selector_text = 2131492910;
        public static final int ln4_style_small_btn = 2131492911;
        public static final int ln4_style_submit_layout = 2131492912;
        public static final int ln4_style_tips = 2131492913;
        public static final int ln4_style_tips_contact = 2131492914;
        public static final int ln4_style_title = 2131492915;
        public static final int ln4_style_title_layout = 2131492916;
        public static final int ln4_style_window_dropdown = 2131492917;
        /**
         * These five ln4_theme_ values are StyleRes constants. AttrRes also has fields starting
         * ln4_theme_, such as ln4_theme_bg at 2130903059, but they lie in a band 589859 lower and
         * none of their names equals any of these five, so the shared prefix links no values.
         */
        public static final int ln4_theme_common = 2131492918;
        public static final int ln4_theme_dark = 2131492919;
        public static final int ln4_theme_green = 2131492920;
        public static final int ln4_theme_shine = 2131492921;
        public static final int ln4_theme_simple = 2131492922;
        /**
         * ln_popupwindow_style precedes ln_poupwindow because the names first differ at their
         * sixth character, 'p' against 'u', and 'p' has the lower code. Despite the similar
         * spellings, they are two separate constants, 2131492923 and 2131492924.
         */
        public static final int ln_popupwindow_style = 2131492923;
        public static final int ln_poupwindow = 2131492924;
        public static final int ln_spinner_anim = 2131492925;
        /**
         * lnsdk_progress_bar_large closes StyleRes after ln_spinner_anim because their third
         * characters compare as '_' (95) against 's' (115), putting every lnsdk_ name after every
         * ln_ name. The same rule orders ln4_, then ln_, then lnfusion_, then lnsdk_ names in
         * StringRes, since '4' is 52 and 'f' is 102.
         */
        public static final int lnsdk_progress_bar_large = 2131492926;
        private StyleRes() {}
    }

    /**
     * StringRes is the largest holder: 311 values from 2131427329 to 2131427639, each one above
     * the previous field, with names in character-code order. The whole run sits between
     * StyleRes's range above and RawRes's range below, so no string constant can equal any other
     * holder's constant.
     */
    public static final class StringRes {
        /**
         * With no gaps in the run, a StringRes value is 2131427329 plus the field's zero-based
         * position. app_picker_name, at position 0, has the base itself, and
         * wifi_changing_network, at position 310, is 2131427329 + 310 = 2131427639.
         */
        public static final int app_picker_name = 2131427329;
        public static final int bookmark_picker_name = 2131427330;
        public static final int button_add_calendar = 2131427331;
        public static final int button_add_contact = 2131427332;
        public static final int button_book_search = 2131427333;
        public static final int button_cancel = 2131427334;
        public static final int button_custom_product_search = 2131427335;
        public static final int button_dial = 2131427336;
        public static final int button_email = 2131427337;
        public static final int button_get_directions = 2131427338;
        public static final int button_mms = 2131427339;
        public static final int button_ok = 2131427340;
        public static final int button_open_browser = 2131427341;
        public static final int button_product_search = 2131427342;
        public static final int button_search_book_contents = 2131427343;
        /**
         * The six button_share_ fields take 2131427344 to 2131427349. button_show_map follows at
         * 2131427350 because "sha" sorts before "sho", and button_sms comes after that because 'h'
         * (104) is below 'm' (109).
         */
        public static final int button_share_app = 2131427344;
        public static final int button_share_bookmark = 2131427345;
        public static final int button_share_by_email = 2131427346;
        public static final int button_share_by_sms = 2131427347;
        public static final int button_share_clipboard = 2131427348;
        public static final int button_share_contact = 2131427349;
        public static final int button_show_map = 2131427350;
        public static final int button_sms = 2131427351;
        public static final int button_web_search = 2131427352;
        public static final int button_wifi = 2131427353;
        public static final int contents_contact = 2131427354;
        public static final int contents_email = 2131427355;
        public static final int contents_location = 2131427356;
        public static final int contents_phone = 2131427357;
        public static final int contents_sms = 2131427358;
        /**
         * StringRes.contents_text (2131427359) and ColorRes.contents_text (2130968576) share a
         * simple name but not a value. If a class statically imports all members of both holders,
         * using the bare name contents_text is a compile error for ambiguity, so such code has to
         * qualify it.
         */
        public static final int contents_text = 2131427359;
        public static final int history_clear_one_history_text = 2131427360;
        public static final int history_clear_text = 2131427361;
        public static final int history_email_title = 2131427362;
        public static final int history_empty = 2131427363;
        public static final int history_empty_detail = 2131427364;
        public static final int history_send = 2131427365;
        /**
         * StringRes.history_title is 2131427366 and ViewRes.history_title is 2131165197. Both are
         * plain ints, so passing one where the other is meant compiles, and only the holder name
         * at the use site tells them apart.
         */
        public static final int history_title = 2131427366;
        public static final int ln4_account_regist_account_hint = 2131427367;
        public static final int ln4_account_regist_guest = 2131427368;
        public static final int ln4_account_regist_mobile_regist = 2131427369;
        /**
         * Two spellings coexist here. ln4_account_regist_protocal, _protocal_brief and
         * _protocal_notice (2131427370 to 2131427372) sort before _protocol_check and
         * _protocol_fail (2131427373 and 2131427374) because 'a' is below 'o'. A text search for
         * one spelling finds only its own group, and ln4_mobile_regist_ repeats the same split at
         * 2131427452 to 2131427456.
         */
        public static final int ln4_account_regist_protocal = 2131427370;
        public static final int ln4_account_regist_protocal_brief = 2131427371;
        public static final int ln4_account_regist_protocal_notice = 2131427372;
        public static final int ln4_account_regist_protocol_check = 2131427373;
        public static final int ln4_account_regist_protocol_fail = 2131427374;
        public static final int ln4_account_regist_psw_hint = 2131427375;
        public static final int ln4_account_regist_submit = 2131427376;
        public static final int ln4_account_regist_title = 2131427377;
        public static final int ln4_auto_login_account = 2131427378;
        public static final int ln4_auto_login_left_bracket = 2131427379;
        public static final int ln4_auto_login_logining = 2131427380;
        public static final int ln4_auto_login_message = 2131427381;
        public static final int ln4_auto_login_right_bracket = 2131427382;
        public static final int ln4_auto_login_switch = 2131427383;
        public static final int ln4_auto_login_timer = 2131427384;
        public static final int ln4_bind_code_hint = 2131427385;
        public static final int ln4_bind_notice_account = 2131427386;
        public static final int ln4_bind_notice_alert = 2131427387;
        public static final int ln4_bind_notice_left_bracket = 2131427388;
        public static final int ln4_bind_notice_password = 2131427389;
        public static final int ln4_bind_notice_right_bracket = 2131427390;
        public static final int ln4_bind_notice_screen_done = 2131427391;
        public static final int ln4_bind_notice_skip = 2131427392;
        public static final int ln4_bind_notice_submit = 2131427393;
        public static final int ln4_bind_notice_timer = 2131427394;
        public static final int ln4_bind_phone_hint = 2131427395;
        public static final int ln4_bind_sms = 2131427396;
        public static final int ln4_bind_submit = 2131427397;
        public static final int ln4_bind_success = 2131427398;
        public static final int ln4_bind_title = 2131427399;
        /**
         * ln4_bulletin (2131427400) and ln4_py_bulletin (2131427463) are distinct strings 63
         * apart. LayoutRes has lnfusion_bulletin_layout and ViewRes has ln_bulletin_ fields, each
         * with its own value, so the shared word in the names links none of them.
         */
        public static final int ln4_bulletin = 2131427400;
        public static final int ln4_cert_hint = 2131427401;
        public static final int ln4_cert_id_no = 2131427402;
        public static final int ln4_cert_mobile_no = 2131427403;
        public static final int ln4_cert_no = 2131427404;
        public static final int ln4_cert_realname = 2131427405;
        public static final int ln4_cert_submit = 2131427406;
        public static final int ln4_cert_tips = 2131427407;
        public static final int ln4_cert_title = 2131427408;
        public static final int ln4_cert_type_idcard = 2131427409;
        public static final int ln4_cert_type_passport = 2131427410;
        public static final int ln4_cert_warning_login = 2131427411;
        public static final int ln4_cert_warning_py = 2131427412;
        public static final int ln4_cert_yes = 2131427413;
        public static final int ln4_float_title = 2131427414;
        public static final int ln4_forget_password_account_hint = 2131427415;
        public static final int ln4_forget_password_code_hint = 2131427416;
        public static final int ln4_forget_password_copied = 2131427417;
        public static final int ln4_forget_password_phone_title = 2131427418;
        public static final int ln4_forget_password_psw_hint = 2131427419;
        public static final int ln4_forget_password_qq_title = 2131427420;
        public static final int ln4_forget_password_send_code = 2131427421;
        public static final int ln4_forget_password_submit = 2131427422;
        public static final int ln4_forget_password_tips = 2131427423;
        public static final int ln4_forget_password_title = 2131427424;
        public static final int ln4_forget_password_weixin_title = 2131427425;
        public static final int ln4_index_cancel = 2131427426;
        public static final int ln4_index_copied = 2131427427;
        public static final int ln4_index_guest = 2131427428;
        public static final int ln4_index_login = 2131427429;
        public static final int ln4_index_phone_title = 2131427430;
        public static final int ln4_index_qq_title = 2131427431;
        public static final int ln4_index_quit_notice = 2131427432;
        public static final int ln4_index_regist = 2131427433;
        public static final int ln4_index_title = 2131427434;
        public static final int ln4_index_weixin_title = 2131427435;
        /**
         * ln4_init_not_init sorts before ln4_init_null because "not" and "nul" first differ at 'o'
         * against 'u'. StringRes also has lnfusion_not_init at 2131427510, a separate constant 74
         * places later.
         */
        public static final int ln4_init_not_init = 2131427436;
        public static final int ln4_init_null = 2131427437;
        public static final int ln4_login_account_hint = 2131427438;
        public static final int ln4_login_disable_message = 2131427439;
        public static final int ln4_login_disable_title = 2131427440;
        public static final int ln4_login_forget_psw = 2131427441;
        public static final int ln4_login_guest = 2131427442;
        public static final int ln4_login_init_fail = 2131427443;
        public static final int ln4_login_psw_hint = 2131427444;
        public static final int ln4_login_submit = 2131427445;
        public static final int ln4_login_title = 2131427446;
        public static final int ln4_mobile_regist_account_hint = 2131427447;
        public static final int ln4_mobile_regist_account_regist = 2131427448;
        public static final int ln4_mobile_regist_code_hint = 2131427449;
        public static final int ln4_mobile_regist_guest = 2131427450;
        public static final int ln4_mobile_regist_password_hint = 2131427451;
        public static final int ln4_mobile_regist_protocal = 2131427452;
        public static final int ln4_mobile_regist_protocal_brief = 2131427453;
        public static final int ln4_mobile_regist_protocal_notice = 2131427454;
        public static final int ln4_mobile_regist_protocol_check = 2131427455;
        public static final int ln4_mobile_regist_protocol_fail = 2131427456;
        public static final int ln4_mobile_regist_sms = 2131427457;
        public static final int ln4_mobile_regist_submit = 2131427458;
        public static final int ln4_mobile_regist_title = 2131427459;
        public static final int ln4_py_amount_invalid = 2131427460;
        public static final int ln4_py_amount_negative = 2131427461;
        public static final int ln4_py_ap_not_support = 2131427462;
        public static final int ln4_py_bulletin = 2131427463;
        public static final int ln4_py_call_fail = 2131427464;
        public static final int ln4_py_cancel = 2131427465;
        public static final int ln4_py_copied = 2131427466;
        public static final int ln4_py_disable_message = 2131427467;
        public static final int ln4_py_disable_title = 2131427468;
        public static final int ln4_py_fail = 2131427469;
        public static final int ln4_py_phone_title = 2131427470;
        public static final int ln4_py_py_tips = 2131427471;
        public static final int ln4_py_qq_title = 2131427472;
        public static final int ln4_py_tips = 2131427473;
        public static final int ln4_py_title = 2131427474;
        public static final int ln4_py_up_not_support = 2131427475;
        public static final int ln4_py_weixin_title = 2131427476;
        public static final int ln4_py_wx_not_install = 2131427477;
        public static final int ln4_user_account_format = 2131427478;
        public static final int ln4_user_account_overlong = 2131427479;
        public static final int ln4_user_authcode_invalid = 2131427480;
        public static final int ln4_user_ban_login = 2131427481;
        /**
         * A name that extends another sorts right after it, so ln4_user_ban_login (2131427481) is
         * followed directly by ln4_user_ban_login2 (2131427482). The trailing digit makes them two
         * separate constants.
         */
        public static final int ln4_user_ban_login2 = 2131427482;
        public static final int ln4_user_cert_fail = 2131427483;
        public static final int ln4_user_check_ok = 2131427484;
        public static final int ln4_user_email_invalid = 2131427485;
        public static final int ln4_user_email_null = 2131427486;
        public static final int ln4_user_mobile_invalid = 2131427487;
        public static final int ln4_user_mobile_null = 2131427488;
        public static final int ln4_user_psw_format = 2131427489;
        public static final int ln4_user_psw_invalid = 2131427490;
        /**
         * ln4_version (2131427491) and lnfusion_version (2131427535) are two distinct strings, 44
         * apart, and neither stands in for the other.
         */
        public static final int ln4_version = 2131427491;
        public static final int ln_notice_protocol = 2131427492;
        public static final int lnfusion_auto_login_fail = 2131427493;
        public static final int lnfusion_default_appname = 2131427494;
        public static final int lnfusion_force_update = 2131427495;
        public static final int lnfusion_fusionnotice_ok = 2131427496;
        public static final int lnfusion_fusionnotice_protocol = 2131427497;
        public static final int lnfusion_fusionnotice_screen_done = 2131427498;
        public static final int lnfusion_fusionnotice_screenshot = 2131427499;
        public static final int lnfusion_global_notice = 2131427500;
        /**
         * The eight lnfusion_init_no_ fields run from 2131427501 to 2131427508.
         * lnfusion_init_no_ad_tips (2131427502) sorts before lnfusion_init_no_adversion
         * (2131427503) because, after the shared "no_ad", the next characters are '_' (95) and 'v'
         * (118).
         */
        public static final int lnfusion_init_no_ad = 2131427501;
        public static final int lnfusion_init_no_ad_tips = 2131427502;
        public static final int lnfusion_init_no_adversion = 2131427503;
        public static final int lnfusion_init_no_adversion_tips = 2131427504;
        public static final int lnfusion_init_no_appid = 2131427505;
        public static final int lnfusion_init_no_appid_tips = 2131427506;
        public static final int lnfusion_init_no_appsecret = 2131427507;
        public static final int lnfusion_init_no_appsecret_tips = 2131427508;
        public static final int lnfusion_no_payment = 2131427509;
        public static final int lnfusion_not_init = 2131427510;
        public static final int lnfusion_order_fail = 2131427511;
        public static final int lnfusion_pay_request_fail = 2131427512;
        public static final int lnfusion_platform_init_fail = 2131427513;
        public static final int lnfusion_platform_login_fail = 2131427514;
        public static final int lnfusion_platform_pay_fail = 2131427515;
        public static final int lnfusion_update_cancel = 2131427516;
        public static final int lnfusion_update_check_fail = 2131427517;
        /**
         * Ordering compares character codes, so uppercase 'B' (66) sorts before lowercase 'f'
         * (102) and lnfusion_update_downloadBrowser takes 2131427518, one below
         * lnfusion_update_downloadfull. Java names are case-sensitive, so the capital must be kept
         * when referring to the field.
         */
        public static final int lnfusion_update_downloadBrowser = 2131427518;
        public static final int lnfusion_update_downloadfull = 2131427519;
        public static final int lnfusion_update_exit = 2131427520;
        public static final int lnfusion_update_install = 2131427521;
        public static final int lnfusion_update_install_fail = 2131427522;
        public static final int lnfusion_update_md5_fail = 2131427523;
        public static final int lnfusion_update_network_fail = 2131427524;
        public static final int lnfusion_update_ok = 2131427525;
        /**
         * '_' (95) is lower than every lowercase letter, so lnfusion_update_patch_fail
         * (2131427526) sorts ahead of lnfusion_update_patching (2131427527). The pause field
         * follows at 2131427528 because "pat" is below "pau".
         */
        public static final int lnfusion_update_patch_fail = 2131427526;
        public static final int lnfusion_update_patching = 2131427527;
        public static final int lnfusion_update_pause = 2131427528;
        public static final int lnfusion_update_restart = 2131427529;
        public static final int lnfusion_update_retry = 2131427530;
        public static final int lnfusion_update_submit = 2131427531;
        public static final int lnfusion_update_title = 2131427532;
        public static final int lnfusion_update_updating = 2131427533;
        public static final int lnfusion_update_verify_fail = 2131427534;
        public static final int lnfusion_version = 2131427535;
        public static final int lnsdk_http_cancel = 2131427536;
        public static final int lnsdk_http_connect_error = 2131427537;
        public static final int lnsdk_http_download_error = 2131427538;
        public static final int lnsdk_http_error = 2131427539;
        public static final int lnsdk_http_json_error = 2131427540;
        public static final int lnsdk_http_parse_error = 2131427541;
        public static final int lnsdk_http_server_error = 2131427542;
        public static final int lnsdk_http_status_error = 2131427543;
        public static final int lnsdk_http_tips_cancel = 2131427544;
        public static final int lnsdk_http_tips_message = 2131427545;
        public static final int lnsdk_http_tips_retry = 2131427546;
        public static final int lnsdk_http_tips_title = 2131427547;
        public static final int lnsdk_http_unknow_error = 2131427548;
        /**
         * lnsdk_loading (2131427549) sits between the thirteen lnsdk_http_ fields (2131427536 to
         * 2131427548) and the three lnsdk_mcrypt_ fields (2131427550 to 2131427552), because 'h' <
         * 'l' < 'm'.
         */
        public static final int lnsdk_loading = 2131427549;
        public static final int lnsdk_mcrypt_decrypt_error = 2131427550;
        public static final int lnsdk_mcrypt_encrypt_error = 2131427551;
        public static final int lnsdk_mcrypt_null_error = 2131427552;
        public static final int menu_encode_mecard = 2131427553;
        public static final int menu_encode_vcard = 2131427554;
        /**
         * StringRes.menu_help (2131427555) shares its name with ViewRes.menu_help (2131165397),
         * and menu_history, menu_settings and menu_share repeat across the same two holders.
         * ViewRes also has menu_encode, while MenuRes has plain encode and history, so each pair
         * is told apart only by its holder.
         */
        public static final int menu_help = 2131427555;
        public static final int menu_history = 2131427556;
        public static final int menu_settings = 2131427557;
        public static final int menu_share = 2131427558;
        public static final int msg_bulk_mode_scanned = 2131427559;
        public static final int msg_camera_framework_bug = 2131427560;
        public static final int msg_default_format = 2131427561;
        public static final int msg_default_meta = 2131427562;
        public static final int msg_default_mms_subject = 2131427563;
        public static final int msg_default_status = 2131427564;
        public static final int msg_default_time = 2131427565;
        public static final int msg_default_type = 2131427566;
        public static final int msg_encode_contents_failed = 2131427567;
        public static final int msg_error = 2131427568;
        public static final int msg_google_books = 2131427569;
        public static final int msg_google_product = 2131427570;
        public static final int msg_intent_failed = 2131427571;
        public static final int msg_invalid_value = 2131427572;
        public static final int msg_no_camera_permission = 2131427573;
        public static final int msg_redirect = 2131427574;
        public static final int msg_sbc_book_not_searchable = 2131427575;
        public static final int msg_sbc_failed = 2131427576;
        public static final int msg_sbc_no_page_returned = 2131427577;
        public static final int msg_sbc_page = 2131427578;
        public static final int msg_sbc_results = 2131427579;
        public static final int msg_sbc_searching_book = 2131427580;
        public static final int msg_sbc_snippet_unavailable = 2131427581;
        public static final int msg_share_explanation = 2131427582;
        public static final int msg_share_text = 2131427583;
        public static final int msg_sure = 2131427584;
        public static final int msg_unmount_usb = 2131427585;
        /**
         * The forty-one preferences_ strings fill 2131427586 to 2131427626 in one unbroken run.
         * preferences_name (2131427616) lands among them by character order, between
         * preferences_invert_scan_title and preferences_orientation_title.
         */
        public static final int preferences_actions_title = 2131427586;
        public static final int preferences_auto_focus_title = 2131427587;
        public static final int preferences_auto_open_web_title = 2131427588;
        public static final int preferences_bulk_mode_summary = 2131427589;
        public static final int preferences_bulk_mode_title = 2131427590;
        public static final int preferences_copy_to_clipboard_title = 2131427591;
        public static final int preferences_custom_product_search_summary = 2131427592;
        public static final int preferences_custom_product_search_title = 2131427593;
        /**
         * Digits and capitals sort before lowercase, so the six preferences_decode_ fields run
         * 1D_industrial, 1D_product, Aztec, Data_Matrix, PDF417 and QR at 2131427594 to
         * 2131427599. preferences_device_bug_workarounds_title follows at 2131427600 because "dec"
         * is below "dev".
         */
        public static final int preferences_decode_1D_industrial_title = 2131427594;
        public static final int preferences_decode_1D_product_title = 2131427595;
        public static final int preferences_decode_Aztec_title = 2131427596;
        public static final int preferences_decode_Data_Matrix_title = 2131427597;
        public static final int preferences_decode_PDF417_title = 2131427598;
        public static final int preferences_decode_QR_title = 2131427599;
        public static final int preferences_device_bug_workarounds_title = 2131427600;
        public static final int preferences_disable_barcode_scene_mode_title = 2131427601;
        public static final int preferences_disable_continuous_focus_summary = 2131427602;
        public static final int preferences_disable_continuous_focus_title = 2131427603;
        public static final int preferences_disable_exposure_title = 2131427604;
        public static final int preferences_disable_metering_title = 2131427605;
        public static final int preferences_front_light_auto = 2131427606;
        public static final int preferences_front_light_off = 2131427607;
        public static final int preferences_front_light_on = 2131427608;
        public static final int preferences_front_light_summary = 2131427609;
        public static final int preferences_front_light_title = 2131427610;
        public static final int preferences_general_title = 2131427611;
        public static final int preferences_history_summary = 2131427612;
        public static final int preferences_history_title = 2131427613;
        public static final int preferences_invert_scan_summary = 2131427614;
        public static final int preferences_invert_scan_title = 2131427615;
        public static final int preferences_name = 2131427616;
        public static final int preferences_orientation_title = 2131427617;
        public static final int preferences_play_beep_title = 2131427618;
        public static final int preferences_remember_duplicates_summary = 2131427619;
        public static final int preferences_remember_duplicates_title = 2131427620;
        public static final int preferences_result_title = 2131427621;
        public static final int preferences_scanning_title = 2131427622;
        public static final int preferences_search_country = 2131427623;
        public static final int preferences_supplemental_summary = 2131427624;
        public static final int preferences_supplemental_title = 2131427625;
        public static final int preferences_vibrate_title = 2131427626;
        /**
         * The eleven result_ strings span 2131427627 to 2131427637. result_text (2131427635) also
         * exists in ColorRes as 2130968596, and ViewRes.result_view and ColorRes.result_view are
         * two more unrelated values with similar names.
         */
        public static final int result_address_book = 2131427627;
        public static final int result_calendar = 2131427628;
        public static final int result_email_address = 2131427629;
        public static final int result_geo = 2131427630;
        public static final int result_isbn = 2131427631;
        public static final int result_product = 2131427632;
        public static final int result_sms = 2131427633;
        public static final int result_tel = 2131427634;
        public static final int result_text = 2131427635;
        public static final int result_uri = 2131427636;
        public static final int result_wifi = 2131427637;
        public static final int sbc_name = 2131427638;
        public static final int wifi_changing_network = 2131427639;
        private StringRes() {}
    }

    /**
     * RawRes holds six consecutive values, 2131361792 to 2131361797. beep comes first because 'b'
     * sorts below 'l'. The five ln4_py_ fields follow in the order of their last letter, a, h, u,
     * w, y, so each is 2131361793 plus its position among the five.
     */
    public static final class RawRes {
        public static final int beep = 2131361792;
        public static final int ln4_py_a = 2131361793;
        public static final int ln4_py_h = 2131361794;
        public static final int ln4_py_u = 2131361795;
        public static final int ln4_py_w = 2131361796;
        public static final int ln4_py_y = 2131361797;
        private RawRes() {}
    }

    /**
     * MenuRes holds three consecutive values, 2131296256 to 2131296258. capture and encode are
     * also LayoutRes field names, with values 2131230722 and 2131230723. Since every field is an
     * int, MenuRes.capture and LayoutRes.capture are interchangeable to the compiler, and only the
     * qualifier keeps them apart.
     */
    public static final class MenuRes {
        public static final int capture = 2131296256;
        public static final int encode = 2131296257;
        public static final int history = 2131296258;
        private MenuRes() {}
    }

    /**
     * LayoutRes holds thirty-five values, 2131230720 to 2131230754, one apart in character-code
     * order of the names. A layout's value is therefore 2131230720 plus its zero-based position;
     * share, last at position 34, is 2131230754.
     */
    public static final class LayoutRes {
        public static final int app_picker_list_item = 2131230720;
        public static final int bookmark_picker_list_item = 2131230721;
        public static final int capture = 2131230722;
        public static final int encode = 2131230723;
        public static final int help = 2131230724;
        public static final int history_list_item = 2131230725;
        public static final int ln4_account_regist = 2131230726;
        public static final int ln4_auto_login = 2131230727;
        /**
         * A bare name precedes its extensions because a string that is a prefix of another sorts
         * first. So ln4_bind (2131230728) comes right before ln4_bind_notice (2131230729), and
         * ln4_py (2131230736) right before ln4_py_selector (2131230737).
         */
        public static final int ln4_bind = 2131230728;
        public static final int ln4_bind_notice = 2131230729;
        public static final int ln4_forget_password = 2131230730;
        public static final int ln4_index = 2131230731;
        public static final int ln4_login = 2131230732;
        public static final int ln4_login_record_row = 2131230733;
        public static final int ln4_login_record_window = 2131230734;
        public static final int ln4_mobile_regist = 2131230735;
        public static final int ln4_py = 2131230736;
        public static final int ln4_py_selector = 2131230737;
        public static final int ln4_webview = 2131230738;
        public static final int ln_cert = 2131230739;
        public static final int ln_floatmenu_webview_layout = 2131230740;
        /**
         * ln_notice_layout (2131230741) and lnfusion_notice_layout (2131230749) are distinct
         * layouts 8 apart. Every ln_ name sorts before every lnfusion_ name, since '_' (95) is
         * below 'f' (102).
         */
        public static final int ln_notice_layout = 2131230741;
        public static final int ln_permission_view = 2131230742;
        public static final int ln_protocal_layout = 2131230743;
        public static final int ln_splash_activity = 2131230744;
        public static final int ln_welcome_layout = 2131230745;
        public static final int lnfusion_bulletin_layout = 2131230746;
        public static final int lnfusion_compatupdate_layout = 2131230747;
        public static final int lnfusion_diffupdate_layout = 2131230748;
        public static final int lnfusion_notice_layout = 2131230749;
        public static final int lnsdk_progress_layout = 2131230750;
        /**
         * search_book_contents, search_book_contents_header and search_book_contents_list_item
         * take three consecutive values, 2131230751 to 2131230753, because each longer name starts
         * with the shorter one.
         */
        public static final int search_book_contents = 2131230751;
        public static final int search_book_contents_header = 2131230752;
        public static final int search_book_contents_list_item = 2131230753;
        public static final int share = 2131230754;
        private LayoutRes() {}
    }

    /**
     * ViewRes holds 230 values between 2131165184 and 2131165422. The values rise with declaration
     * order in the character-code order of the names, but not always by one.
     */
    public static final class ViewRes {
        /**
         * For the first sixty-one fields, a ViewRes value is 2131165184 plus the zero-based
         * position. So ln4_bind_title_txt, at position 60, is 2131165244, and the next field jumps
         * to 2131165254.
         */
        public static final int app_picker_list_item_icon = 2131165184;
        public static final int app_picker_list_item_label = 2131165185;
        public static final int bookmark_title = 2131165186;
        public static final int bookmark_url = 2131165187;
        public static final int btn_per_quit = 2131165188;
        public static final int btn_per_setting = 2131165189;
        public static final int btn_scan_flash = 2131165190;
        public static final int contents_text_view = 2131165191;
        /**
         * decode, decode_failed and decode_succeeded take 2131165192 to 2131165194 in that order.
         * The bare name comes first as a prefix of the others, and 'f' sorts below 's'.
         */
        public static final int decode = 2131165192;
        public static final int decode_failed = 2131165193;
        public static final int decode_succeeded = 2131165194;
        public static final int help_contents = 2131165195;
        public static final int history_detail = 2131165196;
        public static final int history_title = 2131165197;
        public static final int image_view = 2131165198;
        public static final int launch_product_query = 2131165199;
        /**
         * accout is spelled as it stands in this and several other ViewRes names, while StringRes
         * uses account in the matching ln4_account_regist_account_hint. A search for one spelling
         * misses fields written with the other, and the identifier must be typed exactly.
         */
        public static final int ln4_account_regist_accout_edt = 2131165200;
        public static final int ln4_account_regist_back_ibtn = 2131165201;
        public static final int ln4_account_regist_core_layout = 2131165202;
        public static final int ln4_account_regist_guest_txt = 2131165203;
        public static final int ln4_account_regist_mobile_regist_txt = 2131165204;
        public static final int ln4_account_regist_option_layout = 2131165205;
        public static final int ln4_account_regist_protocal_chk = 2131165206;
        public static final int ln4_account_regist_protocal_txt = 2131165207;
        public static final int ln4_account_regist_psw_chk = 2131165208;
        public static final int ln4_account_regist_psw_edt = 2131165209;
        public static final int ln4_account_regist_psw_layout = 2131165210;
        public static final int ln4_account_regist_submit_btn = 2131165211;
        public static final int ln4_account_regist_title_layout = 2131165212;
        public static final int ln4_account_regist_title_txt = 2131165213;
        public static final int ln4_auto_login_account_txt = 2131165214;
        public static final int ln4_auto_login_left_bracket_txt = 2131165215;
        public static final int ln4_auto_login_loading = 2131165216;
        public static final int ln4_auto_login_logining_txt = 2131165217;
        public static final int ln4_auto_login_message_txt = 2131165218;
        public static final int ln4_auto_login_right_bracket_txt = 2131165219;
        public static final int ln4_auto_login_submit_layout = 2131165220;
        public static final int ln4_auto_login_switch_txt = 2131165221;
        public static final int ln4_auto_login_timer_txt = 2131165222;
        public static final int ln4_bind_close_ibtn = 2131165223;
        public static final int ln4_bind_code_btn = 2131165224;
        public static final int ln4_bind_code_edt = 2131165225;
        public static final int ln4_bind_code_layout = 2131165226;
        public static final int ln4_bind_core_layout = 2131165227;
        public static final int ln4_bind_notice_account_layout = 2131165228;
        public static final int ln4_bind_notice_account_txt = 2131165229;
        public static final int ln4_bind_notice_alert_img = 2131165230;
        public static final int ln4_bind_notice_alert_txt = 2131165231;
        public static final int ln4_bind_notice_btn_layout = 2131165232;
        public static final int ln4_bind_notice_left_bracket_txt = 2131165233;
        public static final int ln4_bind_notice_password_txt = 2131165234;
        public static final int ln4_bind_notice_psw_layout = 2131165235;
        public static final int ln4_bind_notice_right_bracket_txt = 2131165236;
        public static final int ln4_bind_notice_skip_btn = 2131165237;
        public static final int ln4_bind_notice_skip_timer_txt = 2131165238;
        public static final int ln4_bind_notice_skip_txt = 2131165239;
        public static final int ln4_bind_notice_submit_btn = 2131165240;
        public static final int ln4_bind_phone_edt = 2131165241;
        public static final int ln4_bind_submit_btn = 2131165242;
        public static final int ln4_bind_title_layout = 2131165243;
        public static final int ln4_bind_title_txt = 2131165244;
        /**
         * From this field onward, a ViewRes value is 2131165193 plus the zero-based position. This
         * field, at position 61, is 2131165254, and viewfinder_view, at position 229, is
         * 2131165422.
         */
        public static final int ln4_forget_password_accout_edt = 2131165254;
        public static final int ln4_forget_password_back_ibtn = 2131165255;
        public static final int ln4_forget_password_code_btn = 2131165256;
        public static final int ln4_forget_password_code_edt = 2131165257;
        public static final int ln4_forget_password_code_layout = 2131165258;
        public static final int ln4_forget_password_contact_layout = 2131165259;
        public static final int ln4_forget_password_core_layout = 2131165260;
        public static final int ln4_forget_password_message_layout = 2131165261;
        public static final int ln4_forget_password_phone_txt = 2131165262;
        public static final int ln4_forget_password_psw_chk = 2131165263;
        public static final int ln4_forget_password_psw_edt = 2131165264;
        public static final int ln4_forget_password_psw_layout = 2131165265;
        public static final int ln4_forget_password_qq_txt = 2131165266;
        public static final int ln4_forget_password_submit_btn = 2131165267;
        public static final int ln4_forget_password_tips_txt = 2131165268;
        public static final int ln4_forget_password_title_layout = 2131165269;
        public static final int ln4_forget_password_title_txt = 2131165270;
        public static final int ln4_forget_password_weixin_txt = 2131165271;
        public static final int ln4_index_account_btn = 2131165272;
        public static final int ln4_index_contact_layout = 2131165273;
        public static final int ln4_index_guest_btn = 2131165274;
        public static final int ln4_index_logo_img = 2131165275;
        public static final int ln4_index_phone_txt = 2131165276;
        public static final int ln4_index_qq_txt = 2131165277;
        public static final int ln4_index_quick_reg_btn = 2131165278;
        public static final int ln4_index_title_layout = 2131165279;
        public static final int ln4_index_title_txt = 2131165280;
        public static final int ln4_index_weixin_txt = 2131165281;
        /**
         * ln4_login_account_chk (2131165282) and ln4_login_account_layout (2131165283) come before
         * ln4_login_accout_edt (2131165284), because "account" and "accout" first differ at 'n'
         * against 't'.
         */
        public static final int ln4_login_account_chk = 2131165282;
        public static final int ln4_login_account_layout = 2131165283;
        public static final int ln4_login_accout_edt = 2131165284;
        public static final int ln4_login_back_ibtn = 2131165285;
        public static final int ln4_login_core_layout = 2131165286;
        public static final int ln4_login_forget_psw_txt = 2131165287;
        public static final int ln4_login_guest_txt = 2131165288;
        public static final int ln4_login_option_layout = 2131165289;
        public static final int ln4_login_psw_chk = 2131165290;
        public static final int ln4_login_psw_edt = 2131165291;
        public static final int ln4_login_psw_layout = 2131165292;
        public static final int ln4_login_record_layout = 2131165293;
        public static final int ln4_login_record_list = 2131165294;
        public static final int ln4_login_record_remove_ibtn = 2131165295;
        public static final int ln4_login_record_txt = 2131165296;
        public static final int ln4_login_submit_btn = 2131165297;
        public static final int ln4_login_title_layout = 2131165298;
        public static final int ln4_login_title_txt = 2131165299;
        public static final int ln4_mobile_regist_account_regist_txt = 2131165300;
        public static final int ln4_mobile_regist_accout_edt = 2131165301;
        public static final int ln4_mobile_regist_back_ibtn = 2131165302;
        public static final int ln4_mobile_regist_code_btn = 2131165303;
        public static final int ln4_mobile_regist_code_edt = 2131165304;
        public static final int ln4_mobile_regist_code_layout = 2131165305;
        public static final int ln4_mobile_regist_core_layout = 2131165306;
        public static final int ln4_mobile_regist_guest_txt = 2131165307;
        public static final int ln4_mobile_regist_option_layout = 2131165308;
        public static final int ln4_mobile_regist_protocal_chk = 2131165309;
        public static final int ln4_mobile_regist_protocal_txt = 2131165310;
        public static final int ln4_mobile_regist_psw_chk = 2131165311;
        public static final int ln4_mobile_regist_psw_edt = 2131165312;
        public static final int ln4_mobile_regist_psw_layout = 2131165313;
        public static final int ln4_mobile_regist_submit_btn = 2131165314;
        public static final int ln4_mobile_regist_title_layout = 2131165315;
        public static final int ln4_mobile_regist_title_txt = 2131165316;
        public static final int ln4_protocal_agree = 2131165317;
        public static final int ln4_protocal_cancel = 2131165318;
        public static final int ln4_py_bg_layout = 2131165319;
        public static final int ln4_py_close_btn = 2131165320;
        public static final int ln4_py_contact_txt = 2131165321;
        public static final int ln4_py_core_layout = 2131165322;
        public static final int ln4_py_info_account_txt = 2131165323;
        public static final int ln4_py_info_amount_txt = 2131165324;
        public static final int ln4_py_info_goodname_txt = 2131165325;
        public static final int ln4_py_info_layout = 2131165326;
        public static final int ln4_py_left_btn = 2131165327;
        public static final int ln4_py_message_layout = 2131165328;
        public static final int ln4_py_phone_txt = 2131165329;
        public static final int ln4_py_qq_txt = 2131165330;
        public static final int ln4_py_right_btn = 2131165331;
        public static final int ln4_py_scroll = 2131165332;
        public static final int ln4_py_scroll_layout = 2131165333;
        public static final int ln4_py_selector_img = 2131165334;
        public static final int ln4_py_selector_layout = 2131165335;
        public static final int ln4_py_selector_txt = 2131165336;
        public static final int ln4_py_tips_txt = 2131165337;
        public static final int ln4_py_title_layout = 2131165338;
        public static final int ln4_py_title_txt = 2131165339;
        public static final int ln4_py_weixin_txt = 2131165340;
        public static final int ln4_webview_back_ibtn = 2131165341;
        public static final int ln4_webview_close_ibtn = 2131165342;
        public static final int ln4_webview_progress = 2131165343;
        public static final int ln4_webview_title_layout = 2131165344;
        public static final int ln4_webview_title_txt = 2131165345;
        public static final int ln4_webview_webview = 2131165346;
        public static final int ln_bulletin_content_txt = 2131165347;
        public static final int ln_bulletin_content_web = 2131165348;
        public static final int ln_bulletin_ibtn_close = 2131165349;
        public static final int ln_bulletin_title_txt = 2131165350;
        public static final int ln_fusion_diffupdate_content_txt = 2131165351;
        public static final int ln_fusion_diffupdate_content_web = 2131165352;
        public static final int ln_fusion_diffupdate_exit_btn = 2131165353;
        public static final int ln_fusion_diffupdate_ok_btn = 2131165354;
        /**
         * ln_fusion_diffupdate_progressbar also names a DrawableRes field, valued 2131099784,
         * while this one is 2131165355. The two values share no relation, and the holder qualifier
         * picks one.
         */
        public static final int ln_fusion_diffupdate_progressbar = 2131165355;
        public static final int ln_fusion_diffupdate_title_txt = 2131165356;
        public static final int ln_fusion_floatmenu_back_btn = 2131165357;
        public static final int ln_fusion_floatmenu_close = 2131165358;
        public static final int ln_fusion_floatmenu_title = 2131165359;
        /**
         * 'V' (86) sorts before 'v' (118), so ln_fusion_floatmenu_webView (2131165360) comes
         * before ln_fusion_floatmenu_webview_pb (2131165361). The names differ in case, and Java
         * identifiers are case-sensitive.
         */
        public static final int ln_fusion_floatmenu_webView = 2131165360;
        public static final int ln_fusion_floatmenu_webview_pb = 2131165361;
        public static final int ln_login_record_row_layout = 2131165362;
        public static final int ln_notice_content_txt = 2131165363;
        public static final int ln_notice_content_web = 2131165364;
        public static final int ln_notice_ibtn_close = 2131165365;
        public static final int ln_notice_title_txt = 2131165366;
        public static final int ln_splash_img = 2131165367;
        public static final int ln_welcome_txt_account = 2131165368;
        public static final int lnfusion_cert_back_ibtn = 2131165369;
        public static final int lnfusion_cert_core_layout = 2131165370;
        public static final int lnfusion_cert_name_edt = 2131165371;
        public static final int lnfusion_cert_num_edt = 2131165372;
        public static final int lnfusion_cert_submit_btn = 2131165373;
        public static final int lnfusion_cert_title_layout = 2131165374;
        public static final int lnfusion_cert_title_txt = 2131165375;
        public static final int lnfusion_notice_buttons = 2131165376;
        public static final int lnfusion_notice_content_txt = 2131165377;
        public static final int lnfusion_notice_content_web = 2131165378;
        public static final int lnfusion_notice_exit_btn = 2131165379;
        public static final int lnfusion_notice_ok_btn = 2131165380;
        public static final int lnfusion_notice_screenshot_btn = 2131165381;
        public static final int lnfusion_notice_title_txt = 2131165382;
        public static final int lnfusion_show_msg = 2131165383;
        public static final int lnfusion_show_time = 2131165384;
        public static final int lnfusion_update_content_txt = 2131165385;
        public static final int lnfusion_update_content_web = 2131165386;
        public static final int lnfusion_update_control_layout = 2131165387;
        public static final int lnfusion_update_no_btn = 2131165388;
        public static final int lnfusion_update_notice_txt = 2131165389;
        public static final int lnfusion_update_progress_txt = 2131165390;
        public static final int lnfusion_update_progressbar = 2131165391;
        public static final int lnfusion_update_title_layout = 2131165392;
        public static final int lnfusion_update_title_txt = 2131165393;
        public static final int lnfusion_update_yes_btn = 2131165394;
        public static final int lnsdk_progress_txt = 2131165395;
        /**
         * Every ViewRes value is a compile-time constant and all 230 are distinct, so any of them
         * can serve as case labels in one switch statement without a duplicate-label error. Mixing
         * in fields from other holders also compiles, because no value repeats anywhere in the
         * file.
         */
        public static final int menu_encode = 2131165396;
        public static final int menu_help = 2131165397;
        public static final int menu_history = 2131165398;
        public static final int menu_history_clear_text = 2131165399;
        public static final int menu_history_send = 2131165400;
        public static final int menu_settings = 2131165401;
        public static final int menu_share = 2131165402;
        public static final int page_number_view = 2131165403;
        public static final int preview_view = 2131165404;
        public static final int progressBar1 = 2131165405;
        public static final int query_button = 2131165406;
        public static final int query_text_view = 2131165407;
        public static final int quit = 2131165408;
        public static final int restart_preview = 2131165409;
        public static final int result_list_view = 2131165410;
        /**
         * result_view (2131165411) shares its name with ColorRes.result_view (2130968597). These
         * are different ints, chosen only by the holder named at the use site.
         */
        public static final int result_view = 2131165411;
        public static final int return_scan_result = 2131165412;
        public static final int share_app_button = 2131165413;
        public static final int share_bookmark_button = 2131165414;
        public static final int share_clipboard_button = 2131165415;
        public static final int share_contact_button = 2131165416;
        public static final int share_text_view = 2131165417;
        public static final int snippet_view = 2131165418;
        public static final int status_view = 2131165419;
        public static final int tv_per_content = 2131165420;
        public static final int tv_scan_back = 2131165421;
        public static final int viewfinder_view = 2131165422;
        private ViewRes() {}
    }

    /**
     * DrawableRes holds 156 values between 2131099648 and 2131099804. They rise with declaration
     * order, though not by one at every step.
     */
    public static final class DrawableRes {
        /**
         * Up to ic_del_grey, a DrawableRes value is 2131099648 plus its zero-based position, so
         * ic_del_grey, at position 4, is 2131099652. ic_scan_back_svg, at position 5, is
         * 2131099654, so from there on the value is 2131099649 plus the position, ending with
         * share_via_barcode at position 155 as 2131099804.
         */
        public static final int bg_circle_view = 2131099648;
        public static final int bg_left_button_view = 2131099649;
        public static final int bg_right_button_view = 2131099650;
        public static final int float_image_left = 2131099651;
        public static final int ic_del_grey = 2131099652;
        public static final int ic_scan_back_svg = 2131099654;
        public static final int ic_scan_flash_close = 2131099655;
        public static final int ic_scan_flash_svg = 2131099656;
        /**
         * The ln4_background family is a bare name followed by _dark, _green, _shine and _simple
         * on consecutive values, 2131099657 to 2131099661. Families are not uniform, though:
         * ln4_button_inline (2131099662) is three below ln4_button_inline_dark (2131099665)
         * because its clicked_ variants sort between them, and ln4_input has only _shine and
         * _simple. No fixed offset leads from a base value to a variant.
         */
        public static final int ln4_background = 2131099657;
        public static final int ln4_background_dark = 2131099658;
        public static final int ln4_background_green = 2131099659;
        public static final int ln4_background_shine = 2131099660;
        public static final int ln4_background_simple = 2131099661;
        public static final int ln4_button_inline = 2131099662;
        public static final int ln4_button_inline_clicked_shine = 2131099663;
        public static final int ln4_button_inline_clicked_simple = 2131099664;
        public static final int ln4_button_inline_dark = 2131099665;
        public static final int ln4_button_inline_disable_shine = 2131099666;
        public static final int ln4_button_inline_disable_simple = 2131099667;
        public static final int ln4_button_inline_green = 2131099668;
        public static final int ln4_button_inline_selector = 2131099669;
        public static final int ln4_button_inline_selector_dark = 2131099670;
        public static final int ln4_button_inline_selector_green = 2131099671;
        public static final int ln4_button_inline_selector_shine = 2131099672;
        public static final int ln4_button_inline_selector_simple = 2131099673;
        public static final int ln4_button_inline_shine = 2131099674;
        public static final int ln4_button_inline_simple = 2131099675;
        public static final int ln4_button_light = 2131099676;
        public static final int ln4_button_light_clicked = 2131099677;
        public static final int ln4_button_light_clicked_dark = 2131099678;
        public static final int ln4_button_light_clicked_green = 2131099679;
        public static final int ln4_button_light_clicked_shine = 2131099680;
        public static final int ln4_button_light_clicked_simple = 2131099681;
        public static final int ln4_button_light_dark = 2131099682;
        public static final int ln4_button_light_green = 2131099683;
        public static final int ln4_button_light_selector = 2131099684;
        public static final int ln4_button_light_selector_dark = 2131099685;
        public static final int ln4_button_light_selector_green = 2131099686;
        public static final int ln4_button_light_selector_shine = 2131099687;
        public static final int ln4_button_light_selector_simple = 2131099688;
        public static final int ln4_button_light_shine = 2131099689;
        public static final int ln4_button_light_simple = 2131099690;
        public static final int ln4_button_under = 2131099691;
        public static final int ln4_button_under_clicked_shine = 2131099692;
        public static final int ln4_button_under_clicked_simple = 2131099693;
        public static final int ln4_button_under_dark = 2131099694;
        public static final int ln4_button_under_green = 2131099695;
        public static final int ln4_button_under_selector = 2131099696;
        public static final int ln4_button_under_selector_dark = 2131099697;
        public static final int ln4_button_under_selector_green = 2131099698;
        public static final int ln4_button_under_selector_shine = 2131099699;
        public static final int ln4_button_under_selector_simple = 2131099700;
        public static final int ln4_button_under_shine = 2131099701;
        public static final int ln4_button_under_simple = 2131099702;
        public static final int ln4_check_toggle_selector = 2131099703;
        public static final int ln4_check_toggle_selector_dark = 2131099704;
        public static final int ln4_check_toggle_selector_green = 2131099705;
        public static final int ln4_check_toggle_selector_shine = 2131099706;
        public static final int ln4_check_toggle_selector_simple = 2131099707;
        public static final int ln4_checked = 2131099708;
        public static final int ln4_checked_dark = 2131099709;
        public static final int ln4_checked_green = 2131099710;
        public static final int ln4_checked_shine = 2131099711;
        public static final int ln4_checked_simple = 2131099712;
        public static final int ln4_close = 2131099713;
        public static final int ln4_close_dark = 2131099714;
        public static final int ln4_close_green = 2131099715;
        public static final int ln4_close_shine = 2131099716;
        public static final int ln4_close_simple = 2131099717;
        public static final int ln4_down = 2131099718;
        public static final int ln4_down_dark = 2131099719;
        public static final int ln4_down_green = 2131099720;
        public static final int ln4_down_shine = 2131099721;
        public static final int ln4_down_simple = 2131099722;
        public static final int ln4_dropdown_toggle_selector = 2131099723;
        public static final int ln4_dropdown_toggle_selector_dark = 2131099724;
        public static final int ln4_dropdown_toggle_selector_green = 2131099725;
        public static final int ln4_dropdown_toggle_selector_shine = 2131099726;
        public static final int ln4_dropdown_toggle_selector_simple = 2131099727;
        public static final int ln4_float_bbs = 2131099728;
        public static final int ln4_float_bg = 2131099729;
        public static final int ln4_float_gift = 2131099730;
        public static final int ln4_float_icon = 2131099731;
        public static final int ln4_float_image_left = 2131099732;
        public static final int ln4_float_msg = 2131099733;
        public static final int ln4_float_ucenter = 2131099734;
        public static final int ln4_input_shine = 2131099735;
        public static final int ln4_input_simple = 2131099736;
        public static final int ln4_left = 2131099737;
        public static final int ln4_left_dark = 2131099738;
        public static final int ln4_left_green = 2131099739;
        public static final int ln4_left_shine = 2131099740;
        public static final int ln4_left_simple = 2131099741;
        /**
         * These three fields, 2131099742 to 2131099744, sit between ln4_left_simple and
         * ln4_notice, out of the character order the surrounding names follow. A search that
         * assumes alphabetical order will not find them where expected, though their values still
         * rise with declaration order.
         */
        public static final int ln4_valrovan_icon = 2131099742;
        public static final int ln4_valrovan_icon_dark = 2131099743;
        public static final int ln4_valrovan_icon_green = 2131099744;
        public static final int ln4_notice = 2131099745;
        public static final int ln4_notice_dark = 2131099746;
        public static final int ln4_notice_green = 2131099747;
        public static final int ln4_notice_shine = 2131099748;
        public static final int ln4_notice_simple = 2131099749;
        public static final int ln4_psw_light = 2131099750;
        public static final int ln4_psw_light_dark = 2131099751;
        public static final int ln4_psw_light_green = 2131099752;
        public static final int ln4_psw_light_shine = 2131099753;
        public static final int ln4_psw_light_simple = 2131099754;
        public static final int ln4_psw_toggle_selector = 2131099755;
        public static final int ln4_psw_toggle_selector_dark = 2131099756;
        public static final int ln4_psw_toggle_selector_green = 2131099757;
        public static final int ln4_psw_toggle_selector_shine = 2131099758;
        public static final int ln4_psw_toggle_selector_simple = 2131099759;
        public static final int ln4_psw_under = 2131099760;
        public static final int ln4_psw_under_dark = 2131099761;
        public static final int ln4_psw_under_green = 2131099762;
        public static final int ln4_psw_under_shine = 2131099763;
        public static final int ln4_psw_under_simple = 2131099764;
        /**
         * ln4_py_coin (2131099765) has no _dark or similar variants and sits between
         * ln4_psw_under_simple (2131099764) and ln4_right (2131099766), since "psw" < "py" <
         * "right".
         */
        public static final int ln4_py_coin = 2131099765;
        public static final int ln4_right = 2131099766;
        public static final int ln4_right_dark = 2131099767;
        public static final int ln4_right_green = 2131099768;
        public static final int ln4_right_shine = 2131099769;
        public static final int ln4_right_simple = 2131099770;
        public static final int ln4_unchecked = 2131099771;
        public static final int ln4_unchecked_dark = 2131099772;
        public static final int ln4_unchecked_green = 2131099773;
        public static final int ln4_unchecked_shine = 2131099774;
        public static final int ln4_unchecked_simple = 2131099775;
        public static final int ln4_up = 2131099776;
        public static final int ln4_up_dark = 2131099777;
        public static final int ln4_up_green = 2131099778;
        public static final int ln4_up_shine = 2131099779;
        public static final int ln4_up_simple = 2131099780;
        public static final int ln_back_btn = 2131099781;
        public static final int ln_dialog_bg = 2131099782;
        public static final int ln_edt_input_bg_single = 2131099783;
        public static final int ln_fusion_diffupdate_progressbar = 2131099784;
        public static final int ln_fusion_progress_bar_states = 2131099785;
        public static final int ln_input_bg_single = 2131099786;
        public static final int ln_login_colse = 2131099787;
        public static final int ln_login_quick_back = 2131099788;
        public static final int ln_logo = 2131099789;
        public static final int ln_red_point = 2131099790;
        public static final int ln_welcome_bar_bg = 2131099791;
        public static final int lnfusion_back_btn = 2131099792;
        public static final int lnfusion_btn_blue_bg = 2131099793;
        public static final int lnfusion_btn_white_bg = 2131099794;
        public static final int lnfusion_dialog_bg = 2131099795;
        public static final int lnfusion_diffupdate_progressbar = 2131099796;
        public static final int lnfusion_edt_input_bg_single = 2131099797;
        public static final int lnfusion_input_bg_single = 2131099798;
        public static final int lnfusion_login_colse = 2131099799;
        public static final int lnfusion_login_quick_back = 2131099800;
        public static final int lnsdk_dialog_shape = 2131099801;
        public static final int lnsdk_progress_bar_states = 2131099802;
        public static final int lnsdk_progress_shape = 2131099803;
        public static final int share_via_barcode = 2131099804;
        private DrawableRes() {}
    }

    /**
     * DimenRes holds 132 values, 2131034112 to 2131034243, one apart, with names in character
     * order rather than numeric order. Comparing dp2 and dp10 stops at the third character, '2'
     * against '1', so dp10 (2131034113) precedes dp2 (2131034126). The digits in a name therefore
     * give no route to its value.
     */
    public static final class DimenRes {
        public static final int dp1 = 2131034112;
        public static final int dp10 = 2131034113;
        /**
         * dp100 sits third, at 2131034112 + 2 = 2131034114, right after dp10 because dp10 is its
         * prefix. The same rule places dp140 between dp14 and dp15, at 2131034119.
         */
        public static final int dp100 = 2131034114;
        public static final int dp11 = 2131034115;
        public static final int dp12 = 2131034116;
        public static final int dp13 = 2131034117;
        public static final int dp14 = 2131034118;
        public static final int dp140 = 2131034119;
        public static final int dp15 = 2131034120;
        public static final int dp150 = 2131034121;
        public static final int dp16 = 2131034122;
        public static final int dp17 = 2131034123;
        public static final int dp18 = 2131034124;
        public static final int dp19 = 2131034125;
        /**
         * dp3 (2131034139) is thirteen above dp2 (2131034126). The twelve fields between them are
         * dp20, dp200, dp21 to dp25, dp250 and dp26 to dp29, all of which sort after dp2 and
         * before dp3.
         */
        public static final int dp2 = 2131034126;
        public static final int dp20 = 2131034127;
        public static final int dp200 = 2131034128;
        public static final int dp21 = 2131034129;
        public static final int dp22 = 2131034130;
        public static final int dp23 = 2131034131;
        public static final int dp24 = 2131034132;
        public static final int dp25 = 2131034133;
        public static final int dp250 = 2131034134;
        public static final int dp26 = 2131034135;
        public static final int dp27 = 2131034136;
        public static final int dp28 = 2131034137;
        public static final int dp29 = 2131034138;
        public static final int dp3 = 2131034139;
        public static final int dp30 = 2131034140;
        public static final int dp300 = 2131034141;
        public static final int dp31 = 2131034142;
        public static final int dp32 = 2131034143;
        public static final int dp33 = 2131034144;
        public static final int dp34 = 2131034145;
        public static final int dp35 = 2131034146;
        public static final int dp350 = 2131034147;
        public static final int dp36 = 2131034148;
        public static final int dp37 = 2131034149;
        public static final int dp38 = 2131034150;
        public static final int dp39 = 2131034151;
        public static final int dp4 = 2131034152;
        public static final int dp40 = 2131034153;
        public static final int dp400 = 2131034154;
        public static final int dp41 = 2131034155;
        public static final int dp42 = 2131034156;
        public static final int dp43 = 2131034157;
        public static final int dp44 = 2131034158;
        public static final int dp45 = 2131034159;
        public static final int dp450 = 2131034160;
        public static final int dp46 = 2131034161;
        public static final int dp47 = 2131034162;
        public static final int dp48 = 2131034163;
        public static final int dp49 = 2131034164;
        public static final int dp5 = 2131034165;
        public static final int dp50 = 2131034166;
        public static final int dp500 = 2131034167;
        public static final int dp51 = 2131034168;
        public static final int dp52 = 2131034169;
        public static final int dp53 = 2131034170;
        public static final int dp54 = 2131034171;
        public static final int dp55 = 2131034172;
        public static final int dp56 = 2131034173;
        public static final int dp57 = 2131034174;
        public static final int dp58 = 2131034175;
        public static final int dp59 = 2131034176;
        public static final int dp6 = 2131034177;
        public static final int dp60 = 2131034178;
        public static final int dp61 = 2131034179;
        public static final int dp62 = 2131034180;
        public static final int dp63 = 2131034181;
        public static final int dp64 = 2131034182;
        public static final int dp65 = 2131034183;
        public static final int dp66 = 2131034184;
        public static final int dp67 = 2131034185;
        public static final int dp68 = 2131034186;
        public static final int dp69 = 2131034187;
        public static final int dp7 = 2131034188;
        public static final int dp70 = 2131034189;
        public static final int dp71 = 2131034190;
        public static final int dp72 = 2131034191;
        public static final int dp73 = 2131034192;
        public static final int dp74 = 2131034193;
        public static final int dp75 = 2131034194;
        public static final int dp76 = 2131034195;
        public static final int dp77 = 2131034196;
        public static final int dp78 = 2131034197;
        public static final int dp79 = 2131034198;
        public static final int dp8 = 2131034199;
        public static final int dp80 = 2131034200;
        public static final int dp81 = 2131034201;
        public static final int dp82 = 2131034202;
        public static final int dp83 = 2131034203;
        public static final int dp84 = 2131034204;
        public static final int dp85 = 2131034205;
        public static final int dp86 = 2131034206;
        public static final int dp87 = 2131034207;
        public static final int dp88 = 2131034208;
        public static final int dp89 = 2131034209;
        /**
         * dp9 is 2131034210, and dp90 to dp99 follow it at 2131034211 to 2131034220, closing the
         * dp run.
         */
        public static final int dp9 = 2131034210;
        public static final int dp90 = 2131034211;
        public static final int dp91 = 2131034212;
        public static final int dp92 = 2131034213;
        public static final int dp93 = 2131034214;
        public static final int dp94 = 2131034215;
        public static final int dp95 = 2131034216;
        public static final int dp96 = 2131034217;
        public static final int dp97 = 2131034218;
        public static final int dp98 = 2131034219;
        public static final int dp99 = 2131034220;
        /**
         * half_padding comes after every dp field and before every sp field because 'd' < 'h' <
         * 's', which gives it 2131034221. standard_padding is last at 2131034243 because "st"
         * sorts after "sp".
         */
        public static final int half_padding = 2131034221;
        /**
         * Unlike the dp names, the sp names all have two digits, from sp10 to sp30, so character
         * order matches numeric order here. spN is 2131034222 plus N minus 10; for example, sp30
         * is 2131034222 + 20 = 2131034242.
         */
        public static final int sp10 = 2131034222;
        public static final int sp11 = 2131034223;
        public static final int sp12 = 2131034224;
        public static final int sp13 = 2131034225;
        public static final int sp14 = 2131034226;
        public static final int sp15 = 2131034227;
        public static final int sp16 = 2131034228;
        public static final int sp17 = 2131034229;
        public static final int sp18 = 2131034230;
        public static final int sp19 = 2131034231;
        public static final int sp20 = 2131034232;
        public static final int sp21 = 2131034233;
        public static final int sp22 = 2131034234;
        public static final int sp23 = 2131034235;
        public static final int sp24 = 2131034236;
        public static final int sp25 = 2131034237;
        public static final int sp26 = 2131034238;
        public static final int sp27 = 2131034239;
        public static final int sp28 = 2131034240;
        public static final int sp29 = 2131034241;
        public static final int sp30 = 2131034242;
        public static final int standard_padding = 2131034243;
        private DimenRes() {}
    }

    /**
     * ColorRes holds twenty-six values, 2130968576 to 2130968601, one apart in character order. A
     * color value is therefore 2130968576 plus its zero-based position; viewfinder_mask, last at
     * position 25, is 2130968601.
     */
    public static final class ColorRes {
        public static final int contents_text = 2130968576;
        public static final int encode_view = 2130968577;
        public static final int lnsdk_background_color = 2130968578;
        public static final int lnsdk_blue = 2130968579;
        public static final int lnsdk_brack = 2130968580;
        public static final int lnsdk_gray = 2130968581;
        public static final int lnsdk_login_text_color = 2130968582;
        public static final int lnsdk_orange = 2130968583;
        public static final int lnsdk_red = 2130968584;
        public static final int lnsdk_text_color = 2130968585;
        public static final int lnsdk_title_background_color = 2130968586;
        public static final int lnsdk_title_color = 2130968587;
        /**
         * lnsdk_transparent_brack, _red and _white (2130968588 to 2130968590) are separate
         * constants from transparent (2130968599). transparent sorts after every lnsdk_ name
         * because 't' is above 'l'.
         */
        public static final int lnsdk_transparent_brack = 2130968588;
        public static final int lnsdk_transparent_red = 2130968589;
        public static final int lnsdk_transparent_white = 2130968590;
        public static final int lnsdk_white = 2130968591;
        public static final int lnsdk_yellor = 2130968592;
        /**
         * possible_result_points (2130968593) sorts ahead of result_points (2130968595) by its
         * first letter. result_minor_text (2130968594) lands between them because 'm' is below
         * 'p'.
         */
        public static final int possible_result_points = 2130968593;
        public static final int result_minor_text = 2130968594;
        public static final int result_points = 2130968595;
        public static final int result_text = 2130968596;
        public static final int result_view = 2130968597;
        public static final int status_text = 2130968598;
        public static final int transparent = 2130968599;
        public static final int viewfinder_laser = 2130968600;
        public static final int viewfinder_mask = 2130968601;
        private ColorRes() {}
    }

    /**
     * AttrRes holds 132 values, 2130903040 to 2130903171, one apart in character order. Its names
     * share the ln4_theme_ prefix with five StyleRes fields, but no name repeats between the two
     * holders, and the values lie in separate bands.
     */
    public static final class AttrRes {
        public static final int ln4_theme_account_regist_back = 2130903040;
        public static final int ln4_theme_account_regist_check_text = 2130903041;
        public static final int ln4_theme_account_regist_check_toggle = 2130903042;
        public static final int ln4_theme_account_regist_edt_hint = 2130903043;
        public static final int ln4_theme_account_regist_edt_text = 2130903044;
        public static final int ln4_theme_account_regist_input = 2130903045;
        public static final int ln4_theme_account_regist_line = 2130903046;
        public static final int ln4_theme_account_regist_link_text = 2130903047;
        public static final int ln4_theme_account_regist_options_left = 2130903048;
        public static final int ln4_theme_account_regist_options_right = 2130903049;
        public static final int ln4_theme_account_regist_psw_toggle = 2130903050;
        public static final int ln4_theme_account_regist_submit_bg = 2130903051;
        public static final int ln4_theme_account_regist_submit_text = 2130903052;
        public static final int ln4_theme_account_regist_title = 2130903053;
        public static final int ln4_theme_auto_login_logining = 2130903054;
        public static final int ln4_theme_auto_login_switch_bg = 2130903055;
        public static final int ln4_theme_auto_login_switch_text = 2130903056;
        public static final int ln4_theme_auto_login_text = 2130903057;
        public static final int ln4_theme_auto_login_title = 2130903058;
        /**
         * ln4_theme_bg (2130903059) precedes ln4_theme_bg_color (2130903060) as its prefix. Both
         * come after every ln4_theme_auto_login_ field and before ln4_theme_bind_close, because
         * 'a' < 'b' and then 'g' < 'i'.
         */
        public static final int ln4_theme_bg = 2130903059;
        public static final int ln4_theme_bg_color = 2130903060;
        public static final int ln4_theme_bind_close = 2130903061;
        public static final int ln4_theme_bind_edt_hint = 2130903062;
        public static final int ln4_theme_bind_edt_text = 2130903063;
        public static final int ln4_theme_bind_input = 2130903064;
        public static final int ln4_theme_bind_line = 2130903065;
        public static final int ln4_theme_bind_notice_alert = 2130903066;
        public static final int ln4_theme_bind_notice_content = 2130903067;
        public static final int ln4_theme_bind_notice_icon = 2130903068;
        public static final int ln4_theme_bind_notice_label = 2130903069;
        public static final int ln4_theme_bind_notice_skip_bg = 2130903070;
        public static final int ln4_theme_bind_notice_skip_text = 2130903071;
        public static final int ln4_theme_bind_notice_submit_bg = 2130903072;
        public static final int ln4_theme_bind_notice_submit_text = 2130903073;
        public static final int ln4_theme_bind_sms_bg = 2130903074;
        public static final int ln4_theme_bind_sms_text = 2130903075;
        public static final int ln4_theme_bind_submit_bg = 2130903076;
        public static final int ln4_theme_bind_submit_text = 2130903077;
        public static final int ln4_theme_bind_title = 2130903078;
        /**
         * The btn_inline, btn_light and btn_under families each list bg, clicked_bg, disable_bg
         * and text in that order, so corresponding fields sit four apart. ln4_theme_btn_inline_bg
         * is 2130903079, ln4_theme_btn_light_bg 2130903083 and ln4_theme_btn_under_bg 2130903087.
         */
        public static final int ln4_theme_btn_inline_bg = 2130903079;
        public static final int ln4_theme_btn_inline_clicked_bg = 2130903080;
        public static final int ln4_theme_btn_inline_disable_bg = 2130903081;
        public static final int ln4_theme_btn_inline_text = 2130903082;
        public static final int ln4_theme_btn_light_bg = 2130903083;
        public static final int ln4_theme_btn_light_clicked_bg = 2130903084;
        public static final int ln4_theme_btn_light_disable_bg = 2130903085;
        public static final int ln4_theme_btn_light_text = 2130903086;
        public static final int ln4_theme_btn_under_bg = 2130903087;
        public static final int ln4_theme_btn_under_clicked_bg = 2130903088;
        public static final int ln4_theme_btn_under_disable_bg = 2130903089;
        public static final int ln4_theme_btn_under_text = 2130903090;
        public static final int ln4_theme_checked = 2130903091;
        public static final int ln4_theme_close = 2130903092;
        public static final int ln4_theme_down = 2130903093;
        public static final int ln4_theme_edt_hint = 2130903094;
        public static final int ln4_theme_edt_text = 2130903095;
        public static final int ln4_theme_forget_psw_back = 2130903096;
        public static final int ln4_theme_forget_psw_edt_hint = 2130903097;
        public static final int ln4_theme_forget_psw_edt_text = 2130903098;
        public static final int ln4_theme_forget_psw_input = 2130903099;
        public static final int ln4_theme_forget_psw_line = 2130903100;
        public static final int ln4_theme_forget_psw_psw_toggle = 2130903101;
        public static final int ln4_theme_forget_psw_sms_bg = 2130903102;
        public static final int ln4_theme_forget_psw_sms_text = 2130903103;
        public static final int ln4_theme_forget_psw_submit_bg = 2130903104;
        public static final int ln4_theme_forget_psw_submit_text = 2130903105;
        public static final int ln4_theme_forget_psw_tips = 2130903106;
        public static final int ln4_theme_forget_psw_title = 2130903107;
        /**
         * ln4_theme_index_btn_bg, btn_primary_bg, btn_primary_text and btn_text take 2130903108 to
         * 2130903111 in that order. After "btn_", the letters b, p, p and t decide it.
         */
        public static final int ln4_theme_index_btn_bg = 2130903108;
        public static final int ln4_theme_index_btn_primary_bg = 2130903109;
        public static final int ln4_theme_index_btn_primary_text = 2130903110;
        public static final int ln4_theme_index_btn_text = 2130903111;
        public static final int ln4_theme_index_icon = 2130903112;
        public static final int ln4_theme_index_tips = 2130903113;
        public static final int ln4_theme_index_title = 2130903114;
        public static final int ln4_theme_input = 2130903115;
        public static final int ln4_theme_left = 2130903116;
        public static final int ln4_theme_line = 2130903117;
        public static final int ln4_theme_login_back = 2130903118;
        public static final int ln4_theme_login_dropdown_toggle = 2130903119;
        public static final int ln4_theme_login_edt_hint = 2130903120;
        public static final int ln4_theme_login_edt_text = 2130903121;
        public static final int ln4_theme_login_input = 2130903122;
        public static final int ln4_theme_login_line = 2130903123;
        public static final int ln4_theme_login_options_left = 2130903124;
        public static final int ln4_theme_login_options_right = 2130903125;
        public static final int ln4_theme_login_psw_toggle = 2130903126;
        public static final int ln4_theme_login_record_bg = 2130903127;
        public static final int ln4_theme_login_record_line = 2130903128;
        public static final int ln4_theme_login_record_remove = 2130903129;
        public static final int ln4_theme_login_record_text = 2130903130;
        public static final int ln4_theme_login_submit_bg = 2130903131;
        public static final int ln4_theme_login_submit_text = 2130903132;
        public static final int ln4_theme_login_title = 2130903133;
        public static final int ln4_theme_mobile_regist_back = 2130903134;
        public static final int ln4_theme_mobile_regist_check_text = 2130903135;
        public static final int ln4_theme_mobile_regist_check_toggle = 2130903136;
        public static final int ln4_theme_mobile_regist_edt_hint = 2130903137;
        public static final int ln4_theme_mobile_regist_edt_text = 2130903138;
        public static final int ln4_theme_mobile_regist_input = 2130903139;
        public static final int ln4_theme_mobile_regist_line = 2130903140;
        public static final int ln4_theme_mobile_regist_link_text = 2130903141;
        public static final int ln4_theme_mobile_regist_options_left = 2130903142;
        public static final int ln4_theme_mobile_regist_options_right = 2130903143;
        public static final int ln4_theme_mobile_regist_psw_toggle = 2130903144;
        public static final int ln4_theme_mobile_regist_sms_bg = 2130903145;
        public static final int ln4_theme_mobile_regist_sms_text = 2130903146;
        public static final int ln4_theme_mobile_regist_submit_bg = 2130903147;
        public static final int ln4_theme_mobile_regist_submit_text = 2130903148;
        public static final int ln4_theme_mobile_regist_title = 2130903149;
        public static final int ln4_theme_notice = 2130903150;
        /**
         * ln4_theme_psw (2130903151) precedes ln4_theme_psw_under (2130903152). DrawableRes has
         * its own ln4_psw_under at 2131099760, a different value in a different band.
         */
        public static final int ln4_theme_psw = 2130903151;
        public static final int ln4_theme_psw_under = 2130903152;
        public static final int ln4_theme_py_account = 2130903153;
        public static final int ln4_theme_py_amount = 2130903154;
        public static final int ln4_theme_py_close = 2130903155;
        public static final int ln4_theme_py_goodname = 2130903156;
        public static final int ln4_theme_py_left = 2130903157;
        public static final int ln4_theme_py_line = 2130903158;
        public static final int ln4_theme_py_right = 2130903159;
        public static final int ln4_theme_py_selector_text = 2130903160;
        public static final int ln4_theme_py_tips = 2130903161;
        public static final int ln4_theme_py_title = 2130903162;
        public static final int ln4_theme_right = 2130903163;
        public static final int ln4_theme_text_light = 2130903164;
        public static final int ln4_theme_text_under = 2130903165;
        public static final int ln4_theme_unchecked = 2130903166;
        public static final int ln4_theme_up = 2130903167;
        public static final int ln4_theme_webview_back = 2130903168;
        public static final int ln4_theme_webview_bg = 2130903169;
        public static final int ln4_theme_webview_close = 2130903170;
        public static final int ln4_theme_webview_title = 2130903171;
        private AttrRes() {}
    }

    /**
     * ArrayRes holds four consecutive values, 2130837504 to 2130837507.
     * preferences_front_light_options and preferences_front_light_values (2130837506 and
     * 2130837507) share a stem with the StringRes fields preferences_front_light_auto, _off, _on,
     * _summary and _title (2131427606 to 2131427610), which are separate constants in another
     * band.
     */
    public static final class ArrayRes {
        public static final int cert_type = 2130837504;
        public static final int country_codes = 2130837505;
        public static final int preferences_front_light_options = 2130837506;
        public static final int preferences_front_light_values = 2130837507;
        private ArrayRes() {}
    }

    /**
     * AnimRes holds the file's four lowest values, 2130771968 to 2130771971. The ln4_ names come
     * before the ln_ names because '4' (52) sorts below '_' (95), and slidedown precedes slideup
     * because 'd' < 'u'.
     */
    public static final class AnimRes {
        public static final int ln4_anim_slidedown = 2130771968;
        public static final int ln4_anim_slideup = 2130771969;
        public static final int ln_dialog_enter = 2130771970;
        public static final int ln_dialog_exit = 2130771971;
        /**
         * As in every holder, the private constructor means AnimRes is never instantiated outside
         * AppResourceIds, so its four fields are reached only as static constants, such as
         * AnimRes.ln_dialog_enter.
         */
        private AnimRes() {}
    }
}
